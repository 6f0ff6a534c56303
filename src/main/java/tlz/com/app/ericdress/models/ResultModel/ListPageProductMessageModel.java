/*
 * Holds list-page price data in the same shape as ListAjaxPriceRateModel, but with
 * ListPageProductSpuIdsModel entries and a plain string ServerTime. getPrice first passes the
 * whole model to PriceUtil.formatListPageProductCurrencyPrice, so every read runs that step before
 * the list is returned.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.HashMap;
import java.util.List;

import tlz.com.app.ericdress.utils.business.PriceUtil;

public class ListPageProductMessageModel {

	/**
	 * Public and starts false; no method in this class changes it.
	 */
	public boolean isHandled=false;
	private HashMap<String, List<String>> Rate = null;
	private List<ListPageProductSpuIdsModel> Price = null;
	private String ServerTime = null;

	public List<ListPageProductSpuIdsModel> getPrice() {
		PriceUtil.formatListPageProductCurrencyPrice(this);
		return Price;
	}


	public void setPrice(List<ListPageProductSpuIdsModel> price) {
		Price = price;
	}

	public String getServerTime() {
		return ServerTime;
	}

	public HashMap<String, List<String>> getRate() {
		return Rate;
	}

	public void setRate(HashMap<String, List<String>> rate) {
		Rate = rate;
	}


	public void setServerTime(String serverTime) {
		ServerTime = serverTime;
	}


}
