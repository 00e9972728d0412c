/*
 * Shows score entries, one row each, with the entry's content, a shortened creation time and the
 * score. Rows are recycled through a holder kept in the view's tag. The list passed in is stored
 * directly as dataList, so changes made to it later show up in the rows.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.response.GetScoreListResponseBean;
import com.dranonex.yqbt.utils.StringUtils;

import java.util.List;

public class ScoreListAdapter extends BaseListAdapter<GetScoreListResponseBean.DataBean.ListBean.ItemsBean> {
    public ScoreListAdapter(Context context, List<GetScoreListResponseBean.DataBean.ListBean.ItemsBean> dataList) {
        super(context, dataList);
        this.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetScoreListResponseBean.DataBean.ListBean.ItemsBean itemsBean = dataList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_score_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvCaoZuo.setText(itemsBean.getContent());
        // The value is cut from index 5 onward, so a 16-character value keeps its last 11
        // characters. A non-empty value needs at least 5 characters, or substring throws.
        if (!StringUtils.isEmpty(itemsBean.getCreateddate())) {
            String createddate = itemsBean.getCreateddate();
            viewHolder.tvTime.setText(createddate.substring(5, createddate.length()));
        } else {
            // An empty value shows this placeholder text instead of being cut.
            viewHolder.tvTime.setText("暂无");
        }
        // The score is wrapped in a fixed "+" prefix and "分" suffix, so a score of 5 shows as
        // "+5分".
        viewHolder.tvScore.setText("+" + itemsBean.getScore() + "分");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_caozuo)
        TextView tvCaoZuo;
        @BindView(R.id.tv_score)
        TextView tvScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
