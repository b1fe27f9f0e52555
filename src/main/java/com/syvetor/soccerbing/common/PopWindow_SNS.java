/*
 * The constructor builds the popup once, and showPopupWindow toggles it: it shows at the bottom of
 * the given view's window, or dismisses it if it is already up. Each site's row goes through
 * OpenUrl, which starts a view intent from the activity and then closes the popup. A tap on
 * layout_zhegai closes it too.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.syvetor.soccerbing.R;

/**
 * Full-screen popup listing the social sites where fans can follow the app. A row opens its site
 * in the browser; a tap beside the list or the back key closes the popup.
 */
public class PopWindow_SNS {
	private Activity _activity;
	private Context _Context;
	/**
	 * Created once in initPopupWindows and shared by every listener and by showPopupWindow.
	 */
	private PopupWindow popupWindow;

	public PopWindow_SNS(Context mContext, Activity mActivity) {
		this._Context = mContext;
		this._activity = mActivity;
		initPopupWindows();
	}

	private void initPopupWindows() {
		View view = LayoutInflater.from(_Context).inflate(R.layout.pop_sns, null);
		// The root must be focusable in touch mode to receive key events, or the back-key listener
		// below would never fire.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);

		RelativeLayout layout_facebook = (RelativeLayout) view.findViewById(R.id.layout_facebook);
		RelativeLayout layout_twitter = (RelativeLayout) view.findViewById(R.id.layout_twitter);
		LinearLayout layout_zhegai = (LinearLayout) view.findViewById(R.id.layout_zhegai);

		// The popup fills the window, and the last argument makes it focusable so that keys reach
		// its content view.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(android.R.style.Animation_Activity);
		popupWindow.setFocusable(true);
		// On older platform versions a popup only closes on outside touches when it has a
		// background, so an empty BitmapDrawable is set.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		view.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					popupWindow.dismiss();
					// Returning true consumes the back key, so the activity behind does not handle
					// it as well.
					return true;
				}
				return false;
			}
		});
		layout_zhegai.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		layout_facebook.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenUrl("https://www.facebook.com/");
			}
		});
		layout_twitter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenUrl("https://twitter.com/");
			}
		});
	}

	private void OpenUrl(String url) {
		// No browser installed is no error worth more than closing the popup.
		try {
			_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The popup closes whether or not a browser could be started.
		popupWindow.dismiss();
	}

	public void showPopupWindow(View view) {
		// A second call while the popup is showing closes it instead of showing it again.
		if (!popupWindow.isShowing()) {
			popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		} else {
			popupWindow.dismiss();
		}
	}
}
