/*
 * Keeps one process-wide session: a random UUID id created on first request and replaced once more
 * than an hour passes since its timestamp was last set. getSession2 hands out the id, touchSession
 * pushes the expiry back, and checkSessionRestore records once whether an id already existed. A
 * separate timer start feeds elapsed-second readings.
 */
package com.wellevia.dfga.sdk.manager;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.UUID;

public class SessionManager {
    public static volatile SessionManager instance = null;

    public boolean sessionRestored = true;
    public boolean pendingSessionCheck = true;
    public long sessionTimestamp;

    public String sessionId;
    public boolean newSession;
    public long timerStart;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }

        return instance;
    }

    private boolean isSessionExpired() {
        // Expired means strictly more than 3,600,000 ms since sessionTimestamp; exactly one hour
        // is still live.
        return System.currentTimeMillis() - sessionTimestamp > 3600L * 1000;
    }

    private void renewSession() {
        sessionId = UUID.randomUUID().toString();
        sessionTimestamp = System.currentTimeMillis();
    }

    public void setPendingSessionCheck(boolean pendingSessionCheck) {
        this.pendingSessionCheck = pendingSessionCheck;
    }

    public synchronized String getSession2() {
        Logger2.logError("getSession() IN session:" + sessionId);

        if (TextUtils.isEmpty(sessionId)) {
            // Only the empty-id path flags a new session; an expiry renewal below leaves
            // newSession as it was.
            newSession = true;

            renewSession();
        } else if (isSessionExpired()) {
            renewSession();
        }

        Logger2.logError("getSession() OUT session:" + sessionId);

        return sessionId;
    }

    public void setNewSession(boolean newSession) {
        this.newSession = newSession;
    }

    public synchronized void touchSession() {
        sessionTimestamp = System.currentTimeMillis();
    }

    public synchronized void markTimerStart() {
        timerStart = System.currentTimeMillis();
    }

    public synchronized float getElapsedSeconds() {
        float elapsed = 0;

        if (timerStart > 0) {
            // Division is between longs, so the result is whole seconds: 2,500 ms elapsed yields
            // 2.0. Before markTimerStart it stays 0.
            elapsed = (System.currentTimeMillis() - timerStart) / 1000;
        }

        return elapsed;
    }

    public boolean isSessionRestored() {
        return sessionRestored;
    }

    public void checkSessionRestore() {
        // Acts only while pendingSessionCheck is true; restored is true when an id was already
        // present at that moment.
        if (pendingSessionCheck) {
            sessionRestored = !TextUtils.isEmpty(sessionId);

            this.pendingSessionCheck = false;
        }
    }

    public boolean isNewSession() {
        return this.newSession;
    }
}
