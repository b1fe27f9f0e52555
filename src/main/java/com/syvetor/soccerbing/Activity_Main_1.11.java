package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ImageService;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_Score_New;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Activity_Main_1 extends Activity implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener {
    private ViewPager viewpager_banner;
    private List<ImageView> imageViews_banner;
    private ScheduledExecutorService scheduledExecutorService;
    private Vector<BannerInfo>bannerInfoVec;
    private int flashtype_zzjx;
    private Vector<ScoreInfo> scoreInfoVec;
    private long mt_zzjx;

    private Vector<JingCaiInfo>mingrentang_jingcaiVec_show;

    // 我的
    private Vector<DiaryInfo_Total>diaryInfoVec_shoucang_show;

    private ImageView img_push;
    // 首次进入某一动态时，加载dialog。
    private Dialog_Loading_1.Builder dialog_load_1;

    private int ScreenHeight;
    private int ScreenWidth;

    // 启动后自动检查的
    private BannerInfo bannerInfo_first_screen;
    private BannerInfo bannerInfo_window;
    private BannerInfo bannerInfo_live_top;

    private String token;
    private boolean isShowLoad;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Handler handler;

    private RelativeLayout layout_pushwindow;
    private Vector<DongTaiInfo>dongtaiInfoVec_wgzd;
    private Vector<DongTaiInfo_1>dongtaiInfoVec_wgzd_show;

    private ImageView img_zzjx_refresh;

    public HashMap<String, Vector<PictureInfo>> advertHashMap;

    private class ScrollTask implements Runnable{
        @Override
        public void run() {
            synchronized (viewpager_banner) {
                // Wraps back to the first banner after the last. imageViews_banner must be
                // non-empty here, since the modulo divides by its size.
                currentItem = (currentItem + 1) % imageViews_banner.size();
                // This runs on the executor thread, so the page change is handed to the handler
                // rather than done here.
                Adhandler.obtainMessage().sendToTarget(); // 通过Handler切换图片
            }
        }
    }

    // 初始化当前【收藏】界面显示的数据
    private void initDiaryInfos_shoucang_shijian(Vector<DiaryInfo> diaryInfoVec_shoucang){

        diaryInfoVec_shoucang_show = new Vector<>();

        String league_temp = "";
        for (int i = 0; i < diaryInfoVec_shoucang.size(); i++) {
            DiaryInfo_Total diaryInfo_total = new DiaryInfo_Total();
            DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
            // Tags only where the league name changes from the previous item, so leagues are not
            // merged. For example A, B, A gives three tagged items. The isTag values here and in
            // initDiaryInfos_shoucang are written onto the same DiaryInfo objects, so whichever
            // method ran last decides the flags.
            if (diaryInfo.leaguesInfo.name.equals(league_temp)) {
                diaryInfo.isTag = false;
            } else {
                diaryInfo.isTag = true;
            }
            // 重置联赛名称
            league_temp = diaryInfo.leaguesInfo.name;
            diaryInfo_total.type = "score";
            diaryInfo_total.diaryInfo = diaryInfo;
            diaryInfoVec_shoucang_show.add(diaryInfo_total);
        }

        // ------------将广告数据添加到原始的diaryInfoVec_shoucang_show当中
        Vector<PictureInfo> pictureInfoVec = advertHashMap.get("favourite");
        if (pictureInfoVec == null) {
            pictureInfoVec = new Vector<>();
        }
        // 将真正要显示的广告信息筛选出来
        Vector<PictureInfo> vec_show = MarketUtils.GetRealityShowAd(
                pictureInfoVec,
                diaryInfoVec_shoucang_show.size()
        );
        if(vec_show != null && vec_show.size()>0){
            for (int i = 0; i < vec_show.size(); i++) {
                PictureInfo pictureInfo = vec_show.get(i);
                DiaryInfo_Total diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "picture";
                // 设置广告对象
                diaryInfo_total.pictureInfo = pictureInfo;
                // Each ad is inserted at its order_id, which must lie between 0 and the list's
                // current size or Vector.add throws. Ads go in one by one in vec_show order, so a
                // later order_id counts the ads already inserted before it.
                diaryInfoVec_shoucang_show.add(pictureInfo.order_id, diaryInfo_total);
            }
        }
    }

    /**
     * 初始化【收藏】数据，用于【更多】列表界面使用
     * pictureUse：是否需要将广告添加进去一起显示
     */
    private Vector<DiaryInfo_Total> initDiaryInfos_shoucang(Vector<DiaryInfo> diaryInfoVec_shoucang, boolean pictureUse){
        Vector<DiaryInfo_Total> diaryInfo_totals = new Vector<>();

        HashMap<String, Vector<DiaryInfo>> hashMap = new HashMap<>();
        Vector<String> group_key_vec = new Vector<>();
        // Groups by league across the whole input. Groups keep the order in which each league
        // first appears, and items keep their input order within a group. For example A1, B1, A2
        // becomes A1, A2, B1, with isTag set on A1 and B1.
        for (int i = 0; i < diaryInfoVec_shoucang.size(); i++) {
            DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
            if (hashMap.containsKey(diaryInfo.leaguesInfo.name)) {
                // 已经包含该联赛，那么其对应的值要增加
                Vector<DiaryInfo> vec = hashMap.get(diaryInfo.leaguesInfo.name);
                diaryInfo.isTag = false;
                vec.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, vec);
            } else {
                // 不包含该联赛
                Vector<DiaryInfo> vec = new Vector<>();
                diaryInfo.isTag = true;
                vec.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, vec);
                group_key_vec.add(diaryInfo.leaguesInfo.name);
            }
        }

        for (int i = 0; i < group_key_vec.size(); i++) {
            String league_name = group_key_vec.get(i);
            Vector<DiaryInfo> diaryInfos = hashMap.get(league_name);
            for (int j = 0; j < diaryInfos.size(); j++) {
                DiaryInfo_Total diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "score";
                diaryInfo_total.diaryInfo = diaryInfos.get(j);
                diaryInfo_totals.add(diaryInfo_total);
            }
        }

        // When pictureUse is false, only score rows are returned.
        if(pictureUse){
            // ------------将广告数据添加到diaryInfo_totals当中
            Vector<PictureInfo> pictureInfoVec = advertHashMap.get("favourite");
            if (pictureInfoVec == null) {
                pictureInfoVec = new Vector<>();
            }
            // 将真正要显示的广告信息筛选出来
            Vector<PictureInfo> vec_show = MarketUtils.GetRealityShowAd(
                    pictureInfoVec,
                    diaryInfo_totals.size()
            );
            if(vec_show != null && vec_show.size()>0){
                for (int i = 0; i < vec_show.size(); i++) {
                    PictureInfo pictureInfo = vec_show.get(i);
                    DiaryInfo_Total diaryInfo_total = new DiaryInfo_Total();
                    diaryInfo_total.type = "picture";
                    // 设置广告对象
                    diaryInfo_total.pictureInfo = pictureInfo;
                    // Same rule as in the plain favourites list: order_id is an index into the
                    // merged list, counted after earlier ads have been inserted.
                    diaryInfo_totals.add(pictureInfo.order_id, diaryInfo_total);
                }
            }
        }

        return diaryInfo_totals;
    }

    /**
     * 初始化【名人堂】精彩数据，按赛事分组
     * @param jingCaiInfoVec
     */
    private void initData_shoufeijingcai(Vector<JingCaiInfo> jingCaiInfoVec){
        mingrentang_jingcaiVec_show = new Vector<>();

        HashMap<Integer, Vector<JingCaiInfo>> hashMap = new HashMap<>();
        Vector<Integer> race_id = new Vector<>();
        // Groups by race_id in order of first appearance. The first item of each race is tagged,
        // and input order is kept inside each race.
        for (int i = 0; i < jingCaiInfoVec.size(); i++) {
            JingCaiInfo jingCaiInfo = jingCaiInfoVec.get(i);
            if (hashMap.containsKey(jingCaiInfo.race_id)) {
                // 已经包含该赛事，那么其对应的值要增加
                Vector<JingCaiInfo> vec = hashMap.get(jingCaiInfo.race_id);
                jingCaiInfo.isTag = false;
                vec.add(jingCaiInfo);
                hashMap.put(jingCaiInfo.race_id, vec);
            } else {
                // 不包含该赛事
                Vector<JingCaiInfo> vec = new Vector<>();
                jingCaiInfo.isTag = true;
                vec.add(jingCaiInfo);
                hashMap.put(jingCaiInfo.race_id, vec);
                race_id.add(jingCaiInfo.race_id);
            }
        }
        for (int i = 0; i < race_id.size(); i++) {
            Vector<JingCaiInfo> vec = hashMap.get(race_id.get(i));
            for (int j = 0; j < vec.size(); j++) {
                mingrentang_jingcaiVec_show.add(vec.get(j));
            }
        }
    }

    private void TurnStart(){
        Animation operating = AnimationUtils.loadAnimation(this, R.anim.turnaround);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the refresh icon spinning at a constant speed.
        operating.setInterpolator(lin);
        img_zzjx_refresh.startAnimation(operating);
    }

    /**
     * 初始化动态信息
     */
    private void initDongTaiVec(){
        dongtaiInfoVec_wgzd_show = new Vector<>();
        // A null or empty source leaves the list empty and inserts no ads. The favourites lists,
        // by contrast, still ask for ads when they are empty.
        if(dongtaiInfoVec_wgzd != null && dongtaiInfoVec_wgzd.size()>0){
            for (int i = 0; i < dongtaiInfoVec_wgzd.size(); i++) {
                // 设置内容
                DongTaiInfo_1 dongTaiInfo_1 = new DongTaiInfo_1();
                dongTaiInfo_1.type = "dongtai";
                dongTaiInfo_1.dongtaiInfo = dongtaiInfoVec_wgzd.get(i);
                dongtaiInfoVec_wgzd_show.add(dongTaiInfo_1);
            }

            // ------------将广告数据添加到dongtaiInfoVec_wgzd_show中
            Vector<PictureInfo> pictureInfoVec = advertHashMap.get("moments");
            if (pictureInfoVec == null) {
                pictureInfoVec = new Vector<>();
            }
            // 将真正要显示的广告信息筛选出来
            Vector<PictureInfo> vec_show = MarketUtils.GetRealityShowAd(
                    pictureInfoVec,
                    dongtaiInfoVec_wgzd.size()
            );
            if(vec_show != null && vec_show.size()>0){
                for (int i = 0; i < vec_show.size(); i++) {
                    PictureInfo pictureInfo = vec_show.get(i);
                    DongTaiInfo_1 dongTaiInfo_1 = new DongTaiInfo_1();
                    dongTaiInfo_1.type = "guanggao";
                    // 设置广告对象
                    dongTaiInfo_1.pictureInfo = pictureInfo;
                    // order_id indexes the merged list and must not exceed its current size at the
                    // moment of insertion.
                    dongtaiInfoVec_wgzd_show.add(pictureInfo.order_id, dongTaiInfo_1);
                }
            }
        }
    }

    private void initAdData(){

        // 设置ViewPager尺寸，按360:60的比例计算高度
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()
                - MarketUtils.dip2px(this, 12F);
        // Height is kept at 60/360 of the width. For example, a width of 720 gives a height of
        // 120.
        int height = (int) (60 * DoubleUtils.div(width, 360.0));
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(width, height);
        layoutparams.setMargins(MarketUtils.dip2px(this, 6F), MarketUtils.dip2px(this, 5F), MarketUtils.dip2px(this, 6F), 0);
        viewpager_banner.setLayoutParams(layoutparams);

        // 网络取图片，并设置banner页面
        imageViews_banner = new ArrayList<>();
        for (int i = 0; i < bannerInfoVec.size(); i++) {
            String path = bannerInfoVec.get(i).bannerPath;
            ImageView imageview = new ImageView(this);
            // Picasso loads asynchronously, so banners show empty until their image arrives.
            // Images are resized to the banner's pixel size.
            Picasso.with(this).load(path).resize(width, height).into(imageview);

            imageViews_banner.add(imageview);
        }

        viewpager_banner.setAdapter(new MyBannerAdapter());
    }

    private void startAd(){
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 每隔5秒钟切换一张图片
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 5, 5,
                TimeUnit.SECONDS);
    }

    private void OperateBannerPush(Vector<BannerInfo> bannerInfoVec){
        boolean isExist_first_screen = false;
        boolean isExist_window = false;
        // If several entries share a type, the last one wins. live_top is only stored here.
        for (int i = 0; i < bannerInfoVec.size(); i++) {
            BannerInfo bannerInfo = bannerInfoVec.get(i);
            if(bannerInfo.type.equals("first_screen")){
                bannerInfo_first_screen = bannerInfo;
                isExist_first_screen = true;
            }
            if(bannerInfo.type.equals("window")){
                bannerInfo_window = bannerInfo;
                isExist_window = true;
            }
            if(bannerInfo.type.equals("live_top")){
                bannerInfo_live_top = bannerInfo;
            }
        }

        if(isExist_first_screen){
            int first_id = sp.getInt("first_screen_id", 0);
            // The saved id defaults to 0. The new id and image are written only after a non-empty
            // download, so a failed download is tried again on the next call.
            if(first_id !=  bannerInfo_first_screen.id){
                // 首页即将要显示的图片和已经保存的不同，需要重设图片，并将ID也更改
                new Thread(new Runnable() {
                    public void run() {
                        byte[] data = null;
                        try {
                            data = ImageService.getImage(bannerInfo_first_screen.bannerPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (data != null && data.length != 0) {
                            //要考虑到，此APP进入的界面可能是其他的界面
                            String imagestr = Base64.encodeToString(data, Base64.DEFAULT);
                            editor = sp.edit();
                            editor.putInt("first_screen_id", bannerInfo_first_screen.id);
                            editor.putString("first_screen",imagestr);
                            editor.putString("first_screen_url", bannerInfo_first_screen.url);
                            editor.commit();
                        }
                    }
                }).start();
            }
        } else {
            // When there is no first_screen entry, the saved id, image and url are cleared.
            editor = sp.edit();
            editor.putInt("first_screen_id", 0);
            editor.putString("first_screen","");
            editor.putString("first_screen_url", "");
            editor.commit();
        }

        if(isExist_window){
            int window_id = sp.getInt("window_id", 0);
            if(window_id == bannerInfo_window.id){
                layout_pushwindow.setVisibility(View.GONE);
            } else {
                // Unlike first_screen, the window id is saved before the download. If the download
                // fails, the same window is not tried again, and a later call with the same id
                // hides the layout.
                editor = sp.edit();
                editor.putInt("window_id", bannerInfo_window.id);
                editor.commit();
                new Thread(new Runnable() {
                    public void run() {
                        byte[] data = null;
                        try {
                            data = ImageService.getImage(bannerInfo_window.bannerPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (data != null && data.length != 0) {
                            Thread.currentThread().interrupt();
                            Message m = new Message();
                            // 3400 carries the raw image bytes to the handler, which shows the
                            // push window.
                            m.what = 3400;
                            m.obj = data;
                            handler.sendMessage(m);
                        }
                    }
                }).start();
            }
        } else {
            layout_pushwindow.setVisibility(View.GONE);
        }
    }

    private void SetPushWindow(Bitmap bitmap){
        layout_pushwindow.setVisibility(View.VISIBLE);

        // The margins taken off the screen leave room around the push window.
        int screenWidth_real = ScreenWidth - MarketUtils.dip2px(this, 40F);
        int screenHeight_real = ScreenHeight - MarketUtils.dip2px(this, 200F);
        double bitmap_ratio = DoubleUtils.div(screenWidth_real, screenHeight_real);

        int bitmap_width = bitmap.getWidth();
        int bitmap_height = bitmap.getHeight();
        double image_ratio = DoubleUtils.div(bitmap_width, bitmap_height);

        // Fits the image inside the screen less 40dp of width and 200dp of height, keeping its
        // aspect ratio, and scales it up as well as down. For an area of 1000x1600 (ratio 0.625):
        // a 500x400 image (1.25) becomes 1000x800, and a 300x900 image (0.33) becomes 533x1600.
        if(image_ratio >= bitmap_ratio){
            // 图片更宽，则需要将图片宽度设定成屏幕宽度

            // 根据比例计算图片高度
            double ttt = DoubleUtils.div(screenWidth_real, bitmap_width);
            int img_height =(int) (bitmap_height * ttt);
            RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(screenWidth_real, img_height);
            relativeparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            img_push.setLayoutParams(relativeparams);
            img_push.setImageBitmap(bitmap);
		} else {
			// 将图片高度设定成屏幕高度
			// 根据比例计算图片宽度
			double ttt = DoubleUtils.div(screenHeight_real, bitmap_height);
			int img_width =(int) (bitmap_width * ttt);
			RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(img_width, screenHeight_real);
			relativeparams.addRule(RelativeLayout.CENTER_IN_PARENT);
			img_push.setLayoutParams(relativeparams);
			img_push.setImageBitmap(bitmap);
		}
	}

    /**
     * 查询最新的赛事信息
     */
    private void QueryScore_New() {
        // Type 2 always fetches from the server starting at mt_zzjx. The result goes to the
        // handler, and scoreInfoVec is replaced by an empty vector for the next request.
        if (flashtype_zzjx == 2) {
            new Thread(new Runnable() {
                public void run() {
                    ResultPacket packet = new ResultPacket();
                    Request_Score_New rsn = new Request_Score_New(Activity_Main_1.this, mt_zzjx, token, scoreInfoVec);
                    packet = rsn.DealProcess();
                    if (packet.getIsError() == false) {
                        Thread.currentThread().interrupt();
                        Message m = new Message();
                        // 101 carries the score list and 109 carries the error description to the
                        // handler.
                        m.what = 101;
                        m.obj = rsn.scoreInfoVec;
                        if (rsn.scoreInfoVec.size() > 0) {
                            // 返回的结果>0 的时候才更新
                            mt_zzjx = rsn.newmt;
                        }
                        scoreInfoVec = new Vector<>();
                        handler.sendMessage(m);
                    } else {
                        Thread.currentThread().interrupt();
                        Message m = new Message();
                        m.what = 109;
                        m.obj = packet.getDescription();
                        handler.sendMessage(m);
                    }
                }
            }).start();
        } else {
            // Other types reuse the cached scores when there are any and fetch only when the cache
            // is empty.
            if (scoreInfoVec.size() > 0) {
                filtersort_zzjx();
            } else {
                // The loading dialog is shown only for the first load of a view, and only if the
                // builder exists.
                if (isShowLoad) {
                    if (flashtype_zzjx != 2 && dialog_load_1 != null) {
                        dialog_load_1.create().show();
                    }
                }
                new Thread(new Runnable() {
                    public void run() {
                        ResultPacket packet = new ResultPacket();
                        Request_Score_New rsn = new Request_Score_New(Activity_Main_1.this, mt_zzjx, token, scoreInfoVec);
                        packet = rsn.DealProcess();
                        if (packet.getIsError() == false) {
                            Thread.currentThread().interrupt();
                            Message m = new Message();
                            m.what = 101;
                            m.obj = rsn.scoreInfoVec;
                            if (rsn.scoreInfoVec.size() > 0) {
                                // 返回的结果>0 的时候才更新
                                mt_zzjx = rsn.newmt;
                            }
                            handler.sendMessage(m);
                        } else {
                            Thread.currentThread().interrupt();
                            Message m = new Message();
                            m.what = 109;
                            m.obj = packet.getDescription();
                            handler.sendMessage(m);
                        }
                    }
                }).start();
            }
        }
    }

    private void Fav(final int raceid){
        new Thread(new Runnable() {
            public void run() {
                ResultPacket resultPacket = new ResultPacket();

                Request_Fav request_fav = new Request_Fav(Activity_Main_1.this, token, raceid);
                // 获取返回
                resultPacket = request_fav.DealProcess();
                if (resultPacket.getIsError() == false) {
                    // 请求数据成功
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    // 200 carries the race id back on success. A failure sends 999 with the
                    // server's description.
                    m.what = 200;
                    m.obj = raceid;
                    handler.sendMessage(m);
                } else {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 999;
                    m.obj = resultPacket.getDescription();
                    handler.sendMessage(m);
                }
            }
        }).start();
    }

    private void UnFav(final int raceid){
        new Thread(new Runnable() {
            public void run() {
                ResultPacket resultPacket = new ResultPacket();

                Request_UnFav request_unfav = new Request_UnFav(Activity_Main_1.this, token, raceid);
                // 获取返回
                resultPacket = request_unfav.DealProcess();
                if (resultPacket.getIsError() == false) {
                    // 请求数据成功
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    // 201 carries the race id of the removed favourite. A failure sends 999, like
                    // Fav.
                    m.what = 201;
                    m.obj = raceid;
                    handler.sendMessage(m);
                } else {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 999;
                    m.obj = resultPacket.getDescription();
                    handler.sendMessage(m);
                }
            }
        }).start();
    }

}
