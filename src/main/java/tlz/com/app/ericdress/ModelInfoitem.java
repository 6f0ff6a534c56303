/*
 * Binds one model entry to the item_mote layout, which holds a round image, the name, the wear
 * size and four label/value pairs taken from the first four entries of the model's info list.
 * setMote or setVariable stores the model, registers it for change events and sets a dirty bit,
 * and a change event from the model sets the same bit through onFieldChange. executeBindings later
 * reads and clears the bits under a lock, recomputes every derived value and writes them to the
 * image view and ten text views in one pass. All static inflate and bind methods end in the
 * constructor, which maps the views and schedules the first full bind.
 */
package tlz.com.app.ericdress;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ModelInfoitem extends ViewDataBinding {
    /**
     * The layout has no included layouts and no views that are found only by id, so both tables
     * passed to mapBindings are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Mapped view at index 1, the only image view, which receives the resized image address in
     * executeBindings.
     */
    @NonNull
    private final tlz.com.app.ericdress.custom.Ex.CircleImageViewEx mboundView1;
    /**
     * Views 10 and 11 show the upper-cased text and the value of info entry 3, while views 4 to 9
     * show entries 0 to 2 in the same text-then-value pairs.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Views 2 and 3 show the model's name and its wear size as they are, without conversion.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel mImageViewModel;
    /**
     * Observed as local field slot 0 through updateRegistration, so change events from this model
     * arrive in onFieldChange with localFieldId 0.
     */
    @Nullable
    private tlz.com.app.ericdress.models.PMS.Mote mMote;

    /**
     * Recomputes every displayed value from the current model and writes it to the views, but only
     * when bit 0x1 (model replaced or changed) or bit 0x4 (full invalidation) is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so that a change arriving while this
        // pass runs sets fresh bits and schedules another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so with a null model the name, wear size and image address
        // stay null and all four info entries stay unread.
        java.lang.String moteJavaLangString = null;
        tlz.com.app.ericdress.models.PMS.MoteInfo mMotegetInfos0 = null;
        java.lang.String moteJavaLangString270270270270ImageHtt = null;
        java.util.List<tlz.com.app.ericdress.models.PMS.MoteInfo> moteInfos = null;
        java.lang.String mMotegetInfos0TextJavaLangStringMoteUpp = null;
        java.lang.String mMotegetInfos3IntValueJavaLangString = null;
        tlz.com.app.ericdress.models.PMS.MoteInfo mMotegetInfos2 = null;
        java.lang.String mMotegetInfos3TextJavaLangStringMoteUpp = null;
        java.lang.String mMotegetInfos1IntValueJavaLangString = null;
        java.lang.String mMotegetInfos2TextJavaLangStringMoteUpp1 = null;
        java.lang.String mMotegetInfos0IntValueJavaLangString = null;
        java.lang.String moteJavaLangStringMoteNameNullSafe = null;
        tlz.com.app.ericdress.models.PMS.Mote mote = mMote;
        tlz.com.app.ericdress.models.PMS.MoteInfo mMotegetInfos1 = null;
        java.lang.String mMotegetInfos1TextJavaLangStringMoteUpp = null;
        java.lang.String mMotegetInfos1Text = null;
        tlz.com.app.ericdress.models.PMS.MoteInfo mMotegetInfos3 = null;
        java.lang.String mMotegetInfos0IntValue = null;
        java.lang.String mMotegetInfos2IntValueJavaLangString = null;
        java.lang.String mMotegetInfos3Text = null;
        java.lang.String moteImage = null;
        java.lang.String mMotegetInfos2Text = null;
        java.lang.String mMotegetInfos0Text = null;
        java.lang.String mMotegetInfos1IntValue = null;
        java.lang.String mMotegetInfos2IntValue = null;
        java.lang.String mMotegetInfos3IntValue = null;


        // 0x5 joins bit 0x1 and bit 0x4; for example after setMote the flags are 0x1, and 0x1 &
        // 0x5 is non-zero, so the whole block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                if (mote != null) {
                    // read mote.name
                    moteJavaLangStringMoteNameNullSafe = mote.getName();
                    // read mote.infos
                    moteInfos = mote.getInfos();
                    // read mote.image
                    moteImage = mote.getImage();
                    // read mote.wearSize
                    moteJavaLangString = mote.getWearSize();
                }


                // Indices 0 to 3 are read without a size check, so a non-null info list needs at
                // least four entries when this runs.
                if (moteInfos != null) {
                    // read mote.infos.get(0)
                    mMotegetInfos0 = moteInfos.get(0);
                    // read mote.infos.get(2)
                    mMotegetInfos2 = moteInfos.get(2);
                    // read mote.infos.get(1)
                    mMotegetInfos1 = moteInfos.get(1);
                    // read mote.infos.get(3)
                    mMotegetInfos3 = moteInfos.get(3);
                }


                // read StringUtil.updateImageUrl(mote.image, 270, 270)
                moteJavaLangString270270270270ImageHtt = tlz.com.app.ericdress.common.utils.StringUtil.updateImageUrl(moteImage, 270, 270);


                // Each entry is read only when present, and a missing entry leaves its text and
                // value null; the String.valueOf calls below turn a null value into the text null,
                // while UpperString receives a null text unchanged.
                if (mMotegetInfos0 != null) {
                    // read mote.infos.get(0).intValue
                    mMotegetInfos0IntValue = mMotegetInfos0.getIntValue();
                    // read mote.infos.get(0).text
                    mMotegetInfos0Text = mMotegetInfos0.getText();
                }
                if (mMotegetInfos2 != null) {
                    // read mote.infos.get(2).text
                    mMotegetInfos2Text = mMotegetInfos2.getText();
                    // read mote.infos.get(2).intValue
                    mMotegetInfos2IntValue = mMotegetInfos2.getIntValue();
                }
                if (mMotegetInfos1 != null) {
                    // read mote.infos.get(1).intValue
                    mMotegetInfos1IntValue = mMotegetInfos1.getIntValue();
                    // read mote.infos.get(1).text
                    mMotegetInfos1Text = mMotegetInfos1.getText();
                }
                if (mMotegetInfos3 != null) {
                    // read mote.infos.get(3).intValue
                    mMotegetInfos3IntValue = mMotegetInfos3.getIntValue();
                    // read mote.infos.get(3).text
                    mMotegetInfos3Text = mMotegetInfos3.getText();
                }


                // read String.valueOf(mote.infos.get(0).intValue)
                mMotegetInfos0IntValueJavaLangString = java.lang.String.valueOf(mMotegetInfos0IntValue);
                // read StringUtil.UpperString(mote.infos.get(0).text)
                mMotegetInfos0TextJavaLangStringMoteUpp = tlz.com.app.ericdress.common.utils.StringUtil.UpperString(mMotegetInfos0Text);
                // read StringUtil.UpperString(mote.infos.get(2).text)
                mMotegetInfos2TextJavaLangStringMoteUpp1 = tlz.com.app.ericdress.common.utils.StringUtil.UpperString(mMotegetInfos2Text);
                // read String.valueOf(mote.infos.get(2).intValue)
                mMotegetInfos2IntValueJavaLangString = java.lang.String.valueOf(mMotegetInfos2IntValue);
                // read String.valueOf(mote.infos.get(1).intValue)
                mMotegetInfos1IntValueJavaLangString = java.lang.String.valueOf(mMotegetInfos1IntValue);
                // read StringUtil.UpperString(mote.infos.get(1).text)
                mMotegetInfos1TextJavaLangStringMoteUpp = tlz.com.app.ericdress.common.utils.StringUtil.UpperString(mMotegetInfos1Text);
                // read String.valueOf(mote.infos.get(3).intValue)
                mMotegetInfos3IntValueJavaLangString = java.lang.String.valueOf(mMotegetInfos3IntValue);
                // read StringUtil.UpperString(mote.infos.get(3).text)
                mMotegetInfos3TextJavaLangStringMoteUpp = tlz.com.app.ericdress.common.utils.StringUtil.UpperString(mMotegetInfos3Text);
        }
        // Uses the same mask as the read phase, so views are written only in a pass that also
        // recomputed the values; in any other pass they keep their last content.
        if ((dirtyFlags & 0x5L) != 0) {

            // The image view gets the result of StringUtil.updateImageUrl applied to the model's
            // image with 270 and 270.
            tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel.loadImage(this.mboundView1, moteJavaLangString270270270270ImageHtt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mMotegetInfos3TextJavaLangStringMoteUpp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mMotegetInfos3IntValueJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, moteJavaLangStringMoteNameNullSafe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, moteJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mMotegetInfos0TextJavaLangStringMoteUpp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mMotegetInfos0IntValueJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mMotegetInfos1TextJavaLangStringMoteUpp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mMotegetInfos1IntValueJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mMotegetInfos2TextJavaLangStringMoteUpp1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mMotegetInfos2IntValueJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 tells the base class there is one observed field slot, which the model uses.
     */
    public ModelInfoitem(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the 12 tagged views of the layout into an array indexed by position, from the
        // root LinearLayout at 0 to the last text view at 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (tlz.com.app.ericdress.custom.Ex.CircleImageViewEx) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which the 0x5 mask in executeBindings treats as a full recompute, then
     * asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True whenever any flag bit is set, which holds right after construction and after each
     * setter or change event until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id: 71 goes to setImageViewModel and 88 to setMote, and any other
     * id returns false so the caller knows this layout does not hold it. A value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setImageViewModel((tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel) variable);
        }
        else if (88 == variableId) {
            setMote((tlz.com.app.ericdress.models.PMS.Mote) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model; it sets no flag and requests no rebind.
     */
    public void setImageViewModel(@Nullable tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel ImageViewModel) {
        this.mImageViewModel = ImageViewModel;
    }
    @Nullable
    public tlz.com.app.ericdress.mvvm.viewmodel.ImageViewModel getImageViewModel() {
        return mImageViewModel;
    }
    /**
     * Order matters here: updateRegistration moves the change listener from the old model to the
     * new one before the field is replaced, and bit 0x1 is set under the lock before requestRebind
     * so that the scheduled pass sees it. notifyPropertyChanged(88) tells observers of this
     * binding that the variable changed.
     */
    public void setMote(@Nullable tlz.com.app.ericdress.models.PMS.Mote Mote) {
        updateRegistration(0, Mote);
        this.mMote = Mote;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Nullable
    public tlz.com.app.ericdress.models.PMS.Mote getMote() {
        return mMote;
    }
    /**
     * Slot 0, the model, is the only observed slot; any other slot returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMote((tlz.com.app.ericdress.models.PMS.Mote) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which the library uses to report that all properties changed, marks the
     * model dirty; a report for a single property returns false and the views are not refreshed.
     */
    private boolean onChangeMote(tlz.com.app.ericdress.models.PMS.Mote Mote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates item_mote with the default component; attachToRoot decides whether the new view is
     * added to root.
     */
    @NonNull
    public static ModelInfoitem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModelInfoitem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ModelInfoitem)DataBindingUtil.<ViewDataBinding>inflate(inflater, tlz.com.app.ericdress.R.layout.item_mote, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the layout's root parameters are not resolved against any
     * container, and then validates the result through bind.
     */
    @NonNull
    public static ModelInfoitem inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModelInfoitem inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tlz.com.app.ericdress.R.layout.item_mote, null, false), bindingComponent);
    }
    @NonNull
    public static ModelInfoitem bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals layout/item_mote_0; any other view throws a
     * RuntimeException that includes the tag found.
     */
    @NonNull
    public static ModelInfoitem bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_mote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModelInfoitem(bindingComponent, view);
    }
}
