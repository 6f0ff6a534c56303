package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * Base of the models read from the ACS's messages: built either from their JSON or from a parcel,
 * with the field readers of {@link ChallengeModelBase}.
 */
public abstract class BaseModel2 extends ChallengeModelBase {

    BaseModel2(JSONObject json) {
        super(json);
    }

    BaseModel2(Parcel source) {
        super(source);
    }
}
