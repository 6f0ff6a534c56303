package tlz.com.app.ericdress.mvvm.frame.viewmodel;

import android.databinding.ObservableField;

/**
 * 列表ViewModel: keeps the whole answer of the last list request beside its rows (the bag's
 * totals live there), and tells the view how a refresh ended.
 */
public abstract class BaseListViewModel extends BaseRecyclerViewModel {

    /**
     * 刷新结果监听
     */
    public interface OnRefreshResultListener {
        void onRefreshSuccess();

        void onRefreshFail();
    }

    /**
     * 购物车显示状态监听
     */
    public interface OnBagVisiableChangeListener {
        void onBagVisiableChange(boolean visiable);
    }

    private final ObservableField bagdetail = new ObservableField();
    private OnRefreshResultListener onRefreshResultListener;
    private OnBagVisiableChangeListener visiableChangeListener;

    public BaseListViewModel(int itemLayoutId) {
        super(itemLayoutId);
    }

    public ObservableField getBagdetail() {
        return bagdetail;
    }

    public void setOnRefreshResultListener(OnRefreshResultListener listener) {
        this.onRefreshResultListener = listener;
    }

    /**
     * Told after each answer whether the list has rows to show.
     */
    public void setVisiableChangeListener(OnBagVisiableChangeListener listener) {
        this.visiableChangeListener = listener;
    }

    @Override
    protected void onLoadListSuccess(Object data) {
        bagdetail.set(data);
        super.onLoadListSuccess(data);
        if (visiableChangeListener != null) {
            visiableChangeListener.onBagVisiableChange(!getStatusEmpty().get());
        }
        if (onRefreshResultListener != null) {
            onRefreshResultListener.onRefreshSuccess();
        }
    }

    @Override
    protected void onLoadListFail() {
        super.onLoadListFail();
        if (visiableChangeListener != null) {
            visiableChangeListener.onBagVisiableChange(false);
        }
        if (onRefreshResultListener != null) {
            onRefreshResultListener.onRefreshFail();
        }
    }
}
