// Stand-in for the shop's web API, on loopback: the account (sign-in with e-mail or with Facebook
// or Google, registering, forgotten and changed passwords, binding and checking the e-mail
// address, mail subscription, privacy terms and data requests, the profile, uploaded pictures).
package shopserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import shopserver.store.HelpCategory;
import shopserver.store.Mail;
import shopserver.store.Message;
import shopserver.store.Order;
import shopserver.store.Store;
import shopserver.store.User;

import static shopserver.Json.obj;

final class AccountApi implements ShopServer.Area {
    /** RegisterActivity shows Message for this code (e.g. an e-mail already registered). */
    private static final int REGISTER_REFUSED = -500;
    /** userType of a Facebook and a Google sign-in (RegisterRequestModel), and RegType. */
    private static final String FACEBOOK = "4";
    private static final int REG_FACEBOOK = 1;
    private static final int REG_GOOGLE = 2;
    /** PostGDPRContent's messageType of a cancellation of the privacy authorisation. */
    private static final int CANCEL_AUTHORISATION = 5;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/api/login/login", this::login);
        server.post("/api/login/register", this::register);
        server.post("/api/login/forgetpassword", this::forgotPassword);
        server.post("/api/login/thirdpartylogin", this::thirdPartyLogin);
        server.post("/api/Login/BindUserEmail", this::bindEmail);
        server.post("/api/UserCenter/ChangePassword", this::changePassword);
        server.post("/api/usercenter/CheckEmailAddress", this::emailState);
        server.post("/api/usercenter/SendGDPRCheckEmail", this::sendCheckMail);
        server.post("/api/UserCenter/BindUserSubEmail", this::subscribe);
        server.post("/api/usercenter/CheckUserCancelState", this::privacyState);
        server.post("/api/usercenter/PostGDPRSecondTime", this::agreeToTerms);
        server.post("/api/usercenter/PostGDPRContent", this::dataRequest);
        server.post("/api/UserCenter/SettingUserInfo", this::updateProfile);
        server.post("/api/Upload/SaveUserUpLoadFiles", this::upload);
        server.post("/api/Upload/SaveUserCenterUpLoadFiles", this::upload);
        server.post("/api/Upload/SaveReviewsUpLoadFiles", this::upload);
    }

    private void mail(User u, String subject, String text) {
        store.mails.add(new Mail(u.email, subject, text, System.currentTimeMillis()));
    }

    /** Signs in with e-mail and password (RegisterRequestModel): the account (LoginUser). */
    private Answer login(Req req) {
        User u = store.userByEmail(req.str("email"));
        if (u == null || u.cancelled || u.password.isEmpty() || !u.password.equals(req.str("password"))) {
            return Answer.fail(Answer.INVALID, "The e-mail address or the password is wrong.");
        }
        u.lastLoginDate = System.currentTimeMillis();
        return Answer.ok(Views.loginUser(req, store, u));
    }

    /**
     * Opens an account (RegisterRequestModel: email, password, comfirmPassword, name, sex,
     * birthday, subscribeEmail): the new account (LoginUser), with the sign-up coupons. Refusals
     * come with Code -500 and the reason.
     */
    private Answer register(Req req) {
        String email = req.str("email") == null ? "" : req.str("email").trim();
        String password = req.str("password") == null ? "" : req.str("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Answer.fail(REGISTER_REFUSED, "Please enter a valid e-mail address.");
        }
        if (store.userByEmail(email) != null) {
            return Answer.fail(REGISTER_REFUSED, "This e-mail address is already registered.");
        }
        if (password.length() < 6) {
            return Answer.fail(REGISTER_REFUSED, "The password needs at least 6 characters.");
        }
        if (req.str("comfirmPassword") != null && !password.equals(req.str("comfirmPassword"))) {
            return Answer.fail(REGISTER_REFUSED, "The passwords do not match.");
        }
        User u = store.register(email, password, System.currentTimeMillis());
        setName(u, req.str("name"));
        u.sex = sex(req.str("sex"));
        u.birthday = birthday(req.str("birthday"));
        u.subscribed = req.bool("subscribeEmail");
        u.cultureId = req.cultureId();
        u.termsAgreed = store.privacyTermsVersion;
        mail(u, "Welcome", "Your account is ready.");
        return Answer.ok(Views.loginUser(req, store, u));
    }

    /**
     * The one name the app sends (register, profile) is the account's name, which the app reads
     * back as LastName; its first word serves as the first name where others show one.
     */
    private static void setName(User u, String name) {
        if (name == null || name.trim().isEmpty()) {
            return;
        }
        u.lastName = name.trim();
        u.firstName = u.lastName.split("\\s+", 2)[0];
    }

    /**
     * The app's codes (RegisterActivity, GenderActivity): 0 male, 1 female, 2 rather not say; -1
     * (nothing chosen) or anything else is -1.
     */
    private static int sex(String text) {
        String t = text == null ? "" : text.trim();
        return t.equals("0") || t.equals("1") || t.equals("2") ? Integer.parseInt(t) : -1;
    }

    /** A birthday in the stored form yyyy/MM/dd from the forms the app sends. */
    private static String birthday(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        // The last two are plain Gson's form of a Date (the profile's BirthDay), with and without
        // the comma that newer Java versions put after the year.
        String[] patterns = {"yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd", "yyyy-MM-dd", "MM/dd/yyyy",
                "MMM d, yyyy h:mm:ss a", "MMM d, yyyy, h:mm:ss a"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                Date d = f.parse(text.trim().replace('\u202f', ' '));
                return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(d);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return "";
    }

    /** Sends a password reset mail (ProductRequestModel.email); an unknown address is refused. */
    private Answer forgotPassword(Req req) {
        User u = store.userByEmail(req.str("email"));
        if (u == null) {
            return Answer.fail(Answer.NOT_FOUND, "There is no account with this e-mail address.");
        }
        mail(u, "Reset your password", "Open the link in this mail to choose a new password.");
        return Answer.ok(true, "We sent you an e-mail.");
    }

    /**
     * Signs in with Facebook (userType 4) or Google (6) (RegisterRequestModel: thirdPartyId, email,
     * name, headImg): the account the sign-in belongs to, or a new one (isFirstThirdLogin true).
     */
    private Answer thirdPartyLogin(Req req) {
        String id = req.str("thirdPartyId");
        if (id == null || id.isEmpty()) {
            return Answer.fail(Answer.INVALID, "The sign-in did not name the account.");
        }
        int regType = FACEBOOK.equals(req.str("userType")) ? REG_FACEBOOK : REG_GOOGLE;
        User u = null;
        for (User each : store.users) {
            if (each.regType == regType && id.equals(each.thirdPartyId)) {
                u = each;
            }
        }
        String email = req.str("email");
        if (u == null && email != null && !email.isEmpty()) {
            u = store.userByEmail(email);
        }
        boolean first = u == null;
        if (first) {
            u = store.register(email == null ? "" : email, "", System.currentTimeMillis());
            u.regType = regType;
            u.thirdPartyId = id;
            u.emailVerified = email != null && !email.isEmpty();
            u.termsAgreed = store.privacyTermsVersion;
            setName(u, req.str("name"));
            String head = req.str("headImg");
            u.headImage = head == null ? "" : head;
        }
        u.lastLoginDate = System.currentTimeMillis();
        java.util.Map<String, Object> out = Views.loginUser(req, store, u);
        out.put("isFirstThirdLogin", first);
        return Answer.ok(out);
    }

    /**
     * Gives a signed-in account (one from a Facebook or Google sign-in without one) an e-mail address
     * (BindEmailRequestModel.email); a check mail goes to it. Refused when another account has it.
     */
    private Answer bindEmail(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        String email = req.str("email") == null ? "" : req.str("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Answer.fail(Answer.INVALID, "Please enter a valid e-mail address.");
        }
        User other = store.userByEmail(email);
        if (other != null && other != u) {
            return Answer.fail(Answer.INVALID, "This e-mail address is already registered.");
        }
        u.email = email;
        u.emailVerified = false;
        mail(u, "Check your e-mail address", "Open the link in this mail to confirm your address.");
        return Answer.ok(true);
    }

    /** Changes the password (ChangePasswordRequestModel: oldPassword, newPassword, confirmPassword). */
    private Answer changePassword(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        String newPassword = req.str("newPassword") == null ? "" : req.str("newPassword");
        if (!u.password.equals(req.str("oldPassword"))) {
            return Answer.fail(Answer.INVALID, "The current password is wrong.");
        }
        if (!newPassword.equals(req.str("confirmPassword"))) {
            return Answer.fail(Answer.INVALID, "The passwords do not match.");
        }
        if (newPassword.length() < 6) {
            return Answer.fail(Answer.INVALID, "The password needs at least 6 characters.");
        }
        u.password = newPassword;
        return Answer.ok(true, "Your password is changed.");
    }

    /** The e-mail address's state: CheckEmailAddressResultModel (plain Gson). */
    private Answer emailState(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        return Answer.ok(obj("isShowOption", u.email != null && !u.email.isEmpty(),
                "isVerifyEmail", u.emailVerified, "isSubscriptionEmail", u.subscribed));
    }

    /** Sends the mail that confirms the e-mail address: BindUserEmailResultModel (Success). */
    private Answer sendCheckMail(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        if (u.email == null || u.email.isEmpty()) {
            return Answer.fail(Answer.INVALID, "Please add an e-mail address first.");
        }
        mail(u, "Check your e-mail address", "Open the link in this mail to confirm your address.");
        return Answer.ok(true, "We sent you an e-mail.");
    }

    /** Subscribes the account's e-mail address to the shop's mails: BindUserEmailResultModel. */
    private Answer subscribe(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        u.subscribed = true;
        return Answer.ok(true);
    }

    /**
     * The privacy page's state (CheckUserCancelStateRequestModel): CheckUserCancelStateResultModel
     * (plain Gson) with the current terms (the text of the help page fromId when it has one, else
     * the privacy terms), whether the address is confirmed, whether no order is
     * still open, whether a cancellation of the authorisation is waiting.
     */
    private Answer privacyState(Req req) {
        HelpCategory page = store.helpCategory(req.integer("fromId", 0));
        java.util.Map<String, Object> terms = obj("CultureId", req.cultureId(),
                "ChangeTime", Json.date(store.privacyTermsTime), "ChangeContent", store.privacyTermsChange,
                "AllContent", page != null && !page.articles.isEmpty() ? page.articles.get(0).content : store.privacyTermsText);
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.ok(obj("isVerifyOrder", false, "isVerifyEmail", false, "gDPRUpdateMessage", terms,
                    "isCancelAgreeTerms", false));
        }
        boolean openOrders = false;
        for (Order o : store.ordersOf(u.id)) {
            openOrders |= o.status == Order.AWAITING_PAYMENT || o.status == Order.AWAITING_SHIPMENT || o.status == Order.SHIPPED;
        }
        return Answer.ok(obj("isVerifyOrder", !openOrders, "isVerifyEmail", u.emailVerified, "gDPRUpdateMessage", terms,
                "isCancelAgreeTerms", u.dataRequests.contains(String.valueOf(CANCEL_AUTHORISATION))));
    }

    /** Agrees to the current privacy terms (after the sign-in dialog). */
    private Answer agreeToTerms(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        u.termsAgreed = store.privacyTermsVersion;
        return Answer.ok(true);
    }

    /**
     * A request about the user's data (PostGDPRContentRequestModel: messageType 4 a copy of the
     * data, 5 a cancellation of the authorisation; content, email): kept, and sent to the service as
     * a message.
     */
    private Answer dataRequest(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        if (!u.emailVerified) {
            return Answer.fail(Answer.INVALID, "Please confirm your e-mail address first.");
        }
        int type = req.integer("messageType", 0);
        String content = req.str("content") == null ? "" : req.str("content");
        u.dataRequests.add(String.valueOf(type));
        Message m = new Message(store.newId(), u.id,
                type == CANCEL_AUTHORISATION ? "Cancel my privacy authorisation" : "Send me a copy of my data",
                content, System.currentTimeMillis());
        m.fromUser = true;
        m.read = true;
        store.messages.add(m);
        return Answer.ok(true, "We received your request.");
    }

    /**
     * Changes the profile (UserInfoExtendRequestModel: Name, Sex, BirthDay, HeadImage, Height,
     * Weight, Bust, Waist, Hip, DailySize): the account (LoginUser, which the app stores).
     */
    private Answer updateProfile(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        if (req.str("Name") != null) {
            setName(u, req.str("Name"));
        }
        if (req.get("Sex") != null && !req.get("Sex").isJsonNull()) {
            u.sex = req.integer("Sex", u.sex);
        }
        if (req.str("BirthDay") != null) {
            String day = birthday(req.str("BirthDay"));
            if (!day.isEmpty()) {
                u.birthday = day;
            }
        }
        if (req.get("Height") != null && !req.get("Height").isJsonNull()) {
            u.height = req.get("Height").getAsDouble();
        }
        if (req.get("Weight") != null && !req.get("Weight").isJsonNull()) {
            u.weight = req.get("Weight").getAsDouble();
        }
        u.bust = req.integer("Bust", u.bust);
        u.waist = req.integer("Waist", u.waist);
        u.hip = req.integer("Hip", u.hip);
        if (req.str("DailySize") != null) {
            u.dailySize = req.str("DailySize");
        }
        String head = req.str("HeadImage");
        if (head != null && !head.isEmpty()) {
            String own = req.baseUrl + "/img/";
            u.headImage = head.startsWith(own) ? head.substring(own.length()).replaceAll("\\.png$", "") : head;
        }
        return Answer.ok(Views.loginUser(req, store, u));
    }

    /**
     * Keeps the images of a multipart upload (avatar, message and review photos: parts image0,
     * image1...; the "user" part is the boxed uploader) and answers their URLs as Data, the whole
     * answer Base64-boxed (the app unwraps it with Assistant.UnBoxing).
     */
    private Answer upload(Req req) {
        List<String> urls = new ArrayList<>();
        for (Req.Part part : req.parts) {
            if (part.filename != null && part.bytes.length > 0) {
                String name = "upload-" + store.newId();
                store.uploads.put(name, part.bytes);
                urls.add(req.img(name));
            }
        }
        return Answer.boxed(Answer.ok(urls));
    }
}
