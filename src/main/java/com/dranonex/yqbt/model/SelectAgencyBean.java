/*
 * Gson target for the dealer account list, read through data.items. Like HomeBean, it declares
 * code and msg itself instead of extending ResponseBean.
 */
package com.dranonex.yqbt.model;

import java.util.List;

/**
 * Dealer accounts: {code, msg, data: {items: [{agencyname, userid, truename, tel, valid, state}]}};
 * valid "0" is not yet authorised, state "2" asks for a new authorisation.
 */
public class SelectAgencyBean {

    /**
     * Stays 0 when the key is absent.
     */
    private int code;
    private String msg;
    /**
     * Null when the data key is absent, and items inside it may be null too, so check both before
     * looping.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String agencyname;
            private String userid;
            private String truename;
            private String tel;
            /**
             * valid and state are strings, so compare them with equals, for example
             * "0".equals(valid). Using == on strings compares references and would fail.
             */
            private String valid;
            private String state;

            public String getAgencyname() {
                return agencyname;
            }

            public String getUserid() {
                return userid;
            }

            public String getTruename() {
                return truename;
            }

            public String getTel() {
                return tel;
            }

            public String getValid() {
                return valid;
            }

            public String getState() {
                return state;
            }
        }
    }
}
