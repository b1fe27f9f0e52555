/*
 * Builds a themed two-row menu whose clicks are reported only by broadcast, so the screen that
 * shows it must register receivers for both actions. The Builder takes the context and a blocked
 * flag. create() inflates the layout, sizes the window, sets the tv_heimingdan label from the
 * flag, and wires both rows to send a broadcast through the context and then dismiss the dialog.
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

public class Dialog_OperateMessage extends Dialog {
	
	public Dialog_OperateMessage(Context context) {
		super(context);
	}
	
	public Dialog_OperateMessage(Context context, int theme) {
		super(context, theme);
	}


	public static class Builder {
		private Context context;
		private boolean isCannel = true;
		/**
		 * 1 means blocked; any other value is treated as not blocked.
		 */
		private int is_blocked;
		
		public Builder(Context context, int is_blocked){
			this.context = context;
			this.is_blocked = is_blocked;
		}
		
		public void setCannel(boolean isCannel){
			this.isCannel = isCannel;
		}
		
		public Dialog_OperateMessage create(){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Dialog_OperateMessage dialog = new Dialog_OperateMessage(context, R.style.MyDialog);  
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_operatemessage, null);  
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			// context must be an Activity or this cast throws. The width is the display width less
			// MarketUtils.dip2px(context, 60), as in the other operate dialogs.
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();  
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  
			params.width = display.getWidth() - MarketUtils.dip2px(context, 60.0F);
			
			LinearLayout layout_jubao = (LinearLayout) layout.findViewById(R.id.layout_jubao);
			LinearLayout layout_heimingdan = (LinearLayout) layout.findViewById(R.id.layout_heimingdan);
			TextView tv_heimingdan = (TextView) layout.findViewById(R.id.tv_heimingdan);
			if (is_blocked == 1) {
				tv_heimingdan.setText(context.getResources().getString(R.string.black_list_delete));
			} else {
				tv_heimingdan.setText(context.getResources().getString(R.string.black_list_add));
			}
			
			layout_jubao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.message_jubao");
					context.sendBroadcast(intent);
					dialog.dismiss();
				}
			});
			// Sends the same action whichever label is shown and carries no extras, so the
			// receiver must track the blocked state itself.
			layout_heimingdan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.message_heimingdan");
					context.sendBroadcast(intent);
					dialog.dismiss();
				}
			});
			
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
