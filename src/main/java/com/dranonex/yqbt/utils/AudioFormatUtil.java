/*
 * Converts a WAV file to AMR through the platform class android.media.AmrInputStream, which is
 * reached by reflection, and builds time-stamped output paths under external storage.
 * systemWav2Amr writes a fixed header first and then copies encoded chunks until the stream is
 * exhausted. Any failure is printed rather than thrown, so the caller gets no signal and a partial
 * output file may remain.
 */
package com.dranonex.yqbt.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Date;

public class AudioFormatUtil {
    /**
     * Written once at the very start of the output, before any encoded data.
     */
    private static final byte[] header = { 0x23, 0x21, 0x41, 0x4D, 0x52, 0x0A };


    public static void systemWav2Amr(String wavFile, String amrFile) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(wavFile);// 生成文件输入流
            outputStream = new FileOutputStream(amrFile);// 生成文件输出流
            // Loading the class by name means a missing class, constructor or method ends up in
            // the catch block instead of failing at compile time.
            Class<?> className = Class.forName("android.media.AmrInputStream");// 生成对应转化类
            Method[] methods = className.getMethods();
            outputStream.write(header);
            Object amrInObj = className.getConstructor(InputStream.class)
                    .newInstance(inputStream);
            // Uses the first public method named read that takes three parameters, called as
            // read(buffer, offset, length). Copying stops when it returns 0 or less.
            for (Method method : methods) {
                // 如果找到read方法
                if ("read".equals(method.getName())
                        && method.getParameterTypes().length == 3) {
                    byte[] bytes = new byte[1024];
                    int len = 0;
                    // 重复读取文件数据
                    while ((len = (Integer) method.invoke(amrInObj, bytes, 0,
                            bytes.length)) > 0) {
                        // 写文件
                        outputStream.write(bytes, 0, len);
                    }
                    break;
                }
            }
            // 关闭文件
            for (Method method : methods) {
                // Matches close by name only, which closes the AMR stream wrapped around the
                // input.
                if ("close".equals(method.getName())) {
                    method.invoke(amrInObj);
                    break;
                }
            }
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed again here, so they are released even when conversion fails
            // partway.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Creates the "Customer_Audio" folder under the external storage root if it is missing. The
     * file name is "audio_" plus DateUtil.getDateTime of the current time plus ".amr".
     */
    public static String getTargetFilePath() {
        File mediaFile = new File(Environment.getExternalStorageDirectory(),
                "Customer_Audio");
        if (!mediaFile.exists()) {
            // 路径不存在则创建路径
            mediaFile.mkdirs();
        }

        String filePath = "audio_"
                + DateUtil.getDateTime(new Date()) + ".amr";
        filePath = new File(mediaFile, filePath).getAbsolutePath();


        return filePath;
    }
}
