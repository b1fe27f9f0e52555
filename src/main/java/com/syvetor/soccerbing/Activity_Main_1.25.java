package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.PopWindow_JiFenTiShi;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Vector;

public class Activity_Main_1 extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    private TextView tv_qiubi_count;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private boolean isShowLoad;
    private Vector<PushMsgInfo> pushdataVec;
    private Vector<LeaguesInfo> leaguesInfoVec_Hot;
    private HotLeagueAdapter hotLeagueAdapter;
    private MyTimerTask myTask;
    public WorkerThread mWorkerThread;

    private int index;
    private int index_first;
    private int sorttype;
    private LinearLayout layout_bottom;
    private RelativeLayout layout_bottom_item2;
    private RelativeLayout layout_bottom_item4;

    private RelativeLayout layout_zzjx_tag;
    private int currentIndex_zzjx;
    private ZhengzaiJinxingAdapter adapter_zzjx;
    private int filter_type;
    private int filter_index;
    private String filter_content_saishi_zzjx;
    private String filter_content_rangfeng_zzjx;
    private String filter_content_daxiao_zzjx;
    private String filter_content_corner_zzjx;
    private String filter_content_guojia_zzjx;
    private String filter_content_shijian_zzjx;

    private RelativeLayout layout_jjks_tag;
    private int page_jjks;
    private int filter_type_jjks;
    private String filter_content_jjks;
    private String choise_content_jjks;
    private int flashtype_jjks;
    private int index_jjks;
    private boolean mIsRefreshing_jjks;
    private int currentIndex_jjks;
    private SwipeRefreshLayout mSwipeRefreshWidget_jjks;
    private String choise_day_jjks;
    private Vector<DiaryInfo> diaryInfoVec;
    private JiJiangKaiShiAdapter adapter_jjks;

    private RelativeLayout layout_yjjs_tag;
    private int page_yjjs;
    private int filter_type_yjjs;
    private String filter_content_yjjs;
    private String choise_content_yjjs;
    private int flashtype_yjjs;
    private int index_yjjs;
    private boolean mIsRefreshing_yjjs;
    private int currentIndex_yjjs;
    private SwipeRefreshLayout mSwipeRefreshWidget_yjjs;
    private String choise_day_yjjs;
    private Vector<DiaryInfo> diaryInfoVec_end;
    private YiJingJieShuAdapter adapter_yjjs;
    private HashMap<Integer, View> yjjsHashMap;

    private RelativeLayout layout_shoucang_tag;
    private int currentIndex_shoucang;
    private Vector<DiaryInfo> diaryInfoVec_shoucang;
    private int filter_type_shoucang;
    private int filter_index_shoucang;
    private String filter_content_saishi_shoucang;
    private String filter_content_rangfeng_shoucang;
    private String filter_content_daxiao_shoucang;
    private String filter_content_corner_shoucang;
    private String filter_content_guojia_shoucang;
    private int flashtype_shoucang;
    private HashMap<Integer, View> shoucangHashMap;

    private int index_second;

    private boolean mIsRefreshing_shoucang;
    private MyFavAdapter adapter_shoucang;

    private int index_second_paihang;

    private Vector<UserInfo_PaiHang> userinfoVec_zhuanjia;
    private ZhuanJiaBangAdapter paihangAdapter_zhuanjia;
    private int paihangsort;
    private int page_zhuanjia;
    private int flash_type_zhuanjia;

    private Vector<UserInfo_PaiHang> userinfoVec_mingdeng;
    private MingdengBangAdapter paihangAdapter_mingdeng;
    private int page_mingdeng;
    private int flash_type_mingdeng;

    private Vector<UserInfo_PaiHang> userinfoVec_caifu;
    private CaifuBangAdapter paihangAdapter_caifu;

    private boolean sign_is_show_all;

    private int index_fifth;
    private Vector<DongTaiInfo> dongtaiInfoVec_wgzd;
    private DongTaiMeAdapter dongtaiAdapter_wgzd;
    private int page_wgzd;
    private int flash_type_wgzd;
    private HashMap<Integer, View> dongtaiHashMap_me;
    private boolean mIsRefreshing_wgzd;

    public class MyBroadcastReciver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action=intent.getAction();
            if(action.equals("com.syvetor.soccerbing.sorttype"))
            {
                sorttype=intent.getIntExtra("sorttype", 1);
                if(index_first==1)
                {
                    isShowLoad=true;
                    QueryScore_New();
                }
                else if(index_first==2)
                {
                    if(diaryInfoVec!=null&&diaryInfoVec.size()>0)
                    {
                        flashtype_jjks=1;
                        QueryDiary();
                    }
                }
                else if(index_first==3)
                {
                    if(diaryInfoVec_end!=null&&diaryInfoVec_end.size()>0)
                    {
                        flashtype_yjjs=1;
                        QueryDiary_End();
                    }
                }
                else if(index_first==4)
                {
                    if(diaryInfoVec_shoucang!=null&&diaryInfoVec_shoucang.size()>0)
                        QueryMyFav();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.race_fav"))
            {
                if(adapter_shoucang!=null)
                {
                    currentIndex_shoucang=0;
                    mIsRefreshing_shoucang=true;
                    flashtype_shoucang=2;
                    shoucangHashMap=new HashMap<Integer,View>();
                    QueryMyFav();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.xianshi_jiaoqiu"))
            {
                if(adapter_zzjx!=null)
                    adapter_zzjx.notifyDataSetChanged();
                yjjsHashMap=new HashMap<Integer,View>();
                shoucangHashMap=new HashMap<Integer,View>();
                if(index==1)
                {
                    if(index_first==3)
                        QueryDiary_End();
                    else if(index_first==4)
                        QueryMyFav();
                }
                else if(index==5)
                {
                    QueryDongTai_Me();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.pushclientid"))
            {
                String cid=intent.getStringExtra("cid");
                editor=sp.edit();
                editor.putString("device_token", cid);
                editor.commit();
            }
            else if(action.equals("com.syvetor.soccerbing.pushmsg"))
            {
                try
                {
                    PushMsgInfo info=MarketUtils.GetpushmsgInfo(intent.getStringExtra("data"));
                    if(info!=null&&sp.getBoolean("isInMain", true)) {
                        if(index==1&&index_first==1&&!info.push_type.equals("goal")&&!info.push_type.equals("corner"))
                        {
                            pushdataVec=new Vector<PushMsgInfo>();
                            pushdataVec.add(info);
                            mWorkerThread.executeTask("");
                        }
                    }
                }
                catch (Exception e){}
            }
            else if(Intent.ACTION_SCREEN_OFF.equals(action))
            {
                if(myTask!=null)
                    myTask.cancel();
            }
            else if(action.equals("com.syvetor.soccerbing.xianshi_siheyi"))
            {
                if(adapter_zzjx!=null)
                    adapter_zzjx.notifyDataSetChanged();
            }
            else if(action.equals("com.syvetor.soccerbing.jinbichongzhi"))
            {
                DecimalFormat myformat1 = new DecimalFormat("0.0");
                double lastBalance=sp.getFloat("chongzhi_qiubi", 0.0F)+sp.getFloat("shouru_qiubi", 0.0F);
                tv_qiubi_count.setText(""+myformat1.format(lastBalance));
            }
            else if(action.equals("com.syvetor.soccerbing.myfav"))
            {
                int race_id=intent.getIntExtra("race_id", 0);
                int is_faved=intent.getIntExtra("is_faved", 0);
                if(diaryInfoVec!=null&&diaryInfoVec.size()>0)
                {
                    for(int i=0;i<diaryInfoVec.size();i++)
                    {
                        DiaryInfo info=diaryInfoVec.get(i);
                        if(info.id==race_id)
                        {
                            info.is_faved=is_faved;
                            break;
                        }
                    }
                    adapter_jjks.notifyDataSetChanged();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.filter_jjks"))
            {
                filter_type_jjks=intent.getIntExtra("filter_type", 1);
                choise_content_jjks=intent.getStringExtra("choise_content");
                filter_content_jjks=intent.getStringExtra("filter_content");
                setView_top_filter();
                currentIndex_jjks=0;
                layout_jjks_tag.setY(0);
                page_jjks=1;
                flashtype_jjks=2;
                diaryInfoVec=new Vector<DiaryInfo>();
                QueryDiary();
            }
            else if(action.equals("com.syvetor.soccerbing.filter_yjjs"))
            {
                filter_type_yjjs=intent.getIntExtra("filter_type", 1);
                choise_content_yjjs=intent.getStringExtra("choise_content");
                filter_content_yjjs=intent.getStringExtra("filter_content");
                setView_top_filter();
                currentIndex_yjjs=0;
                layout_yjjs_tag.setY(0);
                page_yjjs=1;
                flashtype_yjjs=2;
                diaryInfoVec_end=new Vector<DiaryInfo>();
                QueryDiary_End();
            }
            else if(action.equals("com.syvetor.soccerbing.filter"))
            {
                if(index_first==1)
                {
                    filter_type=intent.getIntExtra("filter_type", 1);
                    if(filter_type==1)
                    {
                        filter_index=intent.getIntExtra("filter_index", 1);
                        filter_content_saishi_zzjx=intent.getStringExtra("filter_content_saishi");
                    }
                    else if(filter_type==2)
                        filter_content_rangfeng_zzjx=intent.getStringExtra("filter_content_pankou_rangfeng");
                    else if(filter_type==3)
                        filter_content_daxiao_zzjx=intent.getStringExtra("filter_content_pankou_daxiao");
                    else if(filter_type==4)
                        filter_content_corner_zzjx=intent.getStringExtra("filter_content_pankou_corner");
                    else if(filter_type==5)
                        filter_content_guojia_zzjx=intent.getStringExtra("filter_content_guojia");
                    else if(filter_type==6)
                        filter_content_shijian_zzjx=intent.getStringExtra("filter_content_shijian");
                    adapter_zzjx=null;
                    currentIndex_zzjx=0;
                    layout_zzjx_tag.setY(0);
                    setView_top_filter();
                }
                else if(index_first==4)
                {
                    filter_type_shoucang=intent.getIntExtra("filter_type", 1);
                    if(filter_type_shoucang==1)
                    {
                        filter_index_shoucang=intent.getIntExtra("filter_index", 1);
                        filter_content_saishi_shoucang=intent.getStringExtra("filter_content_saishi");
                    }
                    else if(filter_type_shoucang==2)
                        filter_content_rangfeng_shoucang=intent.getStringExtra("filter_content_pankou_rangfeng");
                    else if(filter_type_shoucang==3)
                        filter_content_daxiao_shoucang=intent.getStringExtra("filter_content_pankou_daxiao");
                    else if(filter_type_shoucang==4)
                        filter_content_corner_shoucang=intent.getStringExtra("filter_content_pankou_corner");
                    else if(filter_type_shoucang==5)
                        filter_content_guojia_shoucang=intent.getStringExtra("filter_content_guojia");
                    currentIndex_shoucang=0;
                    layout_shoucang_tag.setY(0);
                    setView_top_filter();
                    filtersort_shoucang();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.userlogin"))
            {
                leaguesInfoVec_Hot=new Vector<LeaguesInfo>();
                editor=sp.edit();
                editor.putString("refresh_ad_time", "");
                editor.apply();

                token=sp.getString("token", "");
                if(adapter_jjks!=null)
                {
                    currentIndex_jjks=0;
                    mIsRefreshing_jjks=true;
                    page_jjks=1;
                    flashtype_jjks=4;
                    QueryDiary();
                }
                if(adapter_yjjs!=null)
                {
                    currentIndex_yjjs=0;
                    mIsRefreshing_yjjs=true;
                    page_yjjs=1;
                    flashtype_yjjs=4;
                    QueryDiary_End();
                }
                if(hotLeagueAdapter!=null)
                {
                    leaguesInfoVec_Hot=null;
                    QueryHotLeague();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.zhuanjiatype")||action.equals("com.syvetor.soccerbing.mingdengtype"))
            {
                // nothing to do for these actions here
            }
            else if(action.equals("com.syvetor.soccerbing.gerenzhuye"))
            {
                onClick(layout_bottom_item4);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_guanzhu"))
            {
                int user_id=intent.getIntExtra("user_id", 0);
                FollowUser(user_id);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_quxiaoguanzhu"))
            {
                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                builder.setCannel(true);
                builder.setMessage(getResources().getString(R.string.confirm_unfollow));
                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        int user_id=intent.getIntExtra("user_id", 0);
                        UnFollowUser(user_id);

                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_shanchu"))
            {
                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                builder.setCannel(true);
                builder.setMessage(getResources().getString(R.string.confirm_delete_news));
                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        int dongtai_id=intent.getIntExtra("dongtai_id", 0);
                        DeleteDongTai(dongtai_id);

                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }
            else if(action.equals("com.syvetor.soccerbing.followuser"))
            {
                int user_id=intent.getIntExtra("user_id", 0);

                if(userinfoVec_zhuanjia!=null&&userinfoVec_zhuanjia.size()>0)
                {
                    for(int i=0;i<userinfoVec_zhuanjia.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_zhuanjia.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=1;
                            break;
                        }
                    }
                    paihangAdapter_zhuanjia.notifyDataSetChanged();
                }

                if(userinfoVec_mingdeng!=null&&userinfoVec_mingdeng.size()>0)
                {
                    for(int i=0;i<userinfoVec_mingdeng.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_mingdeng.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=1;
                            break;
                        }
                    }
                    paihangAdapter_mingdeng.notifyDataSetChanged();
                }

                if(userinfoVec_caifu!=null&&userinfoVec_caifu.size()>0)
                {
                    for(int i=0;i<userinfoVec_caifu.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_caifu.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=1;
                            break;
                        }
                    }
                    paihangAdapter_caifu.notifyDataSetChanged();
                }

                if(dongtaiInfoVec_wgzd!=null&&dongtaiInfoVec_wgzd.size()>0)
                {
                    for(int i=0;i<dongtaiInfoVec_wgzd.size();i++)
                    {
                        DongTaiInfo info=dongtaiInfoVec_wgzd.get(i);
                        if(info.user_id==user_id)
                            info.is_followed=1;
                    }
                    dongtaiAdapter_wgzd.notifyDataSetChanged();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.unfollowuser"))
            {
                int user_id=intent.getIntExtra("user_id", 0);

                if(userinfoVec_zhuanjia!=null&&userinfoVec_zhuanjia.size()>0)
                {
                    for(int i=0;i<userinfoVec_zhuanjia.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_zhuanjia.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=0;
                            break;
                        }
                    }
                    paihangAdapter_zhuanjia.notifyDataSetChanged();
                }

                if(userinfoVec_mingdeng!=null&&userinfoVec_mingdeng.size()>0)
                {
                    for(int i=0;i<userinfoVec_mingdeng.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_mingdeng.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=0;
                            break;
                        }
                    }
                    paihangAdapter_mingdeng.notifyDataSetChanged();
                }

                if(userinfoVec_caifu!=null&&userinfoVec_caifu.size()>0)
                {
                    for(int i=0;i<userinfoVec_caifu.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_caifu.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=0;
                            break;
                        }
                    }
                    paihangAdapter_caifu.notifyDataSetChanged();
                }

                if(dongtaiInfoVec_wgzd!=null&&dongtaiInfoVec_wgzd.size()>0)
                {
                    for(int i=0;i<dongtaiInfoVec_wgzd.size();i++)
                    {
                        DongTaiInfo info=dongtaiInfoVec_wgzd.get(i);
                        if(info.user_id==user_id)
                            info.is_followed=0;
                    }
                    dongtaiAdapter_wgzd.notifyDataSetChanged();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.fabudongtai"))
            {
                dongtaiHashMap_me=new HashMap<Integer,View>();
                flash_type_wgzd=4;
                page_wgzd=1;
                QueryDongTai_Me();
            }
            else if(action.equals("com.syvetor.soccerbing.xianshi_yejian"))
            {
                setView_yejian();
            }
            else if(action.equals("com.syvetor.soccerbing.paihangsort"))
            {
                paihangsort=intent.getIntExtra("paihangsort", 0);

                if(index_second_paihang==1)
                {
                    userinfoVec_zhuanjia=new Vector<UserInfo_PaiHang>();
                    page_zhuanjia=1;
                    flash_type_zhuanjia=1;

                    QueryZhuanJiaBang();
                }
                else if(index_second_paihang==3)
                {
                    userinfoVec_mingdeng=new Vector<UserInfo_PaiHang>();
                    page_mingdeng=1;
                    flash_type_mingdeng=1;
                    QueryMingdengBang();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.share_sns"))
            {
                ShareSNS();
            }
            else if(action.equals("com.syvetor.soccerbing.getcoins")||action.equals("com.syvetor.soccerbing.buyvip"))
            {
                GetUserInfo();
            }
            else if(action.equals("com.syvetor.soccerbing.dingyue"))
            {
                int has_msg_count=sp.getInt("has_unread_notification", 0)+1;

                editor=sp.edit();
                editor.putInt("has_unread_notification", has_msg_count);
                editor.commit();

                if(index==4)
                    setView_me();

                setView_notice_tishi();
            }
            else if(action.equals("com.syvetor.soccerbing.jifen_added"))
            {
                if(sp.getBoolean("isInMain", true))
                {
                    String activity_name=intent.getStringExtra("type");
                    int jifen=intent.getIntExtra("jifen", 0);

                    PopWindow_JiFenTiShi pop = new PopWindow_JiFenTiShi(Activity_Main_1.this, activity_name, jifen);
                    pop.showPopupWindow(layout_bottom);
                }
            }
            else if(action.equals("com.syvetor.soccerbing.flashuserinfo"))
            {
                GetUserInfo();
            }
            else if(action.equals("com.syvetor.soccerbing.dingyue_league"))
            {
                leaguesInfoVec_Hot=new Vector<LeaguesInfo>();
                QueryHotLeague();
            }
            else if(action.equals("com.syvetor.soccerbing.usersign"))
            {
                sign_is_show_all=true;
                setView_me_sign();
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_close_pinglun"))
            {
                int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                DongTai_Close_PingLun(dongtai_id);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_unclose_pinglun"))
            {
                int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                DongTai_UnClose_PingLun(dongtai_id);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_jubao"))
            {
                int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                DongTai_Report(dongtai_id);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_pingbi"))
            {
                final int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                if(token==null||token.equals(""))
                {
                    Intent intent1=new Intent();
                    intent1.setClass(Activity_Main_1.this, Activity_Login.class);
                    intent1.putExtra("from", "Activity_Main");
                    startActivity(intent1);
                    return;
                }

                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                builder.setCannel(true);
                builder.setMessage(getResources().getString(R.string.block_confirm_tips));
                builder.setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        DongTai_Block(dongtai_id);

                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_refresh"))
            {
                if(dongtaiInfoVec_wgzd!=null&&dongtaiInfoVec_wgzd.size()>0)
                {
                    mIsRefreshing_wgzd=true;
                    dongtaiHashMap_me=new HashMap<Integer,View>();
                    flash_type_wgzd=4;
                    page_wgzd=1;
                    QueryDongTai_Me();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_sixin"))
            {
                int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                if(index_fifth==1)
                {
                    if(dongtaiInfoVec_wgzd!=null&&dongtaiInfoVec_wgzd.size()>0)
                    {
                        for(int i=0;i<dongtaiInfoVec_wgzd.size();i++)
                        {
                            DongTaiInfo info=dongtaiInfoVec_wgzd.get(i);
                            if(info.id==dongtai_id)
                            {
                                Intent intent1=new Intent();
                                intent1.setClass(Activity_Main_1.this, Activity_Message.class);
                                intent1.putExtra("user_id", info.user_id);
                                intent1.putExtra("user_name", info.username);
                                startActivity(intent1);
                                break;
                            }
                        }
                    }
                }
            }
            else if(action.equals("com.syvetor.soccerbing.sixin"))
            {
                String data=intent.getStringExtra("data");

                int has_msg_count=sp.getInt("has_unread_pm_message", 0)+1;

                editor=sp.edit();
                editor.putInt("has_unread_pm_message", has_msg_count);
                editor.commit();

                if(index==4)
                    setView_me();

                setView_notice_tishi();

                Intent intent2=new Intent();
                intent2.setAction("com.syvetor.soccerbing.sixin_refresh");
                intent2.putExtra("data", data);
                sendBroadcast(intent2);
            }
            else if(action.equals("com.syvetor.soccerbing.choisedate_jjks"))
            {
                choise_day_jjks=intent.getStringExtra("date");
                index_jjks=3;
                setView_jjks();

                choise_content_jjks="";
                filter_content_jjks="";
                setView_top_filter();

                mSwipeRefreshWidget_jjks.setRefreshing(true);
                onRefresh();
            }
            else if(action.equals("com.syvetor.soccerbing.choisedate_yjjs"))
            {
                choise_day_yjjs=intent.getStringExtra("date");
                index_yjjs=3;
                setView_yjjs();

                choise_content_yjjs="";
                filter_content_yjjs="";
                setView_top_filter();

                mSwipeRefreshWidget_yjjs.setRefreshing(true);
                onRefresh();
            }
            else if(action.equals("com.syvetor.soccerbing.operatebanner"))
            {
                BannerInfo model=(BannerInfo) intent.getSerializableExtra("model");

                if(model.type.equals("normal"))
                {
                    if(model.click_operation.equals("inside"))
                    {
                        if(model.click_value.equals("peng_you_quan"))
                        {

                        }
                        else if(model.click_value.equals("pai_hang_bang"))
                        {
                            index_second=2;
                            onClick(layout_bottom_item2);
                        }
                        else if(model.click_value.equals("zhuanjiatuan"))
                        {
                            index_second=1;
                            onClick(layout_bottom_item2);
                        }
                        else if(model.click_value.equals("user"))
                        {
                            onClick(layout_bottom_item4);
                        }
                        else if(model.click_value.equals("vip"))
                        {
                            Intent intent1=new Intent();
                            intent1.setClass(Activity_Main_1.this, Activity_PayVIP.class);
                            intent1.putExtra("from", "Activity_Main");
                            startActivity(intent1);
                        }
                        else if(model.click_value.equals("renwu"))
                        {
                            if(token==null||token.equals(""))
                            {
                                Intent intent1=new Intent();
                                intent1.setClass(Activity_Main_1.this, Activity_Login.class);
                                intent1.putExtra("from", "Activity_Main");
                                startActivity(intent1);
                            }
                            else
                            {
                                Intent intent1=new Intent();
                                intent1.setClass(Activity_Main_1.this, Activity_Task.class);
                                startActivity(intent1);
                            }
                        }
                        else if(model.click_value.equals("race"))
                        {
                            Intent intent1=new Intent();
                            intent1.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                            intent1.putExtra("raceid", model.diaryInfo.id);
                            intent1.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
                            startActivity(intent1);
                        }
                        else if(model.click_value.equals("dongtai"))
                        {
                            Intent intent1=new Intent();
                            intent1.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
                            intent1.putExtra("dongtai_id", model.dongtaiInfo.id);
                            startActivity(intent1);
                        }
                        else if(model.click_value.equals("new_dongtai"))
                        {
                            Intent intent1=new Intent();
                            intent1.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
                            intent1.putExtra("dongtai_id", model.dongtaiInfo.id);
                            startActivity(intent1);
                        }
                        else if(model.click_value.equals("url"))
                        {
                            if(model.guest_can_view==0)
                            {
                                if(token==null||token.equals(""))
                                {
                                    Intent intent1=new Intent();
                                    intent1.setClass(Activity_Main_1.this, Activity_Login.class);
                                    intent1.putExtra("from", "Activity_Main");
                                    startActivity(intent1);
                                }
                                else
                                {
                                    Intent intent1=new Intent();
                                    intent1.setClass(Activity_Main_1.this, Activity_DefaultWeb.class);
                                    intent1.putExtra("title", model.title);
                                    intent1.putExtra("url", model.url);
                                    startActivity(intent1);
                                }
                            }
                            else
                            {
                                Intent intent1=new Intent();
                                intent1.setClass(Activity_Main_1.this, Activity_DefaultWeb.class);
                                intent1.putExtra("title", model.title);
                                intent1.putExtra("url", model.url);
                                startActivity(intent1);
                            }
                        }
                    }
                    else if(model.click_operation.equals("out"))
                    {
                        Intent intent1 = new Intent();
                        intent1.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(model.url);
                        intent1.setData(content_url);
                        startActivity(intent1);
                    }
                }
                else if(model.type.equals("zhuanti"))
                {

                }
                else if(model.type.equals("quiz"))
                {
                    Intent intent1=new Intent();
                    intent1.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("model", model.dongtaiInfo);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }
            }
            else if(action.equals("com.syvetor.soccerbing.background"))
            {
                if(myTask!=null)
                    myTask.cancel();
            }
        }
    }
}
