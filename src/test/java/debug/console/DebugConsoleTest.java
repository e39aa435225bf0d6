package debug.console;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellevia.tool.console.widget.ConsolePanelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The web SDK's debug console: a log line handed to DebugConsole shows in its floating panel once
 * the panel is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugConsoleTest {

    @After
    public void tearDown() {
        DebugConsole.getInstance().dismiss();
    }

    @Test
    public void loggedEntryShowsInPanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);

        DebugConsole console = DebugConsole.getInstance();
        console.showWithMargin(anchor, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(console.isVisible());

        console.addLogEntry("page loaded", "info", "sdk");
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ConsolePanelView panel = (ConsolePanelView) popup.getContentView();
        panel.nameButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(findText(panel, "info:page loaded"));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
