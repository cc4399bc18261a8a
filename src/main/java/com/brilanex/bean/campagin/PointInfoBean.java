package com.brilanex.bean.campagin;

import java.util.List;

/**
 * 积分信息（Gson 解析）
 */
public class PointInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponBean> coupon;
        private String now_point;
        private String count_point;
        private int isExchange;

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public String getNow_point() {
            return now_point;
        }

        public String getCount_point() {
            return count_point;
        }

        public int getIsExchange() {
            return isExchange;
        }

        public static class CouponBean {
            private String reduction;
            private String full;
            private long etime;
            private String user_introduce;

            public String getReduction() {
                return reduction;
            }

            public String getFull() {
                return full;
            }

            public long getEtime() {
                return etime;
            }

            public String getUser_introduce() {
                return user_introduce;
            }
        }
    }
}
