/*
 * Turns insurance list items into rows, each showing an application number, a name and phone pair,
 * a VIN and a state label. getView inflates item_car_insurance_list only when the ListView hands
 * in no recycled row. It then binds a ViewHolder through ButterKnife and keeps it as the row's
 * tag, so a recycled row reuses its holder instead of looking up views again. dataList and context
 * come from BaseListAdapter.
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

public class CarInsuranceListAdapter extends BaseListAdapter<GetInsuranceListResponseBean.DataBean.ItemsBean> {

    public CarInsuranceListAdapter(Context context, List<GetInsuranceListResponseBean.DataBean.ItemsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position indexes dataList directly, so it must lie within the list's bounds.
        final GetInsuranceListResponseBean.DataBean.ItemsBean item = dataList.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_car_insurance_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            // A recycled row already carries the holder that was tagged on it when it was first
            // inflated.
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.tvCode.setText(item.getApplyno());
        // Name and phone share one line, separated by three spaces. For example, a name "A" and
        // phone "123" give "A   123".
        mHolder.tvCustomerName.setText(item.getName() + "   " + item.getPhone());
        mHolder.tvVin.setText(item.getVin());
        // State codes 0 to 4 each map to a fixed label. The checks are separate ifs, but at most
        // one of them matches because each tests a different value.
        if (item.getState() == 0) {
            mHolder.tvState.setText("录入");
        }
        if (item.getState() == 1) {
            mHolder.tvState.setText("提交");
        }
        if (item.getState() == 2) {
            mHolder.tvState.setText("撤回");
        }
        if (item.getState() == 3) {
            mHolder.tvState.setText("通过");
        }
        if (item.getState() == 4) {
            mHolder.tvState.setText("否决");
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_order_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
