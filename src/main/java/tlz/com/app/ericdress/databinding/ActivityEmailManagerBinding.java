/*
 * Binds the activity_email_manager layout to a CheckEmailAddressResultModel and shows or hides
 * four status texts from it. setCheckEmailAddressResultModel stores the model, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings then snapshots and
 * clears the bits, reads the model's data and its show-option, verify and subscription flags, and
 * sets each text to VISIBLE or GONE. Every read is guarded for a null model or null data, and
 * either case leaves all four texts GONE.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.CheckEmailAddressResultModel;

public class ActivityEmailManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 6 to 8 are found by id; the four status texts in slots 2 to 5 and the two
        // layouts in slots 0 and 1 are filled by mapBindings without an entry here.
        sViewsWithIds.put(R.id.tv_email_manager_email, 6);
        sViewsWithIds.put(R.id.ll_email_manager_vertify_email, 7);
        sViewsWithIds.put(R.id.ll_email_manager_subscribe_email, 8);
    }
    // views
    @NonNull
    public final LinearLayout llEmailManagerSubscribeEmail;
    @NonNull
    public final LinearLayout llEmailManagerVertifyEmail;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvEmailManagerEmail;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvSubscribeEmailText;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvSubscribedEmailText;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvVertifiedEmailText;
    @NonNull
    public final tlz.com.app.ericdress.custom.ctrl.FontTextView tvVertifyEmailText;
    // variables
    @Nullable
    private CheckEmailAddressResultModel mCheckEmailAddressResultModel;
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidate; the higher bits are only ORed into the
     * local copy in executeBindings. Starting at -1 keeps a binding pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    public ActivityEmailManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indexes 0 to 8, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llEmailManagerSubscribeEmail = (LinearLayout) bindings[8];
        this.llEmailManagerVertifyEmail = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvEmailManagerEmail = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[6];
        this.tvSubscribeEmailText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[4];
        this.tvSubscribeEmailText.setTag(null);
        this.tvSubscribedEmailText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[5];
        this.tvSubscribedEmailText.setTag(null);
        this.tvVertifiedEmailText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[3];
        this.tvVertifiedEmailText.setTag(null);
        this.tvVertifyEmailText = (tlz.com.app.ericdress.custom.ctrl.FontTextView) bindings[2];
        this.tvVertifyEmailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 rather than 0x1; since executeBindings tests the mask 0x3, either bit
                // recomputes all four visibilities.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is switched to false only in the default branch, so the result tells
        // whether the id matched.
        boolean variableSet = true;
        switch(variableId) {
            // Id 4 is the same id the setter passes to notifyPropertyChanged; any other id leaves
            // the binding unchanged and returns false. A value of another type makes the cast
            // throw ClassCastException.
            case 4 :
                setCheckEmailAddressResultModel((CheckEmailAddressResultModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
        }

        /**
         * A null model is accepted and, after the rebind, hides all four status texts.
         */
        public void setCheckEmailAddressResultModel(@Nullable CheckEmailAddressResultModel CheckEmailAddressResultModel) {
            this.mCheckEmailAddressResultModel = CheckEmailAddressResultModel;
            synchronized(this) {
                // The field is written before the lock is taken; only the dirty bit is set under
                // it, and OR keeps any 0x2 already pending.
                mDirtyFlags |= 0x1L;
            }
            // Notifies listeners of property 4 and then schedules a rebind, so the views change on
            // the next executeBindings, not during this call.
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        @Nullable
        public CheckEmailAddressResultModel getCheckEmailAddressResultModel() {
            return mCheckEmailAddressResultModel;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }


        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        boolean checkEmailAddressResultModelIsShowOption = false;
        CheckEmailAddressResultModel.DataBean checkEmailAddressResultModelData = null;
        boolean checkEmailAddressResultModelDataIsIsVerifyEmail = false;
        boolean checkEmailAddressResultModelDataIsIsVerifyEmailInvertedGet = false;
        int tvSubscribeEmailTextVisibility = 0;
        int tvSubscribedEmailTextVisibility = 0;
        int tvVertifiedEmailTextVisibility = 0;
        int tvVertifyEmailTextVisibility = 0;
        // Read once into a local; every later step in this pass uses this same value.
        tlz.com.app.ericdress.models.ResultModel.CheckEmailAddressResultModel checkEmailAddressResultModel = mCheckEmailAddressResultModel;
        boolean checkEmailAddressResultModelDataIsIsSubscriptionEmail = false;
        boolean checkEmailAddressResultModelDataIsIsSubscriptionEmailInvertedGet = false;


        // Either a new model (0x1) or a full invalidate (0x2) is enough to redo the whole
        // computation.
        if ((dirtyFlags & 0x3L) != 0) {

                if (checkEmailAddressResultModel != null) {
                    // read checkEmailAddressResultModel.data
                    checkEmailAddressResultModelData = checkEmailAddressResultModel.getData();
                }


                // With no model or no data, show-option stays false, and the verify and
                // subscription reads below are skipped.
                if (checkEmailAddressResultModelData != null) {
                    // read checkEmailAddressResultModel.data.isShowOption
                    checkEmailAddressResultModelIsShowOption = checkEmailAddressResultModelData.isIsShowOption();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Show-option true sets 0x8, 0x20, 0x200 and 0x20000, false sets 0x4, 0x10, 0x100
                // and 0x10000; only the first group overlaps the masks 0x20008 and 0x220 tested
                // next.
                if(checkEmailAddressResultModelIsShowOption) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // the verify and subscription states are only read when the options are shown
        if ((dirtyFlags & 0x20008L) != 0) {
                if (checkEmailAddressResultModelData != null) {
                    // read checkEmailAddressResultModel.data.isIsVerifyEmail
                    checkEmailAddressResultModelDataIsIsVerifyEmail = checkEmailAddressResultModelData.isIsVerifyEmail();
                }
            // 0x20000 is set only on the show-option path, so the inverted verify value stays
            // false when options are hidden.
            if ((dirtyFlags & 0x20000L) != 0) {
                // read !checkEmailAddressResultModel.data.isIsVerifyEmail
                checkEmailAddressResultModelDataIsIsVerifyEmailInvertedGet = !checkEmailAddressResultModelDataIsIsVerifyEmail;
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {
                if (checkEmailAddressResultModelData != null) {
                    // read checkEmailAddressResultModel.data.isIsSubscriptionEmail
                    checkEmailAddressResultModelDataIsIsSubscriptionEmail = checkEmailAddressResultModelData.isIsSubscriptionEmail();
                }
            // 0x200 likewise comes only from the show-option branch, so the inverted subscription
            // value is false otherwise.
            if ((dirtyFlags & 0x200L) != 0) {
                // read !checkEmailAddressResultModel.data.isIsSubscriptionEmail
                checkEmailAddressResultModelDataIsIsSubscriptionEmailInvertedGet = !checkEmailAddressResultModelDataIsIsSubscriptionEmail;
            }
        }
        // Each text can be shown only when show-option is true; for example, show-option true,
        // verify false and subscription true make the verify and subscribed texts VISIBLE and the
        // verified and subscribe texts GONE. With show-option false all four are GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean tvVertifiedEmailTextShown = checkEmailAddressResultModelIsShowOption ? checkEmailAddressResultModelDataIsIsVerifyEmail : false;
            boolean tvSubscribedEmailTextShown = checkEmailAddressResultModelIsShowOption ? checkEmailAddressResultModelDataIsIsSubscriptionEmail : false;
            boolean tvSubscribeEmailTextShown = checkEmailAddressResultModelIsShowOption ? checkEmailAddressResultModelDataIsIsSubscriptionEmailInvertedGet : false;
            boolean tvVertifyEmailTextShown = checkEmailAddressResultModelIsShowOption ? checkEmailAddressResultModelDataIsIsVerifyEmailInvertedGet : false;
            // These record each text's shown or hidden outcome as bits on the local flags copy;
            // the visibility values below are taken from the booleans directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(tvVertifiedEmailTextShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvSubscribedEmailTextShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvSubscribeEmailTextShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvVertifyEmailTextShown) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden text takes no space in its layout.
            tvVertifiedEmailTextVisibility = tvVertifiedEmailTextShown ? View.VISIBLE : View.GONE;
            tvSubscribedEmailTextVisibility = tvSubscribedEmailTextShown ? View.VISIBLE : View.GONE;
            tvSubscribeEmailTextVisibility = tvSubscribeEmailTextShown ? View.VISIBLE : View.GONE;
            tvVertifyEmailTextVisibility = tvVertifyEmailTextShown ? View.VISIBLE : View.GONE;
        }
        // The views are touched only when a 0x3 bit was set, so a rebind with neither bit leaves
        // the current visibilities in place.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSubscribeEmailText.setVisibility(tvSubscribeEmailTextVisibility);
            this.tvSubscribedEmailText.setVisibility(tvSubscribedEmailTextVisibility);
            this.tvVertifiedEmailText.setVisibility(tvVertifiedEmailTextVisibility);
            this.tvVertifyEmailText.setVisibility(tvVertifyEmailTextVisibility);
        }
    }

    public static ActivityEmailManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmailManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEmailManagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.activity_email_manager, root, attachToRoot, bindingComponent);
    }
    public static ActivityEmailManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmailManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the layout tag is checked.
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.activity_email_manager, null, false), bindingComponent);
    }
    public static ActivityEmailManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEmailManagerBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's marker, reporting the tag it found,
        // which may be null.
        if (!"layout/activity_email_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmailManagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): checkEmailAddressResultModel
        flag 1 (0x2L): null
    flag mapping end*/
}
