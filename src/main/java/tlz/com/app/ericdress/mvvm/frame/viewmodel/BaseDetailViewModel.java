/*
 * Base for detail view models that keep, from construction, the Class of their view; the final
 * field is returned unchanged.
 */
package tlz.com.app.ericdress.mvvm.frame.viewmodel;

/**
 * 详细页面ViewModel基类
 */
public abstract class BaseDetailViewModel extends BaseViewModel {

    /**
     * 对应View的Class
     */
    private final Class clazz;

    /**
     * 实例化ViewModel基类
     *
     * @param clazz 对应View的Class
     */
    public BaseDetailViewModel(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }
}
