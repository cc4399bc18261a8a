package com.quatadex.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.quatadex.android.api.config.UpdateInfo;

/**
 * 问题上报的通知栏提示：登录后常驻一条“正在记录（用户名）”，有推荐更新时另发一条，点开下载地址。
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "quatadex";
    private static final int ID_SESSION = 0x5144;
    private static final int ID_UPDATE = 0x5145;
    private static NotificationHelper instance;

    private final Context context;
    private final NotificationManager manager;
    private String username = "";

    private NotificationHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Issue reporting",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new NotificationHelper(app == null ? context : app);
        }
        return instance;
    }

    public void setUsername(String username) {
        this.username = username == null ? "" : username;
    }

    public void show() {
        Notification n = builder()
                .setContentTitle("问题上报已开启")
                .setContentText("当前用户：" + username)
                .setOngoing(true)
                .build();
        notify(ID_SESSION, n);
    }

    public void showUpdate(UpdateInfo info) {
        Notification.Builder b = builder()
                .setContentTitle("有新版本 " + info.getVersion())
                .setContentText("点击下载更新")
                .setAutoCancel(true);
        if (info.getUrl() != null && !info.getUrl().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()));
            b.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        notify(ID_UPDATE, b.build());
    }

    private Notification.Builder builder() {
        Notification.Builder b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        return b.setSmallIcon(android.R.drawable.stat_sys_upload);
    }

    private void notify(int id, Notification n) {
        if (manager != null) {
            manager.notify(id, n);
        }
    }
}
