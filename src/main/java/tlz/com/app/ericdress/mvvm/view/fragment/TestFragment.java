/*
 * Minimal BaseFragment whose tag is its own simple class name.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;

public class TestFragment extends BaseFragment{
    @Override
    public String getTAG() {
        return getClass().getSimpleName();
    }
}
