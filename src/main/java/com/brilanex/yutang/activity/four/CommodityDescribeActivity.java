package com.brilanex.yutang.activity.four;

import com.brilanex.yutang.R;

/**
 * 出售小号时填写商品描述（最多 300 字）。确定后带回卖号页收到的全部填写内容与 "describe"，
 * 重新打开卖号页（它在 onNewIntent / onResume 中回显）。
 */
public class CommodityDescribeActivity extends CommodityTitleActivity {
    public CommodityDescribeActivity() {
        super(R.layout.activity_commodity_describe, "商品描述", "describe", 300);
    }
}
