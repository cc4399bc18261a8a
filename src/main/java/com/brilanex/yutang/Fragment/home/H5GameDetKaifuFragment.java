/*
 * Shows one game's server list in a ListView, or an error panel in its place. onCreateView binds
 * the views, reads the "tag" argument and posts it as the only request parameter. kaifuHandler
 * receives the response on the main looper and either fills the ServerAdapter from the parsed
 * StartFuBean list or shows an error text. The adapter and the bound views must exist before the
 * response arrives, so loadKaifu is the last step of onCreateView.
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

public class H5GameDetKaifuFragment extends Fragment {
	@BindView(R.id.error_text)  TextView errorText;
	@BindView(R.id.error_layout)  RelativeLayout errorLayout;
	@BindView(R.id.game_listview)  ListView gameListview;

	private String gameTag;
	private String gameKey;
	private ServerAdapter adapter;

	public H5GameDetKaifuFragment() { }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gamedet_kaifu, null);

		// Fills the three @BindView fields through the generated binding class; this has to run
		// before any of them is used.
		ButterKnife.bind(this, view);

		// getArguments() must be non-null and is expected to carry "key" and "tag"; only the tag
		// is sent in the request.
		gameKey = getArguments().getString("key");
		gameTag = getArguments().getString("tag");

		// The adapter is attached before the request starts so the handler has something to hand
		// the servers to.
		adapter = new ServerAdapter(getActivity());
		gameListview.setAdapter(adapter);

		loadKaifu();

		return view;
	}

	//开服表
	ArrayList<StartFuBean> kaifuList = new ArrayList<>();
	/**
	 * Built with no Looper argument, so it delivers on the thread that constructs the fragment.
	 * what == 1 carries the response body in obj, and what == 2 shows the network-error message.
	 */
	Handler kaifuHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 1:
					// This local shadows the field; a null parse result selects the "no data"
					// branch.
					ArrayList<StartFuBean> kaifuList = HttpUtils.DNSH5Kaifu(msg.obj.toString());
					if(kaifuList != null ){
						gameListview.setVisibility(View.VISIBLE);
						errorLayout.setVisibility(View.GONE);
						// Appends to the field list rather than replacing it, so every successful
						// response adds to what is already shown.
						H5GameDetKaifuFragment.this.kaifuList.addAll(kaifuList);
						adapter.setServers(H5GameDetKaifuFragment.this.kaifuList);
					}else{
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
	//查询h5开服情况
	private void loadKaifu() {
		Map<String, String> param = new HashMap<>();
		param.put("gnamejc",gameTag);
		// The tag argument travels as gnamejc; the reply comes back to kaifuHandler.
		HttpCom.POST(kaifuHandler, "http://h5.host.example/games/querykaifu.php", param,false);
	}
}
