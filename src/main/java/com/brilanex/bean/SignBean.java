package com.brilanex.bean;

/**
 * 签到日历中的一天：第几天、当天可得积分、是否已签。
 */
public class SignBean {
    public int day;
    public int point;
    public boolean signed;

    public SignBean() {}

    public SignBean(int day, int point, boolean signed) {
        this.day = day;
        this.point = point;
        this.signed = signed;
    }
}
