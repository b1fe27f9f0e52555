package com.syvetor.soccerbing;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.HashMap;
import java.util.Vector;

/**
 * Main screen holding the score list, the upcoming and finished match lists, and the favourites
 * list. Each list is built as rows of matches with league header tags, plus a banner row and ads.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener , SwipeRecyclerView.OnRefreshAndLoadListener {
    /**
     * Status value that marks an unstarted match. Any score whose status differs is treated as
     * started.
     */
    private String wei;//未开场的状态值

    /**
     * Matches with this leagueId are listed ahead of all others in the score lists.
     */
    private int leagueId_shijiebei;//世界杯的id
    private BannerInfo bannerInfo_live_top;//比分列表顶部的横幅
    /**
     * The keys read here are "live", "upcoming" and "finished". Each value holds ads whose target
     * row is given by order_id.
     */
    public HashMap<String, Vector<PictureInfo>> advertHashMap;//各列表的广告
    //比分
    private Vector<ScoreInfo_1> scoreInfoVec_show;//包含广告的比分列表数据

    //录单
    private Vector<DiaryInfo_Total> diaryInfoVec_show;//包含广告的未开场录单列表数据
    private Vector<DiaryInfo_Total> diaryInfoVec_end_show;//包含广告的已结束录单列表数据

    //收藏
    private Vector<DiaryInfo> diaryInfoVec_shoucang;//收藏中的原始数据
    private Vector<DiaryInfo_Total> diaryInfoVec_shoucang_show;//收藏列表数据源
    private MyFavAdapter adapter_shoucang;//收藏界面的适配器
    /**
     * Values 1 to 5 select which of the filter strings below applies, so only one filter is active
     * at a time.
     */
    private int filter_type_shoucang;//收藏筛选类型
    private String filter_content_saishi_shoucang;//收藏赛事筛选内容
    private String filter_content_rangfeng_shoucang;//收藏让分筛选内容
    private String filter_content_daxiao_shoucang;//收藏大小筛选内容
    private String filter_content_corner_shoucang;//收藏角球筛选内容
    private String filter_content_guojia_shoucang;//收藏国家筛选内容

    /**
     * 0 orders favourites by time and 1 by league.
     */
    private int sorttype;
    private SwipeRecyclerView list_shoucangjia;
    private LinearLayout layout_nofav;


    private RelativeLayout layout_shoucang_tag;
    private FrameLayout layout_shoucang_data;

    private ImageView img_del_fav;

    /**
     * Rebuilds the favourites list from diaryInfoVec_shoucang by filtering on the active filter
     * type and then ordering by sorttype. The raw vector is never changed; only the filtered copy
     * is passed on.
     */
    private void filtersort_shoucang() {
        //先筛选，再排序
        //先筛选
        Vector<DiaryInfo> diaryInfoVec = new Vector<>();
        int i = 0;
        for (i = 0; i < diaryInfoVec_shoucang.size(); i++) {
            DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
            // Only filter types 1 to 5 add anything. With any other value every favourite is
            // dropped and the empty page is shown. A null or empty string for the active type
            // keeps all favourites.
            if (filter_type_shoucang == 1) {
                if (filter_content_saishi_shoucang == null || filter_content_saishi_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    // The filter string lists values to hide, so a favourite is kept only when its
                    // league name followed by "#" is not found in it. This filter is matched
                    // without the leading "@" that the other four filters use, so its entries are
                    // written differently.
                    int index = filter_content_saishi_shoucang.indexOf(diaryInfo.leaguesInfo.name + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            } else if (filter_type_shoucang == 2) {
                if (filter_content_rangfeng_shoucang == null || filter_content_rangfeng_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    // This uses the same hide-list rule as the league filter, but each entry is
                    // written as "@value#". For example, a handicap of 0.5 is hidden when "@0.5#"
                    // appears in the string.
                    int index = filter_content_rangfeng_shoucang.indexOf("@" + diaryInfo.rangfen_handicap + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            } else if (filter_type_shoucang == 3) {
                if (filter_content_daxiao_shoucang == null || filter_content_daxiao_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    int index = filter_content_daxiao_shoucang.indexOf("@" + diaryInfo.daxiao_handicap + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            } else if (filter_type_shoucang == 4) {
                if (filter_content_corner_shoucang == null || filter_content_corner_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    int index = filter_content_corner_shoucang.indexOf("@" + diaryInfo.corner_handicap + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            } else if (filter_type_shoucang == 5) {
                if (filter_content_guojia_shoucang == null || filter_content_guojia_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    int index = filter_content_guojia_shoucang.indexOf("@" + diaryInfo.leaguesInfo.country_name + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            }
        }
        //再排序
        if (diaryInfoVec.size() == 0) {
            //无数据，显示空数据页面
            //列表数据页面隐藏，删除按钮隐藏
            layout_shoucang_tag.setVisibility(View.GONE);
            // An empty result after filtering, including an empty favourites list, hides the data
            // pages and the delete button and shows the no-favourites page.
            layout_shoucang_data.setVisibility(View.GONE);
            layout_nofav.setVisibility(View.VISIBLE);
            img_del_fav.setVisibility(View.GONE);
        } else {
            //有数据
            //列表数据页面显示，空数据页面隐藏，删除按钮显示
            layout_shoucang_tag.setVisibility(View.VISIBLE);
            layout_shoucang_data.setVisibility(View.VISIBLE);
            layout_nofav.setVisibility(View.GONE);
            img_del_fav.setVisibility(View.VISIBLE);
            // sorttype 0 orders by time and 1 by league. With any other value the data pages are
            // shown, but the adapter and list data stay as they were.
            if (sorttype == 0) {
                //按时间排序
                initDiaryInfos_shoucang_shijian(diaryInfoVec);
                updateSuspensionBar_shoucang();
                adapter_shoucang = new MyFavAdapter();
                list_shoucangjia.setAdapter(adapter_shoucang);
            } else if (sorttype == 1) {
                //按赛事排序
                diaryInfoVec_shoucang_show = initDiaryInfos_shoucang(diaryInfoVec, true);
                updateSuspensionBar_shoucang();
                adapter_shoucang = new MyFavAdapter();
                list_shoucangjia.setAdapter(adapter_shoucang);
            }
        }
    }

    /**
     * Replaces scoreInfoVec_show with the league-grouped score list: four buckets, each grouped by
     * league, then the top banner, then the "live" ads.
     */
    private void initScoreInfos(Vector<ScoreInfo> scoreInfoVec) {
        scoreInfoVec_show = new Vector<>();//包含广告的比分集合清空
        //分为未开场的世界杯比分，其他的未开场比分，已开场的世界杯比分，其他已开场状态的比分
        Vector<ScoreInfo> scoreInfoVec_notstarted_space = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_notstarted_others = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_started_space = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_started_others = new Vector<>();
        Vector<ScoreInfo> scoreInfos_1 = new Vector<>();//按联赛分组后的比分集合
        int i = 0;
        //分出未开场的世界杯比分，其他的未开场比分，已开场的世界杯比分，其他已开场状态的比分
        for (i = 0; i < scoreInfoVec.size(); i++) {
            ScoreInfo scoreInfo = scoreInfoVec.get(i);
            // Every score must have a non-null status. Any value other than wei counts as started.
            if (scoreInfo.status.equals(wei)) {
                //未开场的比分
                if (scoreInfo.leagueId == leagueId_shijiebei) {
                    //未开场的世界杯比分
                    scoreInfoVec_notstarted_space.add(scoreInfo);
                } else {
                    //其他的未开场比分
                    scoreInfoVec_notstarted_others.add(scoreInfo);
                }
            } else {
                //已开场的比分
                if (scoreInfo.leagueId == leagueId_shijiebei) {
                    //已开场的世界杯比分
                    scoreInfoVec_started_space.add(scoreInfo);
                } else {
                    //已开场的其他比分
                    scoreInfoVec_started_others.add(scoreInfo);
                }
            }
        }
        // Buckets are appended in a fixed order: started World Cup, unstarted World Cup, started
        // others, then unstarted others.
        int j = 0;
        //依次处理已开场的世界杯比分，未开场的世界杯比分，已开场的其他比分，未开场的其他比分，各自按联赛全称分组
        if (scoreInfoVec_started_space.size() > 0) {
            HashMap<String, Vector<ScoreInfo>> map_started_space = new HashMap<>();
            Vector<String> leagueNameVec = new Vector<>();
            for (i = 0; i < scoreInfoVec_started_space.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_started_space.get(i);
                // Leagues keep their order of first appearance through leagueNameVec, not HashMap
                // order, and matches inside a league keep their input order. Only the first match
                // of each league gets isTag true, which marks a header row. For input A1, B1, A2
                // the output is A1 (tag), A2, B1 (tag).
                if (map_started_space.containsKey(scoreInfo.leagueFullName)) {
                    Vector<ScoreInfo> scoreInfos = map_started_space.get(scoreInfo.leagueFullName);
                    // isTag is written onto the caller's ScoreInfo objects, so the input vector's
                    // items are changed as a side effect.
                    scoreInfo.isTag = false;
                    scoreInfos.add(scoreInfo);
                    map_started_space.put(scoreInfo.leagueFullName, scoreInfos);
                } else {
                    Vector<ScoreInfo> scoreInfos = new Vector<>();
                    scoreInfo.isTag = true;
                    scoreInfos.add(scoreInfo);
                    map_started_space.put(scoreInfo.leagueFullName, scoreInfos);
                    leagueNameVec.add(scoreInfo.leagueFullName);
                }
            }
            for (i = 0; i < leagueNameVec.size(); i++) {
                Vector<ScoreInfo> scoreInfos = map_started_space.get(leagueNameVec.get(i));
                for (j = 0; j < scoreInfos.size(); j++) {
                    ScoreInfo scoreInfo = scoreInfos.get(j);
                    scoreInfos_1.add(scoreInfo);
                }
            }
        }
        // Each of the other three buckets uses the same grouping by leagueFullName, and tagging
        // restarts for each bucket.
        if (scoreInfoVec_notstarted_space.size() > 0) {
            HashMap<String, Vector<ScoreInfo>> map_notstarted_space = new HashMap<>();
            Vector<String> leagueNameVec = new Vector<>();
            for (i = 0; i < scoreInfoVec_notstarted_space.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_notstarted_space.get(i);
                if (map_notstarted_space.containsKey(scoreInfo.leagueFullName)) {
                    Vector<ScoreInfo> scoreInfos = map_notstarted_space.get(scoreInfo.leagueFullName);
                    scoreInfo.isTag = false;
                    scoreInfos.add(scoreInfo);
                    map_notstarted_space.put(scoreInfo.leagueFullName, scoreInfos);
                } else {
                    Vector<ScoreInfo> scoreInfos = new Vector<>();
                    scoreInfo.isTag = true;
                    scoreInfos.add(scoreInfo);
                    map_notstarted_space.put(scoreInfo.leagueFullName, scoreInfos);
                    leagueNameVec.add(scoreInfo.leagueFullName);
                }
            }
            for (i = 0; i < leagueNameVec.size(); i++) {
                Vector<ScoreInfo> scoreInfos = map_notstarted_space.get(leagueNameVec.get(i));
                for (j = 0; j < scoreInfos.size(); j++) {
                    ScoreInfo scoreInfo = scoreInfos.get(j);
                    scoreInfos_1.add(scoreInfo);
                }
            }
        }
        if (scoreInfoVec_started_others.size() > 0) {
            HashMap<String, Vector<ScoreInfo>> map_started_others = new HashMap<>();
            Vector<String> leagueNameVec = new Vector<>();
            for (i = 0; i < scoreInfoVec_started_others.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_started_others.get(i);
                if (map_started_others.containsKey(scoreInfo.leagueFullName)) {
                    Vector<ScoreInfo> scoreInfos = map_started_others.get(scoreInfo.leagueFullName);
                    scoreInfo.isTag = false;
                    scoreInfos.add(scoreInfo);
                    map_started_others.put(scoreInfo.leagueFullName, scoreInfos);
                } else {
                    Vector<ScoreInfo> scoreInfos = new Vector<>();
                    scoreInfo.isTag = true;
                    scoreInfos.add(scoreInfo);
                    map_started_others.put(scoreInfo.leagueFullName, scoreInfos);
                    leagueNameVec.add(scoreInfo.leagueFullName);
                }
            }
            for (i = 0; i < leagueNameVec.size(); i++) {
                Vector<ScoreInfo> scoreInfos = map_started_others.get(leagueNameVec.get(i));
                for (j = 0; j < scoreInfos.size(); j++) {
                    ScoreInfo scoreInfo = scoreInfos.get(j);
                    scoreInfos_1.add(scoreInfo);
                }
            }
        }
        if (scoreInfoVec_notstarted_others.size() > 0) {
            HashMap<String, Vector<ScoreInfo>> map_notstarted_others = new HashMap<>();
            Vector<String> leagueNameVec = new Vector<>();
            for (i = 0; i < scoreInfoVec_notstarted_others.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_notstarted_others.get(i);
                if (map_notstarted_others.containsKey(scoreInfo.leagueFullName)) {
                    Vector<ScoreInfo> scoreInfos = map_notstarted_others.get(scoreInfo.leagueFullName);
                    scoreInfo.isTag = false;
                    scoreInfos.add(scoreInfo);
                    map_notstarted_others.put(scoreInfo.leagueFullName, scoreInfos);
                } else {
                    Vector<ScoreInfo> scoreInfos = new Vector<>();
                    scoreInfo.isTag = true;
                    scoreInfos.add(scoreInfo);
                    map_notstarted_others.put(scoreInfo.leagueFullName, scoreInfos);
                    leagueNameVec.add(scoreInfo.leagueFullName);
                }
            }
            for (i = 0; i < leagueNameVec.size(); i++) {
                Vector<ScoreInfo> scoreInfos = map_notstarted_others.get(leagueNameVec.get(i));
                for (j = 0; j < scoreInfos.size(); j++) {
                    ScoreInfo scoreInfo = scoreInfos.get(j);
                    scoreInfos_1.add(scoreInfo);
                }
            }
        }
        //把比分加入列表数据
        ScoreInfo_1 scoreInfo_1 = null;
        for (i = 0; i < scoreInfos_1.size(); i++) {
            scoreInfo_1 = new ScoreInfo_1();
            // The row kind is carried in type as "score", "banner" or "picture", and only the
            // matching field is filled.
            scoreInfo_1.type = "score";
            scoreInfo_1.scoreInfo = scoreInfos_1.get(i);
            scoreInfoVec_show.add(scoreInfo_1);
        }
        //将顶部横幅加到比分第一行
        if (bannerInfo_live_top != null) {
            scoreInfo_1 = new ScoreInfo_1();
            scoreInfo_1.type = "banner";
            scoreInfo_1.bannerInfo_live_top = bannerInfo_live_top;
            // The banner is added after the score rows and before the ads, so it always ends up at
            // row 0 and moves every score row down by one.
            scoreInfoVec_show.add(0, scoreInfo_1);
        }
        //将比分外的广告加入到指定位置
        Vector<PictureInfo> pictureInfos = advertHashMap.get("live");
        if (pictureInfos == null) {
            pictureInfos = new Vector<>();
        }
        // The count passed here covers score rows only. The banner row already sits at index 0,
        // and order_id positions are applied after it.
        Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, scoreInfos_1.size());
        if (ads != null && ads.size() > 0) {
            for (i = 0; i < ads.size(); i++) {
                PictureInfo pictureInfo = ads.get(i);
                scoreInfo_1 = new ScoreInfo_1();
                scoreInfo_1.type = "picture";
                scoreInfo_1.pictureInfo = pictureInfo;
                // Ads are inserted one at a time at order_id, so each position counts the banner
                // row and every ad inserted before it. Vector.add throws
                // ArrayIndexOutOfBoundsException when order_id is larger than the list size at
                // that moment, so GetRealityShowAd must return positions that fit.
                scoreInfoVec_show.add(pictureInfo.order_id, scoreInfo_1);
            }
        }
    }

    /**
     * This time-ordered variant keeps input order inside each bucket and tags a row only when its
     * leagueName differs from the row before. It compares leagueName, whereas initScoreInfos
     * groups by leagueFullName.
     */
    private void initScoreInfos_shijian(Vector<ScoreInfo> scoreInfoVec) {
        scoreInfoVec_show = new Vector<>();//包含广告的比分集合清空
        //分为未开场的世界杯比分，其他的未开场比分，已开场的世界杯比分，其他已开场状态的比分
        Vector<ScoreInfo> scoreInfoVec_notstarted_space = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_notstarted_others = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_started_space = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_started_others = new Vector<>();
        Vector<ScoreInfo> scoreInfos_1 = new Vector<>();//按顺序合并后的比分集合
        int i = 0;
        for (i = 0; i < scoreInfoVec.size(); i++) {
            ScoreInfo scoreInfo = scoreInfoVec.get(i);
            if (scoreInfo.status.equals(wei)) {
                //未开场的比分
                if (scoreInfo.leagueId == leagueId_shijiebei) {
                    scoreInfoVec_notstarted_space.add(scoreInfo);
                } else {
                    scoreInfoVec_notstarted_others.add(scoreInfo);
                }
            } else {
                //已开场的比分
                if (scoreInfo.leagueId == leagueId_shijiebei) {
                    scoreInfoVec_started_space.add(scoreInfo);
                } else {
                    scoreInfoVec_started_others.add(scoreInfo);
                }
            }
        }
        //按时间排序，保持原顺序，联赛名与上一场不同时标记
        if (scoreInfoVec_started_space.size() > 0) {
            String leagueName = "";
            for (i = 0; i < scoreInfoVec_started_space.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_started_space.get(i);
                // Leagues A, A, B, A give tags true, false, true, true, so a league whose matches
                // are not adjacent gets more than one header. The previous name is reset for each
                // bucket.
                if (scoreInfo.leagueName.equals(leagueName)) {
                    scoreInfo.isTag = false;
                } else {
                    scoreInfo.isTag = true;
                }
                leagueName = scoreInfo.leagueName;
                scoreInfos_1.add(scoreInfo);
            }
        }
        if (scoreInfoVec_notstarted_space.size() > 0) {
            String leagueName = "";
            for (i = 0; i < scoreInfoVec_notstarted_space.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_notstarted_space.get(i);
                if (scoreInfo.leagueName.equals(leagueName)) {
                    scoreInfo.isTag = false;
                } else {
                    scoreInfo.isTag = true;
                }
                leagueName = scoreInfo.leagueName;
                scoreInfos_1.add(scoreInfo);
            }
        }
        if (scoreInfoVec_started_others.size() > 0) {
            String leagueName = "";
            for (i = 0; i < scoreInfoVec_started_others.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_started_others.get(i);
                if (scoreInfo.leagueName.equals(leagueName)) {
                    scoreInfo.isTag = false;
                } else {
                    scoreInfo.isTag = true;
                }
                leagueName = scoreInfo.leagueName;
                scoreInfos_1.add(scoreInfo);
            }
        }
        if (scoreInfoVec_notstarted_others.size() > 0) {
            String leagueName = "";
            for (i = 0; i < scoreInfoVec_notstarted_others.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_notstarted_others.get(i);
                if (scoreInfo.leagueName.equals(leagueName)) {
                    scoreInfo.isTag = false;
                } else {
                    scoreInfo.isTag = true;
                }
                leagueName = scoreInfo.leagueName;
                scoreInfos_1.add(scoreInfo);
            }
        }
        //把比分加入列表数据
        ScoreInfo_1 scoreInfo_1 = null;
        for (i = 0; i < scoreInfos_1.size(); i++) {
            scoreInfo_1 = new ScoreInfo_1();
            scoreInfo_1.type = "score";
            scoreInfo_1.scoreInfo = scoreInfos_1.get(i);
            scoreInfoVec_show.add(scoreInfo_1);
        }
        //将顶部横幅加到比分第一行
        if (bannerInfo_live_top != null) {
            scoreInfo_1 = new ScoreInfo_1();
            scoreInfo_1.type = "banner";
            scoreInfo_1.bannerInfo_live_top = bannerInfo_live_top;
            scoreInfoVec_show.add(0, scoreInfo_1);
        }
        //将比分外的广告加入到指定位置
        Vector<PictureInfo> pictureInfos = advertHashMap.get("live");
        if (pictureInfos == null) {
            pictureInfos = new Vector<>();
        }
        Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, scoreInfos_1.size());
        if (ads != null && ads.size() > 0) {
            for (i = 0; i < ads.size(); i++) {
                PictureInfo pictureInfo = ads.get(i);
                scoreInfo_1 = new ScoreInfo_1();
                scoreInfo_1.type = "picture";
                scoreInfo_1.pictureInfo = pictureInfo;
                scoreInfoVec_show.add(pictureInfo.order_id, scoreInfo_1);
            }
        }
    }

    /**
     * Fills the diaryInfoVec_show field in input order, tagging a row when leaguesInfo.name
     * changes from the row before. Ads come from the "upcoming" slot.
     */
    private void initDiaryInfos_shijian(Vector<DiaryInfo> diaryInfos) {
        //添加广告
        diaryInfoVec_show = new Vector<>();
        DiaryInfo_Total diaryInfo_total = null;
        DiaryInfo diaryInfo = null;
        int i = 0;
        String leagueName = "";
        //默认按时间排序，只要标记league_name即可
        for (i = 0; i < diaryInfos.size(); i++) {
            diaryInfo_total = new DiaryInfo_Total();
            diaryInfo = diaryInfos.get(i);
            if (diaryInfo.leaguesInfo.name.equals(leagueName)) {
                diaryInfo.isTag = false;
            } else {
                diaryInfo.isTag = true;
            }
            diaryInfo_total.type = "score";
            diaryInfo_total.diaryInfo = diaryInfo;
            leagueName = diaryInfo.leaguesInfo.name;
            diaryInfoVec_show.add(diaryInfo_total);
        }
        Vector<PictureInfo> pictureInfos = advertHashMap.get("upcoming");
        if (pictureInfos == null) {
            pictureInfos = new Vector<>();
        }
        // This list has no banner, so the count passed equals the list size, and order_id
        // positions count only match rows and earlier ads.
        Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, diaryInfoVec_show.size());
        if (ads != null && ads.size() > 0) {
            for (i = 0; i < ads.size(); i++) {
                PictureInfo pictureInfo = ads.get(i);
                diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "picture";
                diaryInfo_total.pictureInfo = pictureInfo;
                diaryInfoVec_show.add(pictureInfo.order_id, diaryInfo_total);
            }
        }
    }

    /**
     * Returns a new list. The local diaryInfoVec_show hides the field of the same name, and this
     * method does not touch the field. Matches are grouped by leaguesInfo.name in order of first
     * appearance, and the first match of each league is tagged. With isAddPicture false no ads are
     * inserted.
     */
    private Vector<DiaryInfo_Total> initDiaryInfos(Vector<DiaryInfo> diaryInfos, boolean isAddPicture) {
        Vector<DiaryInfo_Total> diaryInfoVec_show = new Vector<>();
        //添加广告
        DiaryInfo_Total diaryInfo_total = null;
        DiaryInfo diaryInfo = null;
        HashMap<String, Vector<DiaryInfo>> hashMap = new HashMap<>();
        Vector<String> leagueVec = new Vector<>();
        int i = 0, j = 0;
        for (i = 0; i < diaryInfos.size(); i++) {
            diaryInfo = diaryInfos.get(i);
            // Every entry needs a non-null leaguesInfo, since its name is the grouping key.
            if (hashMap.containsKey(diaryInfo.leaguesInfo.name)) {
                Vector<DiaryInfo> oldDiaryInfos = hashMap.get(diaryInfo.leaguesInfo.name);
                diaryInfo.isTag = false;
                oldDiaryInfos.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, oldDiaryInfos);
            } else {
                Vector<DiaryInfo> addDiaryInfos = new Vector<>();
                diaryInfo.isTag = true;
                addDiaryInfos.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, addDiaryInfos);
                leagueVec.add(diaryInfo.leaguesInfo.name);
            }
        }
        for (i = 0; i < leagueVec.size(); i++) {
            String key = leagueVec.get(i);
            Vector<DiaryInfo> addDiaryInfos = hashMap.get(key);
            for (j = 0; j < addDiaryInfos.size(); j++) {
                diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "score";
                diaryInfo_total.diaryInfo = addDiaryInfos.get(j);
                diaryInfoVec_show.add(diaryInfo_total);
            }
        }
        if (isAddPicture) {
            Vector<PictureInfo> pictureInfos = advertHashMap.get("upcoming");
            if (pictureInfos == null) {
                pictureInfos = new Vector<>();
            }
            Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, diaryInfoVec_show.size());
            if (ads != null && ads.size() > 0) {
                for (i = 0; i < ads.size(); i++) {
                    PictureInfo pictureInfo = ads.get(i);
                    diaryInfo_total = new DiaryInfo_Total();
                    diaryInfo_total.type = "picture";
                    diaryInfo_total.pictureInfo = pictureInfo;
                    diaryInfoVec_show.add(pictureInfo.order_id, diaryInfo_total);
                }
            }
        }
        return diaryInfoVec_show;
    }

    /**
     * Works like initDiaryInfos_shijian but for finished matches: it fills diaryInfoVec_end_show
     * and uses the "finished" ad slot.
     */
    private void initDiaryInfos_end_shijian(Vector<DiaryInfo> diaryInfos) {
        //添加广告
        diaryInfoVec_end_show = new Vector<>();
        DiaryInfo_Total diaryInfo_total = null;
        DiaryInfo diaryInfo = null;
        String leagueName = "";
        int i = 0;
        for (i = 0; i < diaryInfos.size(); i++) {
            diaryInfo_total = new DiaryInfo_Total();
            diaryInfo = diaryInfos.get(i);
            if (diaryInfo.leaguesInfo.name.equals(leagueName)) {
                diaryInfo.isTag = false;
            } else {
                diaryInfo.isTag = true;
            }
            leagueName = diaryInfo.leaguesInfo.name;
            diaryInfo_total.type = "score";
            diaryInfo_total.diaryInfo = diaryInfo;
            diaryInfoVec_end_show.add(diaryInfo_total);
        }
        Vector<PictureInfo> pictureInfos = advertHashMap.get("finished");
        if (pictureInfos == null) {
            pictureInfos = new Vector<>();
        }
        Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, diaryInfoVec_end_show.size());
        if (ads != null && ads.size() > 0) {
            for (i = 0; i < ads.size(); i++) {
                PictureInfo pictureInfo = ads.get(i);
                diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "picture";
                diaryInfo_total.pictureInfo = pictureInfo;
                diaryInfoVec_end_show.add(pictureInfo.order_id, diaryInfo_total);
            }
        }
    }

    /**
     * Works like initDiaryInfos but takes ads from the "finished" slot.
     */
    private Vector<DiaryInfo_Total> initDiaryInfos_end(Vector<DiaryInfo> diaryInfos, boolean isAddPicture) {
        Vector<DiaryInfo_Total> diaryInfoVec_show = new Vector<>();
        //添加广告
        DiaryInfo_Total diaryInfo_total = null;
        DiaryInfo diaryInfo = null;
        HashMap<String, Vector<DiaryInfo>> hashMap = new HashMap<>();
        Vector<String> leagueVec = new Vector<>();
        int i = 0, j = 0;
        for (i = 0; i < diaryInfos.size(); i++) {
            diaryInfo = diaryInfos.get(i);
            if (hashMap.containsKey(diaryInfo.leaguesInfo.name)) {
                Vector<DiaryInfo> oldDiaryInfos = hashMap.get(diaryInfo.leaguesInfo.name);
                diaryInfo.isTag = false;
                oldDiaryInfos.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, oldDiaryInfos);
            } else {
                Vector<DiaryInfo> addDiaryInfos = new Vector<>();
                diaryInfo.isTag = true;
                addDiaryInfos.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, addDiaryInfos);
                leagueVec.add(diaryInfo.leaguesInfo.name);
            }
        }
        for (i = 0; i < leagueVec.size(); i++) {
            String key = leagueVec.get(i);
            Vector<DiaryInfo> addDiaryInfos = hashMap.get(key);
            for (j = 0; j < addDiaryInfos.size(); j++) {
                diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "score";
                diaryInfo_total.diaryInfo = addDiaryInfos.get(j);
                diaryInfoVec_show.add(diaryInfo_total);
            }
        }
        if (isAddPicture) {
            Vector<PictureInfo> pictureInfos = advertHashMap.get("finished");
            if (pictureInfos == null) {
                pictureInfos = new Vector<>();
            }
            Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, diaryInfoVec_show.size());
            if (ads != null && ads.size() > 0) {
                for (i = 0; i < ads.size(); i++) {
                    PictureInfo pictureInfo = ads.get(i);
                    diaryInfo_total = new DiaryInfo_Total();
                    diaryInfo_total.type = "picture";
                    diaryInfo_total.pictureInfo = pictureInfo;
                    diaryInfoVec_show.add(pictureInfo.order_id, diaryInfo_total);
                }
            }
        }
        return diaryInfoVec_show;
    }
}
