/*
 * Keeps a connectivity-change receiver registered while the service runs. The first start
 * registers a NetWorkBroadcast for CONNECTIVITY_ACTION, later starts reuse it, and onDestroy
 * unregisters it. onBind returns null, so clients cannot bind.
 */
package com.brilanex.yutang.manager;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import http.NetWorkBroadcast;

/**
 * 实现网络切换自动监控
 */
public class NetworkService extends Service {


    private NetWorkBroadcast receiver;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check means repeated startService calls register the receiver only once.
        if (receiver==null) {
            receiver = new NetWorkBroadcast();
            IntentFilter filter = new IntentFilter((ConnectivityManager.CONNECTIVITY_ACTION));
           registerReceiver(receiver,filter);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver!=null){
            unregisterReceiver(receiver);
        }
    }

}
