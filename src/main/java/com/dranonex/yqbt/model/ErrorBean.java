package com.dranonex.yqbt.model;

/**
 * A plain reply {code, msg, data}, parsed with Gson; code, msg and whether data is there are read.
 */
public class ErrorBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
