// Stand-in for the shop's web API, on loopback: the seed data its store starts with (a handful of
// made-up users, products, categories, adverts, gallery photos, bags, orders, coupons...).
package shopserver.store;

final class Seed {
    private static final long DAY = 24L * 3600 * 1000;

    private Seed() {
    }

    static void fill(Store s, long now) {
        s.clients.put("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");

        s.currencies.add(new Currency(1, "USD", "US$", "US Dollar", 1.0));
        s.currencies.add(new Currency(2, "EUR", "€", "Euro", 0.92));
        s.currencies.add(new Currency(3, "GBP", "£", "British Pound", 0.79));
        s.currencies.add(new Currency(4, "JPY", "J￥", "Japanese Yen", 150.0));

        s.languages.add(new Language(1, "EN", "English"));
        s.languages.add(new Language(2, "FR", "Français"));
        s.languages.add(new Language(3, "DE", "Deutsch"));
        s.languages.add(new Language(4, "ES", "Español"));
        s.languages.add(new Language(5, "IT", "Italiano"));
        s.languages.add(new Language(6, "AR", "العربية"));

        s.version = new AppVersion(1, "1.0");
        s.version.log = "First release.";
        s.version.title = "A new version is out";

        category(s, 10, 0, "Dresses", 30);
        category(s, 11, 10, "Casual Dresses", 2);
        category(s, 12, 10, "Party Dresses", 1);
        category(s, 20, 0, "Tops", 20);
        category(s, 21, 20, "T-Shirts", 2);
        category(s, 22, 20, "Blouses", 1);
        category(s, 30, 0, "Shoes", 10);
        category(s, 31, 30, "Sneakers", 2);
        category(s, 32, 30, "Sandals", 1);

        String[] clothes = {"S", "M", "L"};
        String[] shoes = {"37", "38", "39"};
        product(s, now, 101, "Linen Summer Dress", 11, 59.99, 39.99, 0, 90, 420, new String[]{"White", "Sand"}, clothes);
        product(s, now, 102, "Striped Shirt Dress", 11, 49.99, 34.99, 29.99, 80, 310, new String[]{"Blue", "Red"}, clothes);
        product(s, now, 103, "Sequin Party Dress", 12, 129.00, 89.00, 0, 85, 520, new String[]{"Gold", "Silver"}, clothes);
        product(s, now, 104, "Velvet Evening Gown", 12, 159.00, 119.00, 99.00, 70, 260, new String[]{"Wine", "Black"}, clothes);
        product(s, now, 105, "Basic Cotton Tee", 21, 19.99, 12.99, 0, 75, 610, new String[]{"White", "Black"}, clothes);
        product(s, now, 106, "Graphic Print Tee", 21, 24.99, 16.99, 0, 40, 150, new String[]{"Grey", "Green"}, clothes);
        product(s, now, 107, "Silk Button Blouse", 22, 69.00, 45.00, 0, 65, 330, new String[]{"Ivory", "Pink"}, clothes);
        product(s, now, 108, "Ruffle Sleeve Blouse", 22, 39.99, 27.99, 22.99, 50, 190, new String[]{"Yellow", "White"}, clothes);
        product(s, now, 109, "Canvas Low Sneakers", 31, 45.00, 32.00, 0, 60, 380, new String[]{"White", "Navy"}, shoes);
        product(s, now, 110, "Leather Court Sneakers", 31, 89.00, 64.00, 0, 35, 120, new String[]{"White", "Tan"}, shoes);
        product(s, now, 111, "Strappy Flat Sandals", 32, 35.00, 24.00, 0, 55, 240, new String[]{"Black", "Brown"}, shoes);
        product(s, now, 112, "Wedge Cork Sandals", 32, 55.00, 39.00, 0, 30, 90, new String[]{"Beige", "Black"}, shoes);
        s.product(106).skus.get(0).stock = 0;

        homeTab(s, 1, "Recommended", 30, 101, 103, 105, 107, 109, 111, 102, 104);
        homeTab(s, 2, "New In", 20, 112, 110, 108, 106, 104, 102);
        homeTab(s, 3, "Best Sellers", 10, 105, 101, 109, 107, 103);

        ad(s, 1, Ad.Position.START, 0, "start-1-60x100", 60, 100, "https://m.shop.example/list/cheap-party-dresses-12/", 1);
        ad(s, 2, Ad.Position.HOME_BANNER, 0, "banner-1-96x48", 96, 48, "https://m.shop.example/list/cheap-dresses-10/", 3);
        ad(s, 3, Ad.Position.HOME_BANNER, 0, "banner-2-96x48", 96, 48, "https://m.shop.example/sequin-party-dress/product-5103.html", 2);
        ad(s, 4, Ad.Position.HOME_BANNER, 0, "banner-3-96x48", 96, 48, "https://m.shop.example/new-in/", 1);
        ad(s, 5, Ad.Position.HOME_MIDDLE, 0, "middle-1-96x24", 96, 24, "https://m.shop.example/bestseller/", 2);
        ad(s, 6, Ad.Position.HOME_MIDDLE, 0, "middle-2-96x24", 96, 24, "https://m.shop.example/topic/flashsale/", 1);
        ad(s, 7, Ad.Position.CATEGORY_NAV, 10, "nav-10-96x32", 96, 32, "https://m.shop.example/list/cheap-casual-dresses-11/", 1);
        ad(s, 8, Ad.Position.CATEGORY_NAV, 20, "nav-20-96x32", 96, 32, "https://m.shop.example/list/cheap-blouses-22/", 1);
        ad(s, 9, Ad.Position.CATEGORY_NAV, 30, "nav-30-96x32", 96, 32, "https://m.shop.example/list/cheap-sneakers-31/", 1);
        ad(s, 10, Ad.Position.MY_LIKE, 0, "mylike-1-96x32", 96, 32, "https://m.shop.example/new-in/", 1);
        s.ads.get(0).title = "Party dresses";
        s.ads.get(1).title = "Dresses for every day";
        s.ads.get(2).title = "Sequin party dress";
        s.ads.get(3).title = "New in this week";

        s.galleryCategories.add(new Category(201, 0, "Street Style", 2));
        s.galleryCategories.add(new Category(202, 0, "Party Looks", 1));
        int[][] photos = {{301, 201, 101}, {302, 201, 105}, {303, 202, 103}, {304, 201, 109},
                {305, 202, 104}, {306, 201, 111}, {307, 202, 107}, {308, 201, 102}};
        for (int i = 0; i < photos.length; i++) {
            GalleryItem g = new GalleryItem(photos[i][0], photos[i][1], "gallery-" + photos[i][0] + "-48x60", 48, 60);
            g.spuIds.add(photos[i][2]);
            g.content = "Wearing the " + s.product(photos[i][2]).title + ".";
            g.manualGoodCount = 10 + 3 * i;
            g.createTime = now - (i + 1) * DAY;
            g.sort = photos.length - i;
            s.gallery.add(g);
        }
        s.galleryItem(303).likedBy.add("u1");

        s.articles.add(new ArticleTopic(401, "How to Wear Linen", "article-401-96x54", "https://m.shop.example/app/sales/linen-guide/", 3));
        s.articles.add(new ArticleTopic(402, "Party Season Picks", "article-402-96x54", "https://m.shop.example/app/sales/party-picks/", 2));
        s.articles.add(new ArticleTopic(403, "Sneakers for Every Day", "article-403-96x54", "https://m.shop.example/app/sales/sneaker-guide/", 1));

        User ada = new User(1, "ada@example.com", "secret123");
        ada.firstName = "Ada";
        ada.lastName = "Lovelace";
        ada.sex = 1;
        ada.birthday = "1990/12/10";
        ada.inviteCode = "ADA100";
        ada.regDate = now - 200 * DAY;
        ada.lastLoginDate = now - DAY;
        ada.isAuthMessage = 1;
        ada.favourites.add(103);
        ada.favourites.add(107);
        s.users.add(ada);
        User ben = new User(2, "ben@example.com", "secret456");
        ben.firstName = "Ben";
        ben.lastName = "Carter";
        ben.sex = 0;
        ben.inviteCode = "BEN200";
        ben.invitedBy = 1;
        ben.invitedTime = now - 29 * DAY;
        ben.regDate = now - 30 * DAY;
        ben.lastLoginDate = now - 2 * DAY;
        ben.emailVerified = false;
        s.users.add(ben);
        s.history.put("u1", new java.util.ArrayList<>(java.util.Arrays.asList(104, 110, 101)));

        s.bag.add(new BagLine(501, "u1", 101, 10102, 1, now - 3 * DAY));
        s.bag.add(new BagLine(502, "u1", 109, 10905, 2, now - 2 * DAY));

        Address home = new Address(551, 1);
        home.firstName = "Ada";
        home.lastName = "Lovelace";
        home.phone = "5550100";
        home.line1 = "12 Example Street";
        home.city = "Springfield";
        home.province = "Illinois";
        home.zip = "62701";
        home.countryId = 1;
        home.isDefault = true;
        s.addresses.add(home);
        Address billing = new Address(552, 1);
        billing.type = Address.BILLING;
        billing.firstName = "Ada";
        billing.lastName = "Lovelace";
        billing.phone = "5550100";
        billing.line1 = "40 Bank Lane";
        billing.city = "Springfield";
        billing.province = "Illinois";
        billing.zip = "62704";
        billing.countryId = 1;
        billing.isDefault = true;
        s.addresses.add(billing);

        Order o1 = order(s, 601, 1, Order.AWAITING_PAYMENT, now - DAY, 105, 10501, 2);
        o1.addressId = 551;
        o1.shipTo = Store.copy(home);
        o1.paymentId = Order.CARD;
        Order o2 = order(s, 602, 1, Order.SHIPPED, now - 6 * DAY, 103, 10302, 1);
        o2.addressId = 551;
        o2.shipTo = Store.copy(home);
        o2.paymentId = Order.PAYPAL;
        o2.paidTime = now - 6 * DAY + 600000;
        o2.dispatcherId = 2;
        o2.trackingNumber = "TRK602000";
        o2.tracking.add(new Order.Track(now - 5 * DAY, "Parcel handed to the carrier"));
        o2.tracking.add(new Order.Track(now - 3 * DAY, "Parcel arrived at the destination country"));
        Order o3 = order(s, 603, 1, Order.DELIVERED, now - 20 * DAY, 107, 10701, 1);
        o3.addressId = 551;
        o3.shipTo = Store.copy(home);
        o3.billingAddressId = 552;
        o3.billTo = Store.copy(billing);
        o3.paymentId = Order.CARD;
        o3.paidTime = now - 20 * DAY + 600000;
        o3.trackingNumber = "TRK603000";
        o3.tracking.add(new Order.Track(now - 18 * DAY, "Parcel handed to the carrier"));
        o3.tracking.add(new Order.Track(now - 12 * DAY, "Delivered"));
        Order o4 = order(s, 604, 2, Order.DELIVERED, now - 15 * DAY, 103, 10301, 1);
        o4.lines.get(0).reviewed = true;
        o4.paymentId = Order.PAYPAL;
        o4.paidTime = now - 15 * DAY + 600000;

        Coupon welcome5 = coupon(s, 701, "WELCOME5", Coupon.Kind.REGISTER, 0, 5, 30, now - 10 * DAY, now + 60 * DAY);
        welcome5.description = "US$5 off orders over US$30 for new members";
        Coupon welcome10 = coupon(s, 702, "WELCOME10", Coupon.Kind.REGISTER, 0, 10, 80, now - 10 * DAY, now + 60 * DAY);
        welcome10.description = "US$10 off orders over US$80 for new members";
        Coupon ada15 = coupon(s, 703, "ADA15OFF", Coupon.Kind.GENERAL, 1, 15, 0, now - 5 * DAY, now + 25 * DAY);
        ada15.discountType = Coupon.PERCENT_OFF;
        ada15.description = "15% off everything";
        Coupon invite = coupon(s, 704, "INVITE8", Coupon.Kind.INVITE, 1, 8, 40, now - 30 * DAY, now + 30 * DAY);
        invite.description = "US$8 off for inviting a friend";
        Coupon app = coupon(s, 705, "APPFIRST12", Coupon.Kind.APP_FIRST_ORDER, 0, 12, 50, now - DAY, now + 30 * DAY);
        app.description = "US$12 off your first order in the app";

        Coupon summer10 = coupon(s, 706, "SUMMER10", Coupon.Kind.TOPIC, 0, 10, 60, now - 5 * DAY, now + 20 * DAY);
        summer10.description = "US$10 off orders over US$60";
        summer10.couponType = 1;
        summer10.positionId = 341;
        summer10.maxClaims = 100;
        Coupon summer20 = coupon(s, 707, "SUMMER20P", Coupon.Kind.TOPIC, 0, 20, 100, now - 5 * DAY, now + 20 * DAY);
        summer20.discountType = Coupon.PERCENT_OFF;
        summer20.description = "20% off orders over US$100";
        summer20.couponType = 1;
        summer20.positionId = 342;
        summer20.maxClaims = 1;
        summer20.claims = 1;
        Coupon shoes5 = coupon(s, 708, "SHOES5", Coupon.Kind.TOPIC, 0, 5, 40, now - 5 * DAY, now + 20 * DAY);
        shoes5.description = "US$5 off shoes over US$40, enter the code at checkout";
        shoes5.positionId = 342;
        Coupon old = coupon(s, 709, "SPRING7", Coupon.Kind.GENERAL, 1, 7, 50, now - 90 * DAY, now - 30 * DAY);
        old.description = "US$7 off (spring sale)";

        Review r1 = new Review(801, 103, 2, 5, "Sparkles beautifully, true to size.", now - 10 * DAY);
        r1.orderId = 604;
        r1.skuId = 10301;
        r1.fitItemId = 1;
        r1.images.add("review-801-48x64");
        s.reviews.add(r1);
        Review r2 = new Review(802, 107, 2, 4, "Soft silk, runs a little large.", now - 40 * DAY);
        r2.fitItemId = 3;
        s.reviews.add(r2);
        Review r3 = new Review(803, 101, 1, 4, "Light and comfortable.", now - 50 * DAY);
        r3.reply = "Thank you for your review!";
        r3.replyUnread = true;
        r3.skuId = 10102;
        r3.fitItemId = 1;
        s.reviews.add(r3);

        Message m1 = new Message(901, 1, "Your order has shipped", "Order 602 is on its way.", now - 5 * DAY);
        s.messages.add(m1);
        Message m2 = new Message(902, 1, "Welcome", "Thanks for joining us.", now - 200 * DAY);
        m2.read = true;
        s.messages.add(m2);
        Message ask = new Message(904, 1, "Where is my parcel?", "Order SO602 has not arrived yet.", now - 2 * DAY);
        ask.fromUser = true;
        ask.read = true;
        ask.orderId = 602;
        s.messages.add(ask);
        Message answer = new Message(905, 1, "Re: Where is my parcel?", "It is in your country now and should arrive within three days.", now - DAY);
        answer.parentId = 904;
        s.messages.add(answer);
        Message push = new Message(903, 0, "Flash sale starts now", "Up to 50% off for 24 hours.", now - DAY);
        push.url = "https://m.shop.example/topic/flash-sale/";
        s.messages.add(push);

        fillMore(s, now);
    }

    /** Countries, shipping, flash sales, pre-sales, topics, promotions, cards, help, search... */
    static void fillMore(Store s, long now) {
        s.countries.add(new Country(1, "United States", "US", "+1", "California", "Illinois", "Massachusetts", "New York", "Texas"));
        s.countries.add(new Country(2, "Canada", "CA", "+1", "Alberta", "British Columbia", "Ontario", "Quebec"));
        s.countries.add(new Country(3, "United Kingdom", "GB", "+44"));
        s.countries.add(new Country(4, "France", "FR", "+33"));
        s.countries.add(new Country(5, "Germany", "DE", "+49"));
        s.countries.add(new Country(6, "Australia", "AU", "+61", "New South Wales", "Queensland", "Victoria"));
        s.countries.add(new Country(7, "Brazil", "BR", "+55"));

        s.dispatchers.add(new Dispatcher(1, "Standard Shipping", 4.99, 69, 7, 12));
        s.dispatchers.add(new Dispatcher(2, "Express Shipping", 14.99, 0, 3, 5));

        String[] materials = {"Linen", "Cotton", "Sequin", "Velvet", "Cotton", "Cotton", "Satin", "雪纺", "Canvas", "Leather", "Leather", "Cork"};
        for (Product p : s.products) {
            p.brand = "House Label";
            p.material = materials[p.spuId - 101];
            p.sold = p.viewCount / 10;
            if (p.promotionPrice > 0) {
                p.promotionEnd = now + 5 * DAY;
            }
        }
        LeadTimeChange holiday = new LeadTimeChange(1, now - DAY, now + 6 * DAY, 8, 12);
        holiday.categoryIds.add(30);
        s.leadTimeChanges.add(holiday);
        s.product(101).videos.add("video-101");
        s.product(103).videos.add("video-103");
        s.product(109).videos.add("video-109");
        s.product(109).videos.add("video-109-b");
        s.product(103).videoShares = 12;
        s.product(106).testProduct = true;
        s.product(103).customizable = true;
        Product.Model lena = new Product.Model(1, "Lena", "model-lena-48x48", "S", 175, 84, 62, 90);
        for (int id : new int[]{101, 102, 103, 104}) {
            s.product(id).models.add(lena);
        }

        FlashSale running = new FlashSale(1, "Weekend Flash Sale", now - 2 * 3600000L, now + 22 * 3600000L);
        running.items.add(new FlashSale.Item(102, 10201, 24.99, 20));
        running.items.add(new FlashSale.Item(108, 10801, 19.99, 15));
        running.items.add(new FlashSale.Item(110, 11001, 49.00, 10));
        s.flashSales.add(running);
        FlashSale coming = new FlashSale(2, "Tomorrow's Flash Sale", now + DAY, now + 2 * DAY);
        coming.items.add(new FlashSale.Item(101, 10101, 29.99, 20));
        coming.items.add(new FlashSale.Item(111, 11101, 18.00, 25));
        s.flashSales.add(coming);
        ad(s, 11, Ad.Position.FLASH_SALE, 0, "flash-sale-96x40", 96, 40, "https://m.shop.example/flash-sale/", 1);
        ad(s, 12, Ad.Position.PRE_FLASH_SALE, 0, "flash-coming-96x40", 96, 40, "https://m.shop.example/flash-sale/coming/", 1);
        ad(s, 13, Ad.Position.FLASH_SALE_ENTRY, 0, "flash-1-96x32", 96, 32, "https://m.shop.example/flash-sale-1/", 1);
        ad(s, 14, Ad.Position.NEW_IN, 0, "new-in-96x32", 96, 32, "https://m.shop.example/new-in/", 1);
        ad(s, 15, Ad.Position.LIST, 0, "list-96x32", 96, 32, "https://m.shop.example/bestseller/", 1);
        ad(s, 16, Ad.Position.LIST, 10, "list-10-96x32", 96, 32, "https://m.shop.example/list/cheap-party-dresses-12/", 1);
        ad(s, 17, Ad.Position.VIDEO_LIST, 0, "videos-96x32", 96, 32, "https://m.shop.example/videos/", 1);
        ad(s, 18, Ad.Position.TOPIC_COUPON, 0, "coupon-topic-96x48", 96, 48, "https://m.shop.example/list/cheap-dresses-10/", 1);
        s.ads.get(s.ads.size() - 1).title = "Summer coupons";

        PreSale gown = new PreSale(1, 104, PreSale.BY_SOLD);
        gown.steps.add(new PreSale.Step(0, 10, 109.00));
        gown.steps.add(new PreSale.Step(10, 30, 99.00));
        gown.steps.add(new PreSale.Step(30, 100, 89.00));
        gown.sold = 12;
        gown.endTime = now + 10 * DAY;
        gown.shipTime = now + 20 * DAY;
        s.preSales.add(gown);
        PreSale sandals = new PreSale(2, 112, PreSale.BY_LIKES);
        sandals.steps.add(new PreSale.Step(0, 20, 39.00));
        sandals.steps.add(new PreSale.Step(20, 50, 35.00));
        sandals.steps.add(new PreSale.Step(50, 1000, 31.00));
        sandals.baseLikes = 18;
        sandals.endTime = now + 14 * DAY;
        sandals.shipTime = now + 25 * DAY;
        s.preSales.add(sandals);
        s.preSaleRules.add("1. A pre-sale price falls as more pieces are ordered (or as more people like the product).");
        s.preSaleRules.add("2. Everyone pays the lowest price reached when the pre-sale ends.");
        s.preSaleRules.add("3. Pre-sale items ship on the date shown on the product page.");

        Topic summer = new Topic(107, "Summer Edit");
        Ad b1 = new Ad(0, Ad.Position.HOME_BANNER, "topic-107-1-96x48", 96, 48, "https://m.shop.example/list/cheap-dresses-10/");
        b1.title = "Dresses for summer";
        Ad b2 = new Ad(0, Ad.Position.HOME_BANNER, "topic-107-2-96x48", 96, 48, "https://m.shop.example/list/cheap-sandals-32/");
        b2.title = "Sandals";
        summer.banners.add(b1);
        summer.banners.add(b2);
        Topic.Module clothes = new Topic.Module(201);
        clothes.labels.put(1, "Dresses");
        clothes.labels.put(2, "Tops");
        clothes.products.put(101, 1);
        clothes.products.put(102, 1);
        clothes.products.put(103, 1);
        clothes.products.put(105, 2);
        clothes.products.put(107, 2);
        Topic.Module shoes = new Topic.Module(202);
        shoes.labels.put(3, "Sneakers");
        shoes.labels.put(4, "Sandals");
        shoes.products.put(109, 3);
        shoes.products.put(110, 3);
        shoes.products.put(111, 4);
        shoes.products.put(112, 4);
        summer.modules.add(clothes);
        summer.modules.add(shoes);
        s.topics.add(summer);

        Promotion two = new Promotion(1, "Buy 2, get 10% off");
        two.spuIds.add(105);
        two.spuIds.add(106);
        two.spuIds.add(109);
        s.promotions.add(two);
        Promotion freeShipping = new Promotion(2, "Free shipping on this item");
        freeShipping.discountType = 1;
        freeShipping.spuIds.add(105);
        s.promotions.add(freeShipping);

        s.cards.add(new Card(1, 1, "tok-ada-visa", "VISA", "**** **** **** 1111", now - 30 * DAY));

        // As the app reads them: a top category lists its sub-categories, which hold the articles;
        // 13 and 827 open the privacy page with their first sub-category's id, and 15 and 22 are
        // asked for by the product page's return policy and the card page's terms.
        HelpCategory shipping = new HelpCategory(100, "Shipping");
        HelpCategory delivery = new HelpCategory(101, "Delivery");
        delivery.articles.add(new HelpCategory.Article(1011, "Shipping methods", "<p>Standard (7-12 days, free from US$69) and Express (3-5 days).</p>"));
        delivery.articles.add(new HelpCategory.Article(1012, "Tracking your parcel", "<p>Open the order and tap Track.</p>"));
        HelpCategory customs = new HelpCategory(110, "Customs");
        customs.articles.add(new HelpCategory.Article(111, "Duties and taxes", "<p>Duties are paid by the buyer where they apply.</p>"));
        shipping.children.add(delivery);
        shipping.children.add(customs);
        HelpCategory returns = new HelpCategory(15, "Returns");
        HelpCategory returnPolicy = new HelpCategory(341, "Return Policy");
        returnPolicy.articles.add(new HelpCategory.Article(356, "Return Policy", "<p>Write to us within 30 days of delivery to return an item.</p>"));
        returns.children.add(returnPolicy);
        HelpCategory payment = new HelpCategory(22, "Payment");
        HelpCategory cardTerms = new HelpCategory(834, "Card Payment Terms");
        cardTerms.articles.add(new HelpCategory.Article(1635, "Card Payment Terms", "<p>Your card is charged when the order is placed.</p>"));
        payment.children.add(cardTerms);
        HelpCategory security = new HelpCategory(13, "Security & Privacy");
        security.children.add(new HelpCategory(42, "Privacy Policy"));
        HelpCategory conditions = new HelpCategory(827, "Terms & Conditions");
        HelpCategory conditionsPage = new HelpCategory(828, "Terms & Conditions");
        conditionsPage.articles.add(new HelpCategory.Article(829, "Terms & Conditions", "<p>By using the app you agree to these terms.</p>"));
        conditions.children.add(conditionsPage);
        s.help.add(shipping);
        s.help.add(returns);
        s.help.add(payment);
        s.help.add(security);
        s.help.add(conditions);

        s.searchWords.put("linen dress", "https://m.shop.example/list/cheap-casual-dresses-11/");
        s.searchWords.put("party dress", "https://m.shop.example/list/cheap-party-dresses-12/");
        s.searchWords.put("sneakers", "https://m.shop.example/list/cheap-sneakers-31/");
        s.searchWords.put("sandals", "https://m.shop.example/list/cheap-sandals-32/");

        s.fitItems.put(1, "True to size");
        s.fitItems.put(2, "Runs small");
        s.fitItems.put(3, "Runs large");

        s.places.add("12 Example Street, Springfield, IL, USA");
        s.places.add("120 Main Street, Boston, MA, USA");
        s.places.add("1 Market Street, San Francisco, CA, USA");
        s.places.add("100 Queen Street West, Toronto, ON, Canada");
        s.places.add("10 Baker Street, London, UK");
        s.places.add("5 Rue de Rivoli, Paris, France");
        s.places.add("200 George Street, Sydney NSW, Australia");

        s.privacyTermsVersion = 2;
        s.privacyTermsTime = now - 10 * DAY;
        s.privacyTermsChange = "We now keep order records for five years.";
        s.privacyTermsText = "Our privacy policy: we keep your data only to run your orders, and order records for five years.";
        s.user(1).termsAgreed = 2;
        s.delayTip = "";
    }

    private static void category(Store s, int id, int parent, String name, int sort) {
        Category c = new Category(id, parent, name, sort);
        c.image = "cat-" + id + "-96x32";
        s.categories.add(c);
    }

    private static void product(Store s, long now, int spuId, String title, int categoryId, double market,
                                double sell, double promotion, int sort, int views, String[] colours, String[] sizes) {
        Product p = new Product(spuId, spuId + 5000, title, categoryId, market, sell);
        p.promotionPrice = promotion;
        p.sort = sort;
        p.viewCount = views;
        p.upTime = now - (spuId - 100) * 3 * DAY;
        p.description = title + ", made for everyday comfort.";
        p.images.add("spu-" + spuId + "-1");
        p.images.add("spu-" + spuId + "-2");
        int n = 1;
        for (String colour : colours) {
            for (String size : sizes) {
                p.skus.add(new Product.Sku(spuId * 100 + n, colour, size, 4 + (spuId + n) % 12));
                n++;
            }
        }
        s.products.add(p);
    }

    private static void homeTab(Store s, int id, String name, int sort, int... spuIds) {
        HomeTab t = new HomeTab(id, name, sort);
        for (int spuId : spuIds) {
            t.spuIds.add(spuId);
        }
        s.homeTabs.add(t);
    }

    private static void ad(Store s, int id, Ad.Position position, int leiMuId, String image, int w, int h,
                           String href, int sort) {
        Ad a = new Ad(id, position, image, w, h, href);
        a.leiMuId = leiMuId;
        a.sort = sort;
        s.ads.add(a);
    }

    private static Order order(Store s, int id, int userId, int status, long time, int spuId, int skuId, int count) {
        Order o = new Order(id, "SO" + id, userId, status, time);
        o.lines.add(new Order.Line(spuId, skuId, count, s.product(spuId).price()));
        o.shipping = 4.99;
        s.orders.add(o);
        return o;
    }

    private static Coupon coupon(Store s, int id, String code, Coupon.Kind kind, int userId, double value,
                                 double minAmount, long begin, long end) {
        Coupon c = new Coupon(id, code, kind, value);
        c.userId = userId;
        c.minAmount = minAmount;
        c.beginTime = begin;
        c.endTime = end;
        s.coupons.add(c);
        return c;
    }
}
