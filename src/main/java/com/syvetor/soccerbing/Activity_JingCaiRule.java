package com.syvetor.soccerbing;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;

/**
 * Shows the rules page in a WebView and keeps a loading dialog up until a page finishes loading.
 * Links open inside the same view, pages with SSL errors are not loaded, and Back or the left nav
 * button closes the screen.
 */
public class Activity_JingCaiRule extends ActivityBase {

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	
	private Dialog_Loading_1.Builder dialog_load;
	private WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
        setContentView(R.layout.activity_jingcairule);
		
        LinearLayout layout=(LinearLayout)this.findViewById(R.id.layout);
		super.SetContentLayout(layout);
		
		super.SetNavTitle(getResources().getString(R.string.jingcai_rules));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		
		super.onCreate(savedInstanceState);
		
		sp = getSharedPreferences("setting", Context.MODE_PRIVATE); 
		
		super.set_currentActivity(this);
		
		dialog_load=new Dialog_Loading_1.Builder(this);
    	dialog_load.setCannel(true);
		webView=(WebView)this.findViewById(R.id.webView);
		if(dialog_load!=null){
			// The dialog is shown before loadUrl is called and is stopped only in onPageFinished.
			dialog_load.create().show();
    	}
		
		webView.setWebViewClient(new WebViewClient() {  
            
			// Loading the URL here and returning true keeps followed links in this WebView instead
			// of handing them to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {  
				view.loadUrl(url);  
            	return true;
            }
			//加载结束  
			public void onPageFinished(WebView view, String url) {  
				if (dialog_load != null) {
					// onPageFinished fires for each page, including followed links, so DialogStop
					// may be called more than once.
					dialog_load.DialogStop();
					
	            }
				webView.zoomIn();
				webView.zoomOut();
				super.onPageFinished(view, url); 
            }
			
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler means a page with a certificate error is not shown.
                handler.cancel(); // Android默认的处理方式   
            } 
        });  
		WebSettings webSettings = webView.getSettings();  
		webSettings.setJavaScriptEnabled(true);  
		webSettings.setSupportZoom(true); //设置缩放 
		// Zoom is allowed, but no on-screen zoom buttons appear.
		webSettings.setBuiltInZoomControls(false); //设置缩放按钮
		webSettings.setLoadWithOverviewMode(true); //将图片调整到适合webview的大小 
		webView.loadUrl("http://api.sportsapp.example/jingcai_rule_android_en.html");
	}
	
	@Override
	public void TopLeftButtonClick() {
		finish();

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the activity at once and does not step back through pages visited in the
			// WebView.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onResume() {

		super.onResume();
	}
	@Override
	public void onPause() {

		super.onPause();

	}

}
