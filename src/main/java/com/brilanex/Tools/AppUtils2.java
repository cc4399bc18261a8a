/*
 * Static helpers used across the app: dp-to-pixel conversion, package install and launch, version
 * comparison, status-bar and list sizing, timestamp formatting, string trimming, device ids and
 * request signing. Most helpers stand alone, but signing is a chain. buildSignedRequest adds time
 * and token, toSortedJson orders the keys into JSON, and getSign joins the values with '#',
 * appends getSignKey and hashes the result with md5. formatSpeed keeps its last reading in static
 * fields, so its output only makes sense when a single download feeds it progress in order.
 * Settings and user data are read from the xUtils database as the row with id 1.
 */
package com.brilanex.Tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.bean.SettingInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.h5.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.base.BaseApplication;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ImageUtils;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import http.HttpCom;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.ex.DbException;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/* 通用工具类 */
public class AppUtils2 {

    private static final Executor executor = new PriorityExecutor(3,true);
    /**
     * Byte count passed to the previous formatSpeed call; the next call measures its delta against
     * it. It is shared by every caller and starts at 0.
     */
    private static long lastBytes;
    private static long deltaBytes;
    private static long speedKb;



    public static Context getAppContext() {
        return BaseApplication.getContext();
    }

    public static void showToast(String content) {
        Toast.makeText(getAppContext(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * The view is cast to ImageView, so passing any other View type throws ClassCastException.
     */
    public static void showImage(View imageView, String url) {
        ImageUtils.loadImage((ImageView) imageView, url);
    }



    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast, which rounds to the
     * nearest pixel; e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context ctx, float dip) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Same rounding as dpToPx, but density comes from the xUtils application context, so no caller
     * context is needed.
     */
    public static int dpToPxDefault(int value) {
        Context context = x.app();
        float scale = context.getResources().getDisplayMetrics().density;
        int rrr = (int) (value * scale + 0.5f);
        return rrr;
    }


    // 判断是否安装目标应用
    public static boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and the catch
        // turns that into false; a null or empty name also returns false without a lookup.
        try {
            if (packageName != null && !packageName.equals("")) {
                PackageManager pManager = context.getPackageManager();
                pManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }




    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String packageName = AppUtils2.getAppContext().getPackageName();
        Logger.d("installApp: ",""+packageName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(AppUtils2.getAppContext(), packageName+".fileProvider", file);
            //授予目录临时共享权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    public static void launchApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Null when the package isn't installed or has no launcher activity, in which case nothing
        // is started.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }


    //根据两次进度的差值计算下载速度
    public static String formatSpeed(long progress) {
        // The growth since the previous call is treated as bytes per interval, so the result is a
        // per-second rate only if calls come once a second. For example, progress 3,145,728 after
        // 1,048,576 gives 2,097,152 bytes. That is 2048 KB, which is over 1024, so it prints
        // "2M/s". Integer division truncates, and the first call measures from 0.
        deltaBytes = progress-lastBytes;
        speedKb = deltaBytes / 1024;
        lastBytes = progress;
        if(speedKb > 1024){
            long speedM = speedKb / 1024;
            return speedM + "M/s";
        }else{
            return  speedKb+"kb/s";
        }
    }


    public static Object toSortedJson(Map<String, String> mPams,Context mContext) {
        //把集合装换成数组，进行排序
        if (mPams == null || mPams.size() < 1) {
            return"";
        }
        // Sorted by key so that the JSON, and later the value order hashed in getSign, comes out
        // in ascending key order; Android's JSONObject keeps insertion order.
        ArrayList<Map.Entry<String, String>> json = new ArrayList<>(mPams.entrySet());
        // 排序
        Collections.sort(json, new Comparator() {
            @Override
            public int compare(Object arg0, Object arg1) {
                return compareEntries((Map.Entry<String, String>)arg0, (Map.Entry<String, String>)arg1);
            }

            public int compareEntries(Map.Entry<String, String> e1, Map.Entry<String, String> e2) {
                return e1.getKey().compareTo(e2.getKey());
            }
        });
        Logger.log("getRequestParamString: ", "" + json);
        StringBuilder paramString = new StringBuilder();
        JSONObject jsonObj = new JSONObject();
        try {
            for (Map.Entry<String, String> m : json) {
                // The key is trimmed and the value kept as is; with org.json a null value removes
                // the key, and two keys that differ only by surrounding spaces collapse into one,
                // the later one in sorted order winning.
                jsonObj.put(m.getKey().trim(), m.getValue());
                paramString.append(m.getValue());
            }
            String jsonData = jsonObj.toString();//转化成json字符串
            return jsonData;
        } catch (Exception e) {
            System.out.println("加密出错了"+e.toString());
        }
        return"";
    }

    //本地版本名称，获取失败时为空串
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //版本号比较：1 需要更新，2 版本相同，3 获取本地版本异常，4 服务器版本小于本地版本
    public static int checkVersion(String serverVersionName, String type) {
        String versionName;
        try {
            BaseApplication application = (BaseApplication) BaseApplication.getContext();
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionName = "" + packageInfo.versionCode;
            Logger.d("本地版本号：",""+versionName);
            if (serverVersionName.equals("null")) {
                serverVersionName = versionName;
            }
            // parseInt limits both values to the int range even though they are stored in longs; a
            // larger server value throws NumberFormatException and returns 3.
            long locationCode = Integer.parseInt(versionName);
            long serverCode = Integer.parseInt(serverVersionName);
            // 版本判断
            if (serverCode > locationCode) {
                //要弹窗更新
                Logger.d("版本更新" , "发现新版本需要更新");
                return 1;
            } else if (serverCode == locationCode) {
                // 不用更新
                Logger.d("版本更新" , "版本相同无需更新");
                return 2;
            } else {
                //不用更新
                Logger.d("版本更新" , "服务器版本小于本地版本，后台填写错误");
                return 4;
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
            Logger.d("版本号格式异常" , e.toString());
            return 3;
        }
    }






    /**
     * Path only, <download dir>/<app_name>.apk; the file is neither created nor checked here.
     */
    public static File getApkFile(String app_name) {
        File file = new File(StorageUtils.getDownloadDir().getAbsolutePath(), app_name + ".apk");
        return file;
    }




    /**
     * Reads the package name from an APK on disk without installing it; returns "" when the
     * archive can't be parsed.
     */
    public static String getApkPackageName(Context context,String filepath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(filepath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;
        }
        return "";
    }

    /**
     * Applies only on API 24 and above. It clears translucent status, lays content out behind the
     * status bar, asks for dark status-bar icons and makes the bar colour transparent. The boolean
     * result tells the two spacer helpers below whether to resize their view.
     */
    public static boolean setStatusBarTransparent(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            View decorView = act.getWindow().getDecorView();
            //状态栏全透明，使用深色状态栏图标
            act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            act.getWindow().setStatusBarColor(Color.TRANSPARENT);
            return true;
        }
        return false;
    }

    /**
     * Sizes the spacer view to the status bar height so that content drawn behind the transparent
     * bar starts below it.
     */
    public static void setStatusBarHeight(FragmentActivity act, ImageView height) {
        if (setStatusBarTransparent(act)) {
            int statusbarHeight = getStatusBarHeight(act);
            ViewGroup.LayoutParams layoutParams = height.getLayoutParams();
            layoutParams.height = statusbarHeight;
            height.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies the same transparency but shrinks the spacer to 1 px, so the content above it moves
     * up under the status bar.
     */
    public static void collapseStatusBarView(FragmentActivity act, ImageView height) {
        if (setStatusBarTransparent(act)) {
            int statusbarHeight = getStatusBarHeight(act);
        ViewGroup.LayoutParams layoutParams = height.getLayoutParams();
        layoutParams.height = 1;
        height.setLayoutParams(layoutParams);
        }
    }


    /**
     * Uses the top of the window's visible frame. When that is 0, for example before layout, it
     * reads the system status_bar_height dimension id by reflection and converts it to pixels. Any
     * reflection failure is printed and leaves the result at 0.
     */
    public static  int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        if (top == 0) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height")
                        .get(object).toString());
                top = activity.getResources().getDimensionPixelSize(height);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return top;
    }


    /**
     * Fixes the ListView height to the sum of its rows' natural heights plus the dividers between
     * rows, so every row shows without the list scrolling. measure(0, 0) uses UNSPECIFIED specs.
     * For example, 3 rows of 100 px with 2 px dividers give 300 + 2*2 = 304. The cast below
     * requires the parent to supply MarginLayoutParams.
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            Logger.log("ListViewHeight", "setListViewHeightBasedOnChildren:getMeasuredHeight: " + listItem.getMeasuredHeight());
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }

    /**
     * 格式化进度
     */
    public static String formatProgress(long current, long total) {
        // Both sizes come from CacheManager.formatSize and are joined as "current/total".
        String currentSizeStr = CacheManager.formatSize(current);
        String totalSizeStr = CacheManager.formatSize(total);
        return currentSizeStr + "/" + totalSizeStr;
    }


    /**
     * Reads the single settings row with id 1. On first use it saves a row with default values and
     * returns that row. It returns null only when the database throws.
     */
    public static SettingInfo getSettingInfo() {
        try {
            //查询用户设置数据库
            DbManager db = DbHelper.getDb();//得到数据库管理类
            SettingInfo settingInfo = db.findById(SettingInfo.class, 1);
            if (settingInfo == null) {
                settingInfo = new SettingInfo();
                settingInfo.id = 1;
                settingInfo.delete = 2; //删安包默认值
                settingInfo.tan = 2;//边弹默认值
                settingInfo.wlti = 2;//无理由退款默认值
                settingInfo.wx_status = 0;
                settingInfo.sms_status = 1;
                db.saveOrUpdate(settingInfo);
            }
            return settingInfo;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the stored user row with id 1, or null when it is absent or the query fails;
     * buildSignedRequest reads its token, so that path needs the row to exist.
     */
    public static UserInfo getUserInfo() {
        DbManager db = DbHelper.getDb();
        UserInfo userInfo = null;
        try {
            userInfo = db.findById(UserInfo.class, 1);
            if(userInfo!=null){
                return userInfo;
            }else{
                return null;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }



    public static boolean copyToClipboard(String content) {
        // Null or empty content shows a failure toast and returns false without touching the
        // clipboard.
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager cm = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(content);
            ToastUtil.showToast("已成功复制到粘贴板");
            return true;
        } else {
            ToastUtil.showToast("复制失败");
            return false;
        }
    }


    //读取设备序列号，不同系统版本使用不同的方式
    @SuppressLint("MissingPermission")
    public static String getDeviceSerial(Context context) { // 关于权限可能会申请不到
        // API 28+ calls Build.getSerial, which throws SecurityException without the phone-state
        // permission. API 25–27 read Build.SERIAL. API 24 and below read the ro.serialno system
        // property through reflection on SystemProperties. Any exception yields "".
        String serial = "";
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                serial = android.os.Build.getSerial();
            } else if (Build.VERSION.SDK_INT > 24) {
                serial = android.os.Build.SERIAL;
            } else {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) get.invoke(c, "ro.serialno");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("e", "读取设备序列号异常：" + e.toString());
            serial = "";
        }
        return serial;
    }

    //下载统计
    public static void postDownloadStat(Handler mHandler,int gameId) {
        // Sends the promoter id and game id as a POST through HttpCom, which is given the caller's
        // Handler.
        Logger.d("游戏ID",""+gameId);
        String URL = "http://download.example/app.php/Down/down";
        HashMap<String, String> map = new HashMap<>();
        map.put("promote_id", "" + new PromoteInfo().getPromoteId());//推广员id
        map.put("game_id", "" + gameId);
        HttpCom.POST(mHandler, URL, map, false);
    }


    /**
     * 通过服务器返回的时间戳，判断是否是未开服
     * @param serverTime 服务器返回的开服时间戳（秒）
     * @return true 已经开服了   false 没有开服
     */
    public static boolean isServerOpened(String serverTime){
        // The first ten digits of the current millisecond time are its seconds, as long as that
        // count has 13 digits. A start time later than now means not yet opened, and an equal or
        // earlier one means opened. A non-numeric serverTime throws NumberFormatException.
        String nowTime = String.valueOf(System.currentTimeMillis()).toString();
        String nowTimeNew = nowTime.substring(0, 10);
        //当前手机时间时间戳
        long nowTimeLong = Long.parseLong(nowTimeNew);
        Logger.d("当前手机时间戳",""+nowTimeLong);
        Logger.d("服务器时间戳",serverTime);
        long statTimeLong = Long.valueOf(serverTime);
        if(statTimeLong>nowTimeLong){
            Logger.d("未开服","未开服");
            return false;
        }else{
            Logger.d("已开服","已开服");
        }
        return true;
    }


    /**
     * created at 时间戳格式转换
     */
    public static String formatMonthDayTime(String createdAtTime) {
        String resultTime = "";
        if (! createdAtTime.equals(""))
        {
            long createdAttimeLong= Long.parseLong(createdAtTime);
            Date d = new Date(createdAttimeLong * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            resultTime =  sdf.format(d);
        }
        return resultTime;
    }

    /**
     * 转为对应的年月日时分
     */
    public static String formatDateTime(String timeStamp) {
        String resultTime = "";
        if (! timeStamp.equals(""))
        {
            long createdAttimeLong= Long.parseLong(timeStamp);
            Date d = new Date(createdAttimeLong * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            resultTime = sdf.format(d);
        }
        return resultTime;
    }


    /**
     * 转为对应的时分
     */
    public static String formatHourMinute(String timeStamp) {
        String resultTime = "";
        if (! timeStamp.equals(""))
        {
            long createdAttimeLong= Long.parseLong(timeStamp);
            Date d = new Date(createdAttimeLong * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            resultTime = sdf.format(d);
        }
        return resultTime;
    }

    /**
     * 转为对应的月日
     */
    public static String formatMonthDay(String timeStamp) {
        String resultTime = "";
        if (! timeStamp.equals(""))
        {
            long createdAttimeLong= Long.parseLong(timeStamp);
            Date d = new Date(createdAttimeLong * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            resultTime = sdf.format(d);
        }
        return resultTime;
    }

    //日期转时间戳
    public static String  parseDateToTimestamp(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try{
            d = sdf.parse(date);
        }catch(ParseException e){
            d = null;
            e.printStackTrace();
        }
        long timeStamp = d.getTime()/1000;
        String stringTime = String.valueOf(timeStamp);
        return stringTime;
    }



    /**
     * Example: "Game 安卓版" becomes "Game", the space before the marker being the dropped character.
     */
    public static String removeAndroidSuffix(String s) {
        if (s == null) return s;
        int androidIndex = s.indexOf("安卓版");
        if (androidIndex != -1) {
            // If "安卓版" is found, cut it off together with the character before it
            return s.substring(0, androidIndex - 1);
        }
        // If "安卓版" is not found, return the original string
        return s;
    }


    /**
     * Keeps the text before the first '(' ; e.g. "Name(test)" gives "Name", and a string without
     * '(' comes back unchanged.
     */
    public static String stripParenthetical(String s) {
        return (s.contains("(")) ? s.substring(0, s.indexOf("(")) : s;
    }

    /**
     * "Name" with "test" gives "Name(test)"; a null or empty detail returns base alone.
     */
    public static String appendParenthetical(String base, String detail) {
        return (detail != null && !detail.equals("")) ? base + "(" + detail + ")" : base;
    }

    public static void resetTextView(TextView textview) {
    }


    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters; a null return means the digest couldn't be created.
     */
    public static String md5(String string) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9','a', 'b', 'c', 'd', 'e', 'f' };
        try {
            byte[] btInput = string.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each byte gives its high nibble then its low one; & 0xf masks off the sign
                // extension from the byte-to-int promotion, so byte 0xA3 becomes "a3".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Overrides take effect only when called right after startActivity or finish; here the new
     * screen slides in from the right while the current one stays.
     */
    public static void enterFromRight(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_stay);
    }

    /**
     * Current screen slides out to the right over the one beneath; call right after finish.
     */
    public static void exitToRight(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
    }

    /**
     * New screen slides up from the bottom while the current one stays still.
     */
    public static void enterFromBottom(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
    }

    /**
     * 转为对应的年月日时分秒
     */
    public static String formatDateTimeSeconds(String timeStamp) {
        String resultTime = "";
        if (! timeStamp.equals(""))
        {
            long createdAttimeLong= Long.parseLong(timeStamp);
            Date d = new Date(createdAttimeLong * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            resultTime = sdf.format(d);
        }
        return resultTime;
    }


    /**
     * Joins the map's values in iteration order with '#', drops the trailing '#', appends
     * getSignKey and returns the md5 hex. Keys are not part of the signed text, so the value order
     * decides the signature. Values a and b sign "a#b" plus the key. With no values, substring(0,
     * -1) throws StringIndexOutOfBoundsException.
     */
    public static String getSign(Context context, Map<String, String> mPams) {
        String key = getSignKey(context);
        StringBuilder valueBuilder = new StringBuilder();
        for (String value : mPams.values()) {
            valueBuilder.append(value);
            valueBuilder.append("#");
        }
        String signContact = valueBuilder.substring(0, valueBuilder.length() - 1);
        StringBuilder buffer = new StringBuilder(signContact);
        Logger.log("getSign", "" + buffer);
        String sign = buffer + key;
        Logger.log("getSign", "" + md5(sign));
        return md5(sign);
    }

    /**
     * Current time in whole seconds as a decimal string, the form sent as "time" by
     * buildSignedRequest.
     */
    public static String currentTimestamp() {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return timestamp;
    }


    /**
     * The signing key concatenates four parts in this order: NdkSignUtil.getSign(),
     * NdkSignUtil.getChannelName(), the KeyedCipher result and
     * MainActivity.getPart4String(context). The KeyedCipher part comes before the MainActivity
     * part even though it is computed after it.
     */
    public static String getSignKey(Context context) {
         NdkSignUtil.getSign();
        String common1 = NdkSignUtil.getSign();
        NdkSignUtil.getChannelName();
        String common2=NdkSignUtil.getChannelName();
        String common3 = MainActivity.getPart4String(context);
        String common4 = new KeyedCipher().decodeWithKey("\u00cb\u00c2\u00cf\u00e0","qwer");
        String key=common1+common2+common4+common3;
        return key;
    }



    //将秒级时间戳转成 yyyy年MM月dd日 HH:mm:ss 格式
    public static String formatTimestampChinese(Object time) {
        if(time==null) return "error";

        long longTime = Long.parseLong(time.toString());
        Date d = new Date(longTime * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return sdf.format(d);
    }



    /**
     * Loads through xUtils at the given size in ARGB_8888 without cropping, showing
     * ic_default_image while loading and after a failure.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        ImageOptions options = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.ic_default_image)   // 加载中显示的图片
                .setFailureDrawableId(R.drawable.ic_default_image)   // 加载失败后显示的图片
                .setConfig(Bitmap.Config.ARGB_8888)                  // 设置图片的解码类型
                .setSize(width, height)                              // 设置图片的尺寸
                .setCrop(false)                                      // 是否对图片进行裁剪
                .setUseMemCache(true)                                // 是否使用内存缓存
                .build();
        x.image().bind(imageView, url, options);
    }

    /**
     * Builds a device hash. It puts the Android id, OS release, build fingerprint and model into a
     * map, serializes the map to JSON with Gson, appends getSignKey and returns the md5 hex of the
     * result.
     */
    public static String getDeviceInfoSign(Context context) {
        Map<String, String> mParams =  new HashMap<>();
        String str = Settings.System.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        mParams.put("android_id",str);
        mParams.put("android_version",Build.VERSION.RELEASE);
        mParams.put("fingerprint",Build.FINGERPRINT);
        mParams.put("product_model",Build.MODEL);
        Gson s = new Gson();
        String deviceJson = s.toJson(mParams);
        String string = deviceJson+getSignKey(context);
        String sign = md5(string);
        return sign;
    }

    /**
     * One list entry per character, e.g. "407" gives [4, 0, 7]; an empty string gives an empty
     * list and any non-digit throws NumberFormatException.
     */
    public static List<Integer> toIntegerList(String intString) {

        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < intString.length(); i++) {
            int c = Integer.parseInt(String.valueOf(intString.charAt(i)));
            result.add(c);
        }
        return result;
    }

    /**
     * Returns [rest, letters]. The letters are removed from the original only where they occur as
     * one contiguous run, so "12ab" gives ["12", "ab"], while "a1b" gives ["a1b", "ab"].
     */
    public static List<String> splitLettersAndRest(String ss) {
        List<String> result = new ArrayList<>();
        String s = AppUtils2.extractLetters(ss);
        result.add(ss.replace(s,""));
        result.add(s);
        return result;
    }


    public static String extractLetters(String str) {
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // 97–122 are 'a'–'z' and 65–90 are 'A'–'Z', so only ASCII letters are kept.
            if ((ch <= 122 && ch >= 97) || (ch <= 90 && ch >= 65)) {
                stringBuffer.append(ch);
            }
        }
        return stringBuffer.toString();
    }
    /*
     * 过滤掉字符串中的非数字字符，只保留数字
     */
    public static String extractDigits(String str) {
        // Drops every character outside 0-9, e.g. "v1.2.3" gives "123".
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(str);
        String result = matcher.replaceAll("");
        return result.trim();
    }

    public static boolean isToday(String s) {
        // Compares with today's date as MM-dd, so the input needs a two-digit month and day joined
        // by a hyphen; the year is ignored.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String checkinTime = sdf.format(new Date(System.currentTimeMillis()));
        if (s.equals(checkinTime))
            return true;

        return false;
    }

    public static boolean matchesMonthDay(String s) {
        // Checks only the shape of the whole string, not month or day ranges, so "99-99" also
        // matches.
        String regex = "\\d{2}\\-\\d{2}"; // 正则表达式，匹配两个数字、一个"-"、再两个数字
        return Pattern.compile(regex).matcher(s).matches();
    }


    /**
     * Sets RecyclerView's private mMaxFlingVelocity (pixels per second) by reflection.
     * getDeclaredField looks only at the runtime class, so on a subclass the lookup fails and the
     * exception is just printed.
     */
    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceIdentifier(Context context) {
        // On any API level above 9 this returns the getDeviceInfoSign hash, so the serial path is
        // used only on API 9 and below.
        if(Build.VERSION.SDK_INT > 9){
            return getDeviceInfoSign(context);
        }else {
            return getDeviceSerial(context);
        }
    }


    /**
     * Adds time and the stored user token to the caller's map, turns it into key-sorted JSON, and
     * parses that back with Gson into a map that keeps that key order. It then adds "sign"
     * computed by getSign over those values. The caller's map is changed in place, and a new map
     * is returned.
     */
    public static Map buildSignedRequest(HashMap map) {
        String timestamp = currentTimestamp();
        map.put("time", timestamp);
        map.put("token", getUserInfo().token);
        String toJson = (String) toSortedJson(map, getAppContext());
        Map<String, String> maps = (new Gson()).fromJson(toJson, Map.class);
        String sign = getSign(getAppContext(), maps);
        maps.put("sign", sign);
        return maps;
    }

    public static String normalizeDate(String s) {
        // "1年2月3日" becomes "1.2.3", and "1-2-3" becomes "1.2.3" as well.
        return s.replace("年", ".")
                .replace("月", ".")
                .replace("日", "")
                .replace("-", ".");
    }

    /**
     * Reads the current local calendar. Calendar's 0-based month is shifted to 1–12, and an
     * unrecognised key returns "0".
     */
    public static String getCalendarField(String s) {
        String res = "0";
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        switch (s) {
            case "year":
                res = String.valueOf(calendar.get(Calendar.YEAR));
                break;
            case "month":
                res = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                break;
            case "day":
                res = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                break;
            case "day_from_year":
                res = String.valueOf(calendar.get(Calendar.DAY_OF_YEAR));
                break;
        }
        return res;
    }

    public static boolean isWeChatInstalled(Context context) {
        // Registers the app id with the IWXAPI client before asking whether its app is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api.isWXAppInstalled();
    }



    /**
     * Turns each UTF-16 char into a backslash, 'u' and four lowercase hex digits, left-padded with
     * zeros, so 'A' gives 0041 after the prefix. A surrogate pair becomes two escapes.
     */
    public static String toUnicodeEscaped(String s) {
        char[] utfBytes = s.toCharArray();
        String unicodeBytes = "";
        for (int i = 0; i < utfBytes.length; i++) {
            String hexB = Integer.toHexString(utfBytes[i]);
            while (hexB.length() < 4) {
                hexB = "0" + hexB;
            }
            unicodeBytes = unicodeBytes + "\\u" + hexB;
        }
        return unicodeBytes;
    }

}
