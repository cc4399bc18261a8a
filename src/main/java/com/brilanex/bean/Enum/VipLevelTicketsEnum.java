/*
 * Fixed level-coupon table built like the birthday one, with a label, a threshold (request) and an
 * amount off (value). Thresholds rise strictly from 6 to 648, so each request value maps to
 * exactly one constant.
 */
package com.brilanex.bean.Enum;

public enum VipLevelTicketsEnum {

    A("满6-2",6,2),
    B("满10-3",10,3),
    C("满30-5",30,5),
    D("满128-30",128,30),
    E("满198-40",198,40),
    F("满328-50",328,50),
    G("满648-100",648,100);
    private String ticket;
    private int request;
    private int value;

    VipLevelTicketsEnum(String ticket, int request, int value) {
        this.ticket = ticket;
        this.request = request;
        this.value = value;
    }

    public String getTicket() {
        return ticket;
    }

    public int getRequest() {
        return request;
    }

    public int getValue() {
        return value;
    }
}
