/*
 * Shows the gift list for one H5 game. onCreateView binds the layout, reads a game id and a tag
 * from the arguments, and posts the tag as the gnamejc parameter. The handler parses the reply
 * into GiftInfo items for DanGiftListAdapter. If the parse is empty or the request failed, it
 * shows the error layout with a message instead.
 */
package com.brilanex.yutang.Fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

public class H5GameDetGiftFragment extends Fragment {
  private String gameId;
  @BindView(R.id.gift_list)
  ListView giftList;
  /**
   * Parsed gifts are appended here, and the whole list is passed to the adapter on each success.
   */
  List<GiftInfo> gifts = new ArrayList<>();
  private DanGiftListAdapter adapter;
  private String gameTag;
  @BindView(R.id.error_text)
  TextView errorText;
  @BindView(R.id.error_layout)
  RelativeLayout errorLayout;
  /**
   * Built with the creating thread's Looper, so replies are handled on that thread where views may
   * be changed.
   */
  Handler handler = new Handler() {
    // what 1: response body in obj, what 2: request failed
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 1:
        List<GiftInfo> list = HttpUtils.DNSH5GameGift(msg.obj.toString());
        // A null result from DNSH5GameGift means no gifts, so the error layout is shown instead of
        // the list.
        if (list != null) {
          giftList.setVisibility(View.VISIBLE);
          errorLayout.setVisibility(View.GONE);
          gifts.addAll(list);
          adapter.setGifts(gifts);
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


  };


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_gamedet_gift, null);
    ButterKnife.bind(this, view);
    gameId = getArguments().getString("key");
    gameTag = getArguments().getString("tag");
    // The adapter and list must be set up before the request is posted, since the handler uses
    // both.
    adapter = new DanGiftListAdapter(getActivity());
    giftList.setAdapter(adapter);

    Map<String, String> params = new HashMap<>();
    params.put("gnamejc", gameTag);
    String url = "http://h5.example/games/querygift.php";
    HttpCom.POST(handler, url, params, false);
    return view;
  }
}
