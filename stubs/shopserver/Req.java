// Stand-in for the shop's web API, on loopback: one request as a route handler sees it (method,
// path, query, headers, the parsed JSON or form body, and the user the body names).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String method;
    /** The path as it arrived, e.g. /api/Index/GetIndexPublicize/. */
    public final String path;
    public final Map<String, String> query;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final String contentType;
    public final String rawBody;
    /** The JSON body (after unboxing a text body), or null when there is none or it isn't JSON. */
    public final JsonObject body;
    /** Fields of a form-encoded body, or the text fields of a multipart body; empty otherwise. */
    public final Map<String, String> form;
    /** The parts of a multipart body (files and fields), in order; empty otherwise. */
    public final List<Part> parts;
    /** This server's own address, e.g. http://127.0.0.1:34567, for the URLs answers carry. */
    public final String baseUrl;

    Req(String method, String path, Map<String, String> query, Map<String, String> headers,
        String contentType, String rawBody, JsonObject body, Map<String, String> form, List<Part> parts,
        String baseUrl) {
        this.method = method;
        this.path = path;
        this.query = Collections.unmodifiableMap(query);
        this.headers = Collections.unmodifiableMap(headers);
        this.contentType = contentType;
        this.rawBody = rawBody;
        this.body = body;
        this.form = Collections.unmodifiableMap(form);
        this.parts = Collections.unmodifiableList(parts);
        this.baseUrl = baseUrl;
    }

    /** One part of a multipart body: a field (filename null) or a file. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The host the app addressed before its client sent the request here (X-Original-Host). */
    public String originalHost() {
        return header("X-Original-Host");
    }

    /** A top-level body field; the exact name first, then the same name in any letter case. */
    public JsonElement get(String key) {
        return field(body, key);
    }

    public String str(String key) {
        JsonElement e = get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    public int integer(String key, int fallback) {
        return asInt(get(key), fallback);
    }

    public boolean bool(String key) {
        JsonElement e = get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : "true".equalsIgnoreCase(p.getAsString()) || "1".equals(p.getAsString());
    }

    /** Ids sent either as a JSON array or as text such as "12,34," (empty parts are skipped). */
    public List<Integer> ids(String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = get(key);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                int v = asInt(item, Integer.MIN_VALUE);
                if (v != Integer.MIN_VALUE) {
                    out.add(v);
                }
            }
            return out;
        }
        for (String part : e.getAsString().split(",")) {
            try {
                out.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // empty or non-numeric parts carry no id
            }
        }
        return out;
    }

    /** The user object every request model carries (BaseRequestModel.user), or null. */
    public JsonObject user() {
        JsonElement u = get("user");
        return u != null && u.isJsonObject() ? u.getAsJsonObject() : null;
    }

    /** user.UserID; 0 for a guest or a request without a user. */
    public int userId() {
        return asInt(field(user(), "UserID"), 0);
    }

    /** The device the request came from: user.Guid, else deviceId. */
    public String deviceId() {
        JsonElement g = field(user(), "Guid");
        if (g != null && g.isJsonPrimitive() && !g.getAsString().isEmpty()) {
            return g.getAsString();
        }
        String d = str("deviceId");
        return d == null ? "" : d;
    }

    /** Whose bag, history and the like: "u<UserID>" when signed in, else "g<device>". */
    public String ownerKey() {
        int id = userId();
        return id > 0 ? "u" + id : "g" + deviceId();
    }

    /** Culture of the request: CultureID or cultureId or CULTUREID, 1 when absent. */
    public int cultureId() {
        int c = integer("CultureID", 0);
        if (c == 0) {
            c = integer("CULTUREID", 0);
        }
        return c == 0 ? 1 : c;
    }

    /** URL of an image that this server draws, e.g. img("dress-1") -> <base>/img/dress-1.png. */
    public String img(String name) {
        return name == null || name.isEmpty() ? "" : baseUrl + "/img/" + name + ".png";
    }

    static JsonElement field(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        if (o.has(key)) {
            return o.get(key);
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e.getValue();
            }
        }
        return null;
    }

    static int asInt(JsonElement e, int fallback) {
        if (e == null || !e.isJsonPrimitive()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }
}
