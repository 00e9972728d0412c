/*
 * Shows the activity_calculation layout with a titled header. The back action calls onBackPressed,
 * and no right-hand button is shown because null text and listener are passed. addListener and
 * initData are left empty, so no data is loaded here.
 */
package com.dranonex.yqbt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.utils.InitTitleLayout2;

public class CalculationActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_calculation;
    }

    @Override
    public void initView() {
        initHead();
    }

    @Override
    public void addListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * 标题
     */
    private void initHead() {
        InitTitleLayout2.getInstance().initByActivity(this, getResources().getString(R.string.title_car_calculation), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through onBackPressed keeps the normal back handling instead of calling
                // finish directly.
                onBackPressed();
            }
        }, null, null);
    }
}
