/*
 * Builds a themed menu for one of the user's own posts, offering layout_zhiding or
 * layout_quxiaozhiding, plus tv_shanchu and a comment toggle. The Builder stores the post id, a
 * type code and is_closed. create() inflates the layout, sizes the window, picks the toggle label
 * and which zhiding row shows, then wires each row to send one broadcast carrying dongtai_id
 * through the Activity and dismiss the dialog. Unlike Dialog_OperateDongTai, there is no screen
 * code here, so each row always sends the same action, apart from the toggle's is_closed choice.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Dialog_OperateSelfDongTai extends Dialog {
	
	public Dialog_OperateSelfDongTai(Context context) {
		super(context);
	}
	
	public Dialog_OperateSelfDongTai(Context context, int theme) {
		super(context, theme);
	}


	public static class Builder {
		private Context context;
		private Activity activity;
		/**
		 * 1 shows layout_zhiding and 2 shows layout_quxiaozhiding; other values leave both rows as
		 * the layout inflates them.
		 */
		private int type;
		private int user_id;
		private int dongtai_id;
		private int is_closed;
		private boolean isCannel = true;
		
		/**
		 * context must be an Activity because create() casts it to read the display; activity
		 * sends the broadcasts.
		 */
		public Builder(Context context, Activity activity, int type, int user_id, int dongtai_id, int is_closed){
			this.context = context;
			this.activity = activity;
			this.type = type;
			this.user_id = user_id;
			this.dongtai_id = dongtai_id;
			this.is_closed = is_closed;
		}
		
		public void setCannel(boolean isCannel){
			this.isCannel = isCannel;
		}
		
		public Dialog_OperateSelfDongTai create(){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Dialog_OperateSelfDongTai dialog = new Dialog_OperateSelfDongTai(context, R.style.MyDialog);  
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_operateselfdongtai, null);  
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();  
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  
			// The window width is the display width less MarketUtils.dip2px(context, 60), as in
			// the other operate dialogs.
			params.width = display.getWidth() - MarketUtils.dip2px(context, 60.0F);
			
			LinearLayout layout_zhiding = (LinearLayout) layout.findViewById(R.id.layout_zhiding);
			LinearLayout layout_quxiaozhiding = (LinearLayout) layout.findViewById(R.id.layout_quxiaozhiding);
			TextView tv_shanchu = (TextView) layout.findViewById(R.id.tv_shanchu);
			LinearLayout layout_pinglun = (LinearLayout) layout.findViewById(R.id.layout_pinglun);
			TextView tv_pinglun = (TextView) layout.findViewById(R.id.tv_pinglun);
			// is_closed 0 labels the row close_comments and any nonzero value labels it
			// open_comments; the handler below follows the same split.
			if (is_closed == 0) {
				tv_pinglun.setText(context.getResources().getString(R.string.close_comments));
			} else {
				tv_pinglun.setText(context.getResources().getString(R.string.open_comments));
			}
			
			if (this.type == 1) {
				layout_zhiding.setVisibility(View.VISIBLE);
				layout_quxiaozhiding.setVisibility(View.GONE);
			} else if (this.type == 2) {
				layout_zhiding.setVisibility(View.GONE);
				layout_quxiaozhiding.setVisibility(View.VISIBLE);
			}
			
			layout_zhiding.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.zhiding");
					intent.putExtra("dongtai_id", dongtai_id);
					activity.sendBroadcast(intent);
					dialog.dismiss();
				}
			});
			layout_quxiaozhiding.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.quxiaozhiding");
					intent.putExtra("dongtai_id", dongtai_id);
					activity.sendBroadcast(intent);
					dialog.dismiss();
				}
			});
			tv_shanchu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					// Uses the same action that Dialog_OperateDongTai sends for delete_from 2, so
					// a receiver for that action gets deletes from both dialogs.
					intent.setAction("com.syvetor.soccerbing.dongtai_shanchu_1");
					intent.putExtra("dongtai_id", dongtai_id);
					activity.sendBroadcast(intent);
					dialog.dismiss();
				}
			});
			layout_pinglun.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the _self close or unclose actions, which differ from those
					// Dialog_OperateDongTai sends. For example, is_closed 1 sends
					// dongtai_unclose_pinglun_self.
					if (is_closed == 0) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_close_pinglun_self");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_unclose_pinglun_self");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					}
					dialog.dismiss();
				}
			});
			
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
