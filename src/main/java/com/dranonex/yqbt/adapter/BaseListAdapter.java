/*
 * Base adapter that holds a data list for subclasses, which only supply getView; each item's id is
 * its position.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类只实现 getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> dataList;

    public BaseListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> dataList) {
        this.context = context;
        // The given list is kept, not copied, so setItems and addItems change the caller's list as
        // well.
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but setItems, addItems and getItem need a non-null
        // one.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(List<T> items) {
        dataList.clear();
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        dataList.addAll(items);
        notifyDataSetChanged();
    }
}
