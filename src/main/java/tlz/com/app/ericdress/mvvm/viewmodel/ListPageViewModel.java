/*
 * Declares an empty view-model class with no fields or methods.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

public class ListPageViewModel {}
