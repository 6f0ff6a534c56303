/*
 * Collects optional style objects for the challenge screens: one each for the toolbar, the labels
 * and the text boxes, plus button styles in two separate maps. One map is keyed by the ButtonType
 * enum and the other by free strings. Setters store the object reference as given, and every
 * getter returns null for anything never set.
 */
package com.adyen.threeds2.customization;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The look of the challenge screens. Anything not set keeps the SDK's default style.
 */
public final class UiCustomization {

    /**
     * The buttons of the challenge screens.
     */
    public enum ButtonType {
        VERIFY,
        CONTINUE,
        NEXT,
        CANCEL,
        RESEND
    }

    /**
     * The two maps are independent: a style set for ButtonType.VERIFY is not returned by
     * getButtonCustomization("VERIFY"), and the reverse holds too.
     */
    private final Map<ButtonType, ButtonCustomization> buttonTypeCustomizations = new EnumMap<>(ButtonType.class);
    private final Map<String, ButtonCustomization> buttonCustomizations = new HashMap<>();
    private ToolbarCustomization toolbarCustomization;
    private LabelCustomization labelCustomization;
    private TextBoxCustomization textBoxCustomization;

    public void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType) {
        // Setting the same type again replaces the earlier style; EnumMap rejects a null type with
        // a NullPointerException.
        buttonTypeCustomizations.put(buttonType, buttonCustomization);
    }

    /**
     * Customizes buttons by a key of the app's own choosing.
     */
    public void setButtonCustomization(ButtonCustomization buttonCustomization, String buttonType) {
        // HashMap accepts a null key, so a null string works as a key like any other, and a
        // repeated key replaces the earlier style.
        buttonCustomizations.put(buttonType, buttonCustomization);
    }

    public ButtonCustomization getButtonCustomization(ButtonType buttonType) {
        return buttonTypeCustomizations.get(buttonType);
    }

    public ButtonCustomization getButtonCustomization(String buttonType) {
        return buttonCustomizations.get(buttonType);
    }

    public ToolbarCustomization getToolbarCustomization() {
        return toolbarCustomization;
    }

    public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) {
        this.toolbarCustomization = toolbarCustomization;
    }

    public LabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    public void setLabelCustomization(LabelCustomization labelCustomization) {
        this.labelCustomization = labelCustomization;
    }

    public TextBoxCustomization getTextBoxCustomization() {
        return textBoxCustomization;
    }

    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) {
        this.textBoxCustomization = textBoxCustomization;
    }
}
