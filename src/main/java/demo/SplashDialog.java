/*
 * Shows a full-screen splash that back cannot close, with a tip line and a percent line. setTips
 * starts a main-looper loop that shows each tip for three seconds in turn, and dismissSplash stops
 * the loop before closing.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/** The full screen splash shown while the game loads: tips shown in turn and the loading percent. */
public class SplashDialog extends Dialog {
	private static final long TIP_INTERVAL_MS = 3000;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextView mTipsView;
	private final TextView mPercentView;
	private String[] mTips = new String[0];
	private int mTipIndex = 0;

	private final Runnable mNextTip = new Runnable() {
		@Override
		public void run() {
			// Started only by setTips with at least one tip, so the modulo below never divides by
			// zero.
			mTipsView.setText(mTips[mTipIndex]);
			// Example: with two tips the index runs 0, 1, 0, so tip two shows three seconds after
			// tip one.
			mTipIndex = (mTipIndex + 1) % mTips.length;
			mHandler.postDelayed(this, TIP_INTERVAL_MS);
		}
	};

	public SplashDialog(Context context) {
		super(context, android.R.style.Theme_Material_NoActionBar_Fullscreen);
		setContentView(R.layout.splash_dialog);
		setCancelable(false);
		mTipsView = findViewById(R.id.splash_tips);
		mPercentView = findViewById(R.id.splash_percent);
	}

	public void setTips(String[] tips) {
		// Drops a pending step, so a second setTips never runs two loops at once.
		mHandler.removeCallbacks(mNextTip);
		mTips = tips;
		mTipIndex = 0;
		if (tips.length > 0) {
			mNextTip.run();
		}
	}

	public void setFontColor(int color) {
		mTipsView.setTextColor(color);
		mPercentView.setTextColor(color);
	}

	public void setBackgroundColor(int color) {
		findViewById(R.id.splash_root).setBackgroundColor(color);
	}

	public void setPercent(int percent) {
		mPercentView.setText(percent + "%");
	}

	public void showTextInfo(boolean show) {
		// INVISIBLE keeps the space the lines take up in the layout.
		int visibility = show ? View.VISIBLE : View.INVISIBLE;
		mTipsView.setVisibility(visibility);
		mPercentView.setVisibility(visibility);
	}

	public void dismissSplash() {
		mHandler.removeCallbacks(mNextTip);
		if (isShowing()) {
			dismiss();
		}
	}
}
