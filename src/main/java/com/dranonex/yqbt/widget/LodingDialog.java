/*
 * Two loading views share one set of static fields: a full-screen popup and a progress Dialog,
 * both built from R.layout.item. Each builder overwrites tvProgress and mPoint, so setProgress
 * writes to whichever was built last. dissPopupWindow closes both if they are showing.
 */
package com.dranonex.yqbt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranonex.yqbt.R;

public class LodingDialog {

    private static PopupWindow loadingWindow;
    private static Dialog loadingDialog;
    private static ImageView mPoint;
    private static TextView tvProgress;

    public static void showPopupWindow(Context context, int resource) {
        View customView = LayoutInflater.from(context).inflate(R.layout.item, null);
        //参数意思是：布局view，宽度，高度，是否支持点外部取消
        loadingWindow = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        tvProgress = (TextView) customView.findViewById(R.id.tv_progress);

        loadingWindow.setContentView(customView);

        View rootView = LayoutInflater.from(context).inflate(resource, null);//这里是位置显示方式,在屏幕内的位置
        loadingWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        loadingWindow.setOutsideTouchable(false);// 设置点击窗口外边窗口不消失
        loadingWindow.setFocusable(true);// 设置此参数获得焦点，否则无法点击

        mPoint = (ImageView) customView.findViewById(R.id.point);

        // Places the pivot at 0.37 of the parent's width and height from the image's top-left: 111
        // px across in a 300 px wide parent.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_PARENT, 0.37f,
                Animation.RELATIVE_TO_PARENT, 0.37f);
        // One full turn every 2 seconds.
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//无限重复
        //每次重复都从头开始
        rotateAnimation.setRepeatMode(Animation.RESTART);

        mPoint.startAnimation(rotateAnimation);
    }

    /**
     * 下载进度框：同一个进度布局放在 Dialog 里，setProgress 更新文字
     */
    public static Dialog createDownLoadingDialog(Context context) {
        View customView = LayoutInflater.from(context).inflate(R.layout.item, null);
        tvProgress = (TextView) customView.findViewById(R.id.tv_progress);
        mPoint = (ImageView) customView.findViewById(R.id.point);
        loadingDialog = new Dialog(context, R.style.loading_dialog_style);
        loadingDialog.setContentView(customView);
        // Back key and outside taps cannot close it, so it must be dismissed in code, for example
        // through dissPopupWindow.
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    public static void dissPopupWindow() {
        if (loadingWindow != null && loadingWindow.isShowing()) {
            // Stops the endless rotation along with the popup.
            mPoint.clearAnimation();
            loadingWindow.dismiss();
        }
        // Checked separately from the popup, so one call closes the popup, the dialog or both.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static void setProgress(String progress) {
        // A builder must have run first; before that tvProgress is null.
        tvProgress.setText(progress);
    }


}
