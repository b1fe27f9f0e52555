/*
 * Builds the sign-in prompt. create inflates dialog_important, sizes the window from the
 * Activity's display, and makes btn_ok and btn_signup call the Builder's listeners, passing the
 * dialog and a button code.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvetor.soccerbing.R;

/**
 * Sign-in prompt inflated from dialog_important: a sign-in button and a sign-up button, each
 * handing the dialog to its listener.
 */
public class Dialog_Important extends Dialog {

	public Dialog_Important(Context context) {
		super(context);
	}

	public Dialog_Important(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private boolean isCannel = true;// 是否可以取消
		private OnClickListener positiveButtonClickListener;// 登录按钮监听器
		private OnClickListener signupButtonClickListener;// 注册按钮监听器

		public Builder(Context context) {
			this.context = context;
		}

		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		/**
		 * Returns the Builder for chaining. create does not copy the listener; the click reads the
		 * Builder's field, so a listener set after create still takes effect.
		 */
		public Builder setPositiveButton(OnClickListener onClickListener) {
			this.positiveButtonClickListener = onClickListener;
			return this;
		}

		public Builder setSignupButton(OnClickListener onClickListener) {
			this.signupButtonClickListener = onClickListener;
			return this;
		}

		/**
		 * Create the custom dialog. The context must be an Activity.
		 */
		public Dialog_Important create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Dialog_Important dialog = new Dialog_Important(context, R.style.MyDialog);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_important, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			// The width is the display width minus 60 dp. At density 2, 60 * 2 + 0.5 = 120.5
			// becomes 120, so a 720 px display gives 600 px.
			lp.width = display.getWidth() - (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

			((TextView) layout.findViewById(R.id.btn_ok))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Neither click closes the dialog by itself; each listener receives
							// the dialog and must dismiss it. BUTTON_POSITIVE marks sign-in and
							// BUTTON_NEUTRAL marks sign-up, so one listener could handle both.
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
			((TextView) layout.findViewById(R.id.btn_signup))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							signupButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEUTRAL);
						}
					});

			dialog.setContentView(layout);
			return dialog;
		}
	}
}
