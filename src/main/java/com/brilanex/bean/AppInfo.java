/*
 * Describes one game for lists, downloads and detail pages, stored by xUtils in the AppInfo table
 * and serializable with Java serialization; fields without a Column annotation, such as the
 * discount and server data, are kept in memory only.
 */
package com.brilanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AppInfo")
public class AppInfo implements Serializable {
    /**
     * Primary key supplied by the caller, since autoGen is false; two objects with the same id map
     * to the same row.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id; //游戏ID
    @Column(name = "name")
    public String name; //游戏名字
    @Column(name = "size")
    public String size; //游戏大小
    @Column(name = "url")
    public String url; //下载地址
    @Column(name = "packname")
    public String packname; //包名
    @Column(name = "anzhuang")
    public int anzhuang; //安装教程 1为安装
    @Column(name = "iconurl")
    public String iconurl; //游戏icon图标地址
    @Column(name = "type")
    public String type; //游戏类型
    @Column(name = "role")
    public int role; //游戏角色
    /**
     * Starts as an empty list, so code can add screenshots without a null check; it is not stored
     * in the table.
     */
    public ArrayList<String> jietu = new ArrayList<>(); //游戏截图
    /**
     * Boxed Float, so it stays null when no rating was set, unlike the primitive fields that
     * default to zero.
     */
    @Column(name = "rating")
    public Float rating; //游戏平均评分
    /**
     * zsize and progress are both longs, so sizes beyond the int range still fit while tracking a
     * download.
     */
    @Column(name = "zsize")
    public long zsize; //游戏下载文件总大小 下载进度用
    @Column(name = "tishi")
    public int tishi; //游戏大小提示
    @Column(name = "lishi")
    public int lishi; //安装历史
    @Column(name = "sanlei")
    public int sanlei;
    @Column(name = "or")
    public int or; //热门手游
    @Column(name = "zhong")
    public int zhong; //页面中部轮播图
    @Column(name = "progress")
    public long progress;
    @Column(name = "DownNum")
    public int DownNum;
    @Column(name = "Collection")
    public int Collection;
    @Column(name = "PlayNum")
    public int PlayNum;
    @Column(name = "recommendStatus")
    public String recommendStatus;
    /**
     * The field btnStatus is stored under the column name Status, so database queries must use the
     * column name, not the field name.
     */
    @Column(name = "Status")
    public int btnStatus;
    @Column(name = "kaifang")
    public String kaifang;
    @Column(name = "position")
    public int position;
    @Column(name = "itemposition")
    public int itemposition;
    @Column(name = "features")
    public String features;
    @Column(name = "tag")
    public String tag;
    @Column(name = "tuurl")
    public String TuUrl;
    @Column(name = "is_djj")
    public int is_djj;
    @Column(name = "game_type_name")
    public String game_type_name;
    public String category;
    public String renshu; //参与人数
    public String updateWord; //更新日志
    public String introduce; //游戏介绍
    public String fanli; //返利文字
    public String game_suffix; //游戏后缀
    public String label; //后台传过来的标签 蓝色标签，单机、中文、百分百满V、礼包18个
    public float continue_discount; //游戏折扣
    public String game_welfare; //游戏折扣福利
    public String discount; //渠道折扣
    public int gift; //礼包个数
    public int game_type; //游戏类型 1android 2H5
    public int first_discount; //是否首发游戏  1 是 , 2 否
    public String first_publish; //游戏首发信息
    public String time;
    public String new_server_time; //新服开服时间
    public String open_suit_law; //首服开服信息
    public String kaifu; //首服开服信息
    public String spent;
    public int appointment; //是否预约    1 是
    public String sdk_version;
}
