/*
 * Base activity that gives subclasses a fixed title bar and a content area. onCreate locks
 * portrait, hides the action bar, sets a transparent light status bar, loads activity_not_roll and
 * finds the bar views. Subclasses then call setBaseContentView to add their layout, and use the
 * setters to change the title, right-side action and bar visibility. These calls need the views
 * found in onCreate, so they must come after super.onCreate. Touch dispatch closes the keyboard
 * when a tap lands outside the focused EditText, unless isInputLayout is set.
 */
package com.brilanex.yutang.Fragment.chat;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.Logger;

public class BaseNotRollActivity extends AppCompatActivity {

    /**
     * Holds this activity from onCreate on; hideKeyBoard reads it, so it is null before then.
     */
    public Activity context;
    private static final String TAG = "BaseNotRollActivity";
    private RelativeLayout bar;
    private RelativeLayout back;

    private RelativeLayout more;
    private TextView moreText;
    private TextView baseTitle;
    /**
     * When true, dispatchTouchEvent skips the keyboard check for every event.
     */
    private Boolean isInputLayout = false;
    /**
     * Last focused EditText seen by isShouldHideInput. Its focus is cleared after the keyboard
     * closes, and the field is never reset.
     */
    EditText editText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // If any step throws, the rest is skipped and later fields stay null; the error is only
        // logged.
        try {
            getSupportActionBar().hide();
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
            context = this;
            StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
            StatusBarUtils.StatusBarLightMode(this);
            setContentView(R.layout.activity_not_roll);

            back = findViewById(R.id.back);
            more = findViewById(R.id.more);
            moreText = findViewById(R.id.more_text);
            baseTitle = findViewById(R.id.base_title);
            bar = findViewById(R.id.bar);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs off the main thread because Instrumentation.sendKeyDownUpSync may not
                    // be called from the app's main thread. The injected back key then reaches the
                    // activity like a hardware press.
                    new Thread() {
                        public void run() {
                            try {
                                Instrumentation inst = new Instrumentation();
                                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                            } catch (Exception e) {
                            }
                        }
                    }.start();

                }
            });

            Logger.debug(TAG, "onCreate: " + this.getLocalClassName());

        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    public void setisInputLayout(Boolean isInputLayout) {
        this.isInputLayout = isInputLayout;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN with isInputLayout false runs the keyboard check; every other event
        // goes to the return below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !isInputLayout) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    closeKeyboard(v);
                    if(editText!=null){
                        editText.clearFocus();
                    }

                }
            }
            // The down event is still dispatched normally, so the tap reaches its target after the
            // keyboard closes.
            return super.dispatchTouchEvent(ev);
        }

        // Matches the default Activity dispatch (window first, then onTouchEvent) but skips
        // onUserInteraction.
        return getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
    }

    //检测是否EditText失去焦
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can lead to hiding, and the check also stores it in editText.
        // Example: an EditText at window position (40,300), 600×120, spans x 40–640 and y 300–420.
        // A tap at (100,350) returns false and keeps the keyboard; a tap at (100,500) returns
        // true. The comparisons are strict, so a tap exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {//如果是输入型EditText
            editText = ((EditText) v);
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();//获取编辑框的位置坐标
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {//点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs a view attached to a window for its token. HIDE_NOT_ALWAYS leaves open a keyboard that
     * was shown with SHOW_FORCED.
     */
    public static void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏bar
     */
    public void hideBar() {
        bar.setVisibility(View.GONE);
    }

    /**
     * 显示bar
     */
    public void showBar() {
        bar.setVisibility(View.VISIBLE);
    }


    /**
     * 设置内容layout
     */
    public void setBaseContentView(int baseContentView) {
        // Each call adds another full-size child to R.id.layout without removing earlier ones.
        // Making the view focusable in touch mode lets it take focus away from an EditText.
        RelativeLayout contentView = findViewById(R.id.layout);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(baseContentView, null);

        hideKeyBoard();
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentView.addView(view, layoutParams);
    }

    public void hideKeyBoard() {
        //获取当前Activity的View
        View view = context.getWindow().peekDecorView();
        // peekDecorView returns null before the decor exists, and then nothing happens.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 设置标题
     */

    public void setBaseTitle(String title) {
        baseTitle.setText(title);
    }


    /**
     * 设置右方图标
     */
    public void setBaseBarRightIcon(Drawable drawable) {
        // Set as the background, so the drawable is stretched to the icon view's size.
        ImageView moreIcon = findViewById(R.id.more_icon);
        moreIcon.setBackground(drawable);
    }


    /**
     * 设置标题栏颜色
     */
    public void setBaseBarColor(int resId) {
        bar.setBackgroundResource(resId);

    }

    /**
     * 设置标题栏显示
     */
    public void setBarVisiable(int vis) {
        // Only the three View visibility constants are applied; any other value leaves the bar
        // unchanged.
        if (vis == View.VISIBLE) {
            bar.setVisibility(View.VISIBLE);
        } else if (vis == View.GONE) {
            bar.setVisibility(View.GONE);
        } else if (vis == View.INVISIBLE) {
            bar.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 设置右侧布局显示不显示
     */
    public void setBaseMoreActionVisiable(boolean ifVis) {
        if (ifVis) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
    }

    /**
     * 可以根据返回点击事件
     */
    public View getBaseBarMoreActionBack() {
        // Returns the whole right-side container so a caller can attach its own click listener.
        return more;
    }

    /**
     * 设置编辑
     */
    public TextView setBarMoreText(String text) {
        // Switches the right action from icon to text, and returns the TextView so callers can
        // style it or listen for clicks.
        more.setVisibility(View.VISIBLE);
        ImageView moreIcon = findViewById(R.id.more_icon);
        moreIcon.setVisibility(View.GONE);
        moreText.setVisibility(View.VISIBLE);
        moreText.setText(text);
        return moreText;
    }

    @Override
    protected void onDestroy() {
        // These lifecycle hooks log the concrete subclass's name, not this base class.
        super.onDestroy();
        Logger.debug(TAG, "onDestroy: " + this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(TAG, "onPause: " + this.getClass().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume: " + this.getClass().getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(TAG, "onStop: " + this.getClass().getName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debug(TAG, "onRestart: " + this.getClass().getName());
    }
}
