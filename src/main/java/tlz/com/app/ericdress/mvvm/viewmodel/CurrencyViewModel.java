/*
 * Fetches the currency list and the language list through ShowApi. Each call is queued
 * asynchronously, and the caller's Callback receives the raw String reply.
 */
package tlz.com.app.ericdress.mvvm.viewmodel;

import retrofit2.Callback;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.mvvm.frame.viewmodel.BaseViewModel;

public class CurrencyViewModel extends BaseViewModel {
    public void getAllCurrencyList(Callback<String> callback) {
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/Publicize/GetListPublicize/").create(ShowApi.class).getCurrencyList().enqueue(callback);
    }

    public void getAllLanguageList(Callback<String> callback) {
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/Publicize/GetListPublicize/").create(ShowApi.class).getLanguageList().enqueue(callback);
    }

}
