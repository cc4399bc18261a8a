/*
 * Lists free-order games built from maps of string fields and lets a logged-in user join one. The
 * join button posts the account and item id through OkHttp.httpPost with the shared handler, and
 * the handler turns the server's return_code into a result dialog. Without a login, the button
 * instead offers a dialog that leads to the login screen. Rows use a view holder whose views are
 * looked up once on inflation and rebound, listener included, on every getView call.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.mc.developmentkit.views.FilletImageView;

import http.OkHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//免单游戏 适配器
public class NosingleGameAdapter extends BaseAdapter {
	
	Context context;
	/**
	 * Each map is read by the keys game_name, path, reach_number, nosingle_money and id. The
	 * constructor takes a raw List, so the element type is not checked.
	 */
	private List<HashMap<String, String>> items;
	private final String baseUrl = "http://app.example";

	public NosingleGameAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final NosingleGameViewHolder viewHolder;
		
		if (convertView==null) {
			
			viewHolder=new NosingleGameViewHolder();
			LayoutInflater inflater=LayoutInflater.from(context);
			
			// Inflated with no parent, so the attachToRoot argument has no effect.
			convertView=inflater.inflate(R.layout.item_nosingle_game,null,true);
			viewHolder.gameName=(TextView) convertView.findViewById(R.id.home_game_name);
			viewHolder.icon=(FilletImageView) convertView.findViewById(R.id.home_game_icon);
			viewHolder.reachText=(TextView) convertView.findViewById(R.id.tv_rs);
			viewHolder.moneyText=(TextView) convertView.findViewById(R.id.tv_money);
			viewHolder.joinButton=(TextView) convertView.findViewById(R.id.tv_join);
			convertView.setTag(viewHolder);
		} else {
			viewHolder=(NosingleGameViewHolder) convertView.getTag();
		}
		
		String htmlTextReach="需要"+items.get(position).get("reach_number")+"人助力";
		// Html.fromHtml renders the font tag, so only the amount shows in red; the reach text has
		// no markup.
		String htmlTextMoney="免单<font color='#FF0000'>¥" + items.get(position).get("nosingle_money") +"元"+ "</font>";
		
		viewHolder.gameName.setText(items.get(position).get("game_name"));

		// The path field is appended to baseUrl to form the icon address.
		Glide.with(context).load(baseUrl+items.get(position).get("path")).into(viewHolder.icon);
		viewHolder.reachText.setText(Html.fromHtml(htmlTextReach));
		viewHolder.moneyText.setText(Html.fromHtml(htmlTextMoney));
		// A new listener is set on each call, so a recycled row acts on its current position, not
		// the one it was first built for.
		viewHolder.joinButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UserInfo userInfo= AppUtils2.getUserInfo();
				// With no user, the cancel listener only dismisses the dialog. The confirm listener
				// opens LoginAccountActivity and then dismisses it.
				if (userInfo==null) {
					new SweetAlertDialog(context,3).setTitleText("Are you sure?")
							.setContentText("请先登录APP账号")
							.setCancelText("先等等").setConfirmText("去登录").showCancelButton(true)
							.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener(){
								@Override
								public void onClick(SweetAlertDialog dialog) {
									dialog.dismiss();
								}
							}).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog dialog) {
							Intent intent=new Intent(context, LoginAccountActivity.class);
							context.startActivity(intent);
							dialog.dismiss();
						}
					})
							.show();


				}else{
					Map<String, String> params=new HashMap<>();
					params.put("account",userInfo.account);
					// The id of the row's item tells the server which free-order game the account
					// joins.
					params.put("nosingle_id",items.get(position).get("id").toString());
					OkHttp.httpPost(handler,baseUrl+"/app.php/Game/my_nosingle_game",params);
				}
			}
		});

		return convertView;
	}

	/**
	 * Created with the no-argument constructor, so it runs on the looper of the thread that builds
	 * the adapter; dialogs are shown from there.
	 */
	Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			// Only what value 1 is handled. The body is parsed as JSON and return_code picks the
			// dialog: 1 gives success, -2 means this account already joined, and any other code
			// gives a generic failure.
			case 1:
				try {
					JSONObject jo=new JSONObject(msg.obj.toString());
					int returnCode = jo.getInt("return_code");

					if (returnCode==1) {
						new SweetAlertDialog(context,2).setTitleText("助力成功").setContentText("前往我的免单,下拉刷新查看").show();
					}else if(returnCode==-2) {
						new SweetAlertDialog(context,1).setTitleText("助力失败").setContentText("您已参加过此游戏的助力,请勿重复参加!").show();
					}else {
						new SweetAlertDialog(context,1).setTitleText("助力失败").setContentText("异常错误，联系客服").show();
					}

				} catch (JSONException e) {
					// A body that is not valid JSON is only logged, so the user sees no dialog.
					e.printStackTrace();
				}
				break;
			}
		}

	};
	
	class NosingleGameViewHolder {
		
		private TextView gameName;
		private TextView reachText;
		private TextView moneyText;
		private TextView joinButton;
		private FilletImageView icon;
	}
}
