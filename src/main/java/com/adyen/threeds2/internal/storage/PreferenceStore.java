/*
 * String key-value storage where each call takes the Context needed to reach the backing store.
 */
package com.adyen.threeds2.internal.storage;

import android.content.Context;

public interface PreferenceStore {
   String getValue(Context context, String key);

   void setValue(Context context, String key, String value);
}
