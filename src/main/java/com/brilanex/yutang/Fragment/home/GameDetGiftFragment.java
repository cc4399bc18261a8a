/*
 * Loads the gift packs for one game once, when the view is created, using the game id from the
 * arguments under "key". giftHandler shows the list when parsing gives a list, shows a "no gift
 * packs" message when it gives null, and shows a network error when what is 2. There is no paging
 * or refresh; the adapter gets the shared gifts list on success.
 */
package com.brilanex.yutang.Fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DanGiftListAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetGiftFragment extends Fragment {

    @BindView(R.id.gift_list)
    ListView giftList;

    private DanGiftListAdapter giftAdapter;
    private String gameId;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_gift, null);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null and contain "key" before the request below is built.
        gameId = getArguments().getString("key");
        giftAdapter = new DanGiftListAdapter(getActivity());
        giftList.setAdapter(giftAdapter);
        Map<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        HttpCom.POST(giftHandler, "http://appserver.example/app.php/Gift/get_gift_lists", map, false);
        return view;
    }

    /**
     * Filled only by giftHandler, which appends and never clears it.
     */
    List<GiftInfo> gifts = new ArrayList<>();
    Handler giftHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result means no gifts for the game, so the list is hidden and
                    // the message is shown.
                    List<GiftInfo> list = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (list != null) {
                        giftList.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gifts.addAll(list);
                        giftAdapter.setGifts(gifts);
                    } else {
                        giftList.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("该游戏暂无游戏礼包");
                    }
                    break;
                case 2:
                    giftList.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }

        ;
    };
}
