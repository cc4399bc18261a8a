/*
 * Lets the user pick one of their sub-accounts as the first step of a sale, then hands that pick
 * to SelectSellGameActivity. initViews reads the "selectType" extra, shows a loading dialog and
 * calls loadAccounts, which sends one of two requests depending on that type. The matching Handler
 * parses the reply on the main thread, fills accountList, binds it to the list view and dismisses
 * the dialog. accountList is shared: the adapter displays it and the item listener indexes into it
 * by position, so both must see the same list.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.DependInfoBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.XiaohaoNameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择小号(出售用)
 * 根据接口获取小号列表
 */
public class SelectSellAccountActivity extends BaseFragmentActivity{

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
	private XiaohaoNameAdapter adapter;
	private List<String> accountList = new ArrayList<>();
	private String selectType="";
	@Override
	public void initViews() {
		setContentView(R.layout.activity_selectaccount);
		ButterKnife.bind(this);
		title.setText("选择小号");
		back.setVisibility(View.VISIBLE);
		AppUtils2.setStatusBarHeight(this,tou1);
		// Only "H5游戏" and "安卓游戏" trigger a request in loadAccounts; any other non-empty value
		// sends nothing.
		selectType=getIntent().getStringExtra("selectType");
		Logger.debug("SelectSellAccountActivi","initView1: "+selectType);
		// The dialog is shown before the request so that each handler branch can dismiss it when
		// the reply arrives.
		showLoading();
		loadAccounts();
	}

	private void showLoading() {
		LoadingDialog.showLoadingWithMessage(this, "加载中");
	}

	private void loadAccounts() {
		try {
			// 请求账号信息
			UserInfo myAccounts = AppUtils2.getUserInfo();
			// Without a stored user there is no account name to send, so no request is made.
			if (myAccounts != null) {
				String account = myAccounts.account;
				// 封装数据
				if (!selectType.isEmpty()) {
					switch (selectType) {
						case "H5游戏":
							Map<String, String> rgMap5 = new HashMap<>();
							rgMap5.put("act", "find");
							rgMap5.put("username", account);
							rgMap5.put("format", "json");
							rgMap5.put("type", "pay");
							// The reply comes back through xiaohaoHandler, which parses it with
							// HttpUtils.DNSXiaohaoList.
							HttpCom.POSTHeader(xiaohaoHandler,
									"http://member.gameportal.example/api/user/createuser.php", rgMap5, false);
							break;
						case "安卓游戏":
							// A LinkedHashMap keeps insertion order, so the map iterates account,
							// time, token and then sign.
							Map<String, String> s = new LinkedHashMap<>();
							s.put("account", account);
							s.put("time", AppUtils2.currentTimestamp());
							s.put("token", AppUtils2.getUserInfo().token);
							// getSign is called before "sign" is put, so the signature is computed
							// over the three earlier entries only.
							s.put("sign", AppUtils2.getSign(this, s));
							Logger.debug("SelectSellAccountActivi","s: "+s.keySet());
							// This branch's reply is handled as JSON by dependInfoHandler.
							HttpUtil.getToHandler("https://app.gameportal.example/app.php/user/get_depend_info", s, dependInfoHandler);
							break;
					}
				}
			}
		}catch (Exception e){
			// Any exception while building or sending the request is only logged.
			Logger.error("SelectSellAccountActivi","initList"+e.toString());
		}
	}

	/**
	 * Opens the game choice for the tapped account and finishes this screen, so Back from the next
	 * screen skips it.
	 */
	private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent=new Intent(SelectSellAccountActivity.this,SelectSellGameActivity.class);
			intent.putExtra("xiaohaoname",accountList.get(position));
			intent.putExtra("selectType",selectType);
			startActivity(intent);
			finish();
		}
	};
	@OnClick(value = {R.id.back})
	public void onClick(View v){
		if (v.getId()==R.id.back){
			finish();
		}
	}

	Handler xiaohaoHandler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Logger.debug("SelectSellAccountActivi","handleMessage: "+msg.obj.toString());
			// Clearing first keeps a repeated reply from stacking new entries on top of old ones.
			accountList.clear();
			switch (msg.what){
				case 1://小号名称 DNS解析的
					accountList= HttpUtils.DNSXiaohaoList(msg.obj.toString());
					if (accountList!=null) {
						// The first parsed entry is dropped: for a parsed list of 4 names, entries
						// 1 to 3 are shown, and tapping row 0 sends the second parsed name.
						accountList=accountList.subList(1,accountList.size());
						adapter = new XiaohaoNameAdapter(SelectSellAccountActivity.this, accountList);
						listView.setAdapter(adapter);
						listView.setOnItemClickListener(itemClickListener);
					}else{
						ToastUtil.showToast("没有小号");
					}

					// Reached for both a list result and a null result, so the dialog closes
					// either way.
					LoadingDialog.dismissLoading(SelectSellAccountActivity.this);
					break;
				// Any other message code only closes the dialog.
				default:
					LoadingDialog.dismissLoading(SelectSellAccountActivity.this);
					break;
			}

		}
	};
	Handler dependInfoHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Logger.debug("SelectSellAccountActivi", "handleMessage: " + msg.obj);
			accountList.clear();
			switch (msg.what){
				case 1://小号名称
					// msg.obj is read as JSON text and mapped onto DependInfoBean by Gson.
					final DependInfoBean dependInfoBean = new Gson().fromJson(msg.obj.toString(), DependInfoBean.class);
					Logger.debug("SelectSellAccountActivi","handleMessage:dependInfoBean: "+dependInfoBean.getStatus());
					// Status "0" means there is no list to show. The dialog is dismissed here
					// because the break leaves the switch before the shared dismiss below.
					if (dependInfoBean.getStatus().equals("0")){
						ToastUtil.showToast("没有小号");
						LoadingDialog.dismissLoading(SelectSellAccountActivity.this);
						break;
					}else {
						// Each data entry contributes its account field, in reply order.
						for (DependInfoBean.DataBean dataBean:dependInfoBean.getData()){
							accountList.add(dataBean.getAccount());
						}
						adapter = new XiaohaoNameAdapter(SelectSellAccountActivity.this,accountList);
						listView.setAdapter(adapter);
						listView.setOnItemClickListener(itemClickListener);
					}
					LoadingDialog.dismissLoading(SelectSellAccountActivity.this);
					break;
				// Code 2 only closes the dialog.
				case 2:
					LoadingDialog.dismissLoading(SelectSellAccountActivity.this);
					break;
			}
		}
	};
}
