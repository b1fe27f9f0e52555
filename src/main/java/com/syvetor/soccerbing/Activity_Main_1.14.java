package com.syvetor.soccerbing;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_BannersPush;
import com.syvetor.soccerbing.net.Request_BuyJingCai;
import com.syvetor.soccerbing.net.Request_ClearFav;
import com.syvetor.soccerbing.net.Request_DongTai_Block;
import com.syvetor.soccerbing.net.Request_DongTai_Closed;
import com.syvetor.soccerbing.net.Request_DongTai_Report;
import com.syvetor.soccerbing.net.Request_DongTai_UnClosed;
import com.syvetor.soccerbing.net.Request_ImgCarousel;
import com.syvetor.soccerbing.net.Request_LoginOut;
import com.syvetor.soccerbing.net.Request_QueryAdData;
import com.syvetor.soccerbing.net.Request_ShareSNS;
import com.syvetor.soccerbing.net.Request_ShouFeiJingCaiList;
import com.syvetor.soccerbing.net.Request_VerifyPayPal;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.HashMap;
import java.util.Vector;

/**
 * Each server call runs on its own background thread and reports back through handler, using
 * msg.what as the result code. 999 is the shared failure code, and it carries the server's
 * description in msg.obj.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
	
	private DSApplication application;
	private Handler handler;
	/**
	 * This is passed to every request made by this class.
	 */
	private String token;
	// loading 
	private Dialog_Loading_1.Builder dialog_load_1;
	// banners&push
	private Vector<BannerInfo> bannerInfoVec;

	// share sns
	private int jifen;
	
	/**
	 * BuyJingCai overwrites this and chongzhi_qiubi with the balances the server returns after a
	 * purchase.
	 */
	private double shouru_qiubi;
	private double chongzhi_qiubi;
	
	// carousel
	public HashMap<String, Vector<PictureInfo>> advertHashMap;
	/**
	 * This holds the "live" entry of advertHashMap.
	 */
	private Vector<PictureInfo> ad_vector_zzjx;
	
	
	// mingrentang
	private int flash_type_mingrentang;
	private Vector<JingCaiInfo> mingrentang_jingcaiVec;
	private Vector<UserInfo> mingrenVec;
	private int total_mingrentang;
	/**
	 * page_mingrentang and per_page_mingrentang are passed as the paging arguments of the list
	 * request.
	 */
	private int page_mingrentang ;
	private int per_page_mingrentang;
	
	/** 600: UserLoginOut */
	private void UserLoginOut() {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}

		new Thread(new Runnable() {// do in different threads
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();

				// 600 is sent whether or not the logout request succeeds, and the result is not
				// inspected.
				Request_LoginOut request = new Request_LoginOut(Activity_Main_1.this , token);

				resultPacket = request.DealProcess();

				Thread.currentThread().interrupt();

				Message msg = new Message();
				msg.what = 600;

				handler.sendMessage(msg);
			}
		}).start();		
	}
	
	/** 3100: QueryBannerImage */
	private void QueryBannerImage() {
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_ImgCarousel request = new Request_ImgCarousel(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				// On failure no message is sent, so the screen simply keeps its current banners.
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3100;
					// For 3100, msg.obj stays empty and the banner list is left in bannerInfoVec
					// instead. It is assigned before sendMessage so the list is in place when the
					// message arrives.
					bannerInfoVec = request.bannerInfoVec;
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	/** 3200: QueryBannerPush */
	private void QueryBannerPush() {
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_BannersPush request = new Request_BannersPush(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3200;
					// Unlike 3100, this list travels in msg.obj and no field is written.
					msg.obj = request.bannerInfoVec;
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	/** 3700: QueryShouFeiJingCai, 3702: error */
	private void QueryShouFeiJingCai() {
		// For modes 1 and 2, a fetch happens only while the list is empty. Any other mode value
		// fetches on every call.
		if(flash_type_mingrentang != 1 && flash_type_mingrentang != 2){
			new Thread(new Runnable() {
				public void run() { 
					ResultPacket resultPacket = new ResultPacket();
	
					Request_ShouFeiJingCaiList request = new Request_ShouFeiJingCaiList(Activity_Main_1.this , 
							token, page_mingrentang , per_page_mingrentang, 0);
					resultPacket = request.DealProcess();
					if(!resultPacket.getIsError()){// success	
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3700;
						msg.obj = request.jingcaiVec;
						// The total is stored before sendMessage so it is already set when 3700 is
						// handled.
						total_mingrentang = request.total;
						handler.sendMessage(msg);
						
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3702;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();	
		}else if(mingrentang_jingcaiVec == null || mingrentang_jingcaiVec.size() <= 0){
			// only load when there is no data yet
			if(flash_type_mingrentang == 1){
				if(dialog_load_1 != null){
					dialog_load_1.create().show();
				}
			}
			new Thread(new Runnable() {
				public void run() { 
					ResultPacket resultPacket = new ResultPacket();
	
					Request_ShouFeiJingCaiList request = new Request_ShouFeiJingCaiList(Activity_Main_1.this , 
							token, page_mingrentang , per_page_mingrentang, 0);
					resultPacket = request.DealProcess();
					if(!resultPacket.getIsError()){// success	
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3700;
						msg.obj = request.jingcaiVec;
						// Only this branch updates mingrenVec, so the other branch keeps whatever
						// list it held before.
						mingrenVec = request.mingrenVec;
						total_mingrentang = request.total;
						handler.sendMessage(msg);
						
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3702;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();	
		}	
	}
	
	/** 3600: BuyJingCai, 付费竞猜的购买 */
	private void BuyJingCai(final JingCaiInfo model) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				
				Request_BuyJingCai request = new Request_BuyJingCai(Activity_Main_1.this , 
						token, model.id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3600;
					msg.obj = model;
					// Both balances are stored before sendMessage. msg.obj carries the purchased
					// model.
					chongzhi_qiubi = request.chongzhi_qiubi;
					shouru_qiubi = request.shouru_qiubi;
					handler.sendMessage(msg);
				}else{
					// Result code "100" gets its own message, 3601, with the server text. Every
					// other failure goes to the generic 999.
					if(resultPacket.getResultCode().equals("100")){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3601;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);					
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}					
			}
		}).start();		
	}
	
	/** 3300: ShareSNS */
	private void ShareSNS() {

		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_ShareSNS request = new Request_ShareSNS(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				// On failure nothing is sent. On success the points go in msg.obj, and the jifen
				// field is not written here.
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3300;
					msg.obj = request.jifen;
					handler.sendMessage(msg);
					
				}
					
			}
		}).start();		
	}
	
	/** 3500: VerifyPaypal */
	private void VerifyPaypal(final String paypal_id, final String trxid) {

		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				// The request takes trxid before paypal_id, which is the reverse of this method's
				// parameter order.
				Request_VerifyPayPal request = new Request_VerifyPayPal(Activity_Main_1.this , token, 
						trxid, paypal_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3500;
					handler.sendMessage(msg);
				}else if(resultPacket.getResultCode().equals("100")){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3502;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3501;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/** 3201: QueryAdData 直播顶部广告 */
	private void QueryAdData() {
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_QueryAdData request = new Request_QueryAdData(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3201;
					advertHashMap = request.advertHashMap;
					// This is null when the map has no "live" key.
					ad_vector_zzjx = advertHashMap.get("live");
					// set to application
					application.set_advertHashMap(advertHashMap);
					handler.sendMessage(msg);
					
					
				}else{
					// no data, set empty ads
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3201;
					advertHashMap = new HashMap<String, Vector<PictureInfo>>();
					ad_vector_zzjx = new Vector<PictureInfo>();
					application.set_advertHashMap(advertHashMap);
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	
	/** 关闭动态评论  4000 */
	private void DongTai_Close_PingLun(final int dongtai_id) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_DongTai_Closed request = new Request_DongTai_Closed(Activity_Main_1.this , 
							token, dongtai_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				

					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4000;
					// The id is sent back so the handler knows which item changed.
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	
	/** 开启动态评论  4100 */
	private void DongTai_UnClose_PingLun(final int dongtai_id) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}		
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_DongTai_UnClosed request = new Request_DongTai_UnClosed(Activity_Main_1.this , token, dongtai_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4100;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	
	/** 举报动态  4200 */
	private void DongTai_Report(final int dongtai_id) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_DongTai_Report request = new Request_DongTai_Report(Activity_Main_1.this , token, dongtai_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					// Only the success code is sent here, with no id attached.
					msg.what = 4200;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	
	/** 屏蔽动态 4300 */
	private void DongTai_Block(final int dongtai_id) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}		
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_DongTai_Block request = new Request_DongTai_Block(Activity_Main_1.this , token, dongtai_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				

					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4300;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}			
			}
		}).start();		
	}

	/** 清除所有收藏 4500 */
	private void ClearFav() {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_ClearFav request = new Request_ClearFav(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					// Success carries no payload.
					msg.what = 4500;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();		
	}

}
