/*
 * Keeps a product-list model and a view model supplied from outside. When an adapter exists, it
 * pushes that model's product list into the adapter and refreshes it. It reports null for its
 * latest issue, its type and its scrollable view.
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

//浏览历史记录
public class BrowsingHistoryFragment extends GankDataFragment implements HeaderScrollHelper.ScrollableContainer {
    private static final String TAG = BrowsingHistoryFragment.class.getSimpleName();
    @Override
    public String getLocalLatestIssue() {
        return null;
    }
    @Override
    public String getTAG() {return TAG; }

    GridAd adDataBing;
    HomeGridInfo dataBing;
    Topic_newin_Ext topic_newin_ext;//数据
    ListAdapter<MongoDBSpuListModel> adapter;
    LikeViewModel likeViewModel;//数据viewModel层
    private GridViewWithHeaderAndFooterEx gridViewWithHeaderAndFooterEx;//数据表格

    public BrowsingHistoryFragment() {
        // Required empty public constructor
    }


    /**
     * Takes no arguments; the data arrives later through setTopic_newin_ext and setLikeViewModel.
     */
    public static BrowsingHistoryFragment newInstance(){
        BrowsingHistoryFragment fragment=new BrowsingHistoryFragment();
        return fragment;
    }

    /**
     * Always stores the model, but updates the list only when an adapter exists, so a call made
     * before the adapter is set changes no list.
     */
    public void setTopic_newin_ext(Topic_newin_Ext topic_newin_ext){
        this.topic_newin_ext=topic_newin_ext;

        if(adapter!=null) {
            //数据改变,传值给适配器
            adapter.setList(topic_newin_ext.getMongoDBSpuList());
            adapter.notifyDataSetChanged();//刷新数据
        }
    }

    public void setLikeViewModel( LikeViewModel likeViewModel) {
        this.likeViewModel=likeViewModel;
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * Returns null here, whereas BrowsedFragment returns its recycler view.
     */
    @Override
    public View getScrollableView() {
        return null;
    }
   }
