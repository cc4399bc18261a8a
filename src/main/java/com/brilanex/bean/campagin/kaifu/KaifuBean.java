/*
 * Plain holder for one server-opening listing: seven string fields, each with a getter and setter
 * that store and return the value unchanged. No field is required or checked, so any of them may
 * be null until it is set.
 */
package com.brilanex.bean.campagin.kaifu;

public class KaifuBean {

    private String game_name;//游戏名
    private String server_name;//开区区服
    /**
     * game_id is held as a string, not a number, so callers compare it as text.
     */
    private String game_id;//游戏ID
    private String tag;//平台
    private String game_type_name;//游戏类型
    private String icon;//icon
    private String category;//类型

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
