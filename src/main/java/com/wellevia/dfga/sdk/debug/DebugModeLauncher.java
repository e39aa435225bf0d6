/*
 * Opens the debug-mode dialog over an activity and supplies its listener. Cancel only closes the
 * dialog. Confirm reports a start-debug event carrying an id read from the Uri, turns on debug
 * logging and then closes the dialog. Exceptions thrown while building or showing the dialog are
 * caught here, but the listener callbacks run later, outside this try block.
 */
package com.wellevia.dfga.sdk.debug;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;

import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.utils.AppEventKey;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.HashMap;
import java.util.Map;

public class DebugModeLauncher {

	public static void showDebugDialog(final String project, final Activity activity,
	                                   final Uri uri) {
		try {
			DebugModeDialog dialog = new DebugModeDialog(activity);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setListener(new DebugModeDialog.DebugModeListener() {
				@Override
				public void onCancel(Dialog dialogFragment) {
					dialogFragment.cancel();
				}

				@Override
				public void onConfirm(Dialog dialogFragment) {
					// getQueryParameter returns null when the parameter is absent, so the event
					// may carry a null id.
					String debugId = uri.getQueryParameter("debugflage");
					Map<String, Object> eventMap = new HashMap<>(3);
					eventMap.put(AppEventKey.debugId, debugId);
					EventRouter.getInstance().trackEventWithPriority(project, AppEventKey.startDebug,
							eventMap, 1);
					Logger2.enableDebug(true);
					dialogFragment.cancel();
				}
			});
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
