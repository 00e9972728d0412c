/*
 * Holds the same two string fields as DriveBean, driveno and name, with plain accessors; both are
 * null until set.
 */
package com.dranonex.yqbt.model;

public class IDCardBean {

    private String driveno;
    private String name;

    public String getDriveno() {
        return driveno;
    }

    public void setDriveno(String driveno) {
        this.driveno = driveno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
