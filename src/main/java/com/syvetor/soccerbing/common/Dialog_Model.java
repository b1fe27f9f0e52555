/*
 * Builds a message dialog from the Builder's stored text, gravity and two optional buttons. create
 * inflates dialog_model, sizes the window from the Activity's display and fills in the message. It
 * then shows each button only if that button's listener was set. Neither button dismisses the
 * dialog by itself; that is left to the listener, which receives the dialog.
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
import android.widget.Button;
import android.widget.TextView;

import com.syvetor.soccerbing.R;

/**
 * Message dialog with up to two labelled buttons, inflated from dialog_model with the MyDialog
 * theme. A button whose listener was never set is hidden.
 */
public class Dialog_Model extends Dialog {

	public Dialog_Model(Context context) {
		super(context);
	}

	public Dialog_Model(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private boolean isCannel = true;// 是否可以取消

		private String message;// 内容
		private int message_gravity = -1;// 内容对齐, -1 keeps the layout's

		private String ok; // 按钮文字
		private String cannle; // 按钮文字

		private OnClickListener positiveButtonClickListener;// 确定按钮监听器
		private OnClickListener negativeButtonClickListener;// 取消按钮监听器

		public Builder(Context context) {
			this.context = context;
		}

		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		/**
		 * Only stored here; create copies it into tv_message, and a null message shows as empty
		 * text.
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Takes a Gravity value such as Gravity.CENTER; create applies any value except -1.
		 */
		public Builder setMessageGravity(int message_gravity) {
			this.message_gravity = message_gravity;
			return this;
		}

		/**
		 * The text and the listener go together: a null listener hides the button even when text
		 * is given.
		 */
		public Builder setPositiveButton(String ok, OnClickListener onClickListener) {
			this.ok = ok;
			this.positiveButtonClickListener = onClickListener;
			return this;
		}

		public Builder setNegativeButton(String cannle, OnClickListener onClickListener) {
			this.cannle = cannle;
			this.negativeButtonClickListener = onClickListener;
			return this;
		}

		/**
		 * Create the custom dialog. The context must be an Activity: the width comes from its
		 * window manager.
		 */
		public Dialog_Model create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Dialog_Model dialog = new Dialog_Model(context, R.style.MyDialog);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_model, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			// The width is the display width less 60 dp in pixels, for example 1080 - 180 = 900 at
			// density 3.
			lp.width = display.getWidth() - (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

			TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
			tv_message.setText(message);
			if (message_gravity != -1)
				tv_message.setGravity(message_gravity);

			Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
			Button btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);

			// GONE removes the button from the layout, so when only a positive listener is set the
			// OK button stands alone.
			if (negativeButtonClickListener == null) {
				btn_cancel.setVisibility(View.GONE);
			} else {
				btn_cancel.setText(cannle);
				btn_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is passed with BUTTON_NEGATIVE so that one listener can serve
						// both buttons.
						negativeButtonClickListener.onClick(dialog,
								DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}

			if (positiveButtonClickListener == null) {
				btn_ok.setVisibility(View.GONE);
			} else {
				btn_ok.setText(ok);
				btn_ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same pattern with BUTTON_POSITIVE. Visibility is decided only in create,
						// so a button hidden there stays hidden even if a listener is set later.
						positiveButtonClickListener.onClick(dialog,
								DialogInterface.BUTTON_POSITIVE);
					}
				});
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
