/*
 * Binds one pre-sale product row of the item_pre_sale layout to a MongoDBSpuListModel. Title,
 * current and next price, next goal, sold count and a progress bar come straight from the model,
 * and several containers are shown or hidden from its pre-sale id, sale type and last-range flag.
 * setMongoModel or setVariable registers for the model's change events, sets a dirty bit and
 * requests a rebind. executeBindings then reads every value in one pass and applies them together.
 * Click, image, favorite, like and shut-down handling go to static helpers of BindingConfig and
 * MongoDBSpuListModel, which get the whole model; inflate and bind check the root's layout tag.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.CountTextView;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.mvvm.viewmodel.BindingConfig;

public class ItemPreSaleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FontTextView mboundView10;
    @NonNull
    private final FontTextView mboundView11;
    @NonNull
    private final ProgressBar mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final FontTextView mboundView4;
    @NonNull
    private final FontTextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final CountTextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    private MongoDBSpuListModel mMongoModel;
    /**
     * Only two bits are used: 1 for a new model or its field-0 change, 2 from invalidateAll. The
     * value -1 makes the first pass refresh everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FontTextView soldNum;

    static {
        sIncludes = null;
        // The icon view has no binding expression, so it is located by R.id.icon and stored at
        // slot 15 instead of by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 15);
    }

    public ItemPreSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Sixteen slots: 0 to 14 hold tagged bound views and 15 holds the id-only icon.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // icon carries no binding tag, so unlike the views below its tag is not cleared.
        this.icon = (ImageView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FontTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (FontTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CountTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // soldNum comes from slot 14 and, like icon, is public for callers.
        this.soldNum = (FontTextView) bindings[14];
        this.soldNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies within mask 3 tested in executeBindings, so invalidation refreshes every
            // view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 16 is the only accepted variable id; any other returns false and leaves the binding
            // unchanged.
            case 16:
                setMongoModel((MongoDBSpuListModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMongoModel(@Nullable MongoDBSpuListModel MongoModel) {
        // Registers the model in observed slot 0 so its change events reach onFieldChange.
        updateRegistration(0, MongoModel);
        this.mMongoModel = MongoModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public MongoDBSpuListModel getMongoModel() {
        return this.mMongoModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMongoModel((MongoDBSpuListModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only id 0, a whole-object change, is acted on. Any other property id returns false and
     * triggers no rebind, so single-property changes are not reflected until the model is set
     * again or a full invalidation occurs.
     */
    private boolean onChangeMongoModel(MongoDBSpuListModel MongoDBSpuListModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        Spanned fromHtmlMongoModelTitle = null;
        int mongoModelIsLastRangeViewGONEViewVISIBLE = 0;
        boolean mongoModelIsLastRange = false;
        String mongoModelGetNextPrice = null;
        int mongoModelPreSaleID = 0;
        String mongoModelGetNextGoal = null;
        int mongoModelGetSaleType = 0;
        boolean mongoModelPreSaleIDInt0 = false;
        int mongoModelGetMaxProgress = 0;
        int mongoModelGetSaleTypeInt2ViewGONEViewVISIBLE = 0;
        String mongoModelGetCurrentNum = null;
        int mongoModelPreSaleIDInt0ViewGONEViewVISIBLE = 0;
        String mongoModelGetCurrentPrice = null;
        String mongoModelTitle = null;
        int mongoModelGetCurrentProgress = 0;
        synchronized (this) {
            // Reading and clearing the bits together under the lock keeps a change made during
            // this pass from being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MongoDBSpuListModel mongoModel = this.mMongoModel;
        // With only bits 1 and 2 in use, the value block and the view updates always run together.
        // A null model leaves every local at its default: id 0, sale type 0, not last range, max
        // and progress 0, null texts.
        if ((dirtyFlags & 3) != 0) {
            if (mongoModel != null) {
                mongoModelGetCurrentProgress = mongoModel.getCurrentProgress();
                mongoModelGetNextPrice = mongoModel.getNextPrice();
                mongoModelPreSaleID = mongoModel.getPreSaleID();
                mongoModelIsLastRange = mongoModel.isLastRange();
                mongoModelGetCurrentNum = mongoModel.getCurrentNum();
                mongoModelGetCurrentPrice = mongoModel.getCurrentPrice();
                mongoModelTitle = mongoModel.getTitle();
                mongoModelGetNextGoal = mongoModel.getNextGoal();
                mongoModelGetSaleType = mongoModel.getSaleType();
                mongoModelGetMaxProgress = mongoModel.getMaxProgress();
            }
            if ((dirtyFlags & 3) != 0) {
                if (mongoModelIsLastRange) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // A pre-sale id of 0 hides mboundView6 (8 is View.GONE); any other id, negative
            // included, shows it (0 is View.VISIBLE).
            if (mongoModelPreSaleID == 0) {
                mongoModelPreSaleIDInt0 = true;
            } else {
                mongoModelPreSaleIDInt0 = false;
            }
            // In the last range the progress bar mboundView12 and the container mboundView9 are
            // both hidden.
            if (mongoModelIsLastRange) {
                mongoModelIsLastRangeViewGONEViewVISIBLE = 8;
            } else {
                mongoModelIsLastRangeViewGONEViewVISIBLE = 0;
            }
            // Html.fromHtml parses markup in the title into styled Spanned text for mboundView4.
            fromHtmlMongoModelTitle = Html.fromHtml(mongoModelTitle);
            // This local first holds a 0/1 flag for sale type 2 and is rewritten below into a
            // visibility value.
            if (mongoModelGetSaleType == 2) {
                mongoModelGetSaleTypeInt2ViewGONEViewVISIBLE = 1;
            } else {
                mongoModelGetSaleTypeInt2ViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 3) != 0) {
                if (mongoModelPreSaleIDInt0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (mongoModelGetSaleTypeInt2ViewGONEViewVISIBLE != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (mongoModelPreSaleIDInt0) {
                mongoModelPreSaleIDInt0ViewGONEViewVISIBLE = 8;
            } else {
                mongoModelPreSaleIDInt0ViewGONEViewVISIBLE = 0;
            }
            // Worked example: sale type 2 gives flag 1, then 8, hiding mboundView13 and
            // mboundView8; any other type gives 0 and keeps both visible.
            if (mongoModelGetSaleTypeInt2ViewGONEViewVISIBLE != 0) {
                mongoModelGetSaleTypeInt2ViewGONEViewVISIBLE = 8;
            } else {
                mongoModelGetSaleTypeInt2ViewGONEViewVISIBLE = 0;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingConfig.setProductClick(this.mboundView1, mongoModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mongoModelGetNextPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mongoModelGetNextGoal);
            // Max is set before progress because ProgressBar clamps progress to its current max.
            // With an old max of 100 and new values 200 and 150, setting progress first would
            // store 100 instead of 150.
            this.mboundView12.setMax(mongoModelGetMaxProgress);
            this.mboundView12.setProgress(mongoModelGetCurrentProgress);
            this.mboundView12.setVisibility(mongoModelIsLastRangeViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(mongoModelGetSaleTypeInt2ViewGONEViewVISIBLE);
            // mboundView13 gets its visibility and is also passed with the model to onPreSaleLike.
            MongoDBSpuListModel.onPreSaleLike(this.mboundView13, mongoModel);
            BindingConfig.setHomeItemImage(this.mboundView2, mongoModel);
            MongoDBSpuListModel.setFavorite(this.mboundView3, mongoModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fromHtmlMongoModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mongoModelGetCurrentPrice);
            this.mboundView6.setVisibility(mongoModelPreSaleIDInt0ViewGONEViewVISIBLE);
            // mboundView7 is a CountTextView; setShutDown receives the model rather than a
            // precomputed value.
            MongoDBSpuListModel.setShutDown(this.mboundView7, mongoModel);
            this.mboundView8.setVisibility(mongoModelGetSaleTypeInt2ViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(mongoModelIsLastRangeViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.soldNum, mongoModelGetCurrentNum);
        }
    }

    @NonNull
    public static ItemPreSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPreSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil; the cast relies on item_pre_sale mapping to this
        // binding class.
        return (ItemPreSaleBinding) DataBindingUtil.inflate(inflater, R.layout.item_pre_sale, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPreSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout parameters are not applied before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.item_pre_sale, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPreSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPreSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_pre_sale_0" is accepted; any other view throws a
        // RuntimeException naming the tag found.
        if ("layout/item_pre_sale_0".equals(view.getTag())) {
            return new ItemPreSaleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
