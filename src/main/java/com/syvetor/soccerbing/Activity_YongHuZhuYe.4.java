package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_BuyJingCai;
import com.syvetor.soccerbing.net.Request_DongTai_Block;
import com.syvetor.soccerbing.net.Request_DongTai_Report;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_MyJingCai;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.net.Request_User_Subscribe;
import com.syvetor.soccerbing.net.Request_User_UnSubscribe;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.HashMap;
import java.util.Vector;

/**
 * Profile screen for one user with three tabs (index 1, 2 and 3). Each tab keeps its own page,
 * total, refresh type and refreshing flag. All network work runs on plain threads and reports back
 * through the handler using message codes.
 */
public class Activity_YongHuZhuYe extends Activity implements 
View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener{
	
	private Dialog_Loading_1.Builder dialog_load;
	private int user_id;
	private int index=1;//选项卡类型，1:动态，2:竞猜，3:滚球竞猜
	
	private LinearLayout layout_top_left;
	private LinearLayout layout_top_right;
	private LinearLayout layout_tadedongtai;
	private LinearLayout layout_tadejingcai;
	private LinearLayout layout_tadejingcai_gunqiu;
	
	private SharedPreferences sp;
	private String token;
	private UserInfo userInfo;
	
	//动态
	private SwipeRecyclerView listview_dongtai;
	private Vector<DongTaiInfo> dongtaiInfoVec;
	private int page_dongtai=1;
	/**
	 * Page size shared by all three tabs.
	 */
	private int per_page=30;
	private int total_dongtai;
	private int flash_type_dongtai=1;//刷新类型，1:正常加载，2：切换选项卡重新加载，3：加载更多，4：下拉刷新
	private boolean mIsRefreshing_dongtai=false;
	private HashMap<Integer,View> dongtaiHashMap=new HashMap<Integer,View>();
	
	//竞猜
	private SwipeRecyclerView listview_jingcai;
	private Vector<JingCaiInfo> jingcaiInfoVec;
	private int page_jingcai=1;
	private int total_jingcai;
	private int flash_type_jingcai=1;//刷新类型，1:正常加载，2：切换选项卡重新加载，3：加载更多，4：下拉刷新
	private boolean mIsRefreshing_jingcai=false;
	
	//滚球竞猜
	private SwipeRecyclerView listview_jingcai_gunqiu;
	private Vector<JingCaiInfo> jingcaiInfoVec_gunqiu;
	private int page_jingcai_gunqiu=1;
	private int total_jingcai_gunqiu;
	private int flash_type_jingcai_gunqiu=1;//刷新类型，1:正常加载，2：切换选项卡重新加载，3：加载更多，4：下拉刷新
	private boolean mIsRefreshing_jingcai_gunqiu=false;
	
	private ImageView img_dingyue;		
	private TextView tv_guanzhu;
	private TextView tv_sign;
	private ImageView img_sign_arrow;
	/**
	 * Starts true, meaning the signature shows on multiple lines; each tap on the arrow switches
	 * it.
	 */
	private boolean sign_is_show_all=true;//个性签名是否显示全部
	private TextView tv_user_followcount;
	private double chongzhi_qiubi;
	
	private void QueryJingCai_gunqiu(){
		
		//正常加载或切换选项卡时，已有数据则不重新加载
		if(flash_type_jingcai_gunqiu==1||flash_type_jingcai_gunqiu==2){
			if(jingcaiInfoVec_gunqiu!=null&&jingcaiInfoVec_gunqiu.size()>0){
				return;
			}
		}
		// The loading dialog appears only for a normal load; tab switches, load more and refresh
		// do not show it.
		if(flash_type_jingcai_gunqiu==1){				
			if(dialog_load!=null){
				dialog_load.create().show();
			}		
		}
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		// Runs on the worker thread, so the page number is read when the thread runs, not
	    		// when the method was called. userInfo must be non-null here.
	    		Request_MyJingCai retPacket=new Request_MyJingCai(Activity_YongHuZhuYe.this,token,page_jingcai_gunqiu,per_page,user_id,userInfo.username,userInfo.photo,userInfo.is_vip,1);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=501;//成功
					msg.obj=retPacket.jingcaiVec;		
					// The total is stored before the message is sent, so by the time 501 is
					// handled it is already current for the size check in onUpLoad.
					total_jingcai_gunqiu=retPacket.total;
					handler.sendMessage(msg);		
	    		}else{
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);
	    		}
	        }        
	    }).start();
	}
	
	private void BuyJingCai(final JingCaiInfo model){
		
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_BuyJingCai retPacket=new Request_BuyJingCai(Activity_YongHuZhuYe.this,token,model.id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=600;//成功
					msg.obj=model;
					// The balance is stored before the message is sent, so the handler of 600
					// reads the value from this purchase.
					chongzhi_qiubi=retPacket.chongzhi_qiubi;
					handler.sendMessage(msg);		
	    		}else{
	    			// Result code "100" gets its own message, 601, so the handler can treat it
	    			// apart from the generic failure 999.
	    			if(packet.getResultCode().equals("100")){
	    				Thread.currentThread().interrupt();			
						Message msg=new Message();
						msg.what=601;
						msg.obj=packet.getDescription();			
						handler.sendMessage(msg);
	    			}else{
	    				Thread.currentThread().interrupt();			
						Message msg=new Message();
						msg.what=999;//失败
						msg.obj=packet.getDescription();			
						handler.sendMessage(msg);
	    			}	    			
	    		}
	        }        
	    }).start();
	}
	
	/**
	 * Buys the guess attached to a post. Success is sent as 610 rather than 600, so the handler
	 * knows msg.obj is a DongTaiInfo; failures share 601 and 999 with the other overload.
	 */
	private void BuyJingCai(final DongTaiInfo model){
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_BuyJingCai retPacket=new Request_BuyJingCai(Activity_YongHuZhuYe.this,token,model.jingcaiInfo.id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=610;//成功
					msg.obj=model;
					chongzhi_qiubi=retPacket.chongzhi_qiubi;
					handler.sendMessage(msg);		
	    		}else{
	    			if(packet.getResultCode().equals("100")){
	    				Thread.currentThread().interrupt();			
						Message msg=new Message();
						msg.what=601;
						msg.obj=packet.getDescription();			
						handler.sendMessage(msg);
	    			}else{
	    				Thread.currentThread().interrupt();			
						Message msg=new Message();
						msg.what=999;//失败
						msg.obj=packet.getDescription();			
						handler.sendMessage(msg);
	    			}	    			
	    		}
	        }        
	    }).start();
	}
	
	private void Fav(final int raceid){
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_Fav retPacket=new Request_Fav(Activity_YongHuZhuYe.this,token,raceid);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=800;//成功
					// The race id comes back with the message so the handler can update the
					// matching item. Favouriting shows no loading dialog.
					msg.obj=raceid;
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	private void UnFav(final int raceid){
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_UnFav retPacket=new Request_UnFav(Activity_YongHuZhuYe.this,token,raceid);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=801;//成功
					msg.obj=raceid;
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	private void UserSubscribe(){
		
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_User_Subscribe retPacket=new Request_User_Subscribe(Activity_YongHuZhuYe.this,token,user_id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=900;//成功				
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	private void UserUnSubscribe(){
		
		if(dialog_load!=null){
			dialog_load.create().show();
		}
	
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_User_UnSubscribe retPacket=new Request_User_UnSubscribe(Activity_YongHuZhuYe.this,token,user_id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=901;//成功			
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	private void DongTai_Report(final int dongtai_id){
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_DongTai_Report retPacket=new Request_DongTai_Report(Activity_YongHuZhuYe.this,token,dongtai_id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=4200;//成功				
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	private void DongTai_Block(final int dongtai_id){
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_DongTai_Block retPacket=new Request_DongTai_Block(Activity_YongHuZhuYe.this,token,dongtai_id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=4300;//成功				
					// The post id comes back with the success message so the handler knows which
					// post was blocked; a report (4200) carries no id.
					msg.obj=dongtai_id;
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
		
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {  		
			case R.id.layout_top_left:
				finish();
				break;
			case R.id.layout_top_right:
				if(userInfo!=null){
					// With no token, the user is sent to login instead, and the intent records
					// which screen started it.
					if(token==null||token.equals("")){
						Intent intent = new Intent();
						intent.setClass(Activity_YongHuZhuYe.this,
								Activity_Login.class);
						intent.putExtra("from", "Activity_YongHuZhuYe");
						startActivity(intent);
					}else{
						// The message screen opens only for another user's profile; on one's own
						// profile the button does nothing. A missing stored id reads as 0.
						if(userInfo.userid!=sp.getInt("user_id", 0)){
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this,
									Activity_Message.class);
							intent.putExtra("user_id", userInfo.userid);
							intent.putExtra("user_name", userInfo.username);							
							startActivity(intent);						
						}					
					}
				}
				break;
			case R.id.layout_tadedongtai:
				index=1;
				setView_type();
				QueryYongHuDongTai();					
				// The type is changed only after the query call, so that call still sees the
				// previous value (1 on the first tap, which shows the loading dialog); later taps
				// on this tab count as a tab switch. The same order holds for the other two tabs.
				flash_type_dongtai=2;
				break;
			case R.id.layout_tadejingcai:
				index=2;
				setView_type();
				QueryJingCai();		
				flash_type_jingcai=2;
				break;
			case R.id.layout_tadejingcai_gunqiu:
				index=3;
				setView_type();
				QueryJingCai_gunqiu();
				flash_type_jingcai_gunqiu=2;
				break;	
			case R.id.tv_guanzhu:
				if(userInfo!=null){
					if(token==null||token.equals("")){
						Intent intent = new Intent();
						intent.setClass(Activity_YongHuZhuYe.this,
								Activity_Login.class);
						intent.putExtra("from", "Activity_YongHuZhuYe");
						startActivity(intent);
						
					}else{
						// 1 means already followed, so a tap unfollows; 0 follows; any other value
						// does nothing.
						if(userInfo.is_followed==1){
							UnFollowUser(userInfo.userid);
						}else if(userInfo.is_followed==0){
							FollowUser(userInfo.userid);
						}						
					}
				}
				break;
			case R.id.tv_user_followcount:
				if(userInfo!=null){
					Intent yonghuquanzi_intent = new Intent();
					yonghuquanzi_intent.setClass(Activity_YongHuZhuYe.this, Activity_YongHuQuanZi.class);
					yonghuquanzi_intent.putExtra("userid", userInfo.userid);
					// Type 2 selects which list the circle screen shows for this user.
					yonghuquanzi_intent.putExtra("type", 2);
					startActivity(yonghuquanzi_intent);
				}				
				break;
			case R.id.img_dingyue:
				if(userInfo!=null){
					if(token==null||token.equals("")){
						Intent intent = new Intent();
						intent.setClass(Activity_YongHuZhuYe.this,
								Activity_Login.class);
						intent.putExtra("from", "Activity_YongHuZhuYe");
						startActivity(intent);
						
					}else{
						// Unsubscribing happens at once, while subscribing first asks for
						// confirmation in a dialog.
						if(userInfo.is_subscribed==1){
							UserUnSubscribe();
						}else{						
							                         
				            Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);   
				            builder.setCannel(true);
				            builder.setMessage(getResources().getString(R.string.subscribe_tips));   
		                    builder.setNegativeButton(getResources().getString(R.string.cancel),   
		                            new android.content.DialogInterface.OnClickListener() {   
		                                public void onClick(DialogInterface dialog, int which) {                                    
		                                    dialog.dismiss();                                                      
		                                }   
		                            });   
			              
			                 	builder.setPositiveButton(getResources().getString(R.string.done),   
			                        new android.content.DialogInterface.OnClickListener() {   
			                            public void onClick(DialogInterface dialog, int which) {                              
			                            	// The subscribe request starts before the dialog
			                            	// closes; its own loading dialog handles the wait.
			                            	UserSubscribe();
			                                dialog.dismiss();    		                                
			                            }   
			                        });   
			                 	builder.create().show();   
						}	
					}
				}
				break;
			case R.id.img_sign_arrow:
				if(sign_is_show_all){
					sign_is_show_all=false;	
					tv_sign.setSingleLine(true);
				}else{
					sign_is_show_all=true;
					tv_sign.setSingleLine(false);
				}			
				setView_sign();				
				break;
				
		}
				 
	}	
	
	@Override
	public void onRefresh() {
		// A refresh restarts the current tab at page 1. Only the post tab also drops its view map;
		// the other tabs keep no such cache.
		if(index==1){			
			mIsRefreshing_dongtai=true;
			dongtaiHashMap=new HashMap<Integer, View>();
			flash_type_dongtai=4;
			page_dongtai=1;				
			QueryYongHuDongTai();
		}else if(index==2){			
			mIsRefreshing_jingcai=true;
			flash_type_jingcai=4;
			page_jingcai=1;
			QueryJingCai();
		}else if(index==3){			
			mIsRefreshing_jingcai_gunqiu=true;
			flash_type_jingcai_gunqiu=4;
			page_jingcai_gunqiu=1;				
			QueryJingCai_gunqiu();
		}				
	}
	
	@Override
	public void onUpLoad() {
		
		// Paging stops once the loaded count reaches the server total. For example, with 75 items
		// and 30 per page, pages 1, 2 and 3 give 30 + 30 + 15 = 75, and the next call ends
		// loading. The tab's list must already have been loaded, because the vector stays null
		// until the first successful query.
		if(index==1){
			if(dongtaiInfoVec.size()>=total_dongtai){				

				listview_dongtai.completeAllLoad("");
			}else{	
				flash_type_dongtai=3;
				page_dongtai++;
				QueryYongHuDongTai();
			}
			
		}else if(index==2){
			if(jingcaiInfoVec.size()>=total_jingcai){				

				listview_jingcai.completeAllLoad("");
			}else{
				flash_type_jingcai=3;
				page_jingcai++;
				QueryJingCai();
			}	
			
		}else if(index==3){
			if(jingcaiInfoVec_gunqiu.size()>=total_jingcai_gunqiu){				

				listview_jingcai_gunqiu.completeAllLoad("");
			}else{
				flash_type_jingcai_gunqiu=3;
				page_jingcai_gunqiu++;
				QueryJingCai_gunqiu();
			}	
			
		}						
	}		
		
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data)  
    {  		
		// Only the default handling runs; this screen takes no results from other screens.
		super.onActivityResult(requestCode, resultCode, data);  

    }
	
	/**
	 * Sets or clears only the translucent status bar flag and leaves the other window flags as
	 * they are.
	 */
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
	
}
