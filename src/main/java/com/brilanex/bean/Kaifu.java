/*
 * Plain holder of a game id and text fields such as name, category, tag and time, with no logic.
 */
package com.brilanex.bean;

public class Kaifu {
    public int game_id;
    public String gname;
    public String category;
    public String tag;
    public String time;
    public String gtype;
    public String xiangqing;
    public String qufu;
    public String gico;
    public String game_suffix;
}
