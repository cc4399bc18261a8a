/*
 * Wraps a response with a status, an int return code and a list of DataBean entries. Every field
 * is private behind plain setters and getters with no checks, so the list and its entries are
 * exactly what the setters received.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * 我的礼包数据封装
 */

public class MyGiftBean {

    private int status;
    /**
     * An int here, whereas GameDetailBean keeps return_code as a String.
     */
    private int return_code;
    /**
     * Null until setData runs; a null list and an empty list are distinct states, and callers must
     * handle both before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    /**
     * Returns the stored reference itself, so adding or removing entries through it changes this
     * bean's list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field here is a String, including ids, type and money, so numeric use needs parsing; a
     * money value such as "12.5" must be parsed as a decimal, not an int.
     */
    public static class DataBean {
        /**
         * giftbag_type is a String here, while GiftInfo keeps a field with the same name as an
         * int.
         */
        private String giftbag_type;
        private String gift_id;
        private String gift_name;
        private String novice;
        private String game_name;
        private String icon;
        private String start_time;
        private String end_time;
        private String game_suffix;
        private String game_id;
        private String giftbag_version;
        /**
         * The name desribe is used as it stands by its getter and setter too, so the three must
         * stay spelled alike for the property to match.
         */
        private String desribe;
        private String money;   //礼包总金额
        private String digest;

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setNovice(String novice) {
            this.novice = novice;
        }

        public String getNovice() {
            return novice;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setGame_suffix(String game_suffix) {
            this.game_suffix = game_suffix;
        }

        public String getGame_suffix() {
            return game_suffix;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGiftbag_version(String giftbag_version) {
            this.giftbag_version = giftbag_version;
        }

        public String getGiftbag_version() {
            return giftbag_version;
        }

        public void setDesribe(String desribe) {
            this.desribe = desribe;
        }

        public String getDesribe() {
            return desribe;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney() {
            return money;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getDigest() {
            return digest;
        }

        /**
         * Returns null if setGiftbag_type was never called, since the field has no initial value.
         */
        public String getGiftbag_type() {
            return giftbag_type;
        }

        public void setGiftbag_type(String giftbag_type) {
            this.giftbag_type = giftbag_type;
        }
    }
}
