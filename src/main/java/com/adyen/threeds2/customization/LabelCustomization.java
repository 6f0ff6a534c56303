/*
 * Gives the challenge header its own color, font and size, held apart from the inherited body text
 * settings, so each can be styled on its own.
 */
package com.adyen.threeds2.customization;

/**
 * The inherited text settings apply to the body labels, the heading settings to the challenge
 * header.
 */
public final class LabelCustomization extends Customization {

    private String headingTextColor;
    private String headingTextFontName;
    /**
     * Starts at UNSET like the inherited text size, so isInitialized returns false for it until
     * setHeadingTextFontSize runs; the heading color and font name stay null until set.
     */
    private int headingTextFontSize = UNSET;

    public String getHeadingTextColor() {
        return headingTextColor;
    }

    public void setHeadingTextColor(String hexColorCode) {
        this.headingTextColor = hexColorCode;
    }

    public String getHeadingTextFontName() {
        return headingTextFontName;
    }

    public void setHeadingTextFontName(String fontName) {
        this.headingTextFontName = fontName;
    }

    public int getHeadingTextFontSize() {
        return headingTextFontSize;
    }

    public void setHeadingTextFontSize(int fontSize) {
        this.headingTextFontSize = fontSize;
    }
}
