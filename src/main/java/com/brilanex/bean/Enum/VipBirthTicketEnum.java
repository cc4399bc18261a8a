/*
 * Fixed birthday-coupon table: each constant holds a display label, a spend threshold (request)
 * and the amount taken off (value), all read through getters. C to F share threshold 328, so
 * request alone does not identify a constant.
 */
package com.brilanex.bean.Enum;

public enum VipBirthTicketEnum {

    A("满128-30",128,30),
    B("满198-40",198,40),
    C("满328-50",328,50),
    D("满328-60",328,60),
    E("满328-70",328,70),
    F("满328-80",328,80),
    G("满648-100",648,100);
    private String ticket;
    private int request;
    private int value;

    VipBirthTicketEnum(String ticket, int request, int value) {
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
