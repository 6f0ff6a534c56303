/*
 * Acts as a LayoutInflater.Factory2 that builds each inflated view itself and then styles it from
 * a UiCustomization. onCreateView resolves the tag to a class, either by its full name or by
 * trying a fixed list of framework packages. applyStyle then chooses a styling path by view type
 * and, for buttons and text views, by the XML style resource. The static helpers parseColor and
 * createTypeface turn customization strings into colours and typefaces, returning null when a
 * value is unset and throwing InvalidInputException, which escapes inflation, when a set value is
 * unusable. A null customization creates views with no styling.
 */
package com.adyen.threeds2.internal.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.adyen.threeds2.R;
import com.adyen.threeds2.customization.ButtonCustomization;
import com.adyen.threeds2.customization.Customization;
import com.adyen.threeds2.customization.LabelCustomization;
import com.adyen.threeds2.customization.TextBoxCustomization;
import com.adyen.threeds2.customization.ToolbarCustomization;
import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.exception.InvalidInputException;

/**
 * Factory for themed views and child views.
 */
public final class ThemedViewFactory implements LayoutInflater.Factory2 {

    /**
     * The package names for possible view types.
     */
    private static final String[] VIEW_PACKAGES = {
            "android.view.",
            "android.widget.",
            "android.webkit.",
            "android.app."
    };

    /**
     * May be null, in which case applyStyle leaves every view exactly as inflated.
     */
    private final UiCustomization customization;
    /**
     * Its LayoutInflater does the actual class lookup and construction in onCreateView.
     */
    private final Activity activity;

    /**
     * Creates a new themed view factory for the given activity.
     *
     * @param activity      the activity
     * @param customization the customization to apply
     */
    public ThemedViewFactory(Activity activity, UiCustomization customization) {
        this.activity = activity;
        this.customization = customization;
    }

    /**
     * Creates the typeface with the given font name.
     *
     * @param context        the context
     * @param fontName name of the font, either a system font or an asset font or a font file
     * @return the typeface, or <code>null</code> if {@code fontName} is not set
     * @throws InvalidInputException if the font is invalid
     */
    public static Typeface createTypeface(Context context, String fontName) throws InvalidInputException {
        // Tries a system font family by name first, then an asset path, then a file path. The
        // first non-null typeface wins, except that a system lookup giving only the default
        // typeface is kept as the last resort.
        Typeface typeface = null;
        // A null name returns null so that callers skip the typeface. Only a set name that no
        // source can load throws.
        if (fontName != null) {
            Exception exception = null;
            Typeface systemTypeface = null;
            try {
                typeface = Typeface.create(fontName, Typeface.NORMAL);
                // A family name the system does not know yields the default typeface, so equality
                // with DEFAULT counts as a miss.
                if (Typeface.DEFAULT.equals(typeface)) {
                    systemTypeface = typeface;
                    typeface = null;
                }
            } catch (Exception ex) {
                // Only the most recent failure is kept, and it becomes the cause of the thrown
                // exception.
                exception = ex;
            }
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                } catch (Exception ex) {
                    exception = ex;
                }
                if (typeface == null) {
                    try {
                        typeface = Typeface.createFromFile(fontName);
                    } catch (Exception ex) {
                        exception = ex;
                    }
                    if (typeface == null) {
                        typeface = systemTypeface;
                    }
                    if (typeface == null) {
                        throw new InvalidInputException("Could not parse Typeface from font " + fontName + ".", exception);
                    }
                }
            }
        }
        return typeface;
    }

    /**
     * Parses the given hex color code, which must start with '#', into its color representation.
     *
     * @param colorCode the string to parse
     * @return the {@link Color}, or <code>null</code> if {@code colorCode} is not set
     * @throws InvalidInputException if the provided string is not a valid hex color code
     */
    public static Integer parseColor(String colorCode) throws InvalidInputException {
        Integer color = null;
        if (colorCode != null) {
            // A string without the leading '#', such as "FF0000", is rejected before parsing,
            // while "#FF0000" parses to opaque red, 0xFFFF0000.
            if (!colorCode.startsWith("#")) {
                throw new InvalidInputException(colorCode + " is not a valid hex color code.", null);
            }
            try {
                // Color.parseColor throws for malformed input such as "#GG0000", and the failure
                // is rethrown with the same message as the missing-'#' case.
                color = Color.parseColor(colorCode);
            } catch (Exception ex) {
                throw new InvalidInputException(colorCode + " is not a valid hex color code.", ex);
            }
        }
        return color;
    }

    /**
     * Button and EditText are tested before TextView because both extend TextView and would
     * otherwise take the plain label path.
     */
    private void applyStyle(View view, AttributeSet attrs) {
        if (customization != null) {
            if (view instanceof Button) {
                // getStyleAttribute gives the resource of the tag's style attribute, or 0 when the
                // tag has none.
                applyButtonStyle((Button) view, attrs.getStyleAttribute());
            } else if (view instanceof EditText) {
                applyEditTextStyle((EditText) view);
            } else if (view instanceof TextView) {
                applyTextStyle((TextView) view, attrs.getStyleAttribute());
            } else if (view instanceof ToolbarView) {
                applyToolbarStyle((ToolbarView) view);
            }
        }
    }

    private void applyButtonStyle(Button button, int styleAttribute) {
        ButtonCustomization buttonCustomization;
        // The five library styles map to fixed button types. Any other style id is used as a
        // lookup key in its decimal string form, so a button without a style attribute is looked
        // up under "0".
        if (styleAttribute == R.style.Widget_ThreeDS2_Button_Colored_Verify) {
            buttonCustomization = customization.getButtonCustomization(UiCustomization.ButtonType.VERIFY);
        } else if (styleAttribute == R.style.Widget_ThreeDS2_Button_Colored_Continue) {
            buttonCustomization = customization.getButtonCustomization(UiCustomization.ButtonType.CONTINUE);
        } else if (styleAttribute == R.style.Widget_ThreeDS2_Button_Colored_Next) {
            buttonCustomization = customization.getButtonCustomization(UiCustomization.ButtonType.NEXT);
        } else if (styleAttribute == R.style.Widget_ThreeDS2_Button_Colored_Cancel) {
            buttonCustomization = customization.getButtonCustomization(UiCustomization.ButtonType.CANCEL);
        } else if (styleAttribute == R.style.Widget_ThreeDS2_Button_Resend) {
            buttonCustomization = customization.getButtonCustomization(UiCustomization.ButtonType.RESEND);
        } else {
            buttonCustomization = customization.getButtonCustomization(String.valueOf(styleAttribute));
        }
        if (buttonCustomization != null) {
            Integer backgroundColor = parseColor(buttonCustomization.getBackgroundColor());
            if (backgroundColor != null) {
                // SRC_IN keeps the background drawable's shape and transparency but replaces its
                // colour with the customization colour.
                button.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
            }
            int cornerRadius = buttonCustomization.getCornerRadius();
            if (Customization.isInitialized(cornerRadius)) {
            }
        }
        // Called even when no button customization was found; applyCustomization ignores null.
        applyCustomization(button, buttonCustomization);
    }

    private void applyEditTextStyle(EditText editText) {
        TextBoxCustomization textBoxCustomization = customization.getTextBoxCustomization();
        if (textBoxCustomization != null) {
            // The border colour is applied by tinting the field's whole background drawable.
            Integer borderColor = parseColor(textBoxCustomization.getBorderColor());
            if (borderColor != null) {
                editText.getBackground().setColorFilter(borderColor, PorterDuff.Mode.SRC_IN);
            }
            int borderWidth = textBoxCustomization.getBorderWidth();
            if (Customization.isInitialized(borderWidth)) {
                Rect bound = editText.getBackground().getBounds();
                bound.bottom = borderWidth + bound.top;
            }
            int cornerRadius = textBoxCustomization.getCornerRadius();
            if (Customization.isInitialized(cornerRadius)) {
            }
            applyCustomization(editText, textBoxCustomization);
        }
    }

    private void applyTextStyle(TextView textView, int styleAttribute) {
        // Headings take the label's heading fields. The toolbar title is skipped because
        // applyToolbarStyle styles it through ToolbarView.
        if (styleAttribute == R.style.TextAppearance_ThreeDS2_Heading) {
            applyLabelCustomization(textView, customization.getLabelCustomization());
        } else if (styleAttribute == R.style.TextAppearance_ThreeDS2_Widget_Toolbar_Title) {
            // Toolbar title is styled by toolbar customization, let's not apply the default label styling
        } else {
            // Every other text view gets the label's general text fields, not its heading fields.
            applyCustomization(textView, customization.getLabelCustomization());
        }
    }

    /**
     * The customization parameter shadows the field here. Each property is applied only when set,
     * so unset values keep the layout's own styling.
     */
    private void applyCustomization(TextView textView, Customization customization) {
        if (customization != null) {
            Integer textColor = parseColor(customization.getTextColor());
            if (textColor != null) {
                textView.setTextColor(textColor);
            }
            Typeface typeface = createTypeface(textView.getContext(), customization.getTextFontName());
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
            int textFontSize = customization.getTextFontSize();
            if (Customization.isInitialized(textFontSize)) {
                // setTextSize(float) takes scaled pixels, so a value of 16 means 16sp.
                textView.setTextSize(textFontSize);
            }
        }
    }

    private void applyLabelCustomization(TextView textView, LabelCustomization labelCustomization) {
        if (labelCustomization != null) {
            Integer textColor = parseColor(labelCustomization.getHeadingTextColor());
            if (textColor != null) {
                textView.setTextColor(textColor);
            }
            Typeface typeface = createTypeface(textView.getContext(), labelCustomization.getHeadingTextFontName());
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
            int textFontSize = labelCustomization.getHeadingTextFontSize();
            if (Customization.isInitialized(textFontSize)) {
                textView.setTextSize(textFontSize);
            }
        }
    }

    /**
     * Background and text colours go to both the title and the cancel view, while typeface and
     * size change only the title. Empty header or button texts keep the texts ToolbarView already
     * shows.
     */
    private void applyToolbarStyle(ToolbarView toolbarView) {
        ToolbarCustomization toolbarCustomization = customization.getToolbarCustomization();
        if (toolbarCustomization != null) {
            Integer backgroundColor = parseColor(toolbarCustomization.getBackgroundColor());
            if (backgroundColor != null) {
                toolbarView.setBackgroundColor(backgroundColor);
                toolbarView.setCancelBackgroundColor(backgroundColor);
            }
            String headerText = toolbarCustomization.getHeaderText();
            if (!TextUtils.isEmpty(headerText)) {
                toolbarView.setTitle(headerText);
            }
            String buttonText = toolbarCustomization.getButtonText();
            if (!TextUtils.isEmpty(buttonText)) {
                toolbarView.setCancelText(buttonText);
            }
            Integer textColor = parseColor(toolbarCustomization.getTextColor());
            if (textColor != null) {
                toolbarView.setTitleColor(textColor);
                toolbarView.setCancelTextColor(textColor);
            }
            Typeface typeface = createTypeface(toolbarView.getContext(), toolbarCustomization.getTextFontName());
            if (typeface != null) {
                toolbarView.setTitleTypeface(typeface);
            }
            int textFontSize = toolbarCustomization.getTextFontSize();
            if (Customization.isInitialized(textFontSize)) {
                toolbarView.setTitleSize(textFontSize);
            }
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = null;
        // Dotted names are fully qualified, as with custom view tags, and are created directly; a
        // missing class stops inflation.
        if (name.contains(".")) {
            try {
                view = activity.getLayoutInflater().createView(name, null, attrs);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Could not find class for view '" + name + "'.", e);
            }
        } else {
            // Short tags are tried against each package in order. "TextView" fails under
            // android.view. and resolves as android.widget.TextView, and a ClassNotFoundException
            // only moves on to the next package.
            for (String prefix : VIEW_PACKAGES) {
                try {
                    view = activity.getLayoutInflater().createView(name, prefix, attrs);
                    if (view != null) {
                        break;
                    }
                } catch (ClassNotFoundException e) {
                    // Nothing to do, we just try the next package
                }
            }
        }
        // No package held the class, so inflation stops here instead of returning null.
        if (view == null) {
            throw new RuntimeException("Could not create view '" + name + "'.");
        }
        // Every view created through this factory passes through styling, including containers,
        // which applyStyle leaves unchanged.
        applyStyle(view, attrs);
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Delegates with a null parent; the four-argument overload does not use the parent.
        return onCreateView(null, name, context, attrs);
    }
}
