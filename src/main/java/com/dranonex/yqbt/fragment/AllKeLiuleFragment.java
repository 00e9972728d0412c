/*
 * Subclass of WaitHandleFragment that supplies an empty string as its state() value.
 */
package com.dranonex.yqbt.fragment;

/**
 * 全部到店客流
 */
public class AllKeLiuleFragment extends WaitHandleFragment {

    @Override
    protected String state() {
        return "";
    }
}
