/*
 * Checks that the personal-info screen shows each field given to AppTestSupport.signIn for the
 * signed-in user, under the title "个人信息".
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    /**
     * Reads a TextView's text as a String.
     */
    private static String text(PersonInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSignedInUser() {
        AppTestSupport.signIn("1001", "张伟", "和信汽车", "13800001111", "销售顾问", "zhangwei@dealer.example", "E0101");
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();

        assertEquals("个人信息", text(activity, R.id.tv_head_title));
        assertEquals("张伟", text(activity, R.id.tv_person_name));
        assertEquals("和信汽车", text(activity, R.id.tv_person_agency));
        assertEquals("13800001111", text(activity, R.id.tv_person_phone));
        // The job title given once to signIn appears in both the act field and the position field.
        assertEquals("销售顾问", text(activity, R.id.tv_person_act));
        assertEquals("销售顾问", text(activity, R.id.tv_person_position));
        assertEquals("zhangwei@dealer.example", text(activity, R.id.tv_person_email));
        assertEquals("E0101", text(activity, R.id.tv_person_employid));
    }
}
