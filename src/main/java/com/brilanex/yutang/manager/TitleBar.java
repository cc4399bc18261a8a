/*
 * Holds one shared Activity and updates that activity's title text and back button. Views are
 * looked up by resource name on each call, so setActivity must come before setTitle or
 * showBackButton.
 */
package com.brilanex.yutang.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TitleBar {
    private Activity activity;
    private static TitleBar instance;
    private View backButton;

    private TextView titleView;

    public static TitleBar getInstance() {
        if (instance == null) {
            instance = new TitleBar();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        titleView = activity.findViewById(getResourceId(activity, "title"));
        titleView.setText(title);
    }

    public void showBackButton() {
        // 获取返回按钮的 id
        backButton = activity.findViewById(getResourceId(activity, "back"));

        // 显示返回按钮
        backButton.setVisibility(View.VISIBLE);

        // 设置返回按钮的点击事件
        final Activity owner = activity;
        // The listener closes the activity that was stored when showBackButton ran, even if
        // setActivity later points somewhere else.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击后关闭当前的 activity
                owner.finish();
            }
        });
    }


    public int getResourceId(Context context, String id) {
        if (context != null) {
            // getIdentifier searches the context's own package; a null context, or a name with no
            // such id, gives 0.
            return context.getResources().getIdentifier(id, "id", context.getPackageName());
        }
        return 0;
    }
}
