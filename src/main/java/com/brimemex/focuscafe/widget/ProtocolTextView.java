/*
 * Builds an agreement notice from a prefix, two linked titles, a connector and a suffix, and shows
 * it as this TextView's text. The constructor first loads the localized strings, then reads the
 * styled attributes, and that step builds the text. Calling setType rebuilds it. Tapping either
 * title passes that title and its fixed address to the registered listener.
 */
package com.brimemex.focuscafe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brimemex.focuscafe.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 支持点击的协议显示文本控件
 */
public class ProtocolTextView extends TextView {

    /**
     * Color for both linked titles, defaulting to blue when the attribute is unset. It is only
     * read while the text is built, so a later change shows only after the text is rebuilt.
     */
    public int linkColor;

    public final String userAgreementUrl = "https://safestatic.games.tortatix.com/account/m/agreement-account.html";
    public final String privacyPolicyUrl = "https://safestatic.games.tortatix.com/account/m/agreement-privacy-policy.html";

    /**
     * 0 登录用
     */
    public int type = 0;

    /**
     * These initial values are replaced by string resources in loadStrings before the text is
     * first built.
     */
    public String privacyPolicyText = "完美账号个人信息保护声明";
    public String loginPrefix = "登录即同意";
    public String agreePrefix = "同意";
    public String connector = "和";
    public String suffix = "。您授权使用完美账号登录其他服务时同意我们将您的手机号共享给该服务。";
    public String userAgreementText = "完美账号用户协议";

    private void loadStrings(){
        loginPrefix = getContext().getString(R.string.as_protocol_t10);
        agreePrefix = getContext().getString(R.string.as_protocol_t11);
        connector = getContext().getString(R.string.as_protocol_t2);
        suffix = getContext().getString(R.string.as_protocol_t3);
        userAgreementText = getContext().getString(R.string.as_protocol_p1);
        privacyPolicyText = getContext().getString(R.string.as_protocol_p2);
    }

    public interface ProtocolClickListener {
        void onProtocolClick(String url, String agreementText);
    }

    /**
     * When this is null, taps on the titles do nothing.
     */
    public ProtocolClickListener clickListener;

    public void setProtocolClickListener(ProtocolClickListener listener) {
        clickListener = listener;
    }

    /**
     * Zero selects the login prefix and any other value selects the agreement prefix. The text is
     * rebuilt immediately.
     */
    public void setType(int type) {
        this.type = type;
        updateText();
    }

    public ProtocolTextView(Context context) {
        this(context, null);
    }

    public ProtocolTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtocolTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Strings must be loaded first, because readAttributes ends by building the text from
        // them.
        loadStrings();
        readAttributes(context, attrs, defStyleAttr);
    }

    private void updateText() {
        String prefix = type == 0 ? loginPrefix : agreePrefix;

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(prefix);
        // Start offset of the first title. For example, a 5-char prefix and an 8-char title give
        // spans over 5..13, with the end exclusive, so text appended afterwards is not linked.
        int index = ssb.length();

        ssb.append(userAgreementText);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickListener != null) {
                    clickListener.onProtocolClick(userAgreementUrl, userAgreementText);
                }
            }
        }, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same range with linkColor and turns off the underline for it.
        ssb.setSpan(new ForegroundColorSpan(linkColor) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(connector);
        // The second title's spans start after the connector, so the connector stays plain text.
        index = ssb.length();

        ssb.append(privacyPolicyText);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickListener != null) {
                    clickListener.onProtocolClick(privacyPolicyUrl, privacyPolicyText);
                }
            }
        }, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(linkColor) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(suffix);

        // A zero highlight color is fully transparent, so no background appears behind a title
        // while it is pressed.
        setHighlightColor(0);
        setText(ssb);
        // LinkMovementMethod routes touches to the ClickableSpans. Without it, their onClick is
        // not invoked.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProtocolTextView, defStyleAttr, 0);
        // If the attribute is unset, type falls back to 0 and the color to blue. updateText then
        // builds the text with these values.
        type = ta.getInt(1, 0);
        linkColor = ta.getColor(0, Color.BLUE);
        updateText();
    }
}
