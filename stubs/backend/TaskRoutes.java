/*
 * Stands in for the app's backend (the Focus Cafe API server): tasks, their lists and the focus
 * ("coffee cup") counting (/task/*).
 */
package backend;

import static backend.BackendServer.bad;
import static backend.BackendServer.forbidden;
import static backend.BackendServer.notFound;
import static backend.BackendServer.obj;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/** Stands in for the app's backend: task endpoints. */
final class TaskRoutes {

    static final int INTEGRATION_PAGE = 20;
    static final int MAX_EXTENSIONS = 3;

    static final Comparator<State.Task> UNFINISHED = Comparator
            .comparing((State.Task t) -> t.startDate == null ? "9999-99-99" : t.startDate)
            .thenComparing(t -> t.startTime == null ? -1 : t.startTime)
            .thenComparingLong(t -> t.id);
    static final Comparator<State.Task> FINISHED = Comparator
            .comparingLong((State.Task t) -> t.realEndTime == null ? 0 : t.realEndTime).reversed()
            .thenComparing(Comparator.comparingLong((State.Task t) -> t.id).reversed());

    static void register(BackendServer s) {
        State st = s.state;

        s.post("/task/createV2", c -> create(st, c, true));
        s.post("/task/quickCreateV2", c -> create(st, c, false).get(0));
        s.post("/task/editV2", c -> {
            State.Task old = own(st, c, c.lng("taskId"));
            // edited on a copy, so a refused edit changes nothing
            State.Task t = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(old), State.Task.class);
            t.userId = old.userId;
            t.extensions = old.extensions;
            t.templateDay = old.templateDay;
            apply(st, c, t);
            st.tasks.put(t.id, t);
            saveDefaults(c, t);
            return t;
        });
        s.post("/task/deleteV2", c -> {
            State.Task t = own(st, c, c.lng("taskId"));
            int type = c.intOr("deleteType", 0);
            for (State.Task x : st.tasksOf(c.user())) {
                boolean sameSeries = t.repeatTaskId != null && t.repeatTaskId.equals(x.repeatTaskId);
                boolean gone = x == t || (sameSeries && (type == 2
                        || (type == 1 && x.startDate != null && t.startDate != null && x.startDate.compareTo(t.startDate) >= 0)));
                if (gone) remove(st, x);
            }
            return true;
        });
        s.get("/task/detail", c -> st.task(c.user(), c.lng("taskId")));
        s.get("/task/availableTask", c -> {
            String today = State.day(State.today());
            return st.tasksOf(c.user()).stream()
                    .filter(t -> t.status == 0 && t.leftCount > 0 && t.startDate != null && t.startDate.compareTo(today) <= 0)
                    .min(UNFINISHED).orElse(null);
        });
        s.get("/task/defaultCoffeeConfig", c -> obj("coffeeTime", c.user().coffeeTime, "restTime", c.user().restTime));
        s.get("/task/scheduledDateArray", c -> {
            Long tpl = c.optLong("userTemplateId");
            TreeSet<String> dates = new TreeSet<>();
            for (State.Task t : st.tasksOf(c.user())) {
                if (t.startDate != null && (tpl == null || tpl.equals(t.userTemplateId))) dates.add(t.startDate);
            }
            return new ArrayList<>(dates);
        });

        // lists: queryType 1 = by date range (and taskStatus), 2 = overdue, 3 = finished in the range
        s.get("/task/queryIntegration", c -> {
            List<State.Task> all = list(st, c, c.integer("queryType"));
            Long after = c.optLong("taskId");
            int from = 0;
            if (after != null) {
                for (int i = 0; i < all.size(); i++) if (all.get(i).id == after) from = i + 1;
            }
            return obj("data", all.subList(Math.min(from, all.size()), Math.min(all.size(), from + INTEGRATION_PAGE)),
                    "totalCount", all.size());
        });
        s.get("/task/query", c -> BackendServer.page(list(st, c, 1), c.integer("pageNum"), c.integer("pageSize")));
        s.get("/task/listDelay", c -> BackendServer.page(list(st, c, 2), c.integer("pageNum"), c.integer("pageSize")));
        s.get("/task/listFinish", c -> BackendServer.page(list(st, c, 3), c.integer("pageNum"), c.integer("pageSize")));

        // finishing and the focus counting
        s.post("/task/start", c -> {
            State.Task t = own(st, c, c.lng("taskId"));
            if (t.status == 1) throw bad("任务已完成");
            st.focusing.put(c.user().userId, new long[]{t.id, State.now()});
            return true;
        });
        s.post("/task/finish", c -> {
            State.Task t = own(st, c, c.lng("taskId"));
            if (t.status == 0) {
                t.status = 1;
                t.realEndTime = State.now();
                st.finishes.put(t.id, new State.Finish(t.userId, State.today()));
            }
            stopFocus(st, t);
            LocalDate today = State.today();
            long finishedToday = st.finishes.values().stream().filter(f -> f.userId() == t.userId && f.date().equals(today)).count();
            return obj("taskId", t.id, "status", t.status, "realEndTime", t.realEndTime, "finishCount", t.finishCount,
                    "coffeeCount", t.coffeeCount, "focusTime", minutes(st, r -> r.taskId() == t.id),
                    "todayFocusTime", minutes(st, r -> r.userId() == t.userId && r.date().equals(today)),
                    "todayFinishedTaskCount", finishedToday);
        });
        s.post("/task/reopen", c -> {
            State.Task t = own(st, c, c.lng("taskId"));
            t.status = 0;
            t.realEndTime = null;
            st.finishes.remove(t.id);
            return true;
        });
        s.post("/task/coffeeFinishV2", c -> cups(st, c, true));
        s.post("/task/clockAbandon", c -> cups(st, c, false));
        s.post("/task/extentCoffeeCount", c -> {
            State.Task t = own(st, c, c.lng("taskId"));
            int n = c.integer("coffeeCount");
            if (n < 1) throw bad("杯数错误");
            if (t.extensions >= MAX_EXTENSIONS) throw forbidden("延长机会已用尽");
            t.extensions++;
            t.leftCount += n;
            t.coffeeCount = t.finishCount + t.leftCount;
            return MAX_EXTENSIONS - t.extensions;
        });
    }

    static State.Task own(State st, BackendServer.Call c, long id) {
        State.Task t = st.task(c.user(), id);
        if (t == null) throw notFound("任务已被删除");
        return t;
    }

    static void remove(State st, State.Task t) {
        st.tasks.remove(t.id);
        stopFocus(st, t);
    }

    static void stopFocus(State st, State.Task t) {
        long[] f = st.focusing.get(t.userId);
        if (f != null && f[0] == t.id) st.focusing.remove(t.userId);
    }

    static int minutes(State st, Predicate<State.FocusRecord> which) {
        return st.focusRecords.stream().filter(which).mapToInt(State.FocusRecord::seconds).sum() / 60;
    }

    // ---- create / edit ----

    private static List<State.Task> create(State st, BackendServer.Call c, boolean withRepeat) {
        State.Task proto = new State.Task();
        proto.userId = c.user().userId;
        proto.coffeeCount = 1;
        proto.coffeeTime = c.user().coffeeTime;
        proto.restTime = c.user().restTime;
        if (!withRepeat && c.str("startDate") == null) proto.startDate = State.day(State.today());
        apply(st, c, proto);
        if (proto.content == null) throw bad("请输入任务内容");
        List<LocalDate> dates = withRepeat ? repeatDates(proto) : null;
        List<State.Task> made = new ArrayList<>();
        if (dates == null) {
            made.add(proto);
        } else {
            proto.repeatTask = true;
            proto.repeatTaskId = st.id();
            LocalDate start = State.date(proto.startDate), end = State.date(proto.endDate);
            long span = start != null && end != null ? ChronoUnit.DAYS.between(start, end) : -1;
            for (LocalDate d : dates) {
                State.Task t = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(proto), State.Task.class);
                t.userId = proto.userId;
                t.startDate = State.day(d);
                t.endDate = span >= 0 ? State.day(d.plusDays(span)) : null;
                made.add(t);
            }
        }
        for (State.Task t : made) {
            t.id = st.id();
            t.createTime = State.now();
            st.tasks.put(t.id, t);
        }
        saveDefaults(c, proto);
        return made;
    }

    /** Copies the request's fields onto a task; absent fields keep their value. */
    private static void apply(State st, BackendServer.Call c, State.Task t) {
        if (c.str("content") != null) {
            if (c.str("content").isBlank()) throw bad("请输入任务内容");
            t.content = c.str("content").trim();
        }
        if (c.str("detail") != null) t.detail = c.str("detail");
        if (c.optInt("priority") != null) t.priority = c.optInt("priority");
        if (c.params.containsKey("planId")) {
            Long planId = c.optLong("planId");
            if (planId != null && st.plan(c.user(), planId) == null) throw notFound("Plan不存在");
            t.planId = planId;
            t.userTemplateId = planId == null ? null : st.plans.get(planId).userTemplateId;
        }
        if (c.str("startDate") != null) t.startDate = State.day(State.date(c.str("startDate")));
        if (c.str("endDate") != null) t.endDate = State.day(State.date(c.str("endDate")));
        if (c.optInt("startTime") != null) t.startTime = minuteOfDay(c.optInt("startTime"));
        if (c.optInt("endTime") != null) t.endTime = minuteOfDay(c.optInt("endTime"));
        if (t.startDate != null && t.endDate != null) {
            int cmp = t.startDate.compareTo(t.endDate);
            boolean timed = t.startTime != null && t.endTime != null && t.startTime >= 0 && t.endTime >= 0;
            if (cmp > 0 || (cmp == 0 && timed && t.startTime >= t.endTime)) throw bad("结束时间必须大于开始时间");
        }
        Integer coffeeTime = c.optInt("coffeeTime"), restTime = c.optInt("restTime");
        if (coffeeTime != null && coffeeTime > 0) t.coffeeTime = coffeeTime;
        if (restTime != null && restTime >= 0) t.restTime = restTime;
        // the cups asked for are the cups still to do; the detail screen edits leftCount itself
        Integer left = c.optInt("leftCount") != null ? c.optInt("leftCount") : c.optInt("coffeeCount");
        if (left != null) {
            if (left < 0) throw bad("杯数错误");
            t.leftCount = left;
        } else if (t.id == 0) {
            t.leftCount = t.coffeeCount;
        }
        t.coffeeCount = t.finishCount + t.leftCount;
        if (c.optInt("repeatTaskType") != null) t.repeatTaskType = c.optInt("repeatTaskType");
        if (c.str("repeatTaskStartDate") != null) t.repeatTaskStartDate = State.day(State.date(c.str("repeatTaskStartDate")));
        if (c.str("repeatTaskEndDate") != null) t.repeatTaskEndDate = State.day(State.date(c.str("repeatTaskEndDate")));
        if (c.str("repeatTaskParam") != null) t.repeatTaskParam = c.str("repeatTaskParam");
    }

    /** defaultConfig=true: the task's cup and rest minutes become the user's defaults. */
    private static void saveDefaults(BackendServer.Call c, State.Task t) {
        if ("true".equals(c.str("defaultConfig"))) {
            c.user().coffeeTime = t.coffeeTime;
            c.user().restTime = t.restTime;
        }
    }

    private static int minuteOfDay(int m) {
        if (m < -1 || m >= 24 * 60) throw bad("时间错误");
        return m;
    }

    /**
     * The dates of a repeating task, or null when it does not repeat. Type 1 every day, 2 the
     * weekdays in repeatTaskParam (1 Monday .. 7 Sunday; 0 is also Sunday), 3 the days of the
     * month in repeatTaskParam (a value outside 1..31 is the month's last day).
     */
    private static List<LocalDate> repeatDates(State.Task t) {
        Integer type = t.repeatTaskType;
        if (type == null || type == 0) return null;
        if (type < 1 || type > 3) throw bad("重复类型错误");
        LocalDate from = State.date(t.repeatTaskStartDate), to = State.date(t.repeatTaskEndDate);
        if (from == null) throw bad("重复周期开始时间不能为空");
        if (to == null) throw bad("重复周期结束时间不能为空");
        if (to.isBefore(from)) throw bad("结束时间必须大于开始时间");
        if (to.isAfter(from.plusYears(1).minusDays(1))) throw bad("重复周期不能超过1年");
        Set<Integer> days = new HashSet<>();
        if (type != 1) {
            try {
                days.addAll(BackendServer.GSON.<List<Integer>>fromJson(JsonParser.parseString(t.repeatTaskParam),
                        new TypeToken<List<Integer>>() {}.getType()));
            } catch (RuntimeException e) {
                throw bad("未选择重复天数");
            }
            if (days.isEmpty()) throw bad("未选择重复天数");
        }
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            boolean hit = switch (type) {
                case 1 -> true;
                case 2 -> days.contains(d.getDayOfWeek().getValue()) || (d.getDayOfWeek().getValue() == 7 && days.contains(0));
                default -> days.contains(d.getDayOfMonth())
                        || (d.getDayOfMonth() == d.lengthOfMonth() && days.stream().anyMatch(x -> x < 1 || x > 31));
            };
            if (hit) out.add(d);
        }
        if (out.isEmpty()) throw bad("重复周期内没有任务日期");
        return out;
    }

    // ---- lists ----

    /** The caller's tasks for one list kind, in list order. */
    private static List<State.Task> list(State st, BackendServer.Call c, int queryType) {
        LocalDate base = c.str("startDate") != null ? State.date(c.str("startDate")) : State.today();
        Integer dateRange = c.optInt("dateRange");
        LocalDate[] range = range(dateRange == null ? 0 : dateRange, base);
        if (queryType == 1 && range == null && c.str("startDate") != null) range = new LocalDate[]{base, base};
        Integer status = c.optInt("taskStatus");
        Long tpl = c.optLong("userTemplateId");
        LocalDate[] r = range;
        List<State.Task> out = new ArrayList<>();
        for (State.Task t : st.tasksOf(c.user())) {
            if (tpl != null && !tpl.equals(t.userTemplateId)) continue;
            boolean keep = switch (queryType) {
                case 1 -> (status == null || t.status == status) && (r == null || in(State.date(t.startDate), r));
                case 2 -> t.status == 0 && overdue(t);
                case 3 -> t.status == 1 && (r == null || in(State.dayOf(t.realEndTime), r));
                default -> throw bad("queryType 错误");
            };
            if (keep) out.add(t);
        }
        out.sort((a, b) -> a.status != b.status ? a.status - b.status : (a.status == 0 ? UNFINISHED : FINISHED).compare(a, b));
        return out;
    }

    /** dateRange 0 all, 1 the day, 2 its week (Monday to Sunday), 3 its month. */
    private static LocalDate[] range(int dateRange, LocalDate base) {
        return switch (dateRange) {
            case 0 -> null;
            case 1 -> new LocalDate[]{base, base};
            case 2 -> new LocalDate[]{base.with(java.time.DayOfWeek.MONDAY), base.with(java.time.DayOfWeek.SUNDAY)};
            case 3 -> new LocalDate[]{base.withDayOfMonth(1), base.with(TemporalAdjusters.lastDayOfMonth())};
            default -> throw bad("dateRange 错误");
        };
    }

    private static boolean in(LocalDate d, LocalDate[] r) { return d != null && !d.isBefore(r[0]) && !d.isAfter(r[1]); }

    /** Unfinished past its end: the end date and time, or the end of the start day when none is set. */
    private static boolean overdue(State.Task t) {
        LocalDate d = State.date(t.endDate != null ? t.endDate : t.startDate);
        if (d == null) return false;
        Integer time = t.endDate != null ? t.endTime : null;
        LocalDateTime due = time != null && time >= 0 ? d.atStartOfDay().plusMinutes(time) : d.plusDays(1).atStartOfDay();
        return due.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() < State.now();
    }

    // ---- cups ----

    /** coffeeFinishV2 (a cup was drunk) and clockAbandon (a cup was dropped): the app sends the new counts. */
    private static Object cups(State st, BackendServer.Call c, boolean finished) {
        State.Task t = own(st, c, c.lng("taskId"));
        int finishCount = c.integer("finishCount"), leftCount = c.integer("leftCount");
        if (finishCount < 0 || leftCount < 0) throw bad("杯数错误");
        Map<String, Integer> detail = new LinkedHashMap<>(t.coffeeUseDetail);
        String json = c.str("coffeeUseDetail");
        if (json != null && !json.isBlank()) {
            try {
                detail.putAll(BackendServer.GSON.<Map<String, Integer>>fromJson(json, new TypeToken<Map<String, Integer>>() {}.getType()));
            } catch (RuntimeException e) {
                throw bad("coffeeUseDetail 格式错误");
            }
        }
        LocalDate today = State.today();
        for (int cup = t.finishCount + 1; finished && cup <= finishCount; cup++) {
            Integer seconds = detail.get(String.valueOf(cup));
            st.focusRecords.add(new State.FocusRecord(t.userId, t.id, t.planId, t.userTemplateId, today,
                    seconds != null ? seconds : t.coffeeTime * 60));
        }
        t.coffeeUseDetail = detail;
        t.finishCount = finishCount;
        t.leftCount = leftCount;
        t.coffeeCount = finishCount + leftCount;
        if (!finished || leftCount == 0) stopFocus(st, t);
        long cupsToday = st.focusRecords.stream().filter(r -> r.userId() == t.userId && r.date().equals(today)).count();
        return obj("taskId", t.id, "status", t.status, "finishCount", t.finishCount, "leftCount", t.leftCount,
                "coffeeCount", t.coffeeCount, "focusTime", minutes(st, r -> r.taskId() == t.id),
                "todayFocusTime", minutes(st, r -> r.userId() == t.userId && r.date().equals(today)),
                "todayCoffeeCount", cupsToday);
    }
}
