/*
 * Binds one store row per list item: the name with its code, the admin with the phone, and an edit
 * and a disable button. Both buttons pass their clicks and the row position to the observer. The
 * disable button takes its text and enabled state from the store's state string, so every row,
 * recycled ones included, is fully reset on each call.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.observer.MenDianManageObserver;
import com.dranonex.yqbt.response.GetStoreListResponseBean;

import java.util.List;

/**
 * Store rows with edit and disable buttons; a disabled store ("1") keeps edit only.
 */
public class MenDianManageAdapter extends BaseListAdapter<GetStoreListResponseBean.DataBean.ItemsBean> {

    private MenDianManageObserver menDianManageObserver;

    public MenDianManageAdapter(Context context, List<GetStoreListResponseBean.DataBean.ItemsBean> list, MenDianManageObserver menDianManageObserver) {
        super(context, list);
        this.menDianManageObserver = menDianManageObserver;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mendian, null);
        }
        GetStoreListResponseBean.DataBean.ItemsBean item = dataList.get(i);
        ((TextView) convertView.findViewById(R.id.tv_item_md_name)).setText(item.getName() + "（" + item.getCode() + "）");
        ((TextView) convertView.findViewById(R.id.tv_item_md_gly)).setText(item.getAdmin() + "  " + item.getTel());
        TextView jy = convertView.findViewById(R.id.tv_item_md_jy);
        // State "1" gives 已禁用 and turns the button off, so a disabled store can't be disabled
        // again. Any other value gives 禁用 and a clickable button. getState() must be non-null,
        // since equals is called on it.
        jy.setText(item.getState().equals("1") ? "已禁用" : "禁用");
        jy.setEnabled(!item.getState().equals("1"));
        View bj = convertView.findViewById(R.id.tv_item_md_bj);
        // Positions go in the button tags because a recycled row shows a different position. The
        // listeners read the tag at click time instead of holding an index.
        bj.setTag(i);
        jy.setTag(i);
        bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menDianManageObserver.itemBjClick(view, (int) view.getTag());
            }
        });
        jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menDianManageObserver.itemJyClick(view, (int) view.getTag());
            }
        });
        return convertView;
    }
}
