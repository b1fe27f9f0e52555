/*
 * Drives Activity_RaceInfo_New_1 under Robolectric through its tabs, dialogs, WebView and
 * follow-up screens, and checks both what it shows and the requests StubServer records. Each test
 * calls open(), which logs in and starts the activity with raceid 9001. click and clickDialog tap
 * a view and then call settle(), so the work the tap queued has finished before any assertion.
 * shown() lays the window out at a fixed 480 by 4000 pixels and gathers the visible text, and
 * row() relies on that layout so RecyclerView holders exist. Tests that need other server answers
 * copy stub JSON files into a temp directory, edit them and restart StubServer on that directory,
 * then restart it on its default data in finally so later tests read the normal files.
 */
package com.syvetor.soccerbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.syvetor.soccerbing.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The race detail's jobs, from the intent the race lists send, against the stand-in's race 9001. */
public class RaceDetailTest extends AppTestBase {

	/** Each test counts its own requests. */
	@Before
	public void restartServer() throws Exception {
		// Started with no directory, so every test begins on the default data files; assertions
		// such as get(0) and size() of 1 assume nothing earlier is counted.
		StubServer.start();
	}

	/**
	 * Logs in first, then builds the intent by hand with the extras the activity reads. raceid
	 * goes in as an int, while the requests are expected to carry it as the string 9001.
	 */
	private static Activity_RaceInfo_New_1 open() {
		login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_RaceInfo_New_1.class);
		intent.putExtra("raceid", 9001);
		intent.putExtra("leagueName", "Austrian Bundesliga");
		return start(Activity_RaceInfo_New_1.class, intent);
	}

	/**
	 * The id must exist in the activity's current layout, or findViewById returns null and
	 * performClick throws.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		settle();
	}

	/**
	 * Reads from the most recently shown dialog, so the caller must first tap something that opens
	 * one.
	 */
	private static void clickDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle();
	}

	/** The texts the screen shows, its lists laid out. */
	private static String shown(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// Measures with EXACTLY specs so every list is given the full 4000-pixel height to bind
		// rows into; text of rows that fall below that height would not be collected.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 4000);
		StringBuilder text = new StringBuilder();
		collect(root, text);
		return text.toString();
	}

	private static void collect(View view, StringBuilder text) {
		// Returning here skips an INVISIBLE or GONE view together with all of its descendants.
		// EditText and Button are TextView subclasses, so their text is gathered as well.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			text.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	private static View row(Activity activity, int list, int position) {
		shown(activity);
		// shown() is called only for its layout side effect. findViewHolderForAdapterPosition
		// returns null for a position that was not laid out, and .itemView then throws a
		// NullPointerException.
		return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
	}

	@Test
	public void showsTheRaceAndKeepsItUpToDate() {
		Activity_RaceInfo_New_1 race = open();
		assertEquals("9001", sent("v9/race/view").get(0).params.get("race_id"));
		String screen = shown(race);
		assertTrue(screen, screen.contains("Rapid Wien") && screen.contains("Sturm Graz") && screen.contains("67'+1"));
		assertTrue(screen, screen.contains("1 - 1") && screen.contains("Kick-off in Vienna") && screen.contains("R. Huber"));
		click(race, R.id.layout_zhibo_zhenrong);
		assertTrue(shown(race).contains("A. Keller"));
		click(race, R.id.layout_zhibo_zoushi);
		assertTrue(shown(race).contains("Attacks 2:2"));

		click(race, R.id.layout_zhibo_events);
		// Advancing the main looper clock by 8 seconds lets the timed refresh run once; settle()
		// completes the v5/race/view request it sends, which turns the score from 1 - 1 to 1 - 2.
		ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
		settle();
		assertEquals("9001", sent("v5/race/view").get(0).params.get("race_id"));
		assertTrue(shown(race).contains("1 - 2"));
	}

	@Test
	public void keepsRefreshingAfterAPauseWithoutStop() {
		Activity_RaceInfo_New_1 race = open();
		// Pauses and resumes without onStop; exactly one v5/race/view refresh must still follow
		// within the next 8 seconds.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(race);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(race);
		ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
		settle();
		assertEquals(1, sent("v5/race/view").size());
	}

	/** A cup with no standings asks for its tree again on each refresh. */
	@Test
	public void redrawsTheTimeBarAndCupTreeOnEachRefresh() throws Exception {
		File data = Files.createTempDirectory("race-cup-only").toFile();
		for (String path : new String[] {"v9/race/view.json", "v5/race/view.json"}) {
			write(data, path, new String(Files.readAllBytes(new File("stubs/server/data/" + path).toPath()), StandardCharsets.UTF_8));
		}
		String jifen = new String(Files.readAllBytes(new File("stubs/server/data/v7/league/jifen.json").toPath()), StandardCharsets.UTF_8);
		// The lazy .*? matches from the teams array up to the nearest ],"cuptree", so teams
		// becomes an empty array while cuptree is kept, turning the league into a cup with no
		// standings.
		write(data, "v7/league/jifen.json", jifen.replaceAll("\"teams\":\\[.*?\\],\"cuptree\"", "\"teams\":[],\"cuptree\""));
		StubServer.start(data);
		try {
			Activity_RaceInfo_New_1 race = open();
			click(race, R.id.layout_zhibo_shipin);
			ViewGroup bar = race.findViewById(R.id.layout_all);
			ViewGroup icons = race.findViewById(R.id.layout_shijianzhou);
			ViewGroup tree = race.findViewById(R.id.layout_jifen_content);
			// The tick count is read before the refresh and compared after it, so a refresh that
			// appended ticks instead of replacing them would fail; icons and tree stay at 2
			// children each.
			int ticks = bar.getChildCount();
			assertEquals(2, icons.getChildCount());
			assertEquals(2, tree.getChildCount());
			ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
			settle();
			// One jifen request when the tab opened and one from the refresh.
			assertEquals(2, sent("v7/league/jifen").size());
			assertEquals(ticks, bar.getChildCount());
			assertEquals(2, icons.getChildCount());
			assertEquals(2, tree.getChildCount());
		} finally {
			// Restores the default data so later tests do not read the edited files.
			StubServer.start();
		}
	}

	@Test
	public void animationOpensOtherHostsInTheBrowser() {
		Activity_RaceInfo_New_1 race = open();
		click(race, R.id.tv_top_right_2);
		WebView animation = race.findViewById(R.id.webview_donghua);
		ShadowWebView web = shadowOf(animation);
		assertTrue(web.getLastLoadedUrl().startsWith("https://m.matchdata.example/race_an/9001?"));
		// A link on the animation's own host stays in the WebView. A link on any other host is not
		// loaded there: the last loaded URL stays the live page, and an ACTION_VIEW intent hands
		// the link to the browser instead.
		web.getWebViewClient().shouldOverrideUrlLoading(animation, "https://m.matchdata.example/race_an/9001/live");
		assertEquals("https://m.matchdata.example/race_an/9001/live", web.getLastLoadedUrl());
		web.getWebViewClient().shouldOverrideUrlLoading(animation, "https://news.other.example/story");
		assertEquals("https://m.matchdata.example/race_an/9001/live", web.getLastLoadedUrl());
		Intent browser = shadowOf(race).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://news.other.example/story", browser.getDataString());
	}

	@Test
	public void oddsHistoryAndBookmakers() {
		Activity_RaceInfo_New_1 race = open();
		click(race, R.id.layout_shuju);
		// The layout_shuju tab fetches v3/race/view/history once, and its layout_shuju_lishishuju
		// sub-tab adds a single panlu_history request.
		assertEquals(1, sent("v3/race/view/history").size());
		assertTrue(shown(race).contains("Head to head"));
		click(race, R.id.layout_shuju_lishishuju);
		assertEquals(1, sent("v3/race/view/panlu_history").size());
		assertTrue(shown(race).contains("Handicap win"));

		click(race, R.id.layout_zhishu);
		ListView all = race.findViewById(R.id.listview_baijia_all);
		assertEquals(2, all.getAdapter().getCount());
		assertTrue(shown(race).contains("Bet365"));
		// Taps the second bookmaker, whose company_id is 7002. The details request carries it with
		// the race id, and the detail layout must then be visible with at least one row.
		all.performItemClick(all.getChildAt(1), 1, 1);
		settle();
		StubServer.Request details = sent("v3/race/baijia/details").get(0);
		assertEquals("9001", details.params.get("race_id"));
		assertEquals("7002", details.params.get("company_id"));
		assertEquals(View.VISIBLE, race.findViewById(R.id.layout_zhishu_detail).getVisibility());
		assertTrue(((ListView) race.findViewById(R.id.listview_baijia_detail)).getAdapter().getCount() > 0);
	}

	@Test
	public void leagueTableAndCupTree() {
		Activity_RaceInfo_New_1 race = open();
		click(race, R.id.layout_zhibo_shipin);
		// Opening layout_zhibo_shipin is what loads the table, with exactly one v7/league/jifen
		// request.
		assertEquals(1, sent("v7/league/jifen").size());
		String table = shown(race);
		assertTrue(table, table.contains("Champions League") && table.contains("39") && table.contains("2:0"));
	}

	@Test
	public void cupTreeKeepsATieWhoseTeamIdIsPartOfAnother() throws Exception {
		File data = Files.createTempDirectory("race-cup").toFile();
		String jifen = new String(Files.readAllBytes(new File("stubs/server/data/v7/league/jifen.json").toPath()), StandardCharsets.UTF_8);
		write(data, "v9/race/view.json", new String(Files.readAllBytes(new File("stubs/server/data/v9/race/view.json").toPath()), StandardCharsets.UTF_8));
		// Renumbers the cup tree's team ids so the id strings 2 and 3 occur inside 12 and 13, and
		// sets the round to 2. Both clubs of the tie must still be shown in the tree.
		write(data, "v7/league/jifen.json", jifen.replace("\"id\":601", "\"id\":12").replace("\"id\":602", "\"id\":13")
				.replace("\"id\":603", "\"id\":2").replace("\"id\":604", "\"id\":3").replace("\"round\":5", "\"round\":2"));
		StubServer.start(data);
		try {
			Activity_RaceInfo_New_1 race = open();
			click(race, R.id.layout_zhibo_shipin);
			String table = shown(race);
			assertTrue(table, table.contains("Club Brugge") && table.contains("Anderlecht"));
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void commentsReportAndBlockTheirWriter() {
		Activity_RaceInfo_New_1 race = open();
		click(race, R.id.layout_comment);
		assertEquals("9001", sent("v11/race/comment").get(0).params.get("race_id"));
		assertTrue(shown(race).contains("Great pressing from the hosts."));

		// Tapping a comment row opens a dialog. layout_jubao followed by btn_ok reports comment
		// 5001, and layout_heimingdan followed by btn_ok blocks its writer, user 101.
		row(race, R.id.listview_comment, 0).findViewById(R.id.layout_item).performClick();
		clickDialog(R.id.layout_jubao);
		clickDialog(R.id.btn_ok);
		assertEquals("5001", sent("v3/race/comment/report").get(0).params.get("comment_id"));
		assertEquals("Successfully", ShadowToast.getTextOfLatestToast());

		row(race, R.id.listview_comment, 0).findViewById(R.id.layout_item).performClick();
		clickDialog(R.id.layout_heimingdan);
		clickDialog(R.id.btn_ok);
		assertEquals("101", sent("v3/user/block").get(0).params.get("block_id"));
		// Blocking reloads the comment list, so it has been fetched twice: once when the tab
		// opened and once after the block.
		assertEquals(2, sent("v11/race/comment").size());
	}

	@Test
	public void writesAComment() {
		Activity_RaceInfo_New_1 race = open();
		click(race, R.id.layout_comment);
		click(race, R.id.layout_fabiaopinglun);
		Intent next = shadowOf(race).getNextStartedActivity();
		assertEquals(9001, next.getIntExtra("race_id", 0));
		Activity_ReleaseComment write = start(Activity_ReleaseComment.class, next);

		// Sending with the field still empty must not post anything.
		click(write, R.id.layout_top_right);
		assertEquals(0, sent("v6/race/comment").size());
		((EditText) write.findViewById(R.id.et_comment)).setText("  What a derby  ");
		click(write, R.id.layout_top_right);
		StubServer.Request post = sent("v6/race/comment").get(0);
		// The surrounding spaces of the typed text are trimmed before posting.
		assertEquals("What a derby", post.params.get("comment"));
		assertEquals("9001", post.params.get("race_id"));
		assertTrue(write.isFinishing());
		// After a post the editor finishes and the race screen fetches its comments a second time.
		assertEquals(2, sent("v11/race/comment").size());
	}

	@Test
	public void predictionsOnTheRaceAndBuyingOne() {
		Activity_RaceInfo_New_1 race = open();
		click(race, R.id.layout_jingcai);
		assertEquals("9001", sent("v4/jingcai/list/stats").get(0).params.get("race_id"));
		assertTrue(((RecyclerView) race.findViewById(R.id.listview_jingcai_mianfei)).getAdapter().getItemCount() >= 2);
		// The follow and shoufei filters each send one v4/jingcai/list request, in that order,
		// with the matching flag set to 1.
		click(race, R.id.layout_jingcai_guanzhu);
		assertEquals("1", sent("v4/jingcai/list").get(0).params.get("follow"));
		click(race, R.id.layout_jingcai_shoufei);
		assertEquals("1", sent("v4/jingcai/list").get(1).params.get("shoufei"));
		assertTrue(shown(race).contains("CornerKing"));

		// Tapping row 1 opens a confirmation dialog. Confirming buys prediction 4002 and starts
		// Activity_JingCaiDetail.
		row(race, R.id.listview_jingcai, 1).findViewById(R.id.layout_item).performClick();
		clickDialog(R.id.btn_ok);
		assertEquals("4002", sent("v3/jingcai/buy").get(0).params.get("jingcai_id"));
		Intent detail = shadowOf(race).getNextStartedActivity();
		assertEquals(Activity_JingCaiDetail.class.getName(), detail.getComponent().getClassName());
	}

	private static void write(File data, String path, String json) throws Exception {
		File file = new File(data, path);
		// Creates any missing parent directories so nested paths such as v9/race/view.json work.
		// An existing file is overwritten, which the locked-race test relies on to change the buy
		// answer partway through.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void buysALockedRaceOrOffersCoinsWhenShort() throws Exception {
		File data = Files.createTempDirectory("race-locked").toFile();
		String view = new String(Files.readAllBytes(new File("stubs/server/data/v9/race/view.json").toPath()), StandardCharsets.UTF_8);
		// can_view_race set to 0 locks the odds, so layout_zhishu_vip must be visible on the
		// layout_zhishu tab.
		write(data, "v9/race/view.json", view.replace("\"can_view_race\":1", "\"can_view_race\":0"));
		// A 200 answer carrying chongzhi_qiubi 80.0 must be saved under the setting preferences
		// and must trigger a second v9/race/view load.
		write(data, "v6/race/buy.json", "{\"status\":200,\"chongzhi_qiubi\":80.0}");
		StubServer.start(data);
		try {
			Activity_RaceInfo_New_1 race = open();
			click(race, R.id.layout_zhishu);
			assertEquals(View.VISIBLE, race.findViewById(R.id.layout_zhishu_vip).getVisibility());
			click(race, R.id.tv_pay_danchang_zhishu);
			clickDialog(R.id.btn_ok);
			assertEquals("9001", sent("v6/race/buy").get(0).params.get("race_id"));
			assertEquals("Successfully", ShadowToast.getTextOfLatestToast());
			assertEquals(80f, race.getSharedPreferences("setting", 0).getFloat("chongzhi_qiubi", 0), 0);
			assertEquals(2, sent("v9/race/view").size());

			// Rewrites the buy answer while StubServer keeps serving this directory. The second
			// purchase then gets a 400 NOT_ENOUGH_QIUBI, and the dialog must show
			// qiubi_not_enough_tips.
			write(data, "v6/race/buy.json", "{\"status\":400,\"error\":\"NOT_ENOUGH_QIUBI\"}");
			click(race, R.id.tv_pay_danchang_zhishu);
			clickDialog(R.id.btn_ok);
			assertEquals(race.getString(R.string.qiubi_not_enough_tips),
					((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void drawsTheTrendBeforeAnyShotOffTarget() throws Exception {
		File data = Files.createTempDirectory("race-no-shots").toFile();
		String view = new String(Files.readAllBytes(new File("stubs/server/data/v9/race/view.json").toPath()), StandardCharsets.UTF_8);
		// Sets every value whose key ends in _shotoffgoal to 0. The $1 group keeps the key and
		// colon, so the chart starts with no shots off target on either side.
		write(data, "v9/race/view.json", view.replaceAll("(_shotoffgoal\": *)\\d+", "$1 0"));
		StubServer.start(data);
		try {
			Activity_RaceInfo_New_1 race = open();
			click(race, R.id.layout_zhibo_zoushi);
			assertTrue(shown(race).contains(race.getString(R.string.race_detail_attact_shotoff) + " 0:0"));
			// Draws the whole window onto a 480 by 4000 bitmap; the test passes as long as drawing
			// the trend with zero values does not throw.
			race.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 4000, Bitmap.Config.ARGB_8888)));
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void halfOddsFallBackToTheFullMatchWhenThereAreNone() throws Exception {
		File data = Files.createTempDirectory("race-no-half-odds").toFile();
		String view = new String(Files.readAllBytes(new File("stubs/server/data/v9/race/view.json").toPath()), StandardCharsets.UTF_8);
		// Changes ss from S to F, empties half_rangfen and half_daxiao, and sets the first
		// half_corner handicap to a dash, so none of the half-time odds are usable.
		write(data, "v9/race/view.json", view.replace("\"ss\":\"S\"", "\"ss\":\"F\"")
				.replaceAll("\"half_(rangfen|daxiao)\":\\[[^\\]]*\\]", "\"half_$1\":[]")
				.replace("\"half_corner\":[{\"handicap\":\"0.5\"", "\"half_corner\":[{\"handicap\":\"-\""));
		StubServer.start(data);
		try {
			// xianshi_siheyi must be set before the activity opens, since open() starts it right
			// after.
			RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putBoolean("xianshi_siheyi", true).commit();
			Activity_RaceInfo_New_1 race = open();
			click(race, R.id.layout_siheyi);
			click(race, R.id.layout_siheyi_daxiao);
			// With the half-time odds empty, toggling btn_siheyi_banquan still leaves row 1 shown
			// and three rangfen items, so the list falls back to the full-match odds.
			assertTrue(row(race, R.id.listview_siheyi, 1).isShown());
			click(race, R.id.btn_siheyi_banquan);
			click(race, R.id.layout_siheyi_rangfen);
			assertTrue(row(race, R.id.listview_siheyi, 1).isShown());
			assertEquals(3, ((RecyclerView) race.findViewById(R.id.listview_siheyi)).getAdapter().getItemCount());
			click(race, R.id.btn_siheyi_banquan);
			click(race, R.id.layout_siheyi_corner);
			// For corners, whose only half-time handicap is a dash, the button must end up showing
			// btn_banquan_quan.
			assertEquals(R.drawable.btn_banquan_quan, shadowOf(((ImageView) race.findViewById(R.id.btn_siheyi_banquan)).getDrawable()).getCreatedFromResId());
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void marksTheRaceFavouriteAndUnmarksIt() {
		Activity_RaceInfo_New_1 race = open();
		// The race starts out as a favourite, so the first tap sends unfav and the second sends
		// fav. The last broadcast must carry is_faved 1.
		click(race, R.id.img_top_right);
		assertEquals("9001", sent("v3/race/unfav").get(0).params.get("race_id"));
		click(race, R.id.img_top_right);
		assertEquals("9001", sent("v3/race/fav").get(0).params.get("race_id"));
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, broadcasts.get(broadcasts.size() - 1).getIntExtra("is_faved", -1));
	}
}
