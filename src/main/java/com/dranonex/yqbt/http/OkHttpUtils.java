/*
 * Wraps one OkHttpClient and moves request results to the main thread. The get, post and put
 * builders produce RequestCalls. execute enqueues the generated request and lets the Callback
 * parse the response on OkHttp's worker thread. It then posts onResponse or onError through
 * mDelivery, a Handler on the main looper, so UI code in callbacks runs on the UI thread.
 */
package com.dranonex.yqbt.http;

import android.os.Handler;
import android.os.Looper;

import com.dranonex.yqbt.http.builder.GetBuilder;
import com.dranonex.yqbt.http.builder.OtherRequestBuilder;
import com.dranonex.yqbt.http.builder.PostFormBuilder;
import com.dranonex.yqbt.http.callback.Callback;
import com.dranonex.yqbt.http.request.RequestCall;
import com.dranonex.yqbt.http.utils.L;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 网络请求入口：请求在 OkHttp 的线程执行，结果回到主线程交给 Callback
 */
public class OkHttpUtils {
    /**
     * Lazily created by getInstance. Instances made with the public constructor are separate from
     * it.
     */
    private static OkHttpUtils mInstance;
    private OkHttpClient mOkHttpClient;
    private Executor mDelivery;

    public OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        // Bound to the main looper, so posted callbacks run on the UI thread whichever thread
        // built this object.
        final Handler handler = new Handler(Looper.getMainLooper());
        mDelivery = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public static OkHttpUtils getInstance() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a client.
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return mInstance;
    }

    public Executor getDelivery() {
        return mDelivery;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OtherRequestBuilder put() {
        // The method name is passed as text, so other verbs can reuse OtherRequestBuilder the same
        // way.
        return new OtherRequestBuilder("PUT");
    }

    /**
     * 非 2xx 应答、网络错误和解析时抛出的异常都交给 onError
     */
    public void execute(final RequestCall requestCall, final Callback callback) {
        // Read once before enqueueing and passed to every callback, so one Callback can tell its
        // calls apart.
        final int id = requestCall.getId();
        mOkHttpClient.newCall(requestCall.generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Non-2xx codes become an IOException that carries the code. For example,
                        // 404 gives "request failed, response's code is : 404".
                        sendFailResultCallback(call, new IOException("request failed, response's code is : " + response.code()), callback, id);
                        return;
                    }
                    // Parsing runs here on the OkHttp thread, and only the delivery of its result
                    // is posted to the main thread.
                    sendSuccessResultCallback(callback.parseNetworkResponse(response, id), callback, id);
                } catch (Exception e) {
                    // Any exception from parsing, including unchecked ones, is turned into onError
                    // rather than escaping the OkHttp thread.
                    sendFailResultCallback(call, e, callback, id);
                } finally {
                    // The body is closed on every path, so parseNetworkResponse must finish
                    // reading it before returning.
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        // Logged on the calling thread before the error is posted to the main thread.
        L.e(e.toString());
        mDelivery.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private void sendSuccessResultCallback(final Object object, final Callback callback, final int id) {
        mDelivery.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
            }
        });
    }
}
