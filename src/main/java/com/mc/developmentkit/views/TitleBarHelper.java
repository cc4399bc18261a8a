/*
 * Wires a title bar in an activity's layout, finding its views by resource name at runtime. One
 * shared instance keeps the last activity given to init; setTitle looks up views in that activity,
 * so init must run first and again for each new activity.
 */
package com.mc.developmentkit.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBarHelper {

    public Activity activity;
    private RelativeLayout backButton;
    private TextView titleTextView;
    private static TitleBarHelper instance = null;

    public static TitleBarHelper getInstance() {
        if (instance == null) {
            instance = new TitleBarHelper();
        }
        return instance;
    }

    public void init(final Activity activity) {
        this.activity = activity;
        //初始化返回按钮
        backButton = (RelativeLayout) this.activity.findViewById(getResourceId(activity, "back"));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the activity captured by this init call, even if a later init has
                // replaced the field.
                activity.finish();
            }
        });
    }

    public void setTitle(String title) {
        titleTextView = (TextView) this.activity.findViewById(getResourceId(this.activity, "name"));
        titleTextView.setText(title);
    }

    public int getResourceId(Context context, String name) {
        if (context != null) {
            // getIdentifier returns 0 when no id of that name exists, as does a null context.
            return context.getResources().getIdentifier(name, "id", context.getPackageName());
        }
        return 0;
    }
}
