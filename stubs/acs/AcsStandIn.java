// Stand-in for the 3-D Secure 2 servers behind a card payment: the directory server, which decrypts
// the SDK's device data, and the issuer's ACS, which signs its key for the SDK and answers challenge
// requests (CReq -> CRes) over loopback HTTP, encrypted as the EMV 3DS protocol says.
package acs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/**
 * Start it with {@link #start()}; hand the app {@link #getDirectoryServerKey()} as the directory
 * server's public key, pass the SDK's authentication request parameters to
 * {@link #authenticate(JSONObject, Kind)} and give the ARes it returns to the SDK's doChallenge.
 * <p>
 * Challenges: a one-time code (text and HTML), one option (single select), two options (multi
 * select), and a confirmation in a banking app, which opening the challenge's app URL gives (out of
 * band). Three wrong answers end the challenge with transStatus N; a resend makes a new code; a
 * cancel ends it with N. The right answers are shown in the challenge texts.
 */
public final class AcsStandIn {

    /**
     * The kind of challenge the ACS asks for, by acsUiType.
     */
    public enum Kind {
        TEXT("01"), SINGLE_SELECT("02"), MULTI_SELECT("03"), OUT_OF_BAND("04"), HTML("05");

        final String uiType;

        Kind(String uiType) {
            this.uiType = uiType;
        }
    }

    /**
     * A misbehaviour of the ACS for the next challenge response of a transaction.
     */
    public enum Fault {
        /** Answers with an Error message (code 203) instead of a CRes. */
        ERROR_MESSAGE,
        /** Answers with a CRes that names another SDK transaction. */
        WRONG_SDK_TRANSACTION_ID
    }

    /**
     * The select challenges have the same fixed answers for every transaction in this stub, while
     * a real ACS chooses its questions and the right answers for each cardholder.
     */
    public static final String SINGLE_SELECT_ANSWER = "2";
    public static final String MULTI_SELECT_ANSWER = "1,3";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int ATTEMPTS = 3;
    private static final String CONTENT_TYPE_JOSE = "application/jose;charset=UTF-8";
    private static final String CONTENT_TYPE_JSON = "application/json;charset=UTF-8";

    private final SecureRandom random = new SecureRandom();
    private final ServerSocket serverSocket;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final KeyPair directoryServerKeyPair;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private volatile String signatureAlgorithm = "ES256";

    private AcsStandIn() throws IOException, GeneralSecurityException {
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        directoryServerKeyPair = generator.generateKeyPair();
        // Each start makes a new directory-server RSA key pair and listens on whatever loopback
        // port is free. A real directory server keeps a long-lived key tied to a certificate, so
        // here the app must take the key from getDirectoryServerKey again after every start.
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /**
     * Listens on a free port of the loopback interface until {@link #stop()}.
     */
    public static AcsStandIn start() throws IOException, GeneralSecurityException {
        final AcsStandIn acs = new AcsStandIn();
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                acs.acceptConnections();
            }
        }, "acs-stand-in");
        thread.setDaemon(true);
        thread.start();
        return acs;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        executor.shutdownNow();
    }

    /**
     * The directory server's RSA public key as a Base64URL-encoded JWK, the form in which the
     * payment backend hands it to the app.
     */
    public String getDirectoryServerKey() {
        final RSAPublicKey key = (RSAPublicKey) directoryServerKeyPair.getPublic();
        try {
            final JSONObject jwk = new JSONObject().put("kty", "RSA").put("kid", "ds-test-key")
                    .put("n", base64Url(unsigned(key.getModulus()))).put("e", base64Url(unsigned(key.getPublicExponent())));
            return base64Url(jwk.toString().getBytes(UTF8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs the ACS's signed content with "ES256" (the default) or "PS256".
     */
    public void setSignatureAlgorithm(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    /**
     * Answers an authentication request with a challenge: decrypts the device data (as the
     * directory server), makes the ACS's ephemeral key and agrees the session key, and returns the
     * ARes.
     *
     * @param areq the AReq's app fields: sdkTransID, sdkAppID, sdkReferenceNumber, sdkEphemPubKey
     *             (a JWK object), sdkEncData (the device data JWE) and messageVersion;
     *             threeDSServerTransID may be given, else one is made
     */
    public JSONObject authenticate(JSONObject areq, Kind kind) throws JSONException, GeneralSecurityException {
        final Session session = new Session(kind, areq.getString("messageVersion"),
                areq.optString("threeDSServerTransID", UUID.randomUUID().toString()), areq.getString("sdkTransID"));
        session.deviceData = new JSONObject(new String(decryptDeviceData(areq.getString("sdkEncData")), UTF8));

        final KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        final KeyPair acsEphemeralKeyPair = generator.generateKeyPair();
        final JSONObject sdkEphemPubKey = areq.getJSONObject("sdkEphemPubKey");
        final KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");
        keyAgreement.init(acsEphemeralKeyPair.getPrivate());
        keyAgreement.doPhase(ecPublicKey(sdkEphemPubKey), true);
        session.key = concatKdf(keyAgreement.generateSecret(), areq.getString("sdkReferenceNumber"));
        sessions.put(session.acsTransId, session);

        final JSONObject signedContent = new JSONObject()
                .put("acsURL", getUrl() + "/challenge")
                .put("acsEphemPubKey", ecJwk((ECPublicKey) acsEphemeralKeyPair.getPublic()))
                .put("sdkEphemPubKey", sdkEphemPubKey);

        return new JSONObject()
                .put("messageType", "ARes")
                .put("messageVersion", session.messageVersion)
                .put("threeDSServerTransID", session.threeDSServerTransId)
                .put("dsTransID", UUID.randomUUID().toString())
                .put("acsTransID", session.acsTransId)
                .put("sdkTransID", session.sdkTransId)
                .put("acsReferenceNumber", "ACS-STAND-IN")
                .put("acsSignedContent", sign(signedContent))
                .put("acsChallengeMandated", "Y")
                .put("transStatus", "C");
    }

    /**
     * The device data of the transaction as the directory server decrypted it.
     */
    public JSONObject getDeviceData(String acsTransId) {
        return session(acsTransId).deviceData;
    }

    /**
     * The one-time code the text and HTML challenges of the transaction expect now.
     */
    public String getOneTimeCode(String acsTransId) {
        return session(acsTransId).oneTimeCode;
    }

    /**
     * The messages the SDK sent for the transaction, decrypted, in order: challenge requests and
     * error messages.
     */
    public List<JSONObject> getReceivedMessages(String acsTransId) {
        synchronized (session(acsTransId)) {
            return new ArrayList<>(session(acsTransId).received);
        }
    }

    /**
     * What the ACS reports to the directory server (the RReq's result) once the challenge ended:
     * transStatus, and for Y the authenticationValue and eci. Null before.
     */
    public JSONObject getResult(String acsTransId) {
        return session(acsTransId).result;
    }

    public void setFault(String acsTransId, Fault fault) {
        session(acsTransId).fault = fault;
    }

    private Session session(String acsTransId) {
        final Session session = sessions.get(acsTransId);
        if (session == null) {
            throw new IllegalArgumentException("Unknown acsTransID " + acsTransId);
        }
        return session;
    }

    // ---- HTTP

    private void acceptConnections() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        handle(socket);
                    }
                });
            } catch (IOException e) {
                // Closed by stop().
            }
        }
    }

    /**
     * One request per connection: POST /challenge takes CReq and Error messages, GET
     * /oob/{acsTransID} is the out-of-band app's confirmation.
     */
    private void handle(Socket socket) {
        try {
            final InputStream in = new BufferedInputStream(socket.getInputStream());
            final String[] requestLine = readLine(in).split(" ");
            int contentLength = 0;
            String line;
            while (!(line = readLine(in)).isEmpty()) {
                final int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                    contentLength = Integer.parseInt(line.substring(colon + 1).trim());
                }
            }
            final byte[] body = new byte[contentLength];
            for (int read = 0; read < contentLength; ) {
                final int n = in.read(body, read, contentLength - read);
                if (n < 0) throw new IOException("Body cut short.");
                read += n;
            }

            final Response response;
            if ("POST".equals(requestLine[0]) && "/challenge".equals(requestLine[1])) {
                response = onChallengeMessage(new String(body, UTF8));
            } else if ("GET".equals(requestLine[0]) && requestLine[1].startsWith("/oob/")) {
                response = onOutOfBandConfirmation(requestLine[1].substring("/oob/".length()));
            } else {
                response = new Response(404, "text/plain", "Not found".getBytes(UTF8));
            }
            response.write(socket.getOutputStream());
        } catch (Exception e) {
            try {
                new Response(500, "text/plain", String.valueOf(e).getBytes(UTF8)).write(socket.getOutputStream());
            } catch (IOException ignored) {
                // The client is gone.
            }
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Nothing left to do.
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        final ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.write(c);
        }
        return new String(line.toByteArray(), UTF8);
    }

    private static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        void write(OutputStream out) throws IOException {
            final StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status < 300 ? " OK" : " Error").append("\r\n");
            if (body.length > 0) {
                head.append("Content-Type: ").append(contentType).append("\r\n");
            }
            head.append("Content-Length: ").append(body.length).append("\r\nConnection: close\r\n\r\n");
            out.write(head.toString().getBytes(UTF8));
            out.write(body);
            out.flush();
        }
    }

    private Response onOutOfBandConfirmation(String acsTransId) {
        final Session session = sessions.get(acsTransId);
        if (session == null || session.kind != Kind.OUT_OF_BAND) {
            return new Response(404, "text/plain", "Unknown transaction".getBytes(UTF8));
        }
        // Any GET to this path confirms the payment, with no login or check of who calls. In a
        // real out-of-band flow, the issuer's app authenticates the cardholder before the ACS
        // treats the challenge as confirmed.
        session.outOfBandConfirmed = true;
        return new Response(200, "text/html;charset=UTF-8", "<p>Payment confirmed. Return to the shop app.</p>".getBytes(UTF8));
    }

    /**
     * Error messages of the SDK come as plain JSON; challenge requests as a JWE whose "kid" is the
     * acsTransID.
     */
    private Response onChallengeMessage(String body) throws Exception {
        if (body.startsWith("{")) {
            final JSONObject message = new JSONObject(body);
            final Session session = sessions.get(message.optString("acsTransID"));
            if (session == null) {
                return new Response(404, "text/plain", "Unknown transaction".getBytes(UTF8));
            }
            synchronized (session) {
                session.received.add(message);
                session.finished = true;
            }
            return new Response(204, CONTENT_TYPE_JSON, new byte[0]);
        }

        final String[] parts = body.split("\\.", -1);
        final JSONObject header = new JSONObject(new String(base64UrlDecode(parts[0]), UTF8));
        final Session session = sessions.get(header.optString("kid"));
        if (session == null) {
            return new Response(404, "text/plain", "Unknown transaction".getBytes(UTF8));
        }
        synchronized (session) {
            final JSONObject creq = new JSONObject(new String(decrypt(session.key, parts), UTF8));
            session.received.add(creq);
            final JSONObject reply = session.answer(creq);
            if ("Erro".equals(reply.getString("messageType"))) {
                return new Response(200, CONTENT_TYPE_JSON, reply.toString().getBytes(UTF8));
            }
            return new Response(200, CONTENT_TYPE_JOSE, encrypt(session.key, session.acsTransId, reply.toString().getBytes(UTF8)).getBytes(UTF8));
        }
    }

    // ---- The ACS's decisions

    private final class Session {
        final Kind kind;
        final String messageVersion;
        final String threeDSServerTransId;
        final String acsTransId = UUID.randomUUID().toString();
        final String sdkTransId;
        final List<JSONObject> received = new ArrayList<>();
        JSONObject deviceData;
        byte[] key;
        int expectedCounter;
        boolean challengeShown;
        boolean finished;
        boolean outOfBandConfirmed;
        int attemptsLeft = ATTEMPTS;
        /**
         * The code is drawn here and is never delivered anywhere; getOneTimeCode hands it out
         * directly. A real ACS sends the code only to the cardholder, for example by SMS, and does
         * not expose it.
         */
        String oneTimeCode = newOneTimeCode();
        volatile Fault fault;
        volatile JSONObject result;

        Session(Kind kind, String messageVersion, String threeDSServerTransId, String sdkTransId) {
            this.kind = kind;
            this.messageVersion = messageVersion;
            this.threeDSServerTransId = threeDSServerTransId;
            this.sdkTransId = sdkTransId;
        }

        JSONObject answer(JSONObject creq) throws JSONException {
            if (!"CReq".equals(creq.optString("messageType")) || !sdkTransId.equalsIgnoreCase(creq.optString("sdkTransID"))
                    || !threeDSServerTransId.equalsIgnoreCase(creq.optString("threeDSServerTransID"))) {
                return error("101", "Message Received Invalid", "Not a CReq of this transaction.");
            }
            if (Integer.parseInt(creq.optString("sdkCounterStoA", "-1")) != expectedCounter) {
                return error("302", "Data Decryption Failure", "sdkCounterStoA out of sequence.");
            }
            expectedCounter++;
            if (finished) {
                return error("101", "Message Received Invalid", "The challenge has ended.");
            }
            if (fault == Fault.ERROR_MESSAGE) {
                fault = null;
                finished = true;
                return error("203", "Format of one or more Data Elements is Invalid according to the Specification", "challengeDataEntry");
            }

            final JSONObject cres;
            if ("01".equals(creq.optString("challengeCancel", null))) {
                cres = complete(creq, "N");
            } else if (!challengeShown) {
                challengeShown = true;
                cres = challenge(creq, null);
            } else if ("Y".equals(creq.optString("resendChallenge", null))) {
                oneTimeCode = newOneTimeCode();
                cres = challenge(creq, "A new code was sent.");
            } else if (kind == Kind.OUT_OF_BAND && !outOfBandConfirmed) {
                cres = challenge(creq, null).put("challengeAddInfo", "Not confirmed yet. Confirm in your banking app, then continue.");
            } else if (isRightAnswer(creq)) {
                cres = complete(creq, "Y");
            } else if (--attemptsLeft > 0) {
                cres = challenge(creq, String.format(Locale.ENGLISH, "That was not right. %d attempts left.", attemptsLeft))
                        .put("challengeInfoTextIndicator", "Y");
            } else {
                cres = complete(creq, "N");
            }

            if (fault == Fault.WRONG_SDK_TRANSACTION_ID) {
                fault = null;
                cres.put("sdkTransID", UUID.randomUUID().toString());
            }
            return cres;
        }

        private boolean isRightAnswer(JSONObject creq) {
            switch (kind) {
                case TEXT:
                    return oneTimeCode.equals(creq.optString("challengeDataEntry"));
                case SINGLE_SELECT:
                    return SINGLE_SELECT_ANSWER.equals(creq.optString("challengeDataEntry"));
                case MULTI_SELECT:
                    return new HashSet<>(Arrays.asList(creq.optString("challengeDataEntry").split(",")))
                            .equals(new HashSet<>(Arrays.asList(MULTI_SELECT_ANSWER.split(","))));
                case OUT_OF_BAND:
                    return creq.optBoolean("oobContinue");
                default:
                    return oneTimeCode.equals(queryParameter(creq.optString("challengeHTMLDataEntry"), "otp"));
            }
        }

        private JSONObject base(JSONObject creq, String completionInd) throws JSONException {
            return new JSONObject()
                    .put("messageType", "CRes")
                    .put("messageVersion", messageVersion)
                    .put("threeDSServerTransID", threeDSServerTransId)
                    .put("acsTransID", acsTransId)
                    .put("sdkTransID", sdkTransId)
                    .put("acsCounterAtoS", creq.getString("sdkCounterStoA"))
                    .put("acsUiType", kind.uiType)
                    .put("challengeCompletionInd", completionInd);
        }

        private JSONObject complete(JSONObject creq, String transStatus) throws JSONException {
            finished = true;
            final JSONObject rreq = new JSONObject().put("transStatus", transStatus);
            if ("Y".equals(transStatus)) {
                final byte[] authenticationValue = new byte[20];
                random.nextBytes(authenticationValue);
                // In this stub the authenticationValue is 20 random bytes and eci is always "05".
                // A real ACS derives the authentication value cryptographically from the
                // transaction, and its ECI depends on the card scheme and the outcome.
                rreq.put("authenticationValue", Base64.getEncoder().encodeToString(authenticationValue)).put("eci", "05");
            }
            result = rreq;
            return base(creq, "Y").put("transStatus", transStatus);
        }

        private JSONObject challenge(JSONObject creq, String notice) throws JSONException {
            final JSONObject cres = base(creq, "N");
            if (kind == Kind.HTML) {
                final String html = "<html><body><form action=\"https://emv3ds/challenge\" method=\"get\">"
                        + "<p>" + (notice != null ? notice + " " : "") + "Enter the code we sent to your phone (code for this test: "
                        + oneTimeCode + ").</p><input type=\"text\" name=\"otp\"/><input type=\"submit\" value=\"Verify\"/></form></body></html>";
                return cres.put("acsHTML", base64Url(html.getBytes(UTF8)));
            }
            cres.put("challengeInfoHeader", "Confirm your payment")
                    .put("whyInfoLabel", "Why this step?")
                    .put("whyInfoText", "Your bank checks that it is you who pays.");
            final String info;
            switch (kind) {
                case TEXT:
                    info = "Enter the code we sent to your phone (code for this test: " + oneTimeCode + ").";
                    cres.put("challengeInfoLabel", "Code").put("submitAuthenticationLabel", "Verify")
                            .put("resendInformationLabel", "Send a new code");
                    break;
                case SINGLE_SELECT:
                    info = "Where did you last pay with this card? (For this test: the second option.)";
                    cres.put("submitAuthenticationLabel", "Next").put("challengeSelectInfo", new JSONArray()
                            .put(new JSONObject().put("1", "A bookshop"))
                            .put(new JSONObject().put("2", "A shoe shop"))
                            .put(new JSONObject().put("3", "A café")));
                    break;
                case MULTI_SELECT:
                    info = "Which of these cities have you lived in? (For this test: the first and the third.)";
                    cres.put("submitAuthenticationLabel", "Next").put("challengeSelectInfo", new JSONArray()
                            .put(new JSONObject().put("1", "Lisbon"))
                            .put(new JSONObject().put("2", "Oslo"))
                            .put(new JSONObject().put("3", "Vienna")));
                    break;
                default:
                    info = "Confirm the payment in your banking app, then continue.";
                    cres.put("oobAppLabel", "Open the banking app")
                            .put("oobAppURL", getUrl() + "/oob/" + acsTransId)
                            .put("oobContinueLabel", "I have confirmed");
                    break;
            }
            return cres.put("challengeInfoText", notice != null ? notice + " " + info : info);
        }

        private JSONObject error(String code, String description, String detail) throws JSONException {
            return new JSONObject()
                    .put("messageType", "Erro")
                    .put("messageVersion", messageVersion)
                    .put("threeDSServerTransID", threeDSServerTransId)
                    .put("acsTransID", acsTransId)
                    .put("sdkTransID", sdkTransId)
                    .put("errorCode", code)
                    .put("errorComponent", "A")
                    .put("errorDescription", description)
                    .put("errorDetail", detail)
                    .put("errorMessageType", "CReq");
        }
    }

    private String newOneTimeCode() {
        return String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000));
    }

    private static String queryParameter(String query, String name) {
        for (String pair : query.split("&")) {
            final int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    // ---- JOSE

    /**
     * The device data JWE: RSA-OAEP-256 wrapped content key, A128CBC-HS256 content.
     */
    private byte[] decryptDeviceData(String jwe) throws GeneralSecurityException, JSONException {
        final String[] parts = jwe.split("\\.", -1);
        final JSONObject header = new JSONObject(new String(base64UrlDecode(parts[0]), UTF8));
        if (!"RSA-OAEP-256".equals(header.getString("alg")) || !"A128CBC-HS256".equals(header.getString("enc"))) {
            throw new GeneralSecurityException("Unexpected JWE algorithms " + header);
        }
        final Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.DECRYPT_MODE, directoryServerKeyPair.getPrivate(),
                new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return decrypt(rsa.doFinal(base64UrlDecode(parts[1])), parts);
    }

    /**
     * A128CBC-HS256 (RFC 7518, 5.2): the first half of the key is the MAC key, the second the AES
     * key; the tag is the first half of HMAC-SHA256 over AAD, IV, ciphertext and the AAD's bit
     * length, the AAD being the encoded header.
     */
    private static byte[] decrypt(byte[] key, String[] parts) throws GeneralSecurityException {
        final byte[] iv = base64UrlDecode(parts[2]);
        final byte[] ciphertext = base64UrlDecode(parts[3]);
        if (!MessageDigest.isEqual(tag(key, parts[0].getBytes(UTF8), iv, ciphertext), base64UrlDecode(parts[4]))) {
            throw new GeneralSecurityException("Authentication tag does not match.");
        }
        final Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(key, 16, 32), "AES"), new IvParameterSpec(iv));
        return aes.doFinal(ciphertext);
    }

    private String encrypt(byte[] key, String kid, byte[] plaintext) throws GeneralSecurityException, JSONException {
        final String header = base64Url(new JSONObject().put("alg", "dir").put("enc", "A128CBC-HS256").put("kid", kid).toString().getBytes(UTF8));
        final byte[] iv = new byte[16];
        random.nextBytes(iv);
        final Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(key, 16, 32), "AES"), new IvParameterSpec(iv));
        final byte[] ciphertext = aes.doFinal(plaintext);
        return header + ".." + base64Url(iv) + "." + base64Url(ciphertext) + "." + base64Url(tag(key, header.getBytes(UTF8), iv, ciphertext));
    }

    private static byte[] tag(byte[] key, byte[] aad, byte[] iv, byte[] ciphertext) throws GeneralSecurityException {
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Arrays.copyOfRange(key, 0, 16), "HmacSHA256"));
        mac.update(aad);
        mac.update(iv);
        mac.update(ciphertext);
        mac.update(ByteBuffer.allocate(8).putLong(aad.length * 8L).array());
        return Arrays.copyOf(mac.doFinal(), 16);
    }

    /**
     * Concat KDF (NIST SP 800-56A) for a 256-bit key, with an empty algorithm ID and party U
     * information and the SDK reference number as party V information.
     */
    private static byte[] concatKdf(byte[] sharedSecret, String sdkReferenceNumber) throws GeneralSecurityException {
        final byte[] partyV = sdkReferenceNumber.getBytes(UTF8);
        final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(ByteBuffer.allocate(4).putInt(1).array());
        sha256.update(sharedSecret);
        sha256.update(ByteBuffer.allocate(4).putInt(0).array());
        sha256.update(ByteBuffer.allocate(4).putInt(0).array());
        sha256.update(ByteBuffer.allocate(4).putInt(partyV.length).array());
        sha256.update(partyV);
        sha256.update(ByteBuffer.allocate(4).putInt(256).array());
        return sha256.digest();
    }

    /**
     * A compact JWS with the signing certificate in "x5c".
     */
    private String sign(JSONObject payload) throws GeneralSecurityException, JSONException {
        final boolean rsa = "PS256".equals(signatureAlgorithm);
        final String certificate = rsa ? AcsCredentials.RSA_CERTIFICATE : AcsCredentials.EC_CERTIFICATE;
        final String signingInput = base64Url(new JSONObject().put("alg", signatureAlgorithm)
                .put("x5c", new JSONArray().put(certificate)).toString().getBytes(UTF8))
                + "." + base64Url(payload.toString().getBytes(UTF8));
        final Signature signature;
        final PrivateKey key;
        try {
            key = rsa ? AcsCredentials.rsaPrivateKey() : AcsCredentials.ecPrivateKey();
        } catch (Exception e) {
            throw new GeneralSecurityException(e);
        }
        if (rsa) {
            signature = Signature.getInstance("RSASSA-PSS");
            signature.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        } else {
            // JWS wants the raw R || S form.
            signature = Signature.getInstance("SHA256withECDSAinP1363Format");
        }
        signature.initSign(key);
        signature.update(signingInput.getBytes(UTF8));
        return signingInput + "." + base64Url(signature.sign());
    }

    private static JSONObject ecJwk(ECPublicKey key) throws JSONException {
        return new JSONObject().put("kty", "EC").put("crv", "P-256")
                .put("x", base64Url(coordinate(key.getW().getAffineX())))
                .put("y", base64Url(coordinate(key.getW().getAffineY())));
    }

    private static ECPublicKey ecPublicKey(JSONObject jwk) throws GeneralSecurityException, JSONException {
        final AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        final ECPoint point = new ECPoint(new BigInteger(1, base64UrlDecode(jwk.getString("x"))),
                new BigInteger(1, base64UrlDecode(jwk.getString("y"))));
        final ECPublicKeySpec spec = new ECPublicKeySpec(point, parameters.getParameterSpec(ECParameterSpec.class));
        return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(spec);
    }

    /**
     * A P-256 coordinate as 32 unsigned big-endian bytes.
     */
    private static byte[] coordinate(BigInteger value) {
        final byte[] bytes = unsigned(value);
        final byte[] padded = new byte[32];
        System.arraycopy(bytes, 0, padded, 32 - bytes.length, bytes.length);
        return padded;
    }

    private static byte[] unsigned(BigInteger value) {
        final byte[] bytes = value.toByteArray();
        return bytes[0] == 0 && bytes.length > 1 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] base64UrlDecode(String text) {
        return Base64.getUrlDecoder().decode(text);
    }
}
