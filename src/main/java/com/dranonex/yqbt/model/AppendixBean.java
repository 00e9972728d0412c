package com.dranonex.yqbt.model;

/**
 * One attachment of a replacement application, sent in the "pic" JSON array: the attachment's
 * code ("01".."31"), its name and the relative path of its uploaded picture.
 */
public class AppendixBean {
    private String code;
    private String name;
    private String pic;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
