package com.dranonex.yqbt.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.dranonex.yqbt.model.PhoneInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机通讯录：每个电话号码一条（名字 + 号码），按名字排序
 */
public class GetContactFromMobile {

    public List<PhoneInfoBean> getPhoneNumberFromMobile(Context context) {
        List<PhoneInfoBean> list = new ArrayList<>();
        // Needs the contacts read permission; the null selection returns every phone row.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // A null cursor gives an empty list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Indexes 0 and 1 follow the order of the projection above, and either value may
                // be null.
                list.add(new PhoneInfoBean(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return list;
    }
}
