/*
 * Tests the speech-template list screen for user 1001 and its editor, BjmbActivity. The list opens
 * with into=0, and its right head button or a row's edit button starts the editor, which saves a
 * title and content and then finishes. rows() turns the adapter into "【title】 content" strings so
 * tests compare plain text, and row() finds a row's view by its title. saveAndComeBack drives the
 * list's lifecycle around the editor, so the list refreshes as it would on return. Deleting
 * through one list instance a template that another instance already removed shows the server's
 * message.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.CustomDialog2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class GlhsmbActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.signIn("1001", "", "", "", "", "", "");
    }

    private static GlhsmbActivity open(String into) throws InterruptedException {
        final GlhsmbActivity activity = Robolectric.buildActivity(GlhsmbActivity.class,
                new Intent().putExtra("into", into)).setup().get();
        // The test reads the lv field directly and waits until its adapter is set, which happens
        // only after the asynchronous load.
        AppTestSupport.waitFor(() -> activity.lv.getAdapter() != null);
        return activity;
    }

    /** The rows' texts: "【title】 content". */
    private static List<String> rows(GlhsmbActivity activity) {
        List<String> out = new ArrayList<>();
        ListAdapter a = activity.lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so the texts show
            // its current data rather than what is on screen.
            View row = a.getView(i, null, activity.lv);
            out.add(((TextView) row.findViewById(R.id.tv_mb_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_mb_msg)).getText());
        }
        return out;
    }

    private static View row(GlhsmbActivity activity, String title) {
        List<String> rows = rows(activity);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith("【" + title + "】")) {
                // Returns a newly built view for the first row whose title matches, so clicks
                // reach the listeners the adapter attaches to that view.
                return activity.lv.getAdapter().getView(i, null, activity.lv);
            }
        }
        throw new AssertionError("no row " + title + " in " + rows);
    }

    /** Opens the editor the list screen started, types and saves; waits for the screen to close. */
    private static void save(GlhsmbActivity from, String title, String content) throws InterruptedException {
        // The editor is built from the intent the list last started, so a button on the list must
        // be clicked first. A null title keeps the one the editor opened with.
        final BjmbActivity editor = Robolectric.buildActivity(BjmbActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        if (title != null) {
            editor.tvModelName.setText(title);
        }
        editor.etModelMsg.setText(content);
        editor.findViewById(R.id.tv_head_rightBtn).performClick();
        AppTestSupport.waitFor(editor::isFinishing);
    }

    /** Saves in the editor that covers the list screen; the list screen is back on top once it closes. */
    private static void saveAndComeBack(ActivityController<GlhsmbActivity> list, String title, String content)
            throws InterruptedException {
        // Pause and stop before the editor, then restart and resume after it, replay the list
        // being covered and shown again. The refresh the test waits for depends on that return.
        list.pause().stop();
        save(list.get(), title, content);
        list.restart().resume();
    }

    @Test
    public void addEditAndDeleteMyTemplates() throws Exception {
        ActivityController<GlhsmbActivity> screen = Robolectric.buildActivity(GlhsmbActivity.class,
                new Intent().putExtra("into", "0")).setup();
        final GlhsmbActivity list = screen.get();
        AppTestSupport.waitFor(() -> list.lv.getAdapter() != null);
        // With into "0", the tab bar is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tab_lay).getVisibility());
        list.findViewById(R.id.tv_head_rightBtn).performClick();
        saveAndComeBack(screen, "到店邀约", "周六店内有活动，欢迎到店。");
        assertEquals("模板添加成功！", ShadowToast.getTextOfLatestToast());
        // the saved template is in the list as soon as the editor has closed
        AppTestSupport.waitFor(() -> rows(list).contains("【到店邀约】 周六店内有活动，欢迎到店。"));

        row(list, "到店邀约").findViewById(R.id.tv_mb_edit).performClick();
        // the editor shows the title in 【】 and saves it without them
        saveAndComeBack(screen, null, "周日店内有活动，欢迎到店。");
        assertEquals("模板编辑成功！", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitFor(() -> rows(list).contains("【到店邀约】 周日店内有活动，欢迎到店。"));

        row(list, "到店邀约").findViewById(R.id.tv_mb_del).performClick();
        CustomDialog2 dialog = (CustomDialog2) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除话术模板吗？", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_positive).performClick();
        final GlhsmbActivity shown = list;
        AppTestSupport.waitFor(() -> !rows(shown).toString().contains("到店邀约"));
        // showedToast matches any toast shown so far, not only the latest, so the success toast
        // counts even if another toast followed it.
        assertTrue(ShadowToast.showedToast("删除成功！"));
    }

    @Test
    public void theEditorRefusesAnEmptyTitleOrContent() throws Exception {
        GlhsmbActivity list = open("0");
        int before = rows(list).size();
        list.findViewById(R.id.tv_head_rightBtn).performClick();
        BjmbActivity editor = Robolectric.buildActivity(BjmbActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Only the content is set, so the title check fails first. The content is then cleared
        // while a title is set.
        editor.etModelMsg.setText("只有内容");
        editor.findViewById(R.id.tv_head_rightBtn).performClick();
        assertEquals("请输入模板标题", ShadowToast.getTextOfLatestToast());
        editor.tvModelName.setText("只有标题");
        editor.etModelMsg.setText("");
        editor.findViewById(R.id.tv_head_rightBtn).performClick();
        assertEquals("请输入模板内容", ShadowToast.getTextOfLatestToast());
        // After the content is cleared, the counter reads 0/100, tracking the content length
        // against a limit of 100.
        assertEquals("0/100", ((TextView) editor.findViewById(R.id.tv_length)).getText().toString());
        assertFalse(editor.isFinishing());
        // A freshly opened list has as many rows as before, so neither refused save was stored.
        assertEquals(before, rows(open("0")).size());
    }

    @Test
    public void deletingATemplateThatIsGoneShowsTheServersMessage() throws Exception {
        GlhsmbActivity list = open("0");
        list.findViewById(R.id.tv_head_rightBtn).performClick();
        save(list, "旧模板", "内容");
        // Both list instances load the template. Deleting it through the second leaves the first
        // still showing a row that is gone.
        final GlhsmbActivity first = open("0");
        GlhsmbActivity second = open("0");
        row(second, "旧模板").findViewById(R.id.tv_mb_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("删除成功！"));

        row(first, "旧模板").findViewById(R.id.tv_mb_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        AppTestSupport.waitFor(() -> "模板不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
