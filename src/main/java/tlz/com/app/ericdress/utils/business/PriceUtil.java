/*
 * Converts and formats product, flash-sale and coupon prices into the currency the user has
 * chosen, and copies app prices onto SPU list entries. Each method reads the currency name and
 * symbol from shared preferences at call time, so a currency change takes effect on the next call.
 * Each converter looks up a rate in a server-sent map keyed by currency name, and uses it only
 * when the stored symbol matches the entry. It then multiplies prices in place, rounding to whole
 * units for yen and to two decimals otherwise. Model-level and per-item flags stop the same object
 * from being multiplied twice.
 */
package tlz.com.app.ericdress.utils.business;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.common.utils.SharedPreferencesUtil;
import tlz.com.app.ericdress.common.utils.StringUtil;
import tlz.com.app.ericdress.context.AppContext;
import tlz.com.app.ericdress.models.PMS.Required;
import tlz.com.app.ericdress.models.PMS.RequiredValue;
import tlz.com.app.ericdress.models.PMS.SPU;
import tlz.com.app.ericdress.models.ResultModel.AjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePublicProductListModel;
import tlz.com.app.ericdress.models.ResultModel.FlashSalePubllicizeModel;
import tlz.com.app.ericdress.models.ResultModel.ListAjaxPriceRateModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductMessageModel;
import tlz.com.app.ericdress.models.ResultModel.ListPageProductSpuIdsModel;
import tlz.com.app.ericdress.models.ResultModel.ListSKUPriceModel;
import tlz.com.app.ericdress.models.ResultModel.LoadCouponListModel;
import tlz.com.app.ericdress.models.ResultModel.MongoDBSpuListModel;
import tlz.com.app.ericdress.models.ResultModel.MyCouponListModel;
import tlz.com.app.ericdress.models.ResultModel.MyCouponListUserModel;
import tlz.com.app.ericdress.models.ResultModel.RateResultModel;
import tlz.com.app.ericdress.models.ResultModel.SKUPriceModel;
import tlz.com.app.ericdress.models.bean.PersonCenterCouponModel;

/**
 * 产品相关价格帮助类
 *
 */
public class PriceUtil {
    /**
     * Matches every list entry against every price record by SPU id, so the cost grows as datas ×
     * prices; when several records share an id, the last one wins. A model whose SPU id is null
     * throws here, because equals is called on it.
     */
    public static void initMongoDbSKU(List<MongoDBSpuListModel> datas, List<ListSKUPriceModel> prices) {
        for (MongoDBSpuListModel model :
                datas) {
            for (ListSKUPriceModel priceInfo :
                    prices) {
                if (model.getSPUID().equals(priceInfo.getSpuId())) {
                    model.appOnly = priceInfo.isPlatformActivePrice();
                    double price = 0;
                    // Picks the first positive app price in the order promotion, active, sell; if
                    // none is positive the price stays 0. Example: promotion 0, active 19.9, sell
                    // 25 gives 19.9.
                    if (priceInfo.getPromotionPriceApp() > 0) {
                        price = priceInfo.getPromotionPriceApp();
                    } else if (priceInfo.getActivePriceApp() > 0) {
                        price = priceInfo.getActivePriceApp();
                    } else if (priceInfo.getSellPriceApp() > 0) {
                        price = priceInfo.getSellPriceApp();
                    }

                    // String.valueOf does no rounding or padding, so 19.9 becomes "19.9" and 20
                    // becomes "20.0"; display formatting has to be applied to these strings
                    // afterwards.
                    model.setSpuPrice(String.valueOf(price));
                    model.setPromotionPrice(priceInfo.getPromotionPriceApp() + "");
                    model.setSellPriceApp(priceInfo.getSellPriceApp() + "");
                    model.setMarketPrice(priceInfo.getMarketPrice() + "");
                    model.setPreSaleID(priceInfo.getPreSaleID());
                    // The discount mark is computed from the chosen price rather than from the raw
                    // promotion price, so it follows the same fallback order as spuPrice.
                    model.setDiscountMark(StringUtil.myPercent(price, priceInfo.getMarketPrice()));
                    model.setPreSaleID(priceInfo.getPreSaleID());
                    model.setRangeModels(priceInfo.getPreSalePriceRangeList());
                }
            }
        }
    }
    /**
     * 按当前货币（日元或其他）格式化字符串中的第一个数字
     */
    public static String formatPrice(String price) {
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(price)) {
            int startIndex = -1;
            int endIndex = -1;
            // Finds the first run of digits and dots; the run ends at the first character that is
            // neither, so a minus sign or a comma is not part of the number. Example: in
            // "1,299.00" only "1" is taken.
            for (int i = 0; i < price.length(); i++) {
                int ascll = price.charAt(i);
                // 0~9,.
                if (ascll == 46 || (ascll >= 48 && ascll <= 57)) {
                    if (startIndex == -1) {
                        startIndex = i;
                    }
                } else if(startIndex != -1) {
                    endIndex = i;
                    break;
                }
            }
            // 没有数字时原样返回
            if (startIndex == -1) {
                return price;
            }
            // When the run reaches the end of the string, endIndex is still -1 and becomes the
            // length. Example: "$12.5" gives start 1, end 5, and numStr "12.5".
            if(endIndex < startIndex){
                endIndex = price.length();
            }
            String numStr = price.substring(startIndex, endIndex);

            double num = 0.00;
            try {
                // A run such as "." or "1.2.3" does not parse; the exception is caught and the
                // input comes back unchanged.
                num = Double.parseDouble(numStr);
            } catch (Exception e) {
                e.printStackTrace();
                return price;
            }

            String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
            String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);

            DecimalFormat df;
            // Yen is detected by either the stored name or the stored symbol. This same test is
            // repeated in isJapanCurrency and in every converter below.
            if (currencyName.equals(AppContext.CURRENCY_JAPANESE) || currencySymbol.equals(AppContext
                    .CURRENCY_JAPANESE_SYMBOL)) {
                // "#0" rounds to a whole number with DecimalFormat's default half-even mode, so
                // 12.5 gives "12" and 13.5 gives "14". The English symbols keep '.' as the decimal
                // separator whatever the device locale is.
                df = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.ENGLISH));
            } else {
                df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            }
            String replace = df.format(num);
            // Only the number is replaced; the prefix and suffix are kept. Example: "US$19.9 off"
            // in a two-decimal currency becomes "US$19.90 off".
            price = price.substring(0, startIndex) + replace + price.substring(endIndex);
        }

        return price;
    }

    /**
     * Prefers the stored symbol and falls back to the stored name only when the symbol is empty.
     */
    public static String getCurrencySymbol() {
        String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
        String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
        if (!TextUtils.isEmpty(currencySymbol)) {
            currencyName = currencySymbol;
        }

        // The exact string "руб" gets a trailing space, whether it came from the symbol or from
        // the name.
        if("руб".equals(currencyName)) {
            currencyName+= " ";     // 卢布符号后带一个空格
        }
        return currencyName;
    }

    /**
     * Returns the stored currency name, or the default name when nothing is stored.
     */
    public static String getCurrencySymbolName() {
        String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
        return currencyName;
    }

    /**
     * Uses the same name-or-symbol test that formatPrice and the converters use to pick
     * whole-number formatting.
     */
    public static boolean isJapanCurrency() {
        String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
        String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
        return (currencyName.equals(AppContext.CURRENCY_JAPANESE) || currencySymbol.equals(AppContext
                .CURRENCY_JAPANESE_SYMBOL));
    }

    /**
     * True when either the stored name or the stored symbol equals its default constant, so a
     * mismatch on one of them is enough to pass.
     */
    public static boolean isUSDCurrency() {
        String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
        String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
        return (currencyName.equals(AppContext.CURRENCY_DEFAULT_NAME) || currencySymbol.equals(AppContext
                .CURRENCY_DEFAULT_SYMBOL));
    }

    /**
     * Any failure, including null or unparsable text, is swallowed and yields "0.00", even in yen
     * mode.
     */
    public static String getDisplayPrice(String price) {
        String displayPrice = "0.00";
        try {
            if (isJapanCurrency()) {
                // The int cast truncates toward zero instead of rounding, so 1234.9 shows as
                // "1234", while formatPrice would give "1235". Values beyond the int range
                // saturate at the int limits.
                displayPrice = String.valueOf((int) Double.parseDouble(price));
            } else {
                DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                displayPrice = df.format(Double.parseDouble(price));
            }
        } catch (Exception e) {
        }

        return displayPrice;
    }
    /**
     * Same rules as the String overload, except that nothing has to be parsed. Yen truncates, so
     * 99.99 gives "99"; other currencies give two decimals, so 99.999 gives "100.00".
     */
    public static String getDisplayPrice(double price) {
        String displayPrice = "0.00";
        try {
            if (isJapanCurrency()) {
                displayPrice = String.valueOf((int) price);
            } else {
                DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));

                displayPrice = df.format(price);

            }
        } catch (Exception e) {
        }

        return displayPrice;
    }

    public static void formatListAjaxCurrencyPrice(ListAjaxPriceRateModel ajaxPriceRateModel) {
        // isHandled is set before any conversion, so a second call on the same model does nothing,
        // even if this call failed partway.
        if (ajaxPriceRateModel != null && !ajaxPriceRateModel.isHandled) {
            ajaxPriceRateModel.isHandled = true;
            // Stays 1 when the map is missing, has no entry for the name, or has a different
            // symbol; prices are then only rounded to the currency's precision.
            double rate = 1.00;
            String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
            String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
            // Each rate entry is a list in which index 1 must equal the stored symbol and index 2
            // is the rate as text. A shorter list, or text that is not a number, throws outside
            // the try below and reaches the caller.
            if (ajaxPriceRateModel.getRate() != null && ajaxPriceRateModel.getRate().containsKey(currencyName)) {
                if (ajaxPriceRateModel.getRate().get(currencyName).get(1).equals(currencySymbol)) {
                    rate = Double.parseDouble(ajaxPriceRateModel.getRate().get(currencyName).get(2));
                }
            }

            DecimalFormat df;
            if (currencyName.equals(AppContext.CURRENCY_JAPANESE) || currencySymbol.equals(AppContext
                    .CURRENCY_JAPANESE_SYMBOL)) {
                df = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.ENGLISH));
            } else {
                df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            }

            // One try wraps the whole loop, so the first failing item stops the loop. Items before
            // it stay converted and flagged, and a null price list also ends up here.
            try {
                for (ListSKUPriceModel priceModel :
                        ajaxPriceRateModel.getPrice()) {

                    // The per-item flag keeps an item that sits in more than one response from
                    // being multiplied a second time.
                    if (!priceModel.isPriceConverted()) {
                        // Formatting and then parsing rounds the product to the currency precision
                        // and stores it as a number. Example: 19.99 × 0.9 = 17.991 becomes 17.99;
                        // 19.99 × 110 in yen = 2198.9 becomes 2199.
                        priceModel.setMarketPrice(Double.parseDouble(df.format(priceModel.getMarketPrice()
                                .doubleValue() * rate)));
                        priceModel.setSellPrice(Double.parseDouble(df.format(priceModel.getSellPrice()
                                .doubleValue() * rate)));
                        priceModel.setSellPriceM(Double.parseDouble(df.format(priceModel.getSellPriceM()
                                .doubleValue() * rate)));
                        priceModel.setSellPriceApp(Double.parseDouble(df.format(priceModel.getSellPriceApp()
                                .doubleValue() * rate)));

                        priceModel.setActivePrice(Double.parseDouble(df.format(priceModel.getActivePrice()
                                .doubleValue() * rate)));
                        priceModel.setActivePriceM(Double.parseDouble(df.format(priceModel.getActivePriceM()
                                .doubleValue() * rate)));
                        priceModel.setActivePriceApp(Double.parseDouble(df.format(priceModel.getActivePriceApp()
                                .doubleValue() * rate)));

                        priceModel.setPromotionPrice(Double.parseDouble(df.format(priceModel.getPromotionPrice()
                                .doubleValue() * rate)));
                        priceModel.setPromotionPriceM(Double.parseDouble(df.format(priceModel.getPromotionPriceM()
                                .doubleValue() * rate)));
                        priceModel.setPromotionPriceApp(Double.parseDouble(df.format(priceModel.getPromotionPriceApp()
                                .doubleValue() * rate)));

                        // Pre-sale tiers are scaled and rounded with the same rate and format as
                        // the item's own prices.
                        if (priceModel.getPreSalePriceRangeList() != null && priceModel.getPreSalePriceRangeList()
                                .size() > 0) {
                            for (ListSKUPriceModel.PreSalePriceRangeModel preSalePriceRangeModel :
                                    priceModel.getPreSalePriceRangeList()) {
                                preSalePriceRangeModel.setPrice(Double.parseDouble(df.format
                                        (preSalePriceRangeModel.getPrice() * rate)));
                                preSalePriceRangeModel.setPriceM(Double.parseDouble(df.format
                                        (preSalePriceRangeModel.getPriceM() * rate)));
                                preSalePriceRangeModel.setPriceApp(Double.parseDouble(df.format
                                        (preSalePriceRangeModel.getPriceApp() * rate)));
                            }

                        }

                        // The flag is set only after every field above has converted without an
                        // exception.
                        priceModel.setPriceConverted(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same steps as formatListAjaxCurrencyPrice, but has no pre-sale tiers and a mix
     * of number fields and text fields.
     */
    public static void formatListPageProductCurrencyPrice(ListPageProductMessageModel ajaxPriceRateModel) {
        if (ajaxPriceRateModel != null && !ajaxPriceRateModel.isHandled) {
            ajaxPriceRateModel.isHandled = true;
            double rate = 1.00;
            String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
            String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
            if (ajaxPriceRateModel.getRate() != null && ajaxPriceRateModel.getRate().containsKey(currencyName)) {
                if (ajaxPriceRateModel.getRate().get(currencyName).get(1).equals(currencySymbol)) {
                    rate = Double.parseDouble(ajaxPriceRateModel.getRate().get(currencyName).get(2));
                }
            }

            DecimalFormat df;
            if (currencyName.equals(AppContext.CURRENCY_JAPANESE) || currencySymbol.equals(AppContext
                    .CURRENCY_JAPANESE_SYMBOL)) {
                df = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.ENGLISH));
            } else {
                df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            }

            try {
                for (ListPageProductSpuIdsModel priceModel :
                        ajaxPriceRateModel.getPrice()) {

                    if (!priceModel.isPriceConverted()) {
                        priceModel.setMarketPrice(Double.parseDouble(df.format(priceModel.getMarketPrice()
                                .doubleValue() * rate)));
                        // The text fields are parsed, multiplied and stored as formatted text, for
                        // example "12.5" × 2 becomes "25.00". Null or empty text throws, and the
                        // outer catch then ends the loop.
                        priceModel.setSellPrice(df.format((Double.parseDouble(priceModel.getSellPrice()) * rate)));
                        priceModel.setSellPriceM(df.format((Double.parseDouble(priceModel.getSellPriceM()) * rate)));
                        priceModel.setSellPriceApp(Double.parseDouble(df.format(priceModel.getSellPriceApp()
                                .doubleValue() * rate)));

                        priceModel.setActivePrice(df.format((Double.parseDouble(priceModel.getActivePrice())) * rate));
                        priceModel.setActivePriceM(df.format((Double.parseDouble(priceModel.getActivePriceM())) *
                                rate));
                        priceModel.setActivePriceApp(Double.parseDouble(df.format(priceModel.getActivePriceApp()
                                .doubleValue() * rate)));

                        priceModel.setPromotionPrice(df.format((Double.parseDouble(priceModel.getPromotionPrice()))
                                * rate));
                        priceModel.setPromotionPriceM(df.format((Double.parseDouble(priceModel.getPromotionPriceM()))
                                * rate));
                        priceModel.setPromotionPriceApp(Double.parseDouble(df.format(priceModel.getPromotionPriceApp()
                                .doubleValue() * rate)));

                        priceModel.setPriceConverted(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only once per SPU, and only when both the required options and the rate model exist.
     * isHandle is set before scaling, so the increments are never multiplied twice.
     */
    public static void formatCurrency(SPU spu, AjaxPriceRateModel ajaxPriceRateModel) {
        if (spu != null && !spu.isHandle && spu.getRequireds() != null
                && ajaxPriceRateModel != null) {
            spu.isHandle = true;
            // 按汇率换算必选项的加价
            double rate = 1.00;
            String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
            String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
            // Uses the same lookup as the other converters, written with nested checks; the rate
            // stays 1 when the lookup fails.
            if (ajaxPriceRateModel.getRate() != null) {
                if (ajaxPriceRateModel.getRate().containsKey(currencyName)) {
                    if (ajaxPriceRateModel.getRate().get(currencyName).get(1).equals(currencySymbol)) {
                        rate = Double.parseDouble(ajaxPriceRateModel.getRate().get(currencyName).get(2));
                    }
                }
            }

            // There is no try here, so a null value list on any required option throws to the
            // caller after the increments before it have been scaled.
            for (Required required :
                    spu.getRequireds()) {
                for (RequiredValue requiredValue :
                        required.getValues()) {
                    // The increment is multiplied but not rounded. Example: 5.0 at rate 6.5 is
                    // stored as 32.5, and 1.99 at rate 0.9 as roughly 1.791.
                    requiredValue.setIncreasePrice(requiredValue.getIncreasePrice() * rate);
                }
            }
        }
    }

    /**
     * 货币格式化
     * 注意 已转换(isPriceConverted)的价格不会再次转换
     */
    public static void formatProductDetailCurrencyPrice(AjaxPriceRateModel ajaxPriceRateModel) {
        // isHandled is set before conversion, with the same effect on a failed call as in
        // formatListAjaxCurrencyPrice.
        if (ajaxPriceRateModel != null && !ajaxPriceRateModel.isHandled) {
            ajaxPriceRateModel.isHandled = true;
            double rate = 1.00;
            String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
            String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
            if (ajaxPriceRateModel.getRate() != null && ajaxPriceRateModel.getRate().containsKey(currencyName)) {
                if (ajaxPriceRateModel.getRate().get(currencyName).get(1).equals(currencySymbol)) {
                    rate = Double.parseDouble(ajaxPriceRateModel.getRate().get(currencyName).get(2));
                }
            }

            DecimalFormat df;
            if (currencyName.equals(AppContext.CURRENCY_JAPANESE) || currencySymbol.equals(AppContext
                    .CURRENCY_JAPANESE_SYMBOL)) {
                df = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.ENGLISH));
            } else {
                df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            }

            // This has the same failure scope as the list converter: the first exception stops the
            // remaining SKUs, and a null price list is caught here.
            try {
                for (SKUPriceModel priceModel :
                        ajaxPriceRateModel.getPrice()) {

                    if (!priceModel.isPriceConverted()) {
                        priceModel.setMarketPrice(Double.parseDouble(df.format(priceModel.getMarketPrice()
                                .doubleValue() * rate)));
                        priceModel.setSellPrice(Double.parseDouble(df.format(priceModel.getSellPrice()
                                .doubleValue() * rate)));
                        priceModel.setSellPriceM(Double.parseDouble(df.format(priceModel.getSellPriceM()
                                .doubleValue() * rate)));
                        priceModel.setSellPriceApp(Double.parseDouble(df.format(priceModel.getSellPriceApp()
                                .doubleValue() * rate)));

                        priceModel.setActivePrice(Double.parseDouble(df.format(priceModel.getActivePrice()
                                .doubleValue() * rate)));
                        priceModel.setActivePriceM(Double.parseDouble(df.format(priceModel.getActivePriceM()
                                .doubleValue() * rate)));
                        priceModel.setActivePriceApp(Double.parseDouble(df.format(priceModel.getActivePriceApp()
                                .doubleValue() * rate)));

                        priceModel.setPromotionPrice(Double.parseDouble(df.format(priceModel.getPromotionPrice()
                                .doubleValue() * rate)));
                        priceModel.setPromotionPriceM(Double.parseDouble(df.format(priceModel.getPromotionPriceM()
                                .doubleValue() * rate)));
                        priceModel.setPromotionPriceApp(Double.parseDouble(df.format(priceModel.getPromotionPriceApp()
                                .doubleValue() * rate)));

                        // The detail SKUs hold their tiers under a different getter but use the
                        // list model's tier type, and are scaled and rounded in the same way.
                        if (priceModel.getPreSalePriceRangeModelList() != null && priceModel
                                .getPreSalePriceRangeModelList().size() > 0) {
                            for (ListSKUPriceModel.PreSalePriceRangeModel preSalePriceRangeModel :
                                    priceModel.getPreSalePriceRangeModelList()) {
                                preSalePriceRangeModel.setPrice(Double.parseDouble(df.format
                                        (preSalePriceRangeModel.getPrice() * rate)));
                                preSalePriceRangeModel.setPriceM(Double.parseDouble(df.format
                                        (preSalePriceRangeModel.getPriceM() * rate)));
                                preSalePriceRangeModel.setPriceApp(Double.parseDouble(df.format
                                        (preSalePriceRangeModel.getPriceApp() * rate)));
                            }
                        }

                        priceModel.setPriceConverted(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method has no model-level flag; only each product's priceConverted flag prevents a
     * second multiplication on repeated calls.
     */
    public static void formatFlashSaleProductCurrencyPrice(FlashSalePubllicizeModel flashSalePubllicizeModel) {
        if (flashSalePubllicizeModel != null) {
            double rate = 1.00;
            String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
            String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
            if (flashSalePubllicizeModel.getRate() != null && flashSalePubllicizeModel.getRate().
                    containsKey(currencyName)) {
                if (flashSalePubllicizeModel.getRate().get(currencyName).get(1).equals(currencySymbol)) {
                    rate = Double.parseDouble(flashSalePubllicizeModel.getRate().get(currencyName).get(2));
                }
            }

            DecimalFormat df;
            if (currencyName.equals(AppContext.CURRENCY_JAPANESE) || currencySymbol.equals(AppContext
                    .CURRENCY_JAPANESE_SYMBOL)) {
                df = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.ENGLISH));
            } else {
                df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            }

            try {
                // A null product list throws inside the try and is caught, leaving nothing
                // converted.
                for (FlashSalePublicProductListModel priceModel :
                        flashSalePubllicizeModel.getProductList()) {

                    if (!priceModel.isPriceConverted()) {
                        // Market price and the active and promotion variants other than the base
                        // active price are text: parsed, multiplied and stored as formatted text.
                        // Sell prices and the base active price are numbers: formatted and parsed
                        // back.
                        priceModel.setMarketPrice(df.format(Double.parseDouble(priceModel.getMarketPrice()) * rate));
                        priceModel.setSellPrice(Double.parseDouble(df.format(priceModel.getSellPrice() * rate)));
                        priceModel.setSellPriceM(Double.parseDouble(df.format(priceModel.getSellPriceM() * rate)));
                        priceModel.setSellPriceApp(Double.parseDouble(df.format(priceModel.getSellPriceApp() * rate)));

                        priceModel.setActivePrice(Double.parseDouble(df.format(priceModel.getActivePrice() * rate)));
                        priceModel.setActivePriceM(df.format((Double.parseDouble(priceModel.getActivePriceM()) *
                                rate)));
                        priceModel.setActivePriceApp(df.format((Double.parseDouble(priceModel.getActivePriceApp()) *
                                rate)));

                        priceModel.setPromotionPrice(df.format((Double.parseDouble(priceModel.getPromotionPrice()) *
                                rate)));
                        priceModel.setPromotionPriceM(df.format((Double.parseDouble(priceModel.getPromotionPriceM())
                                * rate)));
                        priceModel.setPromotionPriceApp(df.format((Double.parseDouble(priceModel
                                .getPromotionPriceApp()) * rate)));

                        priceModel.setPriceConverted(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void formatCouponCurrencyPrice(MyCouponListUserModel myCouponListUserModel) {
        // Only per-coupon flags guard against converting a coupon twice; the model itself is not
        // marked.
        if (myCouponListUserModel != null) {
            double rate = 1.00;
            String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
            String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
            if (myCouponListUserModel.getRate() != null && myCouponListUserModel.getRate().containsKey(currencyName)) {
                if (myCouponListUserModel.getRate().get(currencyName).get(1).equals(currencySymbol)) {
                    rate = Double.parseDouble(myCouponListUserModel.getRate().get(currencyName).get(2));
                }
            }

            DecimalFormat df;
            if (currencyName.equals(AppContext.CURRENCY_JAPANESE) || currencySymbol.equals(AppContext
                    .CURRENCY_JAPANESE_SYMBOL)) {
                df = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.ENGLISH));
            } else {
                df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            }

            try {
                for (PersonCenterCouponModel couponListModel : myCouponListUserModel.getCouponList()) {
                    if (!couponListModel.isPriceConverted()) {
                        // When the discount type is 1 the value is left as it is; the minimum cart
                        // amount is always scaled. Example: value 10, minimum 50, rate 0.9, type 2
                        // gives 9.0 and 45.0; with type 1 the value stays 10.
                        if (couponListModel.getDiscountType() != 1) {
                            couponListModel.setValue(Double.parseDouble(df.format(couponListModel.getValue() * rate)));
                        }
                        couponListModel.setMinShopCartMoney(Double.parseDouble(df.format(couponListModel
                                .getMinShopCartMoney() * rate)));

                        couponListModel.setPriceConverted(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void formatOrderCouponCurrencyPrice(LoadCouponListModel loadCouponListModel, RateResultModel
            rateResultModel) {
        // The rate comes from a separate result whose data map has the same name, symbol and rate
        // layout, and both arguments must be non-null for anything to run.
        if (loadCouponListModel != null && rateResultModel != null) {
            double rate = 1.00;
            String currencyName = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_NAME, AppContext.CURRENCY_DEFAULT_NAME);
            String currencySymbol = (String) SharedPreferencesUtil.getData(Application.instance, AppContext
                    .CURRENCY_SYMBOL, AppContext.CURRENCY_DEFAULT_SYMBOL);
            if (rateResultModel.getData() != null && rateResultModel.getData().containsKey(currencyName)) {
                if (rateResultModel.getData().get(currencyName).get(1).equals(currencySymbol)) {
                    rate = Double.parseDouble(rateResultModel.getData().get(currencyName).get(2));
                }
            }

            DecimalFormat df;
            if (currencyName.equals(AppContext.CURRENCY_JAPANESE) || currencySymbol.equals(AppContext
                    .CURRENCY_JAPANESE_SYMBOL)) {
                df = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.ENGLISH));
            } else {
                df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            }

            try {
                // This loop has the same rules as the user coupon loop. A null coupon list, or any
                // failure, is caught after the earlier coupons have been converted.
                for (MyCouponListModel couponListModel : loadCouponListModel.getData()) {
                    if (!couponListModel.isPriceConverted()) {
                        if (couponListModel.getDiscountType() != 1) {
                            couponListModel.setValue(Double.parseDouble(df.format(couponListModel.getValue() * rate)));
                        }
                        couponListModel.setMinShopCartMoney(Double.parseDouble(df.format(couponListModel
                                .getMinShopCartMoney() * rate)));

                        // The flag is set after the value and the minimum are both done, so a
                        // later call on the same coupon list skips this coupon.
                        couponListModel.setPriceConverted(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
