package com.brilanex.Tools;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.xutils.x;

/**
 * 推广员（渠道）信息：从清单 meta-data 的 PROMOTE_ID / PROMOTE_ACCOUNT 读取，
 * 没有渠道信息时推广员 id 为 "0"、账号为空串（官方渠道）。
 */
public class PromoteInfo {

    private String promoteId = "0";
    private String promoteAccount = "";

    public PromoteInfo() {
        try {
            ApplicationInfo info = x.app().getPackageManager()
                    .getApplicationInfo(x.app().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                Object id = meta.get("PROMOTE_ID");
                Object account = meta.get("PROMOTE_ACCOUNT");
                if (id != null) promoteId = String.valueOf(id);
                if (account != null) promoteAccount = String.valueOf(account);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String getPromoteId() {
        return promoteId;
    }

    public String getPromoteAccount() {
        return promoteAccount;
    }
}
