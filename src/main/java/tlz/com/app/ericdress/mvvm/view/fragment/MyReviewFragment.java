/*
 * Shows the signed-in user's own product reviews in a paged list that loads more as it scrolls.
 * onActivityCreated runs initView to build the adapter and list, then initData to reset to page 1
 * and ask PassportModel.getReviewList for the first page. Reaching the end of the list raises
 * pageIndex and asks for the next page. Both kinds of request report to the one shared callback,
 * which appends each page to the list the adapter shows; on failure it steps pageIndex back and
 * offers a reload that starts again from page 1. initView must run before initData, because
 * initData notifies the adapter that initView creates.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.UserManager;
import tlz.com.app.ericdress.databinding.FragmentRecyclerViewBinding;
import tlz.com.app.ericdress.databinding.ItemMyreviesBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.ResultModel.ReviewListModel;
import tlz.com.app.ericdress.models.ResultModel.UserReviewResultModel;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ReviewListActivity;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.ViewUtil;

public class MyReviewFragment extends BaseFragment {
    /**
     * Set in onCreateView; initView and the callback both use it, so they only work once the view
     * has been inflated.
     */
    private FragmentRecyclerViewBinding binding;
    private MyMvvmAdapter<UserReviewResultModel> adapter;
    /**
     * One-based number of the last page requested. initData resets it to 1, a load-more raises it
     * before sending the request, and a failed load-more lowers it again so a retry asks for the
     * same page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The adapter is built with this same instance, so addAll and clear here change what it shows;
     * each change is followed by loadSuccess or notifyDataSetChanged.
     */
    private List<UserReviewResultModel> list = new ArrayList<>();

    @Override
    public String getTAG() {
        return this.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters: initView creates the adapter that initData then clears and notifies.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // 28 is the data binding variable id of the item layout
        adapter = new MyMvvmAdapter<UserReviewResultModel>(mActivity, list, R.layout.item_myrevies, BR.UserReviewResultModel) {
            @Override
            protected View getEmptyView(ViewGroup parent) {
                View view = mInflater.inflate(R.layout.empty_no_card, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.text);
                textView.setText(StringUtil.getString(R.string.you_hava_no_review_now));
                return view;
            }

            @Override
            public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, final UserReviewResultModel data, int position) {
                final ItemMyreviesBinding itemBinding = (ItemMyreviesBinding) holder.getDataBinding();
                if (TextUtils.isEmpty(UserManager.getUserHeadImage())) {
                    itemBinding.ivHead.setVisibility(View.GONE);
                    itemBinding.userFirstName.setVisibility(View.VISIBLE);
                    itemBinding.userFirstName.setText(UserManager.getUserEmail().substring(0, 1).toUpperCase());
                    itemBinding.userFirstName.setBackgroundResource(ViewUtil.getRandomShapeBackground((int) UserManager.getUserId()));
                } else {
                    itemBinding.ivHead.setVisibility(View.VISIBLE);
                    itemBinding.userFirstName.setVisibility(View.GONE);
                    GlideUtil.loadUserImage(MyReviewFragment.this.mActivity, UserManager.getUserHeadImage(), itemBinding.ivHead);
                }
                // The shown name is the part of the email before "@", passed through
                // StringUtil.getShortName; if there is no "@", tvName is left as it was.
                if (!TextUtils.isEmpty(UserManager.getUserEmail()) && UserManager.getUserEmail().contains("@")) {
                    String name = UserManager.getUserEmail().substring(0, UserManager.getUserEmail().indexOf("@"));
                    itemBinding.tvName.setText(StringUtil.getShortName(name));
                }
                // Builds HTML for the SKU line from a string such as "Color=Red&Size=M". Each "="
                // becomes ":" and each "&"-separated pair becomes a grey label and a black value,
                // giving "Color: Red Size: M". The label is the text before the first ":" and the
                // value the text after the last one.
                StringBuilder sb = new StringBuilder();
                String specificationTexts = data.getSpecificationText();
                if (!TextUtils.isEmpty(specificationTexts)) {
                    String skuSpecificationText = "";
                    for (String specificationText : specificationTexts.replace("=", ":").split("&")) {
                        skuSpecificationText += String.format("\t<font color='#999999'>%s: &nbsp;</font><font color='#000000'>%s</font>", specificationText.split(":")[0], specificationText.split(":")[specificationText.split(":").length - 1]);
                    }
                    sb.append(skuSpecificationText).append("&nbsp;&nbsp;");
                }
                // The category review text is appended in black after the specification pairs.
                if (!TextUtils.isEmpty(data.getCategoryReviewItemText())) {
                    sb.append(String.format("<font color='#000000'>%s</font>", data.getCategoryReviewItemText()));
                }
                // The SKU line is hidden when neither part produced any text.
                if (TextUtils.isEmpty(sb.toString())) {
                    itemBinding.reviewSkuText.setVisibility(View.GONE);
                } else {
                    itemBinding.reviewSkuText.setText(Html.fromHtml(sb.toString()));
                    itemBinding.reviewSkuText.setVisibility(View.VISIBLE);
                }
                // A line count of 0 means the text has not been measured yet. The pre-draw
                // listener reads the real count after layout, caches it on the data object and
                // removes itself, so it runs only once. A recycled row bound again uses the cached
                // count. Text longer than six lines is cut to six and "view more" is shown.
                if (data.getReviewLineCount() == 0) {
                    itemBinding.tvItemReviewsContext.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            int lineCount = itemBinding.tvItemReviewsContext.getLineCount();
                            data.setReviewLineCount(lineCount);
                            if (lineCount > 6) {
                                itemBinding.reviewContentMore.setVisibility(View.VISIBLE);
                                itemBinding.tvItemReviewsContext.setMaxLines(6);
                                itemBinding.reviewContentMore.setText(R.string.view_more);
                            } else {
                                itemBinding.reviewContentMore.setVisibility(View.GONE);
                            }
                            itemBinding.tvItemReviewsContext.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                } else {
                    if (data.getReviewLineCount() > 6) {
                        itemBinding.reviewContentMore.setVisibility(View.VISIBLE);
                        itemBinding.tvItemReviewsContext.setMaxLines(6);
                        itemBinding.reviewContentMore.setText(R.string.view_more);
                    } else {
                        itemBinding.reviewContentMore.setVisibility(View.GONE);
                    }
                }
                // maxLines serves as the toggle state: 6 means folded, so a click expands to 999
                // lines and shows "fold"; any other value folds back to six lines.
                itemBinding.reviewContentMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemBinding.tvItemReviewsContext.getMaxLines() == 6) {
                            itemBinding.tvItemReviewsContext.setMaxLines(999);
                            itemBinding.reviewContentMore.setText(R.string.fold);
                        } else {
                            itemBinding.tvItemReviewsContext.setMaxLines(6);
                            itemBinding.reviewContentMore.setText(R.string.view_more);
                        }
                    }
                });
                // The reply text uses the same measure-once and cache scheme, with a limit of
                // three lines.
                if (data.getReplyContentLineCount() == 0) {
                    itemBinding.replayContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            int lineCount = itemBinding.replayContent.getLineCount();
                            data.setReplyContentLineCount(lineCount);
                            if (lineCount > 3) {
                                itemBinding.reviewReplyContentMore.setVisibility(View.VISIBLE);
                                itemBinding.replayContent.setMaxLines(3);
                                itemBinding.reviewReplyContentMore.setText(R.string.view_more);
                            } else {
                                itemBinding.reviewReplyContentMore.setVisibility(View.GONE);
                            }
                            itemBinding.replayContent.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                } else {
                    if (data.getReplyContentLineCount() > 3) {
                        itemBinding.reviewReplyContentMore.setVisibility(View.VISIBLE);
                        itemBinding.replayContent.setMaxLines(3);
                        itemBinding.reviewReplyContentMore.setText(R.string.view_more);
                    } else {
                        itemBinding.reviewReplyContentMore.setVisibility(View.GONE);
                    }
                }
                // Same toggle as for the review text, keyed on a maxLines of 3.
                itemBinding.reviewReplyContentMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemBinding.replayContent.getMaxLines() == 3) {
                            itemBinding.replayContent.setMaxLines(999);
                            itemBinding.reviewReplyContentMore.setText(R.string.fold);
                        } else {
                            itemBinding.replayContent.setMaxLines(3);
                            itemBinding.reviewReplyContentMore.setText(R.string.view_more);
                        }
                    }
                });

                // Loads the product image at middle size; the row position is passed along to the
                // loader.
                GlideUtil.loadProductImage(MyReviewFragment.this.mActivity, data.getSpuImageUrl(), GlideUtil.IMG_WIDTH_MIDDLE, GlideUtil.IMG_HEIGHT_MIDDLE, itemBinding.ivItemMyreviews, position);
                // Tapping the row opens the product page for the reviewed product. It passes a
                // ProductRequestModel under "productRequestModel" with the review's SPU and P ids,
                // the default culture id and platform "3".
                itemBinding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductRequestModel productRequestModel = new ProductRequestModel();
                        Bundle bundle = new Bundle();
                        productRequestModel.setSpuId(data.getSpuID());
                        productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                        productRequestModel.setPlatform("3");
                        productRequestModel.setpId(data.getPID());
                        bundle.putSerializable("productRequestModel", productRequestModel);
                        Intent intent = new Intent(MyReviewFragment.this.mActivity, ProductTerminalActivity.class);
                        intent.putExtras(bundle);
                        MyReviewFragment.this.startActivity(intent);
                    }
                });
                List<String> reviewsImage = data.getReviewsImage();
                // The review's photos are laid out by ReviewListActivity's static helper into the
                // row's grid.
                ReviewListActivity.setReviewImageList(itemBinding.gvItemMyreviews, reviewsImage);
                super.onInjectView(holder, data, position);
            }
        };
        // The load-more footer reuses the refresh header view.
        adapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                // pageIndex is raised before the request, so the callback's addAll extends the
                // list; onFailure undoes the step.
                pageIndex++;
                PassportModel.getReviewList(mActivity, callback, pageIndex, pageSize);
            }
        });
    }

    /**
     * Shared by first-page and load-more requests. Both outcomes first close the loading dialog
     * and end the load-more state, so the spinners stop either way.
     */
    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            LoadDialog.dismiss(mActivity);
            binding.recyclerView.finishLoadMore();
            // Only HTTP 200 is parsed; any other code leaves the list unchanged. The body text is
            // parsed as ReviewListModel, its reviews are appended, and the server's total count is
            // handed to the adapter.
            if (response != null && response.code() == 200) {
                String resultStr = response.body().toString();
                JsonModel jsonModel = JsonManager.fromJson(resultStr, ReviewListModel.class);
                ReviewListModel model = (ReviewListModel) jsonModel.getData();
                list.addAll(model.getProductReviewList());
                adapter.setTotalCount(model.getTotalCount());
                adapter.loadSuccess();
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            LoadDialog.dismiss(mActivity);
            binding.recyclerView.finishLoadMore();
            // Only later pages step back, so the next load-more asks for the failed page again;
            // for example a failed page 3 leaves pageIndex at 2, and the next load-more requests
            // 3.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Reload goes through initData, so it restarts from page 1 with an empty list.
            NoNetUtil.showNoNet(binding.rootContainer, new NoNetUtil.OnReloadListener() {
                @Override
                public void onReload() {
                    initData();
                }
            });
        }
    };

    /**
     * Restarts from the first page. The shared list is cleared and the adapter notified before the
     * request, so old rows vanish at once. The dialog shown here is dismissed by the callback.
     */
    private void initData() {
        LoadDialog.show(mActivity);
        pageIndex = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        PassportModel.getReviewList(mActivity, callback, pageIndex, pageSize);
    }
}
