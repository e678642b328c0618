// Part of the backend stand-in (see Backend): study. Laws, knowledge
// points (with the years they were examined), questions, system templates, handouts and the PK
// question bank and history come from the seed (the history also from the duels DuelServer records);
// templates, unlocks, passed levels, learn records,
// wrong-question and collection books are the server's own rows, per user (see AccountEndpoints for
// the session). A template turns a point's exam years into its level: new ("10"), must master
// ("20"), should master ("30"), gleanings ("40"), just know ("50"). A point is open when the seed
// says it is free or when it was unlocked: passing a point's practice or test unlocks the next one
// of its law (a point that is not free only for a user with a bought course, or by a forced unlock
// from the user's unlock count).
package backend;

import static backend.AccountEndpoints.find;
import static backend.AccountEndpoints.list;
import static backend.AccountEndpoints.num;
import static backend.AccountEndpoints.pick;
import static backend.AccountEndpoints.requireUser;
import static backend.AccountEndpoints.rows;
import static backend.AccountEndpoints.str;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class StudyEndpoints {
    static final List<String> LEVELS = Arrays.asList("10", "20", "30", "40", "50");
    private static final AtomicInteger PK_TOKENS = new AtomicInteger();
    /** The stand-in's own files: a one-page PDF (handouts, materials, laws) and an image (the carousel). */
    static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]>>endobj\nxref\n0 4\n0000000000 65535 f \n0000000009 00000 n \n"
            + "0000000052 00000 n \n0000000101 00000 n \ntrailer<</Size 4/Root 1 0 R>>\nstartxref\n164\n%%EOF\n").getBytes();
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAADwAAAAUCAIAAABeYcl+AAAALUlEQVR42u3OQQkAAAgEsMtlNXPaxxQ+hMECLNXzTqSlpaWlpaWlpaWlpaUvLDByN0qNjnslAAAAAElFTkSuQmCC");

    private StudyEndpoints() {
    }

    static void register(Backend backend) {
        registerHome(backend);
        registerTemplates(backend);
        registerPoints(backend);
        registerBooks(backend);
        registerRecords(backend);
        registerPk(backend);
    }

    // Home.

    private static void registerHome(Backend backend) {
        backend.on("api/doufa/userTemplate/home", call -> {
            Map<String, Object> user = AccountEndpoints.currentUser(backend, call);
            Map<String, Object> home = new LinkedHashMap<>();
            Map<String, Object> point = user == null || inUse(backend, user) == null ? null : currentPoint(backend, user);
            home.put("currentLearn", point == null ? null : currentLearn(backend, user, point));
            List<Map<String, Object>> carousels = new ArrayList<>();
            for (Map<String, Object> row : rows(backend, "homeCarousels")) {
                Map<String, Object> carousel = new LinkedHashMap<>(row);
                carousel.put("imgUrl", AccountEndpoints.baseUrl(call) + "/" + str(row, "imgUrl"));
                carousels.add(carousel);
            }
            home.put("carouselList", carousels);
            return home;
        });
        for (Map<String, Object> carousel : rows(backend, "homeCarousels")) backend.files.put(str(carousel, "imgUrl"), PNG);
        backend.on("api/doufa/userTemplate/checkNewTemplate", call -> {
            Map<String, Object> template = inUse(backend, requireUser(backend, call));
            Map<String, Object> base = template == null ? null : find(backend, "sysTemplates", "id", str(template, "templateId"));
            return base != null && num(base, "version") < num(latestSys(backend), "version");
        });
        backend.on("api/doufa/unlock/count", call -> num(requireUser(backend, call), "unlockCount"));
        backend.on("api/doufa/userTemplate/schedule", call -> {
            Map<String, Object> user = requireUser(backend, call);
            long days = mine(backend, "learnRecords", user).stream().map(r -> str(r, "date")).distinct().count();
            long passed = points(backend).stream().filter(p -> finished(backend, user, p)).count();
            return days == 0 ? "从今天开始学习吧，按知识点闯关，一步一个脚印~"
                    : "你已学习" + days + "天，通过了" + passed + "个知识点，继续加油！";
        });
    }

    // Templates.

    private static void registerTemplates(Backend backend) {
        backend.on("api/doufa/userTemplate/sysTemplate", call -> {
            Map<String, Object> user = requireUser(backend, call);
            if (!mine(backend, "userTemplates", user).isEmpty()) return "";
            return str(copySys(backend, user, latestSys(backend)), "id");
        });
        backend.on("api/doufa/userTemplate/findUserTemplate", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> template : mine(backend, "userTemplates", requireUser(backend, call))) {
                Map<String, Object> config = config(backend, template);
                Map<String, Object> bean = pick(template, "id", "userId", "name", "state", "type", "templateId", "createDate");
                bean.put("veidoo", str(config, "veidoo"));
                bean.put("level1", "必须掌握：≥" + str(config, "level1"));
                bean.put("level2", "要掌握：≥" + str(config, "level2"));
                bean.put("level3", "拾遗：≥" + str(config, "level3"));
                bean.put("level4", "了解：<" + str(config, "level3"));
                bean.put("createDate", template.get("createDate") instanceof Number ? ((Number) template.get("createDate")).longValue() : null);
                list.add(bean);
            }
            return list;
        });
        backend.on("api/doufa/userTemplate/templateSwitch", call -> {
            Map<String, Object> user = requireUser(backend, call);
            String id = call.form.getOrDefault("id", "");
            Map<String, Object> target;
            if (id.isEmpty()) {
                // No id: the latest system template (the home's "switch to the newest points").
                Map<String, Object> latest = latestSys(backend);
                target = mine(backend, "userTemplates", user).stream()
                        .filter(t -> str(t, "templateId").equals(str(latest, "id"))).findFirst()
                        .orElseGet(() -> copySys(backend, user, latest));
            } else {
                target = find(backend, "userTemplates", "id", id);
                if (target == null || !str(target, "userId").equals(str(user, "id"))) throw new Backend.Failure("0", "模版不存在");
            }
            for (Map<String, Object> template : mine(backend, "userTemplates", user)) template.put("state", "1");
            target.put("state", "2");
            // "3": start again, without the records of the old template.
            if (call.form.getOrDefault("type", "").equals("3")) resetProgress(backend, user);
            return "";
        });
        backend.on("api/doufa/userTemplate/deleteTemplate", call -> {
            Map<String, Object> user = requireUser(backend, call);
            List<String> ids = Arrays.asList(call.form.getOrDefault("ids", "").split(","));
            List<Map<String, Object>> doomed = mine(backend, "userTemplates", user).stream()
                    .filter(t -> ids.contains(str(t, "id"))).collect(Collectors.toList());
            if (doomed.isEmpty()) throw new Backend.Failure("0", "请先选择要删除的模版");
            for (Map<String, Object> template : doomed) {
                if (str(template, "state").equals("2") || !str(template, "templateId").isEmpty()) {
                    throw new Backend.Failure("0", "使用中的模版和系统模版不能删除");
                }
            }
            backend.table("userTemplates").removeAll(doomed);
            return "删除成功";
        });
        backend.on("api/doufa/userTemplate/deleteAllTemplate", call -> {
            Map<String, Object> user = requireUser(backend, call);
            backend.table("userTemplates").removeIf(t -> str(t, "userId").equals(str(user, "id")));
            // "1": the records go too.
            if (call.form.getOrDefault("type", "").equals("1")) resetProgress(backend, user);
            return "";
        });
        backend.on("api/doufa/userTemplate/findPaperYear/", call -> {
            requireUser(backend, call);
            boolean batches = call.form.getOrDefault("type", "").equals("1");
            return examYears(backend).stream().map(y -> batches ? y + "年第一批次" : y + "年").collect(Collectors.toList());
        });
        backend.on("api/doufa/userTemplate/templateAdd", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> template = newTemplate(call.data());
            template.put("id", "t" + UUID.randomUUID().toString().substring(0, 8));
            template.put("userId", str(user, "id"));
            template.put("type", "2");
            template.put("templateId", "");
            template.put("state", inUse(backend, user) == null ? "2" : "1");
            template.put("createDate", System.currentTimeMillis());
            backend.table("userTemplates").add(template);
            return str(template, "id");
        });
        backend.on("api/doufa/userTemplate/addKnowledgeWeight", call -> {
            requireUser(backend, call);
            Map<String, Object> config = newTemplate(call.data());
            // Per law: how many points each importance (score) has, highest first.
            List<Map<String, Object>> preview = new ArrayList<>();
            for (Map<String, Object> law : laws(backend)) {
                Map<Integer, Integer> counts = new TreeMap<>(Comparator.reverseOrder());
                for (Map<String, Object> point : chain(backend, str(law, "lawId"))) {
                    if (!str(point, "isNew").equals("1")) counts.merge(score(point, config), 1, Integer::sum);
                }
                List<Map<String, Object>> children = new ArrayList<>();
                counts.forEach((weight, count) -> children.add(map("knowCount", count, "weight", weight)));
                preview.add(map("lawId", str(law, "lawId"), "list", children));
            }
            return preview;
        });
    }

    // Laws, points, levels and questions.

    private static void registerPoints(Backend backend) {
        backend.on("api/doufa/aiclass/anon/knowledge/law/list", call -> {
            Map<String, Object> user = AccountEndpoints.currentUser(backend, call);
            boolean free = str(call.data(), "learnType").equals("2");
            Map<String, Object> current = user == null ? null : currentPoint(backend, user);
            Map<String, Object> config = config(backend, user == null ? null : inUse(backend, user));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> law : laws(backend)) {
                Map<String, Object> bean = pick(law, "lawId", "lawName", "imgUrl");
                bean.put("selected", current != null && str(current, "lawId").equals(str(law, "lawId")) ? "1" : "0");
                int all = 0;
                int done = 0;
                for (int i = 0; i < 4; i++) {
                    int count = 0;
                    int passed = 0;
                    for (Map<String, Object> point : chain(backend, str(law, "lawId"))) {
                        if (!level(point, config).equals(LEVELS.get(i))) continue;
                        count++;
                        if (user != null && (free ? learned(backend, user, point) : finished(backend, user, point))) passed++;
                    }
                    all += count;
                    done += passed;
                    bean.put("percentLevel" + i, count == 0 ? null : 100.0 * passed / count);
                }
                bean.put("allPercent", (all == 0 ? 0 : 100 * done / all) + "%");
                list.add(bean);
            }
            return list;
        });
        backend.on("api/doufa/aiclass/anon/knowledge/point/list", call -> {
            Map<String, Object> user = AccountEndpoints.currentUser(backend, call);
            String lawId = str(call.data(), "lawId");
            if (find(backend, "laws", "lawId", lawId) == null) throw new Backend.Failure("0", "法律科目不存在");
            Map<String, Object> config = config(backend, user == null ? null : inUse(backend, user));
            Map<String, Object> current = user == null ? null : currentPoint(backend, user);
            Map<String, List<Map<String, Object>>> byLevel = new LinkedHashMap<>();
            for (String level : LEVELS) byLevel.put(level, new ArrayList<>());
            for (Map<String, Object> point : chain(backend, lawId)) {
                String level = level(point, config);
                Map<String, Object> item = pick(point, "lawId", "zhishiId", "zhishiName", "isFree");
                item.put("id", str(point, "zhishiId"));
                item.put("levelId", level);
                item.put("sort", num(point, "sort"));
                item.put("sortName", String.valueOf(num(point, "sort")));
                item.put("weight", "重要度" + score(point, config));
                item.put("unlockState", user == null ? (str(point, "isFree").equals("1") ? "1" : "0")
                        : finished(backend, user, point) ? "2" : unlocked(backend, user, point) ? "1" : "0");
                item.put("learnState", user == null ? "0" : learned(backend, user, point) ? "2" : open(user, point) ? "1" : "0");
                item.put("learnNow", point == current);
                item.put("years", String.join(",", years(point).keySet()));
                item.put("state", "1");
                item.put("type", str(point, "isNew").equals("1") ? "1" : "");
                byLevel.get(level).add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("newList", byLevel.get("10"));
            bean.put("mustMasterList", byLevel.get("20"));
            bean.put("shouldMasterList", byLevel.get("30"));
            bean.put("lostPropertyList", byLevel.get("40"));
            bean.put("understandList", byLevel.get("50"));
            boolean here = current != null && str(current, "lawId").equals(lawId);
            bean.put("currentLvevlId", here ? level(current, config) : "");
            bean.put("currentZhishiId", here ? str(current, "zhishiId") : "");
            return bean;
        });
        for (String path : Arrays.asList("new", "v2", "zyms/new", "zyms/v2")) {
            backend.on("api/doufa/unlock/type/list/" + path, call -> {
                Map<String, Object> user = requireUser(backend, call);
                Map<String, Object> point = point(backend, str(call.data(), "zhshiId"));
                Map<String, Object> current = currentLearn(backend, user, point);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("name", str(point, "zhishiName"));
                bean.put("nextZhshiId", current.get("nextZhishiId"));
                bean.put("nextZhshiFree", current.get("nextZhishiFree"));
                bean.put("nextZhshiClick", current.get("nextZhishiClick"));
                bean.put("zhshiLevelId", current.get("levelId"));
                bean.put("newType", str(point, "isNew").equals("1") && !years(point).isEmpty() ? "1" : "");
                bean.put("hasQuestion", questions(backend, point).isEmpty() ? "0" : "1");
                bean.put("sort", num(point, "sort"));
                List<Map<String, Object>> types = new ArrayList<>();
                for (String type : Arrays.asList("1", "2", "3")) {
                    types.add(map("type", type, "unlockState", path.startsWith("zyms")
                            ? (!open(user, point) ? "0" : learned(backend, user, point) ? "2" : "1")
                            : typeState(backend, user, point, type)));
                }
                bean.put("typeList", types);
                return bean;
            });
        }
        for (String path : Arrays.asList("new", "v2")) {
            backend.on("api/doufa/unlock/complete/" + path, call -> {
                Map<String, Object> user = requireUser(backend, call);
                Map<String, Object> data = call.data();
                Map<String, Object> point = point(backend, str(data, str(data, "zhshiId").isEmpty() ? "zhishiId" : "zhshiId"));
                boolean passed = str(data, "isPass").equals("1") || str(data, "passed").equals("1");
                if (str(data, "learnType").equals("2")) {
                    if (passed) mark(backend, user, point, "L");
                    return map("retStr", passed ? "已学习" : "未完成");
                }
                if (!unlocked(backend, user, point)) throw new Backend.Failure("0", "尚未解锁");
                String type = str(data, "type");
                if (!passed || !Arrays.asList("1", "2", "3").contains(type)) return map("retStr", "未通过");
                mark(backend, user, point, type);
                Map<String, Object> next = next(backend, point);
                if (!type.equals("2") && next != null && !unlocked(backend, user, next) && open(user, next)) unlock(backend, user, next);
                return map("retStr", next != null && unlocked(backend, user, next) ? "已解锁下一知识点" : "已通过");
            });
        }
        backend.on("api/doufa/userTemplate/unlock", call -> {
            // Opens the point after the one last studied: at once when it is free or bought, else
            // by one of the user's forced unlocks; false when none is left.
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> next = next(backend, currentPoint(backend, user));
            if (next == null || unlocked(backend, user, next)) return true;
            if (!open(user, next)) {
                if (num(user, "unlockCount") <= 0) return false;
                user.put("unlockCount", num(user, "unlockCount") - 1);
            }
            unlock(backend, user, next);
            return true;
        });
        backend.on("api/doufa/userTemplate/knowYear", call -> {
            requireUser(backend, call);
            Map<String, Object> point = point(backend, call.form.getOrDefault("zhishiId", ""));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String year : examYears(backend)) list.add(map("year", year, "passesNum", years(point).getOrDefault(year, 0)));
            // The message "show" shows the chart entry (TipsCallback): for a point examined in some year.
            return years(point).isEmpty() ? list : new Backend.Plain(map("code", "1", "message", "show", "data", list));
        });
        backend.on("api/doufa/userTemplate/learnList", call -> {
            requireUser(backend, call);
            return rows(backend, "learnMenus");
        });
        backend.on("api/doufa/userTemplate/handoutList", call -> {
            requireUser(backend, call);
            String lawId = call.form.getOrDefault("lawId", "");
            String year = call.form.getOrDefault("year", "");
            String phase = call.form.getOrDefault("phaseName", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> handout : rows(backend, "handouts")) {
                if (!str(handout, "lawId").equals(lawId) || !str(handout, "year").equals(year) || !str(handout, "phaseName").equals(phase)) continue;
                Map<String, Object> bean = pick(handout, "id", "lawId", "lawName", "year", "title", "author", "videoTitle", "sjVideo", "createDate");
                bean.put("pdfUrl", AccountEndpoints.baseUrl(call) + "/" + str(handout, "pdf"));
                for (String none : Arrays.asList("idP", "isVideo", "page", "text", "titleP", "updateDate")) bean.put(none, "");
                list.add(bean);
            }
            return list;
        });
        backend.on("api/doufa/unlock/ptzl/list", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> data = call.data();
            Map<String, Object> point = point(backend, str(data, "zhshiId"));
            String type = str(data, "type");
            boolean free = str(user, "ztms").equals("2");
            if (free ? !open(user, point) : type.isEmpty() ? !unlocked(backend, user, point)
                    : typeState(backend, user, point, type).equals("0")) {
                throw new Backend.Failure("0", "尚未解锁");
            }
            return questionBeans(backend, user, questions(backend, point));
        });
    }

    // Wrong-question and collection books.

    private static void registerBooks(Backend backend) {
        backend.on("api/doufa/aiUserErrorQt/add", call -> {
            Map<String, Object> user = requireUser(backend, call);
            for (Object item : list(call.data(), "qtList")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> answer = (Map<String, Object>) item;
                Map<String, Object> question = find(backend, "questions", "id", str(answer, "qtId"));
                if (question == null || !str(answer, "isRight").equals("0")) continue;
                backend.table("errorQuestions").removeIf(r -> owns(r, user) && str(r, "qtId").equals(str(question, "id")));
                Map<String, Object> row = bookRow(user, question);
                row.put("xzAnswer", str(answer, "xzAnswer"));
                backend.table("errorQuestions").add(row);
            }
            return true;
        });
        backend.on("api/doufa/aiUserErrorQt/delete", call -> {
            Map<String, Object> user = requireUser(backend, call);
            String qtId = str(call.data(), "qtId");
            if (!backend.table("errorQuestions").removeIf(r -> owns(r, user) && str(r, "qtId").equals(qtId))) {
                throw new Backend.Failure("0", "错题本中没有这道题");
            }
            return "删除成功";
        });
        backend.on("api/doufa/aiUserCollectionsQt/add", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> question = find(backend, "questions", "id", str(call.data(), "qtId"));
            if (question == null) throw new Backend.Failure("0", "题目不存在");
            if (mine(backend, "collections", user).stream().noneMatch(r -> str(r, "qtId").equals(str(question, "id")))) {
                backend.table("collections").add(bookRow(user, question));
            }
            return "收藏成功";
        });
        backend.on("api/doufa/aiUserCollectionsQt/cancel", call -> {
            Map<String, Object> user = requireUser(backend, call);
            String qtId = str(call.data(), "qtId");
            backend.table("collections").removeIf(r -> owns(r, user) && str(r, "qtId").equals(qtId));
            return "取消收藏成功";
        });
        for (String[] book : new String[][] {{"aiUserErrorQt", "errorQuestions"}, {"aiUserCollectionsQt", "collections"}}) {
            backend.on("api/doufa/" + book[0] + "/tab/list", call -> {
                // By law, then by point and question type.
                Map<String, Map<String, Object>> laws = new LinkedHashMap<>();
                for (Map<String, Object> row : mine(backend, book[1], requireUser(backend, call))) {
                    Map<String, Object> law = laws.computeIfAbsent(str(row, "lawId"), id -> map("lawId", id,
                            "lawName", str(find(backend, "laws", "lawId", id), "lawName"), "qtNum", 0, "zhshiList", new ArrayList<>()));
                    law.put("qtNum", num(law, "qtNum") + 1);
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> points = (List<Map<String, Object>>) law.get("zhshiList");
                    Map<String, Object> entry = points.stream().filter(p -> p.get("zhshiId").equals(str(row, "zhshiId"))
                            && p.get("zhshiType").equals(str(row, "ztType"))).findFirst().orElse(null);
                    if (entry == null) {
                        entry = map("zhshiId", str(row, "zhshiId"), "zhshiName", str(point(backend, str(row, "zhshiId")), "zhishiName"),
                                "zhshiType", str(row, "ztType"), "qtNum", 0);
                        points.add(entry);
                    }
                    entry.put("qtNum", num(entry, "qtNum") + 1);
                }
                return new ArrayList<>(laws.values());
            });
            backend.on("api/doufa/" + book[0] + "/list", call -> {
                Map<String, Object> user = requireUser(backend, call);
                Map<String, Object> data = call.data();
                List<Map<String, Object>> chosen = new ArrayList<>();
                for (Map<String, Object> row : mine(backend, book[1], user)) {
                    if (!matches(row, "zhshiId", str(data, "zhshiId")) || !matches(row, "lawId", str(data, "lawId"))
                            || !matches(row, "ztType", str(data, "zhshiType"))) continue;
                    Map<String, Object> question = find(backend, "questions", "id", str(row, "qtId"));
                    if (question != null) chosen.add(question);
                }
                return questionBeans(backend, user, chosen);
            });
        }
    }

    // Learn records, progress and statistics.

    private static void registerRecords(Backend backend) {
        backend.on("api/doufa/aiclass/anon/learn/record/add", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> data = call.data();
            Map<String, Object> point = point(backend, str(data, str(data, "zhishiId").isEmpty() ? "zhshiId" : "zhishiId"));
            Map<String, Object> record = pick(data, "type", "levelId", "passed", "isPass", "learnType");
            record.put("userId", str(user, "id"));
            record.put("lawId", str(point, "lawId"));
            record.put("zhishiId", str(point, "zhishiId"));
            record.put("date", LocalDate.now().toString());
            backend.table("learnRecords").add(record);
            user.put("currentZhishiId", str(point, "zhishiId"));
            if (str(data, "learnType").equals("2") && str(data, "passed").equals("1")) mark(backend, user, point, "L");
            return "";
        });
        backend.on("api/doufa/aiclass/anon/learn/progress", call -> {
            Map<String, Object> user = requireUser(backend, call);
            boolean free = str(call.data(), "learnType").equals("2");
            Map<String, Object> config = config(backend, inUse(backend, user));
            List<Map<String, Object>> laws = new ArrayList<>();
            int all = 0;
            int done = 0;
            for (Map<String, Object> law : laws(backend)) {
                Map<String, Object> item = map("lawName", str(law, "lawName"), "isSelected", false);
                int lawAll = 0;
                int lawDone = 0;
                for (String level : LEVELS) {
                    int count = 0;
                    int passed = 0;
                    for (Map<String, Object> point : chain(backend, str(law, "lawId"))) {
                        if (!level(point, config).equals(level)) continue;
                        count++;
                        if (free ? learned(backend, user, point) : finished(backend, user, point)) passed++;
                    }
                    item.put("level" + level + "Count", count);
                    if (level.equals("50")) continue;
                    item.put("level" + level + "finishCount", passed);
                    lawAll += count;
                    lawDone += passed;
                }
                item.put("allCount", lawAll);
                item.put("finishCount", lawDone);
                all += lawAll;
                done += lawDone;
                laws.add(item);
            }
            List<Map<String, Object>> records = mine(backend, "learnRecords", user);
            String today = LocalDate.now().toString();
            Map<String, Object> bean = map("allCount", all, "finishCount", done, "learnLawList", laws);
            bean.put("studyDay", String.valueOf(records.stream().map(r -> str(r, "date")).distinct().count()));
            bean.put("countDay", String.valueOf(records.stream().filter(r -> str(r, "date").equals(today)).count()));
            return bean;
        });
        backend.on("api/doufa/aiclass/anon/learn/radar", call -> {
            Map<String, Object> user = requireUser(backend, call);
            boolean free = call.form.getOrDefault("learnType", str(call.data(), "learnType")).equals("2");
            List<Map<String, Object>> users = rows(backend, "users");
            List<Map<String, Object>> total = new ArrayList<>();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> law : laws(backend)) {
                List<Map<String, Object>> points = chain(backend, str(law, "lawId"));
                int everyone = 0;
                for (Map<String, Object> someone : users) everyone += doneIn(backend, someone, points, free);
                int count = points.size();
                int average = users.isEmpty() ? 0 : Math.round((float) everyone / users.size());
                int own = doneIn(backend, user, points, free);
                total.add(map("count", count, "finishCount", average, "lawId", str(law, "lawId"), "lawName", str(law, "lawName"),
                        "percent", String.valueOf(count == 0 ? 0 : 100 * average / count)));
                mine.add(map("count", count, "finishCount", own, "lawId", str(law, "lawId"), "lawName", str(law, "lawName"),
                        "percent", String.valueOf(count == 0 ? 0 : 100 * own / count)));
            }
            return map("totalRadar", total, "userRadar", mine);
        });
        backend.on("api/doufa/aiclass/anon/learn/learnStat", call -> {
            // How many users passed how many points, in both modes, and where this user stands.
            Map<String, Object> user = requireUser(backend, call);
            List<Map<String, Object>> points = points(backend);
            Map<String, Object> bean = map("myPassStat", doneIn(backend, user, points, false),
                    "myPassFreedomStat", doneIn(backend, user, points, true));
            for (boolean free : new boolean[] {false, true}) {
                Map<Integer, Integer> users = new TreeMap<>();
                for (Map<String, Object> someone : rows(backend, "users")) users.merge(doneIn(backend, someone, points, free), 1, Integer::sum);
                List<Map<String, Object>> stat = new ArrayList<>();
                users.forEach((count, people) -> stat.add(map("zhishiCount", count, "userCount", people)));
                bean.put(free ? "passFreedomStat" : "passStat", stat);
            }
            return bean;
        });
        backend.on("api/doufa/aiclass/anon/learn/statistics", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> config = config(backend, inUse(backend, user));
            Map<String, Integer> learnedMonths = new TreeMap<>();
            for (Map<String, Object> record : mine(backend, "learnRecords", user)) learnedMonths.merge(str(record, "date").substring(0, 7), 1, Integer::sum);
            Map<String, Integer> passedMonths = new TreeMap<>();
            for (Map<String, Object> row : mine(backend, "progress", user)) {
                if (!str(row, "type").equals("L")) passedMonths.merge(str(row, "month"), 1, Integer::sum);
            }
            Map<String, Object> bean = map("countMonth", months(learnedMonths), "masteredMonth", months(passedMonths));
            String[][] lists = {{"20", "mustMasterList"}, {"30", "shouldMasterList"}, {"40", "lostPropertyList"}};
            for (String[] level : lists) {
                List<Map<String, Object>> perLaw = new ArrayList<>();
                for (Map<String, Object> law : laws(backend)) {
                    List<Map<String, Object>> points = chain(backend, str(law, "lawId")).stream()
                            .filter(p -> level(p, config).equals(level[0])).collect(Collectors.toList());
                    int passed = doneIn(backend, user, points, false);
                    perLaw.add(map("lawId", str(law, "lawId"), "lawName", str(law, "lawName"), "count", (float) points.size(),
                            "FinishCount", String.valueOf(passed), "percentage", points.isEmpty() ? 0f : (float) passed / points.size()));
                }
                bean.put(level[1], perLaw);
            }
            return bean;
        });
    }

    // PK token, handout questions, PK wrong-question and collection books, PK history (15, 18, 19, 22).

    private static void registerPk(Backend backend) {
        backend.on("api/doufa/pkStatistics/userToken", call -> {
            Map<String, Object> user = requireUser(backend, call);
            String handoutId = str(call.data(), "jyId");
            if (!handoutId.isEmpty()) {
                // The questions of a handout: those of its knowledge point.
                Map<String, Object> handout = find(backend, "handouts", "id", handoutId);
                if (handout == null) throw new Backend.Failure("0", "暂无习题");
                return questionBeans(backend, user, questions(backend, point(backend, str(handout, "zhishiId"))));
            }
            String token = "pk" + PK_TOKENS.incrementAndGet();
            backend.table("pkTokens").add(map("token", token, "userId", str(user, "id")));
            return token;
        });
        backend.on("api/doufa/wrongQuestionBook/get/pkTypes", call -> {
            List<Map<String, Object>> wrong = mine(backend, "pkWrongQuestions", requireUser(backend, call));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> type : rows(backend, "pkTypes")) {
                Map<String, Object> bean = pick(type, "pkType", "pkName");
                bean.put("count", (int) wrong.stream().filter(w -> str(w, "pkType").equals(str(type, "pkType"))).count());
                list.add(bean);
            }
            return list;
        });
        backend.on("api/doufa/wrongQuestionBook/get/getTg", call -> {
            Map<String, Object> user = requireUser(backend, call);
            String pkType = call.form.getOrDefault("pkType", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> wrong : mine(backend, "pkWrongQuestions", user)) {
                if (!str(wrong, "pkType").equals(pkType)) continue;
                Map<String, Object> bean = pick(wrong, "id", "questionsId", "createTime", "pkType");
                bean.put("content", str(find(backend, "pkQuestions", "id", str(wrong, "questionsId")), "content"));
                list.add(bean);
            }
            return page(list, call.form.get("pageNum"), call.form.get("pageSize"));
        });
        backend.on("api/doufa/wrongQuestionBook/get/getQuestion", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> wrong = find(backend, "pkWrongQuestions", "id", call.form.getOrDefault("id", ""));
            if (wrong == null || !owns(wrong, user)) throw new Backend.Failure("0", "错题不存在");
            return single(pkQuestion(backend, user, str(wrong, "questionsId"), str(wrong, "userAnswer"), ""));
        });
        backend.on("api/doufa/wrongQuestionBook/get/getQuestionTwo", call ->
                single(pkQuestion(backend, requireUser(backend, call), call.form.getOrDefault("questionId", ""), "", "")));
        backend.on("api/doufa/wrongQuestionBook/delete", call -> {
            Map<String, Object> user = requireUser(backend, call);
            String id = call.form.getOrDefault("id", "");
            if (!backend.table("pkWrongQuestions").removeIf(w -> owns(w, user) && str(w, "id").equals(id))) {
                throw new Backend.Failure("0", "错题不存在");
            }
            return "删除成功";
        });
        backend.on("api/sys/khlx/collection/qt/tab/list", call -> {
            List<Map<String, Object>> collected = mine(backend, "pkCollections", requireUser(backend, call));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> type : rows(backend, "pkTypes")) {
                List<Map<String, Object>> ofLaw = collected.stream().filter(c -> str(c, "lawId").equals(str(type, "pkType")))
                        .collect(Collectors.toList());
                if (ofLaw.isEmpty()) continue;
                List<Map<String, Object>> types = new ArrayList<>();
                for (String[] kind : new String[][] {{"1", "单选题"}, {"2", "多选题"}, {"3", "不定项"}}) {
                    long count = ofLaw.stream().filter(c -> str(c, "qtType").equals(kind[0])).count();
                    if (count > 0) types.add(map("id", kind[0], "name", kind[1], "qtNum", (int) count));
                }
                list.add(map("lawId", str(type, "pkType"), "lawName", str(type, "pkName"), "qtNum", ofLaw.size(), "qtTypeList", types));
            }
            return list;
        });
        backend.on("api/sys/khlx/collection/qt/page/list", call -> {
            Map<String, Object> data = call.data();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> collected : mine(backend, "pkCollections", requireUser(backend, call))) {
                if (!str(collected, "lawId").equals(str(data, "lawId")) || !str(collected, "qtType").equals(str(data, "qtType"))) continue;
                list.add(map("questionId", str(collected, "qtId"),
                        "content", str(find(backend, "pkQuestions", "id", str(collected, "qtId")), "content")));
            }
            int size = Math.max(1, num(data, "pageSize"));
            Map<String, Object> bean = map("count", list.size(), "pageNum", num(data, "pageNum"), "pageSize", size);
            bean.put("pages", (list.size() + size - 1) / size);
            bean.put("qtList", page(list, str(data, "pageNum"), String.valueOf(size)));
            return bean;
        });
        backend.on("api/sys/khlx/collection/qt/add", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> question = find(backend, "pkQuestions", "id", str(call.data(), "qtId"));
            if (question == null) throw new Backend.Failure("0", "题目不存在");
            if (mine(backend, "pkCollections", user).stream().noneMatch(c -> str(c, "qtId").equals(str(question, "id")))) {
                backend.table("pkCollections").add(map("userId", str(user, "id"), "qtId", str(question, "id"),
                        "lawId", str(question, "pkType"), "qtType", str(question, "xzms")));
            }
            return "收藏成功";
        });
        backend.on("api/sys/khlx/collection/qt/cancel", call -> {
            Map<String, Object> user = requireUser(backend, call);
            String qtId = str(call.data(), "qtId");
            backend.table("pkCollections").removeIf(c -> owns(c, user) && str(c, "qtId").equals(qtId));
            return "取消收藏成功";
        });
        backend.on("api/doufa/pkSocketGroup/get/list", call -> {
            List<Map<String, Object>> groups = mine(backend, "pkGroups", requireUser(backend, call));
            groups.sort(Comparator.comparing((Map<String, Object> g) -> str(g, "createStr")).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> group : groups) {
                Map<String, Object> bean = pick(group, "groupId", "pkFrom", "pkTo", "pkType", "pkName", "createStr");
                bean.put("isWin", num(group, "isWin"));
                bean.put("win", num(group, "isWin") == 1 ? "胜利" : num(group, "isWin") == 2 ? "平局" : "失败");
                list.add(bean);
            }
            return page(list, call.form.get("pageNum"), call.form.get("pageSize"));
        });
        backend.on("api/doufa/pkSocketGroupDetail/get/list", call -> {
            Map<String, Object> user = requireUser(backend, call);
            String groupId = call.form.getOrDefault("groupId", "");
            // Both players of a duel have a row of its group.
            if (mine(backend, "pkGroups", user).stream().noneMatch(g -> str(g, "groupId").equals(groupId))) {
                throw new Backend.Failure("0", "对局不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> answer : mine(backend, "pkGroupAnswers", user)) {
                if (str(answer, "groupId").equals(groupId)) list.add(pkQuestion(backend, user, str(answer, "questionsId"), str(answer, "userAnswer"), groupId));
            }
            return list;
        });
    }

    // The model.

    static List<Map<String, Object>> laws(Backend backend) {
        List<Map<String, Object>> laws = rows(backend, "laws");
        laws.sort(Comparator.comparingInt(l -> num(l, "sort")));
        return laws;
    }

    /** Every point, law by law, each law's in study order. */
    static List<Map<String, Object>> points(Backend backend) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> law : laws(backend)) all.addAll(chain(backend, str(law, "lawId")));
        return all;
    }

    /** A law's points in study order. */
    static List<Map<String, Object>> chain(Backend backend, String lawId) {
        List<Map<String, Object>> points = rows(backend, "points").stream()
                .filter(p -> str(p, "lawId").equals(lawId)).collect(Collectors.toList());
        points.sort(Comparator.comparingInt(p -> num(p, "sort")));
        return points;
    }

    static Map<String, Object> point(Backend backend, String zhishiId) {
        Map<String, Object> point = find(backend, "points", "zhishiId", zhishiId);
        if (point == null) throw new Backend.Failure("0", "知识点不存在");
        return point;
    }

    static Map<String, Object> next(Backend backend, Map<String, Object> point) {
        if (point == null) return null;
        List<Map<String, Object>> chain = chain(backend, str(point, "lawId"));
        int at = chain.indexOf(point);
        return at >= 0 && at + 1 < chain.size() ? chain.get(at + 1) : null;
    }

    /** The point last studied, else the first open one not passed yet, else the first. */
    static Map<String, Object> currentPoint(Backend backend, Map<String, Object> user) {
        Map<String, Object> last = find(backend, "points", "zhishiId", str(user, "currentZhishiId"));
        if (last != null) return last;
        List<Map<String, Object>> all = points(backend);
        return all.stream().filter(p -> unlocked(backend, user, p) && !finished(backend, user, p)).findFirst()
                .orElse(all.isEmpty() ? null : all.get(0));
    }

    /** HomeBean.CurrentLearn of a point. */
    static Map<String, Object> currentLearn(Backend backend, Map<String, Object> user, Map<String, Object> point) {
        Map<String, Object> next = next(backend, point);
        Map<String, Object> bean = pick(point, "lawId", "zhishiId", "zhishiName");
        bean.put("levelId", level(point, config(backend, inUse(backend, user))));
        bean.put("nextZhishiId", next == null ? "" : str(next, "zhishiId"));
        bean.put("nextZhishiFree", next == null ? "" : str(next, "isFree"));
        bean.put("nextZhishiClick", next != null && unlocked(backend, user, next) ? "1" : "0");
        bean.put("isfinish", finished(backend, user, point) ? "1" : "");
        bean.put("passed", finished(backend, user, point) ? "1" : "0");
        return bean;
    }

    /** "0" locked, "1" open, "2" passed; the test opens once the practice is passed. */
    static String typeState(Backend backend, Map<String, Object> user, Map<String, Object> point, String type) {
        if (!unlocked(backend, user, point)) return "0";
        if (passed(backend, user, point, type)) return "2";
        return !type.equals("3") || passed(backend, user, point, "1") ? "1" : "0";
    }

    static boolean unlocked(Backend backend, Map<String, Object> user, Map<String, Object> point) {
        return str(point, "isFree").equals("1") || mine(backend, "unlocks", user).stream()
                .anyMatch(u -> str(u, "zhishiId").equals(str(point, "zhishiId")));
    }

    /** Free, or the user bought a course. */
    static boolean open(Map<String, Object> user, Map<String, Object> point) {
        return str(point, "isFree").equals("1") || !list(user, "roles").isEmpty();
    }

    static boolean passed(Backend backend, Map<String, Object> user, Map<String, Object> point, String type) {
        return mine(backend, "progress", user).stream()
                .anyMatch(r -> str(r, "zhishiId").equals(str(point, "zhishiId")) && str(r, "type").equals(type));
    }

    /** Practice or test passed (pass mode). */
    static boolean finished(Backend backend, Map<String, Object> user, Map<String, Object> point) {
        return passed(backend, user, point, "1") || passed(backend, user, point, "3");
    }

    /** Studied through in free mode. */
    static boolean learned(Backend backend, Map<String, Object> user, Map<String, Object> point) {
        return passed(backend, user, point, "L");
    }

    static int doneIn(Backend backend, Map<String, Object> user, List<Map<String, Object>> points, boolean free) {
        return (int) points.stream().filter(p -> free ? learned(backend, user, p) : finished(backend, user, p)).count();
    }

    static void mark(Backend backend, Map<String, Object> user, Map<String, Object> point, String type) {
        if (passed(backend, user, point, type)) return;
        backend.table("progress").add(map("userId", str(user, "id"), "zhishiId", str(point, "zhishiId"), "type", type,
                "month", LocalDate.now().toString().substring(0, 7)));
    }

    static void unlock(Backend backend, Map<String, Object> user, Map<String, Object> point) {
        backend.table("unlocks").add(map("userId", str(user, "id"), "zhishiId", str(point, "zhishiId")));
    }

    static void resetProgress(Backend backend, Map<String, Object> user) {
        for (String table : Arrays.asList("progress", "unlocks", "learnRecords")) backend.table(table).removeIf(r -> owns(r, user));
        user.remove("currentZhishiId");
    }

    static Map<String, Object> inUse(Backend backend, Map<String, Object> user) {
        return mine(backend, "userTemplates", user).stream().filter(t -> str(t, "state").equals("2")).findFirst().orElse(null);
    }

    static Map<String, Object> latestSys(Backend backend) {
        return rows(backend, "sysTemplates").stream().max(Comparator.comparingInt(t -> num(t, "version"))).orElse(new LinkedHashMap<>());
    }

    static Map<String, Object> copySys(Backend backend, Map<String, Object> user, Map<String, Object> sys) {
        Map<String, Object> template = map("id", "t" + UUID.randomUUID().toString().substring(0, 8), "userId", str(user, "id"),
                "name", str(sys, "name"), "type", "1", "templateId", str(sys, "id"));
        template.put("state", inUse(backend, user) == null ? "2" : "1");
        template.put("createDate", System.currentTimeMillis());
        backend.table("userTemplates").add(template);
        return template;
    }

    /** The weights and bounds of a template: its system template's, or its own; none: the latest. */
    static Map<String, Object> config(Backend backend, Map<String, Object> template) {
        if (template == null) return latestSys(backend);
        Map<String, Object> sys = find(backend, "sysTemplates", "id", str(template, "templateId"));
        return sys != null ? sys : str(template, "templateId").isEmpty() ? template : latestSys(backend);
    }

    /** A template from TemplateAddBean's JSON, checked as the app checks it. */
    static Map<String, Object> newTemplate(Map<String, Object> data) {
        int level1 = num(data, "level1");
        int level2 = num(data, "level2");
        int level3 = num(data, "level3");
        if (str(data, "name").isEmpty() || str(data, "name").length() > 20) throw new Backend.Failure("0", "模版名称错误");
        if (!(level3 + 1 <= level2 && level2 < level1)) throw new Backend.Failure("0", "请设置正确的知识点范围大小。");
        List<Map<String, Object>> details = new ArrayList<>();
        for (Object item : list(data, "aiUserTemplateDetails")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> detail = (Map<String, Object>) item;
            details.add(pick(detail, "weightName", "weightScore"));
        }
        if (details.isEmpty()) throw new Backend.Failure("0", "请设置年份重要度");
        Map<String, Object> template = map("name", str(data, "name"), "veidoo", str(data, "veidoo"), "level1", level1, "level2", level2);
        template.put("level3", level3);
        template.put("details", details);
        return template;
    }

    /** A point's importance: its exam count per year times the template's weight of the year. */
    static int score(Map<String, Object> point, Map<String, Object> config) {
        int score = 0;
        for (Object item : list(config, "details")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> detail = (Map<String, Object>) item;
            Matcher year = Pattern.compile("\\d{4}").matcher(str(detail, "weightName"));
            if (year.find()) score += num(detail, "weightScore") * years(point).getOrDefault(year.group(), 0);
        }
        return score;
    }

    static String level(Map<String, Object> point, Map<String, Object> config) {
        if (str(point, "isNew").equals("1")) return "10";
        int score = score(point, config);
        return score >= num(config, "level1") ? "20" : score >= num(config, "level2") ? "30"
                : score >= Math.max(1, num(config, "level3")) ? "40" : "50";
    }

    /** The years a point was examined, with how often. */
    static Map<String, Integer> years(Map<String, Object> point) {
        Map<String, Integer> years = new TreeMap<>();
        Object value = point.get("years");
        if (value instanceof Map) ((Map<?, ?>) value).forEach((y, n) -> years.put(String.valueOf(y), ((Number) n).intValue()));
        return years;
    }

    /** Every exam year of the bank, newest first. */
    static List<String> examYears(Backend backend) {
        Set<String> years = new HashSet<>();
        for (Map<String, Object> point : rows(backend, "points")) years.addAll(years(point).keySet());
        return years.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
    }

    static List<Map<String, Object>> questions(Backend backend, Map<String, Object> point) {
        return rows(backend, "questions").stream().filter(q -> str(q, "zhishiId").equals(str(point, "zhishiId")))
                .collect(Collectors.toList());
    }

    /** QuestionDataBean of each question, numbered, with the user's collection mark. */
    static List<Map<String, Object>> questionBeans(Backend backend, Map<String, Object> user, List<Map<String, Object>> questions) {
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Map<String, Object> question : questions) {
            Map<String, Object> bean = pick(question, "id", "content", "answer", "wzjx", "xzms", "ztType", "year", "volumeId");
            bean.put("serialNumber", beans.size() + 1);
            bean.put("tkXxList", options(question));
            bean.put("isCollect", mine(backend, "collections", user).stream()
                    .anyMatch(c -> str(c, "qtId").equals(str(question, "id"))) ? "1" : "0");
            beans.add(bean);
        }
        return beans;
    }

    /** The options (xh, content, sfda: "1" for a right one) of a question, answer "A" or "AC". */
    static List<Map<String, Object>> options(Map<String, Object> question) {
        List<Map<String, Object>> options = new ArrayList<>();
        List<Object> texts = list(question, "options");
        for (int i = 0; i < texts.size(); i++) {
            String xh = String.valueOf((char) ('A' + i));
            options.add(map("id", str(question, "id") + xh, "xh", xh, "content", xh + ". " + texts.get(i),
                    "sfda", str(question, "answer").contains(xh) ? "1" : "0"));
        }
        return options;
    }

    /** QuestionBean of a PK question, with the user's answer if any. */
    static Map<String, Object> pkQuestion(Backend backend, Map<String, Object> user, String id, String userAnswer, String groupId) {
        Map<String, Object> question = find(backend, "pkQuestions", "id", id);
        if (question == null) throw new Backend.Failure("0", "题目不存在");
        Map<String, Object> bean = pick(question, "id", "content", "xzms", "wzjx", "pkType");
        bean.put("questionsId", id);
        bean.put("lawId", str(question, "pkType"));
        bean.put("qtype", str(question, "xzms"));
        bean.put("questAnswer", str(question, "answer"));
        bean.put("answer", userAnswer);
        bean.put("userAnswer", userAnswer);
        bean.put("right", userAnswer.isEmpty() ? null : userAnswer.equals(str(question, "answer")));
        bean.put("groupId", groupId);
        bean.put("collection", mine(backend, "pkCollections", user).stream().anyMatch(c -> str(c, "qtId").equals(id)) ? 1 : 0);
        bean.put("tkXxList", options(question));
        return bean;
    }

    /**
     * A PK question as QuestionViewModel2 reads a single one: it moves answer to questAnswer and
     * userAnswer to answer, so the right answer goes in answer.
     */
    static Map<String, Object> single(Map<String, Object> bean) {
        bean.put("answer", bean.get("questAnswer"));
        return bean;
    }

    static Map<String, Object> bookRow(Map<String, Object> user, Map<String, Object> question) {
        Map<String, Object> row = map("userId", str(user, "id"), "qtId", str(question, "id"), "lawId", str(question, "lawId"),
                "zhshiId", str(question, "zhishiId"));
        row.put("ztType", str(question, "ztType"));
        return row;
    }

    /** The user's rows of a table. */
    static List<Map<String, Object>> mine(Backend backend, String table, Map<String, Object> user) {
        return rows(backend, table).stream().filter(r -> owns(r, user)).collect(Collectors.toList());
    }

    static boolean owns(Map<String, Object> row, Map<String, Object> user) {
        return str(row, "userId").equals(str(user, "id"));
    }

    /** An empty or "null" filter matches every row. */
    static boolean matches(Map<String, Object> row, String key, String wanted) {
        return wanted.isEmpty() || wanted.equals("null") || str(row, key).equals(wanted);
    }

    static <T> List<T> page(List<T> list, String pageNum, String pageSize) {
        int size = pageSize == null || !pageSize.matches("\\d+") || pageSize.equals("0") ? 10 : Integer.parseInt(pageSize);
        int number = pageNum == null || !pageNum.matches("\\d+") || pageNum.equals("0") ? 1 : Integer.parseInt(pageNum);
        int from = Math.min(list.size(), (number - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static List<Map<String, Object>> months(Map<String, Integer> counts) {
        List<Map<String, Object>> months = new ArrayList<>();
        counts.forEach((month, count) -> months.add(map("month", month, "count", String.valueOf(count))));
        return months;
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
