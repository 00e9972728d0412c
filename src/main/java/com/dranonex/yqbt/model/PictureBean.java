/*
 * Mutable holder for one picture: an int status, a localUrl string, an imagedata string and an
 * in-memory Android Bitmap.
 */
package com.dranonex.yqbt.model;

import android.graphics.Bitmap;

public class PictureBean {
    private int status;
    private String localUrl;
    private String imagedata;

    private Bitmap pictureBmp;

    /**
     * Leaves status at 0 and the three references null; fill them through the setters.
     */
    public PictureBean() {
    }

    /**
     * Stores the four arguments as given, with no checks, so nulls pass straight through.
     */
    public PictureBean(int status, String localUrl, String imagedata, Bitmap pictureBmp) {
        this.status = status;
        this.localUrl = localUrl;
        this.imagedata = imagedata;
        this.pictureBmp = pictureBmp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getImagedata() {
        return imagedata;
    }

    public void setImagedata(String imagedata) {
        this.imagedata = imagedata;
    }

    public Bitmap getPictureBmp() {
        return pictureBmp;
    }

    public void setPictureBmp(Bitmap pictureBmp) {
        this.pictureBmp = pictureBmp;
    }
}
