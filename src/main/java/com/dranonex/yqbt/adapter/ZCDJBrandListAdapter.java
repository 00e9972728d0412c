/*
 * Renders ZCDJianResponseBean items in two row shapes, chosen from each item's numeric type: type
 * 0 gets a car row, and types 1 and 2 share a door row. getView asks getItemViewType for the shape
 * and reuses a recycled row only when its tag holds the matching holder; otherwise it inflates a
 * fresh layout and tags a new holder. It then fills that holder from the item. Pictures load
 * through FrescoUtils from the base URL plus the item's picture path, with a placeholder chosen by
 * car code or item type. The task state string sets the status label, its color, the dot icon and
 * whether the detail link shows.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.response.ZCDJianResponseBean;
import com.dranonex.yqbt.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ZCDJBrandListAdapter extends BaseListAdapter<ZCDJianResponseBean.DataBean.ItemsBean> {

    /**
     * View type returned for items whose type field parses to 0.
     */
    private static final int CAR_DIAN_JIAN = 0;
    /**
     * View type shared by items whose type parses to 1 or 2.
     */
    private static final int DOOR_DIAN_JIAN = 1;

    /**
     * The context and dataList that getView uses are inherited from BaseListAdapter, which
     * receives them here.
     */
    public ZCDJBrandListAdapter(Context context, List<ZCDJianResponseBean.DataBean.ItemsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemViewType(int position) {

        // The type string must be a plain decimal integer, or parseInt throws
        // NumberFormatException. For example "2" parses to 2 and returns DOOR_DIAN_JIAN.
        int type = Integer.parseInt(dataList.get(position).getType());
        if (type == CAR_DIAN_JIAN) {
            return CAR_DIAN_JIAN;
        }
        if (type == DOOR_DIAN_JIAN || type == 2) {
            return DOOR_DIAN_JIAN;
        }
        // Any other type, such as 3, gets the base adapter's value; getView itself only handles
        // the results 0 and 1.
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {

        // ListView requires this count to be greater than every value getItemViewType returns;
        // here it is whatever the base adapter reports.
        return super.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is read once and used by both switches below.
        ZCDJianResponseBean.DataBean.ItemsBean dataBean = dataList.get(position);
        // Only the holder for the current row's shape is assigned. The other stays null, and the
        // second switch never touches it.
        CarViewHolder carViewHolder = null;
        DoorViewHolder doorViewHolder = null;
        int currentViewType = getItemViewType(position);
        switch (currentViewType) {
            case CAR_DIAN_JIAN:
                if (convertView == null) {
                    // The holder is stored as the row's tag so that a later recycle of this row
                    // skips the id lookups.
                    convertView = View.inflate(context, R.layout.item_zcdj_brand_list_layout, null);
                    carViewHolder= new CarViewHolder(convertView);
                    convertView.setTag(carViewHolder);
                } else {
                    // A recycled row may carry the other holder class, so the tag is checked
                    // before the cast and a mismatched row is replaced by a fresh inflation.
                    if (convertView.getTag() instanceof CarViewHolder) {
                        carViewHolder = (CarViewHolder) convertView.getTag();
                    } else {
                        convertView = View.inflate(context, R.layout.item_zcdj_brand_list_layout, null);
                        carViewHolder= new CarViewHolder(convertView);
                        convertView.setTag(carViewHolder);
                    }
                }
                break;
            case DOOR_DIAN_JIAN:
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_zcdj_door_list_layout, null);
                    doorViewHolder= new DoorViewHolder(convertView);
                    convertView.setTag(doorViewHolder);
                } else {
                    // Same check as in the car case, with the holder classes reversed.
                    if (convertView.getTag() instanceof DoorViewHolder) {
                        doorViewHolder = (DoorViewHolder) convertView.getTag();
                    } else {
                        convertView = View.inflate(context, R.layout.item_zcdj_door_list_layout, null);
                        doorViewHolder= new DoorViewHolder(convertView);
                        convertView.setTag(doorViewHolder);
                    }
                }
                break;

        }

        // Recomputes the view type by parsing the item type again; the item is unchanged, so this
        // picks the same case as the first switch.
        switch (getItemViewType(position)) {
            case CAR_DIAN_JIAN:
                // The placeholder is chosen by an exact, case-sensitive match on the car code, so
                // "t77" falls to car_pic. getCar must not return null, or equals throws.
                if (dataBean.getCar().equals("T77")) {
                    FrescoUtils.loadCornerImage(context, carViewHolder.carIv, URL.getBaseUrl() + dataBean.getPic(), R.drawable.icon_t77);
                } else if (dataBean.getCar().equals("T99")) {
                    FrescoUtils.loadCornerImage(context, carViewHolder.carIv, URL.getBaseUrl() + dataBean.getPic(), R.drawable.icon_t99);
                } else if (dataBean.getCar().equals("T33")) {
                    FrescoUtils.loadCornerImage(context, carViewHolder.carIv, URL.getBaseUrl() + dataBean.getPic(), R.drawable.icon_t33);
                } else if (dataBean.getCar().equals("X40")) {
                    FrescoUtils.loadCornerImage(context, carViewHolder.carIv, URL.getBaseUrl() + dataBean.getPic(), R.drawable.icon_x40);
                } else {
                    FrescoUtils.loadCornerImage(context, carViewHolder.carIv, URL.getBaseUrl() + dataBean.getPic(), R.drawable.car_pic);
                }
                // The title shows the raw car code even when it is none of the four codes with
                // their own placeholder.
                carViewHolder.tvCarName.setText(dataBean.getCar());
                carViewHolder.tvCarColor.setText(dataBean.getColor());
                carViewHolder.tvPeiZhi.setText(dataBean.getArctic());
                carViewHolder.tvTaskName.setText(dataBean.getName());
                // Both dates need at least ten characters or substring throws. A 19-character
                // timestamp keeps only its first ten characters, and the two parts are joined by
                // the separator character.
                carViewHolder.tvCarTime.setText(dataBean.getBegindate().substring(0, 10) + "至" + dataBean.getEnddate().substring(0, 10));


                // Each state code is tested with its own if. Since the codes are distinct strings,
                // at most one block runs. A code outside 0, 1, 2, 3, 4 and -1 leaves the recycled
                // row's previous label, color, dot and link visibility in place. getTaskstate must
                // not return null.
                String taskstate = dataBean.getTaskstate();
                // Only state 0 uses the red text and red dot; every other handled state uses
                // orange text and the green dot.
                if (taskstate.equals("0")) {
                    carViewHolder.tvCheckState.setText("待检");
                    carViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.red));
                    carViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.red_circle_point));
                    carViewHolder.tvDetail.setVisibility(View.VISIBLE);
                    carViewHolder.tvDetail.setText("进行点检>>");
                }

                // States 1 and 2 produce identical output, with the detail link visible.
                if (taskstate.equals("1")) {
                    carViewHolder.tvCheckState.setText("完成");
                    carViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    carViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    carViewHolder.tvDetail.setVisibility(View.VISIBLE);
                    carViewHolder.tvDetail.setText("查看详情>>");
                }
                // States -1 and 3 hide the detail link and leave its text as it was.
                if (taskstate.equals("-1")) {
                    carViewHolder.tvCheckState.setText("过期");
                    carViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    carViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    carViewHolder.tvDetail.setVisibility(View.GONE);
                }
                if (taskstate.equals("2")) {
                    carViewHolder.tvCheckState.setText("完成");
                    carViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    carViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    carViewHolder.tvDetail.setVisibility(View.VISIBLE);
                    carViewHolder.tvDetail.setText("查看详情>>");
                }
                // State 4 ends with the detail link hidden, because the second visibility call
                // overrides the first.
                if (taskstate.equals("4")) {
                    carViewHolder.tvCheckState.setText("不点检");
                    carViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    carViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    carViewHolder.tvDetail.setVisibility(View.VISIBLE);
                    carViewHolder.tvDetail.setVisibility(View.GONE);
                }
                if (taskstate.equals("3")) {
                    carViewHolder.tvCheckState.setText("不点检提交");
                    carViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    carViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    carViewHolder.tvDetail.setVisibility(View.GONE);
                }
                break;
            case DOOR_DIAN_JIAN:
                // Door rows show the item name as the title and have no color or configuration
                // fields.
                doorViewHolder.tvTitleName.setText(dataBean.getName());
                // The placeholder is chosen by the exact type string. A type such as "01" parses
                // to 1 and reaches this case, but matches neither test, so no image load runs and
                // a recycled row keeps its previous picture.
                if (dataBean.getType().equals("1")) {
                    FrescoUtils.loadCornerImage(context, doorViewHolder.carIv, URL.getBaseUrl() + dataBean.getPic(), R.drawable.icon_door);

                }
                if (dataBean.getType().equals("2")) {
                    FrescoUtils.loadCornerImage(context, doorViewHolder.carIv, URL.getBaseUrl() + dataBean.getPic(), R.drawable.icon_wuliao);
                }
                // Same ten-character rule for both dates as in the car row.
                doorViewHolder.tvDoorTime.setText(dataBean.getBegindate().substring(0, 10) + "至" + dataBean.getEnddate().substring(0, 10));

                String taskstates = dataBean.getTaskstate();
                // Same state mapping as the car row; here state 4 hides the link with a single
                // call.
                if (taskstates.equals("0")) {
                    doorViewHolder.tvCheckState.setText("待检");
                    doorViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.red));
                    doorViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.red_circle_point));
                    doorViewHolder.tvDetail.setVisibility(View.VISIBLE);
                    doorViewHolder.tvDetail.setText("进行点检>>");
                }

                if (taskstates.equals("1")) {
                    doorViewHolder.tvCheckState.setText("完成");
                    doorViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    doorViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    doorViewHolder.tvDetail.setVisibility(View.VISIBLE);
                    doorViewHolder.tvDetail.setText("查看详情>>");
                }
                if (taskstates.equals("-1")) {
                    doorViewHolder.tvCheckState.setText("过期");
                    doorViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    doorViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    doorViewHolder.tvDetail.setVisibility(View.GONE);
                }
                if (taskstates.equals("3")) {
                    doorViewHolder.tvCheckState.setText("不点检提交");
                    doorViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    doorViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    doorViewHolder.tvDetail.setVisibility(View.GONE);
                }
                if (taskstates.equals("2")) {
                    doorViewHolder.tvCheckState.setText("完成");
                    doorViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    doorViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    doorViewHolder.tvDetail.setVisibility(View.VISIBLE);
                    doorViewHolder.tvDetail.setText("查看详情>>");
                }
                if (taskstates.equals("4")) {
                    doorViewHolder.tvCheckState.setText("不点检");
                    doorViewHolder.tvCheckState.setTextColor(context.getResources().getColor(R.color.orange));
                    doorViewHolder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.green_circle_point));
                    doorViewHolder.tvDetail.setVisibility(View.GONE);
                }
                break;

        }
        // Returns the recycled row when its holder matched, otherwise the newly inflated one.
        return convertView;
    }

    /**
     * Holder for car rows. It is created when getView inflates a car layout and is kept as that
     * row's tag.
     */
    static class CarViewHolder {
        @BindView(R.id.drawee_img)
        SimpleDraweeView carIv;
        @BindView(R.id.tv_title_name)
        TextView tvCarName;
        @BindView(R.id.tv_check)
        TextView tvCheckState;
        @BindView(R.id.iv_circle)
        ImageView ivState;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_car_color)
        TextView tvCarColor;
        @BindView(R.id.tv_car_peizhi)
        TextView tvPeiZhi;
        @BindView(R.id.tv_car_time)
        TextView tvCarTime;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        /**
         * ButterKnife.bind finds the generated binding class for this holder and fills the
         * annotated fields. The returned unbinder is not stored, so the fields stay set for the
         * row's lifetime.
         */
        CarViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for door rows. It shares five ids with the car holder but binds them against the door
     * layout.
     */
    static class DoorViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.drawee_img)
        SimpleDraweeView carIv;
        @BindView(R.id.tv_door_time)
        TextView tvDoorTime;
        @BindView(R.id.tv_check)
        TextView tvCheckState;
        @BindView(R.id.iv_circle)
        ImageView ivState;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        /**
         * Fills the six annotated fields through the generated door binding; a missing id throws
         * while the row is being inflated.
         */
        DoorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
