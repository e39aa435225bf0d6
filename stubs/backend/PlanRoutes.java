/*
 * Stands in for the app's backend (the Focus Cafe API server): plans, study-package templates and
 * the user's plans made from them, and daily clock-in (/plan/*, /planTemplate/*, /dailyAttendance/*).
 */
package backend;

import static backend.BackendServer.bad;
import static backend.BackendServer.forbidden;
import static backend.BackendServer.notFound;
import static backend.BackendServer.obj;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

/** Stands in for the app's backend: plan, template and clock-in endpoints. */
final class PlanRoutes {

    static void register(BackendServer s) {
        State st = s.state;

        // ---- custom plans ----
        s.post("/plan/createV2", c -> {
            State.Plan p = new State.Plan();
            p.id = st.id();
            p.userId = c.user().userId;
            p.createTime = State.now();
            edit(c, p);
            if (p.title == null) throw bad("请输入Plan内容");
            st.plans.put(p.id, p);
            return p.id;
        });
        s.post("/plan/editV3", c -> {
            edit(c, ownPlan(st, c, c.lng("id")));
            return true;
        });
        s.post("/plan/delete", c -> {
            deletePlan(st, ownPlan(st, c, c.lng("planId")));
            return true;
        });
        s.get("/plan/detail", c -> {
            State.Plan p = st.plan(c.user(), c.lng("planId"));
            if (p == null) return null;
            List<State.Task> tasks = tasks(st, t -> t.planId != null && t.planId == p.id);
            tasks.sort((a, b) -> a.status != b.status ? a.status - b.status
                    : (a.status == 0 ? TaskRoutes.UNFINISHED : TaskRoutes.FINISHED).compare(a, b));
            TreeSet<LocalDate> clocks = clockIns(st, c.user().userId, "plan", p.id);
            Map<String, Object> item = planItem(st, p);
            item.putAll(obj("taskVoList", tasks, "alreadyClockIn", clocks.contains(State.today()),
                    "clockInDays", streak(clocks, State.today()),
                    "focusTime", TaskRoutes.minutes(st, r -> r.planId() != null && r.planId() == p.id)));
            return item;
        });
        s.get("/plan/queryV2", c -> {
            Integer type = c.optInt("type"); // 1 custom plans only, 2 template plans only
            List<Object[]> rows = new ArrayList<>(); // {createTime, item}
            if (type == null || type != 2) {
                for (State.Plan p : st.plans.values()) {
                    if (p.userId == c.user().userId && p.userTemplateId == null) rows.add(new Object[]{p.createTime, planItem(st, p)});
                }
            }
            if (type == null || type != 1) {
                for (State.UserTemplate ut : st.userTemplates.values()) {
                    if (ut.userId == c.user().userId) rows.add(new Object[]{ut.createTime, templateItem(st, ut)});
                }
            }
            rows.sort(Comparator.comparingLong((Object[] r) -> (Long) r[0]).reversed());
            return BackendServer.page(rows.stream().map(r -> r[1]).toList(), c.integer("pageNum"), c.integer("pageSize"));
        });
        s.get("/plan/unfinishedPlan", c -> {
            List<Object[]> rows = new ArrayList<>();
            for (State.Plan p : st.plans.values()) {
                if (p.userId == c.user().userId && p.userTemplateId == null) rows.add(new Object[]{p.createTime, planItem(st, p)});
            }
            for (State.UserTemplate ut : st.userTemplates.values()) {
                if (ut.userId == c.user().userId) rows.add(new Object[]{ut.createTime, templateItem(st, ut)});
            }
            rows.sort(Comparator.comparingLong((Object[] r) -> (Long) r[0]).reversed());
            return rows.stream().map(r -> (Map<?, ?>) r[1]).filter(m -> (Integer) m.get("schedule") < 100).toList();
        });

        // ---- the user's plans from a template ----
        s.get("/plan/queryByTemplateId", c -> {
            State.UserTemplate ut = st.userTemplate(c.user(), c.lng("planTemplateId"));
            if (ut == null) return null;
            State.Template tpl = st.template(ut.templateId);
            TreeMap<Integer, List<Object>> days = new TreeMap<>();
            for (State.Plan p : st.plans.values()) {
                if (p.userTemplateId != null && p.userTemplateId == ut.id) {
                    days.computeIfAbsent(p.day == null ? 1 : p.day, d -> new ArrayList<>()).add(planItem(st, p));
                }
            }
            List<Object> groups = new ArrayList<>();
            days.forEach((day, list) -> groups.add(obj("day", day, "dayPlanList", list)));
            TreeSet<LocalDate> clocks = clockIns(st, c.user().userId, "template", ut.id);
            Map<String, Object> detail = templateItem(st, ut);
            detail.putAll(obj("headImage", tpl.headImage, "alreadyClockIn", clocks.contains(State.today()),
                    "clockInDays", streak(clocks, State.today()),
                    "focusTime", TaskRoutes.minutes(st, r -> r.userTemplateId() != null && r.userTemplateId() == ut.id),
                    "shareUrl", tpl.shareUrl, "shareTitle", tpl.title, "shareImage", tpl.shareImage, "showMaterial", tpl.showMaterial,
                    "planPage", BackendServer.page(groups, c.intOr("pageNum", 1), c.intOr("pageSize", Math.max(1, groups.size())))));
            return detail;
        });
        s.post("/planTemplate/delete", c -> {
            State.UserTemplate ut = ownTemplate(st, c, c.lng("userTemplateId"));
            for (State.Plan p : new ArrayList<>(st.plans.values())) {
                if (p.userTemplateId != null && p.userTemplateId == ut.id) deletePlan(st, p);
            }
            for (State.Task t : tasks(st, t -> t.userTemplateId != null && t.userTemplateId == ut.id)) TaskRoutes.remove(st, t);
            st.userTemplates.remove(ut.id);
            return true;
        });
        s.post("/planTemplate/changeStartTimeV2", c -> {
            State.UserTemplate ut = ownTemplate(st, c, c.lng("id"));
            redate(st, ut, State.date(c.req("startDate")));
            return templateItem(st, ut);
        });

        // ---- templates (server content) ----
        s.open("GET", "/planTemplate/query", c -> st.content.templates.stream().map(t -> obj("id", t.id, "title", t.title,
                "coverImage", t.coverImage, "dailyStudyTime", t.dailyStudyTime, "planDays", t.planDays,
                "recommendStartTime", t.recommendStartTime, "lockState", st.lockState(c.user(), t), "price", t.price)).toList());
        s.open("GET", "/planTemplate/detail", c -> {
            State.Template t = template(st, c.lng("planTemplateId"));
            long studyCount = st.userTemplates.values().stream().filter(u -> u.templateId == t.id).map(u -> u.userId).distinct().count();
            return obj("id", t.id, "title", t.title, "headImage", t.headImage, "bodyImages", t.bodyImages,
                    "dailyStudyTime", t.dailyStudyTime, "planDays", t.planDays, "recommendStartTime", t.recommendStartTime,
                    "studyCount", studyCount, "tags", t.tags, "price", t.price, "lockState", st.lockState(c.user(), t),
                    "h5Url", t.h5Url);
        });
        s.post("/planTemplate/useV2", c -> use(st, c).id);
        s.post("/planTemplate/use", c -> use(st, c) != null);
        s.get("/planTemplate/noDateUserTemplateId", c -> {
            long templateId = c.lng("templateId");
            return st.userTemplates.values().stream()
                    .filter(u -> u.userId == c.user().userId && u.templateId == templateId && u.startDate == null)
                    .map(u -> u.id).findFirst().orElse(null);
        });

        // ---- daily clock-in, for a plan or for a plan made from a template ----
        s.post("/dailyAttendance/clockIn", c -> {
            LocalDate d = State.date(c.req("clockInDate"));
            if (d.isAfter(State.today())) throw bad("不能提前打卡");
            String[] target = target(st, c);
            clockIns(st, c.user().userId, target[0], Long.parseLong(target[1])).add(d);
            return true;
        });
        s.get("/dailyAttendance/status", c -> {
            String[] target = target(st, c);
            LocalDate d = State.date(c.req("clockInDate"));
            TreeSet<LocalDate> clocks = clockIns(st, c.user().userId, target[0], Long.parseLong(target[1]));
            return obj("alreadyClockIn", clocks.contains(d), "clockInDays", streak(clocks, d),
                    "totalClockInDays", clocks.size(), "clockInDateList", clocks.stream().map(State::day).toList());
        });
        s.get("/dailyAttendance/poster", c -> {
            String[] target = target(st, c);
            long id = Long.parseLong(target[1]);
            boolean plan = "plan".equals(target[0]);
            TreeSet<LocalDate> clocks = clockIns(st, c.user().userId, target[0], id);
            State.Template tpl = plan ? null : st.template(st.userTemplates.get(id).templateId);
            String title = plan ? st.plans.get(id).title : tpl.title;
            Predicate<State.FocusRecord> mine = plan ? r -> r.planId() != null && r.planId() == id
                    : r -> r.userTemplateId() != null && r.userTemplateId() == id;
            int focus = TaskRoutes.minutes(st, mine);
            long finished = tasks(st, t -> t.status == 1 && (plan ? t.planId != null && t.planId == id
                    : t.userTemplateId != null && t.userTemplateId == id)).size();
            int days = streak(clocks, State.today());
            State.User u = c.user();
            return obj("userStatistics", obj("userId", u.userId, "nickname", u.nickname, "avatar", u.avatar, "clockInDays", days,
                            "totalClockInDays", clocks.size(), "focusTime", focus, "finishedTaskCount", finished),
                    "posterTitle", title, "posterContent", u.nickname, "clockInDays", days, "focusTime", focus,
                    "posterBackGroundImage", tpl == null ? null : tpl.headImage);
        });
    }

    // ---- helpers ----

    private static void edit(BackendServer.Call c, State.Plan p) {
        String title = c.str("title");
        if (title != null && title.isBlank()) throw bad("请输入Plan内容");
        LocalDate start = State.date(c.str("startDate"));
        if (title != null) p.title = title.trim();
        if (c.str("icon") != null) p.icon = c.str("icon");
        if (start != null) p.startDate = State.day(start);
    }

    private static State.Plan ownPlan(State st, BackendServer.Call c, long id) {
        State.Plan p = st.plan(c.user(), id);
        if (p == null) throw notFound("Plan不存在");
        return p;
    }

    private static State.UserTemplate ownTemplate(State st, BackendServer.Call c, long id) {
        State.UserTemplate ut = st.userTemplate(c.user(), id);
        if (ut == null) throw notFound("计划不存在");
        return ut;
    }

    static State.Template template(State st, long id) {
        State.Template t = st.template(id);
        if (t == null) throw notFound("模板不存在");
        return t;
    }

    /** Deletes a plan and its tasks; the focus and finish statistics are kept. */
    private static void deletePlan(State st, State.Plan p) {
        for (State.Task t : tasks(st, t -> t.planId != null && t.planId == p.id)) TaskRoutes.remove(st, t);
        st.plans.remove(p.id);
    }

    private static List<State.Task> tasks(State st, Predicate<State.Task> which) {
        List<State.Task> out = new ArrayList<>();
        for (State.Task t : st.tasks.values()) if (which.test(t)) out.add(t);
        return out;
    }

    private static int schedule(List<State.Task> tasks) {
        long done = tasks.stream().filter(t -> t.status == 1).count();
        return tasks.isEmpty() ? 0 : (int) (done * 100 / tasks.size());
    }

    private static String lastDate(List<State.Task> tasks, String from) {
        String last = from;
        for (State.Task t : tasks) {
            String d = t.endDate != null ? t.endDate : t.startDate;
            if (d != null && (last == null || d.compareTo(last) > 0)) last = d;
        }
        return last;
    }

    /** A custom plan (or a day plan of a template) as PlanItemV2; type 0. */
    static Map<String, Object> planItem(State st, State.Plan p) {
        List<State.Task> tasks = tasks(st, t -> t.planId != null && t.planId == p.id);
        return obj("id", p.id, "type", 0, "title", p.title, "icon", p.icon, "startDate", p.startDate,
                "endDate", lastDate(tasks, p.startDate), "schedule", schedule(tasks), "taskCount", tasks.size(),
                "finishedTaskCount", tasks.stream().filter(t -> t.status == 1).count(),
                "userTemplateId", p.userTemplateId, "day", p.day);
    }

    /** The user's plan from a template as PlanItemV2; type 1, id is the userTemplateId. */
    static Map<String, Object> templateItem(State st, State.UserTemplate ut) {
        State.Template tpl = st.template(ut.templateId);
        List<State.Task> tasks = tasks(st, t -> t.userTemplateId != null && t.userTemplateId == ut.id);
        return obj("id", ut.id, "type", 1, "templateId", ut.templateId, "title", tpl.title, "icon", tpl.icon, "coverImage", tpl.coverImage,
                "startDate", ut.startDate, "endDate", lastDate(tasks, ut.startDate), "schedule", schedule(tasks),
                "taskCount", tasks.size(), "finishedTaskCount", tasks.stream().filter(t -> t.status == 1).count());
    }

    /** useV2 / use: makes the user's plan from an unlocked template, or dates the undated one made at unlock. */
    private static State.UserTemplate use(State st, BackendServer.Call c) {
        State.Template tpl = template(st, c.lng("planTemplateId"));
        LocalDate start = State.date(c.req("startDate"));
        if (st.lockState(c.user(), tpl) != 0) throw forbidden("请先解锁该模板");
        for (State.UserTemplate ut : st.userTemplates.values()) {
            if (ut.userId == c.user().userId && ut.templateId == tpl.id && ut.startDate == null) {
                redate(st, ut, start);
                return ut;
            }
        }
        return instantiate(st, c.user(), tpl, start);
    }

    /** Copies a template's day plans and tasks for the user; undated when start is null. */
    static State.UserTemplate instantiate(State st, State.User u, State.Template tpl, LocalDate start) {
        State.UserTemplate ut = new State.UserTemplate();
        ut.id = st.id();
        ut.templateId = tpl.id;
        ut.userId = u.userId;
        ut.startDate = State.day(start);
        ut.createTime = State.now();
        st.userTemplates.put(ut.id, ut);
        for (State.TemplatePlan tp : tpl.plans) {
            State.Plan p = new State.Plan();
            p.id = st.id();
            p.userId = u.userId;
            p.title = tp.title;
            p.icon = tp.icon;
            p.day = tp.day;
            p.userTemplateId = ut.id;
            p.startDate = start == null ? null : State.day(start.plusDays(tp.day - 1));
            p.createTime = ut.createTime;
            st.plans.put(p.id, p);
            for (State.TemplateTask tt : tp.tasks) {
                State.Task t = new State.Task();
                t.id = st.id();
                t.userId = u.userId;
                t.planId = p.id;
                t.userTemplateId = ut.id;
                t.templateDay = tt.day;
                t.content = tt.content;
                t.detail = tt.detail;
                t.priority = tt.priority;
                t.startTime = tt.startTime;
                t.endTime = tt.endTime;
                t.coffeeTime = tt.coffeeTime != null ? tt.coffeeTime : u.coffeeTime;
                t.restTime = tt.restTime != null ? tt.restTime : u.restTime;
                t.leftCount = t.coffeeCount = tt.coffeeCount;
                t.startDate = start == null ? null : State.day(start.plusDays(tt.day - 1));
                t.createTime = ut.createTime;
                st.tasks.put(t.id, t);
            }
        }
        return ut;
    }

    /** Moves the user's template plan to a new start: its day plans and their tasks move with it. */
    private static void redate(State st, State.UserTemplate ut, LocalDate start) {
        LocalDate old = State.date(ut.startDate);
        long shift = old == null ? 0 : ChronoUnit.DAYS.between(old, start);
        ut.startDate = State.day(start);
        for (State.Plan p : st.plans.values()) {
            if (p.userTemplateId != null && p.userTemplateId == ut.id && p.day != null) p.startDate = State.day(start.plusDays(p.day - 1));
        }
        for (State.Task t : tasks(st, t -> t.userTemplateId != null && t.userTemplateId == ut.id)) {
            if (old == null) {
                if (t.templateDay != null && t.startDate == null) t.startDate = State.day(start.plusDays(t.templateDay - 1));
            } else {
                if (t.startDate != null) t.startDate = State.day(State.date(t.startDate).plusDays(shift));
                if (t.endDate != null) t.endDate = State.day(State.date(t.endDate).plusDays(shift));
            }
        }
    }

    /** {"plan"|"template", id} from planId or userTemplateId; the record must be the caller's. */
    private static String[] target(State st, BackendServer.Call c) {
        Long planId = c.optLong("planId"), tplId = c.optLong("userTemplateId");
        if ((planId == null) == (tplId == null)) throw bad("需要 planId 或 userTemplateId");
        if (planId != null) {
            ownPlan(st, c, planId);
            return new String[]{"plan", String.valueOf(planId)};
        }
        ownTemplate(st, c, tplId);
        return new String[]{"template", String.valueOf(tplId)};
    }

    private static TreeSet<LocalDate> clockIns(State st, int userId, String kind, long id) {
        return st.clockIns.computeIfAbsent(userId + "|" + kind + "|" + id, k -> new TreeSet<>());
    }

    /** Consecutive clock-in days ending on the day (or the day before, when the day has none yet). */
    private static int streak(TreeSet<LocalDate> days, LocalDate day) {
        LocalDate d = days.contains(day) ? day : day.minusDays(1);
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }
}
