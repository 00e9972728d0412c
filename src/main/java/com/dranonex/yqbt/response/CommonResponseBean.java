package com.dranonex.yqbt.response;

/**
 * {code, msg, data}; data is a plain string (may be null or a comma list).
 */
public class CommonResponseBean extends ResponseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
