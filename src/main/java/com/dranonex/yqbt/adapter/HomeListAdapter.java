/*
 * Shows home list entries from HomeBean.ListBean. Each row has an avatar loaded by Glide, a
 * display name, labelled intent and phone lines, a formatted time and a count badge. getView
 * builds a plain ViewHolder by hand with findViewById when a row is first inflated and keeps it in
 * the row tag. updateDatas swaps in a whole new list and asks the ListView to redraw.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.model.HomeBean;
import com.dranonex.yqbt.utils.DateUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeListAdapter extends BaseAdapter {
    private Context context;
    private List<HomeBean.ListBean> list;
    private LayoutInflater layoutInflater;

    public HomeListAdapter(Context context, List<HomeBean.ListBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list reference is replaced, not copied, so later changes the caller makes to that list
     * show up in the adapter.
     */
    public void updateDatas(List<HomeBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both branches give list.size(), so an empty list yields 0.
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.fragment_home_item, viewGroup, false);
            holder.ivHomeHead = (ImageView) view.findViewById(R.id.iv_home_head);
            holder.tvHomeName = (TextView) view.findViewById(R.id.tv_home_name);
            holder.tvHomeReason = (TextView) view.findViewById(R.id.tv_home_reason);
            holder.tvHomeTel = (TextView) view.findViewById(R.id.tv_home_phone);
            holder.tvHomeTime = (TextView) view.findViewById(R.id.tv_home_time);
            // The badge is created once per inflated row and attached to the v_badge view.
            // Recycled rows keep it and only change its number.
            holder.badge = new QBadgeView(context).bindTarget(view.findViewById(R.id.v_badge));
            holder.badge.setBadgeGravity(Gravity.END | Gravity.TOP);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Glide is given the application context rather than the row's context. thumbnail(0.1f)
        // shows a tenth-scale version of the image first while the full bitmap loads into
        // ivHomeHead.
        Glide.with(context.getApplicationContext())
                .load(list.get(i).getHeadimg())
                .asBitmap().thumbnail(0.1f).into(holder.ivHomeHead);

        // Falls back to the nickname when Cname is empty, according to StringUtils.isEmpty.
        if (StringUtils.isEmpty(list.get(i).getCname())) {
            holder.tvHomeName.setText(list.get(i).getNikeName());
        } else {
            holder.tvHomeName.setText(list.get(i).getCname());
        }

        holder.tvHomeReason.setText("意向车型:  " + list.get(i).getContent());
        holder.tvHomeTel.setText("手机号码:  " + list.get(i).getTel());
        // wtime is turned into display text by DateUtil.parseSecond3Str before it is shown.
        String wtime = DateUtil.parseSecond3Str(list.get(i).getWtime());
        holder.tvHomeTime.setText(wtime);
        // sl must be a decimal integer string. Something like "3" shows 3, while a non-numeric
        // value makes Integer.parseInt throw NumberFormatException.
        holder.badge.setBadgeNumber(Integer.parseInt(list.get(i).getSl()));
        // A new empty drag listener is set on each bind, so dragging the badge triggers nothing.
        holder.badge.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

            }
        });
        return view;
    }
    class ViewHolder {
        private ImageView ivHomeHead;
        private TextView tvHomeName;
        private TextView tvHomeReason;
        private TextView tvHomeTel;
        private TextView tvHomeTime;
        private Badge badge;
    }
}
