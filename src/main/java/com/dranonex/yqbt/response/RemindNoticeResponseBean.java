package com.dranonex.yqbt.response;

/**
 * Reply of RemindNoticeCallback; only code and msg are read.
 */
public class RemindNoticeResponseBean extends ResponseBean {
}
