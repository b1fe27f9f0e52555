/*
 * Fetches one page of the token's user's transactions and converts each into a
 * TransactionRecordsInfo with formatted times and, depending on tran_type, race or product names.
 * The constructor appends the transaction path to _url and keeps pagenum, which DoBeforeSendData
 * sends under the key per_page. DoResponseData sets total and rebuilds vector; callers read both
 * after it returns and check the ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.TransactionRecordsInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_TransactionRecords extends RequsetBase {
	public int total;
	public Vector<TransactionRecordsInfo> vector;

	private String _token;
	private int _page;
	private int _pagenum;

	public Request_TransactionRecords(Context context, String token, int page, int pagenum) {
		super(context);
		_token = token;
		_page = page;
		_pagenum = pagenum;
		_url += "v3/user/transaction";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _pagenum);
		} catch (Exception ex) {

		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String result) {
		ResultPacket resultPacket = new ResultPacket();
		// Replaced before parsing, so a non-200 reply leaves an empty vector.
		vector = new Vector<TransactionRecordsInfo>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			} else {
				total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
				// Rows are parsed only when total is positive.
				if (total > 0) {
					JSONArray transactions = jsonObject.getJSONArray("transactions");
					// One formatter serves every row and all three time fields. It formats in the
					// device's default time zone, so the shown times follow that setting.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
					for (int i = 0; i < transactions.length(); i++) {
						TransactionRecordsInfo transactionRecordsInfo = new TransactionRecordsInfo();
						JSONObject transaction = transactions.getJSONObject(i);
						transactionRecordsInfo.id = AndroidUtils.getJsonString(transaction, "id", "");
						transactionRecordsInfo.status = AndroidUtils.getJsonString(transaction, "status", "");
						transactionRecordsInfo.user_id = AndroidUtils.getJsonInt(transaction, "user_id", 0);
						transactionRecordsInfo.tran_type = AndroidUtils.getJsonString(transaction, "tran_type", "");
						// The four balance fields stay strings and default to "-" when absent,
						// unlike the numeric amounts below, which default to 0.
						transactionRecordsInfo.balance = AndroidUtils.getJsonString(transaction, "balance", "-");
						transactionRecordsInfo.jifen_balance = AndroidUtils.getJsonString(transaction, "jifen_balance", "-");
						transactionRecordsInfo.chongzhi_qiubi_balance = AndroidUtils.getJsonString(transaction, "chongzhi_qiubi_balance", "-");
						transactionRecordsInfo.shouru_qiubi_balance = AndroidUtils.getJsonString(transaction, "shouru_qiubi_balance", "-");
						transactionRecordsInfo.rmb = AndroidUtils.getJsonInt(transaction, "rmb", 0);
						transactionRecordsInfo.amount = AndroidUtils.getJsonInt(transaction, "amount", 0);
						transactionRecordsInfo.jifen = AndroidUtils.getJsonInt(transaction, "jifen", 0);
						transactionRecordsInfo.chongzhi_qiubi = AndroidUtils.getJsonInt(transaction, "chongzhi_qiubi", 0);
						transactionRecordsInfo.shouru_qiubi = AndroidUtils.getJsonDouble(transaction, "shouru_qiubi", 0);

						// Times arrive as seconds: 28800 is subtracted and the result is
						// multiplied by 1000 for Date's milliseconds, so 1000000 becomes
						// Date(971200000). A value of 0 or a missing key gives an empty string
						// instead of a formatted date.
						long timestamp = AndroidUtils.getJsonLong(transaction, "add_time", 0);
						if (timestamp == 0)
							transactionRecordsInfo.add_time = "";
						else
							transactionRecordsInfo.add_time = simpleDateFormat.format(new Date((timestamp - 28800) * 1000));

						timestamp = AndroidUtils.getJsonLong(transaction, "vip_from_time", 0);
						if (timestamp == 0)
							transactionRecordsInfo.vip_from_time = "";
						else
							transactionRecordsInfo.vip_from_time = simpleDateFormat.format(new Date((timestamp - 28800) * 1000));

						timestamp = AndroidUtils.getJsonLong(transaction, "vip_to_time", 0);
						if (timestamp == 0)
							transactionRecordsInfo.vip_to_time = "";
						else
							transactionRecordsInfo.vip_to_time = simpleDateFormat.format(new Date((timestamp - 28800) * 1000));

						// Seven race-related types read host, guest and league names from the
						// nested "race" object. Types outside both lists leave those names and
						// productName unassigned.
						if (transactionRecordsInfo.tran_type.equals("buy_race") || transactionRecordsInfo.tran_type.equals("post_jingcai") ||
								transactionRecordsInfo.tran_type.equals("buy_jingcai") || transactionRecordsInfo.tran_type.equals("sell_jingcai") ||
								transactionRecordsInfo.tran_type.equals("jingcai_return") || transactionRecordsInfo.tran_type.equals("jingcai_yazhu_return") ||
								transactionRecordsInfo.tran_type.equals("sell_jingcai_return")) {
							// These lookups sit inside the try, so any exception from them ends
							// the loop and reports "ConnectException", keeping earlier rows in
							// vector.
							JSONObject value = AndroidUtils.getJsonObject(transaction, "race");
							JSONObject host = AndroidUtils.getJsonObject(value, "host");
							transactionRecordsInfo.hostName = AndroidUtils.getJsonString(host, "name", "");
							JSONObject guest = AndroidUtils.getJsonObject(value, "guest");
							transactionRecordsInfo.guestName = AndroidUtils.getJsonString(guest, "name", "");
							JSONObject league = AndroidUtils.getJsonObject(value, "league");
							transactionRecordsInfo.leagueName = AndroidUtils.getJsonString(league, "name", "");
						} else if (transactionRecordsInfo.tran_type.equals("exchange_product") || transactionRecordsInfo.tran_type.equals("exchange_product_by_zl")) {
							// Product exchanges take the name from the top-level product_name key,
							// not from a nested object.
							transactionRecordsInfo.productName = AndroidUtils.getJsonString(transaction, "product_name", "");
						}
						vector.add(transactionRecordsInfo);
					}
				}
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
