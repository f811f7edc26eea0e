/*
 * Wraps a private SharedPreferences file in a singleton that is created on first use, with named
 * accessors for lock-screen visibility, floating position, language and notification flags, plus
 * typed get and set methods that take a caller-supplied key. Every setter stages its values on one
 * Editor, which is created with the instance and reused, and then commits; getters read straight
 * from the SharedPreferences object with a fixed or caller-given default. The first Context passed
 * to getInstance decides which store is opened. Listeners registered on the same store see each
 * commit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store, "MedicalCardPref". Each setter commits synchronously.
 */
public class MedicalCardPrefs {
    private static final String PREF_NAME = "MedicalCardPref";
    private static final String IS_SCREEN_LOCK_ENABLE = "screen_lock_enable";
    private static final String FLOATING_POSITION_X = "floating_pos_X";
    private static final String FLOATING_POSITION_Y = "floating_pos_Y";
    private static final String IS_SCREEN_LOCK_ON = "screen_lock_on";
    /**
     * Key read and written by setScreenVisible and isScreenVisible.
     */
    private static final String IS_LOCK_SCREEN_ENABLE = "ISLOCKSCREENENABLE";
    private static final String LANGUAGE = "language";
    private static final String IS_LANG_OVERRIDE = "langOverride";
    private static final String IS_NOTIFICATION_ON = "IsNotificationOn";
    private static final String HEIGHT_TYPE = "height";

    /**
     * Set on the first getInstance call and never reset here, so every later call returns this
     * same object.
     */
    private static MedicalCardPrefs sessionManagerInstance;
    private final SharedPreferences pref;
    /**
     * Shared by every setter; a put has no lasting effect until commit runs, and a setter that
     * puts two keys writes both in one commit.
     */
    private final SharedPreferences.Editor editor;

    private MedicalCardPrefs(Context context){
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.editor = pref.edit();
    }

    /**
     * The Context argument only matters while the instance is null; later calls return the
     * existing object whatever Context they pass.
     */
    public static MedicalCardPrefs getInstance(Context context) {
        if (sessionManagerInstance == null) {
            sessionManagerInstance = new MedicalCardPrefs(context);
        }
        return sessionManagerInstance;
    }


    public void setScreenVisible(boolean isVisible){
        editor.putBoolean(IS_LOCK_SCREEN_ENABLE, isVisible);
        editor.commit();
    }

    /**
     * Both coordinates are staged before one commit, so a reader after it sees the X and Y from
     * the same call.
     */
    public void setFloatingPosition(int x, int y){
        editor.putInt(FLOATING_POSITION_X, x) ;
        editor.putInt(FLOATING_POSITION_Y, y);
        editor.commit();
    }

    /**
     * Returns 10 until setFloatingPosition has committed; with the Y default of 100 a fresh store
     * yields (10, 100).
     */
    public int getFloatingPositionX(){
        return pref.getInt(FLOATING_POSITION_X, 10);
    }

    public int getFloatingPositionY(){
        return pref.getInt(FLOATING_POSITION_Y, 100);
    }

    public boolean isScreenVisible(){
        return pref.getBoolean(IS_LOCK_SCREEN_ENABLE, false) ;
    }

    public void setLanguage(String language,boolean isOverride){
        // String.valueOf turns a null language into the text "null", so getLanguage then returns
        // "null" rather than the "en" default.
        editor.putString(LANGUAGE, String.valueOf(language));
        editor.putBoolean(IS_LANG_OVERRIDE, isOverride);
        editor.commit();
    }

    public String getLanguage( ) {
        return pref.getString(LANGUAGE, "en");
    }

    public boolean isLangOverride( ) {
        return pref.getBoolean(IS_LANG_OVERRIDE, false);
    }

    public void setBoolean(String key, boolean data) {
        editor.putBoolean(key, data);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }


    public void setFloat(String key, float data) {
        editor.putFloat(key, data);
        editor.commit();
    }

    public float getFloat(String key, float defaultValue) {
        return pref.getFloat(key, defaultValue);
    }

    /**
     * putLong unboxes data, so a null Long throws NullPointerException before anything is staged.
     */
    public void setLong(String key, Long data) {
        editor.putLong(key, data);
        editor.commit();
    }

    /**
     * The default is unboxed for pref.getLong and the result is boxed again, so a null default
     * throws NullPointerException.
     */
    public Long getLong(String key, Long defaultValue) {
        return pref.getLong(key, defaultValue);
    }

    public void setInteger(String key, int data) {
        editor.putInt(key, data);
        editor.commit();
    }

    public int getInteger(String key, int defaultValue) {
        return pref.getInt(key, defaultValue);
    }

    public void setString(String key, String data) {
        editor.putString(key, data);
        editor.commit();
    }

    public String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    /**
     * Stores a primitive long under any caller key; getLoginSession reads such a value back with
     * its own default.
     */
    public void setCurrentTime(String key, long time) {
        editor.putLong(key, time);
        editor.commit();
    }
    public long getLoginSession(String key, long defaultvalue) {
        return pref.getLong(key, defaultvalue);
    }

    public void clearNotification() {
        editor.putBoolean(IS_NOTIFICATION_ON, false);
        editor.commit();
    }

    /**
     * Defaults to true, so notifications count as on until clearNotification commits false;
     * showNotification sets it back to true.
     */
    public boolean isNotificationOn() {
        return pref.getBoolean(IS_NOTIFICATION_ON, true);
    }

    public void showNotification() {
        editor.putBoolean(IS_NOTIFICATION_ON, true);
        editor.commit();
    }

    /**
     * Removes every key in this file, so all getters fall back to their defaults afterwards, for
     * example getLanguage returns "en" and isNotificationOn returns true.
     */
    public void clearAllData() {
        editor.clear();
        editor.commit();
    }

    /**
     * The listener is notified when a setter's commit changes a key in this store; removeListener
     * must be given the same object to stop it.
     */
    public void setListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        pref.registerOnSharedPreferenceChangeListener(listener);
    }

    public void removeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        pref.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
