package tlz.com.app.ericdress.config;

import java.util.HashMap;
import java.util.Map;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.popup.SelectAieaData;

/**
 * Names for the values a product's requireds and properties carry. The server sends a value in
 * Chinese (Value) and the app works with its English name (label): a colour swatch drawable is
 * named label_material in lower case with "_" for spaces (for example "Light Blue" on "Satin"
 * gives light_blue_satin), and a material's colour card array is color_material.
 */
public class RequireNames {

    /**
     * 材质 (material) and 发丝材质 (hair material) property values to their English names. The
     * fabrics pair SelectAieaData.Propertie_list_name with Propertie_list by position; the hair
     * materials pair Propertie_hair_list_value with the names of Propertie_hair_list.
     */
    public static Map<String, String> propertieLabels = new HashMap<>();

    /**
     * 颜色 (colour) required values to their English names. A value that is not listed keeps its
     * own text as its name (RequiredValue.getLabel).
     */
    public static Map<String, String> colorLabels = new HashMap<>();

    /**
     * English colour and material names to the string resource that shows them in the user's
     * language.
     */
    public static Map<String, Integer> resourceIDs = new HashMap<>();

    static {
        for (int i = 0; i < SelectAieaData.Propertie_list_name.size() && i < SelectAieaData.Propertie_list.size(); i++) {
            propertieLabels.put(SelectAieaData.Propertie_list_name.get(i), SelectAieaData.Propertie_list.get(i));
        }
        propertieLabels.put("真人发", "Human Hair");
        propertieLabels.put("顺发", "Remy Human Hair");
        propertieLabels.put("混合发", "Human Hair Blend");
        propertieLabels.put("化纤发", "Synthetic Hair");

        colorLabels.put("同图片色", "Same As First Picture");
        colorLabels.put("白色", "White");
        colorLabels.put("象牙色", "Ivory");
        colorLabels.put("香槟色", "Champagne");
        colorLabels.put("米色", "Beige");
        colorLabels.put("沙色", "Sand");
        colorLabels.put("棕褐色", "Tan");
        colorLabels.put("棕色", "Brown");
        colorLabels.put("巧克力色", "Chocolate");
        colorLabels.put("黑色", "Black");
        colorLabels.put("灰色", "Grey");
        colorLabels.put("银色", "Silver");
        colorLabels.put("金色", "Gold");
        colorLabels.put("黄色", "Yellow");
        colorLabels.put("珊瑚色", "Coral");
        colorLabels.put("红色", "Red");
        colorLabels.put("酒红色", "Burgundy");
        colorLabels.put("葡萄酒色", "Wine");
        colorLabels.put("粉色", "Pink");
        colorLabels.put("浅粉色", "Blush");
        colorLabels.put("淡紫色", "Lilac");
        colorLabels.put("葡萄紫", "Grape");
        colorLabels.put("绿色", "Green");
        colorLabels.put("深绿色", "Dark Green");
        colorLabels.put("蓝色", "Blue");
        colorLabels.put("浅蓝色", "Light Blue");
        colorLabels.put("宝蓝色", "Royal Blue");
        colorLabels.put("藏青色", "Navy");

        resourceIDs.put("Same As First Picture", R.string.same_as_picture);
        resourceIDs.put("White", R.string.product_color_white);
        resourceIDs.put("Ivory", R.string.product_color_ivory);
        resourceIDs.put("Champagne", R.string.product_color_champagne);
        resourceIDs.put("Beige", R.string.product_color_beige);
        resourceIDs.put("Sand", R.string.product_color_sand);
        resourceIDs.put("Tan", R.string.product_color_tan);
        resourceIDs.put("Brown", R.string.product_color_brown);
        resourceIDs.put("Chocolate", R.string.product_color_chocolate);
        resourceIDs.put("Black", R.string.product_color_black);
        resourceIDs.put("Grey", R.string.product_color_grey);
        resourceIDs.put("Silver", R.string.product_color_silver);
        resourceIDs.put("Gold", R.string.product_color_gold);
        resourceIDs.put("Yellow", R.string.product_color_yellow);
        resourceIDs.put("Coral", R.string.product_color_coral);
        resourceIDs.put("Red", R.string.product_color_red);
        resourceIDs.put("Burgundy", R.string.product_color_burgundy);
        resourceIDs.put("Wine", R.string.product_color_wine);
        resourceIDs.put("Pink", R.string.product_color_pink);
        resourceIDs.put("Blush", R.string.product_color_blush);
        resourceIDs.put("Lilac", R.string.product_color_lilac);
        resourceIDs.put("Grape", R.string.product_color_grape);
        resourceIDs.put("Green", R.string.product_color_green);
        resourceIDs.put("Dark Green", R.string.product_color_dark_green);
        resourceIDs.put("Blue", R.string.product_color_blue);
        resourceIDs.put("Light Blue", R.string.product_color_light_blue);
        resourceIDs.put("Royal Blue", R.string.product_color_royal_blue);
        resourceIDs.put("Navy", R.string.product_color_navy);

        resourceIDs.put("30D Chiffon", R.string.product_material_30d_chiffon);
        resourceIDs.put("Chiffon", R.string.product_material_chiffon);
        resourceIDs.put("Composite Silk", R.string.product_material_composite_silk);
        resourceIDs.put("Elastic Satin", R.string.product_material_elastic_satin);
        resourceIDs.put("Organza", R.string.product_material_organza);
        resourceIDs.put("Satin", R.string.product_material_satin);
        resourceIDs.put("Satin Chiffon", R.string.product_material_satin_chiffon);
        resourceIDs.put("Silk Like Satin", R.string.product_material_silk_like_satin);
        resourceIDs.put("Taffeta", R.string.product_material_taffeta);
        resourceIDs.put("Matte Satin", R.string.product_material_matte_satin);
        resourceIDs.put("Charmeuse", R.string.product_material_charmeuse);
        resourceIDs.put("Elastic Woven Satin", R.string.product_material_elastic_woven_satin);
        resourceIDs.put("Double FDY Fabric", R.string.product_material_double_fdy_fabric);
        resourceIDs.put("Beauty Silk", R.string.product_material_beauty_silk);
        resourceIDs.put("Ice Tulle", R.string.product_material_ice_tulle);
        resourceIDs.put("Korean Tulle", R.string.product_material_korean_tulle);
        resourceIDs.put("Organza Satin", R.string.product_material_organza_satin);
        resourceIDs.put("Satin Surah", R.string.product_material_satin_surah);
        resourceIDs.put("Spandex", R.string.product_material_spandex);
        resourceIDs.put("Tulle", R.string.product_material_tulle);
        resourceIDs.put("Velvet", R.string.product_material_velvet);
        resourceIDs.put("Human Hair", R.string.product_material_human_hair);
        resourceIDs.put("Remy Human Hair", R.string.product_material_remy_human_hair);
        resourceIDs.put("Human Hair Blend", R.string.product_material_human_hair_blend);
        resourceIDs.put("Synthetic Hair", R.string.product_material_synthetic_hair);
    }
}
