/*
 * Stands in for the app's backend (the Focus Cafe API server): the IM group REST side
 * (/im/group/*): groups, members, roles (2 owner, 1 admin, 0 member), auto-replies.
 */
package backend;

import static backend.BackendServer.bad;
import static backend.BackendServer.forbidden;
import static backend.BackendServer.notFound;
import static backend.BackendServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sdk.mxsdk.im.core.Native;

/** Stands in for the app's backend: IM group endpoints. */
final class ImRoutes {

    static final int OWNER = 2, ADMIN = 1, MEMBER = 0;

    static void register(BackendServer s) {
        State st = s.state;

        s.get("/im/group/canJoinUser", c -> {
            State.Group g = member(st, c);
            String search = c.str("nickname") == null ? "" : c.str("nickname");
            List<Object> found = new ArrayList<>();
            for (State.User u : st.users.values()) {
                if (!g.members.containsKey(uid(u)) && u.nickname.contains(search)) {
                    found.add(obj("userId", u.userId, "nickname", u.nickname, "avatar", u.avatar));
                }
            }
            return BackendServer.page(found, c.integer("pageNum"), c.integer("pageSize"));
        });
        s.post("/im/group/join", c -> {
            Set<String> ids = ids(c);
            State.Group g = st.groups.get(c.req("gid"));
            String me = uid(c.user());
            if (g == null) { // the first join makes the group, with the caller as its owner
                g = new State.Group();
                g.gid = c.req("gid");
                if (c.str("groupName") != null) g.groupName = c.str("groupName");
                g.members.put(me, OWNER);
                st.groups.put(g.gid, g);
            } else if (!g.members.containsKey(me)) {
                throw forbidden("不在该群中");
            }
            for (String id : ids) g.members.putIfAbsent(id, MEMBER);
            return true;
        });
        s.post("/im/group/kike", c -> {
            State.Group g = member(st, c);
            int myRole = g.members.get(uid(c.user()));
            Set<String> ids = ids(c);
            for (String id : ids) {
                Integer role = g.members.get(id);
                if (role != null && role >= myRole) throw forbidden("没有权限移除该成员");
            }
            ids.forEach(g.members::remove);
            return true;
        });
        s.post("/im/group/exit", c -> {
            State.Group g = member(st, c);
            if (g.members.get(uid(c.user())) == OWNER) throw forbidden("群主不能退出，请解散群");
            g.members.remove(uid(c.user()));
            return true;
        });
        s.post("/im/group/destroy", c -> {
            State.Group g = managed(st, c, OWNER);
            st.groups.remove(g.gid);
            return true;
        });
        s.post("/im/group/updateRole", c -> {
            State.Group g = managed(st, c, OWNER);
            int role = c.integer("role");
            if (role != ADMIN && role != MEMBER) throw bad("角色错误");
            for (String id : ids(c)) {
                Integer now = g.members.get(id);
                if (now == null) throw notFound("成员不在群中");
                if (now == OWNER) throw forbidden("不能修改群主");
                g.members.put(id, role);
            }
            return true;
        });
        s.post("/im/group/updateName", c -> {
            State.Group g = managed(st, c, ADMIN);
            g.groupName = c.req("groupName").trim();
            Native.server_update_group(g.gid, g.groupName, null, null);
            return true;
        });
        s.post("/im/group/updateAnnouncement", c -> {
            State.Group g = managed(st, c, ADMIN);
            g.announcement = c.str("announcement") == null ? "" : c.str("announcement");
            Native.server_update_group(g.gid, null, g.announcement, null);
            return true;
        });
        s.post("/im/group/saveAutoReply", c -> {
            State.Group g = managed(st, c, ADMIN);
            JsonElement replies;
            try {
                replies = JsonParser.parseString(c.req("autoReply"));
            } catch (RuntimeException e) {
                throw bad("autoReply 格式错误");
            }
            if (!replies.isJsonArray()) throw bad("autoReply 必须是列表");
            g.autoReply = replies;
            JsonObject ext = new JsonObject();
            ext.add("autoReply", replies);
            Native.server_update_group(g.gid, null, null, ext.toString());
            return true;
        });
        s.post("/im/group/saveActiveDuration", c -> {
            State.Group g = member(st, c);
            long duration = c.lng("duration");
            if (duration < 0) throw bad("时长错误");
            g.activeDuration.merge(uid(c.user()), duration, Long::sum);
            return true;
        });
        s.get("/im/group/info", c -> view(st, member(st, c)));
        s.get("/im/group/list", c -> st.groups.values().stream().filter(g -> g.members.containsKey(uid(c.user())))
                .map(g -> view(st, g)).toList());
    }

    /**
     * The IM server answers from this server's accounts and groups (one state): members carry their
     * account's nickname and avatar and their role in the group, and a group's name, announcement
     * and auto-replies reach it as they change.
     */
    static void shareAccounts(State st) {
        Native.accounts = (uid, field) -> {
            try {
                State.User u = st.users.get(Integer.parseInt(uid));
                return u == null ? null : field.equals("avatar") ? u.avatar : u.nickname;
            } catch (NumberFormatException e) {
                return null;
            }
        };
        Native.roles = (gid, uid) -> {
            State.Group g = st.groups.get(gid);
            return g == null ? null : g.members.get(uid);
        };
    }

    private static String uid(State.User u) { return String.valueOf(u.userId); }

    /** The group by gid; the caller must be in it. */
    private static State.Group member(State st, BackendServer.Call c) {
        State.Group g = st.groups.get(c.req("gid"));
        if (g == null) throw notFound("群不存在");
        if (!g.members.containsKey(uid(c.user()))) throw forbidden("不在该群中");
        return g;
    }

    /** The group by gid; the caller's role must be at least the given one. */
    private static State.Group managed(State st, BackendServer.Call c, int role) {
        State.Group g = member(st, c);
        if (g.members.get(uid(c.user())) < role) throw forbidden("没有权限");
        return g;
    }

    /** tortatixIds: the app sends the user ids as one JSON list string, e.g. ["12","13"]. */
    private static Set<String> ids(BackendServer.Call c) {
        Set<String> ids = new LinkedHashSet<>();
        String raw = c.req("tortatixIds").trim();
        try {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) ids.add(e.getAsString());
        } catch (RuntimeException e) {
            throw bad("tortatixIds 格式错误");
        }
        if (ids.isEmpty()) throw bad("没有选择成员");
        return ids;
    }

    private static Map<String, Object> view(State st, State.Group g) {
        List<Object> members = new ArrayList<>();
        g.members.forEach((id, role) -> {
            State.User u = null;
            try { u = st.users.get(Integer.parseInt(id)); } catch (NumberFormatException ignored) { }
            members.add(obj("uid", id, "userNickname", u == null ? "" : u.nickname, "avatar", u == null || u.avatar == null ? "" : u.avatar, "role", role));
        });
        String owner = g.members.entrySet().stream().filter(e -> e.getValue() == OWNER).map(Map.Entry::getKey).findFirst().orElse(null);
        return obj("gid", g.gid, "groupName", g.groupName, "announcement", g.announcement, "ownerId", owner,
                "memberCount", g.members.size(), "members", members, "autoReply", g.autoReply);
    }
}
