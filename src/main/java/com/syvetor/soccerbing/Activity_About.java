/*
 * Shows a plain About screen with the app's client version, read from
 * MarketUtils.GetClientVersion. The base class gets the content layout and the title-bar settings
 * before its own onCreate runs, and this activity then registers itself with set_currentActivity.
 * The left title-bar button and the back key both just close the screen.
 */
package com.syvetor.soccerbing;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_About extends ActivityBase {
	
	private SharedPreferences sp;
	private Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The no-title feature has to be requested before setContentView, because Android throws
		// once the window already has content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_about);
		
		this.SetContentLayout((LinearLayout) this.findViewById(R.id.layout)); 

		this.SetNavTitle(this.getResources().getString(R.string.setting_aboutus));
		this.SetIsShowLeftButton(true);
		this.SetIsShowRightButton(false); 
		this.SetLeftButtonBG(R.drawable.btn_back);
		
		super.onCreate(savedInstanceState);
		
		sp = getSharedPreferences("setting", 0);

		super.set_currentActivity(this);

		((TextView) this.findViewById(R.id.tv_version)).setText(MarketUtils.GetClientVersion(this));
	}

	@Override
	public void TopLeftButtonClick() {
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true here consumes the back key after finishing, so the base class never sees
		// it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause(); 
	}

}
