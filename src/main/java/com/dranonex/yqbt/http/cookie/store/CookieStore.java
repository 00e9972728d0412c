/*
 * Contract for keeping OkHttp cookies per URL: add and look up cookies for a URL, list every
 * stored cookie, and remove one or all of them.
 */
package com.dranonex.yqbt.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    /**
     * 保存url对应的所有cookie
     */
    void add(HttpUrl url, List<Cookie> cookie);

    /**
     * 根据url加载cookie
     */
    List<Cookie> get(HttpUrl url);

    /**
     * @return 当前保存的cookie
     */
    List<Cookie> getCookies();

    /**
     * @return 移除所有的cookie
     */
    boolean removeAll();

    /**
     * @return 移除指定的cookie
     */
    boolean remove(HttpUrl url, Cookie cookie);

}
