/*
 * Feeds a TopicBean to the topic screen's header banner and exposes the scrollable header, tab bar
 * and pager as public fields. setTopicBean, or setVariable with id 114, stores the bean and sets a
 * bit, and requestRebind schedules a pass. executeBindings then snapshots and clears the bits and
 * hands the bean on. The bean is not observed, so changes inside an already-set bean reach the
 * banner only when setTopicBean or invalidateAll requests another pass.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.CtrlBanner;
import tlz.com.app.ericdress.custom.ctrl.ctrlheaderviewpager.CtrlHeaderViewPager;
import tlz.com.app.ericdress.models.item.TopicBean;
import tlz.com.app.ericdress.mvvm.viewmodel.ThematicActivityViewModel;

/**
 * Binding for activity_topic. The header banner is bound to the topic's image ads through
 * setTopicBanner. Dirty bits: 0x1 a new TopicBean, 0x2 full invalidation.
 */
public class ActivityTopicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 are found by id. Slot 0 is the root and slot 1 the tagged banner.
        sViewsWithIds.put(R.id.scrollableLayout, 2);
        sViewsWithIds.put(R.id.scroll_header, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    private final LinearLayout mboundView0;
    private final CtrlBanner mboundView1;
    public final LinearLayout scrollHeader;
    public final CtrlHeaderViewPager scrollableLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private TopicBean mTopicBean;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityTopicBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, since the bean is only stored.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CtrlBanner) bindings[1];
        // Only the root and the banner had binding tags, so only they are cleared; the views found
        // by id keep theirs.
        this.mboundView1.setTag(null);
        this.scrollHeader = (LinearLayout) bindings[3];
        this.scrollableLayout = (CtrlHeaderViewPager) bindings[2];
        this.tabLayout = (TabLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        // Runs the first pass; if no bean is set before it, the banner adapter receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls in the 0x3 mask, so a full refresh always reaches the banner.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 114 is topicBean. Any other id returns false and stores nothing.
        switch (variableId) {
            case 114:
                setTopicBean((TopicBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTopicBean(TopicBean TopicBean) {
        // A null bean is stored like any other and passed on to the banner in the next pass.
        this.mTopicBean = TopicBean;
        synchronized (this) {
            // OR keeps a pending full-refresh bit; either bit is enough for the banner.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 114 changed.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public TopicBean getTopicBean() {
        return mTopicBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // TopicBean is a plain object, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bean set while the banner is being updated
            // leaves bit 0x1 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the banner gets a single bean for this pass, even if the setter runs
        // meanwhile.
        TopicBean topicBean = mTopicBean;

        // A missing bean still reaches the adapter, which hides the banner.
        if ((dirtyFlags & 0x3L) != 0) {
            ThematicActivityViewModel.setTopicBanner(this.mboundView1, topicBean);
        }
    }

    public static ActivityTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into a parent; DataBindingUtil creates the binding for the inflated root.
        return (ActivityTopicBinding) DataBindingUtil.inflate(inflater, R.layout.activity_topic, root, attachToRoot, bindingComponent);
    }

    public static ActivityTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_topic, null, false), bindingComponent);
    }

    public static ActivityTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_topic is accepted.
        if (!"layout/activity_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor then clears the root's tag, so a second bind on the same view fails the
        // check above.
        return new ActivityTopicBinding(bindingComponent, view);
    }
}
