/*
 * Tests the staff contact screen that has a manufacturer tab and a dealer tab. User 1016 sees five
 * manufacturer staff; switching tabs loads dealers into a second list. The count label follows the
 * list as a page is pulled up, and a name search narrows the dealers to one match.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class PersonContact2ActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Builds a fresh row view for the position, with no recycled view, and reads its name field.
     */
    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void theTabsSplitManufacturerAndDealerStaffAndTheSearchFindsByName() throws Exception {
        AppTestSupport.signIn("1016", "", "", "", "", "", "");
        PersonContact2Activity activity = Robolectric.buildActivity(PersonContact2Activity.class).setup().get();
        final ListView makers = ((PullToRefreshListView) activity.findViewById(R.id.ptrlv)).getRefreshableView();
        final ListView dealers = ((PullToRefreshListView) activity.findViewById(R.id.ptrlv2)).getRefreshableView();
        AppTestSupport.waitFor(() -> makers.getAdapter() != null);
        assertEquals(5, makers.getAdapter().getCount());
        assertEquals("郭涛", name(makers, 0));

        // Tapping the dealer tab loads its own list into the second pull-to-refresh view.
        activity.findViewById(R.id.tv_jxs).performClick();
        AppTestSupport.waitFor(() -> dealers.getAdapter() != null);
        assertEquals("李娜", name(dealers, 1));
        // The label is the adapter count followed by "人". It is checked again after a pull-up, so
        // it must grow with the list.
        assertEquals(dealers.getAdapter().getCount() + "人", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        AppTestSupport.pullUpAddsTheNextPage(activity.findViewById(R.id.ptrlv2));
        assertEquals(dealers.getAdapter().getCount() + "人", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());

        ((TextView) activity.findViewById(R.id.et_content)).setText("李");
        activity.findViewById(R.id.tv_search).performClick();
        // Searching for "李" leaves only one dealer, so the test waits for the count to fall to 1.
        AppTestSupport.waitFor(() -> dealers.getAdapter().getCount() == 1);
        assertEquals("李娜", name(dealers, 0));
    }
}
