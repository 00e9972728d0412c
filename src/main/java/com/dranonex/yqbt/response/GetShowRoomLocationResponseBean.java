package com.dranonex.yqbt.response;

/**
 * Reply of GetShowRoomLocatonCallback; only code and msg are read.
 */
public class GetShowRoomLocationResponseBean extends ResponseBean {
}
