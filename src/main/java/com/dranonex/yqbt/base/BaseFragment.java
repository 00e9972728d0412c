/*
 * Base for fragments whose subclasses set up their own views and data; by default it leaves the
 * back key unhandled.
 */
package com.dranonex.yqbt.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment 基类：子类在 onCreateView 里自己调用 initView、initData
 */
public abstract class BaseFragment extends Fragment {

    public abstract void initView(View view);

    public abstract void initData();

    /**
     * 返回键：已处理返回 true
     */
    public boolean onBackPressed() {
        return false;
    }
}
