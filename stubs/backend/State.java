/*
 * Stands in for the app's backend (the Focus Cafe API server): its in-memory state.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** Stands in for the app's backend: users, tasks, plans, orders, groups and the server content. */
final class State {

    // ---- records kept by the server; public fields are the JSON the app reads ----

    static final class User {
        public int userId;
        public String nickname;
        public String avatar;
        public Integer gender;
        public Integer userGroup;
        public List<Integer> roleIds; // none given: the app echoes the profile back through a flat form (toMap)
        transient String subject;
        transient int pushOpen, screenOpen;
        transient Map<String, Object> examTarget;
        transient int coffeeTime = 25, restTime = 5;
        transient Long memberExpire;
        transient Long membershipTypeId;
        transient long coins;
        transient final java.util.Set<Long> ownedTemplates = new java.util.HashSet<>();
        transient boolean giftTaken;
        transient List<Long> studyTypeIds = new ArrayList<>();
        transient String studyTypeName;
        transient final java.util.Set<Long> followedAuthors = new java.util.LinkedHashSet<>();
    }

    static final class Task {
        public long id;
        public Long planId;
        public Long userTemplateId;
        public String content;
        public String detail;
        public int priority;
        public String startDate;
        public Integer startTime;
        public String endDate;
        public Integer endTime;
        public int coffeeCount, coffeeTime, restTime, leftCount, finishCount;
        public Map<String, Integer> coffeeUseDetail = new LinkedHashMap<>();
        public int status;
        public Long realEndTime;
        public boolean repeatTask;
        public Long repeatTaskId;
        public Integer repeatTaskType;
        public String repeatTaskStartDate, repeatTaskEndDate, repeatTaskParam;
        public long createTime;
        transient int userId;
        transient int extensions;
        transient Integer templateDay;
    }

    static final class Plan {
        long id;
        int userId;
        String title, icon, startDate;
        Long userTemplateId;
        Integer day;
        long createTime;
    }

    static final class UserTemplate {
        long id;
        long templateId;
        int userId;
        String startDate;
        long createTime;
    }

    static final class Order {
        long id;
        int userId;
        String kind; // template, membership, coin
        long refId;
        Long couponId;
        long amount; // fen
        int payGateway;
        String source;
        boolean paid;
        long createTime;
    }

    static final class Coupon {
        long id;
        int userId;
        String couponName;
        long couponDiscountPrice, thresholdPrice, startTime, expireTime;
        boolean used;
    }

    static final class Group {
        String gid;
        String groupName = "";
        String announcement = "";
        final LinkedHashMap<String, Integer> members = new LinkedHashMap<>(); // uid -> role 2 owner, 1 admin, 0 member
        JsonElement autoReply;
        final Map<String, Long> activeDuration = new HashMap<>();
    }

    record Upload(String name, String contentType, byte[] bytes) {}

    record FocusRecord(int userId, long taskId, Long planId, Long userTemplateId, LocalDate date, int seconds) {}

    record Finish(int userId, LocalDate date) {}

    // ---- server content (study-package templates and the shop's catalogue) ----

    static final class Content {
        List<Template> templates = new ArrayList<>();
        List<JsonObject> examTypes = new ArrayList<>();
        List<Store> membershipStores = new ArrayList<>();
        JsonObject couponGift;
        List<JsonObject> coinProducts = new ArrayList<>();
        List<JsonObject> activities = new ArrayList<>();
        JsonObject latestVersion;
        List<JsonObject> experts = new ArrayList<>();
    }

    static final class Template {
        long id;
        String title, icon, coverImage, headImage, dailyStudyTime, planDays, recommendStartTime, h5Url, shareUrl, shareImage;
        List<String> bodyImages = new ArrayList<>(), tags = new ArrayList<>();
        double price;
        boolean showMaterial;
        List<TemplatePlan> plans = new ArrayList<>();
    }

    static final class TemplatePlan {
        int day;
        String title, icon;
        List<TemplateTask> tasks = new ArrayList<>();
    }

    static final class TemplateTask {
        int day;
        String content, detail;
        int priority = 2, coffeeCount = 1;
        Integer startTime, endTime, coffeeTime, restTime;
    }

    static final class Store {
        long membershipTypeId;
        String membershipType, upperImageUrl, lowerImageUrl, authorUrl;
        List<Long> hotTemplateIds = new ArrayList<>(), newArrivalTemplateIds = new ArrayList<>();
        List<JsonObject> userMembershipList = new ArrayList<>();
    }

    // ---- the state ----

    final Content content = loadContent();
    String baseUrl = "http://127.0.0.1";
    private long nextId = 1;
    private int nextUserId = 1;
    private final SecureRandom random = new SecureRandom();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> subjects = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> webTickets = new HashMap<>();
    /** The account a sign-in ticket was issued for (the sign-in stand-in's), or null. */
    java.util.function.Function<String, String> accountOf = ticket -> null;
    final Map<Long, Task> tasks = new LinkedHashMap<>();
    final Map<Long, Plan> plans = new LinkedHashMap<>();
    final Map<Long, UserTemplate> userTemplates = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<Long, Upload> uploads = new HashMap<>();
    final Map<Long, Map<String, String>> feedback = new LinkedHashMap<>();
    final List<FocusRecord> focusRecords = new ArrayList<>();
    final Map<Long, Finish> finishes = new HashMap<>(); // taskId -> finish (kept when the task is deleted)
    final Map<String, TreeSet<LocalDate>> clockIns = new HashMap<>(); // "userId|plan|id" or "userId|template|id"
    final Map<Integer, long[]> focusing = new LinkedHashMap<>(); // userId -> {taskId, since}

    long id() { return nextId++; }

    String secret() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static Content loadContent() {
        try (InputStream in = State.class.getResourceAsStream("/backend/content.json")) {
            if (in == null) throw new IllegalStateException("backend/content.json is not on the class path");
            return BackendServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Content.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users ----

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /**
     * The login ticket's subject: the account a sign-in ticket was issued for, its "sub" claim when it
     * is a JWT, the user of a web ticket we issued, else the ticket.
     */
    String subjectOf(String ticket) {
        String account = accountOf.apply(ticket);
        if (account != null) return "account:" + account;
        Integer webUser = webTickets.get(ticket);
        if (webUser != null) return users.get(webUser).subject;
        String[] parts = ticket.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                if (claims.has("sub")) return "sub:" + claims.get("sub").getAsString();
            } catch (RuntimeException ignored) {
                // not a JWT: the ticket itself is the subject
            }
        }
        return "ticket:" + ticket;
    }

    User userForSubject(String subject) {
        Integer id = subjects.get(subject);
        if (id != null) return users.get(id);
        User u = new User();
        u.userId = nextUserId++;
        u.subject = subject;
        u.nickname = "用户" + u.userId;
        users.put(u.userId, u);
        subjects.put(subject, u.userId);
        return u;
    }

    boolean isMember(User u) { return u.memberExpire != null && u.memberExpire > now(); }

    // ---- lookups that only find the caller's own records ----

    Task task(User u, long id) {
        Task t = tasks.get(id);
        return t != null && t.userId == u.userId ? t : null;
    }

    Plan plan(User u, long id) {
        Plan p = plans.get(id);
        return p != null && p.userId == u.userId ? p : null;
    }

    UserTemplate userTemplate(User u, long id) {
        UserTemplate t = userTemplates.get(id);
        return t != null && t.userId == u.userId ? t : null;
    }

    Template template(long id) {
        for (Template t : content.templates) if (t.id == id) return t;
        return null;
    }

    /** 0 unlocked (free, bought or unlocked by a member), 1 locked. */
    int lockState(User u, Template t) {
        return t.price <= 0 || (u != null && u.ownedTemplates.contains(t.id)) ? 0 : 1;
    }

    List<Task> tasksOf(User u) {
        List<Task> out = new ArrayList<>();
        for (Task t : tasks.values()) if (t.userId == u.userId) out.add(t);
        return out;
    }

    // ---- dates ----

    static final DateTimeFormatter LOOSE = DateTimeFormatter.ofPattern("y-M-d");

    /** Parses the app's dates, which may come without zero padding ("2024-3-5"). */
    static LocalDate date(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return LocalDate.parse(s.trim(), LOOSE);
        } catch (DateTimeParseException e) {
            throw BackendServer.bad("日期格式错误 " + s);
        }
    }

    static String day(LocalDate d) { return d == null ? null : d.toString(); }

    static LocalDate today() { return LocalDate.now(); }

    /**
     * Wall time from java.time, not System.currentTimeMillis(): inside a Robolectric test the
     * latter is rewritten to the sandbox's paused clock, which would disagree with today().
     */
    static long now() { return java.time.Instant.now().toEpochMilli(); }

    static LocalDate dayOf(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }
}
