package com.syvetor.soccerbing;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.AppVersion;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Activity_Main_1 extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
	private ProgressDialog pBar;
	private String VersionName;
	private boolean mdowncancel;
	private SharedPreferences sp;

	private LinearLayout layout_push_content,layout_push;
	private ImageView img_push_type,img_push_host,img_push_guest;
	private TextView tv_hostName,tv_guestName,tv_status,tv_hostgoal,tv_guestgoal,tv_leagueName;
	
	private void showDialog(final AppVersion aVersion) {
		pBar = new ProgressDialog(this);
		pBar.setTitle("DownLoading");
		pBar.setMessage("please wait...");
		pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pBar.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				mdowncancel = true;
			}
		});
		if (aVersion.versionCanUse == 0) {
			Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
			builder.setCannel(false);
			builder.setMessageGravity(Gravity.LEFT);
			builder.setMessage("There is a critical update, Please update your App");
			builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					pBar.hide();
					dialog.dismiss();
					System.exit(0);
				}
			});
			builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						String url = aVersion.downloadURL;
						pBar.show();
						downFile(url);
					} catch (Exception e) {
						pBar.hide();
						dialog.dismiss();
						finish();
					}
				}
			});
			builder.create().show();
		} else if (aVersion.versionCanUse == 1) {
			Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
			builder.setMessage(aVersion.verMessage);
			builder.setMessageGravity(Gravity.LEFT);
			builder.setNegativeButton("Update", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (null != pBar) {
						pBar.dismiss();
						pBar.hide();
						pBar = null;
					}
					dialog.dismiss();
				}
			});
			builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						String url = aVersion.downloadURL;
						dialog.dismiss();
						pBar.show();
						downFile(url);
					} catch (Exception e) {

					}
				}
			});
			Dialog_Model dialog = builder.create();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {

				}
			});
			dialog.show();
		}

	}

	Handler myHandler;

	void down() {
		Message m = new Message();
		m.what = 102;

		myHandler.sendMessage(m);
	}

	void updatePbar(int value) {
		Message m = new Message();
		m.what = 101;
		m.obj = value;
		myHandler.sendMessage(m);
	}

	void setPbarSize(int size) {
		Message m = new Message();
		m.what = 100;
		m.obj = size;
		myHandler.sendMessage(m);
	}

	void setDownCancel() {
		Message m = new Message();
		m.what = 103;

		myHandler.sendMessage(m);
	}

	void update() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/syvetor/" + VersionName)),
				"application/vnd.android.package-archive");
		startActivity(intent);
		if (android.os.Build.VERSION.SDK.equals("1") || android.os.Build.VERSION.SDK.equals("2")
				|| android.os.Build.VERSION.SDK.equals("3") || android.os.Build.VERSION.SDK.equals("4")
				|| android.os.Build.VERSION.SDK.equals("5") || android.os.Build.VERSION.SDK.equals("6")
				|| android.os.Build.VERSION.SDK.equals("7")) {
			ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(getPackageName());
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

	public void downFile(final String _url) {
		pBar = new ProgressDialog(this);
		pBar.setTitle("正在下载");
		pBar.setMessage("请稍候...");
		pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pBar.setCancelable(false);
		pBar.show();

		new Thread() {
			public void run() {
				String houzui = _url.substring(_url.lastIndexOf(".") + 1, _url.length()).toLowerCase();
				String savePath = _url.substring(_url.lastIndexOf("/") + 1, _url.lastIndexOf("."));
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(_url);
				HttpResponse response;
				try {

					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					long length = entity.getContentLength();

					setPbarSize((int) length);
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null) {
						VersionName = savePath + "." + houzui;
						File file = new File(Environment.getExternalStorageDirectory() + "/syvetor");
						if (!file.exists()) {
							file.mkdirs();
						}
						File file1 = new File(Environment.getExternalStorageDirectory() + "/syvetor/"
								+ VersionName);
						if (file1.exists() && file1.isFile()) {
							file1.delete();
						}
						fileOutputStream = new FileOutputStream(file1);
						byte[] buf = new byte[1024];
						int cc = 0;
						int index = 0;
						while ((index = is.read(buf)) != -1) {
							if (mdowncancel) {
								setDownCancel();
								return;
							}
							fileOutputStream.write(buf, 0, index);
							cc += index;
							if (length > 0) {
								updatePbar(cc);
							}
						}
					}
					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					down();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	
	private void ShowPushView(final PushMsgInfo model){
		if(sp.getBoolean("tishi_zhendong", true)){
			MarketUtils.LocalVibrate(Activity_Main_1.this);
		}
		if(sp.getBoolean("tishi_shengyin", true)){
			if(model.push_type.equals("goal")){
				if(model.is_goal==1){
					playSound(1,0);
				}else if(model.is_goal==2){
					playSound(2,0);
				}
			}else if(model.push_type.equals("qiangdui_lose")){
				playSound(3,0);
			}else if(model.push_type.equals("corner")){
				playSound(4,0);
			}
		}
		
		if(sp.getBoolean("tishi_hengfu", true)){
			tv_leagueName.setText(model.leagueName);
			tv_hostName.setText(model.hostName);
			tv_guestName.setText(model.guestName);
			tv_hostgoal.setText(""+model.host_goal);
			tv_guestgoal.setText(""+model.guest_goal);
			if(model.push_type.equals("qiangdui_lose")){
				layout_push_content.setBackgroundResource(R.drawable.push_bg_1);
			}else if(model.push_type.equals("corner")){
				layout_push_content.setBackgroundResource(R.drawable.push_bg_2);
			}else{
				layout_push_content.setBackgroundResource(R.drawable.push_bg);
			}
			if(model.push_type.equals("goal")){
				tv_status.setText(model.status+"'");
				tv_hostgoal.setVisibility(View.VISIBLE);
				tv_guestgoal.setVisibility(View.VISIBLE);
				img_push_type.setVisibility(View.VISIBLE);
				img_push_type.setImageResource(R.drawable.push_soccer_d);
				if(model.is_goal==1){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					img_push_host.setVisibility(View.VISIBLE);
					img_push_host.setImageResource(R.drawable.push_soccer_h);
					img_push_guest.setVisibility(View.INVISIBLE);
					img_push_guest.setImageResource(R.drawable.push_soccer_g);
				}else if(model.is_goal==2){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					img_push_guest.setVisibility(View.VISIBLE);
					img_push_guest.setImageResource(R.drawable.push_soccer_g);
					img_push_host.setVisibility(View.INVISIBLE);
					img_push_host.setImageResource(R.drawable.push_soccer_h);
				}
			}else if(model.push_type.equals("corner")){
				tv_status.setText(model.status+"'");
				tv_hostgoal.setVisibility(View.VISIBLE);
				tv_guestgoal.setVisibility(View.VISIBLE);
				img_push_type.setVisibility(View.VISIBLE);
				img_push_type.setImageResource(R.drawable.push_corner_d);
				if(model.is_goal==1){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					img_push_host.setVisibility(View.VISIBLE);
					img_push_host.setImageResource(R.drawable.push_corner_h);
					img_push_guest.setVisibility(View.INVISIBLE);
					img_push_guest.setImageResource(R.drawable.push_corner_g);
				}else if(model.is_goal==2){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					img_push_guest.setVisibility(View.VISIBLE);
					img_push_guest.setImageResource(R.drawable.push_corner_g);
					img_push_host.setVisibility(View.INVISIBLE);
					img_push_host.setImageResource(R.drawable.push_corner_h);
				}
			}else if(model.push_type.equals("qiangdui_lose")){
				tv_status.setText(model.status+"'");
				tv_hostgoal.setVisibility(View.VISIBLE);
				tv_guestgoal.setVisibility(View.VISIBLE);
				img_push_type.setVisibility(View.VISIBLE);
				img_push_type.setImageResource(R.drawable.push_zhanyi_d);
				if(model.is_goal==1){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					img_push_host.setVisibility(View.VISIBLE);
					img_push_host.setImageResource(R.drawable.push_zhanyi_h);
					img_push_guest.setVisibility(View.INVISIBLE);
					img_push_guest.setImageResource(R.drawable.push_zhanyi_g);
				}else if(model.is_goal==2){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					img_push_guest.setVisibility(View.VISIBLE);
					img_push_guest.setImageResource(R.drawable.push_zhanyi_g);
					img_push_host.setVisibility(View.INVISIBLE);
					img_push_host.setImageResource(R.drawable.push_zhanyi_h);
				}
			}else if(model.push_type.equals("race_begin")){
				tv_status.setText("Match Started");
				tv_hostgoal.setVisibility(View.GONE);
				tv_guestgoal.setVisibility(View.GONE);
				img_push_type.setVisibility(View.GONE);
				img_push_host.setVisibility(View.GONE);
				img_push_guest.setVisibility(View.GONE);
			}else if(model.push_type.equals("race_end")){
				tv_status.setText("Match Finished");
				tv_hostgoal.setVisibility(View.VISIBLE);
				tv_guestgoal.setVisibility(View.VISIBLE);
				img_push_type.setVisibility(View.VISIBLE);
				img_push_type.setImageResource(R.drawable.push_soccer_d);
				img_push_host.setVisibility(View.GONE);
				img_push_guest.setVisibility(View.GONE);
				tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
				tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
				tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
				tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
			}
			
			layout_push.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
					intent.putExtra("raceid", model.race_id);
					intent.putExtra("leagueName", model.leagueName);
					startActivity(intent);
				}
			});
			
			layout_push.setVisibility(View.VISIBLE);
			
			AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
			aa.setDuration(1000);
			aa.setRepeatCount(0);
			aa.setFillAfter(true);
			layout_push.setAnimation(aa);
			aa.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					AlphaAnimation aa_1 = new AlphaAnimation(1.0f, 0.0f);
					aa_1.setDuration(1000);
					aa_1.setRepeatCount(0);
					aa_1.setFillAfter(true);
					aa_1.setStartOffset(4*1000);
					layout_push.startAnimation(aa_1);
					aa_1.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							layout_push.setClickable(false);
							layout_push.setVisibility(View.GONE);
						}
					});
				}
			});
		}
	}
}
