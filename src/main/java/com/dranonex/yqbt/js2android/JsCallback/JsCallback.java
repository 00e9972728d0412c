package com.dranonex.yqbt.js2android.JsCallback;

/**
 * Adding a method here forces the implementers of every extending callback to add it too.
 */
public interface JsCallback
{
    /**
     * 打开其它页面的公共接口
     * @param value
     */
    void jumpToAppView(String value);

    /**
     * 更改 底部 菜单
     * @param content
     */
    void setTabBar(String content);
}
