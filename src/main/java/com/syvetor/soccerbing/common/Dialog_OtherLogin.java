/*
 * Builds a themed dialog from the dialog_otherlogin layout with two tappable text views, tv_bind
 * and tv_new. Each view forwards its click to a listener the caller registers on the Builder.
 * Callers set the listeners and cancelability first, then call create(), which inflates the
 * layout, sizes the window relative to the display and wires the clicks. The caller still has to
 * show the returned dialog.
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

public class Dialog_OtherLogin extends Dialog {

	public Dialog_OtherLogin(Context context) {
		super(context);
	}

	public Dialog_OtherLogin(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		/**
		 * Read only inside create() and passed to setCancelable, so changing it afterwards does
		 * not affect a dialog that is already built.
		 */
		private boolean isCannel = true;// 是否可以取消
		private OnClickListener bindButtonClickListener;
		private OnClickListener newButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		/**
		 * Set the bind button listener
		 * 
		 * @param onClickListener
		 * @return
		 */
		public Builder setBindButton(
				OnClickListener onClickListener) {
			this.bindButtonClickListener = onClickListener;
			return this;
		}

		/**
		 * Set the new button listener
		 * 
		 * @param onClickListener
		 * @return
		 */
		public Builder setNewButton(
				OnClickListener onClickListener) {
			this.newButtonClickListener = onClickListener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public Dialog_OtherLogin create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final Dialog_OtherLogin dialog = new Dialog_OtherLogin(context,
					R.style.MyDialog);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_otherlogin,
					null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			// set the dialog's width
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.width = display.getWidth() - MarketUtils.dip2px(context, 100);

			TextView tv_bind = (TextView) layout.findViewById(R.id.tv_bind);
			TextView tv_new = (TextView) layout.findViewById(R.id.tv_new);

			// set the bind and new buttons
			tv_bind.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both views pass DialogInterface.BUTTON_NEGATIVE, so callers tell bind from
					// new by which listener fires, not by the which argument.
					bindButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});
			tv_new.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					newButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
