// Part of the backend stand-in (see Backend): courses and their videos, the law library, AI search,
// the forum and news, the sentence, the shop, orders and payment, and feedback. Every answer is
// made from the tables (seeded from seed.json) and what earlier calls changed in them.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Registers, through register, the handlers for courses and their videos, the law library and AI
 * question search, the forum, news and shared videos, the shop, orders and payment, the daily
 * sentence and feedback. Each handler answers from the Backend's named tables and writes to them
 * when a call adds, deletes, likes or orders something. Reads go through select, which copies the
 * matching rows while holding the table's lock, and find, which returns the first row whose value,
 * turned to text by str, equals the one asked for. Answers are built with pick, so fields come
 * back as strings unless a handler puts a number in afterwards. The caller's row comes from
 * AccountEndpoints: user gives null when nobody is logged in, and loggedIn is used where a login
 * is required. Course videos past the third are locked unless the caller's mobile is in the
 * coursePower table.
 */
final class ContentEndpoints {
    /** Course videos after the first three play only for users with the power flag. */
    static final int FREE_VIDEOS = 3;
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String MCH_ID = "1900000000";

    private ContentEndpoints() {
    }

    static void register(Backend backend) {
        courses(backend);
        library(backend);
        forum(backend);
        shop(backend);
        // The PDFs of handouts, materials, laws and points are files of the stand-in, at their addresses' paths.
        for (String[] pdf : new String[][] {{"handouts", "pdf"}, {"courseMaterials", "downLoadUrl"}, {"lawLibrary", "url"},
                {"pointMaterials", "handoutPdf"}}) {
            for (Map<String, Object> row : select(backend, pdf[0], row -> true)) {
                backend.files.put(str(row.get(pdf[1])).replaceFirst("^\\w+://[^/]+/", ""), StudyEndpoints.PDF);
            }
        }
        backend.on("api/sys/pk/pkUser/anon/get/sentence", call -> rows(backend, "sentences", row -> true, "code", "content"));
        backend.on("api/sys/feedback/anon/add", call -> {
            Map<String, Object> data = call.data();
            if (str(data.get("content")).isBlank()) throw new Backend.Failure("0", "请填写反馈内容");
            Map<String, Object> user = user(backend, call);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", nextId(backend, "feedback"));
            for (String key : List.of("code", "content", "zhishiId", "questionId", "image")) row.put(key, str(data.get(key)));
            row.put("userId", user == null ? "" : str(user.get("id")));
            row.put("createDate", now());
            backend.table("feedback").add(row);
            // FeedBackActivity shows the answer as its message.
            return "感谢您的反馈";
        });
    }

    // ---- courses ----

    private static void courses(Backend backend) {
        // The teacher of a law's free classes.
        backend.on("api/doufa/freeclass/anon/getId", call -> {
            Map<String, Object> teacher = find(backend, "teachers", "lawId", str(call.data().get("lawId")));
            if (teacher == null) throw new Backend.Failure("0", "暂无课程");
            return teacher.get("id");
        });
        // The teacher and the years his classes are given in, newest first.
        backend.on("api/other/freeclass/anon/object/tab/list", call -> {
            Map<String, Object> teacher = find(backend, "teachers", "id", str(call.data().get("teacherId")));
            if (teacher == null) throw new Backend.Failure("0", "无法获取教师信息");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("teacher", pick(teacher, "name", "description", "video", "cardIntroduce", "appImg"));
            answer.put("yearList", select(backend, "courseClasses", row -> teacher.get("id").equals(row.get("teacherId"))).stream()
                    .map(row -> str(row.get("year"))).distinct().sorted(Comparator.reverseOrder())
                    .map(year -> Map.of("year", year)).collect(Collectors.toList()));
            return answer;
        });
        // A teacher's classes of one year; vipStatus "1" when the class is free or the user bought it.
        backend.on("api/other/freeclass/anon/phase/video/list", call -> {
            Map<String, Object> data = call.data();
            Map<String, Object> user = user(backend, call);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : select(backend, "courseClasses", row -> str(row.get("teacherId")).equals(str(data.get("teacherId")))
                    && str(row.get("year")).equals(str(data.get("year")))
                    && (str(data.get("courseType")).isEmpty() || str(row.get("courseType")).equals(str(data.get("courseType")))))) {
                Map<String, Object> entry = pick(row, "classId", "classImage", "courseType", "lawId", "lawName", "phaseId", "phaseName",
                        "showImage", "teacherId", "year");
                List<Map<String, Object>> videos = classVideos(backend, str(row.get("classId")));
                entry.put("id", row.get("classId"));
                entry.put("videoNum", String.valueOf(videos.size()));
                entry.put("videoList", videos.stream().map(video -> {
                    Map<String, Object> item = pick(video, "classId", "name");
                    item.put("id", str(video.get("id")));
                    return item;
                }).collect(Collectors.toList()));
                entry.put("vipStatus", str(row.get("productId")).isEmpty() || bought(backend, user, str(row.get("productId"))) ? "1" : "0");
                list.add(entry);
            }
            return list;
        });
        backend.on("api/doufa/freeclass/anon/tab", call -> select(backend, "courseTabs", row -> true).stream()
                .sorted(Comparator.comparingLong(row -> num(row.get("sort"))))
                .map(row -> {
                    Map<String, Object> tab = pick(row, "id", "isShow", "name");
                    tab.put("sort", num(row.get("sort")));
                    return tab;
                }).collect(Collectors.toList()));
        // The videos of a phase's classes.
        backend.on("api/doufa/lsxyFreeClass/anon/video", call -> {
            String phaseId = str(call.data().get("phaseId"));
            boolean power = power(backend, user(backend, call));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : select(backend, "courseClasses", row -> phaseId.equals(row.get("phaseId")))) {
                list.addAll(videoList(backend, str(row.get("classId")), power));
            }
            return list;
        });
        backend.on("api/other/freeclassvideo/anon/get/details/new", call -> {
            Map<String, Object> course = course(backend, call);
            boolean power = power(backend, user(backend, call));
            Map<String, Object> teacher = find(backend, "teachers", "id", str(course.get("teacherId")));
            Map<String, Object> answer = pick(course, "appletId", "appletLink", "classId", "classImage", "courseType", "lawId", "lawName",
                    "phaseId", "phaseName", "showImage", "teacherId", "year");
            answer.put("teacherName", teacher == null ? "" : str(teacher.get("name")));
            List<Map<String, Object>> videos = videoList(backend, str(course.get("classId")), power);
            answer.put("videoList", videos);
            answer.put("videoNum", String.valueOf(videos.size()));
            answer.put("testPower", power ? "1" : "0");
            return answer;
        });
        backend.on("api/other/freeclassvideo/anon/get/details/zl", call -> {
            Map<String, Object> course = course(backend, call);
            Map<String, Object> answer = pick(course, "appletId", "appletLink");
            answer.put("zlList", rows(backend, "courseMaterials", row -> course.get("classId").equals(row.get("classId")), "downLoadUrl", "title"));
            return answer;
        });
        // The quiz of each video, with an empty testLink (the app then opens its own quiz,
        // JudgementQuestionActivity); past the first three only with the power flag.
        backend.on("api/other/freeclassvideo/anon/get/details/test", call -> {
            Map<String, Object> course = course(backend, call);
            boolean power = power(backend, user(backend, call));
            Map<String, Object> answer = pick(course, "appletId", "appletLink");
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> videos = classVideos(backend, str(course.get("classId")));
            for (int i = 0; i < videos.size(); i++) {
                Map<String, Object> test = pick(videos.get(i), "name", "zhangName");
                test.put("id", num(videos.get(i).get("id")));
                test.put("powerFlag", i < FREE_VIDEOS || power ? "1" : "0");
                test.put("testLink", "");
                list.add(test);
            }
            answer.put("videoList", list);
            return answer;
        });
        // The true/false quiz after a course video; a locked video's quiz needs the power flag too.
        backend.on("api/doufa/freeclass/anon/video/test", call -> {
            String videoId = str(call.data().get("videoId"));
            Map<String, Object> video = find(backend, "courseVideos", "id", videoId);
            if (video == null) throw new Backend.Failure("0", "视频不存在");
            if (classVideos(backend, str(video.get("classId"))).indexOf(video) >= FREE_VIDEOS && !power(backend, user(backend, call))) {
                throw new Backend.Failure("0", "请先解锁");
            }
            return Map.of("qtList", select(backend, "courseVideoTests", row -> videoId.equals(row.get("videoId"))).stream().map(row -> {
                Map<String, Object> question = pick(row, "id", "content", "answer", "wzjx");
                question.put("questionType", "判断题");
                List<Object> options = new ArrayList<>();
                for (String[] option : new String[][]{{"A", "正确"}, {"B", "错误"}}) {
                    Map<String, Object> op = new LinkedHashMap<>();
                    op.put("id", row.get("id") + option[0]);
                    op.put("xh", option[0]);
                    op.put("content", option[1]);
                    op.put("isAnswer", option[0].equals(row.get("answer")) ? "1" : "2");
                    options.add(op);
                }
                question.put("opList", options);
                return question;
            }).collect(Collectors.toList()));
        });
        backend.on("api/sys/pk/pkUser/anon/getPowerFlag", call -> {
            String mobile = call.form.getOrDefault("mobile", str(call.data().get("mobile")));
            if (mobile.isEmpty()) throw new Backend.Failure("0", "请重新登陆");
            return find(backend, "coursePower", "mobile", mobile) != null ? "1" : "0";
        });
    }

    private static Map<String, Object> course(Backend backend, Backend.Call call) {
        Map<String, Object> course = find(backend, "courseClasses", "classId", str(call.data().get("classId")));
        if (course == null) throw new Backend.Failure("0", "班级错误，请重试");
        return course;
    }

    private static List<Map<String, Object>> classVideos(Backend backend, String classId) {
        return select(backend, "courseVideos", row -> classId.equals(row.get("classId")));
    }

    /** A class's videos as the player reads them; the addresses of locked ones stay empty. */
    private static List<Map<String, Object>> videoList(Backend backend, String classId, boolean power) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> videos = classVideos(backend, classId);
        for (int i = 0; i < videos.size(); i++) {
            Map<String, Object> row = videos.get(i);
            Map<String, Object> video = pick(row, "classId", "name", "zhangName");
            String id = str(row.get("id"));
            boolean open = i < FREE_VIDEOS || power;
            video.put("id", id);
            video.put("video", open ? "https://media.example/video/" + id + ".m3u8" : "");
            video.put("sjVideo", open ? "https://media.example/video/" + id + ".m3u8" : "");
            video.put("audio", open ? "https://media.example/audio/" + id + ".mp3" : "");
            video.put("videoTime", num(row.get("videoTime")));
            list.add(video);
        }
        return list;
    }

    private static boolean power(Backend backend, Map<String, Object> user) {
        return user != null && find(backend, "coursePower", "mobile", str(user.get("mobile"))) != null;
    }

    // ---- law library, AI search and learning material ----

    private static void library(Backend backend) {
        backend.on("api/doufa/knowledge/tkLawLibrary/anon/getListByLawId", call -> {
            String lawId = str(call.data().get("lawId"));
            return rows(backend, "lawLibrary", row -> lawId.equals(row.get("lawId")), "id", "name", "url");
        });
        // Questions whose topic, keywords or answers hold the words searched, best match first.
        backend.on("api/repository/v2/anon/doufa/query", call -> {
            Map<String, Object> data = call.data();
            String keyword = str(data.get("keyword")).trim();
            if (keyword.isEmpty()) throw new Backend.Failure("0", "请输入搜索内容");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : select(backend, "aiRepository", row -> true)) {
                int score = matchScore(row, keyword);
                if (score == 0) continue;
                List<Map<String, Object>> answers = list(row.get("answers"));
                Map<String, Object> source = pick(row, "id", "type");
                source.put("title", str(row.get("topic")));
                source.put("answner", answers.isEmpty() ? "" : str(answers.get(0).get("answer")));
                source.put("createTime", num(row.get("createDate")));
                source.put("publishDate", date(num(row.get("createDate"))));
                source.put("types", str(row.get("type")));
                Map<String, Object> hit = new LinkedHashMap<>();
                hit.put("source", source);
                hit.put("score", String.valueOf(score));
                found.add(hit);
            }
            found.sort(Comparator.comparingLong(hit -> -Long.parseLong((String) hit.get("score"))));
            return Map.of("list", page(found, data.get("pageNum"), data.get("pageSize")));
        });
        // One question with its answers, by the id at the end of the path; each look counts a visit.
        backend.on("api/repository/v2/anon/doufa/get/", call -> {
            String id = call.path.substring(call.path.lastIndexOf('/') + 1);
            Map<String, Object> row = find(backend, "aiRepository", "id", id);
            if (row == null) throw new Backend.Failure("0", "该问题不在或其他原因暂时无法显示");
            row.put("visitNum", num(row.get("visitNum")) + 1);
            Map<String, Object> answer = pick(row, "id", "topic", "type", "img");
            answer.put("name", str(row.get("topic")));
            answer.put("keyword", row.getOrDefault("keyword", List.of()));
            answer.put("createDate", num(row.get("createDate")));
            answer.put("createDateStr", date(num(row.get("createDate"))));
            answer.put("visitNum", num(row.get("visitNum")));
            answer.put("answers", list(row.get("answers")).stream().map(a -> {
                Map<String, Object> item = pick(a, "id", "answer", "name", "img");
                item.put("topicId", id);
                item.put("createDate", num(a.get("createDate")));
                item.put("createDateStr", date(num(a.get("createDate"))));
                return item;
            }).collect(Collectors.toList()));
            return answer;
        });
        backend.on("api/doufa/aiclass/homepage/anon/dy", call -> {
            List<Map<String, Object>> rows = rows(backend, "dy", row -> true, "type", "detailsLink", "roleId", "roleType", "param");
            if (rows.isEmpty()) throw new Backend.Failure("0", "暂无辅导");
            return rows.get(0);
        });
        backend.on("api/doufa/aiclass/homepage/anon/my/guide", call -> {
            List<Map<String, Object>> rows = rows(backend, "guides", row -> true, "appType", "detailsLink", "id", "imgUrl", "param");
            if (rows.isEmpty()) throw new Backend.Failure("0", "暂无引导");
            return rows.get(0);
        });
        // The key points (dots) of a knowledge point's video, in playing order.
        backend.on("api/doufa/knowledgenew/video/dot", call -> {
            String zhishiId = str(call.data().get("zhishiId"));
            return select(backend, "videoDots", row -> zhishiId.equals(row.get("zhishiId"))).stream()
                    .sorted(Comparator.comparingLong(row -> num(row.get("beginSec"))))
                    .map(row -> pick(row, "name", "begin", "beginSec", "content")).collect(Collectors.toList());
        });
        // A knowledge point's handout, video and text.
        backend.on("api/doufa/knowledgenew/learn", call -> {
            String zhishiId = call.form.getOrDefault("zhishiId", str(call.data().get("zhishiId")));
            Map<String, Object> row = find(backend, "pointMaterials", "zhishiId", zhishiId);
            if (row == null) throw new Backend.Failure("0", "暂无学习资料");
            return pick(row, "handoutPdf", "begin", "sjVideo", "name", "beginSec", "content");
        });
    }

    /** 2 for each word of the query in the topic, 1 in an answer, 3 for each keyword the query holds. */
    private static int matchScore(Map<String, Object> row, String query) {
        int score = 0;
        for (String word : query.split("\\s+")) {
            if (str(row.get("topic")).contains(word)) score += 2;
            for (Map<String, Object> answer : list(row.get("answers"))) {
                if (str(answer.get("answer")).contains(word)) score += 1;
            }
        }
        for (Object keyword : list(row.get("keyword"))) {
            if (!str(keyword).isEmpty() && query.contains(str(keyword))) score += 3;
        }
        return score;
    }

    // ---- forum and news ----

    private static void forum(Backend backend) {
        backend.on("api/sys/article/tab/anon/list", call -> select(backend, "forumTabs", row -> "1".equals(row.get("isShow"))).stream()
                .sorted(Comparator.comparingLong(row -> num(row.get("sort"))))
                .map(row -> {
                    Map<String, Object> tab = pick(row, "id", "isShow", "name", "type");
                    tab.put("sort", num(row.get("sort")));
                    return tab;
                }).collect(Collectors.toList()));
        backend.on("api/sys/article/anon/list", call -> {
            Map<String, Object> data = call.data();
            String type = str(data.get("type"));
            return articlePage(backend, call, row -> type.equals(row.get("type")));
        });
        backend.on("api/sys/article/anon/search", call -> {
            String keyword = str(call.data().get("keyword")).trim();
            if (keyword.isEmpty()) throw new Backend.Failure("0", "请输入搜索内容");
            return articlePage(backend, call, row -> str(row.get("title")).contains(keyword) || str(row.get("content")).contains(keyword));
        });
        backend.on("api/sys/article/anon/add", call -> {
            Map<String, Object> user = loggedIn(backend, call);
            Map<String, Object> data = call.data();
            String type = str(data.get("type"));
            if (find(backend, "forumTabs", "type", type) == null || type.isEmpty()) throw new Backend.Failure("0", "版块不存在");
            // A mood may be images alone.
            if (str(data.get("content")).isBlank() && str(data.get("image")).isEmpty()) throw new Backend.Failure("0", "内容不能为空");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", nextId(backend, "articles"));
            row.put("type", type);
            row.put("title", str(data.get("title")));
            row.put("content", str(data.get("content")));
            row.put("images", str(data.get("image")));
            row.put("userId", str(user.get("id")));
            row.put("ncName", str(user.get("ncName")));
            row.put("loadImage", str(user.get("loadImage")));
            row.put("createDate", now());
            row.put("isOfficial", "0");
            row.put("isTop", "0");
            backend.table("articles").add(row);
            return row.get("id");
        });
        backend.on("api/sys/article/anon/delete", call -> {
            Map<String, Object> user = loggedIn(backend, call);
            Map<String, Object> article = find(backend, "articles", "id", str(call.data().get("id")));
            if (article == null) throw new Backend.Failure("0", "文章不存在");
            if (!str(user.get("id")).equals(article.get("userId"))) throw new Backend.Failure("0", "只能删除自己的文章");
            backend.table("articles").remove(article);
            backend.table("articleComments").removeIf(row -> article.get("id").equals(row.get("articleId")));
            return "";
        });
        backend.on("api/sys/article/anon/details", call -> {
            Map<String, Object> article = find(backend, "articles", "id", str(call.data().get("id")));
            if (article == null) throw new Backend.Failure("0", "文章不存在");
            String userId = userId(backend, call);
            Map<String, Object> answer = article(backend, article, userId);
            answer.remove("shortContent");
            answer.put("commentNum", Integer.parseInt((String) answer.get("commentNum")));
            answer.put("commentList", select(backend, "articleComments", row -> article.get("id").equals(row.get("articleId"))).stream()
                    .map(row -> {
                        Map<String, Object> comment = pick(row, "id", "userId", "content", "createDate", "loadImage", "ncName");
                        comment.put("likeNum", likes(backend, "2", str(row.get("id"))));
                        comment.put("isLike", liked(backend, userId, "2", str(row.get("id"))) ? "1" : "0");
                        return comment;
                    }).collect(Collectors.toList()));
            return answer;
        });
        // Like or unlike an article (type "1") or a comment (type "2"): each user's like toggles.
        backend.on("api/sys/article/like/anon/like", call -> {
            Map<String, Object> user = loggedIn(backend, call);
            Map<String, Object> data = call.data();
            String type = str(data.get("type"));
            String targetId = str(data.get("targetId"));
            if (!"1".equals(type) && !"2".equals(type) || find(backend, "1".equals(type) ? "articles" : "articleComments", "id", targetId) == null) {
                throw new Backend.Failure("0", "内容不存在");
            }
            String userId = str(user.get("id"));
            List<Map<String, Object>> likes = backend.table("articleLikes");
            boolean removed = likes.removeIf(row -> userId.equals(row.get("userId")) && type.equals(row.get("type")) && targetId.equals(row.get("targetId")));
            if (!removed) likes.add(new LinkedHashMap<>(Map.of("userId", userId, "type", type, "targetId", targetId)));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("isLike", removed ? "0" : "1");
            answer.put("likeNum", likes(backend, type, targetId));
            return answer;
        });
        backend.on("api/sys/article/comment/anon/add", call -> {
            Map<String, Object> user = loggedIn(backend, call);
            Map<String, Object> data = call.data();
            if (find(backend, "articles", "id", str(data.get("articleId"))) == null) throw new Backend.Failure("0", "文章不存在");
            if (str(data.get("content")).isBlank()) throw new Backend.Failure("0", "评论不能为空");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", nextId(backend, "articleComments"));
            row.put("articleId", str(data.get("articleId")));
            row.put("userId", str(user.get("id")));
            row.put("ncName", str(user.get("ncName")));
            row.put("loadImage", str(user.get("loadImage")));
            row.put("content", str(data.get("content")));
            row.put("createDate", now());
            backend.table("articleComments").add(row);
            return row.get("id");
        });
        backend.on("api/sys/article/comment/anon/delete", call -> {
            Map<String, Object> user = loggedIn(backend, call);
            Map<String, Object> comment = find(backend, "articleComments", "id", str(call.data().get("id")));
            if (comment == null) throw new Backend.Failure("0", "评论不存在");
            if (!str(user.get("id")).equals(comment.get("userId"))) throw new Backend.Failure("0", "只能删除自己的评论");
            backend.table("articleComments").remove(comment);
            return "";
        });
        // The home page's news: the official articles, newest first.
        backend.on("api/sys/article/anon/news/list", call -> select(backend, "articles", row -> "1".equals(row.get("isOfficial"))).stream()
                .sorted(Comparator.comparing((Map<String, Object> row) -> str(row.get("createDate"))).reversed())
                .map(row -> {
                    Map<String, Object> news = pick(row, "id", "type", "title");
                    List<String> images = images(str(row.get("images")));
                    news.put("imgUrl", images.isEmpty() ? "" : images.get(0));
                    news.put("createTime", str(row.get("createDate")));
                    news.put("roleId", "");
                    news.put("detailsLink", "");
                    return news;
                }).collect(Collectors.toList()));
        backend.on("api/doufa/share/video/anon/tab", call -> select(backend, "shareVideoTabs", row -> "1".equals(row.get("useable"))).stream()
                .sorted(Comparator.comparingLong(row -> num(row.get("sort"))))
                .map(row -> {
                    Map<String, Object> tab = pick(row, "id", "code", "value", "type", "useable",
                            "bz", "bz2", "bz3", "editType", "ramarks", "createDate", "updateDate", "startTime", "endTime", "page");
                    tab.put("sort", num(row.get("sort")));
                    return tab;
                }).collect(Collectors.toList()));
        // The videos of one menu entry (its id), a page at a time.
        backend.on("api/doufa/share/video/anon/list", call -> {
            Map<String, Object> data = call.data();
            String menuId = str(data.get("id"));
            List<Map<String, Object>> videos = select(backend, "shareVideos", row -> menuId.equals(row.get("menuId"))).stream().map(row -> {
                Map<String, Object> video = pick(row, "name", "image", "videoUrl");
                video.put("id", num(row.get("id")));
                video.put("videoCount", num(row.get("videoCount")));
                video.put("videoTime", num(row.get("videoTime")));
                return video;
            }).collect(Collectors.toList());
            return page(videos, data.get("pageNo"), data.get("pageSize"));
        });
    }

    /** The articles that pass the filter, top ones first then newest, at pageNum/pageSize of the data. */
    private static List<Map<String, Object>> articlePage(Backend backend, Backend.Call call, Predicate<Map<String, Object>> filter) {
        Map<String, Object> data = call.data();
        String userId = userId(backend, call);
        List<Map<String, Object>> articles = select(backend, "articles", filter).stream()
                .sorted(Comparator.comparing((Map<String, Object> row) -> str(row.get("isTop")) + str(row.get("createDate"))).reversed())
                .map(row -> article(backend, row, userId)).collect(Collectors.toList());
        return page(articles, data.get("pageNum"), data.get("pageSize"));
    }

    /** An article as seen by the given user (null: nobody logged in). */
    private static Map<String, Object> article(Backend backend, Map<String, Object> row, String userId) {
        String id = str(row.get("id"));
        Map<String, Object> article = pick(row, "id", "type", "title", "content", "images", "userId", "ncName", "loadImage",
                "createDate", "isOfficial", "isTop");
        article.put("publishDate", str(row.get("createDate")));
        article.put("status", "1");
        String content = str(row.get("content"));
        article.put("shortContent", content.length() > 50 ? content.substring(0, 50) : content);
        article.put("likeNum", likes(backend, "1", id));
        article.put("isLike", liked(backend, userId, "1", id) ? "1" : "0");
        article.put("commentNum", String.valueOf(select(backend, "articleComments", c -> id.equals(c.get("articleId"))).size()));
        return article;
    }

    private static int likes(Backend backend, String type, String targetId) {
        return select(backend, "articleLikes", row -> type.equals(row.get("type")) && targetId.equals(row.get("targetId"))).size();
    }

    private static boolean liked(Backend backend, String userId, String type, String targetId) {
        return userId != null && !select(backend, "articleLikes", row -> userId.equals(row.get("userId"))
                && type.equals(row.get("type")) && targetId.equals(row.get("targetId"))).isEmpty();
    }

    private static List<String> images(String images) {
        List<String> list = new ArrayList<>();
        for (String image : images.split("\\|")) if (!image.isEmpty()) list.add(image);
        return list;
    }

    // ---- shop, orders and payment ----

    private static void shop(Backend backend) {
        backend.on("api/doufa/role/anon/product/list", call -> {
            Map<String, Object> data = call.data();
            List<Map<String, Object>> products = select(backend, "products", row -> "1".equals(row.get("useable"))).stream().map(row -> {
                Map<String, Object> product = pick(row, "id", "name", "productImg", "remarks");
                product.put("price", dbl(row.get("price")));
                product.put("yhPrice", dbl(row.get("yhPrice")));
                return product;
            }).collect(Collectors.toList());
            return page(products, data.get("pageNo"), data.get("pageSize"));
        });
        backend.on("api/doufa/role/anon/product/get", call -> {
            Map<String, Object> row = find(backend, "products", "id", str(call.data().get("id")));
            if (row == null) throw new Backend.Failure("0", "产品不存在");
            Map<String, Object> product = pick(row, "id", "name", "imageUrl", "productImg", "infoCplb", "infoPxcpId", "infoPxcpName",
                    "infoYear", "infoZxfx", "remarks", "tmUrl", "useable");
            product.put("price", num(row.get("price")));
            product.put("yhPrice", dbl(row.get("yhPrice")));
            return product;
        });
        // A new unpaid order of the product for the logged-in user; the answer is its number.
        backend.on("api/doufa/order/anon/submit", call -> {
            Map<String, Object> user = loggedIn(backend, call);
            Map<String, Object> product = find(backend, "products", "id", str(call.data().get("productId")));
            if (product == null || !"1".equals(product.get("useable"))) throw new Backend.Failure("0", "产品已下架");
            if (bought(backend, user, str(product.get("id")))) throw new Backend.Failure("0", "您已购买该产品");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", nextId(backend, "orders"));
            order.put("tid", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.get("id"));
            order.put("roleId", product.get("id"));
            order.put("roleName", product.get("name"));
            order.put("rolePrice", dbl(product.get("price")));
            order.put("sfMoney", dbl(product.get("yhPrice")));
            order.put("status", "1");
            order.put("createDate", System.currentTimeMillis());
            order.put("pkUserId", str(user.get("id")));
            order.put("userMobile", str(user.get("mobile")));
            backend.table("orders").add(order);
            return order.get("tid");
        });
        backend.on("api/doufa/order/anon/list", call -> {
            Map<String, Object> data = call.data();
            String userId = str(loggedIn(backend, call).get("id"));
            List<Map<String, Object>> orders = select(backend, "orders", row -> userId.equals(row.get("pkUserId"))).stream()
                    .sorted(Comparator.comparingLong((Map<String, Object> row) -> num(row.get("createDate"))).reversed())
                    .map(row -> {
                        Map<String, Object> order = pick(row, "id", "tid", "roleId", "roleName", "status", "pkUserId", "userMobile");
                        order.put("createDate", num(row.get("createDate")));
                        order.put("rolePrice", dbl(row.get("rolePrice")));
                        order.put("sfMoney", dbl(row.get("sfMoney")));
                        if (row.get("payTime") != null) order.put("payTime", row.get("payTime"));
                        return order;
                    }).collect(Collectors.toList());
            return page(orders, data.get("pageNo"), data.get("pageSize"));
        });
        // WeChat's app-pay parameters for the user's unpaid order (the billing stand-in's prepay id).
        backend.on("api/doufa/pay/anon/v1/pay", call -> {
            Map<String, Object> order = ownOrder(backend, call);
            if (!"1".equals(order.get("status"))) throw new Backend.Failure("0", "订单已支付或已关闭");
            // The prepay id is a random value made here, and no order is placed with WeChat Pay. A
            // client that hands these parameters to WeChat therefore cannot complete a payment,
            // unlike with a prepay id issued by WeChat's unified order API. An order becomes paid
            // only through markPaid.
            order.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("appid", WECHAT_APP_ID);
            answer.put("mch_id", MCH_ID);
            answer.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            answer.put("package", "Sign=WXPay");
            answer.put("prepay_id", order.get("prepayId"));
            answer.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.put("sign", sign(answer));
            return answer;
        });
        // Paid: the answer's text; otherwise a failure (the app's onFailure).
        backend.on("api/doufa/pay/anon/v1/payquery", call -> {
            Map<String, Object> order = ownOrder(backend, call);
            // The status is read only from the orders table. Nothing here asks WeChat Pay about
            // the order, so the order stays unpaid until markPaid sets its status to "2".
            if (!"2".equals(order.get("status"))) throw new Backend.Failure("0", "订单未支付");
            return "支付成功";
        });
    }

    private static Map<String, Object> ownOrder(Backend backend, Backend.Call call) {
        String userId = str(loggedIn(backend, call).get("id"));
        Map<String, Object> order = find(backend, "orders", "tid", str(call.data().get("orderNo")));
        if (order == null || !userId.equals(order.get("pkUserId"))) throw new Backend.Failure("0", "订单不存在");
        return order;
    }

    /** Marks an unpaid order paid (Backend.markPaid, for tests); a product that is a role gives the buyer that role. */
    static boolean markPaid(Backend backend, String orderNo) {
        Map<String, Object> order = find(backend, "orders", "tid", orderNo);
        if (order == null || !"1".equals(order.get("status"))) return false;
        order.put("status", "2");
        order.put("payTime", now());
        Map<String, Object> user = find(backend, "users", "id", str(order.get("pkUserId")));
        if (user != null && find(backend, "roles", "id", str(order.get("roleId"))) != null) {
            List<Object> roles = new ArrayList<>(user.get("roles") instanceof List ? (List<?>) user.get("roles") : List.of());
            if (!roles.contains(order.get("roleId"))) roles.add(order.get("roleId"));
            user.put("roles", roles);
        }
        return true;
    }

    /** Whether the user has a paid order of the product. */
    private static boolean bought(Backend backend, Map<String, Object> user, String productId) {
        return user != null && !select(backend, "orders", row -> str(user.get("id")).equals(row.get("pkUserId"))
                && productId.equals(row.get("roleId")) && "2".equals(row.get("status"))).isEmpty();
    }

    /** WeChat's MD5 signature over the sorted parameters, with the stand-in's key. */
    private static String sign(Map<String, Object> params) {
        // The text ends with a fixed key rather than a merchant's API key. WeChat Pay signs the
        // same sorted key=value text with the merchant's key, so WeChat would not accept this
        // signature.
        String text = params.keySet().stream().sorted().map(key -> key + "=" + params.get(key)).collect(Collectors.joining("&"))
                + "&key=backend-stand-in";
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the caller ----

    /** The logged-in user's row (by the session cookie, see AccountEndpoints), or null. */
    private static Map<String, Object> user(Backend backend, Backend.Call call) {
        return AccountEndpoints.currentUser(backend, call);
    }

    private static String userId(Backend backend, Backend.Call call) {
        Map<String, Object> user = user(backend, call);
        return user == null ? null : str(user.get("id"));
    }

    private static Map<String, Object> loggedIn(Backend backend, Backend.Call call) {
        return AccountEndpoints.requireUser(backend, call);
    }

    // ---- table helpers ----

    private static List<Map<String, Object>> select(Backend backend, String table, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = backend.table(table);
        synchronized (rows) {
            return rows.stream().filter(filter).collect(Collectors.toList());
        }
    }

    private static Map<String, Object> find(Backend backend, String table, String key, String value) {
        List<Map<String, Object>> rows = select(backend, table, row -> value.equals(str(row.get(key))));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows that pass the filter, each cut to the given keys. */
    private static List<Map<String, Object>> rows(Backend backend, String table, Predicate<Map<String, Object>> filter, String... keys) {
        return select(backend, table, filter).stream().map(row -> pick(row, keys)).collect(Collectors.toList());
    }

    /** A copy of the row with only the keys given, as strings ("" for a missing one). */
    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : keys) copy.put(key, str(row.get(key)));
        return copy;
    }

    /** One page (1-based number) of the list; a missing number or size means the first page of 20. */
    private static <T> List<T> page(List<T> list, Object number, Object size) {
        int pageSize = (int) Math.max(1, size == null ? 20 : num(size));
        int from = (int) Math.max(0, (Math.max(1, number == null ? 1 : num(number)) - 1) * pageSize);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private static String nextId(Backend backend, String table) {
        long max = select(backend, table, row -> true).stream().mapToLong(row -> num(row.get("id"))).max().orElse(0);
        return String.valueOf(max + 1);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    /** Text of a value; JSON numbers without a fraction lose the ".0". */
    static String str(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return String.valueOf(((Double) value).longValue());
        return value.toString();
    }

    static long num(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(str(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(str(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date());
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(millis));
    }
}
