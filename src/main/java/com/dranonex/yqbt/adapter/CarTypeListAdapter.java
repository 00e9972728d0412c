/*
 * Shows a list of car type names as checkboxes and keeps their checked state across row recycling.
 * Checked names live in a set rather than in the views. Each getView restores a row's state from
 * that set and installs a fresh listener that updates the set, tells the observer, and recolours
 * the text: white when checked, black when not.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.observer.ZCDianJIanClickObserver;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarTypeListAdapter extends BaseListAdapter<String> {

    private ZCDianJIanClickObserver observer;

    /**
     * Keyed by the name string, not by position. Two equal names in dataList therefore share one
     * checked state.
     */
    private final Set<String> checkedItems = new HashSet<>();

    public CarTypeListAdapter(Context context, List<String> dataList, ZCDianJIanClickObserver observer) {
        super(context, dataList);
        this.observer = observer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String item = dataList.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_car_type_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.cbName.setText(item);
        mHolder.cbName.setTag(item);
        // The old listener is removed before setChecked. Otherwise restoring the state on a
        // recycled row would fire the listener left from its previous item, which would add or
        // remove that other name and call the observer.
        mHolder.cbName.setOnCheckedChangeListener(null);
        // For example, a row for "SUV" comes back checked with white text only if "SUV" was added
        // to the set earlier.
        boolean checked = checkedItems.contains(item);
        mHolder.cbName.setChecked(checked);
        mHolder.cbName.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.black));
        final ViewHolder finalMHolder = mHolder;
        mHolder.cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // HashSet ignores a duplicate add and a remove of an absent name, so repeated
                    // toggles keep the set consistent.
                    checkedItems.add(item);
                } else {
                    checkedItems.remove(item);
                }
                // The observer is called after the set has changed, so it sees the new state.
                observer.itemClick(b,item);
                if (b) {
                    finalMHolder.cbName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    finalMHolder.cbName.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb_car_type)
        CheckBox cbName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
