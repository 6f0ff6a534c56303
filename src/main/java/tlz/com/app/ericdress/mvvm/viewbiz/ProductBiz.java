/*
 * Static product helpers, mainly ones that map colour labels plus a material name to drawable
 * resource ids. A resource name is built as label_material, passed through StringUtil.LowerString
 * and resolved by ResUtil against the application context; an id of 0 means no drawable was found.
 * The two-list isdrawable and isHairDrawable first check the labels and assign ids only when every
 * checked label resolves, while the three-argument isdrawable assigns whatever resolves, 0
 * included. getMaterial supplies the material suffix to all of them.
 */
package tlz.com.app.ericdress.mvvm.viewbiz;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import retrofit2.Call;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.ResUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.helper.RetrofitUtils;
import tlz.com.app.ericdress.helper.api.ShowApi;
import tlz.com.app.ericdress.models.PMS.Property;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.RequestModel.ProductRequestModel;

public class ProductBiz {

    public static SPU getProductDetail(ProductRequestModel requestBody) {
        SPU productdetail = null;
        String detailKey = String.format("ProductDetail_%s", requestBody.toString());
        if (productdetail == null) {
            Call<String> call = RetrofitUtils.getInstance(Application.getContext(), "http://203.0.113.10:4500/api/leimu/getall/").create(ShowApi.class).postGetProductBypid(RetrofitUtils.getRequestBody(requestBody));
        }
        return productdetail;
    }

    /**
     * Two passes: the first returns false at the first label with no drawable, so no RequiredValue
     * is changed unless all resolve; the second stores each id. An empty list returns true.
     * Example: label "Light Blue" with material "Satin" builds "Light_Blue_Satin" before
     * LowerString.
     */
    public static boolean isdrawable(List<RequiredValue> listRequiredValue, List<Property> properties) {
        boolean isdrawable = false;
        for (RequiredValue requiredValue : listRequiredValue) {
            String resourceName = StringUtil.LowerString(String.format("%s_%s", requiredValue.getLabel().replace(" ", "_"), getMaterial(properties)));
            int drawableId = ResUtil.getDrawableId(Application.getContext(), resourceName);
            if (drawableId == 0) {
                return isdrawable;
            }
        }
        for (RequiredValue requiredValue : listRequiredValue) {
            String resourceName = StringUtil.LowerString(String.format("%s_%s", requiredValue.getLabel().replace(" ", "_"), getMaterial(properties)));
            int drawableId = ResUtil.getDrawableId(Application.getContext(), resourceName);
            requiredValue.setDrawable(drawableId);
        }
        return true;
    }


    /**
     * Single pass that always returns true and stores the id even when it is 0. With
     * isHaveDefaultColor set, index 0 is skipped and keeps its current drawable; for example three
     * labels with the flag set resolve only indexes 1 and 2.
     */
    public static boolean isdrawable(List<RequiredValue> listRequiredValue, List<Property> properties, boolean isHaveDefaultColor) {
        for (int i = 0; i < listRequiredValue.size(); i++) {
            RequiredValue requiredValue = listRequiredValue.get(i);

            if (isHaveDefaultColor) {
                if (i == 0) {
                    continue;
                }
            }
            String resourceName = StringUtil.LowerString(String.format("%s_%s", requiredValue.getLabel().replace(" ", "_"), getMaterial(properties)));
            android.util.Log.d("ProductBiz", resourceName);
            int drawableId = ResUtil.getDrawableId(Application.getContext(), resourceName);
            requiredValue.setDrawable(drawableId);
        }
        return true;
    }

    /**
     * Null lists return false. The check pass skips labels whose value equals the fixed string
     * compared below, but the second pass still assigns an id to them, possibly 0. Labels have "#"
     * and "/" turned into "_", so "Red#1/2" with material "X" builds "Red_1_2_X".
     */
    public static boolean isHairDrawable(List<RequiredValue> listRequiredValue, List<Property> properties) {
        boolean isdrawable = false;
        if (listRequiredValue == null || properties == null) {
            return isdrawable;
        }
        for (RequiredValue requiredValue : listRequiredValue) {
            if (!requiredValue.getValue().equals("同图片色")) {
                String resourceName = StringUtil.LowerString(String.format("%s_%s", requiredValue.getLabel().replace("#", "_"), getMaterial(properties)));
                resourceName = resourceName.replace("/", "_");
                int drawableId = ResUtil.getDrawableId(Application.getContext(), resourceName);
                if (drawableId == 0) {
                    return isdrawable;
                }
            }
        }
        for (RequiredValue requiredValue : listRequiredValue) {
            String resourceName = StringUtil.LowerString(String.format("%s_%s", requiredValue.getLabel().replace("#", "_"), getMaterial(properties)));
            resourceName = resourceName.replace("/", "_");
            int drawableId = ResUtil.getDrawableId(Application.getContext(), resourceName);
            requiredValue.setDrawable(drawableId);
        }
        return true;
    }


    /**
     * Takes the first value of the first property whose name matches the fixed material name; that
     * property must hold at least one value or get(0) throws. Spaces become "_" and hyphens are
     * dropped, so "Silk Like-Satin" yields "Silk_LikeSatin". Returns "" when no property matches.
     */
    public static String getMaterial(List<Property> properties) {
        for (Property pro : properties) {
            if ("材质".equals(pro.getName()) && properties != null) {
                return pro.getValues().get(0).getLabel().replace(" ", "_").replace("-", "");
            }
        }
        return "";
    }


    /**
     * Null or empty colour text returns 0 without a lookup; material must be non-null since
     * replace is called on it. Spaces in both parts become "_", so "Navy Blue" and "Lace" build
     * "Navy_Blue_Lace".
     */
    public static int getDrawableWithColorText(String color_text, String material) {
        int drawableId = 0;
        if (!TextUtils.isEmpty(color_text)) {
            String resourceName = StringUtil.LowerString(String.format("%s_%s", color_text.replace(" ", "_"), material.replace(" ", "_")));
            drawableId = ResUtil.getDrawableId(Application.getContext(), resourceName);
        }
        return drawableId;
    }
}
