/*
 * Saves settings toggles to the database. One listener serves several switches, told apart by view
 * id. Each change loads the current SettingInfo through AppUtils2, sets one field and saves it
 * with saveOrUpdate. The network switch also starts or stops NetworkService. Turning SMS notices
 * off first asks for confirmation in a dialog, saves only on OK and turns the switch back on when
 * cancelled.
 */
package com.brilanex.yutang.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.SettingInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.view.MillionDialog;
import com.brilanex.Tools.ToastUtil;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Used both as the context for the service intents and as the host of the confirmation dialog.
     */
    private final Activity activity;
    private final DbManager dbManager;

    public SettingSwitchListener(Activity activity) {
        this.activity = activity;
        dbManager = DbHelper.getDb();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            SettingInfo settingInfo = AppUtils2.getSettingInfo();
            // Without a SettingInfo nothing is saved and a toast reports it, but the switch stays
            // in its new position.
            if (settingInfo == null) {
                ToastUtil.showToast("settingBean等于null");
                return;
            }
            // Switches with any other id are ignored.
            switch (buttonView.getId()) {
                case R.id.anzhuang:
                    setTanStatus(isChecked, settingInfo);
                    break;
                case R.id.delete:
                    setDeleteStatus(isChecked, settingInfo);
                    break;
                case R.id.wangluo:
                    setNetworkStatus(isChecked, settingInfo);
                    break;
                case R.id.switch_button:
                    setWxStatus(isChecked, settingInfo);
                    break;
                case R.id.SMS_status:
                    setSmsStatus(isChecked, settingInfo, buttonView);
                    break;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * tan, delete and wlti store 1 for on and 2 for off.
     */
    private void setTanStatus(boolean isChecked, SettingInfo settingInfo) throws DbException {
        if (isChecked) {
            settingInfo.tan = 1;
            dbManager.saveOrUpdate(settingInfo);
        } else {
            settingInfo.tan = 2;
            dbManager.saveOrUpdate(settingInfo);
        }
    }

    private void setDeleteStatus(boolean isChecked, SettingInfo settingInfo) throws DbException {
        if (isChecked) {
            settingInfo.delete = 1;
            dbManager.saveOrUpdate(settingInfo);
        } else {
            settingInfo.delete = 2;
            dbManager.saveOrUpdate(settingInfo);
        }
    }

    private void setNetworkStatus(boolean isChecked, SettingInfo settingInfo) throws DbException {
        if (isChecked) {
            // The service is started or stopped before the save, so a DbException from the save
            // leaves the service change in place.
            Intent intent = new Intent(activity, NetworkService.class);
            activity.startService(intent);
            settingInfo.wlti = 1;
            dbManager.saveOrUpdate(settingInfo);
        } else {
            Intent intent = new Intent(activity, NetworkService.class);
            activity.stopService(intent);
            settingInfo.wlti = 2;
            dbManager.saveOrUpdate(settingInfo);
        }
    }

    /**
     * wx_status and sms_status store 1 for on and 0 for off, unlike the 1/2 codes of the other
     * switches.
     */
    private void setWxStatus(boolean isChecked, SettingInfo settingInfo) throws DbException {
        if (isChecked) {
            settingInfo.wx_status = 1;
            dbManager.saveOrUpdate(settingInfo);
        } else {
            settingInfo.wx_status = 0;
            dbManager.saveOrUpdate(settingInfo);
        }
    }

    private void setSmsStatus(boolean isChecked, SettingInfo settingInfo, CompoundButton buttonView) throws DbException {
        if (isChecked) {
            settingInfo.sms_status = 1;
            dbManager.saveOrUpdate(settingInfo);
        } else {
            // Turning SMS off saves nothing yet; sms_status changes only when OK is pressed.
            MillionDialog dialog = new MillionDialog(activity, R.style.MillionDialogStyle);
            dialog.setTitleText("关闭短信提醒");
            dialog.setContentText("关闭后，您将不再收到除短信验证码外的其他短信通知，是否确认关闭？");
            dialog.setTitleSize(22);
            dialog.setContentSize(15);
            // Back-key and outside-touch dismissal are blocked, so one of the two buttons always
            // decides the outcome.
            dialog.setCancelable(false);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        settingInfo.sms_status = 0;
                        dbManager.saveOrUpdate(settingInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setChecked(true) calls back into this listener with isChecked true, which
                    // writes sms_status 1 again.
                    buttonView.setChecked(true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
