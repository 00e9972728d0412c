/*
 * Decodes the response body stream directly into a Bitmap with BitmapFactory, which returns null
 * for data it cannot decode.
 */
package com.dranonex.yqbt.http.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback<Bitmap>
{
	@Override
	public Bitmap parseNetworkResponse(Response response, int id) throws Exception
	{
		return BitmapFactory.decodeStream(response.body().byteStream());
	}


}
