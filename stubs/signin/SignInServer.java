/*
 * Stand-in for the account SDK's sign-in service (com.wellevia.accountsdk, base
 * https://account.service.example/api/sdk/). A plain JDK HttpServer on 127.0.0.1 that answers the
 * paths, parameters and {code, message, result} envelopes the SDK's AccountApi/HttpExecutor use.
 * Point the SDK at it with -Dfocuscafe.server=http://127.0.0.1:PORT (read by DefaultHttpEngine);
 * attach() serves it beside the app's backend replacement, under the same address.
 *
 * Rules: a phone number (area code + number) always maps to the same account, and so do a WeChat
 * code, a QQ openId and a visitor deviceId. Every login issues a new ticket for that account.
 * SMS/voice codes are six random digits, kept per number until used (lastCode() reads them).
 */
package signin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

public class SignInServer {
    public static final String BASE_PATH = "/api/sdk/";

    /** Error codes in the result envelope (0 = success). */
    public static final int ERR_PARAM = 10001;
    public static final int ERR_MOBILE = 10002;
    public static final int ERR_SMS_CODE = 10003;
    public static final int ERR_TICKET = 10004;
    public static final int ERR_PASSWORD = 10005;
    public static final int ERR_UNAVAILABLE = 10006;

    /** LoginInfo.loginWay codes, as in the SDK's LoginType2. */
    private static final int WAY_SMS = 1, WAY_PASSWORD = 2, WAY_WECHAT = 5, WAY_QQ = 8, WAY_VISITOR = 11;

    private static final String[][] AREA_CODES = {
            // country, firstLetter, mobileCode, mobileCodeShow, rule, hotUse
            {"中国大陆", "Z", "(86)", "+86", "^1\\d{10}$", "true"},
            {"中国香港", "Z", "(852)", "+852", "^(5|6|8|9)\\d{7}$", "true"},
            {"中国澳门", "Z", "(853)", "+853", "^6\\d{7}$", "true"},
            {"中国台湾", "Z", "(886)", "+886", "^0?9\\d{8}$", "true"},
            {"美国", "M", "(1)", "+1", "^[1-9]\\d{9}$", "false"},
            {"英国", "Y", "(44)", "+44", "^0?7\\d{9}$", "false"},
            {"日本", "R", "(81)", "+81", "^0?[1-9]\\d{9}$", "false"},
            {"新加坡", "X", "(65)", "+65", "^[89]\\d{7}$", "false"},
    };

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextAccount = new AtomicInteger(10001);
    private final Map<String, Account> accountsByKey = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByTicket = new ConcurrentHashMap<>();
    private final Map<String, Integer> waysByTicket = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, KeyPair> rsaKeys = new ConcurrentHashMap<>();
    private HttpServer server;

    static class Account {
        String id;
        String mobileAreaCode;
        String mobile;
        String nickname;
        boolean wechat;
        boolean qq;
    }

    /** Starts on 127.0.0.1; port 0 picks a free port (see port()). */
    public SignInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH, this::handle);
        server.start();
        return this;
    }

    /** Serves under BASE_PATH on a server already started (the backend replacement's). */
    public SignInServer attach(HttpServer shared) {
        shared.createContext(BASE_PATH, this::handle);
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The SMS/voice code last sent to this number and not yet used, or null. */
    public String lastCode(String mobileAreaCode, String mobile) {
        return smsCodes.get(phoneKey(mobileAreaCode, mobile));
    }

    /** The account id a ticket was issued for, or null. */
    public String accountOf(String ticket) {
        Account account = ticket == null ? null : accountsByTicket.get(ticket);
        return account == null ? null : account.id;
    }

    /** Sets the account password of a number (creating its account), for password login. */
    public void setPassword(String mobileAreaCode, String mobile, String password) {
        Account account = accountFor(phoneKey(mobileAreaCode, mobile));
        account.mobileAreaCode = mobileAreaCode;
        account.mobile = mobile;
        passwords.put(account.id, password);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object[] reply;
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(readBody(exchange.getRequestBody())));
            reply = answer(path, params);
        } catch (Exception e) {
            reply = error(ERR_PARAM, String.valueOf(e.getMessage()));
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", reply[0]);
        envelope.put("message", reply[1]);
        envelope.put("result", reply[2]);
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** {code, message, result} for a path, or null for an unknown path. */
    private Object[] answer(String path, Map<String, String> p) throws Exception {
        switch (path) {
            case "appConfig": {
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("supportMobileQuickLogin", false);
                config.put("showPasswordLogin", true);
                config.put("supportThirdTypes", new String[]{"wechat", "qq", "visitor"});
                config.put("mobileQuickSupportThirdTypes", new String[]{"wechat", "qq", "visitor"});
                return ok(config);
            }
            case "mobileCode/list":
                return ok(areaCodes());
            case "sms/sendSms":
            case "sms/sendVoice": {
                Object[] invalid = checkMobile(p);
                if (invalid != null) {
                    return invalid;
                }
                smsCodes.put(phoneKey(p.get("mobileAreaCode"), p.get("mobile")), String.format("%06d", random.nextInt(1000000)));
                return ok("");
            }
            case "pass/mobileTicket": {
                Object[] invalid = checkMobile(p);
                if (invalid == null) {
                    invalid = useSmsCode(p);
                }
                return invalid != null ? invalid : ok(issue(phoneAccount(p), WAY_SMS));
            }
            case "pass/isSetPassword": {
                Object[] invalid = checkMobile(p);
                Account account = accountsByKey.get(phoneKey(p.get("mobileAreaCode"), p.get("mobile")));
                return invalid != null ? invalid : ok(account != null && passwords.containsKey(account.id));
            }
            case "pass/pubKey": {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                KeyPair pair = generator.generateKeyPair();
                String rsaKey = UUID.randomUUID().toString();
                rsaKeys.put(rsaKey, pair);
                Map<String, String> key = new LinkedHashMap<>();
                key.put("pubKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
                key.put("rsaKey", rsaKey);
                return ok(key);
            }
            case "pass/ticket": {
                Object[] invalid = checkMobile(p);
                if (invalid != null) {
                    return invalid;
                }
                KeyPair pair = p.get("rsaKey") == null ? null : rsaKeys.remove(p.get("rsaKey"));
                Account account = accountsByKey.get(phoneKey(p.get("mobileAreaCode"), p.get("mobile")));
                String expected = account == null ? null : passwords.get(account.id);
                if (pair == null || p.get("password") == null || expected == null
                        || !expected.equals(decrypt(pair, p.get("password")))) {
                    return error(ERR_PASSWORD, "账号或密码错误");
                }
                return ok(issue(account, WAY_PASSWORD));
            }
            case "pass/mobileQuickLogin":
                return error(ERR_UNAVAILABLE, "一键登录不可用");
            case "login/oauth2/code/wechat":
                return thirdLogin(p.get("code"), "wechat:", WAY_WECHAT);
            case "login/third/qq":
                return thirdLogin(p.get("openId"), "qq:", WAY_QQ);
            case "login/third/visitor":
                return thirdLogin(p.get("deviceId"), "visitor:", WAY_VISITOR);
            case "getLoginInfo": {
                Account account = accountsByTicket.get(String.valueOf(p.get("loginTicket")));
                if (account == null) {
                    return error(ERR_TICKET, "ticket无效");
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("loginWay", waysByTicket.get(p.get("loginTicket")));
                info.put("mobile", account.mobile);
                Map<String, String> session = new HashMap<>();
                session.put("nickname", account.nickname);
                info.put("sessionInfo", session);
                return ok(info);
            }
            case "getAppThirdInfo": {
                Account account = accountsByTicket.get(String.valueOf(p.get("ticket")));
                if (account == null) {
                    return error(ERR_TICKET, "ticket无效");
                }
                List<Map<String, Object>> types = new ArrayList<>();
                types.add(thirdInfo("wechat", account.wechat));
                types.add(thirdInfo("qq", account.qq));
                Map<String, Object> result = new HashMap<>();
                result.put("bindThirdType", types);
                return ok(result);
            }
            case "login/third/bindMobile": {
                Account account = accountsByTicket.get(String.valueOf(p.get("ticket")));
                Object[] invalid = account == null ? error(ERR_TICKET, "ticket无效") : checkMobile(p);
                if (invalid == null) {
                    invalid = useSmsCode(p);
                }
                if (invalid != null) {
                    return invalid;
                }
                account.mobileAreaCode = p.get("mobileAreaCode");
                account.mobile = p.get("mobile");
                accountsByKey.putIfAbsent(phoneKey(account.mobileAreaCode, account.mobile), account);
                return ok(issue(account, waysByTicket.get(p.get("ticket"))));
            }
            case "third/bindWechat":
            case "third/bindQQ": {
                Account account = accountsByTicket.get(String.valueOf(p.get("ticket")));
                if (account == null) {
                    return error(ERR_TICKET, "ticket无效");
                }
                if (path.endsWith("Wechat")) {
                    account.wechat = true;
                } else {
                    account.qq = true;
                }
                return ok(true);
            }
            default:
                return null;
        }
    }

    private Object[] thirdLogin(String identity, String prefix, int way) {
        if (identity == null || identity.isEmpty()) {
            return error(ERR_PARAM, "参数错误");
        }
        Account account = accountFor(prefix + identity);
        account.wechat |= way == WAY_WECHAT;
        account.qq |= way == WAY_QQ;
        String ticket = issue(account, way);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("ticket", ticket);
        login.put("loginTicket", ticket);
        login.put("businessType", 1);
        login.put("userType", account.mobile == null ? 1 : 2);
        return ok(login);
    }

    private Object[] checkMobile(Map<String, String> p) {
        String areaCode = p.get("mobileAreaCode");
        String mobile = p.get("mobile");
        if (mobile == null || mobile.isEmpty() || areaCode == null || areaCode.isEmpty()) {
            return error(ERR_MOBILE, "请输入手机号");
        }
        for (String[] code : AREA_CODES) {
            if (code[2].equals(areaCode) && !mobile.matches(code[4])) {
                return error(ERR_MOBILE, "手机号格式错误");
            }
        }
        return mobile.matches("\\d{5,20}") ? null : error(ERR_MOBILE, "手机号格式错误");
    }

    private Object[] useSmsCode(Map<String, String> p) {
        String key = phoneKey(p.get("mobileAreaCode"), p.get("mobile"));
        String sent = smsCodes.get(key);
        if (sent == null || !sent.equals(p.get("smsCode"))) {
            return error(ERR_SMS_CODE, "验证码错误");
        }
        smsCodes.remove(key);
        return null;
    }

    private Account phoneAccount(Map<String, String> p) {
        Account account = accountFor(phoneKey(p.get("mobileAreaCode"), p.get("mobile")));
        account.mobileAreaCode = p.get("mobileAreaCode");
        account.mobile = p.get("mobile");
        return account;
    }

    private Account accountFor(String key) {
        return accountsByKey.computeIfAbsent(key, k -> {
            Account account = new Account();
            account.id = "u" + nextAccount.getAndIncrement();
            account.nickname = "用户" + account.id.substring(1);
            return account;
        });
    }

    private String issue(Account account, int way) {
        String ticket = "t" + UUID.randomUUID().toString().replace("-", "");
        accountsByTicket.put(ticket, account);
        waysByTicket.put(ticket, way);
        return ticket;
    }

    private static String phoneKey(String mobileAreaCode, String mobile) {
        return "phone:" + mobileAreaCode + mobile;
    }

    private static Map<String, Object> thirdInfo(String name, boolean bound) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", name);
        info.put("isBind", bound);
        return info;
    }

    private static List<Map<String, Object>> areaCodes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] code : AREA_CODES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("country", code[0]);
            item.put("firstLetter", code[1]);
            item.put("mobileCode", code[2]);
            item.put("mobileCodeShow", code[3]);
            item.put("rule", code[4]);
            item.put("hotUse", Boolean.parseBoolean(code[5]));
            list.add(item);
        }
        return list;
    }

    private static String decrypt(KeyPair pair, String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object[] ok(Object result) {
        return new Object[]{0, "", result};
    }

    private static Object[] error(int code, String message) {
        return new Object[]{code, message, null};
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
