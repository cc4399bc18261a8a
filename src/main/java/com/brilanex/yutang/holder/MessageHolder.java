/*
 * Shows one message row. createView inflates the layout and binds four text views through
 * MessageHolder_ViewBinding. onBind casts the item to MessageInfo, writes the title, content and
 * time, and shows or hides the icon view from the isRead value. The item and the activity are kept
 * in fields after each bind.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.MessageInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;

import org.xutils.x;

public class MessageHolder extends BaseViewHolder2 {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.interval)
    TextView time;

    @BindView(R.id.icon)
    TextView icon;

    private MessageInfo message;

    private Activity activity;

    @Override
    protected void onBind(Object item, int index, Activity activity) {
        fillMessage((MessageInfo) item, index, activity);
    }

    protected void fillMessage(MessageInfo item, int index, Activity activity) {
        this.activity = activity;
        this.message = item;
        title.setText(item.title);
        content.setText(item.content);
        // time is shown exactly as stored, with no formatting.
        time.setText(item.time);
        // isRead 2 shows the icon and 3 hides it. Both branches set visibility, so a view that is
        // bound again reflects the current item.
        if (item.isRead < 3) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createView() {
        final View view = LinearLayout.inflate(x.app(), R.layout.holder_message, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

}
