package com.brilanex.bean.VipSysBean;

import java.util.List;

/**
 * 不参与 VIP 优惠的游戏列表（Gson 解析 game/get_prohibit_pay_game）。
 */
public class VipBanGamesBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String game_name;

        public String getGame_name() {
            return game_name;
        }
    }
}
