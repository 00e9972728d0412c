package com.dranonex.yqbt.response;

/**
 * May the car apply: {code, msg, data: {flag, amount}}; flag 0 means no.
 */
public class CheckCanApplyResponseBean extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int flag;
        private String amount;

        public int getFlag() {
            return flag;
        }

        public String getAmount() {
            return amount;
        }
    }
}
