package com.brilanex.yutang.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brilanex.yutang.server.FloatManager;
import com.weldatra.paysdk.common.Logger;

/**
 * 监听 Home 键 / 最近任务键（ACTION_CLOSE_SYSTEM_DIALOGS 的 reason）：应用退到后台时关掉悬浮客服按钮，
 * 免得它盖在别的应用上。
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
    private static final String REASON = "reason";
    private static final String HOME_KEY = "homekey";
    private static final String RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(REASON);
        if (HOME_KEY.equals(reason) || RECENT_APPS.equals(reason)) {
            Logger.d("HomeKeyEvent", "reason: " + reason);
            FloatManager.getInstance().stopFloating(context);
        }
    }
}
