package com.brilanex.yutang.activity.four;

import com.brilanex.yutang.R;

/**
 * H5游戏代充：填写充值账号、游戏、区服、金额与联系方式，选微信或支付宝后交给 MCWapPayActivity 的网页支付。
 */
public class H5ChongzhiActivity extends AndroidChongzhiActivity {

    /** 为 true 表示已打开网页支付、尚未离开；网页支付页 onPause 时置回 false，返回本页后清空金额。 */
    public static boolean needRefresh = false;

    public H5ChongzhiActivity() {
        super(R.layout.activity_h5_chongzhi, "H5游戏代充", MCWapPayActivity.class);
    }

    @Override
    protected boolean submit() {
        if (!super.submit()) {
            return false;
        }
        needRefresh = true;
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!needRefresh && money != null) {
            money.setText("");
        }
    }
}
