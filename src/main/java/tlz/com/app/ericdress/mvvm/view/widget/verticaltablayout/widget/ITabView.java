package tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.widget;

import android.view.View;

/**
 * One tab of a VerticalTabLayout, and the descriptions of its icon and title that a TabAdapter
 * hands out.
 */
public interface ITabView {

    ITabView setIcon(TabIcon icon);

    ITabView setTitle(TabTitle title);

    /**
     * A drawable resource for the tab's background; 0 keeps the default.
     */
    ITabView setBackground(int resId);

    View getTabView();

    /**
     * Drawable resources of a tab's icon when selected and when not.
     */
    class TabIcon {
        private final int mSelectedIcon;
        private final int mNormalIcon;

        public TabIcon(int selectedIcon, int normalIcon) {
            mSelectedIcon = selectedIcon;
            mNormalIcon = normalIcon;
        }

        public int getSelectedIcon() {
            return mSelectedIcon;
        }

        public int getNormalIcon() {
            return mNormalIcon;
        }
    }

    /**
     * A tab's title and its text colours when selected and when not.
     */
    class TabTitle {
        private final String mContent;
        private final int mColorSelected;
        private final int mColorNormal;

        private TabTitle(Builder builder) {
            mContent = builder.mContent;
            mColorSelected = builder.mColorSelected;
            mColorNormal = builder.mColorNormal;
        }

        public String getContent() {
            return mContent;
        }

        public int getColorSelected() {
            return mColorSelected;
        }

        public int getColorNormal() {
            return mColorNormal;
        }

        public static class Builder {
            private String mContent = "";
            private int mColorSelected = 0xFF000000;
            private int mColorNormal = 0xFF999999;

            public Builder setContent(String content) {
                mContent = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                mColorSelected = colorSelected;
                mColorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
