/*
 * Immutable pair of a contact name and a number, both set once in the constructor.
 */
package com.dranonex.yqbt.model;

/**
 * 手机通讯录里的一个号码：联系人名字和号码（号码保持通讯录里的写法）
 */
public class PhoneInfoBean {

    private String name;
    private String number;

    /**
     * Neither value is checked, so a null name or number is kept as it is.
     */
    public PhoneInfoBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
