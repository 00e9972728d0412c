/*
 * Reuses WaitHandleFragment whole, changing only the state() value it reports.
 */
package com.dranonex.yqbt.fragment;

/**
 * 已处理的到店客流
 */
public class HaveHandleFragment extends WaitHandleFragment {

    @Override
    protected String state() {
        return "1";
    }
}
