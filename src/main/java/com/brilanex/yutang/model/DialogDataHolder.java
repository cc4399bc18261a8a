package com.brilanex.yutang.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 精选页"随机游戏"弹窗的数据（Gson 解析 get_game_rank_lists 的 list）。
 */
public class DialogDataHolder {
    private List<GameCardInfo> list;

    public List<GameCardInfo> getList() {
        return list;
    }

    /** 弹窗里的一张游戏卡片 */
    public static class GameCardInfo implements Serializable {
        private String id;
        @SerializedName("game_name")
        private String name;
        private String tag;
        @SerializedName("icon")
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** 弹窗标题即游戏名 */
        public String getTitle() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
