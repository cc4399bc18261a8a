// Stand-in for Xiaomi MIMC's online-status callback (the in-process chat relay calls it on login/logout).
package com.xiaomi.mimc;

public interface MIMCOnlineStatusListener {
    void statusChange(boolean online, String clientTypeDesc, String userId, String ipDesc);
}
