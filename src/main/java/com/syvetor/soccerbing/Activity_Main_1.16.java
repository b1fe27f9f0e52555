package com.syvetor.soccerbing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.GlideEngine;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

public class Activity_Main_1 extends Activity implements View.OnClickListener,
		SwipeRecyclerView.OnRefreshAndLoadListener {
	private boolean isExit;
	
	Handler mHandler;
	private String headphoto;
	/**
	 * Back key: cancels the refresh timer task and sends the app to the home screen
	 * instead of finishing the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does not call super, so the default back handling never runs and the activity is
		// not finished; returning false only reports the event as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stop the periodic refresh while the app is in the background.
			if (myTask != null) 
				myTask.cancel();
			
			Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
	}

	public void exit() {
		// First call only sets isExit and schedules message 0 on mHandler after 2000 ms; a second
		// call while isExit is still true exits the whole app through DSApplication.
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "Press again to exit the app",
					Toast.LENGTH_SHORT).show();
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			DSApplication.getInstance().exit();
		}
	}
	private int index;//一级菜单
	private int index_first;//资讯界面
	private int index_second;//发现界面
	private int index_second_paihang;
	private int index_fifth;
	private boolean isShowLoad;
	private long mt_zzjx;
	private int currentIndex_jjks;
	private int currentIndex_shoucang;
	private int currentIndex_yjjs;
	
	private int flashtype_jjks;
	private int flashtype_shoucang;
	private int flashtype_yjjs;
	private int flashtype_zzjx;
	
	private int page_jjks;
	private int page_yjjs;
	
	private boolean mIsRefreshing_jjks;
	private boolean mIsRefreshing_shoucang;
	private boolean mIsRefreshing_yjjs;
	private boolean mIsRefreshing_zzjx;
	private boolean mIsRefreshing_zhuanjia;
	private boolean mIsRefreshing_mingdeng;
	private boolean mIsRefreshing_caifu;
	private boolean mIsRefreshing_mingrentang;
	private boolean mIsRefreshing_guanfang;
	private boolean mIsRefreshing_wgzd;
	
	private int page_zhuanjia;
	private int page_mingdeng;
	private int page_caifu;
	private int page_mingrentang;
	private int page_guanfang;
	private int page_wgzd;
	
	private int flash_type_zhuanjia;
	private int flash_type_mingdeng;
	private int flash_type_caifu;
	private int flash_type_mingrentang;
	private int flash_type_guanfang;
	private int flash_type_wgzd;
	
	private HashMap<Integer, View> shoucangHashMap;
	private HashMap<Integer, View> dongtaiHashMap_me;
	private HashMap<Integer, View> dongtaiHashMap_guanfang;
	
	private MyTimerTask myTask;

	/**
	 * Runs on the timer's thread, so it posts message 1000 to handler instead of touching views;
	 * it posts only on tab 1 / sub-tab 1 and while the "isInMain" preference is true, which it is
	 * when never set.
	 */
	private class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			if (index == 1 && index_first == 1) {
				boolean isInMain = sp.getBoolean("isInMain", true);
				if (isInMain) {
					Message msg = new Message();
					msg.what = 1000;
					handler.sendMessage(msg);
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts the list on the visible tab: paged lists go back to page 1 with
		// flash type 4, the others use flash type 2. Tab combinations not listed here do nothing.
		if (index == 1) {
			if (index_first == 1) {
				mIsRefreshing_zzjx = true;
				mt_zzjx = 0;
				flashtype_zzjx = 2;
				isShowLoad = true;
				QueryScore_New();
			}else if(index_first == 2){
				currentIndex_jjks = 0;
				mIsRefreshing_jjks = true;
				page_jjks = 1; 
				flashtype_jjks = 4;
				QueryDiary();
			}else if(index_first == 3){
				currentIndex_yjjs = 0;
				mIsRefreshing_yjjs = true;
				page_yjjs = 1;
				flashtype_yjjs = 4;
				QueryDiary_End();
			}else if(index_first == 4){//收藏
				currentIndex_shoucang = 0;
				mIsRefreshing_shoucang = true;
				flashtype_shoucang = 2;
				// A fresh map drops views cached for the old favourites list.
				shoucangHashMap = new HashMap<Integer, View>();
				QueryMyFav();
			}
		} else if (index == 2) {
			if (index_second == 2) {
				if(index_second_paihang == 1){
					mIsRefreshing_zhuanjia = true;
					flash_type_zhuanjia = 4;
					page_zhuanjia = 1;
					QueryZhuanJiaBang();
				}else if(index_second_paihang == 3){
					mIsRefreshing_mingdeng = true;
					flash_type_mingdeng = 4;
					page_mingdeng = 1;
					QueryMingdengBang();
				}else if(index_second_paihang == 2){
					mIsRefreshing_caifu = true;
					flash_type_caifu = 4;
					page_caifu = 1;
					QueryCaifuBang();
				}
			}else if(index_second == 0){//收费精彩
				mIsRefreshing_mingrentang = true;
				flash_type_mingrentang = 4;
				page_mingrentang = 1;
				QueryShouFeiJingCai();
			}
		} else if (index == 5) {
			if(index_fifth == 1){
				mIsRefreshing_wgzd = true;
				dongtaiHashMap_me = new HashMap<Integer, View>();
				flash_type_wgzd = 4;
				page_wgzd = 1;
				QueryDongTai_Me();
			}else if(index_fifth == 0){
				mIsRefreshing_guanfang = true;
				dongtaiHashMap_guanfang = new HashMap<Integer, View>();
				flash_type_guanfang = 4;
				page_guanfang = 1;
				QueryDongTai_GuanFang();
			}
	      }
	}

	@Override
	public void onUpLoad() {
		// Load-more uses flash type 3 and the next page. Tab 1 sub-tabs 1 and 4 have no paging, so
		// load-more does nothing there.
		if (index == 1) {
			if (index_first == 2) {
				flashtype_jjks = 3;
				page_jjks++;
				QueryDiary();
			}else if(index_first == 3){
				flashtype_yjjs = 3;
				page_yjjs++;
				QueryDiary_End();
			}
		} else if (index == 2) {
			if (index_second == 2) {
				if(index_second_paihang == 1){
					flash_type_zhuanjia = 3;
					page_zhuanjia++;
					QueryZhuanJiaBang();
				}else if(index_second_paihang == 3){
					flash_type_mingdeng = 3;
					page_mingdeng++;
					QueryMingdengBang();
				}else if(index_second_paihang == 2){
					flash_type_caifu = 3;
					page_caifu++;
					QueryCaifuBang();
				}
			}else if(index_second == 0){//收费精彩
				flash_type_mingrentang = 3;
				page_mingrentang++;
				QueryShouFeiJingCai();
			}
		}  else if (index == 5) {
			if(index_fifth == 1){
				flash_type_wgzd = 3;
				page_wgzd++;
				QueryDongTai_Me();
			}else if(index_fifth == 0){
				flash_type_guanfang = 3;
				page_guanfang++;
				QueryDongTai_GuanFang();
			}
	      }
		
	}
	private void checkAndRequestPermission() {
		// From API 33 gallery access needs READ_MEDIA_IMAGES in place of the storage permissions.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)){
			List<String> list = new ArrayList<>();
			if ((checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.READ_MEDIA_IMAGES);
			}
			if ((checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.CAMERA);
			}
			if (list.size() == 0) {
				choisePicture();
			}else{
				String[] permissions = new String[list.size()];
				list.toArray(permissions);
				// Request code 123 must match the case in onRequestPermissionsResult, or the
				// picker never opens after the grant.
				requestPermissions(permissions, 123);
			}
		}else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
			List<String> list = new ArrayList<String>();
			if ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			if ((checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.CAMERA);
			}
			if (list.size() == 0) {
				choisePicture();
			} else {
				String[] permissions = new String[list.size()];
				list.toArray(permissions);
				requestPermissions(permissions, 123);
			}
		}else{
			// Below API 23 permissions are granted at install, so the picker opens directly.
			choisePicture();
		}
		
	}
	private void choisePicture(){
		PictureSelector.create(Activity_Main_1.this)
				.openGallery(SelectMimeType.ofImage())
				.setImageEngine(GlideEngine.createGlideEngine())
				.setMaxSelectNum(1)
				.setImageSpanCount(4)
				.forResult(new OnResultCallbackListener<LocalMedia>() {
					public void onResult(ArrayList<LocalMedia> result) {
						// Only one image can be chosen; the result is sent as Base64 through
						// UpLoadHead. An empty result or a cancel changes nothing.
						if(result!=null&&result.size()>0){
							LocalMedia localMedia = result.get(0);
							String picPath = localMedia.getRealPath();
							headphoto = MarketUtils.imageToBase64(picPath);
							UpLoadHead();
						}
					}
					public void onCancel() {
					}
				});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case 123:
			boolean isAllGranted = true;
	        // 判断是否所有的权限都已经授予了
			if(grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				for (int grant : grantResults) {
		            if (grant != PackageManager.PERMISSION_GRANTED) {
		                isAllGranted = false;
		                break;
		            }
		        }
				if (isAllGranted) {
					choisePicture();
		        }
			}
			break;
		}
	}

}
