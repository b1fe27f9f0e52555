/*
 * Static helpers that the app's screens call for text formatting, view building, preference
 * storage, device queries and image encoding. DrawRaceView and DrawJingCaiView build match rows
 * and JingCaiInfo cards by calling the handicap averagers, CheckPankou, GetGunQiuInfo, the
 * weighted-length truncators and DrawTimeBase_QuanPing for the event timeline. The only shared
 * state is Android SharedPreferences. SaveUserInfo_Login, SaveUserInfo and ClearUserInfo write one
 * common set of user keys to a preferences object the caller supplies. UserSettings writes the
 * "setting" file, and the timeline builders read its xianshi_jiaoqiu flag to decide whether corner
 * events get icons. Several text helpers use isContainsChinese to count characters in
 * U+4E00..U+9FA5 as two units and everything else as one, and no method needs another to have run
 * first.
 */
package com.syvetor.soccerbing.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.Activity_BindAccount_1;
import com.syvetor.soccerbing.Activity_OpenAD;
import com.syvetor.soccerbing.Activity_RaceInfo_New_1;
import com.syvetor.soccerbing.Activity_ShowPicture;
import com.syvetor.soccerbing.Activity_VerifyEmail;
import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.MyTransformation;
import com.syvetor.soccerbing.common.RaceSortComparator_jingcai;
import com.syvetor.soccerbing.common.SystemBarTintManager;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.google.android.gms.common.GoogleApiAvailability;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Has no fields. Every member is a public static method that works only on its arguments, Android
 * system services, and the preferences and views it is given or creates.
 */
public class MarketUtils {

	/**
	 * 
	 * 检测当前网络是否可用
	 * 
	 * */
	public static boolean checkNetWorkStatus(Context context) {
		boolean result = false;
		// Asks the connectivity service for the active network and returns true when that network
		// is connected or still connecting. A null service or no active network falls through to
		// the false default.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo network = cm.getActiveNetworkInfo();
			if (network != null && network.isConnectedOrConnecting()) {
				return true;
			}
		}
		return result;
	}
	
	/**
	 * Returns the whole-unit gap from oneDate to twoDate for datepart "yy", "mm", "dd", "hh", "mi"
	 * or "ss"; any other datepart returns 0. The result is positive when twoDate is later. "yy"
	 * and "mm" are built from calendar fields with a day-of-month correction, while the four
	 * smaller units come from the millisecond difference. A null datepart throws
	 * NullPointerException at the first equals call.
	 */
	public static long dateDiff(String datepart, Calendar oneDate,
			Calendar twoDate)
	{
		long numDay = 0;
		if (datepart.equals("yy"))
		{
			int date1Year = oneDate.get(Calendar.YEAR);
			int date2Year = twoDate.get(Calendar.YEAR);

			int date1Month = oneDate.get(Calendar.MONTH) + 1;
			int date2Month = twoDate.get(Calendar.MONTH) + 1;

			int date1Day = oneDate.get(Calendar.DAY_OF_MONTH);
			int date2Day = twoDate.get(Calendar.DAY_OF_MONTH);

			numDay = (date2Year - date1Year);
			int monthDiff = date2Month - date1Month;
			int dayDiff = date2Day - date1Day;

			// Takes one year back when the later date has not reached the earlier date's month and
			// day, and gives one back in the mirrored negative case. Example: month 5 day 10 to
			// month 3 day 5 three years later gives numDay 3, monthDiff -2 and dayDiff -5, so the
			// result is 2. With monthDiff -2 but dayDiff +5, the day test fails and the result
			// stays 3.
			if (monthDiff <= 0 && dayDiff < 0 && numDay > 0)
			{
				numDay = numDay - 1;
			}
			else if (monthDiff >= 0 && dayDiff > 0 && numDay < 0)
			{
				numDay = numDay + 1;
			}
		}
		else if (datepart.equals("mm"))
		{

			int date1Year = oneDate.get(Calendar.YEAR);
			int date2Year = twoDate.get(Calendar.YEAR);

			int date1Month = oneDate.get(Calendar.MONTH) + 1;
			int date2Month = twoDate.get(Calendar.MONTH) + 1;

			int date1Day = oneDate.get(Calendar.DAY_OF_MONTH);
			int date2Day = twoDate.get(Calendar.DAY_OF_MONTH);

			numDay = (date2Month - date1Month);

			int dayDiff = date2Day - date1Day;

			// The month count starts as the month-field difference and drops by one when the day
			// of month has not been reached. Example within one year: month 1 day 31 to month 3
			// day 1 gives 2, then dayDiff -30 makes it 1.
			if (dayDiff < 0 && numDay > 0)
			{
				numDay = numDay - 1;
			}
			else if (dayDiff > 0 && numDay < 0)
			{
				numDay = numDay + 1;
			}

			// Years are folded in only after the day correction, at twelve months each. So the
			// correction above sees just the month-field difference. Example: month 11 day 20 to
			// month 2 day 10 of the next year gives -9, which is not corrected because it is
			// negative and dayDiff is negative too; adding 12 then gives 3.
			numDay = numDay + (date2Year - date1Year) * 12;
		}
		else
		{
			Date date1 = oneDate.getTime();
			Date date2 = twoDate.getTime();

			long lngStart = date1.getTime();
			long lngEnd = date2.getTime();

			if (datepart.equals("dd"))
			{
				// Long division truncates toward zero, so 47 hours apart gives 1 day and -47 hours
				// gives -1. Each divisor product stays within int range (86,400,000 ms for a day)
				// before the division widens to long.
				numDay = ((lngEnd - lngStart) / (1000 * 60 * 60 * 24));
			}
			else if (datepart.equals("hh"))
			{
				numDay = ((lngEnd - lngStart) / (1000 * 60 * 60));
			}
			else if (datepart.equals("mi"))
			{
				numDay = ((lngEnd - lngStart) / (1000 * 60));
			}
			else if (datepart.equals("ss"))
			{
				numDay = ((lngEnd - lngStart) / 1000);
			}
		}

		return numDay;
	}

	/**
	 * 
	 * 判断字符串中是否包括中文
	 * 
	 * */
	public static boolean isContainsChinese(String str) {
		// Returns true when at least one character of str falls in U+4E00..U+9FA5. find() searches
		// the whole string, so "abc中" is true. The pattern is compiled on every call, and a null
		// str throws NullPointerException. The weighted-length helpers below use it to give such
		// characters a weight of two.
		String regEx = "[\u4e00-\u9fa5]";
		Pattern p = null;
		Matcher m = null;
		p = Pattern.compile(regEx);
		m = p.matcher(str);
		return m.find();
	}

	/**
	 * 
	 * 根据日期取得从该日起6天的时间
	 * 
	 * */
	public static Vector GetAfterDayByDate(Date date) {
		// Builds six dates: the given date itself and each of the five following days. Whole
		// DAY_OF_YEAR steps let Calendar handle month and year rollover. The vector is raw-typed
		// and holds java.util.Date values.
		Vector dateVec = new Vector();
		for (int i = 0; i < 6; i++) {
			// A fresh Calendar on each pass restarts from the original date, so offset i is added
			// once rather than piling onto the previous day.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.DAY_OF_YEAR, i);
			dateVec.add(calendar.getTime());
		}
		return dateVec;
	}

	/**
	 * 
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	public static String GetClientVersion(Context context) {
		PackageManager manager;
		PackageInfo info = null;
		String clientVersion = "";
		manager = context.getPackageManager();
		try {
			// Reads the versionName of this app's own package with no flags. On
			// NameNotFoundException the stack trace is printed and "" is returned; a null
			// versionName becomes the text "null" through String.valueOf.
			info = manager.getPackageInfo(context.getPackageName(), 0);
			clientVersion = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return String.valueOf(clientVersion);
	}

	/**
	 *
	 * @param content  加密前的字符串
	 * @return  加密后的字符串
	 */
	public static String encrypt(String content) throws Exception {
		String result = null;
		try {
			// Encrypts with AES in CBC mode without cipher padding, so the plaintext is lengthened
			// by hand to a whole number of blocks before doFinal. Any exception is printed and
			// null is returned, so callers must check for null even though the method also
			// declares throws Exception.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			int blockSize = cipher.getBlockSize();
			byte[] dataBytes = content.getBytes();
			int plaintextLength = dataBytes.length;
			// Zero padding. Example: a 20-byte input with a 16-byte block becomes 32 bytes, and
			// the last 12 bytes are zero. Input whose length is already a multiple of 16,
			// including empty input, is left as it is. content.getBytes() uses the platform
			// default charset, so the ciphertext depends on that charset for non-ASCII text.
			if (plaintextLength % blockSize != 0) {
				plaintextLength = plaintextLength
						+ (blockSize - (plaintextLength % blockSize));
			}
			byte[] plaintext = new byte[plaintextLength];
			System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
			// One byte string is used as both the AES key and the CBC IV. Its byte length must
			// therefore be a valid AES key size and exactly 16 for the IV. A decrypting side has
			// to use the same bytes, the same mode and the same zero padding.
			SecretKeySpec keyspec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
			IvParameterSpec ivspec = new IvParameterSpec("YOUR_AES_KEY_16B".getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
			byte[] encrypted = cipher.doFinal(plaintext);
			// Base64.DEFAULT wraps long output and ends it with a newline, so the returned text
			// can contain line breaks that a receiver must accept or strip.
			result = Base64.encodeToString(encrypted, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/** dip转px */
	public static int dip2px(Context cx, float dipValue) {
		// Converts density-independent pixels to physical pixels, rounding by adding 0.5 before
		// the int cast truncates. Example: 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0, which
		// gives 28 px.
		float scale = cx.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 
	 * @param bitmap
	 *            需要转换大小的图片
	 * @param newWidth
	 *            要转变的宽度
	 * @param newHeight
	 *            要转变的高度
	 * @param imagePath
	 *            新图片的文件名
	 * @param recycle
	 *            是否保存到本地
	 * @return Bitmap 返回转换大小后的图片
	 */
	public static Bitmap transImage(Bitmap bitmap, int newWidth, int newHeight,
			String imagePath, boolean recycle) {

		// 调用Android提供的函数得到Bitmap的大小
		int width = bitmap.getWidth();
		// Scales x and y by independent factors, so the aspect ratio is kept only if the caller
		// asks for it. Example: a 400x200 bitmap sent to 200x50 uses factors 0.5 and 0.25.
		// Filtering is off because of the final false argument. The recycle flag does not recycle
		// the input; it only controls whether the result is saved below.
		int height = bitmap.getHeight();

		// 创建操作图片用的参数matrix对象
		Matrix matrix = new Matrix();

		// 缩放图片动作
		matrix.postScale(((float) newWidth) / width,
				((float) newHeight) / height);
		Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
				false);

		// 保存图片到指定的路径
		if (recycle) {
			// When recycle is true, the scaled bitmap is written as a JPEG at quality 100 into a
			// fixed folder under the external storage root. The folders are created first, and an
			// existing file with the same imagePath is overwritten. A write failure only prints a
			// stack trace, and the scaled bitmap is still returned.
			String basePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/oacem/data/photo/";

			File dirFile = new File(basePath);
			// 如果目录不存在，则建立新目录
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}

			File fscreen = new File(basePath, imagePath);
			try {
				FileOutputStream out = new FileOutputStream(fscreen);
				bit.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return bit;
	}

	/**
	 * Crops a square from the bitmap and masks it to a circle on a new ARGB_8888 bitmap, leaving
	 * the source untouched. A wide image loses equal strips from the left and right, while a tall
	 * image keeps only its top square. A null input returns null.
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;

		if (width <= height)
		{
			// roundPx = width / 2 is integer division before widening, so an odd side of 101 gives
			// a radius of 50. height is overwritten to make the output width x width. Example: a
			// 60x100 input uses source rect (0,0,60,60) and returns a 60x60 circle.
			roundPx = width / 2;
			left = 0;
			top = 0;
			right = width;
			bottom = width;
			height = width;

			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		}
		else
		{
			roundPx = height / 2;

			// (width - height) / 2 is also integer division. Example: a 100x60 input gives clip
			// 20, source rect (20,0,80,60), output 60x60 and radius 30.
			float clip = (width - height) / 2;

			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;

			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		Bitmap dstBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dstBmp);
		Paint paint = new Paint();

		final Rect src = new Rect((int) left, (int) top, (int) right,
				(int) bottom);
		final Rect dst = new Rect((int) dst_left, (int) dst_top,
				(int) dst_right, (int) dst_bottom);
		final RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// Order matters here. The opaque rounded square is painted first as a mask; because the
		// radius is half the side, it is a circle. SRC_IN then keeps only the bitmap pixels that
		// fall on the mask, so everything outside stays transparent. The grey fill acts only as
		// mask alpha and never shows.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return dstBmp;
	}

	/**
	 * 
	 * 根据error_code来显示提示语句
	 * 
	 * */
	public static String GetErrorMessageByErrorCode(Context cx,
			String error_code) {
		// Maps a server error code to a localized string resource by exact, case-sensitive
		// comparison, and a null code throws NullPointerException. Each code has its own string,
		// except JINGCAI_DATA_SUSPENDED and JINGCAI_DATA_DELAYED, which share one. The client-side
		// texts "Network interrupt" and "ConnectException" are matched too, so they can be routed
		// through the same lookup.
		String error_message = "";
		if (error_code.equals("INVALID_TOKEN")) {
			error_message = cx.getResources().getString(R.string.invalid_token);
		} else if (error_code.equals("INVALID_LOGIN")) {
			error_message = cx.getResources().getString(R.string.invalid_login);
		} else if (error_code.equals("EMAIL_NOT_VERIFIED")) {
			error_message = cx.getResources().getString(
					R.string.email_not_verified);
		} else if (error_code.equals("OLD_PASSWORD_REQUIRED")) {
			error_message = cx.getResources().getString(
					R.string.old_password_required);
		} else if (error_code.equals("NEW_PASSWORD_REQUIRED")) {
			error_message = cx.getResources().getString(
					R.string.new_password_required);
		} else if (error_code.equals("WRONG_OLD_PASSWORD")) {
			error_message = cx.getResources().getString(
					R.string.wrong_old_password);
		} else if (error_code.equals("RESEND_EXCEED_LIMIT")) {
			error_message = cx.getResources().getString(
					R.string.resend_exceed_limit);
		} else if (error_code.equals("SMS_SENT_ERROR")) {
			error_message = cx.getResources().getString(R.string.sms_sent_error);
		} else if (error_code.equals("INVALID_CODE")) {
			error_message = cx.getResources().getString(R.string.invalid_code);
		} else if (error_code.equals("INVALID_PASSWORD")) {
			error_message = cx.getResources().getString(
					R.string.invalid_password);
		} else if (error_code.equals("RESEND_LESS_THAN_INTERVAL")) {
			error_message = cx.getResources().getString(
					R.string.resend_less_than_interval);
		} else if (error_code.equals("INVALID_USERNAME")) {
			error_message = cx.getResources().getString(
					R.string.invalid_username);
		} else if (error_code.equals("USERNAME_TAKEN")) {
			error_message = cx.getResources().getString(R.string.username_taken);
		} else if (error_code.equals("Network interrupt")) {
			error_message = cx.getResources().getString(R.string.no_internet);
		} else if (error_code.equals("ConnectException")) {
			error_message = cx.getResources().getString(
					R.string.request_failed);
		} else if (error_code.equals("NOT_ENOUGH_COIN")) {
			error_message = cx.getResources().getString(
					R.string.not_enough_coin);
		} else if (error_code.equals("NOT_ENOUGH_QIUBI")) {
			error_message = cx.getResources().getString(
					R.string.not_enough_qiubi);
		} else if (error_code.equals("BUY_VIP_NOT_ENOUGH_COIN")) {
			error_message = cx.getResources().getString(
					R.string.buy_vip_not_enough_coin);
		} else if (error_code.equals("WRONG_NONCE")) {
			error_message = cx.getResources().getString(R.string.wrong_nonce);
		} else if (error_code.equals("RACE_STARTED")) {
			error_message = cx.getResources().getString(R.string.race_started);
		} else if (error_code.equals("MOBILE_NOT_BINDED")) {
			error_message = cx.getResources().getString(
					R.string.mobile_not_binded);
		} else if (error_code.equals("JINGCAI_NOT_ENOUGH_COIN")) {
			error_message = cx.getResources().getString(
					R.string.jingcai_not_enough_coin);
		} else if (error_code.equals("JINGCAI_NOT_ENOUGH_JIFEN")) {
			error_message = cx.getResources().getString(
					R.string.jingcai_not_enough_jifen);
		} else if (error_code.equals("SHOUFEI_NOT_ALLOWED")) {
			error_message = cx.getResources().getString(
					R.string.shoufei_not_allowed);
		} else if (error_code.equals("JINGCAI_DATA_CHANGED")) {
			error_message = cx.getResources().getString(
					R.string.jingcai_data_changed);
		} else if (error_code.equals("JINGCAI_ONE_TYPE_ONCE")) {
			error_message = cx.getResources().getString(
					R.string.jingcai_one_type_once);
		} else if (error_code.equals("EMAIL_IS_TAKEN")) {
			error_message = cx.getResources().getString(R.string.email_is_taken);
		} else if (error_code.equals("INVALID_EMAIL")) {
			error_message = cx.getResources().getString(R.string.invalid_email);
		} else if (error_code.equals("RACE_DELETED")) {
			error_message = cx.getResources().getString(R.string.race_deleted);
		} else if (error_code.equals("LOGIN_REQUIRED")) {
			error_message = cx.getResources().getString(
					R.string.login_required);
		} else if (error_code.equals("USER_IS_BANNED")) {
			error_message = cx.getResources().getString(R.string.user_is_banned);
		} else if (error_code.equals("USER_IS_TMP_BANNED")) {
			error_message = cx.getResources().getString(
					R.string.user_is_tmp_banned);
		} else if (error_code.equals("WRONG_RACE_ID")) {
			error_message = cx.getResources().getString(R.string.wrong_race_id);
		} else if (error_code.equals("COMMENT_INVALID_REPLYTO")) {
			error_message = cx.getResources().getString(
					R.string.comment_invalid_replyto);
		} else if (error_code.equals("CONNECTED_BY_OTHER")) {
			error_message = cx.getResources().getString(
					R.string.connected_by_other);
		} else if (error_code.equals("USER_IS_BANNED_LOGIN")) {
			error_message = cx.getResources().getString(
					R.string.user_is_banned_login);
		} else if (error_code.equals("LANG_IS_NOT_MATCHED")) {
			error_message = cx.getResources().getString(
					R.string.lang_is_not_matched);
		} else if (error_code.equals("SHOUFEI_PEILV_TOO_LOW")) {
			error_message = cx.getResources().getString(
					R.string.shoufei_peilv_too_low);
		} else if (error_code.equals("USER_IS_BANNED_DONGTAI")) {
			error_message = cx.getResources().getString(
					R.string.user_is_banned_dongtai);
		} else if (error_code.equals("WRONG_PASSWORD")) {
			error_message = cx.getResources().getString(
					R.string.wrong_password);
		} else if (error_code.equals("USERNAME_VERIFIED")) {
			error_message = cx.getResources().getString(
					R.string.username_verified);
		} else if (error_code.equals("BLOCKED")) {
			error_message = cx.getResources().getString(R.string.blocked);
		} else if (error_code.equals("BE_BLOCKED")) {
			error_message = cx.getResources().getString(R.string.be_blocked);
		} else if (error_code.equals("BANNED_TMP")) {
			error_message = cx.getResources().getString(R.string.banned_tmp);
		} else if (error_code.equals("BANNED_FOREVER")) {
			error_message = cx.getResources().getString(R.string.banned_forever);
		} else if (error_code.equals("BE_BANNED_TMP")) {
			error_message = cx.getResources().getString(R.string.be_banned_tmp);
		} else if (error_code.equals("PAYMENT_UNDER_MAINTANANCE")) {
			error_message = cx.getResources().getString(
					R.string.payment_under_maintanance);
		} else if (error_code.equals("TOUTIAO_MAX_AT_REACHED")) {
			error_message = cx.getResources().getString(
					R.string.toutiao_max_at_reached);
		} else if (error_code.equals("IP_BANNED")) {
			error_message = cx.getResources().getString(R.string.ip_banned);
		} else if (error_code.equals("JINGCAI_DATA_SUSPENDED")
				|| error_code.equals("JINGCAI_DATA_DELAYED")) {
			error_message = cx.getResources().getString(
					R.string.jingcai_data_suspended);
		} else if (error_code.equals("JINGCAI_INPLAY_ONCE")) {
			error_message = cx.getResources().getString(
					R.string.jingcai_inplay_once);
		} else if (error_code.equals("JINGCAI_PEILV_TOO_LOW")) {
			error_message = cx.getResources().getString(
					R.string.jingcai_peilv_too_low);
		} else if (error_code.equals("JINGCAI_PANKOU_TOO_LOW")) {
			error_message = cx.getResources().getString(
					R.string.jingcai_pankou_too_low);
		} else if (error_code.equals("EMAIL_SENT_ERROR")) {
			error_message = cx.getResources().getString(
					R.string.email_sent_error);
		}  else if (error_code.equals("COMMENT_IS_CLOSED")) {
			error_message = cx.getResources().getString(
					R.string.comment_is_closed);
		} 
		else {
			// An unmatched code is returned unchanged, so an unknown server code reaches the user
			// as raw text rather than as an empty string.
			error_message = error_code;
		}
		return error_message;
	}

	/**
	 * 
	 * 判断用户名是否符合要求
	 * 
	 * 
	 * */
	public static boolean CheckUserName(String username) {
		// Accepts a username only when every split element is a letter, a digit or a character in
		// U+4E00..U+9FA5, and the weighted length is 4 to 16 inclusive. In that weighting those
		// characters count 2 and all others count 1. Examples: "ab12" weighs 4 and passes, while
		// nine characters from that range weigh 18 and fail. The loop stops at the first rejected
		// element.
		boolean result = true;
		int len = 0;
		String[] arr = username.split("");
		for (int i = 0; i < arr.length; i++) {
			// replaceAll strips any character outside the bracketed class, so an element that
			// comes back unchanged was allowed. The parentheses sit inside the brackets, so "("
			// and ")" also come back unchanged and pass with weight 1.
			String newGrade = arr[i].replaceAll(
					"[^(a-zA-Z0-9\\u4e00-\\u9fa5)]", "");
			if (newGrade.equals(arr[i])) {
				if (isContainsChinese(newGrade)) {
					len += 2;
				} else {
					len += 1;
				}
			} else {
				result = false;
				break;
			}
		}
		// This check runs after the loop, so a name whose total weight is under 4 or over 16 fails
		// even when every element passed on its own.
		if (len < 4 || len > 16) {
			result = false;
		}
		return result;
	}

	/**
	 * 
	 * 截取字符串
	 * 
	 */
	public static String InterceptString(String str) {
		// Shortens a string for display once its weighted length reaches 28, counting 2 for
		// U+4E00..U+9FA5 characters and 1 for anything else. The text is cut just before the
		// element that reached the limit and "..." is appended; shorter strings come back
		// unchanged. A null str throws NullPointerException.
		String result = str;
		boolean flag_1 = false;
		int len = 0;
		String[] arr = str.split("");
		int i = 0;
		for (i = 0; i < arr.length; i++) {
			if (isContainsChinese(arr[i])) {
				len += 2;
			} else {
				len += 1;
			}
			if (len >= 28) {
				flag_1 = true;
				break;
			}
		}
		if (flag_1) {
			// i is the loop position at which the running total reached 28, and it is used
			// directly as the substring end. The equality test stops "..." from being added when
			// nothing was actually removed.
			result = str.substring(0, i);
			if (!result.equals(str)) {
				result = result + "...";
			}
		}
		return result;
	}

	/**
	 * 
	 * 比较字符串大小
	 * 
	 * */
	public static boolean CompareString(String str_1, String str_2) {
		boolean result = false;
		// Compares two dotted version strings by deleting every dot and parsing what remains as
		// one number. It returns true only when the first is strictly smaller. Example: "1.2.3"
		// against "1.2.4" compares 123 with 124 and returns true, and equal strings return false.
		// Non-numeric text throws NumberFormatException.
		double d1 = Double.parseDouble(str_1.replace(".", ""));
		double d2 = Double.parseDouble(str_2.replace(".", ""));
		if (d1 < d2) {
			result = true;
		}
		return result;
	}

	/**
	 * 
	 * 本地震动提醒
	 * 
	 * */
	public static void LocalVibrate(Context cx) {
		// Vibrates once for 500 ms through the system vibrator service. The app needs the VIBRATE
		// permission for this call.
		Vibrator vibrator = (Vibrator) cx
				.getSystemService(Context.VIBRATOR_SERVICE); // 获取系统服务
		vibrator.vibrate(500); // 开启震动 参数为震动持续的时间，单位是毫秒
	}

	/**
	 * 
	 * 计算让球盘口
	 * 
	 * */
	public static String JiSuanPankou_1(String str) {
		// Turns a split handicap "a,b" into its midpoint and adds a leading "+" when the two
		// halves sum to more than zero. Text without exactly one comma is returned unchanged.
		// Examples: "0,0.5" gives "+0.25", "-0.5,-1" gives "-0.75" and "0,0" gives "0.0".
		// Float.toString does the formatting, so whole values keep a trailing ".0".
		String result = str;
		String[] arr = str.split("[,]");
		if (arr.length == 2) {
			float a1 = Float.parseFloat(arr[0]);
			float a2 = Float.parseFloat(arr[1]);
			float avg = (a1 + a2) / 2;
			result = String.valueOf(avg);
			if (Float.parseFloat(arr[0]) + Float.parseFloat(arr[1]) > 0) {
				result = "+" + result;
			}
		}
		return result;
	}
	
	/**
	 * 
	 * 计算让球盘口
	 * 
	 * */
	public static String JiSuanPankou(String str) {
		// Computes the same midpoint as JiSuanPankou_1 but never adds a "+". Example: "0.5,1"
		// gives "0.75". Text that does not split into two parts comes back as it is, and
		// unparsable halves throw NumberFormatException.
		String result = str;
		String[] arr = str.split("[,]");
		if (arr.length == 2) {
			float a1 = Float.parseFloat(arr[0]);
			float a2 = Float.parseFloat(arr[1]);
			float avg = (a1 + a2) / 2;
			result = String.valueOf(avg);
		}
		return result;
	}

	/**
	 * 
	 * 计算大小球盘口
	 * 
	 * */
	public static float JiSuanPankou_2(String str) {
		// Numeric variant that returns the midpoint of "a,b" as a float, or parses a single value
		// directly. Examples: "2.5,3" gives 2.75 and "2.5" gives 2.5. Unlike the string versions,
		// a plain non-numeric string also throws here, because the else branch parses it.
		float result = 0;
		String[] arr = str.split("[,]");
		if (arr.length == 2) {
			float a1 = Float.parseFloat(arr[0]);
			float a2 = Float.parseFloat(arr[1]);
			float avg = (a1 + a2) / 2;
			result = avg;
		} else {
			result = Float.parseFloat(str);
		}
		return result;
	}

	/**
	 * 
	 * 反转盘口
	 * 
	 * */
	public static String CheckPankou(String pankou) {
		// Reverses a handicap's sign. Every "-" becomes "+", and only when there is no "-" does
		// every "+" become "-". Examples: "-0.5" gives "+0.5", "+0.25" gives "-0.25", and an
		// unsigned "0.5" is returned as it is. DrawJingCaiView uses it for the guest-side line.
		String result = pankou;
		if (result.indexOf("-") >= 0) {
			result = result.replace("-", "+");
		} else if (result.indexOf("+") >= 0) {
			result = result.replace("+", "-");
		}
		return result;
	}

	/**
	 * 
	 * 接收数据之后 解压string
	 * 
	 * */
	public static String gunzip(byte[] test_gzip_bytes) throws IOException {
		// Decompresses a gzip payload into a String, returning null for null or empty input. An
		// IOException while reading is printed and swallowed, so a corrupt stream yields whatever
		// was decoded before the failure, possibly "". The bytes are turned into text with the
		// platform default charset.
		if (test_gzip_bytes == null || test_gzip_bytes.length == 0) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(test_gzip_bytes);
		try {
			GZIPInputStream ginzip = new GZIPInputStream(in);
			byte[] buffer = new byte[512];
			int offset = -1;
			// Copies up to 512 bytes per read until read reports the end of the stream with -1.
			while ((offset = ginzip.read(buffer)) >= 0) {
				out.write(buffer, 0, offset);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new String(out.toByteArray());
	}

	/**
	 * 
	 * 首页登陆之后保存用户信息
	 * 
	 * */
	public static void SaveUserInfo_Login(SharedPreferences preferences,
			UserInfo newUserInfo) {
		// Stores a freshly logged-in user's profile. It matches SaveUserInfo except that it also
		// writes token and secret. This method, SaveUserInfo and ClearUserInfo must keep identical
		// key names and value types, because reading a key with a different getter type, such as
		// getString on a value stored by putInt, throws ClassCastException.
		SharedPreferences.Editor preferences_Editor = preferences.edit();
		preferences_Editor.putString("token", newUserInfo.token);
		preferences_Editor.putString("secret", newUserInfo.secret);
		preferences_Editor.putInt("user_id", newUserInfo.userid);
		preferences_Editor.putString("username", newUserInfo.username);
		preferences_Editor.putString("email", newUserInfo.email);
		preferences_Editor.putString("photo", newUserInfo.photo);
		preferences_Editor.putInt("is_vip", newUserInfo.is_vip);
		preferences_Editor.putInt("is_qiandao", newUserInfo.is_qiandao_done);
		preferences_Editor
				.putInt("email_verified", newUserInfo.email_verified);
		preferences_Editor.putString("vip_expire_time", newUserInfo.expires);
		preferences_Editor
				.putString("week_yinglilv", newUserInfo.week_yinglilv);
		preferences_Editor.putString("month_yinglilv",
				newUserInfo.month_yinglilv);
		preferences_Editor.putString("quarter_yinglilv",
				newUserInfo.quarter_yinglilv);
		preferences_Editor.putString("week_shenglv", newUserInfo.week_shenglv);
		preferences_Editor
				.putString("month_shenglv", newUserInfo.month_shenglv);
		preferences_Editor.putString("quarter_shenglv",
				newUserInfo.quarter_shenglv);
		preferences_Editor.putInt("week_cnt", newUserInfo.week_cnt);
		preferences_Editor.putInt("month_cnt", newUserInfo.month_cnt);
		preferences_Editor.putInt("quarter_cnt", newUserInfo.quarter_cnt);
		preferences_Editor.putInt("has_unread_comment",
				newUserInfo.has_unread_comment);
		preferences_Editor.putInt("has_unread_notification",
				newUserInfo.has_unread_notification);
		preferences_Editor.putInt("has_unread_site_notification",
				newUserInfo.has_unread_site_notification);
		preferences_Editor.putInt("has_unread_comment_at",
				newUserInfo.has_unread_comment_at);
		preferences_Editor.putInt("has_unread_pm_message",
				newUserInfo.has_unread_pm_message);
		preferences_Editor
				.putInt("followers_count", newUserInfo.followers_count);
		preferences_Editor
				.putInt("following_count", newUserInfo.following_count);
		preferences_Editor.putInt("has_undo_task", newUserInfo.has_undo_task);
		preferences_Editor.putInt("has_new_app_mall",
				newUserInfo.has_new_app_mall);
		preferences_Editor.putInt("has_new_top_dongtai",
				newUserInfo.has_new_top_dongtai);
		preferences_Editor.putInt("is_username_changed",
				newUserInfo.is_username_changed);
		preferences_Editor.putString("signature", newUserInfo.signature);
		preferences_Editor.putString("share_url", newUserInfo.share_url);
		preferences_Editor.putInt("jifen", newUserInfo.jifen);
		// Preferences have no double type, so these two balances are narrowed to float and keep
		// only about seven significant digits.
		preferences_Editor.putFloat("chongzhi_qiubi",
				(float) newUserInfo.chongzhi_qiubi);
		preferences_Editor.putFloat("shouru_qiubi",
				(float) newUserInfo.shouru_qiubi);
		preferences_Editor.putString("total_cnt", newUserInfo.total_cnt);
		preferences_Editor.putString("win_cnt", newUserInfo.win_cnt);
		preferences_Editor.putString("draw_cnt", newUserInfo.draw_cnt);
		preferences_Editor.putString("lose_cnt", newUserInfo.lose_cnt);
		preferences_Editor
				.putString("total_yinglilv", newUserInfo.total_yinglilv);
		preferences_Editor.putString("total_shenglv", newUserInfo.total_shenglv);
		preferences_Editor.putString("alipay_account", newUserInfo.alipay_account);
		preferences_Editor.putString("alipay_username", newUserInfo.alipay_name);

		preferences_Editor.putString("week_yinglilv_gunqiu", newUserInfo.week_yinglilv_gunqiu);
		preferences_Editor.putString("month_yinglilv_gunqiu", newUserInfo.month_yinglilv_gunqiu);
		preferences_Editor.putString("quarter_yinglilv_gunqiu", newUserInfo.quarter_yinglilv_gunqiu);
		preferences_Editor.putString("week_shenglv_gunqiu", newUserInfo.week_shenglv_gunqiu);
		preferences_Editor.putString("month_shenglv_gunqiu", newUserInfo.month_shenglv_gunqiu);
		preferences_Editor.putString("quarter_shenglv_gunqiu", newUserInfo.quarter_shenglv_gunqiu);
		preferences_Editor.putInt("week_cnt_gunqiu", newUserInfo.week_cnt_gunqiu);
		preferences_Editor.putInt("month_cnt_gunqiu", newUserInfo.month_cnt_gunqiu);
		preferences_Editor.putInt("quarter_cnt_gunqiu", newUserInfo.quarter_cnt_gunqiu);
		preferences_Editor.putString("total_cnt_gunqiu", newUserInfo.total_cnt_gunqiu);
		preferences_Editor.putString("win_cnt_gunqiu", newUserInfo.win_cnt_gunqiu);
		preferences_Editor.putString("draw_cnt_gunqiu", newUserInfo.draw_cnt_gunqiu);
		preferences_Editor.putString("lose_cnt_gunqiu", newUserInfo.lose_cnt_gunqiu);
		preferences_Editor.putString("total_yinglilv_gunqiu", newUserInfo.total_yinglilv_gunqiu);
		preferences_Editor.putString("total_shenglv_gunqiu", newUserInfo.total_shenglv_gunqiu);

		preferences_Editor.putInt("level", newUserInfo.level);
		preferences_Editor.putInt("zhuanjia_bangdan_zhou", newUserInfo.zhuanjia_bangdan_zhou);
		preferences_Editor.putInt("zhuanjia_bangdan_yue", newUserInfo.zhuanjia_bangdan_yue);
		preferences_Editor.putInt("zhuanjia_bangdan_ji", newUserInfo.zhuanjia_bangdan_ji);
		preferences_Editor.putInt("mingdeng_bangdan_zhou", newUserInfo.mingdeng_bangdan_zhou);
		preferences_Editor.putInt("mingdeng_bangdan_yue", newUserInfo.mingdeng_bangdan_yue);
		preferences_Editor.putInt("mingdeng_bangdan_ji", newUserInfo.mingdeng_bangdan_ji);

		preferences_Editor.putInt("zhuanjia_bangdan_zhou_gunqiu", newUserInfo.zhuanjia_bangdan_zhou_gunqiu);
		preferences_Editor.putInt("zhuanjia_bangdan_yue_gunqiu", newUserInfo.zhuanjia_bangdan_yue_gunqiu);
		preferences_Editor.putInt("zhuanjia_bangdan_ji_gunqiu", newUserInfo.zhuanjia_bangdan_ji_gunqiu);
		preferences_Editor.putInt("mingdeng_bangdan_zhou_gunqiu", newUserInfo.mingdeng_bangdan_zhou_gunqiu);
		preferences_Editor.putInt("mingdeng_bangdan_yue_gunqiu", newUserInfo.mingdeng_bangdan_yue_gunqiu);
		preferences_Editor.putInt("mingdeng_bangdan_ji_gunqiu", newUserInfo.mingdeng_bangdan_ji_gunqiu);

		// commit writes to disk synchronously, and its success flag is ignored here. Because every
		// value goes through one editor, they are all applied together.
		preferences_Editor.commit();
	}

	/**
	 * 
	 * 保存用户信息
	 * 
	 * */
	public static void SaveUserInfo(SharedPreferences preferences,
			UserInfo newUserInfo) {
		// Refreshes the stored profile without writing token or secret, so a session saved by
		// SaveUserInfo_Login survives a profile update. The remaining keys and value types must
		// stay in step with SaveUserInfo_Login and ClearUserInfo.
		SharedPreferences.Editor preferences_Editor = preferences.edit();
		// 保存
		preferences_Editor.putInt("user_id", newUserInfo.userid);
		preferences_Editor.putString("username", newUserInfo.username);
		preferences_Editor.putString("email", newUserInfo.email);
		preferences_Editor.putString("photo", newUserInfo.photo);
		preferences_Editor.putInt("is_vip", newUserInfo.is_vip);
		preferences_Editor.putInt("is_qiandao", newUserInfo.is_qiandao_done);
		preferences_Editor
				.putInt("email_verified", newUserInfo.email_verified);
		preferences_Editor.putString("vip_expire_time", newUserInfo.expires);
		preferences_Editor
				.putString("week_yinglilv", newUserInfo.week_yinglilv);
		preferences_Editor.putString("month_yinglilv",
				newUserInfo.month_yinglilv);
		preferences_Editor.putString("quarter_yinglilv",
				newUserInfo.quarter_yinglilv);
		preferences_Editor.putString("week_shenglv", newUserInfo.week_shenglv);
		preferences_Editor
				.putString("month_shenglv", newUserInfo.month_shenglv);
		preferences_Editor.putString("quarter_shenglv",
				newUserInfo.quarter_shenglv);
		preferences_Editor.putInt("week_cnt", newUserInfo.week_cnt);
		preferences_Editor.putInt("month_cnt", newUserInfo.month_cnt);
		preferences_Editor.putInt("quarter_cnt", newUserInfo.quarter_cnt);
		preferences_Editor.putInt("has_unread_comment",
				newUserInfo.has_unread_comment);
		preferences_Editor.putInt("has_unread_notification",
				newUserInfo.has_unread_notification);
		preferences_Editor.putInt("has_unread_site_notification",
				newUserInfo.has_unread_site_notification);
		preferences_Editor.putInt("has_unread_comment_at",
				newUserInfo.has_unread_comment_at);
		preferences_Editor.putInt("has_unread_pm_message",
				newUserInfo.has_unread_pm_message);
		preferences_Editor
				.putInt("followers_count", newUserInfo.followers_count);
		preferences_Editor
				.putInt("following_count", newUserInfo.following_count);
		preferences_Editor.putInt("has_undo_task", newUserInfo.has_undo_task);
		preferences_Editor.putInt("has_new_app_mall",
				newUserInfo.has_new_app_mall);
		preferences_Editor.putInt("has_new_top_dongtai",
				newUserInfo.has_new_top_dongtai);
		preferences_Editor.putInt("is_username_changed",
				newUserInfo.is_username_changed);
		preferences_Editor.putString("signature", newUserInfo.signature);
		preferences_Editor.putString("share_url", newUserInfo.share_url);
		preferences_Editor.putInt("jifen", newUserInfo.jifen);
		preferences_Editor.putFloat("chongzhi_qiubi",
				(float) newUserInfo.chongzhi_qiubi);
		preferences_Editor.putFloat("shouru_qiubi",
				(float) newUserInfo.shouru_qiubi);
		preferences_Editor.putString("total_cnt", newUserInfo.total_cnt);
		preferences_Editor.putString("win_cnt", newUserInfo.win_cnt);
		preferences_Editor.putString("draw_cnt", newUserInfo.draw_cnt);
		preferences_Editor.putString("lose_cnt", newUserInfo.lose_cnt);
		preferences_Editor
				.putString("total_yinglilv", newUserInfo.total_yinglilv);
		preferences_Editor.putString("total_shenglv", newUserInfo.total_shenglv);
		preferences_Editor.putString("alipay_account", newUserInfo.alipay_account);
		preferences_Editor.putString("alipay_username", newUserInfo.alipay_name);

		preferences_Editor.putString("week_yinglilv_gunqiu", newUserInfo.week_yinglilv_gunqiu);
		preferences_Editor.putString("month_yinglilv_gunqiu", newUserInfo.month_yinglilv_gunqiu);
		preferences_Editor.putString("quarter_yinglilv_gunqiu", newUserInfo.quarter_yinglilv_gunqiu);
		preferences_Editor.putString("week_shenglv_gunqiu", newUserInfo.week_shenglv_gunqiu);
		preferences_Editor.putString("month_shenglv_gunqiu", newUserInfo.month_shenglv_gunqiu);
		preferences_Editor.putString("quarter_shenglv_gunqiu", newUserInfo.quarter_shenglv_gunqiu);
		preferences_Editor.putInt("week_cnt_gunqiu", newUserInfo.week_cnt_gunqiu);
		preferences_Editor.putInt("month_cnt_gunqiu", newUserInfo.month_cnt_gunqiu);
		preferences_Editor.putInt("quarter_cnt_gunqiu", newUserInfo.quarter_cnt_gunqiu);
		preferences_Editor.putString("total_cnt_gunqiu", newUserInfo.total_cnt_gunqiu);
		preferences_Editor.putString("win_cnt_gunqiu", newUserInfo.win_cnt_gunqiu);
		preferences_Editor.putString("draw_cnt_gunqiu", newUserInfo.draw_cnt_gunqiu);
		preferences_Editor.putString("lose_cnt_gunqiu", newUserInfo.lose_cnt_gunqiu);
		preferences_Editor.putString("total_yinglilv_gunqiu", newUserInfo.total_yinglilv_gunqiu);
		preferences_Editor.putString("total_shenglv_gunqiu", newUserInfo.total_shenglv_gunqiu);

		preferences_Editor.putInt("level", newUserInfo.level);
		preferences_Editor.putInt("zhuanjia_bangdan_zhou", newUserInfo.zhuanjia_bangdan_zhou);
		preferences_Editor.putInt("zhuanjia_bangdan_yue", newUserInfo.zhuanjia_bangdan_yue);
		preferences_Editor.putInt("zhuanjia_bangdan_ji", newUserInfo.zhuanjia_bangdan_ji);
		preferences_Editor.putInt("mingdeng_bangdan_zhou", newUserInfo.mingdeng_bangdan_zhou);
		preferences_Editor.putInt("mingdeng_bangdan_yue", newUserInfo.mingdeng_bangdan_yue);
		preferences_Editor.putInt("mingdeng_bangdan_ji", newUserInfo.mingdeng_bangdan_ji);

		preferences_Editor.putInt("zhuanjia_bangdan_zhou_gunqiu", newUserInfo.zhuanjia_bangdan_zhou_gunqiu);
		preferences_Editor.putInt("zhuanjia_bangdan_yue_gunqiu", newUserInfo.zhuanjia_bangdan_yue_gunqiu);
		preferences_Editor.putInt("zhuanjia_bangdan_ji_gunqiu", newUserInfo.zhuanjia_bangdan_ji_gunqiu);
		preferences_Editor.putInt("mingdeng_bangdan_zhou_gunqiu", newUserInfo.mingdeng_bangdan_zhou_gunqiu);
		preferences_Editor.putInt("mingdeng_bangdan_yue_gunqiu", newUserInfo.mingdeng_bangdan_yue_gunqiu);
		preferences_Editor.putInt("mingdeng_bangdan_ji_gunqiu", newUserInfo.mingdeng_bangdan_ji_gunqiu);

		preferences_Editor.commit();
	}

	/**
	 * 
	 * 清空用户信息
	 * 
	 * 
	 * */
	public static void ClearUserInfo(SharedPreferences preferences) {
		// Resets the user keys by writing empty values rather than calling remove or clear, so
		// other keys in the same preferences file are left alone. Strings become "" and ints
		// become 0, with three exceptions to keep when editing. The plain count and rate strings
		// get "0", the _gunqiu count and rate strings get "", and level gets 1.
		SharedPreferences.Editor preferences_Editor = preferences.edit();
		preferences_Editor.putString("token", "");
		preferences_Editor.putString("secret", "");
		preferences_Editor.putInt("user_id", 0);
		preferences_Editor.putString("username", "");
		preferences_Editor.putInt("user_id", 0);
		preferences_Editor.putString("email", "");
		preferences_Editor.putString("photo", "");
		preferences_Editor.putInt("is_vip", 0);
		preferences_Editor.putInt("is_qiandao", 0);
		preferences_Editor.putInt("email_verified", 0);
		preferences_Editor.putString("vip_expire_time", "");
		preferences_Editor.putString("week_yinglilv", "");
		preferences_Editor.putString("month_yinglilv", "");
		preferences_Editor.putString("quarter_yinglilv", "");
		preferences_Editor.putString("week_shenglv", "");
		preferences_Editor.putString("month_shenglv", "");
		preferences_Editor.putString("quarter_shenglv", "");
		preferences_Editor.putInt("week_cnt", 0);
		preferences_Editor.putInt("month_cnt", 0);
		preferences_Editor.putInt("quarter_cnt", 0);
		preferences_Editor.putInt("has_unread_comment", 0);
		preferences_Editor.putInt("has_unread_notification", 0);
		preferences_Editor.putInt("has_unread_site_notification", 0);
		preferences_Editor.putInt("has_unread_comment_at", 0);
		preferences_Editor.putInt("has_unread_pm_message", 0);
		preferences_Editor.putInt("followers_count", 0);
		preferences_Editor.putInt("following_count", 0);
		preferences_Editor.putString("total_cnt", "0");
		preferences_Editor.putString("win_cnt", "0");
		preferences_Editor.putString("draw_cnt", "0");
		preferences_Editor.putString("lose_cnt", "0");
		preferences_Editor.putString("total_yinglilv", "0");
		preferences_Editor.putString("total_shenglv", "0");
		preferences_Editor.putInt("has_undo_task", 0);
		preferences_Editor.putInt("has_new_app_mall", 0);
		preferences_Editor.putInt("has_new_top_dongtai", 0);
		preferences_Editor.putInt("is_username_changed", 0);
		preferences_Editor.putString("signature", "");
		preferences_Editor.putString("share_url", "");
		preferences_Editor.putInt("jifen", 0);
		preferences_Editor.putFloat("chongzhi_qiubi", (float) 0.0);
		preferences_Editor.putFloat("shouru_qiubi", (float) 0.0);
		preferences_Editor.putString("alipay_account", "");
		preferences_Editor.putString("alipay_username", "");

		preferences_Editor.putString("week_yinglilv_gunqiu", "");
		preferences_Editor.putString("month_yinglilv_gunqiu", "");
		preferences_Editor.putString("quarter_yinglilv_gunqiu", "");
		preferences_Editor.putString("week_shenglv_gunqiu","");
		preferences_Editor.putString("month_shenglv_gunqiu","");
		preferences_Editor.putString("quarter_shenglv_gunqiu", "");
		preferences_Editor.putInt("week_cnt_gunqiu", 0);
		preferences_Editor.putInt("month_cnt_gunqiu", 0);
		preferences_Editor.putInt("quarter_cnt_gunqiu", 0);
		preferences_Editor.putString("total_cnt_gunqiu", "");
		preferences_Editor.putString("win_cnt_gunqiu", "");
		preferences_Editor.putString("draw_cnt_gunqiu", "");
		preferences_Editor.putString("lose_cnt_gunqiu", "");
		preferences_Editor.putString("total_yinglilv_gunqiu", "");
		preferences_Editor.putString("total_shenglv_gunqiu", "");

		preferences_Editor.putInt("level", 1);
		preferences_Editor.putInt("zhuanjia_bangdan_zhou", 0);
		preferences_Editor.putInt("zhuanjia_bangdan_yue", 0);
		preferences_Editor.putInt("zhuanjia_bangdan_ji", 0);
		preferences_Editor.putInt("mingdeng_bangdan_zhou", 0);
		preferences_Editor.putInt("mingdeng_bangdan_yue", 0);
		preferences_Editor.putInt("mingdeng_bangdan_ji", 0);

		preferences_Editor.putInt("zhuanjia_bangdan_zhou_gunqiu", 0);
		preferences_Editor.putInt("zhuanjia_bangdan_yue_gunqiu", 0);
		preferences_Editor.putInt("zhuanjia_bangdan_ji_gunqiu", 0);
		preferences_Editor.putInt("mingdeng_bangdan_zhou_gunqiu", 0);
		preferences_Editor.putInt("mingdeng_bangdan_yue_gunqiu", 0);
		preferences_Editor.putInt("mingdeng_bangdan_ji_gunqiu", 0);

		preferences_Editor.commit();
	}
	
	
	/**
	 * 
	 * 获取Bitmap大小
	 * 
	 * */
	public static int getBitmapSize(Bitmap bitmap) {
		// Reports the memory behind a bitmap. From KitKat it uses getAllocationByteCount, which
		// can exceed the pixel data when a larger buffer was reused. From API 12 it uses
		// getByteCount, and before that rowBytes times height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return bitmap.getAllocationByteCount();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		}
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	/**
	 * 
	 * 格式化字符串
	 * 
	 * */
	public static String FormatString(String str) {
		String result = str;
		// Turns line breaks into HTML <br>. The CRLF pair is replaced first so it becomes a single
		// <br>; otherwise a lone carriage return would be left before it. Other HTML-special
		// characters are not escaped, and a null str throws NullPointerException.
		result = result.replace("\r\n", "<br>");
		result = result.replace("\n", "<br>");
		return result;
	}

	/**
	 * 
	 * 转换时间为数字
	 * 
	 * */
	public static String JiSuanShiJian(Context cx, String h_flag, String h_m) {
		// Turns a clock reading into a phase code string. An h_flag equal to the R.string.ban text
		// gives "4", and one equal to R.string.wei gives "1". Numeric values below 15 give "1", 15
		// to 29 give "2", 60 to 74 give "6" and 75 or more give "7". From 30 to 59, h_m "F" gives
		// "3", "S" gives "5" and anything else gives "". Example: "40" with "S" gives "5".
		// Non-numeric text keeps the default "7", because the parse exception is swallowed.
		String result = "7";
		String h_flag_1 = cx.getResources().getString(R.string.ban);
		String h_flag_2 = cx.getResources().getString(R.string.wei);
		if (h_flag.equals(h_flag_1)) {
			result = "4";
		} else if (h_flag.equals(h_flag_2)) {
			result = "1";
		} else {
			try {
				int m = Integer.parseInt(h_flag);
				if (m >= 15) {
					if (m >= 15 && m < 30) {
						result = "2";
					} else if (m >= 30 && m < 60) {
						if (h_m.equals("F")) {
							result = "3";
						} else if (h_m.equals("S")) {
							result = "5";
						} else {
							result = "";
						}
					} else if (m >= 60 && m < 75) {
						result = "6";
					} else if (m >= 75) {
						result = "7";
					} else {
						result = "";
					}

				} else {
					result = "1";
				}
			} catch (Exception e) {
			}

		}
		return result;
	}

	/**
	 * 
	 *  将推送的消息转为对象
	 * 
	 * */
	public static PushMsgInfo GetpushmsgInfo(String json) {
		// Parses a push JSON payload into a PushMsgInfo, returning null when the text is not valid
		// JSON or any later step throws. The status string comes from the key "m".
		PushMsgInfo model = new PushMsgInfo();
		try {
			JSONObject jsonObject = new JSONObject(json);
			model.race_id = AndroidUtils.getJsonInt(jsonObject,
					"race_id", 0);
			model.push_type = AndroidUtils.getJsonString(jsonObject,
					"push_type", "");
			model.leagueName = AndroidUtils.getJsonString(jsonObject,
					"league_name", "");
			model.hostName = AndroidUtils.getJsonString(jsonObject, "host_name",
					"");
			model.guestName = AndroidUtils.getJsonString(jsonObject,
					"guest_name", "");
			// For push_type "corner", the corner counts are stored in host_goal and guest_goal, so
			// readers of those fields must check push_type to know which counts they hold.
			if (model.push_type.equals("corner")) {
				model.host_goal = AndroidUtils.getJsonInt(jsonObject,
						"host_corner", 0);
				model.guest_goal = AndroidUtils.getJsonInt(jsonObject,
						"guest_corner", 0);
			} else {
				model.host_goal = AndroidUtils.getJsonInt(jsonObject,
						"host_goal", 0);
				model.guest_goal = AndroidUtils.getJsonInt(jsonObject,
						"guest_goal", 0);
			}
			model.status = AndroidUtils.getJsonString(jsonObject, "m", "");
			int host_id = AndroidUtils.getJsonInt(jsonObject,
					"host_id", 0);
			int guest_id = AndroidUtils.getJsonInt(jsonObject,
					"guest_id", 0);
			int team_id = AndroidUtils.getJsonInt(jsonObject,
					"team_id", 0);
			// is_goal records the side of the event: 1 when team_id equals host_id, otherwise 2
			// when it equals guest_id, and otherwise the initial PushMsgInfo value is kept. The
			// host test runs first, so equal host and guest ids always give 1.
			if (team_id == host_id) {
				model.is_goal = 1;
			} else if (team_id == guest_id) {
				model.is_goal = 2;
			}
		} catch (Exception e) {
			return null;
		}
		return model;
	}

	/**
	 * 
	 * 
	 * 绘制比赛时间轴
	 * 
	 * */
	public static RelativeLayout DrawTimeBase_1(Context context,
			EventsgraphInfo graph) {
		// Builds and returns a new 240x15 dp timeline. It contains a framed 230 dp axis with a
		// progress bar, tick lines spaced by ml/5, an 8 dp half icon at the centre, and one 10 dp
		// icon for each entry of graph.eventsInfoVec, where each entry's status and type set its
		// place and image. graph must be non-null.
		int dip_1 = dip2px(context, 1);
		int dip_2 = dip2px(context, 2);
		int dip_5 = dip2px(context, 5);
		int dip_8 = dip2px(context, 8);
		int dip_10 = dip2px(context, 10);
		int dip_15 = dip2px(context, 15);

		int zhou_chang = dip2px(context, 230);
		int zhong_dian = zhou_chang / 2;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout rl = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_1 = new RelativeLayout.LayoutParams(
				dip2px(context, 240), dip_15);
		rl.setLayoutParams(params_1);
		rl.removeAllViewsInLayout();

		// 边框
		RelativeLayout biankuang = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_2 = new RelativeLayout.LayoutParams(
				zhou_chang, dip_10);
		params_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		biankuang.setLayoutParams(params_2);
		biankuang.setBackgroundResource(R.drawable.timebase_biankuang_bg);
		rl.addView(biankuang);

		// 条
		double bar_width = 0;
		// Progress fills the whole axis once graph.status passes graph.ml; otherwise the bar is
		// the DoubleUtils.div share of status over ml times the axis length. Example: ml 90 and
		// status 45 fill half the axis.
		if (graph.status > graph.ml) {
			bar_width = zhou_chang;
		} else {
			bar_width = DoubleUtils.div(graph.status, graph.ml)
					* zhou_chang;
		}
		RelativeLayout.LayoutParams params_3 = new RelativeLayout.LayoutParams(
				(int) bar_width, -1);
		ImageView tiao = new ImageView(context);
		tiao.setLayoutParams(params_3);
		tiao.setBackgroundResource(R.drawable.timebase_bg);
		biankuang.addView(tiao);

		// 竖线
		int xian_count = graph.ml / 5;
		// ml / 5 sections give ml/5 - 1 inner lines, each placed at i/xian_count of the axis, so
		// ml 90 draws 17 lines. An ml below 10 draws none.
		for (int i = 1; i < xian_count; i++) {
			if (i % 2 == 1) {
				View line = new View(context);
				RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
						1, -1);
				lineParams
						.setMargins(
								(int) (DoubleUtils.div(i, xian_count) * zhou_chang),
								dip_5, 0, 0);
				line.setBackgroundColor(Color.BLACK);
				line.setLayoutParams(lineParams);
				biankuang.addView(line);
			} else {
				View line = new View(context);
				RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
						1, -1);
				lineParams
						.setMargins(
								(int) (DoubleUtils.div(i, xian_count) * zhou_chang),
								dip_2, 0, 0);
				line.setBackgroundColor(Color.BLACK);
				line.setLayoutParams(lineParams);
				biankuang.addView(line);
			}
		}

		// 半场图标
		ImageView banchang = new ImageView(context);
		RelativeLayout.LayoutParams params_7 = new RelativeLayout.LayoutParams(
				dip_8, -1);
		banchang.setImageResource(R.drawable.half);
		banchang.setLayoutParams(params_7);
		banchang.measure(MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED));
		// Centres the 8 dp icon on the axis midpoint by moving it left by half its width. The
		// margin is computed from dp values alone, so the measure call just before it does not
		// change the result.
		int param_left = zhong_dian - dip_8 / 2;
		params_7.setMargins(param_left, 0, 0, 0);
		banchang.setLayoutParams(params_7);
		biankuang.addView(banchang);

		// Reads xianshi_jiaoqiu from the "setting" file that UserSettings writes; the default is
		// false. The flag decides whether corner events get an image.
		SharedPreferences preferences = context.getSharedPreferences("setting",
				0);
		boolean boolean_jiaoqiu = preferences.getBoolean("xianshi_jiaoqiu",
				false);

		// 事件图标
		int left_margin = 0;
		for (int i = 0; i < graph.eventsInfoVec.size(); i++) {
			EventsInfo model = graph.eventsInfoVec.get(i);
			ImageView event = new ImageView(context);
			RelativeLayout.LayoutParams eventParams = new RelativeLayout.LayoutParams(
					dip_10, dip_10);
			// Each known type string maps to one drawable: the h- and g-prefixed types mostly take
			// the _h and _g variants, and the three red-card types share one. A type with no match
			// still gets a 10 dp ImageView with no image, so it takes a slot and takes part in the
			// spacing check below.
			if (model.type.equals("g")) {
				event.setImageResource(R.drawable.timebase_goal_d);
			} else if (model.type.equals("hg")) {
				event.setImageResource(R.drawable.timebase_goal_h);
			} else if (model.type.equals("gg")) {
				event.setImageResource(R.drawable.timebase_goal_g);
			} else if (model.type.equals("rc") || model.type.equals("hrc")
					|| model.type.equals("grc")) {
				event.setImageResource(R.drawable.timebase_red);
			} else if (model.type.equals("mp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_d);
			} else if (model.type.equals("hmp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_h);
			} else if (model.type.equals("gmp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_g);
			} else if (model.type.equals("gcgc")) {
				event.setImageResource(R.drawable.timebase_golacancel_d);
			} else if (model.type.equals("hgc")) {
				event.setImageResource(R.drawable.timebase_golacancel_h);
			} else if (model.type.equals("ggc")) {
				event.setImageResource(R.drawable.timebase_golacancel_g);
			} else if (model.type.equals("p")) {
				event.setImageResource(R.drawable.timebase_penalty_d);
			} else if (model.type.equals("hp")) {
				event.setImageResource(R.drawable.timebase_penalty_h);
			} else if (model.type.equals("gp")) {
				event.setImageResource(R.drawable.timebase_penalty_g);
			} else if (boolean_jiaoqiu) {
				// Corner images are reached only when no type above matched and the flag is on.
				// "c" and "hc" both use the _h corner drawable.
				if (model.type.equals("c")) {
					event.setImageResource(R.drawable.timebase_corner_h);
				} else if (model.type.equals("hc")) {
					event.setImageResource(R.drawable.timebase_corner_h);
				} else if (model.type.equals("gc")) {
					event.setImageResource(R.drawable.timebase_corner_g);
				}
			}
			event.measure(MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED));
			int left_margin_1 = 0;
			// An event whose status is 2 or less sits at the left edge. Later events sit at
			// status/ml of the axis minus 5 dp, which centres the 10 dp icon on its point. Example
			// at density 3: a 690 px axis with ml 90 and status 45 gives 345 - 15 = 330 px.
			if (model.status <= 2) {
				left_margin_1 = 0;
			} else {
				left_margin_1 = (int) (DoubleUtils.div(model.status,
						graph.ml) * zhou_chang)
						- dip_5;
				// left_margin holds the previous icon's position, so two consecutive events at the
				// same computed point are pushed 5 px (not dp) apart. Only the directly preceding
				// icon is compared, so a third event at that point lands on the first one's
				// position.
				if (left_margin_1 == left_margin) {
					left_margin_1 += 5;
				}
			}
			left_margin = left_margin_1;
			// Corner icons sit at the top of the 15 dp strip and all other events 5 dp lower, so a
			// corner and another event at the same point overlap only partly.
			if (model.type.equals("c") || model.type.equals("hc")
					|| model.type.equals("gc")) {
				eventParams.setMargins(left_margin, 0, 0, 0);
			} else {
				eventParams.setMargins(left_margin, dip_5, 0, 0);
			}
			event.setLayoutParams(eventParams);
			// Icons go into the outer layout rather than the frame. Their margins therefore count
			// from its left edge, which the bottom-aligned frame shares.
			rl.addView(event);
		}
		return rl;
	}

	/**
	 * 绘制线形图
	 */
	public static void DrawTimeBase(final Context context, RelativeLayout rl,
			EventsgraphInfo graph) {
		// Fills a caller-owned RelativeLayout with the same timeline instead of returning a new
		// one. The axis goes into a 230x15 dp child, and event icons are added straight to rl.
		// Tick lines start 6 dp and 3 dp down, slightly shorter than in DrawTimeBase_1.
		int dip_1 = dip2px(context, 1);
		int dip_3 = dip2px(context, 3);
		int dip_5 = dip2px(context, 5);
		int dip_6 = dip2px(context, 6);
		int dip_8 = dip2px(context, 8);
		int dip_10 = dip2px(context, 10);
		int dip_15 = dip2px(context, 15);
		// Clearing first lets the same container be redrawn on each refresh without stacking old
		// icons. removeAllViewsInLayout skips its own layout request, but the addView calls that
		// follow make one.
		rl.removeAllViewsInLayout();

		int zhou_chang = dip2px(context, 230);
		int zhong_dian = zhou_chang / 2;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout rl_1 = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_1 = new RelativeLayout.LayoutParams(
				zhou_chang, dip_15);
		rl_1.setLayoutParams(params_1);

		// 边框
		RelativeLayout biankuang = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_2 = new RelativeLayout.LayoutParams(
				zhou_chang, dip_10);
		params_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		biankuang.setLayoutParams(params_2);
		biankuang.setBackgroundResource(R.drawable.timebase_biankuang_bg);
		rl_1.addView(biankuang);

		// 条
		double bar_width = 0;
		if (graph.status > graph.ml) {
			bar_width = zhou_chang;
		} else {
			bar_width = DoubleUtils.div(graph.status, graph.ml)
					* zhou_chang;
		}
		RelativeLayout.LayoutParams params_3 = new RelativeLayout.LayoutParams(
				(int) bar_width, -1);
		ImageView tiao = new ImageView(context);
		tiao.setLayoutParams(params_3);
		tiao.setBackgroundResource(R.drawable.timebase_bg);
		biankuang.addView(tiao);

		// 竖线
		int xian_count = graph.ml / 5;
		for (int i = 1; i < xian_count; i++) {
			if (i % 2 == 1) {
				View line = new View(context);
				RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
						1, -1);
				lineParams
						.setMargins(
								(int) (DoubleUtils.div(i, xian_count) * zhou_chang),
								dip_6, 0, 0);
				line.setBackgroundColor(Color.BLACK);
				line.setLayoutParams(lineParams);
				biankuang.addView(line);
			} else {
				View line = new View(context);
				RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
						1, -1);
				lineParams
						.setMargins(
								(int) (DoubleUtils.div(i, xian_count) * zhou_chang),
								dip_3, 0, 0);
				line.setBackgroundColor(Color.BLACK);
				line.setLayoutParams(lineParams);
				biankuang.addView(line);
			}
		}

		// 半场图标
		ImageView banchang = new ImageView(context);
		RelativeLayout.LayoutParams params_7 = new RelativeLayout.LayoutParams(
				dip_8, -1);
		banchang.setImageResource(R.drawable.half);
		banchang.setLayoutParams(params_7);
		banchang.measure(MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED));
		int param_left = zhong_dian - dip_8 / 2;
		params_7.setMargins(param_left, 0, 0, 0);
		banchang.setLayoutParams(params_7);
		biankuang.addView(banchang);

		// The axis child is added before the icons, so RelativeLayout draws the icons on top of
		// it.
		rl.addView(rl_1);

		SharedPreferences preferences = context.getSharedPreferences("setting",
				0);
		boolean boolean_jiaoqiu = preferences.getBoolean("xianshi_jiaoqiu",
				false);

		// 事件图标
		int left_margin = 0;
		for (int i = 0; i < graph.eventsInfoVec.size(); i++) {
			EventsInfo model = graph.eventsInfoVec.get(i);
			ImageView event = new ImageView(context);
			RelativeLayout.LayoutParams eventParams = new RelativeLayout.LayoutParams(
					dip_10, dip_10);
			if (model.type.equals("g")) {
				event.setImageResource(R.drawable.timebase_goal_d);
			} else if (model.type.equals("hg")) {
				event.setImageResource(R.drawable.timebase_goal_h);
			} else if (model.type.equals("gg")) {
				event.setImageResource(R.drawable.timebase_goal_g);
			} else if (model.type.equals("rc") || model.type.equals("hrc")
					|| model.type.equals("grc")) {
				event.setImageResource(R.drawable.timebase_red);
			} else if (model.type.equals("mp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_d);
			} else if (model.type.equals("hmp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_h);
			} else if (model.type.equals("gmp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_g);
			} else if (model.type.equals("gcgc")) {
				event.setImageResource(R.drawable.timebase_golacancel_d);
			} else if (model.type.equals("hgc")) {
				event.setImageResource(R.drawable.timebase_golacancel_h);
			} else if (model.type.equals("ggc")) {
				event.setImageResource(R.drawable.timebase_golacancel_g);
			} else if (model.type.equals("p")) {
				event.setImageResource(R.drawable.timebase_penalty_d);
			} else if (model.type.equals("hp")) {
				event.setImageResource(R.drawable.timebase_penalty_h);
			} else if (model.type.equals("gp")) {
				event.setImageResource(R.drawable.timebase_penalty_g);
			} else if (boolean_jiaoqiu) {
				if (model.type.equals("c")) {
					event.setImageResource(R.drawable.timebase_corner_h);
				} else if (model.type.equals("hc")) {
					event.setImageResource(R.drawable.timebase_corner_h);
				} else if (model.type.equals("gc")) {
					event.setImageResource(R.drawable.timebase_corner_g);
				}
			}
			event.measure(MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED));
			int left_margin_1 = 0;
			if (model.status <= 2) {
				left_margin_1 = 0;
			} else {
				left_margin_1 = (int) (DoubleUtils.div(model.status,
						graph.ml) * zhou_chang)
						- dip_5;
				if (left_margin_1 == left_margin) {
					left_margin_1 += 5;
				}
			}
			left_margin = left_margin_1;
			if (model.type.equals("c") || model.type.equals("hc")
					|| model.type.equals("gc")) {
				eventParams.setMargins(left_margin, 0, 0, 0);
			} else {
				eventParams.setMargins(left_margin, dip_5, 0, 0);
			}
			event.setLayoutParams(eventParams);
			rl.addView(event);
		}
	}
	
	/**
	 * 绘制线形图
	 */
	public static RelativeLayout DrawTimeBase_2(Context context,
			EventsgraphInfo graph, int width) {
		// Width-proportional version of DrawTimeBase_1 that returns a new layout. The axis is
		// 225/358 of width and the container 235/358. Example: width 716 gives a 450 px axis and a
		// 470 px container. A null graph returns an empty RelativeLayout, so the caller always
		// gets a view to add.
		if (graph == null) {
			return new RelativeLayout(context);
		}
		int dip_1 = dip2px(context, 1);
		int dip_2 = dip2px(context, 2);
		int dip_5 = dip2px(context, 5);
		int dip_8 = dip2px(context, 8);
		int dip_10 = dip2px(context, 10);
		int dip_15 = dip2px(context, 15);

		// The int cast truncates, so the axis length is rounded down. All tick, bar and icon
		// positions below scale from this value.
		int zhou_chang = (int) (DoubleUtils.div(225.0, 358.0) * width);
		int zhong_dian = zhou_chang / 2;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout rl = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_1 = new RelativeLayout.LayoutParams(
				(int) (DoubleUtils.div(235.0, 358.0) * width), dip_15);
		rl.setLayoutParams(params_1);
		rl.removeAllViewsInLayout();

		// 边框
		RelativeLayout biankuang = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_2 = new RelativeLayout.LayoutParams(
				zhou_chang, dip_10);
		params_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		biankuang.setLayoutParams(params_2);
		biankuang.setBackgroundResource(R.drawable.timebase_biankuang_bg);
		rl.addView(biankuang);

		// 条
		double bar_width = 0;
		if (graph.status > graph.ml) {
			bar_width = zhou_chang;
		} else {
			bar_width = DoubleUtils.div(graph.status, graph.ml)
					* zhou_chang;
		}
		RelativeLayout.LayoutParams params_3 = new RelativeLayout.LayoutParams(
				(int) bar_width, -1);
		ImageView tiao = new ImageView(context);
		tiao.setLayoutParams(params_3);
		tiao.setBackgroundResource(R.drawable.timebase_bg);
		biankuang.addView(tiao);

		// 竖线
		int xian_count = graph.ml / 5;
		for (int i = 1; i < xian_count; i++) {
			if (i % 2 == 1) {
				View line = new View(context);
				RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
						1, -1);
				lineParams
						.setMargins(
								(int) (DoubleUtils.div(i, xian_count) * zhou_chang),
								dip_5, 0, 0);
				line.setBackgroundColor(Color.BLACK);
				line.setLayoutParams(lineParams);
				biankuang.addView(line);
			} else {
				View line = new View(context);
				RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
						1, -1);
				lineParams
						.setMargins(
								(int) (DoubleUtils.div(i, xian_count) * zhou_chang),
								dip_2, 0, 0);
				line.setBackgroundColor(Color.BLACK);
				line.setLayoutParams(lineParams);
				biankuang.addView(line);
			}
		}

		// 半场图标
		ImageView banchang = new ImageView(context);
		RelativeLayout.LayoutParams params_7 = new RelativeLayout.LayoutParams(
				dip_8, -1);
		banchang.setImageResource(R.drawable.half);
		banchang.setLayoutParams(params_7);
		banchang.measure(MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED));
		int param_left = zhong_dian - dip_8 / 2;
		params_7.setMargins(param_left, 0, 0, 0);
		banchang.setLayoutParams(params_7);
		biankuang.addView(banchang);

		SharedPreferences preferences = context.getSharedPreferences("setting",
				0);
		boolean boolean_jiaoqiu = preferences.getBoolean("xianshi_jiaoqiu",
				false);

		// 事件图标
		int left_margin = 0;
		for (int i = 0; i < graph.eventsInfoVec.size(); i++) {
			EventsInfo model = graph.eventsInfoVec.get(i);
			ImageView event = new ImageView(context);
			RelativeLayout.LayoutParams eventParams = new RelativeLayout.LayoutParams(
					dip_10, dip_10);
			if (model.type.equals("g")) {
				event.setImageResource(R.drawable.timebase_goal_d);
			} else if (model.type.equals("hg")) {
				event.setImageResource(R.drawable.timebase_goal_h);
			} else if (model.type.equals("gg")) {
				event.setImageResource(R.drawable.timebase_goal_g);
			} else if (model.type.equals("rc") || model.type.equals("hrc")
					|| model.type.equals("grc")) {
				event.setImageResource(R.drawable.timebase_red);
			} else if (model.type.equals("mp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_d);
			} else if (model.type.equals("hmp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_h);
			} else if (model.type.equals("gmp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_g);
			} else if (model.type.equals("gcgc")) {
				event.setImageResource(R.drawable.timebase_golacancel_d);
			} else if (model.type.equals("hgc")) {
				event.setImageResource(R.drawable.timebase_golacancel_h);
			} else if (model.type.equals("ggc")) {
				event.setImageResource(R.drawable.timebase_golacancel_g);
			} else if (model.type.equals("p")) {
				event.setImageResource(R.drawable.timebase_penalty_d);
			} else if (model.type.equals("hp")) {
				event.setImageResource(R.drawable.timebase_penalty_h);
			} else if (model.type.equals("gp")) {
				event.setImageResource(R.drawable.timebase_penalty_g);
			} else if (model.type.equals("hw")) {
				// Adds hw and gw icons using the _wulong_ drawables, which DrawTimeBase_1 and
				// DrawTimeBase do not map.
				event.setImageResource(R.drawable.timebase_wulong_h);
			} else if (model.type.equals("gw")) {
				event.setImageResource(R.drawable.timebase_wulong_g);
			}
			// Here the corner test is a separate if rather than the last branch of the chain, so
			// it runs for every event while the flag is on. Corner types match nothing above, so
			// their outcome is the same as in the chained form.
			if (boolean_jiaoqiu) {
				if (model.type.equals("c")) {
					event.setImageResource(R.drawable.timebase_corner_h);
				} else if (model.type.equals("hc")) {
					event.setImageResource(R.drawable.timebase_corner_h);
				} else if (model.type.equals("gc")) {
					event.setImageResource(R.drawable.timebase_corner_g);
				}
			}
			event.measure(MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED));
			int left_margin_1 = 0;
			// There are three placements. Status 2 or less goes to the left edge. Status at or
			// past ml is pinned 5 dp in from the axis end and nudged 3 px on a repeat. Anything in
			// between is placed proportionally with the 5 px repeat nudge, and the pinning keeps
			// events whose status exceeds ml on the axis.
			if (model.status <= 2) {
				left_margin_1 = 0;
				left_margin = left_margin_1;
			} else if (model.status>=graph.ml)
			{
				left_margin_1 = zhou_chang - dip_5;
				if (left_margin_1 == left_margin) {
					left_margin_1 += 3;
				}
				left_margin = left_margin_1;
			} else {
				left_margin_1 = (int) (DoubleUtils.div(model.status,
						graph.ml) * zhou_chang)
						- dip_5;
				if (left_margin_1 == left_margin) {
					left_margin_1 += 5;
				}
				left_margin = left_margin_1;
			}
			if (model.type.equals("c") || model.type.equals("hc")
					|| model.type.equals("gc")) {
				eventParams.setMargins(left_margin, 0, 0, 0);
			} else {
				eventParams.setMargins(left_margin, dip_5, 0, 0);
			}
			event.setLayoutParams(eventParams);
			rl.addView(event);
		}
		return rl;
	}
	

	/**
	 * 
	 * 绘制线形图(按给定宽度)
	 * 
	 * */
	public static void DrawTimeBase_QuanPing(final Context context,
			RelativeLayout rl, EventsgraphInfo graph, int width) {
		// Redraws a caller-owned layout like DrawTimeBase, but sized from width like
		// DrawTimeBase_2 and using that method's type mapping and three-way placement.
		// DrawRaceView calls it with the screen width minus 20 dp.
		int dip_1 = dip2px(context, 1);
		int dip_3 = dip2px(context, 3);
		int dip_5 = dip2px(context, 5);
		int dip_6 = dip2px(context, 6);
		int dip_8 = dip2px(context, 8);
		int dip_10 = dip2px(context, 10);
		int dip_15 = dip2px(context, 15);
		rl.removeAllViewsInLayout();

		// Example: width 1020 gives an axis of 641 px (225/358 of 1020 is about 641.06) and a
		// child of 669 px (about 669.55, truncated).
		int zhou_chang = (int) (DoubleUtils.div(225.0, 358.0) * width);
		int zhong_dian = zhou_chang / 2;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout rl_1 = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_1 = new RelativeLayout.LayoutParams(
				(int) (DoubleUtils.div(235.0, 358.0) * width), dip_15);
		rl_1.setLayoutParams(params_1);

		// 边框
		RelativeLayout biankuang = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_2 = new RelativeLayout.LayoutParams(
				zhou_chang, dip_10);
		params_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		biankuang.setLayoutParams(params_2);
		biankuang.setBackgroundResource(R.drawable.timebase_biankuang_bg);
		rl_1.addView(biankuang);

		// 条
		double bar_width = 0;
		if (graph.status > graph.ml) {
			bar_width = zhou_chang;
		} else {
			bar_width = DoubleUtils.div(graph.status, graph.ml)
					* zhou_chang;
		}
		RelativeLayout.LayoutParams params_3 = new RelativeLayout.LayoutParams(
				(int) bar_width, -1);
		ImageView tiao = new ImageView(context);
		tiao.setLayoutParams(params_3);
		tiao.setBackgroundResource(R.drawable.timebase_bg);
		biankuang.addView(tiao);

		// 竖线
		int xian_count = graph.ml / 5;
		for (int i = 1; i < xian_count; i++) {
			if (i % 2 == 1) {
				View line = new View(context);
				RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
						1, -1);
				lineParams
						.setMargins(
								(int) (DoubleUtils.div(i, xian_count) * zhou_chang),
								dip_6, 0, 0);
				line.setBackgroundColor(Color.BLACK);
				line.setLayoutParams(lineParams);
				biankuang.addView(line);
			} else {
				View line = new View(context);
				RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
						1, -1);
				lineParams
						.setMargins(
								(int) (DoubleUtils.div(i, xian_count) * zhou_chang),
								dip_3, 0, 0);
				line.setBackgroundColor(Color.BLACK);
				line.setLayoutParams(lineParams);
				biankuang.addView(line);
			}
		}

		// 半场图标
		ImageView banchang = new ImageView(context);
		RelativeLayout.LayoutParams params_7 = new RelativeLayout.LayoutParams(
				dip_8, -1);
		banchang.setImageResource(R.drawable.half);
		banchang.setLayoutParams(params_7);
		banchang.measure(MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED));
		int param_left = zhong_dian - dip_8 / 2;
		params_7.setMargins(param_left, 0, 0, 0);
		banchang.setLayoutParams(params_7);
		biankuang.addView(banchang);

		rl.addView(rl_1);

		SharedPreferences preferences = context.getSharedPreferences("setting",
				0);
		boolean boolean_jiaoqiu = preferences.getBoolean("xianshi_jiaoqiu",
				false);

		// 事件图标
		int left_margin = 0;
		for (int i = 0; i < graph.eventsInfoVec.size(); i++) {
			EventsInfo model = graph.eventsInfoVec.get(i);
			ImageView event = new ImageView(context);
			RelativeLayout.LayoutParams eventParams = new RelativeLayout.LayoutParams(
					dip_10, dip_10);
			if (model.type.equals("g")) {
				event.setImageResource(R.drawable.timebase_goal_d);
			} else if (model.type.equals("hg")) {
				event.setImageResource(R.drawable.timebase_goal_h);
			} else if (model.type.equals("gg")) {
				event.setImageResource(R.drawable.timebase_goal_g);
			} else if (model.type.equals("rc") || model.type.equals("hrc")
					|| model.type.equals("grc")) {
				event.setImageResource(R.drawable.timebase_red);
			} else if (model.type.equals("mp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_d);
			} else if (model.type.equals("hmp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_h);
			} else if (model.type.equals("gmp")) {
				event.setImageResource(R.drawable.timebase_penaltyfail_g);
			} else if (model.type.equals("gcgc")) {
				event.setImageResource(R.drawable.timebase_golacancel_d);
			} else if (model.type.equals("hgc")) {
				event.setImageResource(R.drawable.timebase_golacancel_h);
			} else if (model.type.equals("ggc")) {
				event.setImageResource(R.drawable.timebase_golacancel_g);
			} else if (model.type.equals("p")) {
				event.setImageResource(R.drawable.timebase_penalty_d);
			} else if (model.type.equals("hp")) {
				event.setImageResource(R.drawable.timebase_penalty_h);
			} else if (model.type.equals("gp")) {
				event.setImageResource(R.drawable.timebase_penalty_g);
			} else if (model.type.equals("hw")) {
				event.setImageResource(R.drawable.timebase_wulong_h);
			} else if (model.type.equals("gw")) {
				event.setImageResource(R.drawable.timebase_wulong_g);
			}
			if (boolean_jiaoqiu) {
				if (model.type.equals("c")) {
					event.setImageResource(R.drawable.timebase_corner_h);
				} else if (model.type.equals("hc")) {
					event.setImageResource(R.drawable.timebase_corner_h);
				} else if (model.type.equals("gc")) {
					event.setImageResource(R.drawable.timebase_corner_g);
				}
			}
			event.measure(MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED));
			int left_margin_1 = 0;
			if (model.status <= 2) {
				left_margin_1 = 0;
				left_margin = left_margin_1;
			} else if (model.status>=graph.ml)
			{
				left_margin_1 = zhou_chang - dip_5;
				if (left_margin_1 == left_margin) {
					left_margin_1 += 3;
				}
				left_margin = left_margin_1;
			} else {
				left_margin_1 = (int) (DoubleUtils.div(model.status,
						graph.ml) * zhou_chang)
						- dip_5;
				if (left_margin_1 == left_margin) {
					left_margin_1 += 5;
				}
				left_margin = left_margin_1;
			}
			if (model.type.equals("c") || model.type.equals("hc")
					|| model.type.equals("gc")) {
				eventParams.setMargins(left_margin, 0, 0, 0);
			} else {
				eventParams.setMargins(left_margin, dip_5, 0, 0);
			}
			event.setLayoutParams(eventParams);
			rl.addView(event);
		}
	}

	/**
	 * 
	 * 显示动态配图(包括一张配图～6张配图)
	 * 
	 * */

	public static void SetPicture_DongTai(int width, final DongTaiInfo model,
			final Context context, final Activity aty,
			Vector<PictureInfo> pictureVec, LinearLayout ll_picture) {
		// Adds a thumbnail grid for 1 to 6 pictures to ll_picture, choosing the inflated layout by
		// count; any other count adds nothing. Picasso loads each picture_f into a square,
		// centre-cropped, with a placeholder while it loads. Tapping thumbnail n starts
		// Activity_ShowPicture with the int extra "index" n and the whole DongTaiInfo as the
		// serializable "model".
		int dip25 = dip2px(context, 25);
		int dip30 = dip2px(context, 30);

		if (pictureVec.size() == 1) {
			// A single picture is shown larger, at half of width less 25 dp. Example: width 1080
			// at density 3 gives (1080 - 75) / 2 = 502 px.
			int two_width = (width - dip25) / 2;
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.item_picture_1, null);
			ImageView img_1 = (ImageView) view.findViewById(R.id.img_1);

			String a_path = pictureVec.get(0).picture_f;
			Picasso.with(context).load(a_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(two_width, two_width).centerCrop().into(img_1);
			ll_picture.addView(view);
			img_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The listener captures model and aty from the final parameters. The index is
					// a literal per slot, so it must match the picture that slot loaded.
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});
		} else if (pictureVec.size() == 2) {
			// Two pictures reuse the three-slot layout. Example: width 1080 at density 3 gives
			// (1080 - 90) / 3 = 330 px per side.
			int three_width = (width - dip30) / 3;
			LinearLayout.LayoutParams LApicture = new LinearLayout.LayoutParams(
					three_width, three_width);
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.item_picture_3, null);
			ImageView img_1 = (ImageView) view.findViewById(R.id.img_1);
			ImageView img_2 = (ImageView) view.findViewById(R.id.img_2);
			ImageView img_3 = (ImageView) view.findViewById(R.id.img_3);
			// The unused third slot gets explicit square params and is later made INVISIBLE rather
			// than GONE, so it keeps its space in the row.
			img_3.setLayoutParams(LApicture);

			String a_path = pictureVec.get(0).picture_f;
			Picasso.with(context).load(a_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_1);

			String b_path = pictureVec.get(1).picture_f;
			Picasso.with(context).load(b_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_2);

			img_3.setVisibility(View.INVISIBLE);
			ll_picture.addView(view);

			img_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});
		} else if (pictureVec.size() == 3) {
			int three_width = (width - dip30) / 3;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(three_width,
					three_width);
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.item_picture_3, null);
			ImageView img_1 = (ImageView) view.findViewById(R.id.img_1);
			ImageView img_2 = (ImageView) view.findViewById(R.id.img_2);
			ImageView img_3 = (ImageView) view.findViewById(R.id.img_3);

			String a_path = pictureVec.get(0).picture_f;
			Picasso.with(context).load(a_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_1);

			String b_path = pictureVec.get(1).picture_f;
			Picasso.with(context).load(b_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_2);

			String c_path = pictureVec.get(2).picture_f;
			Picasso.with(context).load(c_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_3);

			ll_picture.addView(view);

			img_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});
		} else if (pictureVec.size() == 4) {
			// Four pictures use the six-slot layout, and slots 5 and 6 get square params and are
			// hidden the same way.
			int three_width = (width - dip30) / 3;
			LinearLayout.LayoutParams LApicture = new LinearLayout.LayoutParams(
					three_width, three_width);
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.item_picture_6, null);
			ImageView img_1 = (ImageView) view.findViewById(R.id.img_1);
			ImageView img_2 = (ImageView) view.findViewById(R.id.img_2);
			ImageView img_3 = (ImageView) view.findViewById(R.id.img_3);
			ImageView img_4 = (ImageView) view.findViewById(R.id.img_4);
			ImageView img_5 = (ImageView) view.findViewById(R.id.img_5);
			ImageView img_6 = (ImageView) view.findViewById(R.id.img_6);
			img_5.setLayoutParams(LApicture);
			img_6.setLayoutParams(LApicture);

			String a_path = pictureVec.get(0).picture_f;
			Picasso.with(context).load(a_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_1);

			String b_path = pictureVec.get(1).picture_f;
			Picasso.with(context).load(b_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_2);

			String c_path = pictureVec.get(2).picture_f;
			Picasso.with(context).load(c_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_3);
			String d_path = pictureVec.get(3).picture_f;
			Picasso.with(context).load(d_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_4);

			img_5.setVisibility(View.INVISIBLE);
			img_6.setVisibility(View.INVISIBLE);

			ll_picture.addView(view);

			img_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 3);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});
		} else if (pictureVec.size() == 5) {
			// Five pictures use the six-slot layout with only slot 6 hidden.
			int three_width = (width - dip30) / 3;
			LinearLayout.LayoutParams LApicture = new LinearLayout.LayoutParams(
					three_width, three_width);
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.item_picture_6, null);
			ImageView img_1 = (ImageView) view.findViewById(R.id.img_1);
			ImageView img_2 = (ImageView) view.findViewById(R.id.img_2);
			ImageView img_3 = (ImageView) view.findViewById(R.id.img_3);
			ImageView img_4 = (ImageView) view.findViewById(R.id.img_4);
			ImageView img_5 = (ImageView) view.findViewById(R.id.img_5);
			ImageView img_6 = (ImageView) view.findViewById(R.id.img_6);
			img_6.setLayoutParams(LApicture);

			String a_path = pictureVec.get(0).picture_f;
			Picasso.with(context).load(a_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_1);

			String b_path = pictureVec.get(1).picture_f;
			Picasso.with(context).load(b_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_2);

			String c_path = pictureVec.get(2).picture_f;
			Picasso.with(context).load(c_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_3);
			String d_path = pictureVec.get(3).picture_f;
			Picasso.with(context).load(d_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_4);

			String e_path = pictureVec.get(4).picture_f;
			Picasso.with(context).load(e_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_5);

			img_6.setVisibility(View.INVISIBLE);
			ll_picture.addView(view);

			img_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 3);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_5.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 4);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

		} else if (pictureVec.size() == 6) {
			// Six pictures fill every slot, so nothing is hidden.
			int three_width = (width - dip30) / 3;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(three_width,
					three_width);
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.item_picture_6, null);
			ImageView img_1 = (ImageView) view.findViewById(R.id.img_1);
			ImageView img_2 = (ImageView) view.findViewById(R.id.img_2);
			ImageView img_3 = (ImageView) view.findViewById(R.id.img_3);
			ImageView img_4 = (ImageView) view.findViewById(R.id.img_4);
			ImageView img_5 = (ImageView) view.findViewById(R.id.img_5);
			ImageView img_6 = (ImageView) view.findViewById(R.id.img_6);

			String a_path = pictureVec.get(0).picture_f;
			Picasso.with(context).load(a_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_1);

			String b_path = pictureVec.get(1).picture_f;
			Picasso.with(context).load(b_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_2);

			String c_path = pictureVec.get(2).picture_f;
			Picasso.with(context).load(c_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_3);
			String d_path = pictureVec.get(3).picture_f;
			Picasso.with(context).load(d_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_4);
			String e_path = pictureVec.get(4).picture_f;
			Picasso.with(context).load(e_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_5);
			String f_path = pictureVec.get(5).picture_f;
			Picasso.with(context).load(f_path)
					.placeholder(R.drawable.dongtai_default)
					.resize(three_width, three_width).centerCrop().into(img_6);

			ll_picture.addView(view);

			img_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 3);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_5.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 4);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});

			img_6.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, Activity_ShowPicture.class);
					intent.putExtra("index", 5);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					aty.startActivity(intent);
				}
			});
		}
	}

	/**
	 * 
	 * 
	 * 显示距离现在的时间
	 * 
	 * */
	public static String GetDateDiff(String date) {
		// Formats a yyyy/MM/dd HH:mm:ss timestamp relative to now. Under one minute gives "刚刚", 1
		// to 59 minutes give "N分钟前", 1 to 23 hours give "N小时前", and anything older gives the
		// month-day-time slice of the input. Example: 90 minutes ago gives minutes 90 and hours 1,
		// so "1小时前".
		String string = "";
		Calendar calendar_1 = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		try {
			// A parse failure is only printed. calendar_1 then keeps the time it was created with,
			// the minute gap is 0, and the method returns "刚刚".
			calendar_1.setTime(format.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar_2 = Calendar.getInstance();
		calendar_2.setTime(new Date());
		long min = dateDiff("mi", calendar_1, calendar_2);
		if (min > 59) {
			long hour = dateDiff("hh", calendar_1, calendar_2);
			if (hour > 23) {
				// Characters 5 to 15 are the MM/dd HH:mm part when the input follows the parse
				// pattern; shorter input throws StringIndexOutOfBoundsException.
				string = date.substring(5, 16);
			} else {
				string = hour + "小时前";
			}

		} else {
			if (min == 0) {
				string = "刚刚";
			} else {
				string = min + "分钟前";
			}
		}
		return string;
	}

	/**
	 * 
	 * 
	 * 当前屏幕截屏
	 * 
	 * */
	public static Bitmap SaveCurrentScreen(Activity act) {

		// Takes the window's decor view from its drawing cache and returns the part below the
		// status bar, as wide as the display and as tall as the visible frame. The cache is
		// destroyed only after the crop.
		View view = act.getWindow().getDecorView();
		view.buildDrawingCache();
		// 获取状态栏高度
		Rect frame = new Rect();
		view.getWindowVisibleDisplayFrame(frame);
		// The visible display frame starts below the status bar, so frame.top gives the bar
		// height. frame.height() then leaves out the status bar and any navigation bar.
		int statusBarHeight = frame.top;
		int height = frame.height();

		Display currentDisplay = act.getWindowManager().getDefaultDisplay();
		int dw = currentDisplay.getWidth();

		// 允许当前窗口保存缓存信息
		view.setDrawingCacheEnabled(true);

		// createBitmap throws IllegalArgumentException if the display width exceeds the cached
		// view's width, or if top plus height exceeds its height.
		Bitmap b = Bitmap.createBitmap(view.getDrawingCache(),
				0, statusBarHeight, dw, height);

		// 销毁缓存
		view.destroyDrawingCache();
		return b;
	}

	/**
	 * 
	 * 添加水印
	 * 
	 * */
	public static Bitmap createWaterMaskImage(Context context, Bitmap src,
			Bitmap watermark) {
		// Draws src into a new ARGB_8888 bitmap of the same size, then the watermark on top at
		// (30, 30) px, unscaled. A null src returns null, but watermark must be non-null because
		// its size is read. The save and restore pair leaves the canvas unchanged.
		if (src == null) {
			return null;
		}

		int w = src.getWidth();
		int h = src.getHeight();
		int ww = watermark.getWidth();
		int wh = watermark.getHeight();

		// 先创建一个bitmap,在位图中绘图
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap); // 构建一个画布

		canvas.drawBitmap(src, 0, 0, null); // 画入源图片
		// 在(30,30)处画入水印
		canvas.drawBitmap(watermark, 30, 30, null);
		canvas.save();
		canvas.restore();

		return bitmap;
	}

	/**
	 * 
	 * 获取状态栏的高度
	 * 
	 * */
	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		try {
			// Finds the status_bar_height dimension id by reflection on the platform's internal
			// R$dimen class and resolves it to pixels. Any failure, such as the class or field
			// being unavailable, is printed and 0 is returned, so callers must cope with a zero
			// height.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return statusBarHeight;

	}
	
	/**
	 * 
	 * 获取水平榜的名次
	 * 
	 * */
	public static String GetUserBangDan(Context context,String bangName,int bangIndex)
	{
		// Returns the week, month or season label, a space, and the rank for the three zhuanjia
		// board names. Any other name, including the mingdeng boards, gives "". Example:
		// "zhuanjia_month_yinglilv" with 3 gives the month label followed by " 3".
		String result = "";

		if (bangName.equals("zhuanjia_week_yinglilv"))
		{
			result = context.getResources().getString(R.string.week) + " " + bangIndex;
		}
		else if (bangName.equals("zhuanjia_month_yinglilv"))
		{
			result = context.getResources().getString(R.string.month) + " " + bangIndex;
		}
		else if (bangName.equals("zhuanjia_quarter_yinglilv"))
		{
			result = context.getResources().getString(R.string.season) + " " + bangIndex;
		}

		return result;
	}

	/**
	 * 
	 * 获取水平榜的名次
	 * 
	 * */
	public static String GetUserBangDan_All(Context context,String bangName,int bangIndex,int is_zai_wan)
	{
		// Builds a bracketed tag " [prefix boardLabel numberLabel+rank]" for the six zhuanjia and
		// mingdeng board names. is_zai_wan 1 picks the in_play prefix and any other value the
		// chu_pan prefix. Unknown names give "".
		String result = "";
		String zai_wan = context.getResources().getString(R.string.in_play);
		String chu_pan = context.getResources().getString(R.string.chu_pan);
		String tiao = context.getResources().getString(R.string.number);

		if (is_zai_wan==1)
		{
			if (bangName.equals("zhuanjia_week_yinglilv"))
			{
				result = " ["+zai_wan+" " + context.getResources().getString(R.string.week_prefessional_rank_list) + " "+tiao+ bangIndex + "]";
			}
			else if (bangName.equals("zhuanjia_month_yinglilv"))
			{
				result = " ["+zai_wan+" " + context.getResources().getString(R.string.month_prefessional_rank_list) +" "+tiao+ bangIndex + "]";
			}
			else if (bangName.equals("zhuanjia_quarter_yinglilv"))
			{
				result = " ["+zai_wan+" " + context.getResources().getString(R.string.season_prefessional_rank_list) +" "+tiao+ bangIndex + "]";
			}else if (bangName.equals("mingdeng_week_yinglilv"))
			{
				result = " ["+zai_wan+" " + context.getResources().getString(R.string.week_loser_rank_list) + " "+tiao+ bangIndex + "]";
			}
			else if (bangName.equals("mingdeng_month_yinglilv"))
			{
				result = " ["+zai_wan+" " + context.getResources().getString(R.string.month_loser_rank_list) +" "+tiao+ bangIndex + "]";
			}
			else if (bangName.equals("mingdeng_quarter_yinglilv"))
			{
				result = " ["+zai_wan+" " + context.getResources().getString(R.string.season_loser_rank_list) +" "+tiao+ bangIndex + "]";
			}
		}
		else

		{
			if (bangName.equals("zhuanjia_week_yinglilv"))
			{
				result = " ["+chu_pan+" " + context.getResources().getString(R.string.week_prefessional_rank_list) + " "+tiao+ bangIndex + "]";
			}
			else if (bangName.equals("zhuanjia_month_yinglilv"))
			{
				result = " ["+chu_pan+" " + context.getResources().getString(R.string.month_prefessional_rank_list) +" "+tiao+ bangIndex + "]";
			}
			else if (bangName.equals("zhuanjia_quarter_yinglilv"))
			{
				result = " ["+chu_pan+" " + context.getResources().getString(R.string.season_prefessional_rank_list) +" "+tiao+ bangIndex + "]";
			}else if (bangName.equals("mingdeng_week_yinglilv"))
			{
				result = " ["+chu_pan+" " + context.getResources().getString(R.string.week_loser_rank_list) + " "+tiao+ bangIndex + "]";
			}
			else if (bangName.equals("mingdeng_month_yinglilv"))
			{
				result = " ["+chu_pan+" " + context.getResources().getString(R.string.month_loser_rank_list) +" "+tiao+ bangIndex + "]";
			}
			else if (bangName.equals("mingdeng_quarter_yinglilv"))
			{
				result = " ["+chu_pan+" " + context.getResources().getString(R.string.season_loser_rank_list) +" "+tiao+ bangIndex + "]";
			}
		}


		return result;
	}

	/**
	 * 
	 * 判断榜单类型（mingdeng榜返回false，其余返回true）
	 * 
	 * */
	public static boolean GetUserBangDanType(String bangname)
	{
		// Returns false only for the three mingdeng board names. Every other string, including
		// unknown ones, returns true, so the first test only restates the default.
		boolean result = true;

		if (bangname.equals("zhuanjia_week_yinglilv") || bangname.equals("zhuanjia_month_yinglilv") || bangname.equals("zhuanjia_quarter_yinglilv"))
		{
			result = true;
		}

		if (bangname.equals("mingdeng_week_yinglilv") || bangname.equals("mingdeng_month_yinglilv") || bangname.equals("mingdeng_quarter_yinglilv"))
		{
			result = false;
		}

		return result;
	}

	/**
	 * 
	 * 
	 * 获取唯一标识ID
	 * 
	 * */
	public static String getTelImei(Context cx) {
		// Builds a device identifier from the value stored under the ANDROID_ID key, looked up
		// through Settings.System, followed by Build.SERIAL, then hashes it with MD5.getMD5. If
		// hashing throws, the unhashed text is returned. A missing settings value adds the text
		// "null".
		String androidid = Settings.System.getString(cx.getContentResolver(),
				Settings.Secure.ANDROID_ID) + Build.SERIAL;
		try {

			androidid = MD5.getMD5(androidid);

		} catch (Exception e) {
		}
		return androidid;
	}

	/**
	 * 
	 * 
	 * 通过轮数将淘汰赛的赛事名称返回
	 * 
	 * @param taotai_round
	 *            淘汰赛轮数
	 * @param count
	 *            比赛总轮数
	 * 
	 * 
	 * */
	public static String GetTaoTaiSaiName(int taotai_round, int count) {
		String result = "";
		// Names a knockout round from 2 raised to (count - taotai_round). Example: 5 rounds in
		// total and round 3 give 4, so "1/4 Finals", and the last round gives 1, so "Finals". More
		// than four remaining steps, or a round past count (a fraction), give "".
		double ceshi = Math.pow(2, (count - taotai_round));
		if (ceshi == 16) {
			result = "1/16 Finals";
		} else if (ceshi == 8) {
			result = "1/8 Finals";
		} else if (ceshi == 4) {
			result = "1/4 Finals";
		} else if (ceshi == 2) {
			result = "1/2 Finals";
		} else if (ceshi == 1) {
			result = "Finals";
		}
		return result;
	}

	/**
	 * 
	 * 格式化滚球信息
	 * 
	 * @param status 比赛状态
	 * 
	 * */

	public static String GetGunQiuInfo(Context cx, String status, int host_goal,
			int guest_goal, int host_corner, int guest_corner) {
		// Formats an in-play summary as "<phase> <bi_fen label> h:g <jiaoqiu label> hc:gc". status
		// is expected as two parts joined by "#". Anything that does not split into exactly two
		// parts leaves the phase empty, so the text starts with a space.
		String result = "";
		String status_1 = "";
		String[] arr_1 = status.split("#");
		if (arr_1.length == 2) {
			// The second part is checked first, so "-", "HT" or "FT" choose fixed labels whatever
			// the first part is. Only after that does "F" or "S" in the first part add the short
			// half label, the minute and an apostrophe. Example: "S#67" gives the
			// xia_ban_chang_short label followed by " 67'".
			if (arr_1[1].trim().equals("-")) {
				status_1 = cx.getResources().getString(R.string.sai_qian);
			} else if (arr_1[1].trim().equals("HT")) {
				status_1 = cx.getResources().getString(R.string.zhong_chang);
			} else if (arr_1[1].trim().equals("FT")) {
				status_1 = cx.getResources().getString(R.string.sai_hou);
			} else if (arr_1[0].trim().equals("F")) {
				status_1 = cx.getResources().getString(R.string.shang_ban_chang_short)
						+ " " + arr_1[1].trim() + "'";
			} else if (arr_1[0].trim().equals("S")) {
				status_1 = cx.getResources().getString(R.string.xia_ban_chang_short)
						+ " " + arr_1[1].trim() + "'";
			}
		}
		result = status_1 + " " + cx.getResources().getString(R.string.bi_fen) + " "
				+ host_goal + ":" + guest_goal + " "
				+ cx.getResources().getString(R.string.jiaoqiu) + " " + host_corner
				+ ":" + guest_corner;
		return result;
	}

	/**
	 * 
	 * 
	 * 竞猜列表排序（未出结果的在前）
	 * 
	 * */
	public static Vector<JingCaiInfo> SortJingCaiVec(
			Vector<JingCaiInfo> jingCaiInfoVec) {
		// Returns a new vector with unsettled entries (jieguo "-100") first, sorted with
		// RaceSortComparator_jingcai(2), followed by the rest sorted with
		// RaceSortComparator_jingcai(1). Only the two working vectors are sorted, so the input
		// keeps its order. An entry with a null jieguo throws NullPointerException.
		Vector<JingCaiInfo> noRaceVec = new Vector<JingCaiInfo>();
		Vector<JingCaiInfo> hasRaceVec = new Vector<JingCaiInfo>();
		Vector<JingCaiInfo> resultVec = new Vector<JingCaiInfo>();

		for (int i = 0; i < jingCaiInfoVec.size(); i++) {
			JingCaiInfo model = jingCaiInfoVec.get(i);
			if (model.jieguo.equals("-100")) {
				noRaceVec.add(model);
			} else {
				hasRaceVec.add(model);
			}
		}

		if (noRaceVec.size() > 0) {
			Collections.sort(noRaceVec, new RaceSortComparator_jingcai(2));
			for (int i = 0; i < noRaceVec.size(); i++) {
				JingCaiInfo model = noRaceVec.get(i);
				resultVec.add(model);
			}
		}

		if (hasRaceVec.size() > 0) {
			Collections.sort(hasRaceVec, new RaceSortComparator_jingcai(1));
			for (int i = 0; i < hasRaceVec.size(); i++) {
				JingCaiInfo model = hasRaceVec.get(i);
				resultVec.add(model);
			}
		}
		return resultVec;
	}
	
	/**
	 * Truncates text for a row that also shows badges. The weighted budget starts at 20 units, or
	 * 18 when is_faved is positive, and loses 2 each for a positive xinzeng and a positive
	 * in_play. Example: all three positive give 18 - 2 - 2 = 14. When all three are 0, the text is
	 * returned whole with no length check; null or "" gives "".
	 */
	public static String InterceptString(String str,int is_faved,int xinzeng,int in_play)
	{
		String result = str;

		if (str==null || str.equals(""))
		{
			return "";
		}

		if (is_faved==0 && xinzeng==0 && in_play==0)
		{
			return result;
		}

		int length = 20;

		if (is_faved>0)
		{
			length = 18;
		}

		if (xinzeng>0)
		{
			length = length - 2;
		}

		if (in_play>0)
		{
			length = length - 2;
		}

		boolean flag_1 = false;
		int len = 0;
		String[] arr = str.split("");
		int i = 0;
		for (i = 0; i < arr.length; i++) {
			if (isContainsChinese(arr[i])) {
				len += 2;
			} else {
				len += 1;
			}
			// The cut happens at the element where the running total first exceeds the budget, not
			// where it reaches it as in the one-argument InterceptString. Text whose total equals
			// the budget stays whole.
			if (len > length) {
				flag_1 = true;
				break;
			}
		}
		if (flag_1) {
			result = str.substring(0, i);
			if (!result.equals(str)) {
				result = result + "...";
			}
		}
		return result;
	}

	/**
	 * Uses the same rule with a smaller budget: 18 units, or 16 when is_faved is positive, less 2
	 * each for xinzeng and in_play. DrawRaceView passes a team's rank, red-card count and
	 * yellow-card count in those three places, so a ranked or carded team gets a shorter name.
	 * Example: rank 3, one red card and no yellow cards give 16 - 2 = 14 units.
	 */
	public static String InterceptString_1(String str,int is_faved,int xinzeng,int in_play)
	{
		String result = str;

		if (str==null || str.equals(""))
		{
			return "";
		}

		if (is_faved==0 && xinzeng==0 && in_play==0)
		{
			return result;
		}

		int length = 18;

		if (is_faved>0)
		{
			length = 16;
		}

		if (xinzeng>0)
		{
			length = length - 2;
		}

		if (in_play>0)
		{
			length = length - 2;
		}

		boolean flag_1 = false;
		int len = 0;
		String[] arr = str.split("");
		int i = 0;
		for (i = 0; i < arr.length; i++) {
			if (isContainsChinese(arr[i])) {
				len += 2;
			} else {
				len += 1;
			}
			if (len > length) {
				flag_1 = true;
				break;
			}
		}
		if (flag_1) {
			result = str.substring(0, i);
			if (!result.equals(str)) {
				result = result + "...";
			}
		}
		return result;
	}


	/**
	 * 
	 * 绘制一场比赛的view
	 * 
	 * */
	public static View DrawRaceView(final Context context, DiaryInfo model,
			int screen_width) {
		// Inflates one match row, choosing the layout from the match state. status_num -1 gives a
		// one-line summary, status "FT" the finished layout, "-" the not-started layout, and
		// anything else the in-progress layout. Finished rows read scores and cards from race_end,
		// and in-progress rows read them from race_data. Every layout except the summary starts
		// Activity_RaceInfo_New_1 when tapped.
		LayoutInflater inflater = LayoutInflater.from(context);
		SharedPreferences preferences = context.getSharedPreferences("setting",
				0);
		View view = null;

		if (model.status_num == -1) {
			// 无效

			view = inflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			// The summary shows the league short name, the two team names and characters 5 to 9 of
			// race_time, which is the MM/dd part of a yyyy/MM/dd timestamp. race_time must be at
			// least 10 characters long.
			tv_content.setText(model.leaguesInfo.short_name + "  "
					+ model.hostTeam.name + " VS " + model.guestTeam.name
					+ "  " + model.race_time.substring(5, 10));

		} else {
			if (model.status.equals("FT"))
			{
				// 已结束比赛
				view = inflater.inflate(R.layout.item_dongtai_race_yjjs_1,
						null);
				TextView tv_leagueName = (TextView) view
						.findViewById(R.id.tv_leagueName);
				TextView tv_status = (TextView) view
						.findViewById(R.id.tv_status);
				final TextView tv_hg = (TextView) view
						.findViewById(R.id.tv_hg);
				final TextView tv_gg = (TextView) view
						.findViewById(R.id.tv_gg);
				final TextView tv_hc = (TextView) view
						.findViewById(R.id.tv_hc);
				final TextView tv_gc = (TextView) view
						.findViewById(R.id.tv_gc);
				final ImageView img_stat = (ImageView) view
						.findViewById(R.id.img_stat);
				final TextView tv_hn = (TextView) view.findViewById(R.id.tv_hn);
				final TextView tv_hr = (TextView) view.findViewById(R.id.tv_hr);
				final TextView tv_hy = (TextView) view.findViewById(R.id.tv_hy);
				final TextView tv_gn = (TextView) view.findViewById(R.id.tv_gn);
				final TextView tv_gr = (TextView) view.findViewById(R.id.tv_gr);
				final TextView tv_gy = (TextView) view.findViewById(R.id.tv_gy);
				TextView tv_chupan = (TextView) view
						.findViewById(R.id.tv_chupan);
				TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
				RelativeLayout layout_shijianzhou = (RelativeLayout) view
						.findViewById(R.id.layout_shijianzhou);
				final TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
				final TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);

				tv_leagueName.setText(model.leaguesInfo.name);
				// The names are truncated with InterceptString_1, using the rank and the card
				// counts as the three badge arguments. Those are the values shown in the rank and
				// card text views beside the names.
				tv_hn.setText(InterceptString_1(model.hostTeam.name, model.host_pm, model.race_end.host_redcard, model.race_end.host_yellowcard));
				tv_gn.setText(InterceptString_1(model.guestTeam.name, model.guest_pm, model.race_end.guest_redcard, model.race_end.guest_yellowcard));
				tv_gn.setTag(model.leaguesInfo.name);
				tv_status.setText(model.status);
				tv_hg.setText(model.race_end.host_goal + "");
				tv_gg.setText(model.race_end.guest_goal + "");
				tv_hc.setText(model.race_end.host_corner + "");
				tv_gc.setText(model.race_end.guest_corner + "");
				// The tags carry the match id and league name to the click listener, which reads
				// them back instead of keeping the model. The id is parsed back from its string
				// form, so it must print as a plain integer.
				tv_hn.setTag(model.id);


				// Rank brackets appear only when both teams have a positive rank, so if only one
				// team is ranked, neither bracket is shown.
				if (model.host_pm > 0 && model.guest_pm > 0) {
					tv_hp.setVisibility(View.VISIBLE);
					tv_gp.setVisibility(View.VISIBLE);
					tv_hp.setText("[" + model.host_pm + "]");
					tv_gp.setText("[" + model.guest_pm + "]");
				} else {
					tv_hp.setVisibility(View.GONE);
					tv_gp.setVisibility(View.GONE);
				}

				if (model.race_end.host_yellowcard > 0) {
					tv_hy.setVisibility(View.VISIBLE);
					tv_hy.setText(model.race_end.host_yellowcard + "");
				} else {
					tv_hy.setVisibility(View.GONE);
				}
				if (model.race_end.host_redcard > 0) {
					tv_hr.setVisibility(View.VISIBLE);
					tv_hr.setText(model.race_end.host_redcard + "");
				} else {
					tv_hr.setVisibility(View.GONE);
				}
				if (model.race_end.guest_yellowcard > 0) {
					tv_gy.setVisibility(View.VISIBLE);
					tv_gy.setText(model.race_end.guest_yellowcard + "");
				} else {
					tv_gy.setVisibility(View.GONE);
				}
				if (model.race_end.guest_redcard > 0) {
					tv_gr.setVisibility(View.VISIBLE);
					tv_gr.setText(model.race_end.guest_redcard + "");
				} else {
					tv_gr.setVisibility(View.GONE);
				}

				tv_time.setText(model.race_time.substring(0, 16));
				// The line shows midpoints of the three handicap strings: the first with "+" for
				// positive sums, the other two bare. Example: "0,0.5", "2.5,3" and "9.5" give "I：
				// +0.25 / 2.75 / 9.5".
				tv_chupan.setText("I： "
						+ com.syvetor.soccerbing.utils.MarketUtils
								.JiSuanPankou_1(model.rangfen_handicap) + " / "
						+ com.syvetor.soccerbing.utils.MarketUtils
								.JiSuanPankou(model.daxiao_handicap) + " / "
						+ com.syvetor.soccerbing.utils.MarketUtils
								.JiSuanPankou(model.corner_handicap));

				if (model.is_faved == 1) {
					img_stat.setImageResource(R.drawable.star_activity);
				} else {
					img_stat.setImageResource(R.drawable.star_normal);
				}

				// The timeline width is the screen width less 20 dp. Example: screen_width 1080 at
				// density 3 passes 1020 px.
				DrawTimeBase_QuanPing(context, layout_shijianzhou,
						model.eventsgraphInfo, screen_width - dip2px(context, 20));

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						int raceid = Integer.parseInt(String.valueOf(tv_hn.getTag()));
						String leagueName = String.valueOf(tv_gn.getTag());

						Intent intent = new Intent();
						intent.setClass(context, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", raceid);
						intent.putExtra("leagueName", leagueName);
						context.startActivity(intent);
					}
				});
			}
			else if (model.status.equals("-"))
			{
				// 未开始比赛
				view = inflater.inflate(R.layout.item_dongtai_race_jjks, null);
				// Not-started rows show no score or cards, and the live-video icon appears
				// whenever live is non-zero.
				TextView tv_leagueName = (TextView) view
						.findViewById(R.id.tv_leagueName);
				TextView tv_status = (TextView) view
						.findViewById(R.id.tv_stat);

				final ImageView img_stat = (ImageView) view
						.findViewById(R.id.img_stat);
				final TextView tv_hn = (TextView) view.findViewById(R.id.tv_hn);
				final TextView tv_gn = (TextView) view.findViewById(R.id.tv_gn);
				TextView tv_chupan = (TextView) view
						.findViewById(R.id.tv_chupan);
				TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
				ImageView img_live_video = (ImageView) view
						.findViewById(R.id.img_live_video);

				final TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
				final TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);

				tv_leagueName.setText(model.leaguesInfo.name);
				tv_hn.setText(model.hostTeam.name);
				tv_gn.setText(model.guestTeam.name);
				tv_gn.setTag(model.leaguesInfo.name);
				tv_hn.setTag(model.id);


				if (model.host_pm > 0 && model.guest_pm > 0) {
					tv_hp.setVisibility(View.VISIBLE);
					tv_gp.setVisibility(View.VISIBLE);
					tv_hp.setText("[" + model.host_pm + "]");
					tv_gp.setText("[" + model.guest_pm + "]");
				} else {
					tv_hp.setVisibility(View.GONE);
					tv_gp.setVisibility(View.GONE);
				}

				if (model.live == 0) {
					img_live_video.setVisibility(View.GONE);
				} else {
					img_live_video.setVisibility(View.VISIBLE);
				}
				tv_chupan.setText("I： "
						+ com.syvetor.soccerbing.utils.MarketUtils
								.JiSuanPankou_1(model.rangfen_handicap) + " / "
						+ com.syvetor.soccerbing.utils.MarketUtils
								.JiSuanPankou(model.daxiao_handicap) + " / "
						+ com.syvetor.soccerbing.utils.MarketUtils
								.JiSuanPankou(model.corner_handicap));
				tv_time.setText(model.race_time.substring(0, 16));

				// The star combines focus 1 to 5 with is_faved to pick a numbered active or normal
				// star, and focus 0 picks the plain star. A focus above 5, or an is_faved other
				// than 0 or 1, sets no image and leaves whatever the layout provides.
				if (model.focus > 0 && model.is_faved == 1) {
					if (model.focus == 1) {
						img_stat.setImageResource(R.drawable.star_small_activity_1);
					} else if (model.focus == 2) {
						img_stat.setImageResource(R.drawable.star_small_activity_2);
					} else if (model.focus == 3) {
						img_stat.setImageResource(R.drawable.star_small_activity_3);
					} else if (model.focus == 4) {
						img_stat.setImageResource(R.drawable.star_small_activity_4);
					} else if (model.focus == 5) {
						img_stat.setImageResource(R.drawable.star_small_activity_5);
					}
				} else if (model.focus > 0 && model.is_faved == 0) {
					if (model.focus == 1) {
						img_stat.setImageResource(R.drawable.star_small_normal_1);
					} else if (model.focus == 2) {
						img_stat.setImageResource(R.drawable.star_small_normal_2);
					} else if (model.focus == 3) {
						img_stat.setImageResource(R.drawable.star_small_normal_3);
					} else if (model.focus == 4) {
						img_stat.setImageResource(R.drawable.star_small_normal_4);
					} else if (model.focus == 5) {
						img_stat.setImageResource(R.drawable.star_small_normal_5);
					}
				} else if (model.focus == 0 && model.is_faved == 1) {
					img_stat.setImageResource(R.drawable.star_activity);
				} else if (model.focus == 0 && model.is_faved == 0) {
					img_stat.setImageResource(R.drawable.star_normal);
				}

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						int raceid = Integer.parseInt(String.valueOf(tv_hn.getTag()));
						String leagueName = String.valueOf(tv_gn.getTag());

						Intent intent = new Intent();
						intent.setClass(context, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", raceid);
						intent.putExtra("leagueName", leagueName);
						context.startActivity(intent);
					}
				});
			}
			else
			{
				// 进行中比赛
				view = inflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
				TextView tv_leagueName = (TextView) view
						.findViewById(R.id.tv_leagueName);
				TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
				final TextView tv_hg = (TextView) view
						.findViewById(R.id.tv_hg);
				final TextView tv_gg = (TextView) view
						.findViewById(R.id.tv_gg);
				final TextView tv_hc = (TextView) view
						.findViewById(R.id.tv_hc);
				final TextView tv_gc = (TextView) view
						.findViewById(R.id.tv_gc);
				final ImageView img_stat = (ImageView) view
						.findViewById(R.id.img_stat);
				final TextView tv_hn = (TextView) view.findViewById(R.id.tv_hn);
				final TextView tv_hr = (TextView) view.findViewById(R.id.tv_hr);
				final TextView tv_hy = (TextView) view.findViewById(R.id.tv_hy);
				final TextView tv_gn = (TextView) view.findViewById(R.id.tv_gn);
				final TextView tv_gr = (TextView) view.findViewById(R.id.tv_gr);
				final TextView tv_gy = (TextView) view.findViewById(R.id.tv_gy);
				final TextView tv_chupan = (TextView) view
						.findViewById(R.id.tv_chupan);
				TextView tv_live = (TextView) view.findViewById(R.id.tv_live);
				final ImageView img_live_video = (ImageView) view
						.findViewById(R.id.img_live_video);
				final TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
				final TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);
				RelativeLayout layout_shijianzhou = (RelativeLayout) view
						.findViewById(R.id.layout_shijianzhou);

				// The clock shows status as it is when it equals "半" or the R.string.ban text;
				// otherwise an apostrophe is appended, so "67" shows as 67'.
				if (model.status.equals("半") || model.status.equals(context.getResources().getString(R.string.ban))) {
					tv_time.setText(model.status);
				} else {
					tv_time.setText(model.status + "'");
				}

				if (model.live == 0) {
					img_live_video.setVisibility(View.GONE);
				} else {
					img_live_video.setVisibility(View.VISIBLE);
				}
				tv_leagueName.setText(model.leaguesInfo.name);
				tv_hn.setText(InterceptString_1(model.hostTeam.name, model.host_pm, model.race_data.host_redcard, model.race_data.host_yellowcard));
				tv_gn.setText(InterceptString_1(model.guestTeam.name, model.guest_pm, model.race_data.guest_redcard, model.race_data.guest_yellowcard));
				tv_gn.setTag(model.leaguesInfo.name);
				tv_hn.setTag(model.id);


				if (model.host_pm > 0 && model.guest_pm > 0) {
					tv_hp.setVisibility(View.VISIBLE);
					tv_gp.setVisibility(View.VISIBLE);
					tv_hp.setText("[" + model.host_pm + "]");
					tv_gp.setText("[" + model.guest_pm + "]");
				} else {
					tv_hp.setVisibility(View.GONE);
					tv_gp.setVisibility(View.GONE);
				}

				tv_hg.setText(model.race_data.host_goal + "");
				tv_gg.setText(model.race_data.guest_goal + "");
				tv_hc.setText(model.race_data.host_corner + "");
				tv_gc.setText(model.race_data.guest_corner + "");

				if (model.race_data.host_redcard > 0) {
					tv_hr.setVisibility(View.VISIBLE);
					tv_hr.setText(model.race_data.host_redcard + "");
				} else {
					tv_hr.setVisibility(View.GONE);
				}
				if (model.race_data.host_yellowcard > 0) {
					tv_hy.setVisibility(View.VISIBLE);
					tv_hy.setText("" + model.race_data.host_yellowcard);
				} else {
					tv_hy.setVisibility(View.GONE);
				}
				if (model.race_data.guest_redcard > 0) {
					tv_gr.setVisibility(View.VISIBLE);
					tv_gr.setText("" + model.race_data.guest_redcard);
				} else {
					tv_gr.setVisibility(View.GONE);
				}
				if (model.race_data.guest_yellowcard > 0) {
					tv_gy.setVisibility(View.VISIBLE);
					tv_gy.setText("" + model.race_data.guest_yellowcard);
				} else {
					tv_gy.setVisibility(View.GONE);
				}
				tv_chupan.setText("I： "
						+ com.syvetor.soccerbing.utils.MarketUtils
								.JiSuanPankou_1(model.rangfen_handicap) + " / "
						+ com.syvetor.soccerbing.utils.MarketUtils
								.JiSuanPankou(model.daxiao_handicap) + " / "
						+ com.syvetor.soccerbing.utils.MarketUtils
								.JiSuanPankou(model.corner_handicap));

				// In this layout tv_live shows the first 16 characters of race_time, coloured
				// gray_1.
				tv_live.setText(model.race_time.substring(0, 16));
				tv_live.setTextColor(context.getResources().getColor(
						R.color.gray_1));

				if (model.focus > 0 && model.is_faved == 1) {
					if (model.focus == 1) {
						img_stat.setImageResource(R.drawable.star_small_activity_1);
					} else if (model.focus == 2) {
						img_stat.setImageResource(R.drawable.star_small_activity_2);
					} else if (model.focus == 3) {
						img_stat.setImageResource(R.drawable.star_small_activity_3);
					} else if (model.focus == 4) {
						img_stat.setImageResource(R.drawable.star_small_activity_4);
					} else if (model.focus == 5) {
						img_stat.setImageResource(R.drawable.star_small_activity_5);
					}
				} else if (model.focus > 0 && model.is_faved == 0) {
					if (model.focus == 1) {
						img_stat.setImageResource(R.drawable.star_small_normal_1);
					} else if (model.focus == 2) {
						img_stat.setImageResource(R.drawable.star_small_normal_2);
					} else if (model.focus == 3) {
						img_stat.setImageResource(R.drawable.star_small_normal_3);
					} else if (model.focus == 4) {
						img_stat.setImageResource(R.drawable.star_small_normal_4);
					} else if (model.focus == 5) {
						img_stat.setImageResource(R.drawable.star_small_normal_5);
					}
				} else if (model.focus == 0 && model.is_faved == 1) {
					img_stat.setImageResource(R.drawable.star_activity);
				} else if (model.focus == 0 && model.is_faved == 0) {
					img_stat.setImageResource(R.drawable.star_normal);
				}

				DrawTimeBase_QuanPing(context, layout_shijianzhou,
						model.eventsgraphInfo, screen_width - dip2px(context, 20));

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						int raceid = Integer.parseInt(String.valueOf(tv_hn.getTag()));
						String leagueName = String.valueOf(tv_gn.getTag());

						Intent intent = new Intent();
						intent.setClass(context, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", raceid);
						intent.putExtra("leagueName", leagueName);
						context.startActivity(intent);
					}
				});
			}
		}
		return view;
	}
		/**
		 *
		 * 绘制竟猜view
		 *
		 * */
		public static View DrawJingCaiView(final Context context, JingCaiInfo model) {
			// Inflates one JingCaiInfo card with: the type label and icon, yazhu_coin as the point
			// text, the settled result, an optional fee, the pick or a locked notice, and an
			// in-play line. An unknown type string leaves the layout's default label and icon.
			LayoutInflater inflater = LayoutInflater.from(context);
			final View view = inflater.inflate(R.layout.item_dongtai_jingcai, null);
			TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
			ImageView img_type = (ImageView) view.findViewById(R.id.img_type);
			TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
			TextView tv_jieguo = (TextView) view.findViewById(R.id.tv_jieguo);
			TextView tv_shoufei = (TextView) view.findViewById(R.id.tv_shoufei);
			TextView tv_neirong = (TextView) view.findViewById(R.id.tv_neirong);
			TextView tv_gunqiu = (TextView) view.findViewById(R.id.tv_gunqiu);
			ImageView img_fenxi = (ImageView) view.findViewById(R.id.img_fenxi);
			LinearLayout layout_charge = (LinearLayout) view.findViewById(R.id.layout_charge);
			LinearLayout layout_gunqiu = (LinearLayout) view.findViewById(R.id.layout_gunqiu);
			TextView tv_point = (TextView) view.findViewById(R.id.tv_point);

			tv_tag.setText(model.leagueName);

			// Each half_ type shares its icon with the full type of the same name and differs only
			// in its label string.
			if (model.type.equals("rangfen")) {
				tv_type.setText(context.getResources().getString(R.string.rangfen));
				img_type.setImageResource(R.drawable.jingcai_type_rangfen);
			} else if (model.type.equals("daxiao")) {
				tv_type.setText(context.getResources().getString(R.string.daxiao));
				img_type.setImageResource(R.drawable.jingcai_type_daxiao);
			} else if (model.type.equals("corner")) {
				tv_type.setText(context.getResources().getString(R.string.corner));
				img_type.setImageResource(R.drawable.jingcai_type_corner);
			} else if (model.type.equals("win_lose")) {
				tv_type.setText(context.getResources().getString(R.string.win_lose));
				img_type.setImageResource(R.drawable.jingcai_type_spf);
			} else if (model.type.equals("half_rangfen")) {
				tv_type.setText(context.getResources().getString(R.string.half_rangfen));
				img_type.setImageResource(R.drawable.jingcai_type_rangfen);
			} else if (model.type.equals("half_daxiao")) {
				tv_type.setText(context.getResources().getString(R.string.half_daxiao));
				img_type.setImageResource(R.drawable.jingcai_type_daxiao);
			} else if (model.type.equals("half_corner")) {
				tv_type.setText(context.getResources().getString(R.string.half_corner));
				img_type.setImageResource(R.drawable.jingcai_type_corner);
			} else if (model.type.equals("half_win_lose")) {
				tv_type.setText(context.getResources().getString(R.string.half_win_lose));
				img_type.setImageResource(R.drawable.jingcai_type_spf);
			}

			tv_point.setText(model.yazhu_coin + "");

			// Result codes "-50", "-10", "-5", "0", "5" and "10" show the
			// recommend_result_invalid, _lose, _losehalf, _zou, _winhalf and _win strings. They
			// are coloured jingcai_jieguo_3 for -50 and 0, _1 for -10 and -5, and _2 for 5 and 10.
			// "-100" clears the text, and any other code keeps the layout's defaults.
			if (model.jieguo.equals("-100")) {
				tv_jieguo.setText("");
			} else if (model.jieguo.equals("-50")) {
				tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
				tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
			} else if (model.jieguo.equals("-10")) {
				tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
				tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
			} else if (model.jieguo.equals("-5")) {
				tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
				tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
			} else if (model.jieguo.equals("0")) {
				tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
				tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
			} else if (model.jieguo.equals("5")) {
				tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
				tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
			} else if (model.jieguo.equals("10")) {
				tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
				tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
			}

			// A zero fee hides the charge row. Otherwise the fee and the qiubi label are shown in
			// colour #E45050 through a font tag parsed by Html.fromHtml.
			if (model.shoufei_coin == 0) {
				layout_charge.setVisibility(View.GONE);
			} else {
				layout_charge.setVisibility(View.VISIBLE);
				tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>" + model.shoufei_coin + " " + context.getResources().getString(R.string.qiubi) + "</font>"));
			}

			// The backslashes are needed because split takes a regex, in which a bare "|" would
			// match the empty string and split between every character.
			String[] peilv_arr = model.peilv_all.split("\\|");

			// A viewable pick shows the side, the line and one peilv slot. "gt" uses slot 0; for
			// the two-way types "lt" uses slot 1, and for the win-lose types "eq" uses slot 1 and
			// "lt" uses slot 2. The guest line has its sign flipped by CheckPankou. Example:
			// rangfen, "lt", pankou "-0.5" and peilv_all "0.95|0.88" give the race_guest label,
			// then " +0.5 (0.88)". Too few slots throw ArrayIndexOutOfBoundsException.
			if (model.can_view_jingcai == 1) {
				String str = "";
				if (model.type.equals("rangfen") || model.type.equals("half_rangfen")) {
					if (model.yazhu.equals("gt")) {
						str = context.getResources().getString(R.string.race_host) + " " + model.pankou + " (" + peilv_arr[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						str = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(model.pankou) + " (" + peilv_arr[1] + ")";
					}
				} else if (model.type.equals("daxiao") || model.type.equals("half_daxiao")) {
					if (model.yazhu.equals("gt")) {
						str = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv_arr[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						str = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv_arr[1] + ")";
					}
				} else if (model.type.equals("corner") || model.type.equals("half_corner")) {
					if (model.yazhu.equals("gt")) {
						str = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv_arr[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						str = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv_arr[1] + ")";
					}
				} else if (model.type.equals("win_lose")) {
					if (model.yazhu.equals("gt")) {
						str = context.getResources().getString(R.string.host_win_all) + "(" + peilv_arr[0] + ")";
					} else if (model.yazhu.equals("eq")) {
						str = context.getResources().getString(R.string.race_ping) + "(" + peilv_arr[1] + ")";
					} else if (model.yazhu.equals("lt")) {
						str = context.getResources().getString(R.string.guest_win_all) + "(" + peilv_arr[2] + ")";
					}
				} else if (model.type.equals("half_win_lose")) {
					if (model.yazhu.equals("gt")) {
						str = context.getResources().getString(R.string.host_win_all) + "(" + peilv_arr[0] + ")";
					} else if (model.yazhu.equals("eq")) {
						str = context.getResources().getString(R.string.race_ping) + "(" + peilv_arr[1] + ")";
					} else if (model.yazhu.equals("lt")) {
						str = context.getResources().getString(R.string.guest_win_all) + "(" + peilv_arr[2] + ")";
					}
				}
				tv_neirong.setText(str);
			} else {
				// A locked pick shows the need-charge text as its content. When is_hide_type is 1,
				// the type label and icon are replaced as well.
				if (model.is_hide_type == 1) {
					tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
					img_type.setImageResource(R.drawable.jingcai_type_shoufei);
				}
				tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
			}

			// The analysis icon appears only for a locked pick whose reason is non-empty; a null
			// reason throws NullPointerException.
			if (model.can_view_jingcai == 0 && !model.reason.equals("")) {
				img_fenxi.setVisibility(View.VISIBLE);
			} else {
				img_fenxi.setVisibility(View.GONE);
			}

			// For in-play picks, GetGunQiuInfo formats race_status together with the goal and
			// corner counts carried on the pick.
			if (model.is_inplay == 1) {
				layout_gunqiu.setVisibility(View.VISIBLE);
				tv_gunqiu.setText(GetGunQiuInfo(context, model.race_status,model.host_goal, model.guest_goal, model.host_corner,model.guest_corner));
			} else {
				layout_gunqiu.setVisibility(View.GONE);
			}

			return view;
		}

		/**
		 * 
		 * 
		 * 逐张显示配图
		 * 
		 * */
		public static void SetPicture_DongTai_1(final int totalWidth,
				final DongTaiInfo model, final Context context, final Activity aty,
				Vector<PictureInfo> pictureVec, LinearLayout ll_picture) {

			// Stacks every picture one below another inside the item_picture_4 layout, with 10 dp
			// above each, then adds that layout to ll_picture once at the end. Each load goes
			// through a MyTransformation built with totalWidth less 20 dp. Tapping a picture opens
			// Activity_ShowPicture at its index with the whole model. An empty vector still adds
			// the empty layout.
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.item_picture_4, null);
			LinearLayout layout_picture = (LinearLayout) view
					.findViewById(R.id.layout_picture);
			int pictureWidth = (totalWidth - dip2px(context, 20));

			for (int i = 0; i < pictureVec.size(); i++) {
				// picture_index is a final copy of i, because an anonymous listener can only
				// capture effectively final locals; each listener keeps its own index.
				final int picture_index = i;
				ImageView img_picture = new ImageView(context);
				LinearLayout.LayoutParams lpImg = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lpImg.setMargins(0, dip2px(context, 10), 0, 0);
				img_picture.setLayoutParams(lpImg);

				String a_path = pictureVec.get(i).picture_f;
				Picasso.with(context).load(a_path)
						.placeholder(R.drawable.dongtai_default_1)
						.transform(new MyTransformation(pictureWidth))
						.into(img_picture);
				layout_picture.addView(img_picture);

				img_picture.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(context, Activity_ShowPicture.class);
						intent.putExtra("index", picture_index);
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", model);
						intent.putExtras(bundle);
						aty.startActivity(intent);
					}
				});
			}
			ll_picture.addView(view);

		}
		/**
		 * 
		 * 格式化日期（今天以前显示　12/09 23:00　今天显示　23:00）
		 * 
		 * */
		public static String CompareDate(String cdate) {
			// For a yyyy/MM/dd HH:mm:ss timestamp, returns HH:mm when its first ten characters
			// equal today's date, and MM/dd HH:mm otherwise. Today is formatted in the device's
			// default time zone. cdate must be at least 16 characters long.
			String result = "";

			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String dateNowStr = sdf.format(d);
			String date_1 = dateNowStr.substring(0, 10);
			String date_2 = cdate.substring(0, 10);

			if (date_1.equals(date_2)) {
				result = cdate.substring(11, 16);
			} else {
				result = cdate.substring(5, 16);
			}

			return result;
		}

		/**
		 * 
		 * 比较日期是否相同
		 * 
		 * 
		 * */
		public static boolean CompareDate_1(String cdate) {
			// Returns true only when cdate equals today's date written as yyyyMMdd in the default
			// time zone, so any other format never matches.
			boolean result = false;

			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String date_1 = sdf.format(d);
			if (date_1.equals(cdate)) {
				result = true;
			} else {
				result = false;
			}
			return result;
		}

		/**
		 * 
		 * 根据排序判断之前有几条广告
		 * 
		 * @param index
		 *            当前记录在原数组中的索引
		 * @param advVec
		 *            广告数组
		 * 
		 * */
		public static int GetbeforeAdCount(int index, Vector<PictureInfo> advVec) {

			// Counts the ads whose order_id is strictly less than index. Example: order ids 2, 5
			// and 9 with index 6 give 2.
			int count = 0;

			for (int i = 0; i < advVec.size(); i++) {
				PictureInfo model = advVec.get(i);
				if (index > model.order_id) {
					count++;
				}
			}

			return count;
		}

		/**
		 * 
		 * 筛选实际显示的广告
		 * 
		 * */
		public static Vector<PictureInfo> GetRealityShowAd(
				Vector<PictureInfo> advVec, int position) {

			// Keeps the ad at position i when its order_id is at most i + position. Example:
			// position 0 with order ids 0 and 3 keeps the first (0 ≤ 0) and drops the second (3 >
			// 1). A null vector gives an empty one.
			if (advVec == null) {
				return new Vector<PictureInfo>();
			}

			Vector<PictureInfo> resultVec = new Vector<PictureInfo>();

			for (int i = 0; i < advVec.size(); i++) {
				PictureInfo model = advVec.get(i);
				if (model.order_id <= (i + position)) {
					resultVec.add(model);
				}
			}

			return resultVec;
		}

		/**
		 * 推送获取比赛状态转为数字（本地）
		 * 
		 * */
		public static String JiSuanShiJian(String h_flag, String h_m)
		{
			// Version of JiSuanShiJian that uses fixed strings instead of resources. "HT" gives
			// "4", "-" gives "1", and numeric values use the same bands; for example "20" gives
			// "2" and "80" gives "7". Any exception leaves the default "7". That covers a null
			// h_flag, non-numeric text, and a null h_m in the 30 to 59 band.
			String result = "7";
			try
			{
				if (h_flag.equals("HT"))
				{
					result = "4";
				}
				else if (h_flag.equals("-"))
				{
					result = "1";
				}
				else
				{
					int m = Integer.parseInt(h_flag);
					if (m >= 15)
					{
						if (m >= 15 && m < 30)
						{
							result = "2";
						}
						else if (m >= 30 && m < 60)
						{
							if (h_m.equals("F"))
							{
								result = "3";
							}
							else if (h_m.equals("S"))
							{
								result = "5";
							}
							else
							{
								result = "";
							}
						}
						else if (m >= 60 && m < 75)
						{
							result = "6";
						}
						else if (m >= 75)
						{
							result = "7";
						}
						else
						{
							result = "";
						}
					}
					else
					{
						result = "1";
					}
				}
			}
			catch (Exception ex)
			{

			}

			return result;
		}

		/**
		 * 
		 * 
		 * 保存用户设置
		 * 
		 * */
		public static void UserSettings(Context cx, int sorttype,
				int tishi_shengyin, int tishi_zhendong, int tishi_hengfu,
				int tishi_woguanzhu, int tuisong, int xianshi_siheyi,
				int xianshi_jiaoqiu, int tuisong_qiangdui_lose,
				int tuisong_corner, int ignore_laba_comment) {
			// Writes the sort type and ten switches to the "setting" file. A switch is stored as
			// true only when it is 1, and false for any other value. commit is synchronous. The
			// timeline builders read xianshi_jiaoqiu from this same file.
			SharedPreferences preferences = cx.getSharedPreferences("setting",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor preferences_Editor = preferences.edit();
			preferences_Editor.putInt("sorttype", sorttype);

			if (tishi_shengyin == 1) {
				preferences_Editor.putBoolean("tishi_shengyin", true);
			} else {
				preferences_Editor.putBoolean("tishi_shengyin", false);
			}

			if (tishi_zhendong == 1) {
				preferences_Editor.putBoolean("tishi_zhendong", true);
			} else {
				preferences_Editor.putBoolean("tishi_zhendong", false);
			}
			if (tishi_hengfu == 1) {
				preferences_Editor.putBoolean("tishi_hengfu", true);
			} else {
				preferences_Editor.putBoolean("tishi_hengfu", false);
			}
			if (tishi_woguanzhu == 1) {
				preferences_Editor.putBoolean("tishi_woguanzhu", true);
			} else {
				preferences_Editor.putBoolean("tishi_woguanzhu", false);
			}
			if (tuisong == 1) {
				preferences_Editor.putBoolean("tuisong", true);
			} else {
				preferences_Editor.putBoolean("tuisong", false);
			}

			if (tuisong_qiangdui_lose == 1) {
				preferences_Editor.putBoolean("tuisong_qiangdui_lose", true);
			} else {
				preferences_Editor.putBoolean("tuisong_qiangdui_lose", false);
			}

			if (tuisong_corner == 1) {
				preferences_Editor.putBoolean("tuisong_corner", true);
			} else {
				preferences_Editor.putBoolean("tuisong_corner", false);
			}

			if (xianshi_siheyi == 1) {
				preferences_Editor.putBoolean("xianshi_siheyi", true);
			} else {
				preferences_Editor.putBoolean("xianshi_siheyi", false);
			}

			if (xianshi_jiaoqiu == 1) {
				preferences_Editor.putBoolean("xianshi_jiaoqiu", true);
			} else {
				preferences_Editor.putBoolean("xianshi_jiaoqiu", false);
			}

			if (ignore_laba_comment == 1) {
				preferences_Editor.putBoolean("ignore_laba_comment", true);
			} else {
				preferences_Editor.putBoolean("ignore_laba_comment", false);
			}

			preferences_Editor.commit();
		}

		/**
		 * 
		 * 计算新的升级提示
		 * 
		 **/
		public static String GetLevelDesByENName(Context cx, String en_name) {
			// Maps an en_name to its user_level_title string, and unknown names give "".
			// qiandao_level maps to title_1, while the other names map in listed order from
			// title_2 up to title_11.
			String result = "";

			if (en_name.equals("buy_vip"))// 购买VIP会员
			{
				result = cx.getResources().getString(R.string.user_level_title_2);
			} else if (en_name.equals("buy_qiubi"))// 购买球币
			{
				result = cx.getResources().getString(R.string.user_level_title_3);
			} else if (en_name.equals("post_comment"))// 发布一条评论
			{
				result = cx.getResources().getString(R.string.user_level_title_4);
			} else if (en_name.equals("post_jingcai"))// 发布一条竞猜
			{
				result = cx.getResources().getString(R.string.user_level_title_5);
			} else if (en_name.equals("post_dongtai"))// 发布一条动态
			{
				result = cx.getResources().getString(R.string.user_level_title_6);
			} else if (en_name.equals("has_email")) {
				result = cx.getResources().getString(R.string.user_level_title_7);
			} else if (en_name.equals("has_connects")) {
				result = cx.getResources().getString(R.string.user_level_title_8);
			} else if (en_name.equals("has_following")) {
				result = cx.getResources().getString(R.string.user_level_title_9);
			} else if (en_name.equals("has_follower")) {
				result = cx.getResources().getString(R.string.user_level_title_10);
			} else if (en_name.equals("has_share")) {
				result = cx.getResources().getString(R.string.user_level_title_11);
			} else if (en_name.equals("qiandao_level")) {
				result = cx.getResources().getString(R.string.user_level_title_1);
			}

			return result;
		}

		/**
		 * 
		 * 提示用户进行邮箱绑定
		 * 
		 * */
		public static void BindEmailTiShi(final Context aty) {
			// Shows a cancelable dialog saying the feature needs an email. "Add" starts
			// Activity_BindAccount_1 with the int extra type 2 and then dismisses the dialog;
			// "Cancel" only dismisses it. The texts are English literals rather than resources.
			Dialog_Model.Builder builder = new Dialog_Model.Builder(aty);
			builder.setCannel(true);
			builder.setMessage("This feature is only for members with an email.");
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.setClass(aty, Activity_BindAccount_1.class);
							intent.putExtra("type", 2);
							aty.startActivity(intent);
							dialog.dismiss();
						}
					});
			builder.create().show();
		}

		/**
		 * 
		 * 提示用户进行邮箱认证
		 * 
		 * */
		public static void VerifyEmailTiShi(final Context aty) {
			// Uses the same dialog pattern for an unverified email. "Verify" starts
			// Activity_VerifyEmail with no extras.
			Dialog_Model.Builder builder = new Dialog_Model.Builder(aty);
			builder.setCannel(true);
			builder.setMessage("This feature is only for members with an verified email.");
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton("Verify", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.setClass(aty, Activity_VerifyEmail.class);
							aty.startActivity(intent);
							dialog.dismiss();
						}
					});
			builder.create().show();
		}

		/**
		 * 
		 * 获得字符串的长度（中文占用两个单位）
		 * 
		 * */
		public static int GetStringLength(String str) {
			// Returns the weighted length of str by summing over its split elements, 2 for each
			// U+4E00..U+9FA5 character and 1 for anything else. null or "" gives 0.
			int result = 0;

			if (str != null && !str.equals("")) {
				int len = 0;
				String[] arr = str.split("");
				for (int i = 0; i < arr.length; i++) {
					if (isContainsChinese(arr[i])) {
						len += 2;
					} else {
						len += 1;
					}
				}
				result = len;
			}
			return result;
		}

		/**
		 * 
		 * 广告跳转
		 * 
		 * */
		public static void OpenAdByType(Context cx, int open_type, String url,
				String title) {
			// open_type 1 opens url inside Activity_OpenAD with its title as an extra; any other
			// value passes it to the system with ACTION_VIEW. If no installed app can handle the
			// URL, startActivity throws ActivityNotFoundException.
			if (open_type == 1) {
				Intent intent = new Intent();
				intent.setClass(cx, Activity_OpenAD.class);
				intent.putExtra("url", url);
				intent.putExtra("title", title);
				cx.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setData(Uri.parse(url));
				cx.startActivity(intent);
			}
		}

		/**
		 * 
		 * 根据价格字符串计算每个月的价格
		 * 
		 * @param message
		 *            带币种符号的价格
		 * @param month
		 *            月数
		 * 
		 * */
		public static String GetPrivePerMonth(String message, int month) {
			// Splits a price string into a leading prefix and a numeric amount. It divides the
			// amount by month to two decimals with DoubleUtils.div and puts the prefix back in
			// front. Commas are removed before parsing, so "1,200" is read as 1200.
			String result = "";

			String[] arr = message.split("");
			int count = 0;
			// count grows for each split element that is not an integer and stops at the first one
			// that is. When none parses, count is reset to 0; either way it is then stepped back
			// by one to give the split point.
			for (int j = 0; j < arr.length; j++) {
				int is_num = -1;
				try {
					is_num = Integer.parseInt(arr[j]);
				} catch (Exception e) {
					count++;
				}
				if (is_num != -1) {
					break;
				}
			}
			// 没有找到数字时从头开始
			if (count == arr.length) {
				count = 0;
			}
			count = count - 1;
			double per_price = DoubleUtils
					.div(Double.parseDouble(message.substring(count).replace(",","")),
							month, 2);
			result = message.substring(0, count) + per_price;
			return result;
		}

		/**
		 * 设置app的语言
		 */
		public static Context changeAppLanguage(Context context, Locale newLocale) {
			// Applies newLocale to the resources' configuration, using setLocale from API 17 and
			// the locale field before that. From API 24 a new context is built from that
			// configuration and returned, so the caller must use the return value. Earlier
			// versions update the existing resources in place and return the same context.
			Configuration configuration = context.getResources()
					.getConfiguration();
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
				configuration.setLocale(newLocale);
			} else {
				configuration.locale = newLocale;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

				context = context.createConfigurationContext(configuration);
			} else {

				Resources res = context.getResources();
				res.updateConfiguration(configuration, res.getDisplayMetrics());
			}
			return context;
		}

		public static boolean CheckSupportGooglePlay(Context cx) {
			boolean flag = false;
			GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
			int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(cx);
			// 0 is ConnectionResult.SUCCESS, so only a usable Google Play services install returns
			// true. A missing, disabled or outdated install returns false.
			if (resultCode == 0) {
				flag = true;
			}
			return flag;
		}

		public static View GetLaBaView(Context cx, CommentInfo model) {

			LayoutInflater inflater = LayoutInflater.from(cx);
			View view = inflater.inflate(R.layout.item_comment_laba, null);
			ImageView img_type = (ImageView) view.findViewById(R.id.img_type);
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			// The comment is HTML-escaped first, so tags typed in it show as text. Each mentioned
			// username is escaped the same way so it matches the escaped text, then wrapped in a
			// #1B91EA font tag; replace changes every occurrence. Html.fromHtml then renders only
			// the tags added here.
			String content = TextUtils.htmlEncode(model.comment);

			if (model.at_userVec!=null && model.at_userVec.size()>0)
			{
				for (int i=0;i<model.at_userVec.size();i++)
				{
					FollowerInfo atModel = model.at_userVec.get(i);
					String atName = TextUtils.htmlEncode(atModel.username);
					int index_1 = content.indexOf("@"+atName);
					if (index_1>=0)
					{
						content = content.replace("@"+atName,"<font color='#1B91EA'>@"+atName+"</font>");
					}
				}
			}

			tv_content.setText(Html.fromHtml(content));
			return view;
		}
		/**
		 * Returns the default zone's current offset from UTC in seconds: the raw offset, plus 3600
		 * while daylight saving is in effect. Example: a UTC+8 zone without daylight saving gives
		 * 28800. Any exception gives 0.
		 */
		public static long getCurrentTimeZone() {
			long offset=0L;
			try {
				TimeZone tz = TimeZone.getDefault();
				int ofst = tz.getRawOffset();
				 offset = ofst / 1000;
				boolean daylight = tz.useDaylightTime();
				// A fixed hour is added, not the zone's own daylight-saving amount, and only when
				// the zone uses daylight time and is in it now.
				if (tz.inDaylightTime(new Date()) && daylight) {
					offset += 3600;
				}
			} catch (Exception e) {
				offset = 0;
			}

			return offset;
		}

		/**
		 * 虚拟按键透明化
		 */
		public static void setNavigationBarStatusBarTranslucent(Activity activity) {
			// From Lollipop, lays content out under both the status bar and the navigation bar and
			// makes both transparent. Earlier versions are left unchanged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				activity.getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
				activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
			}
		}

		/**
		 * On Lollipop and later, sets the status bar to the resource colour directly. On KitKat,
		 * which has no such call, transparencyBar makes the bar translucent, and a
		 * SystemBarTintManager is given the colour resource with tinting enabled. Older versions
		 * are untouched.
		 */
		@SuppressLint("NewApi")
		public static void setStatusBarColor(Activity activity, int r_color) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				activity.getWindow().setStatusBarColor(  activity.getResources().getColor(r_color));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				transparencyBar(activity);
				SystemBarTintManager mTintManager = new SystemBarTintManager(
						activity);
				mTintManager.setStatusBarTintEnabled(true);
				mTintManager.setStatusBarTintResource(r_color);
			}
		}

		/**
		 * Lollipop path: clears the translucent flags, which would otherwise override the bar
		 * colours. It adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor and
		 * setNavigationBarColor need in order to take effect, then makes both bars transparent
		 * with the layout extending under them. The KitKat path only sets the translucent status
		 * flag.
		 */
		@TargetApi(19)
		public static void transparencyBar(Activity activity) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// 改变虚拟导航按键和状态栏颜色
				Window window = activity.getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
						| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
				window.getDecorView()
						.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(Color.TRANSPARENT);
				window.setNavigationBarColor(Color.TRANSPARENT);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				Window window = activity.getWindow();
				window.setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
		}
		/**
		 * 状态栏透明化（导航栏颜色不变）
		 */
		public static void setNavigationBarStatusBarTranslucent_1(Activity activity) {
			// Makes only the status bar transparent. The layout flags still extend content under
			// both bars, and the navigation bar keeps its colour.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				activity.getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
			}
		}

		// 发送取消事件使列表停止滚动
		public static void StopRecyclerView(SwipeRecyclerView recyclerView){
			// The synthetic event uses the current uptime as both its down time and its event
			// time. A cancel carries no meaningful position, so (0, 0) is enough.
			MotionEvent motion = MotionEvent.obtain(SystemClock.uptimeMillis(),
					SystemClock.uptimeMillis(),
					MotionEvent.ACTION_CANCEL, 0, 0, 0);
			recyclerView.dispatchTouchEvent(motion);
		}

		/**
		 *
		 * 返回时间
		 *
		 * */
		public static String CompareDate_2(String cdate) {
			// Same result as CompareDate: HH:mm for a timestamp dated today and MM/dd HH:mm
			// otherwise. cdate must be at least 16 characters long.
			String result = "";

			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String dateNowStr = sdf.format(d);
			String date_1 = dateNowStr.substring(0, 10);
			String date_2 = cdate.substring(0, 10);

			if (date_1.equals(date_2)) {
				result = cdate.substring(11, 16);
			} else {
				result = cdate.substring(5, 16);
			}

			return result;
		}

		/**
		 * Produces compact count text. With write true, values of 100 or more show "99+" and
		 * smaller values the plain double, such as "5.0". With write false, values under 1,000 get
		 * no unit, and "Th.", "m" and "b" mark thousands, millions and billions, always with one
		 * decimal rounded half up. Examples: 999 gives "999.0", 1550 gives "1.6Th." and 2,500,000
		 * gives "2.5m". A null write throws on unboxing.
		 */
		public static String formatNum(double count, Boolean write) {
			StringBuffer resultNum = new StringBuffer();
			String unit = "";
			BigDecimal t0 = new BigDecimal("100");
			BigDecimal t1 = new BigDecimal("1000");
			BigDecimal t2 = new BigDecimal("1000000");
			BigDecimal t3 = new BigDecimal("1000000000");
			BigDecimal countDe = new BigDecimal(count);
			if (write) {
				if (countDe.compareTo(t0) == 0 || countDe.compareTo(t0) == 1) {
					resultNum.append("99+");
				} else {
					resultNum.append(count);
				}
			} else {
				// Because && binds tighter than ||, each of these two conditions comes down to the
				// value being below the next threshold. After the earlier tests, that means 1,000
				// to just under a million for "Th." and a million to just under a billion for "m".
				if (countDe.compareTo(t1) == -1) {
					unit = "";
				} else if (countDe.compareTo(t1) == 0
						&& countDe.compareTo(t1) == 1
						|| countDe.compareTo(t2) == -1) {
					unit = "Th.";
					countDe = countDe.divide(t1);
				} else if (countDe.compareTo(t2) == 0
						&& countDe.compareTo(t2) == 1
						|| countDe.compareTo(t3) == -1) {
					unit = "m";
					countDe = countDe.divide(t2);
				} else {
					unit = "b";
					countDe = countDe.divide(t3);
				}
				// Passing through Double.parseDouble and BigDecimal.valueOf turns an exact binary
				// expansion, such as the one new BigDecimal(0.1) holds, back into a short decimal
				// before rounding to one place.
				return BigDecimal.valueOf(Double.parseDouble(countDe.toString()))
						.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + unit;
			}
			return resultNum.toString();
		}

		/**
		 * 获取屏幕真实高度
		 */
		public static int getRealHeight(Context context){
			// Returns the full display height in pixels including system bars. From API 17 it uses
			// getRealMetrics. On API 14 to 16 it calls the getRawHeight method by reflection and
			// falls back to ordinary metrics if that fails. Below API 14 it returns 0.
			Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			int realHeight = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
				DisplayMetrics localDisplayMetrics = new DisplayMetrics();
				display.getRealMetrics(localDisplayMetrics);
				realHeight = localDisplayMetrics.heightPixels;
			}else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				try {
					Method method = Display.class.getMethod("getRawHeight");
					realHeight = (Integer) method.invoke(display);
				} catch (Exception e) {
					DisplayMetrics localDisplayMetrics = new DisplayMetrics();
					display.getMetrics(localDisplayMetrics);
					realHeight = localDisplayMetrics.heightPixels;
				}
			}
			return realHeight;
		}

		/**
		 * Returns 0 when the brand's gesture-navigation setting is on, otherwise the height of a
		 * visible navigation bar. context must be an Activity, or the cast throws
		 * ClassCastException.
		 */
		public static int getNavigationBarHeightIfRoom(Context context) {
			if(navigationGestureEnabled(context)){
				return 0;
			}
			return getCurrentNavigationBarHeight((Activity) context);
		}
		//判断是否开启了全面屏手势
		public static boolean navigationGestureEnabled(Context context) {
			// Reads a Settings.Global integer whose key comes from getDeviceInfo. A non-zero value
			// means gestures are on, and an absent key reads as the default 0.
			int val = Settings.Global.getInt(context.getContentResolver(), getDeviceInfo(), 0);
			return val != 0;
		}


		/**
		 * Chooses the Settings.Global key by comparing Build.BRAND, ignoring case, against four
		 * brand names. Two of those brands share "navigation_gesture_on", and an empty or
		 * unmatched brand uses the same key as the first brand.
		 */
		public static String getDeviceInfo() {
			String brand = Build.BRAND;
			if (TextUtils.isEmpty(brand)) return "navigationbar_is_min";

			if (brand.equalsIgnoreCase("HUAWEI")) {
				return "navigationbar_is_min";
			} else if (brand.equalsIgnoreCase("XIAOMI")) {
				return "force_fsg_nav_bar";
			} else if (brand.equalsIgnoreCase("VIVO")) {
				return "navigation_gesture_on";
			} else if (brand.equalsIgnoreCase("OPPO")) {
				return "navigation_gesture_on";
			} else {
				return "navigationbar_is_min";
			}
		}

		/**
		 * Combines the two checks below: the bar's resource height when its background view is
		 * visible, otherwise 0.
		 */
		public static int getCurrentNavigationBarHeight(Activity activity) {
			if (isNavigationBarShown(activity)) {
				return getNavigationBarHeight(activity);
			} else {
				return 0;
			}
		}

		/**
		 * Looks for the platform's navigationBarBackground view in the activity. A missing view,
		 * or one that is GONE or INVISIBLE, counts as no navigation bar.
		 */
		public static boolean isNavigationBarShown(Activity activity) {
			//获取虚拟导航栏的背景view
			View view = activity.findViewById(android.R.id.navigationBarBackground);
			if (view == null) {
				return false;
			}

			//判断虚拟的导航栏，是不是可见的，如果可见，返回true，如果不可见，返回false
			int visible = view.getVisibility();
			if (visible == View.GONE || visible == View.INVISIBLE) {
				return false;
			} else {
				return true;
			}
		}

		public static int getNavigationBarHeight(Context context) {
			int result = 0;
			// Finds the platform's navigation_bar_height dimension by name and returns it in
			// pixels, or 0 when the id is not found. It gives the configured height whether or not
			// a bar is currently shown.
			int resourceId =context.getResources().getIdentifier("navigation_bar_height","dimen","android");
			if (resourceId > 0) {
				//通过资源ID获取高度
				result = context.getResources().getDimensionPixelSize(resourceId);
			}
			return result;
		}

		/**
		 * Returns true when any of these is present: a non-empty stats list, either coach, either
		 * most valuable player, or either missing-player list. The last three only need to be
		 * non-null, so an empty missing-player list also counts.
		 */
		public static boolean CheckHaveRaceBeforeInfo(RaceViewInfo model)
		{
			boolean result = false;

			if (model.raceStatsInfoList!=null && model.raceStatsInfoList.size()>0)
			{
				result = true;
			}

			if (model.coachInfo_host!=null || model.coachInfo_guest!=null)
			{
				result = true;
			}

			if (model.most_valuable_player_host!=null || model.most_valuable_player_guest!=null)
			{
				result = true;
			}

			if (model.missing_playerList_host!=null || model.missing_playerList_guest!=null)
			{
				result = true;
			}

			return result;
		}

		/**
		 * 图片转成string
		 */
		public static String imageToBase64(String imgPath) {
			// Reads the file's bytes and returns them Base64-encoded with NO_CLOSE alone, a flag
			// that only matters for stream use, so the output is still line-wrapped. A null or
			// empty path gives null, and a read failure is printed and also gives null.
			if (TextUtils.isEmpty(imgPath)){
				return null;
			}

			String base64ImgStr = null;
			FileInputStream is = null;
			try {
				is = new FileInputStream(imgPath);
				byte[] imgByte = new byte[is.available()];
				is.read(imgByte);
				base64ImgStr = Base64.encodeToString(imgByte, Base64.NO_CLOSE);
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if (is!=null){
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return base64ImgStr;
		}
		/**
		 * 图片转成Base64字符串（gif直接读取原文件）
		 */
		public static String decodeBitmap_1(String path){
			// GIF files are encoded from their original bytes, so every frame is kept. Other
			// images are decoded, passed to PictureCompressUtil.ratio with 1024 by 1024, and
			// re-encoded as JPEG. A non-GIF path that does not exist gives "".
			String base64ImgStr = "";

			String str = GetPictureType(path);
			if (str.equals("gif")){
				File file = new File(path);
				byte[] bytes = null;
				FileInputStream in = null;
				ByteArrayOutputStream out = null;
				try {
					out = new ByteArrayOutputStream();
					in = new FileInputStream(file);

					bytes = new byte[in.available()];
					in.read(bytes);
					out.write(bytes);
				} catch (Exception e) {
					e.printStackTrace();
				}finally {
					if (in!=null){
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

				base64ImgStr =  Base64.encodeToString(bytes, Base64.DEFAULT);
				return base64ImgStr;
			}else {
				File imgFile = new File(path);
				if (imgFile.exists()) {
					base64ImgStr = decodeBitmap(path);
				}
			}
			return base64ImgStr;
		}


		/**
		 * Decodes the file at full size, passes the bitmap to PictureCompressUtil.ratio with 1024
		 * by 1024, and returns the Base64 of the result through bitmapToBase64.
		 */
		public static String decodeBitmap(String photoPath) {
			Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
			PictureCompressUtil pictureCompressUtil = new PictureCompressUtil();
			Bitmap bitmapRatio = pictureCompressUtil.ratio(bitmap, 1024f, 1024f);
			String headImage = bitmapToBase64(bitmapRatio);
			return headImage;
		}


		/**
		 * Compresses to JPEG at quality 100 and encodes with Base64.DEFAULT, so the text is
		 * line-wrapped; a null bitmap gives null. Closing a ByteArrayOutputStream has no effect,
		 * so toByteArray still works after close and the second close in finally does nothing.
		 */
		public static String bitmapToBase64(Bitmap bitmap) {
			String result = null;
			ByteArrayOutputStream baos = null;
			try {
				if (bitmap != null) {
					baos = new ByteArrayOutputStream();

					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

					baos.flush();
					baos.close();

					byte[] bitmapBytes = baos.toByteArray();
					result = Base64.encodeToString(bitmapBytes,Base64.DEFAULT);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (baos != null) {
						baos.flush();
						baos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return result;
		}

		/**
		 * 获取图片类型
		 */
		public static String GetPictureType(String imgPath){
			// inJustDecodeBounds reads only the image header, so no pixel memory is allocated.
			// outMimeType then holds something like "image/png", and dropping its first six
			// characters ("image/") leaves "png". A file that cannot be read gives "".
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imgPath, options);
			String mimeType = options.outMimeType;
			if (TextUtils.isEmpty(mimeType)){
				return "";
			}
			String pictureType = mimeType.substring(6, mimeType.length());
			return pictureType;
		}
		/**
		 * 判断一个数是不是整数
		 */
		public static boolean CheckIsInteger(double num) {
			// Tests for a whole number by stepping the value toward zero by 1 until it reaches or
			// crosses zero, then checking whether it landed exactly on 0. Examples: 3.0 steps to
			// 0.0 and gives true, 2.5 ends at -0.5 and gives false, -2.0 steps up to 0.0 and gives
			// true, and 0 gives true with no steps. The loop runs about |num| times.
			boolean result = false;
			double yushu = 0;
			if (num>0){
				yushu = num / 1.0;
				while (yushu>0){
					yushu = yushu - 1.0;
				}
				if (yushu ==0 ){
					result = true;
				}else {
					result = false;
				}
			}else {
				yushu = num / 1.0;
				while (yushu<0){
					yushu = yushu + 1.0;
				}
				if (yushu ==0 ){
					result = true;
				}else {
					result = false;
				}
			}
			return result;
		}
		/**
		 * 根据用户等级设置用户等级背景
		 */
		public static int GetUserLevelBgbyLevel(int mLevel){

			// Picks the level background: 9 and below (including negatives) use userlevel_bg_1, 10
			// to 19 bg_2, 20 to 29 bg_3, and 30 or more bg_4.
			if (mLevel<=9){
				return R.drawable.userlevel_bg_1;
			}else if (mLevel>=10&&mLevel<=19){
				return R.drawable.userlevel_bg_2;
			}else if (mLevel>=20&&mLevel<=29){
				return R.drawable.userlevel_bg_3;
			}else if (mLevel>=30){
				return R.drawable.userlevel_bg_4;
			}
			return R.drawable.userlevel_bg_1;
		}

	}
