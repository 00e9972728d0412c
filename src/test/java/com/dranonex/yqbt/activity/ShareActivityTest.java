/*
 * Tapping tv_share wraps an ACTION_SEND text intent in a chooser. The text is the app's name, a
 * space, and the Backend's base address followed by apih5/Share.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dranonex.yqbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void handsTheAppsLinkToTheShareSheet() {
        String base = Backend.start();
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        activity.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("经销商助手 " + base + "apih5/Share", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
