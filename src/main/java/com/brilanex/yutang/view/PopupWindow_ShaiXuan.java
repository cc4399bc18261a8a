/*
 * Bottom filter popup with three options, quanbu, shop and ptb, all reporting to one listener
 * supplied by the caller, and a cha icon that closes it. It dims the activity window to half
 * opacity when constructed and restores it in dismiss. Releasing a touch above the popo panel also
 * dismisses it. The option TextViews are public so the caller can reach them.
 */
package com.brilanex.yutang.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;

public class PopupWindow_ShaiXuan extends PopupWindow {
    @BindView(R.id.cha)
    ImageView cha;
    @BindView(R.id.ptb)
    public TextView ptb;
    private final Activity activity;
    private View contentView;
    @BindView(R.id.quanbu)
    public TextView quanbu;
    @BindView(R.id.shop)
    public TextView shop;

    /**
     * The binding class ties this to cha, but the constructor later replaces that listener.
     */
    @OnClick
    public void onClick() {
    }

    public PopupWindow_ShaiXuan(Activity activity, View.OnClickListener onClickListener) {
        super(activity);
        this.activity = activity;
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        attr.alpha = 0.5f;
        activity.getWindow().setAttributes(attr);
        // The literal "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.contentView = mLayoutInflater.inflate(R.layout.popupwindow_shuaxuan, null);
        ButterKnife.bind(this, this.contentView);
        // Set after ButterKnife.bind, so this listener replaces the binding's handler on cha, and
        // a tap closes the popup.
        this.cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindow_ShaiXuan.this.dismiss();
            }
        });
        this.quanbu.setOnClickListener(onClickListener);
        this.shop.setOnClickListener(onClickListener);
        this.ptb.setOnClickListener(onClickListener);
        setContentView(this.contentView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and the height of the content.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // ColorDrawable(0) is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        this.contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = PopupWindow_ShaiXuan.this.contentView.findViewById(R.id.popo).getTop();
                int y = (int) event.getY();
                // Action 1 is ACTION_UP, so only a release above the popo panel's top, in
                // contentView coordinates, dismisses.
                if (event.getAction() == 1 && y < top) {
                    PopupWindow_ShaiXuan.this.dismiss();
                }
                return true;
            }
        });
    }

    @Override
    public void dismiss() {
        // Full opacity is restored only after the popup itself is dismissed.
        super.dismiss();
        WindowManager.LayoutParams attr = this.activity.getWindow().getAttributes();
        attr.alpha = 1.0f;
        this.activity.getWindow().setAttributes(attr);
    }
}
