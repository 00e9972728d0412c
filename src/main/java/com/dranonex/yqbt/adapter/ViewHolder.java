/*
 * Finds a child view once per row and keeps it in a SparseArray stored as the row's tag, so later
 * lookups of the same id skip findViewById.
 */
package com.dranonex.yqbt.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Row view lookup cached in the row's tag.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static View get(View convertView, int id) {
        // The row's tag must be unset or already hold this SparseArray; any other tag object makes
        // this cast fail.
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
