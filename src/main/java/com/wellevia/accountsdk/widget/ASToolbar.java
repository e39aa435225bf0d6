/*
 * Top bar with a back icon, a title and a right-hand menu that shows either text or a drawable.
 * The constructor inflates the layout into this view, finds the three child views and then applies
 * the XML attributes. The later setters only touch those views, so they rely on the layout
 * containing all three ids.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevia.accountsdk.R;

public class ASToolbar extends RelativeLayout {

    public ImageView backButton;
    public TextView titleView;
    public TextView rightMenuView;

    public ASToolbar(Context context) {
        this(context, null);
    }

    public ASToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ASToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot true makes the inflated views children of this layout, which is why the
        // findViewById calls on this view work next.
        LayoutInflater.from(context).inflate(R.layout.as_toolbar, this, true);

        titleView = findViewById(R.id.as_toolbar_tv_title);
        backButton = findViewById(R.id.as_toolbar_btn_back);
        rightMenuView = findViewById(R.id.as_toolbar_right_menu);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ASToolbar, defStyleAttr, 0);
        titleView.setText(array.getString(R.styleable.ASToolbar_as_toolbar_title));
        rightMenuView.setText(array.getString(R.styleable.ASToolbar_as_toolbar_right_text));
        // A missing back_res resolves to 0, and setImageResource(0) leaves the button without an
        // image.
        backButton.setImageResource(array.getResourceId(R.styleable.ASToolbar_as_toolbar_back_res, 0));

        String rightText = array.getString(R.styleable.ASToolbar_as_toolbar_right_text);
        Drawable rightDrawable = array.getDrawable(R.styleable.ASToolbar_as_toolbar_right_drawable);
        // Text takes priority over the drawable; the drawable is shown only when no right-hand
        // text is given.
        if (!TextUtils.isEmpty(rightText)) {
            rightMenuView.setText(rightText);
        } else if (rightDrawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            rightDrawable.setBounds(0, 0,
                    rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            rightMenuView.setCompoundDrawables(null, null, rightDrawable, null);
        }
        array.recycle();
    }

    /**
     * The listener goes straight to the child view, so passing null removes the previous one.
     */
    public void setBtnBackClickListener(OnClickListener backClickListener) {
        backButton.setOnClickListener(backClickListener);
    }

    public void setBtnBackResource(int res) {
        backButton.setImageResource(res);
    }

    public void setMenuClickListener(OnClickListener menuClickListener) {
        rightMenuView.setOnClickListener(menuClickListener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTvRightMenu(String rightText) {
        rightMenuView.setCompoundDrawablesRelative(null, null, null, null);
        rightMenuView.setText(rightText);
    }
}
