/*
 * Shows one grid page of "new in" products inside NewInActivity. The host activity pushes product
 * data in through sendMessage, which stores both lists and posts to a Handler. On the first
 * message the Handler creates the ProductListAdapter; later messages refresh it, and each one
 * dismisses the loading dialog that initView showed. initData and load-more gestures are handed to
 * the host activity, and tapping a cell opens that product's page.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.custom.ctrl.CtrlSwipeRefreshLayout;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.view.activity.NewInActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.ProductListAdapter;

public class NewInFragment extends NewInBaseFragment {

    public ProductListAdapter myAdapter;
    View view;
    CtrlSwipeRefreshLayout mCtrlSwipeRefreshLayout;
    GridView mGridView;
    /**
     * Parallel list passed to the adapter next to productList; both are replaced together by
     * sendMessage.
     */
    public List<ListPageProductSpuIdsModel> mMoney;
    public List<ListPageProductListModel> productList;

    public NewInFragment() {
    }

    public static NewInFragment newInstance() {
        NewInFragment sampleListFragment = new NewInFragment();
        return sampleListFragment;
    }

    @Override
    public View getScrollableView() {
        return mGridView;
    }

    /**
     * Adapter work runs in handleMessage on the looper of the thread that created this fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Activity activity = getActivity();
            // When the fragment is detached, the message is dropped, but the lists stay stored.
            if (activity != null) {
                if (myAdapter == null) {
                    myAdapter = new ProductListAdapter(activity, productList, NewInFragment.this.mMoney);
                    mGridView.setAdapter(myAdapter);
                    LoadDialog.dismiss(getActivity());
                } else {
                    myAdapter.refresh(productList, NewInFragment.this.mMoney);
                    LoadDialog.dismiss(getActivity());
                }


            }
        }
    };

    /**
     * Stores both lists by reference and signals the handler, which reads them when the message is
     * handled.
     */
    public void sendMessage(List<ListPageProductListModel> productList, List<ListPageProductSpuIdsModel> list) {
        this.productList = productList;
        this.mMoney = list;
        mHandler.sendEmptyMessage(0);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View initView() {
        view = View.inflate(mContext, R.layout.fragment_newin_gridview, null);
        mGridView = (GridView) view.findViewById(R.id.gridView);
        mCtrlSwipeRefreshLayout = (CtrlSwipeRefreshLayout) view.findViewById(R.id.newin_csrl);
        mCtrlSwipeRefreshLayout.setFooterView(View.inflate(mContext, R.layout.layout_footer, null));
        // mContext must be a NewInActivity, because the activity is registered as the load-more
        // listener.
        NewInActivity m = (NewInActivity) mContext;
        mGridView.setOnItemClickListener(mOitemClick);
        mCtrlSwipeRefreshLayout.setisUpRefresh(false);
        mCtrlSwipeRefreshLayout.setOnPushLoadMoreListener(m);
        // This dialog stays up until the handler has bound the first data.
        LoadDialog.show(mContext);
        return view;
    }

    private AdapterView.OnItemClickListener mOitemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Position i indexes productList directly, so the grid must be showing that same list.
            ListPageProductListModel mListPageProductListBin = productList.get(i);
            ProductRequestModel productRequestModel = new ProductRequestModel();
            Bundle bundle = new Bundle();
            productRequestModel.setSpuId(mListPageProductListBin.getSPUID());
            productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
            productRequestModel.setPlatform("3");
            productRequestModel.setpId(mListPageProductListBin.getPID());
            bundle.putSerializable("productRequestModel", productRequestModel);
            Intent intent = new Intent(mContext, ProductTerminalActivity.class);
            intent.putExtras(bundle);
            // Besides the request model, the intent carries the image list, the SPU id and the
            // category id as separate extras.
            ArrayList<String > images= (ArrayList<String>) mListPageProductListBin.getImages();
            intent.putExtra("IMAGES", images);
            intent.putExtra("SPUID",mListPageProductListBin.getSPUID());
            intent.putExtra("CATEGORYID",mListPageProductListBin.getCategoryID());
            startActivity(intent);

            MongoDBSpuListModel model = new MongoDBSpuListModel();
            // The string PID and SPUID are converted to ints here; an id that is not numeric
            // throws NumberFormatException.
            model.setPID(Integer.parseInt(mListPageProductListBin.getPID()));
            model.setSPUID(Integer.parseInt(mListPageProductListBin.getSPUID()));
            model.setImage(mListPageProductListBin.getImages());
            model.setTitle(mListPageProductListBin.getTitle());

        }
    };


    @Override
    public void initData() {
        // Loading is left to the host activity, which is expected to call sendMessage with the
        // results.
        NewInActivity m = (NewInActivity) mContext;
        m.setAdatpter();

    }

    // Visibility changes are deliberately ignored here
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * Returns 2 once an adapter exists with at least one item; otherwise, when there is no adapter
     * yet or it is empty, returns 1.
     */
    public int getAdapterContent() {
        if (myAdapter != null && myAdapter.getCount() >= 1) {
            return 2;
        } else {
            return 1;
        }
    }

    public CtrlSwipeRefreshLayout getCtrlSwipeRefreshLayout() {
        return mCtrlSwipeRefreshLayout;
    }
}
