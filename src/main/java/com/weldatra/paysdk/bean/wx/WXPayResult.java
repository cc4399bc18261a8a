package com.weldatra.paysdk.bean.wx;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.weldatra.paysdk.common.Logger;

public class WXPayResult extends Activity {
	String tag = "WXPayResult";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("wxPayResult");
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		bundle.getString("result");
		String packageName = bundle.getString("pckName");
		String localName = bundle.getString("localName");
		bundle.getString("ext");
		returnToGame(packageName,localName);

		finish();

	}
	
	private void returnToGame(final String packageStr,final String startClass){
		Intent intentPCK = new Intent();
		//component是组件名称，用来指明你的Intent将要发送给哪一个component的，由包类名和类名组成，
		//如果这个属性被指定了，intent的其它域都是可选的。这个属性的设置使用setComponent()或者setClassName()方法。

		// 防止重复添加包名
		String p_temp = startClass;
		if(startClass.contains(".") == false)
		{
			p_temp = packageStr + "." + startClass;
		}

		try
		{
			intentPCK.setComponent(new ComponentName(packageStr, p_temp));
			this.startActivity(intentPCK);
		}
		catch (Exception e)
		{
			Logger.error(tag, "返回游戏跳转失败：");
			e.printStackTrace();
		}
	}

	
	@Override
	protected void onStop() {
		super.onStop();		
	}
}
