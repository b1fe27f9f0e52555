package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvetor.soccerbing.common.Dialog_Important;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_VIP;
import com.syvetor.soccerbing.common.Dialog_YongHuYinDao;
import com.syvetor.soccerbing.common.PopWindow_Calendar;
import com.syvetor.soccerbing.common.PopWindow_JingXingZhong_TiShi;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.recyclerview.MySwipeRefreshLayout;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

/*
 * Main screen: click handling for the bottom tabs, the top bar and filters,
 * the ranking and social lists, and the user page entries.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener,  SwipeRecyclerView.OnRefreshAndLoadListener {

	private int index;
	
	private int index_first; //第一个title

	private long mt_zzjx;

	private ImageView img_push;
	private RelativeLayout layout_pushwindow;
	private Bitmap bitmap_tanchuang;
	private BannerInfo bannerInfo_window;

	private SharedPreferences sp;
	private String token;

	private boolean is_show_yindao;
	private boolean isShowLoad;
	
	private RelativeLayout layout, layout_crown;
	private ImageView img_top_left, img_top_right;
	
	private ImageView img_zhibo_tishi;
	
	private RelativeLayout layout_bottom_item1, layout_bottom_item2, layout_bottom_item3, layout_bottom_item4, layout_bottom_item5;

	//ZhengZaiJinXing
	private LinearLayout layout_top_mid_left, layout_top_mid_mid, layout_top_mid_right, layout_top_mid_right_1;
	private RelativeLayout layout_zzjx_noinfo;
	private LinearLayout layout_top_left;
	private LinearLayout layout_top_right;
	private SwipeRefreshLayout mSwipeRefreshWidget_zzjx;
	private RelativeLayout layout_zzjx_tag;
	private LinearLayout layout_zzjx_xingji, layout_zzjx_corner, layout_zzjx_guanzhu, layout_zzjx_zhanyi;
	private Vector<ScoreInfo> scoreInfoVec;
	private Vector<ScoreInfo_1> scoreInfoVec_show;
	/**
	 * Each of these is 0 or 1. The filter handlers in onClick keep at most one of them at 1.
	 */
	private int is_hot, is_fav, is_corner, is_zhanyi;
	private ZhengzaiJinxingAdapter adapter_zzjx;
	private int flashtype_zzjx;

	//SaiCheng
	private SwipeRefreshLayout mSwipeRefreshWidget_jjks;
	private SwipeRefreshLayout mSwipeRefreshWidget_yjjs;
	private SwipeRefreshLayout mSwipeRefreshWidget_shoucangjia;
	private RelativeLayout layout_jjks_filter;
	private RelativeLayout layout_yjjs_filter;
	private LinearLayout layout_jjks_jintian, layout_jjks_mingtian, layout_jjks_zuijin, layout_jjks_xuanzeriqi;
	private LinearLayout layout_yjjs_jintian, layout_yjjs_zuotian, layout_yjjs_zuijin, layout_yjjs_xuanzeriqi;
	private SwipeRecyclerView list_diary_jjks, list_diary_yjjs;
	private Vector<DiaryInfo> diaryInfoVec_shoucang;
	private ImageView img_del_fav;

	//ZhuanJia
	private SwipeRefreshLayout mSwipeRefreshWidget_mingrentang, mSwipeRefreshWidget_zhuanjia, mSwipeRefreshWidget_caifu, mSwipeRefreshWidget_mingdeng;
	private LinearLayout layout_zhuanjia_week, layout_zhuanjia_month, layout_zhuanjia_quarter;
	private Vector<UserInfo_PaiHang> userinfoVec_zhuanjia;

	//ShuJu
	private TextView tv_shuju_guoji, tv_shuju_ouzhou, tv_shuju_yazhou, tv_shuju_dayangzhou, tv_shuju_meizhou, tv_shuju_feizhou;

	//Me
	private RelativeLayout layout_userinfo, layout_vip, layout_myjingcai, layout_renwu, layout_wodedongtai, layout_yonghufankui, layout_setting, layout_guanyuwom, layout_sign;
	private LinearLayout layout_fensi, layout_guanzhu, layout_jifen, layout_qiubi, layout_user_level;
	private ImageView img_user_head, img_signup, img_qiaodao, img_sign_arrow;
	private TextView tv_sign, tv_exit;

	//FaXian
	private LinearLayout layout_fifth_guanfang, layout_fifth_pyq;
	private LinearLayout layout_dongtai_woguanzhude_unlogin;
	private MySwipeRefreshLayout mSwipeRefreshWidget_woguanzhude;
	private SwipeRefreshLayout mSwipeRefreshWidget_guanfang;
	private TextView tv_dongtai_woguanzhude_login, tv_dongtai_woguanzhude_signup;
	private ImageView img_dongtai_add;

	@Override
	public void onClick(View v) {
		
		// Single click handler for the whole screen. The bottom tabs set index to 1 to 5, and each
		// tab keeps its own sub-tab selector: index_first for tab 1, index_second for tab 2,
		// index_fifth for tab 5. Most other cases branch on those values.
		switch(v.getId()) {
		
			case R.id.layout_bottom_item1:
				// Tapping the tab that is already showing does not rebuild it. The else branch
				// below only refreshes the visible list.
				if(index != 1) {
					
					// The guide dialog shows at most once per instance of this screen, because of
					// is_show_yindao. It never shows once the stored is_show_yindao_zzjx flag is
					// true. It is built with setCannel(false), while every other dialog here
					// passes true.
					if(!is_show_yindao && !sp.getBoolean("is_show_yindao_zzjx", false)) {
						is_show_yindao = true;
						Dialog_YongHuYinDao.Builder builder = new Dialog_YongHuYinDao.Builder(Activity_Main_1.this, 1);
						builder.setCannel(false);
						builder.create().show();
					}

					// index is set before ShowLayout() and the setView_ calls, so they run against
					// the new tab rather than the old one.
					index = 1;
					
					ShowLayout();
					
					setView_top();
					setView_top_mid();
					setView_zhibo();
					
					if(index_first == 1) {
						layout_top_left.setVisibility(View.VISIBLE);
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_user_top);
						setView_top_filter();
						
						isShowLoad = true;
						// flashtype_zzjx becomes 2 only when rows are already on screen. Otherwise
						// it keeps whatever value it had. mt_zzjx goes back to 0 before every
						// query made from here.
						if(scoreInfoVec_show != null && scoreInfoVec_show.size() > 0) {
							flashtype_zzjx = 2;
						}
						mt_zzjx = 0;
						QueryScore_New();
					} else if(index_first == 2) {
						layout_top_left.setVisibility(View.VISIBLE);
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
						setView_top_filter();
						
						flashtype_jjks = 1;
						QueryDiary();
					} else if(index_first == 3) {
						layout_top_left.setVisibility(View.VISIBLE);
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
						setView_top_filter();
						
						flashtype_yjjs = 1;
						QueryDiary_End();
					} else if(index_first == 4) {
						layout_top_left.setVisibility(View.VISIBLE);
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
						setView_top_filter();
					}
					
				} else {

					if(index_first == 1) {
						// A re-tap on this sub-tab drops the stored rows and the adapter, so the
						// refresh rebuilds the list from an empty state instead of merging into
						// the old one.
						scoreInfoVec = new Vector<ScoreInfo>();
						adapter_zzjx = null;
						mSwipeRefreshWidget_zzjx.setRefreshing(true);
					} else if(index_first == 2) {
						mSwipeRefreshWidget_jjks.setRefreshing(true);
					} else if(index_first == 3) {
						mSwipeRefreshWidget_yjjs.setRefreshing(true);
					} else if(index_first == 4) {
						mSwipeRefreshWidget_shoucangjia.setRefreshing(true);
					}
					
					// The spinner is switched on by hand first, because
					// SwipeRefreshLayout.setRefreshing(true) does not call the refresh listener.
					// onRefresh() then has to be invoked directly.
					onRefresh();
				}
				break;
				
			case R.id.layout_bottom_item2:
				if(index != 2) {

					index = 2;
					
					ShowLayout();
					
					setView_top();
					setView_top_mid();
					setView_zhuanjia();
					
					// Only index_second 0 and 2 have handling here. In the ranking branch,
					// index_second_paihang 1 to 3 picks which list is queried.
					if(index_second == 0) {
						img_top_left.setVisibility(View.GONE);
						img_top_right.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_rule);
						
						flash_type_mingrentang = 1;
						QueryShouFeiJingCai();
					} else if(index_second == 2) {
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_rule);
						
						setView_paihang();
						setView_AD_PaiHangBang();

						if(index_second_paihang == 1) {
							flash_type_zhuanjia = 1;
							QueryZhuanJiaBang();
						} else if(index_second_paihang == 2) {
							flash_type_caifu = 1;
							QueryCaifuBang();
						} else if(index_second_paihang == 3) {
							flash_type_mingdeng = 1;
							QueryMingdengBang();
						}
					}
					
				} else {
					
					if(index_second == 0) {
						mSwipeRefreshWidget_mingrentang.setRefreshing(true);
					} else if(index_second == 2) {
						if(index_second_paihang == 1) {
							mSwipeRefreshWidget_zhuanjia.setRefreshing(true);
						} else if(index_second_paihang == 2) {
							mSwipeRefreshWidget_caifu.setRefreshing(true);
						} else if(index_second_paihang == 3) {
							mSwipeRefreshWidget_mingdeng.setRefreshing(true);
						}
					}
					
					onRefresh();
				}
				break;
				
			case R.id.layout_bottom_item3:
				if(index != 3) {
					index = 3;
					
					ShowLayout();
					
					setView_top();
					setView_AD_ShuJu();
					
					img_top_left.setVisibility(View.VISIBLE);
					img_top_left.setImageResource(R.drawable.btn_dingyueguanli);
						
					QueryHotLeague();
				}
				break;
				
			// Unlike the other tabs, this one has no index guard. Every tap re-runs the setup and,
			// when logged in, calls GetUserInfo() again. The top-left icon is set before
			// ShowLayout() here.
			case R.id.layout_bottom_item4:

				index = 4;
				
				img_top_left.setVisibility(View.VISIBLE);
				img_top_left.setImageResource(R.drawable.btn_dingyueguanli);
				
				ShowLayout();
				
				setView_top();
				setView_AD_Me();
				setView_me();
				setView_notice_tishi();
				
				// "Logged in" throughout this handler means the token is non-null and not empty.
				if(token != null && !token.equals("")) {
					GetUserInfo();
				}
				
				break;
				
			case R.id.layout_bottom_item5:
				if(index != 5) {
					
					index = 5;
					
					ShowLayout();
					
					setView_top();
					setView_top_mid();
					setView_faxian();
					
					if(index_fifth == 0) {
						img_top_left.setVisibility(View.VISIBLE);
						img_top_left.setImageResource(R.drawable.btn_main_guanzhu_top);
						img_top_right.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
						
						QueryDongTai_GuanFang();
					} else if(index_fifth == 1) {
						img_top_left.setVisibility(View.VISIBLE);
						img_top_left.setImageResource(R.drawable.btn_main_guanzhu_top);
						img_top_right.setVisibility(View.VISIBLE);
						// The top-right image follows the stored choise_language, which defaults
						// to "en". A value other than en, pt, es or it leaves the image unchanged.
						// The preference is read again for each comparison.
						if(sp.getString("choise_language", "en").equals("en")) {
							img_top_right.setImageResource(R.drawable.main_top_en);
						} else if(sp.getString("choise_language", "en").equals("pt")) {
							img_top_right.setImageResource(R.drawable.main_top_pt);
						} else if(sp.getString("choise_language", "en").equals("es")) {
							img_top_right.setImageResource(R.drawable.main_top_es);
						} else if(sp.getString("choise_language", "en").equals("it")) {
							img_top_right.setImageResource(R.drawable.main_top_it);
						}
						
						layout_dongtai_woguanzhude_unlogin.setVisibility(View.GONE);
						mSwipeRefreshWidget_woguanzhude.setVisibility(View.VISIBLE);
						flash_type_wgzd = 1;
						QueryDongTai_Me();
					}
				} else {
					if(index_fifth == 0) {
						mSwipeRefreshWidget_guanfang.setRefreshing(true);
						onRefresh();
					} else if(index_fifth == 1) {
						mSwipeRefreshWidget_woguanzhude.setRefreshing(true);
						onRefresh();
					}
				}
				break;
				
			case R.id.layout_top_left:
				
				// The top-left button does something different on each tab and sub-tab.
				if(index == 1) {
					
					if(index_first == 1) {
						// The race filter opens only when there are rows to filter. filter_type 1
						// to 6 chooses which stored content string goes along, and filter_index is
						// sent only for type 1. The "type" extra is 1 to 4, matching index_first.
						if(scoreInfoVec != null && scoreInfoVec.size() > 0) {
							Intent in = new Intent();
							in.setClass(Activity_Main_1.this, Activity_RaceFilter.class);
							in.putExtra("filter_type", filter_type);
							if(filter_type == 1) {
								in.putExtra("filter_index", filter_index);
								in.putExtra("filter_content", filter_content_saishi_zzjx);
							} else if(filter_type == 2) {
								in.putExtra("filter_content", filter_content_rangfeng_zzjx);
							} else if(filter_type == 3) {
								in.putExtra("filter_content", filter_content_daxiao_zzjx);
							} else if(filter_type == 4) {
								in.putExtra("filter_content", filter_content_corner_zzjx);
							} else if(filter_type == 5) {
								in.putExtra("filter_content", filter_content_guojia_zzjx);
							} else if(filter_type == 6) {
								in.putExtra("filter_content", filter_content_shijian_zzjx);
							}
							in.putExtra("type", 1);
							startActivity(in);
						}
					} else if(index_first == 2) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_RaceFilter_SaiCheng.class);
						in.putExtra("type", 2);
						in.putExtra("filter_type", filter_type_jjks);
						in.putExtra("filter_content", filter_content_jjks);
						startActivity(in);
					} else if(index_first == 3) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_RaceFilter_SaiCheng.class);
						in.putExtra("type", 3);
						in.putExtra("filter_type", filter_type_yjjs);
						in.putExtra("filter_content", filter_content_yjjs);
						startActivity(in);
					} else if(index_first == 4) {
						if(diaryInfoVec_shoucang != null && diaryInfoVec_shoucang.size() > 0) {
							Intent in = new Intent();
							in.setClass(Activity_Main_1.this, Activity_RaceFilter.class);
							in.putExtra("filter_type", filter_type_shoucang);
							// The favourites filter handles filter_type_shoucang 1 to 5. There is
							// no type 6 here, so for any other value only the type extras are
							// sent.
							if(filter_type_shoucang == 1) {
								in.putExtra("filter_index", filter_index_shoucang);
								in.putExtra("filter_content", filter_content_saishi_shoucang);
							} else if(filter_type_shoucang == 2) {
								in.putExtra("filter_content", filter_content_rangfeng_shoucang);
							} else if(filter_type_shoucang == 3) {
								in.putExtra("filter_content", filter_content_daxiao_shoucang);
							} else if(filter_type_shoucang == 4) {
								in.putExtra("filter_content", filter_content_corner_shoucang);
							} else if(filter_type_shoucang == 5) {
								in.putExtra("filter_content", filter_content_guojia_shoucang);
							}
							in.putExtra("type", 4);
							startActivity(in);
						}
					}
					
				} else if(index == 2) {
					
					if(index_second == 0) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_HuoYueYongHu.class);
						startActivity(in);
					} else if(index_second == 2) {
						// This flips paihang_is_inplay between 0 and 1. Any other value is left as
						// it is.
						if(paihang_is_inplay == 0) {
							paihang_is_inplay = 1;
						} else if(paihang_is_inplay == 1) {
							paihang_is_inplay = 0;
						}
						
						setView_paihang();
						
						// Both the zhuanjia and mingdeng lists restart at page 1 with flash type
						// 4. Only the list that is showing is queried now. Nothing is re-queried
						// when index_second_paihang is 2.
						page_zhuanjia = 1;
						flash_type_zhuanjia = 4;
						page_mingdeng = 1;
						flash_type_mingdeng = 4;
						
						if(index_second_paihang == 1) {
							QueryZhuanJiaBang();
						} else if(index_second_paihang == 3) {
							QueryMingdengBang();
						}
					}
					
				} else if(index == 5) {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_HuoYueYongHu.class);
					startActivity(in);
				} else if(index == 4 || index == 3) {
					if(token != null && !token.equals("")) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_DingYueGuanLi.class);
						startActivity(in);
					} else {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Login.class);
						in.putExtra("from", "Activity_Main");
						startActivity(in);
					}
				}
				
				break;
				
			case R.id.layout_top_mid_left:
				
				// On tab 1 this selects the first sub-tab and turns the loading display on. On tab
				// 2 it selects the hall-of-fame view, which has no top-left icon.
				if(index == 1) {

					index_first = 1;
					isShowLoad = true;
					setView_zhibo();
					QueryScore_New();
					layout_top_left.setVisibility(View.VISIBLE);
					setView_top_filter();
					img_top_right.setImageResource(R.drawable.btn_main_user_top);
				} else if(index == 2) {

					index_second = 0;
					img_top_left.setVisibility(View.GONE);
					img_top_right.setVisibility(View.VISIBLE);
					img_top_right.setImageResource(R.drawable.btn_rule);
					
					setView_zhuanjia();
				}

				// This runs on every tab, even where no branch matched, so the top-middle
				// highlight is always redrawn.
				setView_top_mid();
				break;
				
			case R.id.layout_top_mid_mid:
				if(index == 1) {

					// flashtype_jjks is set to 1 before QueryDiary() reads it. The same order
					// applies to flashtype_yjjs below.
					index_first = 2;
					flashtype_jjks = 1;
					setView_zhibo();
					setView_jjks();
					QueryDiary();
					layout_top_left.setVisibility(View.VISIBLE);
					setView_top_filter();
					img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
				}

				setView_top_mid();
				break;
				
			case R.id.layout_top_mid_right:
				if(index == 1) {

					index_first = 3;
					flashtype_yjjs = 1;
					setView_zhibo();
					setView_yjjs();
					QueryDiary_End();
					layout_top_left.setVisibility(View.VISIBLE);
					setView_top_filter();
					img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
				}

				setView_top_mid();
				break;
				
			case R.id.layout_top_mid_right_1:
				if(index == 1) {
					
					// The favourites sub-tab needs login. When logged out, index_first stays as it
					// was, so the previous sub-tab remains selected behind the login screen.
					if(token != null && !token.equals("")) {
						index_first = 4;
						flashtype_shoucang = 1;
						setView_zhibo();
						QueryMyFav();
						layout_top_left.setVisibility(View.VISIBLE);
						setView_top_filter();
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
					} else {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Login.class);
						in.putExtra("from", "Activity_Main");
						startActivity(in);
					}
				} else if(index == 2) {
					
					index_second = 2;
					img_top_left.setVisibility(View.VISIBLE);
					img_top_right.setVisibility(View.VISIBLE);
					img_top_right.setImageResource(R.drawable.btn_rule);
					
					setView_paihang();
					setView_zhuanjia();
					setView_paihang_zhuanjia();
					setView_AD_PaiHangBang();
					
					// Entering the ranking view from here queries only when index_second_paihang
					// is 1. The tab-2 entry above picks by all three values.
					if(index_second_paihang == 1) {

						flash_type_zhuanjia = 1;
						QueryZhuanJiaBang();
					}
				}

				setView_top_mid();
				break;
				
			case R.id.layout_zhuanjia_month:
				// type_zhuanjiabang is 1 for week, 2 for month and 3 for quarter. Tapping the
				// active period does nothing. The rows are replaced with an empty vector so that
				// results for the new period do not add onto the old period's rows.
				if(type_zhuanjiabang != 2) {
					type_zhuanjiabang = 2;
					
					setView_paihang_zhuanjia();
					
					flash_type_zhuanjia = 1;
					userinfoVec_zhuanjia = new Vector<UserInfo_PaiHang>();
					QueryZhuanJiaBang();
				}
				
				break;
				
			case R.id.layout_zhuanjia_quarter:
				if(type_zhuanjiabang != 3) {
					type_zhuanjiabang = 3;
					
					setView_paihang_zhuanjia();
					
					flash_type_zhuanjia = 1;
					userinfoVec_zhuanjia = new Vector<UserInfo_PaiHang>();
					QueryZhuanJiaBang();
				}
				
				break;
				
			case R.id.layout_zhuanjia_week:
				if(type_zhuanjiabang != 1) {
					type_zhuanjiabang = 1;
					
					setView_paihang_zhuanjia();
					
					flash_type_zhuanjia = 1;
					userinfoVec_zhuanjia = new Vector<UserInfo_PaiHang>();
					QueryZhuanJiaBang();
				}
				
				break;
			
			case R.id.layout_top_right:
				
				if(index == 1) {

					// On tab 1, the top-right button opens settings on sub-tab 1. Every other
					// sub-tab opens search with type 2.
					if(index_first == 1) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Setting.class);
						startActivity(in);
					} else {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Search.class);
						in.putExtra("type", 2);
						startActivity(in);
					}
					
				} else if(index == 2) {

					if(index_second == 0) {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage(getResources().getString(R.string.fame_hall_tips));
						builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								di.dismiss();
							}
						});
						builder.create().show();
					} else if(index_second == 2) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_JingCaiRule.class);
						in.putExtra("type", "jingcai_rule");
						startActivity(in);
					}
					
				} else if(index == 3) {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Search.class);
					startActivity(in);
				} else if(index == 5) {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Choise_Language.class);
					startActivity(in);
				} else if(index == 4) {

					if(token != null && !token.equals("")) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Notification.class);
						// Unread counts are passed from preferences and default to 0.
						in.putExtra("has_unread_comment", sp.getInt("has_unread_comment", 0));
						in.putExtra("has_unread_notification", sp.getInt("has_unread_notification", 0));
						startActivity(in);
					} else {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Login.class);
						in.putExtra("from", "Activity_Main");
						startActivity(in);
					}
				}

				break;
				
			case R.id.layout_zzjx_noinfo:
				TurnStart();
				// This path clears isShowLoad, while the tab and sub-tab switches set it.
				// TurnStart() runs before the query.
				isShowLoad = false; 
				QueryScore_New();
				break;
				
			case R.id.img_zhibo_tishi:
				PopWindow_JingXingZhong_TiShi popWindow_JingXingZhong_TiShi = new PopWindow_JingXingZhong_TiShi(Activity_Main_1.this);
				popWindow_JingXingZhong_TiShi.showPopupWindow(layout);
				break;
				
			// The four filters xingji, guanzhu, corner and zhanyi are exclusive. Turning one on
			// turns the others off and drops the adapter. Turning it off clears only that filter.
			// Either way, the position and tag offset go back to 0 before filtersort_zzjx() runs.
			case R.id.layout_zzjx_xingji:
				if(token != null && !token.equals("")) {

					// The xingji filter needs is_vip > 0. zhanyi also accepts level >= 20, while
					// guanzhu and corner need only a login.
					if(sp.getInt("is_vip", 0) > 0) {
						if(is_hot == 0) {
							is_hot = 1;
							layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_on);
							
							if(is_fav == 1) {
								is_fav = 0;
								layout_zzjx_guanzhu.setBackgroundColor(Color.WHITE);
							}
							if(is_corner == 1) {
								is_corner = 0;
								layout_zzjx_corner.setBackgroundColor(Color.WHITE);
							}
							if(is_zhanyi == 1) {
								is_zhanyi = 0;
								layout_zzjx_zhanyi.setBackgroundColor(Color.WHITE);
							}

							adapter_zzjx = null;
						} else if(is_hot == 1) {
							is_hot = 0;
							layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
						}

						currentIndex_zzjx = 0;
						layout_zzjx_tag.setY(0);
						filtersort_zzjx();
					} else {
						Dialog_VIP.Builder builder = new Dialog_VIP.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setPositiveButton(new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								// Payment opens only when Google Play support is reported.
								// Otherwise the zhifu_tip message is shown. The outer dialog is
								// dismissed in both cases.
								if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
									Intent in = new Intent();
									in.setClass(Activity_Main_1.this, Activity_PayVIP.class);
									in.putExtra("from", "Activity_Main");
									startActivity(in);
								} else {
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
									builder.setCannel(true);
									builder.setMessage(getResources().getString(R.string.zhifu_tip));
									builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface di, int which) {
											di.dismiss();
										}
									});
									builder.create().show();
								}
								di.dismiss();
							}
						});
						builder.create().show();
					}
				} else {
					// When logged out, xingji offers both login and sign-up in one dialog. The
					// other filters go straight to the login screen.
					Dialog_Important.Builder builder = new Dialog_Important.Builder(Activity_Main_1.this);
					builder.setCannel(true);
					builder.setPositiveButton(new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di, int which) {
							Intent in = new Intent();
							in.setClass(Activity_Main_1.this, Activity_Login.class);
							in.putExtra("from", "Activity_Main");
							startActivity(in);
							di.dismiss();
						}
					});
					builder.setSignupButton(new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di, int which) {
							Intent in = new Intent();
							in.setClass(Activity_Main_1.this, Activity_UserReg.class);
							startActivity(in);
							di.dismiss();
						}
					});
					builder.create().show();
				}
				
				break;
				
			case R.id.layout_zzjx_guanzhu:
				if(token != null && !token.equals("")) {
					
					if(is_fav == 0) {
						is_fav = 1;
						layout_zzjx_guanzhu.setBackgroundColor(getResources().getColor(R.color.main_zzjx_guanzhu_bg));
						
						if(is_hot == 1) {
							is_hot = 0;
							layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
						}
						if(is_corner == 1) {
							is_corner = 0;
							layout_zzjx_corner.setBackgroundColor(Color.WHITE);
						}
						if(is_zhanyi == 1) {
							is_zhanyi = 0;
							layout_zzjx_zhanyi.setBackgroundColor(Color.WHITE);
						}

						adapter_zzjx = null;
					} else if(is_fav == 1) {
						is_fav = 0;
						layout_zzjx_guanzhu.setBackgroundColor(Color.WHITE);
					}
					
					currentIndex_zzjx = 0;
					layout_zzjx_tag.setY(0);
					filtersort_zzjx();
				} else {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Login.class);
					in.putExtra("from", "Activity_Main");
					startActivity(in);
				}
				
				break;
				
			case R.id.layout_zzjx_corner:
				if(token != null && !token.equals("")) {
					
					if(is_corner == 0) {
						is_corner = 1;
						layout_zzjx_corner.setBackgroundColor(getResources().getColor(R.color.main_zzjx_corner_bg));
						
						if(is_hot == 1) {
							is_hot = 0;
							layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
						}
						if(is_fav == 1) {
							is_fav = 0;
							layout_zzjx_guanzhu.setBackgroundColor(Color.WHITE);
						}
						if(is_zhanyi == 1) {
							is_zhanyi = 0;
							layout_zzjx_zhanyi.setBackgroundColor(Color.WHITE);
						}

						adapter_zzjx = null;
					} else if(is_corner == 1) {
						is_corner = 0;
						layout_zzjx_corner.setBackgroundColor(Color.WHITE);
					}
					
					currentIndex_zzjx = 0;
					layout_zzjx_tag.setY(0);
					filtersort_zzjx();
				} else {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Login.class);
					in.putExtra("from", "Activity_Main");
					startActivity(in);
				}
				
				break;
				
			case R.id.layout_zzjx_zhanyi:
				if(token != null && !token.equals("")) {
					
					if(sp.getInt("is_vip", 0) > 0 || sp.getInt("level", 0) >= 20) {
						if(is_zhanyi == 0) {
							is_zhanyi = 1;
							layout_zzjx_zhanyi.setBackgroundColor(getResources().getColor(R.color.main_zzjx_zhanyi_bg));
							
							if(is_hot == 1) {
								is_hot = 0;
								layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
							}
							if(is_corner == 1) {
								is_corner = 0;
								layout_zzjx_corner.setBackgroundColor(Color.WHITE);
							}
							if(is_fav == 1) {
								is_fav = 0;
								layout_zzjx_guanzhu.setBackgroundColor(Color.WHITE);
							}

							adapter_zzjx = null;
						} else if(is_zhanyi == 1) {
							is_zhanyi = 0;
							layout_zzjx_zhanyi.setBackgroundColor(Color.WHITE);
						}

						currentIndex_zzjx = 0;
						layout_zzjx_tag.setY(0);
						filtersort_zzjx();
					} else {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage(getResources().getString(R.string.only_open_to_vip_1));
						builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								di.dismiss();
							}
						});
						builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
									Intent in = new Intent();
									in.setClass(Activity_Main_1.this, Activity_PayVIP.class);
									in.putExtra("from", "Activity_Main");
									startActivity(in);
								} else {
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
									builder.setCannel(true);
									builder.setMessage(getResources().getString(R.string.zhifu_tip));
									builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface di, int which) {
											di.dismiss();
										}
									});
									builder.create().show();
								}
								di.dismiss();
							}
						});
						builder.create().show();
					}
				} else {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Login.class);
					in.putExtra("from", "Activity_Main");
					startActivity(in);
				}
				
				break;
				
			// Date chips: index_jjks 0 is zuijin, 1 is jintian and 2 is mingtian. A repeat tap
			// does nothing. The chosen and filter content are cleared so an earlier filter is not
			// applied to the new range. The header is redrawn before the reload.
			case R.id.layout_jjks_zuijin:
				if(index_jjks != 0 ) {
					index_jjks = 0;
					setView_jjks();

					choise_content_jjks = "";
					filter_content_jjks = "";
					setView_top_filter();

					mSwipeRefreshWidget_jjks.setRefreshing(true);

					// The list is stopped before onRefresh() reloads it, and before the calendar
					// popup opens below.
					MarketUtils.StopRecyclerView(list_diary_jjks);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_jjks_jintian:
				if(index_jjks != 1) {
					index_jjks = 1;
					setView_jjks();

					choise_content_jjks = "";
					filter_content_jjks = "";
					setView_top_filter();

					mSwipeRefreshWidget_jjks.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_jjks);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_jjks_mingtian:
				if(index_jjks != 2) {
					index_jjks = 2;
					setView_jjks();

					choise_content_jjks = "";
					filter_content_jjks = "";
					setView_top_filter();

					mSwipeRefreshWidget_jjks.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_jjks);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_jjks_xuanzeriqi:

				MarketUtils.StopRecyclerView(list_diary_jjks);
				
				// This activity is passed twice, and the last argument is 1 for this list and 2
				// for the yjjs list. The popup is anchored on the matching filter row.
				PopWindow_Calendar popWindow_Calendar1 = new PopWindow_Calendar(Activity_Main_1.this, Activity_Main_1.this, 1);
				popWindow_Calendar1.showPopupWindow(layout_jjks_filter);
				break;
				
			// The yjjs chips follow the same pattern: 0 is zuijin, 1 is jintian and 2 is zuotian.
			case R.id.layout_yjjs_zuijin:
				if(index_yjjs != 0 ) {
					index_yjjs = 0;
					setView_yjjs();

					choise_content_yjjs = "";
					filter_content_yjjs = "";
					setView_top_filter();

					mSwipeRefreshWidget_yjjs.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_yjjs);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_yjjs_jintian:
				if(index_yjjs != 1) {
					index_yjjs = 1;
					setView_yjjs();

					choise_content_yjjs = "";
					filter_content_yjjs = "";
					setView_top_filter();

					mSwipeRefreshWidget_yjjs.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_yjjs);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_yjjs_zuotian:
				if(index_yjjs != 2) {
					index_yjjs = 2;
					setView_yjjs();

					choise_content_yjjs = "";
					filter_content_yjjs = "";
					setView_top_filter();

					mSwipeRefreshWidget_yjjs.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_yjjs);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_yjjs_xuanzeriqi:

				MarketUtils.StopRecyclerView(list_diary_yjjs);
				
				PopWindow_Calendar popWindow_Calendar2 = new PopWindow_Calendar(Activity_Main_1.this, Activity_Main_1.this, 2);
				popWindow_Calendar2.showPopupWindow(layout_yjjs_filter);
				break;
				
			case R.id.layout_fifth_guanfang:
				if(index_fifth != 0) {
					index_fifth = 0;
					
					img_top_left.setVisibility(View.VISIBLE);
					img_top_left.setImageResource(R.drawable.btn_main_guanzhu_top);
					img_top_right.setVisibility(View.VISIBLE);
					img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
					
					setView_faxian();
					
					QueryDongTai_GuanFang();
				}
			
				break;
				
			case R.id.layout_fifth_pyq:
				if(index_fifth != 1) {
					index_fifth = 1;
					
					img_top_left.setVisibility(View.VISIBLE);
					img_top_left.setImageResource(R.drawable.btn_main_guanzhu_top);
					img_top_right.setVisibility(View.VISIBLE);
					img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
					
					setView_faxian();
					
					// Logged out, the list stays hidden and the login panel shows instead, with no
					// query. Logged in, flash_type_wgzd is set to 1 before the query.
					if(token != null && !token.equals("")) {
						layout_dongtai_woguanzhude_unlogin.setVisibility(View.GONE);
						mSwipeRefreshWidget_woguanzhude.setVisibility(View.VISIBLE);
						flash_type_wgzd = 1;
						QueryDongTai_Me();
					} else {
						layout_dongtai_woguanzhude_unlogin.setVisibility(View.VISIBLE);
						mSwipeRefreshWidget_woguanzhude.setVisibility(View.GONE);
					}
				}
				
				break;
			
			case R.id.tv_dongtai_woguanzhude_login: {
				// dongtai_goto_login is set before leaving for login or sign-up. It is left for
				// other code to read.
				dongtai_goto_login = true;
				Intent in = new Intent();
				in.setClass(Activity_Main_1.this, Activity_Login.class);
				in.putExtra("from", "Activity_Main");
				startActivity(in);
				break;
			}
				
			case R.id.tv_dongtai_woguanzhude_signup: {
				dongtai_goto_login = true;
				Intent in1 = new Intent();
				in1.setClass(Activity_Main_1.this, Activity_UserReg.class);
				startActivity(in1);
				break;
			}
				
			case R.id.img_dongtai_add:
				if(token == null || token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				} else {
					// Before posting, accounts whose stored email contains either listed domain
					// are sent to bind an email. After that, email_verified must be non-zero. The
					// same gate guards sign-in and feedback below. An unset email passes the first
					// test, and an unset email_verified (0) fails the second.
					if(sp.getString("email", "").indexOf("@site-one.example") >= 0 || sp.getString("email", "").indexOf("@site-two.example") >= 0) {
						MarketUtils.BindEmailTiShi(Activity_Main_1.this);
					} else {
						if(sp.getInt("email_verified", 0) == 0) {
							MarketUtils.VerifyEmailTiShi(Activity_Main_1.this);
						} else {
							Intent in3 = new Intent();
							in3.setClass(Activity_Main_1.this, Activity_FaBuDongTai.class);
							startActivity(in3);
						}
					}
				}
				
				break;

			case R.id.layout_pushwindow: //HuoDong Hide
				layout_pushwindow.setVisibility(View.GONE);
				// The bitmap is recycled as soon as the popup is hidden. A recycled bitmap cannot
				// be drawn, so the popup needs a new bitmap before it is shown again.
				bitmap_tanchuang.recycle();
				break;
				
			case R.id.img_push: //HuoDong
				layout_pushwindow.setVisibility(View.GONE);
				bitmap_tanchuang.recycle();

				// Inside targets reuse this handler with the bottom-tab views, so the normal
				// tab-switch path runs. index_fifth is set first so that tab 5 opens on the chosen
				// sub-tab. If tab 5 is already showing, its refresh branch runs instead, and that
				// branch handles index_fifth 0 and 1 only.
				if(bannerInfo_window != null) {
					if(bannerInfo_window.click_operation.equals("inside")) {
						if(bannerInfo_window.click_value.equals("peng_you_quan")) {

							index_fifth = 1;
							onClick(layout_bottom_item5);

						} else if(bannerInfo_window.click_value.equals("pai_hang_bang")) {

							index_fifth = 3;
							onClick(layout_bottom_item5);
							
						} else if(bannerInfo_window.click_value.equals("sai_cheng")) {

							onClick(layout_bottom_item2);

						} else if(bannerInfo_window.click_value.equals("user")) {

							onClick(layout_bottom_item4);

						} else if(bannerInfo_window.click_value.equals("vip")) {
							if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
								Intent in11 = new Intent();
								in11.setClass(Activity_Main_1.this, Activity_PayVIP.class);
								in11.putExtra("from", "Activity_Main");
								startActivity(in11);
							} else {
								Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
								builder.setCannel(true);
								builder.setMessage(getResources().getString(R.string.zhifu_tip));
								builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface di, int which) {
										di.dismiss();
									}
								});
								builder.create().show();
							}
						} else if(bannerInfo_window.click_value.equals("renwu")) {

							Intent in1 = new Intent();
							in1.setClass(Activity_Main_1.this, Activity_Task.class);
							startActivity(in1);

						} else if(bannerInfo_window.click_value.equals("hongbao")) {}

					} else if(bannerInfo_window.click_operation.equals("out")) {
						// Outside targets open the banner url with ACTION_VIEW, leaving the
						// handler to the system.
						Intent in = new Intent();
						in.setAction("android.intent.action.VIEW");
						in.setData(Uri.parse(bannerInfo_window.url));
						startActivity(in);
					}
				}

				break;
				
			// Both entries open the same wealth screen, with no login check.
			case R.id.layout_qiubi:
			case R.id.layout_jifen:

				Intent in_qiubi = new Intent();
				in_qiubi.setClass(Activity_Main_1.this, Activity_MyWealth.class);
				startActivity(in_qiubi);

				break;
				
			case R.id.layout_myjingcai:

				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_MyJingCai.class);
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}

				break;
				
			case R.id.layout_crown:
				if(token == null || token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				} else {
					if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
						Intent in1 = new Intent();
						in1.setClass(Activity_Main_1.this, Activity_BuyCoins.class);
						startActivity(in1);
					} else {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage(getResources().getString(R.string.zhifu_tip));
						builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								di.dismiss();
							}
						});
						builder.create().show();
					}
				}
				break;
			
			case R.id.layout_renwu:
				
				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Task.class);
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}
				
				break;
				
			case R.id.img_sign_arrow:
				// This toggles whether the signature shows on one line, then redraws that part of
				// the page.
				if(sign_is_show_all) {
					sign_is_show_all = false;
					tv_sign.setSingleLine(true);
				} else {
					sign_is_show_all = true;
					tv_sign.setSingleLine(false);
				}

				setView_me_sign();
				break;
			
			case R.id.layout_userinfo:
				
				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_UserInfo.class);
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}

				break;
				
			// Followers and following share one screen. index is 2 for followers and 1 for
			// following. userid comes from the stored user_id and defaults to 0.
			case R.id.layout_fensi:
				Intent in_fensi = new Intent();
				in_fensi.setClass(Activity_Main_1.this, Activity_YongHuQuanZi.class);
				in_fensi.putExtra("userid", sp.getInt("user_id", 0));
				in_fensi.putExtra("index", 2);
				startActivity(in_fensi);
				break;
				
			case R.id.layout_guanzhu:
				Intent in_guanzhu = new Intent();
				in_guanzhu.setClass(Activity_Main_1.this, Activity_YongHuQuanZi.class);
				in_guanzhu.putExtra("userid", sp.getInt("user_id", 0));
				in_guanzhu.putExtra("index", 1);
				startActivity(in_guanzhu);
				break;
				
			case R.id.img_qiaodao:
				if(token != null && !token.equals("")) {
					if(sp.getString("email", "").indexOf("@site-one.example") >= 0 || sp.getString("email", "").indexOf("@site-two.example") >= 0) {
						MarketUtils.BindEmailTiShi(Activity_Main_1.this);
					} else {
						if(sp.getInt("email_verified", 0) == 0) {
							MarketUtils.VerifyEmailTiShi(Activity_Main_1.this);
						} else {

							// The sign-in request is sent only while is_qiandao is 0. Once it is
							// marked, further taps do nothing.
							if(sp.getInt("is_qiandao", 0) == 0) {
								UserQiaoDao(); 
							}
						}
					}
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}
				break;
				
			case R.id.layout_yonghufankui:
				if(token != null && !token.equals("")) {
					if(sp.getString("email", "").indexOf("@site-one.example") >= 0 || sp.getString("email", "").indexOf("@site-two.example") >= 0) {
						MarketUtils.BindEmailTiShi(Activity_Main_1.this);
					} else {
						if(sp.getInt("email_verified", 0) == 0) {
							MarketUtils.VerifyEmailTiShi(Activity_Main_1.this);
						} else {
							Intent in2 = new Intent();
							in2.setClass(Activity_Main_1.this, Activity_Feedback.class);
							startActivity(in2);
						}
					}
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}
				
				break;
			
			// This entry opens Activity_GetFreeVIP for logged-in users.
			case R.id.layout_setting:
				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_GetFreeVIP.class);
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}
				
				break;
				
			case R.id.layout_wodedongtai:

				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_YongHuDongTai.class);
					in2.putExtra("userid", sp.getInt("user_id", 0));
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}

				break;
				
			case R.id.img_signup: {
				Intent in_signup = new Intent();
				in_signup.setClass(Activity_Main_1.this, Activity_UserReg.class);
				startActivity(in_signup);
				break;
			}
				
			// Tapping the head does nothing when logged out. When logged in, the permission check
			// runs first.
			case R.id.img_user_head:
				if(token != null && !token.equals("")) {
					checkAndRequestPermission();
				}
				break;
				
			case R.id.layout_guanyuwom: {
				Intent in_guanyuwom = new Intent();
				in_guanyuwom.setClass(Activity_Main_1.this, Activity_Other.class);
				startActivity(in_guanyuwom);
				break;
			}
				
			case R.id.layout_sign: {
				Intent in_sign = new Intent();
				in_sign.setClass(Activity_Main_1.this, Activity_UserSign.class);
				startActivity(in_sign);
				break;
			}
				
			case R.id.layout_user_level: {
				Intent in_level = new Intent();
				in_level.setClass(Activity_Main_1.this, Activity_MyLevel.class);
				startActivity(in_level);
				break;
			}
				
			case R.id.layout_vip:
				if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_PayVIP.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				} else {
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.zhifu_tip));
					builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di, int which) {
							di.dismiss();
						}
					});
					builder.create().show();
				}
				break;
				
			case R.id.tv_exit: {
				Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
				builder.setCannel(true);
				// UserLoginOut() runs only on the positive button, before the dialog closes.
				builder.setMessage(getResources().getString(R.string.sign_out) + "?");
				builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface di, int which) {
						di.dismiss();
					}
				});
				builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface di, int which) {
						UserLoginOut();
						di.dismiss();
					}
				});
				builder.create().show();
				break;
			}

			// The data entries pass either a fixed country_id (International) or a continent_id,
			// plus the display name. The ids are sent exactly as written here.
			case R.id.tv_shuju_guoji:
				Intent in_guoji = new Intent();
				in_guoji.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_guoji.putExtra("country_id", 4);
				in_guoji.putExtra("name", "International");
				startActivity(in_guoji);
				break;
				
			case R.id.tv_shuju_ouzhou:
				Intent in_ouzhou = new Intent();
				in_ouzhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_ouzhou.putExtra("continent_id", 3);
				in_ouzhou.putExtra("name", "Europe");
				startActivity(in_ouzhou);
				break;
			
			case R.id.tv_shuju_yazhou:
				Intent in_yazhou = new Intent();
				in_yazhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_yazhou.putExtra("continent_id", 2);
				in_yazhou.putExtra("name", "Asia");
				startActivity(in_yazhou);
				break;
			
			case R.id.tv_shuju_dayangzhou:
				Intent in_dayangzhou = new Intent();
				in_dayangzhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_dayangzhou.putExtra("continent_id", 10);
				in_dayangzhou.putExtra("name", "Oceania");
				startActivity(in_dayangzhou);
				break;
			
			case R.id.tv_shuju_meizhou:
				Intent in_meizhou = new Intent();
				in_meizhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_meizhou.putExtra("continent_id", 6);
				in_meizhou.putExtra("name", "America");
				startActivity(in_meizhou);
				break;
			
			case R.id.tv_shuju_feizhou:
				Intent in_feizhou = new Intent();
				in_feizhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_feizhou.putExtra("continent_id", 4);
				in_feizhou.putExtra("name", "Africa");
				startActivity(in_feizhou);
				break;

			case R.id.img_del_fav:
				// ClearFav() runs only after the positive button. Cancel just closes the dialog.
				final Dialog_Model.Builder builder_del = new Dialog_Model.Builder(Activity_Main_1.this);
				builder_del.setCannel(true);
				builder_del.setMessage(getResources().getString(R.string.clear_fav_tips));
				builder_del.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface di, int which) {
						di.dismiss();
					}
				});
				builder_del.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface di, int which) {
						ClearFav();
						di.dismiss();
					}
				});
				builder_del.create().show();
				break;

			default:
				break;
		}
		
	}
	
	
}
