/*
 * Converts the body string to the subclass's type argument with the given serializer, or returns
 * the string unchanged when that type is String.
 */
package com.dranonex.yqbt.http.callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T>
{
	IGenericsSerializator mGenericsSerializator;

	public GenericsCallback(IGenericsSerializator serializator)
	{
		mGenericsSerializator = serializator;
	}

	@Override
	public T parseNetworkResponse(Response response, int id) throws IOException
	{
		String string = response.body().string();
		// Reads T from the direct superclass, so this works only when a subclass fixes T there,
		// for example extends GenericsCallback<User>.
		Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		if (entityClass == String.class)
		{
			return (T) string;
		}
		T bean = mGenericsSerializator.transform(string, entityClass);
		return bean;
	}

}
