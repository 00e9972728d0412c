/*
 * Lets the user build a grid of gallery photos for one customer and upload them together.
 * mPictures starts with one placeholder PictureBean that works as the add button. Tapping an entry
 * with status 0 opens the gallery, and each chosen photo is inserted just before the last entry
 * with status 1. upload sends one request for each status-1 entry. Each success removes its entry
 * and lowers uploadCount, and the screen closes when the count reaches zero. A failed upload keeps
 * its entry in the list, so pressing upload again sends only what is left.
 */
package com.dranonex.yqbt.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.PictureAddAdapter2;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.PictureBean;
import com.dranonex.yqbt.observer.CusSelectPicObserver;
import com.dranonex.yqbt.observer.FggWdjjObserver;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 客户-选择照片并上传（extra "custid"）：照片上传到 upload/customer/&lt;custid&gt;，成为该客户的照片
 */
public class CusSelectPicActivity extends BaseActivity implements CusSelectPicObserver {
    /**
     * Request code for the gallery pick.
     */
    private static final int REQUEST_TO_GALLERY = 1;

    @BindView(R.id.workjobs_addpicture_gv)
    MyGridView workjobsAddpictureGv;//list列表照片

    private String custid;
    private List<PictureBean> mPictures = new ArrayList<>();
    private PictureAddAdapter2 mPictureAdapter;
    /**
     * The number of uploads still awaited in the current round. upload resets it and setView
     * counts it down.
     */
    private int uploadCount;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_cus_select_pic;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        custid = getIntent().getStringExtra("custid");
        mPictures.add(new PictureBean());//最后一格为选择照片按钮
        InitTitleLayout2.getInstance().initByActivity(this, getString(R.string.title_cus_add_pic), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, getString(R.string.upload), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
    }

    @Override
    public void initData() {
        // The adapter reports deletes to itemDelClick with the grid position.
        mPictureAdapter = new PictureAddAdapter2(this, mPictures, new FggWdjjObserver() {
            @Override
            public void itemDel(View v, int position) {
                itemDelClick(v, position);
            }
        });
        workjobsAddpictureGv.setAdapter(mPictureAdapter);
    }

    @Override
    public void addListener() {
        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemSetClick(view, position);
            }
        });
    }

    @Override
    public void itemSetClick(View v, int position) {
        // Only an entry with status 0, such as the placeholder, opens the gallery. Tapping a
        // chosen photo does nothing.
        if (mPictures.get(position).getStatus() == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_TO_GALLERY);
        }
    }

    @Override
    public void itemDelClick(View v, int position) {
        // The position is used directly as the index into mPictures.
        mPictures.remove(position);
        mPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_TO_GALLERY && resultCode == Activity.RESULT_OK && intent != null) {
            String path = imagePath(intent.getData());
            // Status 1 marks a chosen photo. The thumbnail bitmap is decoded from the resolved
            // local path.
            PictureBean bean = new PictureBean(1, path, null, BitmapFactory.decodeFile(path));
            // Inserted at size-1 so the last entry stays last. E.g. with two photos and the
            // placeholder (size 3), the new photo lands at index 2 and the placeholder moves to
            // index 3.
            mPictures.add(mPictures.size() - 1, bean);
            mPictureAdapter.notifyDataSetChanged();
        }
    }

    private String imagePath(Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 逐张上传选中的照片，全部成功后返回
     */
    private void upload() {
        // Every entry except the last is counted, e.g. three photos plus the placeholder give 3. A
        // count of 0 means there is nothing to send.
        uploadCount = mPictures.size() - 1;
        if (uploadCount == 0) {
            Toast.makeText(this, getString(R.string.select_pic_first), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog(getString(R.string.loading_data));
        // Loops over a copy because the callbacks remove entries from mPictures.
        for (final PictureBean bean : new ArrayList<>(mPictures)) {
            if (bean.getStatus() == 1) {
                HashMap<String, String> params = new HashMap<>();
                params.put("rename", "true");//重命名
                params.put("folder", "upload/customer/" + custid);//客户照片文件夹
                HttpRequest.getInstance().uploadImageFile(params, "file", new File(bean.getLocalUrl()), new IView() {
                    @Override
                    public void setView(int requestCode, int resultCode, Object data) {
                        if (resultCode == 1 && data != null) {//已上传的照片移出列表，重试时不再上传
                            mPictures.remove(bean);
                            mPictureAdapter.notifyDataSetChanged();
                        }
                        // Forwarded so that the shared counter and the failure toast are handled
                        // in one place.
                        CusSelectPicActivity.this.setView(requestCode, resultCode, data);
                    }
                }, URL.CMD.UPLOAD_CAR_IMAGE_FILE);
            }
        }
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        if (requestCode != URL.CMD.UPLOAD_CAR_IMAGE_FILE) {
            return;
        }
        if (resultCode == 1 && data != null) {
            // Pre-decrement: the screen finishes on the reply that takes the count from 1 to 0. A
            // failure does not decrement, so that round never finishes by itself. The next upload
            // recounts from the entries that are left.
            if (--uploadCount == 0) {
                dismissLoadingDialog();
                Toast.makeText(this, getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            httpRequestFailToast();
        }
    }
}
