/*
 * Placeholder model passed as the element class when MessageResponse parses message extensions.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;

import java.util.Collection;
import java.util.Collections;

class EmptyMessage extends BaseModel2 {
    private static final Collection<String> EMPTY_LIST = Collections.emptyList();

    protected EmptyMessage() {
        super((Parcel) null);
    }
}
