/*
 * Shows the share link saved under share_url in the setting preferences, with a title and
 * description chosen by the "type" intent extra, and copies the link to the clipboard when the
 * copy label is tapped. The type must be read before the title is set, so onCreate calls initParam
 * first.
 */
package com.syvetor.soccerbing;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Activity_ShareUrl extends ActivityBase implements View.OnClickListener {
    private TextView tv_content,tv_url,tv_copy;
	private String type,share_url;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before the title check below; the "type" extra is required, because a missing
		// extra leaves type null and equals would throw.
		initParam();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shareurl);
		LinearLayout view = (LinearLayout) findViewById(R.id.layout);
		super.SetContentLayout(view);
		// Only "email" selects the first title; any other value gets the second one.
		if (type.equals("email")) {
			super.SetNavTitle(getResources().getString(R.string.share_get_prize_row_2_1));
		}
		else{
			super.SetNavTitle(getResources().getString(R.string.share_get_prize_row_3_1));
		}
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);

		sp = this.getSharedPreferences("setting", MODE_PRIVATE);
		// An empty string is used when no link has been stored, so the label and the copied text
		// are both empty.
		share_url=sp.getString("share_url", "");

		super.set_currentActivity(this);

		initView();
        setView();
	}	
	
	private void initParam(){
		type=this.getIntent().getStringExtra("type");
	}	
	
	private void initView(){
		tv_content=(TextView)findViewById(R.id.tv_content);
		tv_url=(TextView)findViewById(R.id.tv_url);
		tv_copy=(TextView)findViewById(R.id.tv_copy);
		tv_copy.setOnClickListener(this);
	}
	
	private void setView(){
		// Uses the same "email" test as the title, so the description always matches the title.
		if (type.equals("email")) {
			tv_content.setText(getResources().getString(R.string.share_get_prize_des_2));
		}
		else{
			tv_content.setText(getResources().getString(R.string.share_get_prize_des_3));
		}
		tv_url.setText(share_url);
	}

	@Override
	public void TopLeftButtonClick() {
		finish();
	}  
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event)   
    {  
        if(keyCode== KeyEvent.KEYCODE_BACK)  
        {  
        	this.finish();
            return true;  
        }  
        else  
        {  
            return super.onKeyDown(keyCode, event);   
        }  
    }

	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.tv_copy:			
			ClipboardManager c = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);   
			// Places the link on the clipboard as plain text, then confirms with a toast.
			c.setText(share_url);  
			Toast.makeText(this, getResources().getString(R.string.copy_success_tips), Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}
	
}
