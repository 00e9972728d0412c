/*
 * Holds an action string and an untyped phone value.
 */
package com.dranonex.yqbt.model;

public class H5BeanInQfzs {

    /**
     * action : sdjab
     * phone : dyyt
     */

    private String action;
    /**
     * Typed Object, so readers must check its runtime type before casting.
     */
    private Object phone;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }
}
