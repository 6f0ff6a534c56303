package tlz.com.app.ericdress.common.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tlz.com.app.ericdress.Application;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.models.ResultModel.ShopCartInnerProductModel;
import tlz.com.app.ericdress.models.ResultModel.ShopCartResultModel;
import tlz.com.app.ericdress.models.ResultModel.UserCenterOrderMasterDetailModel;
import tlz.com.app.ericdress.utils.business.PriceUtil;

/**
 * Text helpers for the screens and the binding classes: resource strings, price and discount
 * texts, bag and order texts, link parsing and image/video URLs.
 * <p>
 * Image URLs are resized and watermarked by appending an image-processing query to them:
 * "?imageView2/2/w/W/h/H" fits the image into W x H pixels and "watermark/2/text/T" stamps the
 * URL-safe Base64 text T on it; several steps are joined with "|". A URL that already carries
 * such a query has it replaced, so rewriting twice gives the same URL.
 */
public class StringUtil {

    private static final String IMAGE_RESIZE = "imageView2/2/w/%d/h/%d";
    private static final String IMAGE_RESIZE_WIDTH = "imageView2/2/w/%d";
    private static final String IMAGE_WATERMARK = "watermark/2/text/%s";
    private static final String YOUTUBE_THUMBNAIL = "https://i.ytimg.com/vi/%s/hqdefault.jpg";
    private static final String YOUTUBE_EMBED = "https://www.youtube.com/embed/%s";
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{6,})");

    public static String getString(int resId) {
        return Application.getContext().getString(resId);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * The discount of price against marketPrice as a whole percent, rounded half up, e.g.
     * (75, 100) gives "25%". Empty when there is no market price or no discount, so the badge
     * stays hidden.
     */
    public static String myPercent(double price, double marketPrice) {
        if (marketPrice <= 0) {
            return "";
        }
        int ratio = (int) ((marketPrice - price) / marketPrice * 100 + 0.5);
        if (ratio <= 0) {
            return "";
        }
        return ratio + "%";
    }

    public static String UpperString(String text) {
        return text == null ? "" : text.toUpperCase(Locale.ENGLISH);
    }

    public static String LowerString(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Capitalises the first letter and leaves the rest as it is: "red" gives "Red".
     */
    public static String toUpperCaseFirstOne(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1);
    }

    public static String captureName(String name) {
        return toUpperCaseFirstOne(name);
    }

    /**
     * A price in the chosen currency, e.g. "US$12.50".
     */
    public static String PriceUnit(double price) {
        return PriceUtil.getCurrencySymbol() + PriceUtil.getDisplayPrice(price);
    }

    /**
     * The bag's product total in the chosen currency.
     */
    public static String PriceUnit_price(double price) {
        return PriceUnit(price);
    }

    /**
     * The bag's discount, shown as an amount taken off: "-US$5.00".
     */
    public static String Discount_price(double price) {
        return "-" + PriceUnit(price);
    }

    /**
     * The amount to pay for the bag: its cart total in the chosen currency. Empty without a bag.
     */
    public static String BagPaymentprice(ShopCartResultModel model) {
        if (model == null || model.getCartTotalMoney() == null) {
            return "";
        }
        return PriceUnit(model.getCartTotalMoney());
    }

    /**
     * The bag count text for the bag model: buy counts summed over the valid lines with a valid
     * SKU, e.g. "3 items". No model gives "0 items".
     */
    public static String getShopCarCount(ShopCartResultModel model) {
        int count = 0;
        if (model != null && model.getShopCartInnerProductModelList() != null) {
            for (ShopCartInnerProductModel line : model.getShopCartInnerProductModelList()) {
                if (line.IsValid && Boolean.TRUE.equals(line.getIsValidSku()) && line.getBuyCount() != null) {
                    count += line.getBuyCount();
                }
            }
        }
        return getString(R.string.util_bag_count, count);
    }

    /**
     * As getShopCarCount, for the bag view model's detail, which is only known as an Object.
     */
    public static String BagSumSize(Object bagDetail) {
        return getShopCarCount(bagDetail instanceof ShopCartResultModel ? (ShopCartResultModel) bagDetail : null);
    }

    /**
     * The bag count kept by the application, e.g. "3 items".
     */
    public static String BagSumSizes() {
        return getString(R.string.util_bag_count, Application.instance.BagCount);
    }

    public static boolean isFreeShipping(ShopCartInnerProductModel model) {
        return model != null && model.getIsFreeShipping() != null && model.getIsFreeShipping() == 1;
    }

    /**
     * The flash-sale stock note is shown only while some stock is left.
     */
    public static boolean IsShowFlashIcon(int stock) {
        return stock > 0;
    }

    public static String flashStockString(int stock) {
        return getString(R.string.util_flash_stock, stock);
    }

    /**
     * A bag line's specification text, "Color=Red&Size=M", as grey labels with black values.
     */
    public static Spanned updateBagString(String specificationText) {
        return fromHtml(specificationHtml(specificationText, "#000000"));
    }

    /**
     * As updateBagString, but all grey, for lines that can no longer be bought.
     */
    public static Spanned updateNoValidBagString(String specificationText) {
        return fromHtml(specificationHtml(specificationText, "#999999"));
    }

    /**
     * An order line: its title, its specifications and its unit price times the count.
     */
    public static Spanned OrderDetailText(UserCenterOrderMasterDetailModel.OrderDetailModel model) {
        if (model == null) {
            return fromHtml("");
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(model.getSPUTitle())) {
            sb.append(String.format("<font color='#333333'>%s</font>", TextUtils.htmlEncode(model.getSPUTitle())));
        }
        String specifications = specificationHtml(model.getSpecifications(), "#000000");
        if (!TextUtils.isEmpty(specifications)) {
            if (sb.length() > 0) sb.append("<br/>");
            sb.append(specifications);
        }
        if (sb.length() > 0) sb.append("<br/>");
        int count = model.getBuyCount() == null ? 0 : model.getBuyCount();
        sb.append(String.format(Locale.ENGLISH, "<font color='#333333'>%s x %d</font>",
                TextUtils.htmlEncode(model.getUnitPrice()), count));
        return fromHtml(sb.toString());
    }

    public static String orderNOString(String orderId) {
        return getString(R.string.util_order_no, orderId == null ? "" : orderId);
    }

    public static String orderNOString(int orderId) {
        return orderNOString(String.valueOf(orderId));
    }

    /**
     * The order's time, labelled: "Order Date: 07/04/2024". A missing time gives the label alone.
     */
    public static String orderDateString(String time) {
        return getString(R.string.util_order_date, TimeUtil.getTimeStr(time));
    }

    /**
     * Shipping name and phone on one line: "Ann Lee  +1 5550100".
     */
    public static String ShipNamePhone(UserCenterOrderMasterDetailModel.OrderAddressModel address) {
        if (address == null) return "";
        return joinNonEmpty("  ", address.getShipFullName(),
                joinNonEmpty(" ", address.getShipCountryAreaCode(), address.getShipPhone()));
    }

    public static String BillNamePhone(UserCenterOrderMasterDetailModel.OrderAddressModel address) {
        if (address == null) return "";
        return joinNonEmpty("  ", address.getBillFullName(),
                joinNonEmpty(" ", address.getBillCountryAreaCode(), address.getBillPhone()));
    }

    /**
     * City, province, country name and post code of the shipping address: "Austin, Texas, United
     * States, 73301". Empty parts are left out.
     */
    public static String ShipCityCNCD(UserCenterOrderMasterDetailModel.OrderAddressModel address) {
        if (address == null) return "";
        return joinNonEmpty(", ", address.getShipCity(), address.getShipProvince(),
                address.getShipCountryName(), address.getShipPostCode());
    }

    public static String BillCityCNCD(UserCenterOrderMasterDetailModel.OrderAddressModel address) {
        if (address == null) return "";
        return joinNonEmpty(", ", address.getBillCity(), address.getBillProvince(),
                address.getBillCountryName(), address.getBillPostCode());
    }

    public static String showShipTaxID(UserCenterOrderMasterDetailModel.OrderAddressModel address) {
        if (address == null || TextUtils.isEmpty(address.getShipTaxID())) return "";
        return getString(R.string.util_tax_id, address.getShipTaxID());
    }

    public static boolean isContainer(int[] values, int value) {
        if (values == null) return false;
        for (int v : values) {
            if (v == value) return true;
        }
        return false;
    }

    /**
     * "1,2,3" for {1, 2, 3}; empty for null or no ids.
     */
    public static String arrIntToString(int[] values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) sb.append(",");
            sb.append(values[i]);
        }
        return sb.toString();
    }

    /**
     * The trimmed text as an int; 0 when it is not a whole number.
     */
    public static int stringToInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The first number in the text, such as "90.5" from "90.5cm"; empty when there is none.
     */
    public static String getNumbers(String text) {
        if (text == null) return "";
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * The last run of digits in a link, the id it names: "/product-12345.html" gives "12345".
     * Empty when the link holds no digits.
     */
    public static String linkToId(String link) {
        if (link == null) return "";
        Matcher matcher = Pattern.compile("\\d+").matcher(link);
        String id = "";
        while (matcher.find()) {
            id = matcher.group();
        }
        return id;
    }

    /**
     * A category title from a link or a link's name part: "/list/cheap-wedding-dresses-123/" and
     * "wedding-dresses" both give "Wedding Dresses".
     */
    public static String linkToTitle(String link) {
        if (TextUtils.isEmpty(link)) return "";
        String name = link;
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        while (name.endsWith("/")) name = name.substring(0, name.length() - 1);
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.endsWith(".html")) name = name.substring(0, name.length() - 5);
        name = name.replaceAll("-\\d+$", "");
        if (name.startsWith("cheap-")) name = name.substring(6);
        StringBuilder sb = new StringBuilder();
        for (String word : name.split("[-_]")) {
            if (word.isEmpty()) continue;
            if (sb.length() > 0) sb.append(" ");
            sb.append(toUpperCaseFirstOne(word));
        }
        return sb.toString();
    }

    /**
     * A user name shortened for showing next to a review: first letter, "***", last letter, so
     * "annlee" gives "a***e". Names of one or two letters keep only the first.
     */
    public static String getShortName(String name) {
        if (TextUtils.isEmpty(name)) return "";
        name = name.trim();
        if (name.isEmpty()) return "";
        if (name.length() <= 2) return name.charAt(0) + "***";
        return name.charAt(0) + "***" + name.charAt(name.length() - 1);
    }

    /**
     * The name to show for a reviewer whose name may be an e-mail address: the part before "@".
     */
    public static String getEmailInfo(String name) {
        if (name == null) return "";
        int at = name.indexOf('@');
        return at >= 0 ? name.substring(0, at) : name;
    }

    /**
     * A counter for likes, shares and views: 999 stays "999", 1250 gives "1.2K", 3400000 gives
     * "3.4M".
     */
    public static String dealShareCount(int count) {
        if (count < 1000) return String.valueOf(count);
        if (count < 1000000) return shortCount(count / 1000.0) + "K";
        return shortCount(count / 1000000.0) + "M";
    }

    private static String shortCount(double value) {
        double floored = Math.floor(value * 10) / 10;
        if (floored == Math.floor(floored)) return String.valueOf((long) floored);
        return String.format(Locale.ENGLISH, "%.1f", floored);
    }

    /**
     * A date in the app's month/day/year form, "07/04/2024"; empty for null.
     */
    public static String getMDY(Date date) {
        return TimeUtil.getBirthMDY(date);
    }

    /**
     * A server time in the app's month/day/year form; the text itself when it is not a time the
     * server sends.
     */
    public static String formatDate(String time) {
        return TimeUtil.getTimeStr(time);
    }

    /**
     * A pre-sale's ending time, sent as "yyyy-MM-dd HH:mm:ss", as "MM-dd-yyyy HH:mm:ss".
     */
    public static String showPreTime(String time) {
        String shown = TimeUtil.getTimeFromFormat(time, "yyyy-MM-dd HH:mm:ss", "MM-dd-yyyy HH:mm:ss");
        return TextUtils.isEmpty(shown) && time != null ? time : shown;
    }

    /**
     * The image resized to fit width x height pixels.
     */
    public static String updateImageUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) return url;
        return withImageProcessing(url, String.format(Locale.ENGLISH, IMAGE_RESIZE, width, height));
    }

    /**
     * The image resized to the screen's width, for images shown across the whole screen.
     */
    public static String updateImageUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        return withImageProcessing(url, String.format(Locale.ENGLISH, IMAGE_RESIZE_WIDTH, screenWidth()));
    }

    /**
     * The image limited to the screen's width and watermarked.
     */
    public static String waterMarkImageUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        return withImageProcessing(url, String.format(Locale.ENGLISH, IMAGE_RESIZE_WIDTH, screenWidth())
                + "|" + watermark());
    }

    /**
     * The image at its own size, watermarked.
     */
    public static String onlyWaterMarkImageUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        return withImageProcessing(url, watermark());
    }

    /**
     * Whether two image URLs show the same picture, whatever size or watermark was asked for.
     */
    public static boolean isSamePic(String url1, String url2) {
        if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) return false;
        return stripImageProcessing(url1).equalsIgnoreCase(stripImageProcessing(url2));
    }

    /**
     * The video id of a YouTube link ("watch?v=", "youtu.be/", "/embed/" forms); a bare id is
     * returned as it is.
     */
    public static String getYouToBeVideoId(String url) {
        if (TextUtils.isEmpty(url)) return "";
        url = url.trim();
        Matcher matcher = YOUTUBE_ID.matcher(url);
        if (matcher.find()) return matcher.group(1);
        return url.contains("/") ? "" : url;
    }

    public static String getYouTuBeImageUrl(String url) {
        return String.format(YOUTUBE_THUMBNAIL, getYouToBeVideoId(url));
    }

    /**
     * An HTML page that plays the video full size, for WebView.loadData.
     */
    public static String getPlayUrl(String url) {
        String src = String.format(YOUTUBE_EMBED, getYouToBeVideoId(url));
        return "<html><body style=\"margin:0;padding:0;background:#000000\">"
                + "<iframe width=\"100%\" height=\"100%\" src=\"" + src + "\" frameborder=\"0\""
                + " allowfullscreen></iframe></body></html>";
    }

    private static String specificationHtml(String specificationText, String valueColor) {
        if (TextUtils.isEmpty(specificationText)) return "";
        StringBuilder sb = new StringBuilder();
        for (String pair : specificationText.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String label = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            if (sb.length() > 0) sb.append("&nbsp;&nbsp;");
            sb.append(String.format("<font color='#999999'>%s:&nbsp;</font><font color='%s'>%s</font>",
                    TextUtils.htmlEncode(label), valueColor, TextUtils.htmlEncode(value)));
        }
        return sb.toString();
    }

    @SuppressWarnings("deprecation")
    private static Spanned fromHtml(String html) {
        return Html.fromHtml(html);
    }

    private static String getString(int resId, Object... args) {
        return Application.getContext().getString(resId, args);
    }

    private static String joinNonEmpty(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) continue;
            if (sb.length() > 0) sb.append(separator);
            sb.append(part);
        }
        return sb.toString();
    }

    private static int screenWidth() {
        return ScreenUtils.getScreenWidth(Application.getContext());
    }

    private static String watermark() {
        String text = Application.getContext().getString(R.string.app_name);
        String encoded = Base64.encodeToString(text.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        return String.format(IMAGE_WATERMARK, encoded);
    }

    private static boolean isImageProcessing(String query) {
        return query.startsWith("imageView2/") || query.startsWith("watermark/");
    }

    private static String stripImageProcessing(String url) {
        int q = url.indexOf('?');
        if (q >= 0 && isImageProcessing(url.substring(q + 1))) {
            return url.substring(0, q);
        }
        int amp = url.lastIndexOf('&');
        if (q >= 0 && amp > q && isImageProcessing(url.substring(amp + 1))) {
            return url.substring(0, amp);
        }
        return url;
    }

    private static String withImageProcessing(String url, String processing) {
        String base = stripImageProcessing(url);
        return base + (base.contains("?") ? "&" : "?") + processing;
    }
}
