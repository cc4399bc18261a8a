/*
 * Launch screen that gates entry to MainActivity behind a one-time privacy consent and a runtime
 * permission request. onCreate reads the firstLoad flag from the "cheCke" preferences. On the
 * first run, showPrivacyDialog leads to showPromptDialog, which clears the flag and calls
 * requestPermissionsAndStart; later runs call that method directly. requestPermissionsAndStart
 * posts a request along with handler, whose handleMessage stores version, force, sort and
 * updateMessage and loads the welcome image. At the same moment, a Timer is scheduled that opens
 * MainActivity three seconds later with whatever those fields hold then, and onDestroy cancels it.
 */
package com.brilanex.yutang.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AboutUs;
import com.brilanex.yutang.R;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import http.HttpCom;
import http.HttpUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.ex.DbException;

public class Permission extends FragmentActivity {

    ImageView welcomeImage;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * MainActivity receives these defaults if the timer fires before handleMessage sets them:
     * version 0, force 0, sort 0 and updateMessage "00".
     */
    public int version = 0;
    public int force;
    public int sort;
    String updateMessage = "00";
    /**
     * Kept so onDestroy can cancel a pending launch; each call to requestPermissionsAndStart that
     * schedules a launch replaces it.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        welcomeImage = findViewById(R.id.welcome);

        prefs = getSharedPreferences("cheCke", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Defaults to true, so a missing key counts as a first run and shows the consent dialog.
        boolean isFirst = prefs.getBoolean("firstLoad", true);
        if (isFirst) {
            showPrivacyDialog();
        } else {
            requestPermissionsAndStart();
        }
    }

    @Override
    protected void onPause() {
        // JPushInterface pause and resume calls are paired with the activity's own lifecycle
        // callbacks.
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a scheduled task from starting MainActivity after this screen is gone;
        // timer is still null if no launch was ever scheduled.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    private void showPrivacyDialog() {
        // Bottom-anchored, full-width dialog that cannot be cancelled by back or an outside touch,
        // so the user must press one of its two buttons.
        final AlertDialog dialog = new AlertDialog.Builder(Permission.this, R.style.MillionDialogStyle).create();
        final Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The custom layout is set on the window after show(), and its views are looked up
            // through window rather than the activity because they live in the dialog's window.
            dialog.show();
            window.setContentView(R.layout.dialog_initmate);
            final TextView tv_title = window.findViewById(R.id.tv_title);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_agree = window.findViewById(R.id.tv_agree);
            tv_title.setText("用户协议与隐私政策说明");
            String string = "\t\t\t\t为了更好地保护您的隐私和个人信息安全，根据国家相关法律规定和标准更新了《用户协议》和《隐私政策》，请您在使用前仔细阅读并了解。若您同意上述用户协议和隐私政策，请点击“同意”并开始使用我们的产品和服务。我们必会竭尽全力保护您的隐私和信息安全。";
            SpannableStringBuilder spannable = new SpannableStringBuilder(string);
            // setSpan takes start and end character offsets into string. The two ranges, 39–45 and
            // 46–52, each open AgreementActivity with their own Title and Url extras, and
            // updateDrawState colours and underlines them.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Permission.this, AgreementActivity.class);
                    intent.putExtra("Title", "用户协议");
                    intent.putExtra("Url", "http://www.gamecenter.example/Article/agreement.html");
                    startActivity(intent);
                    AppUtils2.enterFromRight(Permission.this);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.deep_green));
                    ds.setUnderlineText(true);
                }
            }, 39, 45, 0);

            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Permission.this, AgreementActivity.class);
                    intent.putExtra("Title", "隐私政策");
                    intent.putExtra("Url", "http://www.gamecenter.example/flash/Privacy/");
                    startActivity(intent);
                    AppUtils2.enterFromRight(Permission.this);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.deep_green));
                    ds.setUnderlineText(true);
                }
            }, 46, 52, 0);
            // Without LinkMovementMethod the ClickableSpan ranges would not respond to taps.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(spannable, TextView.BufferType.SPANNABLE);
            tv_cancel.setText("不同意");
            tv_agree.setText("同意并继续");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining keeps firstLoad true, so the consent dialog comes back on the next
                    // launch, and closes this screen without requesting permissions.
                    prefsEditor.putBoolean("firstLoad", true);
                    prefsEditor.apply();
                    dialog.cancel();
                    finish();
                }
            });
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing does not record consent here; firstLoad is cleared only by a button
                    // on the prompt dialog that follows.
                    showPromptDialog();
                    dialog.cancel();

                }
            });

        }
    }
    private void showPromptDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final Window window = dialog.getWindow();
        if (window != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            window.setContentView(R.layout.dialog_prompt);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_agree = window.findViewById(R.id.tv_agree);
            tv_agree.setText("我已知晓");
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons of this dialog do the same thing: clear firstLoad so later
                    // launches skip both dialogs, then request permissions and close the dialog.
                    prefsEditor.putBoolean("firstLoad", false);
                    prefsEditor.apply();
                    // 调用权限申请
                    requestPermissionsAndStart();
                    dialog.cancel();
                }
            });
            // Although labelled differently, this button also continues to the permission request
            // instead of exiting.
            tv_cancel.setText("关闭");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prefsEditor.putBoolean("firstLoad", false);
                    prefsEditor.apply();
                    requestPermissionsAndStart();
                    dialog.cancel();
                }
            });
        }
    }
    private void requestPermissionsAndStart() {
        // Counted on every call, including every launch after the first.
        JAnalyticsInterface.onEvent(this, new CountEvent("authorization"));
        //6.0以下只要在manifest文件中声明权限即可
        if (Build.VERSION.SDK_INT < 23) {
            //获取版本控制
            HttpCom.POST1(handler, "http://www.gamecenter.example/app.php/Base/about_us_h5", null, false);
            // The Intent is created here but filled inside run(), so its extras carry the field
            // values at the moment the timer fires, three seconds later, not at scheduling time.
            Intent intent = new Intent();
            timer = new Timer();
            // run() executes on the Timer's own thread; it starts MainActivity and finishes this
            // screen whether or not handleMessage has run yet.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    intent.setClass(Permission.this, MainActivity.class);
                    intent.putExtra("ver", version);
                    intent.putExtra("update_msg", updateMessage);
                    intent.putExtra("force", force);
                    intent.putExtra("sort", sort);
                    startActivity(intent);
                    finish();
                }

            }, 3000);
        } else {
        //6.0以上要在manifest中声明权限后再动态申请
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                            // For permissions denied, before or after the system prompt, the
                            // library shows this explanation, whose confirm button asks for the
                            // permissions again.
                            scope.showRequestReasonDialog(deniedList,"申请的权限是程序必须依赖的权限" , "我已明白");
                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                            // For permissions the system will no longer prompt for, this dialog
                            // offers to open the app's settings page.
                            scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            // Only the all-granted case continues, repeating the below-23 path.
                            // Otherwise a toast lists the denied permissions, no timer is
                            // scheduled, and the screen stays open.
                            if (allGranted) {
                                HttpCom.POST1(handler, "http://www.gamecenter.example/app.php/Base/about_us_h5", null, false);
                                Intent intent = new Intent();
                                timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        intent.setClass(Permission.this, MainActivity.class);
                                        intent.putExtra("ver", version);
                                        intent.putExtra("update_msg", updateMessage);
                                        intent.putExtra("force", force);
                                        intent.putExtra("sort", sort);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 3000);
                            } else {
                                ToastUtil.showToast("您拒绝了如下权限" + deniedList);
                            }
                        }
                    });
        }
    }
    /**
     * Built with the no-argument Handler constructor on the thread that creates the activity, so
     * handleMessage runs there. Only messages with what == 1 are handled, and msg.obj is parsed
     * from its string form.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    //获取版本控制
                    AboutUs aboutUs = HttpUtils.DNSAboutUs(msg.obj.toString());
                    // A failed parse leaves version at 0 and skips the image load, the version
                    // check and the database save.
                    if(aboutUs==null){
                        version =0;
                        return;
                    }
                    Logger.d("Permission",String.valueOf(aboutUs));
                    // checkVersion's return value selects the branch below: 1 sets version to 1
                    // and parses force from its text, 3 and 4 only show a toast, and any other
                    // value leaves version at 0.
                    int versionCode = AppUtils2.checkVersion(aboutUs.version_hao, aboutUs.versionUrl);
                    updateMessage = aboutUs.update_msg;
                    sort = aboutUs.sort;
                    // The image load waits one second on a separate thread, then returns to the
                    // main thread with runOnUiThread before Glide loads the image into
                    // welcomeImage; errors there are logged instead of thrown.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        //加载启动页图片
                                        Glide.with(Permission.this).load(aboutUs.welcome_pic).into(welcomeImage);
                                    }catch (Exception e){
                                        Logger.d("Permission","Exception: "+e.getMessage());
                                    }
                                }
                            });
                        }
                    }).start();
                    switch (versionCode) {
                        case 1:
                            version =1;
                            Logger.d("Permission","ver="+version);
                            force = Integer.parseInt(aboutUs.force);
                            Logger.d("Permission","force"+force);
                            break;
                        case 3:
                            ToastUtil.showToast("后台版本号格式填写有误");
                            break;
                        case 4:
                            ToastUtil.showToast("服务端版本小于本地版本");
                            break;
                    }
                    if (aboutUs == null) {
                        return;
                    }
                    // A fixed id of 2 makes saveOrUpdate write to the same record key on every
                    // launch, replacing the previously stored response.
                    aboutUs.id = 2;
                    DbHelper.getDb().saveOrUpdate(aboutUs);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
