/*
 * Builds WebUrl4Activity with title and sendurl extras. Checks that the header shows the title,
 * that tv_summar shows the address as plain text, and that tapping tv_head_callBack finishes the
 * screen.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dranonex.yqbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebUrl4ActivityTest {

    @Test
    public void showsThePagesTitleAndAddressAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrl4Activity.class)
                .putExtra("title", "使用帮助").putExtra("sendurl", "http://127.0.0.1/apih5/Help");
        WebUrl4Activity activity = Robolectric.buildActivity(WebUrl4Activity.class, intent).setup().get();
        assertEquals("使用帮助", ((TextView) activity.findViewById(R.id.tv_head_title)).getText().toString());
        // The sendurl value appears unchanged as the text of tv_summar.
        assertEquals("http://127.0.0.1/apih5/Help", ((TextView) activity.findViewById(R.id.tv_summar)).getText().toString());
        activity.findViewById(R.id.tv_head_callBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
