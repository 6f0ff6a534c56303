package com.adyen.threeds2.customization;

/**
 * Text settings shared by all customizable elements. Colors are hex codes starting with '#',
 * sizes are in sp; an int setting that was never set reads as {@link #UNSET}.
 */
public class Customization {

    public static final int UNSET = -1;

    private String textColor;
    private String textFontName;
    private int textFontSize = UNSET;

    /**
     * Whether an int setting was set, as opposed to left at {@link #UNSET}.
     */
    public static boolean isInitialized(int value) {
        return value != UNSET;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String hexColorCode) {
        this.textColor = hexColorCode;
    }

    public String getTextFontName() {
        return textFontName;
    }

    public void setTextFontName(String fontName) {
        this.textFontName = fontName;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    public void setTextFontSize(int fontSize) {
        this.textFontSize = fontSize;
    }
}
