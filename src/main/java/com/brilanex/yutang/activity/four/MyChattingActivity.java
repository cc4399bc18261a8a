/*
 * Shows the online customer-service screen: it places its layout in the base activity's content
 * area, sets the title and hides the base's more-action control.
 */
package com.brilanex.yutang.activity.four;

import android.os.Bundle;

import com.brilanex.yutang.Fragment.chat.BaseNotRollActivity;
import com.brilanex.yutang.R;

/**
 * 在线客服
 */
public class MyChattingActivity extends BaseNotRollActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_chatting);
        setBaseTitle("在线客服");
        setBaseMoreActionVisiable(false);
    }

}
