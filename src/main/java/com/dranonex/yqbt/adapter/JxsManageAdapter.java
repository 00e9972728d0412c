/*
 * Lists agency entries from a single SelectAgencyBean. Each row shows name, user id, true name and
 * phone, plus a tvJxsmanageSq action label whose text and enabled state depend on the item's valid
 * and state strings. One shared click listener reads the row position from the label's tag and
 * passes the view and position to JxsManageObserver.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.model.SelectAgencyBean;
import com.dranonex.yqbt.observer.JxsManageObserver;

public class JxsManageAdapter extends BaseAdapter {

    /**
     * This holds the whole response bean, and every row reads through getData().getItems(). The
     * bean, its data and its items must therefore be non-null.
     */
    private SelectAgencyBean list;
    private Context context;

    private JxsManageObserver jxsManageObserver;

    public JxsManageAdapter(Context context, SelectAgencyBean list, JxsManageObserver jxsManageObserver) {
        this.context = context;
        this.list = list;
        this.jxsManageObserver = jxsManageObserver;
    }

    @Override
    public int getCount() {
        return list.getData().getItems().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_jxsmanage, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Three cases apply. valid "0" with state "2" gets one enabled label. valid "0" with any
        // other state gets a different enabled label. Any other valid gets a third label that is
        // disabled and not clickable. Both comparisons call equals on the item's value, so a null
        // valid or state throws.
        if (list.getData().getItems().get(i).getValid().equals("0")) {
            if (list.getData().getItems().get(i).getState().equals("2")){
                mHolder.tvJxsmanageSq.setText("重新授权");
                mHolder.tvJxsmanageSq.setEnabled(true);
                mHolder.tvJxsmanageSq.setClickable(true);
            }else {
                mHolder.tvJxsmanageSq.setText("去授权");
                mHolder.tvJxsmanageSq.setEnabled(true);
                mHolder.tvJxsmanageSq.setClickable(true);
            }
        } else {
            mHolder.tvJxsmanageSq.setText("已授权");
            mHolder.tvJxsmanageSq.setEnabled(false);
            mHolder.tvJxsmanageSq.setClickable(false);
        }
        mHolder.tvJxsmanageName.setText(list.getData().getItems().get(i).getAgencyname());
        mHolder.tvJxsmanageCode.setText(list.getData().getItems().get(i).getUserid());
        mHolder.tvJxsmanageUsername.setText(list.getData().getItems().get(i).getTruename());
        mHolder.tvJxsmanageTel.setText(list.getData().getItems().get(i).getTel());
        // Storing the position as the tag lets one listener serve every row. It is rewritten on
        // each bind, so a recycled label reports its current position.
        mHolder.tvJxsmanageSq.setTag(i);
        mHolder.tvJxsmanageSq.setOnClickListener(itemSqClick);
        return convertView;
    }

    /**
     * Shared by all rows and created once with the adapter, instead of a new listener per bind.
     */
    View.OnClickListener itemSqClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the Integer set in getView, which is unboxed here. For example, a tap on
            // the fourth row sends position 3 to the observer.
            int tag = (int) view.getTag();
            jxsManageObserver.itemSqClick(view, tag);
        }
    };

    static class ViewHolder {

        @BindView(R.id.tv_jxsmanage_name)
        TextView tvJxsmanageName;
        @BindView(R.id.tv_jxsmanage_sq)
        TextView tvJxsmanageSq;
        @BindView(R.id.tv_jxsmanage_code)
        TextView tvJxsmanageCode;
        @BindView(R.id.tv_jxsmanage_username)
        TextView tvJxsmanageUsername;
        @BindView(R.id.tv_jxsmanage_tel)
        TextView tvJxsmanageTel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
