/*
 * Opens the shared dialogs and a popup on a plain Activity and checks what each click does.
 * Builder-made dialogs call the listeners handed to them, which are recorded in clicks in order.
 * The count and comment dialogs broadcast their choice from the application, read back through its
 * shadow, and close themselves. The SNS popup starts a browser intent.
 */
package com.syvetor.soccerbing.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.model.CommentInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The shared dialogs the screens open: their buttons call back and their choices are broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {
	private Activity activity;
	/**
	 * Each entry is {listener name, dialog passed, which button}, kept in click order so a test
	 * can check both who was called and the sequence.
	 */
	private final List<Object[]> clicks = new ArrayList<Object[]>();

	@Before
	public void setUp() {
		// A bare Activity is enough to host the dialogs; @Config swaps in a plain Application.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private DialogInterface.OnClickListener record(final String name) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				clicks.add(new Object[] {name, dialog, which});
			}
		};
	}

	@Test
	public void modelDialogShowsItsMessageAndEachButtonCallsItsOwnListener() {
		Dialog_Model.Builder builder = new Dialog_Model.Builder(activity);
		builder.setMessage("Sure to delete this post?");
		builder.setNegativeButton("Cancel", record("cancel"));
		builder.setPositiveButton("OK", record("ok"));
		Dialog_Model dialog = builder.create();
		dialog.show();

		assertEquals("Sure to delete this post?", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
		assertEquals("OK", ((TextView) dialog.findViewById(R.id.btn_ok)).getText().toString());
		// OK is tapped before Cancel, so clicks[0] must be the positive listener and clicks[1] the
		// negative one.
		dialog.findViewById(R.id.btn_ok).performClick();
		dialog.findViewById(R.id.btn_cancel).performClick();

		assertEquals("ok", clicks.get(0)[0]);
		// The listener is handed the Dialog_Model itself.
		assertSame(dialog, clicks.get(0)[1]);
		assertEquals(DialogInterface.BUTTON_POSITIVE, clicks.get(0)[2]);
		assertEquals("cancel", clicks.get(1)[0]);
		assertEquals(DialogInterface.BUTTON_NEGATIVE, clicks.get(1)[2]);
	}

	@Test
	public void modelDialogWithOnlyAPositiveButtonHidesTheOther() {
		Dialog_Model.Builder builder = new Dialog_Model.Builder(activity);
		builder.setCannel(false);
		builder.setMessage("tip");
		// No negative button is set, so its view is GONE rather than shown empty.
		builder.setPositiveButton("OK", record("ok"));
		Dialog_Model dialog = builder.create();

		assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_ok).getVisibility());
	}

	@Test
	public void importantDialogSendsSignInAndSignUpToTheirListeners() {
		Dialog_Important.Builder builder = new Dialog_Important.Builder(activity);
		builder.setPositiveButton(record("login"));
		builder.setSignupButton(record("signup"));
		Dialog dialog = builder.create();
		dialog.show();

		// Sign-up is tapped first, then sign-in, to show that each button reaches its own
		// listener.
		dialog.findViewById(R.id.btn_signup).performClick();
		dialog.findViewById(R.id.btn_ok).performClick();

		assertEquals("signup", clicks.get(0)[0]);
		assertEquals("login", clicks.get(1)[0]);
		assertSame(dialog, clicks.get(1)[1]);
	}

	@Test
	public void panluCountDialogBroadcastsOnlyANewCount() {
		// The dialog opens with 6 as the current count, so choosing 6 again closes it without a
		// broadcast.
		Dialog dialog = new Dialog_ChoisePanLuCount.Builder(activity, activity, 6).create();
		dialog.show();
		dialog.findViewById(R.id.tv_count_6).performClick();
		assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
		assertFalse(dialog.isShowing());

		dialog = new Dialog_ChoisePanLuCount.Builder(activity, activity, 6).create();
		dialog.show();
		// A different count, 10, is broadcast once with the panlu_count action and a count extra.
		dialog.findViewById(R.id.tv_count_10).performClick();
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("com.syvetor.soccerbing.panlu_count", sent.get(0).getAction());
		assertEquals(10, sent.get(0).getIntExtra("count", 0));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void commentMenuRowsFollowTheCommentKindAndAChoiceIsBroadcastWithTheComment() {
		CommentInfo comment = new CommentInfo();
		comment.id = 41;
		comment.user_id = 7;

		// Kind 2 shows layout_huifu and hides layout_jubao and layout_heimingdan, while kind 3
		// hides layout_huifu.
		Dialog own = new Dialog_OperateComment.Builder(activity, activity, 2, comment, "", 1).create();
		assertEquals(View.VISIBLE, own.findViewById(R.id.layout_huifu).getVisibility());
		assertEquals(View.GONE, own.findViewById(R.id.layout_jubao).getVisibility());
		assertEquals(View.GONE, own.findViewById(R.id.layout_heimingdan).getVisibility());

		Dialog closedRace = new Dialog_OperateComment.Builder(activity, activity, 3, comment, "", 1).create();
		closedRace.show();
		assertEquals(View.GONE, closedRace.findViewById(R.id.layout_huifu).getVisibility());
		// The layout_jubao row broadcasts comment_jubao with the comment as a Serializable extra,
		// then closes the dialog.
		closedRace.findViewById(R.id.layout_jubao).performClick();

		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("com.syvetor.soccerbing.comment_jubao", sent.get(0).getAction());
		assertEquals(41, ((CommentInfo) sent.get(0).getSerializableExtra("commentInfo")).id);
		assertFalse(closedRace.isShowing());
	}

	@Test
	public void loadingDialogStopClosesTheDialogItShowed() {
		Dialog_Loading_1.Builder load = new Dialog_Loading_1.Builder(activity);
		load.setCannel(false);
		Dialog dialog = load.create();
		dialog.show();
		assertTrue(dialog.isShowing());

		// DialogStop is called on the builder, not the dialog, so the builder must keep the dialog
		// it created.
		load.DialogStop();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void snsPopupOpensTheChosenSiteInTheBrowser() {
		View anchor = activity.getWindow().getDecorView();
		PopWindow_SNS pop = new PopWindow_SNS(activity, activity);
		pop.showPopupWindow(anchor);
		// Idles the looper so the popup shown by showPopupWindow is in place.
		ShadowLooper.idleMainLooper();

		PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
		assertTrue(window.isShowing());
		// The chosen row starts a VIEW intent for its site's address and closes the popup.
		window.getContentView().findViewById(R.id.layout_facebook).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://www.facebook.com/"), started.getData());
		assertFalse(window.isShowing());
	}
}
