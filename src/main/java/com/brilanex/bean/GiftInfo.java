/*
 * Plain holder for one gift package and its game, with no annotations or logic; ids are ints while
 * num and money are Strings.
 */
package com.brilanex.bean;

public class GiftInfo {

    public String game_name;
    public String icon;
    public String giftbag_name;
    public int gift_id;
    public String jieshao;
    public String start_time;
    public String end_time;
    public int id;
    public String game_suffix;
    public String jihuoma;
    public String num;
    public String time;
    public String money;
    public String gift_recieve;
    public String gift_novice;
    public String digest;
    public int giftbag_type;
}
