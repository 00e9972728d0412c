/*
 * Shows a three-button screen from layout activity_customer_receiver, using the BaseActivity hooks
 * for the layout id and the initView, addListener and initData steps. initView binds the annotated
 * fields, so it has to run before addListener registers this activity as the click listener on the
 * three images. Two of the buttons close the screen only when RecordAudioUtil reports no recording
 * and show a toast otherwise.
 */
package com.dranonex.yqbt.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.utils.RecordAudioUtil;
import com.dranonex.yqbt.utils.ToastUtil;

public class ChangJingReceptionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_customer_receiver)
    ImageView ivCustomerReceive;
    @BindView(R.id.iv_try_trail)
    ImageView ivTryTrail;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_customer_receiver;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void addListener() {
        ivCancel.setOnClickListener(this);
        ivCustomerReceive.setOnClickListener(this);
        ivTryTrail.setOnClickListener(this);
    }

    /**
     * Left empty: this screen loads no data.
     */
    @Override
    public void initData() {

    }
    @Override
    public void onClick(View view) {
        // The views are told apart by id; the cancel button finishes at once without checking
        // whether a recording is running.
        switch (view.getId()) {
            case R.id.iv_cancel:
                ChangJingReceptionActivity.this.finish();
                break;
            case R.id.iv_customer_receiver:
                // When no recording is running, finish comes first and ReceptionActivity is
                // started next; while a recording runs, the screen stays open and only the toast
                // appears.
                if (!RecordAudioUtil.getInstance(ChangJingReceptionActivity.this).isRecording()) {
                    ChangJingReceptionActivity.this.finish();
                    customStartActivity(ChangJingReceptionActivity.this, ReceptionActivity.class);
                } else {
                    ToastUtil.show("您有一个录音正在执行！");
                }
                break;
            case R.id.iv_try_trail:
                // Same check as above, but on success it only finishes and starts no other screen.
                if (!RecordAudioUtil.getInstance(ChangJingReceptionActivity.this).isRecording()) {
                    ChangJingReceptionActivity.this.finish();
                } else {
                    ToastUtil.show("您有一个录音正在执行！");
                }
                break;
        }
    }
}
