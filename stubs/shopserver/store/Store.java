// Stand-in for the shop's web API, on loopback: its in-memory store (users and tokens, products,
// categories, home content, bags, orders, addresses, coupons, reviews, favourites, messages,
// currencies, languages, countries, shipping methods, flash sales, pre-sales, topics, promotions,
// saved cards, help, uploads, sent mails) and the look-ups the routes share.
package shopserver.store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Public lists, so that a test can read or arrange the data; routes reach it under its lock. */
public final class Store {
    /** The currency all prices are kept in; Currency.rate converts from it. */
    public String baseCurrency = "USD";

    public final List<User> users = new ArrayList<>();
    public final Map<String, Token> tokens = new LinkedHashMap<>();
    /** OAuth clients: client id to client secret. */
    public final Map<String, String> clients = new LinkedHashMap<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Category> galleryCategories = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<HomeTab> homeTabs = new ArrayList<>();
    public final List<GalleryItem> gallery = new ArrayList<>();
    public final List<ArticleTopic> articles = new ArrayList<>();
    public final List<BagLine> bag = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Review> reviews = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Currency> currencies = new ArrayList<>();
    public final List<Language> languages = new ArrayList<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<Country> countries = new ArrayList<>();
    public final List<Dispatcher> dispatchers = new ArrayList<>();
    public final List<FlashSale> flashSales = new ArrayList<>();
    public final List<PreSale> preSales = new ArrayList<>();
    /** The pre-sale rules the rule dialog lists (HTML lines). */
    public final List<String> preSaleRules = new ArrayList<>();
    public final List<Topic> topics = new ArrayList<>();
    public final List<Promotion> promotions = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<LeadTimeChange> leadTimeChanges = new ArrayList<>();
    /** Mails the shop sent, oldest first. */
    public final List<Mail> mails = new ArrayList<>();
    public final List<HelpCategory> help = new ArrayList<>();
    /** Search words the search page recommends, with the link each opens. */
    public final Map<String, String> searchWords = new LinkedHashMap<>();
    /** How a product fits: id -> text (the review form's choices). */
    public final Map<Integer, String> fitItems = new LinkedHashMap<>();
    /** Places the address autocomplete knows. */
    public final List<String> places = new ArrayList<>();
    /** Images uploaded by the app: name -> bytes (served under /img/ like the drawn ones). */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** The current privacy terms: version, date and what changed. */
    public int privacyTermsVersion = 1;
    public long privacyTermsTime;
    public String privacyTermsChange = "";
    public String privacyTermsText = "";
    /** A note on delays (e.g. holidays) the order and message pages show; empty for none. */
    public String delayTip = "";
    /** SPU ids each owner (see Req.ownerKey) looked at, most recent first. */
    public final Map<String, List<Integer>> history = new LinkedHashMap<>();
    public AppVersion version = new AppVersion(1, "1.0");

    private int nextId = 10000;

    /** A store holding the seed data (Seed). */
    public static Store seeded() {
        Store s = new Store();
        Seed.fill(s, System.currentTimeMillis());
        return s;
    }

    /** A fresh id for anything the requests create. */
    public int newId() {
        return nextId++;
    }

    // ---- users and tokens

    public User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** Issues an access token for a client whose secret matches, else returns null. */
    public Token issueToken(String clientId, String secret, long now, long lifetimeMillis) {
        if (clientId == null || secret == null || !secret.equals(clients.get(clientId))) {
            return null;
        }
        Token t = new Token(UUID.randomUUID().toString().replace("-", ""), clientId, now + lifetimeMillis);
        tokens.put(t.value, t);
        return t;
    }

    // ---- products and categories

    public Product product(int spuId) {
        for (Product p : products) {
            if (p.spuId == spuId) {
                return p;
            }
        }
        return null;
    }

    public Product productByPid(int pid) {
        for (Product p : products) {
            if (p.pid == pid) {
                return p;
            }
        }
        return null;
    }

    /** Products on sale, best placed first (sort, then views). */
    public List<Product> onSale() {
        List<Product> out = new ArrayList<>();
        for (Product p : products) {
            if (p.onSale()) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingInt((Product p) -> -p.sort).thenComparingInt(p -> -p.viewCount));
        return out;
    }

    public Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public List<Category> children(int parentId) {
        List<Category> out = new ArrayList<>();
        for (Category c : categories) {
            if (c.parentId == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    /** The category and every category below it. */
    public Set<Integer> subtree(int id) {
        Set<Integer> out = new LinkedHashSet<>();
        out.add(id);
        for (Category c : children(id)) {
            out.addAll(subtree(c.id));
        }
        return out;
    }

    /** How deep a category sits: 1 for a top-level one. */
    public int level(Category c) {
        int level = 1;
        Category p = category(c.parentId);
        while (p != null) {
            level++;
            p = category(p.parentId);
        }
        return level;
    }

    /** The category and its parents, nearest first. */
    public List<Integer> lineage(int id) {
        List<Integer> out = new ArrayList<>();
        Category c = category(id);
        while (c != null) {
            out.add(c.id);
            c = category(c.parentId);
        }
        return out;
    }

    // ---- home content

    /** Ads at a position that show now, best placed first; leiMuId 0 matches any category. */
    public List<Ad> ads(Ad.Position position, int leiMuId, long now) {
        List<Ad> out = new ArrayList<>();
        for (Ad a : ads) {
            if (a.position == position && a.activeAt(now) && (leiMuId == 0 || a.leiMuId == leiMuId)) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparingInt(a -> -a.sort));
        return out;
    }

    public HomeTab homeTab(int id) {
        for (HomeTab t : homeTabs) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    public GalleryItem galleryItem(int id) {
        for (GalleryItem g : gallery) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** A help centre category, at any depth. */
    public HelpCategory helpCategory(int id) {
        List<HelpCategory> open = new ArrayList<>(help);
        while (!open.isEmpty()) {
            HelpCategory c = open.remove(0);
            if (c.id == id) {
                return c;
            }
            open.addAll(c.children);
        }
        return null;
    }

    // ---- bag, orders, coupons, messages

    public List<BagLine> bagOf(String owner) {
        List<BagLine> out = new ArrayList<>();
        for (BagLine l : bag) {
            if (l.owner.equals(owner)) {
                out.add(l);
            }
        }
        return out;
    }

    /** Pieces in the owner's bag (the count the bag badge shows). */
    public int bagCount(String owner) {
        int n = 0;
        for (BagLine l : bagOf(owner)) {
            n += l.count;
        }
        return n;
    }

    public List<Order> ordersOf(int userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == userId) {
                out.add(o);
            }
        }
        return out;
    }

    public Coupon coupon(int id) {
        for (Coupon c : coupons) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public List<Coupon> coupons(Coupon.Kind kind, int userId) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.kind == kind && c.userId == userId) {
                out.add(c);
            }
        }
        return out;
    }

    /** Coupons the user holds that can be used now. */
    public List<Coupon> validCouponsOf(int userId, long now) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.userId == userId && c.validAt(now)) {
                out.add(c);
            }
        }
        return out;
    }

    public Message message(int id) {
        for (Message m : messages) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public List<Review> reviewsBy(int userId) {
        List<Review> out = new ArrayList<>();
        for (Review r : reviews) {
            if (r.userId == userId) {
                out.add(r);
            }
        }
        return out;
    }

    public List<Address> addressesOf(int userId, int type) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId == userId && a.type == type) {
                out.add(a);
            }
        }
        return out;
    }

    public Address address(int id) {
        for (Address a : addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** A copy of an address, to keep with an order. */
    public static Address copy(Address a) {
        if (a == null) {
            return null;
        }
        Address c = new Address(a.id, a.userId);
        c.type = a.type;
        c.firstName = a.firstName;
        c.lastName = a.lastName;
        c.phone = a.phone;
        c.line1 = a.line1;
        c.line2 = a.line2;
        c.city = a.city;
        c.province = a.province;
        c.zip = a.zip;
        c.countryId = a.countryId;
        c.taxId = a.taxId;
        c.isAuthMessage = a.isAuthMessage;
        return c;
    }

    public Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    public User userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (u.email != null && email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** A new account; it gets an invite code and a copy of each sign-up coupon. */
    public User register(String email, String password, long now) {
        User u = new User(newId(), email, password);
        u.inviteCode = "U" + u.id;
        u.regDate = now;
        u.lastLoginDate = now;
        users.add(u);
        for (Coupon template : coupons(Coupon.Kind.REGISTER, 0)) {
            if (template.validAt(now)) {
                Coupon c = new Coupon(newId(), template.code, Coupon.Kind.REGISTER, template.value);
                c.description = template.description;
                c.discountType = template.discountType;
                c.minAmount = template.minAmount;
                c.beginTime = now;
                c.endTime = template.endTime;
                c.userId = u.id;
                c.templateId = template.id;
                coupons.add(c);
            }
        }
        return u;
    }

    public Country country(int id) {
        for (Country c : countries) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Country countryByName(String name) {
        for (Country c : countries) {
            if (c.name.equalsIgnoreCase(name) || c.shortName.equalsIgnoreCase(name)) {
                return c;
            }
        }
        return null;
    }

    public Dispatcher dispatcher(int id) {
        for (Dispatcher d : dispatchers) {
            if (d.id == id) {
                return d;
            }
        }
        return dispatchers.isEmpty() ? null : dispatchers.get(0);
    }

    public FlashSale flashSale(int id) {
        for (FlashSale f : flashSales) {
            if (f.id == id) {
                return f;
            }
        }
        return null;
    }

    /** The flash sale running now that offers this product, or null. */
    public FlashSale runningFlashSale(int spuId, long now) {
        for (FlashSale f : flashSales) {
            if (f.runningAt(now) && f.item(spuId) != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * What one piece costs now, in the base currency: the flash price while a flash sale offers it,
     * the pre-sale step price, else the promotion or sell price.
     */
    public double priceNow(Product p, long now) {
        FlashSale f = runningFlashSale(p.spuId, now);
        if (f != null) {
            return f.item(p.spuId).price;
        }
        PreSale pre = preSaleOf(p.spuId);
        if (pre != null) {
            return pre.price();
        }
        return p.price();
    }

    public PreSale preSaleOf(int spuId) {
        for (PreSale p : preSales) {
            if (p.spuId == spuId) {
                return p;
            }
        }
        return null;
    }

    public Topic topic(int id) {
        for (Topic t : topics) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    public Promotion promotion(int id) {
        for (Promotion p : promotions) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public Review review(int id) {
        for (Review r : reviews) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public List<Review> reviewsOf(int spuId) {
        List<Review> out = new ArrayList<>();
        for (Review r : reviews) {
            if (r.spuId == spuId) {
                out.add(r);
            }
        }
        return out;
    }

    public Coupon couponByCode(String code) {
        for (Coupon c : coupons) {
            if (c.code.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    public BagLine bagLine(int id) {
        for (BagLine l : bag) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    /** Pieces a SKU is in the owner's bag. */
    public int inBag(String owner, int skuId) {
        int n = 0;
        for (BagLine l : bagOf(owner)) {
            if (l.skuId == skuId) {
                n += l.count;
            }
        }
        return n;
    }

    // ---- currencies and devices

    public Currency currency(String code) {
        for (Currency c : currencies) {
            if (c.code.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    /** The device with this id, made on first use. */
    public Device device(String id) {
        return devices.computeIfAbsent(id, Device::new);
    }
}
