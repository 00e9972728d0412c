/*
 * Robolectric test of the dealer management list. button() inflates a fresh row and returns its
 * authorise control, so each read reflects the adapter's data at that moment. The test has three
 * phases. It first waits for the user's two own dealers. It then authorises the first dealer
 * through the confirm dialog and checks that the button becomes disabled. Finally it switches to
 * the system tab, which lists three dealers under a changed title.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class JingXiaoShangManageActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static TextView button(ListView list, int i) {
        return list.getAdapter().getView(i, null, list).findViewById(R.id.tv_jxsmanage_sq);
    }

    @Test
    public void ownDealersAreAuthorisedAndTheSystemTabListsEveryDealer() throws Exception {
        AppTestSupport.signIn("1001", "", "", "", "", "", "");
        JingXiaoShangManageActivity activity = Robolectric.buildActivity(JingXiaoShangManageActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv);
        // The adapter is null until the first reply, hence the null check before the count.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("去授权", button(list, 0).getText().toString());
        assertEquals("重新授权", button(list, 1).getText().toString());
        assertTrue(button(list, 1).isEnabled());

        button(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        AppTestSupport.waitFor(() -> "已授权".equals(button(list, 0).getText().toString()));
        // Once authorised, the row's button is both relabelled and disabled, so it cannot be
        // pressed twice.
        assertFalse(button(list, 0).isEnabled());

        // onViewClicked is called directly with the tab view instead of through performClick.
        activity.onViewClicked(activity.findViewById(R.id.tv_xt));
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("系统经销商", ((TextView) activity.findViewById(R.id.tv_own_title)).getText().toString());
        assertEquals("远航汽车", ((TextView) list.getAdapter().getView(2, null, list)
                .findViewById(R.id.tv_jxsmanage_name)).getText().toString());
    }
}
