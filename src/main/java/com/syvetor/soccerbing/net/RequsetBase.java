package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.common.ResultPacket;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Base of every request. A subclass appends its path to _url, builds _requestJson in
 * DoBeforeSendData and reads the answer in DoResponseData. DealProcess sends the JSON's values as
 * query parameters (GET) or as a form body (POST) and hands the reply text, whatever its HTTP
 * status, to DoResponseData; when the server can't be reached it returns code "99" with
 * "ConnectException".
 */
public abstract class RequsetBase {
	protected String _url;
	protected String _method = "GET";
	protected JSONObject _requestJson;

	public RequsetBase(Context context) {
		_url = context.getString(R.string.base_url);
	}

	public abstract JSONObject DoBeforeSendData();

	public abstract ResultPacket DoResponseData(String responseData);

	public ResultPacket DealProcess() {
		HttpURLConnection conn = null;
		try {
			String params = encode(DoBeforeSendData());
			boolean post = "POST".equalsIgnoreCase(_method);
			String url = post || params.length() == 0 ? _url : _url + "?" + params;
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod(post ? "POST" : "GET");
			if (post) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(params.getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					body.write(buf, 0, n);
				}
				in.close();
			}
			return DoResponseData(body.toString("UTF-8"));
		} catch (Exception e) {
			ResultPacket rp = new ResultPacket();
			rp.setIsError(true);
			rp.setResultCode("99");
			rp.setDescription("ConnectException");
			return rp;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String encode(JSONObject json) throws Exception {
		StringBuilder sb = new StringBuilder();
		if (json != null) {
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(json.get(key)), "UTF-8"));
			}
		}
		return sb.toString();
	}
}
