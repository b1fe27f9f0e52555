/*
 * Collects one pre-match prediction and posts it. onCreate reads the race, binds the views, lets
 * setInitView pick a default play, draws everything with setView, then starts the charge check.
 * Every redraw reads the same int fields: choiseBanQuan, choiseIndex, choisePeilv, index_benjin,
 * index_shoufei, can_shoufei. Network calls run on worker threads and report to the Handler on the
 * main thread with codes 100, 200, 201 or 999. Submitting validates the choices, copies them into
 * the post fields and only then starts FaBuJingCai, which reads those fields from its thread.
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
import com.syvetor.soccerbing.model.PanKouInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.net.Request_CheckShouFei;
import com.syvetor.soccerbing.net.Request_FaBuJingCai;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.text.DecimalFormat;

/**
 * Screen for posting a prediction on a race before it starts. The lines and odds come from the
 * RaceViewInfo that the race detail hands in ("model"); the user picks half or full time, a play,
 * an option, a stake and, when the account may charge (Request_CheckShouFei), a charge tier, then
 * posts it with Request_FaBuJingCai (is_inplay 0). The in-play twin is Activity_ReleaseQuiz_GunQiu.
 */
public class Activity_ReleaseQuiz extends ActivityBase implements View.OnClickListener{

	private String token;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private RaceViewInfo raceViewInfo;
	private TextView tv_race_info;
	// 半场全场
	private LinearLayout layout_jingcai_banchang,layout_jingcai_quanchang;
	private TextView tv_jingcai_banchang,tv_jingcai_quanchang;
	private int choiseBanQuan = 2; // 1-半场，2-全场
	// 玩法
	private RelativeLayout[] layout_wanfa = new RelativeLayout[5];
	/**
	 * Like layout_wanfa and img_wanfa, this array has five slots so that slots 1 to 4 line up with
	 * choiseIndex. Slot 0 is never filled.
	 */
	private TextView[] tv_wanfa = new TextView[5];
	private ImageView[] img_wanfa = new ImageView[5];
	/**
	 * Zero means no play has any line. It is set by setInitView and by taps on a play, and it
	 * keeps option taps and submission blocked.
	 */
	private int choiseIndex = 4; // 1-让分，2-大小，3-角球，4-SPF，0-都没有
	// 赔率选择
	private RelativeLayout[] layout_peilv = new RelativeLayout[4];
	/**
	 * The option arrays have four slots so that slots 1 to 3 line up with choisePeilv. Slot 0 is
	 * never filled, and slot 2 is only shown for win/draw/lose.
	 */
	private TextView[] tv_peilv = new TextView[4];
	private ImageView[] img_peilv = new ImageView[4];
	private int choisePeilv = 0; // 1-主/大/胜，2-平，3-客/小/负，0-未选
	// 本金
	private EditText et_benjin;
	private TextView tv_fanhuan,tv_yue;
	private ImageView[] img_benjin = new ImageView[5];
	/**
	 * Besides naming the shortcut, this value is the divisor applied to the balance in
	 * setView_benjin_choise.
	 */
	private int index_benjin = 0; // 0-未选，1-全部余额，2-1/2，3-1/3，4-1/4
	/**
	 * Caps the stake whether it is typed (the text watcher) or filled in by a shortcut.
	 */
	private int MAX_YAZHU = 100000;
	// 收费
	private LinearLayout layout_shoufeijine,layout_hide_type;
	private ImageView[] img_shoufei = new ImageView[5];
	/**
	 * Indexes SHOUFEI_COIN, so by default the 10-coin tier is preselected.
	 */
	private int index_shoufei = 1; // 收费档位：0-0，1-10，2-30，3-50，4-100
	private static final int[] SHOUFEI_COIN = {0, 10, 30, 50, 100};
	/**
	 * Only the charge check's reply sets this. Any value above 0 shows the tier and hidden-post
	 * rows, and at submission it applies the tier and the odds floor.
	 */
	private int can_shoufei = 0;
	// 推荐理由、同步到动态、隐形帖
	private EditText et_des;
	private ImageView img_tongbu,img_hide_type;
	/**
	 * Both are 0/1 flags flipped in onClick with 1 - x and posted as ints.
	 */
	private int sync_to_dongtai = 0,is_hide_type = 0;
	// 发帖参数
	private String type,pankou,yazhu;
	private double peilv;
	/**
	 * The worker thread writes jifen from a successful reply, and the handler saves it in case
	 * 200.
	 */
	private int yazhu_coin,shoufei,shoufei_coin,jifen;
	private String reason;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, or the window feature cannot be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_releasequiz);
		LinearLayout layout = (LinearLayout)findViewById(R.id.layout);
		SetContentLayout(layout);
		super.SetNavTitle(getResources().getString(R.string.submit_recommend));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton_2(true);
		super.SetLeftButtonBG(R.drawable.btn_back);

		super.onCreate(savedInstanceState);
		sp = this.getSharedPreferences("setting", MODE_PRIVATE);
		// An empty string is used when no token is stored; it is passed as-is to both requests.
		token = sp.getString("token", "");
		super.set_currentActivity(this);
		super.ShowRightButtonSetText_2(true, "    " + getResources().getString(R.string.news) + "    ", R.drawable.btn_fabu_bg, R.color.bottom_color_on);

		// The extras must be present and hold "model". Every line and odds value on this screen is
		// read from it.
		raceViewInfo = (RaceViewInfo)getIntent().getExtras().getSerializable("model");
		initView();
		// As in the in-play screen, the first five characters of the race time ("yyyy/") are dropped.
		tv_race_info.setText(raceViewInfo.leaguesInfo.short_name + " - " + raceViewInfo.hostTeamInfo.name + " v "
				+ raceViewInfo.guestTeamInfo.name + " - " + raceViewInfo.race_time.substring(5));
		String yue = getResources().getString(R.string.race_recommend_jingcai_yue);
		// The balance shown comes from the cached "jifen" preference, and is 0 when none is
		// stored.
		tv_yue.setText(String.format(yue, sp.getInt("jifen", 0)) + " ");

		// Order matters here. setInitView picks a play that has lines before setView draws and
		// dereferences them, and the network check starts last.
		setInitView();
		setView();
		CheckShouFei();
	}

	//初始化view
	private void initView(){
		tv_race_info = (TextView)findViewById(R.id.tv_race_info);
		layout_jingcai_banchang = (LinearLayout)findViewById(R.id.layout_jingcai_banchang);
		tv_jingcai_banchang = (TextView)findViewById(R.id.tv_jingcai_banchang);
		layout_jingcai_quanchang = (LinearLayout)findViewById(R.id.layout_jingcai_quanchang);
		tv_jingcai_quanchang = (TextView)findViewById(R.id.tv_jingcai_quanchang);

		// Row i - 1 fills slot i, so the order let-ball, over/under, corners, win/draw/lose gives
		// play numbers 1 to 4.
		int[][] wanfa = {{R.id.layout_rangfen, R.id.tv_rangfen, R.id.img_rangfen}, {R.id.layout_daxiao, R.id.tv_daxiao, R.id.img_daxiao},
				{R.id.layout_corner, R.id.tv_corner, R.id.img_corner}, {R.id.layout_spf, R.id.tv_spf, R.id.img_spf}};
		for (int i = 1; i <= 4; i++) {
			layout_wanfa[i] = (RelativeLayout)findViewById(wanfa[i - 1][0]);
			tv_wanfa[i] = (TextView)findViewById(wanfa[i - 1][1]);
			img_wanfa[i] = (ImageView)findViewById(wanfa[i - 1][2]);
			layout_wanfa[i].setOnClickListener(this);
		}
		// Rows fill slots 1 to 3, matching choisePeilv.
		int[][] peilvs = {{R.id.layout_peilv_1, R.id.tv_peilv_1, R.id.img_peilv_1}, {R.id.layout_peilv_2, R.id.tv_peilv_2, R.id.img_peilv_2},
				{R.id.layout_peilv_3, R.id.tv_peilv_3, R.id.img_peilv_3}};
		for (int i = 1; i <= 3; i++) {
			layout_peilv[i] = (RelativeLayout)findViewById(peilvs[i - 1][0]);
			tv_peilv[i] = (TextView)findViewById(peilvs[i - 1][1]);
			img_peilv[i] = (ImageView)findViewById(peilvs[i - 1][2]);
			layout_peilv[i].setOnClickListener(this);
		}
		int[] benjin = {R.id.img_benjin_1, R.id.img_benjin_2, R.id.img_benjin_3, R.id.img_benjin_4};
		int[] layout_benjin = {R.id.layout_benjin_1, R.id.layout_benjin_2, R.id.layout_benjin_3, R.id.layout_benjin_4};
		// Shortcut i fills img_benjin[i], matching index_benjin 1 to 4.
		for (int i = 1; i <= 4; i++) {
			img_benjin[i] = (ImageView)findViewById(benjin[i - 1]);
			findViewById(layout_benjin[i - 1]).setOnClickListener(this);
		}
		int[] shoufei_img = {R.id.img_shoufei_0, R.id.img_shoufei_1, R.id.img_shoufei_2, R.id.img_shoufei_3, R.id.img_shoufei_4};
		int[] layout_shoufei = {R.id.layout_shoufei_0, R.id.layout_shoufei_1, R.id.layout_shoufei_2, R.id.layout_shoufei_3, R.id.layout_shoufei_4};
		// The tiers start at 0, so these views are indexed directly by index_shoufei.
		for (int i = 0; i <= 4; i++) {
			img_shoufei[i] = (ImageView)findViewById(shoufei_img[i]);
			findViewById(layout_shoufei[i]).setOnClickListener(this);
		}
		et_benjin = (EditText)findViewById(R.id.et_benjin);
		tv_fanhuan = (TextView)findViewById(R.id.tv_fanhuan);
		tv_yue = (TextView)findViewById(R.id.tv_yue);
		layout_shoufeijine = (LinearLayout)findViewById(R.id.layout_shoufeijine);
		layout_hide_type = (LinearLayout)findViewById(R.id.layout_hide_type);
		img_hide_type = (ImageView)findViewById(R.id.img_hide_type);
		img_tongbu = (ImageView)findViewById(R.id.img_tongbu);
		et_des = (EditText)findViewById(R.id.et_des);

		findViewById(R.id.layout_jingcai_rule).setOnClickListener(this);
		findViewById(R.id.tv_fabu).setOnClickListener(this);
		layout_jingcai_banchang.setOnClickListener(this);
		layout_jingcai_quanchang.setOnClickListener(this);
		img_tongbu.setOnClickListener(this);
		img_hide_type.setOnClickListener(this);

		et_benjin.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Setting the capped text fires this watcher again with MAX_YAZHU.
				try {
					if (!s.toString().equals("") && Integer.parseInt(s.toString()) > MAX_YAZHU) {
						et_benjin.setText(String.valueOf(MAX_YAZHU));
						et_benjin.setSelection(String.valueOf(MAX_YAZHU).length());
					}
				} catch (Exception e) {
					// All digits but too long for an int: cap the same way.
					if (s.toString().matches("\\d+")) {
						et_benjin.setText(String.valueOf(MAX_YAZHU));
						et_benjin.setSelection(String.valueOf(MAX_YAZHU).length());
					}
				}
				// Runs on every change, including text set by a shortcut or by the cap, so the
				// payout always follows the field.
				setView_fanhuan();
			}
		});
	}

	//==================================================================================================================

	// 当前半场或全场的盘口
	private PanKouInfo GetPanKou(){
		// Either field may be null; HaveWanFa treats null as no play available.
		return choiseBanQuan == 1 ? raceViewInfo.panKouInfo_half : raceViewInfo.panKouInfo_full;
	}

	// 玩法是否有盘口："-" 表示没有，胜平负要三个赔率都不为 0
	private boolean HaveWanFa(int wanfa){
		// For example, a let-ball line of "-" hides that play, and a win/draw/lose with a draw
		// odds of 0 is unavailable even if the other two odds are set.
		PanKouInfo p = GetPanKou();
		if(p == null) return false;
		switch (wanfa) {
		case 1: return !p.hrf.equals("-");
		case 2: return !p.hdx.equals("-");
		case 3: return !p.hcb.equals("-");
		case 4: return p.spf_win != 0 && p.spf_level != 0 && p.spf_lose != 0;
		default: return false;
		}
	}

	// 玩法和选项的赔率，没有则为 0
	private double GetPeilv(int wanfa, int index){
		PanKouInfo p = GetPanKou();
		// Returns 0 for an unavailable play and for option 0. It also returns 0 for option 2 on
		// any play except win/draw/lose, so the payout then shows 0.
		if(p == null || !HaveWanFa(wanfa)) return 0;
		switch (wanfa) {
		case 1: return index == 1 ? p.hrfsp : index == 3 ? p.grfsp : 0;
		case 2: return index == 1 ? p.hdxsp : index == 3 ? p.gdxsp : 0;
		case 3: return index == 1 ? p.hcbsp : index == 3 ? p.gcbsp : 0;
		case 4: return index == 1 ? p.spf_win : index == 2 ? p.spf_level : index == 3 ? p.spf_lose : 0;
		default: return 0;
		}
	}

	// 默认玩法：胜平负，其次让分、大小、角球；都没有为 0。选项清空。
	private void setInitView(){
		// Preference order is win/draw/lose first, then let-ball, over/under and corners. If none
		// has lines, choiseIndex stays 0.
		int[] order = {4, 1, 2, 3};
		choiseIndex = 0;
		for (int wanfa : order) {
			if (HaveWanFa(wanfa)) {
				choiseIndex = wanfa;
				break;
			}
		}
		// The option is cleared on every reset, so the user must pick again after switching half
		// or full time or after the lines change.
		choisePeilv = 0;
	}

	// 刷新半场全场、玩法、选项和返还
	private void setView(){
		layout_jingcai_banchang.setBackgroundResource(choiseBanQuan == 1 ? R.drawable.race_left_activity : R.drawable.race_left_normal);
		layout_jingcai_quanchang.setBackgroundResource(choiseBanQuan == 2 ? R.drawable.race_right_activity : R.drawable.race_right_normal);
		tv_jingcai_banchang.setTextColor(getResources().getColor(choiseBanQuan == 1 ? R.color.white : R.color.bottom_color_on));
		tv_jingcai_quanchang.setTextColor(getResources().getColor(choiseBanQuan == 2 ? R.color.white : R.color.bottom_color_on));

		for (int i = 1; i <= 4; i++) {
			boolean have = HaveWanFa(i);
			layout_wanfa[i].setClickable(have);
			// A play without lines is made unclickable and greyed out, so choiseIndex can only be
			// set by a tap to a play that has lines.
			layout_wanfa[i].setBackgroundResource(!have ? R.drawable.btn_jingcai_unclick : i == choiseIndex ? R.drawable.btn_jingcai_activity : R.drawable.btn_jingcai_normal);
			tv_wanfa[i].setTextColor(getResources().getColor(!have ? R.color.jingcai_peilv_1_color : i == choiseIndex ? R.color.jingcai_peilv_color : R.color.gray_1));
			img_wanfa[i].setVisibility(have && i == choiseIndex ? View.VISIBLE : View.GONE);
		}

		// Three fixed decimals, as in the in-play screen: 1.85 shows as "1.850".
		DecimalFormat df = new DecimalFormat("#.000");
		PanKouInfo p = GetPanKou();
		// Slot 0 is unused. Options that have no text show "-", which is also what every option
		// shows when choiseIndex is 0.
		String[] text = {"", "-", "-", "-"};
		if (choiseIndex == 1) {
			text[1] = getResources().getString(R.string.race_host) + " " + p.hrf + "(" + df.format(p.hrfsp) + ")";
			// The away label is built from the same home line, passed through
			// MarketUtils.CheckPankou, and paired with the away odds.
			text[3] = getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(p.hrf) + "(" + df.format(p.grfsp) + ")";
		} else if (choiseIndex == 2 || choiseIndex == 3) {
			String line = choiseIndex == 2 ? p.hdx : p.hcb;
			text[1] = getResources().getString(R.string.race_big) + " " + line + "(" + df.format(GetPeilv(choiseIndex, 1)) + ")";
			text[3] = getResources().getString(R.string.race_small) + " " + line + "(" + df.format(GetPeilv(choiseIndex, 3)) + ")";
		} else if (choiseIndex == 4) {
			text[1] = getResources().getString(R.string.race_win) + "(" + df.format(p.spf_win) + ")";
			text[2] = getResources().getString(R.string.race_ping) + "(" + df.format(p.spf_level) + ")";
			text[3] = getResources().getString(R.string.race_defeated) + "(" + df.format(p.spf_lose) + ")";
		}
		// Only win/draw/lose uses the middle option.
		layout_peilv[2].setVisibility(choiseIndex == 4 ? View.VISIBLE : View.GONE);
		for (int i = 1; i <= 3; i++) {
			tv_peilv[i].setText(text[i]);
			// Options respond only when a play is chosen. With choiseIndex 0 they stay greyed out
			// and cannot be tapped.
			layout_peilv[i].setClickable(choiseIndex > 0);
			layout_peilv[i].setBackgroundResource(choiseIndex == 0 ? R.drawable.btn_jingcai_unclick : i == choisePeilv ? R.drawable.btn_jingcai_activity : R.drawable.btn_jingcai_normal);
			tv_peilv[i].setTextColor(getResources().getColor(choiseIndex == 0 ? R.color.jingcai_peilv_1_color : i == choisePeilv ? R.color.jingcai_peilv_color : R.color.gray_1));
			img_peilv[i].setVisibility(i == choisePeilv ? View.VISIBLE : View.GONE);
		}
		// Odds may have changed with the play, the option or the half, so the payout is recomputed
		// here.
		setView_fanhuan();
	}

	// 根据本金和所选赔率更新返还，例如 150 在 1.85 时为 ceil(277.5) = 278
	private void setView_fanhuan(){
		int fanhuan = 0;
		try {
			String benjin_text = et_benjin.getEditableText().toString().trim();
			if (!benjin_text.equals("")) {
				// The stake is multiplied by the odds of the current option and rounded up. For
				// example, 1000 at 0.95 gives 950; with no option picked the odds are 0, so the
				// result is 0. A parse failure also leaves 0.
				fanhuan = (int) Math.ceil(Integer.parseInt(benjin_text) * GetPeilv(choiseIndex, choisePeilv));
			}
		} catch (Exception e) {
		}
		tv_fanhuan.setText(String.format(getResources().getString(R.string.race_recommend_jingcai_fanhuan), fanhuan));
	}

	// 本金快捷选择：余额的全部、1/2、1/3、1/4，最多 MAX_YAZHU；再点一次取消并清空
	private void setView_benjin_choise(){
		int[] on = {0, R.drawable.img_benjin_1_on, R.drawable.img_benjin_2_on, R.drawable.img_benjin_3_on, R.drawable.img_benjin_4_on};
		int[] off = {0, R.drawable.img_benjin_1_off, R.drawable.img_benjin_2_off, R.drawable.img_benjin_3_off, R.drawable.img_benjin_4_off};
		for (int i = 1; i <= 4; i++) {
			img_benjin[i].setImageResource(i == index_benjin ? on[i] : off[i]);
		}
		if (index_benjin == 0) {
			// Clearing the field fires the text watcher, which resets the payout to 0.
			et_benjin.setText("");
		} else {
			// Integer division by the shortcut number, capped at MAX_YAZHU. For example, a balance
			// of 2500 with the 1/3 shortcut gives 833, and a balance of 500000 with "all" gives
			// 100000.
			et_benjin.setText("" + Math.min(sp.getInt("jifen", 0) / index_benjin, MAX_YAZHU));
		}
	}

	// 可收费时显示收费档位和隐形帖
	private void setView_shoufei(){
		// Both rows depend on the same flag: they stay hidden until the check reports a value
		// above 0.
		layout_shoufeijine.setVisibility(can_shoufei > 0 ? View.VISIBLE : View.GONE);
		layout_hide_type.setVisibility(can_shoufei > 0 ? View.VISIBLE : View.GONE);
		for (int i = 0; i <= 4; i++) {
			img_shoufei[i].setImageResource(i == index_shoufei ? R.drawable.filter_item_check_activity : R.drawable.filter_item_check_normal);
		}
	}

	//==================================================================================================================

	private Handler handler = new Handler(){
		// Runs on the main thread. Each case first closes the loading dialog opened by
		// CheckShouFei or FaBuJingCai.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100: // 是否可收费
				if(dialog_load_1 != null) dialog_load_1.DialogStop();
				// arg1 carries the request's can_shoufei value from the worker thread.
				can_shoufei = msg.arg1;
				setView_shoufei();
				break;
			case 201: // 盘口已变化，需要重新选择
				if(dialog_load_1 != null) dialog_load_1.DialogStop();
				Toast.makeText(Activity_ReleaseQuiz.this, getResources().getString(R.string.jingcai_data_changed), Toast.LENGTH_SHORT).show();
				// The worker thread has already put the server's lines into the model, so the
				// default play and options are picked again from the new lines.
				setInitView();
				setView();
				break;
			case 200: // 发帖成功
				if(dialog_load_1 != null) dialog_load_1.DialogStop();
				editor = sp.edit();
				// The balance returned by the post is cached, so the next balance check and the
				// balance label use it.
				editor.putInt("jifen", jifen);
				editor.commit();
				Toast.makeText(Activity_ReleaseQuiz.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				// Other screens can listen for this action to refresh after a post.
				intent.setAction("com.syvetor.soccerbing.fabujingcai");
				sendBroadcast(intent);
				finish();
				break;
			case 999: // 出错
				if(dialog_load_1 != null) dialog_load_1.DialogStop();
				// Only a non-null description is shown, mapped through MarketUtils as an error
				// code.
				if(msg.obj != null) Toast.makeText(Activity_ReleaseQuiz.this, MarketUtils.GetErrorMessageByErrorCode(Activity_ReleaseQuiz.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	// 是否可以设置收费
	private void CheckShouFei(){
		if(dialog_load_1 != null) dialog_load_1.create().show();
		// DealProcess runs off the main thread, and its result reaches the UI only through the
		// handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Request_CheckShouFei request = new Request_CheckShouFei(Activity_ReleaseQuiz.this, token);
				ResultPacket resultPacket = request.DealProcess();
				Message message = new Message();
				if (!resultPacket.getIsError()) {
					message.what = 100;
					// On success the request's can_shoufei is passed in arg1. On error the
					// description travels in obj as case 999.
					message.arg1 = request.can_shoufei;
				}else{
					message.what = 999;
					message.obj = resultPacket.getDescription();
				}
				handler.sendMessage(message);
			}
		}).start();
	}

	// 发布竞猜
	private void FaBuJingCai(){
		if (dialog_load_1 != null) dialog_load_1.create().show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Request_FaBuJingCai request = new Request_FaBuJingCai(Activity_ReleaseQuiz.this, token,
						raceViewInfo.id, type, pankou, peilv, yazhu, yazhu_coin, shoufei, shoufei_coin, reason, sync_to_dongtai, is_hide_type, 0);
				ResultPacket resultPacket = request.DealProcess();
				Message message = new Message();
				if (!resultPacket.getIsError()) {
					message.what = 200;
					jifen = request.jifen;
				}else if(resultPacket.getResultCode().equals("100")){
					// The server's current lines replace the model's before 201 is posted.
					message.what = 201;
					raceViewInfo.panKouInfo_half = request.panKouInfo_half;
					raceViewInfo.panKouInfo_full = request.panKouInfo_full;
				}else{
					message.what = 999;
					message.obj = resultPacket.getDescription();
				}
				handler.sendMessage(message);
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_jingcai_rule: // 竞猜规则说明
			Intent intent_rule = new Intent();
			intent_rule.setClass(Activity_ReleaseQuiz.this, Activity_JingCaiRule.class);
			intent_rule.putExtra("type", "jingcai_rule");
			startActivity(intent_rule);
			break;
		case R.id.layout_rangfen:
		case R.id.layout_daxiao:
		case R.id.layout_corner:
		case R.id.layout_spf:
			// Switching play clears the picked option.
			for (int i = 1; i <= 4; i++) {
				// The tapped view is matched by identity against the slots, so choiseIndex becomes
				// that slot's number.
				if (layout_wanfa[i] == v) choiseIndex = i;
			}
			choisePeilv = 0;
			setView();
			break;
		case R.id.layout_peilv_1:
		case R.id.layout_peilv_2:
		case R.id.layout_peilv_3:
			for (int i = 1; i <= 3; i++) {
				// The same identity match sets choisePeilv to the tapped option's slot.
				if (layout_peilv[i] == v) choisePeilv = i;
			}
			setView();
			break;
		case R.id.layout_jingcai_banchang:
		case R.id.layout_jingcai_quanchang:
			// Switching half or full time changes which lines are used, so the play and option are
			// picked again.
			choiseBanQuan = v.getId() == R.id.layout_jingcai_banchang ? 1 : 2;
			setInitView();
			setView();
			break;
		case R.id.layout_benjin_1:
		case R.id.layout_benjin_2:
		case R.id.layout_benjin_3:
		case R.id.layout_benjin_4:
			int benjin = v.getId() == R.id.layout_benjin_1 ? 1 : v.getId() == R.id.layout_benjin_2 ? 2 : v.getId() == R.id.layout_benjin_3 ? 3 : 4;
			// Tapping the active shortcut again deselects it and clears the stake.
			index_benjin = index_benjin == benjin ? 0 : benjin;
			setView_benjin_choise();
			break;
		// A tier tap only redraws the tier marks. The coin amount is read at submission.
		case R.id.layout_shoufei_0: index_shoufei = 0; setView_shoufei(); break;
		case R.id.layout_shoufei_1: index_shoufei = 1; setView_shoufei(); break;
		case R.id.layout_shoufei_2: index_shoufei = 2; setView_shoufei(); break;
		case R.id.layout_shoufei_3: index_shoufei = 3; setView_shoufei(); break;
		case R.id.layout_shoufei_4: index_shoufei = 4; setView_shoufei(); break;
		case R.id.img_tongbu:
			sync_to_dongtai = 1 - sync_to_dongtai;
			img_tongbu.setImageResource(sync_to_dongtai == 1 ? R.drawable.btn_switch_on : R.drawable.btn_switch_off);
			break;
		case R.id.img_hide_type:
			is_hide_type = 1 - is_hide_type;
			img_hide_type.setImageResource(is_hide_type == 1 ? R.drawable.btn_switch_on : R.drawable.btn_switch_off);
			break;
		case R.id.tv_fabu:
			// The in-page post button behaves the same as the top-right button.
			TopRightButtonClick_2();
			break;
		default:
			break;
		}
	}

	//======================================================================================

	@Override
	public void TopLeftButtonClick() {
		finish();
	}

	@Override
	public void TopRightButtonClick_2() {
		// A play and an option must both be chosen before anything else is checked.
		if(choiseIndex == 0 || choisePeilv == 0){
			Toast.makeText(this, getResources().getString(R.string.recommend_empty_tips_1), Toast.LENGTH_SHORT).show();
			return;
		}
		// Half-time types carry a "half_" prefix; the option posts "gt" (home/over/win), "eq"
		// (draw) or "lt" (away/under/lose). Win/draw/lose has no line, so pankou is empty.
		PanKouInfo p = GetPanKou();
		String[] types = {"", "rangfen", "daxiao", "corner", "win_lose"};
		String[] pankous = {"", p.hrf, p.hdx, p.hcb, ""};
		type = (choiseBanQuan == 1 ? "half_" : "") + types[choiseIndex];
		pankou = pankous[choiseIndex];
		peilv = GetPeilv(choiseIndex, choisePeilv);
		// For example, the over option on half-time over/under posts type "half_daxiao", the p.hdx
		// line and "gt".
		yazhu = choisePeilv == 1 ? "gt" : choisePeilv == 2 ? "eq" : "lt";

		String benjin_text = et_benjin.getEditableText().toString().trim();
		// Stakes below 100 are refused with the same tip as an empty field.
		if(benjin_text.equals("") || Integer.parseInt(benjin_text) < 100){
			Toast.makeText(this, getResources().getString(R.string.recommend_empty_tips_2), Toast.LENGTH_SHORT).show();
			return;
		}
		yazhu_coin = Integer.parseInt(benjin_text);
		// The balance check uses the cached preference value; the dialog offers a jump to Activity_Task.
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
					intent.setClass(Activity_ReleaseQuiz.this, Activity_Task.class);
					startActivity(intent);
					dialog.dismiss();
				}
			});
			builder.create().show();
			return;
		}
		shoufei_coin = 0;
		if(can_shoufei > 0){
			// For example, tier 3 gives 50 coins and tier 0 gives none, yet the odds floor below
			// still applies to tier 0.
			shoufei_coin = SHOUFEI_COIN[index_shoufei];
			// Whenever the charging section is shown, odds under 1.60 block submission.
			if (peilv < 1.60) {
				Toast.makeText(this, getResources().getString(R.string.peilv_low_tip), Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// The charge flag is 1 only when the chosen tier costs coins.
		shoufei = shoufei_coin > 0 ? 1 : 0;
		reason = et_des.getEditableText().toString().trim();
		// All post fields are set at this point; the call starts the worker thread and opens the
		// loading dialog.
		FaBuJingCai();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the screen directly and consumes the key.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
