/*
 * Shows the signed-in user's card and lets the user open an editor for it. initView binds the
 * views and builds the header. initData and onResume each show a loading dialog, request card data
 * for the uid stored in preferences with this activity as the callback, and reset the photo to a
 * placeholder. HttpRequest answers through setView, which passes a matching response to
 * getSaleConsultCardSuccess. That method fills the text and image views and keeps the response in
 * wdmpBean, which the header's right-button handler later reads to fill the editor's extras.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.response.SaleConsultantResponseBean;
import com.dranonex.yqbt.utils.FrescoUtils;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

public class WdmpActivity extends BaseActivity {
    @BindView(R.id.tv_head_callBack)
    TextView tvHeadCallBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    TextView tvHeadRightBtn;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.pai)
    ImageView pai;

    @BindView(R.id.tv_mp_name)
    TextView tvMpName;
    @BindView(R.id.tv_mp_tel)
    TextView tvMpTel;
    @BindView(R.id.tv_mp_cy)
    TextView tvMpCy;
    @BindView(R.id.tv_mp_fw)
    TextView tvMpFw;
    @BindView(R.id.tv_mp_jj)
    TextView tvMpJj;
    @BindView(R.id.tv_mp_iv)
    ImageView tvMpIv;
    @BindView(R.id.iv_own)
    ImageView ivOwn;
    @BindView(R.id.drawee_person)
    SimpleDraweeView draweeView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_work_age)
    TextView tvWorkAge;
    @BindView(R.id.tv_server_num)
    TextView tvServerNum;
    @BindView(R.id.tv_simple_introduce)
    TextView tvSimpleIntroduce;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    /**
     * Last card response received, or null before the first one arrives. While it is null, the
     * header's edit button does nothing, since the click handler checks it first.
     */
    private SaleConsultantResponseBean wdmpBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_wdmp;
    }

    @Override
    public void initView() {
        // Fills every @BindView field from the content layout. Any code that touches those fields,
        // including the response handler, needs this call to have run first.
        ButterKnife.bind(this);
        initHead();
    }

    @Override
    public void initData() {
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        // The stored uid is the only request parameter; an empty string is sent when no uid has
        // been saved.
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        HttpRequest.getInstance().getSaleConsultanCard(map, this);
        // Passing a null URL with the placeholder resource makes the person image show that
        // placeholder until a response supplies a photo path.
        FrescoUtils.loadBorderCornerImage(WdmpActivity.this, draweeView, null, R.drawable.upload_car_front);
    }

    @Override
    public void addListener() {
    }

    @Override
    public void setView(int status, int resultCode, Object data) {
        // Only status 17 with resultCode 1 and non-null data is handled as a card. resultCode 0
        // shows the generic failure toast whatever the status. Any other combination passes both
        // checks and changes nothing.
        if (status == 17 && resultCode == 1 && data != null) {
            getSaleConsultCardSuccess((SaleConsultantResponseBean) data);
        }

        if (resultCode == 0) {
            httpRequestFailToast();
        }
    }

    private void getSaleConsultCardSuccess(SaleConsultantResponseBean data) {
        // The dialog is closed before the code is checked, so it closes on both the success and
        // the message path.
        dismissLoadingDialog();
        wdmpBean = data;
        // Code 0 fills the card. Any other code skips the filling and shows the server's msg
        // below.
        if (data != null && data.getCode() == 0) {
            // A null name, phone or intro shows the fixed placeholder text "暂无" instead of leaving
            // the view empty.
            if (data.getData().getName() != null) {
                tvName.setText(data.getData().getName());
            } else {
                tvName.setText("暂无");
            }

            if (data.getData().getPhone() != null) {
                tvPhone.setText(data.getData().getPhone());
            } else {
                tvPhone.setText("暂无");
            }

            // Numbers get a unit suffix by string concatenation; for example, a servernum of 12
            // shows "12人" and a workage of 5 shows "5年".
            tvServerNum.setText(data.getData().getServernum() + "人");
            tvWorkAge.setText(data.getData().getWorkage() + "年");

            if (data.getData().getIntro() != null) {
                tvSimpleIntroduce.setText(data.getData().getIntro());
            } else {
                tvSimpleIntroduce.setText("暂无");
            }

            // The QR code value is handed to Glide unchanged. When it is null, the view keeps
            // whatever it showed before.
            if (data.getData().getQrcode() != null) {
                Glide.with(this)
                        .load(data.getData().getQrcode())
                        .into(ivQrcode);
            }

            // The photo is a path relative to the server. For example, "/img/a.jpg" becomes
            // URL.getBaseUrl() + "/img/a.jpg".
            if (data.getData().getPhoto() != null) {
                FrescoUtils.loadBorderCornerImage(WdmpActivity.this, draweeView,
                        URL.getBaseUrl() + data.getData().getPhoto(), R.drawable.upload_car_front);
            }
        }

        if (data != null && data.getCode() != 0) {
            ToastUtil.show(data.getMsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the same request as initData each time the screen comes to the front, so the card
        // is reloaded after the user returns from another screen. The photo drops back to the
        // placeholder until the new response arrives.
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        HttpRequest.getInstance().getSaleConsultanCard(map, this);
        FrescoUtils.loadBorderCornerImage(WdmpActivity.this, draweeView, null, R.drawable.upload_car_front);
    }

    /***
     * base64转为bitmap
     */
    public static Bitmap base64ToBitmap(String info) {
        byte[] bitmapArray;

        // Base64.DEFAULT accepts standard Base64 and throws IllegalArgumentException on bad input.
        // decodeByteArray returns null when the bytes are not an image format it can decode.
        bitmapArray = Base64.decode(info, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    private void initHead() {
        // The left button closes the screen. The right button, labelled "编辑名片", opens
        // BjmpActivity.
        InitTitleLayout2.getInstance().initByActivity(this, getResources().getString(R.string.title_wdmp), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "编辑名片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no network, a toast is shown and nothing opens. With a network but no
                // response yet, the click is ignored.
                if (isNetworkConnected()) {
                    //跳转用户信息
                    if (wdmpBean != null) {
                        //直接编辑
                        if (wdmpBean.getData().getName() == null) {
                            // A null name opens the editor with no extras, so every editor field
                            // starts empty.
                            Intent intent = new Intent();
                            intent.setClass(WdmpActivity.this, BjmpActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(WdmpActivity.this, BjmpActivity.class);
                            intent.putExtra("name", wdmpBean.getData().getName());
                            intent.putExtra("phone", wdmpBean.getData().getPhone() != null ? wdmpBean.getData().getPhone().toString() : null);
                            // workage and servernum are turned into strings by concatenation; for
                            // example, 3 becomes "3", so the editor receives them as String
                            // extras.
                            intent.putExtra("workage", wdmpBean.getData().getWorkage() + "");
                            intent.putExtra("servernum", wdmpBean.getData().getServernum() + "");
                            intent.putExtra("intro", wdmpBean.getData().getIntro());
                            if (wdmpBean != null && wdmpBean.getData().getPhoto() != null) {
                                // As on the card, the photo path is prefixed with the base URL.
                                // The "photo" extra is absent when there is no photo.
                                intent.putExtra("photo", URL.getBaseUrl() + wdmpBean.getData().getPhoto().toString());
                            }
                            startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(WdmpActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

}
