// Stands in for RollingTextView (RollingText, a JitPack-only library that no registry here
// serves): the "mine" tab's counts call only setText, so it shows the text as a TextView does,
// without the rolling animation.
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RollingTextView extends AppCompatTextView {
    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
