/*
 * Builds a full-screen guide overlay whose pages are images sized to the measured usable screen.
 * Taps on the overlay advance the pages, and the last tap records in the "setting" preferences
 * that the guide was seen, then dismisses it. The Builder's constructor measures the screen and
 * opens the preferences. create() lays out the images and chooses the page sequence from type: 1
 * gives a four-page guide and 3 gives a single page. For any other type the images keep their
 * layout defaults and taps do nothing.
 */
package com.syvetor.soccerbing.common;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Dialog_YongHuYinDao extends Dialog {

	public Dialog_YongHuYinDao(Context context) {
		super(context);
	}

	public Dialog_YongHuYinDao(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private boolean isCannel = true;// 是否可以取消
		private SharedPreferences sp;
		private SharedPreferences.Editor editor;
		private int type; // 类型
		private int ScreenWidth;
		private int ScreenHeight;
		/**
		 * Current page for type 1. It starts at page 1 and goes up by one on each tap of the
		 * overlay.
		 */
		private int index = 1;
		private ImageView imageView_1;
		private ImageView imageView_2;
		private ImageView imageView_3;
		private ImageView imageView_4;

		public Builder(Context context, int type) {
			this.context = context;
			this.type = type;
			sp = context.getSharedPreferences("setting",
					Context.MODE_PRIVATE);

			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			// The width comes from the default display, and the height is the real height minus
			// the status bar and navigation bar values returned by MarketUtils. For example, 2340
			// - 72 - 126 = 2142 pixels.
			ScreenWidth = wm.getDefaultDisplay().getWidth();
			
			// 可用高度 = 真实高度 - 状态栏高度 - 导航栏高度
			 ScreenHeight = MarketUtils.getRealHeight(context) - 
			 MarketUtils.getStatusBarHeight(context) - MarketUtils.getNavigationBarHeightIfRoom(context);  
			
			Log.w("jdoe", MarketUtils.getRealHeight(context)+ "--" + MarketUtils.getStatusBarHeight(context)  + "--" + MarketUtils.getNavigationBarHeightIfRoom(context));
			Log.w("jdoe", ScreenWidth + "--" + ScreenHeight);
			
		}

		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		/**
		 * Create the custom dialog
		 */
		public Dialog_YongHuYinDao create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final Dialog_YongHuYinDao dialog = new Dialog_YongHuYinDao(context,
					R.style.MyDialog_2);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_yonghuyindao, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

			LinearLayout layout_item = (LinearLayout) layout
					.findViewById(R.id.layout_item);

			imageView_1 = (ImageView) layout.findViewById(R.id.imageView_1);
			imageView_2 = (ImageView) layout.findViewById(R.id.imageView_2);
			imageView_3 = (ImageView) layout.findViewById(R.id.imageView_3);
			imageView_4 = (ImageView) layout.findViewById(R.id.imageView_4);

			// All four images get the same width and height, so each page covers the whole usable
			// area.
			LinearLayout.LayoutParams layout_margin = new LinearLayout.LayoutParams(
					ScreenWidth,
					ScreenHeight);

			imageView_1.setLayoutParams(layout_margin);
			imageView_2.setLayoutParams(layout_margin);
			imageView_3.setLayoutParams(layout_margin);
			imageView_4.setLayoutParams(layout_margin);

			if (type == 1) {
				imageView_1.setVisibility(View.VISIBLE);
				imageView_2.setVisibility(View.GONE);
				imageView_3.setVisibility(View.GONE);
				imageView_4.setVisibility(View.GONE);

				imageView_1.setBackgroundResource(R.drawable.yonghuyindao_1);
				imageView_2.setBackgroundResource(R.drawable.yonghuyindao_2);
				imageView_3.setBackgroundResource(R.drawable.yonghuyindao_3);
				imageView_4.setBackgroundResource(R.drawable.yonghuyindao_4);

				layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each tap moves index from 1 to 2, 3 and then 4, showing one image at
						// each step. The fourth tap makes index 5 and falls to the else branch,
						// which saves is_show_yindao_zzjx as true and dismisses. commit() writes
						// the flag synchronously before dismiss runs.
						index++;
						if (index == 2) {
							imageView_1.setVisibility(View.GONE);
							imageView_2.setVisibility(View.VISIBLE);
							imageView_3.setVisibility(View.GONE);
							imageView_4.setVisibility(View.GONE);
						} else if (index == 3) {
							imageView_1.setVisibility(View.GONE);
							imageView_2.setVisibility(View.GONE);
							imageView_3.setVisibility(View.VISIBLE);
							imageView_4.setVisibility(View.GONE);
						} else if (index == 4) {
							imageView_1.setVisibility(View.GONE);
							imageView_2.setVisibility(View.GONE);
							imageView_3.setVisibility(View.GONE);
							imageView_4.setVisibility(View.VISIBLE);
						} else {
							editor = sp.edit();
							editor.putBoolean(
									"is_show_yindao_zzjx", true);
							editor.commit();
							dialog.dismiss();
						}
					}
				});
			} else if (type == 3) {
				imageView_1.setVisibility(View.VISIBLE);
				imageView_2.setVisibility(View.GONE);
				imageView_3.setVisibility(View.GONE);
				imageView_4.setVisibility(View.GONE);
				imageView_1.setBackgroundResource(R.drawable.yonghuyindao_5);
				layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A single tap stores is_show_yindao_raceview as true and closes the
						// one-page guide.
						editor = sp.edit();
						editor.putBoolean(
								"is_show_yindao_raceview", true);
						editor.commit();
						dialog.dismiss();
					}
				});
			}

			dialog.setContentView(layout);

			// Sizes the window to the same ScreenWidth by ScreenHeight as the images, so the
			// window matches the page size.
			dialog.getWindow().setLayout(ScreenWidth, ScreenHeight);
			return dialog;
		}
	}
}
