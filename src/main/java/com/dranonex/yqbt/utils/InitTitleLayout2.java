/*
 * Text-based variant of the title bar helper: the back and right views are TextViews, so the right
 * button takes a string instead of an icon. Each method writes the title (null becomes empty).
 * Only for a non-null listener does it make the back or right view visible and attach that
 * listener; views whose listener is null keep the visibility the layout gives them. The methods
 * differ in which right-side id they use and in what the back view shows: the back icon as
 * background, a fixed text, caller text or nothing. getInstance hands out a fresh object on each
 * call.
 */
package com.dranonex.yqbt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dranonex.yqbt.R;

/**
 * 统一设置标题工具类
 */

public class InitTitleLayout2 {

    private Context mContext;

    public static InitTitleLayout2 getInstance() {
        return new InitTitleLayout2();
    }

    // 设置主标题、返回、右标题
    public void initByActivity(Activity mContext, String title,
                               View.OnClickListener callBackOnClickListener, String rightText, View.OnClickListener rightOnClickListener) {
        this.mContext = mContext;

        TextView headTitle = mContext.findViewById(R.id.tv_head_title);
        headTitle.setText(title == null ? "" : title);

        // 返回按钮 目前只处理图片
        TextView callBackButton = mContext.findViewById(R.id.tv_head_callBack);
        if (callBackOnClickListener != null) {
            callBackButton.setVisibility(View.VISIBLE);
            // The icon is set as the background because the back view is a TextView here. Any text
            // on that view would draw on top of the icon.
            callBackButton.setBackgroundResource(R.mipmap.icon_back);
            callBackButton.setOnClickListener(callBackOnClickListener);
        }
        // 右侧按钮 设置文字
        TextView rightButton = mContext.findViewById(R.id.tv_head_rightBtn);
        if (rightOnClickListener != null) {
            // Only the listener decides whether rightText is applied. With a null listener, the
            // layout's own right text stays.
            rightButton.setText(rightText);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(rightOnClickListener);
        }
    }
    // 设置主标题、返回、右标题
    public void initRightButtonByActivity(Activity mContext, String title,
                               View.OnClickListener callBackOnClickListener, String rightText, View.OnClickListener rightOnClickListener) {
        this.mContext = mContext;

        TextView headTitle = mContext.findViewById(R.id.tv_head_title);
        headTitle.setText(title == null ? "" : title);

        // 返回按钮 目前只处理图片
        TextView callBackButton = mContext.findViewById(R.id.tv_head_callBack);
        if (callBackOnClickListener != null) {
            callBackButton.setVisibility(View.VISIBLE);
            callBackButton.setBackgroundResource(R.mipmap.icon_back);
            callBackButton.setOnClickListener(callBackOnClickListener);
        }
        // 右侧提交按钮 设置文字
        TextView rightButton = mContext.findViewById(R.id.tv_right_commit);
        if (rightOnClickListener != null) {
            rightButton.setText(rightText);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(rightOnClickListener);
        }
    }

    // 设置主标题、返回、右标题
    public void initByActivity2(Activity mContext, String title,
                               View.OnClickListener callBackOnClickListener, String rightText, View.OnClickListener rightOnClickListener) {
        this.mContext = mContext;

        TextView headTitle = mContext.findViewById(R.id.tv_head_title);
        headTitle.setText(title == null ? "" : title);

        // 返回按钮 显示"设置"文字
        TextView callBackButton = mContext.findViewById(R.id.tv_head_callBack);
        if (callBackOnClickListener != null) {
            callBackButton.setVisibility(View.VISIBLE);
            // The back view shows this fixed escaped text instead of the back icon. The text is
            // set only when a back listener is given.
            callBackButton.setText("\u8bbe\u7f6e");
            callBackButton.setOnClickListener(callBackOnClickListener);
        }
        // 右侧按钮 设置文字
        TextView rightButton = mContext.findViewById(R.id.tv_head_rightBtn);
        if (rightOnClickListener != null) {
            rightButton.setText(rightText);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(rightOnClickListener);
        }
    }

    public void initByFragment(View view, String title,
                               View.OnClickListener callBackOnClickListener, String rightText, View.OnClickListener rightOnClickListener) {

        TextView headTitle = view.findViewById(R.id.tv_head_title);
        headTitle.setText(title == null ? "" : title);

        // 返回按钮
        TextView callBackButton = view.findViewById(R.id.tv_head_callBack);
        // Only visibility and the listener are set, so the back view's icon or text must come from
        // the fragment layout.
        if (callBackOnClickListener != null) {
            callBackButton.setVisibility(View.VISIBLE);
            callBackButton.setOnClickListener(callBackOnClickListener);
        }
        // 右侧按钮 设置文字
        TextView rightButton = view.findViewById(R.id.tv_head_rightBtn);
        if (rightOnClickListener != null) {
            rightButton.setText(rightText);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(rightOnClickListener);
        }
    }

    public void initByFragment2(View view, String title,
                               View.OnClickListener callBackOnClickListener, String callBackText, String rightText, View.OnClickListener rightOnClickListener) {

        TextView headTitle = view.findViewById(R.id.tv_head_title);
        headTitle.setText(title == null ? "" : title);

        // 返回按钮 设置文字
        TextView callBackButton = view.findViewById(R.id.tv_head_callBack);
        if (callBackOnClickListener != null) {
            callBackButton.setVisibility(View.VISIBLE);
            // The back view shows callBackText, applied only together with a non-null back
            // listener.
            callBackButton.setText(callBackText);
            callBackButton.setOnClickListener(callBackOnClickListener);
        }
        // 右侧按钮
        TextView rightButton = view.findViewById(R.id.tv_head_rightBtn);
        // The right view keeps the text or background declared in the layout; only its visibility
        // and listener change here.
        if (rightOnClickListener != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(rightOnClickListener);
        }
    }
    /**
     * Same steps as initByFragment2: callBackText goes on the back view, and the right view is
     * only shown and wired when its listener is non-null.
     */
    public void initByFragment3(View view, String title,
                                View.OnClickListener callBackOnClickListener, String callBackText, View.OnClickListener rightOnClickListener) {

        TextView headTitle = view.findViewById(R.id.tv_head_title);
        headTitle.setText(title == null ? "" : title);

        // 返回按钮 设置文字
        TextView callBackButton = view.findViewById(R.id.tv_head_callBack);
        if (callBackOnClickListener != null) {
            callBackButton.setVisibility(View.VISIBLE);
            callBackButton.setText(callBackText);
            callBackButton.setOnClickListener(callBackOnClickListener);
        }
        // 右侧按钮
        TextView rightButton = view.findViewById(R.id.tv_head_rightBtn);
        if (rightOnClickListener != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(rightOnClickListener);
        }
    }



}
