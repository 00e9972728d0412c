package com.dranonex.yqbt.response;

/**
 * Reply of SavePhoneCallback; only code and msg are read.
 */
public class SavePhoneResponseBean extends ResponseBean {
}
