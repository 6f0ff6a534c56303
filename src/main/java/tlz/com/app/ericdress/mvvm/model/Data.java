package tlz.com.app.ericdress.mvvm.model;

/**
 * Type of the "user" variable of activity_tab_main. The layout stores it and reads nothing from
 * it.
 */
public class Data {
}
