/*
 * A dialog that shows a rotating image while something loads. Builder.create inflates
 * dialog_loading, starts loading_animation on its img view and attaches that view under the
 * loading_dialog_style theme. The caller still has to call show() and later dismiss() or hide(),
 * which here only delegate to Dialog.
 */
package com.dranonex.yqbt.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dranonex.yqbt.R;

/**
 * 加载中的图片动画
 *
 */

public class ILoadingDialog extends Dialog {
    public ILoadingDialog(Context context) {
        super(context);

    }

    public ILoadingDialog(Context context, int theme) {
        super(context, theme);

    }



    @Override
    public void hide() {

        super.hide();

    }

    @Override
    public void dismiss() {

        super.dismiss();
    }


    public static class Builder{

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ILoadingDialog create(){
            LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ILoadingDialog dialog=new ILoadingDialog(context, R.style.loading_dialog_style);

            View view = inflater.inflate(R.layout.dialog_loading, null);

            ImageView img=(ImageView) view.findViewById(R.id.img);
            Animation  rotateAnimation = AnimationUtils.loadAnimation(context,R.anim.loading_animation);
            // The animation is started inside create(), so callers need not start it after show().
            // Each create() call builds a fresh dialog and view.
            img.startAnimation(rotateAnimation);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return dialog;
        }

    }



}
