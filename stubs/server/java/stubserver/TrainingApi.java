/* Part of the backend stand-in (see StubServer): courses, exams, scores, induction training.
 * Categories, courses, buttons and the papers with their keys come from seed.json; what each user
 * learns, answers and earns is kept here: the handed-in papers with their wrong answers, and the
 * credit log the score screen sums. The exam and wrong-answer pages the app opens in its WebViews
 * are served as plain HTML (h5/...), reached with the user's token in the URL. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class TrainingApi {

    /** One handed-in paper. */
    static class Record {
        int id, userId, score;
        boolean passed;
        long time;
        JsonObject paper;
        /** question id → the keys given, for each question answered wrong */
        final Map<String, String> wrong = new HashMap<>();
    }

    /** One line of the credit log; type: the paper's type (1 online, 2 induction, 3 介质), or 4 a course. */
    static class Credit {
        int userId, type, score;
        String memo;
        long time;
    }

    private static final int COURSE = 4;
    private static final long DAY = 24 * 3600 * 1000L;

    private final StubServer s;
    private final Store st;
    private final List<Record> records = new ArrayList<>();
    private final List<Credit> log = new ArrayList<>();
    private final Map<Integer, Set<Integer>> learned = new HashMap<>();

    TrainingApi(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        replayHistory();
        st.shareables.put("Learning", id -> {
            JsonObject c = find("courses", id);
            return c == null ? null : new String[]{str(c, "title"), str(c, "image")};
        });
        s.open("/api/course/getCat", r -> {
            JsonObject data = new JsonObject();
            data.add("auth", auth(r.user));
            JsonArray buttons = st.seedList("course_buttons");
            for (JsonElement e : buttons) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "value").startsWith("h5/")) {
                    b.addProperty("value", r.user == null ? "" : page(r.user, str(b, "value")));
                }
            }
            data.add("buttons", buttons);
            JsonObject info = new JsonObject();
            info.addProperty("avatar", r.user == null ? "" : r.user.avatar);
            info.addProperty("message", r.user == null ? "请重新登录"
                    : r.user.nickname + "，您已累计获得" + sum(credits(r.user), null) + "学分");
            data.add("userInfo", info);
            data.add("list", st.seedList("course_cats"));
            return StubServer.ok(data);
        });
        s.open("/api/course/ArticleList", r -> {
            int cat = r.num("catid", 0);
            if (find("course_cats", cat) == null) {
                throw new StubServer.Fail("分类不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("courses")) {
                if (num(e.getAsJsonObject(), "catid") == cat) {
                    list.add(item(e.getAsJsonObject(), r.user));
                }
            }
            return StubServer.ok(r.page(list, 10));
        });
        s.open("/api/course/search", r -> {
            String words = r.need("keywords", "请输入搜索关键词");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "title").contains(words) || str(c, "content").contains(words)) {
                    list.add(item(c, r.user));
                }
            }
            return StubServer.ok(r.page(list, 10));
        });
        s.open("/api/course/detail", r -> {
            JsonObject c = find("courses", r.num("id", 0));
            if (c == null) {
                throw new StubServer.Fail("课程不存在");
            }
            if (r.user != null) {
                learn(r.user, c, st.now());
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id"));
            o.addProperty("title", str(c, "title"));
            o.addProperty("content", str(c, "content"));
            return StubServer.ok(o);
        });
        // answers anyone: a logged-out app asks too, and gets no reminders
        s.open("/api/course/Remind", r -> {
            boolean driver = r.user != null && auth(r.user).get("step").getAsInt() == 0;
            JsonObject online = paperOfType(1);
            List<Record> month = new ArrayList<>();
            int unread = 0;
            if (driver) {
                for (Record rec : records(r.user, 1)) {
                    if (day(rec.time).startsWith(day(st.now()).substring(0, 7))) {
                        month.add(rec);
                    }
                }
                for (JsonElement e : st.seed.getAsJsonArray("courses")) {
                    JsonObject c = e.getAsJsonObject();
                    unread += num(c, "must") == 1 && !learnedBy(r.user).contains(num(c, "id")) ? 1 : 0;
                }
            }
            String url = driver ? page(r.user, "h5/exam?id=" + num(online, "id")) : "";
            JsonObject data = new JsonObject();
            data.add("isBukao", remind(!month.isEmpty() && month.stream().noneMatch(x -> x.passed),
                    "您本月的在线考核未合格，请参加补考", url));
            data.add("isMustRead", remind(unread > 0, "您还有" + unread + "门必修课程未学习，请尽快完成学习", ""));
            data.add("isOnline", remind(driver && month.isEmpty(), "本月在线考核尚未完成，快去考试吧！", url));
            return StubServer.ok(data);
        });
        s.user("/api/user/checkJieZhii", r -> {
            if (auth(r.user).get("step").getAsInt() == 0
                    && records(r.user, 3).stream().noneMatch(x -> x.passed)) {
                throw new StubServer.Fail("您的介质培训尚未结业，请先完成介质培训");
            }
            return StubServer.ok("已结业", null);
        });
        s.user("/api/answer/index", r -> {
            JsonObject paper = paperOfType(1).deepCopy();
            JsonArray list = paper.remove("questions").getAsJsonArray();
            for (JsonElement q : list) {
                q.getAsJsonObject().remove("answer");
            }
            paper.add("list", list);
            paper.remove("intro");
            return StubServer.ok(paper);
        });
        s.user("/api/answer/postanswer", r -> {
            JsonObject paper = find("exam_papers", r.num("id", 0));
            if (paper == null) {
                throw new StubServer.Fail("试卷不存在");
            }
            JsonObject answer;
            try {
                answer = new JsonParser().parse(r.need("answer", "请提交答案")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new StubServer.Fail("答案格式不正确");
            }
            Map<String, String> given = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : answer.entrySet()) {
                given.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "");
            }
            return StubServer.ok("提交成功", result(submit(r.user, paper, given, st.now()), r.user));
        });
        // the wrong-answer records, of one paper type when type is given
        s.user("/api/answer/testList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Record rec : records(r.user, r.num("type", 0))) {
                if (!rec.wrong.isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", str(rec.paper, "title"));
                    o.addProperty("create_time", time(rec.time));
                    o.addProperty("score", rec.score + "分");
                    o.addProperty("error_url", page(r.user, "h5/error?id=" + rec.id));
                    list.add(o);
                }
            }
            return StubServer.ok(r.page(list, 10));
        });
        s.user("/api/answer/scorelog", r -> scoreLog(r));
        s.user("/api/induction/getTest", r -> {
            JsonObject paper = paperOfType(2);
            JsonObject o = new JsonObject();
            o.addProperty("title", "入职培训");
            o.addProperty("url", page(r.user, "h5/exam?id=" + num(paper, "id")));
            o.addProperty("content", str(paper, "intro"));
            return StubServer.ok(o);
        });
        s.open("/h5/exam", this::examPage);
        s.open("/h5/error", this::errorPage);
    }

    /** Where the user stands: 0 may go on, 1 real-name, 2 the check's result, 4 training, 401 log in again. */
    private static JsonObject auth(Store.User u) {
        int step;
        String msg = "";
        if (u == null) {
            step = 401;
            msg = "登录已失效，请重新登录";
        } else if ("20".equals(u.realname_status)) {
            step = "1".equals(u.induction) ? 0 : 4;
            msg = step == 0 ? "" : "请先完成入职培训";
        } else if ("23".equals(u.realname_status) || "24".equals(u.realname_status)) {
            step = 2;
            msg = "23".equals(u.realname_status) ? "您的司机认证正在审核中，请耐心等待" : "您的司机认证未通过，请重新提交";
        } else {
            step = 1;
            msg = "请先完成司机实名认证";
        }
        JsonObject o = new JsonObject();
        o.addProperty("step", step);
        o.addProperty("msg", msg);
        return o;
    }

    private Object scoreLog(Req r) throws StubServer.Fail {
        JsonArray types = st.seedList("score_types");
        int type = r.num("type", 0);
        String typeText = null;
        for (JsonElement e : types) {
            if (num(e.getAsJsonObject(), "value") == type) {
                typeText = str(e.getAsJsonObject(), "title");
            }
        }
        String month = r.get("month");
        if (typeText == null || !month.isEmpty() && !month.matches("\\d{4}-\\d{2}")) {
            throw new StubServer.Fail(typeText == null ? "类型不存在" : "月份格式不正确");
        }
        List<Credit> mine = credits(r.user);
        String today = day(st.now());
        List<JsonObject> list = new ArrayList<>();
        for (Credit c : mine) {
            if ((type == 0 || c.type == type) && day(c.time).startsWith(month)) {
                JsonObject o = new JsonObject();
                for (JsonElement e : types) {
                    if (num(e.getAsJsonObject(), "value") == c.type) {
                        o.addProperty("type_text", str(e.getAsJsonObject(), "title"));
                    }
                }
                o.addProperty("memo", c.memo);
                o.addProperty("createtime", time(c.time));
                o.addProperty("score_text", "+" + c.score);
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("scoreExplain", st.seed.get("score_explain").getAsString());
        data.add("allScore", one("title", sum(mine, null)));
        data.add("todayScore", one("value", sum(mine, today)));
        data.add("monthScore", one("title", sum(mine, today.substring(0, 7))));
        data.add("scorelogType", types);
        JsonObject scorelog = new JsonObject();
        scorelog.addProperty("month", month.isEmpty() ? null : month.replace("-", "年") + "月");
        scorelog.add("list", StubServer.GSON.toJsonTree(r.page(list, 10)));
        data.add("scorelog", scorelog);
        return StubServer.ok(data);
    }

    /** GET: the paper as a form (with its reading first); submitted: scored like postanswer. */
    private Object examPage(Req r) {
        Store.User u = st.byToken(r.get("token"));
        JsonObject paper = find("exam_papers", r.num("id", 0));
        if (u == null || paper == null) {
            return html("提示", u == null ? "请登录后查看" : "试卷不存在");
        }
        JsonArray questions = paper.getAsJsonArray("questions");
        if (r.has("submit")) {
            Map<String, String> given = new HashMap<>();
            for (JsonElement e : questions) {
                JsonObject q = e.getAsJsonObject();
                StringBuilder keys = new StringBuilder(r.get("q" + num(q, "id")));
                for (JsonElement opt : q.getAsJsonArray("options")) {
                    String key = str(opt.getAsJsonObject(), "key");
                    keys.append(r.has("q" + num(q, "id") + "_" + key) ? "," + key : "");
                }
                given.put(str(q, "id"), keys.toString());
            }
            Record rec = submit(u, paper, given, st.now());
            JsonObject res = result(rec, u);
            return html(str(paper, "title"), "<p>得分：" + rec.score + "分</p><p>" + str(res, "message") + "</p><p>"
                    + str(res, "tips") + "</p><p>正确" + num(res, "success_num") + "题，错误" + rec.wrong.size() + "题</p>"
                    + (rec.wrong.isEmpty() ? "" : "<p><a href=\"" + str(res, "error_url") + "\">查看错题</a></p>"));
        }
        StringBuilder b = new StringBuilder(str(paper, "intro"));
        b.append("<form method=\"post\" action=\"exam\"><input type=\"hidden\" name=\"id\" value=\"").append(num(paper, "id"))
                .append("\"><input type=\"hidden\" name=\"token\" value=\"").append(u.token).append("\">");
        int n = 0;
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            boolean multiple = num(q, "type") == 2;
            b.append("<p>").append(++n).append(". ").append(str(q, "title")).append("（").append(num(q, "score")).append("分）</p>");
            for (JsonElement opt : q.getAsJsonArray("options")) {
                String key = str(opt.getAsJsonObject(), "key");
                b.append("<label><input type=\"").append(multiple ? "checkbox" : "radio").append("\" name=\"q").append(num(q, "id"))
                        .append(multiple ? "_" + key + "\"" : "\" value=\"" + key + "\"").append("> ").append(key).append(". ")
                        .append(str(opt.getAsJsonObject(), "text")).append("</label><br>");
            }
        }
        return html(str(paper, "title"), b.append("<p><button name=\"submit\" value=\"1\">交卷</button></p></form>").toString());
    }

    /** The questions a handed-in paper got wrong, with the keys given and the right ones. */
    private Object errorPage(Req r) {
        Store.User u = st.byToken(r.get("token"));
        Record rec = null;
        synchronized (this) {
            for (Record x : records) {
                if (u != null && x.userId == u.id && x.id == r.num("id", 0)) {
                    rec = x;
                }
            }
        }
        if (rec == null) {
            return html("错题记录", u == null ? "请登录后查看" : "记录不存在");
        }
        StringBuilder b = new StringBuilder("<p>" + time(rec.time) + "　得分：" + rec.score + "分</p>");
        for (JsonElement e : rec.paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (rec.wrong.containsKey(str(q, "id"))) {
                b.append("<p>").append(str(q, "title")).append("</p>");
                for (JsonElement opt : q.getAsJsonArray("options")) {
                    b.append(str(opt.getAsJsonObject(), "key")).append(". ").append(str(opt.getAsJsonObject(), "text")).append("<br>");
                }
                String given = rec.wrong.get(str(q, "id"));
                b.append("<p>您的答案：").append(given.isEmpty() ? "未作答" : given).append("　正确答案：").append(str(q, "answer")).append("</p>");
            }
        }
        return html(str(rec.paper, "title") + " 错题", b.toString());
    }

    /** Scores a paper: a question counts when the keys given are exactly its keys. */
    private synchronized Record submit(Store.User u, JsonObject paper, Map<String, String> given, long time) {
        Record rec = new Record();
        rec.id = records.size() + 1;
        rec.userId = u.id;
        rec.paper = paper;
        rec.time = time;
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String g = given.containsKey(str(q, "id")) ? given.get(str(q, "id")) : "";
            if (keys(g).equals(keys(str(q, "answer")))) {
                rec.score += num(q, "score");
            } else {
                rec.wrong.put(str(q, "id"), String.join(",", keys(g)));
            }
        }
        rec.passed = rec.score >= num(paper, "pass");
        records.add(rec);
        int type = num(paper, "type");
        credit(u, type, rec.passed ? num(paper, "credit") : 0,
                "《" + str(paper, "title") + "》" + rec.score + "分，" + (rec.passed ? "合格" : "不合格"), time);
        if (type == 2 && rec.passed) {
            u.induction = "1";
        }
        return rec;
    }

    private JsonObject result(Record rec, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("score", String.valueOf(rec.score));
        o.addProperty("message", rec.passed ? "恭喜您，考核合格！" : "很遗憾，考核不合格，请继续努力");
        o.addProperty("tips", "合格分数：" + num(rec.paper, "pass") + "分");
        o.addProperty("success_num", rec.paper.getAsJsonArray("questions").size() - rec.wrong.size());
        o.addProperty("error_num", rec.wrong.size());
        o.addProperty("error_url", page(u, "h5/error?id=" + rec.id));
        return o;
    }

    /** The first time a user opens a course it counts as learned and earns its credit. */
    private synchronized void learn(Store.User u, JsonObject course, long time) {
        if (learned.computeIfAbsent(u.id, k -> new HashSet<>()).add(num(course, "id"))) {
            credit(u, COURSE, num(course, "credit"), "学习课程《" + str(course, "title") + "》", time);
        }
    }

    private synchronized Set<Integer> learnedBy(Store.User u) {
        return new HashSet<>(learned.getOrDefault(u.id, new HashSet<>()));
    }

    private synchronized void credit(Store.User u, int type, int score, String memo, long time) {
        Credit c = new Credit();
        c.userId = u.id;
        c.type = type;
        c.score = score;
        c.memo = memo;
        c.time = time;
        log.add(c);
    }

    /** The user's credit lines, newest first. */
    private synchronized List<Credit> credits(Store.User u) {
        List<Credit> list = new ArrayList<>();
        for (Credit c : log) {
            if (c.userId == u.id) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    /** The user's handed-in papers of a type (0: all), newest first. */
    private synchronized List<Record> records(Store.User u, int type) {
        List<Record> list = new ArrayList<>();
        for (Record rec : records) {
            if (rec.userId == u.id && (type == 0 || num(rec.paper, "type") == type)) {
                list.add(rec);
            }
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    /** The credits of the lines whose day starts with the prefix (null: all). */
    private static int sum(List<Credit> credits, String prefix) {
        int n = 0;
        for (Credit c : credits) {
            n += prefix == null || day(c.time).startsWith(prefix) ? c.score : 0;
        }
        return n;
    }

    /** A course as the lists show it, with the user's progress. */
    private JsonObject item(JsonObject c, Store.User u) {
        boolean done = u != null && learnedBy(u).contains(num(c, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", num(c, "id"));
        o.addProperty("title", str(c, "title"));
        o.addProperty("category_title", str(find("course_cats", num(c, "catid")), "title"));
        o.addProperty("look_text", done ? "已学习" : "未学习");
        o.addProperty("must_text", num(c, "must") == 1 ? "必修" : "选修");
        o.addProperty("score_text", num(c, "credit") + "学分");
        o.addProperty("look", done ? "1" : "0");
        o.addProperty("type", done ? 1 : 0);
        o.addProperty("image", str(c, "image"));
        return o;
    }

    /** Seeded users' past study and exams, taken through the same rules. */
    private void replayHistory() {
        for (JsonElement e : st.seed.getAsJsonArray("training_history")) {
            JsonObject h = e.getAsJsonObject();
            Store.User u = st.byMobile(str(h, "mobile"));
            for (JsonElement l : h.getAsJsonArray("learned")) {
                learn(u, find("courses", num(l.getAsJsonObject(), "course")), st.now() - num(l.getAsJsonObject(), "days_ago") * DAY);
            }
            for (JsonElement x : h.getAsJsonArray("exams")) {
                Map<String, String> given = new HashMap<>();
                for (Map.Entry<String, JsonElement> a : x.getAsJsonObject().getAsJsonObject("answer").entrySet()) {
                    given.put(a.getKey(), a.getValue().getAsString());
                }
                submit(u, find("exam_papers", num(x.getAsJsonObject(), "paper")), given,
                        st.now() - num(x.getAsJsonObject(), "days_ago") * DAY);
            }
        }
    }

    private JsonObject paperOfType(int type) {
        for (JsonElement e : st.seed.getAsJsonArray("exam_papers")) {
            if (num(e.getAsJsonObject(), "type") == type) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject find(String seedList, int id) {
        for (JsonElement e : st.seed.getAsJsonArray(seedList)) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A page of this module for the user (the token in the URL stands for the header a WebView can't send). */
    private String page(Store.User u, String path) {
        return s.url() + path + (path.contains("?") ? "&" : "?") + "token=" + u.token;
    }

    private static JsonObject remind(boolean show, String msg, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("isWindow", show ? 1 : 0);
        o.addProperty("msg", show ? msg : "");
        o.addProperty("url", url);
        return o;
    }

    private static JsonObject one(String name, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, String.valueOf(value));
        return o;
    }

    private static Set<String> keys(String s) {
        Set<String> set = new TreeSet<>();
        for (String k : Arrays.asList(s.split(","))) {
            if (!k.trim().isEmpty()) {
                set.add(k.trim().toUpperCase());
            }
        }
        return set;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    private static String str(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? "" : o.get(name).getAsString();
    }

    private static int num(JsonObject o, String name) {
        return o == null || !o.has(name) ? 0 : o.get(name).getAsInt();
    }
}
