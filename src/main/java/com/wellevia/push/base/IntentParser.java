package com.wellevia.push.base;

import android.content.Intent;

import com.wellevia.push.broadcast.WPMessage;

/**
 * Turns a vendor's notification-click intent into a message; null when it cannot.
 */
public interface IntentParser {
    WPMessage parseIntent(Intent intent);
}
