/*
 * Controls the KeyboardView in the activity's layout. The constructor loads a province keyboard
 * and a letter keyboard and starts on provinces. changeKeyboard swaps between them and records
 * which one shows, the show and hide methods toggle the view, and hideSoftInputMethod closes the
 * system keyboard.
 */
package com.dranonex.yqbt.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranonex.yqbt.R;

/**
 * The plate and VIN keyboard of the camera screen: provinces first, then letters and digits.
 */
public class KeyboardUtil {
    private Activity activity;
    private KeyboardView keyboardView;
    private Keyboard provinceKeyboard;
    private Keyboard letterKeyboard;
    /**
     * Tracks which keyboard is shown; it starts false to match the province keyboard set in the
     * constructor.
     */
    private boolean letters;

    public KeyboardUtil(Activity activity) {
        this.activity = activity;
        // The activity must already have set a content view that contains keyboard_view, or this
        // lookup returns null.
        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        provinceKeyboard = new Keyboard(activity, R.xml.keyboard_province);
        letterKeyboard = new Keyboard(activity, R.xml.keyboard_letters);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setPreviewEnabled(false);
    }

    /** Switches between the province and the letter keyboards. */
    public void changeKeyboard() {
        changeKeyboard(!letters);
    }

    /** true: letters and digits; false: provinces. */
    public void changeKeyboard(boolean letters) {
        this.letters = letters;
        keyboardView.setKeyboard(letters ? letterKeyboard : provinceKeyboard);
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public void hideSoftInputMethod() {
        // With nothing focused there is no window token, so the call is skipped.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
