// Stand-in for the bindingcollectionadapter 1.x library (not served): picks an item's variable and
// layout.
package me.tatarka.bindingcollectionadapter;

public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    int viewTypeCount();
}
