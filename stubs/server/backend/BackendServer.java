// Stand-in for the app's backend server: the HTTP API that api/ApiServer.java talks to, rebuilt
// from the app's callers as a small in-memory server (JDK HttpServer + Gson), seeded from
// /backend/seed.json on the class path. It also stands in for the SMS gateway (smsCode).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    public static final String SEED_PHONE = "13800000000";
    public static final String SEED_PASSWORD = "abc12345";
    public static final String SEED_PAY_PASSWORD = "123456";
    public static final int SEED_USER_ID = 10001;

    /** The app's AES protocol (utils/AESUtils): AES/CBC, PKCS5/7 padding, fixed IV, Base64. */
    static final String AES_KEY = "REPLACE_WITH_32_CHARACTER_AESKEY";
    static final String AES_IV = "1234567890123456";

    static final String OK = "0000";
    static final String REFUSED = "1001";
    static final String BAD_REQUEST = "1002";
    static final String NOT_LOGGED_IN = "1015";
    static final String REPLACED = "1016";
    static final String SERVER_ERROR = "9999";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final long DAY = 24L * 3600 * 1000;
    private static final Set<String> NO_SESSION_CHECK = new HashSet<>(
            Arrays.asList("app/v1/user/login", "app/v1/user/register", "app/v1/user/logout"));

    interface Route {
        Object handle(Request r);
    }

    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String status;

        Refusal(String status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    static final class Request {
        final Map<String, String> fields;
        final Map<String, HttpForm.Part> files;
        Session session;
        String setCookie;

        Request(Map<String, String> fields, Map<String, HttpForm.Part> files) {
            this.fields = fields;
            this.files = files;
        }

        String str(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        String required(String name, String message) {
            String v = str(name);
            check(!v.isEmpty(), message);
            return v;
        }

        int integer(String name) {
            return Integer.parseInt(str(name));
        }

        int integer(String name, int fallback) {
            String v = str(name);
            return v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        long number(String name) {
            return Long.parseLong(str(name));
        }
    }

    // ---- seed-only shapes (read by Gson from seed.json) ----

    static final class Seed {
        Config config;
        List<ProductType> types;
        List<Product> products;
        List<Banner> banners;
        List<News> news;
        List<BankName> banks;
        SeedUser account;
        List<SeedUser> users;
        List<Address> addresses;
        List<Card> cards;
        List<CartItem> cart;
        List<SeedOrder> orders;
        List<SeedLog> fundLogs;
    }

    static final class Config {
        String exchangeRatio, moneyPassRate, versionInfo, wxAppId, wxPartnerId, alipayAppId, userLevelName;
        int versionCode;
    }

    static final class SeedUser {
        int userId, daysAgo, authenticationStatus;
        String phone, password, payPassword, inviteCode, upInviteCode, userLevelName;
        String balance, moneyPassBalance, exchangeBalance, sumProfit, yesterdayProfit;
        boolean moneyPassOn;
    }

    static final class SeedOrder {
        int userId, addressId, daysAgo, prouctStatus, recStatus;
        String trackingCompany = "", trackingNo = "", leavingMessage = "";
        List<SeedItem> items;
    }

    static final class SeedItem {
        int productId, count, returnState;
        String returnReason = "";
    }

    static final class SeedLog {
        int userId, daysAgo;
        String balanceType, name, amount;
    }

    // ---- catalogue and state (catalogue classes are also read from seed.json) ----

    static final class ProductType {
        int typeId, productClass, isHot;
        String typeName, imgUrl;
    }

    static final class Product {
        int productId, productClass, typeId, stock, saleCount, isHot, minSaleCount, isFillPassport;
        String productName, productInfo, price, activityPrice, giveExchange, mainImgUrl;
    }

    static final class Banner {
        int id, type;
        String imgUrl, msgUrl, msgTitle;
    }

    static final class News {
        String theme, author, createTime, imgUrl;
    }

    static final class BankName {
        String bankName;
        int deBankId;
    }

    static final class Address {
        int addressId, userId, isTop;
        String addressee, mobile, regionProvincial, regionCity, regionDistrict, address;
    }

    static final class User {
        int userId, authenticationStatus;
        String phone, password, payPassword, inviteCode, userLevelName;
        String upInviteCode = "", avator = "";
        long balance, moneyPass, exchange, sumProfit, yesterdayProfit, createdAt;
        boolean moneyPassOn;
    }

    static final class Session {
        String id;
        int userId;
        boolean replaced, ended;
    }

    static final class CartItem {
        long cartId;
        int userId, productId, num;
    }

    static final class Order {
        long orderId, total, createdAt, paidAt;
        int userId, productClass, payStatus, prouctStatus, recStatus;
        String orderNo, recAddress, recLinkman, recPhone;
        String trackingCompany = "", trackingNo = "", recTime = "", leavingMessage = "", passportNo = "";
        List<OrderItem> items = new ArrayList<>();
    }

    static final class OrderItem {
        long orderInfoId, price;
        int productId, count, productClass, returnState;
        String productName, productImg;
        String returnReason = "";
    }

    /** bankAccount is kept AES-encrypted as the app sends it; plainAccount is the decrypted number. */
    static final class Card {
        int id, userId;
        String bankAccount, plainAccount, bankName, deBankId;
    }

    static final class FundLog {
        int userId;
        String balanceType, name;
        long amount, time;
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Config config;
    private List<ProductType> types;
    private List<Banner> banners;
    private List<News> news;
    private List<BankName> banks;
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Long, CartItem> cart = new LinkedHashMap<>();
    private final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Card> cards = new LinkedHashMap<>();
    private final List<FundLog> fundLogs = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Served on GET, by route key: the placeholder image, the update package and uploads. */
    private final Map<String, StoredFile> files = new HashMap<>();

    private int nextUserId = 20001;
    private int nextAddressId = 1;
    private int nextCardId = 1;
    private long nextCartId = 1;
    private long nextOrderId = 1;
    private long nextOrderInfoId = 1;
    private int nextFileId = 1;
    private int nextSerial = 1;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        loadSeed();
        registerRoutes();
        http.createContext("/", this::serve);
        http.setExecutor(null);
        http.start();
    }

    /** Starts a fresh server with the seed data on 127.0.0.1 at a free port. */
    public static BackendServer start() {
        try {
            return new BackendServer(0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(port);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS gateway: the last code sent to this phone for this smsType, or null. */
    public synchronized String smsCode(String phone, int smsType) {
        return smsCodes.get(phone + "#" + smsType);
    }

    /** The feedback received so far, oldest first: feedbackContent, imgUrl, mobile. */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- HTTP plumbing ----

    private void registerRoutes() {
        routes.put("app/v1/sms/sendVerifyCode", this::sendVerifyCode);
        routes.put("app/v1/user/register", this::register);
        routes.put("app/v1/user/login", this::login);
        routes.put("app/v1/user/logout", this::logout);
        routes.put("app/v1/user/get_user_base_info", r -> userInfo(user(r), tokenFor(r, user(r))));
        routes.put("app/v1/user/editLoginPassWord", this::editLoginPassword);
        routes.put("app/v1/user/update_login_pwd", this::updateLoginPassword);
        routes.put("app/v1/user/setPayWord", this::setPayPassword);
        routes.put("app/v1/user/editPayWord", this::editPayPassword);
        routes.put("app/v1/user/editPayWordByUserName", this::resetPayPassword);
        routes.put("app/v1/user/certification", this::certification);
        routes.put("app/v1/user/uploadAvator", this::uploadAvatar);
        routes.put("app/v1/upload/upload_file", this::storeUpload);
        routes.put("app/v1/user/feedback/addUserFeedback", this::addFeedback);

        routes.put("app/v1/product/type/find_product_type_page", this::productTypes);
        routes.put("app/v1/product/find_product_page", this::productPage);
        routes.put("app/v1/product/find_product_by_id", this::productDetail);
        routes.put("app/v1/home/get_hot_product_type", this::hotProductTypes);
        routes.put("app/v1/home/get_hot_product", r -> hotProducts(1));
        routes.put("app/v1/home/get_hot_give_product", r -> hotProducts(2));
        routes.put("app/v1/home/get_hot_exchange_product", r -> hotProducts(3));
        routes.put("app/v1/home/get_rotation_chart", this::rotationChart);
        routes.put("app/v1/news/list_news", this::listNews);
        routes.put("app/bank/listBankName", this::bankNames);
        routes.put("app/v1/version/compareVersion", this::compareVersion);
        routes.put("app/chart/getInvitRegInfo", r -> map()); // ShareInfo reads no field

        routes.put("app/cart/addProduct", this::addToCart);
        routes.put("app/cart/editProduct", this::editCart);
        routes.put("app/cart/deleteProduct", this::deleteFromCart);
        routes.put("app/cart/listProduct", this::listCart);

        routes.put("app/address/add", this::addAddress);
        routes.put("app/address/edit", this::editAddress);
        routes.put("app/address/delete", this::deleteAddress);
        routes.put("app/address/listAddress", this::listAddresses);
        routes.put("app/address/defaultAddress", this::setDefaultAddress);
        routes.put("app/address/queryDefaultAddress", this::queryDefaultAddress);

        routes.put("app/order/cartToCreateOrder", r -> cartOrder(r, false));
        routes.put("app/order/cartToCreateOrderAndPay", r -> cartOrder(r, true));
        routes.put("app/order/directToCreateOrder", r -> directOrder(r, false));
        routes.put("app/order/directToCreateOrderAndPay", r -> directOrder(r, true));
        routes.put("app/order/getOrder", this::myOrders);
        routes.put("app/order/remindShipped", this::remindShipped);
        routes.put("app/order/confirmOrder", this::confirmOrder);
        routes.put("app/orderReturns/applyOrderReturns", this::applyReturn);
        routes.put("app/orderReturns/cancelReturns", this::cancelReturn);
        routes.put("app/orderReturns/listReturnsOrderInfo", this::listReturns);

        routes.put("app/v1/user/getBalance", r -> balances(user(r)));
        routes.put("app/v1/user/getExchangeBalance", r -> user(r).exchange / 100.0);
        routes.put("app/v1/user/getExchangeRatioVal", r -> map("exchangeRatioVal", config.exchangeRatio));
        routes.put("app/v1/pay/createRechargeOrder", this::createRecharge);
        routes.put("app/v1/pay/createWithdrawCashOrder", this::withdraw);
        routes.put("app/v1/user/userBalanceToMoneyPass", r -> moveMoneyPass(r, true));
        routes.put("app/v1/user/moneyPassToUserBalance", r -> moveMoneyPass(r, false));
        routes.put("app/v1/user/turnOnMoneyPass", this::turnOnMoneyPass);
        routes.put("app/v1/user/findUserMoneyPassHead", this::moneyPassHead);
        routes.put("app/v1/user/couponExchangeBalance", this::couponExchange);
        routes.put("app/v1/user/fundslog/find_user_fundslog_page", this::fundLogPage);
        routes.put("app/v1/user/findRebateStat", this::rebateStat);

        routes.put("app/bank/bindBank", this::bindBank);
        routes.put("app/bank/getBankCard", this::listCards);
        routes.put("app/bank/untyBank", this::unbindBank);
    }

    /** Route key: the path without leading slashes, runs of slashes collapsed ("app/bank//x" = "app/bank/x"). */
    private static String routeKey(String path) {
        String key = path.replaceAll("/+", "/");
        return key.startsWith("/") ? key.substring(1) : key;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String key = routeKey(ex.getRequestURI().getRawPath());
            if (ex.getRequestMethod().equals("GET")) {
                serveFile(ex, key);
                return;
            }
            Route route = routes.get(key);
            if (!ex.getRequestMethod().equals("POST") || route == null) {
                send(ex, 404, "text/plain; charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = readRequest(ex);
            Map<String, Object> envelope;
            synchronized (this) {
                envelope = answer(key, route, request);
            }
            if (request.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", request.setCookie);
            }
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(String key, Route route, Request request) {
        try {
            Session session = request.session;
            if (session != null && session.replaced && !session.ended && !NO_SESSION_CHECK.contains(key)) {
                throw new Refusal(REPLACED, "您的账号已在其他设备登录");
            }
            Object data = route.handle(request);
            return map("status", OK, "msg", "成功", "data", data == null ? "" : data);
        } catch (Refusal refusal) {
            return map("status", refusal.status, "msg", refusal.getMessage(), "data", "");
        } catch (NumberFormatException | ArithmeticException e) {
            return map("status", BAD_REQUEST, "msg", "请求参数有误", "data", "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            return map("status", SERVER_ERROR, "msg", "服务器繁忙，请稍后再试", "data", "");
        }
    }

    private Request readRequest(HttpExchange ex) throws IOException {
        byte[] body = HttpForm.readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields;
        Map<String, HttpForm.Part> parts = new HashMap<>();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            fields = new HashMap<>();
            for (HttpForm.Part part : HttpForm.parseMultipart(body, contentType)) {
                if (part.filename != null) {
                    parts.put(part.name, part);
                } else {
                    fields.put(part.name, part.text());
                }
            }
        } else {
            fields = HttpForm.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        Request request = new Request(fields, parts);
        String sessionId = HttpForm.parseCookies(ex.getRequestHeaders().get("Cookie")).get("SESSION");
        synchronized (this) {
            request.session = sessionId == null ? null : sessions.get(sessionId);
        }
        return request;
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        StoredFile file;
        synchronized (this) {
            file = files.get(key);
        }
        if (file == null) {
            send(ex, 404, "text/plain; charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, file.contentType, file.bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers ----

    static Refusal refuse(String message) {
        return new Refusal(REFUSED, message);
    }

    static void check(boolean ok, String message) {
        if (!ok) {
            throw refuse(message);
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** The request's page (fields page, pageSize) of the list. */
    static <T> List<T> page(List<T> all, Request r) {
        int size = r.integer("pageSize", 10);
        size = size < 1 ? 10 : size;
        int from = (Math.max(r.integer("page", 1), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** An empty list answers data "" (the app's "nothing here" marker). */
    static Object listOrEmpty(List<?> list) {
        return list.isEmpty() ? "" : list;
    }

    static long cents(String yuan) {
        if (yuan == null || yuan.trim().isEmpty()) {
            return 0;
        }
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b & 0xff));
        }
        return s.toString();
    }

    static String aesEncrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of an app-encrypted value, or null if it is not one. */
    static String aesDecrypt(String encrypted) {
        try {
            return new String(aes(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher aes(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private String serial(String prefix, long millis) {
        return prefix + LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(STAMP)
                + String.format("%04d", nextSerial++);
    }

    private void log(int userId, String balanceType, String name, long amount, long time) {
        FundLog line = new FundLog();
        line.userId = userId;
        line.balanceType = balanceType;
        line.name = name;
        line.amount = amount;
        line.time = time;
        fundLogs.add(line);
    }

    // ---- users and sessions ----

    /** The user named by the form's userId (or userNo), else the session's user. */
    private User user(Request r) {
        String id = r.str("userId").isEmpty() ? r.str("userNo") : r.str("userId");
        if (!id.isEmpty() && Integer.parseInt(id) != 0) {
            User u = users.get(Integer.parseInt(id));
            check(u != null, "用户不存在");
            return u;
        }
        if (r.session != null && !r.session.ended) {
            return users.get(r.session.userId);
        }
        throw new Refusal(NOT_LOGGED_IN, "请先登录");
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private boolean inviteCodeTaken(String code) {
        for (User u : users.values()) {
            if (code.equalsIgnoreCase(u.inviteCode)) {
                return true;
            }
        }
        return false;
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        while (code.length() < 6 || inviteCodeTaken(code.toString())) {
            code.setLength(0);
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(random.nextInt(letters.length())));
            }
        }
        return code.toString();
    }

    /** A new session for the user; the user's older live sessions become "replaced" (status 1016). */
    private Session openSession(User u, Request r) {
        for (Session s : sessions.values()) {
            if (s.userId == u.userId && !s.ended) {
                s.replaced = true;
            }
        }
        Session s = new Session();
        s.id = randomHex(16);
        s.userId = u.userId;
        sessions.put(s.id, s);
        r.setCookie = "SESSION=" + s.id + "; Path=/; HttpOnly";
        return s;
    }

    private String tokenFor(Request r, User u) {
        if (r.session != null && r.session.userId == u.userId && !r.session.ended) {
            return r.session.id;
        }
        for (Session s : sessions.values()) {
            if (s.userId == u.userId && !s.ended && !s.replaced) {
                return s.id;
            }
        }
        return "";
    }

    private Map<String, Object> userInfo(User u, String token) {
        return map("token", token, "userId", u.userId, "phone", u.phone, "authenticationStatus", u.authenticationStatus,
                "avator", u.avator, "inviteCode", u.inviteCode, "userLevelName", u.userLevelName,
                "isSetSalePwd", u.payPassword == null ? 0 : 1);
    }

    /** Checks and consumes the SMS code. */
    private void checkCode(String phone, int smsType, String code) {
        String expected = smsCodes.get(phone + "#" + smsType);
        check(expected != null && expected.equals(code.trim()), "验证码错误");
        smsCodes.remove(phone + "#" + smsType);
    }

    private void checkPayPassword(User u, String md5Password) {
        check(u.payPassword != null, "请先设置交易密码");
        check(u.payPassword.equalsIgnoreCase(md5Password.trim()), "交易密码错误");
    }

    /** smsType as the app sends it: 1 register, 2 forgot transaction password, 3 forgot login password, 4 bind card. */
    private Object sendVerifyCode(Request r) {
        String mobile = r.str("mobile");
        int type = r.integer("smsType");
        check(mobile.matches("\\d{11}"), "请输入正确的手机号");
        check(type >= 1 && type <= 4, "短信类型错误");
        check(!r.str("ticket").isEmpty(), "请先完成安全验证");
        boolean registered = userByPhone(mobile) != null;
        check(type != 1 || !registered, "该手机号已注册");
        check((type != 2 && type != 3) || registered, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "#" + type, code);
        System.out.println("[backend] SMS code for " + mobile + " (smsType " + type + "): " + code);
        return null;
    }

    private Object register(Request r) {
        String phone = r.str("mobile");
        check(phone.matches("\\d{11}"), "请输入正确的手机号");
        String password = r.required("password", "密码不能为空");
        check(userByPhone(phone) == null, "该手机号已注册");
        String invite = r.str("upInviteCode");
        check(invite.isEmpty() || inviteCodeTaken(invite), "邀请码不存在");
        checkCode(phone, 1, r.str("verifyCode"));
        User u = new User();
        u.userId = nextUserId++;
        u.phone = phone;
        u.password = password.toLowerCase();
        u.inviteCode = newInviteCode();
        u.upInviteCode = invite.toUpperCase();
        u.userLevelName = config.userLevelName;
        u.createdAt = System.currentTimeMillis();
        users.put(u.userId, u);
        return userInfo(u, openSession(u, r).id);
    }

    private Object login(Request r) {
        User u = userByPhone(r.str("username"));
        check(u != null && u.password.equalsIgnoreCase(r.str("password")), "账号或密码错误");
        return userInfo(u, openSession(u, r).id);
    }

    private Object logout(Request r) {
        if (r.session != null && !r.session.ended) {
            r.session.ended = true;
        } else {
            int userId = user(r).userId;
            for (Session s : sessions.values()) {
                s.ended |= s.userId == userId;
            }
        }
        r.setCookie = "SESSION=; Path=/; Max-Age=0";
        return null;
    }

    private Object editLoginPassword(Request r) {
        User u = user(r);
        check(u.password.equalsIgnoreCase(r.str("passWord")), "原密码错误");
        u.password = r.required("newPassWord", "新密码不能为空").toLowerCase();
        return null;
    }

    private Object updateLoginPassword(Request r) {
        User u = userByPhone(r.str("mobile"));
        check(u != null, "该手机号未注册");
        String password = r.required("newPassWord", "密码不能为空");
        checkCode(u.phone, 3, r.str("verifyCode"));
        u.password = password.toLowerCase();
        return null;
    }

    private Object setPayPassword(Request r) {
        User u = user(r);
        check(u.payPassword == null, "交易密码已设置");
        u.payPassword = r.required("passWord", "交易密码不能为空").toLowerCase();
        return null;
    }

    private Object editPayPassword(Request r) {
        User u = user(r);
        check(u.payPassword != null, "请先设置交易密码");
        check(u.payPassword.equalsIgnoreCase(r.str("passWord")), "原交易密码错误");
        u.payPassword = r.required("newPassWord", "新密码不能为空").toLowerCase();
        return null;
    }

    private Object resetPayPassword(Request r) {
        User u = userByPhone(r.str("userName"));
        check(u != null, "该手机号未注册");
        String password = r.required("newPassWord", "密码不能为空");
        checkCode(u.phone, 2, r.str("verifyCode"));
        u.payPassword = password.toLowerCase();
        return null;
    }

    private Object certification(Request r) {
        User u = user(r);
        check(u.authenticationStatus != 1, "您已完成实名认证");
        r.required("idCard", "身份证号不能为空");
        r.required("name", "姓名不能为空");
        u.authenticationStatus = 1;
        return null;
    }

    private Object uploadAvatar(Request r) {
        User u = user(r);
        u.avator = storeUpload(r);
        return userInfo(u, tokenFor(r, u));
    }

    /** Keeps the "file" part in memory and answers its URL. */
    private String storeUpload(Request r) {
        HttpForm.Part file = r.files.get("file");
        check(file != null && file.bytes.length > 0, "请选择要上传的图片");
        String ext = "png";
        if (file.filename.lastIndexOf('.') >= 0) {
            ext = file.filename.substring(file.filename.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
        }
        ext = ext.isEmpty() ? "png" : ext;
        String name = "files/u" + (nextFileId++) + "." + ext;
        String type = file.contentType.isEmpty() || file.contentType.contains("*") ? "image/" + ext : file.contentType;
        files.put(name, new StoredFile(type, file.bytes));
        return baseUrl + name;
    }

    private Object addFeedback(Request r) {
        String content = r.required("feedbackContent", "请输入反馈意见");
        feedback.add(map("feedbackContent", content, "imgUrl", r.str("imgUrl"), "mobile", r.str("mobile")));
        return null;
    }

    // ---- catalogue ----

    private Product product(int productId) {
        Product p = products.get(productId);
        check(p != null, "商品不存在");
        return p;
    }

    private Map<String, Object> productSummary(Product p) {
        return map("productId", p.productId, "productName", p.productName, "productClass", p.productClass,
                "activityPrice", p.activityPrice, "saleCount", String.valueOf(p.saleCount), "mainImgUrl", p.mainImgUrl,
                "publicityImgUrl", p.mainImgUrl);
    }

    private Object productTypes(Request r) {
        int productClass = r.integer("productClass");
        List<Object> list = new ArrayList<>();
        for (ProductType t : types) {
            if (t.productClass == productClass) {
                list.add(map("typeId", t.typeId, "typeName", t.typeName));
            }
        }
        return list;
    }

    /** productClass 1 may be narrowed by typeId; an empty page answers "". */
    private Object productPage(Request r) {
        int productClass = r.integer("productClass", 0);
        int typeId = r.integer("typeId", 0);
        List<Object> list = new ArrayList<>();
        for (Product p : products.values()) {
            if ((productClass == 0 || p.productClass == productClass) && (typeId == 0 || p.typeId == typeId)) {
                list.add(productSummary(p));
            }
        }
        return listOrEmpty(page(list, r));
    }

    private Object productDetail(Request r) {
        Product p = product(r.integer("productId"));
        String created = time(System.currentTimeMillis() - 30 * DAY);
        String typeName = "";
        for (ProductType t : types) {
            typeName = t.typeId == p.typeId ? t.typeName : typeName;
        }
        Map<String, Object> detail = map("productId", String.valueOf(p.productId), "sellerId", "1",
                "productNo", "P" + p.productId, "productName", p.productName, "typeId", String.valueOf(p.typeId),
                "productInfo", p.productInfo, "productClass", String.valueOf(p.productClass), "price", p.price,
                "realPrice", p.price, "activityPrice", p.activityPrice, "stock", String.valueOf(p.stock),
                "isActivity", "1", "isHot", String.valueOf(p.isHot), "shelves", created,
                "productOrder", String.valueOf(p.productId), "createTime", created, "updateTime", created,
                "isAddCart", p.productClass == 3 ? "0" : "1", "saleCount", String.valueOf(p.saleCount),
                "mainImgUrl", p.mainImgUrl, "typeName", typeName, "publicityImgUrl", p.mainImgUrl,
                "minSaleCount", String.valueOf(p.minSaleCount), "isFillPassport", String.valueOf(p.isFillPassport));
        detail.put("carouselImgUrlList", imageList(p.productId * 100, p.mainImgUrl, 3));
        detail.put("detailImgUrlList", imageList(p.productId * 100 + 50, p.mainImgUrl, 2));
        return detail;
    }

    private static List<Object> imageList(int firstId, String url, int count) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(map("productImgId", String.valueOf(firstId + i), "imgUrl", url, "showSort", String.valueOf(i + 1)));
        }
        return list;
    }

    private Object hotProductTypes(Request r) {
        List<Object> list = new ArrayList<>();
        for (ProductType t : types) {
            if (t.isHot == 1) {
                list.add(map("typeName", t.typeName, "imgUrl", t.imgUrl));
            }
        }
        return list;
    }

    private Object hotProducts(int productClass) {
        List<Object> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.productClass == productClass && p.isHot == 1) {
                list.add(productSummary(p));
            }
        }
        return list;
    }

    /** type 1 = home banner, type 2 = find-tab banner; always {list:[...]} (the app has no "" check here). */
    private Object rotationChart(Request r) {
        int type = r.integer("type");
        List<Object> list = new ArrayList<>();
        for (Banner b : banners) {
            if (b.type == type) {
                list.add(map("id", b.id, "imgUrl", b.imgUrl, "msgUrl", b.msgUrl, "msgTitle", b.msgTitle));
            }
        }
        return map("list", page(list, r));
    }

    private Object listNews(Request r) {
        List<Object> list = new ArrayList<>();
        for (News n : news) {
            list.add(map("theme", n.theme, "author", n.author, "createTime", n.createTime, "imgUrl", n.imgUrl));
        }
        List<Object> shown = page(list, r);
        return shown.isEmpty() ? "" : map("list", shown);
    }

    private Object bankNames(Request r) {
        List<Object> list = new ArrayList<>();
        for (BankName b : banks) {
            list.add(map("bankName", b.bankName, "deBankId", b.deBankId));
        }
        return list;
    }

    /** The app sends its versionCode; older than the seeded one needs an update. */
    private Object compareVersion(Request r) {
        check(r.integer("appType", 1) == 1, "不支持的应用类型");
        int asked = Integer.parseInt(r.required("versionNumber", "版本号不能为空"));
        return map("needUpdate", asked < config.versionCode ? 1 : 2, "versionInfo", config.versionInfo,
                "downLoadUrl", baseUrl + "files/app.apk");
    }

    // ---- cart (edits are keyed by userId + productId, deletes by cartId, as the app sends them) ----

    private CartItem cartItem(int userId, int productId) {
        for (CartItem c : cart.values()) {
            if (c.userId == userId && c.productId == productId) {
                return c;
            }
        }
        return null;
    }

    private Object addToCart(Request r) {
        User u = user(r);
        Product p = product((int) r.number("productId"));
        int num = r.integer("num", 1);
        check(num >= 1, "商品数量有误");
        CartItem item = cartItem(u.userId, p.productId);
        if (item == null) {
            item = new CartItem();
            item.cartId = nextCartId++;
            item.userId = u.userId;
            item.productId = p.productId;
            cart.put(item.cartId, item);
        }
        item.num += num;
        return null;
    }

    private Object editCart(Request r) {
        User u = user(r);
        int num = r.integer("num");
        check(num >= 1, "商品数量有误");
        CartItem item = cartItem(u.userId, (int) r.number("productId"));
        check(item != null, "购物车中没有该商品");
        item.num = num;
        return null;
    }

    private Object deleteFromCart(Request r) {
        check(cart.remove(r.number("cartId")) != null, "购物车中没有该商品");
        return null;
    }

    private Object listCart(Request r) {
        User u = user(r);
        List<Object> list = new ArrayList<>();
        List<CartItem> items = new ArrayList<>(cart.values());
        Collections.reverse(items);
        for (CartItem c : items) {
            if (c.userId == u.userId) {
                Product p = products.get(c.productId);
                list.add(map("cartId", c.cartId, "productId", c.productId, "productName", p.productName,
                        "imgUrl", p.mainImgUrl, "activityPrice", p.activityPrice, "num", c.num));
            }
        }
        return listOrEmpty(page(list, r));
    }

    // ---- addresses (isTop 1 = default, 2 = not) ----

    private Map<String, Object> addressJson(Address a) {
        return map("addressId", a.addressId, "addressee", a.addressee, "mobile", a.mobile,
                "regionProvincial", a.regionProvincial, "regionCity", a.regionCity,
                "regionDistrict", a.regionDistrict, "address", a.address, "isTop", a.isTop);
    }

    private Address address(int addressId, int userId) {
        Address a = addresses.get(addressId);
        check(a != null && (userId == 0 || a.userId == userId), "收货地址不存在");
        return a;
    }

    private void fillAddress(Address a, Request r) {
        a.addressee = r.required("addressee", "请填写收货人");
        a.mobile = r.required("phone", "请填写联系电话");
        a.regionProvincial = r.str("regionProvincial");
        a.regionCity = r.str("regionCity");
        a.regionDistrict = r.str("regionDistrict");
        a.address = r.required("address", "请填写详细地址");
    }

    private Address defaultAddressOf(int userId) {
        for (Address a : addresses.values()) {
            if (a.userId == userId && a.isTop == 1) {
                return a;
            }
        }
        return null;
    }

    /** A user's first address becomes the default. */
    private Object addAddress(Request r) {
        User u = user(r);
        Address a = new Address();
        fillAddress(a, r);
        a.addressId = nextAddressId++;
        a.userId = u.userId;
        a.isTop = defaultAddressOf(u.userId) == null ? 1 : 2;
        addresses.put(a.addressId, a);
        return null;
    }

    private Object editAddress(Request r) {
        Address a = address(r.integer("addressId"), user(r).userId);
        fillAddress(a, r);
        return null;
    }

    private Object deleteAddress(Request r) {
        addresses.remove(address(r.integer("addressId"), r.integer("userId", 0)).addressId);
        return null;
    }

    private Object listAddresses(Request r) {
        User u = user(r);
        List<Object> list = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.userId == u.userId) {
                list.add(addressJson(a));
            }
        }
        return listOrEmpty(list);
    }

    private Object setDefaultAddress(Request r) {
        Address a = address(r.integer("addressId"), r.integer("userId", 0));
        int isTop = r.integer("isTop");
        check(isTop == 1 || isTop == 2, "参数错误");
        if (isTop == 1) {
            for (Address other : addresses.values()) {
                other.isTop = other.userId == a.userId ? 2 : other.isTop;
            }
        }
        a.isTop = isTop;
        return null;
    }

    private Object queryDefaultAddress(Request r) {
        Address a = defaultAddressOf(user(r).userId);
        return a == null ? "" : addressJson(a);
    }

    // ---- orders (prouctStatus 0 to ship, 1 in transit, 2 done; recStatus 30 paid, 31 reminded, 32 shipped, 33 received) ----

    /** Builds an unsaved order for the given product lines; refuses bad counts, stock, passport. */
    private Order draftOrder(User u, Map<Product, Integer> lines, Address a, String leavingMessage, String passportNo) {
        check(!lines.isEmpty(), "请选择要购买的商品");
        Order o = new Order();
        o.userId = u.userId;
        o.recLinkman = a.addressee;
        o.recPhone = a.mobile;
        o.recAddress = a.regionProvincial + a.regionCity + a.regionDistrict + a.address;
        o.leavingMessage = leavingMessage;
        o.passportNo = passportNo;
        for (Map.Entry<Product, Integer> line : lines.entrySet()) {
            Product p = line.getKey();
            int count = line.getValue();
            check(count >= Math.max(1, p.minSaleCount), "购买数量不能少于" + Math.max(1, p.minSaleCount) + "件");
            check(count <= p.stock, "商品库存不足");
            check(p.isFillPassport != 1 || !passportNo.isEmpty(), "请填写你的护照！");
            OrderItem item = new OrderItem();
            item.productId = p.productId;
            item.productName = p.productName;
            item.productImg = p.mainImgUrl;
            item.price = cents(p.activityPrice);
            item.count = count;
            item.productClass = p.productClass;
            o.items.add(item);
            o.total += item.price * count;
        }
        o.productClass = o.items.get(0).productClass;
        return o;
    }

    private void placeOrder(Order o, long now) {
        o.orderId = nextOrderId++;
        o.orderNo = serial("D", now);
        o.createdAt = now;
        for (OrderItem item : o.items) {
            item.orderInfoId = nextOrderInfoId++;
            products.get(item.productId).stock -= item.count;
        }
        orders.put(o.orderId, o);
    }

    /** Marks an order paid: sales counted, the gift vouchers of give-goods (class 2) credited. Returns the gift message. */
    private String markPaid(Order o, long now) {
        o.payStatus = 1;
        o.paidAt = now;
        o.recStatus = 30;
        long gift = 0;
        for (OrderItem item : o.items) {
            Product p = products.get(item.productId);
            p.saleCount += item.count;
            gift += p.productClass == 2 ? cents(p.giveExchange) * item.count : 0;
        }
        if (gift <= 0) {
            return "";
        }
        User u = users.get(o.userId);
        u.exchange += gift;
        log(u.userId, "exchange_balance", "购物赠送兑换券", gift, now);
        return "恭喜您获得" + yuan(gift) + "兑换券";
    }

    private static void checkPayType(String payType) {
        check(payType.equals("weixin") || payType.equals("alipay"), "不支持的支付方式");
    }

    /** WeChat (RechargeBeen) or Alipay (ZfbAlipay) payment data for an unpaid order or recharge. */
    private Object payData(String payType, String orderNo, long amount, String subject) {
        long now = System.currentTimeMillis();
        if (payType.equals("weixin")) {
            String prepayId = "wx" + randomHex(14);
            String nonce = randomHex(16);
            String timestamp = String.valueOf(now / 1000);
            String sign = md5("appid=" + config.wxAppId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + config.wxPartnerId + "&prepayid=" + prepayId + "&timestamp=" + timestamp).toUpperCase();
            return map("appid", config.wxAppId, "partnerid", config.wxPartnerId, "prepayid", prepayId,
                    "noncestr", nonce, "timestamp", timestamp, "packages", "Sign=WXPay", "sign", sign, "payType", "weixin");
        }
        String biz = GSON.toJson(map("out_trade_no", orderNo, "total_amount", yuan(amount), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        String unsigned = "app_id=" + config.alipayAppId + "&biz_content=" + urlEncode(biz)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + urlEncode(time(now)) + "&version=1.0";
        String sign = Base64.getEncoder().encodeToString(md5(unsigned).getBytes(StandardCharsets.UTF_8));
        return map("orderString", unsigned + "&sign=" + urlEncode(sign), "order_id", orderNo);
    }

    /**
     * Places and pays a draft from the account: exchange goods (class 3) from the vouchers, the rest
     * from the money-pass balance if balanceType is "money_pass_balance", else from the user balance.
     */
    private String payFromAccount(User u, Order o, String balanceType, long now) {
        long vouchers = 0;
        long cash = 0;
        for (OrderItem item : o.items) {
            vouchers += item.productClass == 3 ? item.price * item.count : 0;
            cash += item.productClass == 3 ? 0 : item.price * item.count;
        }
        boolean moneyPass = balanceType.equals("money_pass_balance");
        check(vouchers <= u.exchange, "兑换券余额不足");
        check(cash <= (moneyPass ? u.moneyPass : u.balance), "余额不足");
        placeOrder(o, now);
        if (vouchers > 0) {
            u.exchange -= vouchers;
            log(u.userId, "exchange_balance", "兑换商品", -vouchers, now);
        }
        if (cash > 0 && moneyPass) {
            u.moneyPass -= cash;
            log(u.userId, "money_pass_balance", "购物消费", -cash, now);
        } else if (cash > 0) {
            u.balance -= cash;
            log(u.userId, "user_balance", "购物消费", -cash, now);
        }
        return markPaid(o, now);
    }

    private Object cartOrder(Request r, boolean payNow) {
        User u = user(r);
        Map<Product, Integer> lines = new LinkedHashMap<>();
        List<Long> cartIds = new ArrayList<>();
        for (String id : r.str("cartIds").split(",")) {
            if (!id.trim().isEmpty()) {
                CartItem item = cart.get(Long.parseLong(id.trim()));
                check(item != null && item.userId == u.userId, "购物车商品不存在");
                Product p = products.get(item.productId);
                lines.put(p, (lines.containsKey(p) ? lines.get(p) : 0) + item.num);
                cartIds.add(item.cartId);
            }
        }
        Object answer = createOrder(r, u, lines, "", payNow);
        cart.keySet().removeAll(cartIds);
        return answer;
    }

    private Object directOrder(Request r, boolean payNow) {
        Map<Product, Integer> lines = new LinkedHashMap<>();
        lines.put(product(r.integer("productId")), r.integer("productCount"));
        return createOrder(r, user(r), lines, r.str("passportNo"), payNow);
    }

    /** Pays the order from the account (answers the gift message), or places it unpaid and answers the payment data. */
    private Object createOrder(Request r, User u, Map<Product, Integer> lines, String passportNo, boolean payNow) {
        if (payNow) {
            checkPayPassword(u, r.str("safePwd"));
        } else {
            checkPayType(r.str("payType"));
        }
        Address a = address(r.integer("addressId"), u.userId);
        Order o = draftOrder(u, lines, a, r.str("leavingMessage"), passportNo);
        long now = System.currentTimeMillis();
        if (payNow) {
            return map("message", payFromAccount(u, o, r.str("balanceType"), now));
        }
        placeOrder(o, now);
        return payData(r.str("payType"), o.orderNo, o.total, o.items.get(0).productName);
    }

    private List<Order> ordersNewestFirst() {
        List<Order> list = new ArrayList<>(orders.values());
        list.sort(Comparator.comparingLong((Order o) -> o.createdAt).thenComparingLong(o -> o.orderId).reversed());
        return list;
    }

    /** Only paid orders are listed. */
    private Object myOrders(Request r) {
        User u = user(r);
        int status = r.integer("prouctStatus");
        List<Object> list = new ArrayList<>();
        for (Order o : ordersNewestFirst()) {
            if (o.userId == u.userId && o.payStatus == 1 && o.prouctStatus == status) {
                list.add(orderJson(o));
            }
        }
        return listOrEmpty(page(list, r));
    }

    private Map<String, Object> orderJson(Order o) {
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (OrderItem item : o.items) {
            items.add(map("orderInfoId", item.orderInfoId, "orderNum", item.count, "productId", item.productId,
                    "productName", item.productName, "productImg", item.productImg, "productPrice", item.price / 100.0,
                    "productClass", item.productClass));
            count += item.count;
        }
        return map("orderId", o.orderId, "orderNo", o.orderNo, "userId", o.userId, "trackingCompany", o.trackingCompany,
                "trackingNo", o.trackingNo, "totalPrice", yuan(o.total), "createTime", time(o.createdAt),
                "payStatus", o.payStatus, "prouctStatus", o.prouctStatus, "recStatus", o.recStatus,
                "recAddress", o.recAddress, "recLinkman", o.recLinkman, "recPhone", o.recPhone, "recTime", o.recTime,
                "leavingMessage", o.leavingMessage, "productClass", o.productClass, "orderNum", count,
                "passportNo", o.passportNo, "status", 1, "orderInforList", items);
    }

    private Order paidOrder(long orderId) {
        Order o = orders.get(orderId);
        check(o != null && o.payStatus == 1, "订单不存在");
        return o;
    }

    private Object remindShipped(Request r) {
        Order o = paidOrder(r.number("orderId"));
        check(o.prouctStatus == 0, "订单已发货");
        check(o.recStatus < 31, "已提醒过");
        o.recStatus = 31;
        return null;
    }

    private Object confirmOrder(Request r) {
        User u = user(r);
        Order o = paidOrder(r.number("orderId"));
        check(o.userId == u.userId, "订单不存在");
        checkPayPassword(u, r.str("password"));
        check(o.prouctStatus == 1, o.prouctStatus == 0 ? "订单尚未发货" : "订单已确认收货");
        o.prouctStatus = 2;
        o.recStatus = 33;
        o.recTime = time(System.currentTimeMillis());
        return null;
    }

    // ---- returns, per order item of done orders: handleState 0 returnable, 1 return in process, 2 returned ----

    private OrderItem returnable(int userId, long orderInfoId) {
        for (Order o : orders.values()) {
            for (OrderItem item : o.items) {
                if (item.orderInfoId == orderInfoId && o.userId == userId && o.payStatus == 1) {
                    check(o.prouctStatus == 2, "确认收货后才能申请退货");
                    return item;
                }
            }
        }
        throw refuse("订单商品不存在");
    }

    private Object applyReturn(Request r) {
        OrderItem item = returnable(user(r).userId, r.number("orderInfoId"));
        check(item.returnState == 0, "该商品已申请过退货");
        item.returnReason = r.required("reason", "请填写退货原因");
        item.returnState = 1;
        return null;
    }

    private Object cancelReturn(Request r) {
        OrderItem item = returnable(user(r).userId, r.number("orderInfoId"));
        check(item.returnState == 1, "该商品不在退货中");
        item.returnState = 0;
        item.returnReason = "";
        return null;
    }

    private Object listReturns(Request r) {
        User u = user(r);
        int state = r.integer("handleState");
        List<Object> list = new ArrayList<>();
        for (Order o : ordersNewestFirst()) {
            if (o.userId != u.userId || o.payStatus != 1 || o.prouctStatus != 2) {
                continue;
            }
            for (OrderItem item : o.items) {
                if (item.returnState == state) {
                    list.add(map("orderId", o.orderId, "orderInfoId", item.orderInfoId, "productImg", item.productImg,
                            "productName", item.productName, "productPrice", yuan(item.price), "orderNum", item.count,
                            "sumPrice", yuan(item.price * item.count), "returnReason", item.returnReason,
                            "returnHandleState", item.returnState, "productClass", item.productClass));
                }
            }
        }
        List<Object> shown = page(list, r);
        return shown.isEmpty() ? "" : map("list", shown);
    }

    // ---- balances (kept in cents; exchange vouchers too, 1 voucher = 100) ----

    /** Nothing here is ever financed or frozen, so those two stay 0. */
    private Object balances(User u) {
        return map("totalBalance", yuan(u.balance + u.moneyPass), "userBalance", yuan(u.balance),
                "moneyPassBalance", yuan(u.moneyPass), "dinanceBalance", yuan(0),
                "frozenBalance", yuan(0), "exchangeBalance", yuan(u.exchange));
    }

    private Object createRecharge(Request r) {
        user(r);
        checkPayType(r.str("payType"));
        long amount = cents(r.str("amount"));
        check(amount > 0, "充值金额必须大于0");
        return payData(r.str("payType"), serial("R", System.currentTimeMillis()), amount, "账户充值");
    }

    private Object withdraw(Request r) {
        User u = user(r);
        long amount = cents(r.str("amount"));
        check(amount > 0, "请输入金额必须大于0");
        Card card = cards.get(r.integer("bankId"));
        check(card != null && card.userId == u.userId, "银行卡不存在");
        checkPayPassword(u, r.str("safePwd"));
        check(amount <= u.balance, "提现不能超过余额");
        u.balance -= amount;
        log(u.userId, "user_balance", "提现", -amount, System.currentTimeMillis());
        return null;
    }

    /** Moves money (in cents) between the user balance and 零钱通. */
    private Object moveMoneyPass(Request r, boolean intoMoneyPass) {
        User u = user(r);
        long amount = r.integer("money");
        check(amount > 0, "请输入金额");
        check(u.moneyPassOn, "请先开通零钱通");
        checkPayPassword(u, r.str("safePwd"));
        check(amount <= (intoMoneyPass ? u.balance : u.moneyPass), intoMoneyPass ? "余额不足" : "零钱通余额不足");
        long now = System.currentTimeMillis();
        long signed = intoMoneyPass ? amount : -amount;
        u.balance -= signed;
        u.moneyPass += signed;
        log(u.userId, "user_balance", intoMoneyPass ? "转入零钱通" : "零钱通转出", -signed, now);
        log(u.userId, "money_pass_balance", intoMoneyPass ? "余额转入" : "转出到余额", signed, now);
        return null;
    }

    private Object turnOnMoneyPass(Request r) {
        user(r).moneyPassOn = true;
        return null;
    }

    private Object moneyPassHead(Request r) {
        User u = user(r);
        return map("sevenDayAnnualizedRate", config.moneyPassRate, "sumProfit", yuan(u.sumProfit),
                "yesterdayProfit", yuan(u.yesterdayProfit));
    }

    /** Exchanges whole vouchers for balance at the seeded ratio (percent); the app's appMoney is not trusted. */
    private Object couponExchange(Request r) {
        User u = user(r);
        long vouchers = r.integer("exchangeBalance");
        check(vouchers > 0, "请输入兑换数量");
        checkPayPassword(u, r.str("SafePwd"));
        check(vouchers * 100 <= u.exchange, "兑换券余额不足");
        long payout = new BigDecimal(config.exchangeRatio).multiply(BigDecimal.valueOf(vouchers))
                .setScale(0, RoundingMode.DOWN).longValueExact();
        long now = System.currentTimeMillis();
        u.exchange -= vouchers * 100;
        u.balance += payout;
        log(u.userId, "exchange_balance", "兑换券转余额", -vouchers * 100, now);
        log(u.userId, "user_balance", "兑换券转入", payout, now);
        return null;
    }

    private Object fundLogPage(Request r) {
        User u = user(r);
        String type = r.str("balanceType").isEmpty() ? "user_balance" : r.str("balanceType");
        List<Object> list = new ArrayList<>();
        for (int i = fundLogs.size() - 1; i >= 0; i--) {
            FundLog line = fundLogs.get(i);
            if (line.userId == u.userId && line.balanceType.equals(type)) {
                list.add(map("shortOperationName", line.name, "operationNumber", line.amount / 100.0,
                        "createTime", time(line.time)));
            }
        }
        return listOrEmpty(page(list, r));
    }

    /** Per day: users who registered with this user's invite code, those of them who paid, and their paid orders. */
    private Object rebateStat(Request r) {
        User u = user(r);
        LocalDate today = day(System.currentTimeMillis());
        return map("yesterday", rebateDay(u, today.minusDays(1)), "today", rebateDay(u, today));
    }

    private Map<String, Object> rebateDay(User u, LocalDate date) {
        int invited = 0;
        int paidOrders = 0;
        Set<Integer> payers = new HashSet<>();
        for (User v : users.values()) {
            invited += u.inviteCode.equalsIgnoreCase(v.upInviteCode) && day(v.createdAt).equals(date) ? 1 : 0;
        }
        for (Order o : orders.values()) {
            User buyer = users.get(o.userId);
            if (o.payStatus == 1 && u.inviteCode.equalsIgnoreCase(buyer.upInviteCode) && day(o.paidAt).equals(date)) {
                paidOrders++;
                payers.add(buyer.userId);
            }
        }
        return map("payUserCount", String.valueOf(payers.size()), "inviteCount", String.valueOf(invited),
                "payCount", String.valueOf(paidOrders));
    }

    // ---- bank cards ----

    private Object bindBank(Request r) {
        User u = user(r);
        check(u.authenticationStatus == 1, "请先实名认证");
        String account = r.required("bankAccount", "持卡人银行卡号不能为空");
        String bankName = r.required("bankName", "请选择银行名称");
        String phone = r.str("phone");
        check(phone.matches("\\d{11}"), "请输入正确的手机号！");
        String plain = aesDecrypt(account);
        for (Card c : cards.values()) {
            boolean same = c.bankAccount.equals(account) || (plain != null && plain.equals(c.plainAccount));
            check(c.userId != u.userId || !same, "该银行卡已绑定");
        }
        checkCode(phone, 4, r.str("verifyCode"));
        Card c = new Card();
        c.id = nextCardId++;
        c.userId = u.userId;
        c.bankAccount = account;
        c.plainAccount = plain;
        c.bankName = bankName;
        c.deBankId = r.str("deBankId");
        cards.put(c.id, c);
        return null;
    }

    private Object listCards(Request r) {
        User u = user(r);
        List<Object> list = new ArrayList<>();
        for (Card c : cards.values()) {
            if (c.userId == u.userId) {
                list.add(map("id", String.valueOf(c.id), "bankName", c.bankName, "bankAccount", c.bankAccount,
                        "deBankId", c.deBankId));
            }
        }
        return listOrEmpty(list);
    }

    /** The app sends the card number decrypted; it is matched against the decrypted stored one. */
    private Object unbindBank(Request r) {
        User u = user(r);
        String account = r.required("bankAccount", "银行卡号不能为空");
        checkPayPassword(u, r.str("password"));
        Iterator<Card> it = cards.values().iterator();
        while (it.hasNext()) {
            Card c = it.next();
            if (c.userId == u.userId && account.equals(c.plainAccount)) {
                it.remove();
                return null;
            }
        }
        throw refuse("银行卡不存在");
    }

    // ---- seed ----

    private void loadSeed() throws IOException {
        files.put("img/placeholder.png", new StoredFile("image/png", resource("/backend/placeholder.png")));
        files.put("files/app.apk", new StoredFile("application/vnd.android.package-archive",
                "PK\u0003\u0004 ThreeRiverApp stand-in package".getBytes(StandardCharsets.ISO_8859_1)));
        String json = new String(resource("/backend/seed.json"), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        Seed seed = GSON.fromJson(json, Seed.class);
        long now = System.currentTimeMillis();
        config = seed.config;
        types = seed.types;
        banners = seed.banners;
        news = seed.news;
        banks = seed.banks;
        for (Product p : seed.products) {
            p.price = yuan(cents(p.price));
            p.activityPrice = yuan(cents(p.activityPrice));
            products.put(p.productId, p);
        }
        seed.account.userId = SEED_USER_ID;
        seed.account.phone = SEED_PHONE;
        seed.account.password = SEED_PASSWORD;
        seed.account.payPassword = SEED_PAY_PASSWORD;
        seed.users.add(0, seed.account);
        for (SeedUser s : seed.users) {
            addSeedUser(s, now);
        }
        for (Address a : seed.addresses) {
            addresses.put(a.addressId, a);
            nextAddressId = Math.max(nextAddressId, a.addressId + 1);
        }
        for (Card c : seed.cards) {
            c.id = nextCardId++;
            c.bankAccount = aesEncrypt(c.plainAccount);
            cards.put(c.id, c);
        }
        for (CartItem c : seed.cart) {
            c.cartId = nextCartId++;
            cart.put(c.cartId, c);
        }
        for (SeedOrder s : seed.orders) {
            Map<Product, Integer> lines = new LinkedHashMap<>();
            for (SeedItem item : s.items) {
                lines.put(product(item.productId), item.count);
            }
            long when = now - s.daysAgo * DAY;
            Order o = draftOrder(users.get(s.userId), lines, address(s.addressId, s.userId), s.leavingMessage, "");
            placeOrder(o, when);
            o.payStatus = 1;
            o.paidAt = when;
            o.prouctStatus = s.prouctStatus;
            o.recStatus = s.recStatus;
            o.trackingCompany = s.trackingCompany;
            o.trackingNo = s.trackingNo;
            o.recTime = s.prouctStatus == 2 ? time(when + DAY / 2) : "";
            for (int i = 0; i < s.items.size(); i++) {
                o.items.get(i).returnState = s.items.get(i).returnState;
                o.items.get(i).returnReason = s.items.get(i).returnReason;
            }
        }
        for (SeedLog s : seed.fundLogs) {
            log(s.userId, s.balanceType, s.name, cents(s.amount), now - s.daysAgo * DAY);
        }
    }

    private void addSeedUser(SeedUser s, long now) {
        User u = new User();
        u.userId = s.userId;
        u.phone = s.phone;
        u.password = md5(s.password);
        u.payPassword = s.payPassword == null ? null : md5(s.payPassword);
        u.inviteCode = s.inviteCode;
        u.upInviteCode = s.upInviteCode == null ? "" : s.upInviteCode;
        u.userLevelName = s.userLevelName == null ? config.userLevelName : s.userLevelName;
        u.authenticationStatus = s.authenticationStatus;
        u.balance = cents(s.balance);
        u.moneyPass = cents(s.moneyPassBalance);
        u.exchange = cents(s.exchangeBalance);
        u.sumProfit = cents(s.sumProfit);
        u.yesterdayProfit = cents(s.yesterdayProfit);
        u.moneyPassOn = s.moneyPassOn;
        u.createdAt = now - s.daysAgo * DAY;
        users.put(u.userId, u);
        nextUserId = Math.max(nextUserId, u.userId + 1);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing class-path resource " + name);
            }
            return HttpForm.readAll(in);
        }
    }
}
