/*
 * Streams a response body into destFileName inside destFileDir and creates the folder first if it
 * is missing. After each written chunk it posts progress through the OkHttpUtils delivery
 * executor, with the fraction done, the total length and the request id.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.http.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File>
{
	/**
	 * 目标文件存储的文件夹路径
	 */
	private String destFileDir;
	/**
	 * 目标文件存储的文件名
	 */
	private String destFileName;

	public FileCallBack(String destFileDir, String destFileName)
	{
		this.destFileDir = destFileDir;
		this.destFileName = destFileName;
	}

	@Override
	public File parseNetworkResponse(Response response, int id) throws Exception
	{
		return saveFile(response,id);
	}

	public File saveFile(Response response, final int id) throws IOException
	{
		InputStream is = null;
		byte[] buf = new byte[2048];
		int len = 0;
		FileOutputStream fos = null;
		long sum = 0;
		try
		{
			is = response.body().byteStream();
			// Example: with a total of 8192 bytes, two full 2048-byte chunks make sum 4096, and
			// 4096 * 1.0f / 8192 gives 0.5. The float multiply keeps the long division from
			// truncating to 0.
			final long total = response.body().contentLength();
			File dir = new File(destFileDir);
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			File file = new File(dir, destFileName);
			fos = new FileOutputStream(file);
			while ((len = is.read(buf)) != -1)
			{
				sum += len;
				fos.write(buf, 0, len);
				// The anonymous Runnable may capture only effectively final locals, so each
				// chunk's running sum is copied here.
				final long finalSum = sum;
				OkHttpUtils.getInstance().getDelivery().execute(new Runnable()
				{
					@Override
					public void run()
					{
						inProgress(finalSum * 1.0f / total, total, id);
					}
				});
			}
			fos.flush();

			return file;

		} finally
		{
			try
			{
				response.body().close();
				if (is != null) is.close();
			} catch (IOException e)
			{
			}
			try
			{
				if (fos != null) fos.close();
			} catch (IOException e)
			{
			}

		}


	}
}
