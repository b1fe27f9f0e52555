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
 * Shows the disclaimer page in a WebView with a loading dialog. The dialog is created with
 * setCannel(false) and is stopped when a page finishes or the screen is destroyed. Links stay in
 * the same view, pages with SSL errors are cancelled, and Back or the left nav button closes the
 * screen.
 */
public class Activity_MianZe extends ActivityBase {
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	private Dialog_Loading_1.Builder dialog_load;
	private WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
        setContentView(R.layout.activity_mianze);
		
        LinearLayout layout=(LinearLayout)this.findViewById(R.id.layout);
		super.SetContentLayout(layout);
		
		
		super.SetNavTitle(getResources().getString(R.string.shenming));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		
		super.onCreate(savedInstanceState);
		
		sp = getSharedPreferences("setting", Context.MODE_PRIVATE); 
		
		super.set_currentActivity(this);
		
		dialog_load=new Dialog_Loading_1.Builder(this);
    	dialog_load.setCannel(false);
		webView=(WebView)this.findViewById(R.id.webView);
		if(dialog_load!=null){
			// The dialog goes up before loadUrl, and onPageFinished or onDestroy takes it down,
			// whichever runs first.
			dialog_load.create().show();
    	}
		
		webView.setWebViewClient(new WebViewClient() {  
            
			// Returning true after loading the URL here keeps navigation inside this WebView.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {  
				view.loadUrl(url);  
            	return true;
            }
			//加载结束  
			public void onPageFinished(WebView view, String url) {  
				// The null check matters because onDestroy clears dialog_load, so a page that
				// finishes after the screen is gone skips DialogStop.
				if (dialog_load != null) {
					dialog_load.DialogStop();
					
	            }
				webView.zoomIn();
				webView.zoomOut();
				super.onPageFinished(view, url); 
            }
			
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not displayed.
                handler.cancel(); // Android默认的处理方式   
            } 
        });  
		WebSettings webSettings = webView.getSettings();  
		webSettings.setJavaScriptEnabled(true);  
		webSettings.setSupportZoom(true); //设置缩放 
		// Pinch zoom is supported without the built-in zoom buttons.
		webSettings.setBuiltInZoomControls(false); //设置缩放按钮
		webSettings.setLoadWithOverviewMode(true); //将图片调整到适合webview的大小 
		webView.loadUrl("https://api.sportsapp.example/mian_zeEN.html");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops a dialog that is still showing when the screen closes before the page has loaded,
		// then drops the reference.
		if (dialog_load != null) {
			dialog_load.DialogStop();
			dialog_load=null;
        }
	}
	
	@Override
	public void TopLeftButtonClick() {
		finish();

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity rather than going back through pages opened in the WebView.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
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
