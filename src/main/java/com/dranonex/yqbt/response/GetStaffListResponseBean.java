/*
 * Gson target for the dealer's staff accounts. Entries are reached through getData().getItems(),
 * and every field of an entry is a string, the state included.
 */
package com.dranonex.yqbt.response;

import java.util.List;

/**
 * The dealer's staff accounts: {code, msg, data: {items: [{uid, username, phone, act, state,
 * storename, gwname, coverage}]}}; state "0" waits for activation, "1" employed, "2" left.
 */
public class GetStaffListResponseBean extends ResponseBean {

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
            /**
             * uid is a string, so compare it with equals.
             */
            private String uid;
            private String username;
            private String phone;
            private String act;
            /**
             * state is a string, so test it with "1".equals(state) and not as a number; == on
             * strings compares references.
             */
            private String state;
            private String storename;
            private String gwname;
            /**
             * Null when the key is absent, like every field of an entry.
             */
            private String coverage;

            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getPhone() {
                return phone;
            }

            public String getAct() {
                return act;
            }

            public String getState() {
                return state;
            }

            public String getStorename() {
                return storename;
            }

            public String getGwname() {
                return gwname;
            }

            public String getCoverage() {
                return coverage;
            }
        }
    }
}
