/*
 * Shows a multi-choice dialog list in which tapping a row toggles its selected state and its look.
 * A checked row gets the btn_bc2 background and white text; an unchecked row gets btn_cancel2 and
 * black text. Selections are kept in a static map from position to Boolean rather than in the
 * views, and getExView redraws every row, recycled or new, from that map. Rows come from the list
 * field of ArrayListAdapter.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.LogUtil;

import java.util.LinkedHashMap;

public class DialogChoiceMultiAdapter extends ArrayListAdapter<String> {
    private String morenS = "";
    private String[] s2 ;
    /**
     * Static, so every instance and any outside caller share one map. Each new adapter replaces it
     * with an empty map.
     */
    private static LinkedHashMap<Integer, Boolean> isSelected;

    public DialogChoiceMultiAdapter(Context context, String morenStr,String[] mS2) {
        super(context);
        // The map starts empty. Callers must put a Boolean for every position before rows are
        // drawn, because getExView unboxes the stored value.
        isSelected = new LinkedHashMap<>();
        this.morenS = morenStr;
        this.s2 = mS2;
        LogUtil.e("----morens-","-->"+morenStr+"<--");
        for (int i = 0;i<mS2.length;i++) {
            LogUtil.e("----s2-","-->"+mS2[i]+"<--");
        }

    }

    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dialog_item_multi_choice, parent, false);
        }
        // Child views are then fetched through ViewHolder.get by id rather than through a holder
        // object kept on the row.
        String item = list.get(position);


        final CheckBox checkName = (CheckBox) ViewHolder.get(convertView, R.id.item_check_box);
        final RelativeLayout layRe = (RelativeLayout) ViewHolder.get(convertView, R.id.lay_re);
        final TextView nameTV = (TextView) ViewHolder.get(convertView, R.id.children_name);
        nameTV.setText(item);

        final View finalConvertView = convertView;
        // The listener is replaced on every bind, so the position it captures always matches the
        // item the row now shows.
        layRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the stored flag. For example, true at position 2 becomes false, and the
                // row switches to btn_cancel2 with black text at once, without waiting for a
                // redraw.
                if (getIsSelected().get(position)){
                    LogUtil.e("----pos-","false--");
                    isSelected.put(position,false);
                    setIsSelected(isSelected);
                    layRe.setBackgroundResource(R.drawable.btn_cancel2);
                    nameTV.setTextColor(finalConvertView.getResources().getColor(R.color.black));
                }else {
                    isSelected.put(position, true );
                    LogUtil.e("----pos-","true--");
                    setIsSelected(isSelected);
                    layRe.setBackgroundResource(R.drawable.btn_bc2);
                    nameTV.setTextColor(finalConvertView.getResources().getColor(R.color.white));
                }
            }
        });





        // Applies the stored state on each bind, so a recycled row never keeps the look of its
        // previous position.
        if (getIsSelected().get(position)){
            layRe.setBackgroundResource(R.drawable.btn_bc2);
            nameTV.setTextColor(convertView.getResources().getColor(R.color.white));
        }else {
            layRe.setBackgroundResource(R.drawable.btn_cancel2);
            nameTV.setTextColor(convertView.getResources().getColor(R.color.black));
        }

        return convertView;
    }

    @Override
    protected void onReachTop() {

    }

    @Override
    protected void onReachBottom() {

    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public static LinkedHashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(LinkedHashMap<Integer, Boolean> isSelected) {
        DialogChoiceMultiAdapter.isSelected = isSelected;
    }
}
