/*
 * Mutable holder for two string fields, driveno and name, read and written only through plain
 * getters and setters; both start null.
 */
package com.dranonex.yqbt.model;

public class DriveBean {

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
