/*
 * Sample product list view model that passes the item layout to the refreshable list base, returns
 * no list request and ignores item clicks.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import android.view.View;

import retrofit2.Call;

import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseRefreshRecyclerViewModel;

/**
 * 功能 商品列表例子
 */
public class ProductListViewModel extends BaseRefreshRecyclerViewModel {

    public ProductListViewModel(int itemLayout) {
        super(itemLayout);
    }

    @Override
    public Call<String> onLoadListHttpRequest() {
        return null;
    }

    //商品列表按钮事件

    @Override
    public void onItemClick(View view, int position, View contentView, Object data) {

    }
}
