// Stand-in for the shop's web API, on loopback: the product page's routes (the product with its
// colours, sizes, SKUs, images, properties and size chart; SKU prices; the size survey page; the
// preparation-time changes; subscriptions to a test product).
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.store.Category;
import shopserver.store.FlashSale;
import shopserver.store.GalleryItem;
import shopserver.store.LeadTimeChange;
import shopserver.store.PreSale;
import shopserver.store.Product;
import shopserver.store.Promotion;
import shopserver.store.Store;

import static shopserver.Json.obj;

final class ProductDetailApi implements ShopServer.Area {
    /** IsSubscription's code for a device already subscribed. */
    private static final int ALREADY_SUBSCRIBED = 500;
    private static final int MAX_BUY = 99;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/product/GetProductByPID", this::product);
        server.post("/api/price/GetSkuPromotionPrice", this::skuPrices);
        server.post("/api/Product/GetSurveyChart", this::surveyChart);
        server.post("/api/usercenter/GetPackageDelayInfo", this::leadTimeChanges);
        server.post("/api/Product/IsSubscription", this::isSubscribed);
        server.post("/api/Product/AddTestProductSubscription", this::subscribe);
    }

    private Product productOf(Req req) {
        Product p = store.productByPid(req.integer("pId", 0));
        if (p == null) {
            p = store.product(req.integer("spuId", 0));
        }
        return p;
    }

    /**
     * The product page (ProductRequestModel: pId, else spuId): ProductResultModel, the SPU with its
     * colour and size choices (Requireds "颜色" and "尺寸", KeyID 1 and 2), one SKU per colour and
     * size (SpecificationCode "1=<colour>&2=<size>", Status true while in stock), images, the
     * material property, the size chart, videos; the promotion it is in, gallery photos with it.
     */
    private Answer product(Req req) {
        Product p = productOf(req);
        if (p == null || p.status == Product.DELETED) {
            return Answer.fail(Answer.NOT_FOUND, "This product does not exist.");
        }
        // The viewer's recently viewed products (SpuUserRecentHistory), newest first.
        List<Integer> seen = store.history.computeIfAbsent(req.ownerKey(), k -> new ArrayList<>());
        seen.remove(Integer.valueOf(p.spuId));
        seen.add(0, p.spuId);
        long now = System.currentTimeMillis();
        Category leaf = store.category(p.categoryId);
        List<Object> images = new ArrayList<>();
        int sort = 0;
        for (String name : p.images) {
            images.add(obj("ImageID", p.spuId * 10 + sort, "Src", req.img(name), "Width", 48, "Height", 64,
                    "Sort", sort++, "IsShow", true));
        }
        List<Object> colours = new ArrayList<>();
        sort = 0;
        for (String colour : p.colours()) {
            colours.add(requiredValue(req, p, Catalog.COLOUR_KEY, colour, sort++));
        }
        List<Object> sizes = new ArrayList<>();
        sort = 0;
        for (String size : p.sizes()) {
            sizes.add(requiredValue(req, p, Catalog.SIZE_KEY, size, sort++));
        }
        List<Object> requireds = Json.list(
                required(p, Catalog.COLOUR_KEY, "颜色", "Color", 3, 2, colours),
                required(p, Catalog.SIZE_KEY, "尺寸", "Size", 1, 1, sizes));
        if (p.customizable) {
            requireds.addAll(measurements(p));
        }
        List<Object> skus = new ArrayList<>();
        double price = store.priceNow(p, now);
        for (Product.Sku sku : p.skus) {
            skus.add(obj(
                    "SKUID", sku.skuId,
                    "CategoryID", p.categoryId,
                    "SpecificationCode", Catalog.specificationCode(store, sku),
                    "SpecificationText", "Color: " + sku.colour + "; Size: " + sku.size,
                    "Hash", Catalog.specificationCode(store, sku),
                    "IsValid", true,
                    "IsDefault", sku == p.skus.get(0),
                    "StockCount", sku.stock,
                    "LeadTimeMin", p.leadTimeMin,
                    "LeadTimeMax", p.leadTimeMax,
                    "BuyMin", 1,
                    "BuyMax", Math.max(1, Math.min(MAX_BUY, sku.stock)),
                    "BasePrice", p.sellPrice,
                    "MarketPrice", p.marketPrice,
                    "SellPrice", p.sellPrice,
                    "SellPriceM", p.sellPrice,
                    "SellPriceApp", p.sellPrice,
                    "ActivePrice", price,
                    "ActivePriceM", price,
                    "ActivePriceApp", price,
                    "Status", sku.stock > 0,
                    "Values", Json.list(
                            requiredValue(req, p, Catalog.COLOUR_KEY, sku.colour, 0),
                            requiredValue(req, p, Catalog.SIZE_KEY, sku.size, 0))));
        }
        List<Object> properties = Json.list(obj(
                "KeyID", 3, "CategoryID", p.categoryId, "CultureID", req.cultureId(), "Name", "材质",
                "Text", "Material", "Sort", 1, "IsRequired", false, "IsShow", true,
                "Values", Json.list(obj("KeyID", 3, "ValueID", 3000 + p.spuId, "CategoryID", p.categoryId,
                        "Value", p.material, "Text", p.material, "Sort", 0, "IsUsed", true))));
        List<Object> videos = new ArrayList<>();
        for (int i = 0; i < p.videos.size(); i++) {
            videos.add(obj("VideoID", p.spuId * 10 + i, "Src", req.baseUrl + "/video/" + p.videos.get(i) + ".mp4",
                    "Sort", i, "Status", 1));
        }
        List<Object> gallery = new ArrayList<>();
        for (GalleryItem g : store.gallery) {
            if (g.spuIds.contains(p.spuId)) {
                gallery.add(Views.galleryItem(req, g));
            }
        }
        List<Object> active = new ArrayList<>();
        String subTitle = "";
        for (Promotion promotion : store.promotions) {
            if (promotion.spuIds.contains(p.spuId)) {
                active.add(obj("ID", promotion.id, "ActiveNameID", promotion.id, "Tips", promotion.tips,
                        "DiscountTypeUse", promotion.discountType, "DiscountTypeExcludeJSON", "[]", "Priority", 1,
                        "Href", "https://m.shop.example/promotion-" + promotion.id + "/"));
                subTitle = promotion.tips;
            }
        }
        List<Object> models = new ArrayList<>();
        for (Product.Model m : p.models) {
            models.add(obj("MoteID", m.id, "Name", m.name, "Sex", "F", "Image", req.img(m.image),
                    "RequiredValue", m.wearSize, "Infos", Json.list(
                            moteInfo(1, "Height", m.height), moteInfo(2, "Bust", m.bust),
                            moteInfo(3, "Waist", m.waist), moteInfo(4, "Hips", m.hips))));
        }
        StringBuilder leiMuNames = new StringBuilder();
        for (int id : store.lineage(p.categoryId)) {
            leiMuNames.append(leiMuNames.length() == 0 ? "" : ",").append(store.category(id).name);
        }
        Map<String, Object> spu = obj(
                "SPUID", p.spuId,
                "PID", p.pid,
                "Title", p.title,
                "TitleURL", p.slug,
                "DescriptionShort", p.description,
                "DescriptionFull", "<p>" + p.description + "</p><p>Material: " + p.material + ".</p>",
                "CategoryID", p.categoryId,
                "CultureID", req.cultureId(),
                "Brand", p.brand,
                "SupplierProductCode", "SUP-" + p.spuId,
                "Keys", p.title.toLowerCase(),
                "LeadTimeMin", p.leadTimeMin,
                "LeadTimeMax", p.leadTimeMax,
                "CanCustomize", p.customizable,
                "DefaultSkuID", p.skus.isEmpty() ? 0 : p.skus.get(0).skuId,
                "LeiMuIds", store.lineage(p.categoryId),
                "LeiMuLeafIds", Json.list(p.categoryId),
                "LeiMuNames", leiMuNames.toString(),
                "LeiMuLeafNames", leaf == null ? "" : leaf.name,
                "Sort", p.sort,
                "ImageUrl", p.images.isEmpty() ? "" : req.img(p.images.get(0)),
                "ImageCount", images.size(),
                "Images", images,
                "Properties", properties,
                "Requireds", requireds,
                "SKU", skus,
                "SizeCharts", Json.list(sizeChart(p)),
                "SpuMoteList", models,
                "Videos", videos);
        return Answer.ok(obj(
                "spu", spu,
                "subTitle", obj("SubTitle", subTitle, "URL", ""),
                "iconList", new ArrayList<>(),
                "leafLeimuID", p.categoryId,
                "galleryList", gallery,
                "activeInfoList", active,
                "defalutColorCode", "",
                "defaultSelected", new LinkedHashMap<>(),
                "isTestProduct", p.testProduct,
                "moteList", models));
    }

    private static Map<String, Object> moteInfo(int key, String text, int cm) {
        return obj("KeyID", key, "Name", text, "Text", text, "Unit", 1, "Value", (double) cm, "Sort", key);
    }

    /**
     * The rows of a custom size, shown on the custom size screen only: the unit first (cm or
     * inch), then bust, waist and hips, each a value per cm (ValueID key * 1000 + cm).
     */
    private List<Map<String, Object>> measurements(Product p) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(required(p, 4, "单位", "Unit", 0, 3, Json.list(
                measure(p, 4, 4001, "cm", "CM", 0), measure(p, 4, 4002, "inch", "Inch", 1))));
        String[][] rows = {{"胸围", "Bust", "76", "120"}, {"腰围", "Waist", "56", "100"}, {"臀围", "Hips", "80", "124"}};
        for (int i = 0; i < rows.length; i++) {
            int key = 5 + i;
            List<Object> values = new ArrayList<>();
            for (int cm = Integer.parseInt(rows[i][2]); cm <= Integer.parseInt(rows[i][3]); cm++) {
                values.add(measure(p, key, key * 1000 + cm, cm + "cm", cm + "cm", values.size()));
            }
            out.add(required(p, key, rows[i][0], rows[i][1], 0, 4 + i, values));
        }
        for (Map<String, Object> row : out) {
            row.put("IsDisplayOnGeneral", false);
            row.put("IsDisplayOnCustomize", true);
        }
        return out;
    }

    private static Map<String, Object> measure(Product p, int key, int valueId, String value, String text, int sort) {
        return obj("KeyID", key, "ValueID", valueId, "CategoryID", p.categoryId, "Value", value, "Text", text,
                "Sort", sort, "IncreasePrice", 0.0, "IsUsed", true, "IsEnabled", true);
    }

    private Map<String, Object> required(Product p, int key, String name, String text, int displayMode, int sort,
                                         List<Object> values) {
        return obj(
                "KeyID", key,
                "CategoryID", p.categoryId,
                "Name", name,
                "Text", text,
                "DisplayType", 0,
                "DisplayMode", displayMode,
                "Sort", sort,
                "IsDisplayOnCustomize", false,
                "IsDisplayOnGeneral", true,
                "IsApplyAllValue", false,
                "IsRequired", true,
                "IsUsed", true,
                "RelationKeyID", 0,
                "Values", values);
    }

    private Map<String, Object> requiredValue(Req req, Product p, int key, String name, int sort) {
        String image = key == Catalog.COLOUR_KEY && !p.images.isEmpty() ? req.img(p.images.get(0)) : null;
        return obj(
                "KeyID", key,
                "ValueID", Catalog.valueId(store, key, name),
                "CategoryID", p.categoryId,
                "Value", key == Catalog.COLOUR_KEY ? Catalog.colourValue(name) : name,
                "Text", name,
                "Image", image,
                "Images", image == null ? null : Json.list(image),
                "Sort", sort,
                "IncreasePrice", 0.0,
                "IsUsed", true,
                "IsEnabled", true);
    }

    /** A size chart in cm and inches: clothes by bust and waist, shoes by foot length. */
    private Map<String, Object> sizeChart(Product p) {
        boolean shoes = store.lineage(p.categoryId).contains(30);
        List<Object> columns = new ArrayList<>();
        String[] names = shoes ? new String[]{"Foot Length"} : new String[]{"Bust", "Waist"};
        for (int i = 0; i < names.length; i++) {
            columns.add(obj("KeyID", 10 + i, "Name", names[i], "Text", names[i], "IsRequired", true, "IsUsed", true, "Sort", i));
        }
        List<Object> rows = new ArrayList<>();
        int step = 0;
        for (String size : p.sizes()) {
            List<Object> cells = new ArrayList<>();
            if (shoes) {
                cells.add(cell(23.0 + 0.5 * step));
            } else {
                cells.add(cell(84 + 4 * step));
                cells.add(cell(66 + 4 * step));
            }
            rows.add(obj("RequiredValueID", Catalog.valueId(store, Catalog.SIZE_KEY, size), "Name", size, "Cells", cells));
            step++;
        }
        return obj("RequiredKeyID", Catalog.SIZE_KEY, "Columns", columns, "Rows", rows);
    }

    private static Map<String, Object> cell(double cm) {
        return obj("ValueFirst", String.valueOf(cm), "ValueSecond", String.format(java.util.Locale.ENGLISH, "%.1f", cm / 2.54));
    }

    /**
     * The prices of each SKU of a product (PriceSPURequestModel.SPUID), in the base currency with
     * the rates: AjaxPriceRateModel. A flash sale's or a promotion's price comes with its end
     * (PromotionOverTime) and, for a flash sale, its id and the pieces left.
     */
    private Answer skuPrices(Req req) {
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        Product one = store.product(req.integer("SPUID", 0));
        if (one != null) {
            products.add(one);
        }
        for (int id : req.ids("spuIds")) {
            Product p = store.product(id);
            if (p != null && !products.contains(p)) {
                products.add(p);
            }
        }
        for (Product p : products) {
            FlashSale flash = store.runningFlashSale(p.spuId, now);
            PreSale pre = store.preSaleOf(p.spuId);
            double promotion = 0;
            long over = 0;
            if (flash != null) {
                promotion = flash.item(p.spuId).price;
                over = flash.endTime;
            } else if (pre != null) {
                promotion = pre.price();
                over = pre.endTime;
            } else if (p.promotionPrice > 0 && p.promotionPrice < p.sellPrice) {
                promotion = p.promotionPrice;
                over = p.promotionEnd;
            }
            for (Product.Sku sku : p.skus) {
                rows.add(obj(
                        "SPUID", p.spuId,
                        "SKUID", sku.skuId,
                        "MarketPrice", p.marketPrice,
                        "SellPrice", p.sellPrice,
                        "SellPriceM", p.sellPrice,
                        "SellPriceApp", p.sellPrice,
                        "ActivePrice", 0.0,
                        "ActivePriceM", 0.0,
                        "ActivePriceApp", 0.0,
                        "PromotionPrice", promotion,
                        "PromotionPriceM", promotion,
                        "PromotionPriceApp", promotion,
                        "IncreasePrice", 0.0,
                        "Platforms", Json.list(1, 2, 3),
                        "ActiveRuleID", 0,
                        "FlashSaleID", flash == null ? 0 : flash.id,
                        "DailySpecialID", 0,
                        "PromotionOverTime", over == 0 ? null : flash == null && pre != null ? Json.dashDate(over) : Json.date(over),
                        "Stock", flash != null ? flash.item(p.spuId).stock : sku.stock,
                        "RealStock", sku.stock,
                        "IsSaleOnlyStock", 0,
                        "PreSaleID", pre == null ? 0 : pre.id,
                        "PreSalePriceRangeList", pre == null ? null : Views.preSaleSteps(pre),
                        "IsPlatformActivePrice", false));
            }
        }
        return Answer.ok(obj("Rate", Views.rates(store), "Price", rows, "ServerTime", Json.date(now)));
    }

    /** The size survey page of a category (SurveyChartRequestModel.CategoryID): Data.Url. */
    private Answer surveyChart(Req req) {
        int category = req.integer("CategoryID", 0);
        return Answer.ok(obj("Url", "https://m.shop.example/app/size-survey-" + category + "/"));
    }

    /**
     * The preparation-time changes that apply to a category (GetOrderDelayRequestModel.CategoryID):
     * a list of DelayPackageBean (read with plain Gson), LeadType 1 = fixed days meanwhile.
     */
    private Answer leadTimeChanges(Req req) {
        List<Integer> lineage = store.lineage(req.integer("CategoryID", 0));
        List<Object> out = new ArrayList<>();
        for (LeadTimeChange c : store.leadTimeChanges) {
            boolean applies = false;
            for (int id : c.categoryIds) {
                applies |= lineage.contains(id);
            }
            if (applies) {
                out.add(obj(
                        "ID", Json.list(c.id),
                        "BeginTime", Json.date(c.beginTime),
                        "EndTime", Json.date(c.endTime),
                        "LeadType", 1,
                        "LeadTimeMin", c.leadTimeMin,
                        "LeadTimeMax", c.leadTimeMax,
                        "AddLeadTime", 0,
                        "CategoryIds", c.categoryIds,
                        "DataGroups", new ArrayList<>()));
            }
        }
        return Answer.ok(out);
    }

    private String subscriptionKey(Req req) {
        String token = req.str("deviceToken");
        return (token == null || token.isEmpty() ? req.ownerKey() : token) + "|" + req.str("specificationCode");
    }

    /** Whether this device already asked to hear of a test product: Code 0 (not yet) or 500. */
    private Answer isSubscribed(Req req) {
        Product p = store.product(req.integer("SPUID", 0));
        if (p == null || !p.testProduct) {
            return Answer.fail(Answer.NOT_FOUND, "This is not a test product.");
        }
        if (p.testSubscriptions.contains(subscriptionKey(req))) {
            return Answer.fail(ALREADY_SUBSCRIBED, "You have already subscribed.");
        }
        return Answer.ok(false);
    }

    /** Subscribes this device to hear when a test product (in this colour and size) sells. */
    private Answer subscribe(Req req) {
        Product p = store.product(req.integer("SPUID", 0));
        if (p == null || !p.testProduct) {
            return Answer.fail(Answer.NOT_FOUND, "This is not a test product.");
        }
        p.testSubscriptions.add(subscriptionKey(req));
        return Answer.ok(true);
    }
}
