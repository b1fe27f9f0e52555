/*
 * Lets the user compose a post with a title, body text, up to six local images, @-mentions of
 * followed users and an optional league and match link, then publishes it. onCreate reads
 * settings, builds the shared lists, binds views, registers a broadcast receiver and fills in any
 * match passed in the launching intent. Images go from the picker into pictureVec, which the grid
 * adapter displays. Mentions, league and match choices come back from other screens only through
 * the receiver. Publishing turns the images into strings and sends the request on a worker thread,
 * which reports to the main-thread handler with message 100 or 999.
 */
package com.syvetor.soccerbing;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.net.Request_FaBuDongTai;
import com.syvetor.soccerbing.utils.GlideEngine;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class Activity_FaBuDongTai extends Activity implements View.OnClickListener{
	//获取当前屏幕的大小
	private int ScreenWidth,ScreenHeight;
	
	private LinearLayout layout_top_left,layout_top_right;
	private GridView gridview_picture;
	private EditText et_title,et_content;
	
	/**
	 * Local file paths of the chosen images, in grid order. Paths are added only if not already
	 * present. The picker and the adapter both stop at six.
	 */
	private ArrayList<String> pictureVec;
	/**
	 * Filled on the worker thread from pictureVec just before sending, one string per path. Its
	 * size is sent as the image count.
	 */
	private Vector<String> dataVec;
	private ImagePublishAdapter myadapter;

	private LinearLayout layout_tongbu_league,layout_tongbu_race;
	private TextView tv_tongbu_league,tv_tongbu_race;
	private ImageView img_choise_league,img_yejian;
	
	/**
	 * Selected league id, where 0 means none. It is set from the intent model or the choise_league
	 * broadcast, and the clear icon resets it.
	 */
	private int choise_id;
	private String choise_name;
	
	//同步比赛需要
	private DiaryInfo diaryInfo_tongbu_race;
	/**
	 * Linked match id, where 0 means no match. Publishing is refused while this is 0 and the match
	 * row is visible with a league chosen.
	 */
	private int race_id = 0;
	private RaceViewInfo raceViewInfo;
	
	/**
	 * Rebuilt on every publish attempt as comma-separated user ids, e.g. users 5 and 9 give "5,9".
	 */
	private String at_ids = "";
	/**
	 * Users inserted through the atuser broadcast. Entries can outlive their text in the editor,
	 * so publishing re-checks the text before using them.
	 */
	private Vector<FollowerInfo> atUserVec;
	
	//自定义广播
	private MyBroadcastReciver myReceiver;
	//loading
	private Dialog_Loading_1.Builder dialog_load;
	
	private SharedPreferences sp;
	private String token;
	/**
	 * Matched in onRequestPermissionsResult to recognise the picker's permission request.
	 */
	private final int REQUEST_CODE_ASK_PERMISSIONS = 123; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or the title-bar removal is
		// rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fabudongtai);
		
		// The token is read once here and sent with the publish request. It is an empty string if
		// none was stored.
		sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		
		WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		ScreenWidth = manager.getDefaultDisplay().getWidth();
		ScreenHeight = manager.getDefaultDisplay().getHeight();
        
		// These lists must exist before the adapter is created and before any callback runs, since
		// the adapter's getCount reads pictureVec.
		pictureVec = new ArrayList<String>();
		dataVec = new Vector<String>();
		atUserVec = new Vector<FollowerInfo>();
		
		// initParam fills raceViewInfo first. setView, which reads it, runs at the end of
		// onCreate, once the views and adapter exist.
		initParam();
		initView();
		
		if (sp.getBoolean("xianshi_yejian", false) == true) {
			img_yejian.setVisibility(View.VISIBLE);
			MarketUtils.setStatusBarColor(Activity_FaBuDongTai.this, R.color.top_bg_color_yejian);
		} else {
			img_yejian.setVisibility(View.GONE);
			MarketUtils.setStatusBarColor(Activity_FaBuDongTai.this, R.color.top_bg_color);
		}
		
		myReceiver = new MyBroadcastReciver();
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("com.syvetor.soccerbing.atuser");
		mFilter.addAction("com.syvetor.soccerbing.tongbu_race");
		mFilter.addAction("com.syvetor.soccerbing.choise_league");
		// On Android 13 and later the receiver is registered as not exported, so other apps cannot
		// deliver these actions to it. It is unregistered in onDestroy.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(myReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(myReceiver, mFilter);
		}

		
		// The loading dialog cannot be cancelled by the user. It is shown in FaBuDongTai and
		// stopped by the handler or in onDestroy.
		dialog_load = new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(false);
		
		myadapter = new ImagePublishAdapter(this);
		gridview_picture.setAdapter(myadapter);
		setView();
	}
	
	private void initView() {
		layout_top_left = (LinearLayout) findViewById(R.id.layout_top_left);
		layout_top_right = (LinearLayout) findViewById(R.id.layout_top_right);
		gridview_picture = (GridView) findViewById(R.id.gridview_picture);
		
		et_title = (EditText) findViewById(R.id.et_title);
		et_content = (EditText) findViewById(R.id.et_content);
		img_yejian = (ImageView) findViewById(R.id.img_yejian);
		
		layout_tongbu_league = (LinearLayout) findViewById(R.id.layout_tongbu_league);
		tv_tongbu_league = (TextView) findViewById(R.id.tv_tongbu_league);
		img_choise_league = (ImageView) findViewById(R.id.img_choise_league);
		
		layout_tongbu_race = (LinearLayout) findViewById(R.id.layout_tongbu_race);
		tv_tongbu_race = (TextView) findViewById(R.id.tv_tongbu_race);
		
		layout_top_left.setOnClickListener(this);
		layout_top_right.setOnClickListener(this);
		
		layout_tongbu_league.setOnClickListener(this);
		layout_tongbu_race.setOnClickListener(this);
		img_choise_league.setOnClickListener(this);
		
		gridview_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The grid has one extra cell after the pictures, the add tile. Only a tap on that
				// cell opens the picker, and taps on images do nothing.
				if(position >= pictureVec.size()) {
					// 检查并申请权限后选择照片
					checkAndRequestPermission();
				}
			}
		});
		
		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Any edit that leaves the trimmed text ending in "@" opens the follower search,
				// e.g. "hi @" or "hi @ ". The chosen user returns through the atuser broadcast.
				if (s.toString().trim().length() > 0 && s.toString().trim().substring(s.toString().trim().length() - 1).equals("@")) {
					Intent intent = new Intent();
					intent.setClass(Activity_FaBuDongTai.this, Activity_SearchFollowUser.class);
					startActivity(intent);
				}
			}
		});
		
		et_content.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Lets one backspace delete a whole tracked mention. For "hi @tom " the first
				// backspace removes the space normally. The next one finds "@tom" from the last
				// '@' to the end, drops tom from atUserVec, clears the mention and returns true so
				// the key is consumed.
				if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
					String content = et_content.getEditableText().toString();
					int at_index = content.lastIndexOf("@");
					if(at_index >= 0) {
						String at_name = content.substring(at_index);
						
						boolean is_find = false;
						for(int i=0;i<atUserVec.size();i++) {
							FollowerInfo info = atUserVec.get(i);

							String at_name_1 = "@" + info.username;
							if(at_name.equals(at_name_1)) {
								is_find = true;
								atUserVec.remove(info);
								break;
							}
						}
						if(is_find == true) {
							// String.replace removes every occurrence of that mention text, not
							// just the last one. The cursor is then moved to the end.
							at_name = content.replace(at_name, "");
							et_content.setText(at_name);
							et_content.setSelection(at_name.length());
							return true;
						}
					}
				}
				return false;
			}
		});
		
	}
	
	@Override
	protected void onDestroy() {
		// The receiver was registered in onCreate and must be unregistered before the activity
		// goes away.
		unregisterReceiver(myReceiver);
		
		super.onDestroy();
		// Stopping the dialog here keeps it from outliving the activity's window.
		if(dialog_load != null) {
			dialog_load.DialogStop();
			dialog_load = null;
		}
	}
	
	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with the locale chosen in "choise_language", defaulting to "en".
		// A value other than en, pt, es or it passes a null locale to MyContextWrapper.
		SharedPreferences dsp;
		dsp = newBase.getSharedPreferences("setting", Context.MODE_PRIVATE);
		
		Locale newLocale = null;
		if(dsp.getString("choise_language", "en").equals("en")) {
			newLocale = Locale.ENGLISH;
		}else if(dsp.getString("choise_language", "en").equals("pt")) {
			newLocale = new Locale("pt");
		}else if(dsp.getString("choise_language", "en").equals("es")) {
			newLocale = new Locale("es");
		}else if(dsp.getString("choise_language", "en").equals("it")) {
			newLocale = Locale.ITALIAN;
		}
		
		Context newContext = MyContextWrapper.wrap(newBase, newLocale);
	    super.attachBaseContext(newContext);
	}
	
	private void initParam() {
		// Optional match passed by the caller under "model". It is null when the screen is opened
		// without one.
		raceViewInfo = (RaceViewInfo)getIntent().getSerializableExtra("model");
	}
	
	/**
	 * Prefills the league and match rows from the passed match and adopts its league and race ids.
	 * The race label joins the team names with "vs" and no spaces, e.g. "LionsvsTigers".
	 */
	private void setView() {
		if(raceViewInfo != null) {
			layout_tongbu_league.setVisibility(View.VISIBLE);
			layout_tongbu_race.setVisibility(View.VISIBLE);
			
			String league_name = raceViewInfo.leaguesInfo.name;
			String race_name = raceViewInfo.hostTeamInfo.name + "vs" + raceViewInfo.guestTeamInfo.name;
			tv_tongbu_league.setText(league_name);
			tv_tongbu_race.setText(race_name);
			
			choise_id = raceViewInfo.leaguesInfo.id;
			choise_name = league_name;
			
			race_id = raceViewInfo.id;
			
			if(choise_id > 0) {
				img_choise_league.setImageResource(R.drawable.btn_search_del);
			}
		}
		
	}
	
	/**
	 * Runs after a tongbu_race broadcast. A positive race_id shows the team names, and anything
	 * else restores the placeholder text.
	 */
	private void setView_tongbu_race() {
		if(race_id > 0) {
			String race_name = diaryInfo_tongbu_race.hostTeam.name + "vs" + diaryInfo_tongbu_race.guestTeam.name;
			tv_tongbu_race.setText(race_name);
		} else {
			tv_tongbu_race.setText("Choise Match");
		}
	}
	
	/**
	 * 检查和申请权限
	 */
	private void checkAndRequestPermission() {
		// Only missing permissions are requested: media images and camera on Android 13 and later,
		// or storage read/write and camera on Android 6 to 12. Below Android 6 permissions come at
		// install, so the picker opens directly.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {//新的相册访问，从安卓13上开始
			List<String> permissionList = new ArrayList<String>();
			if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)) {
				permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
			}
			if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.CAMERA)) {
				permissionList.add(Manifest.permission.CAMERA);
			}
			if (permissionList.size() == 0) {
				// choise picture
				choisePicture();
			} else {
				String[] permissions = new String[permissionList.size()];
				permissionList.toArray(permissions);
				requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { 
			List<String> permissionList = new ArrayList<String>(); 
			if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
				permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.CAMERA)) {
				permissionList.add(Manifest.permission.CAMERA);
			}
			if(PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (permissionList.size() == 0) {
				// choise picture
				choisePicture();
			} else {
				String[] permissions = new String[permissionList.size()]; 
				permissionList.toArray(permissions);
				requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS); 
			} 
		} else {
			// choise picture
			choisePicture();
		} 
	}
	
	/**
	 * 选择照片
	 */
	private void choisePicture() {
		// The picker limit is six minus the images already chosen, e.g. 4 chosen allows 2 more.
		// The picker grid shows four per row.
		PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
		.setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(6-pictureVec.size()).setImageSpanCount(4)
		.forResult(new OnResultCallbackListener<LocalMedia>() {
			@Override
			public void onResult(ArrayList<LocalMedia> result) {
				// Real file paths are appended, and duplicates of already chosen paths are
				// skipped. A cancel or an empty result leaves the grid unchanged.
				if (result != null && result.size() > 0) {
					for(int i=0;i<result.size();i++) {
						LocalMedia media = result.get(i);
						String path = media.getRealPath();
						if (!pictureVec.contains(path)) {
							pictureVec.add(path);
						}
					}
					myadapter.notifyDataSetChanged();
				}
			}
			@Override
			public void onCancel() {
			}
		});
	}
	
	/**
	 * The loading dialog is shown on the UI thread. Image conversion and the blocking DealProcess
	 * call run on a new thread, which reads the title and text fields set by onClick.
	 */
	private void FaBuDongTai() {
		
		if(dialog_load != null) {
			dialog_load.create().show();
		}
		
		new Thread(new Runnable() {
			public void run() {
				
				// With no pictures, dataVec is not rebuilt. It then holds its current contents,
				// which are empty on a first publish.
				if(pictureVec != null && pictureVec.size() > 0) {
					dataVec = new Vector<String>();
					for(int i=0;i<pictureVec.size();i++) {
						String path = pictureVec.get(i);
						String base64_str = MarketUtils.decodeBitmap_1(path);
						dataVec.add(base64_str);
					}
				}
				
				ResultPacket resultPacket = new ResultPacket();
				Request_FaBuDongTai request = new Request_FaBuDongTai(Activity_FaBuDongTai.this,
						token,
						title,
						text,
						dataVec.size(),
						dataVec,
						choise_id,
						at_ids,
						race_id);
				resultPacket = request.DealProcess();
				
				if(resultPacket.getIsError() == false) {
					Thread.currentThread().interrupt();
					
					// The worker cannot touch views, so it posts code 100 for success or 999 with
					// the error description to the handler.
					Message msg = new Message();
					msg.what = 100;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}

			}
		}).start();
	}
	
	
	/**
	 * Written on the UI thread in onClick just before the worker starts and read by that worker.
	 */
	private String title;
	private String text;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clearing the league also hides the match row and clears race_id, since a match is chosen
		// within a league.
		case R.id.img_choise_league:
				choise_id = 0;
				choise_name = "";
				img_choise_league.setImageResource(R.drawable.arrow);
				tv_tongbu_league.setText(getResources().getString(R.string.choose_league));
				
				layout_tongbu_race.setVisibility(View.GONE);
				race_id = 0;
				tv_tongbu_race.setText(getResources().getString(R.string.choose_race));
			break;
		case R.id.layout_tongbu_league:
				// The chosen league returns through the choise_league broadcast, not an activity
				// result.
				Intent intent = new Intent();
				intent.setClass(Activity_FaBuDongTai.this, Activity_SearchLeague.class);
				startActivity(intent);
			break;
		case R.id.layout_tongbu_race:
				// The current league id and name are passed so the match list can be scoped. The
				// chosen match returns through the tongbu_race broadcast.
				intent = new Intent();
				intent.setClass(Activity_FaBuDongTai.this, Activity_TongBu_Race.class);
				intent.putExtra("league_id", choise_id);
				intent.putExtra("league_name", choise_name);
				startActivity(intent);
			break;
		case R.id.layout_top_left:
			finish();
			break;
		case R.id.layout_top_right:
				// Title and text are trimmed before use.
				title = et_title.getEditableText().toString().trim();
				
				text = et_content.getEditableText().toString().trim();
				// A post needs body text or at least one picture. A title alone is rejected.
				if(text.equals("") && pictureVec.size() == 0) {
					Toast.makeText(Activity_FaBuDongTai.this, "No Content", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Only tracked users whose "@name" still appears in the text are sent. E.g. tom
				// (5) and ann (9) tracked with only "@ann" left gives "9", and the trailing comma
				// is cut off.
				at_ids = "";
				for(int i=0;i<atUserVec.size();i++) {
					FollowerInfo info = atUserVec.get(i);
					
					if(text.indexOf("@"+info.username) >= 0) {
						at_ids = at_ids + atUserVec.get(i).user_id + ",";
					}
				}
				if(at_ids.length() > 0) {
					at_ids = at_ids.substring(0, at_ids.length()-1);
				}
				
				// Once a league is chosen and its match row is shown, a match must be chosen too.
				if(choise_id != 0 && layout_tongbu_race.getVisibility() == View.VISIBLE) {
					if(race_id == 0) {
						Toast.makeText(Activity_FaBuDongTai.this, "Please choose a match", Toast.LENGTH_SHORT).show();
						return;
					}
				}

				FaBuDongTai();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Handles the three in-app actions registered in onCreate: adding a mention, choosing a match
	 * and choosing a league.
	 */
	public class MyBroadcastReciver extends BroadcastReceiver{
		public MyBroadcastReciver() {
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals("com.syvetor.soccerbing.atuser")) {
				int at_id = intent.getIntExtra("at_id",0);
				String at_name = intent.getStringExtra("at_name");
				// The name is appended after the trimmed text, which still ends with the "@" typed
				// earlier. So "hi @" becomes "hi @tom ", and the trailing space keeps the text
				// watcher from reopening the search.
				String content = et_content.getEditableText().toString().trim() + at_name + " ";
				et_content.setText(content);
				et_content.setSelection(content.length());
				
				FollowerInfo info = new FollowerInfo();
				info.user_id = at_id;
				info.username = at_name;
				atUserVec.add(info);
			} else if(action.equals("com.syvetor.soccerbing.tongbu_race")) {
				// The match model's id becomes race_id, and the label is refreshed from the
				// model's team names.
				diaryInfo_tongbu_race = (DiaryInfo)intent.getSerializableExtra("model");
				race_id = diaryInfo_tongbu_race.id;
				
				setView_tongbu_race();
				
			} else if(action.equals("com.syvetor.soccerbing.choise_league")) {
				int league_id = intent.getIntExtra("choise_id", 0);
				String league_name = intent.getStringExtra("choise_name");
				
				// Choosing the same league again keeps the current match. A different league
				// resets the match, and the match row is shown for every league id except 1881.
				if(league_id != choise_id) {
					choise_id = league_id;
					choise_name = league_name;
					tv_tongbu_league.setText(choise_name);
					
					if(choise_id != 1881) {
						layout_tongbu_race.setVisibility(View.VISIBLE);
					} else {
						layout_tongbu_race.setVisibility(View.GONE);
					}
					
					race_id = 0;
					tv_tongbu_race.setText("Choise Match");
				}
				
				if(choise_id > 0) {
					img_choise_league.setImageResource(R.drawable.btn_search_del);
				}
			}
		}
	}
	
	/**
	 * The handler is created with the activity on the main thread, so these cases can update
	 * views. On success it announces the post with the fabudongtai broadcast and closes. On error
	 * it shows the mapped message and stays open.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message hmsg) {
			switch (hmsg.what) {
			case 100:
				if(dialog_load != null) {
					dialog_load.DialogStop();
				}
				Toast.makeText(Activity_FaBuDongTai.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.setAction("com.syvetor.soccerbing.fabudongtai");
				sendBroadcast(intent);
				
				finish();
				break;
			case 999:
				if(dialog_load != null) {
					dialog_load.DialogStop();
				}
				if (hmsg.obj != null) {
					Toast.makeText(Activity_FaBuDongTai.this, MarketUtils.GetErrorMessageByErrorCode(Activity_FaBuDongTai.this, hmsg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
			}
			super.handleMessage(hmsg);
		};
	};
    
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults); 
    // The picker opens only if every requested permission was granted. Any denial, or an empty
    // result array, does nothing.
    if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && grantResults!=null && grantResults.length>0) {
      //如果请求被拒绝，那么通常grantResults数组为空
      //如果所有权限被授予，那么结果数组中包括的所有权限只存在PERMISSION_GRANTED，则认为用户已经同意
    	boolean isAllGranted = true;
    	for(int i=0;i<grantResults.length;i++) {
    		if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
    			isAllGranted = false;
    			break;
    		}
    	}
    	if(isAllGranted) {
    		//有权限
    		choisePicture();
    	}
    }
  }
  
	/**
	 * 照片适配器
	 */
	public class ImagePublishAdapter extends BaseAdapter {

		private Context mContext;
		/**
		 * Side of each square cell, e.g. a 1080px wide screen at 3x density gives (1080 - 90) / 3
		 * = 330px.
		 */
		private int tempH = 0;

		public ImagePublishAdapter(Context context) {
			mContext = context;
			tempH = (ScreenWidth - MarketUtils.dip2px(mContext, 30.0F)) / 3;
		}

        @Override
        public int getCount() {
            // 0 pictures gives 1 (only the add tile), 1 to 5 gives size + 1, and 6 gives 6 with no
            // add tile.
            return (pictureVec == null || pictureVec.size() <= 0) ? 1: (pictureVec.size() == 6)? 6 : pictureVec.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated every time and convertView is ignored. That keeps the
            // position captured by the delete listener in line with the cell it sits on.
            convertView = View.inflate(mContext, R.layout.item_dongtai_picture, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tempH, tempH);
            
            ImageView imageview = (ImageView) convertView.findViewById(R.id.item_image);
            ImageView iv_del = (ImageView) convertView.findViewById(R.id.item_image_del);
            imageview.setLayoutParams(params);
            
            // The add tile is the cell at index pictureVec.size(). With six pictures, positions 0
            // to 5 never reach 6, so it is not drawn.
            if (isShowAddItem(position)) {
                imageview.setImageResource(R.drawable.add_photo);
                iv_del.setVisibility(View.GONE);
            } else {
            	String path = pictureVec.get(position);
            	File file = new File(path);

    			// Picasso loads the file scaled to the cell size and center-cropped to a square.
    			RequestCreator creator = Picasso.with(mContext).load(file);
    			creator.resize(tempH, tempH).centerCrop().into(imageview);
            }

            iv_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                	// The picture is removed by its grid index. After the refresh the count drops
                	// back to size + 1, so the add tile reappears once under six.
                	pictureVec.remove(position);
                	// dataVec is only filled while publishing
                	if (position < dataVec.size()) {
                		dataVec.remove(position);
                	}
                	
                	myadapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

		/**
		 * True only for the cell just past the last picture, or cell 0 when pictureVec is null.
		 */
		private boolean isShowAddItem(int position) {
			return position == (pictureVec == null ? 0 : pictureVec.size());
		}
    }
}
