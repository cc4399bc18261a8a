/*
 * Receives a JSON string from page script through a JavaScript interface method. A code of 2
 * deletes the stored UserInfo records, closes the current HGameWebActivity instance and opens
 * login; any other code only shows a toast.
 */
package com.brilanex.yutang.activity.four;

import android.webkit.JavascriptInterface;

import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.UserInfo;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import org.json.JSONObject;

final class JsLogoutBridge {

    @JavascriptInterface
    public void getSource(String paramString) {
        Logger.d("测试页面内容", paramString);
        // A parse failure, such as a missing or non-integer code key, is caught and only printed,
        // so nothing is deleted.
        try {
            //从H5返回的参数
            JSONObject dataJsonObject = new JSONObject(paramString);
            int code=dataJsonObject.getInt("code");
            if(code==2){
                ToastUtil.showToast("code=2");
                DbHelper.getDb().delete(UserInfo.class);
                HGameWebActivity.instance.finish();
                HGameWebActivity.startLoginActivity();

            }else{
                ToastUtil.showToast("code为其他值");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
