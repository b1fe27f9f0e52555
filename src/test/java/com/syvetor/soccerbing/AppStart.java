package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.soccerbing.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays Android's part. Starts the backend stand-in, launches the activity that the manifest
 * names as MAIN/LAUNCHER, lets it run, follows each activity that it starts in turn, and prints what each
 * screen shows, with a PNG of it under target/. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		StubServer.start();
		try {
			Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			for (int step = 1; intent != null && step <= 4; step++) {
				Activity activity = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
				run();
				System.out.println("== screen " + step + ": " + activity.getClass().getSimpleName());
				print(activity.getWindow().getDecorView(), "  ");
				save(activity, new File("target/start-" + step + "-" + activity.getClass().getSimpleName() + ".png"));
				intent = shadowOf(activity).getNextStartedActivity();
				if (intent == null) {
					// the guide waits for the person's start; the main screen opens on Discover (its ads'
					// answer taps that tab) under the window banner's pop-up, so the person taps the pop-up's
					// margin to close it, then Live to see the races
					View popUp = activity.findViewById(R.id.layout_pushwindow);
					if (popUp != null && popUp.isShown()) {
						System.out.println("  (tap: layout_pushwindow, the pop-up's margin)");
						popUp.performClick();
					}
					View tap = activity.findViewById(activity instanceof Activity_Main_1 ? R.id.layout_bottom_item1 : R.id.tv_start);
					if (tap != null) {
						System.out.println("  (tap: " + activity.getResources().getResourceEntryName(tap.getId()) + ")");
						tap.performClick();
						run();
						System.out.println("== screen " + step + " after the tap: " + activity.getClass().getSimpleName());
						print(activity.getWindow().getDecorView(), "  ");
						save(activity, new File("target/start-" + step + "-" + activity.getClass().getSimpleName() + "-tapped.png"));
						intent = shadowOf(activity).getNextStartedActivity();
					}
				}
			}
		} finally {
			StubServer.stop();
		}
	}

	/** Lets the main looper and the app's worker threads run for a while, as a device would. */
	private static void run() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(100);
		}
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof androidx.recyclerview.widget.RecyclerView
				&& ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null) {
			System.out.println(indent + "[list of " + ((androidx.recyclerview.widget.RecyclerView) view).getAdapter().getItemCount() + " rows]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}

	private static void save(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
