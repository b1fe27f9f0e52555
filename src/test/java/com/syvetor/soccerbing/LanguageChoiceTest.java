/*
 * Drives the language choice through the app's real screens. The first test picks Español on the
 * language screen and stops the process exit that Done triggers. It then follows the recorded
 * restart through the splash screen into the main screen and checks its tab labels and a dialog in
 * Spanish. The second test stores Portuguese before the main screen starts and checks one label.
 * Both tests mark isFirstIn as false before any screen starts.
 */
package com.syvetor.soccerbing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The language screen, reached from the Discover tab's top-right: Español chosen, the app starts again in Spanish; Português stored, it speaks Portuguese. */
public class LanguageChoiceTest extends AppTestBase {

	/**
	 * Casts the view with that id to TextView, so an id that is missing or not a text view fails
	 * the test.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	@SuppressWarnings("removal")
	public void spanishChosenRestartsTheAppInSpanish() {
		// commit writes synchronously, so the flag is stored before the main screen reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstIn", false).commit();
		Activity_Main_1 main = start(Activity_Main_1.class, new Intent(RuntimeEnvironment.getApplication(), Activity_Main_1.class));
		assertEquals("Discover", text(main, R.id.tv_bottom_5));
		main.findViewById(R.id.layout_top_right).performClick();
		// A click in Robolectric only records the intent, so the language screen is started by
		// hand from the recorded intent.
		Activity_Choise_Language lang = start(Activity_Choise_Language.class, shadowOf(main).getNextStartedActivity());
		lang.findViewById(R.id.layout_language_es).performClick();
		// Done restarts the app and ends the process with System.exit: the test's process stops it there
		stoppingExit(() -> lang.findViewById(R.id.tv_top_right_2).performClick());
		// The restart intent was recorded before the exit was stopped, so it can still be read
		// here.
		Intent restart = shadowOf(lang).getNextStartedActivity();
		assertEquals(Activity_Splash.class.getName(), restart.getComponent().getClassName());
		Activity_Splash splash = start(Activity_Splash.class, restart);
		// Advances the main looper by two seconds of simulated time, so that work the splash
		// screen posts with a delay runs and records its next start.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		main = Robolectric.buildActivity(Activity_Main_1.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		settle();
		// The five labels are joined with " | " so that one assertion shows every tab at once.
		assertEquals("En vivo | Expertos | Datos | Yo | Descubrir", text(main, R.id.tv_bottom_1) + " | " + text(main, R.id.tv_bottom_2)
				+ " | " + text(main, R.id.tv_bottom_3) + " | " + text(main, R.id.tv_bottom_4) + " | " + text(main, R.id.tv_bottom_5));
		main.findViewById(R.id.layout_bottom_item2).performClick();
		main.findViewById(R.id.layout_top_right).performClick();
		// The second tab's top-right opens a dialog, and getLatestDialog takes the newest one
		// shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("El Salón de la Fama reúne a los mejores pronosticadores.",
				((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
	}

	@Test
	public void portugueseStoredShowsTheMainScreenInPortuguese() {
		RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstIn", false).commit();
		// The choice is stored under "choise_language" in "setting" before the main screen starts,
		// with no language screen involved.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putString("choise_language", "pt").commit();
		Activity_Main_1 main = start(Activity_Main_1.class, new Intent(RuntimeEnvironment.getApplication(), Activity_Main_1.class));
		assertEquals("Descobrir", text(main, R.id.tv_bottom_5));
	}
}
