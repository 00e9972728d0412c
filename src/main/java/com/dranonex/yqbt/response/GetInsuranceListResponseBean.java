/*
 * Gson target for a list of insurance or car-replace applications. Entries are reached through
 * getData().getItems(), and each has string id, applyno, name, phone and vin plus an int state.
 */
package com.dranonex.yqbt.response;

import java.util.List;

/**
 * Insurance or car-replace applications: {code, msg, data: {items: [{id, applyno, name, phone, vin, state}]}}.
 */
public class GetInsuranceListResponseBean extends ResponseBean {

    /**
     * Null when data is absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when items is absent; an empty array gives an empty list.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * The id is a string and is used as given, not as a number.
             */
            private String id;
            private String applyno;
            private String name;
            private String phone;
            private String vin;
            /**
             * Unlike the string state of the staff and dealer beans, this state is an int, and it
             * stays 0 when the key is absent.
             */
            private int state;

            public String getId() {
                return id;
            }

            public String getApplyno() {
                return applyno;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getVin() {
                return vin;
            }

            public int getState() {
                return state;
            }
        }
    }
}
