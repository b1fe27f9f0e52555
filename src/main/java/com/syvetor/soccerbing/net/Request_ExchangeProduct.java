/*
 * Exchanges for a product named by a string id. The token and product id are posted, and on
 * success the reply's "coin" value is kept in the public coin field. Callers read coin only after
 * DoResponseData reports no error; otherwise it keeps its earlier value.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_ExchangeProduct extends RequsetBase{
    private String _token;
    /**
     * Kept and sent as a string, not as a number like the dongtai ids in the other requests.
     */
    private String _product_id;
    /**
     * Set only on a successful reply, and 0 when the reply lacks "coin".
     */
    public int coin;
    
    public Request_ExchangeProduct(Context context,String token,String product_id){
        super(context);
        _token = token;
        _product_id = product_id;
        _url +="v3/app/exchange_product";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try{
            _requestJson.put("token", _token);
            // The id is sent exactly as given; nothing checks it here.
            _requestJson.put("product_id", _product_id);
        }
        catch(Exception e){
            
        }
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String json) {
        ResultPacket rp = new ResultPacket();
        
        try{
            JSONObject jsonObject = new JSONObject(json);
            
            int status = jsonObject.getInt("status");
            // A failed status returns before coin is touched, so the field is not reset on error.
            if(status != 200){
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
            
            // The default of 0 also covers a non-numeric "coin", assuming getJsonInt falls back to
            // its default the way the 0 argument suggests.
            coin = AndroidUtils.getJsonInt(jsonObject, "coin", 0);
            
        }
        catch(Exception ex){
            // Parse failures are reported as "ConnectException" with code 99.
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
