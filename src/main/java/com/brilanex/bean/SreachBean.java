package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 搜索历史，存在本地数据库
 */
@Table(name = "SreachBean")
public class SreachBean {
    @Column(name = "id", isId = true, autoGen = true)
    public int id;
    @Column(name = "name")
    public String name;
}
