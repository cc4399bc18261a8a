/*
 * Shows the latest buyer and seller notices, up to five lines of each. initViews wires the back
 * view, looks up ten text views and requests the notices with an empty parameter map.
 * noticeHandler parses the reply and writes up to five entries per side into these fixed slots,
 * leaving the unused slots blank.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.bean.TransNoticeBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealNotifyActivity extends BaseFragmentActivity {
    private LinearLayout backLayout;
    /**
     * Slots are filled in order, starting from the first list element.
     */
    private TextView buyer1Text,buyer2Text,buyer3Text,buyer4Text,buyer5Text;
    private TextView seller1Text,seller2Text,seller3Text,seller4Text,seller5Text;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_deal_notify);
        backLayout=findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        buyer1Text=findViewById(R.id.buy1);
        buyer2Text=findViewById(R.id.buy2);
        buyer3Text=findViewById(R.id.buy3);
        buyer4Text=findViewById(R.id.buy4);
        buyer5Text=findViewById(R.id.buy5);
        seller1Text=findViewById(R.id.sell1);
        seller2Text=findViewById(R.id.sell2);
        seller3Text=findViewById(R.id.sell3);
        seller4Text=findViewById(R.id.sell4);
        seller5Text=findViewById(R.id.sell5);

        Map<String,String> map=new HashMap<>();
        // The handler is the only code that sets these text views, so they keep the layout text
        // until the reply arrives.
        HttpUtil.getToHandler("http://app.example/app.php/transaction/getNotice",map,noticeHandler);
    }

    Handler noticeHandler=new HandlerHolder.ActivityHandler(this){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson=new Gson();
            // The reply is read from msg.obj for every message this handler receives.
            TransNoticeBean noticeBean=gson.fromJson(msg.obj.toString(), TransNoticeBean.class);
            List<String> buyerList=noticeBean.getData().getBuyer();
            List<String> sellerList=noticeBean.getData().getSeller();

            // Each slot shows the element at its index or blank text; for example, with three
            // sellers, slots 4 and 5 are cleared, and any entries past the fifth are not shown.
            seller1Text.setText(sellerList.size()>0?sellerList.get(0):"");
            seller2Text.setText(sellerList.size()>1?sellerList.get(1):"");
            seller3Text.setText(sellerList.size()>2?sellerList.get(2):"");
            seller4Text.setText(sellerList.size()>3?sellerList.get(3):"");
            seller5Text.setText(sellerList.size()>4?sellerList.get(4):"");

            // Buyer slots follow the same rule as seller slots.
            buyer1Text.setText(buyerList.size()>0?buyerList.get(0):"");
            buyer2Text.setText(buyerList.size()>1?buyerList.get(1):"");
            buyer3Text.setText(buyerList.size()>2?buyerList.get(2):"");
            buyer4Text.setText(buyerList.size()>3?buyerList.get(3):"");
            buyer5Text.setText(buyerList.size()>4?buyerList.get(4):"");
        }
    };
}
