// Stand-in for the bindingcollectionadapter 1.x library (not served): the binding adapters that
// bound RecyclerViews call to get their layout manager and their item adapter.
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class BindingRecyclerViewAdapters {

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        if (factory != null) {
            recyclerView.setLayoutManager(factory.create(recyclerView));
        }
    }

    /**
     * Keeps the RecyclerView's adapter when one is already set, else makes one; then hands it the
     * items.
     */
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> arg, List<T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory) {
        if (arg == null) {
            throw new IllegalArgumentException("itemView must not be null");
        }
        if (factory == null) {
            factory = BindingRecyclerViewAdapterFactory.DEFAULT;
        }
        BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = factory.create(recyclerView, arg);
            adapter.setItemIds(itemIds);
            adapter.setViewHolderFactory(viewHolderFactory);
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(items);
    }

    /**
     * A factory for the adapter class with this name (a BindingRecyclerViewAdapter subclass with
     * an ItemViewArg constructor).
     */
    public static BindingRecyclerViewAdapterFactory toRecyclerViewAdapterFactory(final String className) {
        return new BindingRecyclerViewAdapterFactory() {
            @Override
            public <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> arg) {
                try {
                    Constructor<?> constructor = Class.forName(className).getConstructor(ItemViewArg.class);
                    return (BindingRecyclerViewAdapter<T>) constructor.newInstance(arg);
                } catch (Exception e) {
                    throw new RuntimeException("Cannot make adapter " + className, e);
                }
            }
        };
    }
}
