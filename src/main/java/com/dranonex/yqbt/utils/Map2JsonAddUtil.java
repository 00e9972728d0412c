package com.dranonex.yqbt.utils;

import org.json.JSONObject;

import java.util.Map;

/**
 * Turns a map of fields into one JSON object text, sent as a single request value or body.
 */
public class Map2JsonAddUtil {

    public static String changeToData(Map map) {
        return new JSONObject(map).toString();
    }
}
