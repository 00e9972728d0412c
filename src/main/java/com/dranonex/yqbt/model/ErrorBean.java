package com.dranonex.yqbt.model;

import com.dranonex.yqbt.response.ResponseBean;

/**
 * A plain reply {code, msg, data}, parsed with Gson; code, msg and whether data is there are read.
 */
public class ErrorBean extends ResponseBean {

    private Object data;

    public Object getData() {
        return data;
    }
}
