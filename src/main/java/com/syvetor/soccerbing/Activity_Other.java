/*
 * Builds an about/settings screen whose rows open other screens, a popup or the app's store page.
 * onCreate configures the shared title bar through ActivityBase, then initView finds the rows and
 * registers this activity as their one click listener. onClick then dispatches on the clicked
 * view's id. The back key and the top-left button both simply finish the activity.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvetor.soccerbing.common.PopWindow_SNS;

public class Activity_Other extends ActivityBase implements View.OnClickListener {
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	private RelativeLayout layout_about;
	private RelativeLayout layout_checkversion;
	private RelativeLayout layout_xieyi_1;
	private RelativeLayout layout_xieyi_2;
	private RelativeLayout layout_fankui;
	private RelativeLayout layout_share;
	private RelativeLayout layout_sns;
	private RelativeLayout layout_pingfen;
	
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_other);	 
		super.SetContentLayout((LinearLayout) findViewById(R.id.layout));
		super.SetNavTitle(this.getResources().getString(R.string.setting_aboutus));	
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		
		sp = this.getSharedPreferences("setting",Context.MODE_PRIVATE);
		super.set_currentActivity(this);	
		
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
		
	/**
	 * Must run after setContentView, or each findViewById returns null and the setOnClickListener
	 * calls below throw.
	 */
	private void initView() {
		layout_about=(RelativeLayout) findViewById(R.id.layout_about);
		layout_checkversion=(RelativeLayout) findViewById(R.id.layout_checkversion);
		
		layout_xieyi_1=(RelativeLayout) findViewById(R.id.layout_xieyi_1);
		layout_xieyi_2=(RelativeLayout) findViewById(R.id.layout_xieyi_2);
		
		layout_fankui=(RelativeLayout) findViewById(R.id.layout_fankui);
		layout_share=(RelativeLayout) findViewById(R.id.layout_share);
		layout_sns=(RelativeLayout) findViewById(R.id.layout_sns);
		layout_pingfen=(RelativeLayout) findViewById(R.id.layout_pingfen);
		
		//关于我们
		layout_about.setOnClickListener(this);
		//软件版本更新
		layout_checkversion.setOnClickListener(this);
		//隐私协议
		layout_xieyi_1.setOnClickListener(this);
		//服务协议
		layout_xieyi_2.setOnClickListener(this);
		//意见反馈
		layout_fankui.setOnClickListener(this);
		//分享好友
		layout_share.setOnClickListener(this);
		//粉丝互动
		layout_sns.setOnClickListener(this);
		//给我们评价
		layout_pingfen.setOnClickListener(this);
		
	}
	
	@Override
	public void TopLeftButtonClick() {
		//跳转回页面
		this.finish();		 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		 
		// Back is consumed here by finishing and returning true; every other key goes to the base
		// class.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) 
		{	
			this.finish();
	        return true;
	    }
	     
		return super.onKeyDown(keyCode, event);
	}  

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// All rows share this listener, so each case is chosen by the id of the tapped view; ids
		// without a case fall to default and do nothing.
		switch (v.getId()) {
		case R.id.layout_about:
		{
			//关于我们
			Intent i_about=new Intent();
			i_about.setClass(this, Activity_About.class);
			this.startActivity(i_about);
			
			break;
		}
		case R.id.layout_xieyi_1:
		{
			Intent i=new Intent();
			i.setClass(this, Activity_Agreement.class);
			// Both agreement rows open the same activity and differ only in this integer extra, 1
			// here and 2 below.
			i.putExtra("type", 1);
			this.startActivity(i);
			
			break;
		}
		case R.id.layout_xieyi_2:
		{
			Intent i=new Intent();
			i.setClass(this, Activity_Agreement.class);
			i.putExtra("type", 2);
			this.startActivity(i);
			break;
		}
		case R.id.layout_fankui:
		{
			//意见反馈
			Intent i_fankui=new Intent();
			i_fankui.setClass(this, Activity_Feedback.class);
			this.startActivity(i_fankui);
			
			break;
		}
		case R.id.layout_sns:
		{
			//粉丝互动
			PopWindow_SNS pop=new PopWindow_SNS(this,this);
			// The popup is anchored to layout_bottom, which is inherited from ActivityBase rather
			// than found in initView.
			pop.showPopupWindow(this.layout_bottom);
			break;
		}
		case R.id.layout_pingfen:
		{
			//给我们评分 
			this.launchAppDetail("com.syvetor.soccerbing", "com.android.vending");
			
			break;
		}
		default:
			break;
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // When marketPkg is given, only that market app may handle the link; an empty
            // marketPkg lets any handler of market: links take it.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            // Starts the store page in its own task instead of stacking it onto this activity's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
}
