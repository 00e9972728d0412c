/*
 * Robolectric tests of store management. setUp signs in user 1001 and sets the current store to
 * "md01". It then opens the screen and waits until the list has rows, so every test starts with
 * loaded data. text() reads header fields, and row() inflates a fresh list row. fill() types a
 * name and code into the latest alert dialog, presses its positive button and idles the looper.
 * The tests cover adding a store, disabling it, and refusing a blank name when editing.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class MenDianManageActivityTest {

    /**
     * The fields are assigned in setUp before each test and read by the helpers.
     */
    private MenDianManageActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AppTestSupport.signIn("1001", "", "", "", "", "", "");
        // The preference "storeid" selects which store the header at the top shows.
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "storeid", "md01");
        activity = Robolectric.buildActivity(MenDianManageActivity.class).setup().get();
        list = activity.findViewById(R.id.lv_mylist);
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String row(int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    private void fill(String name, String code) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_md_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_md_code)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted, such as the validation toast, before
        // the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theUsersStoreIsOnTopAndANewStoreJoinsTheListUntilDisabled() throws Exception {
        assertEquals("和信城南店", text(R.id.tv_md_name));
        assertEquals("HX01", text(R.id.tv_md_code));
        assertEquals("李娜", text(R.id.tv_md_gly));
        // The count before adding marks where the new row lands. With before rows, the new store
        // is at index before.
        final int before = list.getAdapter().getCount();

        activity.findViewById(R.id.tv_md_new).performClick();
        fill("和信城东店", "HX09");
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == before + 1);
        // A row shows the name followed by its code in full-width parentheses.
        assertEquals("和信城东店（HX09）", row(before, R.id.tv_item_md_name));

        list.getAdapter().getView(before, null, list).findViewById(R.id.tv_item_md_jy).performClick();
        AppTestSupport.waitFor(() -> "已禁用".equals(row(before, R.id.tv_item_md_jy)));
        // The disable button is relabelled and disabled, so the store cannot be disabled again.
        assertFalse(list.getAdapter().getView(before, null, list).findViewById(R.id.tv_item_md_jy).isEnabled());
    }

    @Test
    public void aStoreNeedsAName() throws Exception {
        activity.findViewById(R.id.tv_md_xg).performClick();
        assertEquals("和信城南店", ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_md_name)).getText().toString());
        // A name of one space is refused, so blank-only names count as empty.
        fill(" ", "HX01");
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
    }
}
