package com.syvetor.soccerbing;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.common.JSInvokeClass;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {


    private ImageView img_donghua_loading;
    // NOTE: 1直播 2数据 3指数 4四合一 5竞彩 6话题
    private int index=1, index_zhibo=1;
    private RaceViewInfo raceViewInfo;
    private int is_donghua=0, is_load_donghua = 0;
    private WebView webview_donghua;
    private String token;

    private View img_zhibo, img_shuju, img_zhishu, img_siheyi, img_jingcai, img_comment;
    private TextView tv_zhibo, tv_shuju, tv_zhishu, tv_siheyi, tv_jingcai, tv_comment;
    private LinearLayout layout_zhibo_data, layout_shuju_data, layout_zhishu_data, layout_siheyi_data, layout_jingcai_data;
    private RelativeLayout layout_comment_data;

    private LinearLayout layout_zhibo_events, layout_zhibo_zhenrong, layout_zhibo_zoushi, layout_zhibo_shipin;
    private TextView tv_zhibo_events, tv_zhibo_zhenrong, tv_zhibo_zoushi, tv_zhibo_shipin;
    private RelativeLayout layout_zhibo_events_data, layout_zhibo_zoushi_data;
    private LinearLayout layout_zhibo_zhenrong_data, layout_zhibo_shipin_data;




    private void setView_donghua_top(){
        if(raceViewInfo.has_animate==0){
            super.ShowRightButtonSetBG_1(true, R.drawable.btn_share);
            super.ShowRightButtonSetText_2(false, "", R.drawable.btn_donghua_bg, R.color.text_donghua);
        } else {
            super.ShowRightButtonSetBG_1(false, R.drawable.btn_share);
            if(is_donghua==0){
                super.ShowRightButtonSetText_2(true,"  "+getResources().getString(R.string.donghua)+"  ", R.drawable.btn_donghua_bg, R.color.text_donghua, 0);
            } else if(is_donghua==1){
                super.ShowRightButtonSetText_2(true, getResources().getString(R.string.shuju), R.drawable.btn_donghua_bg, R.color.text_donghua, 0);
            }
        }
    }

    private void setView_donghua(){

        if(is_load_donghua == 0){

            img_donghua_loading.setVisibility(View.VISIBLE);

            webview_donghua.setWebChromeClient(new WebChromeClient());
            webview_donghua.setWebViewClient(new WebViewClient(){

                @Override
                public void onPageFinished(WebView view, String url) {
                    is_load_donghua=1;
                    img_donghua_loading.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            WebSettings webSettings = webview_donghua.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            webview_donghua.addJavascriptInterface(new JSInvokeClass(this, this),
                    "js2client");

            webview_donghua.loadUrl("https://m.matchdata.example/race_an/"+raceViewInfo.id+"?X-APP-TYPE=2&token="+token);
        }
    }

    private void setTopRightView(){
        if(raceViewInfo.focus>0&&raceViewInfo.is_faved==1){
            if(raceViewInfo.focus==1)
                super.ShowRightButtonSetBG(true, R.drawable.race_star1_activity);
            else if(raceViewInfo.focus==2)
                super.ShowRightButtonSetBG(true, R.drawable.race_star2_activity);
            else if(raceViewInfo.focus==3)
                super.ShowRightButtonSetBG(true, R.drawable.race_star3_activity);
            else if(raceViewInfo.focus==4)
                super.ShowRightButtonSetBG(true, R.drawable.race_star4_activity);
            else if(raceViewInfo.focus==5)
                super.ShowRightButtonSetBG(true, R.drawable.race_star5_activity);
        } else if(raceViewInfo.focus>0&&raceViewInfo.is_faved==0){
            if(raceViewInfo.focus==1)
                super.ShowRightButtonSetBG(true, R.drawable.race_star1_normal);
            else if(raceViewInfo.focus==2)
                super.ShowRightButtonSetBG(true, R.drawable.race_star2_normal);
            else if(raceViewInfo.focus==3)
                super.ShowRightButtonSetBG(true, R.drawable.race_star3_normal);
            else if(raceViewInfo.focus==4)
                super.ShowRightButtonSetBG(true, R.drawable.race_star4_normal);
            else if(raceViewInfo.focus==5)
                super.ShowRightButtonSetBG(true, R.drawable.race_star5_normal);
        } else if(raceViewInfo.focus==0&&raceViewInfo.is_faved==1){
            super.ShowRightButtonSetBG(true, R.drawable.race_star_activity);
        } else if(raceViewInfo.focus==0&&raceViewInfo.is_faved==0){
            super.ShowRightButtonSetBG(true, R.drawable.race_star_normal);
        }
    }



    private void setLayoutView(){
        if (index == 1) {
            tv_zhibo.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.VISIBLE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.VISIBLE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 2) {

            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.VISIBLE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.VISIBLE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 3) {

            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.VISIBLE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.VISIBLE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 4) {
            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.VISIBLE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.VISIBLE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 5) {

            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.VISIBLE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.VISIBLE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 6) {

            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.bottom_color_on));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.VISIBLE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.VISIBLE);

        }
    }

    private void setView_zhibo(){

        if (index_zhibo == 1) {

            layout_zhibo_events.setBackgroundResource(R.drawable.race_left_activity);
            layout_zhibo_zhenrong.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_zoushi.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_shipin.setBackgroundResource(R.drawable.race_right_normal);

            tv_zhibo_events.setTextColor(getResources().getColor(R.color.white));
            tv_zhibo_zhenrong.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zoushi.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_shipin.setTextColor(getResources().getColor(R.color.bottom_color_on));

            layout_zhibo_events_data.setVisibility(View.VISIBLE);
            layout_zhibo_zhenrong_data.setVisibility(View.GONE);
            layout_zhibo_zoushi_data.setVisibility(View.GONE);
            layout_zhibo_shipin_data.setVisibility(View.GONE);

        } else if (index_zhibo == 2) {

            layout_zhibo_events.setBackgroundResource(R.drawable.race_left_normal);
            layout_zhibo_zhenrong.setBackgroundResource(R.drawable.race_mid_activity);
            layout_zhibo_zoushi.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_shipin.setBackgroundResource(R.drawable.race_right_normal);

            tv_zhibo_events.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zhenrong.setTextColor(getResources().getColor(R.color.white));
            tv_zhibo_zoushi.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_shipin.setTextColor(getResources().getColor(R.color.bottom_color_on));

            layout_zhibo_events_data.setVisibility(View.GONE);
            layout_zhibo_zhenrong_data.setVisibility(View.VISIBLE);
            layout_zhibo_zoushi_data.setVisibility(View.GONE);
            layout_zhibo_shipin_data.setVisibility(View.GONE);

        } else if (index_zhibo == 3) {
            layout_zhibo_events.setBackgroundResource(R.drawable.race_left_normal);
            layout_zhibo_zhenrong.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_zoushi.setBackgroundResource(R.drawable.race_mid_activity);
            layout_zhibo_shipin.setBackgroundResource(R.drawable.race_right_normal);

            tv_zhibo_events.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zhenrong.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zoushi.setTextColor(getResources().getColor(R.color.white));
            tv_zhibo_shipin.setTextColor(getResources().getColor(R.color.bottom_color_on));

            layout_zhibo_events_data.setVisibility(View.GONE);
            layout_zhibo_zhenrong_data.setVisibility(View.GONE);
            layout_zhibo_zoushi_data.setVisibility(View.VISIBLE);
            layout_zhibo_shipin_data.setVisibility(View.GONE);

        } else if (index_zhibo == 4) {

            layout_zhibo_events.setBackgroundResource(R.drawable.race_left_normal);
            layout_zhibo_zhenrong.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_zoushi.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_shipin.setBackgroundResource(R.drawable.race_right_activity);

            tv_zhibo_events.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zhenrong.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zoushi.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_shipin.setTextColor(getResources().getColor(R.color.white));

            layout_zhibo_events_data.setVisibility(View.GONE);
            layout_zhibo_zhenrong_data.setVisibility(View.GONE);
            layout_zhibo_zoushi_data.setVisibility(View.GONE);
            layout_zhibo_shipin_data.setVisibility(View.VISIBLE);

        }

    }

}
