package com.brilanex.yutang.server;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

/**
 * 悬浮窗权限提示：show 说明本机不支持悬浮客服；requestPermission 请用户去系统设置打开悬浮窗权限。
 */
class FloatPermissionDialog {
    private final Context context;

    FloatPermissionDialog(Context context) {
        this.context = context;
    }

    void show(Context ctx) {
        if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            new AlertDialog.Builder(ctx)
                    .setTitle("提示")
                    .setMessage("当前系统版本不支持悬浮客服按钮")
                    .setPositiveButton("知道了", null)
                    .show();
        } else {
            Toast.makeText(ctx, "当前系统版本不支持悬浮客服按钮", Toast.LENGTH_SHORT).show();
        }
    }

    void requestPermission() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            openSettings();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("开启悬浮窗权限")
                .setMessage("悬浮客服按钮需要“显示在其他应用上层”权限，是否去设置中开启？")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSettings();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void openSettings() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "请在系统设置中开启悬浮窗权限", Toast.LENGTH_SHORT).show();
        }
    }
}
