/*
 * Runs a third-party login through ShareSDK and reports the outcome to a StringListener as one
 * JSON string. login clears any stored account and authorization cookies for the named platform,
 * attaches the shared listener and asks for user info. The listener's callbacks pack the
 * platform's exported data into a Message, and its Handler builds the JSON on the thread that
 * created the listener.
 */
package com.mc.developmentkit.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mc.developmentkit.callback.StringListener;

import java.util.HashMap;

public class ShareLogin {
	/**
	 * Created lazily without locking; the listener's Handler binds to the Looper of the thread
	 * that first calls getInstance, so that thread must have one.
	 */
	private static ShareLogin instance;

	public static ShareLogin getInstance(){
		if(instance==null){
			instance=new ShareLogin();
		}
		return instance;
	}

	private ShareLogin(){}

	private String statusCode;
	private String message;
	private String userInfo;
	private StringListener callback;


	/**
	 * 第三方登录，结果通过回调以json返回
	 */
	public void login(Context context ,String platform,StringListener callback){
		this.callback=callback;
		ShareSDK.initSDK(context);
		Platform qq = ShareSDK.getPlatform(platform);
		// Removing the saved account forces a fresh authorization on every login instead of
		// reusing a cached one.
		qq.removeAccount(true);
		ShareSDK.removeCookieOnAuthorize(true);
		qq.setPlatformActionListener(listener);
		qq.SSOSetting(false);  //设置false表示使用SSO授权方式
		qq.showUser(null);//授权并获取用户信息
	}

	/**
	 * 创建回调
	 */
	PlatformActionListener listener=new PlatformActionListener(){
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch(msg.what){
					case 1: {
						// 取消
                        statusCode="3";
                        message="登录取消";
                        userInfo=msg.obj.toString();
					}
					break;
					case 2: {
						// 失败
                        statusCode="2";
                        message="登录失败";
                        userInfo=msg.obj.toString();
					}
					break;
					case 3: {
						// 成功
                        statusCode="1";
                        message="登录成功";
                        userInfo=msg.obj.toString();
					}
					break;
				}
                // info is inserted without quotes, so the exported data must itself be a JSON
                // value; success gives {"code":"1","msg":"登录成功","info":...}.
                callback.onValue("{\"code\":\""+statusCode+"\",\"msg\":\""+message+"\",\"info\":"+userInfo+"}");
			}

		};

		@Override
		public void onCancel(Platform arg0, int arg1) {
			System.out.println("登录取消回调"+":"+arg0.getName());
			// Only action code 8 reaches the handler; for any other code each of these callbacks
			// produces no result for the listener.
			if (arg1 == 8) {
				Message msg = new Message();
				msg.what = 1;
				msg.arg2 = arg1;
				msg.obj = arg0.getDb().exportData();
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
			if (arg1 == 8) {
				Message msg = new Message();
				msg.what = 3;
				msg.arg2 = arg1;
				msg.obj = arg0.getDb().exportData();
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onError(Platform arg0, int arg1, Throwable arg2) {
			System.out.println("登录失败回调"+"------:"+arg2.toString());
			if (arg1 == 8) {
				Message msg = new Message();
				msg.what = 2;
				msg.arg2 = arg1;
				msg.obj = arg0.getDb().exportData();
				handler.sendMessage(msg);

			}
			arg2.printStackTrace();
		}};

}
