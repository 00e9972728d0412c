/*
 * Holds three strings, Message, RequestId and Code, behind plain accessors.
 */
package com.dranonex.yqbt.response;

public class AliAxnResponseBean {

    /**
     * Message : MissingParameter
     * RequestId : AB548819-7506-4B64-AABE-BC7BB4343522
     * Code : MissingParameter
     */

    private String Message;
    private String RequestId;
    private String Code;

    public String getMessage() {
        return Message;
    }

    /**
     * The parameter is lower-case, so the bare assignment targets the capitalised field Message
     * without needing a this prefix.
     */
    public void setMessage(String message) {
        Message = message;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
