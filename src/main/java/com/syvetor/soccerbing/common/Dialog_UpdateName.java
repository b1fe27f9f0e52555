/*
 * Builds a themed name-entry dialog from the dialog_updatename layout, with an HTML-formatted
 * message, an EditText, a confirm button and a cancel button. Callers set the message, its
 * optional colour, and both button texts with their listeners on the Builder, then call create().
 * create() inflates the layout, applies these values and returns the dialog for the caller to
 * show. After create(), the public et_name field gives the caller the input box, so a confirm
 * listener can read the entered name through the builder.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Dialog_UpdateName extends Dialog {

	public Dialog_UpdateName(Context context) {
		super(context);
	}

	public Dialog_UpdateName(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		/**
		 * Stays null until create() assigns it from the inflated layout, so read it only after
		 * create() has run.
		 */
		public EditText et_name;
		private Context context;
		private boolean isCannel = true;// 是否可以取消

		private String message;// 内容
		/**
		 * Holds a colour resource id, not a colour value, because create() resolves it through
		 * getResources().getColor. When it is 0 or negative, the message keeps the layout's text
		 * colour.
		 */
		private int message_color;// 内容颜色值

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
		 * 设置内容
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * 设置内容颜色
		 * 
		 * @param message_color
		 * @return
		 */
		public Builder setMessageColor(int message_color) {
			this.message_color = message_color;
			return this;
		}

		/**
		 * Set the Yes button and its listener
		 * 
		 * @param ok
		 * @param onClickListener
		 * @return
		 */
		public Builder setPositiveButton(String ok,
				OnClickListener onClickListener) {
			this.ok = ok;
			this.positiveButtonClickListener = onClickListener;
			return this;
		}

		/**
		 * Set the No button and its listener
		 * 
		 * @param cannle
		 * @param onClickListener
		 * @return
		 */
		public Builder setNegativeButton(String cannle,
				OnClickListener onClickListener) {
			this.cannle = cannle;
			this.negativeButtonClickListener = onClickListener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public Dialog_UpdateName create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final Dialog_UpdateName dialog = new Dialog_UpdateName(context,
					R.style.MyDialog);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_updatename, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// set the dialog's width
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.width = display.getWidth() - MarketUtils.dip2px(context, 60);

			// set the message
			((TextView) layout.findViewById(R.id.tv_message)).setText(Html
					.fromHtml(message));

			if (message_color > 0)
				((TextView) layout.findViewById(R.id.tv_message))
						.setTextColor(context.getResources().getColor(
								message_color));

			et_name = (EditText) layout.findViewById(R.id.et_name);
			Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
			Button btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);

			btn_cancel.setText(cannle);
			// set the cancle button
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both buttons pass BUTTON_NEGATIVE. Neither button closes the dialog on its
					// own, so the listener has to dismiss it.
					negativeButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});

			btn_ok.setText(ok);
			// set the confirm button
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					positiveButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
