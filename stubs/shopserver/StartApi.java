// Stand-in for the shop's web API, on loopback: the routes the app calls while it starts (OAuth
// token, start advert, push registration, opened push message, version check, account state).
package shopserver;

import shopserver.store.Ad;
import shopserver.store.AppVersion;
import shopserver.store.Device;
import shopserver.store.Message;
import shopserver.store.Store;
import shopserver.store.Token;
import shopserver.store.User;

import static shopserver.Json.obj;

final class StartApi implements ShopServer.Area {
    private static final long TOKEN_LIFETIME = 24L * 3600 * 1000;

    private Store store;

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.post("/OAuth/Token", this::token);
        server.post("/api/Publicize/GetStartPublicize", this::startPublicize);
        server.post("/api/device/CollectAndroid", this::collectDevice);
        server.post("/api/Device/OpenMessage", this::openMessage);
        server.post("/api/Version/GetAndroidVersionInfo", this::versionInfo);
        server.post("/api/usercenter/GetEmailCancelState", this::emailCancelState);
    }

    /** client_credentials grant, answered as OAuth does (no envelope). */
    private Answer token(Req req) {
        if (!"client_credentials".equals(req.form.get("grant_type"))) {
            return Answer.json(400, obj("error", "unsupported_grant_type"));
        }
        long now = System.currentTimeMillis();
        Token t = store.issueToken(req.form.get("client_id"), req.form.get("client_secret"), now, TOKEN_LIFETIME);
        if (t == null) {
            return Answer.json(401, obj("error", "invalid_client"));
        }
        return Answer.json(200, obj("access_token", t.value, "token_type", "bearer",
                "expires_in", (t.expiresAt - now) / 1000));
    }

    /** The splash advert: StartPublicizeResultModel. */
    private Answer startPublicize(Req req) {
        return Answer.ok(obj("publicizeList",
                Views.ads(req, store.ads(Ad.Position.START, 0, System.currentTimeMillis()))));
    }

    /** Registers the device's push token (PushRequstModel). */
    private Answer collectDevice(Req req) {
        String token = req.str("DeviceToken");
        if (req.deviceId().isEmpty() || token == null || token.isEmpty()) {
            return Answer.fail(Answer.INVALID, "DeviceToken and device id are required.");
        }
        Device d = store.device(req.deviceId());
        d.pushToken = token;
        d.country = req.str("Country") == null ? "" : req.str("Country");
        d.language = req.str("Language") == null ? "" : req.str("Language");
        d.registeredAt = System.currentTimeMillis();
        return Answer.ok(true);
    }

    /** Marks a push message as opened on this device (SetMessageReadRequestModel). */
    private Answer openMessage(Req req) {
        Message m = store.message(req.integer("contentId", 0));
        if (m == null) {
            return Answer.fail(Answer.NOT_FOUND, "No such message.");
        }
        store.device(req.deviceId()).readMessages.add(m.id);
        if (m.userId != 0 && m.userId == req.userId()) {
            m.read = true;
        }
        return Answer.ok(true);
    }

    /** The latest release: CheckVersionResultModel (parsed whole, envelope included). */
    private Answer versionInfo(Req req) {
        AppVersion v = store.version;
        int installed = req.integer("versionCode", 0);
        return Answer.ok(obj("versionInfo", obj(
                "IsUpdate", installed < v.forceBelowCode,
                "AndroidVersionCode", v.versionCode,
                "VersionCode", String.valueOf(v.versionCode),
                "VersionName", v.versionName,
                "Log", v.log,
                "ForceUpdateVersionCode", String.valueOf(v.forceBelowCode),
                "Messagetitle", v.title,
                "Messageimg", req.img(v.image))));
    }

    /**
     * Whether the signed-in account was closed: EmailCancelStateResultModel, read as
     * getData().isIsCancel() (the class is not yet written; Data carries IsCancel).
     */
    private Answer emailCancelState(Req req) {
        User u = store.user(req.userId());
        if (u == null) {
            return Answer.notSignedIn();
        }
        return Answer.ok(obj("IsCancel", u.cancelled));
    }
}
