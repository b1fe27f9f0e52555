/*
 * Shows an article page in a WebView, with a comment count button and comment actions. The article
 * comes either as a serialized "model" extra or as a "dongtai_id" extra. A nonzero id starts a
 * background query that stores the result in dongtaiInfo and posts 200, after which the count is
 * shown and the page loads. With id 0, the passed model supplies both the id and the count at
 * once. The right nav button opens the comments list with the model, and the comment area checks
 * login, then the bound email, then verification before opening the comment editor.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.net.Request_QueryDongTaiById;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_ZhuanTi_Detail  extends ActivityBase implements View.OnClickListener {

	private LinearLayout layout_fabiaopinglun;
	private ImageView img_share;
	private WebView webView;
	private TextView tv_fabiaopinglun;
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	private String token = "";
	/**
	 * 0 means the article comes from the "model" extra; any positive value is fetched from the
	 * server.
	 */
	private int dongtai_id = 0;
	private DongTaiInfo dongtaiInfo = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Extras are read first because dongtai_id decides below whether to query or load
		// directly.
		this.initParam();
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_zhuanti_detail);
		
		SetContentLayout((RelativeLayout) findViewById(R.id.layout));
		super.SetNavTitle("");
		
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton_2(true);

		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		
        sp = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        
        super.set_currentActivity(Activity_ZhuanTi_Detail.this);
        
        // In this path the model extra must be present, since its comment_cnt is read immediately.
        if (dongtai_id == 0){
            setView_Comment_Count();
        }
		initView();
		if (dongtai_id > 0){
			//查询动态内容
			QueryDongTaiInfo();
		}else{
			setView();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Rereads the token on return, so a login finished in Activity_Login enables commenting
		// without recreating this screen.
		token = sp.getString("token", "");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	//初始化参数
	private void initParam(){
		dongtai_id = this.getIntent().getIntExtra("dongtai_id", 0);
		dongtaiInfo = (DongTaiInfo)this.getIntent().getSerializableExtra("model");
	}

	private void initView(){
		layout_fabiaopinglun = (LinearLayout)findViewById(R.id.layout_fabiaopinglun);		
		img_share = (ImageView) findViewById(R.id.img_share);
		tv_fabiaopinglun = (TextView)findViewById(R.id.tv_fabiaopinglun);
		webView = (WebView) findViewById(R.id.webview);
		
		layout_fabiaopinglun.setOnClickListener(this);
		img_share.setOnClickListener(this);
	}
	
	private void setView(){
		// The dialog is only shown on this path, which is why the 999 case has no dialog to close.
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();              //显示加载界面
		}
		
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				if (dialog_load_1 != null){dialog_load_1.DialogStop();}        //取消加载界面
				
				webView.zoomIn();
				webView.zoomOut();
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Keeps links inside this WebView instead of handing them to another app.
				view.loadUrl(url);    
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Cancelling stops loading any page whose certificate check fails.
				handler.cancel();      //处理https请求
			}
		});
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(false);		
		webView.getSettings().setLoadWithOverviewMode(true);
		
		// With id 42 the page is ".../article/42?in_app=1"; the query parameter is sent on both
		// paths.
		if(dongtai_id == 0){
			webView.loadUrl("http://www.sitehost.example/article/" + dongtaiInfo.id + "?in_app=1");    //加载网址
		}else{
			webView.loadUrl("http://www.sitehost.example/article/" + dongtai_id + "?in_app=1");    //加载网址			
		}
	}
	
    //用于加载新评论时候的值
    private void setView_Comment_Count(){
		//导航栏的右上角评论数字
		super.ShowRightButtonSetText_2(true, dongtaiInfo.comment_cnt + " comments", R.drawable.zhuanti_pinglun_bg, R.color.white);
    }
    
    //查询动态的详细内容
	private void QueryDongTaiInfo(){
		// dongtaiInfo is assigned on the worker thread before the message is sent, so by the time
		// the handler handles 200 it sees the loaded model.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket packet = new ResultPacket();
				Request_QueryDongTaiById event = new Request_QueryDongTaiById(Activity_ZhuanTi_Detail.this, token, dongtai_id);
				packet = event.DealProcess();
				if (packet.getIsError() != true) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 200;
					dongtaiInfo = event.model;
					handler.sendMessage(msg);
				}else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
    
    
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				//更新评论的数量
				setView_Comment_Count();
				setView();
				
				super.handleMessage(msg);
				break;
			case 999:
				// A failed query leaves the WebView empty and shows a toast only when a
				// description came back.
				if(msg.obj != null && !msg.obj.toString().equals(""))
					Toast.makeText(Activity_ZhuanTi_Detail.this, MarketUtils.GetErrorMessageByErrorCode(Activity_ZhuanTi_Detail.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				break;
			}
        }
    };

    //顶部导航栏的左按钮事件
	@Override
	public void TopLeftButtonClick(){
		this.finish();
	}
	
	//顶部导航栏的右按钮事件
	@Override
	public void TopRightButtonClick_2(){
		Intent intent = new Intent();
		intent.setClass(this, Activity_ZhuanTi_PingLun.class);
		
		Bundle bundle = new Bundle();
		// Passes the whole model so the comments screen needs no lookup of its own.
		bundle.putSerializable("model", dongtaiInfo);
		intent.putExtras(bundle);
		
		startActivity(intent);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.layout_fabiaopinglun:
			if ((token != null) && (!token.equals(""))) {
				//判断是否绑定了邮箱
				if ((sp.getString("email", "")).indexOf("@otherhost.example")<0 && (sp.getString("email", "")).indexOf("@sitehost.example")<0){
					//判断是否验证了邮箱
					if (sp.getInt("email_verified", 0) == 0){
						MarketUtils.VerifyEmailTiShi(Activity_ZhuanTi_Detail.this);
					}else if (dongtaiInfo != null){
						Intent intent = new Intent();
						intent.setClass(Activity_ZhuanTi_Detail.this, Activity_ReleaseComment.class);
						// These extras, together with the model, tell the comment editor which
						// article to comment on and in which mode.
						intent.putExtra("commentType", 2);
						intent.putExtra("dongtai_id", dongtaiInfo.id);
						intent.putExtra("type", 1);
						intent.putExtra("is_zhuanti", 1);
						
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", dongtaiInfo);
						intent.putExtras(bundle);
						
						startActivity(intent);				
					}
				}else{
					MarketUtils.BindEmailTiShi(Activity_ZhuanTi_Detail.this);
				}
			}else{
				//如果没有登录则先登录
				Intent intent = new Intent();
				intent.setClass(Activity_ZhuanTi_Detail.this, Activity_Login.class);
				intent.putExtra("from", "Activity_ZhuanTi_Detail");
				
				startActivity(intent);
			}
			break;
		case R.id.img_share:
			// Sharing does nothing until the article model is available.
			if (dongtaiInfo == null) break;
			String shareUrl =  "http://www.sitehost.example/article/" + dongtaiInfo.id;
			String imgurl = "";
			if ((dongtaiInfo.pictureVec != null) && (dongtaiInfo.pictureVec.size() > 0)){
				imgurl = dongtaiInfo.pictureVec.get(0).picture_t;
			}
		    break;
		}
	}
}
