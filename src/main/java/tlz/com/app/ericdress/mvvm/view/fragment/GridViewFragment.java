/*
 * Shows a grid of products from a Topic_newin_Ext, with an optional ad image as the list header.
 * The topic can arrive before or after the view exists. If it is already set, onCreateView builds
 * the layout manager and adapter. Otherwise setTopic_newin_ext builds them once dataBing exists,
 * and later calls only refill the list and notify. data is the list the adapter reads, so each
 * update clears and refills it in place. An RxInfo.EVENT_901 event redraws the grid, and addData
 * puts a new product at the front unless its PID is already shown.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import tlz.com.app.ericdress.GridAd;
import tlz.com.app.ericdress.HomeGridInfo;
import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LogUtils;
import tlz.com.app.ericdress.common.utils.ToolsUtil;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.HeaderScrollHelper;
import tlz.com.app.ericdress.databinding.EmptyGridProductBinding;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.Topic_newin_Ext;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.GankDataFragment;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ui.UIUtil;

public class GridViewFragment extends GankDataFragment implements HeaderScrollHelper.ScrollableContainer {
    private static final String TAG = GridViewFragment.class.getSimpleName();
    /**
     * The adapter keeps this instance from createAdapter onward, so it is only ever cleared and
     * refilled, never replaced.
     */
    protected List<MongoDBSpuListModel> data = new ArrayList<>();
    protected Topic_newin_Ext topic_newin_ext;
    HomeGridInfo dataBing;
    /**
     * Stays null when the topic has no ad info, and createAdapter then adds no header.
     */
    GridAd adDataBing;
    MyMvvmAdapter mAdapter;

    private onBackTopListenter backToplistener;
    /**
     * Set through initEmptyText; when null or empty, the empty layout keeps its own text.
     */
    String noneStr;

    @Override
    public String getTAG() {
        return TAG;
    }

    public static GridViewFragment newInstance() {
        return new GridViewFragment();
    }

    /**
     * Stores the topic, then shows its product list if there is one. With an adapter in place it
     * only refills data and notifies. With a view but no adapter it does the same set-up as
     * onCreateView. Before onCreateView (dataBing null) it only stores the topic, which
     * onCreateView then picks up. A null topic is stored but leaves the grid as it is.
     */
    public void setTopic_newin_ext(Topic_newin_Ext topic_newin_ext) {
        LogUtil.d("pathTag");

        this.topic_newin_ext = topic_newin_ext;

        if (topic_newin_ext != null) {
            if (mAdapter != null) {
                if (topic_newin_ext.getMongoDBSpuList() != null) {
                    data.clear();
                    data.addAll(topic_newin_ext.getMongoDBSpuList());
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (dataBing != null) {
                    if (topic_newin_ext.getMongoDBSpuList() != null) {
                        data.clear();
                        data.addAll(topic_newin_ext.getMongoDBSpuList());
                        dataBing.recyclerView.setLayoutManager(getLayoutManager());
                        dataBing.recyclerView.setAutoLoadMorePositon(12);
                        mAdapter = createAdapter();
                        dataBing.recyclerView.setAdapter(mAdapter);
                        mAdapter.loadSuccess();
                    }
                }
            }
        }
    }

    public Topic_newin_Ext getTopic_newin_ext() {
        return topic_newin_ext;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBing = DataBindingUtil.inflate(inflater, R.layout.fragment_gridview, container, false);

        // Without a topic no adapter is set, and the grid stays empty until setTopic_newin_ext
        // arrives and takes its no-adapter branch.
        if (topic_newin_ext != null) {

            if (topic_newin_ext.getAdIinfo() != null) {
                // The ad header must exist before createAdapter runs below, because that is the
                // only place the header is attached.
                adDataBing = DataBindingUtil.inflate(inflater, R.layout.item_ad, container, false);
                ViewGroup.LayoutParams para;
                para = adDataBing.gridHeaderAd.getLayoutParams();
                int screenWidth = ToolsUtil.getWidthInPx(getContext());
                int imageWidth = topic_newin_ext.getAdIinfo().getWidth();
                int imageHeight = topic_newin_ext.getAdIinfo().getHeight();
                // Scales the header to full screen width while keeping the image's aspect ratio.
                // For example, a 1080 px screen and a 750x300 image give 1080*300/750 = 432 px.
                // Multiplying first keeps the integer division from losing precision early.
                para.height = screenWidth * imageHeight / imageWidth;

                adDataBing.gridHeaderAd.setLayoutParams(para);
                adDataBing.setAdInfo(topic_newin_ext.getAdIinfo());
            } else {
                LogUtils.d("AdIinfo-- null");
            }
            List<MongoDBSpuListModel> mongoDBSpuList = topic_newin_ext.getMongoDBSpuList();
            // A null product list leaves data untouched, so the adapter is built over whatever
            // data already held.
            if (mongoDBSpuList != null) {
                data.clear();
                data.addAll(mongoDBSpuList);
            }
            dataBing.recyclerView.setLayoutManager(getLayoutManager());
            dataBing.recyclerView.setAutoLoadMorePositon(12);
            mAdapter = createAdapter();
            dataBing.recyclerView.setAdapter(mAdapter);
            mAdapter.loadSuccess();

        } else {
            LogUtils.e("topic_newin_ext -- null");
        }
        rootView = dataBing.getRoot();
        // Paired with the unregister in onDestroy; between the two, onEvent receives bus events.
        RxBus.register(this);
        return rootView;
    }

    /**
     * Wraps the shared data list in an adapter that inflates the empty layout on demand and
     * applies noneStr to it. It also writes mAdapter itself, so the returned object and the field
     * are the same.
     */
    private MyMvvmAdapter createAdapter() {
        mAdapter = new MyMvvmAdapter(mActivity, data, R.layout.item_main_product, BR.MongoDBSpuListModel) {
            @Override
            protected View getEmptyView(ViewGroup parent) {
                EmptyGridProductBinding emptyGridProductBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.empty_grid_product, parent, false);
                if (!TextUtils.isEmpty(noneStr))
                    emptyGridProductBinding.noneText.setText(noneStr);
                return emptyGridProductBinding.getRoot();
            }
        };
        dataBing.recyclerView.setTotalCount(24);
        mAdapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        if (adDataBing != null)
            mAdapter.setHeaderView(adDataBing.getRoot());
        return mAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unregister(this);
    }

    @Subscribe
    public void onEvent(RxInfo rxInfo) {
        // Other event types are ignored, and before an adapter exists this one is too.
        if (rxInfo.getType() == RxInfo.EVENT_901) {
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds model at the front of the topic's own list and mirrors that list into data. It does
     * nothing without a topic, product list or adapter, or when an item with the same PID is
     * already present. Existing items are expected to have a non-null PID, since equals is called
     * on it.
     */
    public void addData(MongoDBSpuListModel model) {
        if (topic_newin_ext != null) {
            if (topic_newin_ext.getMongoDBSpuList() != null) {
                if (mAdapter != null) {
                    for (MongoDBSpuListModel model1 : topic_newin_ext.getMongoDBSpuList()) {
                        if (model1.getPID().equals(model.getPID())) {
                            return;
                        }
                    }
                    // Changing the topic's list, not just data, means a later rebuild from the
                    // same topic keeps the added item.
                    topic_newin_ext.getMongoDBSpuList().add(0, model);
                    data.clear();
                    data.addAll(topic_newin_ext.getMongoDBSpuList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public View getNoneView() {
        // dataBing is null before onCreateView, so this is only usable once the view exists.
        return dataBing.noneText;
    }

    public void initEmptyText(String str) {
        noneStr = str;
    }

    @Override
    public String getLocalLatestIssue() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    //屏幕英尺计算
    private GridLayoutManager getLayoutManager() {
        // Picks columns from the screen diagonal in inches: above 6.5 gives 4, from 4.6 to 6.5
        // gives 3, and below 4.6 gives 2. For example, 5.0 gives 3 and exactly 6.5 also gives 3.
        double inch = UIUtil.getScreenInch(mActivity);
        int column = 2;
        if (inch > 6.5) {
            column = 4;
        } else if (inch >= 4.6) {
            column = 3;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, column);
        return layoutManager;
    }

    @Override
    public View getScrollableView() {
        // Hands the grid to HeaderScrollHelper as its scrollable child; only valid after
        // onCreateView.
        return dataBing.recyclerView;
    }



    public void setonBackTopListenter(onBackTopListenter backToplistener) {
        this.backToplistener = backToplistener;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    public interface onBackTopListenter {
        void backTop();
    }

}
