/*
 * Shows a product's details tab: a property text block and a processing and shipping time block.
 * onCreateView reads a DescriptionsNeedDataModel from the arguments, fills both blocks from it,
 * and then starts initDelay. initDelay posts the product's category id, and initDelayData picks
 * one delay rule from the reply. The chosen rule passes through one of two initDelayTime methods,
 * which rewrite the shipping block with new minimum and maximum lead days. If the request fails or
 * no rule applies, the default text from showProcess_Ship stays on screen.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.HtmlRegexpUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.common.utils.TimeUtil;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.PMS.Property;
import tlz.com.app.ericdress.models.RequestModel.GetOrderDelayRequestModel;
import tlz.com.app.ericdress.models.ResultBean;
import tlz.com.app.ericdress.models.item.DelayPackageBean;
import tlz.com.app.ericdress.mvvm.model.DescriptionsNeedDataModel;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.utils.ga.EventUtil;

/**
 * description：商品介绍Fragment
 */
public class DescriptionsFragment extends BaseFragment {

    public static List<Integer> needGetTimes = Arrays.asList(new Integer[]{
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 2287, 485, 637, 436, 435, 434, 433, 2431, 2392, 2373, 2372, 2310,
            427, 426, 484, 483, 482, 481, 480, 430, 429, 428, 1145, 2423, 46, 44, 43, 42, 41, 40, 1509, 818, 817, 816,
            38, 37, 36, 355, 35, 34, 33, 32, 31, 30, 656, 304, 1597, 139, 138, 792, 791, 790, 789, 788, 771, 770, 769,
            60, 782, 781, 780, 779, 778, 777, 776, 787, 786, 785, 784, 783, 8, 7, 6, 5, 27, 775, 774, 773, 772
    });

    /**
     * Product data taken from the fragment arguments. It is read again after the network reply, so
     * it must stay set for the fragment's whole lifetime.
     */
    private DescriptionsNeedDataModel model;
    private TextView Property;

    private String strProperty = "";
    private FontTextView ft_pro_ship;

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes keeps model and the views' field
        // values when the activity is recreated.
        setRetainInstance(true);
        EventUtil.pushScreenEvent("product_descriptions");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View descriptionsFragment = inflater.inflate(R.layout.fragment_descriptions, container, false);
        Property = (TextView) descriptionsFragment.findViewById(R.id.Property);
        ft_pro_ship = (FontTextView) descriptionsFragment.findViewById(R.id.ft_pro_ship);
        // getArguments must be non-null and carry this key. initDelay below dereferences model
        // even when it is null.
        model = (DescriptionsNeedDataModel) getArguments().getSerializable("DescriptionsNeedDataModel");

        if (model != null) {
            getStrProperty(model.getPropertyList());
            showProcess_Ship(model);
        }
        // Runs after the default text is shown, so a late or failed reply leaves that default text
        // in place.
        initDelay();
        return descriptionsFragment;
    }

    /**
     * Builds the default shipping text from the product's own lead times. With a promotion end
     * time it shows five lines, and presale processing uses the maximum. Without one it shows
     * three lines. For example, min "7" and max "10" give a normal processing line ending in
     * "7-10" followed by the business-days label.
     */
    private void showProcess_Ship(DescriptionsNeedDataModel model) {
        String LeadTimeMinTime = model.getLeadTimeMin();
        String LeadTimeMaxTime = model.getLeadTimeMax();
        String promotionOverTime = model.getPromotionOverTime();

        if (!TextUtils.isEmpty(promotionOverTime)) {
            ft_pro_ship.setText(
                    StringUtil.getString(R.string.presale_ending_date) + StringUtil.showPreTime(promotionOverTime) + "\n" +
                            StringUtil.getString(R.string.processing_time_presale_ending_date) + LeadTimeMaxTime + " " + StringUtil.getString(R.string.days) + "\n" +
                            StringUtil.getString(R.string.processing_time_normally) + " " + LeadTimeMinTime + "-" + LeadTimeMaxTime + " " + StringUtil.getString(R.string.business_days) + "\n" +
                            StringUtil.getString(R.string.shipping_time_Normally_3_10_business_days) + "\n" +
                            StringUtil.getString(R.string.receiving_time_processing_time_shipping_time));
        } else {
            ft_pro_ship.setText(
                    StringUtil.getString(R.string.processing_time_normally) + " " + LeadTimeMinTime + "-" + LeadTimeMaxTime + " " + StringUtil.getString(R.string.business_days) + "\n" +
                            StringUtil.getString(R.string.shipping_time_Normally_3_10_business_days) + "\n" +
                            StringUtil.getString(R.string.receiving_time_processing_time_shipping_time));
        }
    }

    private void getStrProperty(List<Property> listproperty) {
        // The item code comes first. Each property with a non-empty name and first value adds a
        // "name:value" line, for example "Color:Red". A property with no values is skipped.
        strProperty = StringUtil.getString(R.string.item_code_) + model.getPid() + "\n";
        if (listproperty != null) {
            for (Property property : listproperty) {
                if (!TextUtils.isEmpty(property.getText()) && property.getValues().size() > 0 &&
                        !TextUtils.isEmpty(property.getValues().get(0).getText())
                        ) {
                    strProperty = strProperty + property.getText() + ":" + property.getValues().get(0).getText() + "\n";
                }
            }
        }

        // HTML is filtered out only from the property lines. The title goes into the format
        // unfiltered, under the product-name label.
        String HtmlString = strProperty;
        HtmlString = HtmlRegexpUtil.filterHtml(HtmlString);
        Property.setText(String.format(StringUtil.getString(R.string.product_name_) + "%s\n%s",model.getTitle(), HtmlString));
    }

    /**
     * Asks for the delay rules of the product's category.
     */
    private void initDelay() {
        final GetOrderDelayRequestModel requestModel = new GetOrderDelayRequestModel();
        requestModel.CategoryID = model.getCategoryID();
        ShowApi retrofitListener = RetrofitUtils.getInstance(Application.getContext(), "http://192.168.7.206:4500/api/country/GetAll/").create(ShowApi.class);

        Call<String> repos = retrofitListener.postPackageDelay(RetrofitUtils.getRequestBody(requestModel));
        //获取请求的request对象
        repos.request().newBuilder().build();
        // Retrofit delivers this callback on Android's main thread, so initDelayData can update
        // ft_pro_ship directly. Any parse or null error is caught and printed, and the text is
        // left unchanged.
        repos.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                String str = response.body();
                try {
                    initDelayData(str);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            // A network failure keeps the default shipping text.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Format used to parse every rule's begin and end times: slash-separated date and a 24-hour
     * clock.
     */
    String pattern = "yyyy/MM/dd HH:mm:ss";

    /**
     * Picks at most one rule. The last entry wins only when the supplier product code, uppercased,
     * starts with the target code and the current time lies strictly between that entry's begin
     * and end times. Otherwise the first entry decides by LeadType: 1 uses its own min and max, 3
     * looks its values up in DataGroups, and any other type goes to the time-window check in
     * initDelayTime(bean).
     */
    private void initDelayData(String json) throws Exception {
        Gson gson = new Gson();
        ResultBean<List<DelayPackageBean>> data = gson.fromJson(json, new TypeToken<ResultBean<List<DelayPackageBean>>>() {
        }.getType());

        // A null reply, null data or an empty list changes nothing on screen.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            return;
        }


        long nowTime = System.currentTimeMillis();

        DelayPackageBean bean = data.Data.get(data.Data.size() - 1);
        String target = "GZYF";

        // getSupplierProductCode must be non-null. A null code throws, and the error is caught in
        // the callback.
        if (model.getSupplierProductCode().toUpperCase().startsWith(target)//先判断是否以目标编码开头并处于其时间范围内
                && TimeUtil.String2Time(bean.getBeginTime(), pattern) < nowTime
                && TimeUtil.String2Time(bean.getEndTime(), pattern) > nowTime) {
            initDelayTime(bean.getLeadTimeMin(), bean.getLeadTimeMax());

        } else if (data.Data.size() >= 1) {
            DelayPackageBean bean1 = data.Data.get(0);

            if (bean1.getLeadType() == 1) {
                initDelayTime(bean1.getLeadTimeMin(), bean1.getLeadTimeMax());
            } else if (bean1.getLeadType() == 3) {
                //先判断原有值
                try {
                    int LeadTimeMinTime = Integer.parseInt(model.getLeadTimeMin());//第一个值
                    int LeadTimeMaxTime = Integer.parseInt(model.getLeadTimeMax());
                    // 取集合里面一一判断是否相等
                    List<DelayPackageBean.DataGroupsBean> list = bean1.getDataGroups();
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    for (DelayPackageBean.DataGroupsBean groupsBean : list) {
                        if (LeadTimeMinTime == groupsBean.getOldMin() && LeadTimeMaxTime == groupsBean.getOldMax()) {
                            initDelayTime(groupsBean.getLeadTimeMin(), groupsBean.getLeadTimeMax());
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }
            } else {
                initDelayTime(bean1);
            }
        }
    }

    /**
     * Applies the rule only when the current time lies strictly inside its begin and end times.
     * Type 2 adds AddLeadTime to both of the model's values: min "7", max "10" and an add of 3
     * give 10-13. Type 1 replaces both with the rule's own values. It returns true when the text
     * was changed and false otherwise.
     */
    private boolean initDelayTime(DelayPackageBean bean) {
        long nowTime = System.currentTimeMillis();
        long startTime = TimeUtil.String2Time(bean.getBeginTime(), pattern);
        long endTime = TimeUtil.String2Time(bean.getEndTime(), pattern);
        if (nowTime > startTime && nowTime < endTime) {
            //然后判断值给出
            if (bean.getLeadType() == 2) {

                initDelayTime(getInteger(model.getLeadTimeMin()) + bean.getAddLeadTime(), getInteger(model.getLeadTimeMax()) + bean.getAddLeadTime());
                return true;
            } else if (bean.getLeadType() == 1) {
                initDelayTime(bean.getLeadTimeMin(), bean.getLeadTimeMax());
                return true;
            }
        }
        return false;
    }

    /**
     * Rewrites the shipping text in the same layout as showProcess_Ship, with the given day
     * counts. The only difference is an extra space after the presale-ending label.
     */
    private void initDelayTime(int minDay, int maxDay) {

        String LeadTimeMinTime = minDay + "";
        String LeadTimeMaxTime = maxDay + "";
        String promotionOverTime = model.getPromotionOverTime();
        if (!TextUtils.isEmpty(promotionOverTime)) {
            ft_pro_ship.setText(StringUtil.getString(R.string.presale_ending_date) + " " + StringUtil.showPreTime(promotionOverTime) + "\n" + StringUtil.getString(R.string.processing_time_presale_ending_date) + LeadTimeMaxTime + " " + StringUtil.getString(R.string.days) + "\n"
                    + StringUtil.getString(R.string.processing_time_normally) + " " + LeadTimeMinTime + "-" + LeadTimeMaxTime + " " + StringUtil.getString(R.string.business_days) + "\n" + StringUtil.getString(R.string.shipping_time_Normally_3_10_business_days) + "\n" +
                    StringUtil.getString(R.string.receiving_time_processing_time_shipping_time));
        } else {
            ft_pro_ship.setText(StringUtil.getString(R.string.processing_time_normally) + " " + LeadTimeMinTime + "-" + LeadTimeMaxTime + " " + StringUtil.getString(R.string.business_days) + "\n" +
                    StringUtil.getString(R.string.shipping_time_Normally_3_10_business_days) + "\n" +
                    StringUtil.getString(R.string.receiving_time_processing_time_shipping_time));
        }

    }

    /**
     * Returns 0 for null or non-numeric input, so a missing lead time plus an added 3 days shows
     * as 3.
     */
    private int getInteger(String str) {
        int num = 0;
        try {
            num = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }
}
