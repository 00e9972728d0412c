/*
 * Tests the colleague list against the stub server. It pages through staff 15 at a time and calls
 * or texts a colleague. It checks that a call to the user's own number is refused, and that a
 * failed pull can be retried. setUp signs in as 1001 and stores the same phone as loginname. It
 * then waits for the first page of 15 rows, which every test relies on.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.PrefUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class PersonContactActivityTest {
    private PersonContactActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AppTestSupport.signIn("1001", "张伟", "", "13800001111", "", "", "");
        // loginname is set to the signed-in phone 13800001111; callingOneselfIsRefused expects row
        // 0 to carry this number.
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "loginname", "13800001111");
        activity = Robolectric.buildActivity(PersonContactActivity.class).setup().get();
        list = ((PullToRefreshListView) activity.findViewById(R.id.ptrlv)).getRefreshableView();
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15);
    }

    /**
     * Builds the view for a position through the adapter, so its buttons can be clicked without
     * scrolling.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void pagesThroughTheStaffAndCallsOrTextsAColleague() throws Exception {
        View wang = row(2);
        assertEquals("王芳", ((TextView) wang.findViewById(R.id.tv_name)).getText().toString());
        // With CALL_PHONE granted, the tap starts a direct ACTION_CALL to the row's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        wang.findViewById(R.id.btn_tel).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:13800003333"), call.getData());
        wang.findViewById(R.id.btn_sms).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("smsto:13800003333"), sms.getData());

        AppTestSupport.pullUpAddsTheNextPage(activity.findViewById(R.id.ptrlv));
        // Position 15 is the first row of the second page, since the first page holds positions 0
        // to 14.
        assertEquals("郭涛", ((TextView) row(15).findViewById(R.id.tv_name)).getText().toString());
        final int page2 = list.getAdapter().getCount();
        ((PullToRefreshListView) activity.findViewById(R.id.ptrlv)).pullUp();
        AppTestSupport.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(page2, list.getAdapter().getCount());
    }

    @Test
    public void callingOneselfIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(0).findViewById(R.id.btn_tel).performClick();
        assertEquals("不能给自己打电话", ShadowToast.getTextOfLatestToast());
        // Nothing is started for a refused call.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPullThatFailsCanBePulledAgain() throws Exception {
        final PullToRefreshListView pulled = activity.findViewById(R.id.ptrlv);
        AppTestSupport.pullFailsThenPullsAgain(pulled);
    }
}
