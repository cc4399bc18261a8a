package com.brilanex.bean;

/**
 * 小号（HttpUtils.DNSAccount 填写）
 */
public class XiaohaoBean {
    public String xiaohao_account;  //e.uid
    public String main_account;     //depend_account
    public String gamename;
    public int gameid;
    public int serverid;
    public String rolename;
    public String servername;
    public int rolelevel;
    public String icon;             //path
}
