/*
 * Builds a themed dialog from the dialog_vip layout with a single confirm view, btn_ok, whose
 * click goes to a listener set on the Builder. create() inflates the layout, applies
 * cancelability, narrows the window relative to the display and wires the click. The caller shows
 * and dismisses the dialog.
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
import com.syvetor.soccerbing.utils.MarketUtils;

public class Dialog_VIP extends Dialog {

	public Dialog_VIP(Context context) {
		super(context);
	}

	public Dialog_VIP(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private boolean isCannel = true;// 是否可以取消
		private OnClickListener positiveButtonClickListener;// 确定按钮监听器
		
		public Builder(Context context) {
			this.context = context;
		}

		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		
		/**
		 * Set the Yes button listener
		 * 
		 * @param onClickListener
		 * @return
		 */
		public Builder setPositiveButton(OnClickListener onClickListener) {
			this.positiveButtonClickListener = onClickListener;
			return this;
		}


		/**
		 * Create the custom dialog
		 */
		public Dialog_VIP create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final Dialog_VIP dialog = new Dialog_VIP(context,
					R.style.MyDialog);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_vip,
					null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// set the dialog's width
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.width = display.getWidth() - MarketUtils.dip2px(context, 140);

			// set the confirm button
			((TextView) layout.findViewById(R.id.btn_ok))
					.setOnClickListener(new View.OnClickListener() {
						// The listener receives the dialog and BUTTON_NEGATIVE, and the view does
						// not dismiss the dialog by itself.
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
