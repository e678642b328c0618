// Part of the backend stand-in (see Backend): accounts and sessions. Users,
// roles, activation codes, app releases and WeChat auth codes come from the seed; SMS codes,
// sessions, upload tokens, uploaded files, WeChat tokens and push messages are the server's own
// rows. A login answers Set-Cookie PKSESSION=<token>; the app's cookie jar sends it back, and that
// cookie is how every later call knows its user.
package backend;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class AccountEndpoints {
    static final String COOKIE = "PKSESSION";
    static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    /** How long an SMS code may be used. */
    static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("api/sys/pk/anon/v2/phone/code", call -> sendCode(backend, call));
        backend.on("api/sys/pk/anon/login/authc", call -> {
            Map<String, Object> data = call.data();
            Map<String, Object> user = find(backend, "users", "mobile", str(data, "mobile"));
            if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(str(data, "password"))) {
                throw new Backend.Failure("0", "账号或密码错误");
            }
            return login(backend, call, user);
        });
        backend.on("api/sys/pk/anon/phone/code/login", call -> {
            Map<String, Object> data = call.data();
            String mobile = str(data, "mobile");
            useCode(backend, mobile, str(data, "code"), "LOGIN");
            Map<String, Object> user = find(backend, "users", "mobile", mobile);
            if (user == null) {
                // A number logging in for the first time becomes a new account.
                user = newAccount(backend, mobile, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), str(data, "regWayId"));
            }
            return login(backend, call, user);
        });
        backend.on("api/sys/pk/anon/user/bind/phone2", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> data = call.data();
            String mobile = str(data, "mobile");
            useCode(backend, mobile, str(data, "code"), "BIND", "PHONE_BIND");
            Map<String, Object> owner = find(backend, "users", "mobile", mobile);
            if (owner != null && owner != user) throw new Backend.Failure("0", "该手机号已绑定其他账号");
            user.put("mobile", mobile);
            return userInfo(user);
        });
        // Stand-in for WeChat's sign-in token service (a sign-in service is not rebuilt here): each
        // auth code of the seed's wechatAuthCodes stands for one WeChat user and is taken once.
        backend.on("sns/oauth2/access_token", call -> {
            // WeChat's own endpoint also needs appid, secret and grant_type and refuses a request
            // without a valid app secret; here only the code parameter is read.
            Map<String, Object> code = find(backend, "wechatAuthCodes", "code", call.form.getOrDefault("code", ""));
            Map<String, Object> answer = new LinkedHashMap<>();
            if (code == null || Boolean.TRUE.equals(code.get("used"))) {
                answer.put("errcode", 40029);
                answer.put("errmsg", "invalid code");
                return new Backend.Plain(answer);
            }
            code.put("used", true);
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
            token.put("openid", str(code, "openid"));
            token.put("nickname", str(code, "nickname"));
            backend.table("wechatTokens").add(token);
            // WeChat's own answer also carries a refresh_token, which this answer leaves out.
            answer.put("access_token", token.get("accessToken"));
            answer.put("expires_in", 7200);
            answer.put("openid", token.get("openid"));
            answer.put("scope", "snsapi_userinfo");
            return new Backend.Plain(answer);
        });
        backend.on("api/sys/pk/anon/third/login/new2", call -> {
            Map<String, Object> token = wechatToken(backend, call.data());
            Map<String, Object> user = find(backend, "users", "wechatId", str(token, "openid"));
            if (user == null) {
                // A WeChat user signing in for the first time becomes a new account, with no phone yet.
                user = newAccount(backend, "", str(token, "nickname"), str(call.data(), "regWayId"));
                user.put("wechatId", str(token, "openid"));
                user.put("wechatNc", str(token, "nickname"));
                user.put("thirdType", "WX");
            }
            Map<String, Object> info = login(backend, call, user);
            // The session stands, so that the phone can be bound to it (bind/phone2).
            if (str(user, "mobile").isEmpty()) throw new Backend.Failure("1091", "请绑定手机号");
            return info;
        });
        backend.on("api/sys/pk/bind/third/account", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> token = wechatToken(backend, call.data());
            Map<String, Object> owner = find(backend, "users", "wechatId", str(token, "openid"));
            if (owner != null && owner != user) throw new Backend.Failure("0", "该微信已绑定其他账号");
            user.put("wechatId", str(token, "openid"));
            user.put("wechatNc", str(token, "nickname"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("uid", str(token, "openid"));
            answer.put("nickname", str(token, "nickname"));
            answer.put("type", "WX");
            return answer;
        });
        backend.on("api/sys/pk/anon/v2/phone/resetPassword", call -> {
            Map<String, Object> data = call.data();
            String mobile = str(data, "mobile");
            Map<String, Object> user = find(backend, "users", "mobile", mobile);
            if (user == null) throw new Backend.Failure("0", "该手机号未注册");
            useCode(backend, mobile, str(data, "code"), "RESET");
            if (str(data, "password").isEmpty()) throw new Backend.Failure("0", "密码不能为空");
            user.put("password", str(data, "password"));
            return "修改成功";
        });
        backend.on("api/sys/pk/anon/logout", call -> {
            Map<String, Object> session = session(backend, call);
            if (session != null) backend.table("sessions").remove(session);
            call.replyHeaders.put("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
            return "";
        });
        backend.on("api/sys/pk/login/sendDownlineMessage", call -> {
            Map<String, Object> session = session(backend, call);
            if (session == null) throw new Backend.Failure("102", "登录失效，请重新登录");
            String deviceId = str(call.data(), "deviceId");
            session.put("deviceId", deviceId);
            // Single device: every other session of the user ends and its device is told by push.
            for (Map<String, Object> other : rows(backend, "sessions")) {
                if (other != session && str(other, "userId").equals(str(session, "userId"))
                        && !str(other, "deviceId").equals(deviceId)) {
                    backend.table("sessions").remove(other);
                    Map<String, Object> push = new LinkedHashMap<>();
                    push.put("alias", str(session, "userId"));
                    push.put("deviceId", str(other, "deviceId"));
                    push.put("type", "2");
                    push.put("loginDeviceId", deviceId);
                    push.put("content", "检测到账号在另一台设备登录\n此设备账号自动退出");
                    backend.table("pushMessages").add(push);
                }
            }
            return "";
        });
        backend.on("api/sys/pk/user/update/userinfo", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> data = call.data();
            String name = str(data, "ncName");
            String image = str(data, "loadImage");
            if (name.isEmpty() && image.isEmpty()) throw new Backend.Failure("0", "没有要修改的内容");
            if (name.length() > 20) throw new Backend.Failure("0", "昵称不能超过20个字");
            if (!name.isEmpty()) user.put("ncName", name);
            if (!image.isEmpty()) user.put("loadImage", image);
            return name.isEmpty() ? image : name;
        });
        backend.on("api/sys/pk/user/update/ztms", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> data = call.data();
            String ztms = str(data, "ztms");
            if (!ztms.equals("1") && !ztms.equals("2")) throw new Backend.Failure("0", "学习模式错误");
            user.put("ztms", ztms);
            if (!str(data, "tgZql").isEmpty()) user.put("tgZql", str(data, "tgZql"));
            return ztms;
        });
        backend.on("api/doufa/pkUserYear/getYear", call -> {
            String year = str(requireUser(backend, call), "year");
            return year.isEmpty() ? null : year;
        });
        backend.on("api/doufa/pkUserYear/addYear", call -> {
            Map<String, Object> user = requireUser(backend, call);
            String year = call.form.getOrDefault("year", "");
            if (!year.equals("-1") && !year.matches("20\\d\\d")) throw new Backend.Failure("0", "年份错误");
            user.put("year", year);
            return year;
        });
        backend.on("api/doufa/pkUserYear/checkYear", call -> {
            // A bought course covers one exam year: when no course covers the user's year any more,
            // the answer asks for a renewal.
            Map<String, Object> user = requireUser(backend, call);
            List<Object> roles = list(user, "roles");
            String year = str(user, "year");
            if (roles.isEmpty() || !year.matches("20\\d\\d")) return "";
            for (Object id : roles) {
                Map<String, Object> role = find(backend, "roles", "id", String.valueOf(id));
                if (role != null && str(role, "year").compareTo(year) >= 0) return "";
            }
            return "您购买的课程已过期，请续费";
        });
        backend.on("api/sys/pk/pkUser/getPermissionFlag", call -> {
            Map<String, Object> user = requireUser(backend, call);
            List<Map<String, Object>> roleList = new ArrayList<>();
            for (Object id : list(user, "manageRoles")) {
                Map<String, Object> role = find(backend, "roles", "id", String.valueOf(id));
                if (role != null) roleList.add(pick(role, "id", "name"));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("permissionFlag", num(user, "permissionFlag"));
            answer.put("roleList", roleList);
            return answer;
        });
        // The user's permission list: each role the user bought or activated gives the permission
        // the seed's rolePermissions names for it; no role gives an empty list.
        backend.on("api/sys/pk/pkUser/getPermissionList", call -> {
            List<Object> permissions = new ArrayList<>();
            for (Object id : list(requireUser(backend, call), "roles")) {
                Map<String, Object> role = find(backend, "rolePermissions", "roleId", String.valueOf(id));
                if (role != null && !permissions.contains(role.get("permission"))) permissions.add(role.get("permission"));
            }
            return permissions;
        });
        backend.on("api/sys/role/pkUserRole/savePermission", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> data = call.data();
            String roleId = str(data, "roleId");
            if (num(user, "permissionFlag") != 1 || !list(user, "manageRoles").contains(roleId)) {
                throw new Backend.Failure("0", "无权限");
            }
            Map<String, Object> target = find(backend, "users", "mobile", str(data, "phone"));
            if (target == null || !str(data, "phone").matches("1\\d{10}")) throw new Backend.Failure("0", "该手机号未注册");
            List<Object> roles = new ArrayList<>(list(target, "roles"));
            boolean open = str(data, "flag").equals("open");
            if (open && !roles.contains(roleId)) roles.add(roleId);
            if (!open) roles.remove(roleId);
            target.put("roles", roles);
            return open ? "开通成功" : "关闭成功";
        });
        backend.on("api/doufa/jhm/jhmLog/jh", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> code = find(backend, "activationCodes", "code", call.form.getOrDefault("cpjhm", ""));
            if (code == null) throw new Backend.Failure("0", "激活码无效");
            if (!str(code, "usedBy").isEmpty()) throw new Backend.Failure("0", "激活码已被使用");
            Map<String, Object> role = find(backend, "roles", "id", str(code, "roleId"));
            if (role == null) throw new Backend.Failure("0", "激活码无效");
            code.put("usedBy", str(user, "id"));
            List<Object> roles = new ArrayList<>(list(user, "roles"));
            if (!roles.contains(str(role, "id"))) roles.add(str(role, "id"));
            user.put("roles", roles);
            return pick(role, "id", "name");
        });
        backend.on("api/sys/oss/getToken/i", call -> {
            Map<String, Object> user = requireUser(backend, call);
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("ossType", "qiniu");
            token.put("bucketName", "pk");
            token.put("dir", "avatar/" + str(user, "id") + "/");
            token.put("domain", baseUrl(call) + "/files");
            // In the object storage's upload-token form: access key, signature, Base64 of the policy.
            String policy = "{\"scope\":\"pk\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            token.put("securityToken", "pk-upload:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
            token.put("expiration", System.currentTimeMillis() + 3600_000L);
            Map<String, Object> row = new LinkedHashMap<>(token);
            row.put("userId", str(user, "id"));
            backend.table("uploadTokens").add(row);
            return token;
        });
        // Stand-in for the object storage's form upload (the app's upload host, pointed here by
        // pk.server): a file under one of the user's tokens and inside its dir is kept and served
        // under files/<key>, as the token's domain says.
        backend.on("", call -> {
            // Qiniu checks an upload token's signature against the account's secret key and the
            // deadline inside its policy. Here the token is only looked up among those this server
            // issued, and its row's expiration is checked instead.
            Map<String, Object> token = find(backend, "uploadTokens", "securityToken", call.form.getOrDefault("token", ""));
            String key = call.form.getOrDefault("key", "");
            byte[] file = call.parts.get("file");
            Map<String, Object> answer = new LinkedHashMap<>();
            call.replyHeaders.put("X-Reqid", UUID.randomUUID().toString());
            if (token == null || ((Number) token.get("expiration")).longValue() < System.currentTimeMillis()
                    || !key.startsWith(str(token, "dir")) || file == null) {
                answer.put("error", token == null ? "bad token" : "bad upload");
                return new Backend.Plain(token == null ? 401 : 400, answer);
            }
            backend.files.put("files/" + key, file);
            answer.put("key", key);
            // Qiniu's hash field is its own etag of the file, not an MD5 hex string as here.
            answer.put("hash", md5(new String(file, StandardCharsets.ISO_8859_1)));
            return new Backend.Plain(answer);
        });
        backend.on("api/sys/appinfo/anon/check/version/update", call -> {
            Map<String, Object> data = call.data();
            Map<String, Object> latest = null;
            for (Map<String, Object> release : rows(backend, "appReleases")) {
                if (str(release, "name").equals(str(data, "name")) && str(release, "system").equals(str(data, "system"))
                        && (latest == null || num(release, "versionSort") > num(latest, "versionSort"))) {
                    latest = release;
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            if (latest == null || num(data, "versionSort") >= num(latest, "versionSort")) {
                answer.put("code", 1);
                return answer;
            }
            answer.put("code", str(latest, "force").equals("1") ? 3 : 2);
            answer.put("version", str(latest, "version"));
            answer.put("versionSort", num(latest, "versionSort"));
            answer.put("remarks", str(latest, "remarks"));
            answer.put("file", baseUrl(call) + "/" + str(latest, "file"));
            return answer;
        });
        // The releases' files, served by this server.
        for (Map<String, Object> release : rows(backend, "appReleases")) {
            byte[] apk = new byte[num(release, "size")];
            byte[] text = ("PK stand-in " + str(release, "version") + "\n").getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < apk.length; i++) apk[i] = text[i % text.length];
            backend.files.put(str(release, "file"), apk);
        }
    }

    /** Makes and keeps a code for the number; the app's signature (S, T) must match. */
    private static Object sendCode(Backend backend, Backend.Call call) {
        String json = call.form.getOrDefault("data", "");
        String time = call.form.getOrDefault("T", "");
        String text = "URL=" + encode("/api/sys/pk/anon/v2/phone/code") + "&data=" + encode(json)
                + "&T=" + time + "&key=" + SIGN_KEY + "&appType=ANDROID";
        if (!md5(text).toUpperCase(Locale.ROOT).equals(call.form.get("S"))) throw new Backend.Failure("0", "签名错误");
        Map<String, Object> data = call.data();
        String mobile = str(data, "mobile");
        String type = str(data, "type");
        if (!mobile.matches("1\\d{10}")) throw new Backend.Failure("0", "手机号格式不正确");
        if (!Arrays.asList("LOGIN", "RESET", "BIND", "PHONE_BIND").contains(type)) throw new Backend.Failure("0", "验证码类型错误");
        if (type.equals("RESET") && find(backend, "users", "mobile", mobile) == null) throw new Backend.Failure("0", "该手机号未注册");
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("mobile", mobile);
        code.put("type", type);
        code.put("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        code.put("time", System.currentTimeMillis());
        code.put("used", false);
        backend.table("smsCodes").add(code);
        return "验证码已发送";
    }

    /** Takes the newest unused, unexpired code of the number for one of the types, or fails. */
    private static void useCode(Backend backend, String mobile, String given, String... types) {
        List<Map<String, Object>> codes = rows(backend, "smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            Map<String, Object> code = codes.get(i);
            if (code.get("mobile").equals(mobile) && Arrays.asList(types).contains(str(code, "type"))
                    && !Boolean.TRUE.equals(code.get("used"))
                    && System.currentTimeMillis() - ((Number) code.get("time")).longValue() < CODE_MILLIS) {
                if (!str(code, "code").equals(given)) break;
                code.put("used", true);
                return;
            }
        }
        throw new Backend.Failure("0", "验证码错误或已过期");
    }

    /** A new account in the users table, in the default study mode. */
    private static Map<String, Object> newAccount(Backend backend, String mobile, String name, String regWayId) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "u" + UUID.randomUUID().toString().substring(0, 8));
        user.put("mobile", mobile);
        user.put("ncName", name);
        user.put("ztms", "1");
        user.put("tgZql", "100");
        user.put("regWayId", regWayId);
        backend.table("users").add(user);
        return user;
    }

    /** The token WeChat's stand-in gave for the request's openId and accessToken, or fails. */
    private static Map<String, Object> wechatToken(Backend backend, Map<String, Object> data) {
        Map<String, Object> token = find(backend, "wechatTokens", "accessToken", str(data, "accessToken"));
        if (token == null || str(data, "openId").isEmpty() || !str(token, "openid").equals(str(data, "openId"))) {
            throw new Backend.Failure("0", "微信授权失败");
        }
        return token;
    }

    /** Starts a session for the user: the cookie the app keeps and sends back. */
    static Map<String, Object> login(Backend backend, Backend.Call call, Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("token", token);
        session.put("userId", str(user, "id"));
        session.put("deviceId", "");
        session.put("since", LocalDate.now().toString());
        backend.table("sessions").add(session);
        call.replyHeaders.put("Set-Cookie", COOKIE + "=" + token + "; Path=/; Max-Age=2592000; HttpOnly");
        return userInfo(user);
    }

    /** The session the call's cookie names, or null. */
    static Map<String, Object> session(Backend backend, Backend.Call call) {
        for (String header : call.headers.getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(COOKIE)) {
                    Map<String, Object> session = find(backend, "sessions", "token", pair[1]);
                    if (session != null) return session;
                }
            }
        }
        return null;
    }

    /** The logged-in user of the call, or null (the other areas ask this too). */
    static Map<String, Object> currentUser(Backend backend, Backend.Call call) {
        Map<String, Object> session = session(backend, call);
        return session == null ? null : find(backend, "users", "id", str(session, "userId"));
    }

    /** The logged-in user, or the answer the app takes as an expired login (code 102). */
    static Map<String, Object> requireUser(Backend backend, Backend.Call call) {
        Map<String, Object> user = currentUser(backend, call);
        if (user == null) throw new Backend.Failure("102", "登录失效，请重新登录");
        return user;
    }

    /** The user as UserInfoBean has it (never the password). */
    static Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> info = pick(user, "id", "userName", "ncName", "mobile", "sex", "wechatId", "wechatNc",
                "loadImage", "ztms", "regWayId", "thirdType", "tgZql");
        info.put("age", num(user, "age"));
        info.put("loginFlag", "1");
        return info;
    }

    static String baseUrl(Backend.Call call) {
        return "http://" + call.headers.getOrDefault("Host", List.of("127.0.0.1")).get(0);
    }

    // Row helpers, shared with the other areas.

    static List<Map<String, Object>> rows(Backend backend, String table) {
        List<Map<String, Object>> rows = backend.table(table);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    static Map<String, Object> find(Backend backend, String table, String key, String value) {
        for (Map<String, Object> row : rows(backend, table)) {
            if (str(row, key).equals(value)) return row;
        }
        return null;
    }

    /** A field as text; seed numbers (read as doubles) lose a ".0". */
    static String str(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
        }
        return value == null ? "" : String.valueOf(value);
    }

    static int num(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String key : keys) picked.put(key, row.get(key) == null ? null : str(row, key));
        return picked;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
