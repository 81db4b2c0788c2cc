/*
 * Maps one SharedPreferences key to get and set calls shaped like a Kotlin property delegate;
 * thisRef and property are ignored. initPreferences must run first to fill the shared static
 * instance, otherwise either call throws the Kotlin uninitialized-property exception. The only
 * constructor binds the key "temp_pay_info" with an empty String default, so getValue reads it
 * through the String branch.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

@SuppressWarnings("unchecked")
public final class PreferenceProperty<T> {

    public final String key;
    public final T defaultValue;

    public static SharedPreferences sharePreference;


    public PreferenceProperty() {

        this.key = "temp_pay_info";
        this.defaultValue = (T) "";
    }

    public static void initPreferences(Context context) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharePreference = preferences;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {

        SharedPreferences preferences = sharePreference;
        if (preferences == null) Intrinsics.throwUninitializedPropertyAccessException("sharePreference");

        if (defaultValue instanceof Boolean) {

            return (T) (Boolean) preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof String) {

            String stored = preferences.getString(key, (String) defaultValue);
            // A null from getString is turned into an empty string.
            return (T) ((stored == null) ? "" : stored);
        } else if (defaultValue instanceof Integer) {

            return (T) (Integer) preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {

            return (T) (Long) preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {

            return (T) (Float) preferences.getFloat(key, (Float) defaultValue);
        } else {

            throw new IllegalArgumentException("This type can not be saved into Preferences");
        }
    }

    public final void setValue(Object thisRef, KProperty<?> property, Object any) {

        SharedPreferences preferences = sharePreference;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePreference");
        }

        SharedPreferences.Editor editor = preferences.edit();

        // The branch follows the runtime type of the new value, not of defaultValue; writing an
        // Integer here makes the String read in getValue throw ClassCastException from
        // SharedPreferences.
        if (any instanceof Boolean) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.putBoolean(key, (Boolean) any).apply();
        } else if (any instanceof String) {
            editor.putString(key, (String) any).apply();
        } else if (any instanceof Integer) {
            editor.putInt(key, (Integer) any).apply();
        } else if (any instanceof Long) {
            editor.putLong(key, (Long) any).apply();
        } else if (any instanceof Float) {
            editor.putFloat(key, (Float) any).apply();
        } else {

            throw new IllegalArgumentException("This type can not be saved into Preferences");
        }
    }

}
