package com.dranonex.yqbt.response;

/**
 * 车保申请
 */
public class CarInsuranceResponseBean {
}
