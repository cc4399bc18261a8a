/*
 * Lists the games a chosen sub-account can sell, fetched by account and platform, and passes the
 * tapped game on to SellAccountActivity. initViews reads "selectType"; loadGames then shows a
 * loading dialog, reads "xiaohaoname" and posts the request. gameHandler parses the JSON into
 * sellGameData, binds it to SelectGameAdapter and closes the dialog. The item listener reads
 * sellGameData by row position, so rows follow the order of its data list.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.XiaoHaoSellGame;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.SelectGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择游戏（出售用）从选择小号跳转
 * 根据小号获取可以出售的游戏
 */
public class SelectSellGameActivity extends BaseFragmentActivity {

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
	private SelectGameAdapter adapter;
	/**
	 * Set only by gameHandler; the item listener relies on it being filled before any row exists
	 * to tap.
	 */
	private XiaoHaoSellGame sellGameData;
	private String selectType="";
	private String accountName;
	@Override
	public void initViews() {
		setContentView(R.layout.activity_selectgame);
		ButterKnife.bind(this);
		title.setText("选择游戏");
		back.setVisibility(View.VISIBLE);
		selectType=getIntent().getStringExtra("selectType");

		Logger.debug("SelectSellGameActivity","initView2: "+selectType);
		AppUtils2.setStatusBarHeight(this, tou1);
		loadGames();
	}

	private void loadGames() {
		LoadingDialog.showLoadingWithMessage(this, "加载中");
		// The account name is kept in a field because the item listener forwards it as "xiaohao".
		accountName = getIntent().getStringExtra("xiaohaoname");
		Logger.debug("SelectSellGameActivity","initViews: "+accountName);
		Map<String,String> getsellGame=new HashMap<>();
		getsellGame.put("account",accountName);
		// Only "H5游戏" selects plat "h5"; every other type, including "安卓游戏", sends "android".
		if (selectType.equals("H5游戏")){
			getsellGame.put("plat","h5");
		}else {
			getsellGame.put("plat","android");
		}
		HttpCom.POST1(gameHandler, "http://app.gameportal.example/app.php/transaction/getDependGame", getsellGame, false);
	}

	private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tapped row's game name and gname go out as "gamename" and "gameid", together
			// with dialog flag 1, and then this screen finishes.
			Intent intent = new Intent(SelectSellGameActivity.this, SellAccountActivity.class);
			intent.putExtra("xiaohao",accountName);
			intent.putExtra("gamename",sellGameData.getData().get(position).getGame_name());
			intent.putExtra("gameid",sellGameData.getData().get(position).getGname());
			intent.putExtra("selectType",selectType);
			intent.putExtra("dialog",1);
			startActivity(intent);
			finish();
		}
	};
	Handler gameHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
        switch (msg.what){
			case 1:
				Logger.debug("SelectSellGameActivity","handleMessage1: "+msg.obj.toString());
                Gson mGson=new Gson();
				// Gson maps the JSON text to XiaoHaoSellGame; a null result takes the Toast branch
				// below.
				sellGameData=mGson.fromJson(msg.obj.toString(),XiaoHaoSellGame.class);
                if (sellGameData!=null) {
                	// Status "-1" means there are no games. The dialog is dismissed here because
                	// the break skips the shared dismiss further down.
                	if (sellGameData.getStatus().equals("-1")){
						ToastUtil.showToast("没有可选择的游戏");
						LoadingDialog.dismissLoading(SelectSellGameActivity.this);
						break;
					}
					adapter = new SelectGameAdapter(SelectSellGameActivity.this, sellGameData);
					listView.setAdapter(adapter);
					listView.setOnItemClickListener(itemClickListener);
                }else{
                	Toast.makeText(SelectSellGameActivity.this, "没有可选择的游戏", Toast.LENGTH_SHORT).show();
				}
                LoadingDialog.dismissLoading(SelectSellGameActivity.this);
				break;
            // Code 2 only closes the dialog.
            case 2:
				LoadingDialog.dismissLoading(SelectSellGameActivity.this);
					break;
		}

		}
	};

	@OnClick(value = {R.id.back})
	public void onClick(View v){
		if (v.getId()==R.id.back){
			finish();
		}
	}
}
