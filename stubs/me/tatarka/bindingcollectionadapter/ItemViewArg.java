// Stand-in for the bindingcollectionadapter 1.x library (not served): an item view selector handed
// to an adapter.
package me.tatarka.bindingcollectionadapter;

public final class ItemViewArg<T> {
    private final ItemViewSelector<T> selector;
    private final ItemView itemView = new ItemView();

    private ItemViewArg(ItemViewSelector<T> selector) {
        this.selector = selector;
    }

    public static <T> ItemViewArg<T> of(ItemViewSelector<T> selector) {
        return new ItemViewArg<>(selector);
    }

    /**
     * The variable and layout for the item at a position.
     */
    public ItemView select(int position, T item) {
        selector.select(itemView, position, item);
        return itemView;
    }
}
