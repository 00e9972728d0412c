/*
 * Checks the visitor screen's tabs. open signs in, sets up ZhiHuiZhanTingActivity, and collects
 * the lv_keliu list from each fragment of the support fragment manager, in the manager's order.
 * For user 1001 the three lists fill with 2, 1 and 3 visitors, newest first as the tel order
 * shows. A row shows the visitor's name, intended model and unread badge. An unknown user gets a
 * toast instead.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.model.HomeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ZhiHuiZhanTingActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static ListView[] open(String uid) {
        AppTestSupport.signIn(uid, "", "", "", "", "", "");
        ZhiHuiZhanTingActivity activity = Robolectric.buildActivity(ZhiHuiZhanTingActivity.class).setup().get();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        ListView[] lists = new ListView[pages.size()];
        for (int i = 0; i < lists.length; i++) {
            // getView is non-null only for fragments whose views exist; setup() has already driven
            // the activity through resume.
            lists[i] = pages.get(i).getView().findViewById(R.id.lv_keliu);
        }
        return lists;
    }

    private static String tel(ListView list, int i) {
        // getItem returns the HomeBean.ListBean behind a row, and its tel tells the visitors
        // apart.
        return ((HomeBean.ListBean) list.getAdapter().getItem(i)).getTel();
    }

    @Test
    public void eachTabShowsTheUsersStoreVisitorsNewestFirstWithTheirUnreadBadge() throws Exception {
        final ListView[] lists = open("1001");
        assertEquals(3, lists.length);
        // the other store's visitor is left out of all three
        AppTestSupport.waitFor(() -> lists[0].getCount() == 2 && lists[1].getCount() == 1 && lists[2].getCount() == 3);
        assertEquals("13700002222", tel(lists[0], 0));
        assertEquals("13700001111", tel(lists[0], 1));
        assertEquals("13700003333", tel(lists[1], 0));
        // Row 1 of the first tab is the older of its two visitors, rendered fresh by getView.
        View row = lists[0].getAdapter().getView(1, null, lists[0]);
        assertEquals("陈先生", ((TextView) row.findViewById(R.id.tv_home_name)).getText().toString());
        assertEquals("意向车型:  T77", ((TextView) row.findViewById(R.id.tv_home_reason)).getText().toString());
        // the badge is the second child of the avatar's frame
        assertEquals("2", ((TextView) ((android.view.ViewGroup) row.findViewById(R.id.v_badge)).getChildAt(1)).getText().toString());
        // without a name the nickname stands in
        View first = lists[0].getAdapter().getView(0, null, lists[0]);
        assertEquals("小鱼儿", ((TextView) first.findViewById(R.id.tv_home_name)).getText().toString());
    }

    @Test
    public void anUnknownUserIsTold() throws Exception {
        // The returned lists are not used here; only the toast from the reply matters.
        open("9999");
        AppTestSupport.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
