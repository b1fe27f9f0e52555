/*
 * Builds a loading dialog in the MyDialog_1 style, whose img_round image spins with the turnaround
 * animation at a constant rate. Set the cancel flag with setCannel before calling create, since
 * create reads it only once. The Builder keeps the dialog from its latest create, so that
 * DialogStop can dismiss it.
 */
package com.syvetor.soccerbing.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.syvetor.soccerbing.R;

public class Dialog_Loading_1 extends Dialog {

	public Dialog_Loading_1(Context context) {
		super(context);
	}

	public Dialog_Loading_1(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		private Context context;

		private Dialog_Loading_1 dialog;
		/**
		 * Defaults to true, so the back key cancels the dialog unless setCannel(false) comes
		 * before create.
		 */
		private boolean isCannel = true;

		public Builder(Context context) {
			this.context = context;
		}

		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		public Dialog_Loading_1 create() {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// instantiate the dialog with the custom Theme
			dialog = new Dialog_Loading_1(context, R.style.MyDialog_1);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_loading, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			ImageView img_round = (ImageView) layout
					.findViewById(R.id.img_round);
	        Animation operatingAnim = AnimationUtils
					.loadAnimation(context, R.anim.turnaround);
			// A LinearInterpolator keeps the turn at a steady speed rather than easing in and out.
			LinearInterpolator lin = new LinearInterpolator();
			operatingAnim.setInterpolator(lin);
			img_round.startAnimation(operatingAnim);
			
			dialog.setContentView(layout);

			return dialog;
		}

		/**
		 * Dismisses only the dialog from the latest create; before any create it does nothing.
		 */
		public void DialogStop() {
			if (dialog != null) {
				dialog.dismiss();
			}

		}

	}
}
