/*
 * Tests the employee management list as user 1001. setUp opens YgzhglActivity and waits until its
 * pull-to-refresh list has rows. row finds an employee by username among the adapter's items and
 * builds a fresh row view for them. text joins that row's name and store fields, so assertions
 * read what the list shows after each reply. One test assigns a consultant and a store through
 * item dialogs and then activates a waiting employee; the other marks an employee as having left
 * and then deletes them.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.response.GetStaffListResponseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class YgzhglActivityTest {

    /**
     * The refreshable ListView inside the activity's ptrlv; the helpers read it.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AppTestSupport.signIn("1001", "", "", "", "", "", "");
        YgzhglActivity activity = Robolectric.buildActivity(YgzhglActivity.class).setup().get();
        list = activity.ptrlv.getRefreshableView();
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
    }

    /** The row of the named employee, as the list shows it now. */
    private View row(String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((GetStaffListResponseBean.DataBean.ItemsBean) list.getAdapter().getItem(i)).getUsername().equals(name)) {
                // getView with a null convertView inflates a new row on each call, so an earlier
                // view does not follow later data, and callers ask again after each change.
                return list.getAdapter().getView(i, null, list);
            }
        }
        // null means the name is no longer in the adapter, which the delete test waits for.
        return null;
    }

    private String text(String name) {
        View row = row(name);
        // The name and store fields are joined by one space. The store field carries state, store,
        // consultant and scope, as the expected strings show.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_yg_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_yg_md)).getText();
    }

    @Test
    public void aWaitingEmployeeGetsAConsultantAndAStoreAndIsActivated() throws Exception {
        assertEquals("刘洋  待激活 门店：  顾问：  管理范围：", text("刘洋"));
        row("刘洋").findViewById(R.id.tv_djh_gw).performClick();
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppTestSupport.waitFor(() -> text("刘洋").contains("顾问：张伟"));

        // The consultant dialog is kept so that the wait below can tell the store dialog apart
        // from it, because the latest dialog stays the same until a new one opens.
        AlertDialog consultants = ShadowAlertDialog.getLatestAlertDialog();
        row("刘洋").findViewById(R.id.tv_djh_rz).performClick();
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != consultants);
        // Item 1 of the store dialog is the store that the text check below expects.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppTestSupport.waitFor(() -> text("刘洋").contains("门店：和信城北店"));

        row("刘洋").findViewById(R.id.tv_zc_qd).performClick();
        AppTestSupport.waitFor(() -> text("刘洋").startsWith("刘洋  在职"));
    }

    @Test
    public void anEmployeeWhoLeavesCanThenBeDeleted() throws Exception {
        row("王芳").findViewById(R.id.tv_zc_lz).performClick();
        // The positive button of the confirmation dialog sends the change.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        AppTestSupport.waitFor(() -> text("王芳").startsWith("王芳  离职"));
        // Once the employee has left, the leave button is hidden in their row.
        assertEquals(View.GONE, row("王芳").findViewById(R.id.tv_zc_lz).getVisibility());

        row("王芳").findViewById(R.id.tv_lz_scyg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        AppTestSupport.waitFor(() -> row("王芳") == null);
    }
}
