/*
 * Adds a border color, border width and corner radius to a text box's shared text settings.
 */
package com.adyen.threeds2.customization;

public final class TextBoxCustomization extends Customization {

    private String borderColor;
    /**
     * Width and radius both start at UNSET (-1), so isInitialized returns false for them until
     * their setters run.
     */
    private int borderWidth = UNSET;
    private int cornerRadius = UNSET;

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String hexColorCode) {
        this.borderColor = hexColorCode;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
