/*
 * Shows an image from a URL in a full-screen popup over a translucent dark backdrop, and a tap on
 * the image closes it. Glide fills the ImageView asynchronously, so the popup can appear before
 * the picture does.
 */
package com.dranonex.yqbt.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

/**
 * 全屏弹窗显示大图，点击关闭
 */
public class LargePopUtil {

    public static void showPopupWindow(Activity activity, String imageUrl) {
        ImageView imageView = new ImageView(activity);
        // The last argument makes the popup focusable, so it takes touch and key input while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Alpha 0xCC over black leaves the page behind faintly visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        Glide.with(activity).load(imageUrl).into(imageView);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
