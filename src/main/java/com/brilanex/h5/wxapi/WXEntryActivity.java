/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent hand the launching intent to
 * the SDK, which calls back onReq or onResp. For an authorization response, the returned code is
 * posted to the server, and the reply arrives on WeChatMessageHandler. The handler parses the user
 * fields and opens LoginAccountActivity when no user is stored, or EditActivity otherwise, passing
 * openid, unionid and nickname. The progressDialog field is shared: onResp creates and shows it
 * before the request, and the handler dismisses it when the reply or an error arrives.
 */
package com.brilanex.h5.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.h5.R;
import com.brilanex.yutang.activity.four.EditActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.weldatra.paysdk.common.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import http.HttpCom;
import http.HttpUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

//微信 登录的 回掉文件
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Relaunches the app through its own package's launch intent and closes this screen.
     */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
        finish();

    }

    /**
     * Expects the message's media object to be a WXAppExtendObject, since it is cast without a
     * check; description, extInfo and filePath are shown in one toast.
     */
    public void showExtInfo(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
        ToastUtil.showToast(String.valueOf(msg));
        finish();
    }

    /**
     * Assigned in onResp just before the auth request and dismissed by the handler; it stays null
     * if no auth response has been handled, hence the null checks there.
     */
    private WaitingDialog progressDialog;
    /**
     * Holds the activity weakly so a pending network reply does not keep a finished activity
     * alive; a reply that arrives after the activity is collected is dropped.
     */
    private static class WeChatMessageHandler extends Handler {
        private final WeakReference<WXEntryActivity> activityRef;
        public WeChatMessageHandler(WXEntryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WXEntryActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // what 1 carries the server reply in msg.obj, which HttpUtils.DNSWeChatUserInfo
                // turns into a map before the target screen is chosen.
                case 1:
                    if(activity.progressDialog != null){
                        activity.progressDialog.dismiss();
                    }
                    HashMap<String, String> response=new HashMap<>();
                    response=HttpUtils.DNSWeChatUserInfo(msg.obj.toString());

                    // With no stored user the flow goes to LoginAccountActivity, and with a stored
                    // user it goes to EditActivity; both receive the same three extras.
                    if(AppUtils2.getUserInfo()==null){
                        Logger.d("WXEntryActivity", "Go to LoginAccountActivity");
                        Intent LoginAccountActivityIntent=new Intent(activity,LoginAccountActivity.class);
                        LoginAccountActivityIntent.putExtra("openid",response.get("openid"));
                        LoginAccountActivityIntent.putExtra("unionid",response.get("unionid"));
                        LoginAccountActivityIntent.putExtra("nickname",response.get("nickname"));
                        activity.startActivity(LoginAccountActivityIntent);
                        activity.finish();
                    }else{
                        Logger.d("WXEntryActivity", "Go to EditActivity");
                        Intent EditActivityIntent=new Intent(activity,EditActivity.class);
                        EditActivityIntent.putExtra("openid",response.get("openid"));
                        EditActivityIntent.putExtra("unionid",response.get("unionid"));
                        EditActivityIntent.putExtra("nickname",response.get("nickname"));
                        activity.startActivity(EditActivityIntent);
                        activity.finish();
                    }
                    break;
                // what 2 is the failure path: the dialog is closed and the screen is finished
                // without a toast.
                case 2:
                    if(activity.progressDialog!=null){
                        activity.progressDialog.dismiss();
                    }
                    Logger.d("WXEntryActivity", "handleMessage: 网络错误");
                    activity.finish();
                    break;
            }
        }
    }


    /**
     * 微信服务发出的 intent 监听
     */

    private IWXAPI api;

    /**
     * 参数
     */
    private HashMap<String, String> params = new HashMap<String, String>();
    private WeChatMessageHandler messageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // messageHandler is created before handleIntent so that onResp can pass it to the POST.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        messageHandler = new WeChatMessageHandler(this);

        api.registerApp("YOUR_WECHAT_APP_ID");
        Intent intent = getIntent();
        api.handleIntent(intent, this);
    }

    /**
     * 监听 微信发送过来的消息
     *
     * @param req
     */
    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {

            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                restartApp();
                break;
            // 微信消息显示的结果
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                showExtInfo((ShowMessageFromWX.Req) req);
                break;
        }
        // Runs after either case, so the activity closes for every request type, including
        // unhandled ones.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // result holds a string resource id chosen by errCode and is only written to the log; the
        // handling below checks errCode again.
        int result = 0;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        Logger.d("WXEntryActivity", "微信发送状态 result:"+result);

        // Only authorization responses start the login flow; other response types end after the
        // log line, and this method does not finish the activity.
        if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
            //微信授权回调
            progressDialog=new WaitingDialog(this);
            progressDialog.setMessage("授权中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            String code = authResp.code;
            Logger.d("WXEntryActivity", "code:"+code);
            // Any non-zero errCode, including cancel and deny, gets the same refusal toast.
            if(authResp.errCode != 0){
                ToastUtil.showToast("用户已拒绝授权!");
                progressDialog.dismiss();
                finish();
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("code", code);
            // The reply comes back to messageHandler as what 1 or 2, and the dialog above stays up
            // until then; the local params map shadows the field of the same name.
            HttpCom.POST(messageHandler, "https://api.example/app.php/WeChat/get_WX_UserInfo", params, false);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that later getIntent calls see this intent rather than the one
        // that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this); // 处理intent后执行 onResp() 处理结果
    }
}
