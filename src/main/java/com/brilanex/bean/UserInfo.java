/*
 * Holds a user's account, profile and token fields, stored by xUtils in the UserInfo table and
 * serializable; every field is annotated, so all are persisted.
 */
package com.brilanex.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserInfo")
public class UserInfo implements Serializable {
    /**
     * Primary key supplied by the caller, since autoGen is false.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "phone")
    public String phone;
    @Column(name = "account")
    public String account;
    @Column(name = "update_token")
    public String update_token;
    @Column(name = "token")
    public String token;
    /**
     * The field deng is stored under the column dl, so queries use dl.
     */
    @Column(name = "dl")
    public int deng;
    @Column(name = "nickname")
    public String nickname;
    @Column(name = "sex")
    public int sex;
    @Column(name = "pi")
    public String pi;
    @Column(name = "tou")
    public String tou;
    @Column(name = "balance")
    public String balance;
    @Column(name = "real_name")
    public String real_name;
    @Column(name = "idcard")
    public String idcard;
    @Column(name = "jifen")
    public String jifen;
    @Column(name = "box_login_time")
    public String box_login_time;
    /**
     * Primitive boolean and int flags default to false and zero when absent, so an unset vip_level
     * reads the same as 0.
     */
    @Column(name = "is_bind_wx")
    public boolean is_bind_wx; //是否绑定微信
    @Column(name = "age_status")
    public int age_status; //是否实名认证
    @Column(name = "vip_level")
    public int vip_level; //会员等级 0不是会员
    @Column(name = "h5_token")
    public String h5_token;
}
