/*
 * A DialogFragment that shows a background image with a close image after it. Both are created in
 * code inside the layout's ll_group container. onCreate applies a no-title style, onCreateView
 * clears the container and adds the two views, and onStart adjusts the window so nothing behind it
 * is darkened. Tapping the close image dismisses the fragment.
 */
package com.brilanex.yutang.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.brilanex.yutang.R;

public class CoupleReceiveDialog extends DialogFragment {
    private ImageView bgImage;
    private ImageView closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_couple_receive, container, false);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_group);
        // Any children the layout file declares in ll_group are removed, so only the two views
        // added below are shown.
        layout.removeAllViews();

        // 背景图
        bgImage = new ImageView(getContext());
        LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        bgImage.setLayoutParams(bgParams);
        bgImage.setImageResource(R.drawable.newbie_voucherdialog);
        layout.addView(bgImage);

        // 关闭按钮
        closeButton = new ImageView(getContext());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        closeButton.setLayoutParams(closeParams);
        closeButton.setImageResource(R.drawable.newbie_voucherbtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoupleReceiveDialog.this.dismiss();
            }
        });
        // The close image is added after the background, so it follows it in the container's
        // orientation rather than overlapping it.
        layout.addView(closeButton);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // 设置窗口参数
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0F;  // 背景透明
        // The dim flag stays on, but with the dim amount set to 0.0 the content behind the dialog
        // is not visibly darkened.
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, so it belongs in onCreate and
        // not in later callbacks.
        setStyle(STYLE_NO_TITLE, R.style.MyLoadingDialog);
    }
}
