package com.dranonex.yqbt.response;

/**
 * Reply of RemindNoticeCallback: data is the number of unread notices and reminders.
 */
public class RemindNoticeResponseBean extends ResponseBean {
    private int data;

    public int getData() {
        return data;
    }
}
