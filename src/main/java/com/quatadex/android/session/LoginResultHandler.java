package com.quatadex.android.session;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quatadex.android.R;
import com.quatadex.android.api.config.SendMode;
import com.quatadex.android.api.config.UpdateInfo;
import com.quatadex.android.api.response.ApiResponse;
import com.quatadex.android.client.AuthClient;
import com.quatadex.android.notification.NotificationHelper;

/**
 * Login service; provides login data to {@link AuthClient} for processing
 * login in background. Supports login callback that is executed on the thread that created this handler.
 *
 * @see AuthClient#login(Context, String, String)
 */
public class LoginResultHandler extends LoginTask {

    OnLoginFinishedListener listener = OnLoginFinishedListener.DEFAULT_LISTENER;
    /**
     * Handler() binds to the Looper of the constructing thread, so this object must be built on a
     * thread with a Looper. Results are processed there.
     */
    private Handler handler = new Handler();

    public LoginResultHandler(Context context, AuthClient authClient) {
        super(context, authClient);
    }

    /**
     * Shows {@code Toast} to user informing the app will be blocked and kills the application
     */
    private void killApp() {
        Toast.makeText(context, R.string.quatadex_toast_application_blocked, Toast.LENGTH_SHORT).show();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Displays notification bar item
     */
    private void showNotification() {
        NotificationHelper.getInstance(context).setUsername(username);

        NotificationHelper.getInstance(context).show();
    }

    @Override
    void onLoginResult(final Context context, final ApiResponse response) {
        // Runs the empty base hook on the login thread.
        super.onLoginResult(context, response);

        // Posting moves toasts and notifications off the login thread onto the handler's thread.
        handler.post(new Runnable() {
            public void run() {
                processResult(context, response);
            }
        });
    }

    /**
     * Processes positive response
     *
     * @param response API Response
     */
    void handleResponse(ApiResponse response) {
        // In this send mode the app is blocked: a toast is shown, then the process is killed.
        if (response.settings.sendMode == SendMode.NONE) {
            killApp();
        }

        showNotification();
        showUpdateIfRecommended(response);
    }

    /**
     * Invoked when login finished with success or with error
     *
     * @param context {@link Context} instance
     * @param response {@link ApiResponse} containing login success information
     */
    void processResult(Context context, ApiResponse response) {

        // Only an OK response applies settings, but the listener hears about every status.
        if (response.status == ApiResponse.ResponseStatus.OK) {
            handleResponse(response);
        }
        notifyListener(context, response);
    }

    void showUpdateIfRecommended(ApiResponse response) {
        UpdateInfo updateInfo = response.settings.getUpdateInfo();
        if (updateInfo.isRecommended()) {
            NotificationHelper.getInstance(context).showUpdate(updateInfo);
            // The literal "version" is passed as the format argument.
            String message = context.getString(R.string.quatadex_toast_recommended_update, "version");
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    void notifyListener(Context context, ApiResponse response) {
        listener.onLoginFinished(context, response.status);
    }

    public void setOnLoginFinishedListener(OnLoginFinishedListener listener) {
        // A null listener is ignored and the current one, at first the default, is kept.
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Callbacks that are invoked when login process finishes.
     */
    public interface OnLoginFinishedListener {

        /**
         * Default implementation
         */
        OnLoginFinishedListener DEFAULT_LISTENER = new DefaultLoginListener();

        /**
         * Callback that is invoked when login process has finished
         *
         * @param context {@link Context} instance
         * @param status  response status
         */
        void onLoginFinished(Context context, ApiResponse.ResponseStatus status);
    }

}
