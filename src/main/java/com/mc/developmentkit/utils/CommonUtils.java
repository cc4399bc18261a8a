package com.mc.developmentkit.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.model.UserInfo2;

import org.xutils.ex.DbException;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 通用工具：列表高度、图片加载、时间格式化、手机号、QQ 群、当前用户。
 */
public class CommonUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 把 ListView 的高度设为全部子项高度与分隔线之和，使其在 ScrollView 中完整显示 */
    public static void setListViewHeightByChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    public static void loadImage(ImageView imageView, String url) {
        x.image().bind(imageView, url);
    }

    /** 加载头像，circular 为 true 时裁成圆形 */
    public static void loadAvatar(ImageView imageView, String url, boolean circular) {
        x.image().bind(imageView, url, new ImageOptions.Builder().setCircular(circular).build());
    }

    /** 秒级时间戳 → yyyy-MM-dd */
    public static String formatDate(String timestamp) {
        return formatTimestamp(timestamp, "yyyy-MM-dd");
    }

    /** 秒级时间戳 → yyyy-MM-dd HH:mm */
    public static String formatDateTime(String timestamp) {
        return formatTimestamp(timestamp, "yyyy-MM-dd HH:mm");
    }

    /** 秒级时间戳按 pattern 格式化，空串或非数字返回空串 */
    public static String formatTimestamp(String timestamp, String pattern) {
        if (TextUtils.isEmpty(timestamp) || !TextUtils.isDigitsOnly(timestamp)) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(timestamp) * 1000));
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 138****1234 */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 用手机 QQ 打开加群页面，key 为群的 key */
    public static boolean openQqGroup(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未安装手机QQ或当前版本不支持");
            return false;
        }
    }

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }

    /** 当前登录用户（SDK 数据库中第一条 UserInfo2），未登录时返回 id 为 0 的空用户 */
    public static UserInfo2 getCurrentUser() {
        UserInfo2 user = null;
        try {
            user = DatabaseProvider.getDb().selector(UserInfo2.class).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return user != null ? user : new UserInfo2();
    }
}
