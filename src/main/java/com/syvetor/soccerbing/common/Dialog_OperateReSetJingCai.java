/*
 * Builds a themed two-row dialog whose rows both send the resetjingcai broadcast through the
 * context. The rows differ only in an int extra named type: 0 for layout_reset_chupan and 1 for
 * layout_reset_gunqiu. A single receiver can therefore handle both choices by reading that extra.
 * The dialog closes after either click.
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

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Dialog_OperateReSetJingCai extends Dialog {
	
	public Dialog_OperateReSetJingCai(Context context) {
		super(context);
	}
	
	public Dialog_OperateReSetJingCai(Context context, int theme) {
		super(context, theme);
	}
	
	
	public static class Builder {
		private Context context;
		/**
		 * Read once in create(), so setCannel must be called before create() to apply.
		 */
		private boolean isCannel = true;
		
		public Builder(Context context){
			this.context = context;
		}
		
		public void setCannel(boolean isCannel){
			this.isCannel = isCannel;
		}
		
		public Dialog_OperateReSetJingCai create(){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Dialog_OperateReSetJingCai dialog = new Dialog_OperateReSetJingCai(context, R.style.MyDialog);  
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_operateresetjingcai, null);  
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			// Requires context to be an Activity. The width is the display width less
			// MarketUtils.dip2px(context, 60).
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();  
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  
			params.width = display.getWidth() - MarketUtils.dip2px(context, 60.0F);
			
			LinearLayout layout_reset_chupan = (LinearLayout) layout.findViewById(R.id.layout_reset_chupan);
			LinearLayout layout_reset_gunqiu = (LinearLayout) layout.findViewById(R.id.layout_reset_gunqiu);
			layout_reset_chupan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.resetjingcai");
					// The action string is identical in both handlers, so this value is all that
					// tells the receiver which row was tapped.
					intent.putExtra("type", 0);
					context.sendBroadcast(intent);
					dialog.dismiss();
				}
			});
			layout_reset_gunqiu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.resetjingcai");
					intent.putExtra("type", 1);
					context.sendBroadcast(intent);
					dialog.dismiss();
				}
			});
			dialog.setContentView(layout);
			// The dialog is returned unshown; the caller shows it.
			return dialog;
		}
	}
}
