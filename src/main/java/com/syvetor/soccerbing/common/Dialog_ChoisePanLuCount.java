/*
 * Builds the count picker. create inflates dialog_choisepanlucount, colours the row that matches
 * the Builder's count, and gives each row a listener that broadcasts its own value when it differs
 * from that count, then closes the dialog.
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

/**
 * Lets the user pick how many past matches the panlu table counts (4, 6, 8 or 10). A new choice
 * is broadcast as "com.syvetor.soccerbing.panlu_count" with int extra "count"; picking the
 * current count only closes the dialog.
 */
public class Dialog_ChoisePanLuCount extends Dialog {

	public Dialog_ChoisePanLuCount(Context context) {
		super(context);
	}

	public Dialog_ChoisePanLuCount(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private Activity activity;
		private int count;
		/**
		 * create reads this once through setCancelable, so setCannel only counts if it is called
		 * before create.
		 */
		private boolean isCannel = true;

		public Builder(Context context, Activity activity, int count) {
			this.context = context;
			this.activity = activity;
			this.count = count;
		}

		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		public Dialog_ChoisePanLuCount create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Dialog_ChoisePanLuCount dialog = new Dialog_ChoisePanLuCount(context, R.style.MyDialog);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_choisepanlucount, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Display display = activity.getWindowManager().getDefaultDisplay();
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// The dialog width is the screen width minus 60 dp rounded to pixels. For a 1080 px
			// screen at density 3, 60 * 3 + 0.5 = 180.5 truncates to 180, giving 900 px.
			params.width = display.getWidth() - (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

			// Both arrays are read by the same index, so they must keep the same length and order;
			// index 2 pairs 8 with tv_count_8.
			int[] counts = {4, 6, 8, 10};
			int[] ids = {R.id.tv_count_4, R.id.tv_count_6, R.id.tv_count_8, R.id.tv_count_10};
			for (int i = 0; i < counts.length; i++) {
				// The click listener captures a final copy of this row's value.
				final int c = counts[i];
				TextView tv_count = (TextView) layout.findViewById(ids[i]);
				// The current count is shown in the "on" colour.
				tv_count.setTextColor(context.getResources().getColor(c == count ? R.color.bottom_color_on : R.color.bottom_color_off));
				tv_count.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// count is fixed when the Builder is made, so a click compares against the
						// count as it was at that moment.
						if (c != count) {
							Intent intent = new Intent();
							intent.setAction("com.syvetor.soccerbing.panlu_count");
							intent.putExtra("count", c);
							activity.sendBroadcast(intent);
						}
						dialog.dismiss();
					}
				});
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
