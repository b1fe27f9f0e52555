/*
 * Drives the predictions and wallet screens under Robolectric against a stub server, checking what
 * each screen shows and which requests it sends. Each test logs in where needed, writes any needed
 * values to the "setting" preferences, then starts an activity with an intent, since the screens
 * read those values when they start. It then clicks views, confirms the latest dialog and checks
 * results. Assertions read three kinds of shared state: the stub's per-path request log,
 * Robolectric's latest dialog and toast, and the preferences file. The helpers return a started
 * intent, the last request's parameters or a bound row count, so a test can chain one screen into
 * the next.
 */
package com.syvetor.soccerbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.stub.StubServer;

import games.moisoni.google_iab.BillingConnector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The predictions and wallet screens, each job from the intent its caller sends. */
public class PredictionsWalletTest extends AppTestBase {

	/**
	 * Gives each test its own empty folder; tests that replace a server answer pass it to
	 * StartTest.answer along with the request path and the JSON body.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A fresh request log for each test. */
	@Before
	public void restartServer() throws Exception {
		// The @Before method runs before every test, so a size or isEmpty check on sent(...)
		// counts only the requests made in the current test.
		StubServer.start();
	}

	private static String text(Activity a, int id) {
		// Reads the view's text as a String, so asserts compare plain text whatever CharSequence
		// type the view holds.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String param(String path, String key) {
		// Takes the last element of the log for the path, so after several calls to one endpoint
		// the most recent parameters are checked; an empty log fails on the get call.
		return sent(path).get(sent(path).size() - 1).params.get(key);
	}

	/** Presses the positive button of the dialog shown last. */
	private static void confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog must contain a view with id btn_ok; the press goes straight to that view
		// rather than to a platform button.
		dialog.findViewById(R.id.btn_ok).performClick();
		// Settles after the press because tests read the requests the press sends right after
		// confirm returns.
		settle();
	}

	private static Activity detail() {
		// Logs in before starting the screen, then opens prediction 4001 with "from" set to
		// "canturn".
		login();
		return start(Activity_JingCaiDetail.class, new Intent().putExtra("jingcai_id", 4001).putExtra("from", "canturn"));
	}

	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Returns the intent the click started, or null when the click started nothing, which is
		// how a refused action is detected.
		return shadowOf(a).getNextStartedActivity();
	}

	private static SharedPreferences prefs() {
		// Opens the same "setting" file in private mode that the screens read, so values written
		// here take effect when the next activity starts.
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	/** Binds every row of a screen's list, as the list does when it shows them; gives the row count. */
	private static int rows(Activity a, int id) {
		RecyclerView list = a.findViewById(id);
		RecyclerView.Adapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// A new holder is created for each position with that position's view type, so every
			// item type's binding code runs at least once.
			adapter.bindViewHolder(adapter.createViewHolder(list, adapter.getItemViewType(i)), i);
		}
		// The count returned is one below the adapter's item count: an adapter holding 3 items
		// gives 2.
		return adapter.getItemCount() - 1;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void toast(Activity a, int string) {
		// Compares against the resource string resolved through the activity, so the check holds
		// in whatever locale the test runs.
		assertEquals(a.getString(string), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void predictionShowsItsWriterAndTippers() {
		Activity a = detail();
		// The id from the intent extra reaches the server as the string "4001".
		assertEquals("4001", param("v3/jingcai/info", "jingcai_id"));
		assertEquals("GoalHunter", text(a, R.id.tv_name));
		// Takes the part after " vs " in the team line, so only the guest name is compared.
		assertEquals("Sturm Graz", text(a, R.id.tv_teamName).split(" vs ")[1]);
		assertEquals("2 people tipped", text(a, R.id.tv_dashang_count));
		assertEquals(2, ((AdapterView<?>) a.findViewById(R.id.gridview_reward)).getAdapter().getCount());
		// A viewer who is not the writer does not see the buyer section.
		assertEquals(View.GONE, a.findViewById(R.id.layout_buyer).getVisibility());
	}

	@Test
	public void theWriterSeesTheBuyersButCannotTipHimself() {
		login();
		// Sets user_id to 101, the id the reward request later sends as the writer's, so the
		// logged-in viewer is the writer.
		prefs().edit().putInt("user_id", 101).commit();
		Activity a = start(Activity_JingCaiDetail.class, new Intent().putExtra("jingcai_id", 4001).putExtra("from", "canturn"));
		assertEquals("2 people bought", text(a, R.id.tv_buyer_count));
		// A null intent shows that no tipping screen was opened.
		assertEquals(null, click(a, R.id.tv_dashang));
		toast(a, R.string.reward_qiub_self);
	}

	@Test
	public void tippingSendsTheChosenCoinsToTheWriter() {
		// Chains the intent the detail screen starts into the tipping screen, so the extras it
		// carries are the ones tested.
		Activity a = start(Activity_DaShang.class, click(detail(), R.id.tv_dashang));
		AdapterView<?> grid = a.findViewById(R.id.gridview_dashang);
		assertEquals(2, grid.getAdapter().getCount());
		// Builds the second grid item (position 1) and presses it; the reward request then carries
		// 200 as qiubi_count.
		View row = grid.getAdapter().getView(1, null, grid);
		row.findViewById(R.id.layout_item).performClick();
		confirm();
		// The tip goes to user 101, the writer of prediction 4001, with the count of the chosen
		// item.
		assertEquals("101", param("v9/user/reward", "user_id"));
		assertEquals("200", param("v9/user/reward", "qiubi_count"));
		assertEquals("4001", param("v9/user/reward", "jingcai_id"));
		assertEquals("Done successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void reportingSendsTheReasonAndRefusesAnEmptyOne() {
		Activity a = start(Activity_JingCaiReport.class, click(detail(), R.id.layout_feedback));
		// Records the log size first so the check after the empty submit can prove no request went
		// out.
		int before = sent("v3/jingcai/report").size();
		a.findViewById(R.id.btn_tijiao).performClick();
		assertEquals("Please enter some content.", ShadowToast.getTextOfLatestToast());
		assertEquals(before, sent("v3/jingcai/report").size());
		((EditText) a.findViewById(R.id.et_content)).setText("Wrong handicap shown");
		a.findViewById(R.id.btn_tijiao).performClick();
		settle();
		// The jingcai_id of 4001 reaches the report screen through the intent the detail screen
		// started.
		assertEquals("4001", param("v3/jingcai/report", "jingcai_id"));
		assertEquals("Wrong handicap shown", param("v3/jingcai/report", "reason"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void rulesPageLoadsTheRules() {
		Activity a = start(Activity_JingCaiRule.class, new Intent().putExtra("type", "jingcai_rule"));
		String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
		// Checks only the ending of the URL, so a change of host or path prefix does not break the
		// test.
		assertTrue(url, url.endsWith("jingcai_rule_android_en.html"));
	}

	@Test
	public void raceStatisticsListTheTippersOfEachSide() {
		login();
		JingCaiStatInfo stat = new JingCaiStatInfo();
		stat.type = "rangfen";
		stat.pankou = "0.5";
		stat.gt_count = 1;
		stat.lt_count = 1;
		// Fills the result fields with values so the screen receives no null for them.
		stat.gt_jieguo = stat.lt_jieguo = stat.eq_jieguo = "";
		// The stat object goes in as an intent extra, so JingCaiStatInfo must be storable in an
		// intent.
		Activity a = start(Activity_JingCaiTongJi.class, new Intent().putExtra("race_id", 9001)
				.putExtra("raceinfo", "AUT D1 - Rapid Wien v Sturm Graz - 12-16 10:00").putExtra("jingcaiStatInfo", stat));
		// The race id and the stat's type both reach the list request.
		assertEquals("9001", param("v4/jingcai/list", "race_id"));
		assertEquals("rangfen", param("v4/jingcai/list", "type"));
		assertEquals("AUT D1 - Rapid Wien v Sturm Graz - 12-16 10:00", text(a, R.id.tv_race_info));
		// With gt_count and lt_count at 1, the host and guest lists each hold one item.
		assertEquals(1, ((AdapterView<?>) a.findViewById(R.id.listview_host)).getAdapter().getCount());
		assertEquals(1, ((AdapterView<?>) a.findViewById(R.id.listview_guest)).getAdapter().getCount());
	}

	@Test
	public void ownAndBoughtPredictionsAreListedAndResetClearsThem() {
		login();
		Activity a = start(Activity_MyJingCai.class, new Intent());
		// The logged-in user is 100, and the first load asks for is_inplay 0.
		assertEquals("100", param("v4/user/jingcai", "user_id"));
		assertEquals("0", param("v4/user/jingcai", "is_inplay"));
		assertEquals(2, rows(a, R.id.listview_wofabude));
		// Switching to the bought tab loads its list; settle lets that load finish before the rows
		// are counted.
		a.findViewById(R.id.layout_wogoumaide).performClick();
		settle();
		assertEquals(2, rows(a, R.id.listview_wogoumaide));
		a.findViewById(R.id.layout_wodejingcai).performClick();
		a.findViewById(R.id.tv_top_right_2).performClick();
		confirm();
		// The reset request carries the same is_inplay 0 as the list it clears.
		assertEquals("0", param("v8/user/reset_jingcai", "is_inplay"));
		toast(a, R.string.successfully);
		// Two list requests, the one on start and one after the reset, show the list was reloaded.
		assertEquals(2, sent("v4/user/jingcai").size());
	}

	@Test
	public void resetOfAnEmptyListReloadsIt() throws Exception {
		login();
		File dir = tmp.getRoot();
		// Replaces the reset answer and, next line, makes the list answer hold no items, so the
		// reload is checked with an empty list.
		StartTest.answer(dir, "v8/user/reset_jingcai", "{\"status\":200,\"chongzhi_qiubi\":100.0,\"shouru_qiubi\":100.0}");
		StartTest.answer(dir, "v4/user/jingcai", "{\"status\":200,\"total\":0,\"jingcai\":[]}");
		Activity a = start(Activity_MyJingCai.class, new Intent());
		a.findViewById(R.id.tv_top_right_2).performClick();
		confirm();
		toast(a, R.string.successfully);
		assertEquals(2, sent("v4/user/jingcai").size());
	}

	/**
	 * Writes the jifen balance before starting the screen, which reads it on start; the extras
	 * give the race and its teams.
	 */
	private static Activity releaseQuiz(int jifen) {
		login();
		prefs().edit().putInt("jifen", jifen).commit();
		return start(Activity_ReleaseQuiz_GunQiu.class, new Intent().putExtra("raceid", 9001).putExtra("leagueName", "AUT D1")
				.putExtra("hostName", "Rapid Wien").putExtra("guestName", "Sturm Graz").putExtra("raceTime", "2026-12-16 10:00"));
	}

	@Test
	public void publishingAPredictionOnARaceInPlay() {
		Activity a = releaseQuiz(500);
		assertEquals("9001", param("v14/race/inplay", "race_id"));
		// The header is built from the extras; the year is dropped from raceTime, so "2026-12-16
		// 10:00" is shown as "12-16 10:00".
		assertEquals("AUT D1 - Rapid Wien v Sturm Graz - 12-16 10:00", text(a, R.id.tv_race_info));
		a.findViewById(R.id.layout_rangfen).performClick();
		// Picks rangfen and its first odds, which the post request sends as yazhu "gt".
		a.findViewById(R.id.layout_peilv_1).performClick();
		// a stake over the cap shows the cap and its return (100000 at 1.85)
		type(a, R.id.et_benjin, "200000");
		assertEquals("100000", text(a, R.id.et_benjin));
		assertEquals(a.getString(R.string.race_recommend_jingcai_fanhuan, 185000), text(a, R.id.tv_fanhuan));
		// With 500 jifen, a stake of 150 is at least the minimum of 100 and within the balance, so
		// the post goes out.
		type(a, R.id.et_benjin, "150");
		type(a, R.id.et_des, "Hosts press high");
		a.findViewById(R.id.tv_fabu).performClick();
		settle();
		assertEquals("rangfen", param("v14/jingcai/post", "type"));
		assertEquals("gt", param("v14/jingcai/post", "yazhu"));
		assertEquals("150", param("v14/jingcai/post", "yazhu_coin"));
		// is_inplay is 1 here because this screen posts on a race in play.
		assertEquals("1", param("v14/jingcai/post", "is_inplay"));
		assertEquals("Hosts press high", param("v14/jingcai/post", "reason"));
		assertEquals(100, prefs().getInt("jifen", 0));
		assertTrue(a.isFinishing());
	}

	@Test
	public void publishingRefusesNoPickAStakeUnder100AndAStakeAboveTheBalance() {
		// A balance of 120 lets the later stake of 150 pass the minimum of 100 yet exceed the
		// balance.
		Activity a = releaseQuiz(120);
		a.findViewById(R.id.layout_rangfen).performClick();
		a.findViewById(R.id.tv_top_right_2).performClick();
		toast(a, R.string.recommend_empty_tips_1);
		a.findViewById(R.id.layout_peilv_1).performClick();
		a.findViewById(R.id.tv_top_right_2).performClick();
		toast(a, R.string.recommend_empty_tips_2);
		// 99 is one below the minimum of 100 and gets the same tip as having no stake.
		type(a, R.id.et_benjin, "99");
		a.findViewById(R.id.tv_top_right_2).performClick();
		toast(a, R.string.recommend_empty_tips_2);
		type(a, R.id.et_benjin, "150");
		a.findViewById(R.id.tv_top_right_2).performClick();
		// A stake above the balance opens a dialog rather than showing a toast.
		assertEquals(a.getString(R.string.jifen_get_tips),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
		// None of the refused attempts reached the post endpoint.
		assertTrue(sent("v14/jingcai/post").isEmpty());
	}

	@Test
	public void paidPredictionsHistoryAndStatistics() {
		login();
		Activity a = start(Activity_ShouFeiJingCaiHistory.class, new Intent());
		// The week figures come from the stub's statistics answer and are shown as formatted.
		assertEquals("12", text(a, R.id.tv_zhou_count));
		assertEquals("8.4%", text(a, R.id.tv_zhou_yinglilv));
		assertEquals("58.3%", text(a, R.id.tv_zhou_shenglv));
		assertEquals(2, rows(a, R.id.listview_shoufeijingcai));
	}

	@Test
	public void walletShowsBalancesAndTransactions() {
		login();
		// The balances come from preferences: the int jifen and the two floats, which show as
		// "120.0" and "45.5".
		prefs().edit().putInt("jifen", 350).putFloat("chongzhi_qiubi", 120f).putFloat("shouru_qiubi", 45.5f).commit();
		Activity a = start(Activity_MyWealth.class, new Intent());
		assertEquals("350", text(a, R.id.tv_jifen_count));
		assertEquals("120.0", text(a, R.id.tv_qiubi_count));
		assertEquals("45.5", text(a, R.id.tv_shouruqiubi_count));
		// The transaction list loads its first page on start.
		assertEquals("1", param("v3/user/transaction", "page"));
		assertEquals(2, rows(a, R.id.list_records));
	}

	@Test
	public void buyingCoinsWithoutGooglePlayShowsTheTip() {
		login();
		Activity a = start(Activity_MyWealth.class, new Intent());
		a.findViewById(R.id.tv_chongzhiqiubi).performClick();
		// Without the Google Play billing path, tapping the coin button shows a dialog with the
		// zhifu_tip text.
		assertEquals(a.getString(R.string.zhifu_tip), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
	}

	@Test
	public void buyingCoinsOrdersThePackButTheUnpaidStoreVerifiesNothing() {
		login();
		Activity a = start(Activity_BuyCoins.class, new Intent());
		ViewGroup packs = a.findViewById(R.id.layout_level);
		// Three packs are laid out as child views, the first priced at $7.99.
		assertEquals(3, packs.getChildCount());
		assertEquals("$7.99", ((TextView) packs.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
		packs.getChildAt(0).findViewById(R.id.layout_coins_title).performClick();
		settle();
		// Ordering pack 0 sends its product id, but with no payment no purchase check is sent.
		assertEquals("qiubi_1000", param("v3/app/alipay_topup", "product_id"));
		assertTrue(sent("v3/app/google_in_app_phurcase").isEmpty());

		// The flag is static, so it is reset in finally; otherwise later tests would see a paid
		// store.
		BillingConnector.paidForTests = true;
		try {
			packs.getChildAt(2).findViewById(R.id.layout_coins_title).performClick();
			settle();
		} finally {
			BillingConnector.paidForTests = false;
		}
		// The paid purchase sends its transaction id for checking, and the screen reports success.
		assertEquals("TRX-1001", param("v3/app/google_in_app_phurcase", "trx_id"));
		toast(a, R.string.verification_success);
	}

	@Test
	public void withdrawingSendsTheAmount() {
		login();
		// An account is stored beforehand, so withdrawing goes straight to the amount rather than
		// to binding one.
		prefs().edit().putFloat("shouru_qiubi", 250f).putString("alipay_account", "pay@mail.example").putString("alipay_username", "Test User").commit();
		Activity wealth = start(Activity_MyWealth.class, new Intent());
		Activity a = start(Activity_QiuBiTiXian.class, click(wealth, R.id.layout_tishi));
		type(a, R.id.et_money, "150");
		a.findViewById(R.id.tv_ok).performClick();
		settle();
		// The amount is sent as a decimal, "150.0".
		assertEquals("150.0", param("v3/user/qiubi_tixian", "qiubi"));
		toast(a, R.string.withdraw_success);
		// The stored balance drops from 250 by the 150 withdrawn to 100.
		assertEquals(100f, prefs().getFloat("shouru_qiubi", 0), 0);
		assertTrue(a.isFinishing());
	}

	@Test
	public void withdrawingRefusesAnEmptyAmountOneUnder100AndOneAboveTheBalance() {
		login();
		prefs().edit().putFloat("shouru_qiubi", 250f).putString("alipay_account", "pay@mail.example").putString("alipay_username", "Test User").commit();
		Activity a = start(Activity_QiuBiTiXian.class, new Intent());
		a.findViewById(R.id.tv_ok).performClick();
		toast(a, R.string.withdraw_tips_1);
		// 99.5 is under the minimum of 100; "." (next check) is not a number; both get the first
		// tip.
		type(a, R.id.et_money, "99.5");
		a.findViewById(R.id.tv_ok).performClick();
		toast(a, R.string.withdraw_tips_1);
		type(a, R.id.et_money, ".");
		a.findViewById(R.id.tv_ok).performClick();
		toast(a, R.string.withdraw_tips_1);
		// 300 is above the 250 balance and gets the second tip.
		type(a, R.id.et_money, "300");
		a.findViewById(R.id.tv_ok).performClick();
		toast(a, R.string.withdraw_tips_2);
		assertTrue(sent("v3/user/qiubi_tixian").isEmpty());
	}

	@Test
	public void withdrawingWithNoPayoutAccountLeadsToBindingIt() {
		login();
		prefs().edit().putFloat("shouru_qiubi", 250f).commit();
		// No payout account is stored, so tapping OK asks in a dialog, and confirming it starts
		// the binding screen.
		Activity wealth = start(Activity_QiuBiTiXian.class, new Intent());
		wealth.findViewById(R.id.tv_ok).performClick();
		confirm();
		Activity a = start(Activity_Bind_AliPay.class, shadowOf(wealth).getNextStartedActivity());
		// The name is checked before the account: each empty field gives its own toast in that
		// order.
		a.findViewById(R.id.tv_top_right_2).performClick();
		toast(a, R.string.paypal_name_tip);
		type(a, R.id.et_alipay_name, "Test User");
		a.findViewById(R.id.tv_top_right_2).performClick();
		toast(a, R.string.paypal_account_tip);
		type(a, R.id.et_alipay_account, "pay@mail.example");
		a.findViewById(R.id.tv_top_right_2).performClick();
		confirm();
		assertEquals("pay@mail.example", param("v3/user/bind_alipay", "alipay_account"));
		assertEquals("Test User", param("v3/user/bind_alipay", "alipay_username"));
		// After binding, the account is saved to preferences as well as sent.
		assertEquals("pay@mail.example", prefs().getString("alipay_account", ""));
		assertTrue(a.isFinishing());
	}

	@Test
	public void changingThePayoutAccountNeedsTheMailedCode() {
		login();
		Activity a = start(Activity_UpdateAliPay.class, new Intent());
		// The screen shows the user's mail address from login in the field with id tv_mobile.
		assertEquals("testuser@mail.example", text(a, R.id.tv_mobile));
		a.findViewById(R.id.tv_get_mobile_code).performClick();
		settle();
		assertEquals(1, sent("v3/user/change_alipay").size());
		// The code button is disabled after one request, so it cannot be sent again at once.
		assertFalse(a.findViewById(R.id.tv_get_mobile_code).isEnabled());
		// Code, name and account are checked in that order, each empty one giving its own toast.
		a.findViewById(R.id.tv_ok).performClick();
		toast(a, R.string.code_empty_tip);
		type(a, R.id.et_mobile_code, "4711");
		a.findViewById(R.id.tv_ok).performClick();
		toast(a, R.string.paypal_name_empty_tip);
		type(a, R.id.et_alipay_username, "Test User");
		a.findViewById(R.id.tv_ok).performClick();
		toast(a, R.string.paypal_account_empty_tip);
		type(a, R.id.et_alipay_account, "new@mail.example");
		a.findViewById(R.id.tv_ok).performClick();
		settle();
		// The final request goes to the same endpoint as the code request and carries the typed
		// code and new account.
		assertEquals("4711", param("v3/user/change_alipay", "code"));
		assertEquals("new@mail.example", param("v3/user/change_alipay", "alipay_account"));
		assertEquals("new@mail.example", prefs().getString("alipay_account", ""));
		assertTrue(a.isFinishing());
	}

	@Test
	public void freeVipShowsWhatSharingEarned() {
		login();
		Activity a = start(Activity_GetFreeVIP.class, new Intent());
		// One share request on start supplies both counts shown.
		assertEquals(1, sent("v3/share").size());
		assertEquals("Friends joined: 3", text(a, R.id.tv_count));
		assertEquals("VIP days earned: 2 days", text(a, R.id.tv_days));
	}

	@Test
	public void tasksAreListedAndPointsExchangedForVip() {
		login();
		Activity a = start(Activity_Task.class, new Intent());
		AdapterView<?> list = a.findViewById(R.id.listview_task);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Derby preview", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		// The default of 1 means a stored 0 must have been written by the screen after loading the
		// tasks.
		assertEquals(0, prefs().getInt("has_undo_task", 1));
		a.findViewById(R.id.layout_status).performClick();
		confirm();
		assertEquals(1, sent("v3/app/exchange_vip").size());
		// After the exchange the status view shows the claimed text.
		assertEquals(a.getString(R.string.claimed), text(a, R.id.tv_status));
		toast(a, R.string.successfully);
	}

	@Test
	public void withNoDayToExchangeTheFinishedTasksClaimVip() throws Exception {
		login();
		File dir = tmp.getRoot();
		StartTest.answer(dir, "v3/user/get_vip_by_tasks", "{\"status\":200}");
		// Copies the stock v3/user.json into the folder next to the replaced answers.
		Files.copy(new File("stubs/server/data/v3/user.json").toPath(), new File(dir, "v3/user.json").toPath());
		// jifen_for_vip_days 0 with a finished task sends the status tap to the claim request, not
		// to the exchange.
		StartTest.answer(dir, "v3/user/tasks", "{\"status\":200,\"jifen_for_vip_days\":0,\"jifen_for_vip_can\":1,"
				+ "\"tasks\":[{\"title\":\"Derby preview\",\"user_finished\":1}]}");
		Activity a = start(Activity_Task.class, new Intent());
		a.findViewById(R.id.layout_status).performClick();
		settle();
		// The claim sends the login token.
		assertEquals("tok-100-abc", param("v3/user/get_vip_by_tasks", "token"));
		assertEquals(0, sent("v3/app/exchange_vip").size());
		toast(a, R.string.successfully);
	}

	@Test
	public void levelShowsTheUsersLevelAndWhatRaisedIt() {
		login();
		Activity a = start(Activity_MyLevel.class, new Intent());
		assertEquals("Lv.3", text(a, R.id.tv_user_level_1));
		// The level list has 11 items.
		assertEquals(11, ((AdapterView<?>) a.findViewById(R.id.listview_level)).getAdapter().getCount());
	}
}
