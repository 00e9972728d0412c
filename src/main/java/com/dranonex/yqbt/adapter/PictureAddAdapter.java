/*
 * Shows one picture per item, loading the item's address with Glide into the row's image view.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranonex.yqbt.R;

import java.util.List;

/**
 * Picture slots with a delete button, bound through PictureAddAdapter_ViewBinding; each item is a
 * picture's address.
 */
public class PictureAddAdapter extends BaseListAdapter<String> {
    /**
     * These fields live on the adapter and are shared by all rows. The image view Glide loads into
     * is whatever the field holds when a call reaches that line.
     */
    ImageView workordeAddpicIv;
    TextView tvSetpic;

    public PictureAddAdapter(Context context, List<String> pictures) {
        super(context, pictures);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on each call, so no row is recycled.
        convertView = View.inflate(context, R.layout.workorder_addpic_item2, null);
        ButterKnife.bind(this, convertView);
        Glide.with(context).load(dataList.get(position)).into(workordeAddpicIv);
        return convertView;
    }

    void onViewClicked() {
    }
}
