// Stand-in for the Aliyun one-click login's TokenRet: a token result parsed from JSON.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String token;

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        TokenRet ret = new TokenRet();
        ret.code = o.optString("code");
        ret.token = o.optString("token");
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
