/*
 * Lets a signed-in shopper review a product with a star rating, at least five characters of text,
 * up to four photos and, when the server offers one, a size-fit choice. The product comes from an
 * intent extra or from an RxInfo that start posts and onEvent reads as a sticky event. Creation
 * first sends a size-fit request, and its answer or failure inflates the layout and wires the
 * views. Submitting uploads any picked photos, passes the returned URLs to commitReview, and
 * closes the screen when the server reports success.
 */
package tlz.com.app.ericdress.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.GlideUtil;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.ToastUtils;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.custom.ctrl.CtrlScrollGridView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.databinding.ItemReviewComfortBinding;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.AddProductReviewRequestModel;
import tlz.com.app.ericdress.models.RequestModel.ListRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.models.ResultModel.AddReviewResultModel;
import tlz.com.app.ericdress.models.ResultModel.InitProductReviewResultModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.resultbean.ProductCategoryReviewModel;
import tlz.com.app.ericdress.mvvm.frame.callback.MyCallBack;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.BaseMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.adapter.recyclerview.MyMvvmAdapter;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.utils.BitmapHelper;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * The layout is not set in onCreate. It is inflated in onResponse once the size-fit request
 * answers, or in onFailure when it fails, so every view field stays null until then.
 */
public class WriteAReviewActivity extends BaseActivity implements View.OnClickListener, retrofit2.Callback<String> {

    /**
     * Absolute file paths of the picked photos, at most four. The grid adapter and the submit path
     * both read this list.
     */
    private ArrayList<String> local_image_path;
    private ImageView review_image;
    private FontTextView ftv_submit_reivews;
    private CtrlScrollGridView reviewImg;
    private EditText et_user_write_content;
    private RatingBar framework_normal_ratingbar;
    private GridViewAdapter adapter;
    private SPU mSpu;
    /**
     * Matches the picker started from the grid with onActivityResult, so only the picker's result
     * replaces the photo list.
     */
    private static final int REQUESTCODE = 100;
    private FontTextView text_size_fit;
    private RecyclerView recycler_view_comfort;
    /**
     * Set to true only when the size-fit request returns at least one category. Submitting then
     * requires a choice.
     */
    private boolean isNeedComfort = false;
    /**
     * ID of the chosen size-fit item. It stays 0 until the shopper taps one, and 0 is what onClick
     * treats as no choice.
     */
    private int CategoryReviewItemID;
    private String[] img_list;
    private int SkuID;
    private CheckBox check_box;
    /**
     * ARGB colour passed to every toast this screen shows.
     */
    private static int color = 0xFF393940;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("tlz.com.app.ericdress.mvvm.view.activity.WriteAReviewActivity");
        // getIntentData runs before registration and initData after it, so the SPU that initData
        // and initView read can come from the intent or from an onEvent delivered during
        // registration.
        super.onCreate(savedInstanceState);
        getIntentData();
        RxBus.register( this );
        initData();
        EventUtil.pushScreenEvent("write_review");
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps sticky posts from reaching a destroyed screen.
        RxBus.unregister( this );
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(RxInfo o) {
        try {
            // The event is read from EventBus's sticky store rather than from the parameter. If
            // none is held, the null dereference throws and the catch leaves mSpu unchanged.
            RxInfo  rxInfo = EventBus.getDefault().getStickyEvent(RxInfo.class);
            mSpu = (SPU) rxInfo.getData();
            // Removing it stops the same product from reaching a later instance of this screen.
            EventBus.getDefault().removeStickyEvent(rxInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a stored login user, opens the login screen for result with request code 3 and does
     * not open the review screen. Otherwise it hands the SPU over in an RxInfo instead of an
     * intent extra.
     */
    public static void start(Activity activity, SPU model){

    LoginUser user= SharedPreferencesUtil.getLoginUser(activity, AppContext.UserKey,"");

    if(user==null){
        Intent intent=new Intent(activity,LoginActivty.class);
        activity.startActivityForResult(intent, 3);
    }else {
        RxInfo rxInfo= new RxInfo();
        rxInfo.setData(model);
        rxInfo.setType(RxInfo.EVENT_2000);
        RxBus.postDelay(rxInfo);
        Intent intent=new Intent(activity,WriteAReviewActivity.class);
        activity.startActivity(intent);
    }
}

    /**
     * Called only after setContentView and initView, because every listener here is attached to
     * views that are null before then.
     */
    private void initEvent() {
        ftv_submit_reivews.setOnClickListener(this);
        et_user_write_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button only changes colour here. onClick repeats the five-character
                // check, so the colour is a hint and not a gate. At 2000 or more characters a
                // toast warns of the limit, but the text is not cut.
                String content = s.toString();
                if (content.length() >= 5) {
                    ftv_submit_reivews.setBackground(ContextCompat.getDrawable(mActivity, R.color.common_title_bar));
                    if (content.length() >= 2000) {
                        ToastUtils.showToast(getString(R.string.enter_at_most), color);
                    }
                } else {
                    ftv_submit_reivews.setBackground(ContextCompat.getDrawable(mActivity, R.color.common_button_disable));
                }

            }
        });
        framework_normal_ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Keeps the rating at one star or more. A drag to 0 snaps back to 1, so the level
                // sent is always at least 1.
                if (v < 1) {
                    framework_normal_ratingbar.setRating(1);
                }
            }
        });



    }

    private void getIntentData(){
        Intent intent = getIntent();
        if (intent != null) {
            // Leaves mSpu null when the extra is missing. This is the case when start was used,
            // since start sends the product through RxInfo.
            mSpu= (SPU) intent.getSerializableExtra("model");
            SkuID=intent.getIntExtra("SkuID",0);
        }
    }

    private void initData(){
        // The list and adapter are created before the request so that initView can attach the
        // adapter and getCount can read the list whichever callback arrives first.
        local_image_path = new ArrayList<>();
        adapter = new GridViewAdapter();
        // The dialog stays up until onResponse or onFailure dismisses it.
        LoadDialog.show(this);
        ListRequestModel requestModel=new ListRequestModel();

        // Without an SPU the request goes out with no SPU ID set.
        if(mSpu!=null){
            requestModel.setSpuId(mSpu.getSPUID());
        }
        // This activity is the callback, so the answer arrives in onResponse or onFailure further
        // down.
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/").create(ShowApi.class).getProductReviewComfort(RetrofitUtils.getRequestBody(requestModel)).enqueue(this);
    }


    private void initView(){
        check_box=(CheckBox)findViewById(R.id.check_box);
        review_image = (ImageView)findViewById(R.id.review_image);
        ftv_submit_reivews = (FontTextView)findViewById(R.id.ftv_submit_reivews);
        text_size_fit=(FontTextView)findViewById(R.id.text_size_fit);
        et_user_write_content = (EditText)findViewById(R.id.et_user_write_content);
        framework_normal_ratingbar = (RatingBar)findViewById(R.id.framework_normal_ratingbar);
        reviewImg = (CtrlScrollGridView) findViewById(R.id.reviewimg);
        recycler_view_comfort = (RecyclerView) findViewById(R.id.recycler_view_comfort);
        // The adapter reads local_image_path directly, so notifyDataSetChanged after any change to
        // that list redraws the grid.
        reviewImg.setAdapter(adapter);

        // mSpu must be set by now, because it is dereferenced without a check. A stored image URL
        // wins. Otherwise the first image's src is resized to 270 by 360. With neither, the empty
        // string reaches GlideUtil.
        String imageUrl="";
        if (TextUtils.isEmpty(mSpu.getImageUrl())) {
            if(mSpu.getImages()!=null&&mSpu.getImages().size()>0)
                imageUrl = StringUtil.updateImageUrl(mSpu.getImages().get(0).getSrc(), 270, 360);
        } else {
            imageUrl = mSpu.getImageUrl();
        }

        GlideUtil.loadImage(mActivity, imageUrl,review_image);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker was opened with the current list as checked, so its result is the whole
        // selection. That is why the list is replaced rather than appended to. A cancelled pick
        // keeps the list.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            ArrayList<String> photos = Album.parseResult(data);
            local_image_path.clear();
            local_image_path.addAll(photos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // The rating is read as a float and truncated later in commitReview. For example, 3.5
        // stars is sent as level 3.
        final float level = framework_normal_ratingbar.getRating();
        final String content = et_user_write_content.getText().toString().trim();
        // The size-fit check comes before the text check, so with both missing only the size-fit
        // toast shows.
        if (isNeedComfort && CategoryReviewItemID == 0) {
            ToastUtils.showToast(getString(R.string.please_choose_size_fit),color);
            return;
        }
        // The five-character minimum matches the colour rule in initEvent.
        if (et_user_write_content.getText().toString().length() < 5) {
            ToastUtils.showToast(getString(R.string.please_fill_in_comment), color);
            return;
        } else {
            switch (view.getId()) {
                case R.id.ftv_submit_reivews:
                    if (local_image_path.size() == 0) {
                        // With no photos the review is sent at once with an empty URL list. The
                        // dialog shown next is dismissed by mCallBack.
                        commitReview(level, content, new ArrayList<String>());
                        LoadDialog.show(this);
                    } else {
                        // Paths are turned into File objects in list order, so the uploaded images
                        // keep the order in which they appear in the grid.
                        final File[] images = new File[local_image_path.size()];
                        for (int i = 0; i < local_image_path.size(); i++) {
                            images[i] = new File(local_image_path.get(i));
                        }
                        // BitmapHelper.revisionImageSize is given the files before the upload
                        // starts.
                        BitmapHelper.revisionImageSize(images);
                        LoadDialog.show(this);
                        PassportModel.upReviewsImg(Arrays.asList(images), new okhttp3.Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                // A failed upload only closes the dialog. No review is sent and
                                // the picked photos stay, so the shopper can submit again.
                                LoadDialog.dismiss(WriteAReviewActivity.this);
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                                try {
                                    // OkHttp runs this on a background thread. The body is
                                    // unwrapped by Assistant.UnBoxing and parsed into a JsonModel
                                    // whose data is taken as the list of uploaded image URLs,
                                    // which go to commitReview in place of the local paths.
                                    String body = response.body().string();
                                    String json = Assistant.UnBoxing(body);
                                    JsonModel jsonModel = JsonManager.fromJson(json, List.class);
                                    List<String> list = (List<String>) jsonModel.getData();
                                    commitReview(level, content, list);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any parse or cast error closes the dialog without sending
                                    // the review.
                                    LoadDialog.dismiss(WriteAReviewActivity.this);
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }


    public class GridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds an extra slot for the add tile while fewer than four photos are picked. For
            // example, 0 photos gives 1 slot holding only the add tile, 3 photos give 4 slots with
            // the add tile at index 3, and 4 photos give 4 slots of photos only.
            return null != local_image_path ? (local_image_path.size() < 4 ? local_image_path.size() + 1 : local_image_path.size()) : 0 ;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled rows reuse their holder, but listeners are set again on every bind so they
            // capture the current position.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reviewimg, null);
                holder.iv_content_img = (ImageView) view.findViewById(R.id.iv_content_img);
                holder.iv_remove = (ImageView) view.findViewById(R.id.iv_remove);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // With fewer than four photos the last slot is the add tile and every earlier slot is
            // a photo. With four, every slot is a photo.
            if(local_image_path.size()<4) {
                if (position == getCount() - 1) {
                    //显示加号
                    holder.iv_remove.setVisibility(View.GONE);
                    Glide.with(holder.iv_content_img.getContext()).load(R.mipmap.write_review_add_img).placeholder(R.mipmap.write_review_add_img).error(R.mipmap.write_review_add_img).fitCenter().into(holder.iv_content_img);
                } else {
                    //显示照片
                    holder.iv_remove.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv_content_img.getContext()).load(Uri.parse("file://" + local_image_path.get(position))).centerCrop().into(holder.iv_content_img);
                }
            }else{
                //显示照片
                holder.iv_remove.setVisibility(View.VISIBLE);
                Glide.with(holder.iv_content_img.getContext()).load(Uri.parse("file://" + local_image_path.get(position))).centerCrop().into(holder.iv_content_img);
            }
            holder.iv_content_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the last slot opens the picker. With four photos there is no add tile,
                    // so the last photo itself opens it. The current list is passed as checked and
                    // the limit is four, so the result is the full new selection.
                    if (position == getCount() - 1) {
                        ((AlbumWrapper) Album.album(WriteAReviewActivity.this)
                                .toolBarColor(ContextCompat.getColor(WriteAReviewActivity.this, R.color.album_ColorPrimaryDark))
                                .statusBarColor(ContextCompat.getColor(WriteAReviewActivity.this, R.color.album_ColorPrimaryDark))
                                .navigationBarColor(ActivityCompat.getColor(WriteAReviewActivity.this, R.color.album_ColorPrimaryDark))
                                .selectCount(4)
                                .columnCount(3)
                                .camera(true))
                                .checkedList(local_image_path)
                                .start(REQUESTCODE);
                    }
                }
            });
            holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing a photo makes getCount shrink or the add tile return. For example,
                    // with 4 photos, removing one leaves 3 photos and the add tile at index 3.
                    local_image_path.remove(position);
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        private class ViewHolder {
            private ImageView iv_content_img;
            private ImageView iv_remove;
        }
    }

    /**
     * Builds the review from the SPU, the truncated rating, the text and the image URLs.
     * CategoryReviewItemID is 0 when no size fit was offered. The check box sets whether the
     * shopper's size is shown, and SkuID is 0 when the intent had none.
     */
    private void commitReview(float level, String content, List<String> urlList) {
        AddProductReviewRequestModel requestModel=new AddProductReviewRequestModel();
        requestModel.setPID(mSpu.getPID());
        requestModel.setSPUID(mSpu.getSPUID());
        requestModel.setLevel(new Float(level).intValue());
        requestModel.setContent(content);
        requestModel.setImageUrlList(urlList);
        requestModel.setCategoryReviewItemID(CategoryReviewItemID);
        requestModel.setShowUserSize(check_box.isChecked());
        requestModel.setSkuId(SkuID);
        RetrofitUtils.getInstance(WriteAReviewActivity.this, "http://192.168.7.206:4500/api/shopcart/AddAddress/").create(ShowApi.class).addReview(RetrofitUtils.getRequestBody(requestModel)).enqueue(mCallBack);
    }

    MyCallBack<AddReviewResultModel> mCallBack = new MyCallBack<AddReviewResultModel>(AddReviewResultModel.class) {
        @Override
        public void onSuccess(AddReviewResultModel result) {
            LoadDialog.dismiss(WriteAReviewActivity.this);
            // Only a success flag in the result closes the screen. Otherwise the screen stays with
            // its input so the shopper can retry.
            if (result.getSuccess()) {
                ToastUtils.showToast(getString(R.string.submit_successfully_word), color);
                finish();
            } else {
                ToastUtils.showToast(getString(R.string.review_failed), color);
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Any failure of the call is reported as a network problem.
            LoadDialog.dismiss(WriteAReviewActivity.this);
            ToastUtils.showToast(getString(R.string.no_network), color);
        }
    };


    @Override
    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
        // The layout is inflated here rather than in onCreate. This callback is what builds the
        // screen, whether or not the answer holds size-fit data.
        setContentView(R.layout.activity_write_areview);
        initView();
        initEvent();
        LoadDialog.dismiss(this);
        if (response.code() == 200 && response.body() != null) {
            // Only the first category from the answer is offered. A null result or an empty data
            // list leaves the size-fit views as the layout has them and isNeedComfort false.
            final InitProductReviewResultModel result = new Gson().fromJson(response.body().toString(), InitProductReviewResultModel.class);
            if (result != null) {
                if (result.getData() != null && result.getData().size() > 0) {
                    final ProductCategoryReviewModel reviewModel = result.getData().get(0);
                    isNeedComfort = true;
                    text_size_fit.setVisibility(View.VISIBLE);
                    text_size_fit.setText(reviewModel.getTitle());
                    recycler_view_comfort.setVisibility(View.VISIBLE);
                    recycler_view_comfort.setLayoutManager(new GridLayoutManager(mActivity, 3));
                    recycler_view_comfort.setAdapter(new MyMvvmAdapter<ProductCategoryReviewModel.ReviewsItemsBean>(mActivity, reviewModel.getReviewsItems(), R.layout.item_review_comfort, 25) {
                        @Override
                        public void onInjectView(BaseMvvmAdapter.RecyclerHolder holder, final ProductCategoryReviewModel.ReviewsItemsBean data, int position) {
                            super.onInjectView(holder, data, position);
                            ItemReviewComfortBinding binding = (ItemReviewComfortBinding) holder.getDataBinding();
                            binding.textComfort.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Single choice: every item except the tapped one is cleared,
                                    // and the tapped ID becomes CategoryReviewItemID. Tapping the
                                    // same item again leaves it selected.
                                    for (ProductCategoryReviewModel.ReviewsItemsBean bean : reviewModel.getReviewsItems()) {
                                        if (bean.getID() == data.getID()) {
                                            bean.setSelect(true);
                                            CategoryReviewItemID = bean.getID();
                                        } else {
                                            bean.setSelect(false);
                                        }
                                    }
                                    // Rebinding lets setComfortColorChange show the new isSelect
                                    // flags.
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
            }
        }else {
            // A non-200 answer or an empty body goes to onFailure with a null throwable. The screen
            // is already set up, so that path only closes the dialog.
            onFailure(call,null);
        }
    }


    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure (t not null) comes before onResponse has set up the screen, so it is
        // set up here, without the size fit choice.
        if (t != null) {
            setContentView(R.layout.activity_write_areview);
            initView();
            initEvent();
        }
        LoadDialog.dismiss(WriteAReviewActivity.this);
    }

    /**
     * Data-binding adapter for the size-fit items. It maps each item's isSelect to the view's
     * selected state. A null bean leaves the view as it was.
     */
    @BindingAdapter("setComfortColorChange")
    public static void setComfortColorChange(TextView view,ProductCategoryReviewModel.ReviewsItemsBean bean){
        if(bean!=null)
            view.setSelected(bean.isSelect());

    }

    @Override
    protected void onResume() {
        // Hands this screen's resume time to Firebase Performance's start trace before the normal
        // resume. onCreate and onStart do the same for their stages.
        AppStartTrace.setLauncherActivityOnResumeTime("tlz.com.app.ericdress.mvvm.view.activity.WriteAReviewActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("tlz.com.app.ericdress.mvvm.view.activity.WriteAReviewActivity");
        super.onStart();
    }
}
