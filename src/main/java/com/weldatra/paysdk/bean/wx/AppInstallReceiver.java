package com.weldatra.paysdk.bean.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldatra.paysdk.bean.launch.WXPayLauncher;

public class AppInstallReceiver extends BroadcastReceiver {

    /**
     * 广播接收器   监听手机上app安装情况
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        context.getPackageManager();

        //安装一个app后，就会有一个action为 "android.intent.action.PACKAGE_ADDED"的广播包发出来
        //intent 里面还含有新安装app的包名
        if(intent.getAction().equals("android.intent.action.PACKAGE_ADDED")){
            String packageName = intent.getData().getSchemeSpecificPart();
            if (WXPayLauncher.pendingInstall)
            {
                WXPayLauncher.pendingInstall = false;
                //微信支付SDK安装完成后继续支付
                if ("app.webchat.payment.agree".equals(packageName))
                {
                    try
                    {
                        new WXPayLauncher().launchWxPay(WXPayLauncher.hostActivity);
                    }
                    catch (Exception localException2)
                    {
                        System.out.println("异常");
                    }
                    ApkInstaller.deleteApk();
                }
            }
        }

        //卸载一个app后，就会有一个action为 "android.intent.action.PACKAGE_REMOVED"的广播包发出来
        //intent 里面还含有新卸载app的包名
        if(intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")){
            String packageName = intent.getData().getSchemeSpecificPart();
            if ("app.webchat.payment.agree".equals(packageName) && WXPayLauncher.pendingReinstall)
            {
                WXPayLauncher.pendingReinstall = false;
                //重新安装微信支付SDK
                if (ApkInstaller.copyAssetToFile(context, "pay20161025"))
                {
                    ApkInstaller.installApk(context);
                }
            }
        }

        //替换一个app后，就会有一个action为 "android.intent.action.PACKAGE_REPLACED"的广播包发出来
        //intent 里面还含有被替换app的包名
        if(intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")){
            intent.getData().getSchemeSpecificPart();
        }
    }
}
