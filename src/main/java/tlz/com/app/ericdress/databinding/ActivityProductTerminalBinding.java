/*
 * Binds the product detail screen layout to a ProductTerminalViewModel, a bag count and three
 * included sub-bindings. The constructor maps each view of the inflated layout into a field and
 * calls invalidateAll to schedule the first pass. Setters and observable-field changes OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then takes the flags and clears them
 * under the lock, re-reads only the view-model data whose group bits are set, derives visibility,
 * text, colors and drawables, and writes them into the views before running the included bindings.
 * Static inflate and bind methods build instances and reject a root view whose layout tag does not
 * match.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.biz.ProductPriceBiz;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.custom.ctrl.MyScrollView;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner;
import tlz.com.app.ericdress.enums.EProduct_SPU_Modify_Status;
import tlz.com.app.ericdress.models.PMS.Mote;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.PMS.SizeCharts;
import tlz.com.app.ericdress.models.ResultModel.AjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelResultModel;
import tlz.com.app.ericdress.models.ResultModel.ProductResultModel;
import tlz.com.app.ericdress.models.ResultModel.ReviewListModel;
import tlz.com.app.ericdress.models.ResultModel.SubTitleResultModel;
import tlz.com.app.ericdress.models.bean.GalleryListBean;
import tlz.com.app.ericdress.models.resultbean.ActiveInfoBean;
import tlz.com.app.ericdress.mvvm.frame.utils.ArrayUtils;
import tlz.com.app.ericdress.mvvm.view.popup.SelectAieaData;
import tlz.com.app.ericdress.mvvm.view.widget.EricIntervalLayoutView;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;
import tlz.com.app.ericdress.mvvm.viewmodel.ProductTerminalViewModel;

@SuppressWarnings("unchecked")
public class ActivityProductTerminalBinding extends ViewDataBinding {
    /**
     * Describes the layouts included inside the view at slot 22 (itemReviewContainer): header,
     * item and footer review layouts, placed in slots 32, 33 and 34 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no binding expression to their slots 35–55 in
     * the bindings array, so mapBindings can place them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView activeRecyclerView;
    public final FontTextView addtobag;
    public final ImageView animImg;
    public final TextView bagCount;
    public final ImageView bagImg;
    public final CountTextView ctrlCountdownView;
    public final FontTextView ftvActiveTitle;
    public final FontTextView ftvSoldOut;
    public final FontTextView ftvSubtitleTerminal;
    public final RecyclerView galleryList;
    public final FontTextView galleryMore;
    public final LinearLayout galleryTop;
    public final ItemReviewBinding includeItemReview;
    public final HeaderProductReviewBinding includeProductReview;
    public final FooterViewAllBinding includeViewAll;
    public final LinearLayout invite;
    public final LinearLayout itemReviewContainer;
    public final ImageView ivActiveDetail;
    public final FrameLayout ivGoodsAlreadyUndercarriage;
    public final ImageView ivProductFavorite;
    public final ImageView ivShareActivity;
    public final View line;
    public final LinearLayout llActiveContainer;
    public final LinearLayout llColorChartContainer;
    public final LinearLayout llReturnPolicyContainer;
    public final View loadError;
    /**
     * Nullable; executeBindings unboxes null as 0, which counts as an empty bag and hides the
     * badge.
     */
    private Integer mBagCount;
    /**
     * Pending-change bit set, read and written only while synchronized on this. Bits 0x1–0x400
     * belong to observed fields 0–10, 0x800 to the bag count, 0x1000 to the view model and 0x4000
     * to a full invalidate. The constructor's invalidateAll replaces the -1 start value with
     * 0x4000.
     */
    private long mDirtyFlags = -1;
    private boolean mIsVisible;
    /**
     * The mboundView fields hold views that carry binding expressions but no id; each is named
     * after its slot in the bindings array.
     */
    private final LinearLayout mboundView11;
    private final EricIntervalLayoutView mboundView13;
    private final FontTextView mboundView15;
    private final View mboundView16;
    private final LinearLayout mboundView17;
    private final LinearLayout mboundView19;
    private final RelativeLayout mboundView2;
    private final FontTextView mboundView20;
    private final FontTextView mboundView21;
    private final FontTextView mboundView25;
    private final GridView mboundView26;
    private final FontTextView mboundView27;
    private final GridView mboundView28;
    private final ImageView mboundView3;
    private final FontTextView mboundView9;
    /**
     * Source of every observable field read in executeBindings; when null, every derived value
     * keeps its default (null text, 0, false).
     */
    private ProductTerminalViewModel mProductTerminalViewModel;
    public final RelativeLayout parent;
    /**
     * Wraps the network-error ViewStub; its inner binding exists only after the stub is inflated,
     * which executeBindings checks before running it.
     */
    public final ViewStubProxy productTerminalIncludeStatusNetworkerrorWithoutDatabind;
    public final FontTextView productprice;
    public final FontTextView producttitle;
    public final RelativeLayout rlBottomBtnContainer;
    public final RelativeLayout rlContainerActivity;
    public final FontTextView sizeDetails;
    public final FontTextView stylewords;
    public final ImageView terminalBack;
    public final CtrlBanner terminalBanner;
    public final MyScrollView terminalScrollView;
    public final FontTextView tvFlahsale;
    public final TextView tvLeft;
    public final FontTextView txtDiscount;
    public final FontTextView txtMarketPrice;
    public final WebView webview;

    static {
        // Sized to hold an entry for each view slot that can host include tags.
        sIncludes = new IncludedLayouts(57);
        // The three arrays run in parallel: layout tag name, target slot and layout resource for
        // each include.
        sIncludes.setIncludes(22, new String[] {"header_product_review", "item_review", "footer_view_all"}, new int[] {32, 33, 34}, new int[] {R.layout.header_product_review, R.layout.item_review, R.layout.footer_view_all});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with a fixed slot; the constructor reads the views back from
        // these slots by number.
        sViewsWithIds.put(R.id.terminalScrollView, 35);
        sViewsWithIds.put(R.id.webview, 36);
        sViewsWithIds.put(R.id.ctrlCountdownView, 37);
        sViewsWithIds.put(R.id.ftv_sold_out, 38);
        sViewsWithIds.put(R.id.stylewords, 39);
        sViewsWithIds.put(R.id.txtDiscount, 40);
        sViewsWithIds.put(R.id.ftv_active_title, 41);
        sViewsWithIds.put(R.id.iv_active_detail, 42);
        sViewsWithIds.put(R.id.active_recycler_view, 43);
        sViewsWithIds.put(R.id.invite, 44);
        sViewsWithIds.put(R.id.ll_color_chart_container, 45);
        sViewsWithIds.put(R.id.ll_return_policy_container, 46);
        sViewsWithIds.put(R.id.gallery_top, 47);
        sViewsWithIds.put(R.id.line, 48);
        sViewsWithIds.put(R.id.rl_bottom_btn_container, 49);
        sViewsWithIds.put(R.id.animImg, 50);
        sViewsWithIds.put(R.id.productTerminal_include_status_networkerror_without_databind, 51);
        sViewsWithIds.put(R.id.rl_container_activity, 52);
        sViewsWithIds.put(R.id.terminal_back, 53);
        sViewsWithIds.put(R.id.iv_share_activity, 54);
        sViewsWithIds.put(R.id.iv_product_favorite, 55);
    }

    /**
     * Takes the inflated root, collects every tagged or id-bearing view into one array with
     * mapBindings, and stores each one in its typed field. Views with binding expressions also
     * have their tag cleared.
     */
    public ActivityProductTerminalBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is the count of observed local fields, ids 0–10, which onFieldChange dispatches.
        super(bindingComponent, root, 11);
        IncludedLayouts includes = sIncludes;
        SparseIntArray viewsWithIds = sViewsWithIds;
        // Walks the view tree once and returns 56 slots, filled from the layout tags, the include
        // table and the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 56, includes, viewsWithIds);
        this.activeRecyclerView = (RecyclerView) bindings[43];
        this.addtobag = (FontTextView) bindings[31];
        // Clearing the tag removes the marker mapBindings used to find the view, so the tag is
        // free for other uses.
        this.addtobag.setTag(null);
        this.animImg = (ImageView) bindings[50];
        this.bagCount = (TextView) bindings[30];
        this.bagCount.setTag(null);
        this.bagImg = (ImageView) bindings[29];
        this.bagImg.setTag(null);
        this.ctrlCountdownView = (CountTextView) bindings[37];
        this.ftvActiveTitle = (FontTextView) bindings[41];
        this.ftvSoldOut = (FontTextView) bindings[38];
        this.ftvSubtitleTerminal = (FontTextView) bindings[12];
        this.ftvSubtitleTerminal.setTag(null);
        this.galleryList = (RecyclerView) bindings[24];
        this.galleryList.setTag(null);
        this.galleryMore = (FontTextView) bindings[23];
        this.galleryMore.setTag(null);
        this.galleryTop = (LinearLayout) bindings[47];
        this.includeItemReview = (ItemReviewBinding) bindings[33];
        // Registers the included binding as a child so its pending state and lifecycle follow this
        // binding.
        setContainedBinding(this.includeItemReview);
        this.includeProductReview = (HeaderProductReviewBinding) bindings[32];
        setContainedBinding(this.includeProductReview);
        this.includeViewAll = (FooterViewAllBinding) bindings[34];
        setContainedBinding(this.includeViewAll);
        this.invite = (LinearLayout) bindings[44];
        this.itemReviewContainer = (LinearLayout) bindings[22];
        this.itemReviewContainer.setTag(null);
        this.ivActiveDetail = (ImageView) bindings[42];
        this.ivGoodsAlreadyUndercarriage = (FrameLayout) bindings[6];
        this.ivGoodsAlreadyUndercarriage.setTag(null);
        this.ivProductFavorite = (ImageView) bindings[55];
        this.ivShareActivity = (ImageView) bindings[54];
        this.line = (View) bindings[48];
        this.llActiveContainer = (LinearLayout) bindings[14];
        this.llActiveContainer.setTag(null);
        this.llColorChartContainer = (LinearLayout) bindings[45];
        this.llReturnPolicyContainer = (LinearLayout) bindings[46];
        // loadError and parent both take slot 0, the root view, so they refer to the same object.
        this.loadError = (View) bindings[0];
        this.loadError.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (EricIntervalLayoutView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (FontTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (FontTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (FontTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (FontTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (GridView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (FontTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (GridView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (FontTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.parent = (RelativeLayout) bindings[0];
        this.parent.setTag(null);
        // The stub is kept in a proxy because its views do not exist until it is inflated;
        // setContainingBinding lets the inflated binding report back to this one.
        this.productTerminalIncludeStatusNetworkerrorWithoutDatabind = new ViewStubProxy((ViewStub) bindings[51]);
        this.productTerminalIncludeStatusNetworkerrorWithoutDatabind.setContainingBinding(this);
        this.productprice = (FontTextView) bindings[7];
        this.productprice.setTag(null);
        this.producttitle = (FontTextView) bindings[10];
        this.producttitle.setTag(null);
        this.rlBottomBtnContainer = (RelativeLayout) bindings[49];
        this.rlContainerActivity = (RelativeLayout) bindings[52];
        this.sizeDetails = (FontTextView) bindings[18];
        this.sizeDetails.setTag(null);
        this.stylewords = (FontTextView) bindings[39];
        this.terminalBack = (ImageView) bindings[53];
        this.terminalBanner = (CtrlBanner) bindings[1];
        this.terminalBanner.setTag(null);
        this.terminalScrollView = (MyScrollView) bindings[35];
        this.tvFlahsale = (FontTextView) bindings[4];
        this.tvFlahsale.setTag(null);
        this.tvLeft = (TextView) bindings[5];
        this.tvLeft.setTag(null);
        this.txtDiscount = (FontTextView) bindings[40];
        this.txtMarketPrice = (FontTextView) bindings[8];
        this.txtMarketPrice.setTag(null);
        this.webview = (WebView) bindings[36];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Schedules the first full pass, since every view still shows layout defaults.
        invalidateAll();
    }

    /**
     * Marks everything stale. It assigns 0x4000 instead of ORing it in, and every group mask in
     * executeBindings contains 0x4000, so the next pass recomputes every group.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384;
        }
        // The included bindings keep their own flags, so each one is invalidated explicitly.
        this.includeProductReview.invalidateAll();
        this.includeItemReview.invalidateAll();
        this.includeViewAll.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are merged into one pass.
        requestRebind();
    }

    /**
     * True when this binding or any included binding still has changes that have not been applied
     * to the views.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeProductReview.hasPendingBindings() || this.includeItemReview.hasPendingBindings() || this.includeViewAll.hasPendingBindings();
    }

    /**
     * Generic entry point keyed by data binding variable id: 78 is isVisible, 36 the bag count and
     * 98 the view model, matching the ids notified below. Returns false for any other id so the
     * caller knows the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 78:
            // The cast unboxes, so a null Boolean here throws a NullPointerException.
            setIsVisible((Boolean) variable);
            return true;
            case 36:
            setBagCount((Integer) variable);
            return true;
            case 98:
            setProductTerminalViewModel((ProductTerminalViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 is inside the masks that re-read the product status, so a new count also
     * recomputes the bag badge. Example: count 3 on a product whose status type is not -2 makes
     * the badge VISIBLE.
     */
    public void setBagCount(Integer bagCount) {
        this.mBagCount = bagCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x800;
        }
        // Notifies observers of this binding that variable 36 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public Integer getBagCount() {
        return this.mBagCount;
    }

    /**
     * Bit 0x1000 is in every group mask except the gallery-more block, so swapping the view model
     * re-reads all its observable fields and moves the listener registrations to the new ones.
     */
    public void setProductTerminalViewModel(ProductTerminalViewModel productTerminalViewModel) {
        this.mProductTerminalViewModel = productTerminalViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public ProductTerminalViewModel getProductTerminalViewModel() {
        return this.mProductTerminalViewModel;
    }

    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }

    public boolean getIsVisible() {
        return this.mIsVisible;
    }

    /**
     * Called by the framework when a registered observable changes. localFieldId is the id passed
     * to updateRegistration or setContainedBinding, and fieldId is the property that changed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            return onChangeProductResultSpu((SPU) object, fieldId);
            case 1:
            return onChangeIncludeProductReview((HeaderProductReviewBinding) object, fieldId);
            case 2:
            return onChangeRecommendedDetail2((ObservableField) object, fieldId);
            case 3:
            return onChangeIncludeItemReview((ItemReviewBinding) object, fieldId);
            case 4:
            return onChangeIncludeViewAll((FooterViewAllBinding) object, fieldId);
            case 5:
            return onChangeProductDetail((ObservableField) object, fieldId);
            case 6:
            return onChangeReviewDetail((ObservableField) object, fieldId);
            case 7:
            return onChangeProductResult((ProductResultModel) object, fieldId);
            case 8:
            return onChangePriceDetail((ObservableField) object, fieldId);
            case 9:
            return onChangeRecommendedDetail((ObservableField) object, fieldId);
            case 10:
            return onChangeProductSpu((SPU) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange helper handles only fieldId 0, the notification that the whole object changed.
     * It ORs in its bit and returns true to request a rebind; any other property id returns false
     * and causes no rebind. Bit 0x1 reaches the status, title, banner, category and price-rate
     * groups.
     */
    private boolean onChangeProductResultSpu(SPU ProductResultSpu, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * No group mask contains 0x2, so this bit only makes mDirtyFlags non-zero. The pass then
     * reaches the child through executeBindingsOn.
     */
    private boolean onChangeIncludeProductReview(HeaderProductReviewBinding IncludeProductReview, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in mask 0x5004 only, so it refreshes just the second recommended grid and its
     * label.
     */
    private boolean onChangeRecommendedDetail2(ObservableField RecommendedDetail2, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * As with the header include, no group mask contains 0x8; the child is refreshed by
     * executeBindingsOn.
     */
    private boolean onChangeIncludeItemReview(ItemReviewBinding IncludeItemReview, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * No group mask contains 0x10; the footer include is refreshed by executeBindingsOn.
     */
    private boolean onChangeIncludeViewAll(FooterViewAllBinding IncludeViewAll, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reaches every group derived from the product detail: status, title, subtitle,
     * gallery, activities, size details, models and price rate.
     */
    private boolean onChangeProductDetail(ObservableField ProductDetail, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is in mask 0x5040 only: review count text and the empty-review view.
     */
    private boolean onChangeReviewDetail(ObservableField ReviewDetail, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 reaches the same product-derived groups as 0x20, for changes inside the result
     * model itself.
     */
    private boolean onChangeProductResult(ProductResultModel ProductResult, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 reaches the price-rate view (0x51a1) and the price, flash-sale and market-price
     * group (0x5100).
     */
    private boolean onChangePriceDetail(ObservableField PriceDetail, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is in mask 0x5200 only: the first recommended grid and its label.
     */
    private boolean onChangeRecommendedDetail(ObservableField RecommendedDetail, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is observed from the second reference to the SPU and reaches the size-details and
     * model group (0x54a0).
     */
    private boolean onChangeProductSpu(SPU ProductSpu, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized (this) {
                this.mDirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    // Visibility values: 0 = VISIBLE, 4 = INVISIBLE, 8 = GONE
    protected void executeBindings() {
        // Works in two stages. First it computes values only for the groups whose mask bits are
        // set, then it writes to the views under the same masks. A skipped group therefore never
        // writes its default locals into a view. Bits above 0x4000 are added only to this local
        // copy; they record which side of a conditional was taken, so later blocks compute only
        // the operand they need.
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MongoDBSpuListModelResultModel recommendedModel2 = null;
        int reviewTotalCount = 0;
        SPU productSpu = null;
        boolean isShowMeasure = false;
        int moteListSize = 0;
        boolean isSizeDetailsUrl = false;
        boolean isLeafLeimu3573 = false;
        int category294Visibility = 0;
        ReviewListModel reviewListModel = null;
        int sizeDetailsVisibility = 0;
        SubTitleResultModel subTitleResultModel = null;
        ObservableField recommenddetail2 = null;
        String shownCount = null;
        int undercarriageVisibility = 0;
        String marketPrice = null;
        int bagCountVisibility = 0;
        int subTitleVisibility = 0;
        int recommendedVisibility = 0;
        Object recommenddetail2Obj = null;
        boolean hasSizeChartsOrUrl = false;
        int leafLeimuID = 0;
        boolean isNotDownShelve = false;
        Object reviewdetailObj = null;
        int addtobagColor = 0;
        ObservableField productdetail = null;
        EProduct_SPU_Modify_Status status = null;
        int sizeChartsSize = 0;
        List<ActiveInfoBean> activeInfoList = null;
        List<GalleryListBean> galleryListBeans = null;
        String title = null;
        Integer bagCount = this.mBagCount;
        int recommended2Visibility = 0;
        ProductTerminalViewModel productTerminalViewModel = this.mProductTerminalViewModel;
        Integer categoryID = null;
        List<Mote> spuMoteList = null;
        boolean isCategory141 = false;
        Integer categoryID2 = null;
        int statusType = 0;
        ObservableField reviewdetail = null;
        Object priceDetailObj = null;
        boolean hasSizeCharts = false;
        boolean isDownShelve = false;
        boolean isMeasureCategory = false;
        boolean isSizeDetailsLocal = false;
        String sUPPrice = null;
        String subTitle = null;
        String sizeDetailsTxt = null;
        MongoDBSpuListModelResultModel recommendedModel = null;
        Drawable bagImage = null;
        ProductResultModel productResult = null;
        Integer categoryID3 = null;
        boolean isLeaf3573Category141 = false;
        Object recommenddetailObj = null;
        List<SizeCharts> sizeCharts = null;
        Object productdetailObj = null;
        AjaxPriceRateModel ajaxPriceData = null;
        int motesVisibility = 0;
        ObservableField priceDetail = null;
        ObservableField recommenddetail = null;
        int reviewVisibility = 0;
        boolean isCategory48 = false;
        SPU productSpu2 = null;
        boolean isBagCountZero = false;
        // Union of every value-computing group mask; when none of these bits is set, the first
        // stage is skipped.
        if ((0x5fe5L & dirtyFlags) != 0) {
            // Second recommended list: mask 0x5004 is the view model, its observable field and a
            // full invalidate.
            if ((0x5004L & dirtyFlags) != 0) {
                if (productTerminalViewModel != null) {
                    recommenddetail2 = productTerminalViewModel.getRecommendedproductdetail_2();
                }
                // Moves listener slot 2 onto the current observable field, so a later set() on it
                // calls onChangeRecommendedDetail2.
                updateRegistration(2, recommenddetail2);
                if (recommenddetail2 != null) {
                    recommenddetail2Obj = recommenddetail2.get();
                }
                if (recommenddetail2Obj != null) {
                    recommendedModel2 = (MongoDBSpuListModelResultModel) recommenddetail2Obj;
                }
                boolean hasRecommended2 = recommenddetail2Obj != null;
                if ((0x5004L & dirtyFlags) != 0) {
                    if (hasRecommended2) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // A missing model gives INVISIBLE (4) rather than GONE, so the label keeps its
                // space in the layout.
                if (hasRecommended2) {
                    recommended2Visibility = 0;
                } else {
                    recommended2Visibility = 4;
                }
            }
            // Product detail block; the product result read here feeds every nested group below.
            if ((0x5da1L & dirtyFlags) != 0) {
                if (productTerminalViewModel != null) {
                    productdetail = productTerminalViewModel.getProductdetail();
                }
                updateRegistration(5, productdetail);
                if (productdetail != null) {
                    productdetailObj = productdetail.get();
                }
                if (productdetailObj != null) {
                    productResult = (ProductResultModel) productdetailObj;
                }
                // The unwrapped result model is observed on its own (slot 7), so a change inside
                // it refreshes these groups even while the field keeps the same object.
                updateRegistration(7, productResult);
                if ((0x59a1L & dirtyFlags) != 0) {
                    if (productResult != null) {
                        productSpu = productResult.getSpu();
                    }
                    // The SPU is observed in slot 0 for the status, title and category groups; the
                    // same SPU is read again and observed in slot 10 for the size group.
                    updateRegistration(0, productSpu);
                    if ((0x58a1L & dirtyFlags) != 0) {
                        if (productSpu != null) {
                            status = productSpu.getStatus();
                        }
                        // With a null SPU or status, statusType stays 0, which is not -2, so the
                        // product is treated as on shelf.
                        if (status != null) {
                            statusType = status.getType();
                        }
                        if ((0x50a1L & dirtyFlags) != 0) {
                            if (statusType != -2) {
                                isNotDownShelve = true;
                            } else {
                                isNotDownShelve = false;
                            }
                        }
                        if (statusType == -2) {
                            isDownShelve = true;
                        } else {
                            isDownShelve = false;
                        }
                        // Bit 0x8000 is set only when the status is not -2; the bag-count zero
                        // test at 834 runs only then, because an off-shelf product hides the badge
                        // regardless of the count.
                        if ((0x58a1L & dirtyFlags) != 0) {
                            if (isDownShelve) {
                                dirtyFlags |= 0x10000L;
                            } else {
                                dirtyFlags |= 0x8000L;
                            }
                        }
                        if ((0x50a1L & dirtyFlags) != 0) {
                            if (isDownShelve) {
                                dirtyFlags = dirtyFlags | 0x400000L | 0x400000000L | 0x100000000000L;
                            } else {
                                dirtyFlags = dirtyFlags | 0x200000L | 0x200000000L | 0x80000000000L;
                            }
                        }
                        // Example: status type -2 gives undercarriage VISIBLE, the unclick color,
                        // the gray bag icon, and (at 980) both buttons not clickable. Any other
                        // type gives GONE, the click color and the black bag icon.
                        if ((0x50a1L & dirtyFlags) != 0) {
                            if (isDownShelve) {
                                undercarriageVisibility = 0;
                            } else {
                                undercarriageVisibility = 8;
                            }
                            if (isDownShelve) {
                                addtobagColor = getColorFromResource(this.addtobag, R.color.product_terminal_addtobag_color_unclick);
                            } else {
                                addtobagColor = getColorFromResource(this.addtobag, R.color.product_terminal_addtobag_color_click);
                            }
                            if (isDownShelve) {
                                bagImage = getDrawableFromResource(this.bagImg, R.drawable.gray_bags_icon);
                            } else {
                                bagImage = getDrawableFromResource(this.bagImg, R.drawable.black_bags);
                            }
                        }
                    }
                    if ((0x50a1L & dirtyFlags) != 0) {
                        if (productSpu != null) {
                            title = productSpu.getTitle();
                            categoryID = productSpu.getCategoryID();
                        }
                        boolean isCategory294;
                        // safeUnbox turns a null category id into 0, so a missing category hides
                        // the two views bound at 985–986.
                        if (DynamicUtil.safeUnbox(categoryID) == 294) {
                            isCategory294 = true;
                        } else {
                            isCategory294 = false;
                        }
                        if ((0x50a1L & dirtyFlags) != 0) {
                            if (isCategory294) {
                                dirtyFlags |= 0x40000L;
                            } else {
                                dirtyFlags |= 0x20000L;
                            }
                        }
                        if (isCategory294) {
                            category294Visibility = 0;
                        } else {
                            category294Visibility = 8;
                        }
                    }
                }
                // Mask 0x50a0 omits SPU bit 0x1, so an SPU change alone does not re-read the
                // subtitle, activities or gallery.
                if ((0x50a0L & dirtyFlags) != 0) {
                    if (productResult != null) {
                        subTitleResultModel = productResult.getSubTitle();
                        activeInfoList = productResult.getActiveInfoList();
                        galleryListBeans = productResult.getGalleryList();
                    }
                    if (subTitleResultModel != null) {
                        subTitle = subTitleResultModel.getSubTitle();
                    }
                    boolean isSubTitleNull;
                    // Only null hides the subtitle; an empty string still yields VISIBLE.
                    if (subTitle == null) {
                        isSubTitleNull = true;
                    } else {
                        isSubTitleNull = false;
                    }
                    if ((0x50a0L & dirtyFlags) != 0) {
                        if (isSubTitleNull) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    if (isSubTitleNull) {
                        subTitleVisibility = 8;
                    } else {
                        subTitleVisibility = 0;
                    }
                }
                // Size and model group: this reads the SPU a second time, into productSpu2
                // observed in slot 10, so it depends on bit 0x400 and not on bit 0x1.
                if ((0x54a0L & dirtyFlags) != 0) {
                    if (productResult != null) {
                        leafLeimuID = productResult.getLeafLeimuID();
                        productSpu2 = productResult.getSpu();
                    }
                    updateRegistration(10, productSpu2);
                    if (leafLeimuID == 3573) {
                        isLeafLeimu3573 = true;
                    } else {
                        isLeafLeimu3573 = false;
                    }
                    if ((0x54a0L & dirtyFlags) != 0) {
                        if (isLeafLeimu3573) {
                            // Bit 0x400000000000 set when the leaf id is 3573 makes 842 read the
                            // category id, so the 141 test runs only for that leaf.
                            dirtyFlags |= 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000L;
                        }
                    }
                    if (productSpu2 != null) {
                        spuMoteList = productSpu2.getSpuMoteList();
                        sizeCharts = productSpu2.getSizeCharts();
                    }
                    // A null list counts as size 0, so a missing model list hides the models row
                    // just as an empty one does.
                    if (spuMoteList != null) {
                        moteListSize = spuMoteList.size();
                    }
                    if (sizeCharts != null) {
                        sizeChartsSize = sizeCharts.size();
                    }
                    boolean hasMotes;
                    if (moteListSize > 0) {
                        hasMotes = true;
                    } else {
                        hasMotes = false;
                    }
                    if (sizeChartsSize > 0) {
                        hasSizeCharts = true;
                    } else {
                        hasSizeCharts = false;
                    }
                    if ((0x54a0L & dirtyFlags) != 0) {
                        if (hasMotes) {
                            dirtyFlags |= 0x1000000000000L;
                        } else {
                            dirtyFlags |= 0x800000000000L;
                        }
                    }
                    // Bit 0x20000000 is set only when there are no size charts; 826 then checks
                    // the URL category list, which decides the outcome only in that case.
                    if ((0x54a0L & dirtyFlags) != 0) {
                        if (hasSizeCharts) {
                            dirtyFlags |= 0x40000000L;
                        } else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                    if (hasMotes) {
                        motesVisibility = 0;
                    } else {
                        motesVisibility = 8;
                    }
                }
            }
            // Reviews group. A missing review model leaves reviewTotalCount at 0 and shownCount
            // null.
            if ((0x5040L & dirtyFlags) != 0) {
                if (productTerminalViewModel != null) {
                    reviewdetail = productTerminalViewModel.getReviewdetail();
                }
                updateRegistration(6, reviewdetail);
                if (reviewdetail != null) {
                    reviewdetailObj = reviewdetail.get();
                }
                if (reviewdetailObj != null) {
                    reviewListModel = (ReviewListModel) reviewdetailObj;
                }
                if (reviewListModel != null) {
                    reviewTotalCount = reviewListModel.getTotalCount();
                    shownCount = reviewListModel.getShownCount();
                }
                boolean isReviewEmpty;
                // Example: total 0 gives mboundView21 VISIBLE (0); total 12 gives GONE (8).
                if (reviewTotalCount == 0) {
                    isReviewEmpty = true;
                } else {
                    isReviewEmpty = false;
                }
                if ((0x5040L & dirtyFlags) != 0) {
                    if (isReviewEmpty) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                if (isReviewEmpty) {
                    reviewVisibility = 0;
                } else {
                    reviewVisibility = 8;
                }
            }
            // The price model is read under the wider 0x51a1 mask because the price-rate view also
            // needs it when only the product data changed; the price strings are built only under
            // 0x5100.
            if ((0x51a1L & dirtyFlags) != 0) {
                if (productTerminalViewModel != null) {
                    priceDetail = productTerminalViewModel.getPriceDetail();
                }
                updateRegistration(8, priceDetail);
                if (priceDetail != null) {
                    priceDetailObj = priceDetail.get();
                }
                if (priceDetailObj != null) {
                    ajaxPriceData = (AjaxPriceRateModel) priceDetailObj;
                }
                if ((0x5100L & dirtyFlags) != 0) {
                    // Both strings come from ProductPriceBiz and may be called with a null model
                    // when the field holds nothing.
                    marketPrice = ProductPriceBiz.SPUMarketPrice(ajaxPriceData);
                    sUPPrice = ProductPriceBiz.SPUPrice(ajaxPriceData);
                }
            }
            // First recommended list: same pattern as the second, using slot 9 and mask 0x5200.
            if ((0x5200L & dirtyFlags) != 0) {
                if (productTerminalViewModel != null) {
                    recommenddetail = productTerminalViewModel.getRecommendedproductdetail();
                }
                updateRegistration(9, recommenddetail);
                if (recommenddetail != null) {
                    recommenddetailObj = recommenddetail.get();
                }
                boolean hasRecommended;
                if (recommenddetailObj != null) {
                    hasRecommended = true;
                } else {
                    hasRecommended = false;
                }
                if ((0x5200L & dirtyFlags) != 0) {
                    if (hasRecommended) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if (recommenddetailObj != null) {
                    recommendedModel = (MongoDBSpuListModelResultModel) recommenddetailObj;
                }
                // Shown when any value is present, even if it is not a populated model; absence
                // gives INVISIBLE (4).
                if (hasRecommended) {
                    recommendedVisibility = 0;
                } else {
                    recommendedVisibility = 4;
                }
            }
        }
        int safeCategoryID3;
        // Runs only when the size charts are empty, because size details are shown anyway when
        // charts exist.
        if ((0x20000000L & dirtyFlags) != 0) {
            int[] sizeDetailsUrlCategoryIds = SelectAieaData.SIZE_DETAILS_URL_CATEGORYIDS;
            if (productSpu2 != null) {
                categoryID3 = productSpu2.getCategoryID();
            }
            safeCategoryID3 = DynamicUtil.safeUnbox(categoryID3);
            isSizeDetailsUrl = ArrayUtils.contains(sizeDetailsUrlCategoryIds, safeCategoryID3);
        }
        if ((0x8000L & dirtyFlags) != 0) {
            // A null count unboxes to 0 and counts as an empty bag.
            if (DynamicUtil.safeUnbox(bagCount) == 0) {
                isBagCountZero = true;
            } else {
                isBagCountZero = false;
            }
        }
        int safeCategoryID2;
        // Runs only when the leaf id is 3573; a null category id unboxes to 0 and fails the 141
        // test.
        if ((0x400000000000L & dirtyFlags) != 0) {
            if (productSpu2 != null) {
                categoryID2 = productSpu2.getCategoryID();
            }
            safeCategoryID2 = DynamicUtil.safeUnbox(categoryID2);
            if (safeCategoryID2 == 141) {
                isCategory141 = true;
            } else {
                isCategory141 = false;
            }
        }
        // Example: off shelf hides the badge at any count; on shelf with count 0 hides it; on
        // shelf with count 2 shows it.
        if ((0x58a1L & dirtyFlags) != 0) {
            boolean hideBagCount;
            if (isDownShelve) {
                hideBagCount = true;
            } else {
                hideBagCount = isBagCountZero;
            }
            if ((0x58a1L & dirtyFlags) != 0) {
                if (hideBagCount) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if (hideBagCount) {
                bagCountVisibility = 8;
            } else {
                bagCountVisibility = 0;
            }
        }
        // Combines the first two size-detail tests: charts present, or the category is in the URL
        // list. The leaf-3573 result is ANDed with the category-141 test, which was computed only
        // when the leaf matched.
        if ((0x54a0L & dirtyFlags) != 0) {
            if (hasSizeCharts) {
                hasSizeChartsOrUrl = true;
            } else {
                hasSizeChartsOrUrl = isSizeDetailsUrl;
            }
            if (isLeafLeimu3573) {
                isLeaf3573Category141 = isCategory141;
            } else {
                isLeaf3573Category141 = false;
            }
            if ((0x54a0L & dirtyFlags) != 0) {
                if (hasSizeChartsOrUrl) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((0x54a0L & dirtyFlags) != 0) {
                if (isLeaf3573Category141) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }
        // Runs only when the leaf-and-141 test failed, because the category-48 test is needed only
        // then.
        if ((0x2000000000L & dirtyFlags) != 0) {
            if (productSpu2 != null) {
                categoryID2 = productSpu2.getCategoryID();
            }
            safeCategoryID2 = DynamicUtil.safeUnbox(categoryID2);
            if (safeCategoryID2 == 48) {
                isCategory48 = true;
            } else {
                isCategory48 = false;
            }
        }
        // Runs only when neither charts nor the URL list apply, so the local category list is the
        // last way to show size details.
        if ((0x80000000L & dirtyFlags) != 0) {
            if (productSpu2 != null) {
                categoryID3 = productSpu2.getCategoryID();
            }
            int[] sizeDetailsLocalCategoryIds = SelectAieaData.SIZE_DETAILS_LOCAL_CATEGORYIDS;
            safeCategoryID3 = DynamicUtil.safeUnbox(categoryID3);
            isSizeDetailsLocal = ArrayUtils.contains(sizeDetailsLocalCategoryIds, safeCategoryID3);
        }
        // Size details are VISIBLE when charts exist or the category is in the URL or local list,
        // and GONE otherwise. Example: no charts and a category in none of the lists gives GONE.
        if ((0x54a0L & dirtyFlags) != 0) {
            boolean showSizeDetails;
            if (hasSizeChartsOrUrl) {
                showSizeDetails = true;
            } else {
                showSizeDetails = isSizeDetailsLocal;
            }
            // A measurement category is leaf 3573 with category 141, or category 48.
            if (isLeaf3573Category141) {
                isMeasureCategory = true;
            } else {
                isMeasureCategory = isCategory48;
            }
            if ((0x54a0L & dirtyFlags) != 0) {
                if (showSizeDetails) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((0x54a0L & dirtyFlags) != 0) {
                if (isMeasureCategory) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if (showSizeDetails) {
                sizeDetailsVisibility = 0;
            } else {
                sizeDetailsVisibility = 8;
            }
        }
        // Runs only for categories that are not measurement categories; SHOW_MEASURE is the last
        // list that can switch the label text.
        if ((0x8000000000L & dirtyFlags) != 0) {
            int[] showMeasureCategoryIds = SelectAieaData.SHOW_MEASURE;
            if (productSpu2 != null) {
                categoryID3 = productSpu2.getCategoryID();
            }
            safeCategoryID3 = DynamicUtil.safeUnbox(categoryID3);
            isShowMeasure = ArrayUtils.contains(showMeasureCategoryIds, safeCategoryID3);
        }
        if ((0x54a0L & dirtyFlags) != 0) {
            boolean useMeasureText;
            if (isMeasureCategory) {
                useMeasureText = true;
            } else {
                useMeasureText = isShowMeasure;
            }
            if ((0x54a0L & dirtyFlags) != 0) {
                if (useMeasureText) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            // The label uses the Measure string for a measurement category or a SHOW_MEASURE
            // category, and the size_details string otherwise.
            if (useMeasureText) {
                sizeDetailsTxt = this.sizeDetails.getResources().getString(R.string.Measure);
            } else {
                sizeDetailsTxt = this.sizeDetails.getResources().getString(R.string.size_details);
            }
        }
        // Writes for the status and title group. Clickability follows isNotDownShelve, so an
        // off-shelf product cannot be added to the bag.
        if ((0x50a1L & dirtyFlags) != 0) {
            // The computed color int is wrapped as a drawable because the background setter takes
            // a Drawable.
            ViewBindingAdapter.setBackground(this.addtobag, Converters.convertColorToDrawable(addtobagColor));
            this.addtobag.setClickable(isNotDownShelve);
            this.bagImg.setClickable(isNotDownShelve);
            ImageViewBindingAdapter.setImageDrawable(this.bagImg, bagImage);
            this.ivGoodsAlreadyUndercarriage.setVisibility(undercarriageVisibility);
            // The SPU characteristics go into mboundView11, whose visibility is set separately at
            // 999 from the subtitle test.
            ProductTerminalViewModel.setProductChara(this.mboundView11, productSpu);
            this.mboundView15.setVisibility(category294Visibility);
            this.mboundView16.setVisibility(category294Visibility);
            TextViewBindingAdapter.setText(this.producttitle, title);
            // The banner gets its images and then its proportion from the same SPU; both calls run
            // whenever this group is dirty.
            ProductPriceBiz.bingBanner(this.terminalBanner, productSpu);
            ProductPriceBiz.setBannerProportion(this.terminalBanner, productSpu);
        }
        // The badge has its own mask because it also depends on bag count bit 0x800.
        if ((0x58a1L & dirtyFlags) != 0) {
            this.bagCount.setVisibility(bagCountVisibility);
        }
        if ((0x50a0L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ftvSubtitleTerminal, subTitle);
            this.ftvSubtitleTerminal.setVisibility(subTitleVisibility);
            // Gallery and activity lists are passed through whether or not the result model was
            // null.
            BindingConfig.setGalleryList(this.galleryList, galleryListBeans);
            BindingConfig.setProductActiveList(this.llActiveContainer, activeInfoList);
            this.mboundView11.setVisibility(subTitleVisibility);
        }
        // Only a full invalidate (bit 0x4000) reaches this, so the gallery-more view is set up
        // once per invalidateAll with the constant 3.
        if ((0x4000L & dirtyFlags) != 0) {
            GalleryListBean.moreGallery(this.galleryMore, 3);
        }
        if ((0x51a1L & dirtyFlags) != 0) {
            // Needs the price, result and SPU together, so it runs when any of those three bits
            // changes.
            ProductTerminalViewModel.setAjaxPriceRate(this.mboundView13, ajaxPriceData, productResult, productSpu);
        }
        if ((0x54a0L & dirtyFlags) != 0) {
            this.mboundView17.setVisibility(sizeDetailsVisibility);
            this.mboundView19.setVisibility(motesVisibility);
            TextViewBindingAdapter.setText(this.sizeDetails, sizeDetailsTxt);
        }
        // All flash-sale, app-exclusive and price text views are driven by the one price model;
        // mboundView3 and tvLeft both get setFlashIcon.
        if ((0x5100L & dirtyFlags) != 0) {
            BindingConfig.setFlashVisibility(this.mboundView2, ajaxPriceData);
            BindingConfig.setFlashIcon(this.mboundView3, ajaxPriceData);
            ProductTerminalViewModel.setAppExclusivePrice(this.mboundView9, ajaxPriceData);
            TextViewBindingAdapter.setText(this.productprice, sUPPrice);
            BindingConfig.setFlashText(this.tvFlahsale, ajaxPriceData);
            BindingConfig.setFlashIcon(this.tvLeft, ajaxPriceData);
            TextViewBindingAdapter.setText(this.txtMarketPrice, marketPrice);
        }
        if ((0x5040L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, shownCount);
            this.mboundView21.setVisibility(reviewVisibility);
        }
        if ((0x5200L & dirtyFlags) != 0) {
            this.mboundView25.setVisibility(recommendedVisibility);
            BindingConfig.setTerminalRecommendedOne(this.mboundView26, recommendedModel);
        }
        if ((0x5004L & dirtyFlags) != 0) {
            this.mboundView27.setVisibility(recommended2Visibility);
            BindingConfig.setTerminalRecommendedTwo(this.mboundView28, recommendedModel2);
        }
        // Included bindings run after this binding's own writes; each does nothing unless it has
        // pending changes.
        executeBindingsOn(this.includeProductReview);
        executeBindingsOn(this.includeItemReview);
        executeBindingsOn(this.includeViewAll);
        // The stub's binding is null until the stub is inflated, so it is skipped until then.
        if (this.productTerminalIncludeStatusNetworkerrorWithoutDatabind.getBinding() != null) {
            executeBindingsOn(this.productTerminalIncludeStatusNetworkerrorWithoutDatabind.getBinding());
        }
    }

    /**
     * Inflates with the default binding component.
     */
    public static ActivityProductTerminalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds this binding through the registered mapper,
     * so the cast holds for this layout id.
     */
    public static ActivityProductTerminalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductTerminalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_terminal, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, then binds through the tag check in bind.
     */
    public static ActivityProductTerminalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false for attach mean the root gets no parent layout params.
     */
    public static ActivityProductTerminalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_terminal, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static ActivityProductTerminalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag marks this layout; any other view throws instead of producing
     * a binding with the wrong slots.
     */
    public static ActivityProductTerminalBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_product_terminal_0".equals(view.getTag())) {
            return new ActivityProductTerminalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
