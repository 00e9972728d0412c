/*
 * Keeps cookies in memory in a HashMap keyed by url.host() alone. Cookies for one host are
 * therefore shared across all its paths and ports, and they are lost when the process ends.
 */
package com.dranonex.yqbt.http.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {

    private final HashMap<String, List<Cookie>> allCookies;

    public MemoryCookieStore() {
        this.allCookies = new HashMap<String, List<Cookie>>();
    }

    @Override
    public void add(HttpUrl url, List<Cookie> cookies) {
        // An existing list is edited in place: same-name old cookies are dropped, then all new
        // ones are appended. For example, old [a=1, b=2] plus new [a=3] gives [b=2, a=3].
        List<Cookie> oldCookies = allCookies.get(url.host());
        if (oldCookies != null) {
            Iterator<Cookie> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                String newName = iterator.next().name();
                // drop old cookies that the new ones replace by name
                Iterator<Cookie> iterator2 = oldCookies.iterator();
                while (newName != null && iterator2.hasNext()) {
                    String oldName = iterator2.next().name();
                    if (oldName != null && newName.equals(oldName)) {
                        iterator2.remove();
                    }
                }
            }
            oldCookies.addAll(cookies);
        } else {
            // The caller's list object itself is stored, so later add and remove calls change that
            // list.
            allCookies.put(url.host(), cookies);
        }
    }

    @Override
    public List<Cookie> get(HttpUrl url) {
        // An unknown host gets a new empty list that is stored. The list returned is the live
        // stored one, not a copy.
        List<Cookie> cookies = allCookies.get(url.host());
        if (cookies == null) {
            cookies=new ArrayList<>();
            allCookies.put(url.host(),cookies);
        }
        return cookies;
    }

    @Override
    public boolean removeAll() {
        allCookies.clear();
        return true;
    }

    @Override
    public List<Cookie> getCookies() {
        // Flattens every host's list into a fresh list, with host order following HashMap
        // iteration.
        List<Cookie> cookies = new ArrayList<>();
        for (String key : allCookies.keySet()) {
            cookies.addAll(allCookies.get(key));
        }
        return cookies;
    }

    @Override
    public boolean remove(HttpUrl url, Cookie cookie) {
        List<Cookie> cookies = allCookies.get(url.host());
        if (cookie != null && cookies != null) {
            return cookies.remove(cookie);
        }
        return false;
    }

}
