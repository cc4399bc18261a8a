/*
 * Holds a voucher-list reply: a numeric status, a return_code string and a list of Data entries,
 * each a flat set of string fields with plain getters and setters. Nothing is validated or
 * converted here. Amounts such as full and reduction, and times such as stime, etime and expire,
 * stay as text and must be parsed by whoever reads them.
 */
package com.brilanex.bean.campagin;

import java.util.List;

public class MyVoucherBean {

    /**
     * status and return_code are separate result indicators; this class keeps both and does not
     * reconcile them.
     */
    private int status;
    private String return_code;
    /**
     * Stays null until setData runs, because no empty list is created by default.
     */
    private List<Data> data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_code() {
        return return_code;
    }

    /**
     * Keeps the given list reference rather than a copy, and getData returns that same object, so
     * an edit by any holder changes what this bean holds.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Static nested type, so entries carry no reference to an enclosing MyVoucherBean and can be
     * built on their own.
     */
    public static class Data {

        private String id;
        private String account;
        private String tag;
        private String gname;
        private String djj_id;
        private String use;
        private String addtime;
        /**
         * full and reduction are kept as strings, so comparing or subtracting them requires
         * parsing first, and a malformed value only surfaces at that point.
         */
        private String full;
        private String reduction;
        private String gamename;
        /**
         * stime, etime and expire are independent strings; no ordering between them is checked
         * here.
         */
        private String stime;
        private String etime;
        private String expire;
        private String user_introduce;
        private String user_method;
        private String game_id;
        private String voucher_type;
        private String category;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccount() {
            return account;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getGname() {
            return gname;
        }

        public void setDjj_id(String djj_id) {
            this.djj_id = djj_id;
        }

        public String getDjj_id() {
            return djj_id;
        }

        public void setUse(String use) {
            this.use = use;
        }

        public String getUse() {
            return use;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setFull(String full) {
            this.full = full;
        }

        public String getFull() {
            return full;
        }

        public void setReduction(String reduction) {
            this.reduction = reduction;
        }

        public String getReduction() {
            return reduction;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getGamename() {
            return gamename;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getStime() {
            return stime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getEtime() {
            return etime;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public String getUser_introduce() {
            return user_introduce;
        }

        public void setUser_introduce(String user_introduce) {
            this.user_introduce = user_introduce;
        }

        public String getUser_method() {
            return user_method;
        }

        public void setUser_method(String user_method) {
            this.user_method = user_method;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getVoucher_type() {
            return voucher_type;
        }

        public void setVoucher_type(String voucher_type) {
            this.voucher_type = voucher_type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

    }
}
