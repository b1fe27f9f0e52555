/*
 * Robolectric tests of the account screens. Each test opens an activity through start with an
 * Intent, fills fields with type and presses views with click. It then checks what went out
 * through sent and last, what the app kept in the "setting" preferences, and the toast, dialog,
 * WebView URL or next activity it produced. Tests that need a signed-in user call login first. The
 * Facebook tests compare with the values FacebookSignIn.signIn() gives, and facebookNotConnected
 * feeds StartTest.answer replies that make the server refuse a first connect.
 */
package com.syvetor.soccerbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.login.FacebookSignIn;
import com.syvetor.soccerbing.stub.StubServer;
import com.syvetor.soccerbing.utils.MD5;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

/** Signing in, registering, binding, the user's data and its changes, settings, language and the info pages. */
public class AccountScreensTest extends AppTestBase {

	/**
	 * JUnit makes a new folder for each test and deletes it afterwards; facebookNotConnected and
	 * bindRefusedByTheServerClosesTheWait pass it to StartTest.answer with the replies they need.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void sharedData() throws Exception {
		StubServer.start();
	}

	/**
	 * The preferences file where the tests look for the saved token, username, photo and flags,
	 * and where some tests put values before a screen opens.
	 */
	private static SharedPreferences setting() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	/**
	 * Toast and dialog texts are compared with resource strings, so the checks follow the strings
	 * of the running locale.
	 */
	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Only sets the text; no check on it runs until a later click.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * settle() follows every click, so the asserts after it see the outcome of what the click
	 * started.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	/**
	 * getNextStartedActivity takes the intent off the shadow's list, so each call checks the next
	 * start; with none started it is null and getComponent throws.
	 */
	private static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Params of the latest request to path; with none sent the index is -1 and get throws, so
	 * tests that expect no request use sent(path).isEmpty() instead.
	 */
	private static Map<String, String> last(String path) {
		return sent(path).get(sent(path).size() - 1).params;
	}

	/**
	 * The URL last loaded into that WebView, as Robolectric's shadow recorded it.
	 */
	private static String url(Activity a, int webView) {
		return shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl();
	}

	// ---- signing in

	@Test
	public void signInWithNameAndPassword() throws Exception {
		// The "from" extra names the screen opened after sign-in, here Activity_Setting, as
		// checked below.
		Activity_Login login = start(Activity_Login.class, new Intent().putExtra("from", "Activity_Setting"));
		type(login, R.id.et_loginname, "TestUser");
		type(login, R.id.et_loginpwd, "secret12");
		click(login, R.id.layout_login);
		Map<String, String> p = last("v3/user/login");
		assertEquals("TestUser", p.get("user"));
		// The password never goes out as typed: "pass" must be the MD5 of (the MD5 hex of the
		// password's SHA-1 hex) followed by the nonce that the same request carries.
		assertEquals(MD5.getMD5(MD5.getMD5(MD5.encryptToSHA("secret12")) + p.get("nonce")), p.get("pass"));
		assertEquals("tok-100-abc", setting().getString("token", ""));
		// After sign-in the name is kept but not the password: a second login screen shows the
		// name and an empty password field.
		assertFalse(setting().contains("loginpwd"));
		assertEquals(Activity_Setting.class.getName(), next(login));
		Activity_Login again = start(Activity_Login.class, new Intent().putExtra("from", "Activity_Setting"));
		assertEquals("TestUser", ((EditText) again.findViewById(R.id.et_loginname)).getText().toString());
		assertEquals("", ((EditText) again.findViewById(R.id.et_loginpwd)).getText().toString());
	}

	@Test
	public void signInRefusesEmptyFields() {
		Activity_Login login = start(Activity_Login.class, new Intent().putExtra("from", "Activity_Main"));
		click(login, R.id.layout_login);
		// The name is checked before the password, and neither refusal sends a login request.
		assertEquals(str(R.string.username_empty_tip), ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_loginname, "TestUser");
		click(login, R.id.layout_login);
		assertEquals(str(R.string.password_empty_tip), ShadowToast.getTextOfLatestToast());
		assertTrue(sent("v3/user/login").isEmpty());
	}

	/** The main screen of a signed-out user on its Me tab, whose user row opens the login screen. */
	private static ActivityController<Activity_Main_1> meTab() {
		// setup takes the activity through create, start and resume; layout_bottom_item4 is the Me
		// tab.
		ActivityController<Activity_Main_1> main = Robolectric.buildActivity(Activity_Main_1.class).setup();
		settle();
		click(main.get(), R.id.layout_bottom_item4);
		return main;
	}

	/** The login screen from the Me tab, its Facebook button tapped by a user the server doesn't know. */
	private Activity_Login facebookNotConnected() throws Exception {
		ActivityController<Activity_Main_1> main = meTab();
		click(main.get(), R.id.layout_userinfo);
		// The login screen is built from the very intent Main_1 started, so it gets the extras the
		// Me tab sets.
		Activity_Login login = start(Activity_Login.class, shadowOf(main.get()).getNextStartedActivity());
		File dir = tmp.getRoot();
		// Set before the Facebook click: a profile photo reply carrying a URL, and a connect reply
		// refused with ACCOUNT_NOT_CONNECTED, which leads to the dialog with tv_new and tv_bind
		// that the callers press.
		StartTest.answer(dir, "v3/user/profile_photo", "{\"status\":200,\"photo\":\"http://127.0.0.1/p9.png\"}");
		StartTest.answer(dir, "v3/user/connect", "{\"status\":400,\"error\":\"ACCOUNT_NOT_CONNECTED\"}");
		click(login, R.id.layout_facebook);
		// After the refusal, the default connect and login files from stubs/server/data are copied
		// into the same folder, replacing files of those names, so the next connect and login in
		// the test get ordinary answers.
		for (String path : new String[] {"v3/user/connect", "v3/user/login"}) {
			Files.copy(new File("stubs/server/data/" + path + ".json").toPath(), new File(dir, path + ".json").toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		return login;
	}

	@Test
	public void signInWithFacebookFromMeTab() {
		ActivityController<Activity_Main_1> main = meTab();
		click(main.get(), R.id.layout_userinfo);
		// Main_1 is paused and stopped while the login screen is in front, and restarted after it;
		// the restarted screen must show the name from the new sign-in.
		main.pause().stop();
		Activity_Login login = start(Activity_Login.class, shadowOf(main.get()).getNextStartedActivity());
		click(login, R.id.layout_facebook);
		Map<String, String> p = last("v3/user/connect");
		assertEquals("facebook", p.get("provider"));
		assertEquals(FacebookSignIn.signIn().token, p.get("access_token"));
		assertEquals(FacebookSignIn.signIn().id, p.get("uniq_id"));
		assertEquals("tok-100-abc", setting().getString("token", ""));
		assertEquals(Activity_Main_1.class.getName(), next(login));
		main.restart().resume();
		settle();
		assertEquals("TestUser", ((TextView) main.get().findViewById(R.id.tv_user_name)).getText().toString());
	}

	@Test
	public void newAccountFromFacebookGetsHeadPhoto() throws Exception {
		Activity_Login login = facebookNotConnected();
		// tv_new in the refusal dialog creates an account named after the Facebook user.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_new).performClick();
		settle();
		Map<String, String> p = last("v3/user/connect");
		assertEquals(FacebookSignIn.signIn().name, p.get("create_username"));
		assertEquals("facebook", p.get("provider"));
		assertEquals(FacebookSignIn.signIn().token, p.get("access_token"));
		p = last("v3/user/profile_photo");
		assertEquals("tok-100-abc", p.get("token"));
		// The Facebook photo URL goes out Base64-encoded, so the test decodes it to compare.
		assertEquals(FacebookSignIn.signIn().photoUrl,
				new String(Base64.decode(p.get("profile_photo_url_base64"), Base64.DEFAULT)));
		// The app keeps the URL from the profile_photo reply, not the one it sent.
		assertEquals("http://127.0.0.1/p9.png", setting().getString("photo", ""));
		assertEquals(Activity_VerifyEmail.class.getName(), next(login));
	}

	@Test
	public void bindFacebookToExistingAccount() throws Exception {
		Activity_Login login = facebookNotConnected();
		// tv_bind in the dialog opens the bind screen, built from the intent the login screen
		// started.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind).performClick();
		Activity_BindAccount bind = start(Activity_BindAccount.class, shadowOf(login).getNextStartedActivity());
		click(bind, R.id.tv_bind);
		assertEquals(str(R.string.username_empty_tip), ShadowToast.getTextOfLatestToast());
		type(bind, R.id.et_loginname, "TestUser");
		type(bind, R.id.et_loginpwd, "secret12");
		// Binding signs in with the typed name first, then sends connect with the token that
		// sign-in returned and the Facebook id.
		click(bind, R.id.tv_bind);
		assertEquals("TestUser", last("v3/user/login").get("user"));
		Map<String, String> p = last("v3/user/connect");
		assertEquals("tok-100-abc", p.get("token"));
		assertEquals("facebook", p.get("provider"));
		assertEquals(FacebookSignIn.signIn().id, p.get("uniq_id"));
		assertEquals(str(R.string.successfully), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity_Main_1.class.getName(), next(bind));
	}

	@Test
	public void bindRefusedByTheServerClosesTheWait() throws Exception {
		Activity_Login login = facebookNotConnected();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind).performClick();
		Activity_BindAccount bind = start(Activity_BindAccount.class, shadowOf(login).getNextStartedActivity());
		// The connect reply is made a refusal again, after facebookNotConnected put back the
		// default one.
		StartTest.answer(tmp.getRoot(), "v3/user/connect", "{\"status\":400,\"error\":\"ACCOUNT_NOT_CONNECTED\"}");
		type(bind, R.id.et_loginname, "TestUser");
		type(bind, R.id.et_loginpwd, "secret12");
		click(bind, R.id.tv_bind);
		assertEquals("tok-100-abc", last("v3/user/connect").get("token"));
		// After the refusal, the latest dialog, the wait shown during the request, must be closed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void registerScreenSignsInWithFacebook() {
		ActivityController<Activity_Main_1> main = meTab();
		click(main.get(), R.id.img_signup);
		Activity_UserReg reg = start(Activity_UserReg.class, shadowOf(main.get()).getNextStartedActivity());
		click(reg, R.id.layout_facebook);
		assertEquals(FacebookSignIn.signIn().token, last("v3/user/connect").get("access_token"));
		assertEquals("tok-100-abc", setting().getString("token", ""));
		// A Facebook sign-in from the register screen ends that screen.
		assertTrue(reg.isFinishing());
	}

	// ---- registering, resetting, binding and verifying

	@Test
	public void register() {
		// type 1 is the email sign-up form, as the signup_by_email request below shows.
		Activity_UserReg reg = start(Activity_UserReg.class, new Intent().putExtra("type", 1));
		type(reg, R.id.et_name, "fan@mail.example");
		type(reg, R.id.et_password, "secret12");
		type(reg, R.id.et_password1, "secret12");
		type(reg, R.id.et_username, "NewFan");
		// Without img_xieyi pressed, the screen refuses with xieyi_agree_tip, as
		// registerRefusesWrongFields checks.
		click(reg, R.id.img_xieyi);
		click(reg, R.id.tv_reg);
		Map<String, String> p = last("v9/user/signup_by_email");
		assertEquals("fan@mail.example", p.get("email"));
		assertEquals("NewFan", p.get("username"));
		assertEquals("tok-100-abc", setting().getString("token", ""));
		assertEquals(Activity_VerifyEmail.class.getName(), next(reg));
	}

	@Test
	public void registerRefusesWrongFields() {
		Activity_UserReg reg = start(Activity_UserReg.class, new Intent().putExtra("type", 1));
		// The order of checks: img_xieyi, then matching passwords, then length (3 characters is
		// too short), then a username; none of them sends a request.
		click(reg, R.id.tv_reg);
		assertEquals(str(R.string.xieyi_agree_tip), ShadowToast.getTextOfLatestToast());
		click(reg, R.id.img_xieyi);
		type(reg, R.id.et_name, "fan@mail.example");
		type(reg, R.id.et_password, "secret12");
		type(reg, R.id.et_password1, "secret13");
		click(reg, R.id.tv_reg);
		assertEquals(str(R.string.password_same_tip), ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_password, "abc");
		type(reg, R.id.et_password1, "abc");
		click(reg, R.id.tv_reg);
		assertEquals(str(R.string.password_length_tip), ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_password, "secret12");
		type(reg, R.id.et_password1, "secret12");
		click(reg, R.id.tv_reg);
		assertEquals(str(R.string.username_empty_tip), ShadowToast.getTextOfLatestToast());
		assertTrue(sent("v9/user/signup_by_email").isEmpty());
	}

	@Test
	public void resetPasswordWithEmailedCode() {
		// type 2 turns the same screen into a password reset: tv_code asks for a code by email,
		// and tv_reg sends that code with the new password.
		Activity_UserReg reg = start(Activity_UserReg.class, new Intent().putExtra("type", 2));
		click(reg, R.id.tv_code);
		assertEquals(str(R.string.email_empty_tip), ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_name, "testuser@example.com");
		click(reg, R.id.tv_code);
		assertEquals("testuser@example.com", last("v3/user/reset_password_by_email").get("email"));
		// tv_code is disabled once a code has been asked for.
		assertFalse(reg.findViewById(R.id.tv_code).isEnabled());
		type(reg, R.id.et_code, "731904");
		type(reg, R.id.et_password, "newpass1");
		type(reg, R.id.et_password1, "newpass1");
		click(reg, R.id.tv_reg);
		// Both steps use the same endpoint: the first call carries the email, the second the code.
		assertEquals(2, sent("v3/user/reset_password_by_email").size());
		assertEquals("731904", last("v3/user/reset_password_by_email").get("code"));
		assertEquals(str(R.string.reset_recommend_success), ShadowToast.getTextOfLatestToast());
		assertTrue(reg.isFinishing());
	}

	@Test
	public void bindEmailThenVerify() {
		login();
		Activity_BindAccount_1 bind = start(Activity_BindAccount_1.class, new Intent().putExtra("type", 2));
		type(bind, R.id.et_name, "fan@mail.example");
		type(bind, R.id.et_password, "secret12");
		type(bind, R.id.et_password1, "secret12");
		click(bind, R.id.tv_bind);
		Map<String, String> p = last("v6/user/change_email");
		assertEquals("fan@mail.example", p.get("email"));
		assertEquals("TestUser", p.get("username"));
		// Binding is followed by exactly one v3/user request.
		assertEquals(1, sent("v3/user").size());
		assertEquals(Activity_VerifyEmail.class.getName(), next(bind));
	}

	@Test
	public void bindEmailRefusesWrongFields() {
		login();
		Activity_BindAccount_1 bind = start(Activity_BindAccount_1.class, new Intent().putExtra("type", 2));
		click(bind, R.id.tv_bind);
		assertEquals(str(R.string.email_empty_tip), ShadowToast.getTextOfLatestToast());
		type(bind, R.id.et_name, "fan@mail.example");
		type(bind, R.id.et_password, "secret12");
		click(bind, R.id.tv_bind);
		assertEquals(str(R.string.confirm_password_empty_tip), ShadowToast.getTextOfLatestToast());
		type(bind, R.id.et_password, "abc");
		type(bind, R.id.et_password1, "abc");
		click(bind, R.id.tv_bind);
		assertEquals(str(R.string.password_length_tip), ShadowToast.getTextOfLatestToast());
		assertTrue(sent("v6/user/change_email").isEmpty());
	}

	@Test
	public void bindPhoneWithCode() {
		login();
		Activity_BindPhone bind = start(Activity_BindPhone.class, new Intent().putExtra("type", 1));
		type(bind, R.id.et_phone, "5550100");
		// tv_code sends the phone number on its own; tv_bangding then sends a second bind_mobile
		// request with the code.
		click(bind, R.id.tv_code);
		assertEquals("5550100", last("v3/user/bind_mobile").get("mobile"));
		click(bind, R.id.tv_bangding);
		// This refusal is a literal English text, not a resource string.
		assertEquals("Verification Code can not be empty", ShadowToast.getTextOfLatestToast());
		type(bind, R.id.et_code, "4242");
		type(bind, R.id.et_password, "secret12");
		click(bind, R.id.tv_bangding);
		assertEquals("4242", last("v3/user/bind_mobile").get("code"));
		assertEquals(1, sent("v3/user").size());
		assertTrue(bind.isFinishing());
	}

	@Test
	public void verifyEmailWithCode() {
		login();
		Activity_VerifyEmail verify = start(Activity_VerifyEmail.class, new Intent());
		// The email field is filled from the signed-in user's data.
		assertEquals("testuser@mail.example", ((TextView) verify.findViewById(R.id.et_email)).getText().toString());
		// tv_code asks for a code first; tv_verify with an empty code field is refused with
		// code_empty_tip.
		click(verify, R.id.tv_code);
		assertEquals(str(R.string.check_verify_code), ShadowToast.getTextOfLatestToast());
		click(verify, R.id.tv_verify);
		assertEquals(str(R.string.code_empty_tip), ShadowToast.getTextOfLatestToast());
		type(verify, R.id.et_code, "5150");
		click(verify, R.id.tv_verify);
		Map<String, String> p = last("v6/user/verify_email");
		assertEquals("testuser@mail.example", p.get("email"));
		assertEquals("5150", p.get("code"));
		// A verified email is kept as the int 1 under email_verified.
		assertEquals(1, setting().getInt("email_verified", 0));
		assertTrue(verify.isFinishing());
	}

	// ---- the user's data and its changes

	@Test
	public void userInfoShowsDataAndChangesName() {
		login();
		Activity_UserInfo info = start(Activity_UserInfo.class, new Intent());
		assertEquals("TestUser", ((TextView) info.findViewById(R.id.tv_username)).getText().toString());
		assertEquals("testuser@mail.example", ((TextView) info.findViewById(R.id.tv_email)).getText().toString());
		click(info, R.id.layout_updateName);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The name dialog refuses an empty field with a literal English toast.
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals("Content cannot be empty", ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.et_name)).setText("Striker9");
		dialog.findViewById(R.id.btn_ok).performClick();
		settle();
		// The new name goes to pay_change_username, shows on the screen and sets
		// is_username_changed to 1.
		assertEquals("Striker9", last("v3/user/pay_change_username").get("username"));
		assertEquals("Striker9", ((TextView) info.findViewById(R.id.tv_username)).getText().toString());
		assertEquals(1, setting().getInt("is_username_changed", 0));
	}

	@Test
	public void unlinkOtherAccount() {
		login();
		Activity_UserInfo info = start(Activity_UserInfo.class, new Intent());
		// layout_userbind must be visible for the signed-in user; tapping img_bind_facebook there
		// unlinks Facebook.
		assertEquals(View.VISIBLE, info.findViewById(R.id.layout_userbind).getVisibility());
		click(info, R.id.img_bind_facebook);
		Map<String, String> p = last("v3/user/disconnect");
		assertEquals("tok-100-abc", p.get("token"));
		assertEquals("facebook", p.get("provider"));
	}

	@Test
	public void logOut() {
		login();
		Activity_UserInfo info = start(Activity_UserInfo.class, new Intent());
		click(info, R.id.layout_exit);
		assertEquals("tok-100-abc", last("v3/user/logout").get("token"));
		// getString with "" as its default passes whether the token was removed or set to "".
		assertEquals("", setting().getString("token", ""));
		assertEquals(Activity_Main_1.class.getName(), next(info));
	}

	@Test
	public void changePassword() {
		login();
		Activity_UpdatePwd pwd = start(Activity_UpdatePwd.class, new Intent());
		type(pwd, R.id.et_oldpwd, "secret12");
		type(pwd, R.id.et_newpwd, "newpass1");
		type(pwd, R.id.et_newpwd1, "newpass2");
		click(pwd, R.id.tv_top_right_2);
		// Mismatched new passwords are refused before any change_password request.
		assertEquals(str(R.string.password_same_tip), ShadowToast.getTextOfLatestToast());
		assertTrue(sent("v3/user/change_password").isEmpty());
		type(pwd, R.id.et_newpwd, "newpass1");
		type(pwd, R.id.et_newpwd1, "newpass1");
		click(pwd, R.id.tv_top_right_2);
		assertEquals("tok-100-abc", last("v3/user/change_password").get("token"));
		assertEquals(str(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
		assertTrue(pwd.isFinishing());
	}

	@Test
	public void changeUserName() {
		login();
		Activity_UpdateUserName name = start(Activity_UpdateUserName.class, new Intent());
		type(name, R.id.et_username, "TestUser");
		click(name, R.id.tv_top_right_2);
		// A name equal to the current one is refused with username_same_tip, without a request.
		assertEquals(str(R.string.username_same_tip), ShadowToast.getTextOfLatestToast());
		assertTrue(sent("v3/user/change_username").isEmpty());
		type(name, R.id.et_username, "Striker9");
		click(name, R.id.tv_top_right_2);
		assertEquals("Striker9", last("v3/user/change_username").get("username"));
		assertEquals("Striker9", setting().getString("username", ""));
		assertEquals(Activity_Main_1.class.getName(), next(name));
	}

	@Test
	public void changeSignature() {
		login();
		// A signature put in the preferences before the screen opens fills its field.
		setting().edit().putString("signature", "Football fan").commit();
		Activity_UserSign sign = start(Activity_UserSign.class, new Intent());
		assertEquals("Football fan", ((TextView) sign.findViewById(R.id.et_content)).getText().toString());
		// new char[151] is all '\0', so replace gives 151 'a's; that length is refused without a
		// request.
		type(sign, R.id.et_content, new String(new char[151]).replace('\0', 'a'));
		click(sign, R.id.tv_tijiao);
		assertTrue(sent("v6/user/signature").isEmpty());
		type(sign, R.id.et_content, "Ultras forever");
		click(sign, R.id.tv_tijiao);
		assertEquals("Ultras forever", last("v6/user/signature").get("text"));
		assertEquals("Ultras forever", setting().getString("signature", ""));
		assertTrue(sign.isFinishing());
	}

	// ---- settings and language

	@Test
	public void settingIsSentAndKept() {
		login();
		Activity_Setting set = start(Activity_Setting.class, new Intent());
		click(set, R.id.layout_tishi_zhendong);
		// One tap both sends the setting and keeps it locally, and both must hold.
		assertEquals("1", last("v3/user/settings").get("goal_notice_zhendong"));
		assertTrue(setting().getBoolean("tishi_zhendong", false));
		assertEquals(str(R.string.vibration_open), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void vipSettingRefusedToOthers() {
		login();
		Activity_Setting set = start(Activity_Setting.class, new Intent());
		click(set, R.id.img_pingbilaba);
		// For the test user this setting is refused with only_open_to_vip_1 in a dialog, and no
		// settings request goes out.
		assertEquals(str(R.string.only_open_to_vip_1),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
		assertTrue(sent("v3/user/settings").isEmpty());
	}

	// ---- feedback, pages, share link and ads

	@Test
	public void feedback() {
		login();
		Activity_Feedback fb = start(Activity_Feedback.class, new Intent());
		click(fb, R.id.tv_tijiao);
		assertEquals(str(R.string.content_empty_tip), ShadowToast.getTextOfLatestToast());
		type(fb, R.id.et_content, "Please add more leagues");
		click(fb, R.id.tv_tijiao);
		Map<String, String> p = last("v3/user/feedback");
		assertEquals("Please add more leagues", p.get("content"));
		// The feedback request carries the signed-in user's email along with the typed content.
		assertEquals("testuser@mail.example", p.get("email"));
		assertTrue(fb.isFinishing());
	}

	@Test
	public void otherPageOpensAboutAgreementAndDisclaimer() {
		Activity_Other other = start(Activity_Other.class, new Intent());
		click(other, R.id.layout_xieyi_2);
		Intent terms = shadowOf(other).getNextStartedActivity();
		Activity_Agreement agreement = start(Activity_Agreement.class, terms);
		assertEquals(str(R.string.agreement_termsofuse), agreement.tv_title.getText().toString());
		// endsWith checks only the page name, not the host before it.
		assertTrue(url(agreement, R.id.webview).endsWith("dutyENV2-2.html"));
		click(other, R.id.layout_about);
		Activity_About about = start(Activity_About.class, shadowOf(other).getNextStartedActivity());
		assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
		Activity_MianZe mianze = start(Activity_MianZe.class, new Intent());
		assertTrue(url(mianze, R.id.webView).endsWith("mian_zeEN.html"));
	}

	@Test
	public void webPageGetsToken() {
		login();
		Activity_DefaultWeb web = start(Activity_DefaultWeb.class,
				new Intent().putExtra("title", "Rules").putExtra("url", "http://127.0.0.1/rules"));
		assertEquals("Rules", web.tv_title.getText().toString());
		// The screen appends "?&X-APP-TYPE=2&token=" and the saved token to the given URL, and the
		// whole string is compared exactly.
		assertEquals("http://127.0.0.1/rules?&X-APP-TYPE=2&token=tok-100-abc", url(web, R.id.webView));
	}

	@Test
	public void webPageLinkToItsHostStaysAndToAnotherOpensTheBrowser() {
		Activity_DefaultWeb web = start(Activity_DefaultWeb.class,
				new Intent().putExtra("title", "Rules").putExtra("url", "http://127.0.0.1/rules"));
		WebView view = web.findViewById(R.id.webView);
		// shouldOverrideUrlLoading is called directly: a link on the page's host loads in the
		// view, while a link to another host leaves the view on its last URL and starts an
		// ACTION_VIEW intent for it.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/rules/cup");
		assertEquals("http://127.0.0.1/rules/cup", url(web, R.id.webView));
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://news.example/story");
		assertEquals("http://127.0.0.1/rules/cup", url(web, R.id.webView));
		Intent browser = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://news.example/story", browser.getDataString());
	}

	@Test
	public void shareLinkIsCopied() {
		// The share link comes from share_url in the preferences; tv_copy puts the same text on
		// the clipboard.
		setting().edit().putString("share_url", "http://127.0.0.1/share/100").commit();
		Activity_ShareUrl share = start(Activity_ShareUrl.class, new Intent().putExtra("type", "email"));
		assertEquals("http://127.0.0.1/share/100", ((TextView) share.findViewById(R.id.tv_url)).getText().toString());
		click(share, R.id.tv_copy);
		ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("http://127.0.0.1/share/100", clip.getText().toString());
	}

	@Test
	public void adPageLoadsWithTokenAndShowsDisclaimer() {
		login();
		Activity_OpenAD ad = start(Activity_OpenAD.class,
				new Intent().putExtra("url", "http://127.0.0.1/ad").putExtra("title", "Offer"));
		// Here only "?token=" is appended, unlike Activity_DefaultWeb.
		assertEquals("http://127.0.0.1/ad?token=tok-100-abc", url(ad, R.id.webView));
		click(ad, R.id.img_top_right);
		assertEquals(Activity_MianZe.class.getName(), next(ad));
	}

	@Test
	public void adInstallerLinkAsksToDownloadAndStaysOnThePage() {
		login();
		Activity_OpenAD ad = start(Activity_OpenAD.class,
				new Intent().putExtra("url", "http://127.0.0.1/ad").putExtra("title", "Offer"));
		WebView web = ad.findViewById(R.id.webView);
		// An .apk link opens a dialog reading "Download Now" and doesn't leave the ad page.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/game.apk");
		assertEquals("Download Now", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
		assertEquals("http://127.0.0.1/ad?token=tok-100-abc", url(ad, R.id.webView));
	}

	@Test
	public void screenAdSkipsToMain() {
		Activity_OpenScreenAD ad = start(Activity_OpenScreenAD.class, new Intent());
		click(ad, R.id.tv_tiaozhuan);
		assertEquals(Activity_Main_1.class.getName(), next(ad));
	}
}
