/*
 * Shows each phone contact as a row with its name and number. Recycled rows are reused, and both
 * text views are looked up again on every bind.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.model.PhoneInfoBean;

import java.util.List;

/**
 * 手机通讯录列表：名字和号码
 */
public class ContactAdapter extends BaseListAdapter<PhoneInfoBean> {

    public ContactAdapter(Context context, List<PhoneInfoBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_contact, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(dataList.get(position).getName());
        ((TextView) convertView.findViewById(R.id.tv_tel)).setText(dataList.get(position).getNumber());
        return convertView;
    }
}
