/*
 * Reads a raw resource line by line into one string, decoded with the platform default charset.
 */
package com.torritor.glorder.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourceReader {

    public static String readRawResource(Context context, int resId) {
        InputStream is = context.getResources().openRawResource(resId);
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine drops the line breaks and none are added back, so a resource with lines
                // "a" and "b" yields "ab".
                stringBuffer.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A read error is only printed, so the text read up to that point is returned, never null.
        return stringBuffer.toString();
    }

}
