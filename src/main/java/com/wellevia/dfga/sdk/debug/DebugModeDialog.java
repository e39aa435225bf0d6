/*
 * Shows a fixed-size dialog with no title bar, a title text and two clickable text buttons, and
 * forwards the button clicks to a DebugModeListener. onCreate inflates the layout and then calls
 * setupViews, which wires the buttons and gives each one a pressed-state background. After that,
 * onCreate sizes the window and gives it a rounded white background. A click never closes the
 * dialog by itself; closing is left to the listener, which receives the dialog instance.
 */
package com.wellevia.dfga.sdk.debug;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellevia.dfga.sdk.R;
import com.wellevia.dfga.sdk.utils.DensityUtils;

public class DebugModeDialog extends Dialog implements View.OnClickListener {

	public interface DebugModeListener {
		void onCancel(Dialog dialog);

		void onConfirm(Dialog dialog);
	}

	/**
	 * Set through setListener. While it is null, onClick ignores every click.
	 */
	public DebugModeListener listener;

	public DebugModeDialog(Context context) {
		super(context);
	}

	private void setupViews() {
		TextView titleView = (TextView) findViewById(R.id.debug_mode_dialog_title);
		titleView.setText("是否开启调试模式");

		TextView openBtn = (TextView) findViewById(R.id.debug_mode_open);
		openBtn.setText("");
		openBtn.setOnClickListener(this);

		TextView cancelBtn = (TextView) findViewById(R.id.debug_mode_cancel);
		cancelBtn.setText("");
		cancelBtn.setOnClickListener(this);

		// setBackground exists only from API 16, so older versions use setBackgroundDrawable. Each
		// button gets its own newly built drawable rather than sharing one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			openBtn.setBackground(createButtonBackground());
			cancelBtn.setBackground(createButtonBackground());
		} else {
			openBtn.setBackgroundDrawable(createButtonBackground());
			cancelBtn.setBackgroundDrawable(createButtonBackground());
		}
	}

	private StateListDrawable createButtonBackground() {
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setColor(Color.parseColor(""));

		GradientDrawable gd2 = new GradientDrawable();
		gd2.setShape(GradientDrawable.RECTANGLE);
		gd2.setColor(Color.WHITE);

		StateListDrawable sld = new StateListDrawable();
		sld.addState(new int[] { android.R.attr.state_pressed }, gd);
		// The empty state set matches any state. StateListDrawable uses the first entry that
		// matches, so this entry has to come after the pressed one or the pressed color would
		// never show.
		sld.addState(new int[] {}, gd2);

		return sld;
	}

	public void setListener(DebugModeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}

		int viewId = v.getId();
		if (viewId == R.id.debug_mode_open) {

			listener.onConfirm(this);
		} else if (viewId == R.id.debug_mode_cancel) {

			listener.onCancel(this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.debug_mode_dialog_content);
		// Runs after setContentView because its findViewById lookups need the inflated layout.
		setupViews();

		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			// The 270 x 240 dp size is converted to pixels for the screen density.
			params.width = DensityUtils.dpToPx(getContext(), 270.0F);
			params.height = DensityUtils.dpToPx(getContext(), 240.0F);
			window.setAttributes(params);

			// set dialog background
			GradientDrawable gd = new GradientDrawable();
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setColor(Color.WHITE);
			gd.setCornerRadius(DensityUtils.dpToPx(getContext(), 7.0F));
			window.setBackgroundDrawable(gd);
		}
	}
}
