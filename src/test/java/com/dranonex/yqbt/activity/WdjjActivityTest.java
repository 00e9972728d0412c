/*
 * Builds WdjjActivity and checks that its header reads "帮助" and that its WebView loads apih5/Help
 * under the base address Backend.start() returns.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.dranonex.yqbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class WdjjActivityTest {

    @Test
    public void showsTheBackendsHelpPage() {
        String base = Backend.start();
        WdjjActivity activity = Robolectric.buildActivity(WdjjActivity.class).setup().get();
        assertEquals("帮助", ((TextView) activity.findViewById(R.id.tv_head_title)).getText().toString());
        // The help address is built from the Backend's base, so it follows whatever address the
        // Backend started on.
        assertEquals(base + "apih5/Help", shadowOf((WebView) activity.findViewById(R.id.wb_help)).getLastLoadedUrl());
    }
}
