/*
 * Describes one ticket tied to a game and an account, mapped by xUtils to the GiftTicket table and
 * serializable with Java serialization.
 */
package com.brilanex.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "GiftTicket")
public class GiftTicket implements Serializable {
    /**
     * Unlike the other tables here, id carries no isId flag, so this column is not declared as the
     * primary key.
     */
    @Column(name = "id")
    public int id;
    @Column(name = "use")
    public int use;
    @Column(name = "game_id")
    public int game_id;
    @Column(name = "reduction")
    public int reduction;
    @Column(name = "tag")
    public String tag;
    @Column(name = "stime")
    public String stime;
    @Column(name = "etime")
    public String etime;
    @Column(name = "gname")
    public String gname;
    @Column(name = "account")
    public String account;
    @Column(name = "djj_id")
    public int djj_id;
    @Column(name = "full")
    public int full;
    @Column(name = "user_method")
    public String user_method;
    @Column(name = "user_introduce")
    public String user_introduce;
}
