/*
 * Plain holder with an int id and four String fields, no logic.
 */
package com.brilanex.bean;

public class TopTu {
    public int id;
    public String title;
    public String category;
    public String url;
    public String guan;
}
