/*
 * Shows the detail of one prediction post: the poster's avatar and name, the match, the bet type,
 * the stake and payout, the chosen side with its odds, the settled result and scores, the reason
 * text, and grids of users who tipped the poster and, for the poster alone, of buyers. onCreate
 * reads the intent and binds the views, then either fetches the post by jingcai_id on a worker
 * thread or, when there is no id, renders the jingcaiInfo passed in the intent and fetches only
 * the tipper and buyer lists. Worker threads report back to handler with message codes 100, 200 or
 * 999, and the handler calls setView, setView_reward and setView_buyer on the UI thread. A
 * broadcast receiver, registered in onCreate and removed in onDestroy, fetches the tipper list
 * again after a tip is made, without showing the loading dialog.
 */
package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.MyGridView;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_QueryJingCaiById;
import com.syvetor.soccerbing.net.Request_QueryRewardUser;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Vector;

/**
 * 竞猜详情 1
 */
public class Activity_JingCaiDetail extends ActivityBase implements View.OnClickListener{
	/**
	 * Login token read from the "setting" preferences; an empty string means the user is not
	 * logged in, and onClick then sends the tip button to the login screen.
	 */
	private String token;//
	/**
	 * Caller tag from the intent extra "from"; it decides whether the race row can open the race
	 * screen ("canturn") and whether tapping the avatar opens the poster's profile.
	 */
	private String from;
	/**
	 * Screen width in pixels, used to size the avatar cells of both grids so that up to 9 fit in a
	 * row.
	 */
	private int ScreenWidth;// 屏幕宽度
	/**
	 * Width declared for the tipper grid in the layout, kept so that setView_reward can restore it
	 * when 9 or more tippers fill whole rows.
	 */
	private int rewardGridWidth;// 打赏列表布局宽度
	
	private ImageView img_userhead;
	private ImageView img_uservip;
	private TextView tv_name;//昵称
	private TextView tv_type;//投注类型
	private TextView tv_msg;//提示信息
	private ImageView img_jieguo;//竞猜结果
	private TextView tv_reason;
	private LinearLayout layout_reason;
	
	//竞猜所属赛事
	private RelativeLayout layout_raceinfo;
	private TextView tv_leagueName;//赛事名称
	private TextView tv_teamName;//球队名称
	private TextView tv_racetime;//比赛时间
	private ImageView img_arrow;
	private LinearLayout layout_raceinfo_detail;
	private LinearLayout layout_tongji;
	private TextView tv_banchangbifen;//半场比分
	private TextView tv_banchangjiaoqiu;//半场角球数
	private TextView tv_quanchangbifen;//全场比分
	private TextView tv_quanchangjiaoqiu;//全场角球数
	private LinearLayout layout_feedback;
	private View view_line;
	
	//资费及内容
	private TextView tv_shoufei;// 收费文本
	private TextView tv_benjin;// 本金文本
	private TextView tv_neirong;// 竞猜内容
	private LinearLayout layout_shoufei;// 收费、竞猜内容
	private LinearLayout layout_jingcai_money;//竞猜空间
	private LinearLayout layout_jingcai_gunqiu;//滚球
	private TextView tv_gunqiu;
	
	//打赏
	private TextView tv_dashang_count;// 打赏人数
	private MyGridView gridview_reward;
	private LinearLayout layout_dashang;// 打赏布局
	private TextView tv_dashang;// 打赏文本
	private View view_zanwei;
	
	//购买人用户信息
	private LinearLayout layout_buyer;
	private TextView tv_buyer_count;// 购买人数
	private MyGridView gridview_buyer;
	
	/**
	 * A value above 0 means the post is fetched from the server; 0, the default when the extra is
	 * missing, means jingcaiInfo must come in the intent instead.
	 */
	private int jingcai_id=0;
	
	private LinearLayout layout_info;// 主体信息layout
	
	private SharedPreferences sp;
	private Dialog_Loading_1.Builder dialog_load;
	
	/**
	 * Totals reported by the server; they go into the count texts and may be larger than the
	 * number of avatars in the lists.
	 */
	public int total_reward=0;
	public int total_buyer=0;
	/**
	 * The post being shown; it is either passed in the intent or replaced by the model that
	 * QueryJingCaiInfo fetches, and setView, the adapters and onClick all read it.
	 */
	private JingCaiInfo jingcaiInfo;
	/**
	 * Tipper and buyer lists bound by the two grid adapters; the adapters are created only when
	 * the matching list is non-empty.
	 */
	private Vector<UserInfo> rewardUserVec;
	private Vector<UserInfo> buyerVec;
	private SharedPreferences.Editor editor;
	
	/**
	 * Match details used only when the post comes from the intent (jingcai_id is 0); otherwise
	 * setView reads the same data from jingcaiInfo.
	 */
	private String leagueName;// 竞猜所属赛事Begin
	private String hostName;
	private String guestName;
	/**
	 * Localized unit and label strings, loaded once in onCreate and joined into the fee and stake
	 * texts in setView.
	 */
	private String Coins="";
	private String points="";
	private String return1 = "";
	
	private String racetime;// 竞猜所属赛事End
	
	/**
	 * Listens for the tip broadcast so the tipper grid can be refreshed while this screen is open.
	 */
	private Activity_JingCaiDetail.MyBroadcastReciver myReceiver;// 自定义广播接收者
	
	/**
	 * Starts at 1, so that the first QueryRewardUser shows the loading dialog; the receiver sets
	 * it to 2 and it is never set back, so every later refresh runs silently.
	 */
	private int flash_type=1;//1全刷新2更新打赏
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jingcaidetail_1);
		// 静态ContentLayout
		this.SetContentLayout((LinearLayout) this
				.findViewById(R.id.layout));
		this.SetNavTitle(this.getResources().getString(
				R.string.recommend_detail));// 设置导航头标题
		this.SetIsShowLeftButton(true);
		this.SetLeftButtonBG(R.drawable.btn_back);// 设置导航头左上角背景
		super.onCreate(savedInstanceState);
		
		// The preferences must be loaded before setView, setView_buyer and onClick run, because
		// they compare jingcaiInfo.user_id with the stored "user_id" to tell whether the viewer is
		// the poster.
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		token = sp.getString("token", "");
		
		this.set_currentActivity(this);
		ScreenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		
		dialog_load = new Dialog_Loading_1.Builder(this);
		// Passes false to setCannel on the loading dialog builder; the dialog is closed by each
		// handler branch through DialogStop.
		dialog_load.setCannel(false);
		
		Coins = getResources().getString(R.string.qiubi);
		points = getResources().getString(R.string.jifen_1);
		return1 = getResources().getString(R.string.return1);
		
		// 获取广播实例
		myReceiver = new Activity_JingCaiDetail.MyBroadcastReciver();

		// 创建过滤器
		IntentFilter filter = new IntentFilter();
		// Only this one action is registered, and the receiver checks the same string again before
		// it acts.
		filter.addAction("com.syvetor.soccerbing.rewarduser");//自定义广播接收用户打赏
		// 注册广播接收者
		registerReceiver(myReceiver, filter);
		
		// The intent must be read before initView and before the branch below, which depends on
		// jingcai_id.
		initParam();
		initView();
		
		// With an id the whole screen waits for the server; without one, jingcaiInfo from the
		// intent must be non-null, because setView and QueryRewardUser both dereference it at
		// once.
		if (jingcai_id > 0) {
			QueryJingCaiInfo();
		} else {
			// layout_info is shown here straight away; on the id path the handler shows it only
			// after the fetch returns code 200.
			layout_info.setVisibility(View.VISIBLE);
			setView();
			QueryRewardUser();
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate, so no tip broadcast reaches this activity after
		// it is destroyed.
		unregisterReceiver(myReceiver);// 注销广播接收
		super.onDestroy();
		// Nulling the builder makes the null checks in the handler skip DialogStop for any worker
		// result that arrives after destruction.
		if (dialog_load != null) {
			dialog_load.DialogStop();
			dialog_load = null;
		}
	}

	private void initParam() {
		// Each extra below is optional at this point; the string extras stay null when they are
		// absent.
		jingcai_id = this.getIntent().getIntExtra("jingcai_id", 0);
		jingcaiInfo = (JingCaiInfo) this.getIntent().getSerializableExtra(
				"jingcaiInfo");
		
		leagueName = this.getIntent().getStringExtra("leagueName");
		hostName = this.getIntent().getStringExtra("hostName");
		guestName = this.getIntent().getStringExtra("guestName");
		
		racetime = this.getIntent().getStringExtra("racetime");
		
		// May be null; setView tests for that, but onClick calls from.equals directly.
		from = this.getIntent().getStringExtra("from");
	}

	// 初始化布局控件
	private void initView() {
		
		layout_info = (LinearLayout) findViewById(R.id.layout_info);
		img_userhead = (ImageView) findViewById(R.id.img_userhead);
		img_uservip = (ImageView)findViewById(R.id.img_uservip);
		tv_name = (TextView) findViewById(R.id.tv_name);
		
		tv_type = (TextView) findViewById(R.id.tv_type);
		img_jieguo = (ImageView) findViewById(R.id.img_jieguo);
		tv_reason = (TextView) findViewById(R.id.tv_reason);
		layout_reason = (LinearLayout) findViewById(R.id.layout_reason);
		tv_msg = (TextView) findViewById(R.id.tv_msg);
		
		// The avatar, the race row, the feedback row and the tip text are the clickable views
		// handled in onClick.
		img_userhead.setOnClickListener(this);
		//比赛信息
		layout_raceinfo = (RelativeLayout) findViewById(R.id.layout_raceinfo);
		tv_leagueName = (TextView) findViewById(R.id.tv_leagueName);
		tv_teamName = (TextView) findViewById(R.id.tv_teamName);
		tv_racetime = (TextView) findViewById(R.id.tv_racetime);
		img_arrow = (ImageView) findViewById(R.id.img_arrow);
		
		//竞猜收费 及内容
		tv_shoufei = (TextView) findViewById(R.id.tv_shoufei);
		tv_benjin = (TextView) findViewById(R.id.tv_benjin);
		tv_neirong = (TextView) findViewById(R.id.tv_neirong);
		
		layout_shoufei = (LinearLayout) findViewById(R.id.layout_shoufei);
		layout_jingcai_money = (LinearLayout) findViewById(R.id.layout_jingcai_money);
		
		layout_jingcai_gunqiu = (LinearLayout) findViewById(R.id.layout_jingcai_gunqiu);
		tv_gunqiu = (TextView) findViewById(R.id.tv_gunqiu);
		
		layout_raceinfo_detail = (LinearLayout) findViewById(R.id.layout_raceinfo_detail);
		layout_tongji = (LinearLayout) findViewById(R.id.layout_tongji);
		tv_banchangbifen = (TextView) findViewById(R.id.tv_banchangbifen);
		tv_banchangjiaoqiu = (TextView) findViewById(R.id.tv_banchangjiaoqiu);
		tv_quanchangbifen = (TextView) findViewById(R.id.tv_quanchangbifen);
		tv_quanchangjiaoqiu = (TextView) findViewById(R.id.tv_quanchangjiaoqiu);
		layout_feedback = (LinearLayout) findViewById(R.id.layout_feedback);
		view_line = findViewById(R.id.view_line);
		
		layout_raceinfo.setOnClickListener(this);
		layout_feedback.setOnClickListener(this);
		
		//打赏
		layout_dashang = (LinearLayout) findViewById(R.id.layout_dashang);// 打赏布局
		tv_dashang = (TextView) findViewById(R.id.tv_dashang);// 打赏文本
		tv_dashang_count = (TextView) findViewById(R.id.tv_dashang_count);
		view_zanwei = findViewById(R.id.view_zanwei);
		gridview_reward = (MyGridView) findViewById(R.id.gridview_reward);
		// Reads the width from the layout params before any resize, so it holds the value declared
		// in the XML layout.
		rewardGridWidth = gridview_reward.getLayoutParams().width;
		
		tv_dashang.setOnClickListener(this);
		//购买人用户
		layout_buyer = (LinearLayout) findViewById(R.id.layout_buyer);
		tv_buyer_count = (TextView) findViewById(R.id.tv_buyer_count);
		gridview_buyer = (MyGridView) findViewById(R.id.gridview_buyer);
		
	}

	// 根据竞猜内容设置界面
	private void setView() {
		
		//设置用户头像
		Picasso.with(this)
		.load(jingcaiInfo.photo_url)
		.placeholder(R.drawable.defaulthead)
		.transform(new CircleTransform())	
		.into(img_userhead);
		
		tv_name.setText(jingcaiInfo.username);//昵称

		// The fetched model carries its own match fields; the intent path uses the separate extras
		// from initParam instead.
		if (jingcai_id > 0) {
			tv_leagueName.setText(jingcaiInfo.leagueName);
			String content=jingcaiInfo.hostName+" <font color='#E45050'>vs</font> "+jingcaiInfo.guestName;
			tv_teamName.setText(Html.fromHtml(content));
			// Keeps the first 16 characters of the race time string, so raceTime must have at
			// least 16 characters or substring throws.
			tv_racetime.setText(jingcaiInfo.raceTime.substring(0,16));//比赛时间
		}else {
			tv_leagueName.setText(leagueName);
			String content=hostName+" <font color='#E45050'>vs</font> "+guestName;
			tv_teamName.setText(Html.fromHtml(content));
			tv_racetime.setText(racetime);//比赛时间
		}
		//设置竞猜所属赛事
		if(from!=null)
		{
			// When from is null, neither branch runs and the detail row keeps the visibility set
			// in the layout.
			if(from.equals("canturn"))
			{//可以跳转到赛事
				layout_raceinfo_detail.setVisibility(View.VISIBLE);
			}else
			{
				layout_raceinfo_detail.setVisibility(View.GONE);
			}
		}
		//设置投注类型
		if(jingcaiInfo.type.equals("rangfen"))//让分
		{
			tv_type.setText(this.getResources().getString(R.string.rangfen));
		}else if(jingcaiInfo.type.equals("daxiao"))//大小
		{
			tv_type.setText(this.getResources().getString(R.string.daxiao));
		}else if(jingcaiInfo.type.equals("corner"))//角球
		{
			tv_type.setText(this.getResources().getString(R.string.corner));
		}else if(jingcaiInfo.type.equals("win_lose"))//输赢
		{
			tv_type.setText(this.getResources().getString(R.string.win_lose));
		}else if(jingcaiInfo.type.equals("half_rangfen"))//半场让分
		{
			tv_type.setText(this.getResources().getString(R.string.half_rangfen));
		}else if(jingcaiInfo.type.equals("half_daxiao"))//半场大小
		{
			tv_type.setText(this.getResources().getString(R.string.half_daxiao));
		}else if(jingcaiInfo.type.equals("half_corner"))//半场角球
		{
			tv_type.setText(this.getResources().getString(R.string.half_corner));
		}else if(jingcaiInfo.type.equals("half_win_lose"))//半场胜负
		{
			tv_type.setText(this.getResources().getString(R.string.half_win_lose));
		}
		
		//设置竞猜收费和赚得 ---------------------------------------start
		//收费
		if (jingcaiInfo.shoufei_coin == 0) {
			// A fee of 0 hides the whole fee row; any other value is shown in the highlight colour
			// followed by the coin unit.
			layout_shoufei.setVisibility(View.GONE);
		} else {
			layout_shoufei.setVisibility(View.VISIBLE);
			String content="<font color='#E45050'>"+jingcaiInfo.shoufei_coin+Coins+"</font>";
			tv_shoufei.setText(Html.fromHtml(content));
		}
		//赚到 本金
		if(jingcaiInfo.jieguo_coin>0)
		{
			// With a positive payout, the stake is followed by the return label and the
			// highlighted payout, for example a stake of 100 and a payout of 190 give "100
			// points,return 190 points" in the localized words.
			String content=jingcaiInfo.yazhu_coin+" "+points+","+return1+" <font color='#E45050'>"+jingcaiInfo.jieguo_coin+"</font> "+points;
			tv_benjin.setText(Html.fromHtml(content));
		}else
		{
			tv_benjin.setText(jingcaiInfo.yazhu_coin+" "+points);
		}
		
		// The arrow is hidden when the viewer is the poster; the stored "user_id" defaults to 0
		// when no one is logged in.
		if(sp.getInt("user_id", 0)==jingcaiInfo.user_id)
		{
			img_arrow.setVisibility(View.GONE);
		}else
		{
			img_arrow.setVisibility(View.VISIBLE);
		}
		//设置竞猜收费和赚得 ---------------------------------------end
		
		//设置竞猜结果 --------------------------------------start
		if (jingcaiInfo.jieguo.equals("-100")) {
			// Each result code selects its own result icon, and "-100" hides the icon; any other
			// code leaves the icon as it was.
			img_jieguo.setVisibility(View.GONE);
		} else if (jingcaiInfo.jieguo.equals("-50")) {
			img_jieguo.setImageResource(R.drawable.jingcai_jieguo_wuxiao);
		} else if (jingcaiInfo.jieguo.equals("-10")) {
			img_jieguo.setImageResource(R.drawable.jingcai_jieguo_shu);
		} else if (jingcaiInfo.jieguo.equals("-5")) {
			img_jieguo.setImageResource(R.drawable.jingcai_jieguo_banshu);
		} else if (jingcaiInfo.jieguo.equals("0")) {
			img_jieguo.setImageResource(R.drawable.jingcai_jieguo_zou);
		} else if (jingcaiInfo.jieguo.equals("5")) {
			img_jieguo.setImageResource(R.drawable.jingcai_jieguo_banying);
		} else if (jingcaiInfo.jieguo.equals("10")) {
			img_jieguo.setImageResource(R.drawable.jingcai_jieguo_ying);
		}
		//设置竞猜结果 --------------------------------------end
		
		//设置竞猜统计 -------------------------------------start
		if (jingcaiInfo.jieguo.equals("-100") || jingcaiInfo.jieguo.equals("-50")) {
			// The score block is hidden for the codes "-100" and "-50", and shown for every other
			// code, including codes without an icon.
			layout_tongji.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
		}else
		{
			layout_tongji.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
			// 比分。角球
			//半场比分、和半场角球。
			if(jingcaiInfo.race_half!=null)
			{
				// Half-time and full-time scores are each written only when their object is
				// present; otherwise the text views keep their layout text.
				tv_banchangbifen.setText(jingcaiInfo.race_half.host_goal + ":" + jingcaiInfo.race_half.guest_goal);
				tv_banchangjiaoqiu.setText(jingcaiInfo.race_half.host_corner + ":" + jingcaiInfo.race_half.guest_corner);
			}
			//全场比分、和 全场角球。
			if(jingcaiInfo.race_end!=null)
			{
				tv_quanchangbifen.setText(jingcaiInfo.race_end.host_goal + ":" + jingcaiInfo.race_end.guest_goal);
				tv_quanchangjiaoqiu.setText(jingcaiInfo.race_end.host_corner + ":" + jingcaiInfo.race_end.guest_corner);
			}
		}
		//设置竞猜统计 -------------------------------------end
		
		//设置竞猜内容 -------------------------------------start
		String neirong="";
		// 赔率，以|分隔
		String[] peilvs=jingcaiInfo.peilv_all.split("\\|");
		// The odds string is split on a literal bar (escaped because split takes a regex); a
		// two-way market reads parts 0 and 1, and a three-way market also reads part 2, so the
		// string needs that many parts or indexing throws.
		if(jingcaiInfo.type.equals("rangfen")||jingcaiInfo.type.equals("half_rangfen"))//让分
		{
			if(jingcaiInfo.yazhu.equals("gt"))
			{
				// "gt" picks the host side with part 0 and "lt" picks the guest side with part 1;
				// any other yazhu value leaves neirong empty.
				neirong=this.getResources().getString(R.string.race_host)+" "+jingcaiInfo.pankou+" ("+peilvs[0]+")";
			}else if(jingcaiInfo.yazhu.equals("lt"))
			{
				// Only the guest side runs the handicap through MarketUtils.CheckPankou before it
				// is shown; the host side shows pankou as stored.
				String pankou=MarketUtils.CheckPankou(jingcaiInfo.pankou);
				neirong=this.getResources().getString(R.string.race_guest)+" "+pankou+" ("+peilvs[1]+")";
			}
		}else if(jingcaiInfo.type.equals("daxiao")||jingcaiInfo.type.equals("half_daxiao"))//大小
		{
			if(jingcaiInfo.yazhu.equals("gt"))
			{
				neirong=this.getResources().getString(R.string.race_big)+" "+jingcaiInfo.pankou+" ("+peilvs[0]+")";
			}else if(jingcaiInfo.yazhu.equals("lt"))
			{
				neirong=this.getResources().getString(R.string.race_small)+" "+jingcaiInfo.pankou+" ("+peilvs[1]+")";
			}
		}else if(jingcaiInfo.type.equals("corner")||jingcaiInfo.type.equals("half_corner"))//角球
		{
			if(jingcaiInfo.yazhu.equals("gt"))
			{
				neirong=this.getResources().getString(R.string.race_big)+" "+jingcaiInfo.pankou+" ("+peilvs[0]+")";
			}else if(jingcaiInfo.yazhu.equals("lt"))
			{
				neirong=this.getResources().getString(R.string.race_small)+" "+jingcaiInfo.pankou+" ("+peilvs[1]+")";
			}
		}else if(jingcaiInfo.type.equals("win_lose"))//输赢
		{
			if(jingcaiInfo.yazhu.equals("gt"))
			{
				// In both win-lose types "gt", "eq" and "lt" map to the host-win, draw and
				// guest-win labels with odds parts 0, 1 and 2.
				neirong=this.getResources().getString(R.string.host_win_all)+"("+peilvs[0]+")";
			}else if(jingcaiInfo.yazhu.equals("eq"))
			{
				neirong=this.getResources().getString(R.string.race_ping)+"("+peilvs[1]+")";
			}else if(jingcaiInfo.yazhu.equals("lt"))
			{
				neirong=this.getResources().getString(R.string.guest_win_all)+"("+peilvs[2]+")";
			}
		}else if(jingcaiInfo.type.equals("half_win_lose"))//半场胜负
		{
			if(jingcaiInfo.yazhu.equals("gt"))
			{
				neirong=this.getResources().getString(R.string.host_win_all)+"("+peilvs[0]+")";
			}else if(jingcaiInfo.yazhu.equals("eq"))
			{
				neirong=this.getResources().getString(R.string.race_ping)+"("+peilvs[1]+")";
			}else if(jingcaiInfo.yazhu.equals("lt"))
			{
				neirong=this.getResources().getString(R.string.guest_win_all)+"("+peilvs[2]+")";
			}
		}
		
		// The pick is always wrapped in the highlight colour, even when neirong stayed empty.
		String content_neirong="<font color='#E45050'>"+neirong+"</font>";
		tv_neirong.setText(Html.fromHtml(content_neirong));
		//设置竞猜内容 -------------------------------------end
		
		//设置竞猜推荐理由---------------------------------------------start
		if (jingcaiInfo.reason.equals("")) {
			// This runs after the score block, so the reason text alone finally decides whether
			// view_line is shown; an empty reason hides it even when scores are shown.
			layout_reason.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
			
		} else {
			layout_reason.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
			tv_reason.setText(jingcaiInfo.reason);
		}
		//设置竞猜推荐理由---------------------------------------------end
		
		//设置滚球信息
		if(jingcaiInfo.race_status==null||jingcaiInfo.race_status.equals(""))
		{
			// A null or empty race_status hides the in-play row; otherwise
			// MarketUtils.GetGunQiuInfo builds its text from the status, goals and corners.
			layout_jingcai_gunqiu.setVisibility(View.GONE);
		}else
		{
			layout_jingcai_gunqiu.setVisibility(View.VISIBLE);
			String gunqiu=MarketUtils.GetGunQiuInfo(this, jingcaiInfo.race_status,jingcaiInfo.host_goal,jingcaiInfo.guest_goal,jingcaiInfo.host_corner,jingcaiInfo.guest_corner);//滚球情况
			tv_gunqiu.setText(gunqiu);
		}
		
		tv_msg.setText(getResources().getString(R.string.race_recommend_tips));
		
	}

	// 填充打赏
	private void setView_reward() {
		// A null or empty list hides the count, the grid and the spacer view together.
		if (rewardUserVec != null && rewardUserVec.size() > 0) {
			tv_dashang_count.setVisibility(View.VISIBLE);
			gridview_reward.setVisibility(View.VISIBLE);
			view_zanwei.setVisibility(View.VISIBLE);
			
			String jingcai=getResources().getString(R.string.reward_count);
			tv_dashang_count.setText(String.format(jingcai,total_reward)); //几人打赏
			
			// Fewer than 9 tippers get one column each and a grid that is shrunk to fit them; 9 or
			// more use 9 columns at the width saved in initView.
			if(rewardUserVec.size()<9)
			{
				// The cell size is one ninth of the screen width minus 68 dp; for example, if the
				// screen is 1080 px and 68 dp converts to 204 px, each cell is (1080 - 204) / 9 =
				// 97 px.
				int tempW=(ScreenWidth-MarketUtils.dip2px(Activity_JingCaiDetail.this, 68))/9;
				
				gridview_reward.setNumColumns(rewardUserVec.size());
				
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)gridview_reward.getLayoutParams();
				// n cells with n - 1 gaps of 6 dp: with 4 tippers, 97 px cells and a 6 dp gap of
				// 18 px, the width is 4 * (97 + 18) - 18 = 442 px, and the height is one cell.
				params.width=rewardUserVec.size()*(tempW+MarketUtils.dip2px(this, 6))-MarketUtils.dip2px(this, 6);
				params.height=tempW;
				gridview_reward.setLayoutParams(params);
			}else
			{
				gridview_reward.setNumColumns(9);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)gridview_reward.getLayoutParams();
				params.width=rewardGridWidth;
				gridview_reward.setLayoutParams(params);
			}
			
			// A new adapter is set on every refresh, so the grid always binds the latest
			// rewardUserVec.
			RewardUserAdapter reward = new RewardUserAdapter();
			gridview_reward.setAdapter(reward);
		} else {
			tv_dashang_count.setVisibility(View.GONE);
			gridview_reward.setVisibility(View.GONE);
			view_zanwei.setVisibility(View.GONE);
		}
	}
	
	// 填充购买人
	private void setView_buyer() {
		//只有卖家能看到购买人
		if(jingcaiInfo.user_id==sp.getInt("user_id", 0))
		{
			// The count text uses total_buyer from the server, while the grid shows only the
			// entries in buyerVec.
			if (buyerVec != null && buyerVec.size() > 0) {
				layout_buyer.setVisibility(View.VISIBLE);
				
				String jingcai=getResources().getString(R.string.buyer_count);
				tv_buyer_count.setText(String.format(jingcai,total_buyer)); //几人购买
				
				// Sized as in setView_reward, but with 9 or more buyers only the column count
				// changes and the grid keeps its current layout width.
				if(buyerVec.size()<9)
				{
					int tempW=(ScreenWidth-MarketUtils.dip2px(Activity_JingCaiDetail.this, 68))/9;
					
					gridview_buyer.setNumColumns(buyerVec.size());
					
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)gridview_buyer.getLayoutParams();
					params.width=buyerVec.size()*(tempW+MarketUtils.dip2px(this, 6))-MarketUtils.dip2px(this, 6);
					params.height=tempW;
					gridview_buyer.setLayoutParams(params);
				}else
				{
					gridview_buyer.setNumColumns(9);
				}
				
				BuyUserAdapter buyer = new BuyUserAdapter();
				gridview_buyer.setAdapter(buyer);
			} else {
				layout_buyer.setVisibility(View.GONE);
			}
		}else
		{
			layout_buyer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Runs on the thread that created the activity, so the view updates below happen on the UI
	 * thread; each branch first closes the loading dialog if one is still held.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Code 100 comes from QueryRewardUser; the request object carries the lists and
			// totals, and they are copied into the fields before the grids are rebuilt.
			case 100:// 查询打赏用户
				Request_QueryRewardUser request = (Request_QueryRewardUser) msg.obj;
				rewardUserVec = request.rewardUserVec;
				buyerVec = request.buyerVec;
				total_reward=request.total_reward;
				total_buyer=request.total_buyer;
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				setView_reward();
				setView_buyer();
				
				super.handleMessage(msg);
				break;
			// Code 200 comes from QueryJingCaiInfo, which has already stored the model, lists and
			// totals on the worker thread, so this branch only reveals and fills the views.
			case 200:// 根据竞猜ID查询竞猜信息 返回
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				layout_info.setVisibility(View.VISIBLE);
				setView();
				setView_reward();
				setView_buyer();
				super.handleMessage(msg);
				break;
			// Code 999 carries the error description from the result packet, which is mapped to a
			// localized message; a null or empty description closes the dialog without a toast.
			case 999:// 查询失败
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
					// 显示错误信息
					Toast.makeText(
							Activity_JingCaiDetail.this,
							MarketUtils.GetErrorMessageByErrorCode(
									Activity_JingCaiDetail.this,
									msg.obj.toString()), Toast.LENGTH_SHORT)
							.show();
				}
				super.handleMessage(msg);
				break;
			}
		}
	};

	private void QueryRewardUser() {
		// The dialog is shown only on the first load; refreshes started by the tip broadcast set
		// flash_type to 2 and run without it.
		if(flash_type==1)
		{	
			if (dialog_load != null) {
				dialog_load.create().show();
			}
		}
		
		new Thread(new Runnable() {
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				// Asks for the tipper and buyer lists of the current post by jingcaiInfo.id, so
				// jingcaiInfo must already be set when this method runs.
				Request_QueryRewardUser request = new Request_QueryRewardUser(
                        Activity_JingCaiDetail.this,token, 0, jingcaiInfo.id, 0);
				resultPacket = request.DealProcess();
				if (resultPacket.getIsError() == false) {
					// 加载成功
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					// The request is handed to the handler, which assigns the new lists and
					// totals on the UI thread.
					msg.obj = request;
					handler.sendMessage(msg);
				} else {
					// 加载失败 999
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();// 返回错误信息
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Always shows the loading dialog, because the whole screen stays hidden until the post
	 * arrives.
	 */
	private void QueryJingCaiInfo() {
		if (dialog_load != null) {
			dialog_load.create().show();
		}
		new Thread(new Runnable() {
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_QueryJingCaiById request = new Request_QueryJingCaiById(
						Activity_JingCaiDetail.this,token, jingcai_id);
				resultPacket = request.DealProcess();
				if (resultPacket.getIsError() == false) {
					// 加载成功
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 200;
					// The result is stored from the worker thread before the message is sent, so
					// the handler reads these fields instead of msg.obj.
					jingcaiInfo = request.model;
					
					rewardUserVec = request.rewardUserVec;
					buyerVec = request.buyerVec;
					total_reward=request.total_reward;
					total_buyer=request.total_buyer;
					handler.sendMessage(msg);
				} else {
					// 加载失败 999
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();// 返回错误信息
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	@Override
	public void TopLeftButtonClick() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly and reports the key as consumed; every other key goes to
		// the base class.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_userhead:
			// The profile opens only when the caller tag is one of these two screens and the
			// poster is not the viewer; the tag must be non-null here.
			if ((from.equals("Activity_RaceInfo_New_1")||from.equals("Activity_Main"))&&jingcaiInfo.user_id!=sp.getInt("user_id", 0))
			{
				Intent intent = new Intent();
				intent.setClass(Activity_JingCaiDetail.this, Activity_YongHuZhuYe.class);
				intent.putExtra("userid",jingcaiInfo.user_id);
				startActivity(intent);
			}
			break;
		case R.id.layout_raceinfo:
			// The race screen opens only when the caller tag is "canturn", the same rule that
			// setView uses to show the detail row.
			if(from.equals("canturn"))
			{//可以跳转到赛事
				Intent intent = new Intent();
				intent.setClass(Activity_JingCaiDetail.this, Activity_RaceInfo_New_1.class);
				
				intent.putExtra("raceid",jingcaiInfo.race_id);
				
				intent.putExtra("leagueName", leagueName);
				
				startActivity(intent);
			}
			break;
		case R.id.layout_feedback:
			// Feedback is always available and passes the post id to the report screen.
			Intent intent = new Intent();
			intent.setClass(Activity_JingCaiDetail.this, Activity_JingCaiReport.class);
			intent.putExtra("jingcai_id", jingcaiInfo.id);
			startActivity(intent);
			break;
		case R.id.tv_dashang:
			// 打赏
			if (token == null || token.equals("")) {
				// Without a token the user is sent to login, with this screen's name as the "from"
				// extra.
				intent = new Intent();
				intent.setClass(Activity_JingCaiDetail.this, Activity_Login.class);
				intent.putExtra("from", "Activity_JingCaiDetail");
				startActivity(intent);
			} else {
				// Posters cannot tip themselves; they get a toast and the switch ends there.
				if (jingcaiInfo.user_id == sp.getInt("user_id", 0)) {
					Toast.makeText(
							Activity_JingCaiDetail.this,
							getResources().getString(R.string.reward_qiub_self),
							Toast.LENGTH_SHORT).show();
					break;
				}
				intent = new Intent();
				intent.setClass(Activity_JingCaiDetail.this,
						Activity_DaShang.class);
				intent.putExtra("user_id", jingcaiInfo.user_id);
				intent.putExtra("user_name", jingcaiInfo.username);
				intent.putExtra("photo", jingcaiInfo.photo_url);
				// type 1 together with type_id tells the tipping screen which post the tip is for;
				// after a tip, the broadcast handled below refreshes the grid here.
				intent.putExtra("type", 1);
				intent.putExtra("type_id", jingcaiInfo.id);
				startActivity(intent);
			}
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only forwards the result to the base class; this class does nothing further with it.
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 自定义广播接收者
	 */
	public class MyBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// The action is checked again, even though the filter admits only this one action.
			if(intent.getAction().equals("com.syvetor.soccerbing.rewarduser"))//用户打赏
			{
				// Setting flash_type to 2 keeps the loading dialog hidden for this refresh and for
				// all later ones.
				flash_type=2;
				QueryRewardUser();
			}
		}
	}
	
	/**
	 * 打赏用户适配器
	 */
	public class RewardUserAdapter extends BaseAdapter {
		/**
		 * Each adapter reads the activity's fields directly, so it always shows the current
		 * contents of rewardUserVec or buyerVec.
		 */
		private LayoutInflater _mInflater;
		private Context context = null;
		private int tempW = 0;

		public RewardUserAdapter() {
			super();
			_mInflater = LayoutInflater.from(Activity_JingCaiDetail.this);
			context = Activity_JingCaiDetail.this;
			
			// The same cell size as in setView_reward, so each avatar is resized to exactly fill
			// one cell.
			tempW=(ScreenWidth-MarketUtils.dip2px(context, 68))/9;
		}

		public int getCount() {
			// Non-null and non-empty whenever this adapter exists, because setView_reward creates
			// it only in that case.
			return rewardUserVec.size();
		}

		public Object getItem(int position) {
			// Returns the position rather than the UserInfo; getView looks the user up in the list
			// itself.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new item view on every call and does not reuse convertView.
			View rewardView = _mInflater.inflate(
					R.layout.item_rewarduser, null);
			
			UserInfo rewardUserInfo = rewardUserVec.get(position);// 获取用户model
			
			ImageView img = (ImageView) rewardView.findViewById(R.id.img_user);
			
			RequestCreator creator = Picasso.with(context)
			.load(rewardUserInfo.photo)
			.placeholder(R.drawable.defaulthead);
			// Resizes the avatar to a tempW square and crops it to a circle, with the default head
			// shown until it loads.
			creator.resize(tempW, tempW)
			.transform(new CircleTransform())
			.into(img);
			return rewardView;
		}
	}

	/**
	 * 购买用户适配器
	 */
	public class BuyUserAdapter extends BaseAdapter {
		private LayoutInflater _mInflater;
		private Context context = null;
		private int tempW = 0;

		/**
		 * Built the same way as RewardUserAdapter, but backed by buyerVec; it uses the same item
		 * layout and cell size.
		 */
		public BuyUserAdapter() {
			super();
			_mInflater = LayoutInflater.from(Activity_JingCaiDetail.this);
			context = Activity_JingCaiDetail.this;
			
			tempW=(ScreenWidth-MarketUtils.dip2px(context, 68))/9;
		}

		public int getCount() {
			// setView_buyer creates this adapter only when buyerVec is non-empty and the viewer is
			// the poster.
			return buyerVec.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each buyer avatar is loaded like a tipper avatar: resized to tempW and cropped to a
			// circle over the default head.
			View rewardView = _mInflater.inflate(
					R.layout.item_rewarduser, null);
			
			UserInfo reward = buyerVec.get(position);// 获取购买用户model
			
			ImageView img = (ImageView) rewardView.findViewById(R.id.img_user);
			
			RequestCreator creator = Picasso.with(context)
			.load(reward.photo)
			.placeholder(R.drawable.defaulthead);
			creator.resize(tempW, tempW)
			.transform(new CircleTransform())
			.into(img);
			return rewardView;
		}
	}
}
