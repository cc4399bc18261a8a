/*
 * A tip shown after a successful appointment. The constructor's type picks one of two fixed
 * messages, and the phrase "微信提醒" inside it is colored red with a span. The close view dismisses
 * the dialog, while the submit view calls an ActionListener. That listener must be set before
 * submit is tapped.
 */
package com.brilanex.yutang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brilanex.yutang.R;

public class AppointmentTipDialog extends Dialog {
    private TextView messageView;
    private TextView closeView;
    private ActionListener actionListener;
    private Context context;
    /**
     * A value of 1 selects the first message; any other value selects the second.
     */
    private int type;
    private TextView submitView;
    private String tipText;

    public AppointmentTipDialog(Context context,int type) {
        super(context, R.style.custom_dialog);
        this.context=context;
        this.type=type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment_success);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        messageView=(TextView)findViewById(R.id.tv_appointment_message);
        closeView =(TextView)findViewById(R.id.tv_close);
        submitView=(TextView)findViewById(R.id.tv_submit);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit does not dismiss the dialog; the listener decides what happens next.
                actionListener.onAction();
            }
        });

        if(type==1){
            tipText="游戏上线后，将第一时间提醒您下载，请留意短信通知。为避免短信接收异常（误拦截），建议您开启微信提醒，不错过任何预约的游戏";
        }else{
            tipText="将在开服前短信提醒您，为避免短信接收异常（误拦截），建议您开启微信提醒，不错过任何预约的游戏";
        }

        // Both messages contain the phrase, so indexOf is non-negative here. The phrase is 4
        // characters long, so a match at index n is colored from n up to, but not including, n+4.
        int startIndex=tipText.indexOf("微信提醒");
        SpannableStringBuilder style=new SpannableStringBuilder(tipText);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the phrase would also turn red,
        // but text inserted before it would not.
        style.setSpan(new ForegroundColorSpan(Color.RED),startIndex,startIndex+"微信提醒".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        messageView.setText(style);
    }

    public void setActionListener(ActionListener actionListener){
        this.actionListener=actionListener;
    }

    public interface ActionListener {
        void onAction();
    }
}
