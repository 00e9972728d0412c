/*
 * Tests the car check task list; its helpers open, list, row, tap and click are package-visible so
 * other tests can reuse them. open signs in as the given user and sets up ZCDianJianListActivity.
 * list unwraps the PullToRefreshListView, and row renders a task's title and state text. The tests
 * cover paging on pull-up, unregistering receivers on destroy, filtering by car and state through
 * the popup, searching by name, giving a task up with a reason, and pulling again after a failed
 * pull.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ZCDianJianListActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    static ZCDianJianListActivity open(String uid) {
        AppTestSupport.signIn(uid, "", "", "", "", "", "");
        return Robolectric.buildActivity(ZCDianJianListActivity.class).setup().get();
    }

    static ListView list(ZCDianJianListActivity activity) {
        // The tests reach into the pull-to-refresh wrapper for the plain ListView that holds the
        // adapter.
        return ((PullToRefreshListView) activity.findViewById(R.id.list_zcdj)).getRefreshableView();
    }

    /** The texts of a task's row: name or car, and state. */
    static String row(ListView list, int task) {
        // A fresh row from the adapter, so the texts match the current data.
        View row = list.getAdapter().getView(task, null, list);
        return ((TextView) row.findViewById(R.id.tv_title_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_check)).getText();
    }

    /** Taps a task's row. */
    static void tap(ListView list, int task) {
        // Only the position is real here; the view is null and the id is 0.
        list.performItemClick(null, task, 0);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void pullingUpAddsTheNextPageBelowTheFirst() throws Exception {
        AppTestSupport.pullUpAddsTheNextPage(open("1017").findViewById(R.id.list_zcdj)); // 16 tasks of zb01
    }

    @Test
    public void aClosedListNoLongerListensForRefreshes() {
        // destroy runs onDestroy. Afterwards, no registered receiver may be an inner class of the
        // activity.
        Robolectric.buildActivity(ZCDianJianListActivity.class).setup().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // getEnclosingClass is null for top-level receivers, so only receivers declared inside
            // ZCDianJianListActivity can fail this.
            assertNotEquals(ZCDianJianListActivity.class, w.getBroadcastReceiver().getClass().getEnclosingClass());
        }
    }

    @Test
    public void theDealersTasksFilteredByCarAndStateAndSearchedByName() throws Exception {
        ZCDianJianListActivity activity = open("1001");
        final ListView list = list(activity);
        // The adapter may still be null right after setup, hence the null check before counting.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        assertEquals("T77 待检", row(list, 0));
        assertEquals("三月门头点检 待检", row(list, 2));

        activity.findViewById(R.id.rel_shai_xuan).performClick();
        // The latest PopupWindow of the application is the filter panel that rel_shai_xuan opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = popup.getContentView();
        // laid out as on screen: the car rows are measured and then reused
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ListView cars = root.findViewById(R.id.car_type_list);
        cars.getChildAt(0).findViewById(R.id.cb_car_type).performClick(); // 奔腾T99
        cars.getChildAt(1).findViewById(R.id.cb_car_type).performClick(); // 奔腾T77
        // Ticking cb_dai_jian together with the two cars narrows the 7 tasks down to 2.
        root.findViewById(R.id.cb_dai_jian).performClick();
        root.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("T77 待检", row(list, 0));
        assertEquals("T99 待检", row(list, 1));

        // 完成 asks for states 1 and 2 together
        activity.findViewById(R.id.rel_shai_xuan).performClick();
        // The test reuses root, relying on the popup keeping the same content view. Unticking
        // cb_dai_jian and ticking cb_finish leaves no matching task.
        root.findViewById(R.id.cb_dai_jian).performClick();
        root.findViewById(R.id.cb_finish).performClick();
        root.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 0);

        ((EditText) activity.findViewById(R.id.et_search)).setText("门头");
        activity.findViewById(R.id.btn_search).performClick();
        // The name search gives 2 rows, and the second row is in the not-checked state.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("二月门头点检 不点检", row(list, 1));
    }

    @Test
    public void aTaskGivenUpWithAReasonWaitsForReview() throws Exception {
        ZCDianJianListActivity activity = open("1021");
        final ListView list = list(activity);
        // User 1021 sees 4 tasks, and the test works on the second of them.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        tap(list, 1);
        // Tapping a task shows the bottom bar, which holds the give-up button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_lay).getVisibility());
        activity.findViewById(R.id.btn_give_up).performClick();
        // Two dialogs follow in turn: a confirmation, then one asking for the reason. Each is
        // fetched as the latest dialog after the previous click.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_positive);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("展车已售出");
        click(reason, R.id.dialog_positive);
        AppTestSupport.waitFor(() -> "成功放弃点检！".equals(ShadowToast.getTextOfLatestToast()));
        // The row changes to the submitted give-up state; tapping it again only toasts that the
        // review is pending.
        AppTestSupport.waitFor(() -> row(list, 1).equals("T99 不点检提交"));

        tap(list, 1);
        assertEquals("放弃点检审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPullThatFailsCanBePulledAgain() throws Exception {
        ZCDianJianListActivity activity = open("1001");
        final PullToRefreshListView pulled = activity.findViewById(R.id.list_zcdj);
        AppTestSupport.waitFor(() -> list(activity).getAdapter() != null);
        AppTestSupport.pullFailsThenPullsAgain(pulled);
    }
}
