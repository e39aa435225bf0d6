/*
 * Builds one styled text from headText, then each LinkItem's text followed by its suffix, then
 * tailText. Only the item texts get a click handler and the link color. For example, head "Read ",
 * item ("Terms", " now") and tail "." give "Read Terms now." with spans on "Terms" only.
 */
package com.wellevia.accountsdk.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public class LinkTextBuilder {

    public static SpannableStringBuilder buildLinkText(String headText, String tailText, List<LinkItem> list, int linkColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(headText);
        for (LinkItem item : list) {
            // start is taken before appending, so both spans cover exactly item.text.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text is inserted at their
            // edges.
            int start = builder.length();
            builder.append(item.text);
            builder.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    // A null callback leaves the link inert; otherwise the callback receives the
                    // item's own text.
                    if (item.callback != null) {
                        item.callback.onResult(item.text);
                    }
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(linkColor) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the link color but turns the underline off for this range.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(item.suffix);

        }
        builder.append(tailText);
        return builder;
    }
}
