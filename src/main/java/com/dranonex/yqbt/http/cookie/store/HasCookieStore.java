/*
 * Implemented by types that expose the CookieStore they use.
 */
package com.dranonex.yqbt.http.cookie.store;

public interface HasCookieStore {

    CookieStore getCookieStore();

}
