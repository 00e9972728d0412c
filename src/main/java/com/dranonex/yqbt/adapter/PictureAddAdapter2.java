/*
 * Turns a list of PictureBean items into image tiles. getView reuses a row view and the holder
 * kept in its tag. A status 0 item shows the add-picture drawable with no delete button, and a
 * status 1 item shows its own bitmap with the delete button visible. Every delete button shares
 * one listener, which reads the row position from the button's tag and passes it to the observer
 * given at construction.
 */
package com.dranonex.yqbt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.model.PictureBean;
import com.dranonex.yqbt.observer.FggWdjjObserver;

import java.util.List;

public class PictureAddAdapter2 extends BaseListAdapter<PictureBean> {

    @BindView(R.id.workorde_addpic_iv)
    ImageView workordeAddpicIv;

    /**
     * 事件通知
     */
    private FggWdjjObserver fggWdjjObserver;


    /**
     * This constructor leaves fggWdjjObserver unset; only the three-argument constructor supplies
     * the observer that delete clicks are passed to.
     */
    public PictureAddAdapter2(Context context) {
        super(context);

    }


    public PictureAddAdapter2(Context context, List<PictureBean> dataList, FggWdjjObserver fggWdjjObserver) {
        super(context, dataList);
        this.fggWdjjObserver = fggWdjjObserver;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.workorder_addpic_item2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PictureBean bean = dataList.get(position);
        // The position is set on every call, not only when the row is inflated, because a recycled
        // row may now show a different item and the listener reads this tag.
        viewHolder.cancelButtonImg.setTag(position);
        viewHolder.cancelButtonImg.setOnClickListener(itemDelClick);
        // Any other status changes neither visibility nor image, so the row keeps whatever the
        // recycled view last showed.
        switch (bean.getStatus()) {
            case 0:
                viewHolder.cancelButtonImg.setVisibility(View.GONE);
                viewHolder.workordeAddpicIv.setImageResource(R.drawable.add_picture);//显示选择照片按钮
                break;
            case 1:
                viewHolder.cancelButtonImg.setVisibility(View.VISIBLE);
                viewHolder.workordeAddpicIv.setImageBitmap(bean.getPictureBmp());
                break;
            default:
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.workorde_addpic_iv)
        ImageView workordeAddpicIv;
        @BindView(R.id.tv_setpic)
        TextView tvSetpic;
        @BindView(R.id.cancelButtonImg)
        ImageView cancelButtonImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    View.OnClickListener itemDelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            fggWdjjObserver.itemDel(v,position);
        }
    };


}
