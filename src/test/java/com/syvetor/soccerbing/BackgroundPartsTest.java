package com.syvetor.soccerbing;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.firebase.messaging.RemoteMessage;
import com.syvetor.soccerbing.common.ALiMessageReceiver;
import com.syvetor.soccerbing.common.JSInvokeClass;
import com.syvetor.soccerbing.common.MyFirebaseMessagingService;
import com.syvetor.soccerbing.common.NotificationClickReceiver;
import com.syvetor.soccerbing.common.TwitterShareReceiver;
import com.syvetor.soccerbing.dbutils.DbNotification;
import com.syvetor.soccerbing.model.NotificationInfo_1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push and background parts: messages, notifications and their taps, and what a web page calls. */
public class BackgroundPartsTest extends AppTestBase {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same "setting" file that login() in the base class writes and that leaveMainScreens
	 * clears isInMain in.
	 */
	private final SharedPreferences sp = app.getSharedPreferences("setting", Context.MODE_PRIVATE);

	@Test
	public void aGoalPushBecomesANotificationWhoseTapOpensTheRace() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("push_type", "goal");
		data.put("text", "Goal! Rapid Wien 2-1");
		data.put("race_id", "9001");
		data.put("league_name", "Austrian Bundesliga");
		Robolectric.setupService(MyFirebaseMessagingService.class)
				.onMessageReceived(new RemoteMessage.Builder("sender@gcm").setData(data).build());

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Robolectric gives each test a fresh application, so the goal push's notification is the
		// only one posted and sits at index 0.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Goal! Rapid Wien 2-1", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The push is stored as row 2 with its type turned from goal into race and race_id kept in
		// param_1; that id 2 is the no_id the tap carries below.
		NotificationInfo_1 stored = new DbNotification(app).selectNotificationInfoById(2).get(0);
		assertEquals("race", stored.push_type);
		assertEquals(9001, stored.param_1);

		// the tap: the notification's broadcast reaches the receiver, which opens the app with no_id
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		// The saved intent of the notification's PendingIntent is handed straight to the receiver,
		// standing for the broadcast the system would deliver.
		new NotificationClickReceiver().onReceive(app, tap);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Activity_Splash.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra("no_id", 0));

		// the splash hands no_id to the main screen, which opens the race
		Activity_Main_1 main = start(Activity_Main_1.class, new Intent(app, Activity_Main_1.class).putExtra("no_id", 2));
		Intent race = shadowOf(main).getNextStartedActivity();
		assertEquals(Activity_RaceInfo_New_1.class.getName(), race.getComponent().getClassName());
		assertEquals(9001, race.getIntExtra("raceid", 0));
	}

	@Test
	public void anAliPushInTheAppGoesToItsScreenAndOutsideItIsNotified() {
		sp.edit().putBoolean("isInApp", true).commit();
		// While isInApp is true the goal push is broadcast with the pushmsg action and the unknown
		// type sends nothing, which gives exactly one broadcast.
		push("{\"push_type\":\"goal\"}");
		push("{\"push_type\":\"unknown\"}");
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("com.syvetor.soccerbing.pushmsg", sent.get(0).getAction());

		sp.edit().putBoolean("isInApp", false).commit();
		// the sender's clock runs 28800 s ahead; a push an hour old is dropped
		long now = System.currentTimeMillis() / 1000 + 28800;
		push("{\"push_type\":\"new_pm\",\"text\":\"old\",\"time\":" + (now - 3600) + "}");
		push("{\"push_type\":\"new_pm\",\"text\":\"hello\",\"plid\":12,\"from_user_id\":5,\"from_user\":\"ann\",\"time\":" + now + "}");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Of the two new_pm pushes only "hello" posts a notification, so the count is 1.
		assertEquals(1, shadowOf(manager).size());
		assertEquals("hello", shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The message's plid of 12 is kept as sixin_plid.
		assertEquals(12, sp.getInt("sixin_plid", 0));
	}

	/**
	 * Wraps the JSON as the content of a push message and hands it to the receiver, as the push
	 * SDK would.
	 */
	private void push(String json) {
		CPushMessage message = new CPushMessage();
		message.setContent(json);
		new ALiMessageReceiver().onMessage(app, message);
	}

	@Test
	public void theShareSdksTwitterReceiverIsDeclared() throws Exception {
		// getReceiverInfo throws NameNotFoundException when the manifest lacks the receiver, so a
		// missing declaration fails with that exception.
		ActivityInfo receiver = app.getPackageManager().getReceiverInfo(new ComponentName(app, TwitterShareReceiver.class), 0);
		assertEquals(TwitterShareReceiver.class.getName(), receiver.name);
	}

	@Test
	public void aWebPageExchangesAProductForTheUserOrAsksForTheLogin() {
		Activity_DefaultWeb web = Robolectric.buildActivity(Activity_DefaultWeb.class).setup().get();
		// With no saved login yet, the bridge opens Activity_Login instead of sending a request.
		new JSInvokeClass(web, web).ExchangeProduct("5");
		assertEquals(Activity_Login.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

		login();
		new JSInvokeClass(web, web).ExchangeProduct("5");
		settle();
		assertEquals("5", sent("v3/app/exchange_product").get(0).params.get("product_id"));
		assertTrue(sent("v3/user").size() > 0);
		assertEquals("Successfully", ShadowToast.getTextOfLatestToast());
	}
}
