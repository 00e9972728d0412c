package com.dranonex.yqbt.model;

/**
 * One customer chosen on the H5 customer page, as its sendCustInfo hands it back.
 */
public class SelectPhoneBean {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
