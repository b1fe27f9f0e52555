/*
 * Shows a page in a WebView, using the URL and optional title from the launching intent, appending
 * the stored token and attaching a JavaScript bridge. onCreate reads the extras and sets up the
 * navigation bar, then reads the token and calls setView. onRestart rereads the token and calls
 * setView again, so the page reloads with the current value. The page client hides the view on
 * load errors and cancels SSL errors.
 */
package com.syvetor.soccerbing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syvetor.soccerbing.common.JSInvokeClass;

public class Activity_DefaultWeb extends ActivityBase {
	private WebView webView;
	private String url;
	private String title;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle arg0) {
				
		// Must run before the title check below, since the navigation title comes from the "title"
		// extra.
		initPararm();
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_defaultweb);
		SetContentLayout((LinearLayout)findViewById(R.id.layout));
		// A missing or empty title falls back to "ScoreBing".
		if(title == null || title.equals("")){
			super.SetNavTitle("ScoreBing");
		}
		else{
			super.SetNavTitle(title);
		}
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(arg0);
		
		sp =getSharedPreferences("setting",Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		super.set_currentActivity(this);
		
		webView = (WebView)findViewById(R.id.webView);
		setView();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Read again so the reload in setView uses the token stored at restart time.
		token = sp.getString("token", "");
		setView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void initPararm(){
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
	}
	
	private void setView(){
		if(dialog_load_1 != null){
			dialog_load_1.create().show();
		}
		webView.setWebViewClient(new WebViewClient(){
			// Set by onReceivedError so onPageFinished leaves the view hidden, then cleared after
			// each finished page so a later successful load can show it again.
			private boolean error = false;
		
			@Override
			public void onPageFinished(WebView view, String url) {			
				if(dialog_load_1 != null){
					dialog_load_1.DialogStop();
				}
				if(!error)
					view.setVisibility(View.VISIBLE);
				error = false;
				webView.zoomIn();
				webView.zoomOut();
				
				super.onPageFinished(view, url);				
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url){
				// Pages of the host this screen was opened with, or of the app's own server, stay in
				// the view with the JS bridge; a page of any other host opens in the browser.
				String host = Uri.parse(url).getHost();
				if(host != null && (host.equals(Uri.parse(Activity_DefaultWeb.this.url).getHost())
						|| host.equals(Uri.parse(getString(R.string.base_url)).getHost()))){
					view.loadUrl(url);
				}
				else{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				// Returning true in both branches means the WebView never continues the load
				// itself; same-host pages load through the explicit loadUrl, which adds no token
				// parameters.
				return true;
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl){
				error = true;
				view.setVisibility(View.GONE);
				super.onReceivedError(view, errorCode, description, failingUrl);
				Toast.makeText(Activity_DefaultWeb.this, "网络连接失败，请检查您的网络", 0).show();
			}
			
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel();// Android默认的处理方式
			}
		});	
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);// 设置支持缩放  
        settings.setBuiltInZoomControls(false);// 不使用内置的缩放控件
        settings.setLoadWithOverviewMode(true);  
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        
        // Page JavaScript reaches JSInvokeClass through the global name js2client.
        webView.addJavascriptInterface(new JSInvokeClass(this, this), "js2client");

		webView.loadUrl(url + "?&X-APP-TYPE=2&token=" + token);
	}

	@Override
	public void TopLeftButtonClick() {
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen instead of stepping back through WebView history.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
