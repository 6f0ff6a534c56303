// Stand-in for the shop's web API, on loopback: its in-memory store (users and tokens, products,
// categories, home content, bags, orders, addresses, coupons, reviews, favourites, messages,
// currencies, languages) and the look-ups the routes share.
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
