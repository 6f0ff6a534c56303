/*
 * One text answer under "challengeDataEntry"; null or empty text is omitted.
 */
package com.adyen.threeds2.internal.api.challenge.requests;

public class SingleDataEntry extends ChallengeDataEntry {
    public SingleDataEntry(String value) {
        super(value);
    }
}
