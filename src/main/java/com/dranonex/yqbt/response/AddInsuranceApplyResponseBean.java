/*
 * Gson target for the reply to saving an application. code and msg come from ResponseBean, and the
 * new record's id and applyno come from data.
 */
package com.dranonex.yqbt.response;

/**
 * Saved application: {code, msg, data: {id, applyno}}.
 */
public class AddInsuranceApplyResponseBean extends ResponseBean {

    /**
     * Null when the reply carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String applyno;

        public String getId() {
            return id;
        }

        public String getApplyno() {
            return applyno;
        }
    }
}
