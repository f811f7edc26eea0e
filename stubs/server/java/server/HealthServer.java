// Stand-in for the app's server: the POST endpoints of app.api.HealthApi under <host>/v1/, written from the client's
// calls. Accounts with OTP (each OTP goes to the account's outbox file on this machine), tokens, devices, per-user
// records of every type, uploaded files, relations, QR codes, security questions, payments, alerts and notifications,
// kept in memory; files and the outbox under a data folder. Answers {"code","message","data"} as the client parses it.
// Keys: the server pair made at build time (stubs/keys/KeyGen.java, <keys.dir>/server.properties).
// Start: java -cp <test class path> server.HealthServer [port]   (see README); tests: HealthServer.start(0).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * An in-memory imitation of the app's API. exchange serves stored files and the getting-started
 * page itself and passes every other request, parsed into a Req, to handle. handle checks the
 * bearer token under the instance lock and dispatches to one handler per endpoint, with crud as
 * the fallback for record paths. Handlers read and change the maps below and return a Reply, which
 * exchange wraps in the {"code","message","data"} envelope. Values the client encrypts are opened
 * with dec, and values it must decrypt are sealed with enc.
 */
public final class HealthServer {

    /** Endpoints that the client calls without an Authorization header. */
    private static final Set<String> OPEN = Set.of("device/resetDevice", "otp/generate", "otp/validateAuthOTP",
            "auth/login", "auth/register", "auth/resetpassword", "security-questions/readSecurityQuestionsAccLock",
            "security-questions/checkSecurityQnAns");

    /**
     * Matches generic record paths, for example "medical-category/readMedicalCategory": group 1 is
     * the type ("medical-category") and group 2 the action ("read"). The trailing word is not
     * compared with the type, so "doctor/readAnything" is also a read of doctor records.
     */
    private static final Pattern CRUD = Pattern.compile("([a-z-]+)/(register|read|update|delete)([A-Za-z]+)");

    /** Where a record type keeps its uploaded image: folder under the user's files, and the record field. */
    private static final Map<String, String[]> IMAGES = Map.of("hospital", new String[]{"hospital/", "hospital_image"},
            "store", new String[]{"store/", "store_image"}, "doctor", new String[]{"doctor/", "doctor_image"},
            "contacts", new String[]{"contacts/", "contacts_image"});

    /**
     * Each row starts with the set's name and then holds its questions, so question indexes start
     * at 1. question() maps an id "qn_<set>_<index>" back to a row: qn_2_3 is "What is your
     * favourite book?".
     */
    private static final String[][] QUESTIONS = {
            {"question_set_one", "What was the name of your first pet?", "What city were you born in?", "What was your first school?"},
            {"question_set_two", "What is your mother's maiden name?", "What was the model of your first car?", "What is your favourite book?"},
            {"question_set_three", "What street did you grow up on?", "What was your childhood nickname?", "Who was your best childhood friend?"}};

    /** Wrong passwords in a row that lock an account (login answers 105). */
    static final int LOGIN_ATTEMPTS = 3;
    /**
     * One shared generator for ids, tokens, salts, OTPs, QR PINs and reset passwords.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Turns Reply data that is not already a JsonElement into JSON for the envelope.
     */
    private final Gson gson = new Gson();
    private final HttpServer http;
    /**
     * Root of files/ (uploads and QR images) and outbox/ (mails).
     */
    private final Path dataDir;
    /**
     * Used only by enc, for values the client decrypts.
     */
    private final PublicKey servePublic;
    /**
     * Used only by dec, for values the client encrypted.
     */
    private final PrivateKey servePrivate;

    /**
     * Keyed by account id in sign-up order. byEmail and byUsername scan it linearly.
     */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /**
     * Access token (64 hex characters) to owner and expiry. handle looks it up on every call
     * except open endpoints and auth/refresh.
     */
    private final Map<String, Token> accessTokens = new HashMap<>();
    /**
     * Refresh tokens never expire (Long.MAX_VALUE). They are removed only by refresh, which drops
     * all of the user's refresh tokens, and by deleteAccount.
     */
    private final Map<String, Token> refreshTokens = new HashMap<>();
    /** Records by type ("allergy", "profile", "device", "relation", "qrcode", "payment", "alert", ...), then by id. */
    private final Map<String, Map<String, JsonObject>> records = new HashMap<>();

    /** How long an access token is valid; tests may shorten it. */
    public volatile long accessTokenLifetimeMillis = 24 * 60 * 60 * 1000L;

    /**
     * Server-side account state; the API sends out only parts of it, through loginData and the
     * signUp reply.
     */
    private static final class Account {
        /**
         * otp holds one pending code: each sendOtp replaces it, and a successful otpMatches clears
         * it.
         */
        String id, email, username, passwordHash, salt, country, language, role, otp;
        long otpExpires;
        /** Wrong passwords in a row; at LOGIN_ATTEMPTS an account with security answers is locked until they are given. */
        int failedLogins;
        /**
         * verified is set only by validateOtp. passwordDefault turns true on a reset and false
         * after a password change.
         */
        boolean verified, passwordDefault;
        /**
         * The device of a sign-up or of an unverified login, held back until the OTP is validated.
         * While it is set, loginData reports is_main_device false.
         */
        JsonObject pendingDevice;
        /**
         * Plain-text objects with qn_id, question_set and answer. When the list is empty no
         * questions are set, and wrong passwords then never lock the account.
         */
        final List<JsonObject> answers = new ArrayList<>();
    }

    /**
     * expires is in epoch milliseconds, compared with the clock in handle.
     */
    private record Token(String userId, long expires) {
    }

    /** One request: path under /v1/, body fields (JSON or multipart text parts), uploaded files, caller. */
    private static final class Req {
        /**
         * token is the bearer value, kept so logout can remove it. host is the Host header, used
         * to build document links.
         */
        String path, host, token;
        /**
         * Starts empty so handlers can read fields without null checks. A non-object JSON body
         * leaves it empty.
         */
        JsonObject body = new JsonObject();
        /**
         * Stays empty unless the request was multipart.
         */
        List<MultipartForm.FilePart> files = List.of();
        /**
         * Null for OPEN endpoints, whose handlers find the account from body fields instead.
         */
        Account user;
    }

    /**
     * status is the HTTP status and code the app's own result code. ok() always uses HTTP 200, so
     * most failures (400, 404, 409) arrive as HTTP 200 with that code. Only 401, the
     * unknown-endpoint 404 and 500 set the HTTP status too.
     */
    private record Reply(int status, int code, String message, Object data) {
    }

    /**
     * Reads the Base64 X.509 public key and PKCS#8 private key that KeyGen stores under
     * serve.public and serve.private. Then it binds to localhost and starts serving before the
     * constructor returns.
     */
    private HealthServer(int port, Path dataDir, Path keysFile) throws Exception {
        this.dataDir = dataDir;
        Properties keys = new Properties();
        try (FileInputStream in = new FileInputStream(keysFile.toFile())) {
            keys.load(in);
        }
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        servePublic = rsa.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(keys.getProperty("serve.public"))));
        servePrivate = rsa.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keys.getProperty("serve.private"))));
        // Port 0 lets the system choose a free port; baseUrl reads the port actually bound.
        // Backlog 0 means the system default.
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::exchange);
        // Exchanges can run on several threads at once, but handle is synchronized, so the state
        // maps are touched by one request at a time.
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /**
     * Starts on the given port (0: a free one), keys from the system property keys.dir (default target/keys), files
     * under a new temporary folder.
     */
    public static HealthServer start(int port) throws Exception {
        // A relative keys.dir is resolved against the working directory, so the default works only
        // when started from the build's root.
        Path keys = Path.of(System.getProperty("keys.dir", "target/keys"), "server.properties");
        // Each server gets its own new temporary folder, so instances share no files or outboxes.
        return new HealthServer(port, Files.createTempDirectory("health-server"), keys);
    }

    public static void main(String[] args) throws Exception {
        // Without an argument the port is 8080.
        HealthServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server stand-in: " + server.baseUrl() + " (files and outbox in " + server.dataDir + ")");
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        // Stops at once without waiting for running exchanges. The temporary data folder is left
        // on disk.
        http.stop(0);
    }

    /** The folder with the stored files (files/) and the mails sent to users (outbox/<email>.txt). */
    public Path dataDir() {
        return dataDir;
    }

    /** The OTP last sent to this e-mail address, read from its outbox file. */
    public String latestOtp(String email) throws IOException {
        // mail only appends, so the file holds every OTP sent to the address, and the loop keeps
        // the last match. For example, after lines with "OTP: 123456" and then "OTP: 654321", the
        // result is 654321. It is null when no line has an OTP, and reading an address that was
        // never mailed throws.
        Matcher m = Pattern.compile("OTP: (\\d+)").matcher(Files.readString(outbox(email)));
        String otp = null;
        while (m.find()) {
            otp = m.group(1);
        }
        return otp;
    }

    /** What the service's staff send a user: a notification in the user's list, with the link it opens. */
    public synchronized void sendNotification(String userId, String title, String body, String feature) {
        // Stored like alert notifications, with user_id, so showNotification lists it for that
        // user. The date is the epoch milliseconds as a string.
        JsonObject n = new JsonObject();
        String id = newId();
        n.addProperty("id", id);
        n.addProperty("user_id", userId);
        n.addProperty("receiver_user_id", userId);
        n.addProperty("title", title);
        n.addProperty("body", body);
        n.addProperty("feature", feature);
        n.addProperty("image", "");
        n.addProperty("date", String.valueOf(System.currentTimeMillis()));
        table("notification").put(id, n);
    }

    /** The stored records of one type that belong to a user. */
    public synchronized List<JsonObject> records(String type, String userId) {
        // Deep copies, so tests can inspect records without changing the server's state. list()
        // returns the live objects instead.
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : table(type).values()) {
            if (userId.equals(str(record, "user_id"))) {
                list.add(record.deepCopy());
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        // Order of handling: GET under /files/, then GET of the getting-started page, then
        // everything else as an API call, whatever the method.
        Reply reply;
        byte[] out;
        String type = "application/json";
        try {
            String path = ex.getRequestURI().getPath();
            // Stored files are served raw, without the JSON envelope and without a token.
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                // substring(1) drops the leading slash, so /files/<user>/x.png resolves under
                // dataDir/files. normalize folds ".." segments first, so a path that leads out of
                // files/, or names a folder, gets 404.
                Path file = dataDir.resolve(path.substring(1)).normalize();
                boolean found = file.startsWith(dataDir.resolve("files")) && Files.isRegularFile(file);
                out = found ? Files.readAllBytes(file) : new byte[0];
                // A length of -1 sends no response body, which the 404 case needs because out is
                // empty.
                ex.sendResponseHeaders(found ? 200 : 404, found ? out.length : -1);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.equals("/v1/auth/gettingStarted")) {
                out = ("<html><body><h1>Getting started</h1><p>Keep your medical records, emergency contacts and SOS "
                        + "alerts in one place.</p></body></html>").getBytes(StandardCharsets.UTF_8);
                // type is kept as text/html only for this branch; the API reply below goes out as
                // JSON.
                type = "text/html";
                ex.getResponseHeaders().set("Content-Type", type);
                ex.sendResponseHeaders(200, out.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
            Req req = new Req();
            // "/v1/auth/login" becomes "auth/login". Other paths keep their leading slash, are
            // never OPEN, and so get 401 without a valid token before they can reach the 404 for
            // unknown endpoints.
            req.path = path.startsWith("/v1/") ? path.substring(4) : path;
            req.host = ex.getRequestHeaders().getFirst("Host");
            byte[] body = ex.getRequestBody().readAllBytes();
            // String.valueOf turns a missing header into "null", so the startsWith check below
            // needs no null test.
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("multipart/form-data")) {
                // The regex pulls the boundary with or without quotes: for "multipart/form-data;
                // boundary=\"abc\"" it gives abc. Text parts become string properties, so
                // multipart values are always strings even where JSON would send numbers or
                // booleans.
                MultipartForm form = new MultipartForm(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
                form.fields.forEach(req.body::addProperty);
                req.files = form.files;
            } else if (body.length > 0) {
                // Malformed JSON throws here, and the catch below answers 500.
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    req.body = json.getAsJsonObject();
                }
            }
            reply = handle(req, ex.getRequestHeaders().getFirst("Authorization"));
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, 500, String.valueOf(e.getMessage()), null);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", reply.code);
        envelope.addProperty("message", reply.message);
        // A JsonElement goes in unchanged, other objects go through Gson, and null data is written
        // as JSON null.
        envelope.add("data", reply.data == null ? JsonNull.INSTANCE
                : reply.data instanceof JsonElement ? (JsonElement) reply.data : gson.toJsonTree(reply.data));
        out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Synchronized on the server, so each handler runs alone and can read and change accounts,
     * tokens and records without its own locks. The public test helpers that read records use the
     * same lock.
     */
    private synchronized Reply handle(Req r, String authorization) throws Exception {
        if (!OPEN.contains(r.path)) {
            // Anything other than "Bearer <token>" gives the empty string, which matches no stored
            // token (those are 64 hex characters), so the call gets 401.
            String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
            // Only auth/refresh is checked against the refresh tokens, so the client sends its
            // refresh token in the Authorization header for that call.
            Token t = (r.path.equals("auth/refresh") ? refreshTokens : accessTokens).get(token);
            // Tokens of a deleted account fail here even before their expiry, because the account
            // is gone.
            if (t == null || t.expires < System.currentTimeMillis() || !accounts.containsKey(t.userId)) {
                return new Reply(401, 401, "UnAuth", null);
            }
            r.user = accounts.get(t.userId);
            r.token = token;
        }
        switch (r.path) {
            case "auth/register": return signUp(r);
            case "auth/login": return login(r);
            case "otp/generate": return generateOtp(r);
            case "otp/validateAuthOTP": return validateOtp(r);
            case "auth/refresh": return refresh(r);
            case "auth/passwordchange": return changePassword(r);
            case "auth/resetpassword": return resetPassword(r);
            case "logout/deleteTokenLogOut":
                // Removes only the access token used; the user's refresh tokens and other access
                // tokens stay valid.
                accessTokens.remove(r.token);
                return ok(200, "Logged out", null);
            case "account-delete/deleteAccount": return deleteAccount(r);
            case "device/resetDevice": return resetDevice(r);
            case "device/allDevices": return ok(200, "Devices", list("device", r.user.id));
            case "device/deleteChildDevice": return childDevice(r, true);
            case "device/updateChildDevice": return childDevice(r, false);
            case "profile/changeProfilePin": return changeProfilePin(r);
            case "relations/registerRelations": return addRelation(r);
            case "relations/updateRelations": return updateRelation(r);
            case "relations/deleteRelations": return deleteRelation(r);
            case "relations/checkRelationsPassword": return checkRelationPassword(r);
            case "relations/showAccessRelations": return showRelations(r);
            case "qrcode/generate": return generateQr(r);
            case "qrcode/readQRCode": return readQr(r);
            case "qrcode/updateQRCode": return updateQr(r);
            case "qrcode/deleteQRCode": return deleteQr(r);
            case "security-questions/readSecurityQuestions": return readQuestions();
            case "security-questions/regUpdSecurityAnswers": return saveAnswers(r);
            case "security-questions/readSecurityAnswers": return readAnswers(r.user);
            case "security-questions/readSecurityQuestionsAccLock": return lockQuestions(r);
            case "security-questions/checkSecurityQnAns": return checkAnswers(r);
            case "documents/generateDocumentsURL": return documentUrl(r);
            case "payment/registerPayment": return registerPayment(r);
            case "payment/readPayment": return readPayment(r);
            case "language/updateLanguage":
                // Stored as sent, without decryption or check.
                r.user.language = str(r.body, "language");
                return ok(200, "Language updated", null);
            case "alert/sendAlert": return sendAlert(r);
            case "notification/showNotification": return ok(200, "Notifications", list("notification", r.user.id));
            default:
                // Paths outside the switch are record operations when they fit CRUD; anything else
                // is 404.
                Matcher m = CRUD.matcher(r.path);
                if (!m.matches()) {
                    return new Reply(404, 404, "Unknown endpoint " + r.path, null);
                }
                return crud(r, m.group(1), m.group(2));
        }
    }

    /**
     * Always HTTP 200; the outcome is carried by code.
     */
    private static Reply ok(int code, String message, Object data) {
        return new Reply(200, code, message, data);
    }

    // ---------------------------------------------------------------- accounts

    private Reply signUp(Req r) throws Exception {
        // The e-mail is decrypted, then trimmed and lower-cased, so duplicate checks and later
        // logins ignore case. An e-mail or password that fails to decrypt comes back as null and
        // gets 400.
        String email = lower(dec(str(r.body, "email")));
        String password = dec(str(r.body, "password"));
        if (email == null || password == null || password.isEmpty()) {
            return ok(400, "Email and password are required", null);
        }
        if (byEmail(email) != null) {
            return ok(409, "An account with this email already exists", null);
        }
        Account a = new Account();
        a.id = newId();
        a.email = email;
        // A fresh unique user name, the one other users type to ask for a relation.
        a.username = newUsername();
        setPassword(a, password);
        a.country = dec(str(r.body, "country"));
        a.language = str(r.body, "language");
        a.role = str(r.body, "role");
        // The device is held back and registered only when the OTP is validated.
        a.pendingDevice = device(r.body);
        accounts.put(a.id, a);
        // The account stays unverified, and login answers 109, until otp/validateAuthOTP succeeds
        // with this code.
        sendOtp(a, "Verify your account");
        JsonObject user = new JsonObject();
        user.addProperty("id", a.id);
        user.addProperty("user_id", a.id);
        user.addProperty("username", a.username);
        user.addProperty("email", a.email);
        // Code 201 inside an HTTP 200 reply. No tokens are given before verification.
        return ok(201, "Account created. An OTP was sent to " + email, user);
    }

    /**
     * Steps in order: lock check, password check, verification, device check, then device
     * registration and tokens.
     */
    private Reply login(Req r) throws Exception {
        Account a = byEmail(lower(dec(str(r.body, "email"))));
        // The lock is checked before the password, so a locked account gets 105 even with the
        // right password. For example, three wrong passwords make failedLogins 3, and every later
        // login gives 105 until checkAnswers resets the count. Without security answers the count
        // still grows but never locks.
        if (a != null && a.failedLogins >= LOGIN_ATTEMPTS && !a.answers.isEmpty()) {
            return ok(105, "Your account is locked. Answer your security questions to unlock it", null);
        }
        // An unknown e-mail and a wrong password give the same 101 reply, but only a known account
        // counts the failure.
        if (a == null || !a.passwordHash.equals(hash(a.salt, dec(str(r.body, "password"))))) {
            if (a != null) {
                a.failedLogins++;
            }
            return ok(101, "Invalid email or password", null);
        }
        // A right password clears the failure count, so the lock needs LOGIN_ATTEMPTS wrong
        // passwords in a row.
        a.failedLogins = 0;
        JsonObject device = device(r.body);
        // An unverified account gets a new OTP on every login attempt and no tokens.
        if (!a.verified) {
            a.pendingDevice = device;
            sendOtp(a, "Verify your account");
            return ok(109, "Your account is not verified. An OTP was sent to " + a.email, loginData(a, false));
        }
        String uniqueId = device == null ? null : str(device, "unique_device_id");
        // A device unknown to an account that already has devices is refused with 108 and no
        // tokens. The first device an account logs in with is registered and becomes main.
        if (findDevice(a.id, uniqueId) == null && !list("device", a.id).isEmpty()) {
            return ok(108, "This account is in use on another main device. Reset the main device to use this one.",
                    loginData(a, false));
        }
        registerDevice(a, device);
        return ok(200, "Login successful", loginData(a, true));
    }

    private Reply generateOtp(Req r) throws Exception {
        // user_id is looked up first and the encrypted e-mail second, so the same endpoint serves
        // signed-up users and those who only know their e-mail.
        Account a = accounts.get(str(r.body, "user_id"));
        if (a == null) {
            a = byEmail(lower(dec(str(r.body, "email"))));
        }
        if (a == null) {
            return ok(404, "No account for this email", null);
        }
        sendOtp(a, "Your one-time password");
        return ok(200, "An OTP was sent to " + a.email, null);
    }

    private Reply validateOtp(Req r) throws Exception {
        Account a = accounts.get(str(r.body, "user_id"));
        // The OTP is consumed only on success; wrong codes do not clear it or count against it.
        if (a == null || !otpMatches(a, dec(str(r.body, "generated_otp")))) {
            return ok(400, "Invalid or expired OTP", null);
        }
        a.verified = true;
        // Without a pending device, a new object is used. With no device_id either, the unique id
        // is null, so registerDevice makes a new device record every time.
        JsonObject device = a.pendingDevice != null ? a.pendingDevice : new JsonObject();
        if (str(r.body, "device_id") != null) {
            device.addProperty("unique_device_id", str(r.body, "device_id"));
        }
        a.pendingDevice = null;
        registerDevice(a, device);
        return ok(200, "OTP verified", loginData(a, true));
    }

    private Reply refresh(Req r) {
        // Every refresh token of the user is dropped, including the one just used, before
        // loginData issues a new pair. Older access tokens stay valid until they expire.
        refreshTokens.values().removeIf(t -> t.userId.equals(r.user.id));
        return ok(200, "Token refreshed", loginData(r.user, true));
    }

    private Reply changePassword(Req r) throws Exception {
        Account a = r.user;
        String newPassword = dec(str(r.body, "new_password"));
        // An empty or undecryptable new password gets the same reply as a wrong old one.
        if (!a.passwordHash.equals(hash(a.salt, dec(str(r.body, "old_password")))) || newPassword == null || newPassword.isEmpty()) {
            return ok(400, "The old password is wrong", null);
        }
        setPassword(a, newPassword);
        a.passwordDefault = false;
        return ok(200, "Password changed", null);
    }

    /** Checks the OTP, then sets a new generated password and mails it to the user. */
    private Reply resetPassword(Req r) throws Exception {
        Account a = byEmail(lower(dec(str(r.body, "email"))));
        if (a == null || !otpMatches(a, dec(str(r.body, "otp")))) {
            return ok(400, "Invalid or expired OTP", null);
        }
        // 100000 + nextInt(900000) is always six digits, from 100000 to 999999, giving for example
        // "Ice482913!".
        String password = "Ice" + (100000 + RANDOM.nextInt(900000)) + "!";
        setPassword(a, password);
        // Marks the password as server-made, so loginData reports is_password_default true until
        // the user changes it.
        a.passwordDefault = true;
        mail(a.email, "Your password was reset. Your new password: " + password);
        return ok(200, "A new password was sent to " + a.email, null);
    }

    private Reply deleteAccount(Req r) throws Exception {
        Account a = r.user;
        // The password is checked again even though the caller holds a valid token.
        if (!a.passwordHash.equals(hash(a.salt, dec(str(r.body, "password"))))) {
            return ok(400, "The password is wrong", null);
        }
        accounts.remove(a.id);
        accessTokens.values().removeIf(t -> t.userId.equals(a.id));
        refreshTokens.values().removeIf(t -> t.userId.equals(a.id));
        for (Map<String, JsonObject> table : records.values()) {
            // Records that name the account as user_id or to_user_id are dropped, so relations go
            // in both directions. Stored files and the outbox stay on disk.
            table.values().removeIf(rec -> a.id.equals(str(rec, "user_id")) || a.id.equals(str(rec, "to_user_id")));
        }
        return ok(200, "Account deleted", null);
    }

    /**
     * With the OTP, the given device becomes the main device; the others stay as child devices, signed out (inactive)
     * until they log in again or the main device grants one of them.
     */
    private Reply resetDevice(Req r) throws Exception {
        // The OTP is the one from otp/generate; user_id comes from the body, since this endpoint
        // needs no token.
        Account a = accounts.get(str(r.body, "user_id"));
        if (a == null || !otpMatches(a, dec(str(r.body, "otp")))) {
            return ok(400, "Invalid or expired OTP", null);
        }
        JsonObject device = new JsonObject();
        // The unique device id is taken as sent here, without dec, unlike the registered_device of
        // login and sign-up.
        device.addProperty("unique_device_id", str(r.body, "unique_device_id"));
        // Every device of the account becomes a non-main, inactive child, so the others must log
        // in again.
        for (JsonObject d : table("device").values()) {
            if (a.id.equals(str(d, "user_id"))) {
                d.addProperty("is_main_device", false);
                d.addProperty("is_active", false);
            }
        }
        JsonObject main = registerDevice(a, device);
        // registerDevice sets is_main_device only on new records, so a device that was already
        // known is made main here explicitly.
        main.addProperty("is_main_device", true);
        return ok(200, "The main device was reset", null);
    }

    private Reply childDevice(Req r, boolean delete) {
        // Both ids may be either the record id or the unique device id, as findDevice compares
        // both.
        JsonObject main = findDevice(r.user.id, str(r.body, "main_device_id"));
        JsonObject child = findDevice(r.user.id, str(r.body, "child_device_id"));
        if (child == null) {
            return ok(404, "Device not found", null);
        }
        if (delete) {
            // A delete needs only the child; the main device named in the body is not checked.
            table("device").remove(str(child, "id"));
            return ok(200, "Device removed", null);
        }
        // If the named main device is not found, only the child changes, so the account can
        // briefly have two main devices.
        if (main != null) {
            main.addProperty("is_main_device", false);
        }
        child.addProperty("is_main_device", true);
        return ok(200, "Main device changed", null);
    }

    private JsonObject registerDevice(Account a, JsonObject info) {
        // A null info or a missing unique id never matches in findDevice, so such a call always
        // adds a new device record.
        String uniqueId = info == null ? null : str(info, "unique_device_id");
        JsonObject d = findDevice(a.id, uniqueId);
        if (d == null) {
            d = new JsonObject();
            String id = newId();
            d.addProperty("id", id);
            d.addProperty("user_id", a.id);
            d.addProperty("unique_device_id", uniqueId);
            // A new device is main only when the account had no device before.
            d.addProperty("is_main_device", list("device", a.id).isEmpty());
            table("device").put(id, d);
        }
        if (info != null) {
            // Only these descriptive keys are copied, so a body cannot set id, user_id or the main
            // flag through here.
            for (String key : new String[]{"device_model", "os_version", "platform", "brand", "fcm_token"}) {
                if (info.has(key)) {
                    d.add(key, info.get(key));
                }
            }
        }
        d.addProperty("is_active", true);
        return d;
    }

    private JsonObject findDevice(String userId, String id) {
        for (JsonObject d : table("device").values()) {
            // A null id matches nothing.
            if (userId.equals(str(d, "user_id")) && id != null && (id.equals(str(d, "id")) || id.equals(str(d, "unique_device_id")))) {
                return d;
            }
        }
        return null;
    }

    /** The registered_device of a login or sign-up, with its device id decrypted. */
    private JsonObject device(JsonObject body) throws Exception {
        if (!body.has("registered_device") || !body.get("registered_device").isJsonObject()) {
            return null;
        }
        // Works on a copy so the request body keeps the encrypted id.
        JsonObject device = body.getAsJsonObject("registered_device").deepCopy();
        device.addProperty("unique_device_id", dec(str(device, "unique_device_id")));
        return device;
    }

    private JsonObject loginData(Account a, boolean withTokens) {
        JsonObject data = new JsonObject();
        data.addProperty("id", a.id);
        data.addProperty("username", a.username);
        // The account id encrypted for the client, with the server's public key.
        data.addProperty("encrypted_user_id", enc(a.id));
        data.addProperty("is_active", a.verified);
        data.addProperty("is_password_default", a.passwordDefault);
        data.addProperty("is_security_set", !a.answers.isEmpty());
        data.addProperty("is_profile_complete", !list("profile", a.id).isEmpty());
        data.addProperty("is_payable_account", false);
        // Fixed values: no account is payable, and the trial length is the string "15", the same
        // 15 days registerPayment grants.
        data.addProperty("free_trial_days", "15");
        JsonObject device = null;
        // If several devices are marked main, the last one in insertion order wins; only its
        // existence is used below.
        for (JsonObject d : list("device", a.id)) {
            if (d.get("is_main_device").getAsBoolean()) {
                device = d;
            }
        }
        data.addProperty("is_main_device", device != null && a.pendingDevice == null);
        if (withTokens) {
            // Each call issues a new pair and keeps older ones. The access token's expiry is fixed
            // at issue time from accessTokenLifetimeMillis, so changing the lifetime affects only
            // later tokens.
            String access = HexFormat.of().formatHex(bytes(32));
            String refresh = HexFormat.of().formatHex(bytes(32));
            accessTokens.put(access, new Token(a.id, System.currentTimeMillis() + accessTokenLifetimeMillis));
            refreshTokens.put(refresh, new Token(a.id, Long.MAX_VALUE));
            data.addProperty("access_token", access);
            data.addProperty("refresh_token", refresh);
        }
        return data;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) {
            // An exact comparison, so callers lower-case the e-mail first; a null e-mail matches
            // nothing.
            if (a.email.equals(email)) {
                return a;
            }
        }
        return null;
    }

    private void sendOtp(Account a, String subject) throws IOException {
        // %06d keeps leading zeros: nextInt returning 4217 gives "004217". The code is valid for
        // 10 minutes.
        a.otp = String.format("%06d", RANDOM.nextInt(1000000));
        a.otpExpires = System.currentTimeMillis() + 10 * 60 * 1000L;
        mail(a.email, subject + ". OTP: " + a.otp);
    }

    private boolean otpMatches(Account a, String otp) {
        boolean match = a.otp != null && a.otp.equals(otp) && a.otpExpires > System.currentTimeMillis();
        if (match) {
            a.otp = null;
        }
        return match;
    }

    private Path outbox(String email) {
        // Characters other than letters, digits, @, dot, underscore and dash become underscores,
        // so an address with a plus sign maps to a file with _ in its place. latestOtp uses the
        // same mapping.
        return dataDir.resolve("outbox").resolve(email.replaceAll("[^A-Za-z0-9@._-]", "_") + ".txt");
    }

    /** "Sends" a mail: appends it to the address's outbox file and prints it. */
    private void mail(String email, String text) throws IOException {
        Files.createDirectories(dataDir.resolve("outbox"));
        // One line per mail, "<date> to <address>: <text>"; the OTP text ends with "OTP: <digits>"
        // for latestOtp.
        String line = new Date() + " to " + email + ": " + text + "\n";
        Files.writeString(outbox(email), line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        System.out.print("[server stand-in] mail " + line);
    }

    private void setPassword(Account a, String password) throws Exception {
        // Every password change gets a new 16-byte salt (32 hex characters), so the same password
        // hashes differently each time.
        a.salt = HexFormat.of().formatHex(bytes(16));
        a.passwordHash = hash(a.salt, password);
    }

    private static String hash(String salt, String password) throws Exception {
        // SHA-256 of the salt text followed by the password, in hex. Relation passwords use the
        // relation id as the salt.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(digest);
    }

    private String newUsername() {
        while (true) {
            // "ICE" plus a number from 10000000 to 99999999, so always eight digits. The loop
            // retries until no account has the name, compared without case.
            String name = "ICE" + (10000000 + RANDOM.nextInt(90000000));
            if (byUsername(name) == null) {
                return name;
            }
        }
    }

    private Account byUsername(String username) {
        for (Account a : accounts.values()) {
            // Case-insensitive, so "ice12345678" finds "ICE12345678".
            if (a.username.equalsIgnoreCase(username)) {
                return a;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- records

    /**
     * register / read / update / delete of one record type; the type is the path's first segment. Records belong to
     * the caller; a read may name another user who gave the caller access (an accepted relation).
     */
    private Reply crud(Req r, String type, String action) throws Exception {
        // The table is made on first use, so any type name that fits CRUD gets its own table with
        // no registration.
        Map<String, JsonObject> table = table(type);
        switch (action) {
            case "register": {
                // The whole body becomes the record. Server fields written after it replace any
                // id, _id, user_id or times the client sent.
                JsonObject record = fields(r.body, type);
                String id = newId();
                long now = System.currentTimeMillis();
                record.addProperty("id", id);
                record.addProperty("_id", id);
                record.addProperty("user_id", r.user.id);
                record.addProperty("created_time", now);
                record.addProperty("last_updated_time", now);
                if (str(record, "tag") == null) {
                    // Default tag from the type: "medical-category" becomes "MEDICAL_CATEGORY".
                    record.addProperty("tag", type.replace('-', '_').toUpperCase(Locale.ROOT));
                }
                // Files are stored before the record is put, using the id just assigned, so file
                // names follow record ids.
                storeFiles(r, type, record);
                table.put(id, record);
                // Only a main profile creates the documents folder, and one is added on every such
                // register.
                if (type.equals("profile") && "main".equalsIgnoreCase(str(record, "profile_type"))) {
                    documentsFolder(r.user.id, id);
                }
                return ok(201, "Saved", record);
            }
            case "update": {
                // Only the caller's own records can be updated; those of other users answer as not
                // found.
                JsonObject record = table.get(firstId(r.body));
                if (record == null || !r.user.id.equals(str(record, "user_id"))) {
                    return ok(404, "Record not found", null);
                }
                for (Map.Entry<String, JsonElement> e : fields(r.body, type).entrySet()) {
                    // Keys in the body replace the record's keys, keys absent from the body stay,
                    // and these four are kept as the server set them.
                    if (!Set.of("id", "_id", "user_id", "created_time").contains(e.getKey())) {
                        record.add(e.getKey(), e.getValue());
                    }
                }
                record.addProperty("last_updated_time", System.currentTimeMillis());
                storeFiles(r, type, record);
                // Updates answer 201, like registers.
                return ok(201, "Updated", record);
            }
            case "delete": {
                // _id may be a list. For example {"_id":["a","b"]}, where only "a" belongs to the
                // caller, deletes "a" and answers 200. 404 comes only when nothing was deleted.
                JsonElement ids = r.body.get("_id");
                List<String> list = new ArrayList<>();
                if (ids != null && ids.isJsonArray()) {
                    ids.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
                } else if (firstId(r.body) != null) {
                    list.add(firstId(r.body));
                }
                int deleted = 0;
                for (String id : list) {
                    JsonObject record = table.get(id);
                    if (record != null && r.user.id.equals(str(record, "user_id"))) {
                        table.remove(id);
                        deleted++;
                    }
                }
                return deleted > 0 ? ok(200, "Deleted", null) : ok(404, "Record not found", null);
            }
            default: {
                // A missing or empty user_id reads the caller's own records. Another user's
                // records need an approved relation from the caller to that user.
                String owner = str(r.body, "user_id") != null && !str(r.body, "user_id").isEmpty() ? str(r.body, "user_id") : r.user.id;
                if (!owner.equals(r.user.id) && approvedRelation(r.user.id, owner) == null) {
                    return ok(403, "No access to this user's records", null);
                }
                JsonArray result = new JsonArray();
                for (JsonObject record : list(type, owner)) {
                    boolean shared = !owner.equals(r.user.id);
                    // For shared reads, records with is_member_access false are left out; records
                    // without the field are shown.
                    if (shared && record.has("is_member_access") && !bool(record, "is_member_access")) {
                        continue;
                    }
                    if (matches(record, r.body)) {
                        result.add(record);
                    }
                }
                // The array holds the live stored objects; they are only serialized, not changed.
                return ok(200, "Records", result);
            }
        }
    }

    /**
     * The account's attached-documents folder, which the app neither makes nor edits: made with the main profile
     * (folders belong to a profile) and read with the profile's other folders, titled as the app's attach_documents.
     */
    private void documentsFolder(String userId, String profileId) {
        // Stored in the medical-category table with the main profile's id, so a read of
        // medical-category filtered by that profile returns it with the user's own folders.
        JsonObject folder = new JsonObject();
        String id = newId();
        long now = System.currentTimeMillis();
        folder.addProperty("id", id);
        folder.addProperty("_id", id);
        folder.addProperty("user_id", userId);
        folder.addProperty("profile_id", profileId);
        folder.addProperty("title", "Attach documents");
        folder.addProperty("tag", "ATTACHDOCUMENT");
        folder.addProperty("is_member_access", true);
        folder.addProperty("is_emergency", false);
        folder.addProperty("created_time", now);
        folder.addProperty("last_updated_time", now);
        table("medical-category").put(id, folder);
    }

    /** A read's other body fields are filters ("_id" is the id); user names and empty values are not. */
    private static boolean matches(JsonObject record, JsonObject filter) {
        // For example, with the body {"user_id":"u","_id":"abc","profile_id":""}, only the
        // record's id is compared with "abc". The empty profile_id and the user fields are
        // skipped, as are objects and arrays. Values are compared as strings, so true and "true"
        // match.
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            String key = e.getKey().equals("_id") ? "id" : e.getKey();
            if (key.equals("user_id") || key.equals("username") || !e.getValue().isJsonPrimitive()
                    || e.getValue().getAsString().isEmpty()) {
                continue;
            }
            if (!e.getValue().getAsString().equals(str(record, key))) {
                return false;
            }
        }
        return true;
    }

    /** The record fields of a body; a profile's PIN comes encrypted for the server. */
    private JsonObject fields(JsonObject body, String type) {
        JsonObject record = body.deepCopy();
        // A PIN that fails to decrypt is stored as null.
        if (type.equals("profile") && str(record, "pin") != null) {
            record.addProperty("pin", dec(str(record, "pin")));
        }
        return record;
    }

    /** Saves the uploaded files of a record under files/<user>/<folder>/ and puts their names into the record. */
    private void storeFiles(Req r, String type, JsonObject record) throws IOException {
        String id = str(record, "id");
        for (MultipartForm.FilePart part : r.files) {
            // The extension runs from the last dot: "scan.jpeg" gives ".jpeg", and a name without
            // a dot gives none.
            String ext = part.fileName.contains(".") ? part.fileName.substring(part.fileName.lastIndexOf('.')) : "";
            if (type.equals("profile")) {
                // Audio parts and image parts of a profile go to separate folders and fields.
                // Several parts of one kind share the same name, so the last one written remains.
                boolean audio = part.contentType.startsWith("audio");
                String name = id + (audio ? "_audio" : "") + ext;
                writeFile(r.user.id + "/profile/" + (audio ? "audio/" : "images/") + name, part.bytes);
                record.addProperty(audio ? "audio" : "profile_image", name);
            } else if (type.equals("documents")) {
                String name = id + ext;
                // The folder comes from the record's file_type, so a document's file lands under
                // report, other or bill.
                writeFile(r.user.id + "/documents/" + documentFolder(str(record, "file_type")) + "/" + name, part.bytes);
                record.addProperty("file", name);
                record.addProperty("file_name", name);
            } else if (IMAGES.containsKey(type)) {
                String name = id + ext;
                writeFile(r.user.id + "/" + IMAGES.get(type)[0] + "images/" + name, part.bytes);
                record.addProperty(IMAGES.get(type)[1], name);
            }
        }
    }

    private static String documentFolder(String fileType) {
        // REPORT and OTHER, in any case, map to their folders; any other value, null included,
        // maps to bill.
        return "REPORT".equalsIgnoreCase(fileType) ? "report" : "OTHER".equalsIgnoreCase(fileType) ? "other" : "bill";
    }

    private void writeFile(String relative, byte[] bytes) throws IOException {
        Path file = dataDir.resolve("files").resolve(relative);
        // Creates the folders as needed and replaces an existing file of the same name.
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    private Reply documentUrl(Req r) {
        // The path is built as storeFiles builds it, so file_type and file_name must match the
        // stored record.
        String relative = r.user.id + "/documents/" + documentFolder(str(r.body, "file_type")) + "/" + str(r.body, "file_name");
        if (!Files.isRegularFile(dataDir.resolve("files").resolve(relative))) {
            return ok(404, "File not found", null);
        }
        JsonObject data = new JsonObject();
        // The link uses the Host header of this request, so it points back to the host and port
        // the client used, and exchange serves it without a token.
        data.addProperty("generated_url", "http://" + r.host + "/files/" + relative);
        return ok(200, "Document link", data);
    }

    private Reply changeProfilePin(Req r) throws Exception {
        // Needs an OTP sent to the caller beforehand by otp/generate; the code is consumed on
        // success.
        if (!otpMatches(r.user, dec(str(r.body, "otp")))) {
            return ok(400, "Invalid or expired OTP", null);
        }
        JsonObject profile = table("profile").get(str(r.body, "profile_id"));
        if (profile == null || !r.user.id.equals(str(profile, "user_id"))) {
            return ok(404, "Profile not found", null);
        }
        profile.addProperty("pin", dec(str(r.body, "new_pin")));
        return ok(200, "Profile PIN changed", null);
    }

    // ---------------------------------------------------------------- relations

    /** A relation: user_id asked for access to to_user_id's records; to_user_id accepts it and sets its password. */
    private Reply addRelation(Req r) {
        // normalise adds the ICE prefix, so the client may send the number alone.
        Account other = byUsername(normalise(str(r.body, "relation_username")));
        if (other == null || other == r.user) {
            return ok(404, "No user with this user name", null);
        }
        // Only the same direction counts as a duplicate, so two users may each ask the other,
        // giving two relations.
        if (relation(r.user.id, other.id) != null) {
            return ok(409, "This relation exists already", null);
        }
        JsonObject rel = new JsonObject();
        String id = newId();
        rel.addProperty("id", id);
        rel.addProperty("user_id", r.user.id);
        rel.addProperty("to_user_id", other.id);
        rel.addProperty("relation_type", str(r.body, "relation_type"));
        rel.addProperty("permission", str(r.body, "permission"));
        rel.addProperty("is_approved", false);
        rel.addProperty("requested_time", System.currentTimeMillis());
        table("relation").put(id, rel);
        // HTTP 200 with code 201, written out because ok() would use the code as the app code
        // only.
        return new Reply(200, 201, "Relation request sent", view(rel, r.user.id));
    }

    /**
     * With a "password" field: the receiver accepts (and sets the access password) or the sender changes the relation
     * type. Without one: the caller ends the relation.
     */
    private Reply updateRelation(Req r) throws Exception {
        Account other = byUsername(normalise(str(r.body, "relation_username")));
        // The relation is looked up from the caller to the other user first, then the other way,
        // so either side can use this endpoint.
        JsonObject rel = other == null ? null : relation(r.user.id, other.id);
        if (rel == null) {
            rel = other == null ? null : relation(other.id, r.user.id);
        }
        if (rel == null) {
            return ok(404, "Relation not found", null);
        }
        // Without a password field the relation is removed, whichever side calls.
        if (!r.body.has("password")) {
            table("relation").remove(str(rel, "id"));
            return new Reply(200, 201, "Relation removed", null);
        }
        if (r.user.id.equals(str(rel, "to_user_id"))) {
            String password = dec(str(r.body, "password"));
            if (password == null || password.isEmpty()) {
                // An empty password is accepted only on a relation that is already approved, which
                // then keeps its old hash.
                if (!bool(rel, "is_approved")) {
                    return ok(400, "Set an access password to accept", null);
                }
            } else {
                rel.addProperty("password_hash", hash(str(rel, "id"), password));
            }
            rel.addProperty("is_approved", true);
            // The receiver's own word for the relation is kept apart from the sender's; view shows
            // each side its own.
            rel.addProperty("receiver_relation_type", str(r.body, "relation_type"));
        } else {
            // The sender can change only its relation type; a password it sends is not used.
            rel.addProperty("relation_type", str(r.body, "relation_type"));
        }
        return new Reply(200, 201, "Relation updated", view(rel, r.user.id));
    }

    private Reply deleteRelation(Req r) {
        JsonObject rel = table("relation").get(firstId(r.body));
        // Either side of the relation can delete it by id.
        if (rel == null || !(r.user.id.equals(str(rel, "user_id")) || r.user.id.equals(str(rel, "to_user_id")))) {
            return ok(404, "Relation not found", null);
        }
        table("relation").remove(str(rel, "id"));
        return ok(200, "Relation removed", null);
    }

    private Reply checkRelationPassword(Req r) throws Exception {
        Account other = byUsername(normalise(str(r.body, "relation_username")));
        // Only a relation from the caller to the named user counts: the requester checks the
        // password that the receiver set on accepting.
        JsonObject rel = other == null ? null : approvedRelation(r.user.id, other.id);
        String password = dec(str(r.body, "password"));
        if (rel == null || password == null || !hash(str(rel, "id"), password).equals(str(rel, "password_hash"))) {
            return ok(400, "Wrong access password", null);
        }
        return ok(200, "Access granted", view(rel, r.user.id));
    }

    private Reply showRelations(Req r) {
        JsonArray send = new JsonArray();
        JsonArray received = new JsonArray();
        // Relations the caller sent go to access_send, those it received to access_received, and
        // others are skipped.
        for (JsonObject rel : table("relation").values()) {
            if (r.user.id.equals(str(rel, "user_id"))) {
                send.add(view(rel, r.user.id));
            } else if (r.user.id.equals(str(rel, "to_user_id"))) {
                received.add(view(rel, r.user.id));
            }
        }
        JsonObject data = new JsonObject();
        data.add("access_send", send);
        data.add("access_received", received);
        return ok(200, "Relations", data);
    }

    /** A relation as one of its two users sees it (RelationEntity): the other user, and "send" or "received". */
    private JsonObject view(JsonObject rel, String viewer) {
        boolean sent = viewer.equals(str(rel, "user_id"));
        Account other = accounts.get(str(rel, sent ? "to_user_id" : "user_id"));
        JsonObject v = new JsonObject();
        v.addProperty("id", str(rel, "id"));
        v.addProperty("user_id", viewer);
        v.addProperty("mode", sent ? "send" : "received");
        v.addProperty("relation_user_id", other == null ? null : other.id);
        v.addProperty("relation_username", other == null ? null : other.username);
        String fullName = other == null ? null : other.username;
        String image = null;
        // Takes the first profile that is not a member profile. For example, with [member A, main
        // B] it stops at B. If every profile is a member profile, the last one's name and image
        // remain.
        for (JsonObject profile : other == null ? List.<JsonObject>of() : list("profile", other.id)) {
            fullName = str(profile, "full_name");
            image = str(profile, "profile_image");
            if (!"member".equalsIgnoreCase(str(profile, "profile_type"))) {
                break;
            }
        }
        v.addProperty("relation_full_name", fullName);
        v.addProperty("relation_profile_image", image);
        v.addProperty("is_approved", bool(rel, "is_approved"));
        v.add("requested_time", rel.get("requested_time"));
        // the receiver sees the sender's word for the relation until accepting with its own
        String received = str(rel, "receiver_relation_type");
        v.addProperty("relation_type", sent || received == null ? str(rel, "relation_type") : received);
        return v;
    }

    private JsonObject relation(String from, String to) {
        for (JsonObject rel : table("relation").values()) {
            if (from.equals(str(rel, "user_id")) && to.equals(str(rel, "to_user_id"))) {
                return rel;
            }
        }
        return null;
    }

    private JsonObject approvedRelation(String from, String to) {
        JsonObject rel = relation(from, to);
        return rel != null && bool(rel, "is_approved") ? rel : null;
    }

    private static String normalise(String username) {
        // Every "ICE" is removed and one prefix added back, so "12345678" and "ICE12345678" both
        // become "ICE12345678". Null becomes the empty string, which no user name matches.
        return username == null ? "" : "ICE" + username.replace("ICE", "");
    }

    // ---------------------------------------------------------------- QR codes

    private Reply generateQr(Req r) throws Exception {
        // One code per user: a second call returns the stored one with code 200 instead of 201.
        List<JsonObject> existing = list("qrcode", r.user.id);
        if (!existing.isEmpty()) {
            return ok(200, "QR code", qrView(existing.get(0)));
        }
        String id = newId();
        long now = System.currentTimeMillis();
        JsonObject qr = new JsonObject();
        qr.addProperty("id", id);
        qr.addProperty("_id", id);
        qr.addProperty("user_id", r.user.id);
        qr.addProperty("is_qrcode_enabled", true);
        qr.addProperty("is_pin_enabled", false);
        // %04d keeps leading zeros, so the PIN is always four digits; it is stored plain and sent
        // encrypted by qrView.
        qr.addProperty("pin", String.format("%04d", RANDOM.nextInt(10000)));
        qr.addProperty("pin_helper_message", "");
        qr.addProperty("qr_image", id + ".png");
        qr.addProperty("created_time", now);
        qr.addProperty("last_updated_time", now);
        // the link that the app opens for this code (app/ui/listeners/ViewClickListener)
        BitMatrix matrix = new QRCodeWriter().encode("https://links.example/?qr_id=" + id, BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set modules are drawn black and the rest white.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        // The PNG is stored under the user's scan_qrcode folder, and the record's qr_image holds
        // its name.
        writeFile(r.user.id + "/scan_qrcode/" + id + ".png", png.toByteArray());
        table("qrcode").put(id, qr);
        return ok(201, "QR code generated", qrView(qr));
    }

    private Reply readQr(Req r) {
        // Unlike crud's read, only a missing user_id falls back to the caller.
        String owner = str(r.body, "user_id") != null ? str(r.body, "user_id") : r.user.id;
        if (!owner.equals(r.user.id) && approvedRelation(r.user.id, owner) == null) {
            return ok(403, "No access to this user's records", null);
        }
        List<JsonObject> list = list("qrcode", owner);
        return list.isEmpty() ? ok(404, "No QR code", null) : ok(200, "QR code", qrView(list.get(0)));
    }

    private Reply updateQr(Req r) throws Exception {
        JsonObject qr = table("qrcode").get(firstId(r.body));
        if (qr == null || !r.user.id.equals(str(qr, "user_id"))) {
            return ok(404, "QR code not found", null);
        }
        // Only these flags and the helper text can change; the PIN is handled below because it
        // comes encrypted.
        for (String key : new String[]{"is_pin_enabled", "is_qrcode_enabled", "pin_helper_message"}) {
            if (r.body.has(key)) {
                qr.add(key, r.body.get(key));
            }
        }
        if (str(r.body, "pin") != null) {
            qr.addProperty("pin", dec(str(r.body, "pin")));
        }
        qr.addProperty("last_updated_time", System.currentTimeMillis());
        return ok(201, "QR code updated", qrView(qr));
    }

    private Reply deleteQr(Req r) {
        JsonObject qr = table("qrcode").get(firstId(r.body));
        if (qr == null || !r.user.id.equals(str(qr, "user_id"))) {
            return ok(404, "QR code not found", null);
        }
        table("qrcode").remove(str(qr, "id"));
        return ok(200, "QR code deleted", null);
    }

    /** The client decrypts the PIN of a QR code. */
    private JsonObject qrView(JsonObject qr) {
        // Works on a copy so the stored PIN stays plain.
        JsonObject v = qr.deepCopy();
        v.addProperty("pin", enc(str(qr, "pin")));
        return v;
    }

    // ---------------------------------------------------------------- security questions

    /** The catalogue, in plain text: the question sheet shows it as it comes (answers and unlock questions come encrypted). */
    private Reply readQuestions() {
        JsonObject sets = new JsonObject();
        String[] names = {"set_one", "set_two", "set_three"};
        for (int s = 0; s < QUESTIONS.length; s++) {
            JsonArray items = new JsonArray();
            // Starts at 1 to skip the set's name. Set 1, question 2 gives qn_id "qn_1_2" for "What
            // city were you born in?".
            for (int q = 1; q < QUESTIONS[s].length; q++) {
                JsonObject item = new JsonObject();
                item.addProperty("question", QUESTIONS[s][q]);
                item.addProperty("qn_id", "qn_" + (s + 1) + "_" + q);
                items.add(item);
            }
            sets.add(names[s], items);
        }
        JsonObject data = new JsonObject();
        data.add("questions_list", sets);
        return ok(200, "Security questions", data);
    }

    private static String question(String qnId) {
        // Only single-digit set and question numbers fit the pattern; ids that do not fit give
        // null.
        Matcher m = Pattern.compile("qn_(\\d)_(\\d)").matcher(String.valueOf(qnId));
        return m.matches() ? QUESTIONS[Integer.parseInt(m.group(1)) - 1][Integer.parseInt(m.group(2))] : null;
    }

    private Reply saveAnswers(Req r) throws Exception {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonElement e : r.body.has("answers_list") ? r.body.getAsJsonArray("answers_list") : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String qnId = dec(str(item, "qn_id"));
            String answer = dec(str(item, "answer"));
            // One bad item rejects the whole list, and the account keeps its previous answers.
            if (question(qnId) == null || answer == null || answer.isBlank()) {
                return ok(400, "Every question needs an answer", null);
            }
            JsonObject a = new JsonObject();
            a.addProperty("qn_id", qnId);
            a.addProperty("question_set", dec(str(item, "question_set")));
            a.addProperty("answer", answer.trim());
            answers.add(a);
        }
        if (answers.isEmpty()) {
            return ok(400, "Every question needs an answer", null);
        }
        // A valid list replaces all earlier answers; answers are stored trimmed and in plain text.
        r.user.answers.clear();
        r.user.answers.addAll(answers);
        return ok(200, "Security answers saved", null);
    }

    private Reply readAnswers(Account a) {
        JsonArray items = new JsonArray();
        for (JsonObject answer : a.answers) {
            JsonObject item = new JsonObject();
            // Every field goes out encrypted for the client, the question text included.
            item.addProperty("question", enc(question(str(answer, "qn_id"))));
            item.addProperty("answer", enc(str(answer, "answer")));
            item.addProperty("question_set", enc(str(answer, "question_set")));
            item.addProperty("qn_id", enc(str(answer, "qn_id")));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", a.id);
        data.add("question_answer", items);
        return ok(200, "Security answers", data);
    }

    /** For unlocking without a session: the questions (not the answers) that the account chose. */
    private Reply lockQuestions(Req r) throws Exception {
        // The e-mail comes encrypted, like at login; the answers themselves are never sent here.
        Account a = byEmail(lower(dec(str(r.body, "email"))));
        if (a == null || a.answers.isEmpty()) {
            return ok(404, "No security questions are set for this account", null);
        }
        JsonArray items = new JsonArray();
        for (JsonObject answer : a.answers) {
            JsonObject item = new JsonObject();
            item.addProperty("question", enc(question(str(answer, "qn_id"))));
            item.addProperty("qn_id", enc(str(answer, "qn_id")));
            item.addProperty("question_set", enc(str(answer, "question_set")));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", a.id);
        data.add("questions_list", items);
        return ok(200, "Security questions", data);
    }

    private Reply checkAnswers(Req r) throws Exception {
        // The account is found by user_id, or else by the encrypted e-mail, since this call needs
        // no session.
        Account a = accounts.get(str(r.body, "user_id"));
        if (a == null) {
            a = byEmail(lower(dec(str(r.body, "email"))));
        }
        if (a == null || a.answers.isEmpty()) {
            return ok(404, "No security questions are set for this account", null);
        }
        int right = 0;
        for (JsonElement e : r.body.has("answers_list") ? r.body.getAsJsonArray("answers_list") : new JsonArray()) {
            String qnId = dec(str(e.getAsJsonObject(), "qn_id"));
            String answer = dec(str(e.getAsJsonObject(), "answer"));
            for (JsonObject stored : a.answers) {
                // Matching ignores case and surrounding spaces of the given answer. The stored
                // answer is already trimmed.
                if (str(stored, "qn_id").equals(qnId) && answer != null && str(stored, "answer").equalsIgnoreCase(answer.trim())) {
                    right++;
                }
            }
        }
        // Every stored answer must be matched; the count must equal the number of stored answers.
        if (right != a.answers.size()) {
            return ok(400, "The answers do not match", null);
        }
        // Clearing the failure count is what ends the lock checked in login.
        a.failedLogins = 0;
        return ok(200, "Answers verified: your account is unlocked", null);
    }

    // ---------------------------------------------------------------- payments, alerts

    /**
     * Records a subscription: the free trial once per account (later: 103, already enrolled), else the product as
     * given. The client decrypts subscription_type, package_type and expires_date.
     */
    private Reply registerPayment(Req r) throws Exception {
        String product = dec(str(r.body, "product_identifier"));
        // subscription_type and package_type are compared as sent, without dec, while
        // product_identifier is decrypted.
        boolean trial = "FREE".equals(str(r.body, "subscription_type"));
        List<JsonObject> payments = list("payment", r.user.id);
        if (trial && payments.stream().anyMatch(p -> bool(p, "free_trial_used"))) {
            return ok(103, "The free trial was used already", null);
        }
        long now = System.currentTimeMillis();
        // FREE gives 15 days, FAMILY or SINGLE gives 30, and anything else gives 0, so the expiry
        // equals the purchase time. For example, a FAMILY purchase at noon expires at noon 30 days
        // later.
        long days = trial ? 15 : "FAMILY".equals(str(r.body, "package_type")) || "SINGLE".equals(str(r.body, "package_type")) ? 30 : 0;
        // Formatted in the server's default time zone, with no zone in the text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        JsonObject p = new JsonObject();
        String id = newId();
        p.addProperty("id", id);
        p.addProperty("user_id", r.user.id);
        p.addProperty("subscription_type", str(r.body, "subscription_type"));
        p.addProperty("package_type", str(r.body, "package_type"));
        p.addProperty("product_identifier", product);
        p.addProperty("purchase_date", format.format(new Date(now)));
        p.addProperty("expires_date", format.format(new Date(now + days * 24 * 60 * 60 * 1000L)));
        // The trial mark is carried into every later payment, so the trial check sees it on any of
        // the user's payments.
        p.addProperty("free_trial_used", trial || payments.stream().anyMatch(q -> bool(q, "free_trial_used")));
        p.addProperty("created_time", now);
        p.addProperty("last_updated_time", now);
        table("payment").put(id, p);
        return ok(201, "Subscription saved", paymentView(p));
    }

    private Reply readPayment(Req r) {
        List<JsonObject> payments = list("payment", r.user.id);
        // The table keeps insertion order, so the last entry is the latest payment.
        return payments.isEmpty() ? ok(404, "No subscription", null)
                : ok(200, "Subscription", paymentView(payments.get(payments.size() - 1)));
    }

    private JsonObject paymentView(JsonObject p) {
        JsonObject v = p.deepCopy();
        for (String key : new String[]{"subscription_type", "package_type", "expires_date"}) {
            // The same three fields as registerPayment's comment names are sealed with enc; the
            // stored record stays plain.
            v.addProperty(key, enc(str(p, key)));
        }
        return v;
    }

    /** Records the alert with its recipients; users named in username_list get it as a notification, e-mails a mail. */
    private Reply sendAlert(Req r) throws IOException {
        long now = System.currentTimeMillis();
        // The whole body is stored, with the server's id, owner and time set over it.
        JsonObject alert = r.body.deepCopy();
        String id = newId();
        alert.addProperty("id", id);
        alert.addProperty("user_id", r.user.id);
        alert.addProperty("sent_time", now);
        table("alert").put(id, alert);
        for (JsonElement e : r.body.has("username_list") ? r.body.getAsJsonArray("username_list") : new JsonArray()) {
            // User names are normalised like relation names; unknown names and JSON nulls are
            // skipped without an error.
            Account to = e.isJsonNull() ? null : byUsername(normalise(e.getAsString()));
            if (to != null) {
                JsonObject n = new JsonObject();
                String nid = newId();
                n.addProperty("id", nid);
                n.addProperty("user_id", to.id);
                n.addProperty("receiver_user_id", to.id);
                n.addProperty("title", "SOS from " + r.user.username);
                n.addProperty("body", str(r.body, "message"));
                n.addProperty("feature", "");
                n.addProperty("image", "");
                n.addProperty("date", String.valueOf(now));
                table("notification").put(nid, n);
            }
        }
        for (JsonElement e : r.body.has("email_list") ? r.body.getAsJsonArray("email_list") : new JsonArray()) {
            // E-mail recipients are only written to their outbox file, like every mail here.
            if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                mail(e.getAsString(), "SOS from " + r.user.username + ": " + str(r.body, "message"));
            }
        }
        return ok(200, "Alert sent", null);
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, JsonObject> table(String type) {
        // A LinkedHashMap, so every table lists records in the order they were added.
        return records.computeIfAbsent(type, t -> new LinkedHashMap<>());
    }

    /**
     * Returns the live objects, so callers may change stored records through it, as the device and
     * relation code does.
     */
    private List<JsonObject> list(String type, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : table(type).values()) {
            if (userId.equals(str(record, "user_id"))) {
                list.add(record);
            }
        }
        return list;
    }

    private static String firstId(JsonObject body) {
        // _id is preferred over id. A list gives its first element: {"_id":["a","b"]} gives "a",
        // and an empty list gives null.
        JsonElement id = body.has("_id") ? body.get("_id") : body.get("id");
        if (id != null && id.isJsonArray()) {
            id = id.getAsJsonArray().isEmpty() ? null : id.getAsJsonArray().get(0);
        }
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Numbers and booleans come back as text; objects, arrays, JSON null and missing keys give
        // null.
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // True for a boolean true or the string "true" in any case; anything else, missing keys
        // included, is false.
        return e != null && e.isJsonPrimitive() && Boolean.parseBoolean(e.getAsString());
    }

    private static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase(Locale.ROOT);
    }

    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static String newId() {
        // 12 random bytes give a 24-character hex id.
        return HexFormat.of().formatHex(bytes(12));
    }

    private static OAEPParameterSpec oaep(MGF1ParameterSpec mgf) {
        // Only the MGF1 digest varies; the main digest is always SHA-256 and the label is empty.
        return new OAEPParameterSpec("SHA-256", "MGF1", mgf, PSource.PSpecified.DEFAULT);
    }

    /** For the client's decryptDataOfServerToFrontend: RSA-OAEP with SHA-256 (also for MGF1, as on Android). */
    private String enc(String plain) {
        // Null stays null, so optional fields go out as JSON null rather than failing.
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.ENCRYPT_MODE, servePublic, oaep(MGF1ParameterSpec.SHA256));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Cipher failures surface as an unchecked exception, which exchange turns into a 500
            // reply.
            throw new IllegalStateException(e);
        }
    }

    /** A field that the client encrypted with encryptDataFromFrontendToServer; null when it is not one. */
    private String dec(String encrypted) {
        // Null and empty strings are passed through unchanged, so fields absent from the body stay
        // null.
        if (encrypted == null || encrypted.isEmpty()) {
            return encrypted;
        }
        for (MGF1ParameterSpec mgf : new MGF1ParameterSpec[]{MGF1ParameterSpec.SHA256, MGF1ParameterSpec.SHA1}) {
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
                cipher.init(Cipher.DECRYPT_MODE, servePrivate, oaep(mgf));
                // The MIME decoder skips line breaks and other characters outside the Base64
                // alphabet, so wrapped client output also decodes.
                return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
                // try the other MGF1 digest (a client on a plain JVM uses SHA-1 there)
            }
        }
        // Text that neither MGF1 digest can decrypt gives null, which handlers treat like a
        // missing field.
        return null;
    }
}
