/*
 * Shows the signed-in user's profile and lets the user edit it. On every resume it fills the
 * account, nickname, phone, sex, verification state and avatar from the locally stored UserInfo,
 * and it sends each row tap to a child screen, a dialog or a network call. Avatar changes run as a
 * chain of activity results: an album pick, then a square crop written to external storage, then a
 * circular bitmap that is saved under StorageUtils' directory and uploaded with xUtils, after
 * which the returned URL is stored and shown through Glide. WeChat binding and unbinding post
 * through HttpCom and finish in Handler fields, which update the shared userInfo field, the
 * database and the authorization label. The SMS switch value captured in initViews is compared
 * with the stored setting on each pause, and a difference is posted to the server.
 */
package com.brilanex.yutang.activity.four;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.dk.tools.dialog.WaitingDialog;
import com.dk.tools.util.RegexUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.StorageUtils;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.SettingInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.UnboundPhoneActivity;
import com.brilanex.yutang.base.BaseApplication;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.SettingSwitchListener;
import com.brilanex.yutang.view.MillionDialog;
import com.brilanex.yutang.view.PopupWindow_Paizhao;
import com.brilanex.yutang.view.SwitchButton;
import com.weldatra.paysdk.common.Logger;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import http.HttpCom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class EditActivity extends BaseFragmentActivity {

    @BindView(R.id.my_account)
    TextView my_account;
    @BindView(R.id.XG_nickname) RelativeLayout XGNickname;
    @BindView(R.id.XG_password) RelativeLayout XGPassword;
    @BindView(R.id.wx_authorization) RelativeLayout authorization;
    @BindView(R.id.account)
    RelativeLayout account;
    @BindView(R.id.xingbie_lay)
    RelativeLayout xingbieLay;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.touxiang)
    RelativeLayout touxiang;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.tuichu)
    TextView tuichu;
    @BindView(R.id.XG_shouhuo)
    RelativeLayout XGshouhuo;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.renzheng_lay)
    RelativeLayout renzheng;
    @BindView(R.id.xx)
    ImageView xx;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.wx_public) RelativeLayout officialAccounts;
    @BindView(R.id.sms_status) SwitchButton sms_status;
    @BindView(R.id.tv_public) TextView tvPublic;
    @BindView(R.id.tv_authorization) TextView tvAuthorization;

    private PopupWindow_Paizhao popupWindow;
    /**
     * The three request codes are matched by their literal values 1, 2 and 3 in onActivityResult,
     * so changing one here also needs the matching case changed there.
     */
    private static int cameraRequestCode = 1;
    private static int pickRequestCode = 3;
    private static int cropRequestCode = 2;
    private File cameraFile;
    /**
     * Name of the file inside StorageUtils.getDir() that saveAvatar overwrites and uploadAvatar
     * then reads back by the same path.
     */
    private String avatarFileName = "mctx.jpg";
    private boolean cameraPending = false;
    /**
     * Static, so every instance shares it; initViews reloads it from resources before QuickLogin
     * is created with it.
     */
    private static String businessId;
    private QuickLogin quickLogin;
    /**
     * Read once when the activity is constructed and replaced in onResume; the WeChat handlers and
     * dialogs read, change and save this same object, so they act on whatever copy the last resume
     * loaded.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo();
    Uri photoUri;
    private IWXAPI wxApi;
    private String openId,unionId,nickName;
    private WaitingDialog loadingDialog;
    /**
     * SMS switch value as loaded in initViews; onPause compares the stored setting against it to
     * decide whether to post a change.
     */
    private int initialSmsStatus;

    /**
     * Binds the views, then prepares QuickLogin and the WeChat API that logout and authorization
     * use later. The SMS listener is attached before setSmsStatusSwitch applies the stored value,
     * and when no SettingInfo exists initialSmsStatus keeps its default of 0.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        businessId = getResources().getString(R.string.BUSINESS_ID);
        quickLogin = QuickLogin.getInstance(getApplicationContext(), businessId);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        title.setText("编辑资料");
        back.setVisibility(View.VISIBLE);
        Logger.d("EditActivity", "is_bind_wx:" + userInfo.is_bind_wx);
        // The label reflects the bind flag as it stood when the activity was constructed; onResume
        // may switch it to the bound text later.
        if (userInfo.is_bind_wx) {
            tvAuthorization.setText("解除授权");
        } else {
            tvAuthorization.setText("去授权");
        }
        SettingSwitchListener switchListener = new SettingSwitchListener(this);
        sms_status.setOnCheckedChangeListener(switchListener);
        SettingInfo settingInfo = AppUtils2.getSettingInfo();
        if (settingInfo != null) {
            initialSmsStatus = settingInfo.sms_status;
            setSmsStatusSwitch(initialSmsStatus);
        }

        Intent intent = getIntent();
        openId = intent.getStringExtra("openid");
        unionId = intent.getStringExtra("unionid");
        nickName = intent.getStringExtra("nickname");

        // A bind request is sent only when the starting intent carries both a non-empty openid and
        // a non-empty unionid; otherwise the screen opens without any WeChat call. The waiting
        // dialog stays up until bindWxHandler dismisses it on a reply or a failure, or until the
        // user touches outside it.
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(unionId)) {
            loadingDialog = new WaitingDialog(this);
            loadingDialog.setMessage("授权中...");
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("openid", openId);
            params.put("unionid", unionId);
            params.put("account", userInfo.account);
            // The nickname goes through AppUtils2.toUnicodeEscaped and is not sent as raw text.
            params.put("nickname", AppUtils2.toUnicodeEscaped(nickName));
            HttpCom.POST(bindWxHandler, "http://api.example/app.php/WeChat/bind_WX_UserInfo", params, false);
        }
    }

    @OnClick({R.id.back, R.id.XG_nickname, R.id.XG_password, R.id.XG_shouhuo,
            R.id.touxiang, R.id.tuichu, R.id.renzheng_lay, R.id.exchange_phone,
            R.id.login_account, R.id.xingbie_lay, R.id.wx_public, R.id.wx_authorization})
    public void onClick(View view) {
        // Every id listed in the @OnClick annotation needs a case here; an id without one falls to
        // default and the tap does nothing.
        switch (view.getId()) {
            case R.id.back:
                // Same close sequence as the back key in onKeyDown.
                finish();
                AppUtils2.exitToRight(this);
                break;
            case R.id.XG_nickname:
                startActivity(new Intent(this, ModifyNickName.class));
                break;
            case R.id.renzheng_lay:
                //实名认证
                startActivity(new Intent(this, RenZhengActivity.class));
                break;
            case R.id.XG_password:

                Logger.d("EditActivity", "phone:" + userInfo.phone);
                // An account with no stored phone number gets the plain password screen; an
                // account with a number gets the phone-based screen.
                if (TextUtils.isEmpty(userInfo.phone)) {
                    startActivity(new Intent(this, ModifyPassWord.class));
                } else {
                    startActivity(new Intent(this, ModifyPwdPhone.class));
                }
                break;
            case R.id.wx_public://公众号绑定
                startActivity(new Intent(this, BindOfficialAccountActivity.class));
                AppUtils2.enterFromRight(this);
                break;
            case R.id.wx_authorization://微信授权
                // The same row either starts WeChat authorization or asks to revoke it, depending
                // on the flag loaded at construction or at the last resume.
                if (!userInfo.is_bind_wx) {
                    sendWxAuthRequest();
                } else {
                    showUnbindWxDialog();//是否确定解除授权
                }
                break;
            case R.id.exchange_phone://更换手机号码
                //如果已经绑定了手机号码需要验证原手机号，未绑定不需要
                if (!RegexUtils.matches2(phone.getText().toString())) {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                    AppUtils2.enterFromRight(this);
                } else {
                    Intent intent = new Intent(this, UnboundPhoneActivity.class);
                    intent.putExtra("phone", phone.getText().toString());
                    startActivity(intent);
                    AppUtils2.enterFromRight(this);
                }
                break;
            case R.id.XG_shouhuo:
                //收货地址
                startActivity(new Intent(this, ShouHuoActivity.class));
                break;
            case R.id.touxiang:
                //头像 显示拍照，相册popupwindow
                popupWindow = new PopupWindow_Paizhao(this, popupClickListener);
                //显示窗口
                popupWindow.showAtLocation((View) findViewById(R.id.my), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.tuichu:
                //退出
                showLogoutDialog();
                break;
            case R.id.login_account:
                copyAccount(my_account);
                break;
            case R.id.xingbie_lay:
                //性别设置跳转
                startActivity(new Intent(this, ModifySexActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Reloads userInfo so that changes saved by the child screens (nickname, sex, verification,
     * phone) appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userInfo = AppUtils2.getUserInfo();
        // Only the bound case is applied here; an unbound flag leaves the label as it was.
        if (userInfo.is_bind_wx) {
            tvAuthorization.setText("解除授权");
        }
        Logger.d("EditActivity", "onResume:" + userInfo.age_status);
        //性别
        switch (userInfo.sex) {
            case 0:
                xingbie.setText("男");
                break;
            case 1:
                xingbie.setText("女");
                break;
        }
        //实名认证
        if (TextUtils.isEmpty(userInfo.pi)) {
            tvState.setText("未审核");
        } else {
            tvState.setText("已认证");
            tvState.setTextColor(getResources().getColor(R.color.gray_dark));
        }
        my_account.setText(userInfo.account);
        nickname.setText(userInfo.nickname);
        //顯示頭像
        com.bumptech.glide.Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(userInfo.sex == 0 ? R.mipmap.head_portrait_man : R.mipmap.head_portrait_woman).circleCrop()).load(userInfo.tou).into(icon);
        //显示手机号码
        phone.setText(userInfo.phone);
    }

    /**
     * Runs on every pause, including when a child screen opens, so a changed SMS setting is posted
     * as soon as the user leaves this screen. The current value comes from
     * AppUtils2.getSettingInfo, not from the switch widget. Example: an initial value of 1 and a
     * stored value of 0 posts sms_status "0" with the user's token.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SettingInfo settingInfo = AppUtils2.getSettingInfo();
        if (settingInfo != null) {
            Logger.d("EditActivity", "sms_status:" + settingInfo.sms_status + " initial_state:" + initialSmsStatus);
            if (initialSmsStatus != settingInfo.sms_status) {
                HashMap<String, String> params = new HashMap<>();
                params.put("sms_status", "" + settingInfo.sms_status);
                params.put("token", userInfo.token);
                // Only a failure gives feedback, through smsStatusHandler.
                HttpCom.POST(smsStatusHandler, "https://api.example/app.php/User/change_sms_status", params, false);
            }
        }
    }

    /**
     * 解除微信授权
     */
    private void showUnbindWxDialog() {
        MillionDialog dialog = new MillionDialog(this, R.style.MillionDialogStyle);
        dialog.setTitleText("解除微信授权后您将:");
        dialog.setTitleSize(18);
        dialog.setContentSize(15);
        dialog.setContentText("1、无法使用微信登录当前账号\n2、无法接受公众号消息推送(若已关注)");
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认解除授权
                dialog.dismiss();
                HashMap<String, String> params = new HashMap<>();
                params.put("account", userInfo.account);
                HttpCom.POST(unbindWxHandler, "http://api.example/app.php/WeChat/unbind_WX_UserInfo", params, false);
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示退出登录提示框
     */
    private void showLogoutDialog() {
        MillionDialog dialog = new MillionDialog(this, R.style.MillionDialogStyle);
        dialog.setTitleText("退出登录");
        dialog.setTitleSize(22);
        dialog.setContentSize(18);
        dialog.setContentText("您确认退出当前账号吗？");
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认退出登录
                dialog.dismiss();
                DbManager db = DbHelper.getDb();
                try {
                    preloadMobileNumber();
                    // Removing the stored UserInfo rows is what clears the local sign-in;
                    // navigation happens only after this succeeds.
                    db.delete(UserInfo.class);

                    Intent intent = new Intent(EditActivity.this, MainActivity.class);
                    intent.putExtra("login", "exit");
                    startActivity(intent);
                    finish();//退出个人中心
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 打开手机相册
     */
    private void openAlbum() {
        //调用系统相册
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, pickRequestCode);
    }

    /**
     * 打开手机相机
     */
    private void openCamera() {
        //调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, cameraRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理各种结果
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The camera thumbnail is saved and uploaded as it is, without cropping and
                    // without the circle mask.
                    Bitmap cameraBit = data.getParcelableExtra("data");
                    saveAvatar(cameraBit);
                    break;
                case 2:
                    Bundle extras = data.getExtras();
                    Bitmap photo = null;
                    try {
                        // The crop was asked to write to this file and not to return data, so the
                        // bitmap is loaded from the same cutphone file on external storage; a read
                        // failure leaves photo null and the case ends.
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                        "/cutphone")));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (photo == null) {
                        break;
                    }
                    Bitmap circleBitmap = toCircleBitmap(photo);
                    //设置在头像
                    icon.setBackground(new BitmapDrawable(circleBitmap));
                    saveAvatar(circleBitmap);
                    break;
                case 3:
                    // With no result intent there is no uri to crop; cameraFile is cropped only
                    // while cameraPending is set, the flag is then cleared, and the method
                    // returns.
                    if (data == null) {
                        if (cameraPending) {
                            cropImage(Uri.fromFile(cameraFile));
                            cameraPending = false;
                        }
                        return;
                    }
                    Uri newUri = data.getData();
                    // The picked uri is kept in photoUri and also handed to cropImage.
                    photoUri = newUri;
                    cropImage(newUri);
                    break;
            }
        }
    }

    /**
     * 保存头像到本地文件
     */
    private void saveAvatar(Bitmap bitmap) {
        try {
            String path = StorageUtils.getDir().getAbsolutePath();
            File file = new File(path, avatarFileName);
            // createNewFile returns false when the file already exists; the FileOutputStream below
            // then truncates it, so the write still replaces the earlier avatar.
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Logger.d("保存头像", "成功");
            uploadAvatar(path + "/" + avatarFileName);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.d("保存头像", "失败");
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String path) {
        //使用xUtils访问网络
        //1.找到文件的地址
        File file = new File(path);
        if (file.exists()) {
            //2.设置多部分上传
            RequestParams params = new RequestParams("http://api.example/app.php/Files/upload_head");  //设置访问地址
            params.setMultipart(true);
            //3.添加数据
            params.addBodyParameter("head_img", file);
            params.addQueryStringParameter("token", AppUtils2.getUserInfo().token);//获取到token
            //4.设置回调
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Logger.d("上传头像成功", result);
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        int status = resultObj.getInt("status");
                        String return_code = resultObj.getString("return_code");
                        ToastUtil.showToast(return_code);
                        // A fresh UserInfo is fetched here instead of using the field, so the new
                        // tou is saved into the object AppUtils2 returns at this moment.
                        UserInfo userInfo = AppUtils2.getUserInfo();//获取UserInfo对象
                        // On success the new URL is saved to the database before Glide loads it.
                        // On any other status the icon falls back to the stored URL, or to the
                        // R.mipmap.tou background when no URL is stored.
                        if (status == 1) {
                            String head_img = resultObj.getString("data");
                            DbManager db = DbHelper.getDb();
                            userInfo.tou = head_img;//新头像地址
                            db.saveOrUpdate(userInfo);
                            com.bumptech.glide.Glide.with(EditActivity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(userInfo.sex == 0 ? R.mipmap.head_portrait_man : R.mipmap.head_portrait_woman).circleCrop()).load(userInfo.tou).into(icon);
                        } else {
                            if (userInfo.tou != null) {
                                com.bumptech.glide.Glide.with(EditActivity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(userInfo.sex == 0 ? R.mipmap.head_portrait_man : R.mipmap.head_portrait_woman).circleCrop()).load(userInfo.tou).into(icon);
                            } else {
                                icon.setBackgroundResource(R.mipmap.tou);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.d("上传头像出错", e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Logger.d("上传头像出错", ex.toString());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFinished() {

                }
            });

        } else {
            ToastUtil.showToast("上传错误文件不存在");
        }
    }

    /**
     * 弹出菜单点击事件监听器
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            //是否有写入权限
            int i = ContextCompat.checkSelfPermission(EditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            switch (v.getId()) {
                case R.id.paizhao://拍照
                    // From API 23 the camera permission goes through PermissionX, which can show a
                    // reason dialog and, for permanently denied permissions, a dialog pointing to
                    // settings; the camera opens only when every requested permission is granted.
                    // Below 23 permissions are granted at install, so the camera opens directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        //申请摄像头的权限
                        com.permissionx.guolindev.PermissionX.init(EditActivity.this).permissions(Manifest.permission.CAMERA).onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                            @Override
                            public void onExplainReason(@NonNull com.permissionx.guolindev.request.ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                                scope.showRequestReasonDialog(deniedList, "申请的权限是程序必须依赖的权限", "我已明白");
                            }
                        }).onForwardToSettings(new ForwardToSettingsCallback() {
                            @Override
                            public void onForwardToSettings(@NonNull com.permissionx.guolindev.request.ForwardScope scope, @NonNull List<String> deniedList) {
                                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                            }
                        }).request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    openCamera();
                                } else {
                                    ToastUtil.showToast("没有权限无法设置头像");
                                }
                            }
                        });
                    } else {
                        openCamera();
                    }
                    break;
                case R.id.xiangce://相册
                    //需要加入判断有没有sdcard写入权限，没有就申请
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(EditActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        openAlbum();
                    }
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    ToastUtil.showToast("没有权限无法打开相册");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ToastUtil.showToast("没有权限无法设置头像");
                }
                break;
        }
    }

    /**
     * 裁剪方法
     *
     * @param uri 相册或者相机 得到的Uri
     */
    public void cropImage(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), "/cutphone")));
        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * 圆形头像
     */
    public Bitmap toCircleBitmap(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int min = width < height ? width : height;

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap
                .Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, min, min);
        float roundPx = min/2;
        canvas.drawRoundRect(rect, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rect, paint);
        return output;
    }


    /**
     * 监听返回事件
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            AppUtils2.exitToRight(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * what 1 carries the response body in obj. return_code 1 clears the bind flag, saves userInfo,
     * sets wx_status 0 on the settings object and resets the label, and the data string is shown
     * as a toast whatever code came back. what 2 is a network failure and changes nothing.
     */
    Handler unbindWxHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject result = new JSONObject(msg.obj.toString());
                        String responseData=result.getString("data");
                        int return_code = result.getInt("return_code");//是否解绑成功
                        if (return_code == 1) {
                            userInfo.is_bind_wx = false;
                            DbHelper.getDb().saveOrUpdate(userInfo);
                            AppUtils2.getSettingInfo().wx_status=0;
                            tvAuthorization.setText("去授权");
                        }
                        ToastUtil.showToast(responseData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    Logger.d("EditActivity", "handleMessage: 网络错误");
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };

    /**
     * Both outcomes dismiss the waiting dialog. A return_code string of -1 shows the already-bound
     * message and leaves the flag as it was. Otherwise, data equal to "false" or "0" sets the flag
     * false without saving it, and any other data sets it true, saves userInfo and switches the
     * label. A network failure also clears the flag, in memory only.
     */
    Handler bindWxHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    try {
                        // return_code is read as a string here, while unbindWxHandler reads it as
                        // an int.
                        JSONObject result = new JSONObject(msg.obj.toString());
                        String return_codeData = result.getString("return_code");
                        if (return_codeData.equals("-1")) {
                            ToastUtil.showToast("该微信已绑定其他账号,请解绑后重新绑定！");
                        } else {
                            String responseData = result.getString("data");
                            if (responseData.equals("false") || responseData.equals("0")) {
                                userInfo.is_bind_wx = false;
                                ToastUtil.showToast("绑定失败,请重试!");
                            } else {
                                userInfo.is_bind_wx = true;
                                DbHelper.getDb().saveOrUpdate(userInfo);
                                tvAuthorization.setText("解除授权");
                                ToastUtil.showToast("绑定成功!");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    userInfo.is_bind_wx = false;
                    Logger.d("EditActivity", "handleMessage: 网络错误");
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };

    /**
     * Copies the account text shown on screen, which is whatever onResume last put in my_account.
     */
    private void copyAccount(TextView account) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Example", account.getText().toString()));
        ToastUtil.showToast("账号复制成功");
    }

    /**
     * 预取号码
     */
    private void preloadMobileNumber() {
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                BaseApplication.initialized = true;
                Logger.i("EditActivity", "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                BaseApplication.initialized = false;
                Logger.i("EditActivity", "[onGetMobileNumberError]callback error msg is:" + msg);
            }

        });
    }

    /**
     * When WeChat is installed, sends a SendAuth request with scope snsapi_userinfo and a fixed
     * state through wxApi; otherwise it only shows a toast. No reply is handled in this method;
     * initViews binds only when this activity is started with both openid and unionid extras.
     */
    private void sendWxAuthRequest() {
        if (AppUtils2.isWeChatInstalled(this)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            wxApi.sendReq(req);
        } else {
            ToastUtil.showToast("未检测到微信客户端，请前往应用中心下载");
        }

    }

    /**
     * Only what 2 is handled, so a successful reply gives no feedback.
     */
    Handler smsStatusHandler = new HandlerHolder.ActivityHandler(this){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2:
                    Logger.d("EditActivity", "handleMessage: 状态更改失败");
                    ToastUtil.showToast("状态更改失败，请重试！");
                    break;
            }
        }
    };

    /**
     * A value of 1 turns the switch on; any other value, including 0 or an unknown code, turns it
     * off.
     */
    private void setSmsStatusSwitch(int smsStatus) {
        if (smsStatus == 1) {
            sms_status.setChecked(true);
        } else {
            sms_status.setChecked(false);
        }
    }
}
