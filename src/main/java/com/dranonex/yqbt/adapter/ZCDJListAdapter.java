/*
 * Shows each ZCDJianResponseBean item as a single row with a task name, a date span and a colored
 * state label. getView takes the holder from a recycled row's tag, or else inflates the row layout
 * and tags it with a new holder. It then writes the item's fields into that holder.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.response.ZCDJianResponseBean;

import java.util.List;

public class ZCDJListAdapter extends BaseListAdapter<ZCDJianResponseBean.DataBean.ItemsBean> {

    public ZCDJListAdapter(Context context, List<ZCDJianResponseBean.DataBean.ItemsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZCDJianResponseBean.DataBean.ItemsBean dataBean = dataList.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_zcdj_list_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // This adapter has only one row layout, so any recycled row's tag is cast straight to
            // this ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTaskName.setText(dataBean.getName());
        // The span starts at the created date rather than the begin date. Both strings need at
        // least ten characters, or substring throws.
        viewHolder.tvTaskDuration.setText(dataBean.getCreateddate().substring(0, 10) + "-" + dataBean.getEnddate().substring(0, 10));
        // Only -1 (red), 0 (green) and 1 (black) are handled. Any other code leaves the text and
        // color of the recycled row, or the layout default for a fresh row. getTaskstate must not
        // return null.
        String taskstate = dataBean.getTaskstate();
        if(taskstate.equals("-1")){
            viewHolder.tvTaskState.setText("过期");
            viewHolder.tvTaskState.setTextColor(context.getResources().getColor(R.color.red));
        }
        if (taskstate.equals("0")) {
            viewHolder.tvTaskState.setText("待检");
            viewHolder.tvTaskState.setTextColor(context.getResources().getColor(R.color.green));
        }
        if (taskstate.equals("1")) {
            viewHolder.tvTaskState.setText("完成");
            viewHolder.tvTaskState.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    /**
     * Holder kept as the row's tag so that recycled rows skip the three id lookups.
     */
    static class ViewHolder {

        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_duration)
        TextView tvTaskDuration;
        @BindView(R.id.tv_task_state)
        TextView tvTaskState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
