/*
 * Supplies, for each tab position, a background resource, an icon and a title, plus the number of
 * tabs.
 */
package tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.adapter;

import tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getBackground(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getCount();
}
