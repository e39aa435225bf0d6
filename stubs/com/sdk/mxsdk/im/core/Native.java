package com.sdk.mxsdk.im.core;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the closed MXSDK native IM core (the JNI class {@code Native} and its .so library,
 * not in the tree). It is an in-process IM "server plus local database": all state is static and
 * shared by every user instance in the process, so two users in one process can chat. No network.
 *
 * <p>Results go back the way the Java layer expects them: request calls answer through their
 * {@link MXResponseEvent} with a JSON {@code {"code","message","result"}}; login, logout, send
 * receipts and recalls through the instance's {@link MXImEvent} (events 5/6 login ok/failed, 7/14
 * logout ok/failed, 10 send receipt with cmd 0 and {@code {"clientMsgId","msgId","code"}}, 11 recall
 * with {@code {"msgId"}}); new messages and session changes through the listeners registered for the
 * receiving user's logged-in instances. Callbacks are made inside the call; the Java layer moves
 * them to the main thread.
 *
 * <p>Rules of this stand-in: any non-empty token logs the client in. Chat type 1 is single, 2 is
 * group. A user joins group {@code gid} (the first one becomes its owner, role 2; others role 0)
 * when creating a session for it or sending to it, since the real membership comes from the app's
 * server, as do the roles it knows ({@link #roles}). Session events: 101 changed, 102 read, 105
 * deleted; the payload is the session JSON.
 * sendStatus 1 sent, 2 failed (kept for resend). Images (type 3) and files (type 7) are "uploaded"
 * on send: the file at {@code path} is kept in memory under a uuid and downloaded into a folder by
 * uuid (a file message's {@code path} becomes that uuid).
 * Error codes: 13 network marked down, 50 not logged in, 10001 no such client, 10002 not found,
 * 10003 not allowed, 10004 bad argument.
 */
public class Native {

    static final int ERR_NET = 13;
    static final int ERR_NOT_LOGIN = 50;
    static final int ERR_NO_CLIENT = 10001;
    static final int ERR_NOT_FOUND = 10002;
    static final int ERR_DENIED = 10003;
    static final int ERR_INVALID = 10004;

    static final int SESSION_CHANGED = 101;
    static final int SESSION_READ = 102;
    static final int SESSION_DELETED = 105;

    private static final Gson GSON = new Gson();
    private static final String[] BODY_FIELDS = new String[101];

    static {
        BODY_FIELDS[1] = "textMsg";
        BODY_FIELDS[2] = "faceMsg";
        BODY_FIELDS[3] = "imageMsg";
        BODY_FIELDS[4] = "locationMsg";
        BODY_FIELDS[5] = "soundMsg";
        BODY_FIELDS[6] = "videoMsg";
        BODY_FIELDS[7] = "fileMsg";
        BODY_FIELDS[9] = "passMsg";
        BODY_FIELDS[100] = "customMsg";
    }

    private static final class Listener<T> {
        final T cb;
        final Object ctx;

        Listener(T cb, Object ctx) {
            this.cb = cb;
            this.ctx = ctx;
        }
    }

    private static final class Client {
        final int id;
        final String uid;
        boolean inited;
        boolean loggedIn;
        Listener<MXImEvent> im;
        Listener<MXMessageEvent> single;
        Listener<MXGroupMessageEvent> group;
        Listener<MXSessionEvent> session;
        Listener<MXSessionEvent> groupEvent;
        Listener<MXGroupAnnouncementEvent> announcement;
        Listener<MXChannelMessageEvent> channelMessage;
        Listener<MXSessionEvent> channelEvent;

        Client(int id, String uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    /** One message as the server keeps it; each user holds an Entry pointing at it. */
    private static final class Msg {
        long msgId;
        String clientMsgId;
        long seq;
        long time;
        int type;
        String from;
        String target;
        int msgType;
        String body;
        String ext;
        int pushType;
        boolean atAll;
        List<String> atUsers;
        boolean cancel;
        int sendStatus;
    }

    private static final class Entry {
        final Msg msg;
        boolean read;
        boolean deleted;
        String localExt;

        Entry(Msg msg, boolean read) {
            this.msg = msg;
            this.read = read;
        }
    }

    private static final class Session {
        long sessionId;
        int type;
        String to;
        int unread;
        Entry last;
        long updateTime;
        boolean top;
        boolean notDisturb;
        boolean atMe;
        boolean atAll;
        String draft;
        String appExt;
    }

    private static final class User {
        final String uid;
        final long createTime;
        String token;
        String pushToken;
        final Map<String, Session> sessions = new LinkedHashMap<>();
        final Map<String, List<Entry>> conversations = new HashMap<>();
        final Map<String, String> blacklist = new LinkedHashMap<>();
        final Map<String, Integer> channelRead = new HashMap<>();
        final Map<String, String> channelLocalExt = new HashMap<>();

        User(String uid, long createTime) {
            this.uid = uid;
            this.createTime = createTime;
        }
    }

    private static final class Member {
        long id;
        String uid;
        int role;
        long joinTime;
    }

    private static final class Group {
        String gid;
        String name;
        String announcement;
        String ext;
        String ownerUid;
        long createTime;
        long updateTime;
        long memberUpdateTime;
        long nextMemberId = 1;
        final Map<String, Member> members = new LinkedHashMap<>();
    }

    private static final class Channel {
        String cid;
        long updateTime;
        long seq;
        final Map<String, Long> members = new LinkedHashMap<>();
        final List<Msg> messages = new ArrayList<>();
    }

    private static final class Resource {
        final byte[] data;
        final String fileName;

        Resource(byte[] data, String fileName) {
            this.data = data;
            this.fileName = fileName;
        }
    }

    private static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Body {
        Object run(Client client, User user) throws Fail;
    }

    private static final Map<Integer, Client> clients = new LinkedHashMap<>();
    private static final Map<String, Integer> clientIds = new HashMap<>();
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final Map<String, Channel> channels = new LinkedHashMap<>();
    private static final Map<String, Resource> resources = new HashMap<>();
    private static final Map<String, Long> conversationSeq = new HashMap<>();
    private static Listener<MXImSDKEvent> sdkEvent;
    private static boolean networkConnected = true;
    private static int nextClientId = 1;
    private static long nextMsgId = 1;
    private static long nextSessionId = 1;
    private static int nextRequest = 1;
    private static long clock;

    // ---------------------------------------------------------------- the app server's side

    /**
     * The accounts the app's server keeps (the backend stand-in sets it): a user's "nickname" or
     * "avatar" by uid, which members and user infos carry. Null (no server in this process), or an
     * account without it, gives "".
     */
    public static volatile java.util.function.BiFunction<String, String, String> accounts;

    /**
     * The members' roles the app's server keeps (the backend stand-in sets it): by gid and uid,
     * 2 owner, 1 admin, 0 member. Null, or a member it doesn't know, keeps the role he joined with.
     */
    public static volatile java.util.function.BiFunction<String, String, Integer> roles;

    private static int role(Group group, Member member) {
        java.util.function.BiFunction<String, String, Integer> directory = roles;
        Integer role = directory == null ? null : directory.apply(group.gid, member.uid);
        return role == null ? member.role : role;
    }

    private static String account(String uid, String field) {
        java.util.function.BiFunction<String, String, String> directory = accounts;
        String value = directory == null ? null : directory.apply(uid, field);
        return value == null ? "" : value;
    }

    /**
     * The app's server changed a group's profile, as its server API tells the IM server: a non-null
     * name, announcement or ext replaces the group's own. Each member's session of the group changes
     * for his logged-in clients, and a new announcement goes to their announcement listener.
     */
    public static synchronized void server_update_group(String gid, String name, String announcement, String ext) {
        Group group = groups.get(gid);
        if (group == null) {
            group = newGroup(gid, now());
        }
        if (name != null) {
            group.name = name;
        }
        if (ext != null) {
            group.ext = ext;
        }
        group.updateTime = now();
        for (String uid : group.members.keySet()) {
            User user = users.get(uid);
            Session session = user == null ? null : user.sessions.get("2:" + gid);
            if (session != null) {
                fireSession(user, session, SESSION_CHANGED);
            }
        }
        if (announcement == null) {
            return;
        }
        group.announcement = announcement;
        for (String uid : group.members.keySet()) {
            for (Client client : loggedInClients(uid)) {
                if (client.announcement != null) {
                    client.announcement.cb.OnGroupAnnouncement(client.id, gid, announcement, client.announcement.ctx);
                }
            }
        }
    }

    // ---------------------------------------------------------------- sdk and clients

    public static String pwim_version() {
        return "2.1.1.0-inprocess";
    }

    public static synchronized int pwim_init_sdk(String packageName, int logLevel, String logDir, String dbDir,
                                                 String cacheDir, int platform, String deviceId, String deviceInfo,
                                                 MXImSDKEvent event, Object ctx) {
        sdkEvent = new Listener<>(event, ctx);
        return 0;
    }

    /**
     * Drops every client (their users are logged out); the server state stays.
     */
    public static synchronized int pwim_uninit_sdk() {
        clients.clear();
        clientIds.clear();
        sdkEvent = null;
        return 0;
    }

    /**
     * Network state from the app: sends fail with 13 while down. Reported to the SDK connect
     * listener as event 0 with cmd 1 (connected) or 0 (disconnected).
     */
    public static synchronized int pwim_client_set_network_info(int netType, boolean connected) {
        networkConnected = connected;
        if (sdkEvent != null) {
            sdkEvent.cb.onEvent(0, connected ? 1 : 0, "{\"netType\":" + netType + "}", sdkEvent.ctx);
        }
        return 0;
    }

    /**
     * One client per appId, appKey and uid: the same three values give the same id.
     */
    public static synchronized int pwim_create_client(int appId, String appKey, String uid) {
        String key = appId + "|" + appKey + "|" + uid;
        Integer id = clientIds.get(key);
        if (id == null || !clients.containsKey(id)) {
            id = nextClientId++;
            clientIds.put(key, id);
            clients.put(id, new Client(id, uid));
        }
        return id;
    }

    public static synchronized int pwim_init(int instanceId, boolean recvNotify, boolean syncReadAtMsg,
                                             MXImEvent event, Object ctx) {
        Client client = clients.get(instanceId);
        if (client == null) {
            return ERR_NO_CLIENT;
        }
        client.im = new Listener<>(event, ctx);
        client.inited = true;
        return 0;
    }

    public static synchronized int pwim_destroy_client(int instanceId) {
        Client client = clients.remove(instanceId);
        return client == null ? ERR_NO_CLIENT : 0;
    }

    public static synchronized int pwim_login(int instanceId, String token) {
        Client client = clients.get(instanceId);
        if (client == null) {
            return ERR_NO_CLIENT;
        }
        if (token == null || token.isEmpty()) {
            imEvent(client, 6, 0, result(ERR_INVALID, "token is empty"));
            return ERR_INVALID;
        }
        User user = user(client.uid);
        user.token = token;
        client.loggedIn = true;
        imEvent(client, 5, 0, result(0, "login success"));
        return 0;
    }

    public static synchronized int pwim_logout(int instanceId) {
        Client client = clients.get(instanceId);
        if (client == null) {
            return ERR_NO_CLIENT;
        }
        if (!client.loggedIn) {
            imEvent(client, 14, 0, result(ERR_NOT_LOGIN, "not logged in"));
            return ERR_NOT_LOGIN;
        }
        client.loggedIn = false;
        imEvent(client, 7, 0, result(0, "logout success"));
        return 0;
    }

    /**
     * 1 logged in, 0 not logged in.
     */
    public static synchronized int pwim_getLoginStatus(int instanceId) {
        Client client = clients.get(instanceId);
        return client != null && client.loggedIn ? 1 : 0;
    }

    // ---------------------------------------------------------------- users and blacklist

    public static synchronized int pwim_request_userinfo(int instanceId, String uid, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> userInfo(find(users.get(uid), "user " + uid)));
    }

    public static synchronized int pwim_request_userState(int instanceId, String uid, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            JsonObject state = new JsonObject();
            state.addProperty("queryUid", uid);
            state.addProperty("online", !loggedInClients(uid).isEmpty());
            return state;
        });
    }

    public static synchronized int pwim_request_register_deviceinfo(int instanceId, int appId, int bizType, String deviceToken,
                                                                    String systemVersion, int flag, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            user.pushToken = deviceToken;
            return null;
        });
    }

    public static synchronized int pwim_request_blacklist(int instanceId, int skip, int limit, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> black : page(new ArrayList<>(user.blacklist.entrySet()), skip, limit)) {
                User blackUser = users.get(black.getKey());
                JsonObject info = blackUser != null ? userInfo(blackUser) : new JsonObject();
                info.addProperty("uid", black.getKey());
                info.addProperty("appExt", black.getValue());
                list.add(info);
            }
            return list;
        });
    }

    /**
     * A user on the receiver's blacklist no longer reaches the receiver.
     */
    public static synchronized int pwim_request_add_to_blacklist(int instanceId, String blackId, String remark,
                                                                 MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            check(blackId != null && !blackId.isEmpty() && !blackId.equals(user.uid), "blackId");
            user.blacklist.put(blackId, remark);
            return null;
        });
    }

    public static synchronized int pwim_request_remove_from_blacklist(int instanceId, String blackId, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            find(user.blacklist.containsKey(blackId) ? blackId : null, "blacklist " + blackId);
            user.blacklist.remove(blackId);
            return null;
        });
    }

    // ---------------------------------------------------------------- sessions

    public static synchronized int pwim_request_createSession(int instanceId, String target, int category, boolean isGroup,
                                                              boolean isTemporary, String draft, String appExt,
                                                              MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            check(target != null && !target.isEmpty(), "target");
            int type = chatType(category, isGroup);
            if (type == 2) {
                joinGroup(target, user.uid);
            }
            Session session = session(user, type, target);
            if (draft != null) {
                session.draft = draft;
            }
            if (appExt != null) {
                session.appExt = appExt;
            }
            return sessionResult(session);
        });
    }

    public static synchronized int pwim_request_deleteSession(int instanceId, String target, int category, boolean isGroup,
                                                              MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            int type = chatType(category, isGroup);
            Session session = find(user.sessions.remove(type + ":" + target), "session " + target);
            fireSession(user, session, SESSION_DELETED);
            return null;
        });
    }

    public static synchronized int pwim_request_sessionInfo(int instanceId, String target, int category, boolean isGroup,
                                                            MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) ->
                sessionJson(find(user.sessions.get(chatType(category, isGroup) + ":" + target), "session " + target), user.uid));
    }

    /**
     * Sessions of one chat type (category 1 or 2, any other value all), top ones first, then the
     * latest; at most maxSession.
     */
    public static synchronized int pwim_request_allSessionList(int instanceId, int category, int maxSession, boolean isGroupSession,
                                                               MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            List<Session> list = new ArrayList<>();
            for (Session session : sortedSessions(user, true)) {
                if ((category != 1 && category != 2) || session.type == category) {
                    list.add(session);
                }
            }
            return sessionArray(page(list, 0, maxSession), user.uid);
        });
    }

    /**
     * Paging by updateTime: sessions older than lastTs (0 = from the latest), newest first; isSort
     * puts top sessions first; isGroupSession keeps only group sessions.
     */
    public static synchronized int pwim_request_sessionList(int instanceId, long lastTs, boolean isGroupSession, boolean isSort,
                                                            int maxSession, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            List<Session> list = new ArrayList<>();
            for (Session session : sortedSessions(user, isSort)) {
                if ((lastTs <= 0 || session.updateTime < lastTs) && (!isGroupSession || session.type == 2)) {
                    list.add(session);
                }
            }
            return sessionArray(page(list, 0, maxSession), user.uid);
        });
    }

    public static synchronized int pwim_request_save_draft(int instanceId, String target, int category, String draft,
                                                           MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Session session = find(sessionOf(user, category, target), "session " + target);
            session.draft = draft;
            changed(user, session);
            return null;
        });
    }

    public static synchronized int pwim_request_setSessionAppExt(int instanceId, String target, int category, String appExt,
                                                                 MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Session session = find(sessionOf(user, category, target), "session " + target);
            session.appExt = appExt;
            changed(user, session);
            return sessionResult(session);
        });
    }

    public static synchronized int pwim_request_setSessionDND(int instanceId, String target, int category, boolean notDisturb,
                                                              MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Session session = find(sessionOf(user, category, target), "session " + target);
            session.notDisturb = notDisturb;
            changed(user, session);
            return sessionResult(session);
        });
    }

    public static synchronized int pwim_request_setSessionTop(int instanceId, String target, int category, boolean top,
                                                              MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Session session = find(sessionOf(user, category, target), "session " + target);
            session.top = top;
            changed(user, session);
            return sessionResult(session);
        });
    }

    public static synchronized int pwim_set_session_listener(int instanceId, MXSessionEvent event, Object ctx) {
        return listen(instanceId, client -> client.session = new Listener<>(event, ctx));
    }

    // ---------------------------------------------------------------- groups

    public static synchronized int pwim_request_groupinfos(int instanceId, String gidsJson, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            JsonArray list = new JsonArray();
            for (String gid : strings(gidsJson)) {
                Group group = groups.get(gid);
                if (group != null) {
                    list.add(groupJson(group));
                }
            }
            return list;
        });
    }

    /**
     * Members after member id seqid, in joining order, of one role (-1 = all roles: 2 owner,
     * 1 admin, 0 member); at most count.
     */
    public static synchronized int pwim_request_groupmembers(int instanceId, String gid, long seqid, int count, int role,
                                                             MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Group group = find(groups.get(gid), "group " + gid);
            List<Member> list = new ArrayList<>();
            for (Member member : group.members.values()) {
                if (member.id > seqid && (role < 0 || role(group, member) == role)) {
                    list.add(member);
                }
            }
            return memberResult(group, list, count);
        });
    }

    public static synchronized int pwim_request_groupmember_info(int instanceId, String gid, String uidsJson,
                                                                 MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Group group = find(groups.get(gid), "group " + gid);
            List<String> uids = strings(uidsJson);
            JsonArray list = new JsonArray();
            for (Member member : group.members.values()) {
                if (uidsJson == null || "null".equals(uidsJson) || uids.contains(member.uid)) {
                    list.add(memberJson(group, member));
                }
            }
            return list;
        });
    }

    public static synchronized int pwim_request_groupOnlineMembers(int instanceId, String gid, long seqid, int count,
                                                                   MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Group group = find(groups.get(gid), "group " + gid);
            List<Member> list = new ArrayList<>();
            for (Member member : group.members.values()) {
                if (member.id > seqid && !loggedInClients(member.uid).isEmpty()) {
                    list.add(member);
                }
            }
            return memberResult(group, list, count);
        });
    }

    /**
     * Groups the user belongs to, in joining order: limit groups from offset off.
     */
    public static synchronized int pwim_request_groupList(int instanceId, int limit, int off, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            List<Group> joined = new ArrayList<>();
            for (Group group : groups.values()) {
                if (group.members.containsKey(user.uid)) {
                    joined.add(group);
                }
            }
            JsonArray list = new JsonArray();
            for (Group group : page(joined, off, limit)) {
                list.add(groupJson(group));
            }
            return list;
        });
    }

    public static synchronized int pwim_set_group_announcement_listener(int instanceId, MXGroupAnnouncementEvent event, Object ctx) {
        return listen(instanceId, client -> client.announcement = new Listener<>(event, ctx));
    }

    public static synchronized int pwim_set_group_event_listener(int instanceId, MXSessionEvent event, Object ctx) {
        return listen(instanceId, client -> client.groupEvent = new Listener<>(event, ctx));
    }

    // ---------------------------------------------------------------- messages

    public static synchronized int pwim_set_group_message_listener(int instanceId, MXGroupMessageEvent event, Object ctx) {
        return listen(instanceId, client -> client.group = new Listener<>(event, ctx));
    }

    public static synchronized int pwim_set_message_listener(int instanceId, MXMessageEvent event, Object ctx) {
        return listen(instanceId, client -> client.single = new Listener<>(event, ctx));
    }

    public static synchronized int pwim_request_unread_count(int instanceId, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            int count = 0;
            for (Session session : user.sessions.values()) {
                count += session.unread;
            }
            JsonObject result = new JsonObject();
            result.addProperty("unreadCount", count);
            return result;
        });
    }

    /**
     * Local (not deleted) messages of a conversation before msgSeqEnd (empty = from the latest):
     * the last count of them, oldest first.
     */
    public static synchronized int pwim_request_local_message(int instanceId, String target, int type, String msgSeqEnd, int count,
                                                              MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            long end = seqOf(msgSeqEnd);
            List<Entry> list = new ArrayList<>();
            for (Entry entry : conversation(user, type, target)) {
                if (!entry.deleted && (end <= 0 || entry.msg.seq < end)) {
                    list.add(entry);
                }
            }
            return messageArray(last(list, count), user.uid);
        });
    }

    /**
     * The latest pageSize messages of a conversation from the server, locally deleted ones too.
     */
    public static synchronized int pwim_request_history_message(int instanceId, String target, int type, int pageSize,
                                                                MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) ->
                messageArray(last(conversation(user, type, target), pageSize), user.uid));
    }

    public static synchronized MXMessageResult pwim_send_message(int instanceId, String to, int msgType, String body, int pushType,
                                                                 String ext, String offlinePushInfo) {
        return send(instanceId, 1, to, msgType, body, pushType, ext, false, null, false);
    }

    public static synchronized MXMessageResult pwim_send_group_message(int instanceId, String gid, boolean isAtAll, String atUserIds,
                                                                       int msgType, String body, int pushType, String ext,
                                                                       String offlinePushInfo) {
        return send(instanceId, 2, gid, msgType, body, pushType, ext, isAtAll, strings(atUserIds), false);
    }

    /**
     * Stores a message in the sender's own conversation only; nobody receives it.
     */
    public static synchronized MXMessageResult pwim_send_local_message(int instanceId, String to, int msgType, String body,
                                                                       int pushType, String ext) {
        return send(instanceId, 1, to, msgType, body, pushType, ext, false, null, true);
    }

    public static synchronized MXMessageResult pwim_send_group_local_message(int instanceId, String gid, int msgType, String body,
                                                                             int pushType, String ext) {
        return send(instanceId, 2, gid, msgType, body, pushType, ext, false, null, true);
    }

    /**
     * Sends a message that failed (sendStatus 2) again, under the same clientMsgId.
     */
    public static synchronized MXMessageResult pwim_resend_message(int instanceId, String clientMsgId) {
        Client client = clients.get(instanceId);
        User user = client == null ? null : users.get(client.uid);
        Entry entry = user == null ? null : entryByClientId(user, clientMsgId);
        if (entry == null || entry.msg.sendStatus != 2) {
            return sendResult(clientMsgId, null, client == null ? ERR_NO_CLIENT : ERR_NOT_FOUND, "no failed message " + clientMsgId);
        }
        int code = sendCheck(client);
        if (code != 0) {
            return sendResult(clientMsgId, entry.msg, code, code == ERR_NET ? "network disconnected" : "not logged in");
        }
        Msg msg = entry.msg;
        msg.sendStatus = 1;
        msg.time = now();
        conversation(user, msg.type, msg.target).remove(entry);
        msg.seq = nextSeq(conversationKey(msg.type, user.uid, msg.target));
        conversation(user, msg.type, msg.target).add(entry);
        route(user, msg, entry);
        receipt(client, msg);
        return sendResult(clientMsgId, msg, 0, null);
    }

    public static synchronized int pwim_request_cloudfile(int instanceId, String conversationId, int chatType, int msgType,
                                                          String uuid, String path, MXResponseEvent event, MXHttpProgress progress,
                                                          Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Resource resource = download(uuid, path);
            if (progress != null) {
                progress.onProgress(instanceId, conversationId, nextRequest - 1, 0, uuid, resource.data.length, resource.data.length, ctx);
            }
            return new File(path, resource.fileName).getAbsolutePath();
        });
    }

    /**
     * Downloads finish inside the request call, so there is never one left to cancel.
     */
    public static synchronized int pwim_cancel_download(int instanceId, String conversationId, int chatType, int msgType,
                                                        String uuid, String path) {
        return clients.containsKey(instanceId) ? ERR_NOT_FOUND : ERR_NO_CLIENT;
    }

    /**
     * Recalls a message the user sent: every copy is marked cancelled and the other users' logged-in
     * instances get event 11.
     */
    public static synchronized int pwim_request_unsend_message(int instanceId, long msgId, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Entry entry = null;
            for (List<Entry> entries : user.conversations.values()) {
                for (Entry e : entries) {
                    if (e.msg.msgId == msgId) {
                        entry = e;
                    }
                }
            }
            Msg msg = find(entry, "message " + msgId).msg;
            if (!user.uid.equals(msg.from) || msg.cancel || msg.sendStatus != 1) {
                throw new Fail(ERR_DENIED, "message " + msgId + " can not be recalled");
            }
            msg.cancel = true;
            for (User other : users.values()) {
                if (other == user) {
                    continue;
                }
                String target = msg.type == 1 ? msg.from : msg.target;
                for (Entry e : conversation(other, msg.type, target)) {
                    if (e.msg == msg) {
                        for (Client c : loggedInClients(other.uid)) {
                            imEvent(c, 11, 0, "{\"msgId\":" + msgId + "}");
                        }
                        Session session = other.sessions.get(msg.type + ":" + target);
                        if (session != null && session.last == e) {
                            fireSession(other, session, SESSION_CHANGED);
                        }
                    }
                }
            }
            return null;
        });
    }

    /**
     * 0 when the user sent the message, it was delivered and it is not recalled yet.
     */
    public static synchronized int pwim_check_message_can_unsend(int instanceId, String clientMsgId) {
        Client client = clients.get(instanceId);
        User user = client == null ? null : users.get(client.uid);
        Entry entry = user == null ? null : entryByClientId(user, clientMsgId);
        if (entry == null) {
            return ERR_NOT_FOUND;
        }
        return user.uid.equals(entry.msg.from) && entry.msg.sendStatus == 1 && !entry.msg.cancel ? 0 : ERR_DENIED;
    }

    /**
     * Deletes messages from the user's local store; the server history keeps them.
     */
    public static synchronized int pwim_delete_local_message(int instanceId, String clientMsgIds, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            for (String id : strings(clientMsgIds)) {
                Entry entry = entryByClientId(user, id);
                if (entry != null) {
                    entry.deleted = true;
                }
            }
            return null;
        });
    }

    public static synchronized int pwim_request_set_message_info(int instanceId, String clientMsgIds, String localExt,
                                                                 MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            for (String id : strings(clientMsgIds)) {
                find(entryByClientId(user, id), "message " + id).localExt = localExt;
            }
            return null;
        });
    }

    /**
     * Marks a conversation read: unread count and @-flags cleared, session event 102 (only when it had
     * unread messages or an @).
     */
    public static synchronized int pwim_set_hasread(int instanceId, String target, int chatType, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Session session = find(user.sessions.get(chatType + ":" + target), "session " + target);
            // a conversation already read changes nothing and is not announced again
            if (session.unread > 0 || session.atMe) {
                markRead(user, session);
            }
            return null;
        });
    }

    public static synchronized int pwim_set_all_hasread(int instanceId, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            for (Session session : user.sessions.values()) {
                if (session.unread > 0 || session.atMe) {
                    markRead(user, session);
                }
            }
            return null;
        });
    }

    /**
     * Brings every conversation of the user from the server into the local store (when saveToDb),
     * reporting one progress step per conversation.
     */
    public static synchronized int pwim_request_sync_all_messages(int instanceId, boolean saveToDb, MXResponseEvent event,
                                                                  MXSyncHistoryMessageProgress progress, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            int total = user.conversations.size();
            int now = 0;
            for (List<Entry> entries : user.conversations.values()) {
                if (saveToDb) {
                    for (Entry entry : entries) {
                        entry.deleted = false;
                    }
                }
                if (progress != null) {
                    progress.onProgress(instanceId, ++now, total, ctx);
                }
            }
            return null;
        });
    }

    public static synchronized int pwim_request_sync_message(int instanceId, String to, String firstMsgSeq, int pageLimit,
                                                             MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> syncPage(conversation(user, 1, to), firstMsgSeq, pageLimit));
    }

    public static synchronized int pwim_request_sync_group_message(int instanceId, String gid, String firstMsgSeq, int pageLimit,
                                                                   MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> syncPage(conversation(user, 2, gid), firstMsgSeq, pageLimit));
    }

    // ---------------------------------------------------------------- channels

    public static synchronized int pwim_channel_set_message_listener(int instanceId, MXChannelMessageEvent event, Object ctx) {
        return listen(instanceId, client -> client.channelMessage = new Listener<>(event, ctx));
    }

    public static synchronized int pwim_channel_set_event_listener(int instanceId, MXSessionEvent event, Object ctx) {
        return listen(instanceId, client -> client.channelEvent = new Listener<>(event, ctx));
    }

    /**
     * Sends to a channel the user has entered; every other member's logged-in instances receive it.
     */
    public static synchronized MXMessageResult pwim_channel_send_message(int instanceId, String cid, boolean isAtAll, String atUserIds,
                                                                         int msgType, String body, String ext) {
        Client client = clients.get(instanceId);
        String clientMsgId = UUID.randomUUID().toString();
        int code = sendCheck(client);
        Channel channel = channels.get(cid);
        if (code == 0 && (channel == null || !channel.members.containsKey(client.uid))) {
            code = ERR_DENIED;
        }
        String uploaded = code == 0 ? upload(msgType, body) : null;
        if (code == 0 && uploaded == null) {
            code = ERR_NOT_FOUND;
        }
        if (code != 0) {
            return sendResult(clientMsgId, null, code, "channel message not sent");
        }
        Msg msg = newMsg(clientMsgId, 0, client.uid, cid, msgType, uploaded, 0, ext, isAtAll, strings(atUserIds));
        msg.seq = ++channel.seq;
        msg.sendStatus = 1;
        channel.messages.add(msg);
        channel.updateTime = msg.time;
        for (String uid : channel.members.keySet()) {
            if (uid.equals(client.uid) || blocked(uid, client.uid)) {
                continue;
            }
            for (Client c : loggedInClients(uid)) {
                if (c.channelMessage != null) {
                    c.channelMessage.cb.onMessageEvent(c.id, msg.msgId, msg.clientMsgId, String.valueOf(msg.seq), msg.time, false,
                            msg.from, cid, msg.atAll, atMe(msg, uid), msgType, msg.body, ext, 1, c.channelMessage.ctx);
                }
            }
        }
        receipt(client, msg);
        return sendResult(clientMsgId, msg, 0, null);
    }

    public static synchronized int pwim_channel_request_history(int instanceId, String cid, int count, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) ->
                channelMessages(user, last(find(channels.get(cid), "channel " + cid).messages, count)));
    }

    /**
     * Channel messages before the message with clientMsgId mid (empty = from the latest), oldest
     * first.
     */
    public static synchronized int pwim_channel_request_local_message(int instanceId, String mid, String cid, int count,
                                                                      MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            List<Msg> list = new ArrayList<>();
            for (Msg msg : find(channels.get(cid), "channel " + cid).messages) {
                if (mid != null && !mid.isEmpty() && mid.equals(msg.clientMsgId)) {
                    break;
                }
                list.add(msg);
            }
            return channelMessages(user, last(list, count));
        });
    }

    public static synchronized int pwim_channel_set_message_hasread(int instanceId, String cid, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            user.channelRead.put(cid, find(channels.get(cid), "channel " + cid).messages.size());
            return null;
        });
    }

    /**
     * Members in joining order after position cursor; at most count.
     */
    public static synchronized int pwim_channel_request_channel_member(int instanceId, String cid, long cursor, int count,
                                                                       MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            List<Map.Entry<String, Long>> all = new ArrayList<>(find(channels.get(cid), "channel " + cid).members.entrySet());
            List<Map.Entry<String, Long>> list = page(all, (int) Math.max(0, cursor), count);
            JsonArray members = new JsonArray();
            for (Map.Entry<String, Long> member : list) {
                JsonObject json = new JsonObject();
                json.addProperty("uid", member.getKey());
                json.addProperty("joinTime", member.getValue());
                members.add(json);
            }
            JsonObject result = new JsonObject();
            long next = Math.max(0, cursor) + list.size();
            result.addProperty("nextFromCursor", next);
            result.addProperty("hasMore", next < all.size());
            result.add("userList", members);
            return result;
        });
    }

    /**
     * Enters a channel, creating it when it does not exist yet.
     */
    public static synchronized int pwim_channel_enter_channel(int instanceId, String cid, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> channelJson(enterChannel(cid, user), user));
    }

    public static synchronized int pwim_channel_enter_multi_channels(int instanceId, String cidsJson, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            JsonArray joined = new JsonArray();
            JsonArray failed = new JsonArray();
            for (String cid : strings(cidsJson)) {
                if (cid == null || cid.isEmpty()) {
                    JsonObject info = new JsonObject();
                    info.addProperty("cid", cid);
                    failed.add(info);
                } else {
                    joined.add(channelJson(enterChannel(cid, user), user));
                }
            }
            JsonObject result = new JsonObject();
            result.add("channelList", joined);
            result.add("failedList", failed);
            return result;
        });
    }

    /**
     * Channels the user has entered: page page (from 0) of number channels.
     */
    public static synchronized int pwim_channel_request_channel_list(int instanceId, int page, int number, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            List<Channel> joined = new ArrayList<>();
            for (Channel channel : channels.values()) {
                if (channel.members.containsKey(user.uid)) {
                    joined.add(channel);
                }
            }
            JsonArray list = new JsonArray();
            for (Channel channel : page(joined, Math.max(0, page) * Math.max(0, number), number)) {
                list.add(channelJson(channel, user));
            }
            return list;
        });
    }

    public static synchronized int pwim_channel_request_set_message_info(int instanceId, String clientMsgIds, String localExt,
                                                                         MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            for (String id : strings(clientMsgIds)) {
                user.channelLocalExt.put(id, localExt);
            }
            return null;
        });
    }

    public static synchronized int pwim_channel_request_cloudfile(int instanceId, String cid, int resourceType, String uuid, String path,
                                                                  MXResponseEvent event, MXChannelDownloadProgress progress, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Resource resource = download(uuid, path);
            if (progress != null) {
                progress.onProgress(instanceId, cid, nextRequest - 1, uuid, resource.data.length, resource.data.length, ctx);
            }
            return new File(path, resource.fileName).getAbsolutePath();
        });
    }

    public static synchronized int pwim_channel_cancel_download(int instanceId, String cid, int resourceType, String uuid, String path) {
        return clients.containsKey(instanceId) ? ERR_NOT_FOUND : ERR_NO_CLIENT;
    }

    public static synchronized int pwim_channel_exit_channel(int instanceId, String cid, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            Channel channel = find(channels.get(cid), "channel " + cid);
            find(channel.members.remove(user.uid), "member " + user.uid);
            return null;
        });
    }

    public static synchronized int pwim_channel_exit_all_channels(int instanceId, MXResponseEvent event, Object ctx) {
        return request(instanceId, event, ctx, (client, user) -> {
            for (Channel channel : channels.values()) {
                channel.members.remove(user.uid);
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- internals

    private interface ClientAction {
        void run(Client client);
    }

    private static int listen(int instanceId, ClientAction action) {
        Client client = clients.get(instanceId);
        if (client == null) {
            return ERR_NO_CLIENT;
        }
        action.run(client);
        return 0;
    }

    /**
     * Runs a request for a logged-in client and answers it through event.
     */
    private static int request(int instanceId, MXResponseEvent event, Object ctx, Body body) {
        int requestId = nextRequest++;
        Client client = clients.get(instanceId);
        String json;
        int code;
        if (client == null) {
            code = ERR_NO_CLIENT;
            json = result(code, "no client " + instanceId);
        } else if (!client.loggedIn) {
            code = ERR_NOT_LOGIN;
            json = result(code, "not logged in");
        } else {
            try {
                Object value = body.run(client, user(client.uid));
                code = 0;
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.addProperty("message", "success");
                if (value != null) {
                    answer.add("result", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
                }
                json = answer.toString();
            } catch (Fail fail) {
                code = fail.code;
                json = result(code, fail.getMessage());
            }
        }
        if (event != null) {
            event.onResponse(instanceId, requestId, code, json, ctx);
        }
        return requestId;
    }

    private static String result(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return json.toString();
    }

    private static <T> T find(T value, String what) throws Fail {
        if (value == null) {
            throw new Fail(ERR_NOT_FOUND, what + " not found");
        }
        return value;
    }

    private static void check(boolean ok, String what) throws Fail {
        if (!ok) {
            throw new Fail(ERR_INVALID, "invalid " + what);
        }
    }

    private static void imEvent(Client client, int event, int cmd, String json) {
        if (client.im != null) {
            client.im.cb.onEvent(client.id, event, cmd, json, client.im.ctx);
        }
    }

    private static long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    private static User user(String uid) {
        User user = users.get(uid);
        if (user == null) {
            user = new User(uid, now());
            users.put(uid, user);
        }
        return user;
    }

    private static List<Client> loggedInClients(String uid) {
        List<Client> list = new ArrayList<>();
        for (Client client : clients.values()) {
            if (client.loggedIn && client.uid.equals(uid)) {
                list.add(client);
            }
        }
        return list;
    }

    private static boolean blocked(String receiver, String sender) {
        User user = users.get(receiver);
        return user != null && user.blacklist.containsKey(sender);
    }

    private static int chatType(int category, boolean isGroup) {
        return category == 1 || category == 2 ? category : (isGroup ? 2 : 1);
    }

    private static List<String> strings(String json) {
        List<String> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(item.isJsonNull() ? null : item.getAsString());
            }
        }
        return list;
    }

    private static <T> List<T> page(List<T> list, int offset, int count) {
        int from = Math.min(Math.max(0, offset), list.size());
        int to = count <= 0 ? list.size() : Math.min(list.size(), from + count);
        return new ArrayList<>(list.subList(from, to));
    }

    private static <T> List<T> last(List<T> list, int count) {
        return count <= 0 || count >= list.size() ? new ArrayList<>(list) : new ArrayList<>(list.subList(list.size() - count, list.size()));
    }

    private static long seqOf(String seq) {
        try {
            return seq == null || seq.isEmpty() ? 0 : Long.parseLong(seq);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String conversationKey(int type, String uid, String target) {
        if (type == 2) {
            return "2:" + target;
        }
        return uid.compareTo(target) < 0 ? "1:" + uid + ":" + target : "1:" + target + ":" + uid;
    }

    private static long nextSeq(String key) {
        Long seq = conversationSeq.get(key);
        long next = seq == null ? 1 : seq + 1;
        conversationSeq.put(key, next);
        return next;
    }

    private static List<Entry> conversation(User user, int type, String target) {
        String key = type + ":" + target;
        List<Entry> entries = user.conversations.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            user.conversations.put(key, entries);
        }
        return entries;
    }

    private static Entry entryByClientId(User user, String clientMsgId) {
        for (List<Entry> entries : user.conversations.values()) {
            for (Entry entry : entries) {
                if (entry.msg.clientMsgId.equals(clientMsgId)) {
                    return entry;
                }
            }
        }
        return null;
    }

    private static Session session(User user, int type, String target) {
        String key = type + ":" + target;
        Session session = user.sessions.get(key);
        if (session == null) {
            session = new Session();
            session.sessionId = nextSessionId++;
            session.type = type;
            session.to = target;
            session.updateTime = now();
            user.sessions.put(key, session);
        }
        return session;
    }

    private static Session sessionOf(User user, int category, String target) {
        Session session = user.sessions.get(category + ":" + target);
        if (session == null && category != 1 && category != 2) {
            session = user.sessions.get("1:" + target);
            if (session == null) {
                session = user.sessions.get("2:" + target);
            }
        }
        return session;
    }

    private static List<Session> sortedSessions(User user, boolean topFirst) {
        List<Session> list = new ArrayList<>(user.sessions.values());
        Collections.sort(list, (a, b) -> {
            if (topFirst && a.top != b.top) {
                return a.top ? -1 : 1;
            }
            return Long.compare(b.updateTime, a.updateTime);
        });
        return list;
    }

    private static void changed(User user, Session session) {
        session.updateTime = now();
        fireSession(user, session, SESSION_CHANGED);
    }

    private static void markRead(User user, Session session) {
        session.unread = 0;
        session.atMe = false;
        session.atAll = false;
        for (Entry entry : conversation(user, session.type, session.to)) {
            entry.read = true;
        }
        fireSession(user, session, SESSION_READ);
    }

    private static void fireSession(User user, Session session, int event) {
        String json = sessionJson(session, user.uid).toString();
        for (Client client : loggedInClients(user.uid)) {
            if (client.session != null) {
                client.session.cb.OnSessionEvent(client.id, session.to, session.type, event, 0, json, client.session.ctx);
            }
        }
    }

    private static void joinGroup(String gid, String uid) {
        Group group = groups.get(gid);
        long time = now();
        if (group == null) {
            group = newGroup(gid, time);
        }
        if (group.ownerUid == null) {
            group.ownerUid = uid;
        }
        if (!group.members.containsKey(uid)) {
            Member member = new Member();
            member.id = group.nextMemberId++;
            member.uid = uid;
            member.role = uid.equals(group.ownerUid) ? 2 : 0;
            member.joinTime = time;
            group.members.put(uid, member);
            group.updateTime = time;
            group.memberUpdateTime = time;
        }
    }

    private static Group newGroup(String gid, long time) {
        Group group = new Group();
        group.gid = gid;
        group.createTime = time;
        groups.put(gid, group);
        return group;
    }

    private static Channel enterChannel(String cid, User user) {
        Channel channel = channels.get(cid);
        if (channel == null) {
            channel = new Channel();
            channel.cid = cid;
            channel.updateTime = now();
            channels.put(cid, channel);
        }
        if (!channel.members.containsKey(user.uid)) {
            channel.members.put(user.uid, now());
            user.channelRead.put(cid, channel.messages.size());
        }
        return channel;
    }

    private static int sendCheck(Client client) {
        if (client == null) {
            return ERR_NO_CLIENT;
        }
        if (!client.loggedIn) {
            return ERR_NOT_LOGIN;
        }
        return networkConnected ? 0 : ERR_NET;
    }

    private static Msg newMsg(String clientMsgId, int type, String from, String target, int msgType, String body, int pushType,
                              String ext, boolean atAll, List<String> atUsers) {
        Msg msg = new Msg();
        msg.msgId = nextMsgId++;
        msg.clientMsgId = clientMsgId;
        msg.time = now();
        msg.type = type;
        msg.from = from;
        msg.target = target;
        msg.msgType = msgType;
        msg.body = body;
        msg.pushType = pushType;
        msg.ext = ext;
        msg.atAll = atAll;
        msg.atUsers = atUsers;
        return msg;
    }

    /**
     * Single (type 1) or group (type 2) send. While the network is down the message is kept as
     * failed for resend.
     */
    private static MXMessageResult send(int instanceId, int type, String target, int msgType, String body, int pushType,
                                        String ext, boolean atAll, List<String> atUsers, boolean localOnly) {
        Client client = clients.get(instanceId);
        String clientMsgId = UUID.randomUUID().toString();
        int code = sendCheck(client);
        if (code == ERR_NET && localOnly) {
            code = 0;
        }
        if (code != 0 && code != ERR_NET) {
            return sendResult(clientMsgId, null, code, "not logged in");
        }
        if (target == null || target.isEmpty() || BODY_FIELDS.length <= msgType || msgType < 0 || BODY_FIELDS[msgType] == null) {
            return sendResult(clientMsgId, null, ERR_INVALID, "invalid target or message type");
        }
        String uploaded = upload(msgType, body);
        if (uploaded == null) {
            return sendResult(clientMsgId, null, ERR_NOT_FOUND, "file to upload not found");
        }
        User user = user(client.uid);
        Msg msg = newMsg(clientMsgId, type, user.uid, target, msgType, uploaded, pushType, ext, atAll, atUsers);
        msg.seq = nextSeq(conversationKey(type, user.uid, target));
        msg.sendStatus = code == 0 ? 1 : 2;
        Entry entry = new Entry(msg, true);
        conversation(user, type, target).add(entry);
        if (code != 0) {
            return sendResult(clientMsgId, msg, code, "network disconnected");
        }
        if (localOnly) {
            Session session = session(user, type, target);
            session.last = entry;
            changed(user, session);
        } else {
            route(user, msg, entry);
        }
        receipt(client, msg);
        return sendResult(clientMsgId, msg, 0, null);
    }

    /**
     * Updates the sender's session and hands the message to every receiver.
     */
    private static void route(User sender, Msg msg, Entry senderEntry) {
        if (msg.type == 2) {
            joinGroup(msg.target, sender.uid);
        }
        Session own = session(sender, msg.type, msg.target);
        own.last = senderEntry;
        changed(sender, own);
        List<String> receivers = new ArrayList<>();
        if (msg.type == 1) {
            receivers.add(msg.target);
        } else {
            receivers.addAll(groups.get(msg.target).members.keySet());
        }
        for (String uid : receivers) {
            if (!uid.equals(sender.uid) && !blocked(uid, sender.uid)) {
                deliver(user(uid), msg);
            }
        }
    }

    private static void deliver(User receiver, Msg msg) {
        String target = msg.type == 1 ? msg.from : msg.target;
        Entry entry = new Entry(msg, false);
        conversation(receiver, msg.type, target).add(entry);
        Session session = session(receiver, msg.type, target);
        session.last = entry;
        session.unread++;
        boolean atMe = atMe(msg, receiver.uid);
        session.atMe |= atMe;
        session.atAll |= msg.atAll;
        session.updateTime = now();
        String seq = String.valueOf(msg.seq);
        for (Client c : loggedInClients(receiver.uid)) {
            if (msg.type == 1 && c.single != null) {
                c.single.cb.onMessageEvent(c.id, msg.msgId, msg.clientMsgId, seq, msg.time, false, msg.from, receiver.uid,
                        msg.msgType, msg.body, msg.cancel, msg.pushType, msg.ext, msg.sendStatus, c.single.ctx);
            } else if (msg.type == 2 && c.group != null) {
                c.group.cb.onMessageEvent(c.id, msg.msgId, msg.clientMsgId, seq, msg.time, false, msg.from, msg.target, msg.atAll,
                        atMe, msg.msgType, msg.body, msg.cancel, msg.pushType, msg.ext, msg.sendStatus, c.group.ctx);
            }
        }
        fireSession(receiver, session, SESSION_CHANGED);
    }

    private static boolean atMe(Msg msg, String uid) {
        return msg.atAll || (msg.atUsers != null && msg.atUsers.contains(uid));
    }

    private static void receipt(Client client, Msg msg) {
        JsonObject json = new JsonObject();
        json.addProperty("clientMsgId", msg.clientMsgId);
        json.addProperty("msgId", msg.msgId);
        json.addProperty("code", 0);
        json.addProperty("message", "success");
        imEvent(client, 10, 0, json.toString());
    }

    private static MXMessageResult sendResult(String clientMsgId, Msg msg, int code, String message) {
        MXMessageResult result = new MXMessageResult();
        result.clientMsgId = clientMsgId;
        result.code = code;
        result.message = message;
        if (msg != null) {
            result.msgSeq = String.valueOf(msg.seq);
            result.time = msg.time;
        }
        return result;
    }

    /**
     * Image bodies (type 3): reads the file at "path" and keeps it under a new uuid, filled in as
     * the thumbnail, big and origin image; file bodies (type 7) the same, the uuid as their path.
     * Returns null when the file can not be read.
     */
    private static String upload(int msgType, String body) {
        if (msgType != 3 && msgType != 7) {
            return body;
        }
        try {
            JsonObject image = JsonParser.parseString(body).getAsJsonObject();
            File file = new File(image.get("path").getAsString());
            byte[] data = Files.readAllBytes(file.toPath());
            String uuid = UUID.randomUUID().toString();
            String name = file.getName();
            if (msgType == 7) {
                // a file keeps its name and is downloaded by the uuid that replaces its path
                resources.put(uuid, new Resource(data, image.has("fileName") ? image.get("fileName").getAsString() : name));
                image.addProperty("path", uuid);
                return image.toString();
            }
            String fileName = uuid + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            resources.put(uuid, new Resource(data, fileName));
            int width = image.has("originImgWidth") ? image.get("originImgWidth").getAsInt() : 0;
            int height = image.has("originImgHeight") ? image.get("originImgHeight").getAsInt() : 0;
            for (String kind : new String[]{"thumbnail", "bigImg", "originImg"}) {
                image.addProperty(kind + "Uuid", uuid);
                image.addProperty(kind + "FileName", fileName);
                image.addProperty(kind + "Width", width);
                image.addProperty(kind + "Height", height);
            }
            image.addProperty("originSize", data.length);
            return image.toString();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static Resource download(String uuid, String path) throws Fail {
        Resource resource = find(uuid == null ? null : resources.get(uuid), "resource " + uuid);
        File dir = new File(path);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, resource.fileName))) {
            out.write(resource.data);
        } catch (IOException e) {
            throw new Fail(ERR_INVALID, "can not write " + path + ": " + e.getMessage());
        }
        return resource;
    }

    private static JsonObject syncPage(List<Entry> entries, String firstMsgSeq, int pageLimit) {
        long first = seqOf(firstMsgSeq);
        List<Entry> list = new ArrayList<>();
        for (Entry entry : entries) {
            if (first <= 0 || entry.msg.seq <= first) {
                list.add(entry);
            }
        }
        List<Entry> synced = last(list, pageLimit);
        for (Entry entry : synced) {
            entry.deleted = false;
        }
        JsonObject result = new JsonObject();
        boolean hasMore = synced.size() < list.size();
        result.addProperty("hasMore", hasMore);
        result.addProperty("nextFromMsgSeq", hasMore ? String.valueOf(synced.get(0).msg.seq - 1) : "");
        return result;
    }

    // ---------------------------------------------------------------- JSON in the Java layer's shapes

    private static JsonObject messageJson(Msg msg, String viewer, boolean read, String localExt) {
        JsonObject json = new JsonObject();
        json.addProperty("clientMsgId", msg.clientMsgId);
        json.addProperty("msgSeq", String.valueOf(msg.seq));
        json.addProperty("msgTime", msg.time);
        json.addProperty("msgId", msg.msgId);
        json.addProperty("isFromMe", viewer.equals(msg.from));
        json.addProperty("from", msg.from);
        json.addProperty("atAll", msg.atAll);
        if (msg.atUsers != null) {
            json.add("atUserList", GSON.toJsonTree(msg.atUsers));
        }
        json.addProperty("atMe", !viewer.equals(msg.from) && atMe(msg, viewer));
        json.addProperty("msgType", msg.msgType);
        if (msg.msgType >= 0 && msg.msgType < BODY_FIELDS.length && BODY_FIELDS[msg.msgType] != null && msg.body != null
                && !msg.body.isEmpty()) {
            json.add(BODY_FIELDS[msg.msgType], JsonParser.parseString(msg.body));
        }
        json.addProperty("ext", msg.ext);
        json.addProperty("sendStatus", msg.sendStatus);
        json.addProperty("isRead", read);
        json.addProperty("localExt", localExt);
        json.addProperty("isCancel", msg.cancel);
        json.addProperty("pushType", msg.pushType);
        if (msg.type != 0) {
            json.addProperty("type", msg.type);
            if (msg.type == 2) {
                json.addProperty("gid", msg.target);
            } else {
                json.addProperty("to", viewer.equals(msg.from) ? msg.target : viewer);
            }
        } else {
            json.addProperty("cid", msg.target);
        }
        return json;
    }

    private static JsonArray messageArray(List<Entry> entries, String viewer) {
        JsonArray array = new JsonArray();
        for (Entry entry : entries) {
            array.add(messageJson(entry.msg, viewer, entry.read, entry.localExt));
        }
        return array;
    }

    private static JsonArray channelMessages(User user, List<Msg> messages) {
        JsonArray array = new JsonArray();
        for (Msg msg : messages) {
            array.add(messageJson(msg, user.uid, true, user.channelLocalExt.get(msg.clientMsgId)));
        }
        return array;
    }

    private static JsonObject sessionJson(Session session, String viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("type", session.type);
        json.addProperty("to", session.to);
        json.addProperty("updateTime", session.updateTime);
        json.addProperty("unreadCount", session.unread);
        json.addProperty("sessionId", session.sessionId);
        json.addProperty("notDisturb", session.notDisturb);
        json.addProperty("atAll", session.atAll);
        json.addProperty("atMe", session.atMe);
        json.addProperty("isTop", session.top);
        json.addProperty("draft", session.draft);
        json.addProperty("appExt", session.appExt);
        if (session.last != null) {
            Msg last = session.last.msg;
            json.addProperty("lastMsgSeq", String.valueOf(last.seq));
            json.addProperty("lastMsgId", last.msgId);
            json.add("lastMsg", messageJson(last, viewer, session.last.read, session.last.localExt));
        }
        return json;
    }

    private static JsonArray sessionArray(List<Session> sessions, String viewer) {
        JsonArray array = new JsonArray();
        for (Session session : sessions) {
            array.add(sessionJson(session, viewer));
        }
        return array;
    }

    private static JsonObject sessionResult(Session session) {
        JsonObject json = new JsonObject();
        json.addProperty("sessionId", session.sessionId);
        json.addProperty("updateTime", session.updateTime);
        return json;
    }

    private static JsonObject userInfo(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", user.uid);
        json.addProperty("nickname", account(user.uid, "nickname"));
        json.addProperty("avatar", account(user.uid, "avatar"));
        json.addProperty("createTime", user.createTime);
        json.addProperty("updateTime", user.createTime);
        return json;
    }

    private static JsonObject groupJson(Group group) {
        JsonObject json = new JsonObject();
        json.addProperty("gid", group.gid);
        json.addProperty("createTime", group.createTime);
        json.addProperty("updateTime", group.updateTime);
        json.addProperty("ownerUid", group.ownerUid);
        json.addProperty("name", group.name);
        json.addProperty("announcement", group.announcement);
        json.addProperty("ext", group.ext);
        json.addProperty("memberCount", group.members.size());
        json.addProperty("memberUpdateTime", group.memberUpdateTime);
        return json;
    }

    private static JsonObject memberJson(Group group, Member member) {
        JsonObject json = new JsonObject();
        json.addProperty("gid", group.gid);
        json.addProperty("createTime", member.joinTime);
        json.addProperty("updateTime", member.joinTime);
        json.addProperty("id", member.id);
        json.addProperty("uid", member.uid);
        json.addProperty("role", role(group, member));
        json.addProperty("userNickname", account(member.uid, "nickname"));
        json.addProperty("avatar", account(member.uid, "avatar"));
        return json;
    }

    private static JsonObject memberResult(Group group, List<Member> members, int count) {
        List<Member> list = page(members, 0, count);
        JsonArray array = new JsonArray();
        for (Member member : list) {
            array.add(memberJson(group, member));
        }
        JsonObject json = new JsonObject();
        json.addProperty("nextFromId", list.isEmpty() ? 0 : list.get(list.size() - 1).id);
        json.add("userList", array);
        json.addProperty("hasMore", list.size() < members.size());
        return json;
    }

    private static JsonObject channelJson(Channel channel, User user) {
        JsonObject json = new JsonObject();
        json.addProperty("cid", channel.cid);
        Integer read = user.channelRead.get(channel.cid);
        json.addProperty("unreadCount", channel.messages.size() - (read == null ? 0 : read));
        json.addProperty("updateTime", channel.updateTime);
        return json;
    }
}
