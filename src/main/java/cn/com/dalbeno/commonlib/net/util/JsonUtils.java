/*
 * Converts JSON into typed objects with Gson. A Gson JsonArray is read element by element into a
 * list, and an org.json JSONObject is read through its string form.
 */
package cn.com.dalbeno.commonlib.net.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class JsonUtils {
    public static <T> List<T> toJsonList(JsonArray jsonElements, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        Iterator<JsonElement> iterator = jsonElements.iterator();
        Gson gson = new Gson();
        while (iterator.hasNext()) {
            JsonElement jsonElement = iterator.next();
            list.add(gson.fromJson(jsonElement, clazz));
        }
        return list;
    }

    public  static <T> T toJsonEntity(JSONObject jsonObject, Class<T> clazz) {
        // A null object becomes an empty string, which Gson reads as null instead of throwing.
        return  new Gson().fromJson(jsonObject != null ? jsonObject.toString() : "", clazz);
    }

}
