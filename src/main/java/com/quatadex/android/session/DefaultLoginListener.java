package com.quatadex.android.session;

import android.content.Context;

import com.quatadex.android.api.response.ApiResponse;
import com.quatadex.android.log.Logger;

/**
 * 未设置监听时的默认登录回调：只记日志。
 */
class DefaultLoginListener implements LoginResultHandler.OnLoginFinishedListener {
    private static final String TAG = "LoginListener";

    @Override
    public void onLoginFinished(Context context, ApiResponse.ResponseStatus status) {
        if (status == ApiResponse.ResponseStatus.OK) {
            Logger.info(TAG, "Login finished");
        } else {
            Logger.warn(TAG, "Login failed: " + status);
        }
    }
}
