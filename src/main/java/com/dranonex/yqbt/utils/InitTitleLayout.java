/*
 * Fills in a shared title bar found by id, either in an Activity or in a fragment's root view.
 * tv_head_title gets the text, tv_head_callBack gets the back icon and listener, and
 * tv_head_rightBtn gets a caller-chosen icon and listener. A button is made visible and wired only
 * when its listener is non-null; otherwise its visibility stays as the layout declares it.
 * getInstance returns a new object on each call, so nothing is shared between screens.
 */
package com.dranonex.yqbt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.yqbt.R;

/**
 * 统一设置标题工具类
 */

public class InitTitleLayout {

    private Context mContext;

    public static InitTitleLayout getInstance(){
        return new InitTitleLayout();
    }

    // 设置主标题、返回、右标题
    public void initByActivity(Activity mContext, String title,
                               View.OnClickListener callBackOnClickListener, int rightIcon, View.OnClickListener rightOnClickListener){
        this.mContext = mContext;

        TextView headTitle = mContext.findViewById(R.id.tv_head_title);
        // A null title clears the text rather than leaving the layout's own text in place.
        headTitle.setText(title == null ? "" : title);

        // 返回按钮 目前只处理图片
        ImageView callBackButton = mContext.findViewById(R.id.tv_head_callBack);
        // With a null listener the back button is not hidden here. The layout must start it gone
        // or invisible if it should not appear.
        if(callBackOnClickListener != null){
            callBackButton.setVisibility(View.VISIBLE);
            callBackButton.setImageResource(R.mipmap.icon_back);
            callBackButton.setOnClickListener(callBackOnClickListener);
        }
        // 右侧按钮 目前只处理图片
        ImageView rightButton = mContext.findViewById(R.id.tv_head_rightBtn);
        if(rightOnClickListener != null){
            // rightIcon is only read when a listener is given. Any value, e.g. 0, can therefore be
            // passed for screens without a right button.
            rightButton.setImageResource(rightIcon);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(rightOnClickListener);
        }
    }


    public void initByFragment(View view, String title,
                               View.OnClickListener callBackOnClickListener, int rightIcon, View.OnClickListener rightOnClickListener){

        TextView headTitle = view.findViewById(R.id.tv_head_title);
        headTitle.setText(title == null ? "" : title);

        // 返回按钮 目前只处理图片
        ImageView callBackButton = view.findViewById(R.id.tv_head_callBack);
        if(callBackOnClickListener != null){
            callBackButton.setVisibility(View.VISIBLE);
            callBackButton.setImageResource(R.mipmap.icon_back);
            callBackButton.setOnClickListener(callBackOnClickListener);
        }
        // 右侧按钮 目前只处理图片
        ImageView rightButton = view.findViewById(R.id.tv_head_rightBtn);
        if(rightOnClickListener != null){
            rightButton.setImageResource(rightIcon);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(rightOnClickListener);
        }
    }

    //获取客户 特定配置
    public void initCustomerByFragment(View view, String title,
                               View.OnClickListener callBackOnClickListener, int rightIcon, View.OnClickListener rightOnClickListener,boolean show,
                                       View.OnClickListener customerListener){

        TextView headTitle = view.findViewById(R.id.tv_head_title);
        headTitle.setText(title == null ? "" : title);

        // 返回按钮 目前只处理图片
        ImageView callBackButton = view.findViewById(R.id.tv_head_callBack);
        if(callBackOnClickListener != null){
            callBackButton.setVisibility(View.VISIBLE);
            callBackButton.setImageResource(R.mipmap.icon_back);
            callBackButton.setOnClickListener(callBackOnClickListener);
        }
        // 右侧按钮 目前只处理图片
        ImageView rightButton = view.findViewById(R.id.tv_head_rightBtn);
        if(rightOnClickListener != null){
            rightButton.setImageResource(rightIcon);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(rightOnClickListener);
        }

        TextView customerTextView = view.findViewById(R.id.tv_customer_xiansuoci);
        TextView customerTextView2 = view.findViewById(R.id.tv_customer_record);
        // Both customer views share one listener, so any difference in handling must come from the
        // clicked View passed to it. When show is true, each view is null-checked before use. When
        // false, both are set INVISIBLE, which keeps their space in the bar, and both must exist
        // in the fragment layout.
        if (show){//获取客户的时候点显示出来
            if(customerTextView != null){
                customerTextView.setVisibility(View.VISIBLE);
                customerTextView.setOnClickListener(customerListener);
            }

            if(customerTextView2 != null){
                customerTextView2.setVisibility(View.VISIBLE);
                customerTextView2.setOnClickListener(customerListener);
            }
        }else {//默认不显示
            customerTextView2.setVisibility(View.INVISIBLE);
            customerTextView.setVisibility(View.INVISIBLE);
        }


    }
}
