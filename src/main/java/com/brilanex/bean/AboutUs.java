/*
 * Holds app-level contact, version and icon details, mapped by xUtils to the AboutUs table; fields
 * without a Column annotation are not stored.
 */
package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AboutUs")
public class AboutUs {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "wanjiaqun")
    public String wanjiaqun;
    @Column(name = "qq")
    public String kefuQQ;
    @Column(name = "versionUrl")
    public String versionUrl;
    @Column(name = "icon")
    public String iconUrl;
    @Column(name = "appname")
    public String appname;
    @Column(name = "gongzhonghao")
    public String gongzhonghao;
    public String version_name;
    public String version_hao;
    public String update_msg;
    public String welcome_pic;
    public String force;
    public String guanwang;
    public int sort = 0;
    public String wanjiaqunkey;
}
