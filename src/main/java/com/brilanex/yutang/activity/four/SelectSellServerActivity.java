/*
 * Chooses the server for a sale, either from a list fetched for the sub-account and game or from
 * free text. It forwards the choice to SellAccountActivity along with the account, game and type
 * extras it received. initViews reads the extras and, depending on selectType, hides the list,
 * loads it, or shows a toast; serverHandler fills serverList and binds it. Both a list tap and the
 * yes button launch the same screen and finish this one.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.SelectSellServerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表选择区服
 *
 * 根据小号和游戏ID，通过post请求获取游戏下可用的区服
 */
public class SelectSellServerActivity extends BaseFragmentActivity {

	@BindView(R.id.tou1)
    ImageView tou1;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.back)
	RelativeLayout back;
	@BindView(R.id.listview)
	ListView listView;
	@BindView(R.id.springview)
	SpringView springView;
	@BindView(R.id.editText_server)
	EditText editTextServer;
	@BindView(R.id.yes)
	TextView yes;
	private SelectSellServerAdapter adapter;
	/**
	 * Each inner list is one row: index 0 is sent as "server" and index 1 as "serverid".
	 */
	private List<List<String>> serverList=new ArrayList<>();
	String gameId;
	private String selectType;
	String accountName;
	String gameName;
	@Override
	public void initViews() {
		setContentView(R.layout.activity_sellserver);
		ButterKnife.bind(this);
		title.setText("选择区服");
		back.setVisibility(View.VISIBLE);
		AppUtils2.setStatusBarHeight(this,tou1);
		accountName=getIntent().getStringExtra("xiaohao");
		gameName=getIntent().getStringExtra("gamename");
		selectType=getIntent().getStringExtra("selectType");
		gameId=getIntent().getStringExtra("gameid");
		Logger.debug("SelectSellServerActivit","initView: gameid: "+gameId);
		// With no "selectType" extra nothing is loaded, but the yes button still works.
		if (selectType!=null) {
			switch (selectType) {
				// For "H5游戏" the list is hidden and only the typed server is used.
				case "H5游戏":
					listView.setVisibility(View.GONE);
					break;
				case "安卓游戏":
					listView.setVisibility(View.VISIBLE);
					loadServers(); // 加载可用的区服
					break;
				default:
					ToastUtil.showToast("请先选择游戏!");
					break;
			}
		}
		// The typed text goes out as both "server" and "serverid", so entering 12 sends 12 for
		// each.
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(SelectSellServerActivity.this,SellAccountActivity.class);
				intent.putExtra("xiaohao",accountName);
				intent.putExtra("gamename",gameName);
				intent.putExtra("selectType",selectType);
				intent.putExtra("gameid",gameId);
				intent.putExtra("dialog",1);
				intent.putExtra("server",editTextServer.getText().toString());
				intent.putExtra("serverid",editTextServer.getText().toString());
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Reads the account and game id straight from the intent; these are the same extras initViews
	 * stored in fields.
	 */
	private void loadServers() {
		Intent intent=getIntent();
		String xiaohao=intent.getStringExtra("xiaohao");
		String gameid=intent.getStringExtra("gameid");
		Map<String,String> params=new HashMap<>();
		params.put("user_account",xiaohao);
		params.put("game_id",gameid);
		HttpCom.POST(serverHandler,"http://app.gameportal.example/app.php/transaction/getDependServer",params,false);

	}
	private Handler serverHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only code 1 is acted on; any other code leaves the list unbound.
			if (msg.what==1) {
				List<List<String>> serverlist = HttpUtils.DNSServer(msg.obj.toString());
				Logger.debug("SelectSellServerActivit","handleMessage: "+serverlist.toString());


				// Replacing the field keeps the adapter's rows and the click listener's indexes on
				// the same list.
				serverList=serverlist;
				adapter=new SelectSellServerAdapter(SelectSellServerActivity.this,serverList);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(itemClickListener);
			}
		}
	};

	@OnClick(value = {R.id.back})
	public void onClick(View v){
		if (v.getId()==R.id.back){
			finish();
		}
	}
	private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent=new Intent(SelectSellServerActivity.this,SellAccountActivity.class);
			intent.putExtra("xiaohao",accountName);
			intent.putExtra("gamename",gameName);
			intent.putExtra("gameid",gameId);
			intent.putExtra("selectType",selectType);
			// For a row ["S1","101"] the intent carries server S1 and serverid 101.
			intent.putExtra("server",serverList.get(position).get(0));
			intent.putExtra("serverid",serverList.get(position).get(1));
			intent.putExtra("dialog",1);
			startActivity(intent);
			finish();
		}
	};
}
