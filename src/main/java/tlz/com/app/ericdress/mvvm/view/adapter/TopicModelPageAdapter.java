/*
 * Builds every ViewPager page up front as a horizontal RecyclerView of product items. The first
 * page holds the whole product list, and each further page holds the products whose label ID
 * equals one label's ID. The constructor fills the page list through init. instantiateItem and
 * destroyItem only attach and detach those ready-made views.
 */
package tlz.com.app.ericdress.mvvm.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.item.TopicLabelBean;
import tlz.com.app.ericdress.models.item.TopicModelBean;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;

public class TopicModelPageAdapter extends PagerAdapter {
    private TopicModelBean topicModelBean;
    private ViewPager viewPager;

    /**
     * Both arguments must be non-null, because init reads the bean's lists and takes every
     * RecyclerView's context from the pager.
     */
    public TopicModelPageAdapter(TopicModelBean topicModelBean,ViewPager viewPager){
        this.topicModelBean = topicModelBean;
        this.viewPager = viewPager;
        init();
    }

    /**
     * Holds the page views in page order, with the all-products page at index 0 whenever any label
     * exists.
     */
    private List<RecyclerView> recyclerViews = new ArrayList<>();
    private void init() {

        // getCount is above zero only when at least one label exists, so with no labels the
        // all-products page is never built.
        if(getCount()>0){
            RecyclerView recyclerView = new RecyclerView(viewPager.getContext());
            recyclerView.setAdapter(new MyMvvmAdapter<MongoDBSpuListModel>(viewPager.getContext(),topicModelBean.getProductList(),R.layout.item_home_product, BR.MongoDBSpuListModel));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewPager.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerViews.add(recyclerView);
        }

        if (topicModelBean.getLabelList() == null) {
            return;
        }
        for(TopicLabelBean labelBean:topicModelBean.getLabelList()){
            List<MongoDBSpuListModel> data= new ArrayList<>();
            for(MongoDBSpuListModel spumodel:topicModelBean.getProductList()){
                if (spumodel.getLableID() == labelBean.getLabelID()){
                    data.add(spumodel);
                }
            }
            RecyclerView recyclerView = new RecyclerView(viewPager.getContext());
            recyclerView.setAdapter(new MyMvvmAdapter<MongoDBSpuListModel>(viewPager.getContext(),data,R.layout.item_home_product, BR.MongoDBSpuListModel));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewPager.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerViews.add(recyclerView);
        }

    }
    @Override
    public int getCount() {
        // A null or empty label list gives 0 pages and a single label gives 1. Otherwise the count
        // is the labels plus one for the all-products page, so 3 labels give 4 pages. With one
        // label init still builds two views, but only index 0 is shown.
        return null==topicModelBean.getLabelList()||0==topicModelBean.getLabelList().size()?0:(topicModelBean.getLabelList().size()==1?1:topicModelBean.getLabelList().size()+1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds and returns the same prebuilt view, which is why isViewFromObject can compare by
        // identity.
        container.addView(recyclerViews.get(position));
        return recyclerViews.get(position);
    }
}
