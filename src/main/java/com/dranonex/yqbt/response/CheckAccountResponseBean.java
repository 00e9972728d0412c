package com.dranonex.yqbt.response;

/**
 * Reply of CheckAccountCallback; only code and msg are read.
 */
public class CheckAccountResponseBean extends ResponseBean {
}
