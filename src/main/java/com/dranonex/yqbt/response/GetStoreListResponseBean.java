/*
 * Holds the store-list reply as nested read-only objects: code and msg come from ResponseBean,
 * getData gives the data object, and its items list gives one ItemsBean per store. Every value,
 * state included, is a String, so callers compare text rather than numbers.
 */
package com.dranonex.yqbt.response;

import java.util.List;

/**
 * The dealer's stores: {code, msg, data: {items: [{id, name, code, admin, tel, state}]}}; state "1"
 * is disabled.
 */
public class GetStoreListResponseBean extends ResponseBean {

    /**
     * Stays null when the reply has no data object, so check it before calling getItems.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String id;
            private String name;
            private String code;
            private String admin;
            private String tel;
            private String state;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getAdmin() {
                return admin;
            }

            public String getTel() {
                return tel;
            }

            public String getState() {
                return state;
            }
        }
    }
}
