/*
 * Stub Application that starts the Sophix hot-fix runtime early and hands off to BaseApplication,
 * which the SophixEntry annotation names as the real application. Sophix is initialized in
 * attachBaseContext, before any onCreate, so a patch can load before application code runs. Patch
 * load results are only logged. The static context and instance fields are filled in onCreate.
 */
package com.brilanex.yutang.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.weldatra.paysdk.common.Logger;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String tag = "SophixStubApplication";

    private static Context appContext;
    private static SophixStubApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initSophix();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
        instance = this;

    }
  @SophixEntry(BaseApplication.class)
    static class RealApplicationStub {
    }

    /**
     * 初始化 Sophix 热修复
     */

    private void initSophix() {
            // Fallback used when the package lookup fails; the exception is swallowed.
            String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_APP_ID","YOUR_SOPHIX_APP_SECRET", "YOUR_SOPHIX_RSA_PRIVATE_KEY")
         .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0).setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        Logger.log(tag, "Sophix Code:" + code);
                        String msg = "";
                        // 1: 补丁加载成功
                        if (code == 1) {
                            msg = "sophix load patch success!";
                            Logger.log(tag, msg);
                        // 12: 补丁预加载成功，需重启生效
                        } else if (code == 12) {
                            msg = "sophix preload patch success. restart app to make effect.";
                            Logger.log(tag, msg);
                        }
                        }
                }).initialize();

    }


}
