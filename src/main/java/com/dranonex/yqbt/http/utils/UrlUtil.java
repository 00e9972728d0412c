/*
 * Joins a query string onto a URL and picks the separator from what the URL already holds.
 */
package com.dranonex.yqbt.http.utils;

public class UrlUtil {

    /**
     * 把查询串接到地址后面，例如 ("a.aspx?", "x=1") -> "a.aspx?x=1"
     */
    public static String addQueryString(String url, String query) {
        if (query == null || query.length() == 0) {
            return url;
        }
        // A trailing ? or & already acts as the separator. For example, ("a.aspx?y=2", "x=1")
        // gives "a.aspx?y=2&x=1".
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + query;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
