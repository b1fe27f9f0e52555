package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.syvetor.soccerbing.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the main screen, Activity_Main_1, as Activity_Splash opens it, on a screen tall enough for every row. */
@Config(qualifiers = "w480dp-h4000dp")
public class MainScreenTest extends AppTestBase {

	private static Activity_Main_1 main() {
		return start(Activity_Main_1.class, new Intent(RuntimeEnvironment.getApplication(), Activity_Main_1.class));
	}

	private static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		settle();
	}

	/** Lays the screen out tall enough for every row and gives the text of each visible view, " | " between. */
	private static String shown(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 4000);
		settle();
		StringBuilder text = new StringBuilder();
		collect(root, text);
		return text.toString();
	}

	private static void collect(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			text.append(((TextView) view).getText()).append(" | ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	/** The view of that id in the first laid-out row of the list that shows the text (any row when null). */
	private static View inRow(Activity activity, int listId, String text, int id) {
		shown(activity);
		RecyclerView list = activity.findViewById(listId);
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder rowText = new StringBuilder();
			collect(list.getChildAt(i), rowText);
			View view = list.getChildAt(i).findViewById(id);
			if (view != null && view.isShown() && (text == null || rowText.indexOf(text) >= 0)) {
				return view;
			}
		}
		throw new AssertionError("no row with " + text + " shows " + activity.getResources().getResourceEntryName(id));
	}

	/** PictureSelector drops a picker opened within 600 ms of the last one (a static time kept across tests): forget it. */
	private static void pickerClickForgotten() throws Exception {
		java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, 0);
	}

	private static void dialogTap(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle();
	}

	/** The parameters of the last request sent to the path. */
	private static java.util.Map<String, String> last(String path) {
		java.util.List<StubServer.Request> requests = sent(path);
		assertFalse(path + " not asked", requests.isEmpty());
		return requests.get(requests.size() - 1).params;
	}

	private static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void liveRacesSortedByTimeOrLeagueFoldedAndRefreshed() throws Exception {
		// three live races, the leagues interleaved in time: Austria, Belgium, Austria
		StubServer.start(new File("src/test/resources/mainscreen"));
		try {
			Activity_Main_1 activity = main();
			tap(activity, R.id.layout_bottom_item1);
			String byLeague = shown(activity);
			assertTrue(byLeague, byLeague.indexOf("Rapid Wien") < byLeague.indexOf("RB Salzburg"));
			assertTrue(byLeague, byLeague.indexOf("RB Salzburg") < byLeague.indexOf("Club Brugge"));

			// the order chosen in Activity_Setting comes as its broadcast
			activity.sendBroadcast(new Intent("com.syvetor.soccerbing.sorttype").putExtra("sorttype", 0));
			settle();
			String byTime = shown(activity);
			assertTrue(byTime, byTime.indexOf("Rapid Wien") < byTime.indexOf("Club Brugge"));
			assertTrue(byTime, byTime.indexOf("Club Brugge") < byTime.indexOf("RB Salzburg"));

			// the league header folds its rows and opens them again
			View fold = inRow(activity, R.id.list_race_zzjx, null, R.id.layout_isShow);
			fold.performClick();
			assertFalse(shown(activity).contains("Rapid Wien"));
			inRow(activity, R.id.list_race_zzjx, null, R.id.layout_isShow).performClick();
			assertTrue(shown(activity).contains("Rapid Wien"));

			// a tap on the shown tab refreshes it as a pull does (the 10 s poll, which asks only while the
			// screen is marked in front, is held off so that it can't add a request of its own)
			RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putBoolean("isInMain", false).commit();
			int asked = sent("v7/score").size();
			tap(activity, R.id.layout_bottom_item1);
			assertEquals(asked + 1, sent("v7/score").size());
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void upcomingAndFinishedByDayAndFavourites() {
		login();
		Activity_Main_1 activity = main();
		tap(activity, R.id.layout_bottom_item1);
		tap(activity, R.id.layout_top_mid_mid);
		assertTrue(shown(activity).contains("RB Salzburg"));
		tap(activity, R.id.layout_jjks_mingtian);
		String tomorrow = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
		assertEquals(tomorrow, last("v6/diary").get("day"));

		// the star of a faved race unfaves it, and the next tap faves it again
		inRow(activity, R.id.list_diary_jjks, "Rapid Wien", R.id.layout_stat).performClick();
		settle();
		assertEquals("9001", last("v3/race/unfav").get("race_id"));
		inRow(activity, R.id.list_diary_jjks, "Rapid Wien", R.id.layout_stat).performClick();
		settle();
		assertEquals("9001", last("v3/race/fav").get("race_id"));

		tap(activity, R.id.layout_top_mid_right);
		assertEquals("1", last("v6/diary").get("last"));
		assertTrue(shown(activity).contains("Club Brugge"));

		tap(activity, R.id.layout_top_mid_right_1);
		assertFalse(sent("v4/user/fav").isEmpty());
		assertTrue(shown(activity).contains("Club Brugge"));
		tap(activity, R.id.img_del_fav);
		dialogTap(R.id.btn_ok);
		assertFalse(sent("v3/race/clear_fav").isEmpty());
		assertTrue(activity.findViewById(R.id.layout_nofav).isShown());
	}

	@Test
	public void upcomingFinishedAndFavouritesTakeTheSortOrderChosen() {
		login();
		Activity_Main_1 activity = main();
		tap(activity, R.id.layout_bottom_item1);
		tap(activity, R.id.layout_top_mid_mid);
		String byLeague = shown(activity);
		assertTrue(byLeague, byLeague.indexOf("RB Salzburg") < byLeague.indexOf("Club Brugge"));
		// the order chosen in Activity_Setting comes as its broadcast, while the tab holds its races
		activity.sendBroadcast(new Intent("com.syvetor.soccerbing.sorttype").putExtra("sorttype", 0));
		settle();
		// by time the races keep the answer's order: Rapid Wien, Club Brugge, RB Salzburg
		String byTime = shown(activity);
		assertTrue(byTime, byTime.indexOf("Club Brugge") < byTime.indexOf("RB Salzburg"));

		tap(activity, R.id.layout_top_mid_right);
		byTime = shown(activity);
		assertTrue(byTime, byTime.indexOf("Club Brugge") < byTime.indexOf("RB Salzburg"));
		activity.sendBroadcast(new Intent("com.syvetor.soccerbing.sorttype").putExtra("sorttype", 1));
		settle();
		byLeague = shown(activity);
		assertTrue(byLeague, byLeague.indexOf("RB Salzburg") < byLeague.indexOf("Club Brugge"));

		// and the favourites, which hold the same three races
		tap(activity, R.id.layout_top_mid_right_1);
		assertTrue(shown(activity).indexOf("RB Salzburg") < shown(activity).indexOf("Club Brugge"));
		activity.sendBroadcast(new Intent("com.syvetor.soccerbing.sorttype").putExtra("sorttype", 0));
		settle();
		byTime = shown(activity);
		assertTrue(byTime, byTime.indexOf("Club Brugge") < byTime.indexOf("RB Salzburg"));
	}

	@Test
	public void postsFeedsFollowBlockReportCloseDeleteAndShare() {
		login();
		Activity_Main_1 activity = main();
		// the ads' answer opens Discover on the posts of the people the user follows
		assertFalse(sent("v10/dongtai/follows").isEmpty());
		assertTrue(shown(activity).contains("That was never a penalty!"));
		tap(activity, R.id.layout_fifth_guanfang);
		assertEquals("35439", last("v6/user/dongtai").get("user_id"));
		tap(activity, R.id.layout_fifth_pyq);

		inRow(activity, R.id.listview_woguanzhude, "Derby preview", R.id.img_operation).performClick();
		dialogTap(R.id.tv_quxiaoguanzhu);
		dialogTap(R.id.btn_ok);
		assertEquals("101", last("v3/user/unfollow").get("follow_id"));
		String penalty = "That was never a penalty!";
		inRow(activity, R.id.listview_woguanzhude, penalty, R.id.img_operation).performClick();
		dialogTap(R.id.tv_guanzhu);
		assertEquals("102", last("v6/user/follow").get("follow_id"));
		inRow(activity, R.id.listview_woguanzhude, penalty, R.id.img_operation).performClick();
		dialogTap(R.id.layout_jubao);
		assertEquals("3002", last("v3/dongtai/report").get("dongtai_id"));

		// as CornerKing, his own post: close its comments, open them again, delete it
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putInt("user_id", 102).commit();
		inRow(activity, R.id.listview_woguanzhude, penalty, R.id.img_operation).performClick();
		dialogTap(R.id.layout_close_pinglun);
		assertEquals("3002", last("v6/dongtai/set_closed").get("dongtai_id"));
		inRow(activity, R.id.listview_woguanzhude, penalty, R.id.img_operation).performClick();
		dialogTap(R.id.layout_close_pinglun);
		assertEquals("3002", last("v6/dongtai/unset_closed").get("dongtai_id"));
		inRow(activity, R.id.listview_woguanzhude, penalty, R.id.img_operation).performClick();
		dialogTap(R.id.tv_shanchu);
		dialogTap(R.id.btn_ok);
		assertEquals("3002", last("v3/dongtai/delete").get("dongtai_id"));
		assertFalse(shown(activity).contains(penalty));
		// and blocking another's post takes it off the feed too
		inRow(activity, R.id.listview_woguanzhude, "Derby preview", R.id.img_operation).performClick();
		dialogTap(R.id.layout_pingbi);
		dialogTap(R.id.btn_ok);
		assertEquals("3001", last("v3/dongtai/block").get("dongtai_id"));
		assertFalse(shown(activity).contains("Derby preview"));

		// a finished share broadcasts share_sns; the screen claims its points
		activity.sendBroadcast(new Intent("com.syvetor.soccerbing.share_sns"));
		settle();
		assertFalse(sent("v6/user/get_jifen_by_task_share_sns").isEmpty());
	}

	@Test
	public void officialFeedShowsAFollowedPostWithViewsOfItsOwn() {
		login();
		Activity_Main_1 activity = main();
		// the race of "That was never a penalty!" shows in the followed feed, then in the official one
		String penalty = "That was never a penalty!";
		ViewGroup followed = (ViewGroup) inRow(activity, R.id.listview_woguanzhude, penalty, R.id.layout_zhuanfapinglun);
		tap(activity, R.id.layout_fifth_guanfang);
		ViewGroup official = (ViewGroup) inRow(activity, R.id.listview_guanfang, penalty, R.id.layout_zhuanfapinglun);
		assertEquals(1, official.getChildCount());
		assertEquals(1, followed.getChildCount());
	}

	@Test
	public void tipBoughtOnTheOfficialFeedByAUserWhoFollowsNoOne() throws Exception {
		login();
		String posts = new String(java.nio.file.Files.readAllBytes(new File("stubs/server/data/v6/user/dongtai.json").toPath()), "UTF-8");
		serve("v10/dongtai/follows", "{\"status\":200,\"total\":0,\"dongtai\":[]}",
				"v6/user/dongtai", posts.replaceFirst("\"can_view_jingcai\":1", "\"can_view_jingcai\":2"));
		try {
			Activity_Main_1 activity = main();
			assertFalse(sent("v10/dongtai/follows").isEmpty()); // and brought no posts
			tap(activity, R.id.layout_fifth_guanfang);
			String reason = "Hosts unbeaten in six at home.";
			assertFalse(shown(activity).contains(reason));
			ViewGroup tip = (ViewGroup) inRow(activity, R.id.listview_guanfang, "GoalHunter", R.id.layout_zhuanfajingcai);
			((ViewGroup) tip.getChildAt(0)).getChildAt(0).performClick();
			dialogTap(R.id.btn_ok);
			assertEquals("4001", last("v3/jingcai/buy").get("jingcai_id"));
			assertEquals(Activity_JingCaiDetail.class.getName(), next(activity));
			// the bought tip's reason now shows on the official feed
			assertTrue(shown(activity).contains(reason));
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void bannersAndAds() throws Exception {
		Activity_Main_1 activity = main();
		assertFalse(sent("v6/app/banners_push").isEmpty());
		assertFalse(sent("v10/app/ad").isEmpty());
		tap(activity, R.id.layout_bottom_item1);
		// the "live_top" banner, two live races and the two "live" ads between them, then the footer
		assertEquals(6, ((RecyclerView) activity.findViewById(R.id.list_race_zzjx)).getAdapter().getItemCount());
		// the second ad opens in the app, under its title
		shown(activity);
		((RecyclerView) activity.findViewById(R.id.list_race_zzjx)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_ad).performClick();
		Activity_OpenAD ad = start(Activity_OpenAD.class, shadowOf(activity).getNextStartedActivity());
		assertEquals("Live ad 2", ((TextView) ad.findViewById(R.id.tv_title)).getText().toString());

		// with no live race the carousel shows instead
		StubServer.start(new File("src/test/resources/mainscreen-nolive"));
		try {
			activity = main();
			tap(activity, R.id.layout_bottom_item1);
			assertTrue(activity.findViewById(R.id.layout_zzjx_noinfo).isShown());
			assertFalse(sent("v3/race/imgcarousel").isEmpty());
			assertEquals(2, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager_banner)).getAdapter().getCount());
		} finally {
			StubServer.start();
		}
	}

	@Test
	@SuppressWarnings("removal")
	public void optionalUpdateDownloadedOpensTheInstallerOnItsFile() throws Exception {
		File dir = java.nio.file.Files.createTempDirectory("update").toFile();
		byte[] apk = java.nio.file.Files.readAllBytes(new File("stubs/server/data/img/banner_first_screen.png").toPath());
		java.nio.file.Files.write(new File(dir, "soccerbing-2.0.apk").toPath(), apk);
		new File(dir, "v3/app").mkdirs();
		java.nio.file.Files.write(new File(dir, "v3/app/check_version.json").toPath(), ("{\"status\":200,\"can_use\":1,\"new_version\":\"2.0\","
				+ "\"version_message\":\"Version 2.0 is out\",\"download_url\":\"http://127.0.0.1:18080/soccerbing-2.0.apk\"}").getBytes("UTF-8"));
		StubServer.start(dir);
		try {
			Activity_Main_1 activity = main();
			android.app.Dialog offer = null;
			for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
				TextView message = shown.findViewById(R.id.tv_message);
				offer = message != null && message.getText().toString().equals("Version 2.0 is out") ? shown : offer;
			}
			offer.findViewById(R.id.btn_ok).performClick();
			// once downloaded the screen opens the installer and ends the process, here the tests' JVM: it is stopped there
			stoppingExit(() -> settle());
			Intent install = shadowOf(activity).getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", install.getType());
			// from Android 7 a file: address may not leave the app: the installer is given the file through the app's provider
			assertEquals("content", install.getData().getScheme());
			assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
			try (java.io.InputStream in = activity.getContentResolver().openInputStream(install.getData())) {
				assertTrue(java.util.Arrays.equals(apk, in.readAllBytes()));
			}
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void liveRowOpensTheRaceWithItsAds() {
		login();
		Activity_Main_1 activity = main();
		tap(activity, R.id.layout_bottom_item1);
		inRow(activity, R.id.list_race_zzjx, "Rapid Wien", R.id.layout_sub).performClick();
		Activity_RaceInfo_New_1 race = start(Activity_RaceInfo_New_1.class, shadowOf(activity).getNextStartedActivity());
		// to a user who is not VIP the live events show the "events" ads among them
		inRow(race, R.id.listview_zhibo, null, R.id.img_ad);
	}

	@Test
	public void paidPredictionsListedAndBought() {
		login();
		Activity_Main_1 activity = main();
		tap(activity, R.id.layout_bottom_item2);
		assertFalse(sent("v4/jingcai/mingren").isEmpty());
		inRow(activity, R.id.listview_mingrentang, "Club Brugge", R.id.layout_shoufei).performClick();
		dialogTap(R.id.btn_ok);
		assertEquals("4002", last("v3/jingcai/buy").get("jingcai_id"));
		assertEquals(Activity_JingCaiDetail.class.getName(), next(activity));
	}

	@Test
	@Config(qualifiers = "w480dp-h400dp")
	public void paidPredictionsNextPageJoinsItsRaces() throws Exception {
		login();
		Activity_Main_1 activity = main();
		tap(activity, R.id.layout_bottom_item2);
		// on a short screen the list is scrolled to its footer, which asks for page 2: its tip is on the first race
		RecyclerView list = activity.findViewById(R.id.listview_mingrentang);
		StubServer.start(new File("src/test/resources/mainscreen-halloffame-page2"));
		try {
			list.scrollToPosition(list.getAdapter().getItemCount() - 1);
			settle();
			assertEquals("2", last("v4/jingcai/mingren").get("page"));
		} finally {
			StubServer.start();
		}
		// each row on screen shows the tip of its place, grouped by race
		String[] users = {null, "GoalHunter", "LateTipper", "CornerKing"};
		for (int i = 0; i < list.getChildCount(); i++) {
			int position = list.getChildAdapterPosition(list.getChildAt(i));
			if (position >= 1 && position <= 3) {
				assertEquals(users[position], ((TextView) list.getChildAt(i).findViewById(R.id.tv_username)).getText().toString());
			}
		}
		assertEquals(5, list.getAdapter().getItemCount());
	}

	@Test
	public void rankingsOfExpertsWealthAndTipsters() {
		Activity_Main_1 activity = main();
		tap(activity, R.id.layout_bottom_item2);
		tap(activity, R.id.layout_top_mid_right_1);
		assertEquals("1", last("v3/paihang/zhuanjia").get("week"));
		tap(activity, R.id.layout_zhuanjia_month);
		assertEquals("1", last("v3/paihang/zhuanjia").get("month"));
		assertTrue(shown(activity).contains("GoalHunter"));

		tap(activity, R.id.layout_caifubang);
		assertFalse(sent("v3/paihang/caifu").isEmpty());
		assertTrue(activity.findViewById(R.id.listview_caifu).isShown());
		assertFalse(activity.findViewById(R.id.listview_zhuanjia).isShown());
		assertTrue(shown(activity).contains("CornerKing"));

		tap(activity, R.id.layout_mingdengbang);
		assertFalse(sent("v3/paihang/mingdeng").isEmpty());
		assertTrue(activity.findViewById(R.id.listview_mingdeng).isShown());
		assertTrue(shown(activity).contains("CornerKing"));
	}

	@Test
	public void countriesAndLeagues() {
		Activity_Main_1 activity = main();
		tap(activity, R.id.layout_bottom_item3);
		assertFalse(sent("v6/league").isEmpty());
		assertTrue(shown(activity).contains("Belgian Pro League"));
		android.widget.GridView hot = activity.findViewById(R.id.gridview_hot);
		hot.performItemClick(hot.getChildAt(1), 1, 1);
		Intent league = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_LeagueZhuYe.class.getName(), league.getComponent().getClassName());
		assertEquals(52, league.getIntExtra("league_id", 0));
		tap(activity, R.id.tv_shuju_ouzhou);
		Intent countries = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_ShuJuList.class.getName(), countries.getComponent().getClassName());
		assertTrue(countries.getIntExtra("continent_id", 0) > 0);
	}

	@Test
	public void userTabDataSignInAndLogOut() throws Exception {
		login();
		Activity_Main_1 activity = main();
		tap(activity, R.id.layout_bottom_item4);
		assertEquals("tok-100-abc", last("v3/user").get("token"));
		assertEquals("TestUser", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());

		tap(activity, R.id.img_qiaodao);
		assertFalse(sent("v6/user/qiandao").isEmpty());
		assertEquals(1, activity.getSharedPreferences("setting", 0).getInt("is_qiandao", 0));

		// a new head photo starts with the photo permissions
		tap(activity, R.id.img_user_head);
		assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
				.contains(android.Manifest.permission.READ_MEDIA_IMAGES));
		// granted, it opens PictureSelector's screen, and the chosen picture goes up as the new head photo
		shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA);
		pickerClickForgotten();
		tap(activity, R.id.img_user_head);
		assertEquals(PictureSelectorSupporterActivity.class.getName(), next(activity));
		LocalMedia media = new LocalMedia();
		media.setRealPath(new File("src/main/res/drawable/add_photo.png").getAbsolutePath());
		SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<LocalMedia>(java.util.Collections.singletonList(media)));
		pickerClickForgotten();
		settle();
		assertTrue(last("v3/user/profile_photo").get("profile_photo_base64").startsWith("iVBORw0KGgo"));
		assertEquals("http://127.0.0.1:18080/img/p1.png", activity.getSharedPreferences("setting", 0).getString("photo", ""));
		// the points shown add the photo's 100 to the 100 the sign-in left
		assertEquals("200", ((TextView) activity.findViewById(R.id.tv_jifen_count)).getText().toString());

		tap(activity, R.id.tv_exit);
		dialogTap(R.id.btn_ok);
		assertFalse(sent("v3/user/logout").isEmpty());
		assertEquals("", activity.getSharedPreferences("setting", 0).getString("token", ""));
		assertTrue(activity.findViewById(R.id.img_signup).isShown());
	}

	@Test
	public void userTabRenewsAnExpiredToken() throws Exception {
		login();
		StubServer.start(new File("src/test/resources/mainscreen-expired"));
		try {
			Activity_Main_1 activity = main();
			tap(activity, R.id.layout_bottom_item4);
			assertEquals("sec-100-xyz", sent("v3/user/revoke_token").get(0).params.get("secret"));
			assertEquals("tok-100-new", activity.getSharedPreferences("setting", 0).getString("token", ""));
			assertEquals("tok-100-new", last("v3/user").get("token"));
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void userTabChecksAPendingPayPalPayment() {
		login();
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit()
				.putString("paypal_id", "PAY-1").putString("trx_id", "TRX-1").commit();
		main();
		java.util.Map<String, String> check = last("v3/app/paypal_verify");
		assertEquals("PAY-1", check.get("paypal_id"));
		assertEquals("TRX-1", check.get("trx_id"));
	}

	@Test
	public void userTabOpensItsScreens() {
		Activity_Main_1 activity = main();
		tap(activity, R.id.layout_bottom_item4);
		tap(activity, R.id.layout_userinfo);
		assertEquals(Activity_Login.class.getName(), next(activity));
		tap(activity, R.id.img_signup);
		assertEquals(Activity_UserReg.class.getName(), next(activity));

		login();
		activity = main();
		tap(activity, R.id.layout_bottom_item4);
		Object[][] ways = {
				{R.id.layout_userinfo, Activity_UserInfo.class}, {R.id.tv_user_name, Activity_UserInfo.class},
				{R.id.layout_qiubi, Activity_MyWealth.class}, {R.id.layout_jifen, Activity_MyWealth.class},
				{R.id.layout_myjingcai, Activity_MyJingCai.class}, {R.id.layout_renwu, Activity_Task.class},
				{R.id.layout_fensi, Activity_YongHuQuanZi.class}, {R.id.layout_guanzhu, Activity_YongHuQuanZi.class},
				{R.id.layout_yonghufankui, Activity_Feedback.class}, {R.id.layout_setting, Activity_GetFreeVIP.class},
				{R.id.layout_wodedongtai, Activity_YongHuDongTai.class}, {R.id.layout_guanyuwom, Activity_Other.class},
				{R.id.layout_sign, Activity_UserSign.class}, {R.id.layout_user_level, Activity_MyLevel.class},
				{R.id.layout_top_right, Activity_Notification.class}, {R.id.layout_top_left, Activity_DingYueGuanLi.class}};
		for (Object[] way : ways) {
			tap(activity, (Integer) way[0]);
			assertEquals(activity.getResources().getResourceEntryName((Integer) way[0]), ((Class<?>) way[1]).getName(), next(activity));
		}
		tap(activity, R.id.layout_vip);
		assertEquals(activity.getString(R.string.zhifu_tip), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
	}
}
