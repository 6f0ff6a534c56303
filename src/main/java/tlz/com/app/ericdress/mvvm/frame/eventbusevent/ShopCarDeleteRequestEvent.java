/*
 * Carries one shopping-cart product model, which the setter can replace. Because the class is
 * Serializable, serializing an instance also requires the held model to be serializable, or Java
 * throws NotSerializableException.
 */
package tlz.com.app.ericdress.mvvm.frame.eventbusevent;

import java.io.Serializable;

import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;

public class ShopCarDeleteRequestEvent implements Serializable {

    private ShopCartInnerProductModel viewModel;

    public ShopCarDeleteRequestEvent(ShopCartInnerProductModel viewModel) {
        this.viewModel = viewModel;
    }

    public ShopCartInnerProductModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ShopCartInnerProductModel viewModel) {
        this.viewModel = viewModel;
    }
}
