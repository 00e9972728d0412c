/*
 * Robolectric tests of the dealer's insurance application list. rows() and shown() read the
 * adapter behind the pull-to-refresh list and render each row into "VIN label" lines, so asserts
 * compare plain text. The tests cover several behaviours: switching between the tab buttons,
 * searching, filtering by state through the popup, an empty list for another user, paging on
 * pull-up, and recovering after a failed pull.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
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
public class InsuranceSalesActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static ListAdapter rows(InsuranceSalesActivity a) {
        // The adapter belongs to the inner ListView, which is why callers check rows(a) for null
        // before the first load completes.
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_car_insurance)).getRefreshableView();
        return list.getAdapter();
    }

    /** VIN and state label of each row. */
    private static String shown(InsuranceSalesActivity a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows(a).getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row each time, so the text
            // reflects the adapter's current data.
            View v = rows(a).getView(i, null, null);
            sb.append(((TextView) v.findViewById(R.id.tv_vin)).getText()).append(' ')
                    .append(((TextView) v.findViewById(R.id.tv_order_state)).getText()).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void theDealersApplicationsListByTypeSearchAndFilterByState() throws Exception {
        NewInsuranceApplyActivityTest.signIn();
        final InsuranceSalesActivity a = Robolectric.buildActivity(InsuranceSalesActivity.class).setup().get();
        // The first tab shows the first tab's applications. One known VIN with its approved label
        // marks that the load finished.
        AppTestSupport.waitFor(() -> rows(a) != null && shown(a).contains("LHGCV1658M8001122 通过"));

        // renewals are the other tab
        a.findViewById(R.id.tv_right).performClick();
        // Both conditions are checked so the wait ends only when the other tab's rows have
        // replaced the first tab's rows, not merely been added to them.
        AppTestSupport.waitFor(() -> shown(a).contains("LFV2A21K5M4098765") && !shown(a).contains("LHGCV1658M8001122"));

        a.findViewById(R.id.tv_left).performClick();
        AppTestSupport.waitFor(() -> shown(a).contains("LHGCV1658M8001122")); // the tab's list before the search's
        ((TextView) a.findViewById(R.id.et_search_content)).setText("周敏");
        a.findViewById(R.id.btn_search).performClick();
        // equals demands exactly one line, so the search must drop every row that does not match.
        AppTestSupport.waitFor(() -> shown(a).equals("LHGCV1658M8001122 通过\n"));

        a.findViewById(R.id.rel_shai_xuan).performClick();
        // The filter opens as a popup window, so its content is taken from the latest popup the
        // application recorded.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((CheckBox) pop.findViewById(R.id.cb_edit)).setChecked(true);
        pop.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.waitFor(() -> !shown(a).contains("通过"));
        // Each row with the checked state label is removed. An empty remainder therefore proves
        // that every row left carries that label.
        assertEquals("", shown(a).replace(" 录入\n", ""));
    }

    @Test
    public void anotherDealerSeesNone() throws Exception {
        NewInsuranceApplyActivityTest.signIn();
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "uid", "1009"); // 周杰 of jx0102
        Robolectric.buildActivity(InsuranceSalesActivity.class).setup();
        AppTestSupport.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pullingUpAddsTheNextPageBelowTheFirst() throws Exception {
        for (int i = 0; i < 16; i++) {
            // Sixteen applications are created for user 1017 before that user signs in. This gives
            // the list rows beyond its first load for the paging helper to fetch.
            AppTestSupport.post("apih5/Insurance", "uid=1017&action=add&type=0&name=P" + i + "&vin=PAGE" + i + "&phone=1");
        }
        AppTestSupport.signIn("1017", "林娟", "", "", "销售顾问", "", "");
        InsuranceSalesActivity a = Robolectric.buildActivity(InsuranceSalesActivity.class).setup().get();
        AppTestSupport.pullUpAddsTheNextPage(a.findViewById(R.id.list_car_insurance));
    }

    @Test
    public void aPullThatFailsCanBePulledAgain() throws Exception {
        NewInsuranceApplyActivityTest.signIn();
        final InsuranceSalesActivity a = Robolectric.buildActivity(InsuranceSalesActivity.class).setup().get();
        final PullToRefreshListView pulled = a.findViewById(R.id.list_car_insurance);
        // The first load must finish before the helper makes a pull fail, or the failure would
        // overlap the initial request.
        AppTestSupport.waitFor(() -> rows(a) != null);
        AppTestSupport.pullFailsThenPullsAgain(pulled);
    }
}
