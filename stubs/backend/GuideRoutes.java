/*
 * Stands in for the app's backend (the Focus Cafe API server): the beginner guide's endpoints, the
 * study types a new user picks and the experts recommended for them (/user/saveStudyTypes, /guide).
 */
package backend;

import static backend.BackendServer.bad;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the app's backend: the beginner guide. */
final class GuideRoutes {

    static void register(BackendServer s) {
        State st = s.state;

        s.post("/user/saveStudyTypes", c -> {
            List<Long> ids = ids(c.str("typeIds"));
            if (ids.isEmpty()) throw bad("请选择学习类型");
            for (long id : ids) {
                if (st.content.examTypes.stream().noneMatch(t -> t.get("id").getAsLong() == id)) throw bad("学习类型不存在");
            }
            c.user().studyTypeIds = ids;
            c.user().studyTypeName = c.str("typeName");
            return true;
        });
        // the experts of the user's study types; with none saved, every expert
        s.get("/guide/expertList", c -> {
            List<Long> types = c.user().studyTypeIds;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : st.content.experts) {
                boolean match = types.isEmpty();
                for (JsonElement t : e.getAsJsonArray("typeIds")) match |= types.contains(t.getAsLong());
                if (match) out.add(e);
            }
            return out;
        });
        s.post("/guide/followExperts", c -> {
            List<Long> authors = ids(c.str("authorIds"));
            for (long id : authors) {
                if (st.content.experts.stream().noneMatch(e -> e.get("authorId").getAsLong() == id)) throw bad("达人不存在");
            }
            c.user().followedAuthors.addAll(authors);
            return true;
        });
    }

    private static List<Long> ids(String csv) {
        List<Long> out = new ArrayList<>();
        if (csv == null || csv.isBlank()) return out;
        try {
            for (String part : csv.split(",")) out.add(Long.parseLong(part.trim()));
        } catch (NumberFormatException e) {
            throw bad("参数错误");
        }
        return out;
    }
}
