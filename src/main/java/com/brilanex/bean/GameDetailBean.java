/*
 * Models the response for a game's detail page: a status and return code wrapping one DataBean
 * with the game's name, icon, size, score, discounts, VIP prices and screenshots. It has no logic
 * beyond plain getters and setters, so no value is checked or converted on the way in or out.
 */
package com.brilanex.bean;

import java.util.List;

public class GameDetailBean {

    /**
     * status is an int while return_code is a String, so the two must be compared differently;
     * MyGiftBean keeps its return_code as an int.
     */
    private int status;
    private String return_code;
    /**
     * Null until setData is called, so readers must check it before calling its getters.
     */
    private DataBean data;



    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer GameDetailBean instance.
     */
    public static class DataBean {
        /**
         * Ids, counts and sizes here are Strings and must be parsed before any arithmetic, while
         * game_score, ratio and is_collect are ints that default to zero when never set.
         */
        private String id;
        private String game_welfare;
        private String game_name;
        private String icon;
        private String dow_num;
        private String game_size;
        private int game_score;
        private String playnum;
        private String game_type_name;
        /**
         * continue_discount is a String here, but AppInfo keeps a field of the same name as a
         * float, so copying between them needs a conversion.
         */
        private String continue_discount;
        private String features;
        private String introduction;
        private String discount;
        private String recommend_status;
        private String recommend_status_ch;
        /**
         * Declared as Object, so it can hold a value of any type; callers must check the runtime
         * type before casting.
         */
        private Object pack_name;
        private int ratio;
        private int is_collect;
        private String game_suffix;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean is_appoint;
        /**
         * Nested list: the outer list holds inner lists of Strings; neither level is created here,
         * so both may be null.
         */
        private List<List<String>> vip_price;
        /**
         * Not initialised, unlike AppInfo.jietu, so it is null until setScreenshot runs.
         */
        private List<String> screenshot;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGame_welfare() {
            return game_welfare;
        }

        public void setGame_welfare(String game_welfare) {
            this.game_welfare = game_welfare;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDow_num() {
            return dow_num;
        }

        public void setDow_num(String dow_num) {
            this.dow_num = dow_num;
        }

        public String getGame_size() {
            return game_size;
        }

        public void setGame_size(String game_size) {
            this.game_size = game_size;
        }

        public int getGame_score() {
            return game_score;
        }

        public void setGame_score(int game_score) {
            this.game_score = game_score;
        }

        public String getPlaynum() {
            return playnum;
        }

        public void setPlaynum(String playnum) {
            this.playnum = playnum;
        }

        public String getGame_type_name() {
            return game_type_name;
        }

        public void setGame_type_name(String game_type_name) {
            this.game_type_name = game_type_name;
        }

        public String getContinue_discount() {
            return continue_discount;
        }

        public void setContinue_discount(String continue_discount) {
            this.continue_discount = continue_discount;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getRecommend_status() {
            return recommend_status;
        }

        public void setRecommend_status(String recommend_status) {
            this.recommend_status = recommend_status;
        }

        public String getRecommend_status_ch() {
            return recommend_status_ch;
        }

        public void setRecommend_status_ch(String recommend_status_ch) {
            this.recommend_status_ch = recommend_status_ch;
        }

        public Object getPack_name() {
            return pack_name;
        }

        public void setPack_name(Object pack_name) {
            this.pack_name = pack_name;
        }

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        /**
         * Returns the same list reference that was set, not a copy, so changes made through it
         * affect this bean.
         */
        public List<List<String>> getVip_price() {
            return vip_price;
        }

        public void setVip_price(List<List<String>> vip_price) {
            this.vip_price = vip_price;
        }

        public List<String> getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(List<String> screenshot) {
            this.screenshot = screenshot;
        }

        public String getGame_suffix() {
            return game_suffix;
        }

        public void setGame_suffix(String game_suffix) {
            this.game_suffix = game_suffix;
        }

        /**
         * The accessor is named isIs_appoint because the boolean getter prefix is placed in front
         * of the field name is_appoint.
         */
        public boolean isIs_appoint() {
            return is_appoint;
        }

        public void setIs_appoint(boolean is_appoint) {
            this.is_appoint = is_appoint;
        }
    }
}
