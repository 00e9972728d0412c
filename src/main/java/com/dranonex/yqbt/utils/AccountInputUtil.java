/*
 * Reads and checks account input. text trims an EditText, and isPhone tests the format. checkPhone
 * runs both checks and toasts the first failure, and togglePassword flips the masking and the eye
 * icon together.
 */
package com.dranonex.yqbt.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.dranonex.yqbt.R;

/**
 * 账号相关页面（绑定手机、修改密码、注册）共用的输入处理
 */
public class AccountInputUtil {

    /**
     * 11 位、1 开头的手机号
     */
    public static boolean isPhone(String phone) {
        // matches tests the whole string, so eleven digits starting with 1 pass, while ten or
        // twelve digits, a +86 prefix or inner spaces fail; null gives false.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 手机号不能为空，格式要对；不对时提示
     */
    public static boolean checkPhone(EditText phone) {
        if (StringUtils.isEmpty(text(phone))) {
            ToastUtil.show("请输入手机号");
            return false;
        }
        if (!isPhone(text(phone))) {
            ToastUtil.show("手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 眼睛图标：显示或隐藏密码
     */
    public static void togglePassword(EditText editText, ImageView eye) {
        // Only HideReturnsTransformationMethod counts as shown, so any other state, a missing
        // transformation included, is treated as hidden and becomes visible.
        boolean shown = editText.getTransformationMethod() instanceof HideReturnsTransformationMethod;
        editText.setTransformationMethod(shown ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        eye.setImageResource(shown ? R.drawable.ic_eye_close : R.drawable.ic_eye_open);
        // Puts the cursor back after the last character once the transformation has been swapped.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 输入框的文字，去掉首尾空格
     */
    public static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
