/*
 * Requests the category data through PassportModel, using the Context given at construction, with
 * the result delivered to the caller's callback.
 */
package tlz.com.app.ericdress.mvvm.viewmodel.fragment;

import android.content.Context;

import retrofit2.Callback;

import tlz.com.app.ericdress.models.RequestModel.PassportModel;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;
import tlz.com.app.ericdress.mvvm.model.fragment.CategoryFragmentModel;

public class CategoryFragmentVM extends BaseViewModel {
    private CategoryFragmentModel model;
    private Context context;

    public CategoryFragmentVM(Context context) {
        this.context = context;
        model = new CategoryFragmentModel();
    }

    /**
     * 请求类目数据
     */
    public void getLeiMuData(Callback mCallback) {
        PassportModel.getLeiMu(context, mCallback);
    }
}
