/*
 * Contract for turning a response string into an instance of the requested class.
 */
package com.dranonex.yqbt.http.callback;

public interface IGenericsSerializator
{
    <T> T transform(String response, Class<T> classOfT);

}
