/*
 * Checks the settings screen: the version text, two entries that each start another screen, and
 * logout. Logout sets is_auto_login to "0", finishes the activities registered with MyApplication
 * and the settings screen itself, and starts LoginActivity with FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.application.MyApplication;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logOutForgetsTheAutomaticLoginAndClosesTheScreensForTheSignIn() {
        // Setting the value to "1" first shows that the later "0" was written by logout.
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "is_auto_login", "1");
        Activity main = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // Registering the activity with MyApplication is how logout reaches it, which the
        // isFinishing check on main proves.
        MyApplication.getInstance().addActivity(main);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) setting.findViewById(R.id.tv_setting_version)).getText().toString());

        setting.findViewById(R.id.tv_setting_bdsj).performClick();
        // getNextStartedActivity takes started intents one at a time, so each click is checked
        // right after it.
        assertEquals(BindTelephoneActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.tv_setting_xgmm).performClick();
        assertEquals(ChangePswdActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        setting.findViewById(R.id.btn_logout).performClick();
        assertEquals("0", PrefUtil.getString(setting, "is_auto_login", ""));
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking the flags checks only that CLEAR_TASK is set and lets other flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
