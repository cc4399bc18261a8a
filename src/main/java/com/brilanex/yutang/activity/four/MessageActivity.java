/*
 * Shows a notification list with pull-to-refresh on a SpringView. initViews binds the views, sets
 * the title and status-bar spacer, and gives MessageAdapter the static messages list, which starts
 * empty. reportUnreadCount can be called without an instance: it refills that same static field
 * with ten sample MessageInfo entries and passes a running count of entries whose isRead is below
 * 1 to a ValueListener.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.MessageInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.MessageAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.ValueListener;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 *消息界面
 */
public class MessageActivity extends BaseFragmentActivity{
    /**
     * Static, so every instance and reportUnreadCount share it; initViews and createMessages each
     * replace it with a new list rather than adding to the old one.
     */
    private static List<MessageInfo> messages;

    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.springview)
    SpringView springview;

    private MessageAdapter adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_message);
        // bind must come after setContentView, because it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        title.setText("通知");
        back.setVisibility(View.VISIBLE);
        AppUtils2.setStatusBarHeight(this, tou1);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new MessageActivity.SpringRefreshListener());
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));

        messages = new ArrayList<>();
        adapter = new MessageAdapter(this);
        adapter.setMessages(messages);
        listView.setAdapter(adapter);
    }

    /**
     * Builds ten sample entries whose titles and bodies end in the loop index 0 to 9, stores them
     * in the static field and also returns them.
     */
    private static List<MessageInfo> createMessages(){
        messages = new ArrayList<>();
        for(int i=0;i<10;i++){
            MessageInfo message = new MessageInfo("劳动节活动"+i,
                    "植树节马上就要到啦，一起来快乐种树，共迎春归吧！代金券，平台币福利在想你招收哟！" +
                            "植树节马上就要到啦，一起来快乐种树，共迎春归吧！代金券，平台币福利在想你招收哟！"+i,
                    "2019/03/11 20:05:20",i);
            messages.add(message);
        }
        return messages;
    }


    /**
     * Only back is routed here, and it closes the screen.
     */
    @OnClick({ R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    class SpringRefreshListener implements SpringView.OnFreshListener{

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadmore() {

        }
    }

    public static void reportUnreadCount(ValueListener valueListener){
        int count = 0;
        createMessages();
        for(MessageInfo info : messages){
            if(info.isRead < 1){
                count++;
            }
            valueListener.onValueChanged(count);
        }
    }
}
