package com.dranonex.yqbt.base;

/**
 * 接收网络请求结果：requestCode 为请求的 cmd，resultCode 1 成功 0 失败
 */
public interface IView {
    void setView(int requestCode, int resultCode, Object data);
}
