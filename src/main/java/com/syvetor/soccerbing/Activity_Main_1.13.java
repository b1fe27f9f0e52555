package com.syvetor.soccerbing;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.net.Request_BuyJingCai;
import com.syvetor.soccerbing.net.Request_DeleteDongTai;
import com.syvetor.soccerbing.net.Request_DongTai_me;
import com.syvetor.soccerbing.net.Request_Follow;
import com.syvetor.soccerbing.net.Request_League_Hot;
import com.syvetor.soccerbing.net.Request_Paihang_caifu;
import com.syvetor.soccerbing.net.Request_Paihang_mingdeng;
import com.syvetor.soccerbing.net.Request_Paihang_zhuanjia;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.Request_YongHuDongTai;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

/**
 * Main screen holding several paged lists: experts, mingdeng and caifu rankings, guanfang and wgzd
 * posts, and hot leagues. Each list keeps its own page, page size, flash type, total and rows.
 * Requests run on new threads and post their result to the handler under a distinct what code.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {


    private Dialog_Loading_1.Builder dialog_load_1;
    private String token;
    private Handler handler;

    /**
     * Ranking state for the expert list; paihangsort and paihang_is_inplay are also sent with the
     * mingdeng query.
     */
    private int type_zhuanjiabang=0;
    private int page_zhuanjia=0;
    private int per_page_zhuanjia;
    private int flash_type_zhuanjia;
    private int paihangsort=0;
    private int paihang_is_inplay=0;
    private Vector<UserInfo_PaiHang> userinfoVec_zhuanjia;
    private int total_zhuanjia;

    private int type_mingdengbang=0;
    private int page_mingdeng=0;
    private int per_page_mingdeng;
    private int flash_type_mingdeng;
    private Vector<UserInfo_PaiHang> userinfoVec_mingdeng;
    private int total_mingdeng;

    private int page_caifu=0;
    private int per_page_caifu;
    private int flash_type_caifu;
    private Vector<UserInfo_PaiHang> userinfoVec_caifu;
    private int total_caifu;


    private int page_guanfang=0;
    private int per_page_guanfang;
    private int flash_type_guanfang;
    private Vector<DongTaiInfo> dongtaiInfoVec_guanfang;
    private int total_guanfang;


    private int page_wgzd=0;
    private int per_page_wgzd;
    private int flash_type_wgzd;
    private Vector<DongTaiInfo> dongtaiInfoVec_wgzd;
    private int total_wgzd;
    private Vector<BannerInfo> zhuantiVec;



    private Vector<LeaguesInfo> leaguesInfoVec_Hot;


    /**
     * Fetches one page of the expert ranking and posts 2000 with the rows as obj.
     */
    private void QueryZhuanJiaBang(){
        // Flash types 1 and 2 fetch only while the list is empty; if it already holds rows the
        // call returns with no request. Any other flash type skips this guard and always fetches.
        if(flash_type_zhuanjia==1||flash_type_zhuanjia==2){
            if(userinfoVec_zhuanjia==null||userinfoVec_zhuanjia.size()<=0){
                // Each call builds a new dialog from the builder before showing it.
                if (dialog_load_1!=null) dialog_load_1.create().show();
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                // page, per_page, sort and in-play are read when the thread runs, not when the
                // query is started, so changes made in between go into the request.
                final Request_Paihang_zhuanjia request_paihangzhuanjia=new Request_Paihang_zhuanjia(Activity_Main_1.this, token, type_zhuanjiabang, page_zhuanjia, per_page_zhuanjia,paihangsort,paihang_is_inplay);
                final ResultPacket result=request_paihangzhuanjia.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2000;
                    msg.obj=request_paihangzhuanjia.userInfoVec;
                    // The total is stored before sendMessage, so the handler reads the new total
                    // together with the page it receives.
                    total_zhuanjia=request_paihangzhuanjia.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    // Every failed request posts 999 with the server description as obj, so the
                    // handler treats all failures alike.
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    /**
     * Fetches one page of the mingdeng ranking and posts 2100.
     */
    private void QueryMingdengBang(){
        if(flash_type_mingdeng==1||flash_type_mingdeng==2){
            if(userinfoVec_mingdeng==null||userinfoVec_mingdeng.size()<=0){
                if (dialog_load_1!=null) dialog_load_1.create().show();
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_Paihang_mingdeng request_paihangmingdeng=new Request_Paihang_mingdeng(Activity_Main_1.this, token, type_mingdengbang, page_mingdeng, per_page_mingdeng,paihangsort,paihang_is_inplay);
                final ResultPacket result=request_paihangmingdeng.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2100;
                    msg.obj=request_paihangmingdeng.userInfoVec;
                    total_mingdeng=request_paihangmingdeng.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    /**
     * Fetches one page of the caifu ranking and posts 2200; it sends only page and page size.
     */
    private void QueryCaifuBang(){
        if(flash_type_caifu==1||flash_type_caifu==2){
            if(userinfoVec_caifu==null||userinfoVec_caifu.size()<=0){
                if (dialog_load_1!=null) dialog_load_1.create().show();
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_Paihang_caifu request_paihangcaifu=new Request_Paihang_caifu(Activity_Main_1.this, token, page_caifu, per_page_caifu);
                final ResultPacket result=request_paihangcaifu.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2200;
                    msg.obj=request_paihangcaifu.userInfoVec;
                    total_caifu=request_paihangcaifu.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void FollowUser(final int userid){
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_Follow request_follow=new Request_Follow(Activity_Main_1.this, token, String.valueOf(userid));
                final ResultPacket result=request_follow.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2300;
                    // The handler gets the user id back as obj, to find which row to mark as
                    // followed.
                    msg.obj=userid;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void UnFollowUser(final int userid){
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_UnFollow request_follow=new Request_UnFollow(Activity_Main_1.this, token, userid);
                final ResultPacket result=request_follow.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2400;
                    // Same as for follow: the user id comes back so the handler can find the row.
                    msg.obj=userid;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void QueryDongTai_GuanFang(){
        // Unlike the ranking lists, the loading dialog appears only for flash type 1; type 2 with
        // an empty list fetches without it.
        if(flash_type_guanfang==1||flash_type_guanfang==2){
            if(dongtaiInfoVec_guanfang==null||dongtaiInfoVec_guanfang.size()<=0){
                if(flash_type_guanfang==1){
                    if (dialog_load_1!=null) dialog_load_1.create().show();
                }
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_YongHuDongTai request_yonghudongtai=new Request_YongHuDongTai(Activity_Main_1.this, token, 35439, page_guanfang, per_page_guanfang);
                final ResultPacket result=request_yonghudongtai.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=4400;
                    msg.obj=request_yonghudongtai.dongtaiInfoVec;
                    total_guanfang=request_yonghudongtai.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Fetches the wgzd posts and posts 2700; it can also replace the topics in zhuantiVec.
     */
    private void QueryDongTai_Me(){
        // An initial or pull-down load always takes over the topics
        final boolean firstLoad=flash_type_wgzd==1||flash_type_wgzd==2;
        if(firstLoad){
            if(dongtaiInfoVec_wgzd==null||dongtaiInfoVec_wgzd.size()<=0){
                if(flash_type_wgzd==1){
                    if (dialog_load_1!=null) dialog_load_1.create().show();
                }
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_DongTai_me request_dongtai_me=new Request_DongTai_me(Activity_Main_1.this, token, page_wgzd, per_page_wgzd);
                final ResultPacket result=request_dongtai_me.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2700;
                    msg.obj=request_dongtai_me.dongtaiInfoVec;
                    // The flash type is read again here, on the worker thread, so a value of 4 set
                    // after the call still replaces the topics; firstLoad keeps the value from
                    // call time.
                    if(firstLoad||flash_type_wgzd==4){
                        zhuantiVec=request_dongtai_me.zhuantiVec;
                    }
                    total_wgzd=request_dongtai_me.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void DeleteDongTai(final int dongtai_id){
        // Deletion always shows the loading dialog, whatever the list holds.
        if (dialog_load_1!=null) dialog_load_1.create().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_DeleteDongTai request_deletedongtai=new Request_DeleteDongTai(Activity_Main_1.this, token, dongtai_id);
                final ResultPacket result=request_deletedongtai.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2800;
                    // The deleted id comes back to the handler so it can remove that item from the
                    // list.
                    msg.obj=dongtai_id;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void QueryHotLeague(){
        // The hot leagues are fetched once: while the list holds any entry, the call returns
        // without a request or a dialog.
        if(leaguesInfoVec_Hot==null||leaguesInfoVec_Hot.size()<=0){
            if (dialog_load_1!=null) dialog_load_1.create().show();
        }else{
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_League_Hot request_league_home=new Request_League_Hot(Activity_Main_1.this, token);
                final ResultPacket result=request_league_home.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2900;
                    // The league list travels in this field rather than in msg.obj, so the handler
                    // has to read it from here.
                    leaguesInfoVec_Hot=request_league_home.leaguesVec;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void BuyJingCai(final DongTaiInfo model){
        // A purchase always shows the loading dialog.
        if(dialog_load_1!=null) dialog_load_1.create().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                // The model must carry a non-null jingcaiInfo; its id is read on the worker
                // thread.
                final Request_BuyJingCai request_buyjingcai=new Request_BuyJingCai(Activity_Main_1.this, token, model.jingcaiInfo.id);
                final ResultPacket result=request_buyjingcai.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=3000;
                    // The whole model goes back to the handler so it can update the item that was
                    // bought.
                    msg.obj=model;
                    handler.sendMessage(msg);
                }else{
                    // A result code of "100" gets its own message, 3001, with the server
                    // description; every other failure goes to the shared 999 path.
                    if(result.getResultCode().equals("100")){
                        Thread.currentThread().interrupt();
                        Message msg=new Message();
                        msg.what=3001;
                        msg.obj=result.getDescription();
                        handler.sendMessage(msg);
                    }else{
                        Thread.currentThread().interrupt();
                        Message msg=new Message();
                        msg.what=999;
                        msg.obj=result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

}
