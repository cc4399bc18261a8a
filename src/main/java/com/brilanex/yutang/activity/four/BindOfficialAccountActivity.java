/*
 * Guides the user through three steps for authorizing WeChat and turning on official-account
 * notifications. A paged RecyclerView shows one step image per page, and onPageSelect redraws the
 * step indicator and shows the matching action button. Step 0 offers a WeChat SendAuth request
 * unless the account is already bound; step 1 copies a fixed account name and then offers to open
 * WeChat; step 2 shows a row that asks the server whether the user follows, and only a true answer
 * enables and checks the switch. On pause, the stored wx_status is posted to the server if it
 * differs from the value read at start.
 */
package com.brilanex.yutang.activity.four;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.SettingInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.PublicImageAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.SettingSwitchListener;
import com.brilanex.yutang.view.SwitchButton;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.weldatra.paysdk.common.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定公众号
 */
public class BindOfficialAccountActivity extends BaseFragmentActivity implements PagerGridLayoutManager.PageListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_step_first)
    TextView tv_step_first;//第一步球
    @BindView(R.id.tv_step_first_)
    TextView tv_step_first_;//第一步
    @BindView(R.id.tv_step_second)
    TextView tv_step_second;
    @BindView(R.id.tv_step_second_)
    TextView tv_step_second_;
    @BindView(R.id.tv_step_third)
    TextView tv_step_third;
    @BindView(R.id.tv_step_third_)
    TextView tv_step_third_;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.open_the_notice)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.tv_duplicate_account)
    TextView tv_duplicate_account;//复制
    @BindView(R.id.tv_attention_to)
    TextView tv_attention_to;//关注
    @BindView(R.id.tv_to_authorize)
    TextView tv_to_authorize;//授权

    private PagerGridLayoutManager layoutManager;
    private PublicImageAdapter imageAdapter;
    /**
     * The three step images, in step order, handed to the pager's adapter.
     */
    private List<Integer> stepImages = new ArrayList<>();
    private int currentPage = 0;
    private IWXAPI wxApi;
    private int currentStep = 0;
    /**
     * Fetched once, when the activity object is constructed; is_bind_wx, token and account are
     * read from it later.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo();
    private WaitingDialog loadingDialog;
    /**
     * Set by copyAccount; tells step 1 whether to show the follow button instead of the copy
     * button.
     */
    private boolean duplicateCopied = false;
    private boolean attentionFollowed = false;
    /**
     * wx_status when the screen opened, compared in onPause to decide whether to post a change;
     * stays 0 when no SettingInfo was stored.
     */
    private int initialWxStatus;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_bind_official_account);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        // The third argument makes the WeChat SDK check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        stepImages.add(R.drawable.step_one);
        stepImages.add(R.drawable.step_two);
        stepImages.add(R.drawable.step_three);
        // One row and one column per page, so each page shows a single step image.
        layoutManager = new PagerGridLayoutManager(1, 1, 1);
        // Page changes arrive in onPageSelect and onPageSizeChanged.
        layoutManager.setPageListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRecyclerView);
        //设置适配器
        imageAdapter = new PublicImageAdapter(stepImages, this);
        imageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                imageAdapter.getItemCount();
            }
        });
        mRecyclerView.setAdapter(imageAdapter);
        // Clears the fling listener that PagerGridSnapHelper installed, because attaching a second
        // SnapHelper throws IllegalStateException while one is set; the PagerSnapHelper below then
        // handles flings.
        mRecyclerView.setOnFlingListener(null);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        //自定义SwitchButton监听
        SettingSwitchListener switchListener = new SettingSwitchListener(this);
        mSwitchButton.setOnCheckedChangeListener(switchListener);
        SettingInfo settingInfo = AppUtils2.getSettingInfo();
        // Without stored settings, the switch keeps its default state and initialWxStatus stays 0.
        if (settingInfo != null) {
            //初始化
            initialWxStatus = settingInfo.wx_status;
            setSwitchChecked(initialWxStatus);
        }
        // Disabled whatever the stored state; only a positive follow check in attentionHandler
        // enables it.
        mSwitchButton.setEnabled(false);
    }

    @OnClick({R.id.back,R.id.tv_to_authorize,R.id.tv_attention_to,R.id.tv_duplicate_account,R.id.open_the_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
            case R.id.tv_to_authorize:
                sendAuthRequest();
                break;
            case R.id.tv_attention_to:
                openWechat();
                break;
            // Copying shows the follow button at once; copyAccount also sets duplicateCopied, so
            // coming back to step 1 keeps showing it.
            case R.id.tv_duplicate_account:
                copyAccount();
                tv_duplicate_account.setVisibility(View.GONE);
                tv_attention_to.setVisibility(View.VISIBLE);
                break;
            case R.id.open_the_notice:
                // A tap on the notification row runs the follow check rather than toggling the
                // switch directly.
                checkAttention();
                break;
        }
    }

    @Override
    public void onPageSizeChanged(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * The current step's ball gets the ring background and a bold label, the neighbouring steps
     * get the filled background and normal labels, and the action buttons are swapped. For
     * example, swiping from page 0 to 1 rings the second ball, bolds its label, and hides the
     * authorize button and the notification row.
     */
    @Override
    public void onPageSelect(int step) {
        currentStep = step;
        switch (step) {
            case 0:
                //授权按钮状态设置：已授权-灰色状态；未授权-绿色状态：
                tv_step_first.setBackground(getResources().getDrawable(R.drawable.background_circle_green_ring));
                setStepBold(tv_step_first_);
                tv_step_second.setBackground(getResources().getDrawable(R.drawable.background_circle_green));
                setStepNormal(tv_step_second_);
                // An unbound account gets the green, clickable "快速授权" button; a bound one gets a
                // grey, unclickable "已授权" button.
                if (!userInfo.is_bind_wx) {
                    tv_to_authorize.setBackground(getResources().getDrawable(R.drawable.background_register));
                    tv_to_authorize.setClickable(true);
                    tv_to_authorize.setText("快速授权");
                } else {
                    tv_to_authorize.setBackground(getResources().getDrawable(R.drawable.background_register_greey));
                    tv_to_authorize.setClickable(false);
                    tv_to_authorize.setText("已授权");
                }
                tv_attention_to.setVisibility(View.GONE);
                tv_duplicate_account.setVisibility(View.GONE);
                tv_to_authorize.setVisibility(View.VISIBLE);
                break;
            case 1:
                //第二步：关注公众号
                tv_step_second.setBackground(getResources().getDrawable(R.drawable.background_circle_green_ring));
                setStepBold(tv_step_second_);
                tv_step_first.setBackground(getResources().getDrawable(R.drawable.background_circle_green));
                setStepNormal(tv_step_first_);
                tv_step_third.setBackground(getResources().getDrawable(R.drawable.background_circle_green));
                setStepNormal(tv_step_third_);
                //已复制账号时显示关注按钮，否则显示复制按钮
                mRelativeLayout.setVisibility(View.GONE);
                tv_to_authorize.setVisibility(View.GONE);
                if (duplicateCopied) {
                    tv_duplicate_account.setVisibility(View.GONE);
                    tv_attention_to.setVisibility(View.VISIBLE);
                } else {
                    tv_duplicate_account.setVisibility(View.VISIBLE);
                    tv_attention_to.setVisibility(View.GONE);
                }
                break;
            case 2:
                tv_step_third.setBackground(getResources().getDrawable(R.drawable.background_circle_green_ring));
                setStepBold(tv_step_third_);
                tv_step_second.setBackground(getResources().getDrawable(R.drawable.background_circle_green));
                setStepNormal(tv_step_second_);
                tv_attention_to.setVisibility(View.GONE);
                tv_duplicate_account.setVisibility(View.GONE);
                //开启公众号推送按钮
                mRelativeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        //离开页面时上传服务
        SettingInfo settingInfo = AppUtils2.getSettingInfo();
        if (settingInfo != null) {
            Logger.d("BindOfficialAccountActi", "wx_status:" + settingInfo.wx_status + " initial_state:" + initialWxStatus);
            // Posts only when the status changed: if it started at 0 and is now 1, wx_status=1 is
            // sent with the token. initialWxStatus is not updated afterwards, so each later pause
            // with the status still at 1 posts again.
            if (initialWxStatus != settingInfo.wx_status) {
                Map<String, String> params = new HashMap<>();
                params.put("wx_status", settingInfo.wx_status + "");
                params.put("token", userInfo.token);
                //改变状态
                HttpCom.POST(statusHandler, "https://portal.example/app.php/WeChat/change_wx_status", params, false);
            }
        }
    }
    /**
     * 状态改变
     **/
    Handler statusHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Success needs no screen change; only a failure (what 2) is reported to the user.
                case 1:

                    break;
                case 2:
                    Logger.d("BindOfficialAccountActi", "handleMessage: 状态更改失败");
                    ToastUtil.showToast("状态更改失败，请重试！");
                    break;
            }
        }
    };


    private void setSwitchChecked(int status) {
        // Only 1 turns the switch on; any other value, including 0, leaves it off.
        if (status == 1) {
            mSwitchButton.setChecked(true);
        } else {
            mSwitchButton.setChecked(false);
        }
    }

    private void setStepBold(TextView textView) {
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        textView.setTypeface(boldTypeface);
    }

    private void setStepNormal(TextView textView) {
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        textView.setTypeface(boldTypeface);
    }

    /**
     * 跳转授权
     */
    private void sendAuthRequest() {
        //判断是否安装了微信
        if (AppUtils2.isWeChatInstalled((Context) this)) {
            // 创建并发送授权请求
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests the user-profile scope; state comes back unchanged in the
            // WeChat response, which arrives through the WeChat SDK callback rather than in this
            // class.
            req.scope = "snsapi_userinfo";
            req.state = "none";
            wxApi.sendReq(req);
        } else {
            ToastUtil.showToast("未检测到微信客户端，请前往应用中心下载");
        }
    }

    /**
     * 复制
     */
    private void copyAccount() {
        // 获取系统剪贴板
        duplicateCopied = true;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个 ClipData 对象
        String textToCopy = "PortalGame";
        String label = "portal";
        // The copied text is always the fixed name "PortalGame" under the label "portal", not a
        // per-user value.
        ClipData clipData = ClipData.newPlainText(label, textToCopy);
        // 将文本复制到剪贴板
        clipboard.setPrimaryClip(clipData);
        ToastUtil.showToast("账号复制成功");
    }

    /**
     * 跳转公众号
     */
    private void openWechat() {
        if (AppUtils2.isWeChatInstalled((Context) this)) {
            // Launches the WeChat app itself, not a particular account page.
            wxApi.openWXApp();
        } else {
            ToastUtil.showToast("未检测到微信客户端，请前往应用中心下载");
        }
    }

    /**
     * 检查关注
     */
    private void checkAttention() {
        // A new dialog is made on each call; it can be dismissed by touching outside it, and
        // attentionHandler dismisses the latest one when the reply arrives.
        loadingDialog = new WaitingDialog(this);
        loadingDialog.setMessage("开启中...");
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("account", userInfo.account);
        // Posts the user's account to the follow-check endpoint; the reply goes to
        // attentionHandler.
        HttpCom.POST(attentionHandler, "http://portal.example/app.php/WeChat/is_attention_official_accounts", params, false);
    }

    Handler attentionHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before any parsing, so it closes on success, on failure and on malformed
            // replies alike.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            switch (msg.what) {
                case 1:
                    //返回值解析
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(msg.obj.toString());
                        // getBoolean accepts a JSON boolean or the strings "true"/"false" and
                        // throws JSONException otherwise; that exception is only printed, so the
                        // switch is left as it was.
                        attentionFollowed = jsonObject.getBoolean("data");
                        if (attentionFollowed) {
                            //开启按钮状态和获取焦点
                            mSwitchButton.requestFocus();
                            // Enabled before being checked, since initViews left the switch
                            // disabled.
                            mSwitchButton.setEnabled(true);
                            mSwitchButton.setChecked(true);
                        } else {
                            //禁止开启按钮
                            mSwitchButton.setClickable(false);
                            ToastUtil.showToast("请先关注公众号!");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    Logger.d("BindOfficialAccountActi", "handleMessage: 网络错误");
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };

}
