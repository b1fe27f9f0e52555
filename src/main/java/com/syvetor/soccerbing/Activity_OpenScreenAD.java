/*
 * Full-screen splash ad shown before the main screen. It displays an image stored as Base64 in the
 * "setting" preferences, and tapping it opens the saved URL through a VIEW intent when one exists.
 * A background thread counts backtime down once per second and, on reaching zero, starts
 * Activity_Main_1 and finishes. The skip text clears flag and interrupts that thread before
 * navigating itself, so the countdown and the skip share flag and thread.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class Activity_OpenScreenAD extends Activity implements View.OnClickListener
{
	private ImageView img_screen;
	private TextView tv_tiaozhuan;
	/**
	 * Seconds left before the automatic jump; the countdown thread lowers it from 3.
	 */
	private int backtime = 3;
	/**
	 * Keeps the countdown loop running; cleared when the count reaches zero or when skip is
	 * tapped.
	 */
	private boolean flag = true;
	private Thread thread;
	/**
	 * Message 301 opens the main screen and finishes this one; 302 rewrites the skip label with
	 * the remaining seconds, e.g. backtime 2 gives the skip text followed by " 2".
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 301:
				// 跳转到主界面
				Intent intent = new Intent(Activity_OpenScreenAD.this, Activity_Main_1.class);
				startActivity(intent);
				Activity_OpenScreenAD.this.finish();

				super.handleMessage(msg);
				break;
				
			case 302:
				tv_tiaozhuan.setText(getResources().getString(R.string.skip)+" "+backtime);
				super.handleMessage(msg);
				break;

			default:
				break;
			}
		}

	};
	private byte[] data;
	private String first_screen_url;
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The window flags and requestWindowFeature are applied before setContentView, which
		// Android requires for window features.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_openscreenad);
		
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		initView();
		String first_screen = sp.getString("first_screen", "");
		first_screen_url = sp.getString("first_screen_url", "");
		// Decoding happens only when the preference is non-empty; otherwise data stays null and
		// the layout's own image remains.
		if(!first_screen.equals("")){
			data = Base64.decode(first_screen, Base64.DEFAULT);
		}
		if (data != null && data.length != 0)
		{
			img_screen.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
		}
		// The tap handler is attached only when a URL is saved, and the system chooses which app
		// handles the VIEW intent.
		if(!first_screen_url.equals("")){
			img_screen.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					
					intent.setData(Uri.parse(first_screen_url));
					startActivity(intent);
				}
			});
		}

		thread = new Thread(new Runnable()
		{

			public void run()
			{
				while (flag)
				{
					// Each pass sleeps one second and then decrements. Starting from 3, the values
					// are 2, 1 and then 0, so the jump happens after about three seconds.
					if(backtime > 0){
						try
						{
							Thread.sleep(1000);
							backtime--;
							if (backtime == 0)
							{
								// 倒计时结束后停止循环
								flag = false;
								// 跳转到主界面
								Intent intent = new Intent(Activity_OpenScreenAD.this, Activity_Main_1.class);
								startActivity(intent);
								Activity_OpenScreenAD.this.finish();
							}
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		});
		thread.start();
	}

	private void initView()
	{
		img_screen=(ImageView)findViewById(R.id.img_screen);
		tv_tiaozhuan = (TextView) findViewById(R.id.tv_tiaozhuan);
		tv_tiaozhuan.setOnClickListener(this);
	}

	public void onResume()
	{
		super.onResume();
	}

	public void onPause()
	{
		super.onPause();

	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.tv_tiaozhuan)
		{
			// flag is cleared before the interrupt so the woken thread leaves its loop instead of
			// counting on and navigating a second time.
			flag = false;
			thread.interrupt();
			thread = null;
			Intent intent=new Intent(Activity_OpenScreenAD.this,Activity_Main_1.class);
			startActivity(intent);
			finish();
		}

	}

}
