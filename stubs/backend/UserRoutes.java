/*
 * Stands in for the app's backend (the Focus Cafe API server): login, user profile and config,
 * exam target, statistics, feedback, uploads and the app-level lists (/user, /focus, /statistics,
 * /activity, /upload).
 */
package backend;

import static backend.BackendServer.bad;
import static backend.BackendServer.obj;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stands in for the app's backend: user, app and upload endpoints. */
final class UserRoutes {

    /** Fields the app's interceptor adds to every request; they are not a request's own data. */
    private static final Set<String> COMMON = Set.of("userId", "token", "imToken", "subAppId", "deviceId", "deviceName",
            "deviceType", "osVersion", "deviceTimeZone", "source", "appVersion", "versionCode", "timestamp", "deviceModel",
            "screenResolution");

    static void register(BackendServer s) {
        State st = s.state;

        s.open("POST", "/user/userLoginV2", c -> {
            State.User u = st.userForSubject(st.subjectOf(c.req("ticket")));
            String token = st.secret();
            st.tokens.put(token, u.userId);
            return obj("userId", u.userId, "token", token, "imToken", st.secret());
        });
        s.post("/user/userLoginOut", c -> {
            st.tokens.remove(c.token());
            st.focusing.remove(c.user().userId);
            return true;
        });
        s.get("/user/webTicket", c -> {
            String ticket = st.secret();
            st.webTickets.put(ticket, c.user().userId);
            return ticket;
        });
        s.get("/user/userInfo", c -> c.user());
        s.post("/user/updateInfo", c -> {
            State.User u = c.user();
            String nickname = c.str("nickname");
            Integer gender = c.optInt("gender"), group = c.optInt("userGroup");
            if (nickname != null && nickname.isBlank()) throw bad("昵称不能为空");
            if (gender != null && (gender < 1 || gender > 2)) throw bad("性别错误");
            if (group != null && (group < 1 || group > 5)) throw bad("身份错误");
            if (nickname != null) u.nickname = nickname.trim();
            if (c.str("avatar") != null) u.avatar = c.str("avatar");
            if (gender != null) u.gender = gender;
            if (group != null) u.userGroup = group;
            return true;
        });
        s.get("/user/userConfig", c -> obj("pushOpen", c.user().pushOpen, "screenOpen", c.user().screenOpen));
        s.post("/user/userSetting", c -> {
            Integer push = switchValue(c, "pushOpen"), screen = switchValue(c, "screenOpen");
            if (push != null) c.user().pushOpen = push;
            if (screen != null) c.user().screenOpen = screen;
            return true;
        });
        s.get("/user/examTarget", c -> obj("examUserTarget", c.user().examTarget, "examTypeList", st.content.examTypes));
        s.post("/user/updateExamTarget", c -> {
            LocalDate examDate = State.date(c.req("examDate"));
            if (examDate.isBefore(State.today())) throw bad("考试日期必须大于当前日期");
            long typeId = c.lng("examTypeId");
            String typeName = c.str("examTypeName");
            if (typeId == 0) {
                if (typeName == null || typeName.isBlank()) throw bad("请输入考试名称");
            } else {
                typeName = null;
                for (JsonObject t : st.content.examTypes) if (t.get("id").getAsLong() == typeId) typeName = t.get("name").getAsString();
                if (typeName == null) throw bad("考试类型不存在");
            }
            c.user().examTarget = obj("examDate", State.day(examDate), "examMajor", c.str("examMajor") == null ? "" : c.str("examMajor"),
                    "examTypeId", typeId, "examTypeName", typeName);
            return true;
        });

        s.get("/statistics/basic", c -> {
            LocalDate from = State.date(c.req("startDate")), to = State.date(c.req("endDate"));
            int seconds = 0, cups = 0, finished = 0;
            for (State.FocusRecord r : st.focusRecords) {
                if (r.userId() == c.user().userId && !r.date().isBefore(from) && !r.date().isAfter(to)) {
                    seconds += r.seconds();
                    cups++;
                }
            }
            for (State.Finish f : st.finishes.values()) {
                if (f.userId() == c.user().userId && !f.date().isBefore(from) && !f.date().isAfter(to)) finished++;
            }
            return obj("focusTime", seconds / 60, "coffeeCount", cups, "finishedTaskCount", finished);
        });
        s.get("/focus/curFocusUser", c -> {
            List<Object> seats = new ArrayList<>();
            List<String> avatars = new ArrayList<>();
            for (Map.Entry<Integer, long[]> e : st.focusing.entrySet()) {
                State.User u = st.users.get(e.getKey());
                State.Task t = st.tasks.get(e.getValue()[0]);
                seats.add(obj("placeHolder", 1, "userInfoVo", obj("userId", u.userId, "nickname", u.nickname, "avatar", u.avatar,
                        "taskContent", t == null ? null : t.content, "focusStartTime", e.getValue()[1])));
                if (u.avatar != null) avatars.add(u.avatar);
            }
            int count = seats.size();
            while (seats.size() < 9 || seats.size() % 3 != 0) seats.add(obj("placeHolder", 0));
            return obj("focusUserCount", count, "totalCount", count, "avatarList", avatars, "selfStudyUsers", seats);
        });
        s.post("/focus/feedback", c -> {
            Map<String, String> fields = new LinkedHashMap<>();
            c.params.forEach((k, v) -> { if (!COMMON.contains(k)) fields.put(k, v); });
            if (fields.values().stream().allMatch(String::isBlank)) throw bad("反馈内容不能为空");
            fields.put("userId", String.valueOf(c.user().userId));
            long id = st.id();
            st.feedback.put(id, fields);
            return id;
        });
        s.get("/focus/getUploadSts", c -> {
            long now = State.now();
            return obj("region", "local", "host", st.baseUrl.replaceFirst("^https?://", ""), "bucketName", "uploads",
                    "tmpSecretId", st.secret(), "tmpSecretKey", st.secret(), "sessionToken", st.secret(),
                    "serverTime", now, "tokenExpire", now / 1000 + 1800,
                    "authUrl", obj("1", "avatar/", "2", "feedback/", "3", "autoreply/"));
        });
        s.post("/upload", c -> {
            State.Upload up = c.files.get("file");
            if (up == null || up.bytes().length == 0) throw bad("没有文件");
            long id = st.id();
            st.uploads.put(id, up);
            return st.baseUrl + "/files/" + id + "/" + java.net.URLEncoder.encode(up.name(), java.nio.charset.StandardCharsets.UTF_8);
        });

        s.open("GET", "/focus/check", c -> {
            JsonObject latest = st.content.latestVersion;
            Integer mine = c.optInt("versionCode");
            if (latest == null || mine == null || latest.get("versionCode").getAsInt() <= mine) return null;
            return latest;
        });
        BackendServer.Handler activities = c -> {
            int type = c.integer("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.content.activities) if (a.get("type").getAsInt() == type) out.add(a);
            return out;
        };
        s.open("GET", "/activity/list", activities);
        s.open("GET", "/activity/listDelay", activities);
    }

    private static Integer switchValue(BackendServer.Call c, String name) {
        Integer v = c.optInt(name);
        if (v != null && v != 0 && v != 1) throw bad(name + " 只能是 0 或 1");
        return v;
    }
}
