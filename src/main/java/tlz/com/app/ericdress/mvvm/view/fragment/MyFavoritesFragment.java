/*
 * Holds a topic whose product list feeds a ListAdapter, plus a LikeViewModel set from outside, and
 * takes part in header scrolling as a ScrollableContainer that returns no scrollable view.
 * setTopic_newin_ext is the way product data reaches it.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.view.View;

import tlz.com.app.ericdress.GridAd;
import tlz.com.app.ericdress.HomeGridInfo;
import tlz.com.app.ericdress.custom.Ex.GridViewWithHeaderAndFooterEx;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.Topic_newin_Ext;
import tlz.com.app.ericdress.mvvm.view.adapter.ListAdapter;
import tlz.com.app.ericdress.mvvm.view.base.GankDataFragment;
import tlz.com.app.ericdress.mvvm.viewmodel.LikeViewModel;

public class MyFavoritesFragment extends GankDataFragment implements HeaderScrollHelper.ScrollableContainer {

    private static final String TAG = MyFavoritesFragment.class.getSimpleName();
    private GridViewWithHeaderAndFooterEx gridViewWithHeaderAndFooterEx;
    GridAd adDataBing;
    Topic_newin_Ext topic_newin_ext;
    ListAdapter<MongoDBSpuListModel> adapter;
    HomeGridInfo dataBing;
    LikeViewModel likeViewModel;

    public static MyFavoritesFragment newInstance() {
        return new MyFavoritesFragment();
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * The topic is always stored, but the adapter's list is swapped and redrawn only when an
     * adapter already exists; a topic set earlier is not pushed into an adapter created later by
     * this method.
     */
    public void setTopic_newin_ext(Topic_newin_Ext topic_newin_ext) {
        this.topic_newin_ext = topic_newin_ext;

        if (adapter != null) {
            adapter.setList(topic_newin_ext.getMongoDBSpuList());
            adapter.notifyDataSetChanged();
        }
    }

    public void setLikeViewModel(LikeViewModel likeViewModel) {
        this.likeViewModel = likeViewModel;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public String getLocalLatestIssue() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }
}
