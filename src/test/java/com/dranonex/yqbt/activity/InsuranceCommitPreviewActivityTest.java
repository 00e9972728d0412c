/*
 * Robolectric tests of the submit preview screen. preview() opens it in mode 1 for a seeded
 * application and returns only once the customer field shows loaded data. Each test then taps
 * confirm and reads the toast and the application's state in the shared map. A complete
 * application moves from state "0" to "1". An application with an empty compulsory policy picture
 * is refused and keeps state "0".
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class InsuranceCommitPreviewActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        NewInsuranceApplyActivityTest.signIn();
    }

    private static InsuranceCommitPreviewActivity preview(Map<String, String> a) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceCommitPreviewActivity.class)
                .putExtra("mode", 1).putExtra("applyId", a.get("id")).putExtra("applyNo", a.get("applyno"));
        InsuranceCommitPreviewActivity p = Robolectric.buildActivity(InsuranceCommitPreviewActivity.class, intent).setup().get();
        // Waiting here means every caller taps confirm only after the application has loaded,
        // never on an empty form.
        AppTestSupport.waitFor(() -> "赵磊".equals(NewInsuranceApplyActivityTest.text(p, R.id.et_che_customer)));
        return p;
    }

    @Test
    public void aCompleteApplicationIsSubmitted() throws Exception {
        Map<String, String> a = InsuranceApplyDetailActivityTest.application("p1", "0", "0", "2026-12-01");
        preview(a).findViewById(R.id.btn_confirm_commit).performClick();
        AppTestSupport.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", a.get("state"));
    }

    @Test
    public void anApplicationWithoutThePolicyPhotoIsNotSubmitted() throws Exception {
        Map<String, String> a = InsuranceApplyDetailActivityTest.application("p2", "0", "0", "2026-12-01");
        // Clearing forcepic after seeding works because the screen reads the same map when it
        // loads.
        a.put("forcepic", "");
        preview(a).findViewById(R.id.btn_confirm_commit).performClick();
        AppTestSupport.waitFor(() -> "交强险保单图片不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The state stays "0", which shows that the refusal happened before any submit reached the
        // server.
        assertEquals("0", a.get("state"));
    }
}
