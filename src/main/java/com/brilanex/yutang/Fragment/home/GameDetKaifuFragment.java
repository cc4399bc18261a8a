/*
 * Shows a list of servers for one game. onCreateView binds the layout, reads the game id from the
 * arguments, attaches a ServerAdapter and posts a request whose result comes back through the
 * handler. The handler parses a successful body into StartFuBean items and shows the list. If the
 * parse is empty or the request failed, it hides the list and shows the error layout with a
 * message.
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

import com.brilanex.bean.StartFuBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.ServerAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameDetKaifuFragment extends Fragment {
  private String gameId;
  private ServerAdapter adapter;
  @BindView(R.id.game_listview)
  ListView gameListview;
  @BindView(R.id.error_text)
  TextView errorText;
  @BindView(R.id.error_layout)
  RelativeLayout errorLayout;
  /**
   * Every parsed response is appended here rather than replacing earlier items, and the whole list
   * is handed to the adapter.
   */
  ArrayList<StartFuBean> servers = new ArrayList<>();
  /**
   * The no-argument Handler uses the Looper of the thread that creates the fragment, so
   * handleMessage runs on that thread and can update views.
   */
  Handler handler = new Handler() {
    // what 1: response body in obj, what 2: request failed
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 1:
        ArrayList<StartFuBean> list = HttpUtils.DNSQUfu(msg.obj.toString());
        // A null parse result is treated as no data, so the error layout is shown instead of an
        // empty list.
        if (list != null) {
          gameListview.setVisibility(View.VISIBLE);
          errorLayout.setVisibility(View.GONE);
          servers.addAll(list);
          adapter.setServers(servers);
        } else {
          gameListview.setVisibility(View.GONE);
          errorLayout.setVisibility(View.VISIBLE);
          errorText.setText("暂无开服信息");
        }
        break;
      case 2:
        gameListview.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText("网络异常");
        break;
      }
    }


  };


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_gamedet_kaifu, null);
    ButterKnife.bind(this, view);
    gameId = getArguments().getString("key");
    // The adapter must exist before loadServers runs, because the handler calls adapter.setServers
    // when the response arrives.
    adapter = new ServerAdapter(getActivity());
    gameListview.setAdapter(adapter);
    loadServers();
    return view;
  }


  private void loadServers() {
    Map<String, String> params = new HashMap<>();
    // The game id read from the "key" argument is the only request parameter.
    params.put("game_id", gameId);
    String url = "http://app.example/app.php/Server/get_server_lists";
    HttpCom.POST(handler, url, params, false);
  }

}
