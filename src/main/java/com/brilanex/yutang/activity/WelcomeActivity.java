/*
 * Shows a splash screen and forwards to MainActivity after 3000 ms, passing on the ver, update_msg
 * and force extras it received. onDestroy cancels the timer so the delayed forward cannot fire
 * after the activity is gone. messageHandler offers a second path. It parses a JSON reply, loads a
 * welcome image, and forwards after its own 3000 ms timer, or forwards at once on what 2.
 */
package com.brilanex.yutang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.brilanex.Tools.AlarmCanceller;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.service.PollingService;
import com.weldatra.paysdk.common.Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends Activity {
	private ImageView welcomeImage;
	private Timer timer;
	public int appVersion = 0;
	public int forceUpdate;
	String updateMessage = "00";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 已有任务被带到前台时直接关闭启动页
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}

		setContentView(R.layout.welcome);
		// Missing extras default to 0 for ver and force and to null for update_msg, and they are
		// forwarded unchanged.
		appVersion = getIntent().getIntExtra("ver",0);
		updateMessage = getIntent().getStringExtra("update_msg");
		forceUpdate = getIntent().getIntExtra("force",0);
		Logger.i("WelcomeActivity", "onCreate: var: " + appVersion + " updateMsg: " + updateMessage + " force: " + forceUpdate);
		final Intent intent = new Intent();
		timer = new Timer();
		// The task runs on the Timer's background thread, starts MainActivity and then finishes
		// this activity.
		timer.schedule(new TimerTask() {
			public void run() {
				intent.setClass(WelcomeActivity.this,MainActivity.class);
				intent.putExtra("ver",appVersion);
				intent.putExtra("update_msg",updateMessage);
				intent.putExtra("force",forceUpdate);
				startActivity(intent);
				finish();
			}

		}, 3000);
	}

	@Override
	protected void onPause() {
		// The polling service alarm is cancelled in both onPause and onResume with the same class
		// and action string, so it stays off while the splash comes and goes.
		JPushInterface.onPause(this);
		AlarmCanceller.cancelServiceAlarm(this, PollingService.class, "com.pollingdemo.service.PollingService");
		super.onPause();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		AlarmCanceller.cancelServiceAlarm(this, PollingService.class, "com.pollingdemo.service.PollingService");
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
	Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
			Logger.d("we","进入了Handler");
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					// 解析启动画面url
					JSONObject json = null;
					try {
						Logger.d("we","解析json前");
						json = new JSONObject((String) msg.obj);
						// The image URL must sit at msg.app_welcome; a missing key throws
						// JSONException, which only logs, so neither the image nor the delayed
						// forward happens.
						json = json.getJSONObject("msg");
						AppUtils2.showImage(welcomeImage, json.getString("app_welcome"));
						// Unlike the forward from onCreate, this intent carries no extras.
						Intent intent = new Intent();
						new Timer().schedule(new TimerTask() {
							@Override
							public void run() {
								intent.setClass(WelcomeActivity.this,MainActivity.class);
								startActivity(intent);
								Logger.d("we","跳转");
								finish();
							}
						}, 3000);

					} catch (JSONException e1) {
						Logger.d("we","json错误+"+e1);
						e1.printStackTrace();
					}
					break;
				case 2:
					Logger.d("we","handle错误+++++++"+msg.obj);
					Intent intent = new Intent();
					intent.setClass(WelcomeActivity.this,MainActivity.class);
					startActivity(intent);
					Logger.d("we","错误也跳转");
					finish();
					break;
				default:
					break;
			}
		};
	};
}
