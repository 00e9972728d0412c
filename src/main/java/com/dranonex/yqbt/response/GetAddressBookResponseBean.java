/*
 * Gson target for the staff address book. Entries are reached through getData().getItems(), and
 * each one holds a name, a phone number and an agency name.
 */
package com.dranonex.yqbt.response;

import java.util.List;

/**
 * Staff address book: {code, msg, data: {items: [{name, tel, agencyname}]}}.
 */
public class GetAddressBookResponseBean extends ResponseBean {

    /**
     * Null when data is absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when items is absent, so check it before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String name;
            private String tel;
            private String agencyname;

            public String getName() {
                return name;
            }

            public String getAgencyname() {
                return agencyname;
            }

            public String getTel() {
                return tel;
            }
        }
    }
}
