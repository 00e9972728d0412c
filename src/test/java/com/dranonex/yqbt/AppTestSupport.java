package com.dranonex.yqbt;

import android.content.Context;
import android.widget.ListView;

import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.PrefUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Signs a seeded user in, and waits for HTTP replies. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Stores the prefs as the login screen stores them. */
    public static void signIn(String uid, String username, String agencyname, String phone, String act,
                              String email, String employId) {
        Context context = RuntimeEnvironment.getApplication();
        PrefUtil.putString(context, "uid", uid);
        PrefUtil.putString(context, "username", username);
        PrefUtil.putString(context, "agencyname", agencyname);
        PrefUtil.putString(context, "phone", phone);
        PrefUtil.putString(context, "act", act);
        PrefUtil.putString(context, "email", email);
        PrefUtil.putString(context, "employ_id", employId);
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    public static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.met()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Pulls the list down while the server can't be reached: the refresh ends and the list can be pulled again. */
    public static void pullFailsThenPullsAgain(PullToRefreshListView pulled) throws InterruptedException {
        String base = URL.URL;
        String h5 = URL.H5_URL;
        URL.URL = URL.H5_URL = "http://127.0.0.1:1/";
        try {
            pulled.pullDown();
            waitFor(() -> "服务器发生异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            URL.URL = base;
            URL.H5_URL = h5;
        }
        waitFor(() -> !pulled.isRefreshing());
        Assert.assertTrue(pulled.pullDown());
        waitFor(() -> !pulled.isRefreshing());
    }

    /** A list of more than 15 rows shows the first 15; pulling up adds the rest below them. */
    public static void pullUpAddsTheNextPage(PullToRefreshListView pulled) throws InterruptedException {
        final ListView list = pulled.getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15 && !pulled.isRefreshing());
        Object first = list.getAdapter().getItem(0);
        pulled.pullUp();
        waitFor(() -> list.getAdapter().getCount() > 15 && !pulled.isRefreshing());
        Assert.assertSame(first, list.getAdapter().getItem(0));
    }

    /** Posts a form to a path of the stand-in backend and answers its reply. */
    public static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new java.net.URL(URL.H5_URL + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** The code in the newest text the stand-in SMS gateway sent to the phone. */
    public static String smsCode(String phone) throws Exception {
        try (Scanner in = new Scanner(new java.net.URL(URL.URL + "sms/inbox?phone=" + phone).openStream(), "UTF-8")) {
            JSONArray texts = new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("data");
            Matcher code = Pattern.compile("\\d{6}").matcher(texts.getString(texts.length() - 1));
            code.find();
            return code.group();
        }
    }
}
