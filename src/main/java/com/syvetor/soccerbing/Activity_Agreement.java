/*
 * Shows one of two remote agreement pages in a WebView, chosen by the integer "type" extra: 1 is
 * the privacy page and 2 is the terms page. The same value also picks the navigation title, so
 * initparam has to run before both the title branch and the URL branch. Links open inside the
 * WebView. The back key steps back through the WebView's history before the key reaches the base
 * class.
 */
package com.syvetor.soccerbing;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class Activity_Agreement extends ActivityBase {
	
	private SharedPreferences sp;
	private Editor editor;
	private WebView webView;
	private int type;	//1  隐私声明  2使用条款
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		initparam();
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_agreement);
		
		this.SetContentLayout((LinearLayout) this.findViewById(R.id.layout));

		// Any type other than 1 or 2 leaves the title unset and, further down, loads no page at
		// all.
		if(type == 1){
			this.SetNavTitle(this.getResources().getString(R.string.agreement_privacy));
		}else if(type == 2){
			this.SetNavTitle(this.getResources().getString(R.string.agreement_termsofuse));
		}
		this.SetIsShowLeftButton(true);
		this.SetIsShowRightButton(false);
		this.SetLeftButtonBG(R.drawable.btn_back);
		
		super.onCreate(savedInstanceState);
		
		sp = getSharedPreferences("setting", 0);
		
		super.set_currentActivity(this);
		
		initView();
		
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				webView.zoomIn();
				webView.zoomOut();
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL in this same view and returning true keeps every link inside
				// this screen instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
				handler.cancel();// Android默认的处理方式
			}
		});
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true); // 支持缩放
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		if(type == 1){
			webView.loadUrl("https://api.sportsite.example/dutyENV2-1.html");
		}else if(type == 2){
			webView.loadUrl("https://api.sportsite.example/dutyENV2-2.html");
		}
		
	}
	
	private void initparam(){
		// A missing extra falls back to 1, which selects the privacy page.
		type = getIntent().getIntExtra("type", 1);
	}
	
	private void initView(){
		webView = (WebView)this.findViewById(R.id.webview);
	}

	@Override
	public void TopLeftButtonClick() {
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When there is no page history, the key falls through to the base class handler.
			if(webView.canGoBack() == true){
				webView.goBack();
				return true;
			}
		} 
		return super.onKeyDown(keyCode, event);
	}

}
