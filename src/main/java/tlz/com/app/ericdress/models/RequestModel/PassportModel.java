/*
 * Static helpers that talk to the shop backend. Most methods fill a request model, serialize it
 * with JsonHelper, pass the JSON through Assistant.getBoxing and wrap it as an application/text
 * body. They then enqueue it on a ShowApi proxy from RetrofitUtils and give the reply to the
 * caller's Callback. Image uploads skip Retrofit and post multipart forms through OkHttp clients
 * that share one disk cache. The rest of the class merges price lists into product models, keeps
 * favorites in step across the server, the greenDAO tables and RxBus listeners, and stores
 * products locally. Each Retrofit or OkHttp call here is enqueued, so every method returns before
 * its reply arrives.
 */
package tlz.com.app.ericdress.models.RequestModel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.Query;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.LoadDialog;
import tlz.com.app.ericdress.common.utils.PhoneUtil;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.UserManager;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.gen.MongoDBSpuListModelDao;
import tlz.com.app.ericdress.gen.UserConfigTableEntityDao;
import tlz.com.app.ericdress.helper.ServerSetting;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.FacebookHelper;
import tlz.com.app.ericdress.helper.GreenDaoManager;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.JsonManager;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.FavoriteModel;
import tlz.com.app.ericdress.models.JsonModel;
import tlz.com.app.ericdress.models.ResultModel.AddressModel;
import tlz.com.app.ericdress.models.ResultModel.GetFavoriteResultModel;
import tlz.com.app.ericdress.models.ResultModel.GetMyInviteInfoResultModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductListModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductMessageModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.ListSKUPriceModel;
import tlz.com.app.ericdress.models.ResultModel.LoginUser;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModelHis;
import tlz.com.app.ericdress.models.ResultModel.PriceRangeModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.models.dao.UserConfigTableEntity;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.InviteFriendSuccessDialog;
import tlz.com.app.ericdress.mvvm.viewmodel.FavoriteViewModel;
import tlz.com.app.ericdress.utils.LogUtil;
import tlz.com.app.ericdress.utils.RxBus;
import tlz.com.app.ericdress.utils.RxInfo;

/**
 * Apart from sUploadCache, the class keeps no fields of its own between calls. Its shared state is
 * the greenDAO session and values read from SharedPreferences.
 */
public class PassportModel {
    /**
     * Requests category advertising for the default culture, with the fixed platform code 3. A
     * LeiMuId of 0 skips the setter, so the model keeps its default category value. LeiMuMergePage
     * is always set. The reply goes straight to mCallback without a wrapper.
     */
    public static void getLeiMuAdvertising(Context m, int LeiMuId, boolean LeiMuMergePage, Callback mCallback) {
        LeiMuRequestModel requestModel = new LeiMuRequestModel();
        requestModel.setPlatform(3);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());
        if (LeiMuId != 0) {
            requestModel.setLeiMuID(LeiMuId);
        }
        requestModel.setLeiMuMergePage(LeiMuMergePage);
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        // Every Retrofit body in this class goes through the same order: serialize, then
        // Assistant.getBoxing, then wrap as application/text. The server receives the boxed
        // string, not the raw JSON, so new requests should keep this order.
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(m, "http://192.168.7.206:4500/api/Publicize/GetListPublicize/").create(ShowApi.class).postNewInPublicze(body);
        call.request().newBuilder().tag("s");
        call.enqueue(mCallback);
    }

    /**
     * None of the model's fields are set here, so only the defaults that
     * VideoListPublicizeRequestModel carries are serialized and sent.
     */
    public static void getNewInPublicize(Context m, Callback mCallback) {
        VideoListPublicizeRequestModel listRequestModel = new VideoListPublicizeRequestModel();
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(m, "http://192.168.7.206:4500/api/Publicize/GetListPublicize/")
                .create(ShowApi.class).getNewInPublicize(body);
        call.request().newBuilder().tag("s");
        call.enqueue(mCallback);
    }

    /**
     * Shows the shared LoadDialog before sending, then passes both onResponse and onFailure to
     * mCallback unchanged. Nothing in this method closes the dialog, so it stays visible until
     * code outside this method dismisses it.
     */
    public static void getFlashSaleCombinePublicize(Context m, Callback mCallback) {
        LoadDialog.show(m);
        LeiMuRequestModel requestModel = new LeiMuRequestModel();
        requestModel.setPlatform(3);
        requestModel.setCultureId(ConfigManager.getDefaultCultureId());
        requestModel.setLeiMuMergePage(false);
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(m, "http://testwebapi.shop.example/api/Publicize/GetFlashSaleCombinePublicize/").create(ShowApi.class)
                .postFlashSaleCombinePublicize(body);
        call.request().newBuilder().tag("s");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mCallback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mCallback.onFailure(call, t);
            }
        });
    }

    public static void getLeiMu(Context m, Callback mCallback) {
        LeiMuRequestModel leiMuRequestModel = new LeiMuRequestModel();
        leiMuRequestModel.setPlatform(3);
        leiMuRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        String reqStr = JsonHelper.convertJsonToStr(leiMuRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(m, "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class).postLeiMu(body);
        call.request().newBuilder().tag("s");
        call.enqueue(mCallback);

    }

    /**
     * Pages the product list of one category. The category id is read from the Activity's Intent
     * extra "leimu", with 0 when it is absent, which is why this overload needs an Activity. The
     * property map is set as given, even when null. static synchronized locks on the class only
     * while the request is built and enqueued, not while it runs.
     */
    public static synchronized void getListProduct(Activity mContext, int PageIndex, int page,
                                                   String type, List<PriceRangeModel> priceRangeModelList,
                                                   Map<Integer, String> map, Callback m) {
        ListRequestModel listRequestModel = new ListRequestModel();
        listRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        int leid = mContext.getIntent().getIntExtra("leimu", 0);
        listRequestModel.setCultureCodes(ConfigManager.getDefaultCultureCode());
        listRequestModel.setPropertyValueDict(map);
        listRequestModel.setLeiMuId(leid);
        listRequestModel.setPlatform(3);
        listRequestModel.setPageIndex(PageIndex);
        listRequestModel.setPageSize(page);
        // Sort and price ranges are set only when present. For example, a null or empty
        // price-range list leaves that field at the model's default.
        if (!TextUtils.isEmpty(type)) {
            listRequestModel.setSort(type);
        }
        if (priceRangeModelList != null && priceRangeModelList.size() > 0) {
            listRequestModel.setPriceRangeModelList(priceRangeModelList);
        }
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        // Logged before boxing, so the log shows the readable JSON for this request.
        LogUtil.d("getListProduct", "请求参数：" + reqStr);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class).postListGetListProduct(body);
        call.request().newBuilder().build();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                m.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                m.onFailure(call, t);

            }
        });
    }

    /**
     * Asks for promotion prices of several products in one request. spuid is a comma-joined id
     * list such as "11,12,", built by initPrice and getFavorite with a trailing comma. Every map
     * value is a string, so the numeric culture id is turned into text with + "".
     */
    public static void getPromotionPriceList(Context m, String spuid, Callback mCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Platform", "3");
        map.put("spuIds", spuid);
        map.put("cultureId", ConfigManager.getDefaultCultureId() + "");
        String reqStr = JsonHelper.convertJsonToStr(map);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(m, "http://192.168.7.206:4500/api/price/GetPromotionPriceList/")
                .create(ShowApi.class).pstGetPromotionPriceList(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);
    }

    /**
     * Uses the application context, so callers need no Context. The body comes from
     * RetrofitUtils.getRequestBody instead of the inline serialize-and-box steps used in most
     * methods here.
     */
    public static void getProductFavoriteStatus(String spuid, Callback mCallback) {
        GetUserFavoriteListRequestModel mGetUserFavoriteListRequestModel = new GetUserFavoriteListRequestModel();
        mGetUserFavoriteListRequestModel.setSpuIds(spuid);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class).postGetUserFavoriteList(RetrofitUtils
                .getRequestBody(mGetUserFavoriteListRequestModel)).enqueue(mCallback);
    }


    /**
     * Pages either new arrivals or best sellers from one shared request model. isNewIn picks the
     * endpoint and the ShowApi method. NewInID is sent twice, as the category id and as the new-in
     * id. Sort is set unconditionally, even when null or empty.
     */
    public static void getNewIn(Activity mcontext, int index, int PageSize, Integer NewInID,
                                String sort, Callback mCallback, boolean isNewIn) {
        ListRequestModel listRequestModel = new ListRequestModel();
        listRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        listRequestModel.setPlatform(3);
        listRequestModel.setPageIndex(index);
        listRequestModel.setLeiMuId(NewInID);
        listRequestModel.setCultureCode(ConfigManager.getDefaultCultureCode());
        listRequestModel.setNewInID(NewInID);
        listRequestModel.setPageSize(PageSize);
        listRequestModel.setSort(sort);
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        // The JSON is kept before boxing so that the best-seller callback can log the request it
        // sent next to the raw reply.
        String jsonstr = reqStr;
        reqStr = Assistant.getBoxing(reqStr);
        if (isNewIn) {
            RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                    , reqStr);
            Call<String> call = RetrofitUtils.getInstance(mcontext, "http://192.168.7.206:4500/api/newin/GetListProduct/")
                    .create(ShowApi.class).postapiGetListProduct(body);
            call.request().tag();
            call.request().newBuilder().build();
            // Both outcomes are passed to mCallback unchanged. This wrapper adds no handling of
            // its own in the new-arrivals branch.
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    mCallback.onResponse(call, response);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    mCallback.onFailure(call, t);
                }
            });
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
            Call<String> call = RetrofitUtils.getInstance(mcontext, "http://testwebapi.shop.example/api/BestSeller/GetListProduct/")
                    .create(ShowApi.class).postBestseller(body);
            call.request().tag();
            call.request().newBuilder().build();
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    LogUtil.d("mytag", "json str = " + jsonstr + "\n getjson = " + response.body());
                    mCallback.onResponse(call, response);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    mCallback.onFailure(call, t);
                }
            });
        }

    }

    /**
     * Logs in with a Facebook profile. When the Facebook user name is null or empty, the email is
     * sent as the display name. The device id becomes the nested user's Guid, the IP comes from
     * PhoneUtil, and user type "4" and platform "3" are fixed strings. LoadDialog is shown here
     * but not dismissed.
     */
    public static void postGetThirDpartyLogin(Context m, FacebookHelper.FaceBookUserInfo facebookUserInfo,
                                              String imageUrl, Callback mCallback) {
        LoadDialog.show(m);
        RegisterRequestModel requestModel = new RegisterRequestModel();
        requestModel.setEmail(facebookUserInfo.email);
        requestModel.setUserIp(PhoneUtil.getIPAddress(Application.getContext()));
        requestModel.setPlatform("3");
        requestModel.setThirdPartyId(facebookUserInfo.id);
        requestModel.setName(TextUtils.isEmpty(facebookUserInfo.
                userName) ? facebookUserInfo.email : facebookUserInfo.userName);
        requestModel.setHeadImg(imageUrl);
        UserLoginRequestModel mUserLoginRequestModel = new UserLoginRequestModel();
        mUserLoginRequestModel.setGuid(PhoneUtil.getDeviceId(m));
        requestModel.setUser(mUserLoginRequestModel);
        requestModel.setUserType("4");
        requestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(m, "http://192.168.7.206:4500/api/login/thirdpartylogin/ ")
                .create(ShowApi.class).postGetThirDpartyLogin(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);
    }

    /**
     * Logs in with email and password. The nested UserLoginRequestModel carries only the device id
     * as its Guid. Culture id and platform go out as strings, unlike the numeric fields of the
     * list requests. The LoadDialog shown here is left for the caller's side to dismiss.
     */
    public static void initLogin(Context mContext, String email, String password, Callback mCallback) {
        LoadDialog.show(mContext);
        RegisterRequestModel registerRequestModel = new RegisterRequestModel();
        registerRequestModel.setEmail(email);
        registerRequestModel.setPassword(password);
        UserLoginRequestModel mUserLoginRequestModel = new UserLoginRequestModel();
        mUserLoginRequestModel.setGuid(PhoneUtil.getDeviceId(mContext));
        registerRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
        registerRequestModel.setPlatform("3");
        registerRequestModel.setUser(mUserLoginRequestModel);
        String reqStr = JsonHelper.convertJsonToStr(registerRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://192.168.7.206:4500/api/login/login/")
                .create(ShowApi.class).postGetLoginUser(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);

    }


    /**
     * Sends a BaseNoParamsRequestModel with nothing set, so the request carries only that model's
     * defaults.
     */
    public static void postGDPRSecondTime(Context mcontext, Callback mCallback) {
        BaseNoParamsRequestModel requestModel = new BaseNoParamsRequestModel();
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(mcontext, "http://192.168.7.206:4500/api/login/login/")
                .create(ShowApi.class).postGDPRSecondTime(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);

    }

    /**
     * This overload shares its name with the list-product requests but calls
     * postGetForgetPassrord. It sends the email, the fixed email type id "9" and the culture id,
     * and logs the unboxed JSON first.
     */
    public static void getListProduct(Context mcontext, String email, Callback mCallback) {
        ProductRequestModel requestModel = new ProductRequestModel();
        requestModel.setEmail(email);
        requestModel.setEmaiTypeId("9");
        requestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        LogUtil.d("mytag", "reqstr = " + reqStr);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(mcontext, "http://192.168.7.206:4500/api/login/forgetpassword/")
                .create(ShowApi.class).postGetForgetPassrord(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);

    }

    /**
     * Reloads the payment window for an existing order, sending only its order id.
     */
    public static void getReLoadPaymentWindow(Context mcontext, int OdId, Callback mCallback) {
        GetOrderInfoRequestModel mGetOrderInfoRequestModel = new GetOrderInfoRequestModel();
        mGetOrderInfoRequestModel.setOrderID(OdId);
        String reqStr = JsonHelper.convertJsonToStr(mGetOrderInfoRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(mcontext, "http://192.168.7.206:4500/api/login/forgetpassword/")
                .create(ShowApi.class).postReLoadPaymentWindow(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);
    }

    /**
     * Loads the checkout payment window and adds optional parts only when they have a value. Cart
     * ids are set only when mShopCartResultModel is non-null, and it is the ids list that is sent,
     * not the model. The dispatcher is set only when outID is non-zero, and the coupon only when
     * code is non-empty. For example, a null model, outID 0 and code "" send just the address id,
     * currency name and culture id.
     */
    public static void getLoadPaymentWindow(Context mcontext, List<Integer> ids,
                                            ShopCartResultModel mShopCartResultModel, int AdId,
                                            int outID, String code, Callback mCallback) {
        AddressRequestModel registerRequestModel = new AddressRequestModel();//LoadPaymentWindow
        registerRequestModel.setAddressID(AdId);
        if (mShopCartResultModel == null) {
        } else {
            registerRequestModel.setShopCartIDList(ids);
        }
        // The currency name comes from SharedPreferences, falling back to AppContext's default
        // name when nothing is stored.
        registerRequestModel.setCurrencyName((String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME));
        if (outID != 0) {
            registerRequestModel.setDispatcherID(outID);
        }
        if (!TextUtils.isEmpty(code)) {
            registerRequestModel.setCouponCode(code);
        }
        registerRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
        String reqStr = JsonHelper.convertJsonToStr(registerRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(mcontext, "http://192.168.7.206:4500/api/shopcart/LoadPaymentWindow/")
                .create(ShowApi.class).postGetLoadPaymentWindow(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);
    }


    /**
     * Creates an order from cart ids, a shipping address, a dispatcher and a payment id. Unlike
     * getLoadPaymentWindow, the dispatcher id and name are always set, even when outID is 0. Only
     * the coupon is optional.
     */
    public static void getCrateOrder(Context mcontext, String couponCode, List<Integer> ids,
                                     int outID, String OuterName, int AdId,
                                     int paymentId, Callback mCallback) {
        PaymentRequestModel listRequestModel = new PaymentRequestModel();//CreateOrder
        listRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        listRequestModel.setCurrencyName((String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME));
        listRequestModel.setPaymentID(paymentId);
        if (!TextUtils.isEmpty(couponCode)) {
            listRequestModel.setCouponCode(couponCode);
        }
        listRequestModel.setShopCartIDList(ids);
        listRequestModel.setDispatcherID(outID);
        listRequestModel.setDispatcherName(OuterName);
        listRequestModel.setShippingAddressID(AdId);
        // A stored login user is required. The result of getLoginUser is dereferenced at once, so
        // a null user throws NullPointerException here, before anything is sent.
        LoginUser user = SharedPreferencesUtil.getLoginUser(mcontext, AppContext.UserKey, "");
        user.getUserInfo().setGuid(PhoneUtil.getDeviceId(mcontext));
        user.getUserInfo().setUserID(user.getUserInfo().getID());
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(mcontext, "http://192.168.7.206:4500/api/shopcart/CreateOrder/")
                .create(ShowApi.class).postCreateOrder(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);
    }

    /**
     * Applies a coupon to the cart. It uses the same fields and optional rules as
     * getLoadPaymentWindow, except that the cart id list is always set, including a null or empty
     * one.
     */
    public static void getPay(Context mContext, List<Integer> getShopCart, int id, int outID, String code, Callback mCallback) {
        AddressRequestModel registerRequestModel = new AddressRequestModel();
        registerRequestModel.setAddressID(id);
        registerRequestModel.setShopCartIDList(getShopCart);
        registerRequestModel.setCurrencyName((String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME));
        if (outID != 0) {
            registerRequestModel.setDispatcherID(outID);
        }
        if (!TextUtils.isEmpty(code)) {
            registerRequestModel.setCouponCode(code);
        }
        registerRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
        String reqStr = JsonHelper.convertJsonToStr(registerRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://192.168.7.206:4500/api/shopcart/UseCoupon/")
                .create(ShowApi.class).postGetUseCopon(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);

    }

    /**
     * Fetches the products of one flash sale, and up is sent as the upcoming flag. The LoadDialog
     * shown here is not dismissed in this method.
     */
    public static void getListProduct(Context mContext, Callback m, int id, boolean up) {
        LoadDialog.show(mContext);
        FlashSaleRequestModel fsRequestModel = new FlashSaleRequestModel();
        fsRequestModel.setPlatform(3);
        fsRequestModel.setCultureID(ConfigManager.getDefaultCultureId());
        fsRequestModel.setUpComing(up);
        fsRequestModel.setFlashSaleId(id);
        String reqStr = JsonHelper.convertJsonToStr(fsRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);

        Call<String> call = RetrofitUtils.getInstance(mContext, "http://testwebapi.shop.example/api/flashsale/GetListProduct/")
                .create(ShowApi.class).postGetListProduct(body);
        call.request().newBuilder().tag("s");
        call.enqueue(m);
    }

    /**
     * Decodes the bundled logo and compresses it as JPEG at quality 100 into memory. The request
     * body that is sent is the empty string, without boxing.
     */
    public static void uploadUserHead(Context mc, Callback m) {
        Bitmap bitmap = BitmapFactory.decodeResource(mc.getResources(), R.mipmap.logo_eric);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        new ByteArrayInputStream(baos.toByteArray());
        String reqStr = "";
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mc, "http://testwebapi.shop.example/api/flashsale/GetListProduct/")
                .create(ShowApi.class).postGetFlashSaleUpLoadFiles(body);
        call.request().newBuilder().tag("s");
        call.enqueue(m);
    }

    /**
     * Sends a model with only the culture id set, through postGetFlashSalePublicize.
     */
    public static void getFlashSalePublicize(Context mContext, Callback m, boolean up) {
        LeiMuRequestModel mRequestModel = new LeiMuRequestModel();
        mRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        String reqStr = JsonHelper.convertJsonToStr(mRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://testwebapi.shop.example/api/flashsale/GetListProduct/")
                .create(ShowApi.class).postGetFlashSalePublicize(body);
        call.request().newBuilder().tag("s");
        call.enqueue(m);
    }

    /**
     * Builds the same culture-only body as getFlashSalePublicize and sends it through
     * postPreFlashSalePublicize.
     */
    public static void getPreFlashSalePublicize(Context mContext, Callback m, boolean flag) {
        LeiMuRequestModel mRequestModel = new LeiMuRequestModel();
        mRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        String reqStr = JsonHelper.convertJsonToStr(mRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://testwebapi.shop.example/api/flashsale/GetListProduct/")
                .create(ShowApi.class).postPreFlashSalePublicize(body);
        call.request().newBuilder().tag("s");
        call.enqueue(m);
    }

    /**
     * Pages the user's review list by index and size. The raw JSON is logged with Log.e before
     * boxing.
     */
    public static void getReviewList(Context mContext, Callback m, int PageIndex, int size) {
        ListRequestModel mRequestModel = new ListRequestModel();
        mRequestModel.setPageIndex(PageIndex);
        mRequestModel.setPageSize(size);
        mRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        String reqStr = JsonHelper.convertJsonToStr(mRequestModel);
        Log.e("================", "" + reqStr);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://testwebapi.shop.example/api/Publicize/GetFlashSaleCombinePublicize/")
                .create(ShowApi.class).postUserEnterReviewList(body);
        call.request().newBuilder();
        call.enqueue(m);
    }

    /**
     * Adds a review for one product: pid and spuid identify it, and level and cComment are set as
     * given. keyStr is sent unchanged as the image URL list, so null and empty lists reach the
     * server as they are.
     */
    public static void getAddProductReview(Context mContext, int pid, int spuid, int level,
                                           String cComment, List<String> keyStr, Callback m) {
        AddProductReviewModel mAddProductReviewModel = new AddProductReviewModel();
        mAddProductReviewModel.setpId(pid);
        mAddProductReviewModel.setSpuId(spuid);
        mAddProductReviewModel.setContent(cComment);
        mAddProductReviewModel.setLevel(level);
        mAddProductReviewModel.setImageUrlList(keyStr);
        String reqStr = JsonHelper.convertJsonToStr(mAddProductReviewModel);
        Log.e("==============22", "" + reqStr);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://testwebapi.shop.example/api/flashsale/GetListProduct/")
                .create(ShowApi.class).poaAddProductReview(body);
        call.request().newBuilder();
        call.enqueue(m);
    }

    /**
     * Pages the reviews of one product by spuid. Unlike getReviewList, no culture id is set.
     */
    public static void getProductReviewGetProductReviewList(Context mContext, int spuid, int PageSize,
                                                            int PageIndex, Callback m) {
        ListRequestModel mAddProductReviewModel = new ListRequestModel();
        mAddProductReviewModel.setSpuId(spuid);
        mAddProductReviewModel.setPageSize(PageSize);
        mAddProductReviewModel.setPageIndex(PageIndex);
        String reqStr = JsonHelper.convertJsonToStr(mAddProductReviewModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://implementation.shop.example/api/Publicize/GetFlashSaleCombinePublicize/")
                .create(ShowApi.class).postProductReviewGetProductReviewList(body);
        call.request().newBuilder();
        call.enqueue(m);
    }

    /**
     * One OkHttp disk cache shared by the three upload methods. It is created on first use and
     * then kept for the life of the process.
     */
    private static Cache sUploadCache;

    /**
     * Creates the cache lazily. synchronized stops two threads from both seeing null and opening
     * two Cache objects over the same directory. The first caller's dir and size win, and later
     * arguments are ignored.
     */
    private static synchronized Cache getUploadCache(File dir, int cacheSize) {
        if (sUploadCache == null) {
            sUploadCache = new Cache(dir, cacheSize);
        }
        return sUploadCache;
    }

    /**
     * Uploads user image files as one multipart form. Each call builds a fresh OkHttpClient with a
     * 15 s connect timeout, 20 s write and read timeouts, ServerSetting.INTERCEPTOR and the shared
     * cache. The reply goes to the OkHttp callback through FirebasePerfOkHttpClient, which records
     * the call for Firebase Performance Monitoring.
     */
    public static void getSaveUserCenterUpLoadFiles(Context mContext, List<File> listUri, okhttp3.Callback ms) {
        // getExternalCacheDir returns null when shared storage is unavailable. getAbsoluteFile is
        // then called on it a few lines below, so this path needs mounted external storage.
        File sdcache = mContext.getExternalCacheDir();
        // Cache limit of 10 * 1024 * 1024 = 10485760 bytes. It only takes effect on the call that
        // first creates the shared cache.
        int cacheSize = 10 * 1024 * 1024;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(getUploadCache(sdcache.getAbsoluteFile(), cacheSize))
                .addInterceptor(ServerSetting.INTERCEPTOR);
        OkHttpClient mOkHttpClient = builder.build();
        MultipartBody.Builder mbody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
        UserLoginRequestModel user = null;
        // With no stored login user, user stays null, and that null is what gets serialized into
        // the "user" form part.
        if (loginUser != null) {
            user = new UserLoginRequestModel();
            user.setUserID(loginUser.getUserInfo().getID());
            user.setEmail(loginUser.getUserInfo().getEmail());
            user.setUserType(loginUser.getUserInfo().getRegType());
            user.setUserRanks(loginUser.getUserInfo().getUserLevel());
        }
        String reqStr = JsonHelper.convertJsonToStr(user);
        // The user JSON goes through Assistant.Boxing, a different method from the getBoxing used
        // for the Retrofit bodies.
        reqStr = Assistant.Boxing(reqStr);
        mbody.addFormDataPart("user", reqStr);
        // i counts only files that exist, so part names stay consecutive. For example, [a
        // (missing), b, c] gives image0 = b and image1 = c. Every file is labelled image/png
        // whatever its real format.
        int i = 0;
        for (File file : listUri) {
            if (file.exists()) {
                mbody.addFormDataPart("image" + i, file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                i++;
            }
        }
        RequestBody requestBody = mbody
                .build();
        // The stored "token" preference, or "" when it is absent, is sent as given in the
        // Authorization header.
        Object token = SharedPreferencesUtil.getData(mContext, "token", "");
        Request request = new Request.Builder()
                .header("Authorization", token.toString())
                .url("https://webapi.shop.example/api/Upload/SaveUserUpLoadFiles")
                .post(requestBody)
                .build();
        FirebasePerfOkHttpClient.enqueue(mOkHttpClient.newCall(request), ms);
    }

    /**
     * Same upload pipeline as getSaveUserCenterUpLoadFiles, but for review images. It takes its
     * context from Application, logs each file name and posts to the review upload endpoint.
     */
    public static void upReviewsImg(List<File> listUri, okhttp3.Callback ms) {
        File sdcache = Application.getContext().getExternalCacheDir();
        int cacheSize = 10 * 1024 * 1024;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(getUploadCache(sdcache.getAbsoluteFile(), cacheSize))
                .addInterceptor(ServerSetting.INTERCEPTOR);
        OkHttpClient mOkHttpClient = builder.build();
        MultipartBody.Builder mbody = new MultipartBody.Builder().
                setType(MultipartBody.FORM);
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
        UserLoginRequestModel user = null;
        if (loginUser != null) {
            user = new UserLoginRequestModel();
            user.setUserID(loginUser.getUserInfo().getID());
            user.setEmail(loginUser.getUserInfo().getEmail());
            user.setUserType(loginUser.getUserInfo().getRegType());
            user.setUserRanks(loginUser.getUserInfo().getUserLevel());
        }
        String reqStr = JsonHelper.convertJsonToStr(user);
        reqStr = Assistant.Boxing(reqStr);
        mbody.addFormDataPart("user", reqStr);
        int i = 0;
        for (File file : listUri) {
            if (file.exists()) {
                Log.i("imageName:", file.getName());
                mbody.addFormDataPart("image" + i, file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file));
                i++;
            }
        }
        RequestBody requestBody = mbody.build();
        Object token = SharedPreferencesUtil.getData(Application.getContext(), "token", "");
        Request request = new Request.Builder()
                .header("Authorization", token.toString())
                .url("https://webapi.shop.example/api/Upload/SaveReviewsUpLoadFiles")
                .post(requestBody)
                .build();
        FirebasePerfOkHttpClient.enqueue(mOkHttpClient.newCall(request), ms);
    }

    /**
     * Same upload pipeline again, for message images. It takes its context from Application and
     * logs each file name before adding it.
     */
    public static void upMessageImg(List<File> listUri, okhttp3.Callback ms) {
        File sdcache = Application.getContext().getExternalCacheDir();
        int cacheSize = 10 * 1024 * 1024;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(getUploadCache(sdcache.getAbsoluteFile(), cacheSize))
                .addInterceptor(ServerSetting.INTERCEPTOR);
        OkHttpClient mOkHttpClient = builder.build();
        MultipartBody.Builder mbody = new MultipartBody.Builder().
                setType(MultipartBody.FORM);
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
        UserLoginRequestModel user = null;
        if (loginUser != null) {
            user = new UserLoginRequestModel();
            user.setUserID(loginUser.getUserInfo().getID());
            user.setEmail(loginUser.getUserInfo().getEmail());
            user.setUserType(loginUser.getUserInfo().getRegType());
            user.setUserRanks(loginUser.getUserInfo().getUserLevel());
        }
        String reqStr = JsonHelper.convertJsonToStr(user);
        reqStr = Assistant.Boxing(reqStr);
        mbody.addFormDataPart("user", reqStr);
        int i = 0;
        for (File file : listUri) {
            if (file.exists()) {
                Log.i("imageName:", file.getName());
                mbody.addFormDataPart("image" + i, file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file));
                i++;
            }
        }
        RequestBody requestBody = mbody.build();
        Object token = SharedPreferencesUtil.getData(Application.getContext(), "token", "");
        Request request = new Request.Builder()
                .header("Authorization", token.toString())
                .url("https://webapi.shop.example/api/Upload/SaveUserCenterUpLoadFiles")
                .post(requestBody)
                .build();
        FirebasePerfOkHttpClient.enqueue(mOkHttpClient.newCall(request), ms);
    }


    /**
     * Pages the user's coupons. flag is sent as given next to the page index and size, and no
     * culture id is set.
     */
    public static void getMyCouponList(Context mContext, String flag, int PageIndex,
                                       int PageSize, Callback m) {
        ListRequestModel mAddProductReviewModel = new ListRequestModel();
        mAddProductReviewModel.setFlag(flag);
        mAddProductReviewModel.setPageSize(PageSize);
        mAddProductReviewModel.setPageIndex(PageIndex);

        String reqStr = JsonHelper.convertJsonToStr(mAddProductReviewModel);
        Log.e("==========", "" + reqStr);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://testwebapi.shop.example/api/Publicize/GetFlashSaleCombinePublicize/")
                .create(ShowApi.class).postMyCouponList(body);
        call.request().newBuilder();
        call.enqueue(m);

    }

    /**
     * The caller builds the model. This method only serializes, logs, boxes and enqueues it.
     */
    public static void getCouponProductList(Context mContext, CouponProductListRequestModel requestModel, Callback m) {
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        Log.e("==========", "" + reqStr);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://testwebapi.shop.example/api/Publicize/GetFlashSaleCombinePublicize/")
                .create(ShowApi.class).loadCouponProductList(body);
        call.request().newBuilder();
        call.enqueue(m);
    }

    /**
     * Same steps as getCouponProductList, sent through loadActiveProductList.
     */
    public static void getActiveProductList(Context mContext, ActiveProductListRequestModel requestModel, Callback m) {
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        Log.e("==========", "" + reqStr);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://testwebapi.shop.example/api/Publicize/GetFlashSaleCombinePublicize/")
                .create(ShowApi.class).loadActiveProductList(body);
        call.request().newBuilder();
        call.enqueue(m);

    }

    /**
     * Calls getRate with the empty string as the body, without serialization or boxing.
     */
    public static void getRate(Context mcontent, Callback callback) {
        String reqStr = "";
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mcontent, "http://testwebapi.shop.example/api/Publicize/GetFlashSaleCombinePublicize/")
                .create(ShowApi.class).getRate(body);
        call.request().newBuilder().build();
        call.enqueue(callback);

    }

    /**
     * Loads the coupon list for the current cart. It collects the cart id of every inner product
     * in list order, so mShopCartResultModel and its product list must be non-null. An empty
     * product list sends an empty id list.
     */
    public static void getPassPortCode(Context mContext, ShopCartResultModel mShopCartResultModel, Callback m) {
        ListRequestModel listRequestModel = new ListRequestModel();
        listRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
        listRequestModel.setCurrencyName((String) SharedPreferencesUtil.getData(Application.instance, AppContext.CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME));
        ArrayList<Integer> integers = new ArrayList<>();
        for (ShopCartInnerProductModel mShopCartInnerProductModel :
                mShopCartResultModel.getShopCartInnerProductModelList()) {
            integers.add(mShopCartInnerProductModel.getShopCartID());
        }
        listRequestModel.setShopCartIDList(integers);
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://192.168.7.206:4500/api/shopcart/LoadCouponList/")
                .create(ShowApi.class).postLoadCouponList(body);
        call.request().newBuilder().build();
        call.enqueue(m);
    }


    /**
     * Sends a ProductRequestModel with no fields set to load the address list.
     */
    public static void postGetLoadAddressList(Context m, Callback s) {
        ProductRequestModel listRequestModel = new ProductRequestModel();
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> stringCall = RetrofitUtils.getInstance(m, "http://192.168.7.206:4500/api/shopcart/LoadAddressList/").create(ShowApi.class).postGetLoadAddressList(body);
        stringCall.request().newBuilder().build();
        stringCall.enqueue(s);
    }

    /**
     * Only ID is set. The request goes through postDeleteAddress.
     */
    public static void postDateAddress(Context mContext, Callback m, int id) {
        ListRequestModel listRequestModel = new ListRequestModel();
        listRequestModel.setID(id);
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://192.168.7.206:4500/api/shopcart/LoadCouponList/")
                .create(ShowApi.class).postDeleteAddress(body);
        call.request().newBuilder().build();
        call.enqueue(m);

    }

    /**
     * Pages addresses of one AddressType. The meaning of each type number is not decided here.
     */
    public static void postGetAddressList(Context mContext, Callback m, int PageIndex, int PageSize, int AddressType) {
        ListRequestModel listRequestModel = new ListRequestModel();
        listRequestModel.setPageIndex(PageIndex);
        listRequestModel.setPageSize(PageSize);
        listRequestModel.setAddressType(AddressType);
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://192.168.7.206:4500/api/shopcart/LoadCouponList/")
                .create(ShowApi.class).postBillingAddress(body);
        call.request().newBuilder().build();
        call.enqueue(m);
    }

    /**
     * Sends the order id and payment id through postReLoadPayment. postShopCartCreditCard below
     * sends the same two fields through postReLoadPaymentCreditCard.
     */
    public static void postShopcartPaypal(Context mContext, Callback m, int orderid, int paymentid) {
        GetOrderInfoRequestModel mGetOrderInfoRequestModel = new GetOrderInfoRequestModel();
        mGetOrderInfoRequestModel.setOrderID(orderid);
        mGetOrderInfoRequestModel.setPaymentID(paymentid);
        String reqStr = JsonHelper.convertJsonToStr(mGetOrderInfoRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        Call<String> call = RetrofitUtils.getInstance(mContext, "http://192.168.7.206:4500/api/login/forgetpassword/")
                .create(ShowApi.class).postReLoadPayment(body);
        call.request().newBuilder().build();
        call.enqueue(m);

    }
    public static void postShopCartCreditCard(Context mcontext, Callback mCallback, int OdId,int paymentId) {
        GetOrderInfoRequestModel mGetOrderInfoRequestModel = new GetOrderInfoRequestModel();
        mGetOrderInfoRequestModel.setOrderID(OdId);
        mGetOrderInfoRequestModel.setPaymentID(paymentId);
        String reqStr = JsonHelper.convertJsonToStr(mGetOrderInfoRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(mcontext, "http://192.168.7.206:4500/api/login/forgetpassword/")
                .create(ShowApi.class).postReLoadPaymentCreditCard(body);
        call.request().newBuilder().build();
        call.enqueue(mCallback);
    }

    /**
     * Saves edits to an existing address. Every field is copied from mAddressModel, and its ID
     * becomes the address id. The nested user carries the device id, the stored login user's email
     * and id, and the fixed user type 1, so a stored login user is required. The LoadDialog shown
     * here is not dismissed in this method.
     */
    public static void postUpdateList(Context mcontext, AddressModel mAddressModel, int mIsDefault, Callback m) {
        LoadDialog.show(mcontext);
        AddressCreateRequestModel listRequestModel = new AddressCreateRequestModel();
        listRequestModel.setFullName(mAddressModel.getFullName());
        listRequestModel.setPhone(mAddressModel.getPhone());
        listRequestModel.setIsDefault(mIsDefault);
        listRequestModel.setTaxID(mAddressModel.getTaxID());
        listRequestModel.setProvince(mAddressModel.getProvince());
        listRequestModel.setAddress1(mAddressModel.getAddress1());
        listRequestModel.setAddress2(mAddressModel.getAddress2());
        listRequestModel.setCity(mAddressModel.getCity());
        listRequestModel.setAddressID(mAddressModel.getID());
        listRequestModel.setPostCode(mAddressModel.getPostCode());
        // getAddressType must hold an integer string. Integer.parseInt throws
        // NumberFormatException on "" or null, before any request is sent.
        listRequestModel.seteAddressType(Integer.parseInt(mAddressModel.getAddressType()));
        listRequestModel.setCountryID(mAddressModel.getCountryID());
        UserLoginRequestModel mUserLoginRequestModel = new UserLoginRequestModel();
        LoginUser user = SharedPreferencesUtil.getLoginUser(mcontext, AppContext.UserKey, "");
        mUserLoginRequestModel.setGuid(PhoneUtil.getDeviceId(mcontext));
        mUserLoginRequestModel.setEmail(user.getUserInfo().getEmail());
        mUserLoginRequestModel.setUserID(user.getUserInfo().getID());
        mUserLoginRequestModel.setUserType(1);
        listRequestModel.setUser(mUserLoginRequestModel);
        String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(mcontext, "http://192.168.7.206:4500/api/shopcart/EditAddress/").create(ShowApi.class).postEditAddress(body);
        call.request().newBuilder().build();
        call.enqueue(m);
    }

    /**
     * Fetches promotion prices for a list of products and writes them into those same objects. The
     * ids are joined with a trailing comma, so SPUIDs 11 and 12 give "11,12,". A null or empty
     * list returns at once, and mongoReciver is never called in that case.
     */
    public static void initPrice(final List<MongoDBSpuListModel> mDatas, final MongoDBSpuListModel.MongoReciver mongoReciver) {
        if (mDatas == null || mDatas.size() == 0)
            return;
        String spuid = "";
        for (int i = 0; i < mDatas.size(); i++) {
            spuid += mDatas.get(i).getSPUID() + ",";
        }
        PassportModel.getPromotionPriceList(Application.getContext(), spuid, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A non-200 reply or a null body skips the receiver entirely. Only a parsed 200
                // reply or a network failure reaches it.
                if (response.code() == 200 && response.body() != null) {
                    try {
                        JsonModel coupons = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);
                        ListPageProductMessageModel mListPageProductMessageBin = (ListPageProductMessageModel) coupons.getData();
                        List<ListPageProductSpuIdsModel> price = mListPageProductMessageBin.getPrice();//价格
                        PassportModel.initMongoDb(mDatas, price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mongoReciver.onPriceGet(mDatas);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // On network failure the receiver gets null instead of the list, so receivers must
                // handle null.
                mongoReciver.onPriceGet(null);

            }
        });
    }

    /**
     * Same flow as the other initPrice, but each product that matches a price entry is also tagged
     * with labelName. There is no size check here. A null mDatas throws on size(), and an empty
     * list sends "" as the id list.
     */
    public static void initPrice(final String labelName, final List<MongoDBSpuListModel> mDatas,
                                 final MongoDBSpuListModel.MongoReciver mongoReciver) {
        String spuid = "";
        for (int i = 0; i < mDatas.size(); i++) {
            spuid += mDatas.get(i).getSPUID() + ",";
        }
        PassportModel.getPromotionPriceList(Application.getContext(), spuid, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200 && response.body() != null) {
                    try {
                        JsonModel coupons = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);
                        ListPageProductMessageModel mListPageProductMessageBin = (ListPageProductMessageModel) coupons.getData();
                        List<ListPageProductSpuIdsModel> price = mListPageProductMessageBin.getPrice();//价格
                        PassportModel.initMongoDb(labelName, mDatas, price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mongoReciver.onPriceGet(mDatas);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                mongoReciver.onPriceGet(null);

            }
        });
    }

    /**
     * Two-way favorite sync, and it does nothing when no login user is stored. It first pushes
     * local favorites with synchronizeFavorite, then fetches one page of server favorites. It
     * prices that page through getPromotionPriceList and initMongoDb and writes it locally with
     * storeMongoDB(true, ...). Failures at every step are ignored, and nothing is reported back to
     * the caller.
     */
    public static void getFavorite(Context mContext, int PageIndex, int PageSize) {
        LoginUser loginUser = SharedPreferencesUtil.getLoginUser(Application.getContext(), AppContext.UserKey, "");
        if (loginUser != null) {
            synchronizeFavorite();
            ListRequestModel listRequestModel = new ListRequestModel();
            listRequestModel.setCultureId(ConfigManager.getDefaultCultureId());
            listRequestModel.setPageIndex(PageIndex);
            listRequestModel.setPageSize(PageSize);
            String reqStr = JsonHelper.convertJsonToStr(listRequestModel);
            reqStr = Assistant.getBoxing(reqStr);
            RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                    , reqStr);
            Call<String> stringCall = RetrofitUtils.getInstance(mContext, "http://192.168.7.206:4500/api/shopcart/EditAddress/")
                    .create(ShowApi.class).postGetMyFavoriteList(body);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    JsonModel coupons;
                    if (response.code() == 200 && response.body() != null) {
                        coupons = JsonManager.fromJson(response.body().toString(), GetFavoriteResultModel.class);
                        GetFavoriteResultModel mGetFavoriteMessageResultModel = (GetFavoriteResultModel) coupons.getData();
                        // An empty payload ends the chain here, so no price request is made and
                        // nothing is written locally.
                        if (mGetFavoriteMessageResultModel == null
                                || mGetFavoriteMessageResultModel.getMongoDBSpuListModelList() == null) {
                            return;
                        }
                        final List<MongoDBSpuListModel> datas = mGetFavoriteMessageResultModel.getMongoDBSpuListModelList();
                        if (datas == null || datas.size() == 0)
                            return;
                        String spuid = "";
                        for (int i = 0; i < datas.size(); i++) {
                            spuid += datas.get(i).getSPUID() + ",";
                        }
                        PassportModel.getPromotionPriceList(Application.getContext(), spuid, new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                if (response.code() == 200 && response.body() != null) {
                                    JsonModel coupons = JsonManager.fromJson(response.body().toString(), ListPageProductMessageModel.class);
                                    // A reply that does not parse ends the chain without touching
                                    // the database, so favorites stored earlier keep their old
                                    // prices.
                                    if (coupons == null) return;
                                    ListPageProductMessageModel mListPageProductMessageBin = (ListPageProductMessageModel) coupons.getData();
                                    if (mListPageProductMessageBin == null) return;
                                    List<ListPageProductSpuIdsModel> price = mListPageProductMessageBin.getPrice();//价格
                                    PassportModel.initMongoDb(datas, price);
                                    // The models are written only after prices are merged, so the
                                    // stored favorites carry prices. The array keeps list order,
                                    // and storeMongoDB writes it from last to first.
                                    PassportModel.storeMongoDB(true, datas.toArray(new MongoDBSpuListModel[datas.size()]));
                                }
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {

                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Shortcut for page 1 with 50 items.
     */
    public static void getFavorite(Callback callback) {
        getFavorite(1, 50, callback);
    }

    /**
     * 获取收藏
     *
     * @param PageIndex 页数默认1
     * @param PageSize  默认50
     * @param callback
     */

    public static void getFavorite(int PageIndex, int PageSize, Callback callback) {
        // Unlike the Context overload, this only sends the request and gives the raw reply to
        // callback. It neither syncs local favorites nor writes to the database.
        ListRequestModel model = new ListRequestModel();
        model.setCultureId(ConfigManager.getDefaultCultureId());
        model.setPageIndex(PageIndex);
        model.setPageSize(PageSize);
        String reqStr = JsonHelper.convertJsonToStr(model);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8")
                , reqStr);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/shopcart/EditAddress/")
                .create(ShowApi.class).postGetMyFavoriteList(body).enqueue(callback);
    }

    /**
     * Removes, in place, the entries flagged as deleted, so list must be mutable. After a removal
     * i steps back, so the element that slid into slot i is checked too. For [d1, d2, x] it
     * removes d1, checks slot 0 again, removes d2, then keeps x. Without i--, the second of two
     * deleted neighbours would survive.
     */
    public static void removeDelete(List<MongoDBSpuListModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDeleted()) {
                list.remove(i);
                i--;
            }
        }
    }

    /**
     * Same in-place removal with step-back, for ListPageProductListModel lists.
     */
    public static void removePDelete(List<ListPageProductListModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDeleted()) {
                list.remove(i);
                i--;
            }
        }
    }

    /**
     * Writes server prices into the matching products, comparing the SPUID as text. Each product
     * is checked against every price entry, so if two entries share an SPUID the later one wins.
     * Products with no matching entry keep their previous values.
     */
    public static void initMongoDb(List<MongoDBSpuListModel> datas, List<ListPageProductSpuIdsModel> prices) {
        double price = 0;
        for (MongoDBSpuListModel model : datas) {
            for (ListPageProductSpuIdsModel priceInfo : prices) {
                if (("" + model.getSPUID()).equals(priceInfo.getSPUID())) {
                    // Chooses the shown price in steps. Start at 0, take the sell price if
                    // positive, let a positive active price replace it, then let a positive
                    // promotion price replace it only when lower. Sell 50, active 40, promotion 45
                    // gives 40. Sell 50, no active price, promotion 30 gives 30.
                    price = 0;
                    if (priceInfo.getSellPriceApp() > 0) {
                        price = priceInfo.getSellPriceApp();
                    }
                    if (priceInfo.getActivePriceApp() > 0) {
                        price = priceInfo.getActivePriceApp();
                    }
                    if (priceInfo.getPromotionPriceApp() > 0) {
                        if (price > priceInfo.getPromotionPriceApp()) {
                            price = priceInfo.getPromotionPriceApp();
                        }
                    }
                    // appOnly is a public field copied directly from the price entry. The price
                    // strings below come from plain double-to-text concatenation, so 40 becomes
                    // "40.0".
                    model.appOnly = priceInfo.isPlatformActivePrice();
                    model.setSpuPrice("" + price);
                    model.setPromotionPrice("" + priceInfo.getPromotionPriceApp());
                    model.setSellPriceApp("" + priceInfo.getSellPriceApp());
                    model.setMarketPrice("" + priceInfo.getMarketPrice());
                    model.setPreSaleID(priceInfo.getPreSaleID());
                    // The discount mark comes from StringUtil.myPercent using the chosen price and
                    // the market price, so it follows the same choice as SpuPrice.
                    model.setDiscountMark(StringUtil.myPercent(price, priceInfo.getMarketPrice()));
                }
            }
        }
    }

    /**
     * Same price merge as initMongoDb, and it also sets labelName on each product that matched a
     * price entry. Products with no match keep their previous label.
     */
    public static void initMongoDb(String labelName, List<MongoDBSpuListModel> datas, List<ListPageProductSpuIdsModel> prices) {
        double price = 0;
        for (MongoDBSpuListModel model : datas) {
            for (ListPageProductSpuIdsModel priceInfo : prices) {
                if (("" + model.getSPUID()).equals(priceInfo.getSPUID())) {
                    price = 0;
                    if (priceInfo.getSellPriceApp() > 0) {
                        price = priceInfo.getSellPriceApp();
                    }
                    if (priceInfo.getActivePriceApp() > 0) {
                        price = priceInfo.getActivePriceApp();
                    }
                    if (priceInfo.getPromotionPriceApp() > 0) {
                        if (price > priceInfo.getPromotionPriceApp()) {
                            price = priceInfo.getPromotionPriceApp();
                        }
                    }
                    model.appOnly = priceInfo.isPlatformActivePrice();
                    model.setSpuPrice("" + price);
                    model.setPromotionPrice("" + priceInfo.getPromotionPriceApp());
                    model.setSellPriceApp("" + priceInfo.getSellPriceApp());
                    model.setMarketPrice("" + priceInfo.getMarketPrice());
                    model.setPreSaleID(priceInfo.getPreSaleID());
                    model.setDiscountMark(StringUtil.myPercent(price, priceInfo.getMarketPrice()));
                    model.setLabelName(labelName);
                }
            }
        }
    }

    /**
     * SKU-price variant of initMongoDb. It compares model.getSPUID() with
     * ListSKUPriceModel.getSpuId() using equals directly, and formats the price with
     * String.valueOf. The order of choice is the same: sell price, then active price, then a
     * promotion price only when it is lower.
     */
    public static void initMongoDbSKU(List<MongoDBSpuListModel> datas, List<ListSKUPriceModel> prices) {
        double price = 0;
        for (MongoDBSpuListModel model : datas) {
            for (ListSKUPriceModel priceInfo : prices) {
                if (model.getSPUID().equals(priceInfo.getSpuId())) {
                    if (priceInfo.getSellPriceApp() > 0) {
                        price = priceInfo.getSellPriceApp();
                    }
                    if (priceInfo.getActivePriceApp() > 0) {
                        price = priceInfo.getActivePriceApp();
                    }
                    if (priceInfo.getPromotionPriceApp() > 0) {
                        if (price > priceInfo.getPromotionPriceApp()) {
                            price = priceInfo.getPromotionPriceApp();
                        }
                    }
                    model.appOnly = priceInfo.isPlatformActivePrice();
                    model.setSpuPrice(String.valueOf(price));
                    model.setPromotionPrice("" + priceInfo.getPromotionPriceApp());
                    model.setSellPriceApp("" + priceInfo.getSellPriceApp());
                    model.setMarketPrice("" + priceInfo.getMarketPrice());
                    model.setPreSaleID(priceInfo.getPreSaleID());
                    model.setDiscountMark(StringUtil.myPercent(price, priceInfo.getMarketPrice()));
                }
            }
        }
    }

    /**
     * Saves products to the local database, walking the arguments from last to first. The models
     * passed in are changed in place: image, favorite flag or id.
     */
    public static void storeMongoDB(boolean isFavorite, MongoDBSpuListModel... mongoDBSpuListModels) {
        for (int i = mongoDBSpuListModels.length - 1; i >= 0; i--) {
            MongoDBSpuListModel mongoDBSpuListModel = mongoDBSpuListModels[i];
            // The first entry of the images array becomes the single cover image. A null or empty
            // array leaves the existing image as it is.
            if (mongoDBSpuListModel.getImages() != null && mongoDBSpuListModel.getImages().length > 0) {
                mongoDBSpuListModel.setImage(mongoDBSpuListModel.getImages()[0]);
            }
            if (isFavorite) {
                // Favorites are flagged and written with insertOrReplace, so an existing row with
                // the same key is overwritten rather than duplicated.
                mongoDBSpuListModel.setMYFAVORITESTYPE(true);
                GreenDaoManager.getInstance().getSession().getMongoDBSpuListModelDao().insertOrReplace(mongoDBSpuListModel);
            } else {
                // For history, the model's id is cleared first. A history entity built by
                // MongoDBSpuListModelHis.getInstance is then inserted or replaced in the history
                // table.
                mongoDBSpuListModel.setId(null);
                GreenDaoManager.getInstance().getSession().getMongoDBSpuListModelHisDao().insertOrReplace(MongoDBSpuListModelHis.getInstance(mongoDBSpuListModel));
            }
        }
    }

    /**
     * Pushes every locally stored favorite to the server. It reads rows with MYFAVORITESTYPE true,
     * highest id first, and keeps only the PID and SPUID of each. They are posted in one
     * AddFavoriteRequestModel through FavoriteViewModel. The request is still built and posted
     * when no local favorites exist, with an empty list.
     */
    public static void synchronizeFavorite() {
        Query<MongoDBSpuListModel> nQuery
                = GreenDaoManager.getInstance().getSession().getMongoDBSpuListModelDao().queryBuilder()
                .orderDesc(MongoDBSpuListModelDao.Properties.Id)//逆序
                .where(MongoDBSpuListModelDao.Properties.MYFAVORITESTYPE.eq(true))
                .build();
        List<MongoDBSpuListModel> mongoDBSpuListModels = nQuery.list();
        if (mongoDBSpuListModels != null && mongoDBSpuListModels.size() == 0) {
        }
        FavoriteViewModel favoriteViewModel = new FavoriteViewModel<>();
        AddFavoriteRequestModel addFavoriteRequestModel = new AddFavoriteRequestModel();
        List<FavoriteModel> FavoriteModelList = new ArrayList<>();
        for (MongoDBSpuListModel model : mongoDBSpuListModels) {
            FavoriteModel favoriteModel = new FavoriteModel();
            favoriteModel.setPID(model.getPID());
            favoriteModel.setSPUID(model.getSPUID());
            FavoriteModelList.add(favoriteModel);
        }
        addFavoriteRequestModel.setFavoriteModelList(FavoriteModelList);
        favoriteViewModel.postAddMyFavorite(addFavoriteRequestModel);
    }

    /**
     * Pages recently viewed products. The body is built by RetrofitUtils.getRequestBody.
     */
    public static void getRecord(int pageIndex, int pageSize, Callback callback) {
        SpuUserRecentHistoryRequestModel model = new SpuUserRecentHistoryRequestModel();
        model.setPageIndex(pageIndex);
        model.setPageSize(pageSize);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/shopcart/EditAddress/")
                .create(ShowApi.class).postListPublicize(RetrofitUtils.getRequestBody(model)).enqueue(callback);
    }

    /**
     * Marks one message as read and only logs the result. The JSON is serialized separately just
     * for the log line, while the body sent comes from RetrofitUtils.getRequestBody. Failures are
     * ignored.
     */
    public static void setMessageRead(String messageId) {
        SetMessageReadRequestModel model = new SetMessageReadRequestModel();
        model.setContentId(messageId);
        String json = JsonHelper.convertJsonToStr(model);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/shopcart/EditAddress/")
                .create(ShowApi.class).setRead(RetrofitUtils.getRequestBody(model)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.d("pushtag", "request:" + json);
                LogUtil.d("pushtag", "response:" + response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Sends a VersionRequestModel with no fields set and passes the reply to callback.
     */
    public static void checkVersion(Callback callback) {
        VersionRequestModel model = new VersionRequestModel();
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/shopcart/EditAddress/")
                .create(ShowApi.class).checkVersion(RetrofitUtils.getRequestBody(model)).enqueue(callback);
    }

    /**
     * Parses text to a double, with 0 for null, empty or unparseable input. "12.5" gives 12.5, and
     * "" gives 0 without a parse attempt. "abc" gives 0 after the stack trace is printed.
     */
    public static double getDouble(String str) {
        double result = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Double.parseDouble(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns its argument unchanged, so a call getDouble(x) compiles whether x is a String or a
     * double.
     */
    public static double getDouble(double value) {

        return value;
    }

    /**
     * 获取邀请码信息
     */
    public static void getMyInviteInfo(BaseActivity activity) {
        // The user and activity are checked first: without a stored login user or with a null
        // activity, nothing happens. The activity is also where the dialog is shown later.
        if (SharedPreferencesUtil.getLoginUser() == null)
            return;
        if (activity == null)
            return;
        Query<UserConfigTableEntity> sql = GreenDaoManager.getInstance().getSession().getUserConfigTableEntityDao().queryBuilder()
                .where(UserConfigTableEntityDao.Properties.User_id.eq(UserManager.getUserId())
                        , UserConfigTableEntityDao.Properties.Config_key.eq("default_invite_friend_count"))
                .limit(1).build();
        List<UserConfigTableEntity> list = sql.list();
        // A stored default_invite_friend_count of 1 or more for the current user ends the method
        // before any request. A value that does not parse also ends it, so once the count is saved
        // the server is not asked again.
        if (list != null && list.size() > 0) {
            UserConfigTableEntity entity = list.get(0);
            try {
                int number = Integer.parseInt(entity.getConfig_value());
                if (number >= 1) {
                    return;
                }
            } catch (Exception e) {
                return;
            }

        }

        BaseNoParamsRequestModel requestModel = new BaseNoParamsRequestModel();
        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);
        Call<String> call = RetrofitUtils.getInstance(activity, "http://192.168.7.206:4500/api/shopcart/CreateOrder/")
                .create(ShowApi.class).GetMyInviteInfo(body);
        call.request().newBuilder().build();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response == null || response.code() != 200) {
                    return;
                }
                if (response.body() != null) {
                    String dataStr = response.body().toString();
                    JsonModel resultJsonData = JsonManager.fromJson(dataStr, GetMyInviteInfoResultModel.class);
                    GetMyInviteInfoResultModel resultModel = (GetMyInviteInfoResultModel) resultJsonData.getData();
                    if (resultModel != null) {
                        int num = resultModel.getInviteUserCount();
                        // Only an invite count of exactly 1 is saved and shown. For 0 or 2,
                        // nothing is stored, so the next call asks the server again.
                        if (num == 1) {
                            UserConfigTableEntity sizeEntity = new UserConfigTableEntity();
                            sizeEntity.setUser_id(UserManager.getUserId());
                            sizeEntity.setConfig_key("default_invite_friend_count");
                            sizeEntity.setConfig_value(String.valueOf(num));
                            // Existing rows for this user and key are deleted before the insert,
                            // leaving a single config row. That row is the one the early check at
                            // the top reads on the next call.
                            GreenDaoManager.getInstance().getSession().getUserConfigTableEntityDao()
                                    .queryBuilder().where(UserConfigTableEntityDao.Properties.User_id.eq(UserManager.getUserId())
                                    , UserConfigTableEntityDao.Properties.Config_key.eq("default_invite_friend_count")).buildDelete()
                                    .executeDeleteWithoutDetachingEntities();
                            GreenDaoManager.getInstance().getSession().getUserConfigTableEntityDao().insert(sizeEntity);

                            InviteFriendSuccessDialog dialog = new InviteFriendSuccessDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("number", num);
                            dialog.setArguments(bundle);
                            // The dialog receives the count under "number" and is shown on the
                            // activity passed in when the request started. The reply may arrive
                            // after that activity has changed state.
                            dialog.show(activity.getSupportFragmentManager(), "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Removes one favorite on the server by PID. PID must be an integer string, because parseInt
     * throws NumberFormatException before sending otherwise. Only the reply body is logged,
     * failures are ignored and local favorite rows are not touched.
     */
    public static void deleteFavorite(String PID) {
        List<Integer> pids = new ArrayList<>();
        pids.add(Integer.parseInt(PID));
        DeleteFavoriteRequestModel deleteFavoriteRequestModel = new DeleteFavoriteRequestModel();
        deleteFavoriteRequestModel.setPIDList(pids);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class).postDeleteMyFavorite(RetrofitUtils.getRequestBody(deleteFavoriteRequestModel))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtil.d("deleteFavorite---", String.valueOf(response.body()));
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    /**
     * Adds one favorite, with PID and SPUID both parsed as integers, so both must be integer
     * strings. The reply body is logged and failures are ignored, as in deleteFavorite.
     */
    public static void addFavorite(String PID, String SPUID) {
        AddFavoriteRequestModel addFavoriteRequestModel = new AddFavoriteRequestModel();
        List<FavoriteModel> FavoriteModelList = new ArrayList<>();
        FavoriteModel favoriteModel = new FavoriteModel();
        favoriteModel.setPID(Integer.parseInt(PID));
        favoriteModel.setSPUID(Integer.parseInt(SPUID));
        FavoriteModelList.add(favoriteModel);
        addFavoriteRequestModel.setFavoriteModelList(FavoriteModelList);
        RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/leimu/getall/")
                .create(ShowApi.class).postAddMyFavorite(RetrofitUtils.getRequestBody(addFavoriteRequestModel))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtil.d("addFavorite---", String.valueOf(response.body()));
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    /**
     * Applies an RxBus favorite event to one adapter's data. EVENT_9001 carries an SPUID string
     * and the new flag, and EVENT_886 carries an Integer PID to unfavorite. Lists may mix
     * ListPageProductListModel and MongoDBSpuListModel items, and other element types are skipped.
     * A null event, list or adapter does nothing.
     */
    public static void notifyFavoriteStatusChanged(RxInfo rxInfo, List myData, RecyclerView.Adapter mAdapter) {
        if (rxInfo == null || mAdapter == null || myData == null)
            return;
        if (rxInfo.getType() == RxInfo.EVENT_9001) {
            String spuId = "";
            boolean isFavorite = rxInfo.isFavorite();
            try {
                // If the payload is not a String, the cast fails and spuId stays "". Then only an
                // item whose SPUID text is empty can match.
                spuId = (String) rxInfo.getData();
            } catch (Exception ignored) {
            }
            for (Object date : myData) {
                if (date instanceof ListPageProductListModel) {
                    ListPageProductListModel productListBean = (ListPageProductListModel) date;
                    // Only the first matching item is updated, and the adapter is refreshed only
                    // then. With no match, nothing is redrawn.
                    if (spuId.equals(productListBean.getSPUID())) {
                        productListBean.setFavorite(isFavorite);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                } else if (date instanceof MongoDBSpuListModel) {
                    MongoDBSpuListModel model = (MongoDBSpuListModel) date;
                    if (spuId.equals(String.valueOf(model.getSPUID()))) {
                        model.setFavorite(isFavorite);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        } else if (rxInfo.getType() == RxInfo.EVENT_886) {
            int pid = 0;
            try {
                // A null payload fails on unboxing, and a non-Integer payload fails the cast. Both
                // leave pid at 0 and fall into the clear-all branch below.
                pid = (Integer) rxInfo.getData();
            } catch (Exception ignored) {

            }
            if (pid != 0) {
                for (Object date : myData) {
                    if (date instanceof ListPageProductListModel) {
                        ListPageProductListModel productListBean = (ListPageProductListModel) date;
                        // getPID is parsed with Integer.parseInt, so a non-numeric PID throws
                        // NumberFormatException out of this method.
                        if (Integer.parseInt(productListBean.getPID()) == pid) {
                            productListBean.setFavorite(false);
                            // Stops at the first item with this PID. Later items with the same PID
                            // keep their flag.
                            break;
                        }
                    } else if (date instanceof MongoDBSpuListModel) {
                        MongoDBSpuListModel model = (MongoDBSpuListModel) date;
                        if (model.getPID() == pid) {
                            model.setFavorite(false);
                            break;
                        }
                    }
                }
            } else {// no specific PID: clear the favorite flag on every item
                for (Object date : myData) {
                    if (date instanceof ListPageProductListModel) {
                        ListPageProductListModel productListBean = (ListPageProductListModel) date;
                        productListBean.setFavorite(false);
                    } else if (date instanceof MongoDBSpuListModel) {
                        MongoDBSpuListModel model = (MongoDBSpuListModel) date;
                        model.setFavorite(false);
                    }
                }
            }
            // For EVENT_886, the adapter is refreshed whether or not any item changed.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds a favorite icon and a click toggle to it. The new listener replaces any earlier one on
     * the view, so a rebound view toggles with the latest SPUID and PID.
     */
    public static void setListProductFavoriteStatus(ImageView imageView, boolean isFavorite, String SPUID, String PID) {
        if (isFavorite) {
            imageView.setImageResource(R.mipmap.favorite_show_selected_icon);
        } else {
            imageView.setImageResource(R.mipmap.favorite_show_unselected_icon);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            // The listener keeps its own copy of the state, so repeated taps alternate without
            // rebinding. Starting from false, the first tap adds the favorite and the second
            // deletes it.
            boolean mIsFavorite = isFavorite;

            @Override
            public void onClick(View v) {
                RxInfo rxInfo = new RxInfo();
                if (mIsFavorite) {
                    imageView.setImageResource(R.mipmap.favorite_show_unselected_icon);
                    // The view tag is set to the new state as a Boolean, so it matches the icon
                    // after each tap.
                    imageView.setTag(false);
                    mIsFavorite = false;
                    rxInfo.setFavorite(false);
                    PassportModel.deleteFavorite(PID);
                } else {
                    imageView.setImageResource(R.mipmap.favorite_show_selected_icon);
                    mIsFavorite = true;
                    imageView.setTag(true);
                    rxInfo.setFavorite(true);
                    PassportModel.addFavorite(PID, SPUID);
                }
                // Each tap also posts EVENT_9001 with the SPUID and the new state. This is the
                // event kind that notifyFavoriteStatusChanged applies to other lists.
                rxInfo.setType(RxInfo.EVENT_9001);
                rxInfo.setData(SPUID);
                RxBus.post(rxInfo);
            }
        });
    }
}
