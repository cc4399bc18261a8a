package com.mc.developmentkit.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserInfo")
public class UserInfo2 {

    /**
     * autoGen is false, so id must be set before saving.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id;

    @Column(name = "nickname")
    public String nickname;

    @Column(name = "icon")
    public String icon;

    @Column(name = "login")
    public int login;  //登录方式

    public String Ptb;  // 平台币
}
