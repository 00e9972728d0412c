package com.dranonex.yqbt.service;

/**
 * One alias or tag operation for the push service: action 2 sets the alias.
 */
public class TagAliasBean {
    public int action;
    public String alias;
    public boolean isAliasAction;
}
