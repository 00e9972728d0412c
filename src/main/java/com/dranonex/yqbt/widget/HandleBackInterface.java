package com.dranonex.yqbt.widget;

/**
 * 由页面自己处理返回键；返回 true 表示已处理
 */
public interface HandleBackInterface {
    boolean onBackPressed();
}
