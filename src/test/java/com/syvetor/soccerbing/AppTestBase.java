package com.syvetor.soccerbing;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;

import com.syvetor.soccerbing.stub.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Base of the screen tests: the backend stand-in runs for each test class, a screen is started from the
 * intent its caller sends, and settle() lets the app's worker threads and main looper run as a device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** The main screens this test started: their 10 s live poll runs on a timer thread of its own. */
	private final List<Activity> mainScreens = new ArrayList<Activity>();

	@Before
	public void trackMainScreens() {
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {
				if (activity instanceof Activity_Main_1) {
					mainScreens.add(activity);
				}
			}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) {}
		});
	}

	/** A main screen left in front would go on polling into later tests: it is marked as left, as onPause does. */
	@After
	public void leaveMainScreens() {
		for (Activity main : mainScreens) {
			main.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("isInMain", false).commit();
		}
	}

	@AfterClass
	public static void stopServer() {
		StubServer.stop();
	}

	/** Runs the main looper (advancing its clock) while the worker threads talk to the stand-in. */
	protected static void settle() {
		for (int i = 0; i < 15; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Runs what ends the process with System.exit, here the tests' JVM, and stops it there. */
	protected static void stoppingExit(Runnable run) {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			run.run();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
	}

	/** Pulls the screen's list while no server answers: the spinner stops and the list takes touches again. */
	protected static <T extends Activity & SwipeRecyclerView.OnRefreshAndLoadListener> void pullFailsAndFreesTheList(T screen, int listId) throws Exception {
		StubServer.stop(); // the pull's request finds no server
		try {
			screen.onRefresh(); // a pull on the list
			settle();
		} finally {
			StubServer.start();
		}
		assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_widget)).isRefreshing());
		View list = screen.findViewById(listId);
		assertFalse(shadowOf(list).getOnTouchListener().onTouch(list, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
	}

	/** The shared data with some answers (path, json, ...) replaced: the stand-in's data folder of a test of its own. */
	protected static void serve(String... answers) throws Exception {
		Path from = Paths.get("stubs/server/data"), to = Files.createTempDirectory(Paths.get("target"), "data");
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, to.resolve(from.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
		for (int i = 0; i < answers.length; i += 2) {
			Files.write(to.resolve(answers[i] + ".json"), answers[i + 1].getBytes("UTF-8"));
		}
		StubServer.start(to.toFile());
	}

	/** The saved login of the stand-in's user 100, as Activity_Login stores it. */
	protected static void login() {
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
		editor.putString("token", "tok-100-abc");
		editor.putString("secret", "sec-100-xyz");
		editor.putInt("user_id", 100);
		editor.putString("username", "TestUser");
		editor.putString("email", "testuser@mail.example");
		editor.putInt("email_verified", 1);
		editor.commit();
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		settle();
		return activity;
	}

	/** The requests the app sent to a path since the server started. */
	protected static List<StubServer.Request> sent(String path) {
		List<StubServer.Request> found = new ArrayList<StubServer.Request>();
		for (StubServer.Request request : StubServer.requests()) {
			if (request.path.equals(path)) {
				found.add(request);
			}
		}
		return found;
	}
}
