package com.syvetor.soccerbing;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.net.Request_Country;
import com.syvetor.soccerbing.net.Request_Diary_New;
import com.syvetor.soccerbing.net.Request_League;
import com.syvetor.soccerbing.net.Request_MyFav;
import com.syvetor.soccerbing.net.Request_QiaoDao;
import com.syvetor.soccerbing.net.Request_RevokeToken;
import com.syvetor.soccerbing.net.Request_Score_New;
import com.syvetor.soccerbing.net.Request_UploadHead;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

/**
 * Screen that runs each server request on a new worker thread and reports back only through
 * handler messages: 301/302/303 diary lists, 400 leagues, 800 countries, 700 head upload, 900 from
 * UserQiaoDao, 1200-1204 user info, 1300/1301 token, 101 scores, and 999 carrying an error
 * description.
 */
public class Activity_Main_1 extends Activity
implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener{
	private String secret;
	private String headphoto;
	private String token;
	
	//**********************************************************************************//
	//Section 3: Query datas
	//**********************************************************************************//
	private Vector<DiaryInfo>			diaryInfoVec;
	private int 						total_jjks;
	private int							page_jjks;
	private int							only_need_jjks;
	/**
	 * Page size shared by both the QueryDiary and QueryDiary_End requests.
	 */
	private int                         per_page;
	private	int                         flashtype_jjks;
	private String						choise_day_jjks;
	private int                         filter_type_jjks;
	private String						choise_content_jjks;
	private Vector<DiaryInfo>			diaryInfoVec_end;
	private int 						total_yjjs;
	private int							page_yjjs;
	private int							only_need_yjjs;
	private	int                         flashtype_yjjs;
	private String						choise_day_yjjs;
	private int                         filter_type_yjjs;
	private String						choise_content_yjjs;
	private Vector<DiaryInfo>			diaryInfoVec_shoucang;
	private int							flashtype_shoucang;
	private Dialog_Loading_1.Builder    dialog_load_1;
	/**
	 * Mark sent with each score poll; only a poll that returns at least one score advances it.
	 */
	private long						mt_zzjx;
	private Vector<ScoreInfo>			scoreInfoVec; 
	private int							jifen;
	private int							jifen_added;
	private DSApplication				application;
	//**********************************************************************************//
	//Section 4: Handler
	//**********************************************************************************//
	private Handler handler;
	
	/**
	 * Loads the diary list for the _jjks filters, passing "" as the second request argument. Flash
	 * type 1 or 2 returns early when diaryInfoVec already holds rows; any other type always sends
	 * the request. Only type 1 shows the loading dialog.
	 */
	private void QueryDiary(){
		// flash types 1 and 2 skip the request when data is already loaded
		if((this.flashtype_jjks == 1||this.flashtype_jjks == 2)&&
				diaryInfoVec != null && diaryInfoVec.size()>0){
			return;
		}
		//show dialog
		if(this.flashtype_jjks == 1){
			if(dialog_load_1 != null)dialog_load_1.create().show();
		}
		// The network call runs off the UI thread. Every value the handler reads for 301
		// (total_jjks and the filter vectors stored in application) is written before sendMessage,
		// so it is already set when the message arrives.
		new Thread(new Runnable(){
			public void run(){
				ResultPacket resultPacket = new ResultPacket();
				Request_Diary_New rdn = new Request_Diary_New(Activity_Main_1.this, 
						token, "",choise_day_jjks, page_jjks, per_page, filter_type_jjks,
						choise_content_jjks, only_need_jjks);
				resultPacket  = rdn.DealProcess();
				if(resultPacket.getIsError() == false){
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 301;
					message.obj = rdn.diaryInfoVec;
					total_jjks = rdn.total;
					//save the filter info
					application.set_diaryFilterInfoVec_jjks_league(rdn.diaryFilterInfoVec_league);
					application.set_diaryFilterInfoVec_jjks_country(rdn.diaryFilterInfoVec_country);
					application.set_diaryFilterInfoVec_jjks_rangfen(rdn.diaryFilterInfoVec_rangfen);
					application.set_diaryFilterInfoVec_jjks_daxiao(rdn.diaryFilterInfoVec_daxiao);
					application.set_diaryFilterInfoVec_jjks_corner(rdn.diaryFilterInfoVec_corner);
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what =999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}
	
	/**
	 * Same rules as QueryDiary, but for the _yjjs filters, with "1" as the second argument and
	 * reply 302.
	 */
	private void QueryDiary_End(){
		// flash types 1 and 2 skip the request when data is already loaded
		if((this.flashtype_yjjs == 1 || 
				this.flashtype_yjjs == 2)&&
				diaryInfoVec_end != null && diaryInfoVec_end.size()>0){
			return;
		}
		//show dialog
		if(this.flashtype_yjjs == 1){
			if(dialog_load_1!=null)dialog_load_1.create().show();
		}
		new Thread(new Runnable(){
			public void run(){
				ResultPacket resultPacket = new ResultPacket();
				Request_Diary_New rdn = new Request_Diary_New(Activity_Main_1.this, 
						token, "1",choise_day_yjjs, page_yjjs, per_page, filter_type_yjjs,
						choise_content_yjjs, only_need_yjjs);
				resultPacket  = rdn.DealProcess();
				if(resultPacket.getIsError() == false){
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 302;
					message.obj = rdn.diaryInfoVec;
					total_yjjs = rdn.total;
					//save the filter info
					application.set_diaryFilterInfoVec_yjjs_league(rdn.diaryFilterInfoVec_league);
					application.set_diaryFilterInfoVec_yjjs_country(rdn.diaryFilterInfoVec_country);
					application.set_diaryFilterInfoVec_yjjs_rangfen(rdn.diaryFilterInfoVec_rangfen);
					application.set_diaryFilterInfoVec_yjjs_daxiao(rdn.diaryFilterInfoVec_daxiao);
					application.set_diaryFilterInfoVec_yjjs_corner(rdn.diaryFilterInfoVec_corner);
					
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what =999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
		
	}
	
	/**
	 * Only flash type 1 is skipped when favourites are already loaded; unlike the diary queries,
	 * type 2 always refetches.
	 */
	private void QueryMyFav(){
		//该方法只用于刷新收藏界面
		if(flashtype_shoucang == 1&&
				diaryInfoVec_shoucang != null && diaryInfoVec_shoucang.size()>0){
			return;
		}
		//显示加载对话框
		if(flashtype_shoucang == 1)
			if(dialog_load_1!=null)dialog_load_1.create().show();
		new Thread(new Runnable(){
			public void run(){
				ResultPacket resultPacket = new ResultPacket();
				// Always asks for page 1 with 200 rows, so nothing beyond that page is ever
				// requested here.
				Request_MyFav rmf = new Request_MyFav(Activity_Main_1.this, 
						token, 1, 200);
				resultPacket = rmf.DealProcess();
				if(resultPacket.getIsError() == false){
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 303;
					message.obj = rmf.diaryInfoVec;
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what =999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}
	
	/**
	 * No cached-data check here, so the dialog is shown and the request is sent on every call; the
	 * result arrives as 400.
	 */
	private void QueryLeague(final int important, final int continent_id,
			final int country_id, final String search){
		
		//显示对话框
		if(dialog_load_1!=null)dialog_load_1.create().show();
		
		new Thread(new Runnable(){
			public void run(){
				ResultPacket resultPacket = new ResultPacket();
				Request_League rl = new Request_League(Activity_Main_1.this, token, important,
						continent_id, country_id, search);
				resultPacket = rl.DealProcess();
				if(resultPacket.getIsError()==false){
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 400;
					message.obj = rl.leaguesVec;
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what =999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
		
	}
	
	 //Get country infos of the continent
		private void QueryCountry(final int continent_id){
			//show dialog
			if(dialog_load_1!=null)dialog_load_1.create().show();
			
			// The country list for continent_id arrives as 800; as with leagues, there is no cache
			// check and the dialog is always shown.
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_Country rc = new Request_Country(Activity_Main_1.this, token, 
							continent_id);
					resultPacket = rc.DealProcess();
					if(resultPacket.getIsError() ==false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 800;
						message.obj = rc.countryVec;
						handler.sendMessage(message);
					}else{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what =999;
						message.obj = resultPacket.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		
		/**
		 * Shows no dialog, so this can run without a visible load.
		 */
		private void GetUserInfo(){
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_UserInfo ru = new Request_UserInfo(Activity_Main_1.this, token);
					resultPacket = ru.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 1200;
						message.obj = ru.userInfo;
						handler.sendMessage(message);
					}else{
						// Errors map by result code: 98 to 1201, 99 to 1202, 97 to 1203, and 96 to
						// 1204 with its description. Any other error code sends no message at all.
						if(resultPacket.getResultCode().equals("98")){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 1201;
							handler.sendMessage(message);
						}else if(resultPacket.getResultCode().equals("99")){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 1202;
							handler.sendMessage(message);
						}else if(resultPacket.getResultCode().equals("97")){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 1203;
							handler.sendMessage(message);
						}else if(resultPacket.getResultCode().equals("96")){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 1204;
							message.obj = resultPacket.getDescription();
							handler.sendMessage(message);
						}
					}
				}
			}).start();
		}
		
		private void Revoke_token(){
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_RevokeToken rrt = new Request_RevokeToken(Activity_Main_1.this, 
							token, secret);
					resultPacket = rrt.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 1300;
						// token and secret are replaced before 1300 is sent, so the handler and
						// any later request see the new pair. On failure (1301), the old pair
						// stays.
						token = rrt.newToken;
						secret = rrt.newSecret;
						handler.sendMessage(message);
					}else{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 1301;
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		
		private void UpLoadHead(){
			if(dialog_load_1!=null)dialog_load_1.create().show();
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_UploadHead ruh = new Request_UploadHead(Activity_Main_1.this,
							token,headphoto, "");
					resultPacket = ruh.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 700;
						message.obj = ruh.newPhoto;
						// jifen_added is stored before 700 goes out, so the handler can read it
						// together with the new photo.
						jifen_added = ruh.jifen_added;
						handler.sendMessage(message);
					}else{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what =999;
						message.obj = resultPacket.getDescription();
						handler.sendMessage(message);
					}
				}
				
			}).start();
		}
		
		//用户签到
		private void  UserQiaoDao(){
			if(dialog_load_1!=null)dialog_load_1.create().show();
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_QiaoDao rqd = new Request_QiaoDao(Activity_Main_1.this, token);
					resultPacket = rqd.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what  = 900;
						message.obj = rqd.jifen;
						// 900 carries rqd.jifen; jifen_added is stored first, so both are ready
						// when the handler runs.
						jifen_added = rqd.jifen_added;
						handler.sendMessage(message);
					}else{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what =999;
						message.obj = resultPacket.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		//**********************************************************************************//
		//Section 3: Auto Refresh Score
		//**********************************************************************************//
		private void  AutoRefresh_New(){
			// Polls scores from mt_zzjx, passing the current scoreInfoVec. A failed poll posts
			// nothing, not even 999, so the state is left untouched.
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_Score_New rsn = new Request_Score_New(Activity_Main_1.this, 
							mt_zzjx, token, scoreInfoVec);
					resultPacket = rsn.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 101;
						message.obj = rsn.scoreInfoVec;
						// An empty result keeps mt_zzjx, so the next poll asks again from the same
						// mark.
						if(rsn.scoreInfoVec.size()>0){
							mt_zzjx = rsn.newmt;
						}
						handler.sendMessage(message);
					}
				}
			}).start();
		}
	
}
