/*
 * Builds a grid with one centered text cell per string in the list, creating each TextView in code
 * instead of inflating a layout. updateDates swaps in a new list and redraws the grid.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranonex.yqbt.R;

import java.util.List;

/**
 * One cell a character of the plate or VIN being entered.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public GridViewAdapter(Context context, List<String> list, int num) {
        this.context = context;
        this.list = list;
    }

    public void updateDates(List<String> list) {
        // The new list replaces the old reference rather than being copied, so later changes the
        // caller makes to it show on the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, but height, background and text color are set again on every
        // bind. Each cell looks the same whichever view it came from.
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.cph_cell_height));
        cell.setBackgroundResource(R.drawable.cph_cell);
        cell.setTextColor(context.getResources().getColor(R.color.black));
        cell.setText(list.get(position));
        return cell;
    }
}
