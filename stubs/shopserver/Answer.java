// Stand-in for the shop's web API, on loopback: one HTTP answer (status, content type, body), and
// the shop's JSON envelope {"Code","Success","Message","Data"} that the app's callbacks read.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Answer {
    /** Envelope codes: 0 is success; the others are the failures this stand-in reports. */
    public static final int OK = 0;
    public static final int INVALID = 1;
    public static final int NOT_SIGNED_IN = 2;
    public static final int NOT_FOUND = 3;

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Answer(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Success: Code 0, Success true, and the payload under Data (left out when null). */
    public static Answer ok(Object data) {
        return ok(data, "OK");
    }

    public static Answer ok(Object data, String message) {
        return json(200, Json.obj("Code", OK, "Success", true, "Message", message, "Data", data));
    }

    /** Failure: Code != 0, Success false, a Message, no Data. */
    public static Answer fail(int code, String message) {
        return json(200, Json.obj("Code", code, "Success", false, "Message", message));
    }

    public static Answer notSignedIn() {
        return fail(NOT_SIGNED_IN, "Please sign in first.");
    }

    /** A JSON body as it is, without the envelope (the OAuth token answer, an HTTP error). */
    public static Answer json(int status, Map<String, Object> body) {
        return new Answer(status, "application/json; charset=utf-8",
                Json.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A web page (the payment pages the app opens in a WebView). */
    public static Answer html(String html) {
        return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The same answer with its whole body Base64-encoded, as the upload routes send it (the app
     * unwraps it with Assistant.UnBoxing).
     */
    public static Answer boxed(Answer plain) {
        byte[] text = java.util.Base64.getMimeEncoder(76, new byte[]{(byte) 10}).encode(plain.body);
        return new Answer(plain.status, "application/text; charset=utf-8", text);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
