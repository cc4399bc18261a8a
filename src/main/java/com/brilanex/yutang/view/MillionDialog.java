/*
 * Confirm-style dialog whose title, body text, text sizes, OK label and two button listeners are
 * stored by chained setters and applied only in onCreate. The layout is inflated in the
 * constructor and attached with setContentView. ButterKnife then binds the title, context, ok and
 * cancel TextViews from it. The setters must therefore run before the dialog is first shown for
 * their values to appear.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.yutang.R;

public class MillionDialog extends Dialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.context)
    TextView context;
    private View contentView;
    private String contentText;
    private int contentSize;

    @BindView(R.id.ok)
    TextView ok;
    private String okText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;

    @BindView(R.id.title)
    TextView title;
    private String titleText;
    private int titleSize;
    /**
     * When false, onCreate hides the body text view instead of filling it.
     */
    private boolean showContent = true;

    public MillionDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated with no parent; onCreate makes it the dialog content.
        contentView = LinearLayout.inflate(context, R.layout.dialog_million, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older versions skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(contentView);
        // Binding has to follow setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        title.setText(titleText);
        // setTextSize takes scaled pixels; a size that was never set stays 0 and is passed as is.
        title.setTextSize(titleSize);
        if (showContent) {
            context.setText(contentText);
            context.setTextSize(contentSize);
        } else {
            context.setVisibility(View.GONE);
        }
        // A null or empty okText leaves the label that comes from the layout.
        if (!TextUtils.isEmpty(okText)) {
            ok.setText(okText);
        }
        // The listeners are attached only here, so calling the setters after onCreate has run
        // changes just the fields.
        ok.setOnClickListener(okListener);
        cancel.setOnClickListener(cancelListener);
    }

    /**
     * Each setter returns this so the calls can be chained before show().
     */
    public MillionDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public MillionDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public MillionDialog setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }


    public MillionDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public MillionDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public MillionDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public MillionDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }

}
