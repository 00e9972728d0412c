/*
 * Binds staff account rows and shows only the action buttons that fit each person's state. The
 * state string is parsed to an index that picks both the label in STATES and the visible set in
 * SHOWN. BUTTONS lists every action button the row layout holds. All buttons share one click
 * listener, which takes the row position from the view's tag and the action from the view's id,
 * then calls the matching observer method.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.observer.YgzhglObserver;
import com.dranonex.yqbt.response.GetStaffListResponseBean;

import java.util.Arrays;
import java.util.List;

/**
 * Staff account rows: waiting ones ("0") get store, consultant, coverage and confirm; employed ones
 * ("1") set-up, leave and reset password; those who left ("2") delete.
 */
public class YgzhglAdapter extends BaseListAdapter<GetStaffListResponseBean.DataBean.ItemsBean> {

    /**
     * Each bind loops over exactly these ids, so a button has to be listed here to be shown or
     * hidden at all.
     */
    private static final int[] BUTTONS = {R.id.tv_zc_sz, R.id.tv_zc_qd, R.id.tv_zc_lz, R.id.tv_lz_scyg,
            R.id.tv_zc_czmm, R.id.tv_djh_rz, R.id.tv_djh_gw, R.id.tv_djh_glfw};
    /** The buttons each state shows: 待激活, 在职, 离职. */
    private static final List<List<Integer>> SHOWN = Arrays.asList(
            Arrays.asList(R.id.tv_djh_rz, R.id.tv_djh_gw, R.id.tv_djh_glfw, R.id.tv_zc_qd),
            Arrays.asList(R.id.tv_zc_sz, R.id.tv_zc_lz, R.id.tv_zc_czmm),
            Arrays.asList(R.id.tv_lz_scyg));
    /**
     * Shares its index with the rows of SHOWN; both are picked by the same parsed state.
     */
    private static final String[] STATES = {"待激活", "在职", "离职"};

    private YgzhglObserver ygzhglObserver;

    public YgzhglAdapter(Context context, List<GetStaffListResponseBean.DataBean.ItemsBean> list, YgzhglObserver ygzhglObserver) {
        super(context, list);
        this.ygzhglObserver = ygzhglObserver;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_ygzhgl, null);
        }
        GetStaffListResponseBean.DataBean.ItemsBean item = dataList.get(i);
        // The state must be "0", "1" or "2". A larger digit runs past STATES and SHOWN, and a
        // non-number throws NumberFormatException.
        int state = Integer.parseInt(item.getState());
        ((TextView) convertView.findViewById(R.id.tv_yg_name)).setText(item.getUsername() + "  " + STATES[state]);
        ((TextView) convertView.findViewById(R.id.tv_yg_tel)).setText(item.getPhone());
        ((TextView) convertView.findViewById(R.id.tv_yg_md)).setText("门店：" + item.getStorename()
                + "  顾问：" + item.getGwname() + "  管理范围：" + item.getCoverage());
        for (int id : BUTTONS) {
            View button = convertView.findViewById(id);
            // contains boxes id to an Integer and compares by value. For state 1, only sz, lz and
            // czmm become visible and the other five are set GONE, which clears whatever a
            // recycled row showed before.
            button.setVisibility(SHOWN.get(state).contains(id) ? View.VISIBLE : View.GONE);
            button.setTag(i);
            button.setOnClickListener(itemClick);
        }
        return convertView;
    }

    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            // Buttons are told apart by id, so every id in BUTTONS needs a case here to reach the
            // observer.
            switch (view.getId()) {
                case R.id.tv_zc_sz:
                    ygzhglObserver.itemZcSz(view, position);
                    break;
                case R.id.tv_zc_qd:
                    ygzhglObserver.itemZcQd(view, position);
                    break;
                case R.id.tv_zc_lz:
                    ygzhglObserver.itemZcLz(view, position);
                    break;
                case R.id.tv_lz_scyg:
                    ygzhglObserver.itemLzScyg(view, position);
                    break;
                case R.id.tv_zc_czmm:
                    ygzhglObserver.itemZcCzmm(view, position);
                    break;
                case R.id.tv_djh_rz:
                    ygzhglObserver.itemDjhcRz(view, position);
                    break;
                case R.id.tv_djh_gw:
                    ygzhglObserver.itemDjhGw(view, position);
                    break;
                case R.id.tv_djh_glfw:
                    ygzhglObserver.itemDjhGlfw(view, position);
                    break;
            }
        }
    };
}
