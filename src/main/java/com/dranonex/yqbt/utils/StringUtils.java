/*
 * Small string helpers: an empty check, a timestamp, comma joining, a mobile number pattern and a
 * watcher that strips spaces from an EditText.
 */
package com.dranonex.yqbt.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getCurrentDate() {
        // Makes a new formatter on each call, in the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** 列表各项以逗号相连，如 [T77, T99] → "T77,T99"；空列表为 "" */
    public static String convertListToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /** 11 位手机号：1 开头，第二位 3-9 */
    public static boolean isMobileNO(String s) {
        // matches needs the whole string to fit: "13812345678" passes, while "+8613812345678" or a
        // 12-digit string fails, and null gives false.
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** 输入框不接受空格（输入或粘贴的空格被去掉） */
    public static void setEditTextInhibitInputSpace(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Walks backwards so that deleting a space does not shift the indexes still to
                // visit. The i < s.length() check covers the text shrinking, since delete fires
                // this watcher again.
                for (int i = s.length() - 1; i >= 0; i--) {
                    if (i < s.length() && s.charAt(i) == ' ') {
                        s.delete(i, i + 1);
                    }
                }
            }
        });
    }
}
