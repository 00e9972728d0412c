/*
 * Lists the same insurance ItemsBean type in the item_car_replace_list row layout and shows only
 * two state labels. getView recycles rows through a ViewHolder that is stored in the row tag, so
 * views are looked up only when a row is first inflated. Context and dataList come from
 * BaseListAdapter.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.response.GetInsuranceListResponseBean;

import java.util.List;

public class CarReplaceListAdapter extends BaseListAdapter<GetInsuranceListResponseBean.DataBean.ItemsBean> {

    public CarReplaceListAdapter(Context context, List<GetInsuranceListResponseBean.DataBean.ItemsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GetInsuranceListResponseBean.DataBean.ItemsBean item = dataList.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_car_replace_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The three task fields show the application number, the name with phone, and the VIN, in
        // that order.
        mHolder.tvTaskName.setText(item.getApplyno());
        mHolder.tvTaskDuration.setText(item.getName() + "   " + item.getPhone());
        mHolder.tvTaskState.setText(item.getVin());
        // The label is blanked first because only states 0 and 1 set text. Any other state, such
        // as 2, leaves an empty label rather than the text a recycled row showed before.
        mHolder.tvState.setText("");
        if (item.getState() == 0){
            mHolder.tvState.setText("保存");
        }
        if (item.getState() == 1){
            mHolder.tvState.setText("提交");
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_duration)
        TextView tvTaskDuration;
        @BindView(R.id.tv_task_state)
        TextView tvTaskState;
        @BindView(R.id.tv_order_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
