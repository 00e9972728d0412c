/*
 * Thin wrappers around Gson that turn JSON text into an object or list and back, treating a few
 * empty markers as no data and turning parse failures into a null result.
 */
package com.dranonex.yqbt.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

    /**
     * 使用泛型的方法解析Json
     */
    public static <T> T parseJson(String json, Class<T> objectClass) {
        // null, "{}" and "null" return null before any Gson is created. An empty or
        // whitespace-only string is not caught by this check.
        if (isEmptyJsonStr(json)) return null;
        Gson gson = new Gson();
        T result = null;
        try {
            result = gson.fromJson(json, objectClass);
        } catch (Exception e) {
            // Malformed JSON or a type mismatch is printed and reported as null, so callers cannot
            // tell it apart from empty input.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析成List<T>对象
     */
    public static <T> List<T> parseJsonArray(String json, Type listType) {
        if (isEmptyJsonStr(json)) return null;
        Gson gson = new Gson();
        List<T> result = null;
        try {
            result = gson.fromJson(json, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将元普通对象转换为json串
     */
    public static <T> String toJson(T object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }


    /**
     * 检查是否为空，null、"null"和"{}"都是空串
     */
    private static boolean isEmptyJsonStr(String s) {
        if (s == null) {
            return true;
        }
        switch (s) {
            case "{}":
            case "null":
                return true;
            default:
                return false;
        }
    }

}
