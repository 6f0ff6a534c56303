package com.adyen.threeds2;

/**
 * The values of the authentication response (ARes) that the challenge needs.
 */
public final class ChallengeParameters {

    private String threeDSServerTransactionId;
    private String acsTransactionId;
    private String acsRefNumber;
    private String acsSignedContent;

    public String get3DSServerTransactionID() {
        return threeDSServerTransactionId;
    }

    public void set3DSServerTransactionID(String threeDSServerTransactionID) {
        this.threeDSServerTransactionId = threeDSServerTransactionID;
    }

    public String getAcsTransactionID() {
        return acsTransactionId;
    }

    public void setAcsTransactionID(String acsTransactionID) {
        this.acsTransactionId = acsTransactionID;
    }

    public String getAcsRefNumber() {
        return acsRefNumber;
    }

    public void setAcsRefNumber(String acsRefNumber) {
        this.acsRefNumber = acsRefNumber;
    }

    /**
     * The compact JWS from the ARes, signed by the ACS, holding the ACS URL and the ACS's
     * ephemeral public key.
     */
    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    public void setAcsSignedContent(String acsSignedContent) {
        this.acsSignedContent = acsSignedContent;
    }
}
