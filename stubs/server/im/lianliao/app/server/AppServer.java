// Stand-in for the app's own HTTP server (accounts, profile, wallet, red packets, favourites): a
// small in-memory replacement on a loopback port, built with the tests.
package im.lianliao.app.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.ImStandIn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app server replacement: JDK {@code com.sun.net.httpserver} on a free loopback port, all state
 * in memory. Every app-level answer is HTTP 200 with the envelope {@code {code, msg, data}}: 200 on
 * success, 400 and a Chinese {@code msg} on a refusal, 1001 for a missing or unknown login token
 * ({@code Authorization: Bearer <loginToken>}). The endpoints are in {@link Endpoints}.
 *
 * <p>Java API for tests and the start:
 * <ul>
 * <li>{@link #start()} listens on a free loopback port and sets the system property
 * {@code api.base.url} to {@code http://127.0.0.1:PORT/}; {@link #stop()} ends it.</li>
 * <li>{@link #createAccount(String, String, String)} makes an account with a complete profile
 * (gender 1, height 170, 未婚, born 1990-01-01) and returns its id (24 hex characters, also its IM
 * account, registered with {@link ImStandIn}).</li>
 * <li>{@link #addCash}, {@link #addDeposit} (a starting balance, standing for earlier top-ups),
 * {@link #setPayPassword}, {@link #setRealName}, {@link #bindAli}, {@link #setPrivacy}, {@link #addFavourite},
 * {@link #setLatestVersion}; {@link #failNext} (one request answered with an HTTP error, or dropped).</li>
 * <li>{@link #lastSmsCode(String)}: the SMS code last sent to a phone (also printed).</li>
 * <li>{@link #account(String)}, {@link #accountByPhone(String)}: the live {@link Account} with
 * its balances, passwords, profile, privacy, favourites and ledgers; {@link #orders(String)}
 * (top-up orders, never paid), {@link #reports()}.</li>
 * </ul>
 * From its start it holds the customer-service account {@code 5ee72e90df582157ba599f12} (客服, no phone).
 * Account login: {@code account/login} with {@code type} 4 and {@code token} "phone:password", or
 * {@code type} 1 and {@code token} "phone:smsCode" (code login, after {@code /account/getCode}).
 */
public final class AppServer {

    private static final SecureRandom RANDOM = new SecureRandom();

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<String, Endpoints.Packet> packets = new LinkedHashMap<>();
    final List<Map<String, Object>> grabs = new ArrayList<>();
    String latestVersion;
    final Map<String, Integer> failures = new HashMap<>();

    private final HttpServer http;
    private final Endpoints endpoints = new Endpoints(this);

    /** The customer-service account that the chats tab's 举报 opens a chat with; there from the start. */
    static final String SERVICE_ID = "5ee72e90df582157ba599f12";

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        Account service = newAccount(SERVICE_ID, "");
        service.nickname = "客服";
        syncIm(service);
    }

    /** Starts on a free loopback port and points {@code api.base.url} at it. */
    public static AppServer start() {
        try {
            AppServer server = new AppServer();
            server.http.start();
            System.setProperty("api.base.url", server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---------------------------------------------------------------- Java API

    /** A registered account with a complete profile; returns its id. */
    public synchronized String createAccount(String phone, String password, String nickname) {
        if (accountByPhone(phone) != null) {
            throw new IllegalArgumentException("phone already registered: " + phone);
        }
        Account a = newAccount(phone);
        a.password = password;
        a.nickname = nickname;
        a.gender = 1;
        a.height = 170;
        a.marital = "未婚";
        a.birthAt = "1990-01-01";
        syncIm(a);
        return a.id;
    }

    /** Cash standing for earlier top-ups, with its ledger row. */
    public synchronized void addCash(String id, double yuan) {
        Account a = account(id);
        long cents = Endpoints.cents(yuan);
        a.cash += cents;
        a.cashRecords.add(0, Endpoints.record(cents, a.cash, "余额充值", 1, ""));
    }

    /** Deposit standing for earlier top-ups, with its ledger row. */
    public synchronized void addDeposit(String id, double yuan) {
        Account a = account(id);
        long cents = Endpoints.cents(yuan);
        a.deposit += cents;
        a.depositRecords.add(0, Endpoints.record(cents, a.deposit, "保证金充值", 1, ""));
    }

    public synchronized void setPayPassword(String id, String payPassword) {
        account(id).payPassword = payPassword;
    }

    /** Real-name verification done (authentication 2). */
    public synchronized void setRealName(String id, String name, String idNo) {
        Account a = account(id);
        a.authenticationName = name;
        a.authenticationNo = idNo;
        a.authentication = 2;
    }

    public synchronized void bindAli(String id, String aliUid, String aliNickname) {
        Account a = account(id);
        a.aliUid = aliUid;
        a.aliNickname = aliNickname;
    }

    /** A privacy flag of the account (allow_friends, close_birth_height, ...): 2 on, 1 off. */
    public synchronized void setPrivacy(String id, String key, int value) {
        account(id).privacy.put(key, value);
    }

    /** A favourite of the account (type 1 text, 2 voice, 3 picture), newest first as /collect/add keeps it. */
    public synchronized void addFavourite(String id, int type, String fromId, String text, String netaddress) {
        Map<String, Object> fav = new LinkedHashMap<>();
        fav.put("_id", newId());
        fav.put("type", type);
        fav.put("fromId", fromId);
        fav.put("text", text);
        fav.put("netaddress", netaddress);
        fav.put("seconds", null);
        fav.put("createdAt", now());
        account(id).favourites.add(0, fav);
    }

    /** The newest app version; the version check asks older versions to update. Null: none. */
    public synchronized void setLatestVersion(String version) {
        latestVersion = version;
    }

    /**
     * The next request to {@code path} (such as {@code /account/login}) fails: with that HTTP status
     * and no envelope, or, for a status of 0, by closing the connection unanswered.
     */
    public synchronized void failNext(String path, int httpStatus) {
        failures.put(path, httpStatus);
    }

    /** The last SMS code sent to the phone (used or not), or null. */
    public synchronized String lastSmsCode(String phone) {
        return sentCodes.get(phone);
    }

    public synchronized Account account(String id) {
        Account a = accounts.get(id);
        if (a == null) {
            throw new IllegalArgumentException("no account " + id);
        }
        return a;
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    /** Top-up orders of the account (WeChat/Alipay), all unpaid. */
    public synchronized List<Map<String, Object>> orders(String id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (id.equals(o.get("account"))) {
                list.add(o);
            }
        }
        return list;
    }

    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    // ---------------------------------------------------------------- state helpers

    static String newId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A new account with an empty profile, registered with the IM stand-in. */
    Account newAccount(String phone) {
        return newAccount(newId(), phone);
    }

    private Account newAccount(String id, String phone) {
        Account a = new Account(id, phone);
        a.imToken = newId();
        String symbol;
        do {
            symbol = String.valueOf(10000000 + RANDOM.nextInt(90000000));
        } while (bySymbol(symbol) != null);
        a.symbol = symbol;
        accounts.put(a.id, a);
        ImStandIn.registerAccount(a.id, a.imToken);
        return a;
    }

    /** Hands the account's profile to the IM stand-in, as the real server does on each change. */
    void syncIm(Account a) {
        Map<String, Object> extension = new HashMap<>();
        extension.put("height", a.height);
        extension.put("marital", a.marital);
        extension.put("symbol", a.symbol);
        ImStandIn.updateUserInfo(a.id, a.nickname, a.avatar);
        ImStandIn.updateUserProfile(a.id, a.sign, a.birthAt, a.gender, a.phone, extension);
    }

    Account bySymbol(String symbol) {
        for (Account a : accounts.values()) {
            if (a.symbol.equals(symbol)) {
                return a;
            }
        }
        return null;
    }

    /** A fresh login token for the account; the previous one stops working. */
    String issueToken(Account a) {
        if (a.loginToken != null) {
            tokens.remove(a.loginToken);
        }
        a.loginToken = newId() + newId();
        tokens.put(a.loginToken, a.id);
        return a.loginToken;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** A refusal: answered as the envelope with this code and message. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, form or query fields, JSON body and the logged-in account. */
    static final class Req {
        String path;
        final Map<String, String> form = new HashMap<>();
        JsonObject json;
        Account me;

        String get(String name) {
            return form.get(name);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Integer failure;
        synchronized (this) {
            failure = failures.remove(ex.getRequestURI().getPath());
        }
        if (failure != null) {
            readAll(ex.getRequestBody());
            if (failure > 0) {
                byte[] out = "error".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(failure, out.length);
                ex.getResponseBody().write(out);
            }
            ex.close();
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Req req = new Req();
            req.path = ex.getRequestURI().getPath();
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            parseForm(ex.getRequestURI().getRawQuery(), req.form);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && !body.isEmpty()) {
                JsonElement element = JsonParser.parseString(body);
                req.json = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } else {
                parseForm(body, req.form);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                if (auth != null && auth.startsWith("Bearer ")) {
                    String id = tokens.get(auth.substring(7).trim());
                    req.me = id == null ? null : accounts.get(id);
                }
                Object data = endpoints.handle(req);
                envelope.put("code", 200);
                envelope.put("msg", "成功");
                envelope.put("data", data);
            }
        } catch (Refusal r) {
            envelope.put("code", r.code);
            envelope.put("msg", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("code", 500);
            envelope.put("msg", "服务器错误");
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- the account

    /** One account as the server keeps it; amounts in cents, read in yuan. */
    public static final class Account {
        final String id;
        final String phone;
        String password;
        String payPassword;
        String imToken;
        String loginToken;
        String phonemodel;
        String nickname;
        String avatar;
        String sign = "";
        String symbol;
        String location;
        String birthAt;
        String marital;
        int gender;
        int height;
        int authentication;
        String authenticationName;
        String authenticationNo;
        String aliUid;
        String aliNickname;
        int userblindstatus = 1;
        long cash;
        long deposit;
        final long createdAt = now();
        long loginTime;
        int dataVersion = 1;
        final Map<String, Integer> privacy = new LinkedHashMap<>();
        final List<Map<String, Object>> cashRecords = new ArrayList<>();
        final List<Map<String, Object>> depositRecords = new ArrayList<>();
        final List<Map<String, Object>> favourites = new ArrayList<>();

        Account(String id, String phone) {
            this.id = id;
            this.phone = phone;
            privacy.put("allow_friends", 1);
            privacy.put("allow_mobile_search", 2);
            privacy.put("allow_symbol_search", 2);
            privacy.put("close_birth_height", 1);
            privacy.put("allow_join_group", 2);
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public String getImToken() {
            return imToken;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSign() {
            return sign;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getLocation() {
            return location;
        }

        public String getBirthAt() {
            return birthAt;
        }

        public String getMarital() {
            return marital;
        }

        public int getGender() {
            return gender;
        }

        public int getHeight() {
            return height;
        }

        public int getAuthentication() {
            return authentication;
        }

        public String getAuthenticationName() {
            return authenticationName;
        }

        public String getAuthenticationNo() {
            return authenticationNo;
        }

        public String getAliUid() {
            return aliUid;
        }

        public String getAliNickname() {
            return aliNickname;
        }

        public int getUserblindstatus() {
            return userblindstatus;
        }

        /** Cash balance in yuan. */
        public double getCash() {
            return cash / 100.0;
        }

        /** Deposit balance in yuan. */
        public double getDeposit() {
            return deposit / 100.0;
        }

        /** A privacy flag (allow_friends, allow_mobile_search, ...): 2 on, 1 off. */
        public int getPrivacy(String key) {
            return privacy.get(key);
        }

        public List<Map<String, Object>> getFavourites() {
            return favourites;
        }

        /** Cash ledger, newest first. */
        public List<Map<String, Object>> getCashRecords() {
            return cashRecords;
        }

        /** Deposit ledger, newest first. */
        public List<Map<String, Object>> getDepositRecords() {
            return depositRecords;
        }
    }
}
