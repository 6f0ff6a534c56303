package tlz.com.app.ericdress.mvvm.frame.viewmodel;

import android.databinding.ObservableField;

import org.greenrobot.eventbus.EventBus;

import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.mvvm.frame.eventbusevent.ShopCarNumberEvent;

/**
 * 列表ViewModel: keeps the whole answer of the last list request beside its rows (the bag's
 * totals live there), and tells the view how a refresh ended. A bag answer also goes out as a
 * ShopCarNumberEvent, so the screens that show the bag's piece count recount it.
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
    /**
     * Whether the last answer had rows to show: checkout is offered only then.
     */
    public boolean isBagVisiable;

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

    /**
     * 刷新, telling this listener how it ended.
     */
    public void onListRefresh(OnRefreshResultListener listener) {
        this.onRefreshResultListener = listener;
        onListRefresh();
    }

    /**
     * 编辑模式: every bag row shows its edit controls.
     */
    public void edititems() {
        setItemsEdit(true);
    }

    /**
     * Leaves edit mode: every bag row shows its normal controls again.
     */
    public void noedititems() {
        setItemsEdit(false);
    }

    private void setItemsEdit(boolean edit) {
        for (Object item : items) {
            if (item instanceof ShopCartInnerProductModel) {
                ((ShopCartInnerProductModel) item).setEdit(edit);
            }
        }
    }

    @Override
    protected void onLoadListSuccess(Object data) {
        bagdetail.set(data);
        super.onLoadListSuccess(data);
        setStatusNoLoginAndEmpty();
        setStatusLoginAndEmpty();
        if (data instanceof ShopCartResultModel) {
            EventBus.getDefault().post(new ShopCarNumberEvent((ShopCartResultModel) data));
        }
        isBagVisiable = !getStatusEmpty().get();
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
        isBagVisiable = false;
        if (visiableChangeListener != null) {
            visiableChangeListener.onBagVisiableChange(false);
        }
        if (onRefreshResultListener != null) {
            onRefreshResultListener.onRefreshFail();
        }
    }
}
