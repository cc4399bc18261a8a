/*
 * Checks, on each service start, whether the logged-in account's credentials are still current on
 * the server, and logs the user out if they are not. onStart launches a PollingThread. When a
 * stored UserInfo exists, that thread posts its update_token and account to the verify endpoint
 * with handler as the callback. handler then reads the JSON status on the thread that created the
 * service. The db handle set in onCreate is shared with handler, which deletes the stored user
 * rows on a status of -1.
 */
package com.brilanex.yutang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.brilanex.Tools.ActivityStack;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.activity.four.LoginAccountActivity;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.x;

public class PollingService extends Service {

    /**
     * Set in onCreate, which the platform calls before onStart, so it is ready before any reply
     * reaches handler.
     */
    private DbManager db;

    @Override
    public void onCreate() {
        if (db == null){
            db = DbHelper.getDb();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // 创建一个线程的实例，并启动该线程
        PollingThread pt = new PollingThread();
        // Each start launches a fresh thread, so repeated startService calls each send their own
        // request.
        pt.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("Service:onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class PollingThread extends Thread {
        @Override
        public void run() {
            System.out.println("Polling...");

            //判断是否登录
            UserInfo info = AppUtils2.getUserInfo();
            // Without a stored user there is nothing to verify and no request is sent.
            if(info != null){
                //判断当前帐号密码是否已变更
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("update_token", AppUtils2.getUserInfo().update_token);
                param.put("account", AppUtils2.getUserInfo().account);
                HttpCom.POST(handler, "https://app.example/app.php/user/verify_update_token", param, false);
            }
        }
    }

    final Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled, with obj holding the reply text; messages with other codes
            // are ignored.
            if(msg.what == 1){

                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    int status = json.getInt("status");
                    if(status == 1){
                        System.out.println("密码没变");
                    }else if(status == -1){
                        System.out.println("密码改变了");
                        //密码改变了,退出到登录页面
                        db.delete(UserInfo.class);
                        ActivityStack.finishActivity("HGameWebActivity");
                        Intent intent = new Intent(x.app(), LoginAccountActivity.class);
                        // The application context has no task of its own, so starting an activity
                        // from it needs the new-task flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        x.app().startActivity(intent);
                    }
                } catch (Exception e) {
                    // A malformed reply or a missing status key lands here and is only printed,
                    // leaving the session untouched.
                    e.printStackTrace();
                }
            }
        };
    };

}
