/*
 * Robolectric tests that walk the post, user list, private message, search, topic and report
 * screens through their UI, each as a logged-in user. Helpers lay the window out before reading
 * RecyclerView rows, click and then settle(), read the newest request StubServer recorded for a
 * path, and fetch the latest dialog. Tests that need other server answers point StubServer at a
 * folder written by serve(), or stop it outright, and restore its default data in finally. Inside
 * a test the order matters: each click acts on the state the previous one left, and last(path)
 * reads only the newest request.
 */
package com.syvetor.soccerbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvetor.soccerbing.stub.StubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The posts, messages, search and topics screens, each job from its start. */
public class PostsScreensTest extends AppTestBase {

	@Before
	public void setUp() {
		// login() runs before every test, so each screen opens with a logged-in user.
		login();
	}

	private static Intent intent() {
		return new Intent();
	}

	/** The view of the list's row at pos, laid out as the screen shows it. */
	private static View row(Activity activity, int listId, int pos) {
		// The whole window is measured at exactly 1080 by 4000 so the list lays out its rows;
		// findViewHolderForAdapterPosition returns null for a position with no view, and this
		// helper then throws NullPointerException.
		View decor = screen(activity);
		decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 1080, 4000);
		RecyclerView list = activity.findViewById(listId);
		return list.findViewHolderForAdapterPosition(pos).itemView;
	}

	private static void click(View parent, int id) {
		parent.findViewById(id).performClick();
		// settle() runs before any check, so the effects of the click are in place.
		settle();
	}

	/** The parameters of the last request sent to a path. */
	private static Map<String, String> last(String path) {
		List<StubServer.Request> found = sent(path);
		// Fails with the path in its message when nothing went there; when several requests were
		// sent, the newest one's parameters are returned.
		assertTrue(path + " not sent", found.size() > 0);
		return found.get(found.size() - 1).params;
	}

	/** The dialog the screen showed last. */
	private static View dialog() {
		// ShadowDialog.getLatestDialog is null if no dialog has shown, and this then throws
		// NullPointerException.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** Points the stand-in at a folder of its own that answers path with json and nothing else. */
	private static File serve(String path, String json) throws Exception {
		// The folder is made under target and holds only this one answer, so every other path goes
		// unanswered while it is served; callers restore the defaults with StubServer.start() in
		// finally, and may serve the returned folder again after stopping the server.
		File data = Files.createTempDirectory(Paths.get("target"), "data").toFile();
		File answer = new File(data, path + ".json");
		answer.getParentFile().mkdirs();
		Files.write(answer.toPath(), json.getBytes("UTF-8"));
		StubServer.start(data);
		return data;
	}

	/** A full first page of a list: 30 copies of item, of 75 in all. */
	private static String fullPage(String list, String item) {
		// The builder starts with one copy and the loop adds 29, giving 30 items; with total 75
		// more pages remain, so a scroll to the end asks for the next page.
		StringBuilder items = new StringBuilder(item);
		for (int i = 1; i < 30; i++) {
			items.append(",").append(item);
		}
		return "{\"status\":200,\"total\":75,\"" + list + "\":[" + items + "],\"reward\":{\"users\":[]}}";
	}

	/** Lays the screen out in a phone's window and scrolls the list down to its last row, as a finger does. */
	private static void scrollToEnd(Activity activity, int listId) {
		View decor = screen(activity);
		decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 1080, 1200);
		RecyclerView list = activity.findViewById(listId);
		// Scrolling up by the list's height and then down by 100000 makes the list really move
		// each call, so its scroll handling reaches the last row even when an earlier call left it
		// there.
		list.scrollBy(0, -list.getHeight());
		list.scrollBy(0, 100000);
		settle();
	}

	private static View screen(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	private static void setPref(String name, int value) {
		// commit() writes synchronously, so the value is stored before the next screen reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putInt(name, value).commit();
	}

	/** Starts the screen that the given screen started last, from the intent it sent. */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		// The started screen is checked, then started from that same intent so its extras carry
		// over; the intent is removed once read, so a second call sees the next one.
		Intent sentIntent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), sentIntent.getComponent().getClassName());
		return start(screen, sentIntent);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Sends nothing to path and shows the toast when the screen's field is left empty. */
	private static void refused(Activity activity, int button, String path, String toast) {
		// The count is taken before the click, so earlier requests to the same path in the test do
		// not matter.
		int before = sent(path).size();
		click(screen(activity), button);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(before, sent(path).size());
	}

	@Test
	public void postsFeedPinsClosesDeletesFavoursAndFollows() {
		// user 101 looks at his own posts (3001 pinned and closed, 3002)
		setPref("user_id", 101);
		Activity_YongHuDongTai feed = start(Activity_YongHuDongTai.class, intent().putExtra("userid", 101));
		assertEquals("101", last("v6/user/dongtai").get("user_id"));
		RecyclerView list = feed.findViewById(R.id.listview_yonghudongtai);
		assertEquals(3, list.getAdapter().getItemCount());

		// Post 3001 is closed and pinned, so the menu on row 0 reopens it with unset_closed and,
		// opened again, unpins it with unset_top.
		click(row(feed, R.id.listview_yonghudongtai, 0), R.id.img_operation);
		click(dialog(), R.id.layout_pinglun);
		assertEquals("3001", last("v6/dongtai/unset_closed").get("dongtai_id"));
		click(row(feed, R.id.listview_yonghudongtai, 0), R.id.img_operation);
		click(dialog(), R.id.layout_quxiaozhiding);
		assertEquals("3001", last("v6/dongtai/unset_top").get("dongtai_id"));

		// img_stat on row 0 sends an unfav for the post's race, 9001.
		click(row(feed, R.id.listview_yonghudongtai, 0), R.id.img_stat);
		assertEquals("9001", last("v3/race/unfav").get("race_id"));

		// The feed follows a user when the dongtai_guanzhu broadcast arrives, taking the id from
		// the user_id extra.
		feed.sendBroadcast(new Intent("com.syvetor.soccerbing.dongtai_guanzhu").putExtra("user_id", 102));
		settle();
		assertEquals("102", last("v6/user/follow").get("follow_id"));

		click(row(feed, R.id.listview_yonghudongtai, 0), R.id.img_operation);
		click(dialog(), R.id.tv_shanchu);
		// Deleting needs the confirmation dialog after the menu entry; the same adapter then holds
		// one item less.
		click(dialog(), R.id.btn_ok);
		assertEquals("3001", last("v3/dongtai/delete").get("dongtai_id"));
		assertEquals(2, list.getAdapter().getItemCount());
	}

	/** Native graphics, so that the chosen pictures are read from their files as a device reads them. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void publishesPostWithPicturesLeagueRaceAndNamedUser() throws Exception {
		Activity_FaBuDongTai fabu = start(Activity_FaBuDongTai.class, intent());
		// PictureSelector's screen opens; the chosen pictures come back through its result callback
		shadowOf(fabu.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
		GridView grid = fabu.findViewById(R.id.gridview_picture);
		// Tapping the first grid cell starts PictureSelector's screen; the permissions granted
		// above let it open without a prompt.
		grid.performItemClick(null, 0, 0);
		Intent picker = shadowOf(fabu).getNextStartedActivity();
		assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
		// The picker screen is set up, then two 8x8 PNG files are handed straight to its result
		// listener instead of being picked.
		Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker).setup();
		ArrayList<LocalMedia> chosen = new ArrayList<LocalMedia>();
		for (int i = 0; i < 2; i++) {
			File png = File.createTempFile("picture", ".png");
			ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
			LocalMedia media = new LocalMedia();
			media.setRealPath(png.getAbsolutePath());
			chosen.add(media);
		}
		SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
		// Two chosen pictures give three grid cells.
		assertEquals(3, grid.getAdapter().getCount());

		fabu.findViewById(R.id.layout_tongbu_league).performClick();
		Activity_SearchLeague league = next(fabu, Activity_SearchLeague.class);
		EditText key = league.findViewById(R.id.et_search_key);
		key.setText("Austria");
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		// Choosing the first league found for Austria writes its name back to the post screen.
		click(row(league, R.id.listview_search, 0), R.id.layout_item);
		assertEquals("Austria", last("v3/league").get("search"));
		assertEquals("Argentine Primera", ((TextView) fabu.findViewById(R.id.tv_tongbu_league)).getText().toString());
		fabu.findViewById(R.id.layout_tongbu_race).performClick();
		Activity_TongBu_Race race = next(fabu, Activity_TongBu_Race.class);
		// Choosing the match on row 0 sets the race the post later sends as race_id 9001.
		click(row(race, R.id.listview, 0), R.id.layout_sub);

		EditText content = fabu.findViewById(R.id.et_content);
		// Text ending with @ opens the followed-user search; choosing the first user appends the
		// name and a space, and records 102 for at_ids.
		content.setText("Great game @");
		Activity_SearchFollowUser users = next(fabu, Activity_SearchFollowUser.class);
		click(row(users, R.id.listview_guanzhu, 0), R.id.layout_item);
		assertEquals("Great game @CornerKing ", content.getText().toString());

		// Sending posts the two pictures, the mention and the race, then closes the screen.
		click(screen(fabu), R.id.layout_top_right);
		Map<String, String> post = last("v3/dongtai/post");
		assertEquals("2", post.get("photo_cnt"));
		// each picture goes as a JPEG in base64
		assertTrue(post.get("photo_1").startsWith("/9j/") && post.get("photo_2").startsWith("/9j/"));
		assertEquals("102", post.get("at_ids"));
		assertEquals("9001", post.get("race_id"));
		assertTrue(fabu.isFinishing());
	}

	@Test
	public void writesCommentOnRaceAndOnPost() {
		// The spaces around the typed comment are trimmed before sending, and the request carries
		// sync_to_dongtai 1.
		Activity_ReleaseComment race = start(Activity_ReleaseComment.class,
				intent().putExtra("race_id", 9001).putExtra("type", 1).putExtra("post_laba_qiubi", 5));
		type(race, R.id.et_comment, " Nice goal ");
		click(screen(race), R.id.layout_top_right);
		Map<String, String> comment = last("v6/race/comment");
		assertEquals("9001", comment.get("race_id"));
		assertEquals("Nice goal", comment.get("comment"));
		assertEquals("1", comment.get("sync_to_dongtai"));
		assertTrue(race.isFinishing());

		// commentType 2 with a dongtai_id sends to the post comment path instead of the race one.
		Activity_ReleaseComment post = start(Activity_ReleaseComment.class,
				intent().putExtra("commentType", 2).putExtra("dongtai_id", 3001).putExtra("type", 1));
		type(post, R.id.et_comment, "Agreed");
		click(screen(post), R.id.layout_top_right);
		assertEquals("3001", last("v6/dongtai/comment").get("dongtai_id"));
		assertTrue(post.isFinishing());
	}

	@Test
	public void followersFollowedAndBlockedUsers() {
		// index 1 opens user 100's followed users; row 0 unfollows 101, and subscribing to 102 on
		// row 1 needs a confirmation.
		Activity_YongHuQuanZi circle = start(Activity_YongHuQuanZi.class, intent().putExtra("userid", 100).putExtra("index", 1));
		assertEquals("100", last("v3/user/following").get("user_id"));
		click(row(circle, R.id.listview_quanzi_guanzhu, 0), R.id.img_guanzhu);
		assertEquals("101", last("v3/user/unfollow").get("follow_id"));
		click(row(circle, R.id.listview_quanzi_guanzhu, 1), R.id.img_dingyue);
		click(dialog(), R.id.btn_ok);
		assertEquals("102", last("v3/user/subscribe").get("subscribe_id"));

		// The followers tab is fetched for user 100, and following from row 1 follows 102.
		click(screen(circle), R.id.layout_top_mid_right);
		assertEquals("100", last("v3/user/followers").get("user_id"));
		click(row(circle, R.id.listview_quanzi_fensi, 1), R.id.img_guanzhu);
		assertEquals("102", last("v6/user/follow").get("follow_id"));

		click(screen(circle), R.id.layout_top_mid_right_1);
		// On the blacklist the first tap unblocks 101 and a second tap on the same row blocks
		// again, so the row stays and its button flips.
		click(row(circle, R.id.listview_quanzi_heimingdan, 0), R.id.tv_operate);
		assertEquals("101", last("v3/user/unblock").get("block_id"));
		click(row(circle, R.id.listview_quanzi_heimingdan, 0), R.id.tv_operate);
		assertEquals("101", last("v3/user/block").get("block_id"));
	}

	@Test
	public void activeUsersAndHallOfFame() {
		Activity_HuoYueYongHu active = start(Activity_HuoYueYongHu.class, intent());
		assertEquals("tok-100-abc", last("v3/user/recommendation").get("token"));
		// row 0 leads to the official topics, the users follow
		click(row(active, R.id.listview_tuijianguanzhu, 2), R.id.img_guanzhu);
		assertEquals("102", last("v6/user/follow").get("follow_id"));

		// The hall of fame lists two users, and its top-right button follows 102.
		Activity_MingRenTang fame = start(Activity_MingRenTang.class, intent());
		ListView list = fame.findViewById(R.id.listview_mingrentang);
		assertEquals(2, list.getAdapter().getCount());
		click(screen(fame), R.id.tv_top_right_2);
		assertEquals("102", last("v6/user/follow").get("follow_id"));
	}

	@Test
	public void activeUsersPullThatFailsFreesTheList() throws Exception {
		pullFailsAndFreesTheList(start(Activity_HuoYueYongHu.class, intent()), R.id.listview_tuijianguanzhu);
	}

	@Test
	public void activeUsersReloadWithNoUsersShowsNone() throws Exception {
		Activity_HuoYueYongHu active = start(Activity_HuoYueYongHu.class, intent());
		// Laying out row 2 first makes sure users are listed before the reload.
		row(active, R.id.listview_tuijianguanzhu, 2);
		// The reload answer has an empty users list, and the refresh broadcast makes the screen
		// fetch again.
		serve("v3/user/recommendation", "{\"status\":200,\"users\":[]}");
		try {
			active.sendBroadcast(new Intent("com.syvetor.soccerbing.refresh")); // as a login sends it
			settle();
		} finally {
			StubServer.start();
		}
		// Row 0 still exists, but no row has a username view, so no user row from before is left.
		RecyclerView list = (RecyclerView) row(active, R.id.listview_tuijianguanzhu, 0).getParent();
		for (int i = 0; i < list.getChildCount(); i++) {
			assertEquals(null, list.getChildAt(i).findViewById(R.id.tv_username));
		}
	}

	/** The intent that a topic's screen, opened from the official topics, sends to open its comments. */
	private static Intent topicComments() {
		// User 35439's posts are the official topics; the first topic opens, its top-right count
		// opens the comments, and that intent is returned without starting it.
		Activity_ZhuanTi_GuanFang official = start(Activity_ZhuanTi_GuanFang.class, intent().putExtra("userid", 35439));
		click(row(official, R.id.listview_dongtai, 0), R.id.layout_item);
		Activity_ZhuanTi_Detail topic = next(official, Activity_ZhuanTi_Detail.class);
		click(screen(topic), R.id.tv_top_right_2);
		return shadowOf(topic).getNextStartedActivity();
	}

	/** Opens the screen as its caller does, closes it, and finds no receiver of it still registered. */
	private static void closesWithNoReceiver(Class<? extends Activity> screen, Intent sentIntent) {
		// setup() creates, starts and resumes the screen; destroy() must then leave none of its
		// receivers registered.
		ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, sentIntent).setup();
		settle();
		opened.pause().stop().destroy();
		for (ShadowApplication.Wrapper kept : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			// A receiver declared inside the screen class has that class as its enclosing class,
			// so any such receiver still registered fails the test.
			assertTrue(screen.getSimpleName() + " keeps a receiver", kept.getBroadcastReceiver().getClass().getEnclosingClass() != screen);
		}
	}

	@Test
	public void closedScreensKeepNoReceiver() {
		// Each screen is opened with the extras its caller passes; type 4 opens the user search,
		// as in the search tests.
		closesWithNoReceiver(Activity_HuoYueYongHu.class, intent());
		closesWithNoReceiver(Activity_Search.class, intent().putExtra("type", 4));
		closesWithNoReceiver(Activity_ZhuanTi_PingLun.class, topicComments());
		closesWithNoReceiver(Activity_MyWealth.class, new Intent());
		closesWithNoReceiver(Activity_UserReg.class, new Intent().putExtra("type", 1));
	}

	@Test
	public void privateMessagesConversationSendBlockAndReport() {
		setPref("is_vip", 1);
		Activity_Message chat = start(Activity_Message.class,
				intent().putExtra("plid", 7).putExtra("user_id", 101).putExtra("user_name", "GoalHunter"));
		// Opening the chat asks v3/pm/view for the conversation with user 101.
		assertEquals("101", last("v3/pm/view").get("msg_to"));
		RecyclerView list = chat.findViewById(R.id.listview_message);
		int shown = list.getAdapter().getItemCount();

		// A message for the same plid arrives as the sixin_refresh broadcast with its JSON in
		// data, and the screen answers with a v3/pm/refresh request.
		chat.sendBroadcast(new Intent("com.syvetor.soccerbing.sixin_refresh")
				.putExtra("data", "{\"from_user_id\":101,\"message\":\"Still there?\",\"plid\":7,\"addtime\":1797425760}"));
		settle();
		assertEquals("7", last("v3/pm/refresh").get("plid"));
		type(chat, R.id.et_content, "Yes, here");
		click(screen(chat), R.id.tv_send);
		assertEquals("Yes, here", last("v3/pm/send").get("message"));
		// After the pushed message and the sent one, the list is two items longer.
		assertEquals(shown + 2, list.getAdapter().getItemCount());

		// the writer is blocked at first (is_blocked 1): unblock, then block again after a confirmation
		click(screen(chat), R.id.img_top_right);
		click(dialog(), R.id.layout_heimingdan);
		assertEquals("101", last("v3/user/unblock").get("block_id"));
		click(screen(chat), R.id.img_top_right);
		click(dialog(), R.id.layout_heimingdan);
		click(dialog(), R.id.btn_ok);
		assertEquals("101", last("v3/user/block").get("block_id"));

		// Report opens the report screen; layout_1 picks the first reason, whose text plus ; is
		// sent as reason with plid 7.
		click(screen(chat), R.id.img_top_right);
		click(dialog(), R.id.layout_jubao);
		Activity_Message_Report report = next(chat, Activity_Message_Report.class);
		click(screen(report), R.id.layout_1);
		click(screen(report), R.id.tv_top_right_2);
		Map<String, String> reported = last("v3/pm/report");
		assertEquals("7", reported.get("plid"));
		assertEquals(report.getString(R.string.report_pm_des_1) + ";", reported.get("reason"));
		assertTrue(report.isFinishing());
	}

	@Test
	public void searchesUsersLeaguesTeamsCountriesWithHistory() {
		Activity_Search search = start(Activity_Search.class, intent().putExtra("type", 4));
		EditText key = search.findViewById(R.id.et_search_key);
		key.setText("Goal");
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		assertEquals("Goal", last("v3/user/search").get("search"));
		// Three users are found for Goal.
		assertEquals(3, ((RecyclerView) search.findViewById(R.id.listview_user)).getAdapter().getItemCount());

		String[] paths = {"v3/league", "v3/team/search", "v3/country"};
		int[] types = {R.id.layout_league, R.id.layout_team, R.id.layout_guojia};
		int[] found = {4, 2, 3};
		// For each type the popup switches the search; the team search sends its key as name and
		// the others as search, and each list shows one item more than the found count.
		for (int i = 0; i < 3; i++) {
			click(screen(search), R.id.layout_search_type);
			click(shadowOf(search.getApplication()).getLatestPopupWindow().getContentView(), types[i]);
			key.setText("Au" + i);
			key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			settle();
			assertEquals("Au" + i, last(paths[i]).get(i == 1 ? "name" : "search"));
			assertEquals(found[i] + 1, ((RecyclerView) search.findViewById(R.id.listview_search)).getAdapter().getItemCount());
		}

		// back to the user search: its saved key is listed and searched again when tapped
		click(screen(search), R.id.layout_search_type);
		click(shadowOf(search.getApplication()).getLatestPopupWindow().getContentView(), R.id.layout_yonghu);
		ListView history = search.findViewById(R.id.listview_history);
		// The user search's history holds one key, Goal, searched earlier.
		assertEquals(1, history.getAdapter().getCount());
		int searched = sent("v3/user/search").size();
		// The history row is built straight from its adapter and its name clicked, which sends one
		// more user search.
		history.getAdapter().getView(0, null, history).findViewById(R.id.tv_name).performClick();
		settle();
		assertEquals(searched + 1, sent("v3/user/search").size());
	}

	@Test
	public void userSearchPagesRetriesAFailedPageAndANewSearchStartsAtTheFirstPage() throws Exception {
		// Only v3/user/search is served, a page of 30 users out of 75, so each scroll to the end
		// asks for the next page.
		File data = serve("v3/user/search", fullPage("users", "{\"user_id\":101,\"username\":\"GoalHunter\",\"photo_url\":\"http://127.0.0.1:18080/img/p1.png\"}"));
		try {
			Activity_Search search = start(Activity_Search.class, intent().putExtra("type", 4));
			EditText key = search.findViewById(R.id.et_search_key);
			key.setText("Goal");
			key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			settle();
			scrollToEnd(search, R.id.listview_user);
			assertEquals("2", last("v3/user/search").get("page"));
			// the next page fails to come: the next scroll asks for it again
			StubServer.stop();
			// With the server stopped the request for page 3 fails; after a restart the next
			// scroll must still ask for page 3, not 4.
			scrollToEnd(search, R.id.listview_user);
			StubServer.start(data);
			scrollToEnd(search, R.id.listview_user);
			assertEquals("3", last("v3/user/search").get("page"));

			// back to the user search from another type: its saved key, tapped, searches again from the first page
			for (int type : new int[] {R.id.layout_league, R.id.layout_yonghu}) {
				click(screen(search), R.id.layout_search_type);
				click(shadowOf(search.getApplication()).getLatestPopupWindow().getContentView(), type);
			}
			ListView history = search.findViewById(R.id.listview_history);
			history.getAdapter().getView(0, null, history).findViewById(R.id.tv_name).performClick();
			settle();
			// A key tapped from the history searches from page 1 again.
			assertEquals("1", last("v3/user/search").get("page"));
			scrollToEnd(search, R.id.listview_user);
			key.setText("Corner");
			key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			settle();
			// After one more scroll to the end, a newly typed key also starts from page 1.
			assertEquals("1", last("v3/user/search").get("page"));
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void officialTopicsOneTopicAndItsComments() {
		Activity_ZhuanTi_GuanFang official = start(Activity_ZhuanTi_GuanFang.class, intent().putExtra("userid", 35439));
		// The official topics are user 35439's posts from v6/user/dongtai.
		assertEquals("35439", last("v6/user/dongtai").get("user_id"));
		click(row(official, R.id.listview_dongtai, 0), R.id.layout_item);
		// 3001 is written with the rich editor: its topic screen fetches it by id
		Activity_ZhuanTi_Detail topic = next(official, Activity_ZhuanTi_Detail.class);
		assertEquals("3001", last("v3/dongtai").get("dongtai_id"));
		TextView count = topic.findViewById(R.id.tv_top_right_2);
		// The topic's comment count is shown on its top-right text.
		assertEquals("10 comments", count.getText().toString());
		click(screen(topic), R.id.tv_top_right_2);
		Activity_ZhuanTi_PingLun comments = next(topic, Activity_ZhuanTi_PingLun.class);
		assertEquals("3001", last("v3/dongtai/comment").get("dongtai_id"));
		// Its comments are fetched for 3001 and three items are listed.
		assertEquals(3, ((RecyclerView) comments.findViewById(R.id.listview_comment)).getAdapter().getItemCount());
	}

	@Test
	public void topicCommentsPageThatFailsToComeIsAskedForAgain() throws Exception {
		// The intent is taken while the default data serves, before serve() narrows the answers to
		// the comments path.
		Intent opened = topicComments();
		File data = serve("v3/dongtai/comment", fullPage("comments", "{\"id\":5002,\"dongtai_id\":3001,\"floor\":1,\"comment\":\"Well played\","
				+ "\"add_time\":1797425160,\"user\":{\"user_id\":102,\"username\":\"CornerKing\",\"photo_url\":\"http://127.0.0.1:18080/img/p2.png\"}}"));
		try {
			Activity_ZhuanTi_PingLun comments = start(Activity_ZhuanTi_PingLun.class, opened);
			StubServer.stop();
			// The first scroll, with the server stopped, fails; the scroll after the restart must
			// ask for page 2.
			scrollToEnd(comments, R.id.listview_comment);
			StubServer.start(data);
			scrollToEnd(comments, R.id.listview_comment);
			assertEquals("2", last("v3/dongtai/comment").get("page"));
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void topicThatFailsToLoadTellsSoAndItsButtonsWait() throws Exception {
		Activity_ZhuanTi_GuanFang official = start(Activity_ZhuanTi_GuanFang.class, intent().putExtra("userid", 35439));
		click(row(official, R.id.listview_dongtai, 0), R.id.layout_item);
		// The topic's intent is kept, and the screen starts only after StubServer serves a folder
		// with no answers, so loading the topic fails.
		Intent opened = shadowOf(official).getNextStartedActivity();
		StubServer.start(new File("target/no-data"));
		try {
			// Toasts are reset so that exactly the one failure toast is counted.
			ShadowToast.reset();
			Activity_ZhuanTi_Detail topic = start(Activity_ZhuanTi_Detail.class, opened);
			assertEquals(1, ShadowToast.shownToastCount());
			// Share and comment are pressed, but no screen starts while the topic is not loaded.
			click(screen(topic), R.id.img_share);
			click(screen(topic), R.id.layout_fabiaopinglun);
			assertEquals(null, shadowOf(topic).getNextStartedActivity());
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void reportsRace() {
		Activity_Race_Report report = start(Activity_Race_Report.class, intent().putExtra("race_id", 9001));
		// The reason sent joins the second reason's text, ;, the report_error_des_6 text and a
		// full-width colon before the typed text.
		click(screen(report), R.id.layout_2);
		type(report, R.id.et_content, "wrong score");
		click(screen(report), R.id.tv_top_right_2);
		Map<String, String> reported = last("v3/race/report");
		assertEquals("9001", reported.get("race_id"));
		assertEquals(report.getString(R.string.report_error_des_2) + ";" + report.getString(R.string.report_error_des_6) + "：wrong score",
				reported.get("reason"));
		assertTrue(report.isFinishing());
	}

	@Test
	public void postInALeagueWithNoMatchRowGoesOut() {
		Activity_FaBuDongTai fabu = start(Activity_FaBuDongTai.class, intent());
		// The league chosen by broadcast hides the match row, and the post then goes out without a
		// match.
		fabu.sendBroadcast(new Intent("com.syvetor.soccerbing.choise_league").putExtra("choise_id", 1881).putExtra("choise_name", "Friendlies"));
		settle();
		assertEquals(View.GONE, fabu.findViewById(R.id.layout_tongbu_race).getVisibility());
		type(fabu, R.id.et_content, "No match to choose here");
		click(screen(fabu), R.id.layout_top_right);
		assertEquals("No match to choose here", last("v3/dongtai/post").get("text"));
		assertTrue(fabu.isFinishing());
	}

	@Test
	public void emptyFieldsAreRefused() {
		Activity_ReleaseComment comment = start(Activity_ReleaseComment.class, intent().putExtra("race_id", 9001));
		// A comment of spaces alone is refused as empty.
		type(comment, R.id.et_comment, "   ");
		refused(comment, R.id.layout_top_right, "v6/race/comment", comment.getString(R.string.content_empty_tip));

		Activity_FaBuDongTai fabu = start(Activity_FaBuDongTai.class, intent());
		// A title without content is refused with the No Content toast.
		type(fabu, R.id.et_title, "Title only");
		refused(fabu, R.id.layout_top_right, "v3/dongtai/post", "No Content");
		// Once a league with a match row is chosen, text without a match is still refused.
		fabu.sendBroadcast(new Intent("com.syvetor.soccerbing.choise_league").putExtra("choise_id", 37).putExtra("choise_name", "Austrian Bundesliga"));
		settle();
		type(fabu, R.id.et_content, "A league but no match");
		refused(fabu, R.id.layout_top_right, "v3/dongtai/post", "Please choose a match");

		setPref("is_vip", 1);
		Activity_Message chat = start(Activity_Message.class, intent().putExtra("plid", 7).putExtra("user_id", 101));
		refused(chat, R.id.tv_send, "v3/pm/send", chat.getString(R.string.content_empty_tip));

		Activity_Message_Report pmReport = start(Activity_Message_Report.class, intent().putExtra("plid", 7).putExtra("user_id", 101));
		// With no reason chosen the report is refused; with layout_5 chosen it also needs typed
		// content.
		refused(pmReport, R.id.tv_top_right_2, "v3/pm/report", pmReport.getString(R.string.report_error_placeholder));
		click(screen(pmReport), R.id.layout_5);
		refused(pmReport, R.id.tv_top_right_2, "v3/pm/report", "Please input your content");

		Activity_Race_Report raceReport = start(Activity_Race_Report.class, intent().putExtra("race_id", 9001));
		refused(raceReport, R.id.tv_top_right_2, "v3/race/report", raceReport.getString(R.string.report_error_placeholder));

		Activity_Search search = start(Activity_Search.class, intent().putExtra("type", 4));
		EditText key = search.findViewById(R.id.et_search_key);
		// A key of one letter between spaces is refused as too short, and no search is sent.
		key.setText(" G ");
		int searched = sent("v3/user/search").size();
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(search.getString(R.string.short_input), ShadowToast.getTextOfLatestToast());
		assertEquals(searched, sent("v3/user/search").size());
	}
}
