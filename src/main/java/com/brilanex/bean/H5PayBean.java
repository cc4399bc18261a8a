package com.brilanex.bean;

import java.io.Serializable;

/**
 * 代充下单信息，经 Intent（"H5PayBean"）交给网页支付页：充值账号、游戏、金额、联系 QQ/微信、区服与支付方式。
 */
public class H5PayBean implements Serializable {
    private String account_name;
    private String gname;
    private String money2;
    private String account_qq;
    private String account_wx;
    private String gameservername;
    private String paycode;

    public H5PayBean(String account_name, String gname, String money2, String account_qq,
                     String account_wx, String gameservername, String paycode) {
        this.account_name = account_name;
        this.gname = gname;
        this.money2 = money2;
        this.account_qq = account_qq;
        this.account_wx = account_wx;
        this.gameservername = gameservername;
        this.paycode = paycode;
    }

    public String getAccount_name() { return account_name; }
    public String getGname() { return gname; }
    public String getMoney2() { return money2; }
    public String getAccount_qq() { return account_qq; }
    public String getAccount_wx() { return account_wx; }
    public String getGameservername() { return gameservername; }
    public String getPaycode() { return paycode; }
}
