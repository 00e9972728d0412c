/*
 * Shows the signed-in user's profile values read from stored preferences in a set of text views,
 * with a title bar whose back control closes the screen. The fields are filled in initView, which
 * onResume calls again, so values stored while the screen was hidden appear when it returns to the
 * front.
 */
package com.dranonex.yqbt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.PrefUtil;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_act)
    TextView tvPersonAct;
    @BindView(R.id.tv_person_agency)
    TextView tvPersonAgency;
    @BindView(R.id.tv_person_employid)
    TextView tvPersonEmployid;
    @BindView(R.id.tv_person_position)
    TextView tvPersonPosition;
    @BindView(R.id.tv_person_time)
    TextView tvPersonTime;
    @BindView(R.id.tv_person_email)
    TextView tvPersonEmail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView() {
        // Because onResume calls initView again, binding and title setup repeat on each resume;
        // every preference read falls back to an empty string when its key is missing.
        ButterKnife.bind(this);

        initHead();

        tvPersonName.setText(PrefUtil.getString(PersonInfoActivity.this, "username", ""));
        tvPersonAgency.setText(PrefUtil.getString(PersonInfoActivity.this, "agencyname", ""));
        tvPersonPhone.setText(PrefUtil.getString(PersonInfoActivity.this, "phone", ""));
        tvPersonAct.setText(PrefUtil.getString(PersonInfoActivity.this, "act", ""));
        tvPersonEmail.setText(PrefUtil.getString(PersonInfoActivity.this, "email", ""));
        tvPersonEmployid.setText(PrefUtil.getString(PersonInfoActivity.this, "employ_id", ""));
        tvPersonPosition.setText(PrefUtil.getString(this, "act", ""));

    }


    @Override
    public void addListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Reloads the fields from preferences each time the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    /**
     * 设置title
     */
    private void initHead() {
        // A click on the title bar's back control finishes the activity.
        InitTitleLayout2.getInstance().initByActivity(PersonInfoActivity.this, getResources().getString(R.string.title_grxx), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null, null);
    }


}
