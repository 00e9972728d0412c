/*
 * Tests the dealer's list of car replacement applications against the Backend. A VIN search
 * narrows the seeded list to one row, whose tap opens the detail screen with the application's id
 * and state, and the same search run by another dealer's sales user finds nothing. Two more tests
 * reuse the paging and failed-pull helpers of AppTestSupport.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.response.GetInsuranceListResponseBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class CarReplaceActivityTest {

    @Test
    public void theSearchFindsTheDealersApplicationAndATapOpensIt() throws Exception {
        Backend.start();
        AppTestSupport.signIn("1001", "张伟", "", "", "销售顾问", "", "");
        CarReplaceActivity activity = Robolectric.buildActivity(CarReplaceActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_car_replace)).getRefreshableView();
        // The list loads on its own at start, so the search is sent only once that first load has
        // rows.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        ((EditText) activity.findViewById(R.id.et_search_content)).setText("LFV2A21K6E");
        activity.findViewById(R.id.btn_search).performClick();
        // Ten characters of a VIN are enough to match, leaving a single seeded row.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        GetInsuranceListResponseBean.DataBean.ItemsBean item = (GetInsuranceListResponseBean.DataBean.ItemsBean) list.getItemAtPosition(0);
        assertEquals("赵磊", item.getName());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Idles the main looper so that any work the click posted runs before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarReplaceDetailActivity.class.getName(), opened.getComponent().getClassName());
        // applyId travels as a string and state as an int; the -1 default makes a missing extra
        // fail the check.
        assertEquals("1", opened.getStringExtra("applyId"));
        assertEquals(1, opened.getIntExtra("state", -1));

        // another dealer's staff do not see it
        AppTestSupport.signIn("1009", "周杰", "", "", "销售顾问", "", "");
        // Signing in again only rewrites the prefs; the same search is sent again and must now
        // come back empty for uid 1009.
        activity.findViewById(R.id.btn_search).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void pullingUpAddsTheNextPageBelowTheFirst() throws Exception {
        Backend.start();
        // Sixteen rows for uid 1017 are one more than the first page of 15 that
        // pullUpAddsTheNextPage expects, so a second page exists.
        for (int i = 0; i < 16; i++) {
            AppTestSupport.post("apih5/SecondCar", "uid=1017&action=add&name=P" + i + "&vin=PAGE" + i + "&phone=1");
        }
        AppTestSupport.signIn("1017", "林娟", "", "", "销售顾问", "", "");
        CarReplaceActivity activity = Robolectric.buildActivity(CarReplaceActivity.class).setup().get();
        AppTestSupport.pullUpAddsTheNextPage(activity.findViewById(R.id.list_car_replace));
    }

    @Test
    public void aPullThatFailsCanBePulledAgain() throws Exception {
        Backend.start();
        AppTestSupport.signIn("1001", "张伟", "", "", "销售顾问", "", "");
        CarReplaceActivity activity = Robolectric.buildActivity(CarReplaceActivity.class).setup().get();
        final PullToRefreshListView pulled = activity.findViewById(R.id.list_car_replace);
        // pullFailsThenPullsAgain needs the first load to be finished, so the test waits for an
        // adapter before calling it.
        AppTestSupport.waitFor(() -> pulled.getRefreshableView().getAdapter() != null);
        AppTestSupport.pullFailsThenPullsAgain(pulled);
    }
}
