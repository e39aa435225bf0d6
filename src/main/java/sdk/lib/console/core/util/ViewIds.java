package sdk.lib.console.core.util;

import android.view.View;

/**
 * Gives views built in code the fixed ids that RelativeLayout rules refer to.
 */
public class ViewIds {

    public static void assignId(View view, int id) {
        view.setId(id);
    }
}
