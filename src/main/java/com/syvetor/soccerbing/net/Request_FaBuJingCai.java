/*
 * Sends a post of a prediction for one race, with its handicap, odds, stake and fee values, as a
 * JSON POST request, and reads the server's reply. DoBeforeSendData copies the constructor
 * arguments into _requestJson, and DoResponseData parses the reply into a ResultPacket. It also
 * leaves results in public fields for the caller: points on success, or fresh full-time and
 * half-time odds when the server reports that the race data changed. A positive point gain is
 * broadcast through the constructor's context.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.Intent;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.PanKouInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_FaBuJingCai extends RequsetBase {
	private String _token;
	private int _race_id;
	private String _type;
	private String _pankou;
	private double _peilv;
	private String _yazhu;
	private int _yazhu_coin;
	private int _shoufei;
	private int _shoufei_coin;
	private String _reason;
	private int _sync_to_dongtai;
	private int _is_hide_type;
	private int _is_inplay;
	private Context context;
	
	/**
	 * Set only on a successful reply; an error reply leaves the previous values in place, which
	 * are 0 on a new instance.
	 */
	public int jifen = 0;
	public int jifen_added = 0;
	/**
	 * Assigned only on the JINGCAI_DATA_CHANGED path, so on any other reply these stay null or
	 * keep the values from an earlier call.
	 */
	public PanKouInfo panKouInfo_full;
	public PanKouInfo panKouInfo_half;
	public Request_FaBuJingCai(Context context, String token, int race_id, 
			String type, String pankou, double peilv, 
			String yazhu, int yazhu_coin, int shoufei, int shoufei_coin,
			String reason, int sync_to_dongtai, int is_hide_type, int is_inplay) {
		super(context);
		this.context = context;
		_token = token;
		_race_id = race_id;
		_type = type;
		_pankou = pankou;
		_peilv = peilv;
		_yazhu = yazhu;
		_yazhu_coin = yazhu_coin;
		_shoufei = shoufei;
		_shoufei_coin = shoufei_coin;
		_reason = reason;
		_sync_to_dongtai = sync_to_dongtai;
		_is_hide_type = is_hide_type;
		_is_inplay = is_inplay;
		// The endpoint path is appended to the _url inherited from RequsetBase, and the method is
		// switched to POST.
		_method = "POST";
		_url += "v14/jingcai/post";
	}

	@Override
	public JSONObject DoBeforeSendData() {
	    // A new object is built on each call, so values changed after construction are not picked
	    // up, because the fields are set only in the constructor.
	    this._requestJson = new JSONObject();	    
	    // Any JSONException is swallowed. For example, a NaN or infinite _peilv makes put throw,
	    // so yazhu and every key after it are left out, and the partial object is still returned.
	    try {
	    	this._requestJson.put("token", _token);
	    	this._requestJson.put("race_id", _race_id);
	    	this._requestJson.put("type", _type);
	    	this._requestJson.put("pankou", _pankou);
	    	this._requestJson.put("peilv", _peilv);
	    	this._requestJson.put("yazhu", _yazhu);
	    	this._requestJson.put("yazhu_coin", _yazhu_coin);
	    	this._requestJson.put("shoufei", _shoufei);
	    	this._requestJson.put("shoufei_coin", _shoufei_coin);
	    	this._requestJson.put("reason", _reason);
	    	this._requestJson.put("sync_to_dongtai", _sync_to_dongtai);
	    	this._requestJson.put("is_hide_type", _is_hide_type);
	    	this._requestJson.put("is_inplay", _is_inplay);
	    } catch (Exception e){}
	    
	    return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseText) {
        ResultPacket rp = new ResultPacket();
        JSONObject jo_returnJson = null;
        try
        {
        	// A body that is not JSON, or one with no integer "status", throws here and ends in
        	// the catch block with code "99".
        	jo_returnJson = new JSONObject(responseText);
            int status = jo_returnJson.getInt("status");
                 
            if(status != 200) {
            	String return_description = AndroidUtils.getJsonString(jo_returnJson, "error", "");
            	
            	// This is the only error that returns extra data. Any other error text, including
            	// the empty default, takes the "99" branch.
            	if(return_description.equals("JINGCAI_DATA_CHANGED")) {
	            	// If "race_start" is missing, this throws and the reply is reported as
	            	// "ConnectException", not as the data-changed error.
	            	JSONObject jo_RaceStart = jo_returnJson.getJSONObject("race_start");
	            	
	                // Missing handicap keys default to "-" and missing odds default to 0, so the
	                // caller gets a filled object even from a sparse reply.
	                PanKouInfo pankou_full = new PanKouInfo();
	                pankou_full.hrf = AndroidUtils.getJsonString(jo_RaceStart, "rangfen_handicap", "-");
	                pankou_full.hrfsp = AndroidUtils.getJsonDouble(jo_RaceStart, "rangfen_host_sp", 0);
	                pankou_full.grfsp = AndroidUtils.getJsonDouble(jo_RaceStart, "rangfen_guest_sp", 0);
	                
	                pankou_full.hdx = AndroidUtils.getJsonString(jo_RaceStart, "daxiao_handicap", "-");
	                pankou_full.hdxsp = AndroidUtils.getJsonDouble(jo_RaceStart, "daxiao_up_sp", 0);
	                pankou_full.gdxsp = AndroidUtils.getJsonDouble(jo_RaceStart, "daxiao_low_sp", 0);
	                
	                pankou_full.hcb = AndroidUtils.getJsonString(jo_RaceStart, "corner_handicap", "-");
	                pankou_full.hcbsp = AndroidUtils.getJsonDouble(jo_RaceStart, "corner_up_sp", 0);
	                pankou_full.gcbsp = AndroidUtils.getJsonDouble(jo_RaceStart, "corner_low_sp", 0);
	                
	            	// The win, draw and loss odds are read only for the full-time object. The
	            	// half-time object never has them set here.
	            	pankou_full.spf_win = AndroidUtils.getJsonDouble(jo_RaceStart, "host_sp", 0);
	            	pankou_full.spf_level = AndroidUtils.getJsonDouble(jo_RaceStart, "tie_sp", 0);
	            	pankou_full.spf_lose = AndroidUtils.getJsonDouble(jo_RaceStart, "guest_sp", 0);
	            	
	            	
	                PanKouInfo pankou_half = new PanKouInfo();
	                pankou_half.hrf = AndroidUtils.getJsonString(jo_RaceStart, "half_rangfen_handicap", "-");
	                pankou_half.hrfsp = AndroidUtils.getJsonDouble(jo_RaceStart, "half_rangfen_host_sp", 0);
	                pankou_half.grfsp = AndroidUtils.getJsonDouble(jo_RaceStart, "half_rangfen_guest_sp", 0);
	                
	                pankou_half.hdx = AndroidUtils.getJsonString(jo_RaceStart, "half_daxiao_handicap", "-");
	                pankou_half.hdxsp = AndroidUtils.getJsonDouble(jo_RaceStart, "half_daxiao_up_sp", 0);
	                pankou_half.gdxsp = AndroidUtils.getJsonDouble(jo_RaceStart, "half_daxiao_low_sp", 0);
	                
	                pankou_half.hcb = AndroidUtils.getJsonString(jo_RaceStart, "half_corner_handicap", "-");
	                pankou_half.hcbsp = AndroidUtils.getJsonDouble(jo_RaceStart, "half_corner_up_sp", 0);
	                pankou_half.gcbsp = AndroidUtils.getJsonDouble(jo_RaceStart, "half_corner_low_sp", 0);
	                // Both objects are published only after every read succeeded, so a throw
	                // partway through leaves the earlier values in place.
	                panKouInfo_full = pankou_full;
	                panKouInfo_half = pankou_half;
	            	
	            	rp.setIsError(true);
				    // Code "100" lets the caller tell "refresh the odds and retry" apart from the
				    // generic failure code "99".
				    rp.setResultCode("100");
				    rp.setDescription(return_description);
				    return rp;
            	}
            	else {
				    rp.setIsError(true);
				    rp.setResultCode("99");
				    rp.setDescription(return_description);
				    return rp;
            	}
            }
            
            jifen = AndroidUtils.getJsonInt(jo_returnJson, "jifen", 0);
            jifen_added = AndroidUtils.getJsonInt(jo_returnJson, "jifen_added", 0);
            
            // The broadcast is sent only for a positive gain. A missing or zero "jifen_added"
            // sends nothing.
            if(jifen_added > 0) {
                Intent intent = new Intent();
                intent.setAction("com.syvetor.soccerbing.jifen_added");
                intent.putExtra("type", "fabujingcai");
                intent.putExtra("jifen", jifen_added);
                context.sendBroadcast(intent);
            }
	    }
	    catch (Exception e) {
		    rp.setIsError(true);
		    rp.setResultCode("99");
		    rp.setDescription("ConnectException");
	    	return rp;
	    }
	    
	    // On success the packet is returned with no setter called on it.
	    return rp;
	}
}
