/*
 * Builds the data-bound "like" screen and wires a LikeViewModel to its tab layout, scrollable
 * layout, view pager and container. While the view exists it listens on the bus for EVENT_901 and
 * adds the carried product to the view model. setCurrentItemMax and setCurrentItemMin jump the
 * pager to its last or first page. If the pager has no adapter yet, the request is passed to the
 * view model, or kept in defaultPage until onCreateView creates the view model and applies it.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.Subscribe;

import tlz.com.app.ericdress.Like;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.view.base.GankDataFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.LikeViewModel;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;

public class LikeFragment extends GankDataFragment {

    /**
     * The tag is built from LikeViewModel's class name, not this fragment's.
     */
    private static final String TAG = LikeViewModel.class.getSimpleName();
    private Like dataBind;
    LikeViewModel likeViewModel;
    // -2 means no page was requested before the view model existed
    int defaultPage = -2;
    @Override
    public String getTAG() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_like,container,false);
        dataBind.setFrag(this);

        // A new view model is made on every view creation, so anything stored on the previous one
        // does not carry over.
        likeViewModel = new LikeViewModel<>(R.layout.item_like_ad);
        likeViewModel.setContext(getContext());
        likeViewModel.setFragmentManager(getChildFragmentManager());
        likeViewModel.setCtrlSlidingTabLayout(dataBind.tabLayout);
        likeViewModel.setScrollableLayout(dataBind.scrollableLayout);
        likeViewModel.setViewPager(dataBind.likeViewPager);
        likeViewModel.setContainer(dataBind.container);
        // Applies a page request recorded by setCurrentItemMax or setCurrentItemMin before the
        // view model existed.
        if(defaultPage!=-2){
            likeViewModel.setDefaultPage(defaultPage);
        }
        dataBind.setLikeViewModel(likeViewModel);
        dataBind.executePendingBindings();
        rootView = dataBind.getRoot();
        RxBus.register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        RxBus.unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo){
        if (rxInfo.getType()==RxInfo.EVENT_901){
            // An EVENT_901 must carry a MongoDBSpuListModel, or the cast throws. A null payload is
            // ignored.
            MongoDBSpuListModel model = (MongoDBSpuListModel) rxInfo.getData();
            if (model != null) {
                likeViewModel.addLike(model);
            }
        }
    }
    @Override
    public String getLocalLatestIssue() {
        return null;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // On becoming visible the view model is told to redraw, so likes added while hidden
        // appear.
        if(isVisible){
            likeViewModel.notifyDataSetChanged();
        }
    }

    /**
     * A pager with an adapter can move at once. Otherwise -1 stands for "last page", passed to the
     * view model or kept for onCreateView.
     */
    public void setCurrentItemMax(){
        if(dataBind!=null&&dataBind.likeViewPager.getAdapter()!=null){
            dataBind.likeViewPager.setCurrentItem(dataBind.likeViewPager.getAdapter().getCount()-1);
        }else if(likeViewModel!=null){
            likeViewModel.setDefaultPage(-1);
        }else{
            defaultPage = -1;
        }
    }
    public void setCurrentItemMin(){
        // This mirrors setCurrentItemMax, with 0 as the first page.
        if(dataBind!=null&&dataBind.likeViewPager.getAdapter()!=null){
            dataBind.likeViewPager.setCurrentItem(0);
        }else if(likeViewModel!=null){
            likeViewModel.setDefaultPage(0);
        }else{
            defaultPage = 0;
        }
    }
}
