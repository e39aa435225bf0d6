/*
 * Builds one styled string from a head, a list of named callbacks and a tail, in which each
 * callback's key becomes a clickable, colored, non-underlined segment followed by its plain value.
 */
package com.brimemex.focuscafe.utils.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.callback.NamedCallback;

import java.util.List;

/**
 * create text with clickable, colored segments
 */
public class ASSpannableFactory {
    /**
     * Example: head "Read ", entries (key "Terms", value " and ") and (key "Policy", value "."),
     * and tail "" give "Read Terms and Policy.", with only "Terms" and "Policy" clickable. A
     * TextView delivers these clicks only when it uses a movement method such as
     * LinkMovementMethod.
     */
    public static SpannableStringBuilder buildSpannable(String head, String tail, List<NamedCallback> namedCallbackList, int linkColor){
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(head);

        for(NamedCallback namedCallback : namedCallbackList){
            // Recorded before the key is appended, so both spans cover exactly the key's
            // characters and not its value.
            int startIndex = spannableString.length();
            spannableString.append(namedCallback.key);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A null callback still shows the key in color, but clicking it does nothing.
                    if(namedCallback.callback != null){
                        namedCallback.callback.onResult(namedCallback.key);
                    }
                }
            }, startIndex, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(linkColor) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, startIndex, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(namedCallback.value);
        }
        spannableString.append(tail);
        return spannableString;
    }
}
