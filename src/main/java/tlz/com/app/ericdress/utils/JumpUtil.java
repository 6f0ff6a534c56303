/*
 * Routes in-app links and push payloads to screens. jump() tests a link against an ordered chain
 * of substrings with isFind, a case-insensitive regex search. It builds one Intent for the first
 * branch that matches, logs a deep-link event, and starts the activity, returning whether one was
 * started. showNotificationDialog and jumpExtra both parse a JSON push payload into PushExtraBean
 * and call pushCoupon, which sends an asynchronous coupon request. jumpExtra then, for push type
 * 2, either calls jump() with the landing URL or sends the user to log in first.
 */
package tlz.com.app.ericdress.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.config.ConfigManager;
import tlz.com.app.ericdress.config.UserManager;
import tlz.com.app.ericdress.helper.Assistant;
import tlz.com.app.ericdress.helper.JsonHelper;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;
import tlz.com.app.ericdress.models.RequestModel.PushCouponRequestModel;
import tlz.com.app.ericdress.models.resultbean.PushExtraBean;
import tlz.com.app.ericdress.mvvm.view.activity.BagActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CouponsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.EricNewInActivity;
import tlz.com.app.ericdress.mvvm.view.activity.EricWebViewActivity;
import tlz.com.app.ericdress.mvvm.view.activity.FlashSaleActivity;
import tlz.com.app.ericdress.mvvm.view.activity.FlashSalePublicize;
import tlz.com.app.ericdress.mvvm.view.activity.FlashSaleStartActivity;
import tlz.com.app.ericdress.mvvm.view.activity.InviteFriendsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ListPageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.LoginActivty;
import tlz.com.app.ericdress.mvvm.view.activity.MessageActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyCouponActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyReviewsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.OrderDetailsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.OrdersActivity;
import tlz.com.app.ericdress.mvvm.view.activity.PreSaleActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductListActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ProductTerminalActivity;
import tlz.com.app.ericdress.mvvm.view.activity.SettingsActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;
import tlz.com.app.ericdress.mvvm.view.activity.VideoShowActivity;
import tlz.com.app.ericdress.mvvm.view.activity.WebActivity;
import tlz.com.app.ericdress.mvvm.view.base.BaseActivity;
import tlz.com.app.ericdress.mvvm.view.dialog.PushCouponDialog;
import tlz.com.app.ericdress.utils.ga.EventUtil;

public class JumpUtil {
    /*
        根据明文URL跳转到对应页面
    * */
    public static boolean jump(Context context, String content) {
        // Stays false unless startActivity returns normally, so a link that matches no branch, or
        // only posts an event, reports false.
        boolean result = false;
        try {
            // A null context or empty link returns false without logging the deep-link event.
            if (context != null && !TextUtils.isEmpty((content))) {
                // These constants are used as regular expressions, not plain text; none of them
                // holds a metacharacter, so each matches literally, ignoring case.
                final String Message = "mymessage-list";
                final String Flash_Sale = "topic/flash-sale";

                final String Flashsale = "topic/flashsale";
                final String Upcoming_Flash_Sale = "topic/upcoming-flash-sale";
                final String New_In = "new-in";
                final String MyLikes = "mylike-list";
                final String MyReviews = "myreview-list";
                final String BestSeller = "bestseller";
                final String Presell = "presale";
                final String MyCoupons = "ordercoupons";
                final String AccountCoupons = "account/mycoupon";
                final String VideoShow = "video-show";
                final String H5 = "/app/sales/";
                final String CART = "shopcart";
                final String ORDERDETAIL = "orderdetail";
                final String ORDERS = "account/order";
                final String INVITEDFRIENDS = "invited-friends";
                final String H5Away = "h5";
                final String ANNIVERSARY = "anniversary";
                final String COUPONLISTSUFFIX = "/coupon";
                Intent i = null;
                // Branch order decides the target because the first match wins. Any link
                // containing "product" anywhere lands here, and if the id check below fails, no
                // later branch is tried and nothing starts.
                if (isFind("product", content)) {
                    // The id from StringUtil.linkToId must appear as "product-<id>.html". For an
                    // id of 12345 the link must contain product-12345.html, where the '.' matches
                    // any character.
                    String pId = StringUtil.linkToId(content);
                    String itemLink = "product-" + pId + ".html";
                    if (isFind(itemLink, content)) {
                        ProductRequestModel productRequestModel = new ProductRequestModel();
                        Bundle bundle = new Bundle();
                        productRequestModel.setCultureId(String.valueOf(ConfigManager.getDefaultCultureId()));
                        productRequestModel.setPlatform("3");
                        productRequestModel.setpId(pId);
                        bundle.putSerializable("productRequestModel", productRequestModel);
                        i = new Intent(context, ProductTerminalActivity.class).putExtras(bundle);
                    }
                } else if (isFind("/tag/", content)) {
                    // For "/tag/red-dress/", getSeach returns "red-dress" and changeToUpperCase
                    // turns it into "Red Dress " with a trailing space.
                    String searchKey = getSeach(content);
                    String SearchPrefix = "/tag/" + searchKey;
                    if (isFind(SearchPrefix, content)) {
                        // The extra key is spelled "seacrh" and must match the key the receiving
                        // screen reads.
                        i = new Intent(context, ProductListActivity.class).putExtra("seacrh", changeToUpperCase(searchKey));
                    }
                } else if (isFind("cheap", content)) {     //目录接口
                    // The lazy first group stops at the last "-digits/" pair:
                    // "/list/cheap-evening-dresses-45/" gives the name "evening-dresses" and the
                    // id 45.
                    Pattern pattern = Pattern.compile("/list/cheap-(.*?)-(\\d+)/");
                    Matcher matcher = pattern.matcher(content);
                    try {
                        if (matcher.find()) {
                            String leimuName = StringUtil.linkToTitle(matcher.group(1));
                            int leimuId = Integer.parseInt(matcher.group(2));
                            i = new Intent(context, ListPageActivity.class);
                            i.putExtra("leimu", leimuId);
                            i.putExtra("leimuName", leimuName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (isFind(Message, content)) {
                    i = new Intent(context, MessageActivity.class);
                } else if (isFind(Flashsale, content)) {  //促销
                    i = new Intent(context, FlashSaleActivity.class);
                } else if (isFind(Flash_Sale, content)) {  //闪购公告接口
                    i = new Intent(context, FlashSalePublicize.class);
                    i.putExtra("url", content);
                } else if (isFind(Upcoming_Flash_Sale, content)) {
                    i = new Intent(context, FlashSaleStartActivity.class);
                } else if (isFind(New_In, content)) {   //新品
                    i = new Intent(context, EricNewInActivity.class);
                    String leimuId = StringUtil.linkToId(content);
                    i.putExtra("leimuId", leimuId);
                    i.putExtra("type", true);
                } else if (isFind(MyLikes, content)) {
                    // Favourites only post event 1051 on RxBus for a subscriber to handle; no
                    // Intent is built, so jump returns false.
                    new RxInfo(RxInfo.EVENT_1051).post();
                } else if (isFind(MyReviews, content)) {
                    // The login state comes from UserManager, not the stored preference user that
                    // pushCoupon checks. A logged-out user opens login, and nothing reopens the
                    // reviews screen afterwards.
                    if (UserManager.isLogin()) {
                        i = new Intent(context, MyReviewsActivity.class);
                    } else {
                        i = new Intent(context, LoginActivty.class);
                    }
                } else if (isFind(BestSeller, content)) {
                    // Same screen as new-in; the boolean "type" extra (false here, true there) is
                    // what separates the two lists.
                    i = new Intent(context, EricNewInActivity.class);
                    String leimuId = StringUtil.linkToId(content);
                    i.putExtra("leimuId", leimuId);
                    i.putExtra("type", false);
                } else if (isFind(Presell, content)) {   //PreSale
                    i = new Intent(context, PreSaleActivity.class);
                    String leimuId = StringUtil.linkToId(content);
                    i.putExtra("LeiMuId", leimuId);
                } else if (isFind("sales/anniversary-lucky-wheel", content)) { //周年庆转盘
                    i = new Intent(context, WebActivity.class);
                    i.putExtra("title", "6th Anniv. Warm Up");
                    i.putExtra("url", content);
                } else if (isFind(MyCoupons, content) || isFind(AccountCoupons, content)) {   //优惠券
                    i = new Intent(context, MyCouponActivity.class);
                } else if (isFind(VideoShow, content)) {
                    i = new Intent(context, VideoShowActivity.class);
                } else if (isFind(H5, content) || isFind(H5Away, content) || isFind(ANNIVERSARY, content)) { //H5
                    // Inside EricWebViewActivity the link is left to the current page: jump
                    // returns false at once and skips the deep-link event.
                    if (context instanceof EricWebViewActivity) {   //web网页跳转限制
                        return false;
                    }
                    i = new Intent(context, EricWebViewActivity.class);
                    i.putExtra("url", content);
                } else if (isFind(CART, content)) {   //购物车
                    i = new Intent(context, BagActivity.class);
                } else if (isFind(ORDERDETAIL, content)) { //订单详情
                    i = new Intent(context, OrderDetailsActivity.class);
                    // The order id is whatever follows the last '=': "orderdetail?id=88" splits to
                    // ["orderdetail?id", "88"] and gives 88.
                    String[] orderlink = content.split("=");
                    int orderId = StringUtil.stringToInt(orderlink[orderlink.length - 1]);
                    i.putExtra("orderId", orderId);
                } else if (isFind(ORDERS, content)) { //订单
                    i = new Intent(context, OrdersActivity.class);
                    i.putExtra("flag", "");
                } else if (isFind(INVITEDFRIENDS, content)) {
                    i = new Intent(context, InviteFriendsActivity.class);
                } else if (isFind("Setting", content)) { //个人设置
                    i = new Intent(context, SettingsActivity.class);
                } else if (isFind(COUPONLISTSUFFIX, content)) {   //优惠券
                    i = new Intent(context, CouponsActivity.class);
                }

                //埋点
                EventUtil.pushDeepLinkEvent(content);

                if (i != null) {
                    context.startActivity(i);
                    result = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }


    /**
     * A new Pattern is compiled on every call. find() accepts a match anywhere in the content, so
     * the caller's text must be valid regex syntax.
     */
    public static boolean isFind(String regEx, String content) {
        Pattern p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(content);
        return matcher.find();
    }

    /**
     * Drops the final character, expected to be a trailing slash. Without "/tag/", it takes the
     * text after the second '/': for "/abc/red/", the slashes sit at 0, 4 and 8, giving
     * substring(5, 8) = "red". With fewer than two slashes, get(1) throws.
     */
    public static String getSeach(String content) {
        Matcher tagMatcher = Pattern.compile("/tag/", Pattern.CASE_INSENSITIVE).matcher(content);
        if (tagMatcher.find()) {
            return content.substring(tagMatcher.end(), content.length() - 1);
        }
        List<Integer> indexesList = new ArrayList<Integer>();
        for (int i = 0; i < content.length(); i++) {
            if (content.charAt(i) == '/') {
                indexesList.add(i);
            }
        }
        return content.substring(indexesList.get(1) + 1, content.length() - 1);
    }

    /**
     * Splits on '-' and capitalizes each piece, adding a space after each, so "red-dress" becomes
     * "Red Dress ". A blank input leaves result null, and an empty piece (from "--") fails at
     * charAt(0); both throws end in jump's catch.
     */
    private static String changeToUpperCase(String str) {
        String CurrentToken;
        StringBuffer result = null;
        if (str != null && str.trim().length() > 0) {
            String[] splittedString = str.split("-");
            result = new StringBuffer();
            for (int i = 0; i < splittedString.length; i++) {
                CurrentToken = splittedString[i];
                result.append(Character.toUpperCase(CurrentToken.charAt(0)));
                result.append(CurrentToken.substring(1).toLowerCase());
                result.append(" ");
            }
        }
        return result.toString();
    }

    /**
     * 解析推送附加数据并弹出优惠券对话框
     *
     * @param context
     * @param pushExtras
     * @return
     */
    public static boolean showNotificationDialog(BaseActivity context, String pushExtras) {
        boolean result = false;
        // An empty payload or missing activity shows nothing and returns false.
        if (TextUtils.isEmpty(pushExtras) || context == null) {
            return result;
        }

        try {
            // Malformed JSON throws and is caught below, so the result stays false and no dialog
            // or request happens.
            PushExtraBean pushExtraBean = new Gson().fromJson(pushExtras, PushExtraBean.class);
            if (pushExtraBean != null) {
                PushCouponDialog pushCouponDialog = new PushCouponDialog();
                pushCouponDialog.setPushExtraBean(pushExtraBean);
                // The dialog is shown before the coupon request is sent, and the request goes out
                // whatever the user does in the dialog.
                pushCouponDialog.show(context.getSupportFragmentManager(), "");

                pushCoupon(pushExtraBean);

                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 领取优惠卷
     */
    public static void pushCoupon(PushExtraBean pushExtraBean) {
        // Fills the request from the push payload and posts it without waiting; callers get no
        // result back.
        final PushCouponRequestModel requestModel = new PushCouponRequestModel();
        requestModel.setContentID(pushExtraBean.getContentID());
        requestModel.setOrderPushType(pushExtraBean.getOrderPushType());

        // A stored login user claims the system coupon as type 1; a guest claims the manual coupon
        // as type 0.
        if (SharedPreferencesUtil.getLoginUser() != null) {
            requestModel.setCouponID(pushExtraBean.getSystemCouponID());
            requestModel.setCouponType(1);
        } else {
            requestModel.setCouponID(pushExtraBean.getManualCouponID());
            requestModel.setCouponType(0);
        }

        String reqStr = JsonHelper.convertJsonToStr(requestModel);
        // The JSON text is passed through Assistant.getBoxing before being sent as a UTF-8 text
        // body.
        reqStr = Assistant.getBoxing(reqStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/text; charset=utf-8"), reqStr);

        Context context = Application.getContext();
        String url = "http://203.0.113.206:4500/api/shopcart/CreateOrder/";

        Call<String> call = RetrofitUtils.getInstance(context, url).create(ShowApi.class).httpPostCoupon(body);
        call.request().newBuilder().build();
        // enqueue runs the call asynchronously, and neither callback reports success or failure
        // back to the caller.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String data = response.body() != null ? response.body().toString() : null;
                int code = response.code();
                if (code == 200 && response.body() == null) {
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * 处理推送附加数据：领取优惠券并按推送类型跳转
     *
     * @param context
     * @param intentUrl
     */
    public static boolean jumpExtra(Context context, String intentUrl) {
        // Returns true only when push type 2 led to a jump or a login screen.
        boolean result = false;
        if (TextUtils.isEmpty(intentUrl))
            return result;

        try {
            // A payload that parses to null makes pushCoupon throw; the catch turns that into a
            // false result.
            PushExtraBean pushExtraBean = new Gson().fromJson(intentUrl, PushExtraBean.class);
            // The coupon is claimed for every push type, before the type is checked.
            pushCoupon(pushExtraBean);
            // Type 1 only claims the coupon and opens no screen; types other than 1 and 2 also
            // return false.
            if (pushExtraBean.getOrderPushType() == 1) {
                result = false;
            } else if (pushExtraBean.getOrderPushType() == 2) { //跳转

                if (SharedPreferencesUtil.getLoginUser() != null) {
                    // Returns true even if jump itself found no matching screen.
                    jump(context, pushExtraBean.getLandUrl());
                    result = true;
                } else {

                    if (context instanceof TabMainActivity) {
                        TabMainActivity activity = (TabMainActivity) context;
                        // The landing URL is stored on the activity before starting login for a
                        // LAND_REQUEST_LOGIN result, so the activity still holds it when login
                        // returns.
                        activity.landUrl = pushExtraBean.getLandUrl();
                        Intent intent = new Intent(activity, LoginActivty.class);
                        activity.startActivityForResult(intent, TabMainActivity.LAND_REQUEST_LOGIN);
                    } else {
                        // From any other context, login opens without the landing URL, so it is
                        // not visited afterwards.
                        context.startActivity(new Intent(context, LoginActivty.class));

                    }
                    result = true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
