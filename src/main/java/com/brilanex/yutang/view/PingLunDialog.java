/*
 * Dialog with an edit box and OK and cancel buttons. OK runs the caller's listener, while cancel
 * dismisses the dialog through the generated binding. edtCon is public so the caller can read the
 * entered text.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;

public class PingLunDialog extends Dialog {
    private boolean enabled = true;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    private View contentView;
    @BindView(R.id.edt_con)
    public EditText edtCon;
    private View.OnClickListener okListener;

    @BindView(R.id.title)
    TextView title;

    public PingLunDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated once here and attached in onCreate.
        this.contentView = LinearLayout.inflate(context, R.layout.dialog_pinglun, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(this.contentView);
        ButterKnife.bind(this);
        // The listener is read only here, so setOkListener must be called before the first show.
        this.ok.setOnClickListener(this.okListener);
    }

    public PingLunDialog setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    /**
     * The binding class ties this to the cancel view, so any click on it closes the dialog.
     */
    @OnClick
    public void onClick() {
        dismiss();
    }
}
