package com.weldatra.paysdk.bean.launch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldatra.paysdk.bean.wx.WXPayParams;
import com.weldatra.paysdk.common.ToastUtil;

/**
 * 启动WX支付
 */
public class WXPayLauncher {

	public static Activity hostActivity;
	public static boolean pendingReinstall=false;
	public static boolean pendingInstall=false;
	private static int securityErrorCount=0;
	
	/**
	 * 打开微信支付功能包内的支付界面
	 */
	public void launchWxPay(Context context) throws Exception 
	{
		try
		{
			if(TextUtils.isEmpty(WXPayParams.packageName))
			{
				return;
			}
			if(TextUtils.isEmpty(WXPayParams.localName))
			{
				return;
			}
			if(TextUtils.isEmpty(WXPayParams.wxAppId))
			{
				return;
			}
			if(TextUtils.isEmpty(WXPayParams.tokenId))
			{
				return;
			}

			System.out.println(new WXPayParams().toString());
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("app.webchat.payment.agree", "app.webchat.payment.agree.WXPayActivity"));
			
			Bundle bundle = new Bundle();
			bundle.putString("pckName", WXPayParams.packageName);
			bundle.putString("localName", WXPayParams.localName);
			bundle.putString("localResultName", WXPayParams.localResultName);
			bundle.putString("wxappid", WXPayParams.wxAppId);
			bundle.putString("tokenid", WXPayParams.tokenId);
			bundle.putString("ext", WXPayParams.ext);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
		catch(SecurityException e)
		{
			//没有微信的权限安装包
			ToastUtil.showMessage(context, "支付失败:支付权限没有对改应用开放");
			securityErrorCount++;
		}		
		catch(Exception e)
		{
			throw new Exception();
		}	
		finally
		{
			if(securityErrorCount==1){
				throw new Exception();
			}
		}
		
	}
}
