package com.dranonex.yqbt.model;

/**
 * What an H5 page says in its console messages: its title, and whether it is the home page.
 */
public class H5Bean {

    private String title;
    private boolean isHome;

    public String getTitle() {
        return title;
    }

    public boolean isIsHome() {
        return isHome;
    }
}
