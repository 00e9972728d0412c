/*
 * Shows the model message detail screen. It gives BaseActivity its layout, and when initView runs
 * it sets up the title bar with the screen's title, a back action that closes the activity, and a
 * right-hand text button.
 */
package com.dranonex.yqbt.activity;

import android.view.View;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.utils.InitTitleLayout2;

public class ModelMessageDetailActivity extends BaseActivity {

    @Override
    public int setCustomContentView() {
        return R.layout.activity_model_message_detail;
    }

    @Override
    public void addListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initHead();

    }

    /**
     * The title comes from string resources, while the right-hand label is written inline.
     */
    private void initHead() {
        InitTitleLayout2.getInstance().initByActivity(this, getResources().getString(R.string.title_model_message_detail),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                },
                "建档为潜客",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

    }

}
