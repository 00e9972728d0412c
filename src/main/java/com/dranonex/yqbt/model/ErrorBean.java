package com.dranonex.yqbt.model;

/**
 * 通用结果 {code, msg, data}（SOAP 接口的 JSON 结果）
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
