/*
 * Shows a consent sentence with two tappable titles, the user agreement and the privacy statement,
 * each drawn in its own colour and reported to a listener together with its URL. The constructors
 * load the localised strings, read protocol_type and protocol_color from XML, and then build the
 * spanned text; setType rebuilds it. Both title spans call the same ProtocolClickListener and read
 * the field only when tapped, so the listener can be set or replaced at any time.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellevia.accountsdk.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ASProtocolTextView extends TextView {

    // init strings
    public String privacyStatementText = "示例账号个人信息保护声明";
    /**
     * These values are defaults only until loadStrings replaces them in the constructor; changing
     * them later has no visible effect until buildText runs again through setType.
     */
    public String loginAgreeText = "登录即同意";
    public String agreeText = "同意";
    public String andText = "和";
    public String tailText = "。您授权使用示例账号登录其他服务时同意我们将您的手机号共享给该服务。";
    public String userProtocolText = "示例账号用户协议";

    public final String accountAgreementUrl = "https://accounts.example/account/m/agreement-account.html";
    public final String privacyPolicyUrl = "https://accounts.example/account/m/agreement-privacy-policy.html";

    // attrs
    public int type = 0;
    /**
     * Colour of both titles; it falls back to Color.BLUE when the attribute is absent.
     */
    public int protocolColor;

    /**
     * Read at tap time, so while it is null a tap does nothing.
     */
    public ProtocolClickListener clickListener;

    public interface ProtocolClickListener {
        void onProtocolClick(String url, String title);
    }

    private void loadStrings() {
        loginAgreeText = getContext().getString(R.string.as_protocol_t10);
        agreeText = getContext().getString(R.string.as_protocol_t11);
        andText = getContext().getString(R.string.as_protocol_t2);
        tailText = getContext().getString(R.string.as_protocol_t3);
        userProtocolText = getContext().getString(R.string.as_protocol_p1);
        privacyStatementText = getContext().getString(R.string.as_protocol_p2);
    }

    public ASProtocolTextView(Context context) {
        this(context, null);
    }

    public ASProtocolTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ASProtocolTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before parseAttributes, which ends by calling buildText and would otherwise
        // build the text from the field defaults.
        loadStrings();
        parseAttributes(context, attrs, defStyleAttr);
    }

    private void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.ASProtocolTextView, defStyleAttr, 0);
        type = ta.getInt(R.styleable.ASProtocolTextView_protocol_type, 0);
        protocolColor = ta.getColor(R.styleable.ASProtocolTextView_protocol_color, Color.BLUE);
        // Recycling returns the TypedArray to its pool, so it must not be read after this point.
        ta.recycle();
        buildText();
    }

    public void setProtocolClickListener(ProtocolClickListener listener) {
        clickListener = listener;
    }

    public void setType(int type) {
        this.type = type;
        buildText();
    }

    /**
     * Assembles prefix, agreement title, join word, privacy title and tail. It records each
     * title's start offset before appending it, so each span covers exactly its title. Type 2
     * picks the "login means agreeing" prefix and any other type picks the plain "agree" prefix.
     * Example: a 2-character prefix followed by an 8-character title gives a span over [2, 10).
     */
    private void buildText() {
        String preText = type == 2 ? loginAgreeText : agreeText;
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        textBuilder.append(preText);

        int nameLen0 = textBuilder.length();
        textBuilder.append(userProtocolText);
        ClickableSpan accountSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickListener != null) {
                    clickListener.onProtocolClick(accountAgreementUrl, userProtocolText);
                }
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps the join word appended next from being pulled into the span.
        textBuilder.setSpan(accountSpan, nameLen0, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers the same range as the click span; the override turns off underlining so the title
        // shows only in protocolColor.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(protocolColor) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        textBuilder.setSpan(colorSpan, nameLen0, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textBuilder.append(andText);

        int nameLen1 = textBuilder.length();
        textBuilder.append(privacyStatementText);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickListener != null) {
                    clickListener.onProtocolClick(privacyPolicyUrl, privacyStatementText);
                }
            }
        };
        textBuilder.setSpan(privacySpan, nameLen1, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(protocolColor) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        textBuilder.setSpan(colorSpan2, nameLen1, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textBuilder.append(tailText);

        // A transparent highlight avoids the coloured flash a tapped link would otherwise show.
        setHighlightColor(Color.TRANSPARENT);
        this.setText(textBuilder);
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        this.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
