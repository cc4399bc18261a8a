package com.quatadex.android.session;

import android.content.Context;

import com.quatadex.android.api.config.ClientSettings;
import com.quatadex.android.api.config.SendMode;
import com.quatadex.android.api.response.ApiResponse;
import com.quatadex.android.client.AppConfig;
import com.quatadex.android.client.AuthClient;
import com.quatadex.android.common.SessionInfo;
import com.quatadex.android.log.Logger;
import com.quatadex.android.report.Report;

import java.io.File;

/**
 * Represents a session that is responsible for gathering auxiliary data for issue reports.
 * Whenever a session is running, data is gathered during certain user interactions.
 *
 */
public class Session {

    public static final String TAG = Session.class.getSimpleName();

    SessionStorage storage = null;

    private Context context;

    private SessionInfo info;

    private Session(Context context) {
        this.context = context;
    }

    /**
     * A new session gets a fresh key, default settings, an empty cycle and an empty default cycle
     * name. Its storage directory is named after that key.
     */
    public static Session create(Context context) {
        Session session = new Session(context);
        session.info = new SessionInfo(
                AppConfig.getInstance(context).toString(),
                SessionInfo.generateKey(),
                ClientSettings.defaults(),
                CycleInfo.empty(), "");
        session.storage = SessionStorage.create(context, session.info);

        return session;
    }

    /**
     * Info is read back from the session directory rather than generated.
     */
    public static Session load(Context context, File directory) {
        Session session = new Session(context);
        session.storage = SessionStorage.open(context, directory);
        session.info = session.storage.readInfo();
        return session;
    }

    public void updateInfo(ApiResponse response, String defaultTestCycleName) {
        // Keeps the app config and cycle from the current info and takes the key and settings from
        // the response. The storage directory is then renamed to the new key.
        info = new SessionInfo(getInfo().getAppConfig(), response.sessionKey, response.settings, getInfo().getCycle(), defaultTestCycleName);
        storage.renameSession(info);
    }

    public boolean shouldLog() {
        // Only DONT_LOG stops logging; every other mode, NONE included, still logs.
        return getInfo().getSettings().sendMode != SendMode.DONT_LOG;
    }

    /**
     * Proceeds to logging {@code Report}, provided logging is allowed
     *
     * @param report - issue report produced by user in a format compatible with the backend
     * @return {@code true} if successful logging, {@code false} otherwise
     */
    public synchronized boolean log(Report report) {
        if (!shouldLog()) {
            return false;
        }
        if (report == null) {
            return false;
        }
        if (storage == null) {
            return false;
        }
        storage.submitReport(report);
        return true;
    }

    public SessionStorage getStorage() {
        return storage;
    }

    /**
     * Flushes all archived packets for this session from {@link SessionStorage} location to backend.
     *
     * @return {@code true} if the session storage exists, otherwise {@code false}
     */
    public boolean switchToOnline() {
        String destCycle = getInfo().getKey();
        if (!storage.exists()) {
            Logger.debug(TAG, "Switching to ONLINE mode " + destCycle + "; storage doesn't exist; ignoring");
            return false;
        }
        Logger.debug(TAG, "Switching to ONLINE mode " + destCycle);
        if (getInfo().requiresLogin()) {
            AuthClient.authenticate(context, this);
        }
        // This is checked again instead of using else, so flushing depends on the state after
        // authenticate returns.
        if (!getInfo().requiresLogin() && shouldLog()) {
            storage.flushAllPackets();
        }
        return true;
    }

    public SessionInfo getInfo() {
        return info;
    }
}
