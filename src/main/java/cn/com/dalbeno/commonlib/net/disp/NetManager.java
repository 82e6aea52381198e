/*
 * Sends HTTP calls asynchronously through one OkHttpClient with a 15 s connect timeout and a 30 s
 * read timeout, and passes the outcome to a DefaultResponseHandler. sendGetRequest flattens the
 * parameter object into query parameters, sendRequest posts it as a JSON body, and postFile
 * uploads one file as multipart form data. All three build a Request and hand it to enqueue.
 * Handler callbacks arrive on an OkHttp worker thread, not the main thread.
 */
package cn.com.dalbeno.commonlib.net.disp;

import cn.com.dalbeno.commonlib.net.NetSetting;
import cn.com.dalbeno.commonlib.net.handler.DefaultResponseHandler;
import cn.com.dalbeno.commonlib.net.request.ComRequest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求的分发：GET把参数对象的字段放在地址上，POST把参数对象作为JSON请求体，postFile上传一个文件
 */
public class NetManager {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static NetManager mInstance;
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Gson mGson = new Gson();

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized NetManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetManager();
        }
        return mInstance;
    }

    public void sendGetRequest(ComRequest request, DefaultResponseHandler<?> handler) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, before anything is
        // queued.
        HttpUrl.Builder builder = HttpUrl.get(request.getUrl()).newBuilder();
        // Gson turns the param into a JSON tree, and each top-level field becomes one query
        // parameter. Primitives are sent as plain text, for example the string abc without quotes
        // and the number 3 as "3", while nested objects and arrays are sent as JSON text. Gson
        // omits null fields by default, so those are not sent. A null param, or one that does not
        // serialize to an object, makes getAsJsonObject throw.
        for (Map.Entry<String, JsonElement> entry : mGson.toJsonTree(request.getParam()).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            builder.addQueryParameter(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), handler);
    }

    public void sendRequest(ComRequest request, DefaultResponseHandler<?> handler) {
        // The whole param object becomes the body; a null param is sent as the JSON text null.
        RequestBody body = RequestBody.create(JSON, mGson.toJson(request.getParam()));
        enqueue(new Request.Builder().url(request.getUrl()).post(body).build(), handler);
    }

    public void postFile(String url, String mediaType, String filePath, DefaultResponseHandler<?> handler) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mediaType), file))
                .build();
        // The URL goes through NetSetting.getUrl here because this method receives a raw path or
        // address; the other two get theirs already resolved from ComRequest.
        enqueue(new Request.Builder().url(NetSetting.getUrl(url)).post(body).build(), handler);
    }

    private void enqueue(Request request, final DefaultResponseHandler<?> handler) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport failure, such as a timeout, an unreachable host or a cancel,
                // maps to an empty code and a fixed network-failure message.
                handler.onFailure("", "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // For a non-2xx status the numeric code is passed as a string and the body is
                    // never parsed.
                    if (!response.isSuccessful()) {
                        handler.onFailure(String.valueOf(response.code()), "服务器错误：" + response.code());
                        return;
                    }
                    // Reads the whole body as a string; deciding between success and failure
                    // happens in the handler.
                    handler.onResponse(response.body().string());
                } finally {
                    // Closes the response on every path, including the early return and any
                    // exception, so the connection is released.
                    response.close();
                }
            }
        });
    }
}
