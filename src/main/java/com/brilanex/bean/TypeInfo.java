package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 游戏类型，解析时存入本地数据库
 */
@Table(name = "TypeInfo")
public class TypeInfo {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "type")
    public String type;     //type_name
}
