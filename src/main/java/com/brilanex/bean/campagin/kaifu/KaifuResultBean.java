package com.brilanex.bean.campagin.kaifu;

import java.util.List;

/**
 * 开服表：按开服时间分组的游戏列表（KaifuFragment 由 HttpUtils.DNSOpenService 的分组结果组装）。
 */
public class KaifuResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** 一个开服时间及其下的游戏 */
    public static class DataBean {
        private String start_time;
        private List<KaifuBean> game;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public List<KaifuBean> getGame() {
            return game;
        }

        public void setGame(List<KaifuBean> game) {
            this.game = game;
        }
    }
}
