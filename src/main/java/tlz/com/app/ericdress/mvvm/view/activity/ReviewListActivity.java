/*
 * Shows a paged list of reviews for the product passed in the intent extra "model", with a summary
 * header. onCreate reads the SPU and calls initData, which requests page 1 with this activity as
 * the Retrofit callback. It then calls init to build the adapter and initListener to wire
 * load-more. onResponse appends each page to the list the adapter shares and builds the header
 * once. It also keeps the first category review as sizeFitModel, which item binding reads.
 * Failures show a no-network view whose reload starts again from page 1. A static binding adapter
 * lays out each review's image row.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.databinding.ActivityReviewlistBinding;
import tlz.com.app.ericdress.databinding.HeaderProductReviewBinding;
import tlz.com.app.ericdress.databinding.ItemReviewBinding;
import tlz.com.app.ericdress.databinding.ItemReviewSizeBinding;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.ProductReviewsListModel;
import tlz.com.app.ericdress.models.ResultModel.ReviewListModel;
import tlz.com.app.ericdress.models.resultbean.ProductCategoryReviewModel;
import tlz.com.app.ericdress.mvvm.view.NoNetUtil;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.widget.LoadMoreRecyclerView;
import tlz.com.app.ericdress.mvvm.view.widget.TlzRefreshHeadView;
import tlz.com.app.ericdress.utils.ViewUtil;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class ReviewListActivity extends BaseActivity implements Callback {

    private ActivityReviewlistBinding binding;
    private MyMvvmAdapter<ProductReviewsListModel> adapter;
    /**
     * Header root; once non-null, later pages skip building the header and only refresh the list.
     */
    private View headerView;
    /**
     * Page number sent with each request; initData resets it to 1 and each load-more increments it
     * before requesting.
     */
    private int index = 1;
    private int pageSize = 20;
    /**
     * Backing list handed to the adapter; responses append to it and initData clears it, so the
     * adapter always shows its current contents.
     */
    private List<ProductReviewsListModel> productReviewList = new ArrayList<>();
    /**
     * Product whose SPUID keys every page request; read from the intent extra "model".
     */
    private SPU mSPU;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the start-trace timestamp before the base class runs its own onCreate.
        AppStartTrace.setLauncherActivityOnCreateTime(ReviewListActivity.class.getName());
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reviewlist);
        mSPU = (SPU) getIntent().getExtras().getSerializable("model");
        // Without a product nothing can be requested, so the screen closes at once.
        if (mSPU == null) {
            finish();
            return;
        }
        // The first request is sent before init builds the adapter; the response handlers use the
        // adapter when the reply arrives.
        initData();
        init();
        initListener();
        EventUtil.pushScreenEvent("reviews");
    }

    public void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binds each review with R.layout.item_review; the override adds avatar, size text and
        // expandable text state that the layout does not set itself.
        adapter = new MyMvvmAdapter<ProductReviewsListModel>(mActivity, productReviewList, R.layout.item_review, 22) {
            @Override
            public void onInjectView(final BaseMvvmAdapter.RecyclerHolder holder, final ProductReviewsListModel model, int p) {
                super.onInjectView(holder, model, p);
                final ItemReviewBinding itemBinding = (ItemReviewBinding) holder.getDataBinding();
                itemBinding.line.setVisibility(View.VISIBLE);

                // With no head image, a letter avatar is shown: the user name's first character
                // upper-cased, on a background ViewUtil picks from the user ID.
                if (TextUtils.isEmpty(model.getHeadImage())) {
                    itemBinding.ivHead.setVisibility(View.GONE);
                    itemBinding.userFirstName.setVisibility(View.VISIBLE);
                    itemBinding.userFirstName.setText(model.getUserName().substring(0, 1).toUpperCase());
                    itemBinding.userFirstName.setBackgroundResource(ViewUtil.getRandomShapeBackground(model.getUserID()));
                } else {
                    itemBinding.ivHead.setVisibility(View.VISIBLE);
                    itemBinding.userFirstName.setVisibility(View.GONE);
                    GlideUtil.loadUserImage(mActivity, model.getHeadImage(), itemBinding.ivHead);
                }

                // Collects the HTML shown in reviewSkuText: spec pairs, then the size-fit choice,
                // then body sizes on a new line.
                StringBuilder sb = new StringBuilder();
                String specificationTexts = model.getSkuSpecificationText();
                if (!TextUtils.isEmpty(specificationTexts)) {
                    // E.g. "Color=Red&Size=M" becomes "Color:Red" and "Size:M", shown as grey
                    // labels and black values. A pair is split on ':' and the last part is the
                    // value, so "a:b:c" shows label a with value c.
                    specificationTexts = specificationTexts.replace("=", ":");
                    String content = "";
                    for (String temp : specificationTexts.split("&")) {
                        content +=
                                String.format(
                                        "\t<font color='#999999'>%s: &nbsp;</font><font color='#000000'>%s</font>",
                                        temp.split(":")[0],
                                        temp.split(":")[temp.split(":").length - 1]);
                    }
                    sb.append(content).append("&nbsp;&nbsp;");
                }

                // An ID of 0 means no size-fit answer. Otherwise the first item in sizeFitModel
                // with the same ID supplies the text.
                if (sizeFitModel != null && model.getCategoryReviewItemID() != 0) {
                    for (ProductCategoryReviewModel.ReviewsItemsBean temp : sizeFitModel.getReviewsItems()) {
                        if (temp.getID() == model.getCategoryReviewItemID()) {
                            sb.append(String.format("<font color='#000000'>%s</font>", temp.getText()));
                            break;
                        }
                    }
                }
                StringBuilder privateSize = new StringBuilder();
                // When the reviewer allows it, exact height (in) and weight (lb) are shown. Bust,
                // waist and hip are added only when size-fit data exists. Values of zero or below
                // are skipped.
                if (model.isIsShowUserSize()) {
                    if (model.getHeight() > 0) {
                        privateSize.append(getString(R.string.height_)).append(model.getHeight()).append("in").append("&nbsp;");
                    }
                    if (model.getWeight() > 0) {
                        privateSize.append(getString(R.string.weight_)).append(model.getWeight()).append("lb").append("&nbsp;");
                    }
                    if (sizeFitModel != null) {
                        if (model.getBust() > 0) {
                            privateSize.append(getString(R.string.bust_)).append(model.getBust()).append("in").append("&nbsp;");
                        }
                        if (model.getWaist() > 0) {
                            privateSize.append(getString(R.string.waist_)).append(model.getWaist()).append("in").append("&nbsp;");
                        }
                        if (model.getHip() > 0) {
                            privateSize.append(getString(R.string.hips_)).append(model.getHip()).append("in");
                        }
                    }
                } else {
                    // Otherwise only ranges are shown: height ±2 and weight ±5. E.g. height 65
                    // gives "63.0-67.0in" and weight 120 gives "115.0-125.0lb".
                    if (model.getHeight() > 0) {
                        privateSize.append(getString(R.string.height_)).append(model.getHeight() - 2.0).append("-").append(model.getHeight() + 2.0).append("in").append("&nbsp;");
                    }
                    if (model.getWeight() > 0) {
                        privateSize.append(getString(R.string.weight_)).append(model.getWeight() - 5.0).append("-").append(model.getWeight() + 5.0).append("lb").append("&nbsp;");
                    }
                }

                // The size line goes in grey below any spec or fit text, with a break only when
                // there is text above it.
                if (!TextUtils.isEmpty(privateSize.toString())) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append("<br/>");
                    }
                    sb.append(String.format("<font color='#999999'>%s</font>", privateSize.toString()));
                }

                // Nothing collected means the row is hidden, so an empty line takes no space.
                if (TextUtils.isEmpty(sb.toString())) {
                    itemBinding.reviewSkuText.setVisibility(View.GONE);
                } else {
                    // API 24+ needs the flags overload; older devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        itemBinding.reviewSkuText.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
                    } else {
                        itemBinding.reviewSkuText.setText(Html.fromHtml(sb.toString()));// or for older api
                    }
                    itemBinding.reviewSkuText.setVisibility(View.VISIBLE);
                }

                // A line count of 0 means the text has not been measured. Max lines is lifted to
                // 999 so the full text lays out, and a pre-draw listener reads the count once and
                // stores it on the model. Rebinds of the same review then use the stored count.
                // Over 6 lines collapses the text to 6 and shows "view more".
                if (model.getReviewLineCount() == 0) {
                    itemBinding.tvReviewContext.setMaxLines(999);
                    itemBinding.tvReviewContext.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            int lineCount = itemBinding.tvReviewContext.getLineCount();
                            model.setReviewLineCount(lineCount);
                            if (lineCount > 6) {
                                itemBinding.reviewContentMore.setVisibility(View.VISIBLE);
                                itemBinding.tvReviewContext.setMaxLines(6);
                                itemBinding.reviewContentMore.setText(R.string.view_more);
                            } else {
                                itemBinding.reviewContentMore.setVisibility(View.GONE);
                            }
                            // The listener removes itself so it measures only once, and returns
                            // true so the frame still draws.
                            itemBinding.tvReviewContext.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                } else if (model.getReviewLineCount() > 6) {
                    itemBinding.reviewContentMore.setVisibility(View.VISIBLE);
                    itemBinding.tvReviewContext.setMaxLines(6);
                    itemBinding.reviewContentMore.setText(R.string.view_more);
                } else {
                    itemBinding.reviewContentMore.setVisibility(View.GONE);
                }
                // The toggle reads max lines as the state: 6 means collapsed, so it expands to 999
                // and shows "fold"; any other value collapses back to 6.
                itemBinding.reviewContentMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemBinding.tvReviewContext.getMaxLines() == 6) {
                            itemBinding.tvReviewContext.setMaxLines(999);
                            itemBinding.reviewContentMore.setText(R.string.fold);
                        } else {
                            itemBinding.tvReviewContext.setMaxLines(6);
                            itemBinding.reviewContentMore.setText(R.string.view_more);
                        }
                    }
                });


                // reply content
                if (model.getReplyContentLineCount() == 0) {
                    // Same measure-once scheme as the review body, with a 3-line limit. The count
                    // is cached in its own field on the model.
                    itemBinding.replayContent.setMaxLines(999);
                    itemBinding.replayContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            int lineCount = itemBinding.replayContent.getLineCount();
                            model.setReplyContentLineCount(lineCount);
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
                } else if (model.getReplyContentLineCount() > 3) {
                    itemBinding.reviewReplyContentMore.setVisibility(View.VISIBLE);
                    itemBinding.replayContent.setMaxLines(3);
                    itemBinding.reviewReplyContentMore.setText(R.string.view_more);
                } else {
                    itemBinding.reviewReplyContentMore.setVisibility(View.GONE);
                }
                itemBinding.reviewReplyContentMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemBinding.replayContent.getMaxLines() == 3) {
                            itemBinding.replayContent.setMaxLines(999);
                            itemBinding.reviewReplyContentMore.setText(R.string.fold);
                        } else {
                            itemBinding.replayContent.setMaxLines(3);
                            itemBinding.reviewReplyContentMore.setText(R.string.view_more);
                        }
                    }
                });
            }

        };
        // Footer view shown while the next page loads.
        adapter.setLoadMoreView(new TlzRefreshHeadView(mActivity));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Used at start and by the no-network reload. It shows the loading dialog, resets to page 1
     * and empties the list before requesting, so a reload never mixes in old pages.
     */
    private void initData() {
        LoadDialog.show(this);
        index = 1;
        productReviewList.clear();
        PassportModel.getProductReviewGetProductReviewList(this, mSPU.getSPUID(), pageSize, index, this);
    }


    public void initListener() {
        // Each scroll-to-end asks for the next page. The reply comes to the same onResponse, which
        // appends it.
        binding.recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull LoadMoreRecyclerView refreshLayout) {
                index++;
                PassportModel.getProductReviewGetProductReviewList(mActivity, mSPU.getSPUID(), pageSize, index, ReviewListActivity.this);
            }
        });
    }

    private ProductCategoryReviewModel sizeFitModel;

    /**
     * Called for every page. The total count is updated each time, while the header view is built
     * only on the first successful response.
     */
    private void initHeaderView(ReviewListModel model) {
        adapter.setTotalCount(model.getTotalCount());
        if (headerView == null) {
            HeaderProductReviewBinding headerView1 = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.header_product_review, binding.recyclerView, false);
            headerView1.llPercentContainer.setVisibility(View.GONE);

            // Level is scaled by 10 to stars and rounded down to a half star when fractional. E.g.
            // 47 gives 4.7, so step % 1 is 0.7 and the rating is 4.5. 45 stays 4.5 and 40 stays
            // 4.0.
            int level = model.getProductSpuReviewInfo().getLevel();
            float step = level / 10f;
            if (step % 1 != 0) {
                step = (int) (step / 1) + 0.5f;
            }
            headerView1.rbItemMyreviews.setRating(step);

            // Only the first category review feeds the header. Percent rows appear only if some
            // item has a percent above 0, and then every item gets a row, zeros included.
            if (model.getProductCategoryReviewList() != null && model.getProductCategoryReviewList().size() > 0) {
                boolean isHaveData = false;
                ProductCategoryReviewModel revireModel = model.getProductCategoryReviewList().get(0);
                headerView1.textSizeFit.setText(revireModel.getTitle());
                for (ProductCategoryReviewModel.ReviewsItemsBean datumsBean : revireModel.getReviewsItems()) {
                    if (datumsBean.getPercent() > 0) {
                        isHaveData = true;
                        break;
                    }
                }
                if (isHaveData) {
                    headerView1.llPercentContainer.setVisibility(View.VISIBLE);
                    for (ProductCategoryReviewModel.ReviewsItemsBean datumsBean : revireModel.getReviewsItems()) {
                        ItemReviewSizeBinding sizeBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.item_review_size, headerView1.llPercentContainer, false);
                        sizeBinding.textSmall.setText(datumsBean.getText());
                        sizeBinding.progressSmall.setProgress(datumsBean.getPercent());
                        sizeBinding.textSmallNum.setText(datumsBean.getPercent() + "%");
                        headerView1.llPercentContainer.addView(sizeBinding.getRoot());
                    }
                }
            }
            headerView = headerView1.getRoot();
            adapter.setHeaderView(headerView);
        }
        // Refreshes the rows for the page just appended.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Call call, Response response) {
        LoadDialog.dismiss(this);
        binding.recyclerView.finishLoadMore();
        if (response.code() == 200 && response.body() != null) {
            // Parses the body text into a JsonModel whose data is a ReviewListModel.
            JsonModel jsonModel = JsonManager.fromJson(response.body().toString(), ReviewListModel.class);
            ReviewListModel mReviewListModel = (ReviewListModel) jsonModel.getData();
            if (mReviewListModel != null) {
                productReviewList.addAll(mReviewListModel.getProductReviewsListModelList());
                initHeaderView(mReviewListModel);
                // sizeFitModel is replaced only when the reply carries category data, so a page
                // without it keeps the earlier value.
                if (mReviewListModel.getProductCategoryReviewList() != null && mReviewListModel.getProductCategoryReviewList().size() > 0) {
                    sizeFitModel = mReviewListModel.getProductCategoryReviewList().get(0);
                }
            }
        } else {
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        LoadDialog.dismiss(this);
        binding.recyclerView.finishLoadMore();
        // Shows the no-network view over the container; reloading restarts from page 1 through
        // initData.
        NoNetUtil.showNoNet(binding.container, new NoNetUtil.OnReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        });
    }


	@BindingAdapter(value = {"setReviewImages"})
	public static void setReviewImages(final LinearLayout linearLayout, ProductReviewsListModel model) {
		if (model != null) {
			linearLayout.removeAllViews();
			final List<String> reviewsImage = model.getImages();
			setReviewImageList(linearLayout, reviewsImage);
		}

	}

	/**
	 * Builds one equally weighted, full-height, center-cropped image per URL. A null or empty list
	 * hides the row.
	 */
	public static void setReviewImageList(final LinearLayout linearLayout, final List<String> reviewsImage) {
		if (reviewsImage != null && reviewsImage.size() > 0) {
			linearLayout.removeAllViews();
			linearLayout.setVisibility(View.VISIBLE);
			for (final String reviewsImage1 : reviewsImage) {
				ImageView imageView = new ImageView(linearLayout.getContext());
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				// Margins are raw pixel values.
				ll.setMargins(0, 5, 13, 5);
				imageView.setLayoutParams(ll);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				linearLayout.addView(imageView);
				// Loads each URL into its view with the sizes 270 and 360 passed to GlideUtil.
				GlideUtil.loadProductImage(linearLayout.getContext(), reviewsImage1, 270, 360, imageView, 1);
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// Opens the full-screen viewer on the whole list at the tapped image.
						// indexOf returns the first match, so a repeated URL opens at its first
						// occurrence.
						int position = reviewsImage.indexOf(reviewsImage1);
						try {
							Intent intent = new Intent(linearLayout.getContext(), ScaleImagesActivity.class);
							intent.putStringArrayListExtra("images", (ArrayList<String>) reviewsImage);
							intent.putExtra("IMAGE_LIST_DATA_POSITION", position);
							linearLayout.getContext().startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
			}
			// filler view keeps image widths as if there were four slots
			View view = new View(linearLayout.getContext());
			// E.g. with 2 images the filler has weight 2, so each image gets 1 of 4 shares of the
			// width. With 4 images the filler has weight 0.
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0, 0, 4 - reviewsImage.size());
			ll.setMargins(0, 5, 13, 5);
			view.setLayoutParams(ll);
			linearLayout.addView(view);
		} else {
			linearLayout.setVisibility(View.GONE);
		}
	}

    @Override
    protected void onResume() {
        // Records the resume timestamp for the start trace before the base class runs.
        AppStartTrace.setLauncherActivityOnResumeTime(ReviewListActivity.class.getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Records the start timestamp for the start trace before the base class runs.
        AppStartTrace.setLauncherActivityOnStartTime(ReviewListActivity.class.getName());
        super.onStart();
    }
}
