/*
 * Forwards its launch intent and any later intents to an anonymous NotifyClickHandler, and
 * finishes itself once the handler reports that an intent has been handled.
 */
package com.wellevia.push.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 自定义通知通知处理
 */
public class WPNotifyClickActivity extends Activity {

	public NotifyClickHandler clickHandler = new NotifyClickHandler() {
		@Override
		public void onIntentReceived(Intent intent) {
			closeActivity();
		}
	};

	public void closeActivity() {
		finish();
		// Zero resource ids remove the exit animation.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		clickHandler.start(this, getIntent());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		clickHandler.handleNewIntent(intent);
	}
}
