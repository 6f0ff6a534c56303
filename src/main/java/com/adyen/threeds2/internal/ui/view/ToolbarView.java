/*
 * A horizontal toolbar that inflates its own layout, shows the app's label as the default title
 * and reports taps on the cancel text to a ToolbarListener. Its setters let ThemedViewFactory
 * restyle the title and cancel parts separately. setBackgroundColor is overridden to colour the
 * first inflated child instead of this layout.
 */
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adyen.threeds2.R;

/**
 * Toolbar for the challenge views.
 */
final class ToolbarView extends LinearLayout {

    private final TextView cancelView;
    private final TextView titleView;
    /**
     * Null until setListener is called; cancel taps are ignored while it is unset.
     */
    private ToolbarListener listener;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating into this view adds the layout's views as children, and setBackgroundColor
        // colours the first of them.
        inflate(context, R.layout.a3ds2_view_challenge_toolbar, this);

        ApplicationInfo applicationInfo = getContext().getApplicationInfo();
        PackageManager pm = getContext().getPackageManager();
        // The app's label is the title until setTitle replaces it.
        CharSequence applicationLabel = applicationInfo.loadLabel(pm);

        titleView = findViewById(R.id.textView_title);
        titleView.setText(applicationLabel);

        cancelView = findViewById(R.id.textView_cancel);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set does nothing.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setTitleColor(int titleColor) {
        titleView.setTextColor(titleColor);
    }

    public void setTitleTypeface(Typeface typeface) {
        titleView.setTypeface(typeface);
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * The size is passed to setTextSize(float), so it is read as scaled pixels.
     */
    public void setTitleSize(Integer titleFontSize) {
        titleView.setTextSize(titleFontSize);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCancelBackgroundColor(int backgroundColor) {
        cancelView.setBackgroundColor(backgroundColor);
    }

    public void setCancelText(String cancelText) {
        cancelView.setText(cancelText);
    }

    public void setCancelTextColor(int cancelTextColor) {
        cancelView.setTextColor(cancelTextColor);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Apply the background to the first child layout, not the whole toolbar.
        getChildAt(0).setBackgroundColor(backgroundColor);
    }

    /**
     * Implemented by the owner of the toolbar to react to the cancel tap.
     */
    public interface ToolbarListener {
        void onCancel();
    }
}
