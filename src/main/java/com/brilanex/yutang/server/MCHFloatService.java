/*
 * Shows a draggable floating button over other apps from a started Service. onCreate inflates the
 * layout, adds it to the WindowManager, then wires up the menu and a receiver for
 * Intent.ACTION_CLOSE_SYSTEM_DIALOGS. The touch listener moves the window through
 * updateViewPosition, and a press that barely moves calls toggleMenu. One Handler runs two delayed
 * runnables: one hides an open menu after 3 s, and the other snaps the window to the left or right
 * edge 3 s after the last drag or menu change. onDestroy unregisters the receiver and removes the
 * window.
 */
package com.brilanex.yutang.server;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.yutang.receive.HomeKeyEventBroadCastReceiver;
import com.weldatra.paysdk.common.Logger;
import com.weldatra.paysdk.common.ResourceLookup;
import com.weldatra.paysdk.common.ScreenUtils;
import com.weldatra.paysdk.common.ToastUtil;

public class MCHFloatService extends Service {
    private final String tag=  "MCHFloatService";
    //定义浮动窗口布局
    View floatView;

    //定义浮动窗口参数
    WindowManager windowManager = null;
    /**
     * Created in createFloatWindow and reused; updateViewPosition changes only its x and y.
     */
    WindowManager.LayoutParams layoutParams = null;

    HomeKeyEventBroadCastReceiver homeKeyReceiver;

    RelativeLayout menuList;
    TextView channelNameView;

//记录当前手指位置在屏幕上的动态位置
    private float rawX;
    private float rawY;
//记录手指按下时在屏幕上的位置
    private float downRawX;
    private float downRawY;
//手指按下时相对悬浮窗左上角的偏移
    private float touchOffsetX;
    /**
     * Reset to 0 on ACTION_UP, so snapToEdgeRunnable places the window using rawX and rawY alone
     * as its top-left corner.
     */
    private float touchOffsetY;

//手机屏幕宽高，状态栏高度
    private int screenHeight;
    private int screenWidth;
    /**
     * Subtracted from raw Y, so window y is measured from below the status bar.
     */
    private int statusBarHeight;
//菜单是否展开
    private boolean menuExpanded;

    /**
     * Read once; below API 19, updateViewPosition adds the status bar height back into rawY.
     */
    final int sdkVersion = android.os.Build.VERSION.SDK_INT;
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        Logger.log(tag,"fun#onCreate--------");
        super.onCreate();
        //获取浮动窗口视图所在布局
        floatView = LayoutInflater.from(this).inflate(
                ResourceLookup.getLayoutId(this,"floating_mch_menu"),
                null);

        //createFloatWindow():设置悬浮窗的类型、对齐方式和大小，并把floatView添加到窗口
        createFloatWindow(); //初始化悬浮窗口
        // Starts collapsed, to match menuList being set to GONE in initView.
        resetMenuState();

        initView();
    }

    private void resetMenuState() {
        menuExpanded = false;

    }

    private void initView() {
        if (floatView == null) {
            Logger.log(tag, "fun#initView view is null");
            return;
        }
        menuList = floatView.findViewById(ResourceLookup
            .getViewId(this, "ll_mch_menu_list"));
        // The menu starts hidden; showMenu is the only place that makes it visible.
        menuList.setVisibility(View.GONE);//使用setVisibility函数来设置值
        channelNameView = floatView.findViewById(ResourceLookup
                .getViewId(this, "txt_mch_channel_name"));
        channelNameView
                .setBackgroundResource(ResourceLookup.getDrawableId(this, "mch_float_ico"));
        channelNameView.setText("1");
        // The text is drawn transparent, so only the background icon shows.
        channelNameView.setTextColor(Color.TRANSPARENT);//透明

        LinearLayout llFloatingPack = floatView.findViewById(ResourceLookup.getViewId(this,
                "ll_mch_floating_pack"));
        // All three items share menuClickListener, which tells them apart by view id.
        llFloatingPack.setOnClickListener(menuClickListener);

        LinearLayout llFloatingPersonal = floatView.findViewById(ResourceLookup.getViewId(this,
                "ll_mch_floating_personal"));
        llFloatingPersonal.setOnClickListener(menuClickListener);

        LinearLayout llFloatingSocial = floatView.findViewById(ResourceLookup.getViewId(this,
                "ll_mch_floating_social"));
        llFloatingSocial.setOnClickListener(menuClickListener);

        //监听home键
        homeKeyReceiver = new HomeKeyEventBroadCastReceiver();
        // Registered here and unregistered in onDestroy; this broadcast is sent when the system
        // closes its dialogs, for example when the home key is pressed.
        registerReceiver(homeKeyReceiver, new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onStart(Intent intent, int startId) {
        this.startForeground(0, null);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(homeKeyReceiver);
        // Removes the window added in createFloatWindow; without this the overlay would stay on
        // screen after the service stops.
        windowManager.removeView(floatView);
        super.onDestroy();
    }

    private void createFloatWindow() {
        if (floatView == null) {
            Logger.log(tag, "fun#createView view is null");
            return;
        }
        // Uses the application context's WindowManager, so the window is tied to no activity.
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        // w:宽度     h：高度
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        statusBarHeight =  ScreenUtils.getStatusBarHeight(this);

        //新建悬浮窗控件
        layoutParams = new WindowManager.LayoutParams();


        //设置悬浮窗类型
        if (Build.VERSION.SDK_INT >= 19) {
            // Window type by API level: 26 and up use TYPE_APPLICATION_OVERLAY, exactly 25 uses
            // TYPE_PHONE, 19 to 24 use TYPE_TOAST, and below 19 uses TYPE_PHONE; e.g. API 23 gets
            // TYPE_TOAST.
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT > 24) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }else{
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the app underneath while touches on the
        // button still arrive.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes x and y offsets from the screen's top-left corner, which the math
        // in updateViewPosition relies on.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //将悬浮窗控件添加到WindowManager
//        调用 windowManager 的 addView() 方法来将 floatView 添加到窗口管理器中，并显示在屏幕上。
        windowManager.addView(floatView, layoutParams);
        statusBarHeight =  ScreenUtils.getStatusBarHeight(this);
        floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 在用户触摸到 floatView 时执行的操作。
                // 注意：v 表示触摸事件的目标 View，event 表示触摸事件的详细信息。

                // 获取当前触摸点的原始坐标，并减去状态栏高度。
                // 使用 event.getRawX() 和 event.getRawY() 方法获取触摸点在屏幕上的绝对坐标。
                rawX = event.getRawX();
                // Subtracting the status bar height puts rawY in the same space as layoutParams.y.
                rawY = event.getRawY() - statusBarHeight;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 在用户按下时执行的操作。
                        // 注意：ACTION_DOWN 表示手指按下屏幕。

                        channelNameView.setX(0);
                        // Undoes the half-width shift from snapToEdgeRunnable, so the whole icon
                        // shows while it is dragged.
                        channelNameView.setY(0);

                        downRawX = rawX;
                        downRawY = rawY;

                        // 记录触摸点与 floatView 左上角的偏移量。
                        // 使用 event.getX() 和 event.getY() 方法获取触摸点相对于 floatView 的坐标。
                        touchOffsetX = event.getX();
                        // These offsets inside the view keep the grabbed point under the finger;
                        // e.g. grabbing at (40, 20), then moving to raw (300, 500) with a 60 px
                        // status bar gives window x 260 and y 420.
                        touchOffsetY = event.getY();

//                        downRawX 为按下时的屏幕坐标 X 轴位置。
//                        downRawY 为按下时的屏幕坐标 Y 轴位置。
//                        touchOffsetX 为触摸点相对于 floatView 左上角的偏移量 X 轴位置。
//                        touchOffsetY 为触摸点相对于 floatView 左上角的偏移量 Y 轴位置。

                        break;

                    // A move of more than 5 px on either axis from the press point counts as a
                    // drag: the menu closes, and each such event pushes the edge snap back to 3 s
                    // away. The window follows the finger even below that threshold.
                    case MotionEvent.ACTION_MOVE:
                        // 在用户移动时执行的操作。
                        // 注意：ACTION_MOVE 表示手指在屏幕上移动。

                        if (Math.abs(rawX - downRawX) > 5 || Math.abs(rawY - downRawY) > 5) {
                            // 如果手指移动距离超过 5 像素，则执行以下操作：

                            hideMenu(); // 隐藏菜单

                            channelNameView.setBackgroundResource(ResourceLookup
                                    .getDrawableId(MCHFloatService.this, "mch_float_ico"));
                            scheduleSnapToEdge();
                        }

                        updateViewPosition(); // 更新 floatView 的位置
                        break;

                    // Only a release within 5 px of the press on both axes counts as a tap and
                    // toggles the menu; a move of exactly 5 px is neither a drag nor a tap.
                    case MotionEvent.ACTION_UP:
                        // 在用户抬起手指时执行的操作。
                        // 注意：ACTION_UP 表示手指从屏幕上抬起。

                        if (Math.abs(rawX - downRawX) < 5 && Math.abs(rawY - downRawY) < 5) {
                            // 如果手指移动距离小于 5 像素，则执行以下操作：

                            toggleMenu(); // 切换菜单状态
                        }

                        updateViewPosition(); // 更新 floatView 的位置
                        // Zeroing the offsets means the next snap places the window by rawX and
                        // rawY alone.
                        touchOffsetX = touchOffsetY = 0; // 重置偏移量
                        break;
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }
            /**
             * Closes an open menu, restarts the 3 s edge-snap timer and cancels the pending
             * auto-hide; does nothing if the menu is already hidden.
             */
            private void hideMenu() {
                if (menuList.isShown()) {
                    menuExpanded = false;
                    menuList.setVisibility(View.GONE);

                    handler.removeCallbacks(snapToEdgeRunnable);
                    handler.postDelayed(snapToEdgeRunnable, 3000);
                    if (handler != null && autoHideRunnable != null) {
                        handler.removeCallbacks(autoHideRunnable);
                    }
                }
            }

            /**
             * Opens the menu, restarts the edge-snap timer and posts autoHideRunnable, so a menu
             * left untouched closes after 3 s.
             */
            private void showMenu() {
                if (!menuList.isShown()) {
                    menuExpanded = true;
                    menuList.setVisibility(View.VISIBLE);

                    channelNameView.setBackgroundResource(ResourceLookup.getDrawableId(this, "mch_float_ico"));

                    scheduleSnapToEdge();

                    if (handler != null && autoHideRunnable != null) {
                        handler.postDelayed(autoHideRunnable, 3000);
                    }
                }
            }
    private void toggleMenu() {
        if (menuExpanded) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    private void updateViewPosition() {
        // Below API 19 the status bar height is added to rawY itself, not only to the layout
        // value, which is why snapToEdgeRunnable subtracts it first.
        if(sdkVersion < 19){
            rawY = rawY + statusBarHeight;
        }
        try {
            layoutParams.x = (int) (rawX - touchOffsetX);
            layoutParams.y = (int) (rawY - touchOffsetY);
            windowManager.updateViewLayout(floatView, layoutParams);
        }catch (Exception e){
            Logger.d(tag, "fun # updateViewPosition "+e);
        }
    }

    private void scheduleSnapToEdge() {
        // Removing first keeps at most one pending snap, so each call restarts the full 3 s delay.
        handler.removeCallbacks(snapToEdgeRunnable);
        handler.postDelayed(snapToEdgeRunnable, 3000); // 3秒后执行
    }

    /**
     * Created with the Looper of the constructing thread, so both runnables run on that thread.
     */
    Handler handler = new Handler(); // 创建一个Handler对象
    Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (menuList.isShown()) {
                // 如果menuList当前可见，隐藏menuList
                hideMenu();
            }
        }
    };
    Runnable snapToEdgeRunnable = new Runnable() {
        @Override
        public void run() {
            // Picks a side by comparing rawX with half the screen width; e.g. with width 1080,
            // rawX 400 snaps left to x 0 and rawX 700 takes the right branch.
            if (Math.abs(rawX) < screenWidth / 2) {
                // 如果rawX的绝对值小于屏幕宽度的一半，将rawX设置为0（吸附到左侧边缘）
                rawX = 0;
                // 将rawY减去状态栏高度，调整浮窗的Y坐标
                if (sdkVersion < 19) {
                    // Below API 19 this removes the status bar height that updateViewPosition
                    // added earlier, so repeated snaps do not push the window down each time.
                    rawY = rawY - statusBarHeight;
                }
                // Shifts the icon half its width to the left inside the window; ACTION_DOWN resets
                // it to 0.
                channelNameView.setX(-channelNameView.getWidth() / 2);
            } else {
                // 如果rawX的绝对值大于等于屏幕宽度的一半，将rawX设置为屏幕宽度或高度（吸附到右侧边缘）
                if (screenWidth > screenHeight) {
                    // The right branch sets rawX to the larger of the screen width and height.
                    rawX = screenWidth;
                } else {
                    rawX = screenHeight;
                }

                // 将rawY减去状态栏高度，调整浮窗的Y坐标
                if (sdkVersion < 19) {
                    rawY = rawY - statusBarHeight;
                }
                channelNameView.setX(channelNameView.getWidth() / 2);
            }
            updateViewPosition(); // 更新浮窗的位置
            channelNameView
                    .setBackgroundResource(ResourceLookup.getDrawableId(MCHFloatService.this, "mch_float_ico_h"));
        }
    };

    View.OnClickListener menuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Only the ll_mch_floating_personal item has an action: it opens the deep-link URI in
            // a new task, which a start from a Service context requires, and shows the toast if no
            // app can handle it.
            if (view.getId() == ResourceLookup.getViewId(getApplicationContext(),
                    "ll_mch_floating_personal")) {// 打开QQ群
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showMessage(getApplicationContext(), "本机未安装QQ应用");
                }
            }
        }
    };
}
