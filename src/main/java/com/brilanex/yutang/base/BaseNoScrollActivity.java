/*
 * Base screen that wraps subclass content in a shared title bar with back and optional more
 * buttons, without a scroll container, and applies status-bar styling. onCreate must run before
 * setContentLayout, setTitleText or setMoreVisible, because they use the views it looks up. Each
 * instance is registered with FinishActivityManager when created and removed when destroyed. The
 * screen is locked to portrait.
 */
package com.brilanex.yutang.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.StatusBarUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.manager.FinishActivityManager;

public class BaseNoScrollActivity extends Activity {

    private LinearLayout baseLayout;
	private RelativeLayout   backButton;
	private RelativeLayout   moreButton;
    private TextView titleView;
    private RelativeLayout titleBar;
    public Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FinishActivityManager.getInstance().pushActivity(this);
		// The base layout has to be set before the findViewById calls below, which would otherwise
		// return null.
		this.setContentView(R.layout.activity_base_no_scroll);
        activity =this;
        baseLayout = findViewById(R.id.base_layout);
		backButton = findViewById(R.id.back);
		moreButton = findViewById(R.id.more);
        titleView = findViewById(R.id.base_title);
        titleBar = findViewById(R.id.bar);
        // Back finishes this screen; onDestroy then unregisters it from the manager.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.applyStatusBar(this);
        StatusBarUtil.applyLightStatusBar(this);
        StatusBarUtil.addStatusBarPadding(this, baseLayout);
	}



	/**
	 * Appends the inflated content to base_main_layout at full size; nothing here makes it scroll,
	 * and repeated calls stack further children.
	 */
	public void setContentLayout(int layout){
		LinearLayout baseLayout =  findViewById(R.id.base_main_layout);
		// A null parent means the XML root's layout params are ignored in favour of the
		// MATCH_PARENT params added below.
		View contentView       =  getLayoutInflater().inflate(layout,null);
        hideKeyboard();
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
		baseLayout.addView(contentView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) );
	}

    public void hideKeyboard(){
        // No decor view yet means no window token, so the keyboard hide is skipped.
        View view =  activity.getWindow().peekDecorView();
        if(view!=null){
            InputMethodManager inputmanger= (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    public void setTitleText(String title){
        titleView.setText(title);
    }

	/**
	 * GONE frees the button's space in the title bar instead of leaving a blank gap.
	 */
	public void setMoreVisible(boolean flag){
		if(flag){
			moreButton.setVisibility(View.VISIBLE);
		}else {
			moreButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FinishActivityManager.getInstance().finishActivity(this);
	}


}
