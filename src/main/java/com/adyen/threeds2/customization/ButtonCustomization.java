/*
 * Adds a background color and corner radius to a button's shared text settings; the radius reads
 * as UNSET (-1) until set, which Customization.isInitialized tells apart from a real value.
 */
package com.adyen.threeds2.customization;

public final class ButtonCustomization extends Customization {

    private String backgroundColor;
    private int cornerRadius = UNSET;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String hexColorCode) {
        this.backgroundColor = hexColorCode;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
