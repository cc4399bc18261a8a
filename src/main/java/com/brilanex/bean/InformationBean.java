package com.brilanex.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 资讯/活动/公告条目（HttpUtils.DNSInformation 填写）；color 记录是否已浏览，存于本地库。
 */
@Table(name = "InformationBean")
public class InformationBean implements Serializable {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "title")
    public String title;
    @Column(name = "icon")
    public String icon;
    @Column(name = "time")
    public String time;
    @Column(name = "url")
    public String url;
    @Column(name = "introduce")
    public String introduce;
    @Column(name = "gamename")
    public String gamename;
    @Column(name = "color")
    public boolean color;
}
