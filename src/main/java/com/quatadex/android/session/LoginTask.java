package com.quatadex.android.session;

import android.content.Context;

import com.quatadex.android.api.response.ApiResponse;
import com.quatadex.android.client.AuthClient;
import com.quatadex.android.log.Logger;

/**
 * Runs authClient.login on its own minimum-priority thread and passes the response to
 * onLoginResult on that thread.
 */
public class LoginTask implements Runnable {

    private static final String TAG = LoginTask.class.getSimpleName();
    protected Context context;
    protected String username;
    private AuthClient authClient;
    private String password;

    public LoginTask(Context context, AuthClient authClient) {
        this.context = context;
        this.authClient = authClient;
    }

    /**
     * Empty hook that subclasses override. It is called on the login thread, not the caller's.
     */
    void onLoginResult(Context context, ApiResponse response) {
    }

    public void login(String username, String password) {
        Logger.debug(TAG, "Logging in as " + username);
        this.username = username;
        this.password = password;
        // Each call starts a new thread, which reads the username and password fields only when it
        // runs.
        Thread loginThread = new Thread(this);
        loginThread.setName("QuataDexLogin");
        loginThread.setPriority(Thread.MIN_PRIORITY);
        loginThread.start();
    }

    @Override
    public void run() {
        onLoginResult(context, authClient.login(context, username, password));
    }
}
