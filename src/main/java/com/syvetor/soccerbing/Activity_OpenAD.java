/*
 * Shows a web page in a WebView, using the "url" intent extra with the saved token appended as a
 * query parameter. A loading dialog covers the page until onPageFinished fires. The WebViewClient
 * handles navigation: links containing ".apk" open a confirm dialog that starts
 * DownloadApkService, and all other links load in the same WebView. The "from" extra decides
 * whether leaving the screen returns to Activity_Main_1 or just finishes, and the right button
 * opens Activity_MianZe.
 */
package com.syvetor.soccerbing;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.DownloadApkService;

public class Activity_OpenAD extends ActivityBase{

	private WebView webView;
	private TextView tv_url;
	
	private String title;
	private String url_path;
	private String token;
	/**
	 * A value of 1 makes back navigation start Activity_Main_1 before finishing; the default is 0.
	 */
	private int from;
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first, because title and url_path are read to set the nav title. The intent has
		// to carry both extras, or contains and equals are called on null.
		initParam();
		Boolean showButton = true;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_openad);
		LinearLayout container = (LinearLayout) findViewById(R.id.layout);
		super.SetContentLayout(container);
		// For "track/game" URLs no title is set here; onPageFinished fills it from the loaded
		// page's title instead.
		if(!url_path.contains("track/game")){
			if(title.equals("")){
				super.SetNavTitle("AD");
			}else{
				super.SetNavTitle(title);
			}

		}
		super.SetIsShowLeftButton(showButton);
		super.SetIsShowRightButton(showButton);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.SetRightButtonBG(R.drawable.btn_rule);
		super.onCreate(savedInstanceState);

		sp = getSharedPreferences("setting", MODE_PRIVATE);
		token = sp.getString("token", "");
		super.set_currentActivity(this);

		initView();
		
		if (dialog_load_1!=null) {
			dialog_load_1.create().show();
		}
		
		setSettings(webView.getSettings());
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				if (dialog_load_1!=null) {
					dialog_load_1.DialogStop();
					
				}
				if(url_path.contains("track/game")){
					tv_title.setText(view.getTitle());
				}
				// Shows the URL that actually finished loading, which can differ from url_path
				// after redirects or in-page navigation.
				tv_url.setText(url);
				super.onPageFinished(view, url);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				// The match is a plain substring, so ".apk" anywhere in the URL, query included,
				// brings up the dialog. Returning true in both branches means the WebView never
				// navigates by itself; other URLs load only through the explicit loadUrl.
				if(url.contains(".apk")){
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_OpenAD.this);
					builder.setCannel(true);//是否可以点空白处取消显示对话框
					builder.setMessage("Download Now");//设置信息
					builder.setNegativeButton("Cancel",  
							new DialogInterface.OnClickListener() {  
								@Override  
								public void onClick(DialogInterface dialog, int which) {  
									dialog.dismiss();  
								}  
					});  
	
					builder.setPositiveButton("Download", new DialogInterface.OnClickListener() { 	
								@Override  
								public void onClick(DialogInterface dialog, int which) {
									Toast.makeText(Activity_OpenAD.this, "Downloading... Please wait a moment.", Toast.LENGTH_SHORT).show();
									goToDownloadApk(url);
									dialog.dismiss();
								}  
					});  
					builder.create().show();  
				}else{
					view.loadUrl(url);
				}
				return true;
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any SSL error cancels the request, so pages with certificate problems do not
				// load.
				handler.cancel();
			}
		});
		// The token is appended with "?token=": url_path "a/b" with token "abc" loads
		// "a/b?token=abc", and an empty token gives "a/b?token=".
		webView.loadUrl(url_path+"?token="+token);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	@SuppressLint("NewApi")
	private void setSettings(WebSettings mWebSettings) {  
	
		mWebSettings.setJavaScriptEnabled(true);  
		mWebSettings.setBuiltInZoomControls(true);  
		mWebSettings.setDisplayZoomControls(false);  
		mWebSettings.setSupportZoom(true);  
		mWebSettings.setDomStorageEnabled(true);  
		mWebSettings.setDatabaseEnabled(true);
	    mWebSettings.setLoadWithOverviewMode(true);  //自适应屏幕
	    mWebSettings.setUseWideViewPort(true);
	}  
	
	private void initParam() {
		title = getIntent().getStringExtra("title");
		url_path = getIntent().getStringExtra("url");
		from = getIntent().getIntExtra("from", 0);
	}
	
	private void initView() {
		tv_url = (TextView) findViewById(R.id.tv_url);
		webView = (WebView) findViewById(R.id.webView);
	}
	
	@Override
	public void TopLeftButtonClick() {
		
		// Same exit rule as the back key: from 1 opens Activity_Main_1 first, and any other value
		// only finishes.
		if(from==1){
			Intent intent=new Intent(Activity_OpenAD.this,Activity_Main_1.class);
			startActivity(intent);
			finish();
		}else{
			finish();
		}
	}
	
	@Override
	public void TopRightButtonClick() {
		Intent intent = new Intent();
		intent.setClass(Activity_OpenAD.this, Activity_MianZe.class);
		startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(from==1){
				Intent intent=new Intent(Activity_OpenAD.this,Activity_Main_1.class);
				startActivity(intent);
				finish();
			}else{
				finish();
			}
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	public void onResume(){
		super.onResume();
	}
	
	
	public void onPause(){
		super.onPause();
		
	}

	/**
	 * 启动服务下载apk
	 *
	 * @param url
	 */
	private void goToDownloadApk(String url) {
		// The service receives the clicked URL as "apkUrl" and a fixed display name as "appName".
		Intent intentApk = new Intent(this, DownloadApkService.class);
		intentApk.putExtra("apkUrl", url);
		intentApk.putExtra("appName", "Downloading...");
		startService(intentApk);
	}
}
