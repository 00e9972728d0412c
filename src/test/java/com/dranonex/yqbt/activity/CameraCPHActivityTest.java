/*
 * Tests the character-cell entry screen, whose num extra sets how many cells it has. The first
 * test keys 17 characters through the KeyboardView's action listener, which it obtains by
 * reflection, checks the empty, full and too-short states by their toasts, and expects the entry
 * back in capitals as the activity result. The second test checks that the title bar, the cells
 * and the shutter bar are laid out top to bottom without overlap.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.inputmethodservice.KeyboardView;

import com.dranonex.yqbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraCPHActivityTest {

    @Test
    public void aVinKeyedInCellByCellIsReturnedInCapitals() {
        // num 17 gives seventeen cells to fill, and the empty check fires before any key is
        // pressed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraCPHActivity.class)
                .putExtra("num", 17).putExtra("kind", 1);
        CameraCPHActivity a = Robolectric.buildActivity(CameraCPHActivity.class, intent).setup().get();
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("车架号不能为空!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // taps a moment apart

        // the keys of the screen's keyboard, as a finger presses them
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(
                a.findViewById(R.id.keyboard_view), "getOnKeyboardActionListener");
        // Seventeen lower-case characters fill every cell.
        for (char c : "lsvau2180n218345x".toCharArray()) {
            keys.onKey(c, null);
        }
        keys.onKey('7', null); // all cells full: ignored
        keys.onKey(-3, null); // delete the last
        // With the last cell cleared, the 16 characters left are refused.
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入正确的车架号", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // Refills the last cell, so lsvau2180n218345x becomes LSVAU2180N2183456: x is replaced by
        // 6, and the whole entry is upper-cased.
        keys.onKey('6', null);
        a.findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes taps again only after this
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("LSVAU2180N2183456", shadowOf(a).getResultIntent().getStringExtra("extra"));
    }

    @Test
    public void theTitleBarTheCellsAndTheShutterBarAllShowWhileTheKeyboardIsHidden() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraCPHActivity.class).putExtra("num", 17);
        CameraCPHActivity a = Robolectric.buildActivity(CameraCPHActivity.class, intent).setup().get();
        Rect title = new Rect(), cells = new Rect(), shutter = new Rect();
        // getGlobalVisibleRect returns false for a view with no visible area, so each of these
        // asserts also proves that the view is on screen.
        assertTrue(a.findViewById(R.id.top_bar).getGlobalVisibleRect(title));
        assertTrue(a.findViewById(R.id.gv_cph).getGlobalVisibleRect(cells));
        assertTrue(a.findViewById(R.id.bottom_bar).getGlobalVisibleRect(shutter));
        assertTrue(title.bottom <= cells.top && cells.bottom <= shutter.top);
    }
}
