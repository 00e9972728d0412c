/*
 * Base for list adapters that keep items in a list and get row callbacks. getView reports when row
 * 0 or the last row is built, then hands the row to the subclass's getExView. Subclasses must also
 * supply getItemId, which is not defined here.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: subclasses build rows in getExView and hear when the first or the last row
 * is shown.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected List<T> list = new ArrayList<>();

    public ArrayListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a single item, both callbacks fire for the same row. getView runs whenever a row is
        // built, so they can fire repeatedly while scrolling.
        if (position == 0) {
            onReachTop();
        }
        if (position == list.size() - 1) {
            onReachBottom();
        }
        return getExView(position, convertView, parent);
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);

    protected abstract void onReachTop();

    protected abstract void onReachBottom();
}
