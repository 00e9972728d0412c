/*
 * Binds address-book rows from a response bean: name, phone and agency name, with sms and call
 * buttons that report the clicked position to the observer. The type given at construction decides
 * for the whole list whether the agency line shows.
 */
package com.dranonex.yqbt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.observer.PersonContactObserver;
import com.dranonex.yqbt.response.GetAddressBookResponseBean;

/**
 * 员工通讯录列表：姓名、电话，点短信/电话交给 observer。type 为 "0" 是本店同事，其余（厂家/经销商）另显示所属单位。
 */
public class PersonContactAdapter extends BaseListAdapter<GetAddressBookResponseBean.DataBean.ItemsBean> {
    private final PersonContactObserver observer;
    private final String type;

    public PersonContactAdapter(Context context, GetAddressBookResponseBean bean, PersonContactObserver observer, String type) {
        // bean.getData() must be non-null here, because its item list is read once at construction
        // and used as the adapter's data.
        super(context, bean.getData().getItems());
        this.observer = observer;
        this.type = type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_person_contact, null);
        }
        GetAddressBookResponseBean.DataBean.ItemsBean item = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_tel)).setText(item.getTel());
        TextView agency = convertView.findViewById(R.id.tv_agency);
        agency.setText(item.getAgencyname());
        // Putting the constant first means a null type counts as not "0", so the agency line is
        // shown.
        agency.setVisibility("0".equals(type) ? View.GONE : View.VISIBLE);
        // Listeners are replaced on every call, and each one captures this call's final position.
        // A recycled row therefore reports its current position.
        convertView.findViewById(R.id.btn_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                observer.itemSmsClick(v, position);
            }
        });
        convertView.findViewById(R.id.btn_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                observer.itemTelClick(v, position);
            }
        });
        return convertView;
    }
}
