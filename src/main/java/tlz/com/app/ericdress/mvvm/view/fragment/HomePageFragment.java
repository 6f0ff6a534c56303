/*
 * Inflates the home page layout with a new HomeViewModel and publishes the tab layout and child
 * fragment manager through static fields for other code. onDestroyView clears those fields only if
 * they still belong to this instance. A newer instance that has already overwritten them therefore
 * keeps its values.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.HomePage;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.CtrlSlidingTabLayout;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.HomeViewModel;

public class HomePageFragment extends BaseFragment  {

    HomeViewModel homeViewModel;
    /**
     * Static, so a single value is shared by all instances, and the most recently created view
     * sets it.
     */
    public static FragmentManager fm;
    public static CtrlSlidingTabLayout tabLayout;


    @Override
    public String getTAG() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        HomePage dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_homepage, container, false);
        homeViewModel = new HomeViewModel<>();
        dataBind.setFrag(this);
        tabLayout = dataBind.tabLayout;
        fm = getChildFragmentManager();
        dataBind.setHomeViewModel(homeViewModel);
        dataBind.executePendingBindings();
        return dataBind.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Comparing with this fragment's own child manager stops one instance from clearing
        // another's values.
        if (fm == getChildFragmentManager()) {
            fm = null;
            tabLayout = null;
        }
    }

}
