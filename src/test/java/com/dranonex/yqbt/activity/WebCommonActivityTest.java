/*
 * Opens WebCommonActivity with a sendurl extra while signed in as 1001, then drives its WebView
 * clients by hand. A console message carrying JSON can set the header title, and one with isHome
 * true closes the screen. A finished load of a taskhome page closes it only when the page's uid is
 * the signed-in user's.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebCommonActivityTest {

    private static WebCommonActivity open(String url) {
        AppTestSupport.signIn("1001", "张伟", "", "", "", "", "");
        // The sendurl extra is the address the WebView loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCommonActivity.class).putExtra("sendurl", url);
        return Robolectric.buildActivity(WebCommonActivity.class, intent).setup().get();
    }

    private static void console(WebCommonActivity activity, String message) {
        WebView web = activity.findViewById(R.id.wb_home);
        // Calls the chrome client's onConsoleMessage directly with the given text. The source is
        // empty and the line is 0.
        shadowOf(web).getWebChromeClient().onConsoleMessage(new ConsoleMessage(message, "", 0, ConsoleMessage.MessageLevel.LOG));
    }

    @Test
    public void loadsThePageTakesItsTitleAndClosesWhenThePageSaysItIsHome() {
        WebCommonActivity activity = open("http://127.0.0.1/saleAppWeb/#/custDetail");
        WebView web = activity.findViewById(R.id.wb_home);
        assertEquals("http://127.0.0.1/saleAppWeb/#/custDetail", shadowOf(web).getLastLoadedUrl());
        // This is the header text before any console message arrives.
        assertEquals("新建潜客档案", ((TextView) activity.findViewById(R.id.tv_head_title)).getText().toString());

        console(activity, "{\"title\":\"客户详情\",\"isHome\":false}");
        assertEquals("客户详情", ((TextView) activity.findViewById(R.id.tv_head_title)).getText().toString());
        assertFalse(activity.isFinishing());

        // A message carrying only isHome true is enough to finish the screen.
        console(activity, "{\"isHome\":true}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reachingTheUsersTaskHomePageCloses() {
        WebCommonActivity activity = open("http://127.0.0.1/saleAppWeb/#/addClient");
        WebView web = activity.findViewById(R.id.wb_home);
        // The uid 1002 differs from the signed-in 1001, so this load leaves the screen open.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/saleAppWeb/taskhome.html?uid=1002#/");
        assertFalse(activity.isFinishing());
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/saleAppWeb/taskhome.html?uid=1001#/");
        assertTrue(activity.isFinishing());
    }
}
