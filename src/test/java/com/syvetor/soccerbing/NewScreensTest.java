/*
 * Robolectric tests that drive several screens through their UI and check what they send and show.
 * Each test starts an activity with an intent from intent() and clicks its views. It calls
 * settle() where a test waits on the effects, then checks the requests StubServer recorded through
 * sent(path), along with toasts, dialogs and the next started activity. Lists are measured and
 * laid out by rows() before any row is read. Tests that change shared static state,
 * BillingConnector.paidForTests or the StubServer data folder, put it back in a finally block so
 * later tests see the defaults.
 */
package com.syvetor.soccerbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.net.Request_RaceView;
import com.syvetor.soccerbing.stub.StubServer;

import games.moisoni.google_iab.BillingConnector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

/** The screens the first commit lacked: guide, post, VIP purchase, picture, messages, prediction. */
public class NewScreensTest extends AppTestBase {

	/**
	 * Explicit intent for the screen, built on the Robolectric application so no running activity
	 * is needed.
	 */
	private static Intent intent(Class<? extends Activity> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	/**
	 * Robolectric removes the intent it returns, so a second call sees the activity started after
	 * it; with none started this throws NullPointerException.
	 */
	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The list laid out, so that its rows exist. */
	private static RecyclerView rows(Activity activity, int id) {
		RecyclerView list = (RecyclerView) activity.findViewById(id);
		// Without this measure and layout pass the RecyclerView has no child views, and getChildAt
		// would return null for every row.
		list.measure(1080, 5000);
		list.layout(0, 0, 1080, 5000);
		return list;
	}

	@Test
	public void guideOnFirstStartOnly() {
		// On a first start the splash opens the guide, and the guide's start button leads to the
		// main screen; a second splash then skips the guide, so the first run must have recorded
		// it.
		Activity_Splash splash = start(Activity_Splash.class, intent(Activity_Splash.class));
		// settle() runs before the started intent is read, so the splash has moved on by then.
		settle();
		Intent guide = shadowOf(splash).getNextStartedActivity();
		assertEquals(Activity_Guide.class.getName(), guide.getComponent().getClassName());
		Activity_Guide a = start(Activity_Guide.class, guide);
		a.findViewById(R.id.tv_start).performClick();
		assertEquals(Activity_Main_1.class.getName(), next(a));

		Activity_Splash again = start(Activity_Splash.class, intent(Activity_Splash.class));
		settle();
		assertEquals(Activity_Main_1.class.getName(), next(again));
	}

	@Test
	public void postWithCommentsAndACommentSent() {
		login();
		Activity_DongTaiDetail a = start(Activity_DongTaiDetail.class, intent(Activity_DongTaiDetail.class).putExtra("dongtai_id", 3001));
		assertEquals("3001", sent("v3/dongtai").get(0).params.get("dongtai_id"));
		// The number of comment fetches so far is kept, so sending a comment can be checked to
		// cause exactly one more.
		int fetched = sent("v3/dongtai/comment").size();
		RecyclerView list = rows(a, R.id.listview_comment);
		// Four rows: row 0 shows the post text in tv_content and row 2 shows a comment in
		// tv_comment.
		assertEquals(4, list.getAdapter().getItemCount());
		assertEquals("What a comeback in Vienna tonight!", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
		assertEquals("That was never a penalty!", ((TextView) list.getChildAt(2).findViewById(R.id.tv_comment)).getText().toString());

		a.findViewById(R.id.layout_fabiaopinglun).performClick();
		Intent release = shadowOf(a).getNextStartedActivity();
		assertEquals(Activity_ReleaseComment.class.getName(), release.getComponent().getClassName());
		// The comment screen gets commentType 2 and the post id, which make it send to the post
		// comment path.
		assertEquals(2, release.getIntExtra("commentType", 0));
		assertEquals(3001, release.getIntExtra("dongtai_id", 0));
		Activity_ReleaseComment r = start(Activity_ReleaseComment.class, release);
		((EditText) r.findViewById(R.id.et_comment)).setText("Nice post");
		r.findViewById(R.id.layout_top_right).performClick();
		settle();
		assertEquals("Nice post", sent("v6/dongtai/comment").get(0).params.get("comment"));
		assertEquals(fetched + 1, sent("v3/dongtai/comment").size());
	}

	@Test
	public void postMenuActsOnTheShownPostOnly() {
		login();
		// A detail for post 3001 is left stopped but not destroyed underneath a second one for
		// 3002; the report from the second screen's menu must still name 3002.
		ActivityController<Activity_DongTaiDetail> under = Robolectric.buildActivity(Activity_DongTaiDetail.class,
				intent(Activity_DongTaiDetail.class).putExtra("dongtai_id", 3001)).setup();
		settle();
		under.pause().stop(); // another post opened from the author's page
		Activity_DongTaiDetail a = start(Activity_DongTaiDetail.class, intent(Activity_DongTaiDetail.class).putExtra("dongtai_id", 3002));
		int reported = sent("v3/dongtai/report").size();
		rows(a, R.id.listview_comment).getChildAt(0).findViewById(R.id.img_operation).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.layout_jubao).performClick();
		settle();
		List<StubServer.Request> reports = sent("v3/dongtai/report");
		assertEquals(reported + 1, reports.size());
		// The new report sits at index reported, the count taken before the click.
		assertEquals("3002", reports.get(reported).params.get("dongtai_id"));
	}

	@Test
	public void vipPurchaseRefusedAsUnpaid() {
		login();
		Activity_PayVIP a = start(Activity_PayVIP.class, intent(Activity_PayVIP.class));
		LinearLayout products = (LinearLayout) a.findViewById(R.id.layout_level);
		assertEquals(3, products.getChildCount());
		// Without paidForTests the order is still sent to v14/app/alipay_phurcase, a not-done
		// toast shows and no verification request follows.
		int verified = sent("v3/app/google_in_app_phurcase").size();
		products.getChildAt(0).findViewById(R.id.layout_coins_title).performClick();
		settle();
		assertEquals("qiubi_1000", sent("v14/app/alipay_phurcase").get(0).params.get("product_id"));
		assertEquals(a.getString(R.string.newscreens_pay_not_done), ShadowToast.getTextOfLatestToast());
		assertEquals(verified, sent("v3/app/google_in_app_phurcase").size());
	}

	@Test
	public void vipPaidInTestsIsVerified() {
		// paidForTests is static and would outlive this test, so the finally block always resets
		// it.
		BillingConnector.paidForTests = true;
		try {
			login();
			Activity_PayVIP a = start(Activity_PayVIP.class, intent(Activity_PayVIP.class));
			((LinearLayout) a.findViewById(R.id.layout_level)).getChildAt(0).findViewById(R.id.layout_coins_title).performClick();
			settle();
			// With the flag set the purchase is verified with transaction id TRX-1002, and the
			// screen finishes.
			assertEquals("TRX-1002", sent("v3/app/google_in_app_phurcase").get(0).params.get("trx_id"));
			assertTrue(a.isFinishing());
		} finally {
			BillingConnector.paidForTests = false;
		}
	}

	@Test
	public void pictureFromAPost() {
		// as MarketUtils.SetPicture_DongTai_1 opens the second of a post's pictures
		DongTaiInfo post = new DongTaiInfo();
		// Three pictures with distinct URLs; index 1 asks for the second, so the pager sits at
		// item 1 and the label, counting from one, reads 2/3.
		post.pictureVec = new Vector<PictureInfo>();
		for (int i = 0; i < 3; i++) {
			post.pictureVec.add(new PictureInfo());
			post.pictureVec.get(i).picture_f = "http://127.0.0.1:18104/img/f" + i + ".png";
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("model", post);
		Activity_ShowPicture a = start(Activity_ShowPicture.class, intent(Activity_ShowPicture.class).putExtra("index", 1).putExtras(bundle));
		assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
		assertEquals("2/3", ((TextView) a.findViewById(R.id.tv_index)).getText().toString());
	}

	@Test
	public void notificationsShownClearedOpenedAndMessageDeleted() {
		login();
		// The unread count is stored in the setting preferences and also passed in the intent;
		// opening the screen must reset the stored value to 0, and the -1 default tells a reset
		// apart from a missing key.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putInt("has_unread_comment", 3).commit();
		Activity_Notification a = start(Activity_Notification.class, intent(Activity_Notification.class).putExtra("has_unread_comment", 3));
		RecyclerView list = rows(a, R.id.listview_notification);
		assertEquals(3, list.getAdapter().getItemCount());
		assertEquals(0, a.getSharedPreferences("setting", 0).getInt("has_unread_comment", -1));
		assertEquals("Great pressing from the hosts.", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
		list.getChildAt(0).findViewById(R.id.layout_item).performClick();
		Intent opened = shadowOf(a).getNextStartedActivity();
		// A notification row opens its race, id 9001.
		assertEquals(Activity_RaceInfo_New_1.class.getName(), opened.getComponent().getClassName());
		assertEquals(9001, opened.getIntExtra("raceid", 0));

		// tv_tab_5 switches tabs; a long press on the first row and a confirmation delete message
		// plid 1, and the same adapter drops from 3 to 2 items.
		a.findViewById(R.id.tv_tab_5).performClick();
		settle();
		rows(a, R.id.listview_notification).getChildAt(0).findViewById(R.id.layout_item).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		settle();
		assertEquals("1", sent("v3/pm/delete").get(0).params.get("plid"));
		assertEquals(2, list.getAdapter().getItemCount());
	}

	@Test
	public void predictionPosted() {
		Activity_ReleaseQuiz a = startQuiz();
		// Choosing the first odds with a 200 stake posts a prediction with is_inplay 0 and type
		// win_lose, then closes the screen.
		a.findViewById(R.id.layout_peilv_1).performClick();
		((EditText) a.findViewById(R.id.et_benjin)).setText("200");
		a.findViewById(R.id.tv_fabu).performClick();
		settle();
		assertEquals("0", sent("v14/jingcai/post").get(0).params.get("is_inplay"));
		assertEquals("win_lose", sent("v14/jingcai/post").get(0).params.get("type"));
		assertEquals("200", sent("v14/jingcai/post").get(0).params.get("yazhu_coin"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void predictionRefusesAStakeUnder100OrOverTheBalance() {
		Activity_ReleaseQuiz a = startQuiz();
		int posted = sent("v14/jingcai/post").size();
		a.findViewById(R.id.layout_peilv_1).performClick();
		((EditText) a.findViewById(R.id.et_benjin)).setText("99");
		a.findViewById(R.id.tv_fabu).performClick();
		assertEquals(a.getString(R.string.recommend_empty_tips_2), ShadowToast.getTextOfLatestToast());
		// more digits than an int holds is capped like any stake over the cap
		((EditText) a.findViewById(R.id.et_benjin)).setText("12345678901");
		assertEquals("100000", ((EditText) a.findViewById(R.id.et_benjin)).getText().toString());
		((EditText) a.findViewById(R.id.et_benjin)).setText("1001");
		a.findViewById(R.id.tv_fabu).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		settle();
		assertEquals(posted, sent("v14/jingcai/post").size());
	}

	@Test
	public void predictionOffersTheServersNewOddsWhenTheyChanged() throws Exception {
		Activity_ReleaseQuiz a = startQuiz();
		// The folder holds only v14/jingcai/post.json, copied from the default data with status
		// 200 turned into 400 with JINGCAI_DATA_CHANGED, and host_sp 1.85 raised to 2.1.
		File data = Files.createTempDirectory("odds-changed").toFile();
		new File(data, "v14/jingcai").mkdirs();
		String post = new String(Files.readAllBytes(new File("stubs/server/data/v14/jingcai/post.json").toPath()), StandardCharsets.UTF_8);
		Files.write(new File(data, "v14/jingcai/post.json").toPath(), post.replace("\"status\":200", "\"status\":400,\"error\":\"JINGCAI_DATA_CHANGED\"")
				.replace("\"host_sp\":1.85", "\"host_sp\":2.1").getBytes(StandardCharsets.UTF_8));
		StubServer.start(data);
		try {
			a.findViewById(R.id.layout_peilv_1).performClick();
			((EditText) a.findViewById(R.id.et_benjin)).setText("200");
			a.findViewById(R.id.tv_fabu).performClick();
			settle();
			assertEquals(a.getString(R.string.jingcai_data_changed), ShadowToast.getTextOfLatestToast());
			// The screen toasts the change and relabels the first odds with the server's value to
			// three decimals, so 2.1 shows as (2.100).
			assertEquals(a.getString(R.string.race_win) + "(2.100)", ((TextView) a.findViewById(R.id.tv_peilv_1)).getText().toString());
		} finally {
			// start() with no folder returns StubServer to its default data for the following
			// tests.
			StubServer.start();
		}
	}

	/** The prediction screen as the race detail opens it: the race parsed by Request_RaceView, 1000 coins. */
	private static Activity_ReleaseQuiz startQuiz() {
		login();
		// jifen 1000 is the coin balance that the stake checks compare against.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putInt("jifen", 1000).commit();
		// The race model comes from running Request_RaceView for race 9001 with the logged-in
		// token, and is passed as the serializable model extra.
		Request_RaceView race = new Request_RaceView(RuntimeEnvironment.getApplication(), "tok-100-abc", 9001);
		race.DealProcess();
		Bundle bundle = new Bundle();
		bundle.putSerializable("model", race.model);
		return start(Activity_ReleaseQuiz.class, intent(Activity_ReleaseQuiz.class).putExtras(bundle));
	}
}
