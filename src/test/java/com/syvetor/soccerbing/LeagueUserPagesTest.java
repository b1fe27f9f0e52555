/*
 * Checks the league page and the user's page against the stub server. Before each test, the server
 * is started and the test user is logged in. The league page opens on league 37 and the user's
 * page on user 101. Each test then taps views, settles the queued work, and checks both the
 * parameters of the last request to a path and what the screen shows. Some tests replace one
 * answer with serve before the page opens, so that the page is built from the changed data. List
 * rows are only read after the window has been laid out at a fixed size.
 */
package com.syvetor.soccerbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.soccerbing.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The league page (Activity_LeagueZhuYe) and the user's page (Activity_YongHuZhuYe), each job from the start. */
public class LeagueUserPagesTest extends AppTestBase {

	/**
	 * Runs before every test, and the server must be up before login, which happens after it.
	 */
	@Before
	public void sharedData() throws Exception {
		StubServer.start();
		login();
	}

	/**
	 * The page reads its league from these two extras. The name is what the title shows, and the
	 * id goes into each request as league_id "37".
	 */
	private static Activity_LeagueZhuYe league() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_LeagueZhuYe.class);
		intent.putExtra("league_name", "Austrian Bundesliga");
		intent.putExtra("league_id", 37);
		return start(Activity_LeagueZhuYe.class, intent);
	}

	private static Activity_YongHuZhuYe user() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_YongHuZhuYe.class);
		// The user's page reads the user id 101 from this extra. It comes back as user_id "101" in
		// requests and in the message intent.
		intent.putExtra("userid", 101);
		return start(Activity_YongHuZhuYe.class, intent);
	}

	private static void click(Activity activity, int id) {
		// Searches from the decor view so that the view version below can be reused for both pages
		// and rows.
		click(activity.getWindow().getDecorView(), id);
	}

	private static void click(View parent, int id) {
		parent.findViewById(id).performClick();
		// Settles after each click so that requests and their answers are handled before the next
		// assertion.
		settle();
	}

	private static void clickInDialog(int id) {
		// The dialog opened by the last click, because getLatestDialog returns the newest one
		// shown.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle();
	}

	/** A list's row as the screen lays it out. */
	private static View row(Activity activity, int list, int position) {
		// Without a measure and layout, the RecyclerView has no bound holders, and
		// findViewHolderForAdapterPosition returns null. The height of 5000 leaves room for every
		// row, so any position asked for is bound.
		View decor = activity.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 1080, 5000);
		// The row is looked up again after each layout, because a click can rebind the list and
		// replace its views.
		return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
	}

	private static int rows(Activity activity, int list) {
		// Counts every adapter item but the last, so an adapter holding three items yields 2 rows.
		return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount() - 1;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static int image(View parent, int id) {
		// Gives the drawable resource the ImageView's drawable was created from, which can be
		// compared with R.drawable constants.
		return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String param(String path, String name) {
		// Takes the last request sent to the path. When none was sent, the index is -1, and the
		// call fails instead of returning null.
		return sent(path).get(sent(path).size() - 1).params.get(name);
	}

	// ---- league page ----

	@Test
	public void leaguePageShowsTheLeagueAndItsRaces() {
		Activity_LeagueZhuYe page = league();
		View screen = page.getWindow().getDecorView();
		// Request parameters are strings, so the league id 37 is checked as "37".
		assertEquals("37", param("v9/league/info", "league_id"));
		assertEquals("Austrian Bundesliga", text(screen, R.id.tv_title));
		assertEquals(2, rows(page, R.id.list_race));
		assertEquals("Rapid Wien", text(row(page, R.id.list_race, 0), R.id.tv_hn));
		// The information section of this league stays hidden with the default stub answer.
		assertEquals(View.GONE, page.findViewById(R.id.layout_ouzhoubei_zixun).getVisibility());
		// The subscribed icon shows, and its first tap in the subscribe test unsubscribes.
		assertEquals(R.drawable.btn_dingyue_team_yes, image(screen, R.id.img_top_right));
	}

	@Test
	public void tableTabShowsTheCupTreeAndTheTable() {
		Activity_LeagueZhuYe page = league();
		// Opening the table tab sends its own request for the league before building the content
		// below.
		click(page, R.id.layout_ouzhoubei_jifen);
		assertEquals("37", param("v7/league/jifen", "league_id"));
		ViewGroup content = page.findViewById(R.id.layout_jifen_content);
		assertEquals(4, content.getChildCount()); // two cup rounds, two groups of the table
		assertEquals("Club Brugge", text(content.getChildAt(0), R.id.tv_host_name));
		assertEquals("Rapid Wien", text(content.getChildAt(1), R.id.tv_host_name));
		assertEquals("Champions League", text(content.getChildAt(2), R.id.tv_group));
		assertEquals("Rapid Wien", text(content.getChildAt(2), R.id.tv_name));
		assertEquals("39", text(content.getChildAt(2), R.id.tv_jifen));
		assertEquals("Sturm Graz", text(content.getChildAt(3), R.id.tv_name));
	}

	@Test
	public void racesReloadAndTheStarFavouritesARace() {
		Activity_LeagueZhuYe page = league();
		// Calls the refresh handler directly and then settles, so the reload request and its
		// answer complete.
		page.onRefresh(); // a pull on the list
		settle();
		assertEquals("37", param("v7/race", "league_id"));
		// The first race starts as a favourite. The first tap sends unfav and the second sends
		// fav, and the icon follows each answer.
		assertEquals(R.drawable.star_small_activity_1, image(row(page, R.id.list_race, 0), R.id.img_stat));
		click(row(page, R.id.list_race, 0), R.id.img_stat);
		assertEquals("9001", param("v3/race/unfav", "race_id"));
		assertEquals(R.drawable.star_small_normal_1, image(row(page, R.id.list_race, 0), R.id.img_stat));
		click(row(page, R.id.list_race, 0), R.id.img_stat);
		assertEquals("9001", param("v3/race/fav", "race_id"));
		assertEquals(R.drawable.star_small_activity_1, image(row(page, R.id.list_race, 0), R.id.img_stat));
	}

	@Test
	public void predictionsTabListsPicksAndBuysALockedOne() {
		Activity_LeagueZhuYe page = league();
		click(page, R.id.layout_ouzhoubei_jingcai);
		assertEquals("37", param("v6/jingcai/list/by_league", "league_id"));
		assertEquals(2, rows(page, R.id.listview_jingcai));
		// Position 1 is the locked pick, and a tap on its layout_sub asks for confirmation before
		// buying.
		View locked = row(page, R.id.listview_jingcai, 1);
		assertEquals("CornerKing", text(locked, R.id.tv_username));
		click(locked, R.id.layout_sub);
		// Only after the confirmation does the buy request go out with pick 4002 and the detail
		// screen start.
		clickInDialog(R.id.btn_ok);
		assertEquals("4002", param("v3/jingcai/buy", "jingcai_id"));
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(Activity_JingCaiDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("Club Brugge", detail.getStringExtra("hostName"));
	}

	@Test
	public void postsOfATopicLeagueCloseAndDeleteOnesOwnPost() throws Exception {
		// Two posts: 3005 by user 100, which has the operation menu, and 3006 by user 102, which
		// does not.
		String posts = "{\"status\":200,\"total\":2,\"dongtai\":[{\"id\":3005,\"dongtai\":\"My own post\",\"add_time\":1797425160,"
				+ "\"user\":{\"user_id\":100,\"username\":\"TestUser\",\"photo_url\":\"http://img/1.png\"}},{\"id\":3006,\"dongtai\":\"Not mine\",\"add_time\":1797425160,"
				+ "\"user\":{\"user_id\":102,\"username\":\"CornerKing\",\"photo_url\":\"http://img/2.png\"}}]}";
		// Must run before league(). It marks the league as a topic with is_zhuanti 1 and answers
		// both the info and the posts request with the same two posts.
		serve("v9/league/info", "{\"status\":200,\"league\":{\"is_zhuanti\":1},\"dongtai\":" + posts + "}", "v8/league/dongtai", posts);
		Activity_LeagueZhuYe page = league();
		// A topic league shows its information section, unlike the default league.
		assertEquals(View.VISIBLE, page.findViewById(R.id.layout_zixun_data).getVisibility());
		page.onRefresh(); // a pull on the list
		settle();
		assertEquals("37", param("v8/league/dongtai", "league_id"));
		assertEquals(2, rows(page, R.id.listview_dongtai));
		// On the second post, which is not the user's own, the operation button is hidden.
		assertEquals(View.GONE, row(page, R.id.listview_dongtai, 1).findViewById(R.id.img_operation).getVisibility());

		click(row(page, R.id.listview_dongtai, 0), R.id.img_operation);
		// Closing comments needs no confirmation. It sends set_closed for post 3005 and shows a
		// toast.
		clickInDialog(R.id.layout_close_pinglun);
		assertEquals("3005", param("v6/dongtai/set_closed", "dongtai_id"));
		assertEquals("Close Comment", ShadowToast.getTextOfLatestToast());

		click(row(page, R.id.listview_dongtai, 0), R.id.img_operation);
		// Deleting asks for confirmation. After it, post 3005 is removed, so one row is left and
		// it belongs to CornerKing.
		clickInDialog(R.id.tv_shanchu);
		clickInDialog(R.id.btn_ok);
		assertEquals("3005", param("v3/dongtai/delete", "dongtai_id"));
		assertEquals(1, rows(page, R.id.listview_dongtai));
		assertEquals("CornerKing", text(row(page, R.id.listview_dongtai, 0), R.id.tv_username));
	}

	@Test
	public void subscribeButtonUnsubscribesAndSubscribesAfterConfirming() {
		Activity_LeagueZhuYe page = league();
		View screen = page.getWindow().getDecorView();
		// Unsubscribing happens on the first tap with no dialog. Subscribing again needs the
		// dialog's OK, and the icon switches each time.
		click(page, R.id.img_top_right);
		assertEquals("37", param("v3/user/unsubscribe_league", "subscribe_id"));
		assertEquals(R.drawable.btn_dingyue_team_no, image(screen, R.id.img_top_right));
		click(page, R.id.img_top_right);
		clickInDialog(R.id.btn_ok);
		assertEquals("37", param("v3/user/subscribe_league", "subscribe_id"));
		assertEquals(R.drawable.btn_dingyue_team_yes, image(screen, R.id.img_top_right));
	}

	// ---- user's page ----

	@Test
	public void userPageShowsTheUserAndTheirPosts() {
		Activity_YongHuZhuYe page = user();
		View screen = page.getWindow().getDecorView();
		assertEquals("101", param("v9/user/info", "user_id"));
		assertEquals("GoalHunter", text(screen, R.id.tv_user_name));
		// Both counts are built into one label, "Following 10 | Followers 10".
		assertEquals("Following 10 | Followers 10", text(screen, R.id.tv_user_followcount));
		assertEquals("55.5%", text(screen, R.id.tv_yinglilv_zhou));
		assertEquals(2, rows(page, R.id.listview_dongtai));
		assertEquals("GoalHunter", text(row(page, R.id.listview_dongtai, 0), R.id.tv_username));
	}

	@Test
	public void postsReloadAndAreReportedAndBlocked() {
		Activity_YongHuZhuYe page = user();
		// Calls the refresh handler directly, as a pull on the list would, and settles.
		page.onRefresh(); // a pull on the list
		settle();
		assertEquals("101", param("v6/user/dongtai", "user_id"));
		click(row(page, R.id.listview_dongtai, 0), R.id.img_operation);
		// Reporting sends at once and shows a toast. Blocking below needs the dialog's OK and
		// removes the post, leaving 1 row.
		clickInDialog(R.id.layout_jubao);
		assertEquals("3001", param("v3/dongtai/report", "dongtai_id"));
		assertEquals("Done successfully", ShadowToast.getTextOfLatestToast());

		click(row(page, R.id.listview_dongtai, 0), R.id.img_operation);
		clickInDialog(R.id.layout_pingbi);
		clickInDialog(R.id.btn_ok);
		assertEquals("3001", param("v3/dongtai/block", "dongtai_id"));
		assertEquals(1, rows(page, R.id.listview_dongtai));
	}

	@Test
	public void topicPostShowsItsTitleAndAuthorAndOpensTheTopic() throws Exception {
		// Reads the stub answer from the working directory and sets is_zhuanti from 0 to 1. The
		// second post then appears as a topic with a title and a comment count. replace changes
		// every match of that exact text.
		serve("v9/user/info", new String(Files.readAllBytes(Paths.get("stubs/server/data/v9/user/info.json")), "UTF-8")
				.replace("\"is_zhuanti\":0", "\"is_zhuanti\":1"));
		Activity_YongHuZhuYe page = user();
		View topic = row(page, R.id.listview_dongtai, 1);
		assertEquals("Weekend round-up", text(topic, R.id.tv_title));
		assertEquals("CornerKing", text(topic, R.id.tv_username));
		assertEquals("13", text(topic, R.id.tv_commont_cnt));
		click(topic, R.id.layout_item);
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(Activity_ZhuanTi_Detail.class.getName(), detail.getComponent().getClassName());
		// getIntExtra falls back to 0, so a missing extra fails this check.
		assertEquals(3002, detail.getIntExtra("dongtai_id", 0));
	}

	@Test
	public void inPlayCardShowsEachTeamsRank() throws Exception {
		// The host and guest ranks are set to 3 and 7, so the card shows two different numbers in
		// brackets. The match depends on the stub's exact "host_pm":2 and "guest_pm":2 text.
		serve("v9/user/info", new String(Files.readAllBytes(Paths.get("stubs/server/data/v9/user/info.json")), "UTF-8")
				.replace("\"host_pm\":2", "\"host_pm\":3").replace("\"guest_pm\":2", "\"guest_pm\":7"));
		Activity_YongHuZhuYe page = user();
		View card = row(page, R.id.listview_dongtai, 0).findViewById(R.id.layout_zhuanfajingcai);
		assertEquals("[3]", text(card, R.id.tv_hp));
		assertEquals("[7]", text(card, R.id.tv_gp));
	}

	@Test
	public void predictionsTabListsPicksAndBuysALockedOneOnTheUsersPage() {
		Activity_YongHuZhuYe page = user();
		click(page, R.id.layout_tadejingcai);
		assertEquals("101", param("v4/user/jingcai", "user_id"));
		assertEquals(2, rows(page, R.id.listview_jingcai));
		click(row(page, R.id.listview_jingcai, 1), R.id.layout_item);
		clickInDialog(R.id.btn_ok);
		assertEquals("4002", param("v3/jingcai/buy", "jingcai_id"));
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(Activity_JingCaiDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("Club Brugge", detail.getStringExtra("hostName"));
	}

	@Test
	public void buyingWithTooFewCoinsOffersToBuyCoins() throws Exception {
		// The buy answer becomes status 400 with the not-enough-coins error, and serve must come
		// before the page opens.
		serve("v3/jingcai/buy", "{\"status\":400,\"error\":\"JINGCAI_NOT_ENOUGH_QIUBI\"}");
		Activity_YongHuZhuYe page = user();
		click(page, R.id.layout_tadejingcai);
		click(row(page, R.id.listview_jingcai, 1), R.id.layout_item);
		clickInDialog(R.id.btn_ok);
		// The failed buy opens a dialog offering coins instead of the detail screen, so no
		// activity is started.
		assertEquals("Not enough coins. Buy more?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void followAndSubscribeButtonsToggle() {
		Activity_YongHuZhuYe page = user();
		View screen = page.getWindow().getDecorView();
		// Following toggles with no dialog. The first tap unfollows user 101 and the second
		// follows again.
		click(page, R.id.tv_guanzhu);
		assertEquals("101", param("v3/user/unfollow", "follow_id"));
		click(page, R.id.tv_guanzhu);
		assertEquals("101", param("v6/user/follow", "follow_id"));

		// Unsubscribing shows a toast and the "no" icon. Subscribing again needs the dialog's OK
		// and restores the "yes" icon.
		click(page, R.id.img_dingyue);
		assertEquals("101", param("v3/user/unsubscribe", "subscribe_id"));
		assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.btn_dingyue_no, image(screen, R.id.img_dingyue));
		click(page, R.id.img_dingyue);
		clickInDialog(R.id.btn_ok);
		assertEquals("101", param("v3/user/subscribe", "subscribe_id"));
		assertEquals(R.drawable.btn_dingyue_yes, image(screen, R.id.img_dingyue));
	}

	@Test
	public void starOnAPostsRaceFavouritesIt() {
		Activity_YongHuZhuYe page = user();
		View card = row(page, R.id.listview_dongtai, 0).findViewById(R.id.layout_zhuanfajingcai);
		// The star on the shared race card starts active, so the first tap unfavs race 9001.
		assertEquals(R.drawable.star_activity, image(card, R.id.img_stat));
		click(card, R.id.img_stat);
		assertEquals("9001", param("v3/race/unfav", "race_id"));
		// The card is looked up again after the click, because the row can be rebound with new
		// views.
		card = row(page, R.id.listview_dongtai, 0).findViewById(R.id.layout_zhuanfajingcai);
		assertEquals(R.drawable.star_normal, image(card, R.id.img_stat));
		click(card, R.id.img_stat);
		assertEquals("9001", param("v3/race/fav", "race_id"));
	}

	@Test
	public void messageButtonOpensAPrivateMessageToTheUser() {
		Activity_YongHuZhuYe page = user();
		// The message intent carries both the user's id and name, taken from the page's loaded
		// user 101.
		click(page, R.id.layout_top_right);
		Intent message = shadowOf(page).getNextStartedActivity();
		assertEquals(Activity_Message.class.getName(), message.getComponent().getClassName());
		assertEquals(101, message.getIntExtra("user_id", 0));
		assertEquals("GoalHunter", message.getStringExtra("user_name"));
	}
}
