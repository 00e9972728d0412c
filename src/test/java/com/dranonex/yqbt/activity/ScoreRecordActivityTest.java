/*
 * Opens the score record screen for different users against the Backend and checks the header, the
 * first page of rows, paging by pulling up, and the error paths. open signs in with just a uid and
 * builds the activity. Because loading is asynchronous, each test polls the adapter count or the
 * latest toast instead of reading them at once.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.http.customhttp.URL;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ScoreRecordActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static ScoreRecordActivity open(String uid) {
        // Only the uid is set and every other sign-in field is empty, so what the screen shows
        // depends on the uid alone.
        AppTestSupport.signIn(uid, "", "", "", "", "", "");
        return Robolectric.buildActivity(ScoreRecordActivity.class).setup().get();
    }

    @Test
    public void eachUserSeesTheirOwnScoresAndPullingUpLoadsTheNextPage() throws Exception {
        final ScoreRecordActivity activity = open("1001");
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_score)).getRefreshableView();
        // User 1001's first page holds 15 rows.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 15);
        assertEquals("张伟", text(activity.getWindow().getDecorView(), R.id.tv_person_name));
        assertEquals("50", text(activity.getWindow().getDecorView(), R.id.tv_score));
        // A null convertView makes the adapter inflate a fresh row, whose texts are read directly.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("群发短信关怀", text(row, R.id.tv_caozuo));
        assertEquals("03-06 08:58:00", text(row, R.id.tv_time));
        assertEquals("+2分", text(row, R.id.tv_score));

        activity.listView.pullUp();
        // The second page adds 2 rows, 15 + 2 = 17. Waiting until isRefreshing is false as well
        // lets the next pull start from a settled list.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 17 && !activity.listView.isRefreshing());

        // a page past the end keeps the list and says so
        activity.listView.pullUp();
        AppTestSupport.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(17, list.getAdapter().getCount());

        // A second user in the same test gets a separate activity with a different name, total and
        // row count.
        final ScoreRecordActivity other = open("1002");
        final ListView otherList = ((PullToRefreshListView) other.findViewById(R.id.list_score)).getRefreshableView();
        AppTestSupport.waitFor(() -> otherList.getAdapter().getCount() == 3);
        assertEquals("李娜", text(other.getWindow().getDecorView(), R.id.tv_person_name));
        assertEquals("8", text(other.getWindow().getDecorView(), R.id.tv_score));
    }

    @Test
    public void anErrorCodeShowsTheServersMessage() throws Exception {
        // For uid 9999 the Backend answers with an error code, and the toast shows the message
        // text it sent.
        open("9999");
        AppTestSupport.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnreachableServerShowsTheFailureToast() throws Exception {
        String base = URL.URL;
        // URL.URL is a shared static, so it is pointed at loopback port 1 to make the request fail
        // to connect. The finally block restores it even if the wait fails, so later tests reach
        // the Backend again.
        URL.URL = "http://127.0.0.1:1/";
        try {
            open("1001");
            AppTestSupport.waitFor(() -> "服务器发生异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            URL.URL = base;
        }
    }

    @Test
    public void aPullThatFailsCanBePulledAgain() throws Exception {
        final ScoreRecordActivity activity = open("1001");
        final PullToRefreshListView pulled = activity.findViewById(R.id.list_score);
        // Waiting for the first page keeps the initial load apart from the failing pull that
        // pullFailsThenPullsAgain performs.
        AppTestSupport.waitFor(() -> pulled.getRefreshableView().getAdapter().getCount() == 15);
        AppTestSupport.pullFailsThenPullsAgain(pulled);
    }
}
