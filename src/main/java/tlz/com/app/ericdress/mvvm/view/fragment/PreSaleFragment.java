/*
 * Shows a list of presale products in a recycler view and keeps it paged, priced and marked with
 * favorites. The first page comes from outside through setData and setTotalCount. Each further
 * page is fetched by loadMoreData when the list reaches its end, then passed through initPrice to
 * fill prices before it is appended. The data list is shared with the adapter, so every change to
 * it is followed by a notify call. The adapter exists only after onViewCreated, so methods called
 * earlier just store their values for initView to pick up.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.databinding.FragmentOnlyRecyclerBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.listener.OnPriceGetListener;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.ListProductPriceRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.PresaleRequestModel;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListAjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.PreSaleResultModel;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.GankDataFragment;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;
import tlz.com.app.ericdress.utils.business.ProductUtil;

public class PreSaleFragment extends GankDataFragment {
	/**
	 * Backing list handed to the adapter by reference, so it is cleared and refilled in place,
	 * never replaced.
	 */
	List<MongoDBSpuListModel> data = new ArrayList<>();
	public MyMvvmAdapter<MongoDBSpuListModel> adapter;
	private FragmentOnlyRecyclerBinding binding;
	private PreSaleResultModel preSaleResultModel;
	/**
	 * Index into sorts; loadMoreData throws ArrayIndexOutOfBoundsException for anything outside 0
	 * to 5.
	 */
	public int sort;
	private int totalCount;
	/**
	 * Number of the last page loaded, starting at 1 for the page given through setData.
	 */
	private int pageIndex=1;
	private String[] sorts = {"recommended", "bestselling", "newarrival", "discount", "lowprice", "highprice"};
	private int leiMuID =0;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_only_recycler, container, false);
		// Paired with the unregister in onDestroyView, so events reach this fragment only while
		// its view exists.
		RxBus.register(this);
		return binding.getRoot();
	}

	@Subscribe
	public void onEvent(RxInfo rxInfo) {
		// This type only redraws the list. The other two favorite types pass the list and adapter
		// to PassportModel so the change is applied to these items.
		if (rxInfo.getType() == RxInfo.EVENT_911) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} else if (rxInfo.getType() == RxInfo.EVENT_9001 || rxInfo.getType() == RxInfo.EVENT_886) {
			// favorite status of a product changed
			PassportModel.notifyFavoriteStatusChanged(rxInfo, data, adapter);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	@Override
	protected void lazyLoadData() {
		super.lazyLoadData();
	}

	/**
	 * Replaces the whole list, then asks for favorite status of the new items; favoriteCallBack
	 * marks matches later.
	 */
	public void setData(List<MongoDBSpuListModel> list) {
		data.clear();
		data.addAll(list);
		if (adapter!=null){
			adapter.notifyDataSetChanged();
		}
		// Builds a comma-separated id string with a trailing comma, for example ids 12 and 34 give
		// "12,34,". An empty list gives an empty string, and the request is still sent.
		String spuIDs = "";
		for (MongoDBSpuListModel mongoDBSpuListModel : list) {
			spuIDs += String.format("%s,", mongoDBSpuListModel.getSPUID());
		}
		PassportModel.getProductFavoriteStatus(spuIDs, favoriteCallBack);
	}
	/**
	 * Before initView runs, the value is only stored; initView copies it into the adapter.
	 */
	public void setTotalCount(int count){
		this.totalCount = count;
		if(adapter!=null){
			adapter.setTotalCount(totalCount);
		}
	}

	public void setLeiMuID(int id){
		this.leiMuID =id;
	}

	public List<MongoDBSpuListModel> getData() {
		return data;
	}

	public int getProductNum() {
		return data==null ? 0 : data.size();
	}

	private void initView() {
		// 16 is the data binding variable id of the item layout
		adapter = new MyMvvmAdapter<>(mActivity, data, R.layout.item_pre_sale, BR.MongoModel);
		adapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
		adapter.setTotalCount(totalCount);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		binding.recyclerView.setAdapter(adapter);
		// The load-more callback is the only trigger for loadMoreData.
		binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
				loadMoreData();
			}
		});
	}

	public View getScrollView() {
		return binding.recyclerView;
	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
	}

	/**
	 * A failed request is ignored, so items simply stay unmarked.
	 */
	private Callback favoriteCallBack = new Callback() {
		@Override
		public void onFailure(Call call, Throwable t) {
		}
		@Override
		public void onResponse(Call call, Response response) {
			// Any non-200 code or missing body leaves the list untouched.
			if (response.code() == 200 && response.body() != null) {
				String dataStr = response.body().toString();
				JsonModel<GetFavoriteResultModel> jsonModel = JsonManager.fromJson(dataStr, GetFavoriteResultModel.class);
				GetFavoriteResultModel favoriteResultModel = jsonModel.getData();
				if (favoriteResultModel != null) {
					if (favoriteResultModel.getSpuUserFavoriteList() != null) {
						List<MongoDBSpuListModel> datas = favoriteResultModel.getSpuUserFavoriteList();
						if (datas.size() > 0) {
							try {
								// Each shown item is compared with every favorite returned.
								// Matches become favorite, but items not returned are never reset
								// to false here.
								for (MongoDBSpuListModel productListModel : data) {
									for (MongoDBSpuListModel favoriteModel : datas) {
										int spuID = productListModel.getSPUID();
										if (spuID == favoriteModel.getSPUID()) {
											productListModel.setFavorite(true);
											// One match is enough, so the inner search stops at
											// the first equal id.
											break;
										}
									}
								}
							} catch (Exception e) {
							}
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						}
					}
				}
			}
		}
	};

	@Override
	public String getTAG() {
		return "";
	}

	@Override
	public String getLocalLatestIssue() {
		return "";
	}

	@Override
	public String getType() {
		return "";
	}

	@Override
	public void onDestroyView() {
		RxBus.unregister(this);
		super.onDestroyView();
	}
	private void loadMoreData() {
		// The first load-more asks for page 2, on the assumption that page 1 came in through
		// setData. The counter is rolled back when the request fails.
		pageIndex++;
		PresaleRequestModel model = new PresaleRequestModel();
		// Sort name sent to the server is picked from the fixed sorts table by the sort index.
		model.Sort = sorts[sort];
		model.setPageIndex(pageIndex);
		model.setPageSize(20);
		model.setLeiMuId(leiMuID);
		RetrofitUtils.getInstance(Application.getContext(),"http://203.0.113.10:4500/api/Publicize/GetListPublicize/")
				.create(ShowApi.class).postPreSale(RetrofitUtils.getRequestBody(model))
				.enqueue(new retrofit2.Callback<String>() {
					@Override
					public void onResponse(Call<String> call, retrofit2.Response<String> response) {
						if (response.code() == 200 && response.body() != null) {
							String json = response.body().toString();
							JsonModel<PreSaleResultModel> jsonModel = JsonManager.fromJson(json, PreSaleResultModel.class);
							// A body that parses without data is routed to onFailure, which rolls
							// back the page counter.
							preSaleResultModel = jsonModel.getData();
							if (preSaleResultModel == null) {
								onFailure(call, null);
								return;
							}
							// Total count from each page replaces the adapter's previous value, so
							// the list's end is judged from the latest response.
							adapter.setTotalCount(preSaleResultModel.TotalCount);
							binding.recyclerView.finishLoadMore();
							ProductUtil.initMongoLike(preSaleResultModel);//赋值默认的收藏数和喜欢的状态
							// The page is appended only after prices come back, so items never
							// appear without prices.
							initPrice(preSaleResultModel.ProductList, new OnPriceGetListener() {
								@Override
								public void onPriceGet(List<MongoDBSpuListModel> list) {
									LoadDialog.dismiss(mActivity);
									if (list!=null && list.size()>0){
										// Appends after existing items; an empty page changes
										// nothing but keeps the advanced page counter.
										data.addAll(list);
										adapter.notifyDataSetChanged();
									}
								}
								@Override
								public void onFailed(Throwable t) {
									// Price failure undoes the page advance, so the next scroll
									// retries the same page. The spinner was already stopped in
									// onResponse.
									pageIndex--;
									LoadDialog.dismiss(mActivity);
								}
							});
						} else {
							onFailure(call, null);
						}
					}
					@Override
					public void onFailure(Call<String> call, Throwable t) {
						// finishLoadMore is called here too, so the loading footer is stopped on
						// every failure path.
						pageIndex--;
						binding.recyclerView.finishLoadMore();
						LoadDialog.dismiss(mActivity);
					}
				});
	}

	/**
	 * 通过API接口获取SKU的商品信息，并更新原订阅号数据中相关商品信息，最终展示的是API接口中的SKU信息
	 */
	private void initPrice(List<MongoDBSpuListModel> models, final OnPriceGetListener listener) {
		// Same trailing-comma id list as setData, built from this page's products.
		String spuIDs = "";
		for (MongoDBSpuListModel mongoDBSpuListModel : models) {
			spuIDs += String.format("%s,", mongoDBSpuListModel.getSPUID());
		}
		ListProductPriceRequestModel listProductPriceRequestModel = new ListProductPriceRequestModel();//用来获取商品促销价格方法的实体类
		listProductPriceRequestModel.setPlatform(AppContext.Platform);
		listProductPriceRequestModel.setSpuIds(spuIDs);
		RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/")
				.create(ShowApi.class).pstGetPromotionPriceList(RetrofitUtils.getRequestBody(listProductPriceRequestModel))
				.enqueue(new retrofit2.Callback<String>() {
					@Override
					public void onResponse(Call<String> call, retrofit2.Response<String> response) {
						// Non-200 codes and empty bodies are reported through onFailed, so the
						// caller always gets one of its two callbacks.
						if (response.code() != 200 || response.body() == null) {
							listener.onFailed(new IllegalStateException("response failed"));
							return;
						}
						try {
							JsonModel<ListAjaxPriceRateModel> jsonModel = JsonManager.fromJson(response.body(), ListAjaxPriceRateModel.class);
							// Currency formatting runs on the parsed price data before
							// initMongoDbSKU copies those prices into the models.
							PriceUtil.formatListAjaxCurrencyPrice(jsonModel.getData());//处理价格信息币种方法
							PriceUtil.initMongoDbSKU(models, jsonModel.Data.getPrice());//更新最新商品SKU信息
							// The listener gets the same list it passed in, now updated in place.
							// Any parse or update exception goes to onFailed instead.
							listener.onPriceGet(models);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(e);
						}
					}

					@Override
					public void onFailure(Call<String> call, Throwable t) {
						listener.onFailed(t);
					}
				});
	}

}
