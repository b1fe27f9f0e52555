/*
 * Lets the user post a prediction on one live match: it loads the match's current score and
 * betting lines, lets the user choose half or full, a play (1 rangfen, 2 daxiao, 3 corner, 4 SPF)
 * and an option, a stake and an optional fee, then submits. onCreate reads the intent extras and
 * token and calls QueryRaceViewInfo, whose worker thread posts message 100; handler then stores
 * raceViewInfo, derives which plays exist, picks defaults, redraws and starts an 8-second timer.
 * Each tick posts 1000, which runs AutoRefresh_New; its result (101) redraws with new odds and
 * keeps the chosen half/full, play and option. The view and estimate methods all read the shared
 * fields choiseBanQuan, choiseIndex, choisePeilv and the have* flags, so CheckHaveBanQuanChang
 * must run before them, and setView_content before setView_Peilv and setView_can_click.
 * TopRightButtonClick_2 checks the input and fills the posting fields, and FaBuJingCai sends them;
 * the reply comes back as 200, 201 or 999.
 */
package com.syvetor.soccerbing;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.net.Request_FaBuJingCai;
import com.syvetor.soccerbing.net.Request_RaceInPlay;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.text.DecimalFormat;

public class Activity_ReleaseQuiz_GunQiu extends ActivityBase implements View.OnClickListener{

	/**
	 * What code of the periodic tick. Only timerHandler handles it. Case 100 removes a pending
	 * tick by this code before it schedules a new one, so repeated loads never run two timer
	 * chains side by side.
	 */
	private static final int WHAT_TIMER = Integer.MAX_VALUE;
	/**
	 * 8 * 1000 = 8000 ms between auto refreshes. Each tick schedules the next one, so the gap is
	 * measured from when the previous tick was handled.
	 */
	private static final long TIMER_INTERVAL_MS = 8 * 1000;
	// 当前状态下全场和半场是否含有让分、大小、角球
	// 当前选择的 盘口、半场全场、玩法、赔率
	private int flash_type = 1; // 1: 手动刷新
	/**
	 * Read in onCreate with an empty-string default and passed to every request this screen sends.
	 */
	private String token;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Null until the first load succeeds (message 100). The estimate, view and submit methods all
	 * dereference it, so they must not run before that load.
	 */
	private RaceViewInfo raceViewInfo;
	/**
	 * From the "raceid" extra, 0 if the extra is absent; every request is built with it.
	 */
	private int raceid;
	private String leagueName,hostName,guestName,raceTime;
	private LinearLayout layout_jingcai_rule;
	private TextView tv_race_info;
	// 赛事信息
	private TextView tv_time,tv_bifen,tv_jiaoqiu;
	// 玩法
	private RelativeLayout layout_rangfen, layout_daxiao, layout_corner, layout_spf;
	private TextView tv_rangfen, tv_daxiao, tv_corner, tv_spf;
	private ImageView img_rangfen, img_daxiao, img_corner, img_spf;
	/**
	 * Besides 1 to 4, setInitView sets 0 when neither half nor full has any play; setView_content
	 * then blanks the options and sets choisePeilv to -1.
	 */
	private int choiseIndex = 4; // 1-让分，2-大小，3-角球，4-SPF
	/**
	 * Recomputed by CheckHaveBanQuanChang for the current half/full choice only; each play's
	 * button is enabled or greyed out from these flags.
	 */
	private boolean haveRangfen = false, haveDaxiao = false, haveCorner = false, haveSPF = false;
	// 赔率选择
	private RelativeLayout layout_peilv_1, layout_peilv_2, layout_peilv_3;
	private TextView tv_peilv_1, tv_peilv_2, tv_peilv_3;
	private ImageView img_peilv_1, img_peilv_2, img_peilv_3;
	/**
	 * Also 0 when a play is chosen but no option is, and -1 when there is no play at all.
	 * Submission rejects both. Option 2 only exists for play 4, because plays 1 to 3 are two-way.
	 */
	private int choisePeilv = 1; // 1-UH, 2-平，3-UA
	// 奖励
	private EditText et_benjin;
	private TextView tv_fanhuan,tv_yue;
	private ImageView img_benjin_1,img_benjin_2,img_benjin_3,img_benjin_4;
	private RelativeLayout layout_benjin_1,layout_benjin_2,layout_benjin_3,layout_benjin_4;
	// 绑钻卖票
	private LinearLayout layout_shoufei_0,layout_shoufei_1,layout_shoufei_2,layout_shoufei_3,layout_shoufei_4;
	private ImageView img_shoufei,img_shoufei_0,img_shoufei_1,img_shoufei_2,img_shoufei_3,img_shoufei_4;
	private LinearLayout layout_shoufeijine;
	// 推荐理由
	private EditText et_des;
	// 发布推荐
	private TextView tv_fabu;
	// 半场全场
	private LinearLayout layout_jingcai_banchang,layout_jingcai_quanchang;
	private TextView tv_jingcai_banchang,tv_jingcai_quanchang;
	/**
	 * Starts at 2, so the first load shows the full-match lines. Case 201 forces it back to 2
	 * through onClick.
	 */
	private int choiseBanQuan = 2; // 1-半场，2-全场
	// 发帖参数
	private String type,pankou,yazhu;
	/**
	 * Odds of the chosen option, sent with the post. When a fee is enabled, a value below 1.60
	 * blocks submission.
	 */
	private double peilv;
	/**
	 * Stake parsed from et_benjin at submit time. It must be at least 100 and no more than the
	 * stored balance.
	 */
	private int yazhu_coin;
	/**
	 * can_shoufei comes from the load request and decides whether the fee and hidden-post rows
	 * appear. shoufei is derived at submit time as 1 when shoufei_coin > 0, otherwise 0.
	 */
	private int shoufei = 0,can_shoufei = 0,shoufei_coin,sync_to_dongtai = 0,is_hide_type = 0; // 是否设置收费
	private String reason;
	/**
	 * Balance returned by a successful post. Case 200 writes it to the "jifen" preference, which
	 * the stake tiles and balance check read.
	 */
	private int jifen;
	// 是否同步到动态
	private ImageView img_tongbu;
	// 是否隐形帖
	private LinearLayout layout_hide_type;
	private ImageView img_hide_type;
	// 本金快捷选择
	private int index_benjin = 0; // 0-未选，1-全部余额，2-余额的1/2，3-余额的1/3，4-余额的1/4
	/**
	 * Mapped to shoufei_coin only at submit time. Starting at 1 means a 10-coin fee is preselected
	 * once the fee row appears.
	 */
	private int index_shoufei = 1; // 收费档位：0-0，1-10，2-30，3-50，4-100
	private TextView tv_shoufei;
	// 是否可收费
	private int choiseShouFei = 0; // 0:否，1:是
	// 本金金额限制
	private int MAX_YAZHU = 100000;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView adds content, otherwise
		// Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_releasequiz_gunqiu);
		LinearLayout layout = (LinearLayout)findViewById(R.id.layout);
		// The base layout and navigation bar are configured here before super.onCreate runs.
		// Preferences and the token are read only afterwards.
		SetContentLayout(layout);
		super.SetNavTitle(getResources().getString(R.string.submit_recommend));
        super.SetIsShowLeftButton(true);
        super.SetIsShowRightButton_2(true);
        super.SetLeftButtonBG(R.drawable.btn_back);
        
		super.onCreate(savedInstanceState);
		sp = this.getSharedPreferences("setting", MODE_PRIVATE);
		token = sp.getString("token", "");
		super.set_currentActivity(this);
		super.ShowRightButtonSetText_2(true, "    " + getResources().getString(R.string.news) + "    ", R.drawable.btn_fabu_bg, R.color.bottom_color_on);
		
		// Must run before the header line below, which concatenates hostName, guestName and
		// raceTime. A missing raceTime extra would throw at substring.
		initParam();
		initView();
		String race_info = hostName + " v " + guestName;
		// substring(5) drops the first five characters of raceTime. A raceTime shorter than five
		// characters throws here.
		tv_race_info.setText(leagueName + " - " + race_info + " - " + raceTime.substring(5));
		
		// Starts the first load. Every selection widget stays unusable in practice until message
		// 100 fills raceViewInfo.
		QueryRaceViewInfo();
	}
	
	@Override
	protected void onDestroy() {
		// Clears pending ticks and queued results, so no timer tick or late network reply touches
		// the views after destruction.
		timerHandler.removeCallbacksAndMessages(null);
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	//初始化参数
	private void initParam(){
		// The default 0 is used when the launcher omits raceid. The remaining extras are null when
		// absent.
		raceid = getIntent().getIntExtra("raceid", 0);
		leagueName = getIntent().getStringExtra("leagueName");
		hostName = getIntent().getStringExtra("hostName");
		guestName = getIntent().getStringExtra("guestName");
		raceTime = getIntent().getStringExtra("raceTime");
	}
	
	//初始化view
	private void initView(){
		layout_jingcai_rule = (LinearLayout)findViewById(R.id.layout_jingcai_rule);
		tv_race_info = (TextView)findViewById(R.id.tv_race_info);
		
		tv_time = (TextView)findViewById(R.id.tv_time);
		tv_bifen = (TextView)findViewById(R.id.tv_bifen);
		tv_jiaoqiu = (TextView)findViewById(R.id.tv_jiaoqiu);
		
		layout_rangfen = (RelativeLayout)findViewById(R.id.layout_rangfen);
		tv_rangfen = (TextView)findViewById(R.id.tv_rangfen);
		img_rangfen = (ImageView)findViewById(R.id.img_rangfen);
		layout_daxiao = (RelativeLayout)findViewById(R.id.layout_daxiao);
		tv_daxiao = (TextView)findViewById(R.id.tv_daxiao);
		img_daxiao = (ImageView)findViewById(R.id.img_daxiao);
		layout_corner = (RelativeLayout)findViewById(R.id.layout_corner);
		tv_corner = (TextView)findViewById(R.id.tv_corner);
		img_corner = (ImageView)findViewById(R.id.img_corner);
		layout_spf = (RelativeLayout)findViewById(R.id.layout_spf);
		tv_spf = (TextView)findViewById(R.id.tv_spf);
		img_spf = (ImageView)findViewById(R.id.img_spf);

		layout_peilv_1 = (RelativeLayout)findViewById(R.id.layout_peilv_1);
		tv_peilv_1 = (TextView)findViewById(R.id.tv_peilv_1);
		img_peilv_1 = (ImageView)findViewById(R.id.img_peilv_1);
		layout_peilv_2 = (RelativeLayout)findViewById(R.id.layout_peilv_2);
		tv_peilv_2 = (TextView)findViewById(R.id.tv_peilv_2);
		img_peilv_2 = (ImageView)findViewById(R.id.img_peilv_2);
		layout_peilv_3 = (RelativeLayout)findViewById(R.id.layout_peilv_3);
		tv_peilv_3 = (TextView)findViewById(R.id.tv_peilv_3);
		img_peilv_3 = (ImageView)findViewById(R.id.img_peilv_3);

		// The watcher attached to this field recomputes the estimate on every edit, including
		// edits made by setView_benjin_choise.
		et_benjin = (EditText)findViewById(R.id.et_benjin);
		
		tv_shoufei = (TextView)findViewById(R.id.tv_shoufei);
		layout_shoufeijine = (LinearLayout)findViewById(R.id.layout_shoufeijine);

		et_des = (EditText)findViewById(R.id.et_des);

		tv_fabu = (TextView)findViewById(R.id.tv_fabu);

		img_tongbu = (ImageView)findViewById(R.id.img_tongbu);
		
		// 隐形帖
		layout_hide_type = (LinearLayout)findViewById(R.id.layout_hide_type);
		img_hide_type = (ImageView)findViewById(R.id.img_hide_type);
		// 半场全场
		layout_jingcai_banchang = (LinearLayout)findViewById(R.id.layout_jingcai_banchang);
		tv_jingcai_banchang = (TextView)findViewById(R.id.tv_jingcai_banchang);
		layout_jingcai_quanchang = (LinearLayout)findViewById(R.id.layout_jingcai_quanchang);
		tv_jingcai_quanchang = (TextView)findViewById(R.id.tv_jingcai_quanchang);
		
		tv_fanhuan = (TextView)findViewById(R.id.tv_fanhuan);
		tv_yue = (TextView)findViewById(R.id.tv_yue);
		
		layout_benjin_4 = (RelativeLayout)findViewById(R.id.layout_benjin_4);
		layout_benjin_3 = (RelativeLayout)findViewById(R.id.layout_benjin_3);
		layout_benjin_2 = (RelativeLayout)findViewById(R.id.layout_benjin_2);
		layout_benjin_1 = (RelativeLayout)findViewById(R.id.layout_benjin_1);
		img_benjin_4 = (ImageView)findViewById(R.id.img_benjin_4);
		img_benjin_3 = (ImageView)findViewById(R.id.img_benjin_3);
		img_benjin_2 = (ImageView)findViewById(R.id.img_benjin_2);
		img_benjin_1 = (ImageView)findViewById(R.id.img_benjin_1);
		
		layout_shoufei_0 = (LinearLayout)findViewById(R.id.layout_shoufei_0);
		layout_shoufei_1 = (LinearLayout)findViewById(R.id.layout_shoufei_1);
		layout_shoufei_2 = (LinearLayout)findViewById(R.id.layout_shoufei_2);
		layout_shoufei_3 = (LinearLayout)findViewById(R.id.layout_shoufei_3);
		layout_shoufei_4 = (LinearLayout)findViewById(R.id.layout_shoufei_4);
		img_shoufei_0 = (ImageView)findViewById(R.id.img_shoufei_0);
		img_shoufei_1 = (ImageView)findViewById(R.id.img_shoufei_1);
		img_shoufei_2 = (ImageView)findViewById(R.id.img_shoufei_2);
		img_shoufei_3 = (ImageView)findViewById(R.id.img_shoufei_3);
		img_shoufei_4 = (ImageView)findViewById(R.id.img_shoufei_4);
		img_shoufei = (ImageView)findViewById(R.id.img_shoufei);
		
		//点击事件
		layout_jingcai_rule.setOnClickListener(this);
		tv_fabu.setOnClickListener(this);
		layout_rangfen.setOnClickListener(this);
		layout_daxiao.setOnClickListener(this);
		layout_corner.setOnClickListener(this);
		layout_spf.setOnClickListener(this);
		layout_peilv_1.setOnClickListener(this);
		layout_peilv_2.setOnClickListener(this);
		layout_peilv_3.setOnClickListener(this);
		layout_jingcai_banchang.setOnClickListener(this);
		layout_jingcai_quanchang.setOnClickListener(this);
		img_tongbu.setOnClickListener(this);
		img_shoufei.setOnClickListener(this);
		layout_benjin_4.setOnClickListener(this);
		layout_benjin_3.setOnClickListener(this);
		layout_benjin_2.setOnClickListener(this);
		layout_benjin_1.setOnClickListener(this);
		img_hide_type.setOnClickListener(this);
		layout_shoufei_0.setOnClickListener(this);
		layout_shoufei_1.setOnClickListener(this);
		layout_shoufei_2.setOnClickListener(this);
		layout_shoufei_3.setOnClickListener(this);
		layout_shoufei_4.setOnClickListener(this);
		
		// The watcher keeps tv_fanhuan equal to ceil(stake × odds of the current option), e.g. 150
		// × 1.925 = 288.75, shown as 289. An empty field shows 0.
		et_benjin.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Setting the capped text fires this watcher again with MAX_YAZHU, so the estimate
				// is computed in that run for the capped value.
				if(!s.toString().equals("")){
					// A null raceViewInfo before the first load throws here and is swallowed,
					// leaving the estimate unchanged; a number beyond int range (eleven or more
					// digits) is capped in the catch.
					try {
						int input = Integer.parseInt(s.toString());
						if (input > MAX_YAZHU) {
							et_benjin.setText(String.valueOf(MAX_YAZHU));
							et_benjin.setSelection(String.valueOf(MAX_YAZHU).length());
							return;
						}
						
						// Stays 0 for combinations with no odds, such as option 2 under plays 1 to
						// 3 or choisePeilv 0 or -1.
						int fanhuan = 0;
						
						if(choiseBanQuan == 1){
							if(choiseIndex == 1){
								if(choisePeilv == 1){
									// Math.ceil rounds up before the int cast, e.g. 333 × 1.85 =
									// 616.05 gives 617. With the cap at 100000, the product stays
									// well inside int range for ordinary odds.
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.hrfsp);
								}else if(choisePeilv == 3){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.grfsp);
								}
							}else if(choiseIndex == 2){
								if(choisePeilv == 1){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.hdxsp);
								}else if(choisePeilv == 3){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.gdxsp);
								}
							}else if(choiseIndex == 3){
								if(choisePeilv == 1){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.hcbsp);
								}else if(choisePeilv == 3){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.gcbsp);
								}
							}else if(choiseIndex == 4){
								if(choisePeilv == 1){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.spf_win);
								}else if(choisePeilv == 2){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.spf_level);
								}else if(choisePeilv == 3){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.spf_lose);
								}
							}
						}else if(choiseBanQuan == 2){
							if(choiseIndex == 1){
								if(choisePeilv == 1){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.hrfsp);
								}else if(choisePeilv == 3){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.grfsp);
								}
							}else if(choiseIndex == 2){
								if(choisePeilv == 1){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.hdxsp);
								}else if(choisePeilv == 3){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.gdxsp);
								}
							}else if(choiseIndex == 3){
								if(choisePeilv == 1){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.hcbsp);
								}else if(choisePeilv == 3){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.gcbsp);
								}
							}else if(choiseIndex == 4){
								if(choisePeilv == 1){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.spf_win);
								}else if(choisePeilv == 2){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.spf_level);
								}else if(choisePeilv == 3){
									fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.spf_lose);
								}
							}
						}
						
						// The resource is a format string that takes the integer estimate as its
						// single argument.
						String now_fanhuan = getResources().getString(R.string.race_recommend_jingcai_fanhuan);
						tv_fanhuan.setText(String.format(now_fanhuan, fanhuan));
					} catch (NumberFormatException e) {
						// All digits but too long for an int: cap the same way.
						if (s.toString().matches("\\d+")) {
							et_benjin.setText(String.valueOf(MAX_YAZHU));
							et_benjin.setSelection(String.valueOf(MAX_YAZHU).length());
						}
					} catch (Exception e) {
					}
				}else{
					// Clearing the field, whether by hand or through stake tile 0, resets the
					// estimate to 0 with the same format.
					String now_text = getResources().getString(R.string.race_recommend_jingcai_fanhuan);
					tv_fanhuan.setText(String.format(now_text, 0));
				}
			}
		});
	}
	
	//==================================================================================================================
	
	private void CheckHaveBanQuanChang(){
		// Reset first, so a half/full choice whose line is null leaves every play unavailable.
		haveRangfen = false;
		haveDaxiao = false;
		haveCorner = false;
		haveSPF = false;
		if(choiseBanQuan == 1){
			if(raceViewInfo.panKouInfo_half != null){
				// A line string of exactly "-" marks the play as absent. Any other value,
				// including an empty string, counts as present.
				if(raceViewInfo.panKouInfo_half.hrf.equals("-")){
					haveRangfen = false;
				}else{
					haveRangfen = true;
				}
				if(raceViewInfo.panKouInfo_half.hdx.equals("-")){
					haveDaxiao = false;
				}else{
					haveDaxiao = true;
				}
				if(raceViewInfo.panKouInfo_half.hcb.equals("-")){
					haveCorner = false;
				}else{
					haveCorner = true;
				}
				// SPF needs all three odds to be non-zero. For example, win 2.1, draw 3.2 and lose
				// 0 makes SPF unavailable.
				if(raceViewInfo.panKouInfo_half.spf_win != 0 && raceViewInfo.panKouInfo_half.spf_level != 0 && raceViewInfo.panKouInfo_half.spf_lose != 0){
					haveSPF = true;
				}else{
					haveSPF = false;
				}
			}else{
				haveRangfen = false;
				haveDaxiao = false;
				haveCorner = false;
				haveSPF = false;
			}
		}else if(choiseBanQuan == 2){
			// Full-match branch; it mirrors the half branch but reads panKouInfo_full.
			if(raceViewInfo.panKouInfo_full != null){
				if(raceViewInfo.panKouInfo_full.hrf.equals("-")){
					haveRangfen = false;
				}else{
					haveRangfen = true;
				}
				if(raceViewInfo.panKouInfo_full.hdx.equals("-")){
					haveDaxiao = false;
				}else{
					haveDaxiao = true;
				}
				if(raceViewInfo.panKouInfo_full.hcb.equals("-")){
					haveCorner = false;
				}else{
					haveCorner = true;
				}
				if(raceViewInfo.panKouInfo_full.spf_win != 0 && raceViewInfo.panKouInfo_full.spf_level != 0 && raceViewInfo.panKouInfo_full.spf_lose != 0){
					haveSPF = true;
				}else{
					haveSPF = false;
				}
			}else{
				haveRangfen = false;
				haveDaxiao = false;
				haveCorner = false;
				haveSPF = false;
			}
		}
	}
	
	// 更新赛事信息
	private void setView(){
		// "HT" is shown as it is. Any other status gets a minute mark, e.g. "67" becomes "67'".
		if(raceViewInfo.status.equals("HT")){
			tv_time.setText(raceViewInfo.status);
		}else{
			tv_time.setText(raceViewInfo.status + "'");
		}
		// Score and corner count are drawn as host:guest, e.g. 2:1, from raceInfo_data; this
		// method throws if raceInfo_data is null.
		String bifen = raceViewInfo.raceInfo_data.host_goal + ":" + raceViewInfo.raceInfo_data.guest_goal;
		tv_bifen.setText(bifen);
		String jiaoqiu = raceViewInfo.raceInfo_data.host_corner + ":" + raceViewInfo.raceInfo_data.guest_corner;
		tv_jiaoqiu.setText(jiaoqiu);
	}
	
	// 根据盘口更新返还金额
	private void setView_fanhuan(){
		
		// Nothing is updated when the field is empty, because the watcher already showed 0 for
		// that case.
		String benjin_text = et_benjin.getEditableText().toString().trim();
		if(!benjin_text.equals("")){
			int input = Integer.parseInt(benjin_text);
			
			int fanhuan = 0;
			
			if(choiseBanQuan == 1){
				if(choiseIndex == 1){
					if(choisePeilv == 1){
						// Same ceil(stake × odds) table as the watcher; the chosen option has
						// already been checked against the new lines by setView_content.
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.hrfsp);
					}else if(choisePeilv == 3){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.grfsp);
					}
				}else if(choiseIndex == 2){
					if(choisePeilv == 1){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.hdxsp);
					}else if(choisePeilv == 3){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.gdxsp);
					}
				}else if(choiseIndex == 3){
					if(choisePeilv == 1){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.hcbsp);
					}else if(choisePeilv == 3){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.gcbsp);
					}
				}else if(choiseIndex == 4){
					if(choisePeilv == 1){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.spf_win);
					}else if(choisePeilv == 2){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.spf_level);
					}else if(choisePeilv == 3){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.spf_lose);
					}
				}
			}else if(choiseBanQuan == 2){
				if(choiseIndex == 1){
					if(choisePeilv == 1){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.hrfsp);
					}else if(choisePeilv == 3){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.grfsp);
					}
				}else if(choiseIndex == 2){
					if(choisePeilv == 1){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.hdxsp);
					}else if(choisePeilv == 3){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.gdxsp);
					}
				}else if(choiseIndex == 3){
					if(choisePeilv == 1){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.hcbsp);
					}else if(choisePeilv == 3){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.gcbsp);
					}
				}else if(choiseIndex == 4){
					if(choisePeilv == 1){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.spf_win);
					}else if(choisePeilv == 2){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.spf_level);
					}else if(choisePeilv == 3){
						fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.spf_lose);
					}
				}
			}
			
			String now_fanhuan = getResources().getString(R.string.race_recommend_jingcai_fanhuan);
			tv_fanhuan.setText(String.format(now_fanhuan, fanhuan));
		}
	}
	
	// 初始化玩法的默认选中状态
	// 初始化盘口的默认选中状态
	private void setInitView(){
		
		if(choiseBanQuan == 1){ // 半场
			// Every caller shown runs setView_can_click afterwards, which sets layout_spf's
			// clickability again from haveSPF.
			layout_spf.setClickable(false);
		}else{ // 全场
			layout_spf.setClickable(true);
		}
		
		// Priority order: SPF, then rangfen, then daxiao, then corner; 0 when none exists. For
		// example, if only daxiao and corner exist, play 2 is selected.
		if(haveSPF){
			choiseIndex = 4;
		}else{
			if(haveRangfen){
				choiseIndex = 1;
			}else{
				if(haveDaxiao){
					choiseIndex = 2;
				}else{
					if(haveCorner){
						choiseIndex = 3;
					}else{
						choiseIndex = 0;
					}
				}
			}
		}
		
		String yue = getResources().getString(R.string.race_recommend_jingcai_yue);
		// The balance is read from the "jifen" preference and not from the network, so it reflects
		// the last value stored there, such as after case 200.
		tv_yue.setText(String.format(yue, sp.getInt("jifen", 0)) + " ");
	}
	
	// 切换半场全场的样式
	private void setView_BanQuanChang(){
		if(choiseBanQuan == 1){ // 半场
			layout_jingcai_banchang.setBackgroundResource(R.drawable.race_left_activity);
			layout_jingcai_quanchang.setBackgroundResource(R.drawable.race_right_normal);
			tv_jingcai_banchang.setTextColor(getResources().getColor(R.color.white));
			tv_jingcai_quanchang.setTextColor(getResources().getColor(R.color.bottom_color_on));
		}else if(choiseBanQuan == 2){ // 全场
			layout_jingcai_banchang.setBackgroundResource(R.drawable.race_left_normal);
			layout_jingcai_quanchang.setBackgroundResource(R.drawable.race_right_activity);
			tv_jingcai_banchang.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_jingcai_quanchang.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	// 切换玩法时刷新界面
	private void setView_content(){
		// The pattern always prints three decimals and no mandatory leading zero: 1.85 is shown as
		// "1.850" and 0.95 as ".950".
		DecimalFormat df = new DecimalFormat("#.000");
		if(choiseIndex == 1){
			layout_rangfen.setBackgroundResource(R.drawable.btn_jingcai_activity);
			layout_daxiao.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_corner.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_spf.setBackgroundResource(R.drawable.btn_jingcai_normal);
			tv_rangfen.setTextColor(getResources().getColor(R.color.jingcai_peilv_color));
			tv_daxiao.setTextColor(getResources().getColor(R.color.gray_1));
			tv_corner.setTextColor(getResources().getColor(R.color.gray_1));
			tv_spf.setTextColor(getResources().getColor(R.color.gray_1));
			img_rangfen.setVisibility(View.VISIBLE);
			img_daxiao.setVisibility(View.GONE);
			img_corner.setVisibility(View.GONE);
			img_spf.setVisibility(View.GONE);
			if(choiseBanQuan == 1){ // 半场
				if(haveRangfen){
					layout_peilv_1.setClickable(true);
					// Plays 1 to 3 are two-way, so the middle option is hidden and only options 1
					// and 3 stay clickable.
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_3.setClickable(true);
					tv_peilv_1.setText(getResources().getString(R.string.race_host) + " " + raceViewInfo.panKouInfo_half.hrf + "(" + df.format(raceViewInfo.panKouInfo_half.hrfsp) + ")");
					// The guest side shows the host line after MarketUtils.CheckPankou, paired
					// with the guest odds grfsp.
					tv_peilv_3.setText(getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(raceViewInfo.panKouInfo_half.hrf) + "(" + df.format(raceViewInfo.panKouInfo_half.grfsp) + ")");
				}else{
					choisePeilv = 0;
					tv_peilv_1.setText("-");
					tv_peilv_3.setText("-");
					layout_peilv_1.setClickable(false);
					layout_peilv_3.setClickable(false);
					layout_peilv_2.setVisibility(View.GONE);
				}
			}else if(choiseBanQuan == 2){ // 全场
				if(haveRangfen){
					layout_peilv_1.setClickable(true);
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_3.setClickable(true);
					tv_peilv_1.setText(getResources().getString(R.string.race_host) + " " + raceViewInfo.panKouInfo_full.hrf + "(" + df.format(raceViewInfo.panKouInfo_full.hrfsp) + ")");
					tv_peilv_3.setText(getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(raceViewInfo.panKouInfo_full.hrf) + "(" + df.format(raceViewInfo.panKouInfo_full.grfsp) + ")");
				}else{
					choisePeilv = 0;
					tv_peilv_1.setText("-");
					tv_peilv_3.setText("-");
					layout_peilv_1.setClickable(false);
					layout_peilv_3.setClickable(false);
					layout_peilv_2.setVisibility(View.GONE);
				}
			}
		}else if(choiseIndex == 2){
			layout_rangfen.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_daxiao.setBackgroundResource(R.drawable.btn_jingcai_activity);
			layout_corner.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_spf.setBackgroundResource(R.drawable.btn_jingcai_normal);
			tv_rangfen.setTextColor(getResources().getColor(R.color.gray_1));
			tv_daxiao.setTextColor(getResources().getColor(R.color.jingcai_peilv_color));
			tv_corner.setTextColor(getResources().getColor(R.color.gray_1));
			tv_spf.setTextColor(getResources().getColor(R.color.gray_1));
			img_rangfen.setVisibility(View.GONE);
			img_daxiao.setVisibility(View.VISIBLE);
			img_corner.setVisibility(View.GONE);
			img_spf.setVisibility(View.GONE);
			if(choiseBanQuan == 1){ // 半场
				if(haveDaxiao){
					layout_peilv_1.setClickable(true);
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_3.setClickable(true);
					tv_peilv_1.setText(getResources().getString(R.string.race_big) + " " + raceViewInfo.panKouInfo_half.hdx + "(" + df.format(raceViewInfo.panKouInfo_half.hdxsp) + ")");
					// Both daxiao options show the same line value, hdx, each with its own odds
					// (hdxsp and gdxsp).
					tv_peilv_3.setText(getResources().getString(R.string.race_small) + " " + raceViewInfo.panKouInfo_half.hdx + "(" + df.format(raceViewInfo.panKouInfo_half.gdxsp) + ")");
				}else{
					choisePeilv = 0;
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_1.setClickable(false);
					layout_peilv_3.setClickable(false);
					tv_peilv_1.setText("-");
					tv_peilv_3.setText("-");
				}
			}else if(choiseBanQuan == 2){ // 全场
				if(haveDaxiao){
					layout_peilv_1.setClickable(true);
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_3.setClickable(true);
					tv_peilv_1.setText(getResources().getString(R.string.race_big) + " " + raceViewInfo.panKouInfo_full.hdx + "(" + df.format(raceViewInfo.panKouInfo_full.hdxsp) + ")");
					tv_peilv_3.setText(getResources().getString(R.string.race_small) + " " + raceViewInfo.panKouInfo_full.hdx + "(" + df.format(raceViewInfo.panKouInfo_full.gdxsp) + ")");
				}else{
					choisePeilv = 0;
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_1.setClickable(false);
					layout_peilv_3.setClickable(false);
					tv_peilv_1.setText("-");
					tv_peilv_3.setText("-");
				}
			}
		}else if(choiseIndex == 3){
			layout_rangfen.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_daxiao.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_corner.setBackgroundResource(R.drawable.btn_jingcai_activity);
			layout_spf.setBackgroundResource(R.drawable.btn_jingcai_normal);
			tv_rangfen.setTextColor(getResources().getColor(R.color.gray_1));
			tv_daxiao.setTextColor(getResources().getColor(R.color.gray_1));
			tv_corner.setTextColor(getResources().getColor(R.color.jingcai_peilv_color));
			tv_spf.setTextColor(getResources().getColor(R.color.gray_1));
			img_rangfen.setVisibility(View.GONE);
			img_daxiao.setVisibility(View.GONE);
			img_corner.setVisibility(View.VISIBLE);
			img_spf.setVisibility(View.GONE);
			if(choiseBanQuan == 1){ // 半场
				if(haveCorner){
					layout_peilv_1.setClickable(true);
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_3.setClickable(true);
					tv_peilv_1.setText(getResources().getString(R.string.race_big) + " " + raceViewInfo.panKouInfo_half.hcb + "(" + df.format(raceViewInfo.panKouInfo_half.hcbsp) + ")");
					tv_peilv_3.setText(getResources().getString(R.string.race_small) + " " + raceViewInfo.panKouInfo_half.hcb + "(" + df.format(raceViewInfo.panKouInfo_half.gcbsp) + ")");
				}else{
					choisePeilv = 0;
					tv_peilv_1.setText("-");
					tv_peilv_3.setText("-");
					layout_peilv_1.setClickable(false);
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_3.setClickable(false);
				}
			}else if(choiseBanQuan == 2){ // 全场
				if(haveCorner){
					layout_peilv_1.setClickable(true);
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_3.setClickable(true);
					tv_peilv_1.setText(getResources().getString(R.string.race_big) + " " + raceViewInfo.panKouInfo_full.hcb + "(" + df.format(raceViewInfo.panKouInfo_full.hcbsp) + ")");
					tv_peilv_3.setText(getResources().getString(R.string.race_small) + " " + raceViewInfo.panKouInfo_full.hcb + "(" + df.format(raceViewInfo.panKouInfo_full.gcbsp) + ")");
				}else{
					choisePeilv = 0;
					tv_peilv_1.setText("-");
					tv_peilv_3.setText("-");
					layout_peilv_1.setClickable(false);
					layout_peilv_2.setVisibility(View.GONE);
					layout_peilv_3.setClickable(false);
				}
			}
		}else if(choiseIndex == 4){
			layout_rangfen.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_daxiao.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_corner.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_spf.setBackgroundResource(R.drawable.btn_jingcai_activity);
			tv_rangfen.setTextColor(getResources().getColor(R.color.gray_1));
			tv_daxiao.setTextColor(getResources().getColor(R.color.gray_1));
			tv_corner.setTextColor(getResources().getColor(R.color.gray_1));
			tv_spf.setTextColor(getResources().getColor(R.color.jingcai_peilv_color));
			img_rangfen.setVisibility(View.GONE);
			img_daxiao.setVisibility(View.GONE);
			img_corner.setVisibility(View.GONE);
			img_spf.setVisibility(View.VISIBLE);
			// SPF has no line value; the three labels show only the race_win, race_ping and
			// race_defeated strings with their odds.
			if(choiseBanQuan == 1){ // 半场
				if(haveSPF){
					tv_peilv_1.setText(getResources().getString(R.string.race_win) + "(" + df.format(raceViewInfo.panKouInfo_half.spf_win) + ")");
					tv_peilv_2.setText(getResources().getString(R.string.race_ping) + "(" + df.format(raceViewInfo.panKouInfo_half.spf_level) + ")");
					tv_peilv_3.setText(getResources().getString(R.string.race_defeated) + "(" + df.format(raceViewInfo.panKouInfo_half.spf_lose) + ")");
					layout_peilv_1.setClickable(true);
					layout_peilv_2.setVisibility(View.VISIBLE);
					layout_peilv_2.setClickable(true);
					layout_peilv_3.setClickable(true);
				}else{
					tv_peilv_1.setText("-");
					tv_peilv_2.setText("-");
					tv_peilv_3.setText("-");
					layout_peilv_1.setClickable(false);
					// Even without SPF odds the middle slot stays visible, showing "-" and not
					// clickable, so the three-slot layout keeps its shape.
					layout_peilv_2.setVisibility(View.VISIBLE);
					layout_peilv_2.setClickable(false);
					layout_peilv_3.setClickable(false);
					choisePeilv = 0;
				}
			}else if(choiseBanQuan == 2){ // 全场
				if(haveSPF){
					tv_peilv_1.setText(getResources().getString(R.string.race_win) + "(" + df.format(raceViewInfo.panKouInfo_full.spf_win) + ")");
					tv_peilv_2.setText(getResources().getString(R.string.race_ping) + "(" + df.format(raceViewInfo.panKouInfo_full.spf_level) + ")");
					tv_peilv_3.setText(getResources().getString(R.string.race_defeated) + "(" + df.format(raceViewInfo.panKouInfo_full.spf_lose) + ")");
					layout_peilv_1.setClickable(true);
					layout_peilv_2.setVisibility(View.VISIBLE);
					layout_peilv_2.setClickable(true);
					layout_peilv_3.setClickable(true);
				}else{
					tv_peilv_1.setText("-");
					tv_peilv_2.setText("-");
					tv_peilv_3.setText("-");
					layout_peilv_1.setClickable(false);
					layout_peilv_2.setVisibility(View.VISIBLE);
					layout_peilv_2.setClickable(false);
					layout_peilv_3.setClickable(false);
					choisePeilv = 0;
				}
			}
		}else{
			// Reached when choiseIndex is 0; -1 makes setView_Peilv draw every option with the
			// unclickable style.
			choisePeilv = -1;
			tv_peilv_1.setText("-");
			tv_peilv_3.setText("-");
			layout_peilv_1.setClickable(false);
			layout_peilv_3.setClickable(false);
			layout_peilv_2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Must run after setView_content, because for missing plays it overwrites the normal
	 * background that setView_content drew with the unclickable one.
	 */
	private void setView_can_click(){
		if(haveSPF){
			layout_spf.setClickable(true);
		}else{
			layout_spf.setClickable(false);
			layout_spf.setBackgroundResource(R.drawable.btn_jingcai_unclick);
			tv_spf.setTextColor(getResources().getColor(R.color.jingcai_peilv_1_color));
			img_spf.setVisibility(View.GONE);
		}
		if(haveRangfen){
			layout_rangfen.setClickable(true);
		}else{
			layout_rangfen.setClickable(false);
			layout_rangfen.setBackgroundResource(R.drawable.btn_jingcai_unclick);
			tv_rangfen.setTextColor(getResources().getColor(R.color.jingcai_peilv_1_color));
			img_rangfen.setVisibility(View.GONE);
		}
		if(haveDaxiao){
			layout_daxiao.setClickable(true);
		}else{
			layout_daxiao.setClickable(false);
			layout_daxiao.setBackgroundResource(R.drawable.btn_jingcai_unclick);
			tv_daxiao.setTextColor(getResources().getColor(R.color.jingcai_peilv_1_color));
			img_daxiao.setVisibility(View.GONE);
		}
		if(haveCorner){
			layout_corner.setClickable(true);
		}else{
			layout_corner.setClickable(false);
			layout_corner.setBackgroundResource(R.drawable.btn_jingcai_unclick);
			tv_corner.setTextColor(getResources().getColor(R.color.jingcai_peilv_1_color));
			img_corner.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Draws the option selection from choisePeilv: 1 to 3 highlights one option, 0 draws all three
	 * as normal and -1 draws all three as unclickable.
	 */
	private void setView_Peilv(){
		if(choisePeilv == 1){
			layout_peilv_1.setBackgroundResource(R.drawable.btn_jingcai_activity);
			layout_peilv_2.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_peilv_3.setBackgroundResource(R.drawable.btn_jingcai_normal);
			tv_peilv_1.setTextColor(getResources().getColor(R.color.jingcai_peilv_color));
			tv_peilv_2.setTextColor(getResources().getColor(R.color.gray_1));
			tv_peilv_3.setTextColor(getResources().getColor(R.color.gray_1));
			img_peilv_1.setVisibility(View.VISIBLE);
			img_peilv_2.setVisibility(View.GONE);
			img_peilv_3.setVisibility(View.GONE);
		}else if(choisePeilv == 2){
			layout_peilv_1.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_peilv_2.setBackgroundResource(R.drawable.btn_jingcai_activity);
			layout_peilv_3.setBackgroundResource(R.drawable.btn_jingcai_normal);
			tv_peilv_1.setTextColor(getResources().getColor(R.color.gray_1));
			tv_peilv_2.setTextColor(getResources().getColor(R.color.jingcai_peilv_color));
			tv_peilv_3.setTextColor(getResources().getColor(R.color.gray_1));
			img_peilv_1.setVisibility(View.GONE);
			img_peilv_2.setVisibility(View.VISIBLE);
			img_peilv_3.setVisibility(View.GONE);
		}else if(choisePeilv == 3){
			layout_peilv_1.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_peilv_2.setBackgroundResource(R.drawable.btn_jingcai_normal);
			layout_peilv_3.setBackgroundResource(R.drawable.btn_jingcai_activity);
			tv_peilv_1.setTextColor(getResources().getColor(R.color.gray_1));
			tv_peilv_2.setTextColor(getResources().getColor(R.color.gray_1));
			tv_peilv_3.setTextColor(getResources().getColor(R.color.jingcai_peilv_color));
			img_peilv_1.setVisibility(View.GONE);
			img_peilv_2.setVisibility(View.GONE);
			img_peilv_3.setVisibility(View.VISIBLE);
		}else{
			if(choisePeilv == 0){
				layout_peilv_1.setBackgroundResource(R.drawable.btn_jingcai_normal);
				layout_peilv_2.setBackgroundResource(R.drawable.btn_jingcai_normal);
				layout_peilv_3.setBackgroundResource(R.drawable.btn_jingcai_normal);
				tv_peilv_1.setTextColor(getResources().getColor(R.color.gray_1));
				tv_peilv_2.setTextColor(getResources().getColor(R.color.gray_1));
				tv_peilv_3.setTextColor(getResources().getColor(R.color.gray_1));
				img_peilv_1.setVisibility(View.GONE);
				img_peilv_2.setVisibility(View.GONE);
				img_peilv_3.setVisibility(View.GONE);
			}else{
				layout_peilv_1.setBackgroundResource(R.drawable.btn_jingcai_unclick);
				layout_peilv_2.setBackgroundResource(R.drawable.btn_jingcai_unclick);
				layout_peilv_3.setBackgroundResource(R.drawable.btn_jingcai_unclick);
				tv_peilv_1.setTextColor(getResources().getColor(R.color.jingcai_peilv_1_color));
				tv_peilv_2.setTextColor(getResources().getColor(R.color.jingcai_peilv_1_color));
				tv_peilv_3.setTextColor(getResources().getColor(R.color.jingcai_peilv_1_color));
				img_peilv_1.setVisibility(View.GONE);
				img_peilv_2.setVisibility(View.GONE);
				img_peilv_3.setVisibility(View.GONE);
			}
		}
		// For two-way plays the middle slot is restyled as plain text with no background and no
		// click, which overrides the branch above.
		if((choiseIndex == 1) || (choiseIndex == 2) || (choiseIndex == 3)){
			layout_peilv_2.setClickable(false);
			layout_peilv_2.setBackgroundDrawable(null);
			tv_peilv_2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
			tv_peilv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			img_peilv_2.setVisibility(View.GONE);
		}else if(choiseIndex == 4){
			layout_peilv_2.setClickable(true);
			tv_peilv_2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
			tv_peilv_2.setTextColor(getResources().getColor(R.color.gray_1));
		}
	}
	
	/**
	 * Writes the chosen share of the stored balance into the stake field, clamped to MAX_YAZHU.
	 * The text change then fires the watcher, which recomputes the estimate.
	 */
	private void setView_benjin_choise(){
		int yue = sp.getInt("jifen", 0);
		if(index_benjin == 0){
			img_benjin_1.setImageResource(R.drawable.img_benjin_1_off);
			img_benjin_2.setImageResource(R.drawable.img_benjin_2_off);
			img_benjin_3.setImageResource(R.drawable.img_benjin_3_off);
			img_benjin_4.setImageResource(R.drawable.img_benjin_4_off);
			et_benjin.setText("");
		}else if(index_benjin == 1){
			img_benjin_1.setImageResource(R.drawable.img_benjin_1_on);
			img_benjin_2.setImageResource(R.drawable.img_benjin_2_off);
			img_benjin_3.setImageResource(R.drawable.img_benjin_3_off);
			img_benjin_4.setImageResource(R.drawable.img_benjin_4_off);
			if (yue >= MAX_YAZHU) {
				et_benjin.setText("" + MAX_YAZHU);
			} else {
				et_benjin.setText("" + yue);
			}
		}else if(index_benjin == 2){
			img_benjin_1.setImageResource(R.drawable.img_benjin_1_off);
			img_benjin_2.setImageResource(R.drawable.img_benjin_2_on);
			img_benjin_3.setImageResource(R.drawable.img_benjin_3_off);
			img_benjin_4.setImageResource(R.drawable.img_benjin_4_off);
			// Integer division rounds down, e.g. a balance of 1001 gives 500. A balance of 250000
			// gives 125000, which is clamped to 100000.
			int new_yue = yue / 2;
			if (new_yue >= MAX_YAZHU) {
				et_benjin.setText("" + MAX_YAZHU);
			} else {
				et_benjin.setText("" + new_yue);
			}
		}else if(index_benjin == 3){
			img_benjin_1.setImageResource(R.drawable.img_benjin_1_off);
			img_benjin_2.setImageResource(R.drawable.img_benjin_2_off);
			img_benjin_3.setImageResource(R.drawable.img_benjin_3_on);
			img_benjin_4.setImageResource(R.drawable.img_benjin_4_off);
			// For example, 1000 / 3 = 333, so the stake becomes 333.
			int new_yue = yue / 3;
			if (new_yue >= MAX_YAZHU) {
				et_benjin.setText("" + MAX_YAZHU);
			} else {
				et_benjin.setText("" + new_yue);
			}
		}else if(index_benjin == 4){
			img_benjin_1.setImageResource(R.drawable.img_benjin_1_off);
			img_benjin_2.setImageResource(R.drawable.img_benjin_2_off);
			img_benjin_3.setImageResource(R.drawable.img_benjin_3_off);
			img_benjin_4.setImageResource(R.drawable.img_benjin_4_on);
			int new_yue = yue / 4;
			if (new_yue >= MAX_YAZHU) {
				et_benjin.setText("" + MAX_YAZHU);
			} else {
				et_benjin.setText("" + new_yue);
			}
		}
	}
	
	/**
	 * Whether the fee and hidden-post rows appear depends only on can_shoufei from the load
	 * request; choiseShouFei records the result for submission.
	 */
	private void setView_shoufei(){
		if(can_shoufei > 0){
			choiseShouFei = 1;
			layout_shoufeijine.setVisibility(View.VISIBLE);
			// 是否隐形帖
			layout_hide_type.setVisibility(View.VISIBLE);
			setView_shoufei_item();
		}else{
			choiseShouFei = 0;
			layout_shoufeijine.setVisibility(View.GONE);
			// 是否隐形帖
			layout_hide_type.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Marks exactly one of the five fee tiers as checked. Any index_shoufei outside 0 to 4 leaves
	 * the icons unchanged.
	 */
	private void setView_shoufei_item(){
		if(index_shoufei == 0){
			img_shoufei_0.setImageResource(R.drawable.filter_item_check_activity);
			img_shoufei_1.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_2.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_3.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_4.setImageResource(R.drawable.filter_item_check_normal);
		}else if(index_shoufei == 1){
			img_shoufei_0.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_1.setImageResource(R.drawable.filter_item_check_activity);
			img_shoufei_2.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_3.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_4.setImageResource(R.drawable.filter_item_check_normal);
		}else if(index_shoufei == 2){
			img_shoufei_0.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_1.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_2.setImageResource(R.drawable.filter_item_check_activity);
			img_shoufei_3.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_4.setImageResource(R.drawable.filter_item_check_normal);
		}else if(index_shoufei == 3){
			img_shoufei_0.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_1.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_2.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_3.setImageResource(R.drawable.filter_item_check_activity);
			img_shoufei_4.setImageResource(R.drawable.filter_item_check_normal);
		}else if(index_shoufei == 4){
			img_shoufei_0.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_1.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_2.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_3.setImageResource(R.drawable.filter_item_check_normal);
			img_shoufei_4.setImageResource(R.drawable.filter_item_check_activity);
		}
	}
	
	// 盘口变化时根据本金计算返还
	private void setView_yuqifanhuan(){
		String benjin_text = et_benjin.getEditableText().toString().trim();
		if(!benjin_text.equals("")){
			try {
				int input = Integer.parseInt(benjin_text);

				int fanhuan = 0;
				
				if(choiseBanQuan == 1){
					if(choiseIndex == 1){
						if(haveRangfen){
							if(choisePeilv == 1){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.hrfsp);
							}else if(choisePeilv == 3){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.grfsp);
							}
						}
					}else if(choiseIndex == 2){
						if(haveDaxiao){
							if(choisePeilv == 1){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.hdxsp);
							}else if(choisePeilv == 3){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.gdxsp);
							}
						}
					}else if(choiseIndex == 3){
						if(haveCorner){
							if(choisePeilv == 1){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.hcbsp);
							}else if(choisePeilv == 3){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.gcbsp);
							}
						}
					}else if(choiseIndex == 4){
						if(haveSPF){
							if(choisePeilv == 1){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.spf_win);
							}else if(choisePeilv == 2){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.spf_level);
							}else if(choisePeilv == 3){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_half.spf_lose);
							}
						}
					}
				}else if(choiseBanQuan == 2){
					if(choiseIndex == 1){
						if(haveRangfen){
							if(choisePeilv == 1){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.hrfsp);
							}else if(choisePeilv == 3){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.grfsp);
							}
						}
					}else if(choiseIndex == 2){
						if(haveDaxiao){
							if(choisePeilv == 1){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.hdxsp);
							}else if(choisePeilv == 3){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.gdxsp);
							}
						}
					}else if(choiseIndex == 3){
						if(haveCorner){
							if(choisePeilv == 1){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.hcbsp);
							}else if(choisePeilv == 3){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.gcbsp);
							}
						}
					}else if(choiseIndex == 4){
						if(haveSPF){
							if(choisePeilv == 1){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.spf_win);
							}else if(choisePeilv == 2){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.spf_level);
							}else if(choisePeilv == 3){
								fanhuan = (int) Math.ceil(input * raceViewInfo.panKouInfo_full.spf_lose);
							}
						}
					}
				}

				// For example, a stake of 200 on odds 1.9 gives ceil(380.0) = 380, shown as
				// "Return Estimated: 380 points".
				tv_fanhuan.setText("Return Estimated: " + fanhuan + " points");
			} catch (Exception e) {
			}
		}
	}
	
	// ==================================================================================================================
	
	// 开启定时器
	private Handler timerHandler = new Handler() {
		public void handleMessage(Message msg) {
			// No new tick is scheduled once isDestroyed is true, which stops the loop even if a
			// message was still queued.
			if (msg.what == WHAT_TIMER && !isDestroyed) {
				Message message = new Message();
				message.what = 1000;
				handler.sendMessage(message);

				timerHandler.sendEmptyMessageDelayed(WHAT_TIMER, TIMER_INTERVAL_MS);
			}
		};
	};
	
	/**
	 * Runs on the main thread and receives every worker result: 100 first load, 1000 timer tick,
	 * 101 refreshed data, 200 post accepted, 201 lines changed, 999 error.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100: // 获取赛事信息
				if(dialog_load_1 != null) dialog_load_1.DialogStop();
				// The order below matters: flags, then the default play, then option labels (which
				// may reset choisePeilv), then option styling, then greying out missing plays.
				raceViewInfo = (RaceViewInfo)msg.obj;
				setView();
				CheckHaveBanQuanChang();
				setView_BanQuanChang();
				setInitView();
				setView_content();
				setView_Peilv();
				setView_can_click();
				// Reads can_shoufei, which the worker wrote before sending this message.
				setView_shoufei();
				// 开启定时器
				timerHandler.removeMessages(WHAT_TIMER);
				timerHandler.sendEmptyMessageDelayed(WHAT_TIMER, TIMER_INTERVAL_MS);
				super.handleMessage(msg);
				break;
			case 1000: // 定时自动刷新
				AutoRefresh_New();
				super.handleMessage(msg);
				break;
			case 101: // 自动刷新成功
				// Replaces the whole model; a failed refresh posts nothing, so the old data stays
				// and the next tick retries.
				raceViewInfo = (RaceViewInfo)msg.obj;
				setView();
				// An auto refresh keeps the chosen play and option and only recomputes the
				// estimate with the new odds. setView_content first drops the option to 0 if the
				// chosen play no longer has a line, so the estimate reads only lines that exist.
				CheckHaveBanQuanChang();
				setView_BanQuanChang();
				setView_content();
				setView_fanhuan();
				setView_Peilv();
				setView_can_click();
				super.handleMessage(msg);
				break;
			// Sent when the server rejected the post with code "100". The worker has already
			// copied the new half and full lines into raceViewInfo.
			case 201: // 盘口已变化，需要刷新
				if(dialog_load_1 != null) dialog_load_1.DialogStop();
				Toast.makeText(Activity_ReleaseQuiz_GunQiu.this, getResources().getString(R.string.jingcai_data_changed), Toast.LENGTH_SHORT).show();
				// Reuses the full-match click handler to switch to full, recompute the flags,
				// reset the option to 0 and redraw from the updated lines, so the user has to
				// choose again.
				onClick(layout_jingcai_quanchang);
				super.handleMessage(msg);
				break;
			case 200: // 发帖成功
				if(dialog_load_1 != null) dialog_load_1.DialogStop();
				// Stores the balance returned by the post, so later balance checks and stake tiles
				// use it.
				editor = sp.edit();
				editor.putInt("jifen", jifen);
				editor.commit();
				
				Toast.makeText(Activity_ReleaseQuiz_GunQiu.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				// Announces a successful post under this action before closing; receivers
				// elsewhere in the app can refresh on it.
				intent.setAction("com.syvetor.soccerbing.fabujingcai_gunqiu");
				sendBroadcast(intent);
				finish();
				super.handleMessage(msg);
				break;
			case 999: // 出错
				if(dialog_load_1 != null) dialog_load_1.DialogStop();
				// Without a description nothing is shown; otherwise
				// MarketUtils.GetErrorMessageByErrorCode turns the description into the text that
				// is shown.
				if(msg.obj != null) Toast.makeText(Activity_ReleaseQuiz_GunQiu.this, MarketUtils.GetErrorMessageByErrorCode(Activity_ReleaseQuiz_GunQiu.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				super.handleMessage(msg);
				break;
			default:
				break;
			}
		}
	};

	//==================================================================================================================
	
	// 刷新界面数据
	private void QueryRaceViewInfo(){
		// Without braces this if guards only the next statement, so the dialog shows when
		// flash_type is 1 and dialog_load_1 exists.
		if(flash_type == 1)
		if(dialog_load_1 != null) dialog_load_1.create().show();
		new Thread(new Runnable() {
            @Override
            public void run() {
            	ResultPacket resultPacket = new ResultPacket();
        		
            	Request_RaceInPlay request = new Request_RaceInPlay(Activity_ReleaseQuiz_GunQiu.this, token, raceid);
        		// DealProcess runs the network call synchronously, which is why it stays on this
        		// worker thread.
        		resultPacket = request.DealProcess();
        		
        		if (!resultPacket.getIsError()) {
                	Thread.currentThread().interrupt();
                	Message message = new Message();
			        message.what = 100;
			        RaceViewInfo raceViewInfo = request.model;
			        message.obj = raceViewInfo;
			        
			        // Written on the worker before the message is sent; case 100 reads it through
			        // setView_shoufei.
			        can_shoufei = request.can_shoufei;
					
					handler.sendMessage(message);
					return;
                }else{
                	Thread.currentThread().interrupt();
                	Message message = new Message();
			        message.what = 999;
			        // The failure description is passed as msg.obj, and case 999 maps it to a
			        // message.
			        message.obj = resultPacket.getDescription();
			        handler.sendMessage(message);
                }
            }
		}).start();
	}
	
	// 自动刷新数据
	private void AutoRefresh_New(){
		new Thread(new Runnable() {
            @Override
            public void run() {
            	ResultPacket resultPacket = new ResultPacket();
        		
            	Request_RaceInPlay request = new Request_RaceInPlay(Activity_ReleaseQuiz_GunQiu.this, token, raceid);
        		resultPacket = request.DealProcess();
        		
        		if (!resultPacket.getIsError()) {
                	Thread.currentThread().interrupt();
                	Message message = new Message();
			        message.what = 101;
			        RaceViewInfo raceViewInfo = request.model;
			        message.obj = raceViewInfo;
					
					handler.sendMessage(message);
                }
            }
		}).start();
	}
	
	// 发布竞猜
	private void FaBuJingCai(){
		if (dialog_load_1 != null) dialog_load_1.create().show();
		new Thread(new Runnable() {
            @Override
            public void run() {
            	ResultPacket resultPacket = new ResultPacket();
        		
            	Request_FaBuJingCai request = new Request_FaBuJingCai(Activity_ReleaseQuiz_GunQiu.this, token, 
            			raceid, type, pankou, peilv, yazhu, yazhu_coin, shoufei, shoufei_coin, reason, sync_to_dongtai, is_hide_type, 1);
        		resultPacket = request.DealProcess();
        		
        		if (!resultPacket.getIsError()) {
                	Thread.currentThread().interrupt();
                	Message message = new Message();
			        message.what = 200;
			        // Saved into the field before the message is sent, so case 200 stores the
			        // balance the server returned.
			        jifen = request.jifen;
					handler.sendMessage(message);
                }else{
                	if(resultPacket.getResultCode().equals("100")){
                		Thread.currentThread().interrupt();
	                	Message message = new Message();
				        message.what = 201;
				        // The lines are copied into the shared model here on the worker, before
				        // 201 triggers the redraw that reads them.
				        raceViewInfo.panKouInfo_half = request.panKouInfo_half;
				        raceViewInfo.panKouInfo_full = request.panKouInfo_full;
						handler.sendMessage(message);
                	}else{
	                	Thread.currentThread().interrupt();
	                	Message message = new Message();
				        message.what = 999;
				        message.obj = resultPacket.getDescription();
				        handler.sendMessage(message);
                	}
                }
            }
		}).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_jingcai_rule: // 竞猜规则说明
			Intent intent_rule = new Intent();
			intent_rule.setClass(Activity_ReleaseQuiz_GunQiu.this, Activity_JingCaiRule.class);
			intent_rule.putExtra("type", "jingcai_rule");
			startActivity(intent_rule);
			break;
		// Selecting a play clears the option, so the estimate label keeps its old value until an
		// option is tapped.
		case R.id.layout_rangfen:
			choiseIndex = 1;
			choisePeilv = 0;
			setView_content();
			setView_Peilv();
			setView_can_click();
			break;
		case R.id.layout_daxiao:
			choiseIndex = 2;
			choisePeilv = 0;
			setView_content();
			setView_Peilv();
			setView_can_click();
			break;
		case R.id.layout_corner:
			choiseIndex = 3;
			choisePeilv = 0;
			setView_content();
			setView_Peilv();
			setView_can_click();
			break;
		case R.id.layout_spf:
			choiseIndex = 4;
			choisePeilv = 0;
			setView_content();
			setView_Peilv();
			setView_can_click();
			break;
		// An option tap restyles the options and recomputes the estimate; non-clickable options
		// never reach here.
		case R.id.layout_peilv_1:
			choisePeilv = 1;
			setView_Peilv();
			setView_yuqifanhuan();
			break;
		case R.id.layout_peilv_2:
			choisePeilv = 2;
			setView_Peilv();
			setView_yuqifanhuan();
			break;
		case R.id.layout_peilv_3:
			choisePeilv = 3;
			setView_Peilv();
			setView_yuqifanhuan();
			break;
		// The flags must be recomputed before setInitView, which picks the default play for the
		// new half/full choice from them.
		case R.id.layout_jingcai_banchang:
			choiseBanQuan = 1;
			CheckHaveBanQuanChang();
			choisePeilv = 0;
			setView_BanQuanChang();
			setInitView();
			setView_content();
			setView_Peilv();
			setView_can_click();
			break;
		case R.id.layout_jingcai_quanchang:
			choiseBanQuan = 2;
			CheckHaveBanQuanChang();
			choisePeilv = 0;
			setView_BanQuanChang();
			setInitView();
			setView_content();
			setView_Peilv();
			setView_can_click();
			break;
		case R.id.img_tongbu:
			// Toggles the 0/1 flag sent as sync_to_dongtai and switches the icon to match.
			if(sync_to_dongtai == 0){
				sync_to_dongtai = 1;
				img_tongbu.setImageResource(R.drawable.btn_switch_on);
			}else if(sync_to_dongtai == 1){
				sync_to_dongtai = 0;
				img_tongbu.setImageResource(R.drawable.btn_switch_off);
			}
			break;
		// Toggles the 0/1 flag sent as is_hide_type; its row is visible only when can_shoufei > 0.
		case R.id.img_hide_type:
			if (is_hide_type == 0) {
				is_hide_type = 1;
				img_hide_type.setImageResource(R.drawable.btn_switch_on);
			} else {
				is_hide_type = 0;
				img_hide_type.setImageResource(R.drawable.btn_switch_off);
			}
			break;
		case R.id.layout_benjin_1:
			// Tapping the active tile clears the selection, which empties the stake field through
			// setView_benjin_choise.
			if (index_benjin == 1) {
				index_benjin = 0;
			} else {
				index_benjin = 1;
			}
			setView_benjin_choise();
			break;
		case R.id.layout_benjin_2:
			if (index_benjin == 2) {
				index_benjin = 0;
			} else {
				index_benjin = 2;
			}
			setView_benjin_choise();
			break;
		case R.id.layout_benjin_3:
			if (index_benjin == 3) {
				index_benjin = 0;
			} else {
				index_benjin = 3;
			}
			setView_benjin_choise();
			break;
		case R.id.layout_benjin_4:
			if (index_benjin == 4) {
				index_benjin = 0;
			} else {
				index_benjin = 4;
			}
			setView_benjin_choise();
			break;
		case R.id.layout_shoufei_0:
			// Redraws only when the tier actually changes; the tier becomes a coin amount only at
			// submit time.
			if(index_shoufei != 0){
				index_shoufei = 0;
				setView_shoufei_item();
			}
			break;
		case R.id.layout_shoufei_1:
			if(index_shoufei != 1){
				index_shoufei = 1;
				setView_shoufei_item();
			}
			break;
		case R.id.layout_shoufei_2:
			if(index_shoufei != 2){
				index_shoufei = 2;
				setView_shoufei_item();
			}
			break;
		case R.id.layout_shoufei_3:
			if(index_shoufei != 3){
				index_shoufei = 3;
				setView_shoufei_item();
			}
			break;
		case R.id.layout_shoufei_4:
			if(index_shoufei != 4){
				index_shoufei = 4;
				setView_shoufei_item();
			}
			break;
		case R.id.tv_fabu: // 发布
			// The bottom post button and the navigation button share the same submit path.
			TopRightButtonClick_2();
			break;
		
		default:
			break;
		}
	}

	//======================================================================================
	
	@Override
	public void TopLeftButtonClick() {
		// Leaves without confirmation; an unsent selection is discarded.
		finish();
	}

	@Override
	public void TopRightButtonClick_2() {
		if(choisePeilv <= 0){
            Toast.makeText(this, getResources().getString(R.string.recommend_empty_tips_1), Toast.LENGTH_SHORT).show();
            return;
		}
		// Builds type, pankou, peilv and yazhu from the current choice. Half-match types carry a
		// "half_" prefix, and SPF sends an empty pankou.
		if(choiseBanQuan == 1){
			if(choiseIndex == 1){
				type = "half_rangfen";
				pankou = raceViewInfo.panKouInfo_half.hrf;
				if(choisePeilv == 1){
					peilv = raceViewInfo.panKouInfo_half.hrfsp;
					yazhu = "gt";
				}else if(choisePeilv == 3){
					peilv = raceViewInfo.panKouInfo_half.grfsp;
					yazhu = "lt";
				}
			}else if(choiseIndex == 2){
				type = "half_daxiao";
				pankou = raceViewInfo.panKouInfo_half.hdx;
				if(choisePeilv == 1){
					peilv = raceViewInfo.panKouInfo_half.hdxsp;
					yazhu = "gt";
				}else if(choisePeilv == 3){
					peilv = raceViewInfo.panKouInfo_half.gdxsp;
					yazhu = "lt";
				}
			}else if(choiseIndex == 3){
				type = "half_corner";
				pankou = raceViewInfo.panKouInfo_half.hcb;
				if(choisePeilv == 1){
					peilv = raceViewInfo.panKouInfo_half.hcbsp;
					yazhu = "gt";
				}else if(choisePeilv == 3){
					peilv = raceViewInfo.panKouInfo_half.gcbsp;
					yazhu = "lt";
				}
			}else if(choiseIndex == 4){
				type = "half_win_lose";
				pankou = "";
				if(choisePeilv == 1){
					peilv = raceViewInfo.panKouInfo_half.spf_win;
					yazhu = "gt";
				}else if(choisePeilv == 2){
					peilv = raceViewInfo.panKouInfo_half.spf_level;
					yazhu = "eq";
				}else if(choisePeilv == 3){
					peilv = raceViewInfo.panKouInfo_half.spf_lose;
					yazhu = "lt";
				}
			}
		}else if(choiseBanQuan == 2){
			if(choiseIndex == 1){
				type = "rangfen";
				pankou = raceViewInfo.panKouInfo_full.hrf;
				if(choisePeilv == 1){
					peilv = raceViewInfo.panKouInfo_full.hrfsp;
					yazhu = "gt";
				}else if(choisePeilv == 3){
					peilv = raceViewInfo.panKouInfo_full.grfsp;
					yazhu = "lt";
				}
			}else if(choiseIndex == 2){
				type = "daxiao";
				pankou = raceViewInfo.panKouInfo_full.hdx;
				if(choisePeilv == 1){
					peilv = raceViewInfo.panKouInfo_full.hdxsp;
					yazhu = "gt";
				}else if(choisePeilv == 3){
					peilv = raceViewInfo.panKouInfo_full.gdxsp;
					yazhu = "lt";
				}
			}else if(choiseIndex == 3){
				type = "corner";
				pankou = raceViewInfo.panKouInfo_full.hcb;
				if(choisePeilv == 1){
					peilv = raceViewInfo.panKouInfo_full.hcbsp;
					yazhu = "gt";
				}else if(choisePeilv == 3){
					peilv = raceViewInfo.panKouInfo_full.gcbsp;
					yazhu = "lt";
				}
			}else if(choiseIndex == 4){
				type = "win_lose";
				pankou = "";
				if(choisePeilv == 1){
					peilv = raceViewInfo.panKouInfo_full.spf_win;
					yazhu = "gt";
				}else if(choisePeilv == 2){
					peilv = raceViewInfo.panKouInfo_full.spf_level;
					yazhu = "eq";
				}else if(choisePeilv == 3){
					peilv = raceViewInfo.panKouInfo_full.spf_lose;
					yazhu = "lt";
				}
			}
		}
        String benjin_text = et_benjin.getEditableText().toString().trim();
        if(benjin_text.equals("")){
            Toast.makeText(this, getResources().getString(R.string.recommend_empty_tips_2), Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, typing 99 stops at the next check, while 500 passes it and then meets the
        // balance check.
        yazhu_coin = Integer.parseInt(benjin_text);
        if(yazhu_coin < 100){
            Toast.makeText(this, getResources().getString(R.string.recommend_empty_tips_2), Toast.LENGTH_SHORT).show();
            return;
        }
        // The balance comes from the "jifen" preference. When it is too low, a dialog offers to
        // open Activity_Task instead of posting.
        if(sp.getInt("jifen", 0) < yazhu_coin){
        	Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
	    	builder.setCannel(true);
	    	builder.setMessage(getResources().getString(R.string.jifen_get_tips));
	    	builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
	    		@Override
	    		public void onClick(DialogInterface dialog, int which) {
	    			dialog.dismiss();
	    		}
	    	});
	    	builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
	    		@Override
	    		public void onClick(DialogInterface dialog, int which) {
	    			Intent intent = new Intent();
	    			intent.setClass(Activity_ReleaseQuiz_GunQiu.this, Activity_Task.class);
	    			startActivity(intent);
	    			dialog.dismiss();
	    		}
	    	});
	    	builder.create().show();
            return;
        }
		// Tiers map to 0, 10, 30, 50 or 100 coins. With the fee row shown, the 1.60 odds floor
		// applies to every tier, including 0.
		if(choiseShouFei == 1){
			if(index_shoufei == 0){
				shoufei_coin = 0;
			}else if(index_shoufei == 1){
				shoufei_coin = 10;
			}else if(index_shoufei == 2){
				shoufei_coin = 30;
			}else if(index_shoufei == 3){
				shoufei_coin = 50;
			}else if(index_shoufei == 4){
				shoufei_coin = 100;
			}
			if (peilv < 1.60) {
				Toast.makeText(Activity_ReleaseQuiz_GunQiu.this, getResources().getString(R.string.peilv_low_tip), Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// With no fee row, shoufei_coin keeps its default of 0, so the post is sent with shoufei
		// 0.
		if (shoufei_coin > 0) {
			shoufei = 1;
		} else {
			shoufei = 0;
		}
		// The reason text is trimmed and may be empty; it is sent as it is.
		reason = et_des.getEditableText().toString().trim();
		FaBuJingCai();
	}

	//======================================================================================
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen directly and consumes the event; other keys go to the
		// default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) { // 按下返回键
        	finish();
	        return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	
}
