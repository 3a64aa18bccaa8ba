/*
 * Builds every server request on one shared OkHttp client and Gson instance. get, post, postFiles
 * and postEncrypt each pass their parameters through withUser, which drops null values and puts
 * uid and token first when MyApplication reports a logged-in user, and then hand the built Request
 * to enqueue. enqueue runs the call on OkHttp's threads and parses the body into the type captured
 * by the ResultCallback. deliver then posts onResponse or onError to the main looper, so callbacks
 * may touch views directly.
 */
package com.melvirix.gamebox.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.melvirix.gamebox.util.Encrypt;
import com.melvirix.gamebox.util.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The one OkHttp client: GET, form, multipart and encoded posts, answers parsed with Gson on the main thread.
 */
public class OkHttpClientManager {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    /**
     * Turns alternating key and value arguments into an ordered map, casting each even-index
     * argument to String; p("page", 2, "gid", "7") gives {page=2, gid=7} in that order. The count
     * must be even, because the loop reads keyValues[i + 1].
     */
    static Map<String, Object> p(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** The parameters without nulls, plus the logged-in user's uid and token. */
    private static Map<String, Object> withUser(Map<String, ?> params) {
        // Insertion order is kept, so uid and token come first in the query or body; a caller key
        // named uid or token replaces that value but keeps the first position.
        Map<String, Object> all = new LinkedHashMap<>();
        if (MyApplication.isLogined) {
            all.put("uid", MyApplication.id);
            all.put("token", MyApplication.token);
        }
        for (Map.Entry<String, ?> e : params.entrySet()) {
            // Null values are skipped rather than sent as the text "null", which String.valueOf
            // would produce later.
            if (e.getValue() != null) {
                all.put(e.getKey(), e.getValue());
            }
        }
        return all;
    }

    public static <T> void get(String path, Map<String, ?> params, ResultCallback<T> callback) {
        // HttpUrl.BASE belongs to this package's HttpUrl, not okhttp3's; the path is appended as a
        // plain string before the query pairs are added.
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(HttpUrl.BASE + path).newBuilder();
        for (Map.Entry<String, Object> e : withUser(params).entrySet()) {
            url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        enqueue(new Request.Builder().url(url.build()).build(), callback);
    }

    public static <T> void post(String path, Map<String, ?> params, ResultCallback<T> callback) {
        enqueue(new Request.Builder().url(HttpUrl.BASE + path).post(form(withUser(params))).build(), callback);
    }

    public static <T> void postFiles(String path, Map<String, ?> params, String fileKey, File[] files, ResultCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : withUser(params).entrySet()) {
            body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
        }
        // Every file goes under the same part name fileKey, with its own file name and a generic
        // binary type; an empty array sends only the text fields.
        for (File f : files) {
            body.addFormDataPart(fileKey, f.getName(), RequestBody.create(MediaType.get("application/octet-stream"), f));
        }
        enqueue(new Request.Builder().url(HttpUrl.BASE + path).post(body.build()).build(), callback);
    }

    /** Posts the form as one field "data" holding the encoded url-encoded form. */
    public static <T> void postEncrypt(String url, Map<String, Object> params, ResultCallback<T> callback) {
        // The builder is used only to URL-encode the pairs, for example uid=5&token=ab&page=1.
        // Only encodedQuery() is kept, and the request goes to the url argument, not to BASE.
        okhttp3.HttpUrl.Builder query = okhttp3.HttpUrl.get(HttpUrl.BASE).newBuilder();
        for (Map.Entry<String, Object> e : withUser(params).entrySet()) {
            query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        RequestBody body = new FormBody.Builder().add("data", Encrypt.encode(query.build().encodedQuery())).build();
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    private static RequestBody form(Map<String, Object> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            body.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return body.build();
    }

    private static <T> void enqueue(Request request, ResultCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callback.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check so the error message can carry the
                    // server's text, for example "HTTP 500" followed by the returned page.
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + text);
                    }
                    // Parsing runs on the OkHttp thread; a JSON mismatch throws and is routed to
                    // onError instead of onResponse.
                    T result = gson.fromJson(text, callback.mType);
                    deliver(() -> callback.onResponse(result));
                } catch (Exception e) {
                    deliver(() -> callback.onError(request, e));
                } finally {
                    // Closing in finally releases the connection whether parsing succeeded or
                    // failed.
                    response.close();
                }
            }
        });
    }

    private static void deliver(Runnable r) {
        // Posting to the main looper is what lets the activities' callbacks update views without
        // switching threads themselves.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
