/*
 * Runs the version-check request off the main thread and hands the resulting packet to a listener
 * on the main thread. When the request succeeds, the parsed version is kept for getAppVersion().
 * setListener must be called before execute(), because onPostExecute calls the listener
 * unconditionally.
 */
package com.syvetor.soccerbing.common;

import android.content.Context;
import android.os.AsyncTask;

import com.syvetor.soccerbing.model.AppVersion;
import com.syvetor.soccerbing.net.Request_CheckVersion;

public class GetAppVersionTask extends AsyncTask<Integer, Integer, ResultPacket> {

	private OnPostExecuteListener _listener;
	private Context _context;
	private AppVersion appVersion;
	
	public GetAppVersionTask(Context context) {
		_context = context;
		appVersion = null;

	}
	
	public AppVersion getAppVersion() {
		return appVersion;
	}

	@Override
	protected ResultPacket doInBackground(Integer... params) {
		try {

			ResultPacket packet = new ResultPacket();
			Request_CheckVersion request_checkversion = new Request_CheckVersion(_context);
			packet = request_checkversion.DealProcess();
			if (packet.getIsError() == true) {	
				return packet;
			}
			appVersion = request_checkversion.appVersion;
			return packet;

		} catch (Exception e) {
		}
		// Reached only when the request threw an exception. The listener then receives null
		// instead of a packet, and appVersion stays null.
		return null;
	}

	@Override
	protected void onPostExecute(ResultPacket packet) {
		_listener.onEnd(packet);
	}

	public void setListener(OnPostExecuteListener listener) {
		_listener = listener;
	}

	public interface OnPostExecuteListener {
		void onEnd(ResultPacket resultPacket);
	}
}
