package com.dranonex.yqbt.response;

/**
 * Reply of CommonBaseCallback; only code and msg are read.
 */
public class BaseResponseBean extends ResponseBean {
}
