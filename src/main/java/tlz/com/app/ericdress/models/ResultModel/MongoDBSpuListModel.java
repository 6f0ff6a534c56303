/*
 * Holds one product entry for list screens and exposes it to Android data binding. Bindable
 * getters pair with setters that call the inherited notifyPropertyChanged with a BR id, so bound
 * views refresh. The presale range list feeds a chain of derived values: sale type, progress,
 * goal, current range and current or next price. The static BindingAdapters read those values to
 * draw badges, prices, the favorite icon, a countdown and a like button. The like button posts to
 * the server, writes the returned count into the first range, marks the item liked and broadcasts
 * an RxBus event.
 */
package tlz.com.app.ericdress.models.ResultModel;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.enums.EProduct_SPU_Modify_IsHot;
import tlz.com.app.ericdress.enums.EProduct_SPU_Modify_IsMutilColor;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.PMS.Product_FreightMode;
import tlz.com.app.ericdress.models.RequestModel.AddPresalePraiseRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;
import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 * 商品列表数据 Model
 */

public class MongoDBSpuListModel extends BaseResultModel {

    public int pathType;
    public int galleryId;

    /**
     * Boxed Long that stays null unless the long constructor or setId sets it; toString prints it
     * as is.
     */
    private Long id;
    private int LableID;
    /**
     * Defaults to 0 rather than null, so getType returns a non-null value until setType(null) is
     * called.
     */
    private Integer Type = 0;
    /**
     * Prices are kept as strings; the adapters parse them through getDouble, which turns blank or
     * malformed text into 0, and 0 means there is no promotion.
     */
    private String spuPrice = "";
    private String marketPrice = "";
    private String promotionPrice = "";
    private String sellPriceApp = "";
    /**
     * These three flags are boxed Booleans that start false; the constructor or the setters can
     * still set them to null.
     */
    private Boolean MYFAVORITESTYPE = false;
    private Boolean BROWSINGHISTORYTYPE = false;
    private Boolean isFavorite = false;
    /**
     * Expected in the form "75%": setHomeIcon removes "%" and setItemMarketPrice drops the last
     * character before parsing the rest as a number.
     */
    private String DiscountMark = "";
    /**
     * When non-empty, getShownImage prefers this single image over the Images array.
     */
    private String Image = "";
    public Integer SPUID = 0;
    public Integer PID = 0;
    public int ViewCount;
    public String DescriptionShort = "";
    public Integer Sort = 0;

    /**
     * fastjson parses this with a slash-separated year/month/day, hour:minute:second pattern; text
     * in another layout will not match it.
     */
    @JSONField(format = "yyyy/MM/dd HH:mm:ss")
    public Date UpTime = null;

    public Integer CategoryID = 0;
    public Integer PackageWeight = 0;
    public Integer NetWeight = 0;
    public String Title = "";
    public String TitleURL = "";
    public String VideoIDs;
    public String VideoSrc;

    /**
     * Bindable, but setStatus below does not call notifyPropertyChanged, so bound views only see a
     * new status after some other refresh.
     */
    @Bindable
    public int getStatus() {
        return Status;
    }

    @Bindable
    public void setStatus(int status) {
        Status = status;
    }

    /**
     * 商品Status 状态
     */
    public int Status = 0;

    /**
     * 商品Render
     */
    public int Render = 0;


    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer sort) {
        Sort = sort;
    }

    public EProduct_SPU_Modify_IsHot getIsHot() {
        return IsHot;
    }

    public void setIsHot(EProduct_SPU_Modify_IsHot isHot) {
        IsHot = isHot;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public EProduct_SPU_Modify_IsMutilColor getIsMutilColor() {
        return IsMutilColor;
    }

    public void setIsMutilColor(EProduct_SPU_Modify_IsMutilColor isMutilColor) {
        IsMutilColor = isMutilColor;
    }

    public Product_FreightMode getFreightMode() {
        return FreightMode;
    }

    public void setFreightMode(Product_FreightMode freightMode) {
        FreightMode = freightMode;
    }

    public Date getUpTime() {
        return UpTime;
    }

    public void setUpTime(Date upTime) {
        UpTime = upTime;
    }

    public int[] getLeiMuIds() {
        return LeiMuIds;
    }

    public void setLeiMuIds(int[] leiMuIds) {
        LeiMuIds = leiMuIds;
    }

    public int[] get_LeiMuLeafIds() {
        return _LeiMuLeafIds;
    }

    public void set_LeiMuLeafIds(int[] _LeiMuLeafIds) {
        this._LeiMuLeafIds = _LeiMuLeafIds;
    }

    public int[] getLeiMuLeafIds() {
        return LeiMuLeafIds;
    }

    public void setLeiMuLeafIds(int[] leiMuLeafIds) {
        LeiMuLeafIds = leiMuLeafIds;
    }

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    public Integer getPackageWeight() {
        return PackageWeight;
    }

    public void setPackageWeight(Integer packageWeight) {
        PackageWeight = packageWeight;
    }

    public Integer getNetWeight() {
        return NetWeight;
    }

    public void setNetWeight(Integer netWeight) {
        NetWeight = netWeight;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleURL() {
        return TitleURL;
    }

    public void setTitleURL(String titleURL) {
        TitleURL = titleURL;
    }

    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer cultureID) {
        CultureID = cultureID;
    }

    public String[] getImages() {
        return Images;
    }

    public void setImages(String[] images) {
        Images = images;
    }

    public Integer getRandom() {
        return Random;
    }

    public void setRandom(Integer random) {
        Random = random;
    }

    public Date getIntoTime() {
        return IntoTime;
    }

    public void setIntoTime(Date intoTime) {
        IntoTime = intoTime;
    }

    // 商品标签
    public EProduct_SPU_Modify_IsHot IsHot = null;
    // 来源类型
    public String SourceType = null;
    // 颜色标签
    public EProduct_SPU_Modify_IsMutilColor IsMutilColor = null;
    // 运费方式
    public Product_FreightMode FreightMode = null;

    // 商品类目分类
    public int[] LeiMuIds = null;
    /**
     * Separate from LeiMuLeafIds: each has its own accessor pair and its own entry in toString,
     * and nothing here copies one into the other.
     */
    private int[] _LeiMuLeafIds = null;
    public int[] LeiMuLeafIds = null;
    /**
     * Boxed with default 0; the long constructor overwrites it with whatever it is passed, null
     * included.
     */
    public Integer CultureID = 0;
    // 图片列表
    public String[] Images = null;
    //商品随机数
    public Integer Random = 0;
    // 入库时间
    @JSONField(format = "yyyy/MM/dd HH:mm:ss")
    public Date IntoTime = null;
    //预售ID
    public int PreSaleID;
    //仅APP显示
    public boolean appOnly;

    /**
     * Set true only after a like request succeeds; it picks the liked icon and color and makes
     * later clicks send no request.
     */
    public boolean isLiked;

    // 阶梯区间
    public List<ListSKUPriceModel.PreSalePriceRangeModel> rangeModels;

    /**
     * Leaves every field at its declared default; the long constructor below is the other way to
     * fill the model.
     */
    public MongoDBSpuListModel() {
    }


    //region 商品是否删除
    public boolean isDeleted() {
        // Status -3 is the only value treated as deleted; 0, the default, counts as present.
        return this.Status == -3;
    }

    /**
     * Precondition: when Image is null or empty, Images must be non-null with at least one entry,
     * otherwise indexing it throws.
     */
    public String getShownImage() {
        if (TextUtils.isEmpty(Image)) {
            return getImages()[0];
        } else {
            return Image;
        }
    }
    //endregion

    public MongoDBSpuListModel(Long id, int LableID, Integer Type, String spuPrice, String marketPrice, String promotionPrice, String sellPriceApp, Boolean MYFAVORITESTYPE, Boolean BROWSINGHISTORYTYPE, Boolean isFavorite, String DiscountMark, String Image, Integer SPUID, Integer PID, int Status, String DescriptionShort, Integer Sort, Date UpTime, Integer CategoryID, Integer PackageWeight, Integer NetWeight, String Title, String TitleURL, Integer CultureID, String VideoIDs, String VideoSrc, int ViewCount, Integer Random, Date IntoTime) {
        // Fields not among the parameters, such as Render, IsHot, the LeiMu arrays, Images,
        // PreSaleID and rangeModels, keep their declared defaults.
        this.id = id;
        this.LableID = LableID;
        this.Type = Type;
        this.spuPrice = spuPrice;
        this.marketPrice = marketPrice;
        this.promotionPrice = promotionPrice;
        this.sellPriceApp = sellPriceApp;
        this.MYFAVORITESTYPE = MYFAVORITESTYPE;
        this.BROWSINGHISTORYTYPE = BROWSINGHISTORYTYPE;
        this.isFavorite = isFavorite;
        this.DiscountMark = DiscountMark;
        this.Image = Image;
        this.SPUID = SPUID;
        this.PID = PID;
        this.Status = Status;
        this.DescriptionShort = DescriptionShort;
        this.Sort = Sort;
        this.UpTime = UpTime;
        this.CategoryID = CategoryID;
        this.PackageWeight = PackageWeight;
        this.NetWeight = NetWeight;
        this.Title = Title;
        this.TitleURL = TitleURL;
        this.CultureID = CultureID;
        this.VideoIDs = VideoIDs;
        this.VideoSrc = VideoSrc;
        this.ViewCount = ViewCount;
        this.Random = Random;
        this.IntoTime = IntoTime;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        Type = type;
    }


    public Boolean getMYFAVORITESTYPE() {
        return MYFAVORITESTYPE;
    }

    public void setMYFAVORITESTYPE(Boolean MYFAVORITESTYPE) {
        this.MYFAVORITESTYPE = MYFAVORITESTYPE;
    }

    public Boolean getBROWSINGHISTORYTYPE() {
        return BROWSINGHISTORYTYPE;
    }

    public void setBROWSINGHISTORYTYPE(Boolean BROWSINGHISTORYTYPE) {
        this.BROWSINGHISTORYTYPE = BROWSINGHISTORYTYPE;
    }


    @Bindable
    public Boolean getFavorite() {
        return isFavorite;
    }

    @Bindable
    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
        // BR.favorite lets the layout re-run the setFavorite adapter so the heart icon follows the
        // new value.
        notifyPropertyChanged(BR.favorite);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLableID() {
        return LableID;
    }

    public void setLableID(int lableID) {
        LableID = lableID;
    }

    @Bindable
    public String getSpuPrice() {
        return spuPrice;
    }

    public String getShownPrice() {
        // Gets the currency symbol, appends the display form of spuPrice, then passes the whole
        // string to formatPrice; getCurrentPrice falls back to this when there are no ranges.
        return PriceUtil.formatPrice(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(spuPrice));
    }

    @Bindable
    public void setSpuPrice(String spuPrice) {
        this.spuPrice = spuPrice;
        notifyPropertyChanged(BR.spuPrice);
    }

    @Bindable
    public String getMarketPrice() {
        return marketPrice;
    }

    @Bindable
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        notifyPropertyChanged(BR.marketPrice);
    }

    @Bindable
    public String getPromotionPrice() {
        return promotionPrice;
    }

    @Bindable
    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
        notifyPropertyChanged(BR.promotionPrice);
        // Besides the single-property notice, notifyChange refreshes every binding on this object,
        // so adapters that branch on promotionPrice also re-run.
        notifyChange();
    }

    @Bindable
    public String getSellPriceApp() {
        return sellPriceApp;
    }

    @Bindable
    public void setSellPriceApp(String sellPriceApp) {
        // No change notification here, unlike the other price setters, so views bound to
        // sellPriceApp do not refresh on their own.
        this.sellPriceApp = sellPriceApp;
    }

    @Bindable
    public String getDiscountMark() {
        return DiscountMark;
    }

    @Bindable
    public void setDiscountMark(String discountMark) {
        DiscountMark = discountMark;
        notifyPropertyChanged(BR.discountMark);
    }

    private String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setImage(List<String> imagesBean) {
        // A null or empty list leaves the current Image unchanged; otherwise only the first entry
        // is kept.
        if (imagesBean == null || imagesBean.size() == 0) {
            return;
        }
        Image = imagesBean.get(0);
    }

    public Integer getSPUID() {
        return SPUID;
    }

    public void setSPUID(Integer SPUID) {
        this.SPUID = SPUID;
    }

    public void setSPUID(String SPUID) {
        // For example, "123" sets SPUID to 123; "abc" or null prints a stack trace and leaves the
        // previous SPUID in place.
        try {
            this.SPUID = Integer.parseInt(SPUID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Integer getPID() {
        return PID;
    }

    public void setPID(Integer PID) {
        this.PID = PID;
    }

    public void setPID(String PID) {
        try {
            // Same rule as setSPUID(String): a failed parse keeps the old PID.
            this.PID = Integer.parseInt(PID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public String getVideoIDs() {
        return VideoIDs;
    }

    public void setVideoIDs(String videoIDs) {
        VideoIDs = videoIDs;
    }

    public String getVideoSrc() {
        return VideoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        VideoSrc = videoSrc;
    }

    public int getRender() {
        return Render;
    }

    public void setRender(int render) {
        Render = render;
    }

    public String getDescriptionShort() {
        return DescriptionShort;
    }

    public void setDescriptionShort(String descriptionShort) {
        DescriptionShort = descriptionShort;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    //region 预售
    public int getPreSaleID() {
        return PreSaleID;
    }

    public void setPreSaleID(int preSaleID) {
        PreSaleID = preSaleID;
    }

    public List<ListSKUPriceModel.PreSalePriceRangeModel> getRangeModels() {
        return rangeModels;
    }

    public void setRangeModels(List<ListSKUPriceModel.PreSalePriceRangeModel> rangeModels) {
        this.rangeModels = rangeModels;
    }
    //endregion

    //region 获取销售方式
    //0-活动销售，1-活动点赞，2-无区间时的默认值

    public int getSaleType() {
        // The first range alone decides the type: 0 means sales-driven, 1 means likes-driven, and
        // 2 means there are no ranges.
        return rangeModels != null && rangeModels.size() != 0 ? rangeModels.get(0).getPreSaleType() : 2;
    }
    //endregion

    //region 获取当前销量或点赞数
    public int getCurrentProgress() {
        // Sold or liked count from the first range; the like request overwrites it there, and
        // every progress method below reads it back through here.
        return rangeModels != null && rangeModels.size() != 0 ? rangeModels.get(0).getCurrentRangeNum() : 0;
    }
    //endregion

    //region 获取最大目标值
    public int getMaxProgress() {
        // With no ranges the bar uses 100 as its goal.
        if (rangeModels == null || rangeModels.size() == 0) {
            return 100;
        }
        // Returns the begin value of the first range the count has not yet reached. With ranges
        // 0-99, 100-199 and 200-299 and a count of 150, ranges 0 and 1 are skipped and 200 is
        // returned; a count of 250 passes every begin value, so the last end value, 299, is used.
        for (int i = 0; i < rangeModels.size(); i++) {
            if (getCurrentProgress() < rangeModels.get(i).getBeginValue()) {
                return rangeModels.get(i).getBeginValue();
            }
        }
        return rangeModels.get(rangeModels.size() - 1).getEndValue();
    }
    //endregion

    //region 获取下一价格
    public String getNextPrice() {
        // No ranges, or sale type 2, gives an empty string.
        if (rangeModels == null || rangeModels.size() == 0 || getSaleType() == 2) {
            return "";
        }
        for (int i = 0; i < rangeModels.size(); i++) {
            // The same search as getMaxProgress: it takes the price of the first range whose begin
            // value is above the count, labelled with the "next" string and the currency symbol.
            // If every begin value is reached, nothing is higher and "" is returned.
            if (getCurrentProgress() < rangeModels.get(i).getBeginValue()) {
                return PriceUtil.formatPrice(StringUtil.getString(R.string.next) + ":" + PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(rangeModels.get(i).getPriceApp()));
            }
        }
        return "";
    }
    //endregion

    //region 最大区间显示
    public String getNextGoal() {
        // Sale type 0 appends the sold label after a space; any other type, 2 included, appends
        // the likes label with no space.
        return getMaxProgress() + (getSaleType() == 0 ? " " + StringUtil.getString(R.string.sold) : StringUtil.getString(R.string.likes));
    }
    //endregion

    //region 获取当前数目
    public String getCurrentNum() {
        // Same labelling rule as getNextGoal, applied to the current count instead of the goal.
        return getCurrentProgress() + (getSaleType() == 0 ? " " + StringUtil.getString(R.string.sold) : StringUtil.getString(R.string.likes));


    }
    //endregion

    //region  当前区间
    public int getCurrentRange() {
        // With no ranges, or sale type 2, index 0 is returned.
        if (rangeModels == null || rangeModels.size() == 0 || getSaleType() == 2) {
            return 0;
        }
        // Picks the first range whose end value is at or above the count, since count < end + 1.
        // With ranges 0-99, 100-199 and 200-299 and a count of 150, 150 < 100 fails and 150 < 200
        // holds, so the result is 1. A count above every end value returns the last index.
        for (int i = 0; i < rangeModels.size(); i++) {
            if (getCurrentProgress() < rangeModels.get(i).getEndValue() + 1) {
                return i;
            }
        }
        return rangeModels.size() - 1;
    }
    //endregion

    //region 当前价格区间
    public String getCurrentPrice() {
        // With ranges, shows the app price of the range chosen by getCurrentRange, so the price
        // drops as the count crosses each end value.
        return rangeModels == null || rangeModels.size() == 0 ? getShownPrice() : PriceUtil.formatPrice(PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(rangeModels.get(getCurrentRange()).getPriceApp()));
    }
    //endregion

    //判断是否是满级了

    public boolean isLastRange() {
        // True only when ranges exist, the type is 0 or 1, and the count falls in, or beyond, the
        // final range.
        return !(rangeModels == null || rangeModels.size() == 0) && getSaleType() != 2 && getCurrentRange() == rangeModels.size() - 1;
    }

    //预售点赞
    @BindingAdapter("preSaleLikeClick")
    public static void onPreSaleLike(final LinearLayout linearLayout, final MongoDBSpuListModel model) {
        // Precondition: the bound layout must contain views with ids icon and sold_num.
        final ImageView icon = (ImageView) linearLayout.findViewById(R.id.icon);
        final TextView textView = (TextView) linearLayout.findViewById(R.id.sold_num);
        // Type 0 always shows the sold icon in gray; type 1 shows filled or empty like art in
        // accent or gray; type 2 leaves the icon and text color as they were.
        if (model.getSaleType() == 0) {
            icon.setImageResource(R.mipmap.sold);
            textView.setTextColor(0xFF7B7B80);
        } else if (model.getSaleType() == 1) {
            icon.setImageResource(model.isLiked ? R.mipmap.like_done : R.mipmap.like_un);
            textView.setTextColor(model.isLiked ? 0xFFFABB62 : 0xFF7B7B80);
        }

        // The listener holds the model passed at bind time, so a recycled view is rebound with the
        // new model before the next click.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing unless the item is likes-driven and not yet liked.
                if (model.getSaleType() == 1 && !model.isLiked) {
                    AddPresalePraiseRequestModel praiseRequestModel = new AddPresalePraiseRequestModel();
                    praiseRequestModel.SPUID = model.getSPUID();
                    praiseRequestModel.PID = model.PID;
                    praiseRequestModel.PresaleID = model.PreSaleID;
                    // With no stored login user, the login screen is started and no request is
                    // sent; the click must be repeated after signing in.
                    if (SharedPreferencesUtil.getLoginUser() == null) {
                        Intent intent = new Intent(linearLayout.getContext(), LoginActivty.class);
                        linearLayout.getContext().startActivity(intent);
                    } else {
                        // The loading dialog shown here is dismissed in the success branch or in
                        // onFailure, which the error branch also calls.
                        LoadDialog.show(linearLayout.getContext());
                        RetrofitUtils.getInstance().create(ShowApi.class).postPreLike(RetrofitUtils.getRequestBody(praiseRequestModel)).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // A non-200 code or an empty body is routed to onFailure, so the
                                // dialog still closes.
                                if (response.code() == 200 && response.body() != null) {
                                    LoadDialog.dismiss(linearLayout.getContext());
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        // A body that is not valid JSON, or has a false Success,
                                        // leaves the count and isLiked unchanged.
                                        if (jsonObject.optBoolean("Success")) {
                                            // The server's Data value becomes the new count of the
                                            // first range, which is what getCurrentProgress reads.
                                            model.getRangeModels().get(0).setCurrentRangeNum(jsonObject.optInt("Data"));
                                            model.isLiked = true;
                                            // This method does not redraw the icon itself;
                                            // subscribers to EVENT_911 on RxBus are expected to
                                            // refresh the list so the bindings re-run.
                                            RxInfo rxInfo = new RxInfo();
                                            rxInfo.setType(RxInfo.EVENT_911);
                                            RxBus.post(rxInfo);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    onFailure(call, null);
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                LoadDialog.dismiss(linearLayout.getContext());
                            }
                        });
                    }
                }
            }
        });
    }

    //活动倒计时
    @BindingAdapter("setShutDown")
    public static void setShutDown(CountTextView countTextView, final MongoDBSpuListModel model) {
        // No ranges means no countdown and the view is left as it was.
        if (model.getRangeModels() == null || model.getRangeModels().size() == 0) {
            return;
        }
        String time = model.getRangeModels().get(0).getPromotionOverTime();
        // Dashes are replaced with slashes before parsing with the legacy Date(String)
        // constructor; the resulting epoch milliseconds set the countdown end.
        Date date = new Date(time.replace("-", "/"));
        countTextView.setShoutDownTime(date.getTime());
    }

    @Override
    public String toString() {
        // Builds a single-line text dump of the fields for logging; arrays go through
        // Arrays.toString so their contents appear instead of identity hashes.
        return "MongoDBSpuListModel{" +
                "id=" + id +
                ", Type=" + Type +
                ", spuPrice='" + spuPrice + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", promotionPrice='" + promotionPrice + '\'' +
                ", sellPriceApp='" + sellPriceApp + '\'' +
                ", MYFAVORITESTYPE=" + MYFAVORITESTYPE +
                ", BROWSINGHISTORYTYPE=" + BROWSINGHISTORYTYPE +
                ", isFavorite=" + isFavorite +
                ", DiscountMark='" + DiscountMark + '\'' +
                ", Image='" + Image + '\'' +
                ", SPUID=" + SPUID +
                ", PID=" + PID +
                ", Status=" + Status +
                ", Render=" + Render +
                ", DescriptionShort='" + DescriptionShort + '\'' +
                ", Sort=" + Sort +
                ", FreightMode=" + FreightMode +
                ", IsHot=" + IsHot +
                ", SourceType=" + SourceType +
                ", IsMutilColor=" + IsMutilColor +
                ", UpTime=" + UpTime +
                ", LeiMuIds=" + Arrays.toString(LeiMuIds) +
                ", _LeiMuLeafIds=" + Arrays.toString(_LeiMuLeafIds) +
                ", LeiMuLeafIds=" + Arrays.toString(LeiMuLeafIds) +
                ", CategoryID=" + CategoryID +
                ", PackageWeight=" + PackageWeight +
                ", NetWeight=" + NetWeight +
                ", Title='" + Title + '\'' +
                ", TitleURL='" + TitleURL + '\'' +
                ", CultureID=" + CultureID +
                ", Images=" + Arrays.toString(Images) +
                ", Random=" + Random +
                ", IntoTime=" + IntoTime +
                ", PreSaleID=" + PreSaleID +
                ", appOnly=" + appOnly +
                ", isLiked=" + isLiked +
                ", rangeModels=" + rangeModels +
                '}';
    }

    @BindingAdapter("setFavorite")
    public static void setFavorite(View view, MongoDBSpuListModel mongoDBSpuListModel) {
        // A null model leaves the icon untouched. Both ids are passed as text, so a null SPUID or
        // PID reaches the helper as "null".
        if (mongoDBSpuListModel != null) {
            PassportModel.setListProductFavoriteStatus((ImageView) view, mongoDBSpuListModel.getFavorite(), String.valueOf(mongoDBSpuListModel.getSPUID()), String.valueOf(mongoDBSpuListModel.getPID()));
        }
    }

    @BindingAdapter("setHomeIcon")
    public static void setHomeIcon(FontTextView view, MongoDBSpuListModel mongoDBSpuListModel) {
        // A parsable, non-zero promotion price means a promotion. A PreSaleID of 0 labels it a
        // flash sale, any other value a presale, and the anniversary check picks a drawable or a
        // plain color background.
        if (getDouble(mongoDBSpuListModel.getPromotionPrice()) != 0) {
            if (mongoDBSpuListModel.getPreSaleID() == 0) {
                view.setText(view.getContext().getString(R.string._flashsale));
            } else {
                view.setText(view.getContext().getString(R.string.presale));
            }
            if (TimeUtil.isAnniversaryNow()) {
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_promotion));
            } else {
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.color.bg_promotion));
            }

        } else {
            try {
                // For example, "75%" becomes 75, which is above 70, so it gets the promotion
                // background and the text "-75%"; "30%" gets the market background and "-30%".
                String ratioStr = mongoDBSpuListModel.DiscountMark.replace("%", "");
                // An empty mark changes neither text nor background, so a recycled view keeps
                // whatever the previous item set.
                if (!TextUtils.isEmpty(ratioStr)) {
                    int ratio = Integer.parseInt(ratioStr);
                    if (ratio > 70) {
                        if (TimeUtil.isAnniversaryNow()) {
                            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_promotion));
                        } else {
                            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.color.bg_promotion));
                        }
                    } else {
                        if (TimeUtil.isAnniversaryNow()) {
                            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_market));
                        } else {
                            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.color.bg_market));
                        }
                    }
                    view.setText("-" + String.valueOf(ratio) + "%");
                }
            } catch (Exception e) {
                // A mark that does not parse as an integer is shown raw on a dark background.
                e.printStackTrace();
                view.setText(mongoDBSpuListModel.DiscountMark);
                view.setBackgroundColor(Color.parseColor("#101010"));
            }
        }
    }

    @BindingAdapter("setHomeIconMain")
    public static void setHomeIconMain(FontTextView view, MongoDBSpuListModel mongoDBSpuListModel) {
        // Same promotion test and label choice as setHomeIcon, but the badge is shown at text size
        // 9 and hidden entirely when there is no promotion, with no discount fallback.
        if (getDouble(mongoDBSpuListModel.getPromotionPrice()) != 0) {
            if (mongoDBSpuListModel.getPreSaleID() == 0) {
                view.setText(view.getContext().getString(R.string.flash_sale));
            } else {
                view.setText(view.getContext().getString(R.string.presale));
            }
            if (TimeUtil.isAnniversaryNow()) {
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_promotion));
            } else {
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.color.bg_promotion));
            }
            view.setTextSize(9);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("setHomeItemPrice")
    public static void setHomeItemPrice(TextView view, MongoDBSpuListModel mongoDBSpuListModel) {
        if (mongoDBSpuListModel != null) {
            String currency = PriceUtil.getCurrencySymbol();
            // With no promotion, the plain spu price is shown; otherwise the text set is only the
            // promotion price followed by two spaces.
            if (getDouble(mongoDBSpuListModel.getPromotionPrice()) == 0) {
                view.setText(currency + PriceUtil.getDisplayPrice(mongoDBSpuListModel.getSpuPrice()));
            } else {
                String promotionPriceApp = currency + PriceUtil.getDisplayPrice(mongoDBSpuListModel.getPromotionPrice()) + "  ";
                String marketPrice = currency + PriceUtil.getDisplayPrice(mongoDBSpuListModel.getMarketPrice());
                String price = promotionPriceApp + marketPrice;
                SpannableStringBuilder ss = new SpannableStringBuilder(promotionPriceApp);
                view.setText(ss);
            }
        }
    }

    @BindingAdapter("setItemMarketPrice")
    public static void setItemMarketPrice(TextView view, MongoDBSpuListModel mongoDBSpuListModel) {
        if (mongoDBSpuListModel != null) {
            String symbol = PriceUtil.getCurrencySymbol();
            // The last character is assumed to be "%", so "80%" parses to 80. Above 70, the market
            // price is shown; at or below 70, visibility is left as it was; an empty mark hides
            // the view.
            if (!mongoDBSpuListModel.getDiscountMark().isEmpty()) {
                double mark = getDouble(mongoDBSpuListModel.getDiscountMark().substring(0, mongoDBSpuListModel.getDiscountMark().length() - 1));
                if (mark > 70) {
                    view.setText(symbol + PriceUtil.getDisplayPrice(mongoDBSpuListModel.getMarketPrice()));
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any parse failure, including null input, yields 0, so callers cannot tell "0" from missing
     * or bad text.
     */
    private static double getDouble(String str) {
        double num = 0;
        try {
            num = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Plain accessors for pathType and galleryId; they carry no binding notification.
     */
    public int getPathType() {
        return pathType;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public int getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(int galleryId) {
        this.galleryId = galleryId;
    }

    // region 接口

    public interface MongoReciver {
        /**
         * Callback for code that fetches prices for a batch of models and returns the list in one
         * call.
         */
        void onPriceGet(List<MongoDBSpuListModel> list);
    }

    public interface OnProductPriceReceiver {
        /**
         * Single-model counterpart of MongoReciver, called when one product's price data arrives.
         */
        void onProductPriceReceived(MongoDBSpuListModel model);
    }
    //endregion
}
