package com.dranonex.yqbt.response;

/**
 * A replacement list entry as CarReplaceActivity declares its list; the list itself is parsed as
 * GetInsuranceListResponseBean.
 */
public class CarReplaceResponseBean {
}
