/*
 * PreferenceStore backed by a private SharedPreferences file chosen by name, looked up again on
 * every read and write.
 */
package com.adyen.threeds2.internal.storage;

import android.content.Context;

public class SharedPreferenceStore implements PreferenceStore {
   private final String name;

   private SharedPreferenceStore(String name) {
      // A null name falls back to the name getDefault uses, so withName(null) and getDefault()
      // share one file.
      this.name = (name != null) ? name : "threeds2_preferences";
   }

   public static SharedPreferenceStore getDefault() {
      return SharedPreferenceStore.withName("threeds2_preferences");
   }

   public static SharedPreferenceStore withName(String name) {
      return new SharedPreferenceStore(name);
   }

   @Override
   public String getValue(Context context, String key) {
      // Returns null when the key has never been stored.
      return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
   }

   @Override
   public void setValue(Context context, String key, String value) {
      // apply updates the in-memory preferences at once and writes to disk in the background, so a
      // following getValue already sees the value.
      context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
   }
}
