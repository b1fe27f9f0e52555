package com.syvetor.soccerbing;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_Follow;
import com.syvetor.soccerbing.net.Request_GetUserInfoById;
import com.syvetor.soccerbing.net.Request_MyJingCai;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.Request_YongHuDongTai;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.HashMap;
import java.util.Vector;

public class Activity_YongHuZhuYe extends Activity implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener
{
	//正在加载的dialog
	private Dialog_Loading_1.Builder  dialog_load;
	
	//各item控件
	private TextView tv_tadedongtai        = null; 
	private TextView tv_tadejingcai        = null; 
	private TextView tv_tadejingcai_gunqiu = null;
	private View img_tadedongtai        = null; 
	private View img_tadejingcai        = null; 
	private View img_tadejingcai_gunqiu = null;
	//参赛竞猜
	private LinearLayout layout_dongtai       = null; 
	private LinearLayout layout_jingcai       = null; 
	private LinearLayout layout_jingcai_gunqiu= null;
	
	//滚球-周近期的单
	private TextView tv_yinglilv_zhou_gunqiu = null;
	private TextView tv_shenglv_zhou_gunqiu  = null;
	private TextView tv_cnt_zhou_gunqiu      = null;
	//滚球-月近期的单
	private TextView tv_yinglilv_yue_gunqiu  = null;
	private TextView tv_shenglv_yue_gunqiu   = null;
	private TextView tv_cnt_yue_gunqiu       = null;
	//滚球-季近期的单
	private TextView tv_yinglilv_ji_gunqiu  = null;
	private TextView tv_shenglv_ji_gunqiu   = null;
	private TextView tv_cnt_ji_gunqiu       = null;
		
	//用户签名
	private LinearLayout layout_usersign = null;
	private TextView tv_sign = null;
	private ImageView img_sign_arrow = null;
	
	//用户信息
	private UserInfo userInfo = null;
	
	/**
	 * Selected tab: 1 feed, 2 bets, 3 in-play bets.
	 */
	private int index = 1;
	
	private String more = "";
	
	//滚球
	private LinearLayout layout_user_yinglilv_gunqiu  = null;
	/**
	 * Passed unchanged to the user info request.
	 */
	private int is_inplay = 0;

	//动态
	private Vector<DongTaiInfo> dongtaiInfoVec = null;
	private int total_dongtai = 0;
	/**
	 * Pages start at 1. per_page is used by every list request on this screen.
	 */
	private int page_dongtai = 1;
	private int per_page     = 30;
	private int flash_type_dongtai = 1;//1:刷新   2:加载更多
	private Vector<DongTaiInfo_1> dongtaiVec_show = null;
	
	//参赛竞猜
	private Vector<JingCaiInfo> jingcaiInfoVec = null;
	private int total_jingcai = 0;
	private int page_jingcai  = 1;
	private int flash_type_jingcai = 1;//1:刷新   2:加载更多	
		
	//参赛竞猜--滚球
	private int total_jingcai_gunqiu = 0;
	
	//展示的list
	private Vector<JingCaiInfo> jingcaiInfoVec_show = null;
	/**
	 * Built by initData_gunqiu and read by the in-play tab.
	 */
	private Vector<JingCaiInfo> jingcaiInfoVec_gunqiu_show = null;
	
	//个人签名是否全部显示
	private boolean sign_is_show_all = true;
	
	//用户id
	private int user_id = 0;
	private String token;
	
    /**
	 * 初始化滚球指数
	 */
	private void setView_yinglilv_gunqiu()
	{
		// Precondition: userInfo and all of its in-play fields are non-null. The whole in-play
		// block is hidden when the total count is exactly "0".
		if(userInfo.total_cnt_gunqiu.equals("0"))
    	{
    		layout_user_yinglilv_gunqiu.setVisibility(View.GONE);
    	}
    	else
    	{
    		layout_user_yinglilv_gunqiu.setVisibility(View.VISIBLE);
			
			//周
			if(userInfo.week_yinglilv_gunqiu.equals("-"))
	    	{
				tv_yinglilv_zhou_gunqiu.setText("-");
	    	}
			else
			{
				double yinglilv_zhou = Double.parseDouble(userInfo.week_yinglilv_gunqiu);
				tv_yinglilv_zhou_gunqiu.setText(yinglilv_zhou+"%");
				// Zero and above use the positive color and below zero uses the negative color.
				// The win-rate lines below always use the positive color.
				if(yinglilv_zhou>=0)
				{
					tv_yinglilv_zhou_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else
				{
					tv_yinglilv_zhou_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			
			if(!userInfo.week_shenglv_gunqiu.equals("-"))
			{
				tv_shenglv_zhou_gunqiu.setText(userInfo.week_shenglv_gunqiu+"%");
				tv_shenglv_zhou_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}
	    	else
	    	{
	    		tv_shenglv_zhou_gunqiu.setText("-");
	    	}
			
			//月
			if(userInfo.month_yinglilv_gunqiu.equals("-"))
	    	{
				tv_yinglilv_yue_gunqiu.setText("-");
	    	}
			else
			{
				double yinglilv_yue = Double.parseDouble(userInfo.month_yinglilv_gunqiu);
				tv_yinglilv_yue_gunqiu.setText(yinglilv_yue+"%");
				if(yinglilv_yue>=0)
				{
					tv_yinglilv_yue_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else
				{
					tv_yinglilv_yue_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			
			if(!userInfo.month_shenglv_gunqiu.equals("-"))
			{
				tv_shenglv_yue_gunqiu.setText(userInfo.month_shenglv_gunqiu+"%");
				tv_shenglv_yue_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}
	    	else
	    	{
	    		tv_shenglv_yue_gunqiu.setText("-");
	    	}
			
			//季
			if(userInfo.quarter_yinglilv_gunqiu.equals("-"))
	    	{
				tv_yinglilv_ji_gunqiu.setText("-");
	    	}
			else
			{
				double yinglilv_ji = Double.parseDouble(userInfo.quarter_yinglilv_gunqiu);
				tv_yinglilv_ji_gunqiu.setText(yinglilv_ji+"%");
				if(yinglilv_ji>=0)
				{
					tv_yinglilv_ji_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else
				{
					tv_yinglilv_ji_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			
			if(!userInfo.quarter_shenglv_gunqiu.equals("-"))
			{
				tv_shenglv_ji_gunqiu.setText(userInfo.quarter_shenglv_gunqiu+"%");
				tv_shenglv_ji_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}
	    	else
	    	{
	    		tv_shenglv_ji_gunqiu.setText("-");
	    	}
			
			tv_cnt_zhou_gunqiu.setText(this.getResources().getString(R.string.last_7)+": "+userInfo.week_cnt_gunqiu);
			tv_cnt_yue_gunqiu.setText(this.getResources().getString(R.string.last_30)+": "+userInfo.month_cnt_gunqiu);
			tv_cnt_ji_gunqiu.setText(this.getResources().getString(R.string.last_90)+": "+userInfo.quarter_cnt_gunqiu);
    	}
	}
	
	/**
	 * 初始化选择的类型
	 */
	private void setView_type()
	{
		// Only tabs 1, 2 and 3 exist. Any other index leaves every view as it was.
		if(index==1)
		{
			layout_dongtai.setVisibility(View.VISIBLE);
			layout_jingcai.setVisibility(View.GONE);
			layout_jingcai_gunqiu.setVisibility(View.GONE);
			
			tv_tadedongtai.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
			tv_tadejingcai.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			tv_tadejingcai_gunqiu.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			
			img_tadedongtai.setVisibility(View.VISIBLE);
			img_tadejingcai.setVisibility(View.GONE);
			img_tadejingcai_gunqiu.setVisibility(View.GONE);
		}
		else if(index==2)
		{
			layout_dongtai.setVisibility(View.GONE);
			layout_jingcai.setVisibility(View.VISIBLE);
			layout_jingcai_gunqiu.setVisibility(View.GONE);
			
			tv_tadedongtai.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			tv_tadejingcai.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
			tv_tadejingcai_gunqiu.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			
			img_tadedongtai.setVisibility(View.GONE);
			img_tadejingcai.setVisibility(View.VISIBLE);
			img_tadejingcai_gunqiu.setVisibility(View.GONE);
		}
		else if(index==3)
		{
			layout_dongtai.setVisibility(View.GONE);
			layout_jingcai.setVisibility(View.GONE);
			layout_jingcai_gunqiu.setVisibility(View.VISIBLE);
			
			tv_tadedongtai.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			tv_tadejingcai.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			tv_tadejingcai_gunqiu.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
			
			img_tadedongtai.setVisibility(View.GONE);
			img_tadejingcai.setVisibility(View.GONE);
			img_tadejingcai_gunqiu.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * 初始化签名
	 */
	private void setView_sign()
	{
		// This is overridden just below by the empty-signature check. An empty signature hides the
		// row; null would throw.
		layout_usersign.setVisibility(View.VISIBLE);
		
		String sign_temp = userInfo.signature; 
    	if(sign_temp.equals(""))
    	{
    		layout_usersign.setVisibility(View.GONE);
    	}
    	else
    	{
    		layout_usersign.setVisibility(View.VISIBLE);
    		img_sign_arrow.setVisibility(View.VISIBLE);
    		tv_sign.setText("Profile："+sign_temp);
    		tv_sign.setTextColor(this.getResources().getColor(R.color.white));
    		
    		// The expand arrow appears only when MarketUtils.GetStringLength reports more than 50.
    		if(MarketUtils.GetStringLength(sign_temp)>50)
    		{
    			img_sign_arrow.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			img_sign_arrow.setVisibility(View.GONE);
    		}
    	}
		
    	//设置箭头方向
    	if(sign_is_show_all==true)
    	{
    		img_sign_arrow.setImageResource(R.drawable.sign_arrow_up);
    	}
    	else
    	{
    		img_sign_arrow.setImageResource(R.drawable.sign_arrow_down);
    	}
	}
	
	/** 
	 * 初始化数据
	 */
	private Vector<JingCaiInfo> initData(Vector<JingCaiInfo> vecInfos)
	{
		// The field is replaced with a new vector on every call, and the same vector is returned.
		jingcaiInfoVec_show = new Vector<JingCaiInfo>();
		
		HashMap<Integer, Vector<JingCaiInfo>> map = new HashMap<Integer,Vector<JingCaiInfo>>();//数据  
			    
	    // Groups the records by race_id while keeping the order in which each race first appears.
	    // The first record of each race gets isTag true and the rest false. Example: race ids
	    // 7,3,7,5,3 come out as 7,7,3,3,5 with tags true,false,true,false,true. An empty input
	    // gives an empty list.
	    Vector<Integer> vec = new Vector<Integer>();
	    for(int i=0;i<vecInfos.size();i++)
	    {
	    	JingCaiInfo info = vecInfos.get(i);
	        if(map.containsKey(info.race_id))
	        {
	        	Vector<JingCaiInfo> infos = map.get(info.race_id);
	        	// This sets isTag on the caller's own objects, so the input vector is changed as
	        	// well as the returned list.
	        	info.isTag = false;
	        	infos.add(info);
	                   
	            //再放回去  
	            map.put(info.race_id, infos);
	        }
	        else
	        {
	        	Vector<JingCaiInfo> infos = new Vector<JingCaiInfo>();
	        	info.isTag = true;
	        	infos.add(info);
	                 
	            //放入到map中  
	            map.put(info.race_id, infos);
	                 
	            vec.add(info.race_id);
	        }
	    }
	    
	    //现将map按照vec的顺序存入新的list中
	    for(int i=0;i<vec.size();i++)
	    {
	    	Vector<JingCaiInfo> tempInfos = map.get(vec.get(i));
	    	for(int j=0;j<tempInfos.size();j++)
	    	{
	    		jingcaiInfoVec_show.add(tempInfos.get(j));
	    	}
	    }
	    
        return jingcaiInfoVec_show;
	}
	
	/** 
	 * 初始化滚球数据
	 */
	private Vector<JingCaiInfo> initData_gunqiu(Vector<JingCaiInfo> vecInfos)
	{
		jingcaiInfoVec_gunqiu_show = new Vector<JingCaiInfo>();
		
		HashMap<Integer, Vector<JingCaiInfo>> map = new HashMap<Integer,Vector<JingCaiInfo>>();//数据  
			    
	    // Same grouping as initData: first-seen race order, and isTag true only on the first
	    // record of each race. The result goes to the in-play field instead.
	    Vector<Integer> vec = new Vector<Integer>();
	    for(int i=0;i<vecInfos.size();i++)
	    {
	    	JingCaiInfo info = vecInfos.get(i);
	        if(map.containsKey(info.race_id))
	        {
	        	Vector<JingCaiInfo> infos = map.get(info.race_id);
	        	info.isTag = false;
	        	infos.add(info);
	                   
	            //再放回去  
	            map.put(info.race_id, infos);
	        }
	        else
	        {
	        	Vector<JingCaiInfo> infos = new Vector<JingCaiInfo>();
	        	info.isTag = true;
	        	infos.add(info);
	                 
	            //放入到map中  
	            map.put(info.race_id, infos);
	                 
	            vec.add(info.race_id);
	        }
	    }
	    
	    //现将map按照vec的顺序存入新的list中
	    for(int i=0;i<vec.size();i++)
	    {
	    	Vector<JingCaiInfo> tempInfos = map.get(vec.get(i));
	    	for(int j=0;j<tempInfos.size();j++)
	    	{
	    		jingcaiInfoVec_gunqiu_show.add(tempInfos.get(j));
	    	}
	    }
	    
        return jingcaiInfoVec_gunqiu_show;
	}
	
	/**
	 * 初始化动态列表
	 */
	private void initDongTaiVec()
	{
		// A null or empty feed leaves an empty list, never null, so callers can take its size
		// directly.
		dongtaiVec_show = new Vector<DongTaiInfo_1>();
		
		if(dongtaiInfoVec==null||dongtaiInfoVec.size()<=0)
		{
			return;
		}
		else
		{
			for(int i=0;i<dongtaiInfoVec.size();i++)
			{
				DongTaiInfo_1 oneInfo = new DongTaiInfo_1();
				// Each feed item is wrapped with type "dongtai" so the list can hold it in the
				// mixed item type.
				oneInfo.type = "dongtai";
				oneInfo.dongtaiInfo = dongtaiInfoVec.get(i);
				
				dongtaiVec_show.add(oneInfo);
			}
		}
	}
	
	/**
	 * 查询指定用户的数据
	 */
	private void GetUserInfoById()
	{
		if(dialog_load!=null)
		{
			dialog_load.create().show();
		}
    	
		Thread childThread;
        childThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
            	ResultPacket result = new ResultPacket();
            	// The page is always 1 here. is_inplay and more are sent as they stand.
            	Request_GetUserInfoById request = new Request_GetUserInfoById(Activity_YongHuZhuYe.this,token,user_id,more,1,per_page,is_inplay);
                result = request.DealProcess();
                
                if (result.getIsError() == false)
                {
                    Thread
                            .currentThread()
                            .interrupt();

                    Message message = new Message();
                    // Message codes used here: 100 user info, 200 followed, 300 unfollowed, 400
                    // feed page, 500 bet page. 999 carries the error description string.
                    message.what = 100;
                    
                    // These fields are assigned before sendMessage, so the code that handles what
                    // 100 reads the values from this response.
                    userInfo = request.userInfo;
                    
                    // Which total and list go into the message depends on the tab selected when
                    // the response arrives. Tabs 2 and 3 both take request.jingcaiVec.
                    if(index==1)
                    {
                    	total_dongtai = request.total;
                    	message.obj = request.dongtaiInfoVec;
                    }
                    else if(index==2)
                    {
                    	total_jingcai = request.total;
                    	message.obj = request.jingcaiVec;
                    }
                    else if(index==3)
                    {
                    	total_jingcai_gunqiu = request.total;
                    	message.obj = request.jingcaiVec;
                    }
                    
                    handler.sendMessage(message);
                }
                else
                {
                    Thread.currentThread().interrupt();

                    Message message = new Message();
                    message.what = 999;
                    message.obj = result.getDescription();
                    handler.sendMessage(message);
                }
            }
        });
        childThread.start();
	}
	
	/**
	 * 关注用户
	 */
	private void FollowUser(final int userid)
	{
		if(dialog_load!=null)
		{
			dialog_load.create().show();
		}
    	
		Thread childThread;
        childThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
            	ResultPacket result = new ResultPacket();
                // Request_Follow takes the id as a String, while Request_UnFollow takes an int.
                Request_Follow request = new Request_Follow(Activity_YongHuZhuYe.this,token,String.valueOf(userid));
                result = request.DealProcess();
                
                if (result.getIsError() == false)
                {
                    Thread
                            .currentThread()
                            .interrupt();

                    Message message = new Message();
                    message.what = 200;
                    // The user id goes back as a boxed Integer so the handler knows which user was
                    // followed.
                    message.obj = userid;
                    handler.sendMessage(message);
                }
                else
                {
                    Thread.currentThread().interrupt();

                    Message message = new Message();
                    message.what = 999;
                    message.obj = result.getDescription();
                    handler.sendMessage(message);
                }
            }
        });
        childThread.start();
	}
	
	/**
	 * 取消关注用户
	 */
	private void UnFollowUser(final int userid)
	{
		if(dialog_load!=null)
		{
			dialog_load.create().show();
		}
    	
		Thread childThread;
        childThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
            	ResultPacket result = new ResultPacket();
            	Request_UnFollow request = new Request_UnFollow(Activity_YongHuZhuYe.this,token,userid);
                result = request.DealProcess();
                
                if (result.getIsError() == false)
                {
                    Thread
                            .currentThread()
                            .interrupt();

                    Message message = new Message();
                    message.what = 300;
                    message.obj = userid;
                    handler.sendMessage(message);
                }
                else
                {
                    Thread.currentThread().interrupt();

                    Message message = new Message();
                    message.what = 999;
                    message.obj = result.getDescription();
                    handler.sendMessage(message);
                }
            }
        });
        childThread.start();
	}
	
	/**
	 * 查询某个用户的动态
	 */
	private void QueryYongHuDongTai()
	{
		// For refresh (1) or load more (2), nothing is fetched while dongtaiInfoVec already holds
		// items. Only a refresh shows the loading dialog. Any other flash type always fetches,
		// with no dialog.
		if((flash_type_dongtai==1)||(flash_type_dongtai==2))
		{
			if(dongtaiInfoVec!=null&&dongtaiInfoVec.size()>0)
			{
				return;
			}
			else
			{
				if(flash_type_dongtai==1)
		    	{
					if(dialog_load!=null)
					{
						dialog_load.create().show();
					}
		    	}
				
				Thread childThread;
		        childThread = new Thread(new Runnable()
		        {
		            @Override
		            public void run()
		            {
		            	ResultPacket result = new ResultPacket();
		            	Request_YongHuDongTai request = new Request_YongHuDongTai(Activity_YongHuZhuYe.this,token,user_id,page_dongtai,per_page);
		                result = request.DealProcess();
		                
		                if (result.getIsError() == false)
		                {
		                    Thread
		                            .currentThread()
		                            .interrupt();

		                    Message message = new Message();
		                    message.what = 400;
		                    message.obj = request.dongtaiInfoVec;
		                    // The total is written before the message is posted, so the handler
		                    // for 400 can compare it against the loaded count.
		                    total_dongtai = request.total;
		                    handler.sendMessage(message);
		                }
		                else
		                {
		                    Thread.currentThread().interrupt();

		                    Message message = new Message();
		                    message.what = 999;
		                    message.obj = result.getDescription();
		                    handler.sendMessage(message);
		                }
		            }
		        });
		        childThread.start();
			}
		}
		else
		{
			Thread childThread;
	        childThread = new Thread(new Runnable()
	        {
	            @Override
	            public void run()
	            {
	            	ResultPacket result = new ResultPacket();
	            	Request_YongHuDongTai request = new Request_YongHuDongTai(Activity_YongHuZhuYe.this,token,user_id,page_dongtai,per_page);
	                result = request.DealProcess();
	                
	                if (result.getIsError() == false)
	                {
	                    Thread
	                            .currentThread()
	                            .interrupt();

	                    Message message = new Message();
	                    message.what = 400;
	                    message.obj = request.dongtaiInfoVec;
	                    total_dongtai = request.total;
	                    handler.sendMessage(message);
	                }
	                else
	                {
	                    Thread.currentThread().interrupt();

	                    Message message = new Message();
	                    message.what = 999;
	                    message.obj = result.getDescription();
	                    handler.sendMessage(message);
	                }
	            }
	        });
	        childThread.start();
		}
	}
			
	/**
	 * 查询某个用户的竞猜记录
	 */
	private void QueryJingCai()
	{
		// Same rule as the feed query: for types 1 and 2, nothing is fetched while jingcaiInfoVec
		// holds items, and only type 1 shows the dialog.
		if((flash_type_jingcai==1)||(flash_type_jingcai==2))
		{
			if(jingcaiInfoVec!=null&&jingcaiInfoVec.size()>0)
			{
				return;
			}
			else
			{
				if(flash_type_jingcai==1)
		    	{
					if(dialog_load!=null)
					{
						dialog_load.create().show();
					}
		    	}
				
				Thread childThread;
		        childThread = new Thread(new Runnable()
		        {
		            @Override
		            public void run()
		            {
		            	ResultPacket result = new ResultPacket();
		            	// This reads userInfo on the worker thread, so userInfo must already be
		            	// loaded by GetUserInfoById, or this throws there.
		            	Request_MyJingCai request = new Request_MyJingCai(Activity_YongHuZhuYe.this,token,page_jingcai,per_page,
		            			                                          user_id,userInfo.username,userInfo.photo,userInfo.is_vip,0);
		                result = request.DealProcess();
		                
		                if (result.getIsError() == false)
		                {
		                    Thread
		                            .currentThread()
		                            .interrupt();

		                    Message message = new Message();
		                    message.what = 500;
		                    message.obj = request.jingcaiVec;
		                    total_jingcai = request.total;
		                    handler.sendMessage(message);
		                }
		                else
		                {
		                    Thread.currentThread().interrupt();

		                    Message message = new Message();
		                    message.what = 999;
		                    message.obj = result.getDescription();
		                    handler.sendMessage(message);
		                }
		            }
		        });
		        childThread.start();
			}
		}
		else
		{
			Thread childThread;
	        childThread = new Thread(new Runnable()
	        {
	            @Override
	            public void run()
	            {
	            	ResultPacket result = new ResultPacket();
	            	Request_MyJingCai request = new Request_MyJingCai(Activity_YongHuZhuYe.this,token,page_jingcai,per_page,
	            			                                          user_id,userInfo.username,userInfo.photo,userInfo.is_vip,0);
	                result = request.DealProcess();
	                
	                if (result.getIsError() == false)
	                {
	                    Thread
	                            .currentThread()
	                            .interrupt();

	                    Message message = new Message();
	                    message.what = 500;
	                    message.obj = request.jingcaiVec;
	                    total_jingcai = request.total;
	                    handler.sendMessage(message);
	                }
	                else
	                {
	                    Thread.currentThread().interrupt();

	                    Message message = new Message();
	                    message.what = 999;
	                    message.obj = result.getDescription();
	                    handler.sendMessage(message);
	                }
	            }
	        });
	        childThread.start();
		}
	}
	
}
