/*
 * Static helpers that colour the status bar and let content draw under it, choosing a method by
 * API level. On API 21 and above, the window colours the bar itself. On 19–20, the bar is made
 * translucent and a coloured View of status-bar height is added to the decor view. On 17–18,
 * content is only laid out under the bar. The light variants first switch the bar icons to dark,
 * through vendor reflection or the API 23 flag, and then apply the colour. statusBarColor and
 * statusBarAlpha are the defaults used by applyStatusBar and applyLightStatusBar, so callers set
 * them first.
 */
package com.brilanex.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.weldatra.paysdk.common.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * 功能：提供静态函数设置沉浸式状态栏
 */

public class StatusBarUtil {
    /**
     * A multiplier from 0 to 1 applied by applyAlpha; left at 0f, it makes the bar fully
     * transparent.
     */
    public static float statusBarAlpha;
    public static int statusBarColor;

    /**
     * 应用当前默认状态栏设置
     */
    public static void applyStatusBar(Activity activity) {
        applyStatusBarColor(activity, statusBarColor, statusBarAlpha);
    }

    /**
     * 设置Activity状态栏
     */
    public static void applyStatusBarColor(Activity activity, int color, float alpha) {
        applyWindowStatusBar(activity.getWindow(), color, alpha);
    }

    /**
     * 设置Window状态栏
     */
    public static void applyWindowStatusBar(Window window, int color, float alpha) {
        // The bar colour takes effect only once the translucent flag is cleared and the window
        // draws system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // above android-21: This API is available since API level 21(5.0)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(applyAlpha(color, alpha));
            // OR-ing onto the current flags keeps ones set earlier, such as the light-status-bar
            // flag from setMarshmallowDarkIcon.
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option); // extend Content to status bar space
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // above android-19: This API is available since API level 19(4.4)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarUtil.addStatusBarView((ViewGroup) window.getDecorView(), color, alpha);
        } else if (Build.VERSION.SDK_INT >= 17 && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) { // above android-17:  This API is available since API level 17(4.2)
            int uiOptions = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(uiOptions); // extend Content to status bar space
        }
    }

    /**
     * 应用当前默认状态栏设置
     */
    public static void applyLightStatusBar(Activity activity) {
        applyWindowLightStatusBar(activity.getWindow(), statusBarColor, statusBarAlpha);
    }

    /**
     * 设置状态栏图标为深色并应用状态栏颜色
     */
    public static void applyWindowLightStatusBar(Window window, int color, float alpha) {
        // Checked in order: isFlyme, isMiui, the API 23 flag, then KitKat. On KitKat without a
        // vendor match, only the colour is applied and the icons stay light.
        if (isFlyme()) {
            setMeizuDarkIcon(window, true);
            applyWindowStatusBar(window, color, alpha);
        } else if (isMiui()) {
            setMiuiDarkIcon(window, true);
            applyWindowStatusBar(window, color, alpha);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(window, true);
            applyWindowStatusBar(window, color, alpha);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Same result as applyWindowStatusBar would give on API 19–20.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarUtil.addStatusBarView((ViewGroup) window.getDecorView(), color, alpha);
        } else {
            applyWindowStatusBar(window, color, alpha);
        }
    }

    /**
     * android6.0以上设置状态栏字体图标为深色，需要设置状态栏颜色为白色或者透明
     * style中必须控制状态栏颜色为浅色或者透明
     */
    private static void setMarshmallowDarkIcon(Window window, boolean isBlack) {
        // Only the light-status-bar bit is changed; the other visibility flags are read first and
        // written back unchanged.
        int uiFlags = window.getDecorView().getSystemUiVisibility(); // 获取当前 UI
        if (isBlack) {
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            //清除flag标记，黑色背景白字
            uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(uiFlags);
    }

    /**
     * 设置魅族状态栏图标的样式
     *
     * @param window          需要设置的窗口
     * @param isBlackTextIcon 改变textIcon颜色 true 深色 or false 浅色
     * @return 成功执行返回 true
     */
    public static boolean setMeizuDarkIcon(Window window, boolean isBlackTextIcon) {
        // Returns false when the window is null or any reflection step fails. Otherwise it reads a
        // static bit and a per-window int field from WindowManager.LayoutParams, sets or clears
        // the bit, and writes the params back.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                //通过Java的反射机制得到 Flyme 提供的隐藏 API
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // A null receiver reads a static field.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (isBlackTextIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited LayoutParams reach the window only through setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Logger.d("StatusBar", "darkIcon: failed");
            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏图标为深色调
     */
    public static boolean setMiuiDarkIcon(Window window, boolean isBlackTextIcon) {
        // Reads the dark-mode flag constant and calls setExtraFlags(value, mask) with that flag as
        // the mask, so only that bit is set or cleared. Reflection failures are only printed. On
        // API 23 and above the standard flag is also applied. Returns true in every case.
        Class clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE"); //文本颜色变为黑色：
            // The argument is ignored when reading a static field.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(window, isBlackTextIcon ? darkModeFlag : 0, darkModeFlag);   // 状态栏图标颜色设置为黑色
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 23) {
            setMarshmallowDarkIcon(window, isBlackTextIcon);
        }
        return true;
    }

    /**
     * 检测是否是魅族手机(Flyme OS 4)
     */
    public static boolean isFlyme() {
        // Fingerprint and incremental must contain the version tag. The bracket in the pattern is
        // a character class, so find() accepts 4 or 5 after the prefix anywhere in Build.DISPLAY,
        // ignoring case.
        return Build.FINGERPRINT.contains("Flyme_OS_4") || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    /**
     * 检测是否是小米手机(MIUI 6+)
     */
    public static boolean isMiui() {
        // Reads a system property through reflection on the hidden SystemProperties class and
        // parses it as an integer; values of 6 and above count as true. Any exception, such as a
        // missing class or a non-numeric value, gives false.
        try {
            String prop = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "");
            int version = Integer.parseInt(prop.replaceAll("", ""));
            return version >= 6;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * Each call adds the status bar height to the top padding again, so apply it once per view;
     * below API 17 nothing changes.
     */
    public static void addStatusBarPadding(Context context, View fitsSystemWindowView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) // 4.2 v17
            fitsSystemWindowView.setPadding(fitsSystemWindowView.getPaddingLeft(),
                    fitsSystemWindowView.getPaddingTop() + getStatusBarHeight(context),
                    fitsSystemWindowView.getPaddingRight(),
                    fitsSystemWindowView.getPaddingBottom());
    }

    /**
     * 添加模拟的状态栏
     */
    public static void addStatusBarView(ViewGroup container, int color, float alpha) {
        // android.R.id.custom marks the added view, so repeated calls recolour the same view
        // instead of stacking new ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // It implements transparent system bars, this method is available since API level 19(4.4)
            color = StatusBarUtil.applyAlpha(color, alpha);
            View statusBarTintView = container.findViewById(android.R.id.custom);
            // No view is created when the colour after applyAlpha is 0. With alpha 0, 0xFF3366CC
            // becomes 0x003366CC, which is not 0, so a view is still added.
            if (statusBarTintView == null && color != 0) {
                statusBarTintView = new View(container.getContext());
                statusBarTintView.setId(android.R.id.custom);
                container.addView(statusBarTintView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(container.getContext())));
            }
            if (statusBarTintView != null)
                statusBarTintView.setBackgroundColor(color);
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        // The system dimen is used when it exists; otherwise 24dp is converted with the system
        // display metrics, e.g. 72 px at density 3.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android"); // 资源在app与android api的dimens的status_bar_height
        if (resourceId > 0)
            result = context.getResources().getDimensionPixelSize(resourceId);
        else
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        return result;
    }

    /**
     * Scales the colour's alpha byte by alpha, keeping RGB. 0x3366CC with 0.5 uses base 255 and
     * gives 0x7F3366CC; 0x80FF0000 with 1 stays 0x80FF0000. The unsigned shift keeps the base in
     * 0–255.
     */
    public static int applyAlpha(int color, float alpha) {
        // a colour without an alpha byte counts as opaque
        int alphaBase = (color & 0xff000000) == 0 ? 255 : color >>> 24;
        int alphaByte = (int) (alphaBase * alpha);
        return (color & 0x00ffffff) | (alphaByte << 24);
    }
}
