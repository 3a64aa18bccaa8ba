/*
 * Types that build a JSONObject from a Context and read one back.
 */
package com.melvirix.gamebox.myinterface;

import android.content.Context;

import org.json.JSONObject;

public interface JsonParseInterface {

    JSONObject buildJson(Context context);

    void parseJson(JSONObject response);

    String getShotName();

}
