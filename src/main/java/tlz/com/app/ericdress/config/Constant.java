package tlz.com.app.ericdress.config;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed lists that screens check values against.
 */
public class Constant {

    /**
     * Sort names sent with a product-list request; the first is the default order.
     */
    public static final List<String> SORT_LIST = Arrays.asList("Recommend", "New", "PriceAsc", "PriceDesc");

    /**
     * Currencies whose symbol and amount are too wide for the large coupon text size.
     */
    public static final List<String> COMPLEX_CURRENCY = Arrays.asList("JPY", "SEK", "NOK", "DKK", "CHF", "MXN", "BRL");

    /**
     * Currencies whose coupon amount and label fit on one line.
     */
    public static final List<String> CURRENCY_SINGLELINE = Arrays.asList("USD", "EUR", "GBP", "AUD", "CAD");

    /**
     * Country ids whose addresses need a state or province.
     */
    public static final int[] provinceNames = {1, 2, 6};

    /**
     * Country ids whose shipping addresses show the customs authorisation message.
     */
    public static final int[] authMessageCountry = {7};

    /**
     * Bust values given as a cup size rather than a length.
     */
    public static final List<String> bustUnits = Arrays.asList("A", "B", "C", "D", "E", "F");

    /**
     * Language codes that start a localised web path, as in "/de/...".
     */
    public static final String[] languageCode = {"de", "es", "fr", "it", "ar"};
}
