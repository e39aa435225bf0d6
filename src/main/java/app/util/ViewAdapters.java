package app.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click setters the bindings call from executeBindings.
 */
public class ViewAdapters {
    // A click this soon after the last one passed on is dropped (a double tap acts once).
    private static final long CLICK_DELAY_MS = 600;

    /** The listener hears a click only when the previous one is more than 600 ms ago. */
    public static void setCoffeeClickDelay(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = -1;

            @Override
            public void onClick(View v) {
                final long now = SystemClock.elapsedRealtime();
                if (lastClickTime < 0 || now - lastClickTime > CLICK_DELAY_MS) {
                    lastClickTime = now;
                    listener.onClick(v);
                }
            }
        });
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
