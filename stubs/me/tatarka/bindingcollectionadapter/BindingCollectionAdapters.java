// Stand-in for the bindingcollectionadapter 1.x library (not served): conversions that bound
// layouts call.
package me.tatarka.bindingcollectionadapter;

public class BindingCollectionAdapters {

    public static <T> ItemViewArg<T> toItemViewArg(ItemViewSelector<T> selector) {
        return selector == null ? null : ItemViewArg.of(selector);
    }
}
