package com.mc.developmentkit.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.activitys.UserCenterActivity;
import com.mc.developmentkit.callback.StringListener;
import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.http.HttpHelper;
import com.mc.developmentkit.model.ShareInfo2;
import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.parser.ResponseParser;

import org.xutils.ex.DbException;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方（QQ / 微信）授权结果的处理：取出 openid（微信为 unionid）、昵称、头像，提交到第三方登录地址，
 * 登录成功后保存用户并进入用户中心。type 为 "qq"，空串表示微信。
 */
public class ThirdLoginHandler implements StringListener {
    private final Activity activity;
    private final String type;

    public ThirdLoginHandler(Activity activity, String type) {
        this.activity = activity;
        this.type = TextUtils.isEmpty(type) ? "wx" : type;
    }

    @Override
    public void onValue(String value) {
        ShareInfo2 user = ResponseParser.parseThirdPartyUser(type, value);
        if (user == null) {
            return;
        }
        String url = AppConfig.getThirdLoginUrl();
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("第三方登录暂不可用");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("login_type", type);
        params.put("openid", user.title);
        params.put("nickname", user.url);
        params.put("head_icon", user.content);
        HttpHelper.postParams(loginHandler, url, params, false);
    }

    private final Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                ToastUtil.showToast("网络异常");
                return;
            }
            UserInfo2 info = ResponseParser.parseUserInfo("第三方登录", msg.obj.toString());
            if (info == null) {
                return;
            }
            try {
                DatabaseProvider.getDb().saveOrUpdate(info);
            } catch (DbException e) {
                e.printStackTrace();
                return;
            }
            activity.startActivity(new Intent(activity, UserCenterActivity.class));
            activity.finish();
        }
    };
}
