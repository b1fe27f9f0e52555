/*
 * Builds a themed one-row dialog for an image file. Its only action broadcasts the file path
 * through the given Activity and then closes the dialog. create() inflates the layout, sizes the
 * window from the display and wires the row.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Dialog_OperatePicture extends Dialog {

	public Dialog_OperatePicture(Context context) {
		super(context);
	}

	public Dialog_OperatePicture(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private Activity activity;
		/**
		 * The empty default is replaced by the constructor argument, so whatever the caller
		 * passes, null included, is what goes into the extra.
		 */
		private String filePath = "";
		private boolean isCannel = true;

		/**
		 * context must be an Activity, since create() casts it to read the display size.
		 */
		public Builder(Context context, Activity activity, String filePath) {
			this.context = context;
			this.activity = activity;
			this.filePath = filePath;
		}

		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		public Dialog_OperatePicture create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Dialog_OperatePicture dialog = new Dialog_OperatePicture(context, R.style.MyDialog);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_operatepicture, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// The width is the display width less MarketUtils.dip2px(context, 60); for example,
			// 720 less 120 gives 600.
			params.width = display.getWidth() - MarketUtils.dip2px(context, 60.0F);

			TextView tv_shoucang = (TextView) layout.findViewById(R.id.tv_shoucang);
			tv_shoucang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					// This string must match the receiver's filter exactly.
					intent.setAction("com.syvetor.soccerbing.baocuntupian");
					// The receiver reads the path under the key filePath.
					intent.putExtra("filePath", filePath);
					activity.sendBroadcast(intent);
					dialog.dismiss();
				}
			});
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
