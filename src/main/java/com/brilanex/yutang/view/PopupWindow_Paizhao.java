/*
 * Bottom popup with two choices, paizhao and xiangce, that both report to one listener supplied by
 * the caller, plus a cancel entry that closes it. The constructor dims the owning activity's
 * window to half opacity and dismiss restores it. The activity therefore stays dimmed from
 * construction until dismiss, whether or not the popup was shown. Releasing a touch above the
 * pop_layout panel also dismisses it.
 */
package com.brilanex.yutang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.yutang.R;

public class PopupWindow_Paizhao extends PopupWindow {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.paizhao)
    TextView paizhao;
    @BindView(R.id.xiangce)
    TextView xiangce;
    private final Activity activity;
    private View contentView;

    public PopupWindow_Paizhao(Activity activity, View.OnClickListener onClickListener) {
        super(activity);
        this.activity = activity;
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        // A window alpha of 0.5 dims the whole activity; dismiss sets it back to 1.
        attr.alpha = 0.5f;
        activity.getWindow().setAttributes(attr);
        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = mLayoutInflater.inflate(R.layout.view_touxiang_popu, null);
        // Fills the fields from the inflated view; this must happen before the listeners below use
        // them.
        ButterKnife.bind(this, contentView);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both choices share one listener, which receives the clicked view.
        xiangce.setOnClickListener(onClickListener);
        paizhao.setOnClickListener(onClickListener);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // A fully transparent background, so only the content view is drawn.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the touch y, in contentView coordinates, with the top of pop_layout. A
                // release above it, outside the panel, dismisses the popup.
                int top = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                // Returning true consumes the touches that reach contentView itself.
                return true;
            }
        });
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then full opacity is restored on the activity window.
        super.dismiss();
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        attr.alpha = 1f;
        activity.getWindow().setAttributes(attr);
    }
}
