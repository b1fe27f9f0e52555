/*
 * Builds a full-screen popup with four selectable rows and a covering backdrop, and wires every
 * listener once, in the constructor. The type passed in fixes for the popup's lifetime which row
 * is highlighted and which tap only closes the popup. Any other row tap sends its type number out
 * through the hosting activity as a system broadcast, so the screen that owns this popup learns
 * the choice through a receiver rather than a callback. After construction, callers only toggle
 * visibility with showPopupWindow and query it with isShowing.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.R;

/**
 * Full-screen popup for choosing one of four search types (1 to 4). Picking a type other than the
 * current one broadcasts action "com.syvetor.soccerbing.searchtype" with int extra "searchtype".
 * Picking the current type only closes the popup.
 */
public class PopWindow_SearchType {
	private Activity _activity;
	private Context _Context;
	
	
	
	/**
	 * Current search type, read both by the highlight block and by each row's click handler. With
	 * a value outside 1 to 4, no row is restyled, so the layout's own defaults show, and a tap on
	 * any row broadcasts.
	 */
	private int sorttype;
	
	public PopWindow_SearchType(Context mContext,Activity mActivity,int sorttype){
		this._Context = mContext;
		this._activity = mActivity;
		this.sorttype = sorttype;
		// All views and the PopupWindow are created here, so popupWindow is never null by the time
		// isShowing or showPopupWindow run.
		initPopupWindows();
	}
	
	private PopupWindow popupWindow;
	private void initPopupWindows() {
		LayoutInflater inflater = LayoutInflater.from(_Context);
		// The root view is made focusable, including in touch mode, so that it can receive the
		// back key handled below.
		View view = inflater.inflate(R.layout.pop_searchtype, null);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);		

		RelativeLayout layout_league = (RelativeLayout) view.findViewById(R.id.layout_league);
		TextView tv_league = (TextView) view.findViewById(R.id.tv_league);
		ImageView img_league_check = (ImageView) view.findViewById(R.id.img_league_check);
		
		RelativeLayout layout_team = (RelativeLayout) view.findViewById(R.id.layout_team);
		TextView tv_team = (TextView) view.findViewById(R.id.tv_team);
		ImageView img_team_check = (ImageView) view.findViewById(R.id.img_team_check);
		
		RelativeLayout layout_guojia = (RelativeLayout) view.findViewById(R.id.layout_guojia);
		TextView tv_guojia = (TextView) view.findViewById(R.id.tv_guojia);
		ImageView img_guojia_check = (ImageView) view.findViewById(R.id.img_guojia_check);
		
		RelativeLayout layout_yonghu = (RelativeLayout) view.findViewById(R.id.layout_yonghu);
		TextView tv_yonghu = (TextView) view.findViewById(R.id.tv_yonghu);
		ImageView img_yonghu_check = (ImageView) view.findViewById(R.id.img_yonghu_check);
		
		LinearLayout layout_zhegai = (LinearLayout) view.findViewById(R.id.layout_zhegai);
		
		// Both dimensions are MATCH_PARENT and the window is focusable, so the popup covers the
		// screen and takes key input away from the activity.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(android.R.style.Animation_Activity);
		popupWindow.setFocusable(true);
		// The background drawable is set with setOutsideTouchable; on older Android releases, a
		// PopupWindow closes on outside touches only when it has a background.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		
		// Only the back key is consumed, and it closes the popup; returning false for other keys
		// lets them pass on.
		view.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					popupWindow.dismiss();
					return true;
				}
				return false;
			}
		});
		
		// A tap on the backdrop closes the popup without sending any broadcast.
		layout_zhegai.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		
		// Exactly one row gets the "on" colour and a visible check mark, and the other three get
		// the "off" colour and a hidden check. For example, sorttype 3 highlights the guojia row
		// only.
		if (sorttype == 1) {
			//联赛
			tv_league.setTextColor(_Context.getResources().getColor(R.color.bottom_color_on));
			img_league_check.setVisibility(View.VISIBLE);
			
			tv_team.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_team_check.setVisibility(View.GONE);

			tv_guojia.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_guojia_check.setVisibility(View.GONE);
			
			tv_yonghu.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_yonghu_check.setVisibility(View.GONE);
			
		}else if (sorttype == 2) {
			//球队
			tv_league.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_league_check.setVisibility(View.GONE);
			
			tv_team.setTextColor(_Context.getResources().getColor(R.color.bottom_color_on));
			img_team_check.setVisibility(View.VISIBLE);		
			
			tv_guojia.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_guojia_check.setVisibility(View.GONE);
			
			tv_yonghu.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_yonghu_check.setVisibility(View.GONE);
			
		}else if (sorttype == 3) {
			//国家
			tv_league.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_league_check.setVisibility(View.GONE);
			
			tv_team.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_team_check.setVisibility(View.GONE);
			
			tv_guojia.setTextColor(_Context.getResources().getColor(R.color.bottom_color_on));
			img_guojia_check.setVisibility(View.VISIBLE);
			
			tv_yonghu.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_yonghu_check.setVisibility(View.GONE);
			
			
		}else if (sorttype == 4) {
			//用户
			tv_league.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_league_check.setVisibility(View.GONE);
			
			tv_team.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_team_check.setVisibility(View.GONE);

			tv_guojia.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
			img_guojia_check.setVisibility(View.GONE);
			
			tv_yonghu.setTextColor(_Context.getResources().getColor(R.color.bottom_color_on));
			img_yonghu_check.setVisibility(View.VISIBLE);		
		}
		
		// Each row handler repeats one pattern. If its number equals sorttype, it only dismisses.
		// Otherwise it broadcasts that number and then dismisses. For example, with sorttype 1, a
		// tap on the team row broadcasts searchtype 2.
		layout_league.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sorttype == 1) {
					popupWindow.dismiss();
				}else {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.searchtype");
					intent.putExtra("searchtype", 1);
					// sendBroadcast on the activity is a system-wide broadcast, so any receiver
					// registered for this action string gets it, and delivery is asynchronous.
					_activity.sendBroadcast(intent);
					popupWindow.dismiss();
				}
			}
		});
		
		layout_team.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sorttype == 2) {
					popupWindow.dismiss();
				}else {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.searchtype");
					intent.putExtra("searchtype", 2);
					_activity.sendBroadcast(intent);
					popupWindow.dismiss();
				}
			}
		});
		
		layout_guojia.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sorttype == 3) {
					popupWindow.dismiss();
				}else {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.searchtype");
					intent.putExtra("searchtype", 3);
					_activity.sendBroadcast(intent);
					popupWindow.dismiss();
				}
			}
		});
		
		layout_yonghu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sorttype == 4) {
					popupWindow.dismiss();
				}else {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.searchtype");
					intent.putExtra("searchtype", 4);
					_activity.sendBroadcast(intent);
					popupWindow.dismiss();
				}
			}
		});
	}
	
	public boolean isShowing() {
		return popupWindow.isShowing();
	}
	
	/**
	 * Acts as a toggle: a first call shows the popup anchored below the given view, and a call
	 * while it is showing closes it instead.
	 */
	public void showPopupWindow(View view) {
		if (!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(view);
		} else {
			popupWindow.dismiss();
		}
	}

}
