/*
 * Lists games that can be booked in advance and runs the booking flow from each row's button. A
 * click reloads the current user. With no user it opens the login screen. With no phone on record
 * it shows a dialog that requests an SMS code and then submits the phone plus code. Otherwise it
 * books directly with the stored phone. Each HTTP call replies to one of three Handlers, which
 * close the waiting dialog, toast the server's return_code and, on status 1, ask the owner to
 * reload and show a tip leading to BindOfficialAccountActivity.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.text.TextUtils;

import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.BindOfficialAccountActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.dialog.AppointmentDialog;
import com.brilanex.yutang.dialog.AppointmentTipDialog;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentAdapter extends BaseAdapter {
    private Activity activity;
    private String gameName;
    private List<AppInfo> appInfos = new ArrayList<>();

    public AppointmentAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the backing list and redraws at once; the given list object itself is stored, not a
     * copy made here.
     */
    public void setAppInfos(List<AppInfo> appInfos) {
        this.appInfos = appInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        com.weldatra.paysdk.common.Logger.d("打印多个游戏", appInfos.size() + "");
        return appInfos.size();
    }

    /**
     * Returns null and 0 for item and id, so row data is only read from appInfos inside getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reassigned on every getView call, so it only points at the holder of the last row bound; the
     * click listener below captures its own row's data instead.
     */
    ViewHolder holder;
    /**
     * Read again on every appointment click. The click handler and appointWithPhone use the
     * value from that click.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo();
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LinearLayout.inflate(activity, R.layout.item_appointment, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.gameNameView = (TextView) convertView.findViewById(R.id.game_name);
            holder.introduction = (TextView) convertView.findViewById(R.id.introduce);
            holder.gameType = (TextView) convertView.findViewById(R.id.game_type);
            holder.appointButton = (TextView) convertView.findViewById(R.id.appointment);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppInfo info = appInfos.get(position);
        ImageLoader2.loadRounded(activity, info.iconurl, holder.icon, 0);
        // gameName is overwritten for every row, so it only holds the name of the last row bound.
        // The raw name goes through stripParenthetical and the result through appendParenthetical
        // with game_suffix.
        gameName = AppUtils2.appendParenthetical(AppUtils2.stripParenthetical(info.name),
                info.game_suffix);
        holder.gameNameView.setText(gameName);
        holder.introduction.setText(info.features);
        holder.gameType.setText(info.game_type_name);
        // appointment == 1 marks an already booked game: the button is disabled with the booked
        // label and style. Any other value re-enables it, which is needed because a recycled row
        // keeps the previous row's button state.
        if (info.appointment == 1) {
            holder.appointButton.setEnabled(false);
            holder.appointButton.setText("已预约");
            holder.appointButton.setBackgroundResource(R.drawable.background_already_appointment);
        } else {
            holder.appointButton.setEnabled(true);
            holder.appointButton.setText("预约");
            holder.appointButton.setBackgroundResource(R.drawable.background_appointment);
        }

        // A new listener is set on every bind and captures this row's AppInfo, so a recycled
        // button books the game it currently shows.
        holder.appointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfo = AppUtils2.getUserInfo();
                if (userInfo != null) {
                    //当前手机号是否为空
                    if (TextUtils.isEmpty(userInfo.phone)) { //没用绑定手机号，进行绑定手机号
                        bindPhoneAndAppoint(info);
                    } else { //绑定了手机号，直接预约
                        appointWithPhone(info);
                    }

                } else { //未登录
                    // Not logged in: the login screen opens instead of any booking request.
                    activity.startActivity(new Intent(activity, LoginAccountActivity.class));
                    AppUtils2.enterFromRight(activity);
                }
            }
        });
        return convertView;
    }

    // what: 1 = response received, 2 = network error
    Handler sendCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // Only the server's return_code is toasted for the SMS request; a non-JSON
                        // reply or one without return_code is just printed.
                        ToastUtil.showToast(object.getString("return_code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    com.weldatra.paysdk.common.Logger.d("AppointmentAdapter", "handleMessage: 网络错误");
                    break;
            }
        }
    };


    /**
     * verifyDialog is the phone-and-code dialog built by bindPhoneAndAppoint; successDialog is the
     * tip shown after a successful booking.
     */
    private AppointmentDialog verifyDialog;
    private AppointmentTipDialog successDialog;
    /**
     * Receives replies from the booking that also binds a phone; the waiting dialog is closed on
     * both the reply and the network-error path.
     */
    Handler appointmentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        if (object.getInt("status") == 1) {
                            // The number the user typed, kept in pendingPhone by the submit
                            // listener, is written onto the cached user and saved, so the next
                            // click takes the has-phone path.
                            userInfo.phone = pendingPhone;
                            //存手机号到数据库
                            DbHelper.getDb().saveOrUpdate(userInfo);

                            // refreshListener is called without a null check, so setOnRefresh must
                            // have been called before a booking can succeed.
                            refreshListener.onRefresh();

                            if (verifyDialog != null) {
                                verifyDialog.dismiss();
                            }
                            successDialog =
                                    new AppointmentTipDialog(activity, 1);
                            successDialog.setActionListener(new AppointmentTipDialog.ActionListener() {
                                @Override
                                public void onAction() {
                                    Intent intent = new Intent(activity, BindOfficialAccountActivity.class);
                                    activity.startActivity(intent);
                                    AppUtils2.exitToRight(activity);
                                }
                            });
                            successDialog.show();
                        }
                        // The return_code toast is shown for success and failure alike.
                        ToastUtil.showToast(object.getString("return_code"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case 2:
                    com.weldatra.paysdk.common.Logger.d("AppointmentAdapter", "handleMessage: 网络错误");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Receives replies from booking with a stored phone; same handling as appointmentHandler,
     * except that no phone is saved and no verify dialog is closed.
     */
    Handler hasPhoneHandler = new HandlerHolder.ActivityHandler(activity) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        if (object.getInt("status") == 1) {
                            refreshListener.onRefresh();
                            successDialog =
                                    new AppointmentTipDialog(activity, 1);
                            successDialog.setActionListener(new AppointmentTipDialog.ActionListener() {
                                @Override
                                public void onAction() {
                                    Intent intent = new Intent(activity, BindOfficialAccountActivity.class);
                                    activity.startActivity(intent);
                                    AppUtils2.exitToRight(activity);
                                }
                            });
                            successDialog.show();
                        }
                        ToastUtil.showToast(object.getString("return_code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    com.weldatra.paysdk.common.Logger.d("AppointmentAdapter", "handleMessage: 网络错误");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Builds a fresh verify dialog on every click, wires its code-request and submit callbacks,
     * then shows it.
     */
    private void bindPhoneAndAppoint(final AppInfo info) {
        verifyDialog = new AppointmentDialog(activity);
        verifyDialog.setCodeRequester(new AppointmentDialog.CodeRequester() {
            @Override
            public void requestCode(String phone, final TextView view, TextView edit) {
                edit.requestFocus();
                // Posts the phone to the SMS endpoint, with the reply going to sendCodeHandler,
                // then disables the resend view until the countdown ends.
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", phone);
                HttpCom.POST(sendCodeHandler, "https://portal.example/app.php/comment/send_msg", params, false);
                view.setEnabled(false);
                //倒计时
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        view.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        view.setEnabled(true);
                        view.setText("重新发送");
                    }
                }.start();
            }
        });

        verifyDialog.setSubmitListener(new AppointmentDialog.SubmitListener() {
            @Override
            public void onSubmit(String phone, String code) {
                loadingDialog = new WaitingDialog(activity);
                loadingDialog.setMessage("预约中...");
                loadingDialog.show();

                // The user is read again here rather than taken from the field, and the request is
                // only sent while one is logged in.
                UserInfo info2 = AppUtils2.getUserInfo();

                // Stored before posting so appointmentHandler can save the number once the server
                // confirms the booking.
                pendingPhone = phone;
                if (info2 != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", pendingPhone);
                    params.put("v_code", code);
                    params.put("user_account", info2.account);
                    params.put("game_id", info.id + "");
                    params.put("sdk_version", info.sdk_version);
                    params.put("game_name", info.name);
                    // type is always "1"; the device identifier is sent only on this bind-phone
                    // path.
                    params.put("type", "1");
                    params.put("imei", AppUtils2.getDeviceIdentifier(activity));
                    HttpCom.POST(appointmentHandler, "https://portal.example/app.php/comment/appointment_no_phone", params, false);
                }
            }
        });

        verifyDialog.show();
    }

    /**
     * Relies on the userInfo field having just been set by the click handler to a user with a
     * non-empty phone; it sends no code and no device identifier.
     */
    private void appointWithPhone(AppInfo info) {
        loadingDialog = new WaitingDialog(activity);
        loadingDialog.setMessage("预约中...");
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", userInfo.phone);
        params.put("user_account", userInfo.account);
        params.put("game_id", info.id + "");
        params.put("sdk_version", info.sdk_version);
        params.put("game_name", info.name);
        params.put("type", "1");

        HttpCom.POST(hasPhoneHandler, "https://portal.example/app.php/comment/appointment_has_phone", params, false);
    }

    /**
     * Implemented by the screen that owns the list; called after a successful booking so it can
     * reload and show the booked state.
     */
    public interface RefreshListener {
        public void onRefresh();
    }

    private RefreshListener refreshListener;

    public void setOnRefresh(RefreshListener listener) {
        this.refreshListener = listener;
    }
    /**
     * Caches a row's subviews and is stored as that row view's tag.
     */
    private static class ViewHolder {
        ImageView icon;
        TextView gameNameView;
        TextView introduction;
        TextView gameType;
        TextView appointButton;
    }
    /**
     * Phone typed into the verify dialog, held until the booking reply arrives.
     */
    private String pendingPhone;
    /**
     * Waiting dialog shared by both booking paths; each new booking replaces the reference.
     */
    private WaitingDialog loadingDialog;
}
