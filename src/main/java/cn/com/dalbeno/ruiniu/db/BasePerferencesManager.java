/*
 * Wraps one private SharedPreferences file named app_preferences, opened through the application
 * context. A single Editor is created in the constructor and reused by every save, and each save
 * puts one value and commits it at once. Reads are protected, so subclasses expose typed accessors
 * over them. Both clear methods write through the same editor and commit.
 */
package cn.com.dalbeno.ruiniu.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public abstract class BasePerferencesManager {

    /**
     * SharedPreference文件名称
     */
    private static final String FILE_NAME = "app_preferences";

    /**
     * 操作类
     */
    protected SharedPreferences.Editor editor;

    /**
     * SharedPreferences - xml
     */
    protected SharedPreferences settings;

    public BasePerferencesManager(Context context) {
        // The application context keeps this object from holding on to an activity.
        settings = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Every save shares this one editor, so a put is always followed by its own commit.
        editor = settings.edit();
    }

    public void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes synchronously before returning, and its boolean result is discarded.
        editor.commit();
    }

    public void saveFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public void saveInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void saveLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void saveString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void saveStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.commit();
    }

    /**
     * Removes one key and leaves all others in the file.
     */
    public void clear(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * Wipes the whole file, including every key a subclass stores, such as login state and
     * history.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    protected boolean getBoolean(String key, boolean defValue){
        return settings.getBoolean(key,defValue);
    }

    protected float getFloat(String key, float defValue){
        return settings.getFloat(key,defValue);
    }

    protected int getInt(String key, int defValue){
        return settings.getInt(key, defValue);
    }

    protected long getLong(String key, long defValue){
        return settings.getLong(key, defValue);
    }

    protected String getString(String key, String defValue){
        return settings.getString(key, defValue);
    }

    protected Set<String> getStringSet(String key, Set<String> defValue){
        return settings.getStringSet(key, defValue);
    }

}
