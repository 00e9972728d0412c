package com.dranonex.yqbt.response;

/**
 * Reply of GetDianJianCarListCallback (command 14); only code and msg are read.
 */
public class ZCDJianBrandResponseBean extends ResponseBean {
}
