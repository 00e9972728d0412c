/*
 * Lists preset templates straight from a response bean, showing each title wrapped in 【】 above its
 * content.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.response.WordListResponseBean;

/**
 * Rows of the system preset templates: title and content, shown only.
 */
public class XtysmbAdapter extends BaseAdapter {
    private Context context;
    private WordListResponseBean list;

    public XtysmbAdapter(Context context, WordListResponseBean list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The bean's data list must be non-null. Its size is read on each call, so the count
        // follows whatever that list holds.
        return list.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they don't stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and both text fields are overwritten on every call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_xtysmb, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_mb_name)).setText("【" + list.getData().get(position).getTitle() + "】");
        ((TextView) convertView.findViewById(R.id.tv_mb_msg)).setText(list.getData().get(position).getContent());
        return convertView;
    }
}
