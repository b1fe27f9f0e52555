/*
 * Drives Activity_Splash and Activity_Main_1 under Robolectric against StubServer, whose answers
 * are JSON files. A test that needs special answers writes them into its own TemporaryFolder with
 * answer(), which restarts StubServer on that folder. The @After method restarts StubServer with
 * no folder. Preferences are set before an activity starts: notFirstRun() skips the guide, and the
 * "setting" file holds the token, the secret and the saved start-up ad. Time is moved by settle()
 * and by idling the main looper, with bounded polling loops where a result arrives later. Most
 * tests end by checking the next started intent.
 */
package com.syvetor.soccerbing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.soccerbing.stub.StubServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The start (Activity_Splash): version check, saved login renewed, start-up ad, then guide or main, and main's version check and banners. */
public class StartTest extends AppTestBase {

	/**
	 * A fresh folder for each test, deleted after it, so answers written by one test never reach
	 * another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void sharedData() throws Exception {
		// Restarts StubServer with no folder, so the next test does not start on the folder
		// answer() last handed it.
		StubServer.start();
	}

	/** Points the stand-in at a folder of its own answering path with json. */
	static void answer(File dir, String path, String json) throws Exception {
		// A request path maps to path plus ".json" under dir, e.g. "v3/app/check_version" becomes
		// dir/v3/app/check_version.json. mkdirs creates the nested folders, and an existing answer
		// is overwritten.
		File file = new File(dir, path + ".json");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), json.getBytes("UTF-8"));
		// Restarted after every write; since all of a test's answers share one folder, a later
		// call keeps the earlier answers.
		StubServer.start(dir);
	}

	private static SharedPreferences setting() {
		// The "setting" preferences, where the tests find the token, the secret and the saved
		// first_screen values.
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	/** The intent Android starts the launcher activity with. */
	private static Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
	}

	private static void notFirstRun() {
		// commit() writes synchronously, so the flag is stored before the activity started next
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstIn", false).commit();
	}

	@Test
	public void firstRunGoesToGuide() {
		// No notFirstRun() here, so isFirstIn is unset; two seconds of main-looper time let the
		// delayed navigation run.
		Activity_Splash splash = start(Activity_Splash.class, new Intent());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(Activity_Guide.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unusableVersionShowsUpdateDialogWhoseUpdateDownloadsTheNewVersion() throws Exception {
		notFirstRun();
		login();
		// Any bytes serve as the APK body, because the test only compares them with what is saved
		// and later read back.
		byte[] apk = Files.readAllBytes(new File("stubs/server/data/img/banner_first_screen.png").toPath());
		Files.write(new File(tmp.getRoot(), "soccerbing-2.0.apk").toPath(), apk);
		// v3/user fails with VERSION_CANNOT_USE, and check_version reports can_use 0 with a
		// message and a URL on StubServer's port that serves the file written above.
		answer(tmp.getRoot(), "v3/user", "{\"status\":777,\"error\":\"VERSION_CANNOT_USE\"}");
		answer(tmp.getRoot(), "v3/app/check_version", "{\"status\":200,\"can_use\":0,\"new_version\":\"2.0\","
				+ "\"version_message\":\"Please update to 2.0\",\"download_url\":\"http://127.0.0.1:18080/soccerbing-2.0.apk\"}");
		Activity_Splash splash = start(Activity_Splash.class, launcher());
		// Exactly one version check is sent while the splash starts.
		assertEquals(1, sent("v3/app/check_version").size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Please update to 2.0", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
		assertEquals("Update", ((TextView) dialog.findViewById(R.id.btn_ok)).getText().toString());
		// Tapping Update replaces the update dialog with a ProgressDialog for the download.
		dialog.findViewById(R.id.btn_ok).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// Polls at most 100 times at 50 ms, about five seconds, until message 102 is queued on
		// splash.myHandler. The loop itself never fails on timeout; the byte comparison below
		// does.
		for (int i = 0; i < 100 && !splash.myHandler.hasMessages(102); i++) {
			Thread.sleep(50);
		}
		// The saved file must match the served bytes exactly.
		assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "syvetor/soccerbing-2.0.apk").toPath()));
		// "Complete" opens the installer and ends the process, here the tests' JVM: it is stopped there
		stoppingExit(() -> ShadowLooper.idleMainLooper());
		// from Android 7 a file: address may not leave the app: the installer is given the file through the app's provider
		Intent install = shadowOf(splash).getNextStartedActivity();
		// The install intent carries a content: URI with read permission, and reading that URI
		// through the resolver gives back the same bytes.
		assertEquals("content", install.getData().getScheme());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		try (java.io.InputStream in = splash.getContentResolver().openInputStream(install.getData())) {
			assertArrayEquals(apk, in.readAllBytes());
		}
	}

	@Test
	public void mainScreenOffersTheCriticalUpdateTheVersionCheckNames() throws Exception {
		// Only can_use 0 and a new version are given, with no version_message, so the dialog shows
		// the main screen's own fixed text.
		answer(tmp.getRoot(), "v3/app/check_version", "{\"status\":200,\"can_use\":0,\"new_version\":\"2.0\","
				+ "\"download_url\":\"http://127.0.0.1/a.apk\"}");
		start(Activity_Main_1.class, new Intent());
		Dialog dialog = null;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			// Keeps the last shown dialog that has a tv_message view and skips any other dialog
			// shown on start.
			dialog = shown.findViewById(R.id.tv_message) != null ? shown : dialog;
		}
		assertEquals("There is a critical update, Please update your App",
				((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
		assertTrue(dialog.isShowing());
	}

	/** The list, laid out tall enough for its rows to bind. */
	private static RecyclerView laidOut(Activity_Main_1 main, int id) {
		RecyclerView list = main.findViewById(id);
		// Exact 480x4000 specs followed by layout make the list bind its first rows. Without this,
		// findViewHolderForAdapterPosition would return null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list;
	}

	@Test
	public void mainScreenShowsTheBannersOfTheStandIn() {
		Activity_Main_1 main = start(Activity_Main_1.class, new Intent());
		// Up to ten settle() rounds until the push window is shown.
		for (int i = 0; i < 10 && !main.findViewById(R.id.layout_pushwindow).isShown(); i++) {
			settle();
		}
		assertTrue(main.findViewById(R.id.layout_pushwindow).isShown());
		// the stand-in's img/banner_window.png, 480x600
		Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.img_push)).getDrawable()).getBitmap();
		assertEquals(480, shown.getWidth());
		assertEquals(600, shown.getHeight());
		// the first-screen ad is kept for the next start
		assertEquals(7303, setting().getInt("first_screen_id", 0));
		assertTrue(setting().getString("first_screen", "").startsWith("iVBORw0KGgo"));
		// the Discover tab it opens on shows the stand-in's picture of its list ad (through Glide)
		RecyclerView posts = laidOut(main, R.id.listview_woguanzhude);
		// Lets the image loads started by binding finish before the drawable is read.
		settle();
		// Adapter position 1 is the row holding the list ad.
		Bitmap ad = ((BitmapDrawable) ((ImageView) posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_ad)).getDrawable()).getBitmap();
		// Integer division makes this a loose ratio check: 640/100 is 6, so any bitmap whose
		// width/height truncates to 6, such as 640x100 or 650x100, passes.
		assertEquals(640 / 100, ad.getWidth() / ad.getHeight());
		// the Live tab's top banner opens its page outside the app
		main.findViewById(R.id.layout_bottom_item1).performClick();
		settle();
		// Row 0 of the Live tab's list is its top banner.
		laidOut(main, R.id.list_race_zzjx).findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://127.0.0.1:18080/page/2", page.getDataString());
	}

	@Test
	public void expiredLoginIsRenewedThenMain() throws Exception {
		notFirstRun();
		login();
		// Renewal answers with a new token and secret, while v3/user answers 401 TOKEN_EXPIRED, so
		// the splash must renew before going on.
		answer(tmp.getRoot(), "v3/user/revoke_token", "{\"status\":200,\"access\":{\"token\":\"tok-100-new\",\"secret\":\"sec-100-new\",\"expires\":0}}");
		answer(tmp.getRoot(), "v3/user", "{\"status\":401,\"error\":\"TOKEN_EXPIRED\"}");
		Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class, new Intent()).setup().get();
		// Up to 50 settle() rounds until the renewal request has been recorded.
		for (int i = 0; i < 50 && sent("v3/user/revoke_token").isEmpty(); i++) {
			settle();
		}
		// The renewal is sent with the token held before it, not the new one.
		assertEquals("tok-100-abc", sent("v3/user/revoke_token").get(0).params.get("token"));
		// the renewed token is accepted from now on
		Files.copy(new File("stubs/server/data/v3/user.json").toPath(), new File(tmp.getRoot(), "v3/user.json").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		// With v3/user answering from the stubs' own user.json again, a settle and two seconds of
		// looper time let the splash store the new pair and move on.
		settle();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// Both new values have replaced the old ones in "setting".
		assertEquals("tok-100-new", setting().getString("token", ""));
		assertEquals("sec-100-new", setting().getString("secret", ""));
		assertEquals(Activity_Main_1.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adSavedByTheMainScreenShowsOnTheNextStartAndItsTapOpensItsPage() {
		start(Activity_Main_1.class, new Intent());
		// The ad id is saved some rounds after the main screen starts, so this waits up to ten
		// rounds for it.
		for (int i = 0; i < 10 && setting().getInt("first_screen_id", 0) == 0; i++) {
			settle();
		}
		notFirstRun();
		// A second start, now past the guide, must find the saved ad and show it.
		Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class, launcher()).setup().get();
		assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_guanggao).getVisibility());
		// the stand-in's img/banner_first_screen.png, 480x800
		ImageView ad = splash.findViewById(R.id.img_screen);
		assertEquals(800, ((BitmapDrawable) ad.getDrawable()).getBitmap().getHeight());
		ad.performClick();
		Intent page = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://127.0.0.1:18080/page/3", page.getDataString());
		splash.findViewById(R.id.tv_tiaoguo).performClick();
	}

	@Test
	public void adWhoseWindowHasPassedGoesOnToMain() throws Exception {
		new File(tmp.getRoot(), "img").mkdirs();
		// The photo is copied into the test's folder so that its URL resolves while StubServer
		// serves that folder.
		Files.copy(new File("stubs/server/data/img/banner_first_screen.png").toPath(), new File(tmp.getRoot(), "img/banner_first_screen.png").toPath());
		// One first_screen banner whose start_time and end_time, in seconds, both lie before the
		// current time.
		answer(tmp.getRoot(), "v6/app/banners_push", "{\"status\":200,\"banners\":[{\"id\":7304,\"type\":\"first_screen\","
				+ "\"photo\":\"http://127.0.0.1:18080/img/banner_first_screen.png\",\"click_operation\":\"out\",\"start_time\":1600000000,\"end_time\":1700000000}]}");
		start(Activity_Main_1.class, new Intent());
		for (int i = 0; i < 10 && setting().getInt("first_screen_id", 0) == 0; i++) {
			settle();
		}
		// end_time is stored as a long, exactly as given.
		assertEquals(1700000000, setting().getLong("first_screen_end_time", 0));
		notFirstRun();
		Activity_Splash splash = start(Activity_Splash.class, launcher());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// With its window passed, the ad layout stays hidden and the splash goes on to main.
		assertTrue(splash.findViewById(R.id.layout_guanggao).getVisibility() != View.VISIBLE);
		assertEquals(Activity_Main_1.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startUpAdCountsDownToMain() {
		notFirstRun();
		// Seconds, the unit of the stored times. The ad below is valid from one minute before now
		// to one minute after, so the splash shows it.
		long now = System.currentTimeMillis() / 1000;
		setting().edit().putString("first_screen", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==").putLong("first_screen_start_time", now - 60)
				.putLong("first_screen_end_time", now + 60).commit();
		Activity_Splash splash = start(Activity_Splash.class, new Intent());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_guanggao).getVisibility());
		Intent next = null;
		// The countdown gets up to twelve settle() rounds, with a check for a started activity
		// after each; it ends by starting main.
		for (int i = 0; i < 12 && next == null; i++) {
			settle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(Activity_Main_1.class.getName(), next.getComponent().getClassName());
	}
}
