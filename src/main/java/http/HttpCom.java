package http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.weldatra.paysdk.common.Logger;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * App 的网络请求（xUtils）。每个请求把结果发给 handler：
 * what = 1，obj 为返回的字符串；what = 2，obj 为错误信息（Throwable.toString()）。
 * isEncode 为 true 时返回内容是 Base64，先按 UTF-8 解码再交给 handler。
 */
public class HttpCom {

    /** 用户协议页面 */
    public static final String XieYi = "http://portal.example/Article/agreement.html";
    /** 积分商城兑换规则页面 */
    public static final String guize = "http://portal.example/Article/rule.html";

    /** 表单 POST，不使用缓存 */
    public static void POST(Handler handler, String url, Map<String, String> map, boolean isEncode) {
        RequestParams params = form(url, map);
        x.http().post(params, new Reply(handler, isEncode, false));
    }

    /** 表单 POST，60 秒内的缓存结果也交给 handler */
    public static void POST1(Handler handler, String url, Map<String, String> map, boolean isEncode) {
        RequestParams params = form(url, map);
        params.setCacheMaxAge(1000 * 60);  //60秒缓存
        x.http().post(params, new Reply(handler, isEncode, true));
    }

    /** GET，参数拼在地址后 */
    public static void GET(Handler handler, String url, Map<String, String> map, boolean isEncode) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params.addQueryStringParameter(e.getKey(), e.getValue());
            }
        }
        x.http().get(params, new Reply(handler, isEncode, false));
    }

    /** 带表单请求头的 POST（会员接口按表单读取参数） */
    public static void POSTHeader(Handler handler, String url, Map<String, String> map, boolean isEncode) {
        RequestParams params = form(url, map);
        params.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        x.http().post(params, new Reply(handler, isEncode, false));
    }

    private static RequestParams form(String url, Map<String, String> map) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params.addBodyParameter(e.getKey(), e.getValue());
            }
        }
        Logger.d("HttpCom", url);
        return params;
    }

    private static class Reply implements Callback.CacheCallback<String> {
        private final Handler handler;
        private final boolean isEncode;
        private final boolean useCache;

        Reply(Handler handler, boolean isEncode, boolean useCache) {
            this.handler = handler;
            this.isEncode = isEncode;
            this.useCache = useCache;
        }

        private void send(int what, Object obj) {
            Message msg = handler.obtainMessage(what, obj);
            handler.sendMessage(msg);
        }

        @Override
        public void onSuccess(String s) {
            if (s == null) return;  // a trusted cache hit ends with onSuccess(null): the cached reply was already handed over
            try {
                if (isEncode) {
                    s = new String(Base64.decode(s, Base64.DEFAULT), "utf-8");
                } else if (s != null && s.startsWith("\uFEFF")) {
                    s = s.substring(1);  // 去掉开头的 BOM
                }
                Logger.d("HttpCom返回", s);
                send(1, s);
            } catch (Exception e) {
                Logger.d("HttpCom解码出错", e.toString());
                send(2, e.toString());
            }
        }

        @Override
        public boolean onCache(String s) {
            if (useCache) {
                onSuccess(s);
            }
            return useCache;
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Logger.d("HttpCom错误信息", ex.toString());
            send(2, ex.toString());
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
