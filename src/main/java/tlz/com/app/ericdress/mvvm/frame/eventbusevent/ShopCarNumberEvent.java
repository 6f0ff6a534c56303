/*
 * Holds one shopping-cart result model for whoever receives this object. The no-argument
 * constructor leaves the model null, so receivers must handle a missing model until the setter is
 * called.
 */
package tlz.com.app.ericdress.mvvm.frame.eventbusevent;

import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;

public class ShopCarNumberEvent {

    private ShopCartResultModel shopCartResultModel;

    public ShopCarNumberEvent(){

    }

    public ShopCarNumberEvent(ShopCartResultModel shopCartResultModel) {
        this.shopCartResultModel = shopCartResultModel;
    }

    public ShopCartResultModel getShopCartResultModel() {
        return shopCartResultModel;
    }

    public void setShopCartResultModel(ShopCartResultModel shopCartResultModel) {
        this.shopCartResultModel = shopCartResultModel;
    }
}
