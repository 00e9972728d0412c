/*
 * Fills a list with the entries from a word-list response, each row showing a bracketed title, its
 * content, edit and delete buttons and a clickable row layout. getView binds a recycled or new row
 * through a view holder and stores the row position as a tag on each clickable view. Three shared
 * click listeners read that tag back and forward the view and position to the observer. The into
 * string, fixed at construction, decides whether edit and delete are shown.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.observer.WdmbItemEditObserver;
import com.dranonex.yqbt.response.WordListResponseBean;

public class WdmbAdapter extends BaseAdapter {
    private Context context;
    private WordListResponseBean list;
    private WdmbItemEditObserver wdmbItemEditObserver;
    private String into;

    public WdmbAdapter(Context context, WordListResponseBean list, WdmbItemEditObserver wdmbItemEditObserver, String into) {
        this.context = context;
        this.list = list;
        this.wdmbItemEditObserver = wdmbItemEditObserver;
        this.into =into;
    }

    @Override
    public int getCount() {
        // The row count is read from the response data on every call, so rows track the current
        // list size; getItem and getItemId return placeholders, so callers must use the position.
        return list.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder kept in the view tag; a recycled row reuses that
        // holder, so lookups happen only once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_wdmb, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvMbName.setText("【"+list.getData().get(position).getTitle()+"】");
        holder.tvMbMsg.setText(list.getData().get(position).getContent());
        // Tags are set on every bind because a recycled row still carries the position of the row
        // it last showed.
        holder.tvMbEdit.setTag(position);
        holder.tvMbEdit.setOnClickListener(itemEditClick);
        holder.tvMbDel.setTag(position);
        holder.tvMbDel.setOnClickListener(itemDelClick);
        holder.layitemmb.setTag(position);
        holder.layitemmb.setOnClickListener(itemLayClick);
        // With "1" the buttons become INVISIBLE rather than GONE, so they keep their space and the
        // row layout does not shift; their backgrounds are also removed.
        if(into.equals("1")){
            holder.tvMbEdit.setVisibility(View.INVISIBLE);
            holder.tvMbEdit.setBackground(null);
            holder.tvMbDel.setVisibility(View.INVISIBLE);
            holder.tvMbDel.setBackground(null);
        } else {
            holder.tvMbEdit.setVisibility(View.VISIBLE);
            holder.tvMbDel.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * The cast works because getView always stores an Integer position on these views before
     * attaching the listener.
     */
    OnClickListener itemEditClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            wdmbItemEditObserver.itemEditClick(v, position);
        }
    };

    OnClickListener itemDelClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            wdmbItemEditObserver.itemDelClick(v, position);
        }
    };

    OnClickListener itemLayClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            wdmbItemEditObserver.itemLayClick(v, position);
        }
    };

    /**
     * ButterKnife fills these fields through the generated binding class, which is why they cannot
     * be private.
     */
    static class ViewHolder {
        @BindView(R.id.tv_mb_name)
        TextView tvMbName;
        @BindView(R.id.tv_mb_edit)
        TextView tvMbEdit;
        @BindView(R.id.tv_mb_del)
        TextView tvMbDel;
        @BindView(R.id.tv_mb_msg)
        TextView tvMbMsg;
        @BindView(R.id.lay_item_mb)
        LinearLayout layitemmb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
