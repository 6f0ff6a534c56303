/*
 * Holds the GateGoryFragment it serves, through a getter and setter, and adds no request or status
 * logic of its own to BaseViewModel.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.view.fragment.GateGoryFragment;

public class GateGoryViewModel<T> extends BaseViewModel {


    GateGoryFragment homeFragment;


    public GateGoryFragment getHomeFragment() {
        return homeFragment;
    }

    public void setHomeFragment(GateGoryFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void setCurrenScrollableContainer() {
    }


}
