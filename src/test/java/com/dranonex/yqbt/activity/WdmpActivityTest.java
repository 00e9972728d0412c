/*
 * Opens WdmpActivity for a uid and checks the card fields loaded from the Backend, then checks the
 * extras that tapping tv_head_rightBtn passes to BjmpActivity. open signs in with only a uid and
 * waits for the card before returning, because the screen fills it asynchronously.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class WdmpActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static String text(WdmpActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WdmpActivity open(String uid) throws InterruptedException {
        AppTestSupport.signIn(uid, "", "", "", "", "", "");
        final WdmpActivity activity = Robolectric.buildActivity(WdmpActivity.class).setup().get();
        // Both tests depend on tv_server_num getting some text, even for user 1002's empty card.
        AppTestSupport.waitFor(() -> text(activity, R.id.tv_server_num).length() > 0);
        return activity;
    }

    @Test
    public void showsTheSavedCardAndHandsItToTheEditor() throws Exception {
        WdmpActivity activity = open("1001");
        assertEquals("张伟", text(activity, R.id.tv_name));
        assertEquals("13800001111", text(activity, R.id.tv_phone));
        // The screen adds the units "年" and "人", while the editor's extras carry the bare numbers
        // "6" and "320".
        assertEquals("6年", text(activity, R.id.tv_work_age));
        assertEquals("320人", text(activity, R.id.tv_server_num));
        assertEquals("专注家用SUV，耐心解答每一个问题。", text(activity, R.id.tv_simple_introduce));

        activity.findViewById(R.id.tv_head_rightBtn).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(BjmpActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("张伟", edit.getStringExtra("name"));
        assertEquals("6", edit.getStringExtra("workage"));
        assertEquals("320", edit.getStringExtra("servernum"));
    }

    @Test
    public void anEmptyCardSaysSoAndOpensAnEmptyEditor() throws Exception {
        WdmpActivity activity = open("1002");
        // Empty card fields show "暂无".
        assertEquals("暂无", text(activity, R.id.tv_name));
        assertEquals("暂无", text(activity, R.id.tv_phone));
        assertEquals("暂无", text(activity, R.id.tv_simple_introduce));

        activity.findViewById(R.id.tv_head_rightBtn).performClick();
        // The placeholder is not passed on: the editor's name extra is null.
        assertNull(shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
    }
}
