/*
 * Converts JSON text to entity objects with Gson and objects back to JSON. Each parser builds a
 * new Gson that serializes nulls and catches any parse exception, logs it and returns null, so
 * callers test for null instead of catching. Only the Class overload first rewrites a data field
 * sent as false into null; parserJsonList reparses each element through that overload.
 */
package com.torritor.glorder.net;

import android.util.Log;

import com.torritor.glorder.entity.login.LoginError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonParser {

    //解析JSON 返回类型为T
    public static <T> T parserJson(String json, Class<T> ClassName) {

        //解析
        Gson gson = new GsonBuilder().serializeNulls().create();
        //json有时候把data字段赋值为false，不能赋值给实体data，要把false替换成null
        String json_parse = json.replaceAll("\"data\":false", "\"data\":null");
        // A null json throws from replaceAll above, outside the try, instead of returning null.
        T obj;
        // The pattern matches only with no whitespace around the colon, e.g. "data": false is left
        // as is.
        try {
            //JSON解析
            obj = gson.fromJson(json_parse, ClassName);
        } catch (Exception e) {
            CheckParserError(json_parse);

            Log.i("JSON 解析错误!", "exception:" + e.getMessage() + "  json" + json_parse + "  ClassName" + ClassName.getSimpleName());
            return null;
        }
        return obj;
    }

    private static void CheckParserError(String json_parse) {
    }

    /**
     * JSON 解析
     * 异常 检查登录状态
     */
    private static boolean checkLogin(String json) {
        //解析
        Gson gson = new GsonBuilder().serializeNulls().create();
        LoginError obj;
        try {
            //JSON解析
            obj = gson.fromJson(json, LoginError.class);
        } catch (Exception e) {

            Log.i("JSON 解析错误!", "exception:" + e.getMessage() + "  json" + json + "  ClassName" + LoginError.class.getSimpleName());
            return true;
        }
        return true;
    }

    //解析JSON 返回类型为T
    public static <T> T parserJson(String json, Type ClassName) {
        //解析
        Gson gson = new GsonBuilder().serializeNulls().create();
        T obj;
        try {
            // No false-to-null rewrite here, so a data field sent as false can fail this overload
            // where the Class overload would succeed.
            obj = gson.fromJson(json, ClassName);
        } catch (Exception e) {
            Log.i("JSON 解析错误!", "exception:" + e.getMessage() + "  json" + json + "  ClassName" + ClassName.getClass().getSimpleName());
            return null;
        }
        return obj;
    }

    /**
     * 解析List JSON 返回类型为ArrayList<T>
     *
     * @param <T>
     * @Param: json
     * @Param: ClassName
     */
    public static <T> ArrayList<T> parserJsonList(String json, Class<T> ClassName) {

        Gson gson = new GsonBuilder().serializeNulls().create();

        ArrayList<T> list = new ArrayList<>();
        try {
            //先解析为List，list 中的信息为每一条数据对应的json
            List<T> lists = gson.fromJson(json, new TypeToken<List<T>>() {}.getType());
            //再把每一条转为T，放入新的List并返回
            if (null != lists && !lists.isEmpty()) {
                // Each element is written back to JSON and parsed as ClassName; an element that
                // fails becomes a null entry rather than failing the list.
                for (int i = 0; i < lists.size(); i++) {
                    list.add(parserJson(gson.toJson(lists.get(i)), ClassName));
                }
            }
        } catch (Exception e) {
            Log.i("JSON 解析错误!", "exception:" + e.getMessage() + "  json" + json + "  ClassName" + ClassName.getSimpleName());
            // Non-array input returns null, while a JSON null or an empty array gives an empty
            // list.
            return null;
        }
        return list;
    }


    public static String createJson(Object o) {
        // Plain Gson, unlike the parsers, so null fields are left out; str stays null if
        // serialization throws.
        Gson gson = new Gson();
        String str = null;
        try {
            str = gson.toJson(o);
        } catch (Exception e) {
            Log.i("转换成JSON错误!", "exception:" + e.getMessage());
        }
        return str;
    }
}
