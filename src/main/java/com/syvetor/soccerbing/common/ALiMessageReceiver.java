/*
 * Handles Alibaba push SDK messages whose content is a JSON object keyed by push_type. onMessage
 * checks whether any running task has a top or base activity from this package, then reads the
 * "setting" preferences. If isInApp is set, it rebroadcasts the raw JSON under the extra "data" to
 * an action chosen by push_type. Otherwise, when CheckPushTime accepts the time field, it commits
 * type-specific values, an isAppRunning flag and the next notification id to those preferences and
 * posts a notification. The tap broadcast to NotificationClickReceiver carries no extras, so those
 * preferences are where each message's values are kept.
 */
package com.syvetor.soccerbing.common;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ALiMessageReceiver extends MessageReceiver {

	/**
	 * The "setting" preferences, reloaded at the start of every onMessage; they hold the isInApp
	 * switch and the notification counter.
	 */
	private SharedPreferences sp;
	/**
	 * Editor for sp, recreated in each notification branch and committed before that notification
	 * is posted.
	 */
	private SharedPreferences.Editor editor;
	/**
	 * Notification id for the current message, read from "notifacationId" with a default of 1. It
	 * serves as both the notify id and the PendingIntent request code, and id + 1 is stored back,
	 * so a first message uses 1 and leaves 2 for the next; reusing a value would replace the
	 * earlier notification.
	 */
	private int id;
	
	/**
	 * Left empty, so notifications shown by the SDK itself cause no work in this receiver.
	 */
	@Override
	public void onNotification(Context context, String title, String summary,
			Map<String, String> extraMap) {

	}
	@Override
	public void onMessage(Context context, CPushMessage cPushMessage) {
		// Mode 0 is Context.MODE_PRIVATE. Reading here rather than once means each message sees
		// the values the previous message committed.
		sp=context.getSharedPreferences("setting", 0);
		
		// The key spelling "notifacationId" must match the writes below, or the counter would
		// restart at 1 on every message.
		id=sp.getInt("notifacationId", 1);
		
		// mContext and context are the same object; the branches below use either name
		// interchangeably.
		Context mContext=context;
		String push_content = cPushMessage.getContent();//得到推送消息
		// Scans up to 100 running tasks; a task counts when either its top or its base activity
		// belongs to MY_PKG_NAME. The result only picks the isAppRunning value stored with a
		// notification and never changes which path a message takes.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);  
        boolean isAppRunning = false;  
        String MY_PKG_NAME = "com.syvetor.soccerbing";  
        for (ActivityManager.RunningTaskInfo info : list) {  
            if (info.topActivity.getPackageName().equals(MY_PKG_NAME)  
                    || info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {  
                isAppRunning = true;  
                break;  
            }  
        }  
      // A null or empty payload is ignored entirely: no broadcast, no notification, and the
      // counter is not advanced.
      if (push_content!=null && !push_content.equals("")) {
    	  // Any exception, including malformed JSON, drops the message after logging it.
    	  try {
              // The object is parsed once; each branch then reads its own fields from it, with
              // defaults for missing keys.
              JSONObject jsonObj = new JSONObject(push_content);//String转成json
              //parse field 
              String push_type = AndroidUtils.getJsonString(jsonObj, "push_type", "");
              // The time field is treated as seconds, since CheckPushTime multiplies it by 1000; a
              // missing value gives 0.
              long push_time = AndroidUtils.getJsonLong(jsonObj, "time", 0L);
  			// In-app path: when isInApp is true the message is only rebroadcast, whatever its age.
  			// No freshness check, notification or preference write happens, and types without a
  			// matching action are dropped.
  			if (sp.getBoolean("isInApp", false)) {
  				if (push_type.equals("post_jingcai")
  						|| push_type.equals("post_dongtai")) {// 动态或竞猜更新时
  					// post_jingcai and post_dongtai share one action, so receivers must tell them
  					// apart by push_type inside the "data" JSON.
  					Intent intent = new Intent();
  					intent.setAction("com.syvetor.soccerbing.dingyue");
  					intent.putExtra("data", push_content);
  					context.sendBroadcast(intent);
  				} else if (push_type.equals("site_notification") || push_type.equals("sell_jingcai")) {
  					// site_notification and sell_jingcai share this action, with the full JSON in
  					// "data".
  					Intent intent = new Intent();
  					intent.setAction("com.syvetor.soccerbing.xitongxiaoxi");
  					intent.putExtra("data", push_content);
  					context.sendBroadcast(intent);
  				}else if (push_type.equals("get_reward")) {
  					// get_reward is forwarded on an action of its own.
  					Intent intent = new Intent();
  					intent.setAction("com.syvetor.soccerbing.get_reward");
  					intent.putExtra("data", push_content);
  					context.sendBroadcast(intent);
  				}else if (push_type.equals("race_begin") || push_type.equals("race_end") 
  						|| push_type.equals("goal") || push_type.equals("qiangdui_lose") || push_type.equals("corner")) {
  					// The match events race_begin, race_end, goal, qiangdui_lose and corner share
  					// one action; the type "race", which the notification path accepts, has no
  					// in-app action and is dropped on this path.
  					Intent intent = new Intent();
  					intent.setAction("com.syvetor.soccerbing.pushmsg");
  					intent.putExtra("data", push_content);
  					context.sendBroadcast(intent);
  				}else if (push_type.equals("new_pm")) {
  					// new_pm is forwarded on an action of its own.
  					Intent intent = new Intent();
  					intent.setAction("com.syvetor.soccerbing.sixin");
  					intent.putExtra("data", push_content);
  					context.sendBroadcast(intent);
  				}
  			} else {
  					// Notification path: only pushes that CheckPushTime accepts are shown. Stale
  					// pushes, and types matched by no branch below, are dropped without logging.
  					if (CheckPushTime(push_time)) {
  						// Every notification branch follows the same order: read fields, commit
  						// them with post_type and id + 1, build a PendingIntent keyed by id, then
  						// notify with id. Because commit is synchronous and comes first, the
  						// values are stored before the notification can be tapped.
  						if (push_type.equals("post_jingcai")) {
  							String content = AndroidUtils.getJsonString(jsonObj, "text", "");
  							int jingcai_user_id = AndroidUtils.getJsonInt(jsonObj, "jingcai_user_id", 0);
  							int is_inplay = AndroidUtils.getJsonInt(jsonObj, "is_inplay", 0);
  							NotificationManager mNotificationManager;
  							mNotificationManager = (NotificationManager) mContext
  									.getSystemService(Context.NOTIFICATION_SERVICE);

  							android.app.Notification.Builder mBuilder;
  							Context appContext = mContext.getApplicationContext();
  							CharSequence contentTitle = "ScoreBing";
  							// Both arms write the same keys and differ only in the isAppRunning
  							// value; the order of the puts does not matter because commit applies
  							// them together.
  							if (isAppRunning) {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", true);
  								// post_type here is "jingcai", not the push_type string, so
  								// anything reading post_type must compare against this value.
  								editor.putString("post_type", "jingcai");
  								editor.putInt("jingcai_user_id", jingcai_user_id);
  								editor.putInt("is_inplay", is_inplay);
  								// Advances the counter so the next message gets a fresh id.
  								editor.putInt("notifacationId", id + 1);
  								editor.commit();
  							} else {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", false);
  								editor.putInt("notifacationId", id + 1);
  								editor.putString("post_type", "jingcai");
  								editor.putInt("jingcai_user_id", jingcai_user_id);
  								editor.putInt("is_inplay", is_inplay);
  								editor.commit();
  							}
  							// The intent carries no extras. The values needed for the click exist
  							// only in the preferences just committed, and each message overwrites
  							// the previous message's keys.
  							Intent intent = new Intent(mContext, NotificationClickReceiver.class);

  							// Using id as the request code keeps each message's PendingIntent
  							// distinct. FLAG_UPDATE_CURRENT only matters when a PendingIntent with
  							// the same code and intent already exists.
  							PendingIntent pi = PendingIntent.getBroadcast(mContext,
  									id, intent,
  									PendingIntent.FLAG_UPDATE_CURRENT);
  							// Above API 16 the notification is made with build(). API 16 and below
  							// use the older getNotification() and also set ongoing, so there the
  							// user cannot swipe the notification away.
  							if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
  								// Sound is the only default applied, with no vibration or lights;
  								// auto-cancel removes the notification once it is tapped.
  								mBuilder = new Notification.Builder(appContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi);

  								Notification note = mBuilder.build();
  								mNotificationManager.notify(id, note);// 发送通知
  							} else {
  								mBuilder = new Notification.Builder(mContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi).setOngoing(true);
  								Notification note = mBuilder.getNotification();
  								mNotificationManager.notify(id, note);// 发送通知
  							}
  						} else if (push_type.equals("new_pm")) {
  							// new_pm stores the conversation and sender under sixin_* keys: plid,
  							// from_user_id and from_user, which default to 0, 0 and "".
  							String content = AndroidUtils.getJsonString(jsonObj, "text", "");
  							int plid = AndroidUtils.getJsonInt(jsonObj, "plid", 0);
  							int user_id = AndroidUtils.getJsonInt(jsonObj, "from_user_id", 0);
  							String user_name = AndroidUtils.getJsonString(jsonObj, "from_user", "");
  							NotificationManager mNotificationManager;
  							mNotificationManager = (NotificationManager) context
  									.getSystemService(Context.NOTIFICATION_SERVICE);

  							android.app.Notification.Builder mBuilder;
  							Context appContext = context.getApplicationContext();
  							CharSequence contentTitle = "ScoreBing";
  							if (isAppRunning) {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", true);
  								// Here post_type matches push_type, "new_pm".
  								editor.putString("post_type", "new_pm");
  								editor.putInt("notifacationId", id + 1);
  								editor.putInt("sixin_plid", plid);
  								editor.putInt("sixin_user_id", user_id);
  								editor.putString("sixin_user_name", user_name);
  								editor.commit();
  							} else {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", false);
  								editor.putInt("notifacationId", id + 1);
  								editor.putString("post_type", "new_pm");
  								editor.putInt("sixin_plid", plid);
  								editor.putInt("sixin_user_id", user_id);
  								editor.putString("sixin_user_name", user_name);
  								editor.commit();
  							}
  							Intent intent = new Intent(context,
  									NotificationClickReceiver.class);

  							PendingIntent pi = PendingIntent.getBroadcast(context, id,
  									intent, PendingIntent.FLAG_UPDATE_CURRENT);
  							if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
  								mBuilder = new Notification.Builder(appContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi);

  								Notification note = mBuilder.build();
  								mNotificationManager.notify(id, note);// 发送通知
  							} else {
  								mBuilder = new Notification.Builder(context)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi).setOngoing(true);
  								Notification note = mBuilder.getNotification();
  								mNotificationManager.notify(id, note);// 发送通知
  							}
  						} else if (push_type.equals("post_dongtai")) {
  							// post_dongtai stores dongtai_user_id, which defaults to 0 when
  							// absent.
  							String content = AndroidUtils.getJsonString(jsonObj, "text", "");
  							int dongtai_user_id = AndroidUtils.getJsonInt(jsonObj, "dongtai_user_id", 0);

  							NotificationManager mNotificationManager;
  							mNotificationManager = (NotificationManager) mContext
  									.getSystemService(Context.NOTIFICATION_SERVICE);

  							android.app.Notification.Builder mBuilder;
  							Context appContext = mContext.getApplicationContext();
  							CharSequence contentTitle = "ScoreBing";
  							if (isAppRunning) {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", true);
  								editor.putString("post_type", "post_dongtai");
  								editor.putInt("dongtai_user_id", dongtai_user_id);
  								editor.putInt("notifacationId", id + 1);
  								editor.commit();
  							} else {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", false);
  								editor.putInt("notifacationId", id + 1);
  								editor.putString("post_type", "post_dongtai");
  								editor.putInt("dongtai_user_id", dongtai_user_id);
  								editor.commit();
  							}
  							Intent intent = new Intent(mContext,
  									NotificationClickReceiver.class);

  							PendingIntent pi = PendingIntent.getBroadcast(mContext,
  									id, intent,
  									PendingIntent.FLAG_UPDATE_CURRENT);
  							if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
  								mBuilder = new Notification.Builder(mContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi);

  								Notification note = mBuilder.build();
  								mNotificationManager.notify(id, note);// 发送通知
  							} else {
  								mBuilder = new Notification.Builder(mContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi).setOngoing(true);
  								Notification note = mBuilder.getNotification();
  								mNotificationManager.notify(id, note);// 发送通知
  							}
  						} else if (push_type.equals("get_reward")) {
  							// get_reward stores jingcai_id and dongtai_id as reward_jingcai_id and
  							// reward_dongtai_id; either one is 0 when absent from the JSON.
  							String content = AndroidUtils.getJsonString(jsonObj, "text", "");
  							int jingcai_id = AndroidUtils.getJsonInt(jsonObj, "jingcai_id", 0);
  							int dongtai_id = AndroidUtils.getJsonInt(jsonObj, "dongtai_id", 0);

  							NotificationManager mNotificationManager;
  							mNotificationManager = (NotificationManager) mContext
  									.getSystemService(Context.NOTIFICATION_SERVICE);

  							android.app.Notification.Builder mBuilder;
  							Context appContext = mContext.getApplicationContext();
  							CharSequence contentTitle = "ScoreBing";
  							if (isAppRunning) {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", true);
  								editor.putString("post_type", "get_reward");
  								editor.putInt("reward_jingcai_id", jingcai_id);
  								editor.putInt("reward_dongtai_id", dongtai_id);
  								editor.putInt("notifacationId", id + 1);
  								editor.commit();
  							} else {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", false);
  								editor.putInt("notifacationId", id + 1);
  								editor.putString("post_type", "get_reward");
  								editor.putInt("reward_jingcai_id", jingcai_id);
  								editor.putInt("reward_dongtai_id", dongtai_id);
  								editor.commit();
  							}
  							Intent intent = new Intent(mContext,
  									NotificationClickReceiver.class);

  							PendingIntent pi = PendingIntent.getBroadcast(mContext,
  									id, intent,
  									PendingIntent.FLAG_UPDATE_CURRENT);
  							if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
  								mBuilder = new Notification.Builder(mContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi);

  								Notification note = mBuilder.build();
  								mNotificationManager.notify(id, note);// 发送通知
  							} else {
  								mBuilder = new Notification.Builder(mContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi).setOngoing(true);
  								Notification note = mBuilder.getNotification();
  								mNotificationManager.notify(id, note);// 发送通知
  							}
  						}else if (push_type.equals("sell_jingcai")) {
  							// sell_jingcai stores jingcai_id as sell_jingcai_id.
  							String content = AndroidUtils.getJsonString(jsonObj, "text", "");
  							int jingcai_id = AndroidUtils.getJsonInt(jsonObj, "jingcai_id", 0);

  							NotificationManager mNotificationManager;
  							mNotificationManager = (NotificationManager) mContext
  									.getSystemService(Context.NOTIFICATION_SERVICE);

  							android.app.Notification.Builder mBuilder;
  							Context appContext = mContext.getApplicationContext();
  							CharSequence contentTitle = "ScoreBing";
  							if (isAppRunning) {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", true);
  								editor.putString("post_type", "sell_jingcai");
  								editor.putInt("sell_jingcai_id", jingcai_id);
  								editor.putInt("notifacationId", id + 1);
  								editor.commit();
  							} else {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", false);
  								editor.putInt("notifacationId", id + 1);
  								editor.putString("post_type", "sell_jingcai");
  								editor.putInt("sell_jingcai_id", jingcai_id);
  								editor.commit();
  							}
  							Intent intent = new Intent(mContext,
  									NotificationClickReceiver.class);

  							PendingIntent pi = PendingIntent.getBroadcast(mContext,
  									id, intent, 
  									PendingIntent.FLAG_UPDATE_CURRENT);
  							if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
  								mBuilder = new Notification.Builder(mContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi);

  								Notification note = mBuilder.build();
  								mNotificationManager.notify(id, note);// 发送通知
  							} else {
  								mBuilder = new Notification.Builder(mContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi).setOngoing(true);
  								Notification note = mBuilder.getNotification();
  								mNotificationManager.notify(id, note);// 发送通知
  							}
  						} else if (push_type.equals("site_notification") || push_type.equals("race_begin") 
  								|| push_type.equals("race_end") || push_type.equals("goal") 
  								|| push_type.equals("corner") || push_type.equals("qiangdui_lose") || push_type.equals("race")) {
  							// site_notification, the five match event types and race are all
  							// stored with post_type "race", so the stored values cannot show which
  							// of them arrived. race_id and league_name default to 0 and "".
  							String content = AndroidUtils.getJsonString(jsonObj, "text", "");
  							int race_id = AndroidUtils.getJsonInt(jsonObj, "race_id", 0);
  							String league_name = AndroidUtils.getJsonString(jsonObj, "league_name", "");

  							NotificationManager mNotificationManager;
  							mNotificationManager = (NotificationManager) mContext
  									.getSystemService(Context.NOTIFICATION_SERVICE);

  							android.app.Notification.Builder mBuilder;
  							Context appContext = mContext.getApplicationContext();
  							CharSequence contentTitle = "ScoreBing";
  							if (isAppRunning) {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", true);
  								editor.putString("post_type", "race");
  								editor.putInt("race_id", race_id);
  								editor.putString("league_name", league_name);
  								editor.putInt("notifacationId", id + 1);
  								editor.commit();
  							} else {
  								this.editor = sp.edit();
  								// 存入数据
  								editor.putBoolean("isAppRunning", false);
  								editor.putString("post_type", "race");
  								editor.putInt("race_id", race_id);
  								editor.putString("league_name", league_name);
  								editor.putInt("notifacationId", id + 1);
  								editor.commit();
  							}
  							Intent intent = new Intent(mContext,
  									NotificationClickReceiver.class);

  							PendingIntent pi = PendingIntent.getBroadcast(mContext,
  									id, intent,
  									PendingIntent.FLAG_UPDATE_CURRENT);
  							if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
  								mBuilder = new Notification.Builder(mContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi);

  								Notification note = mBuilder.build();
  								mNotificationManager.notify(id, note);// 发送通知
  							} else {
  								mBuilder = new Notification.Builder(mContext)
  										.setAutoCancel(true)
  										.setContentTitle(contentTitle)
  										.setContentText(content)
  										.setSmallIcon(R.drawable.ic_launcher)
  										.setWhen(System.currentTimeMillis())
  										.setDefaults(Notification.DEFAULT_SOUND)
  										.setContentIntent(pi).setOngoing(true);
  								Notification note = mBuilder.getNotification();
  								mNotificationManager.notify(id, note);// 发送通知
  							}
  						} 
  					}
  			}
  			} catch (Exception e) {
  				// The stack trace is logged. The counter stays unchanged unless the failure
  				// happened after a branch's commit.
  				Log.e("ALiMessageReceiver", "Failed to handle push message", e);
    }
      }
	}
	
	/**
	 * Left empty, so opening a notification shown by the SDK triggers nothing here.
	 */
	@Override
	public void onNotificationOpened(Context context, String title, String summary,
			String extraMap) {

	}
	
	/**
	 * Returns true when the push is recent enough. The begin time is push_time in seconds, shifted
	 * back by 28800 seconds (eight hours) and converted to milliseconds. The end time is now. The
	 * difference MarketUtils.dateDiff reports for unit "mi" must be at most 5.
	 */
	private boolean CheckPushTime(long push_time)
	{
		
		// curDate and date_end both hold the same current instant.
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		long current=curDate.getTime();
		// Example: push_time 1,000,000 gives (1,000,000 - 28,800) * 1000 = 971,200,000 ms since
		// the epoch, and a missing time of 0 gives -28,800,000 ms.
		Date date_begin = new Date((push_time-28800)*1000);
		Date date_end = new Date(current);
		Calendar cal_begin = Calendar.getInstance();
		cal_begin.setTime(date_begin);
		Calendar cal_end = Calendar.getInstance();
		cal_end.setTime(date_end);
		
		long money = MarketUtils.dateDiff("mi",cal_begin,cal_end);
		// Any result up to 5, negative ones included, accepts the push; 6 or more rejects it.
		if(money>5) {
			return false;
		}
		else
			return true;
		
	}
	
}
