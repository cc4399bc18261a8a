/*
 * Tells the user that setting a reminder failed because no phone is bound, and offers a bind
 * action. It reuses the appointment-success layout and overwrites the title, message and button
 * text in code. The close view dismisses the dialog, and the action view calls
 * BindListener.onBind, which must be set before that tap.
 */
package com.brilanex.yutang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilanex.yutang.R;

public class BindPhoneDialog extends Dialog {
    private TextView closeView;
    private TextView bindView;
    private TextView messageView;
    private BindListener bindListener;
    private TextView titleView;
    private Context context;

    public BindPhoneDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout as AppointmentTipDialog, so the ids looked up below must exist
        // in it; tv_submit serves as the bind button.
        setContentView(R.layout.dialog_appointment_success);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        messageView=(TextView)findViewById(R.id.tv_appointment_message);
        closeView =(TextView)findViewById(R.id.tv_close);
        bindView=(TextView)findViewById(R.id.tv_submit);
        titleView=(TextView)findViewById(R.id.tv_appointment_title);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        bindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here; the listener chooses whether to close it.
                bindListener.onBind();
            }
        });

        // These texts replace whatever the shared layout shows by default, turning the success
        // layout into a failure notice.
        titleView.setText("提醒设置失败");
        messageView.setText("绑定了手机之后我们才能够通过短信提醒您!");
        bindView.setText("绑定手机");
    }

    public void setBindListener(BindListener bindListener){
        this.bindListener=bindListener;
    }

    public interface BindListener {
        void onBind();
    }
}
