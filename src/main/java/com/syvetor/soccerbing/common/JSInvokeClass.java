/*
 * Bridges JavaScript in a WebView to a product exchange: ExchangeProduct either sends the user to
 * login or starts the exchange request on a worker thread. Results come back through a Handler. A
 * successful exchange triggers a user-info reload, and a successful reload saves the user info,
 * shows a toast and broadcasts a WebView refresh action. Any failure shows a mapped error message.
 * The token is read once in the constructor, so a login made after construction is not seen by
 * this instance.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.syvetor.soccerbing.Activity_Login;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_ExchangeProduct;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

public class JSInvokeClass {
	private String token;
	private SharedPreferences sp;
	private Context _context;
	private Activity _activity;
	private SharedPreferences.Editor editor;

	public JSInvokeClass(Context context, Activity activity) {
		_context = context;
		_activity = activity;
		sp = _context.getSharedPreferences("setting",
				Context.MODE_PRIVATE);

		token = sp.getString("token", "");
	}

	/**
	 * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that constructs this object. That is why toasts and broadcasts can run here while the
	 * requests run on worker threads.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// 兑换成功后刷新用户信息
				GetUserInfo();
				super.handleMessage(msg);
				break;
			case 200:
				UserInfo userInfo = (UserInfo) msg.obj;
				MarketUtils.SaveUserInfo(sp, userInfo);
				Toast.makeText(_context,
						"Successfully",
						Toast.LENGTH_LONG).show();
				Intent intent1 = new Intent();
				intent1.setAction("com.syvetor.soccerbing.refreshwebview");
				_activity.sendBroadcast(intent1);
				super.handleMessage(msg);
				break;
			// Handles a failure from either request. The description is turned into a user message
			// through GetErrorMessageByErrorCode, and nothing is shown when the description is
			// null.
			case 999:
				if (msg.obj != null) {
					Toast.makeText(
							_context,
							MarketUtils.GetErrorMessageByErrorCode(_context,
									msg.obj.toString()), Toast.LENGTH_SHORT)
							.show();
				}
				super.handleMessage(msg);
			}
		}
	};

	@JavascriptInterface
	public void ExchangeProduct(final String pid) {
		// With no stored token, the user is sent to Activity_Login with from=Activity_Mall and no
		// server request is made.
		if (token != null && !token.equals("")) {
			ExchangeVIP(pid);
		} else {
			Intent intent = new Intent();
			intent.setClass(_context, Activity_Login.class);
			intent.putExtra("from", "Activity_Mall");
			_activity.startActivity(intent);
		}
	}

	private void ExchangeVIP(final String pid) {
		new Thread(new Runnable() {
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_ExchangeProduct request_exchangeproduct = new Request_ExchangeProduct(
						_context, token, pid);
				resultPacket = request_exchangeproduct.DealProcess();
				if (resultPacket.getIsError() == false) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 100;
					// The coin value travels in the message, but case 100 only starts the
					// user-info refresh and does not read it.
					message.obj = request_exchangeproduct.coin;
					handler.sendMessage(message);
				} else {
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}

	private void GetUserInfo() {
		new Thread(new Runnable() {
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_UserInfo request_userinfo = new Request_UserInfo(
						_context, token);
				resultPacket = request_userinfo.DealProcess();
				if (resultPacket.getIsError() == false) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 200;
					message.obj = request_userinfo.userInfo;
					handler.sendMessage(message);
				} else {
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}
}
