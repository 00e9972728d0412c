package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.observer.MenDianManageObserver;
import com.dranonex.yqbt.response.GetStoreListResponseBean;

import java.util.List;

/**
 * Store rows with edit and disable buttons; a disabled store ("1") keeps edit only.
 */
public class MenDianManageAdapter extends BaseAdapter {

    private Context context;
    private List<GetStoreListResponseBean.DataBean.ItemsBean> list;
    private MenDianManageObserver menDianManageObserver;

    public MenDianManageAdapter(Context context, List<GetStoreListResponseBean.DataBean.ItemsBean> list, MenDianManageObserver menDianManageObserver) {
        this.context = context;
        this.list = list;
        this.menDianManageObserver = menDianManageObserver;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mendian, null);
        }
        GetStoreListResponseBean.DataBean.ItemsBean item = list.get(i);
        ((TextView) convertView.findViewById(R.id.tv_item_md_name)).setText(item.getName() + "（" + item.getCode() + "）");
        ((TextView) convertView.findViewById(R.id.tv_item_md_gly)).setText(item.getAdmin() + "  " + item.getTel());
        TextView jy = convertView.findViewById(R.id.tv_item_md_jy);
        jy.setText(item.getState().equals("1") ? "已禁用" : "禁用");
        jy.setEnabled(!item.getState().equals("1"));
        View bj = convertView.findViewById(R.id.tv_item_md_bj);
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
