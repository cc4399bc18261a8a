/*
 * Application class that runs one-time process setup in onCreate and exposes its instance as a
 * static Context. The order in onCreate matters: the static instance is set first, the crash
 * reporter is configured next, then the push and analytics SDKs start with debug logging off, a
 * hot-fix patch query runs, and TBS class-loader settings are passed in last. The initialized flag
 * is declared here but nothing in this class changes it.
 */
package com.brilanex.yutang.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.ha.a.a_2;
import com.alibaba.ha.a.b_2;
import com.alibaba.ha.a.c_2;
import com.alibaba.sdk.android.man.d;
import com.blankj.utilcode.util.Utils;
import com.brilanex.Tools.AppInitializer;
import com.taobao.sophix.SophixManager;

import java.util.HashMap;

import org.xutils.x;

public class BaseApplication extends Application {
	public static BaseApplication instance;
	public static boolean initialized = false;
	@Override
	public void onCreate() {
		super.onCreate();

		// Set before any other setup so getContext() returns non-null for code that runs later in
		// this method.
		instance = this;

		x.Ext.init(this);
		//初始化
		initCrashReporter();

		AppInitializer.getInstance().init(this);
		JPushInterface.setDebugMode(false);
		JPushInterface.init(getApplicationContext());
		JAnalyticsInterface.setDebugMode(false);
		JAnalyticsInterface.init(getApplicationContext());

		Utils.init(this);
		SophixManager.getInstance().queryAndLoadNewPatch();
		d.c().a().a(this,getApplicationContext());

		//开启 TBS 的 speedy classloader 与 dexloader service
		HashMap<String, Object> map = new HashMap<>();
		map.put("use_speedy_classloader", true);
		map.put("use_dexloader_service", true);
		com.tencent.smtt.sdk.QbSdk.initTbsSettings(map);
	}
	/**
	 * Returns null until onCreate has run.
	 */
	public static Context getContext(){
		return instance;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	private void initCrashReporter(){
		b_2 config = new b_2();
		config.c = "YOUR_ALIYUN_APP_KEY";  /* 设置阿里云app的appKey */
		try {
			// If the package lookup fails, the version field stays unset and crash-reporter setup
			// still continues.
			config.e= getPackageManager().getPackageInfo(getPackageName(), 0).versionName;   /* 设置版本号 */
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		config.d = "YOUR_ALIYUN_APP_SECRET";  /* 设置阿里云app的appSecret */
		config.g = "mqc_test";    /* 设置自定义变量（可选）*/
		config.h = null;    /* 设置apk的文件路径，如果不设置，传null */
		config.a=this;      /* 设置application对象 */
		config.b=getApplicationContext();  /* 设置application的context */
		config.f=false;
		a_2.a().a(c_2.crashreporter);
		a_2.a().a(config);
	}

}
