/*
 * Shows picture thumbnails, reusing recycled rows and loading each item's address with Glide.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranonex.yqbt.R;

import java.util.List;

/**
 * 查看照片的缩略图列表，每项是一张图片的地址
 */
public class PictureLookAdapter extends BaseListAdapter<String> {

    @BindView(R.id.workorde_addpic_iv)
    ImageView workordeAddpicIv;

    public PictureLookAdapter(Context context, List<String> pictures) {
        super(context, pictures);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.workorder_lookpic_item, null);
        }
        // Binding runs on every call, recycled rows included. The image field is shared by all
        // rows, so it must point at this row before Glide loads into it.
        ButterKnife.bind(this, convertView);
        Glide.with(context).load(dataList.get(position)).into(workordeAddpicIv);
        return convertView;
    }
}
