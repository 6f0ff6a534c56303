/*
 * Holds the root FrameLayout and the imageView of the item_article_topic layout, and stores an
 * ArticleTopicBean under variable id 33. No pass reads the stored bean: executeBindings only
 * clears the dirty flags, so the views change only through code that uses the public imageView
 * field. setArticleTopic keeps the reference for getArticleTopic and does not mark anything dirty
 * or schedule a rebind.
 */
package tlz.com.app.ericdress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.resultbean.ArticleTopicBean;

/**
 * Binds layout item_article_topic, a FrameLayout root holding imageView, to the articleTopic
 * variable. The fragment loads the image and wires its click itself.
 */
public class ItemArticleTopicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view, 1);
    }
    // views
    public final ImageView imageView;
    /**
     * Kept private and used only to clear the root's tag.
     */
    private final FrameLayout mboundView0;
    // variables
    private ArticleTopicBean mArticleTopic;

    public ItemArticleTopicBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the bean is held as a plain reference, so changes inside it are
        // never observed.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and imageView, found by its id, at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true, and executeBindings tests no
                // individual bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        // 33 (articleTopic) is the id this binding takes. Any other id returns false, so the
        // caller sees the variable was not taken.
        case 33 :
            setArticleTopic((ArticleTopicBean) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setArticleTopic(ArticleTopicBean ArticleTopic) {
        // Only stores the reference. No dirty bit, property notification or rebind follows, and
        // null is stored as given.
        this.mArticleTopic = ArticleTopic;
    }
    public ArticleTopicBean getArticleTopic() {
        return mArticleTopic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock and nothing is pushed, since no view
        // expression uses articleTopic.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemArticleTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemArticleTopicBinding) DataBindingUtil.inflate(inflater, R.layout.item_article_topic, root, attachToRoot, bindingComponent);
    }

    public static ItemArticleTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, and bind then checks the root tag before wrapping the view.
        return bind(inflater.inflate(R.layout.item_article_topic, null, false), bindingComponent);
    }

    public static ItemArticleTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag, for example a root from
        // item_article_topic_layout.
        if (!"layout/item_article_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleTopicBinding(bindingComponent, view);
    }
}
