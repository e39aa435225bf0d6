/*
 * Stands in for the app's backend (the Focus Cafe API server): orders (template purchase,
 * membership buy/renew, coin top-up), membership, template unlock, coupons and coins.
 * Orders are only ever created unpaid; no HTTP route pays them (see BackendServer.markOrderPaid).
 */
package backend;

import static backend.BackendServer.bad;
import static backend.BackendServer.forbidden;
import static backend.BackendServer.notFound;
import static backend.BackendServer.obj;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

/** Stands in for the app's backend: shop endpoints. */
final class ShopRoutes {

    static final long DAY_MS = 24L * 3600 * 1000;
    static final long EXPIRE_SOON_MS = 3 * DAY_MS;

    static void register(BackendServer s) {
        State st = s.state;

        s.post("/order/buy", c -> {
            int gateway = gateway(c);
            State.Template tpl = PlanRoutes.template(st, c.lng("templateId"));
            if (st.lockState(c.user(), tpl) == 0) return BackendServer.GSON.toJson(obj("needPay", false));
            return order(st, c.user(), "template", tpl.id, null, Math.round(tpl.price * 100), gateway, null);
        });
        s.get("/order/status", c -> {
            State.Order o = st.orders.get(c.lng("planOrderId"));
            if (o == null || o.userId != c.user().userId) throw notFound("订单不存在");
            return o.paid ? 1 : 0;
        });

        s.get("/membership/mainPage", c -> {
            State.User u = c.user();
            List<Object> out = new ArrayList<>();
            for (State.Store store : st.content.membershipStores) {
                Map<Integer, State.User> buyers = new LinkedHashMap<>();
                st.orders.values().stream().filter(o -> o.paid && "membership".equals(o.kind) && storeOf(st, o.refId) == store)
                        .sorted(Comparator.comparingLong((State.Order o) -> o.createTime).reversed())
                        .forEach(o -> buyers.putIfAbsent(o.userId, st.users.get(o.userId)));
                out.add(obj("membershipTypeId", store.membershipTypeId, "membershipType", store.membershipType,
                        "upperImageUrl", store.upperImageUrl, "lowerImageUrl", store.lowerImageUrl, "authorUrl", store.authorUrl,
                        "userMembershipList", store.userMembershipList,
                        "hotTemplateList", templates(st, store.hotTemplateIds), "newArrivalTemplateList", templates(st, store.newArrivalTemplateIds),
                        "customerList", buyers.values().stream().map(b -> obj("userId", b.userId, "nickname", b.nickname, "avatar", b.avatar)).toList(),
                        "member", st.isMember(u) && Long.valueOf(store.membershipTypeId).equals(u.membershipTypeId),
                        "memberExpireTime", Long.valueOf(store.membershipTypeId).equals(u.membershipTypeId) ? u.memberExpire : null));
            }
            return out;
        });
        s.post("/membership/buy", c -> membership(st, c, false));
        s.post("/membership/renew", c -> membership(st, c, true));
        s.post("/membership/unlockTemplate", c -> {
            State.User u = c.user();
            State.Template tpl = PlanRoutes.template(st, c.lng("templateId"));
            if (st.lockState(u, tpl) != 0) {
                if (!st.isMember(u)) throw forbidden("开通会员后可解锁");
                u.ownedTemplates.add(tpl.id);
            }
            boolean has = st.userTemplates.values().stream().anyMatch(ut -> ut.userId == u.userId && ut.templateId == tpl.id);
            if (!has) PlanRoutes.instantiate(st, u, tpl, null);
            return true;
        });

        s.get("/coupon/list", c -> {
            int status = c.integer("couponStatus"); // 1 usable, 2 expired or used
            if (status != 1 && status != 2) throw bad("couponStatus 错误");
            return listOf(coupons(st, c.user(), k -> (status(k) == 1) == (status == 1), null));
        });
        s.get("/coupon/expireSoon", c -> {
            long now = State.now();
            return listOf(coupons(st, c.user(), k -> status(k) == 1 && k.expireTime - now <= EXPIRE_SOON_MS, null));
        });
        s.get("/coupon/memberCenter", c -> {
            State.User u = c.user();
            JsonObject gift = st.content.couponGift;
            if (u.giftTaken || gift == null) return null;
            u.giftTaken = true;
            State.Coupon k = new State.Coupon();
            k.id = st.id();
            k.userId = u.userId;
            k.couponName = gift.get("couponName").getAsString();
            k.couponDiscountPrice = gift.get("couponDiscountPrice").getAsLong();
            k.thresholdPrice = gift.get("thresholdPrice").getAsLong();
            k.startTime = State.now();
            k.expireTime = k.startTime + gift.get("validDays").getAsLong() * DAY_MS;
            st.coupons.put(k.id, k);
            return view(k, null);
        });
        s.get("/coupon/orderPage", c -> {
            long price = c.lng("price");
            List<Map<String, Object>> list = new ArrayList<>(coupons(st, c.user(), k -> status(k) == 1, price));
            list.sort(Comparator.comparing((Map<String, Object> m) -> !(Boolean) m.get("valid"))
                    .thenComparing(m -> -(Long) m.get("couponDiscountPrice")));
            return listOf(list);
        });

        s.get("/coin/balance", c -> c.user().coins);
        s.post("/coin/buy", c -> {
            int gateway = gateway(c);
            JsonObject product = coinProduct(st, c.lng("productId"));
            return order(st, c.user(), "coin", product.get("productId").getAsLong(), null, product.get("price").getAsLong(), gateway, null);
        });
    }

    /** What a paid order buys. Reached only through BackendServer.markOrderPaid. */
    static void pay(State st, long orderId) {
        State.Order o = st.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (o.paid) return;
        o.paid = true;
        State.User u = st.users.get(o.userId);
        switch (o.kind) {
            case "template" -> u.ownedTemplates.add(o.refId);
            case "coin" -> u.coins += coinProduct(st, o.refId).get("coins").getAsLong();
            default -> {
                long now = State.now();
                long from = u.memberExpire != null && u.memberExpire > now ? u.memberExpire : now;
                u.memberExpire = from + card(st, o.refId).get("days").getAsLong() * DAY_MS;
                u.membershipTypeId = storeOf(st, o.refId).membershipTypeId;
                if (o.couponId != null) st.coupons.get(o.couponId).used = true;
            }
        }
    }

    private static String membership(State st, BackendServer.Call c, boolean renew) {
        State.User u = c.user();
        int gateway = gateway(c);
        long membershipId = c.lng("membershipId");
        JsonObject card = card(st, membershipId);
        if (renew && u.memberExpire == null) throw bad("还未开通会员");
        long price = card.get("price").getAsLong();
        Long couponId = c.optLong("couponId");
        if (couponId != null) {
            State.Coupon k = st.coupons.get(couponId);
            if (k == null || k.userId != u.userId || status(k) != 1) throw bad("优惠券不可用");
            if (k.thresholdPrice > price) throw bad("未达到优惠券使用门槛");
            price = Math.max(0, price - k.couponDiscountPrice);
        }
        return order(st, u, "membership", membershipId, couponId, price, gateway, c.str("membershipSource"));
    }

    /** Makes an unpaid order and answers the PayParams JSON string the app parses. */
    private static String order(State st, State.User u, String kind, long refId, Long couponId, long amount, int gateway, String source) {
        State.Order o = new State.Order();
        o.id = st.id();
        o.userId = u.userId;
        o.kind = kind;
        o.refId = refId;
        o.couponId = couponId;
        o.amount = amount;
        o.payGateway = gateway;
        o.source = source;
        o.createTime = State.now();
        st.orders.put(o.id, o);
        String orderInfo = gateway == 3 ? wechatOrder(o) : "out_trade_no=" + o.id + "&total_amount="
                + String.format("%d.%02d", amount / 100, amount % 100) + "&subject=" + kind + "&pay_gateway=" + gateway;
        return BackendServer.GSON.toJson(obj("needPay", true, "planOrderId", o.id, "orderInfo", orderInfo,
                "payGateway", gateway, "amount", amount));
    }

    /** WeChat's pay fields (JSON) for an order, signed as WeChat does: MD5 of the fields sorted by name. */
    private static String wechatOrder(State.Order o) {
        Map<String, Object> f = new TreeMap<>(obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "YOUR_WECHAT_MCH_ID",
                "prepayid", "wx" + o.id, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(o.createTime / 1000), "package", "Sign=WXPay"));
        String signed = f.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        try {
            f.put("sign", HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5")
                    .digest(signed.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return BackendServer.GSON.toJson(f);
    }

    /** 2 Alipay, 3 WeChat. */
    private static int gateway(BackendServer.Call c) {
        int g = c.integer("payGateway");
        if (g != 2 && g != 3) throw bad("支付方式错误");
        return g;
    }

    private static JsonObject card(State st, long membershipId) {
        for (State.Store s : st.content.membershipStores) {
            for (JsonObject card : s.userMembershipList) if (card.get("membershipId").getAsLong() == membershipId) return card;
        }
        throw notFound("会员卡不存在");
    }

    private static State.Store storeOf(State st, long membershipId) {
        for (State.Store s : st.content.membershipStores) {
            for (JsonObject card : s.userMembershipList) if (card.get("membershipId").getAsLong() == membershipId) return s;
        }
        return null;
    }

    private static JsonObject coinProduct(State st, long productId) {
        for (JsonObject p : st.content.coinProducts) if (p.get("productId").getAsLong() == productId) return p;
        throw notFound("商品不存在");
    }

    private static List<Object> templates(State st, List<Long> ids) {
        List<Object> out = new ArrayList<>();
        for (Long id : ids) {
            State.Template t = st.template(id);
            if (t != null) out.add(obj("id", t.id, "templateId", t.id, "title", t.title, "coverImage", t.coverImage,
                    "planDays", t.planDays, "price", t.price, "h5Url", t.h5Url));
        }
        return out;
    }

    /** 1 usable, 2 expired, 3 used. */
    private static int status(State.Coupon k) {
        if (k.used) return 3;
        return k.expireTime < State.now() ? 2 : 1;
    }

    private static List<Map<String, Object>> coupons(State st, State.User u, java.util.function.Predicate<State.Coupon> which, Long price) {
        return st.coupons.values().stream().filter(k -> k.userId == u.userId && which.test(k))
                .sorted(Comparator.comparingLong((State.Coupon k) -> k.expireTime)).map(k -> view(k, price)).toList();
    }

    /** CouponItem; valid is whether it can be used now (and on an order of that price). */
    private static Map<String, Object> view(State.Coupon k, Long price) {
        boolean valid = status(k) == 1 && (price == null || k.thresholdPrice <= price);
        return obj("id", k.id, "couponName", k.couponName, "couponDiscountPrice", k.couponDiscountPrice,
                "thresholdPrice", k.thresholdPrice, "startTime", k.startTime, "expireTime", k.expireTime,
                "couponStatus", status(k), "valid", valid);
    }

    private static Map<String, Object> listOf(List<?> all) { return obj("data", all, "totalCount", all.size()); }
}
