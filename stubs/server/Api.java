// The stand-in server's route table: the paths the app's network layer posts to, each doing its
// work on the in-memory state (collections of seed.json). true = the call must carry a token.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import static server.StandInServer.copy;
import static server.StandInServer.str;

final class Api {

    private final StandInServer s;
    private final Random random = new Random();

    private Api(StandInServer s) {
        this.s = s;
    }

    static void register(StandInServer s) {
        Api a = new Api(s);
        a.start();
        a.account();
        a.orgs();
        a.orders();
        a.messages();
        a.knowledge();
        a.mine();
        a.uploads();
        a.more();
    }

    // ---- app start ----

    private void start() {
        s.on("app/getversions", false, r -> {
            int type = r.i(1, "clienttype");
            for (JsonObject v : s.where("versions", "clienttype", String.valueOf(type))) return v;
            throw new Fail("-1", "无版本信息");
        });
        s.on("app/getPrivacyIsOpen", false, r -> s.db.getAsJsonObject("privacy"));
        s.on("app/getAd", false, r -> s.all("ads").size() == 0 ? JsonNull.INSTANCE : s.all("ads").get(0));
        s.on("app/getBanner", false, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("time", 5);
            o.add("list", s.all("banners"));
            return o;
        });
        s.on("app/validJpushAlias", true, r -> JsonNull.INSTANCE);
        s.on("crash/log", false, r -> JsonNull.INSTANCE);
        s.on("dict/getSelItem", true, r -> jarr(filter(s.all("dict"), "type", r.s("type", "dictType", "code", "pid"))));
    }

    // ---- account: login, codes, register, passwords, authentication ----

    private void account() {
        s.on("user/login", false, this::login);
        s.on("user/loginByCode", false, this::login);
        s.on("user/oneKeyLogin", false, r -> {
            throw new Fail("-1", "一键登录不可用，请使用密码或验证码登录");
        });
        s.on("user/sendCode", false, r -> {
            String phone = r.need("手机号", "phone", "telephone", "account", "mobile");
            if (!phone.matches("1\\d{10}")) throw new Fail("-1", "手机号格式不正确");
            String action = r.s("action", "type");
            boolean known = user(phone) != null;
            // action 1 = register: the phone must be new; other actions (and a security code, sent without one) need a known phone
            if ("1".equals(action) && known) throw new Fail("-1", "该手机号已注册");
            if (!"1".equals(action) && !known) throw new Fail("-1", "该手机号未注册");
            // register (1) and reset (2) codes have 4 digits (RegistActivity, ResetActivity take 4); the others,
            // and the security code (no action, ResetActivity2), 6
            String code = "1".equals(action) || "2".equals(action) ? String.format("%04d", random.nextInt(10000))
                    : String.format("%06d", random.nextInt(1000000));
            s.codes.put(phone, code);
            System.out.println("stand-in: code for " + phone + " is " + code);
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            return o;
        });
        s.on("user/register", false, r -> {
            String phone = r.need("手机号", "account", "phone", "telephone");
            checkCode(phone, r);
            if (user(phone) != null) throw new Fail("-1", "该手机号已注册");
            JsonObject u = new JsonObject();
            u.addProperty("telephone", phone);
            u.addProperty("username", phone);
            u.addProperty("password", r.need("密码", "password", "pwd"));
            u.addProperty("state", 1);
            u.addProperty("attestState", 0);
            s.insert("users", u);
            // the new account as RegistActivity reads it (AccountInfoBean)
            JsonObject account = new JsonObject();
            account.addProperty("telephone", phone);
            account.addProperty("attestState", 0);
            return account;
        });
        s.on("user/findPassword", false, this::resetPassword);
        s.on("user/changePassword", false, this::resetPassword);
        s.on("user/setPassword", true, r -> {
            r.user.addProperty("password", r.need("密码", "password", "newPassword", "pwd"));
            return JsonNull.INSTANCE;
        });
        s.on("user/modifyPassword", true, r -> {
            if (!passwordMatches(r.user, r.need("原密码", "oldPassword", "oldPwd")))
                throw new Fail("-1", "原密码错误");
            r.user.addProperty("password", r.need("新密码", "newPassword", "newPwd"));
            return JsonNull.INSTANCE;
        });
        s.on("user/quit", true, r -> {
            s.tokens.values().remove(r.userId());
            return JsonNull.INSTANCE;
        });
        // the LoginInfo fields and the PersonalDetails fields (user/getMemberDetails) of the caller
        s.on("user/getUserInfo", true, r -> {
            JsonObject o = loginInfo(r.user, null);
            for (java.util.Map.Entry<String, JsonElement> e : memberDetails(r).entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        s.on("user/getMemberDetails", true, this::memberDetails);
        // one field per call: type 0 name, 1 sex, 2 ID card number, 5 job number; content its value
        s.on("user/modifyUserInfo", true, r -> {
            String[] fields = {"username", "sex", "creditNo", null, null, "jobNum"};
            int type = r.i(-1, "type");
            if (type < 0 || type >= fields.length || fields[type] == null) throw new Fail("-1", "不能修改该项");
            r.user.addProperty(fields[type], r.need("修改内容", "content"));
            return JsonNull.INSTANCE;
        });
        s.on("user/getShareCode", true, r -> StandInServer.primitive("S" + r.userId() + "-" + str(r.user, "jobNum")));
        s.on("user/authentication", false, r -> {
            JsonObject u = user(r.need("手机号", "phone", "telephone"));
            if (u == null) throw new Fail("-1", "该手机号未注册");
            for (String f : new String[]{"address", "sex", "departmentId", "orgType"}) {
                if (r.s(f) != null) u.addProperty(f, r.s(f));
            }
            if (r.s("jobNumber", "jobNum") != null) u.addProperty("jobNum", r.s("jobNumber", "jobNum"));
            if (r.s("name") != null) u.addProperty("username", r.s("name"));
            if (r.s("idCard") != null) u.addProperty("creditNo", r.s("idCard"));
            if (r.e("shipList") != null) u.add("shipList", r.e("shipList"));
            u.addProperty("attestState", 1); // waiting for review
            u.remove("reason");
            return JsonNull.INSTANCE;
        });
        s.on("user/getAuthState", false, r -> {
            JsonObject u = user(r.need("手机号", "phone", "telephone"));
            if (u == null) throw new Fail("-1", "该手机号未注册");
            return authInfo(u);
        });
        // data goes as a string: Base64 (UTF-8) of the JSON, which the screen decodes (DataUtil.decode)
        s.on("systemUniAuth/findUserInfoByPhone", false, r -> {
            JsonObject u = user(r.need("手机号", "telephone", "phone"));
            if (u == null) throw new Fail("-1", "未找到该手机号的员工信息");
            return StandInServer.primitive(Base64.getEncoder().encodeToString(authInfo(u).toString().getBytes(StandardCharsets.UTF_8)));
        });
        s.on("user/getLoginStatus", true, r -> {
            JsonObject o = new JsonObject();
            o.add("attestState", r.user.get("attestState"));
            o.add("infoId", r.user.get("id"));
            o.add("mobilePhone", r.user.get("telephone"));
            o.add("creditNo", r.user.get("creditNo"));
            return o;
        });
        s.on("user/checkCode", false, r -> {
            String phone = r.need("手机号", "telephone", "phone", "account");
            String code = r.s("code", "msgCode", "smsCode", "verifyCode", "securityCode");
            if (code == null || !code.equals(s.codes.get(phone))) throw new Fail("-2002", "验证码错误");
            return JsonNull.INSTANCE;
        });
        // data 0 when no account holds the job number yet
        s.on("user/checkJobNumber", false, r -> {
            String job = r.need("工号", "jobNumber", "jobNum");
            int n = 0;
            for (JsonObject u : s.list("users")) if (job.equals(str(u, "jobNum")) && (r.user == null || u != r.user)) n++;
            return StandInServer.primitive(n);
        });
        // the account is removed (and its tokens); a code, when one is sent, must be the one sent to its phone
        s.on("user/logOff", true, r -> {
            if (r.s("code", "msgCode", "smsCode", "verifyCode", "securityCode") != null) checkCode(str(r.user, "telephone"), r);
            s.all("users").remove(r.user);
            s.tokens.values().remove(r.userId());
            return JsonNull.INSTANCE;
        });
        s.on("user/getAuditList", true, r -> {
            manager(r);
            List<JsonObject> list = new ArrayList<>();
            String state = r.s("attestState", "state");
            for (JsonObject u : s.list("users")) {
                if (state != null ? state.equals(str(u, "attestState")) : "1".equals(str(u, "attestState"))) list.add(auditUser(u));
            }
            JsonObject o = new JsonObject();
            o.add("list", page(list, r, o));
            return o;
        });
        s.on("user/getAuditDetail", true, r -> {
            manager(r);
            JsonObject u = s.get("users", r.need("用户ID", "auditeeId", "userId", "id"));
            JsonObject o = new JsonObject();
            o.add("users", auditUser(u));
            JsonArray areas = new JsonArray();
            for (JsonObject a : s.list("areas")) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(a, "id"));
                v.add("areaName", a.get("areaName"));
                JsonArray ps = new JsonArray();
                for (JsonObject p : filter(s.all("projects"), "areaId", str(a, "id"))) {
                    JsonObject pv = new JsonObject();
                    pv.addProperty("id", str(p, "id"));
                    pv.add("itemName", p.get("itemName"));
                    ps.add(pv);
                }
                v.add("projects", ps);
                areas.add(v);
            }
            o.add("areas", areas);
            return o;
        });
        s.on("user/auditPass", true, r -> audit(r, true));
        s.on("user/auditReject", true, r -> audit(r, false));
        s.on("user/getInfoByIDCard", false, r -> {
            String card = r.need("身份证号", "creditNo", "idCard");
            JsonObject staff = s.find("staff", "creditNo", card);
            if (staff != null) {
                // a staff record to bind: employeeData 1 when its phone is none or the caller's,
                // 3 (with the record's phone) when it differs
                String phone = str(staff, "telephone");
                JsonObject o = new JsonObject();
                o.add("infoId", staff.get("id"));
                o.addProperty("mobilePhone", phone);
                o.add("creditNo", staff.get("creditNo"));
                o.add("userName", staff.get("username"));
                o.addProperty("positionStatus", "在职");
                o.addProperty("employeeData", phone == null || phone.equals(r.s("telephone", "phone")) ? 1 : 3);
                return o;
            }
            JsonObject u = s.find("users", "creditNo", card);
            if (u == null) throw new Fail("-1", "未找到该身份证号的员工");
            JsonObject o = new JsonObject();
            o.add("infoId", u.get("id"));
            o.add("mobilePhone", u.get("telephone"));
            o.add("telephone", u.get("telephone"));
            o.add("creditNo", u.get("creditNo"));
            o.add("userName", u.get("username"));
            o.addProperty("positionStatus", "在职");
            o.addProperty("employeeData", 1);
            return o;
        });
        s.on("user/bindStaff", false, r -> {
            JsonObject u = user(r.need("手机号", "telephone", "phone"));
            if (u == null) throw new Fail("-1", "该手机号未注册");
            String card = r.s("creditNo", "idCard");
            String job = r.s("jobNum", "jobNumber");
            JsonObject staff = card != null ? s.find("staff", "creditNo", card) : s.find("staff", "jobNum", job);
            if (staff == null) throw new Fail("-1", "未找到对应的员工档案");
            u.add("jobNum", staff.get("jobNum"));
            u.add("creditNo", staff.get("creditNo"));
            u.add("username", staff.get("username"));
            u.remove("needBind");
            return JsonNull.INSTANCE;
        });
        s.on("user/bindOldAccount", false, r -> {
            JsonObject u = user(r.need("手机号", "telephone", "phone"));
            if (u == null) throw new Fail("-1", "该手机号未注册");
            checkCode(str(u, "telephone"), r);
            u.addProperty("bipNum", r.need("老系统账号", "bipNum"));
            return JsonNull.INSTANCE;
        });
        s.on("user/getOldAccount", false, r -> {
            String bip = r.need("老系统账号", "bipNum");
            JsonObject u = s.find("users", "bipNum", bip);
            if (u == null) u = s.find("oldAccounts", "bipNum", bip);
            if (u == null) throw new Fail("-1", "未找到老系统账号");
            JsonObject o = new JsonObject();
            o.add("telephone", u.get("telephone"));
            o.add("bipNum", u.get("bipNum"));
            o.add("username", u.get("username"));
            return o;
        });
        // an account made from an old-system account that has no account here yet
        s.on("user/createAccountByBip", false, r -> {
            String bip = r.need("老系统账号", "bipNum");
            if (s.find("users", "bipNum", bip) != null) throw new Fail("-1", "该老系统账号已有账号");
            JsonObject old = s.find("oldAccounts", "bipNum", bip);
            if (old == null) throw new Fail("-1", "未找到老系统账号");
            JsonObject u = copy(old);
            u.remove("id");
            u.addProperty("state", 1);
            u.addProperty("attestState", 0);
            u.add("projectIds", new JsonArray());
            s.insert("users", u);
            // the new account's login answer, which OldAccountActivity2 routes (jumpVcByStatus)
            return admit(u);
        });
        // one-key login is an outside service: no key info, so the app offers the other logins
        s.on("user/getOneKeyLoginInfo", false, r -> StandInServer.primitive(""));
        // a login with the token kept by a login that was not authenticated yet: the same checks as user/login
        s.on("user/loginByToken", false, r -> {
            String uid = s.tokens.get(r.need("token", "token"));
            JsonObject u = uid == null ? null : s.find("users", "id", uid);
            if (u == null) throw new Fail(StandInServer.TOKEN_LAPSED, "登录已失效，请重新登录");
            return admit(u);
        });
    }

    /** PersonalDetails of the caller. */
    private JsonObject memberDetails(Req r) {
        JsonObject u = r.user, o = new JsonObject();
        o.add("username", u.get("username"));
        o.add("account", u.get("telephone"));
        o.add("sex", u.get("sex"));
        o.add("cardNo", u.get("creditNo"));
        o.add("jobNum", u.get("jobNum"));
        o.add("bipAccount", u.get("bipAccount"));
        o.add("departmentName", u.get("departmentName"));
        o.add("headPortraitUrl", u.get("headPortrialUrl"));
        StringBuilder names = new StringBuilder();
        for (JsonElement e : loginInfo(u, null).getAsJsonArray("itemList")) {
            names.append(names.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("itemName").getAsString());
        }
        o.addProperty("projectNames", names.toString());
        o.add("roleNames", u.get("roleName"));
        o.addProperty("status", "0".equals(str(u, "state")) ? 0 : 1);
        int points = 0;
        for (JsonObject p : mine(r, "points")) points += p.get("integral").getAsInt();
        o.addProperty("integral", points);
        o.add("onLineDays", u.get("onlineDays"));
        double hours = 0, month = 0;
        String ym = new SimpleDateFormat("yyyy-MM").format(new Date());
        for (JsonObject h : mine(r, "workingHours")) {
            hours += h.get("hours").getAsDouble();
            if (String.valueOf(str(h, "createTime")).startsWith(ym)) month += h.get("hours").getAsDouble();
        }
        o.addProperty("workingHourCount", hours);
        o.addProperty("currentWorkinghour", month);
        // 1: the user may audit certifications (the mine tab then shows its entry)
        JsonArray powers = r.user.getAsJsonArray("powers");
        o.addProperty("ac", powers != null && powers.contains(StandInServer.primitive("YD_TD_TDCY")) ? 1 : 0);
        return o;
    }

    private void manager(Req r) {
        JsonArray p = r.user.getAsJsonArray("powers");
        if (p == null || !p.contains(StandInServer.primitive("YD_TD_TDCY"))) throw new Fail("-1", "没有审核权限");
    }

    private JsonElement audit(Req r, boolean pass) {
        manager(r);
        JsonObject u = s.get("users", r.need("用户ID", "auditeeId", "userId", "id"));
        if (!"1".equals(str(u, "attestState"))) throw new Fail("-1", "该用户不在待审核状态");
        u.addProperty("attestState", pass ? 2 : 3);
        if (pass) {
            JsonArray projects = new JsonArray();
            JsonElement given = r.e("projects");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get(e.getAsJsonObject().has("itemId") ? "itemId" : "id") : e;
                    if (id != null) projects.add(id);
                }
            }
            if (projects.size() > 0) u.add("projectIds", projects);
        } else {
            u.addProperty("reason", r.s("reason", "opinion", "remark"));
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement login(Req r) {
        String account = r.need("账号", "account", "telephone", "phone", "mobile", "name", "username");
        String password = r.s("password", "pwd");
        String code = r.s("code", "msgCode", "smsCode", "verifyCode", "securityCode");
        JsonObject u = user(account);
        JsonObject old = u == null ? s.find("oldAccounts", "telephone", account) : null;
        if (old != null && passwordMatches(old, password)) {
            // an old-system account with no account here: LoginActivity offers to create or bind one
            JsonObject bip = new JsonObject();
            bip.add("bipNum", old.get("bipNum"));
            return StandInServer.withStatus("-10019", "老系统账号", bip);
        }
        if (code != null && u != null && str(u, "password") == null) {
            // an account without a password: its code holds (answer -1002) till the login that
            // brings the password set then (SetPasswordActivity), which the account keeps
            if (!code.equals(s.codes.get(account))) throw new Fail("-2002", "验证码错误");
            if (password != null) {
                s.codes.remove(account);
                u.addProperty("password", password);
            }
        } else if (password != null) {
            if (u == null || !passwordMatches(u, password)) throw new Fail("-1003", "账号或密码错误");
        } else if (code != null) {
            checkCode(account, r);
            if (u == null) throw new Fail("-1", "该手机号未注册");
        } else {
            throw new Fail("-1", "请输入密码或验证码");
        }
        return admit(u);
    }

    /** The reply to a login whose credentials held: by the account's state. */
    private JsonElement admit(JsonObject u) {
        if (str(u, "password") == null) return StandInServer.withStatus("-1002", "请设置密码", loginInfo(u, s.newToken(str(u, "id"))));
        if ("0".equals(str(u, "state"))) throw new Fail("-1000", "账号被冻结，请联系区域管理员解冻!");
        String attest = str(u, "attestState");
        if (!"2".equals(attest)) {
            JsonObject info = loginInfo(u, s.newToken(str(u, "id")));
            if ("1".equals(attest)) return StandInServer.withStatus("-10006", "认证资料审核中", info);
            if ("3".equals(attest)) return StandInServer.withStatus("-10005", "认证未通过", info);
            return StandInServer.withStatus("-10007", "请提交认证资料", info);
        }
        if ("1".equals(str(u, "needBind"))) throw new Fail("-10017", "请绑定员工信息");
        return loginInfo(u, s.newToken(str(u, "id")));
    }

    private JsonElement resetPassword(Req r) {
        String phone = r.need("手机号", "telephone", "phone", "account");
        JsonObject u = user(phone);
        if (u == null) throw new Fail("-1", "该手机号未注册");
        checkCode(phone, r);
        u.addProperty("password", r.need("新密码", "newPassword", "password", "pwd"));
        return JsonNull.INSTANCE;
    }

    /** The code sent to the phone must come back (fields code, msgCode, securityCode...); it is used once. */
    private void checkCode(String phone, Req r) {
        String code = r.s("code", "msgCode", "smsCode", "verifyCode", "securityCode");
        String sent = s.codes.get(phone);
        if (code == null || sent == null || !sent.equals(code)) throw new Fail("-2002", "验证码错误");
        s.codes.remove(phone);
    }

    private JsonObject user(String phone) {
        JsonObject u = s.find("users", "telephone", phone);
        return u != null ? u : s.find("users", "account", phone);
    }

    /** The password as held, or the MD5 hex of one side against the other (the app sends MD5, SignUtils.encrypt). */
    static boolean passwordMatches(JsonObject u, String given) {
        String held = str(u, "password");
        if (held == null || given == null) return false;
        return held.equals(given) || md5(held).equalsIgnoreCase(given) || held.equalsIgnoreCase(md5(given));
    }

    static String md5(String v) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** LoginInfo as the app reads it: the user less the password, its projects and areas, the token. */
    private JsonObject loginInfo(JsonObject u, String token) {
        JsonObject o = copy(u);
        for (String internal : new String[]{"password", "powers", "projectIds", "needBind", "shipList", "state", "roleName"}) o.remove(internal);
        if (token != null) o.addProperty("token", token);
        else {
            for (java.util.Map.Entry<String, String> e : s.tokens.entrySet()) {
                if (e.getValue().equals(str(u, "id"))) o.addProperty("token", e.getKey());
            }
        }
        JsonArray items = new JsonArray();
        JsonArray areas = new JsonArray();
        JsonArray ids = u.getAsJsonArray("projectIds");
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject p = s.find("projects", "id", id.getAsString());
                if (p == null) continue;
                JsonObject item = new JsonObject();
                item.add("id", p.get("id"));
                item.add("itemId", p.get("id"));
                item.add("itemName", p.get("itemName"));
                item.add("itemCode", p.get("code"));
                item.add("areaId", p.get("areaId"));
                item.add("imisProjectId", p.get("imisProjectId"));
                JsonObject pa = s.find("areas", "id", str(p, "areaId"));
                item.add("imisAreaId", pa == null ? null : pa.get("imisAreaId"));
                item.add("orgId", pa == null ? null : pa.get("orgId"));
                items.add(item);
                boolean seen = false;
                for (JsonElement a : areas) seen |= a.getAsJsonObject().get("areaId").getAsString().equals(p.get("areaId").getAsString());
                JsonObject area = s.find("areas", "id", p.get("areaId").getAsString());
                if (!seen && area != null) {
                    JsonObject ar = new JsonObject();
                    ar.add("areaId", area.get("id"));
                    ar.add("areaName", area.get("areaName"));
                    ar.add("orgId", area.get("orgId"));
                    areas.add(ar);
                }
            }
        }
        JsonArray roles = new JsonArray();
        for (JsonElement e : items) {
            JsonObject pr = new JsonObject();
            pr.add("itemId", e.getAsJsonObject().get("id"));
            pr.add("itemname", e.getAsJsonObject().get("itemName"));
            pr.add("rolename", u.get("roleName"));
            roles.add(pr);
        }
        o.add("role", roles);
        o.add("itemList", items);
        o.add("appAreaList", areas);
        return o;
    }

    private JsonObject authInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.add("infoId", u.get("id"));
        o.add("telephone", u.get("telephone"));
        o.add("mobilePhone", u.get("telephone"));
        o.add("userName", u.get("username"));
        o.add("jobNum", u.get("jobNum"));
        o.add("creditNo", u.get("creditNo"));
        o.add("sex", u.get("sex"));
        o.add("attestState", u.get("attestState"));
        o.add("reason", u.get("reason"));
        o.add("organName", u.get("departmentName"));
        o.add("organCode", u.get("departmentID"));
        o.add("positionName", u.get("roleName"));
        return o;
    }

    // ---- organisation: projects, areas, roles, skills, departments, permissions ----

    private void orgs() {
        s.on("item/getItemList", false, r -> {
            List<JsonObject> list = filter(s.all("projects"), "areaId", r.s("areaId"));
            list = like(list, "itemName", r.s("itemName", "name"));
            JsonObject o = new JsonObject();
            o.add("itemList", pageAsc(list, r, o));
            return o;
        });
        s.on("project/page", true, r -> {
            List<JsonObject> list = like(filter(s.all("projects"), "areaId", r.s("areaId")), "itemName", r.s("itemName", "name", "keyword"));
            int size = r.i(10, "size", "pageSize");
            int current = Math.max(1, r.i(1, "current", "pageNo", "pageNum"));
            JsonObject o = new JsonObject();
            o.add("records", slice(list, (current - 1) * size, size));
            o.addProperty("current", current);
            o.addProperty("size", size);
            o.addProperty("total", list.size());
            o.addProperty("pages", (list.size() + size - 1) / size);
            return o;
        });
        s.on("user/getUserProject", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : loginInfo(r.user, null).getAsJsonArray("itemList")) {
                JsonObject p = new JsonObject();
                p.add("projectId", e.getAsJsonObject().get("id"));
                p.add("projectName", e.getAsJsonObject().get("itemName"));
                p.add("imisId", e.getAsJsonObject().get("imisProjectId"));
                list.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("itemList", list);
            return o;
        });
        s.on("user/getItemByDegree", true, r -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : loginInfo(r.user, null).getAsJsonArray("itemList")) {
                JsonObject p = new JsonObject();
                p.add("id", e.getAsJsonObject().get("id"));
                p.add("itemName", e.getAsJsonObject().get("itemName"));
                list.add(p);
            }
            o.addProperty("city", r.s("city") != null ? r.s("city") : "");
            o.add("list", list);
            o.add("itemList", loginInfo(r.user, null).get("itemList"));
            return o;
        });
        s.on("area/getAreaList", false, r -> {
            JsonObject o = new JsonObject();
            o.add("areaList", jarr(like(s.list("areas"), "areaName", r.s("areaName", "name"))));
            o.add("itemList", o.get("areaList"));
            return o;
        });
        s.on("area/getList", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : s.list("areas")) {
                JsonObject v = copy(a);
                v.add("areaId", a.get("id"));
                v.addProperty("pid", "0");
                v.add("typeName", a.get("areaName"));
                v.add("list", new JsonArray());
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.on("role/getList", false, r -> {
            JsonObject o = new JsonObject();
            JsonArray types = new JsonArray();
            for (JsonObject rt : s.list("roleTypes")) {
                JsonObject g = new JsonObject();
                g.add("typeName", rt.get("typeName"));
                g.addProperty("open", false);
                g.add("roleList", jarr(filter(s.all("roles"), "type", str(rt, "id"))));
                types.add(g);
            }
            o.add("typeList", types);
            o.addProperty("typeName", "");
            o.addProperty("open", true);
            o.add("roleList", s.all("roles"));
            return o;
        });
        s.on("skill/getList", false, r -> {
            JsonObject o = new JsonObject();
            o.add("skillList", pageAsc(filter(s.all("skills"), "pidSkillId", r.s("pidSkillId", "pid")), r, o));
            return o;
        });
        s.on("department/getAllList", false, r -> {
            JsonObject o = new JsonObject();
            o.add("list", s.all("departments"));
            o.add("departmentList", s.all("departments"));
            return o;
        });
        s.on("power/getList", true, r -> {
            JsonObject o = new JsonObject();
            JsonArray mine = new JsonArray();
            JsonArray have = r.user.getAsJsonArray("powers");
            // the user's powers where he has a project of the project or area sent
            boolean here = inScope(r, null);
            for (String item : r.user.has("projectIds") ? ids(r.user.getAsJsonArray("projectIds")) : new ArrayList<String>()) here |= inScope(r, item);
            for (JsonElement e : s.all("powers")) {
                JsonObject p = e.getAsJsonObject();
                if (here && (have == null || have.contains(p.get("value")))) mine.add(p);
            }
            o.add("list", mine);
            return o;
        });
        s.on("postType/getList", true, r -> {
            JsonArray tree = new JsonArray();
            for (JsonObject pt : filter(s.all("postTypes"), "pid", r.s("pid") != null ? r.s("pid") : "0")) tree.add(typeTree(pt));
            return tree;
        });
        s.on("postType/getPostType", true, r -> {
            JsonObject o = new JsonObject();
            o.add("postTypeList", pageAsc(filter(s.all("postTypes"), "pid", r.s("pid") != null ? r.s("pid") : "0"), r, o));
            return o;
        });
        // itemId: the project's IMIS id (as the address picker sends it)
        s.on("serverAddress/getAddresses", true, r -> {
            List<JsonObject> list = filter(s.all("addresses"), "itemId", projectId(r.s("itemId", "projectId")));
            return jarr(filter(list, "pid", r.s("pid", "id") != null ? r.s("pid", "id") : "0"));
        });
        s.on("serverAddress/getList", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", pageAsc(like(filter(s.all("addresses"), "itemId", r.s("itemId", "projectId")), "name", r.s("name", "keyword")), r, o));
            return o;
        });
    }

    // ---- work orders ----

    static final String[][] STATUS = {
            {"2", "待指派"}, {"3", "待抢单"}, {"4", "待接单"}, {"5", "待处理"}, {"7", "待料中"}, {"9", "待完成"},
            {"10", "待销单"}, {"12", "待审核"}, {"13", "待物料审核"}, {"14", "待工单审核"}, {"15", "已完成"}, {"17", "无效状态"}};

    /** actionId, the statuses it is allowed in, the status it leaves, its name. */
    private static final Object[][] ACTIONS = {
            {1, "3", "5", "抢单"}, {2, "4", "5", "接单"}, {3, "4", "3", "弃单"}, {4, "2,3", "4", "派单"},
            {15, "4,5", "4", "转派"}, {6, "5,7", "9", "开始处理"}, {5, "5,9", "7", "缺料"}, {10, "7", "9", "补料"},
            {12, "5,7,9", "17", "取消工单"}, {7, "9", "12", "完工"}, {13, "9", "12", "完工并回访"},
            {30, "12", "14", "初审通过"}, {41, "12", "9", "初审驳回"}, {51, "14", "9", "终审驳回"},
            {9, "12,13,14", "15", "审核"}, {8, "10", "15", "销单"}, {11, "10", "15", "回访"}};

    private void orders() {
        // the rows carry the user's operatePower, as the detail does (their buttons follow it)
        s.on("workingOrder/getWorkList", true, r -> {
            List<JsonObject> list = orderQuery(r);
            JsonObject o = new JsonObject();
            o.addProperty("totalnum", list.size());
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(list, r, o)) rows.add(WorkOrderCreateRoutes.withPower(r, e.getAsJsonObject()));
            o.add("list", rows);
            return o;
        });
        s.on("workingOrder/myWork", true, r -> {
            List<JsonObject> list = orderQuery(r);
            JsonObject o = new JsonObject();
            o.addProperty("count", list.size());
            o.addProperty("totalnum", list.size());
            o.add("list", page(list, r, o));
            return o;
        });
        // type 5: the team's orders (of the user's projects); else his own and those open to grab
        s.on("workingOrder/getOrderCount", true, r -> {
            JsonArray counts = new JsonArray();
            for (String[] st : STATUS) {
                int n = 0;
                for (JsonObject o : "5".equals(r.s("type")) ? menuOrders(r, "5") : mineOrOpen(r)) if (st[0].equals(str(o, "orderStatus")) && inScope(r, str(o, "itemId"))) n++;
                JsonObject c = new JsonObject();
                c.addProperty("code", st[0]);
                c.addProperty("status", st[0]);
                c.addProperty("orderStatus", st[0]);
                c.addProperty("name", st[1]);
                c.addProperty("count", n);
                counts.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("list", counts);
            return o;
        });
        // the tabs of a list screen: menuType 3 to do (mine), 4 to grab, 5 data, 6 all, 7 history
        s.on("workingOrder/getOrderMenu", true, r -> {
            String type = r.need("菜单类型", "menuType");
            String[][] tabs;
            switch (type) {
                case "3": tabs = new String[][]{{"4", "待接单"}, {"5", "待处理"}, {"7", "待料中"}, {"9", "待完成"}, {"12", "待审核"}}; break;
                case "4": tabs = new String[][]{{"3", "待抢单"}}; break;
                case "7": tabs = new String[][]{{"15", "已完成"}, {"17", "无效"}}; break;
                default: tabs = new String[STATUS.length][]; System.arraycopy(STATUS, 0, tabs, 0, STATUS.length);
            }
            JsonArray menus = new JsonArray();
            int all = 0;
            for (int i = 0; i < tabs.length; i++) {
                int n = 0;
                for (JsonObject o : menuOrders(r, type)) if (tabs[i][0].equals(str(o, "orderStatus"))) n++;
                all += n;
                JsonObject m = new JsonObject();
                m.addProperty("id", Integer.parseInt(tabs[i][0]));
                m.addProperty("name", tabs[i][1]);
                m.addProperty("statusInfo", tabs[i][0]);
                m.addProperty("orderCount", n);
                m.addProperty("select", i == 0);
                m.add("child", new JsonArray());
                menus.add(m);
            }
            if ("5".equals(type) || "6".equals(type)) {
                JsonObject m = new JsonObject();
                StringBuilder codes = new StringBuilder();
                for (String[] st : tabs) codes.append(codes.length() == 0 ? "" : ",").append(st[0]);
                m.addProperty("id", 0);
                m.addProperty("name", "全部");
                m.addProperty("statusInfo", codes.toString());
                m.addProperty("orderCount", all);
                m.addProperty("select", false);
                m.add("child", new JsonArray());
                JsonArray withAll = new JsonArray();
                withAll.add(m);
                withAll.addAll(menus);
                menus = withAll;
                menus.get(0).getAsJsonObject().addProperty("select", true);
                menus.get(1).getAsJsonObject().addProperty("select", false);
            }
            // the screens make tabs of the children of the first top-level menu
            JsonObject top = new JsonObject();
            top.addProperty("id", Integer.parseInt(type) * 100);
            top.addProperty("name", "工单");
            top.addProperty("orderCount", all);
            top.add("child", menus);
            JsonArray tops = new JsonArray();
            tops.add(top);
            return tops;
        });
        s.on("workingOrder/getOrderStatusList", true, r -> {
            JsonArray list = new JsonArray();
            for (String[] st : STATUS) {
                JsonObject c = new JsonObject();
                c.addProperty("code", st[0]);
                c.addProperty("name", st[1]);
                c.addProperty("select", false);
                list.add(c);
            }
            return list;
        });
        // one page of a list screen (JobOrderPageResp): the orders of the menu type, filtered as getWorkList
        s.on("workingOrder/getOrderPage", true, r -> {
            List<JsonObject> allowed = menuOrders(r, r.s("menuType"));
            String status = r.s("statusInfo", "orderStatus", "status", "menuId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orderQuery(r)) {
                if (!allowed.contains(o)) continue;
                if (status != null && !"0".equals(status) && !Arrays.asList(status.split(",")).contains(str(o, "orderStatus"))) continue;
                list.add(o);
            }
            JsonObject out = new JsonObject();
            JsonArray page = page(list, r, out);
            JsonArray orders = new JsonArray();
            for (JsonElement e : page) {
                JsonObject o = e.getAsJsonObject(), v = copy(o);
                v.addProperty("statusName", statusName(str(o, "orderStatus")));
                v.addProperty("workNum", str(o, "worknum"));
                v.addProperty("projectId", Integer.parseInt(str(o, "itemId")));
                JsonObject project = s.find("projects", "id", str(o, "itemId"));
                v.add("projectName", project == null ? null : project.get("itemName"));
                v.addProperty("urgent", 0);
                orders.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("dataId", out.get("lastId"));
            o.add("orders", orders);
            return o;
        });
        s.on("workingOrder/getWorkInfo", true, r -> WorkOrderCreateRoutes.withPower(r, s.get("orders", r.need("工单ID", "workId", "id", "workingId", "orderId"))));
        s.on("workingOrder/getMsgWorkInfo", true, r -> WorkOrderCreateRoutes.withPower(r, s.get("orders", r.need("工单ID", "workId", "id", "workingId", "orderId"))));
        s.on("workingOrder/getWorkActionList", true, r -> {
            String id = s.get("orders", r.need("工单ID", "workId", "workID", "id", "workingId")).get("id").getAsString();
            JsonObject o = new JsonObject();
            JsonArray flow = jarr(filter(s.all("orderActions"), "workId", id));
            o.add("list", flow);
            o.add("actionList", flow);
            return o;
        });
        // one step as its screen reads it: a list of title/text maps; "待办人" (who acts next) is the
        // text of a list of {id, imisUserName, telephone}
        s.on("workingOrder/getWorkActionInfo", true, r -> {
            JsonObject a = s.get("orderActions", r.need("动作ID", "id", "actionLogId")), m = new JsonObject();
            m.add("处理动作", a.get("actionName"));
            m.add("操作人", a.get("handleName"));
            m.add("操作时间", a.get("createTime"));
            if (str(a, "opinion") != null) m.add("处理意见", a.get("opinion"));
            JsonObject next = s.find("users", "id", str(a, "nextHandleID"));
            if (next != null) {
                JsonObject p = new JsonObject();
                p.add("id", next.get("id"));
                p.add("imisUserName", next.get("username"));
                p.add("telephone", next.get("telephone"));
                JsonArray who = new JsonArray();
                who.add(p);
                m.addProperty("待办人", who.toString());
            }
            JsonArray rows = new JsonArray();
            rows.add(m);
            return rows;
        });
        s.on("workingOrder/actionWorkingOrder", true, this::orderAction);
        // a new work order from a report (GoMatterReq): waiting to be grabbed, or for its receiver to accept
        s.on("workingOrder/send", true, r -> {
            JsonObject o = fields(r);
            String item = r.need("项目", "projectID", "itemId", "itemID");
            JsonObject project = s.get("projects", item);
            String handler = r.s("receiverID", "currentHandleID", "sendee");
            if ("0".equals(handler)) handler = null;
            JsonObject to = handler == null ? null : s.get("users", handler);
            String status = to != null ? "4" : "3";
            o.addProperty("orderStatus", status);
            o.addProperty("status", status);
            o.addProperty("createTime", now());
            o.addProperty("createId", r.userId());
            o.add("createName", r.user.get("username"));
            o.addProperty("itemId", item);
            o.addProperty("itemID", item);
            o.add("item", project.get("itemName"));
            String type = r.s("postType", "postTypeId");
            JsonObject pt = type == null ? null : s.find("postTypes", "id", type);
            o.addProperty("postTypeId", type);
            o.add("postTypeName", pt == null ? null : pt.get("postTypeName"));
            o.add("postType", pt == null ? null : pt.get("postTypeName"));
            String where = r.s("serviceaddress", "serviceAddress", "address");
            o.addProperty("serviceAddress", where);
            o.addProperty("address", where);
            o.addProperty("problem", r.need("问题描述", "problem", "content"));
            o.addProperty("repairManTel", r.s("repairTelephone") != null ? r.s("repairTelephone") : "");
            o.addProperty("postSourceID", r.s("postSource") != null ? r.s("postSource") : "0");
            if (to != null) setHandler(o, to);
            s.insert("orders", o);
            String num = "WO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", o.get("id").getAsInt());
            o.addProperty("worknum", num);
            o.addProperty("workNum", num);
            log(o, r, 0, "报事");
            return o;
        });
        s.on("workingOrder/bespeak", true, r -> {
            JsonObject o = s.get("orders", r.need("工单ID", "workId", "id"));
            o.addProperty("bespeakTime", r.need("预约时间", "bespeakTime", "time"));
            return JsonNull.INSTANCE;
        });
        // order/* is the simple (inspection) orders' namespace: 1 new, 2 to accept, 4 to complete, 5 done, 6 closed.
        // Completing answers the summary of the order's audit tasks (OrderCompleteResp).
        s.on("order/complete/{orderId}", true, r -> {
            JsonObject o = s.get("simpleOrders", r.vars.get("orderId"));
            simpleDo(o, r, "1,2,3,4", "5", "完成");
            int total = 0, pass = 0, score = 0, passScore = 0;
            for (JsonObject a : filter(s.all("auditTasks"), "orderId", str(o, "id"))) {
                total++;
                int sc = (int) Double.parseDouble(String.valueOf(str(a, "score")));
                score += sc;
                if ("1".equals(str(a, "isPassed"))) {
                    pass++;
                    passScore += sc;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("totalCount", total);
            res.addProperty("passCount", pass);
            res.addProperty("unPassCount", total - pass);
            res.addProperty("totalScore", score);
            res.addProperty("passTotalScore", passScore);
            return res;
        });
        // a simple order handed to a handler (OrderDispatchReq): new or waiting orders only
        s.on("order/dispatch/{id}", true, r -> {
            JsonObject o = s.get("simpleOrders", r.vars.get("id"));
            JsonObject to = s.get("users", r.need("处理人", "currentHandlerId", "handlerId", "userId"));
            simpleDo(o, r, "1,2", "2", "派单");
            o.add("currentHandlerId", to.get("id"));
            o.add("currentHandlerName", to.get("username"));
            o.add("currentHandlerTel", to.get("telephone"));
            if (r.s("description") != null) o.addProperty("description", r.s("description"));
            return JsonNull.INSTANCE;
        });
        s.on("workingOrder/getOrderVerifyInfo", true, r -> {
            JsonObject o = s.get("orders", r.need("工单ID", "workId", "id"));
            JsonObject v = new JsonObject();
            v.add("workNum", o.get("worknum"));
            v.add("content", o.get("problem"));
            v.add("completeRemark", o.get("repairInfo"));
            v.add("reason", o.get("reason"));
            v.add("materialUsage", o.get("materialUsage"));
            v.addProperty("isurgent", o.has("isurgent") ? str(o, "isurgent") : "0");
            v.addProperty("spendTime", String.valueOf(hoursOf(str(o, "id"))));
            if (o.has("userArr")) v.add("userArr", o.get("userArr"));
            // what completion stored: costs, photos, the service items (as postItemArr rows), the handler
            v.add("actualLaborCost", o.get("actualLaborCost"));
            v.add("actualMaterialCost", o.get("actualMaterialCost"));
            v.add("completeAttachment", o.get("completeAttachment"));
            v.add("receiverId", o.get("currentHandleID"));
            v.add("payProportion", s.get("projects", str(o, "itemId")).get("payProportion"));
            JsonArray items = new JsonArray();
            for (JsonElement e : o.has("itemarr") ? o.getAsJsonArray("itemarr") : new JsonArray()) {
                JsonObject pi = s.find("postItems", "id", str(e.getAsJsonObject(), "itemid")), row = new JsonObject();
                if (pi == null) continue;
                row.add("postItemId", pi.get("id"));
                row.addProperty("postNum", str(e.getAsJsonObject(), "hasnum"));
                row.add("typeName", pi.get("typeName"));
                row.add("unit", pi.get("unit"));
                row.add("standardTime", pi.get("workingHours"));
                row.add("laborCost", pi.get("laborCost"));
                items.add(row);
            }
            v.add("postItemArr", items);
            try {
                v.addProperty("actualCost", Double.parseDouble(String.valueOf(str(o, "actualCost"))));
            } catch (NumberFormatException e) {
                v.addProperty("actualCost", 0);
            }
            return v;
        });
        s.on("workingOrder/getActualHours", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("actualHours", (int) Math.round(hoursOf(r.need("工单ID", "workId", "id"))));
            return o;
        });
        s.on("workingOrder/getWorkingMaterialOrder", true, r -> {
            JsonObject o = new JsonObject();
            o.add("workingMaterialOrderList", jarr(filter(s.all("materialOrders"), "workId", r.s("workId", "workingId", "id"))));
            return o;
        });
        s.on("workingOrder/getCompletedFilesPath", true, r -> jarr(filter(s.all("orderFiles"), "workId", r.s("workingId", "workId", "id"))));
        // pictures of a work order: multipart files, or FileBean entries (img[].filePath) of files uploaded before
        s.on("workingOrder/saveUploadFile", true, r -> {
            String work = str(s.get("orders", r.need("工单ID", "workingId", "workId")), "id");
            JsonArray paths = new JsonArray();
            JsonArray files = r.in.getAsJsonArray("__files");
            if (files != null) paths.addAll(files);
            JsonElement img = r.e("img");
            if (img != null && img.isJsonArray()) {
                for (JsonElement f : img.getAsJsonArray()) {
                    if (f.isJsonObject() && f.getAsJsonObject().has("filePath")) paths.add(f.getAsJsonObject().get("filePath"));
                }
            }
            if (r.s("pathUrl", "path") != null) paths.add(r.s("pathUrl", "path"));
            if (paths.size() == 0) throw new Fail("-1", "没有图片");
            JsonArray out = new JsonArray();
            for (JsonElement p : paths) {
                JsonObject f = new JsonObject();
                f.addProperty("workId", work);
                f.add("pathUrl", p);
                s.insert("orderFiles", f);
                f.add("attachId", f.get("id"));
                out.add(f);
            }
            return out;
        });
        s.on("workingOrder/deleteFiles", true, r -> {
            JsonObject f = s.get("orderFiles", r.need("附件ID", "attachId", "id"));
            s.all("orderFiles").remove(f);
            return f;
        });
        // simple orders (order/page/app, tab completing/1 = to do, completed/2 = done, closed/3 = closed;
        // type audit, checkAccept or patrol)
        s.on("order/page/app", true, r -> {
            String tab = r.s("tab");
            tab = "completing".equals(tab) ? "1" : "completed".equals(tab) ? "2" : "closed".equals(tab) ? "3" : tab;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.list("simpleOrders")) {
                String st = str(o, "orderStatus");
                boolean done = "5".equals(st), closed = "6".equals(st);
                if (tab == null || ("1".equals(tab) && !done && !closed) || ("2".equals(tab) && done) || ("3".equals(tab) && closed)) list.add(o);
            }
            list = filter(list, "type", r.s("type"));
            // the orders of the project the list is opened for (OrderMenuController sends projectId; 0: none picked)
            list = filter(list, "projectId", "0".equals(r.s("projectId")) ? null : r.s("projectId"));
            // the check-accept filter: 12 pre-intervention, 13 joint acceptance, 0 all
            String classify = r.s("serviceClassify");
            list = filter(list, "serviceClassify", "0".equals(classify) ? null : classify);
            list = like(list, "problem", r.s("content", "keyword"));
            JsonObject o = new JsonObject();
            o.add("orderList", page(list, r, o));
            return o;
        });
        s.on("order/detail/{id}", true, r -> s.get("simpleOrders", r.vars.get("id")));
        s.on("order/close/{id}", true, r -> simpleStep(r, "1,2,3,4", "6", "关闭"));
        // a new check-accept (QJ) order, listed with the simple orders; order/beforeCheck/{id} reads it back
        s.on("order/save/checkAccept", true, r -> {
            JsonObject q = new JsonObject();
            q.addProperty("type", "checkAccept");
            q.addProperty("orderStatus", 1);
            q.addProperty("currentAction", "SO_DISPATCH_ORDER");
            q.add("sponsorName", r.user.get("username"));
            q.add("sponsorTel", r.user.get("telephone"));
            q.addProperty("createDate", now().substring(0, 10));
            q.addProperty("problem", r.need("问题描述", "problem"));
            q.addProperty("serviceTypeId", r.s("serviceTypeId"));
            q.addProperty("dealDate", r.s("dealDate"));
            q.add("dealScopeIds", r.e("dealScope"));
            q.add("attachment", r.e("attachment"));
            JsonArray names = new JsonArray();
            JsonElement hs = r.e("handlerList");
            if (hs != null && hs.isJsonArray()) {
                for (JsonElement h : hs.getAsJsonArray()) names.add(h.getAsJsonObject().get("userName"));
            }
            q.add("handlers", names);
            JsonObject pt = s.find("postTypes", "id", r.s("serviceTypeId"));
            q.add("postTypeName", pt == null ? null : pt.get("postTypeName"));
            String item = r.s("projectId");
            JsonObject project = item == null ? null : s.find("projects", "id", item);
            q.add("projectName", project == null ? null : project.get("itemName"));
            q.addProperty("projectId", item);
            q.addProperty("userid", r.userId());
            q.addProperty("createTime", now());
            s.insert("simpleOrders", q);
            q.addProperty("orderNo", "SO" + String.format("%03d", q.get("id").getAsInt()));
            return q;
        });
        s.on("order/beforeCheck/{id}", true, r -> {
            JsonObject q = s.get("simpleOrders", r.vars.get("id"));
            JsonObject v = copy(q);
            JsonElement scope = q.get("dealScopeIds");
            v.remove("dealScopeIds");
            v.addProperty("dealScope", scope == null || scope.isJsonNull() ? "" : scope.toString());
            return v;
        });
    }

    /** Orders the request asks for: project, scope (1 = mine or open to grab), status, words and times. */
    private List<JsonObject> orderQuery(Req r) {
        List<JsonObject> list = new ArrayList<>();
        String item = r.s("itemId", "itemID", "projectId");
        String scope = r.s("scope");
        String status = r.s("orderStatus", "status");
        String content = r.s("content", "keyword");
        JsonArray mine = r.user.getAsJsonArray("projectIds");
        for (JsonObject o : s.list("orders")) {
            if (item != null && !"0".equals(item) && !item.equals(str(o, "itemId"))) continue;
            // without a project: the orders of the user's projects
            if ((item == null || "0".equals(item)) && mine != null && !ids(mine).contains(str(o, "itemId"))) continue;
            if ("1".equals(scope) && !"3".equals(str(o, "orderStatus")) && !r.userId().equals(str(o, "currentHandleID"))) continue;
            if (status != null && !"0".equals(status) && !Arrays.asList(status.split(",")).contains(str(o, "orderStatus"))) continue;
            if (content != null && !(contains(o, "problem", content) || contains(o, "worknum", content) || contains(o, "serviceAddress", content))) continue;
            if (!eqIf(o, "workNum", r.s("workNum")) || !eqIf(o, "isPaid", r.s("isPaid")) || !eqIf(o, "serviceType", r.s("serviceType"))
                    || !eqIf(o, "taskType", r.s("taskType")) || !eqIf(o, "postSource", r.s("postSource"))) continue;
            if (r.s("repairManName") != null && !contains(o, "repairManName", r.s("repairManName"))) continue;
            if (r.s("serviceAddress") != null && !contains(o, "serviceAddress", r.s("serviceAddress"))) continue;
            String t = str(o, "createTime");
            if (r.s("beginTime") != null && t != null && t.compareTo(r.s("beginTime")) < 0) continue;
            if (r.s("endTime") != null && t != null && t.substring(0, Math.min(10, t.length())).compareTo(r.s("endTime")) > 0) continue;
            list.add(o);
        }
        return list;
    }

    /** The orders a menu type shows: 3 those the user handles, 4 those open to grab, else all of his projects. */
    private List<JsonObject> menuOrders(Req r, String type) {
        List<JsonObject> out = new ArrayList<>();
        List<String> projects = r.user.has("projectIds") ? ids(r.user.getAsJsonArray("projectIds")) : new ArrayList<>();
        for (JsonObject o : s.list("orders")) {
            if (!projects.contains(str(o, "itemId"))) continue;
            if ("3".equals(type) && !r.userId().equals(str(o, "currentHandleID"))) continue;
            if ("4".equals(type) && !"3".equals(str(o, "orderStatus"))) continue;
            out.add(o);
        }
        return out;
    }

    /** Whether project itemId is the project sent (itemId, projectId), else lies in the area sent; neither sent: any. */
    private boolean inScope(Req r, String itemId) {
        String item = r.s("itemId", "itemID", "projectId");
        if (item != null && !"0".equals(item)) return item.equals(itemId);
        String area = r.s("areaId");
        if (area == null || "0".equals(area)) return true;
        JsonObject project = s.find("projects", "id", itemId);
        return project != null && area.equals(str(project, "areaId"));
    }

    private List<JsonObject> mineOrOpen(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.list("orders")) {
            if ("3".equals(str(o, "orderStatus")) || r.userId().equals(str(o, "currentHandleID"))) out.add(o);
        }
        return out;
    }

    private JsonElement orderAction(Req r) {
        int action = r.i(-1, "actionId", "actiontype");
        JsonObject o = s.get("orders", r.need("工单ID", "workId", "workid", "id"));
        Object[] rule = null;
        for (Object[] a : ACTIONS) if ((Integer) a[0] == action) rule = a;
        if (rule == null) throw new Fail("-1", "未知的工单操作: " + action);
        String status = str(o, "orderStatus");
        if (!Arrays.asList(((String) rule[1]).split(",")).contains(status))
            throw new Fail("-1", "工单当前状态(" + statusName(status) + ")不能" + rule[3]);
        String me = r.userId();
        String handler = str(o, "currentHandleID");
        boolean mineNeeded = action == 2 || action == 3 || action == 6 || action == 5 || action == 10 || action == 7 || action == 13;
        if (mineNeeded && handler != null && !handler.equals(me)) throw new Fail("-1", "该工单不由您处理");
        String next = (String) rule[2];
        if (action == 1 || action == 2) setHandler(o, r.user);
        if (action == 3) {
            o.remove("currentHandleID");
            o.remove("currentHandleName");
        }
        if (action == 4 || action == 15) {
            JsonObject to = s.find("users", "id", r.need("接收人", "sendee", "currentHandlerId", "handleManId", "userId"));
            if (to == null) throw new Fail("-1", "接收人不存在");
            if (action == 15 && to.get("id").getAsString().equals(handler)) throw new Fail("-1", "不能转派给当前处理人");
            setHandler(o, to);
        }
        // the lists tag a rejected order by isReject: 1 first audit, 2 final audit
        if (action == 41 || action == 51) o.addProperty("isReject", action == 41 ? 1 : 2);
        if (action == 9 && ("1".equals(r.s("isReject")) || "0".equals(r.s("isPass", "auditResult")))) next = "9";
        if (action == 6) o.addProperty("beginTime", now());
        if ((action == 5 || action == 6) && r.e("arr") != null) {
            o.add("arr", r.e("arr"));
            o.add("isMateriel", r.e("actiontype"));
        }
        if (action == 7 || action == 13) {
            o.addProperty("completeTime", now());
            for (String f : new String[]{"repairInfo", "actualCost", "reason", "materialUsage", "signImg", "opinion", "isPaid", "actualLaborCost", "actualMaterialCost"}) if (r.s(f) != null) o.addProperty(f, r.s(f));
            if (r.e("attachment") != null) o.add("completeAttachment", r.e("attachment"));
            if (r.e("userArr") != null) o.add("userArr", r.e("userArr"));
            if (r.e("itemarr") != null) o.add("itemarr", r.e("itemarr"));
        }
        if (r.s("bespeakTime") != null) o.addProperty("bespeakTime", r.s("bespeakTime"));
        o.addProperty("orderStatus", next);
        o.addProperty("status", next);
        log(o, r, action, (String) rule[3]);
        JsonObject d = new JsonObject();
        d.addProperty("actionId", action);
        d.add("workId", o.get("id"));
        d.addProperty("orderStatus", next);
        return d;
    }

    private void setHandler(JsonObject o, JsonObject u) {
        o.add("currentHandleID", u.get("id"));
        o.add("currentHandleName", u.get("username"));
    }

    private void log(JsonObject o, Req r, int action, String name) {
        JsonObject a = new JsonObject();
        a.add("workId", o.get("id"));
        a.addProperty("actionId", action);
        a.addProperty("action", name);
        a.addProperty("actionName", name);
        a.addProperty("handleActionName", name);
        a.addProperty("nextActionName", nextAction(str(o, "orderStatus")));
        a.addProperty("userId", r.userId());
        a.add("nextHandleID", o.get("currentHandleID"));
        a.add("userName", r.user.get("username"));
        a.add("handleName", r.user.get("username"));
        a.add("roleName", r.user.get("roleName"));
        a.add("headPortraitUrl", r.user.get("headPortrialUrl"));
        a.addProperty("orderStatusDes", statusName(str(o, "orderStatus")));
        a.addProperty("completeExpired", false);
        a.addProperty("receiveExpired", false);
        a.add("opinion", r.in.has("opinion") ? r.in.get("opinion") : r.in.get("Opinion"));
        a.addProperty("createTime", now());
        a.add("orderStatus", o.get("orderStatus"));
        s.insert("orderActions", a);
    }

    private double hoursOf(String workId) {
        double h = 0;
        for (JsonObject w : filter(s.all("workingHours"), "workId", workId)) h += w.get("hours").getAsDouble();
        return h;
    }

    private JsonElement simpleStep(Req r, String from, String to, String name) {
        return simpleDo(s.get("simpleOrders", r.vars.get("id")), r, from, to, name);
    }

    private JsonElement simpleDo(JsonObject o, Req r, String from, String to, String name) {
        if (!Arrays.asList(from.split(",")).contains(str(o, "orderStatus"))) throw new Fail("-1", "工单当前状态不能" + name);
        o.addProperty("orderStatus", Integer.parseInt(to));
        // the list's buttons follow the next action's code: 1 dispatch, 2-4 complete, none when done or closed
        o.addProperty("currentAction", "1".equals(to) ? "SO_DISPATCH_ORDER" : "2,3,4".contains(to) ? "SO_COMPLETE_ORDER" : "");
        if ("5".equals(to) || "6".equals(to)) o.add("currentActionList", new JsonArray());
        if (r.s("remark", "opinion", "content") != null) o.addProperty("remark", r.s("remark", "opinion", "content"));
        o.addProperty("finishTime", now());
        return o;
    }

    /** The names of the actions allowed in a status, for the flow's "next" column. */
    private static String nextAction(String st) {
        StringBuilder b = new StringBuilder();
        for (Object[] a : ACTIONS) {
            if (Arrays.asList(((String) a[1]).split(",")).contains(st)) b.append(b.length() == 0 ? "" : "/").append(a[3]);
        }
        return b.toString();
    }

    private static String statusName(String st) {
        for (String[] s : STATUS) if (s[0].equals(st)) return s[1];
        return st;
    }

    // ---- messages ----

    private void messages() {
        s.on("message/getList", true, r -> {
            List<JsonObject> list = filter(mine(r, "messages"), "type", "0".equals(r.s("type")) ? null : r.s("type"));
            JsonObject o = new JsonObject();
            o.addProperty("totalnum", list.size());
            o.addProperty("unreadNum", unread(list));
            o.add("messageList", page(list, r, o));
            return o;
        });
        // the message centre's menu: one top entry whose children are the tabs (by type), with a read-state filter
        s.on("message/getMenu", true, r -> {
            String[][] tabs = {{"0", "全部"}, {"1", "系统消息"}, {"2", "公告"}, {"3", "预警"}};
            String conditions = "{\"conditions\":[{\"name\":\"阅读状态\",\"key\":\"readStatus\",\"items\":["
                    + "{\"name\":\"全部\",\"value\":\"\",\"selected\":true},{\"name\":\"未读\",\"value\":\"0\",\"selected\":false},"
                    + "{\"name\":\"已读\",\"value\":\"1\",\"selected\":false}]}]}";
            JsonArray children = new JsonArray();
            for (String[] tab : tabs) {
                JsonObject c = new JsonObject();
                c.addProperty("id", tab[0]);
                c.addProperty("name", tab[1]);
                c.addProperty("statusInfo", tab[0]);
                c.addProperty("conditionInfo", conditions);
                c.add("child", new JsonArray());
                c.addProperty("select", "0".equals(tab[0]));
                children.add(c);
            }
            JsonObject top = new JsonObject();
            top.addProperty("id", "message");
            top.addProperty("name", "消息中心");
            top.addProperty("statusInfo", "0");
            top.add("child", children);
            top.addProperty("select", true);
            JsonArray menu = new JsonArray();
            menu.add(top);
            return menu;
        });
        // one tab: statusInfo = message types (0 = all), plus the filter fields (readStatus)
        s.on("message/getPageList", true, r -> {
            String types = r.s("statusInfo", "type");
            String read = r.s("readStatus");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : mine(r, "messages")) {
                if (types != null && !"0".equals(types) && !Arrays.asList(types.split(",")).contains(str(m, "type"))) continue;
                if (read != null && !read.equals(str(m, "readStatus"))) continue;
                list.add(m);
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalnum", list.size());
            o.addProperty("unreadNum", unread(list));
            o.add("messageList", page(list, r, o));
            return o;
        });
        s.on("message/getUnreadCount", true, r -> {
            List<JsonObject> list = mine(r, "messages");
            JsonObject o = new JsonObject();
            o.addProperty("num", String.valueOf(unread(list)));
            String[][] kinds = {{"1", "system"}, {"2", "broadcast"}, {"3", "warning"}, {"4", "bulletin"}};
            for (String[] k : kinds) {
                List<JsonObject> of = filter(list, "type", k[0]);
                o.addProperty(k[1] + "Num", String.valueOf(unread(of)));
                if (!k[0].equals("4")) o.add(k[1] + "Latest", of.isEmpty() ? JsonNull.INSTANCE : newest(of));
            }
            return o;
        });
        s.on("message/allRead", true, r -> {
            for (JsonObject m : filter(mine(r, "messages"), "type", "0".equals(r.s("type")) ? null : r.s("type"))) m.addProperty("readStatus", 1);
            return JsonNull.INSTANCE;
        });
        s.on("message/setRead", true, r -> {
            String id = r.need("消息ID", "id", "messageId", "msgId");
            JsonObject m = s.find("messages", "id", id);
            if (m == null) m = s.find("messages", "messageId", id);
            if (m == null || !r.userId().equals(str(m, "userid"))) throw new Fail("-1", "消息不存在");
            m.addProperty("readStatus", 1);
            return JsonNull.INSTANCE;
        });
        s.on("notice/getNewNotice", true, r -> {
            JsonObject o = new JsonObject();
            o.add("noticeList", page(s.list("notices"), r, o));
            return o;
        });
    }

    private List<JsonObject> mine(Req r, String coll) {
        return filter(s.all(coll), "userid", r.userId());
    }

    private static int unread(List<JsonObject> list) {
        int n = 0;
        for (JsonObject m : list) if (!"1".equals(str(m, "readStatus"))) n++;
        return n;
    }

    private static JsonObject newest(List<JsonObject> list) {
        JsonObject best = list.get(0);
        for (JsonObject m : list) if (String.valueOf(str(m, "createTime")).compareTo(String.valueOf(str(best, "createTime"))) > 0) best = m;
        return best;
    }

    // ---- knowledge ----

    private void knowledge() {
        s.on("Knowledge/getTag", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject tag : s.list("knowledgeTags")) {
                JsonObject v = copy(tag);
                JsonObject sup = new JsonObject();
                sup.addProperty("id", str(tag, "id"));
                sup.add("name", tag.get("tagName"));
                v.add("knlKnowledgeSupTag", sup);
                v.add("knlKnowledgeSubTagList", new JsonArray());
                v.addProperty("flag", false);
                out.add(v);
            }
            return out;
        });
        s.on("Knowledge/getList", true, r -> {
            String tag = r.s("tagId");
            List<JsonObject> list = like("0".equals(tag) ? s.list("knowledge") : filter(s.all("knowledge"), "tagId", tag), "title", r.s("title"));
            JsonObject o = new JsonObject();
            JsonArray page = page(list, r, o);
            JsonArray out = new JsonArray();
            for (JsonElement e : page) out.add(knowView(e.getAsJsonObject(), r));
            o.add("knowList", out);
            return o;
        });
        s.on("Knowledge/getDetail", true, r -> {
            JsonObject k = s.get("knowledge", r.need("知识ID", "id", "knowledgeId"));
            k.addProperty("readCount", k.get("readCount").getAsInt() + 1);
            return knowView(k, r);
        });
        s.on("Knowledge/updateLike", true, r -> {
            JsonObject k = s.get("knowledge", r.need("知识ID", "id", "knowledgeId", "knowId"));
            JsonArray by = k.getAsJsonArray("likedBy");
            if (by == null) k.add("likedBy", by = new JsonArray());
            int at = ids(by).indexOf(r.userId());
            if (at >= 0) by.remove(at);
            else by.add(r.userId());
            k.addProperty("thumbs", by.size());
            return knowView(k, r);
        });
    }

    private JsonObject knowView(JsonObject k, Req r) {
        JsonObject v = copy(k);
        JsonArray by = k.getAsJsonArray("likedBy");
        v.remove("likedBy");
        v.addProperty("thumbs", by == null ? 0 : by.size());
        v.addProperty("isThumbs", by != null && ids(by).contains(r.userId()) ? 1 : 0);
        JsonObject tag = s.find("knowledgeTags", "id", str(k, "tagId"));
        if (tag != null) v.add("tagName", tag.get("tagName"));
        if (!v.has("knowPath")) v.addProperty("knowPath", "h5/knowledge/detail.html?id=" + str(k, "id"));
        return v;
    }

    // ---- mine: points, hours, team, sign, feedback, settings, statistics ----

    private void mine() {
        s.on("point/getPointPage", true, r -> {
            List<JsonObject> list = mine(r, "points");
            JsonObject o = new JsonObject();
            int total = 0;
            List<JsonObject> view = new ArrayList<>();
            for (JsonObject p : list) {
                total += p.get("integral").getAsInt();
                JsonObject v = copy(p);
                v.add("time", p.get("createTime"));
                v.addProperty("balance", String.valueOf(total));
                // type 1: income, 2: outgoing, else all
                int type = r.i(0, "type"), integral = p.get("integral").getAsInt();
                if (type == 1 && integral <= 0 || type == 2 && integral >= 0) continue;
                view.add(v);
            }
            o.addProperty("integralTotal", total);
            o.add("onlineDays", r.user.get("onlineDays"));
            o.add("list", page(view, r, o));
            return o;
        });
        // a location point of the background location upload
        s.on("user/savePointInfo", true, r -> {
            JsonObject p = new JsonObject();
            p.addProperty("userid", r.userId());
            p.addProperty("latitude", r.need("纬度", "latitude"));
            p.addProperty("longitude", r.need("经度", "longitude"));
            p.addProperty("pointDesc", r.s("pointDesc"));
            p.addProperty("createTime", now());
            return s.insert("locations", p);
        });
        s.on("workingHours/getList", true, r -> {
            List<JsonObject> list = mine(r, "workingHours");
            double total = 0, month = 0;
            String ym = new SimpleDateFormat("yyyy-MM").format(new Date());
            List<JsonObject> view = new ArrayList<>();
            for (JsonObject h : list) {
                total += h.get("hours").getAsDouble();
                if (String.valueOf(str(h, "createTime")).startsWith(ym)) month += h.get("hours").getAsDouble();
                JsonObject v = copy(h);
                v.add("time", h.get("createTime"));
                v.addProperty("total", String.valueOf(total));
                view.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("workingHoursTotal", (int) total);
            o.addProperty("currentMonthHours", (int) month);
            o.add("list", page(view, r, o));
            return o;
        });
        // the people who may share the completion, less the user who asks (the complete screen keeps him as its first row)
        s.on("team/getCompleteUserList", true, r -> {
            JsonObject o = new JsonObject();
            List<JsonObject> list = team(r);
            list.removeIf(u -> r.userId().equals(str(u, "id")));
            o.add("userList", jarr(list));
            o.add("list", o.get("userList"));
            return o;
        });
        s.on("team/getCompleteUserInfo", true, r -> {
            // "userid" is the caller (every request carries it); only userId/id pick one member
            String id = r.s("userId", "id");
            JsonObject o = new JsonObject();
            List<JsonObject> list = team(r);
            if (id != null) list = filter(jarr(list), "id", id);
            o.add("userList", jarr(list));
            return o;
        });
        s.on("order/team/user", true, r -> {
            JsonObject o = new JsonObject();
            o.add("userList", jarr(team(r)));
            o.add("teamList", o.get("userList"));
            o.add("list", o.get("userList"));
            return o;
        });
        s.on("user/getWorkUserList", true, r -> jarr(team(r)));
        // action 0 freezes the member, 1 thaws (state 1 = normal); nobody freezes himself
        s.on("user/frozenOrThawUser", true, r -> {
            manager(r);
            JsonObject u = s.get("users", r.need("用户ID", "actionUserid", "userId", "id"));
            if (u == r.user) throw new Fail("-1", "不能冻结或解冻自己");
            int action = r.i(-1, "action");
            if (action != 0 && action != 1) throw new Fail("-1", "未知的操作");
            if (String.valueOf(action).equals(str(u, "state"))) throw new Fail("-1", action == 0 ? "该成员已冻结" : "该成员未冻结");
            u.addProperty("state", action);
            if (action == 0) s.tokens.values().remove(str(u, "id"));
            return JsonNull.INSTANCE;
        });
        s.on("user/getUserSign", true, r -> signStatus(r));
        s.on("user/userSign", true, r -> {
            JsonObject st = signStatus(r);
            boolean in = "1".equals(str(st, "type"));
            String want = r.s("signType", "type");
            int type = want != null ? Integer.parseInt(want) : (in ? 2 : 1);
            if (type == 1 && in) throw new Fail("-1", "已签到，请勿重复签到");
            if (type == 2 && !in) throw new Fail("-1", "尚未签到，不能签退");
            JsonObject g = new JsonObject();
            g.addProperty("userid", r.userId());
            g.addProperty("signType", type);
            String item = r.s("itemId", "itemid", "projectId");
            JsonObject project = item == null ? null : s.find("projects", "id", item);
            g.addProperty("itemId", item);
            // the area of the project signed at, unless one is sent
            g.addProperty("areaId", r.i(project == null ? 0 : project.get("areaId").getAsInt(), "areaId"));
            g.addProperty("address", r.s("address", "location"));
            g.addProperty("signTime", now());
            s.insert("signs", g);
            return signStatus(r);
        });
        s.on("ReportProblem/save", true, r -> {
            JsonObject f = new JsonObject();
            f.addProperty("userid", r.userId());
            f.addProperty("type", r.s("type"));
            f.addProperty("content", r.need("问题描述", "content", "problem", "description"));
            f.add("attachment", r.e("attachment"));
            f.addProperty("createTime", now());
            s.insert("feedback", f);
            return StandInServer.primitive(str(f, "id"));
        });
        s.on("messageOrNo/getState", true, r -> settings(r));
        s.on("messageOrNo/updateSysState", true, r -> {
            settings(r).addProperty("sysState", r.i(1, "sysState", "state"));
            return settings(r);
        });
        s.on("messageOrNo/saveTimeRange", true, r -> {
            JsonObject st = MineRoutes.messageSettings(s, r);
            JsonArray ranges = st.getAsJsonArray("timeRanges");
            if (ranges == null) st.add("timeRanges", ranges = new JsonArray());
            JsonObject range = new JsonObject();
            // a range with an id is edited in place
            for (JsonElement e : ranges) if (str(e.getAsJsonObject(), "id").equals(r.s("id"))) range = e.getAsJsonObject();
            if (!range.has("id")) range.addProperty("id", ranges.size() == 0 ? 1 : ranges.get(ranges.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
            range.addProperty("beginTime", r.need("开始时间", "beginTime", "startTime"));
            range.addProperty("endTime", r.need("结束时间", "endTime"));
            if (!ranges.contains(range)) ranges.add(range);
            return st;
        });
        s.on("messageOrNo/deleteTimeRange", true, r -> {
            JsonArray ranges = MineRoutes.messageSettings(s, r).getAsJsonArray("timeRanges");
            String id = r.need("时间段ID", "id");
            if (ranges != null) {
                for (JsonElement e : ranges) {
                    if (id.equals(str(e.getAsJsonObject(), "id"))) {
                        ranges.remove(e);
                        return MineRoutes.messageSettings(s, r);
                    }
                }
            }
            throw new Fail("-1", "时间段不存在");
        });
        s.on("messageOrNo/updateReceiveTime", true, r -> {
            settings(r).addProperty("startTime", r.i(0, "startTime", "beginTime"));
            settings(r).addProperty("endTime", r.i(0, "endTime"));
            return settings(r);
        });
        s.on("messageOrNo/updateSoundState", true, r -> {
            settings(r).addProperty("soundState", r.i(1, "soundState", "state"));
            return settings(r);
        });
        s.on("bi/baseinfo", true, r -> {
            String ym = new SimpleDateFormat("yyyy-MM").format(new Date());
            int received = 0, finished = 0;
            for (JsonObject o : s.list("orders")) {
                if (!r.userId().equals(str(o, "currentHandleID")) || !inScope(r, str(o, "itemId")) || !String.valueOf(str(o, "createTime")).startsWith(ym)) continue;
                received++;
                if ("15".equals(str(o, "orderStatus"))) finished++;
            }
            JsonObject m = new JsonObject();
            m.addProperty("currMonOrderReceivedNum", received);
            m.addProperty("currMonOrderFinishedNum", finished);
            m.addProperty("currMonTimelinessRate", received == 0 ? 0f : (float) finished / received);
            m.addProperty("currMonOrderRepairedRate", 0f);
            m.addProperty("currMonOrderSatisfaction", 1f);
            return m;
        });
    }

    private List<JsonObject> team(Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray mine = r.user.getAsJsonArray("projectIds");
        String item = r.s("itemId", "itemid", "projectId");
        if ("0".equals(item)) item = null;
        for (JsonObject u : s.list("users")) {
            JsonArray theirs = u.getAsJsonArray("projectIds");
            if (theirs == null || mine == null) continue;
            boolean shared = false;
            for (JsonElement p : theirs) shared |= item != null ? p.getAsString().equals(item) : ids(mine).contains(p.getAsString());
            if (!shared) continue;
            JsonObject p = new JsonObject();
            p.add("id", u.get("id"));
            p.add("userid", u.get("id"));
            p.add("userId", u.get("id"));
            p.add("area_RoleName", u.get("roleName"));
            p.add("username", u.get("username"));
            p.add("userName", u.get("username"));
            p.add("telephone", u.get("telephone"));
            p.add("jobNumber", u.get("jobNum"));
            p.add("picUrl", u.get("headPortrialUrl"));
            p.addProperty("workStatus", 1);
            p.addProperty("status", "0".equals(str(u, "state")) ? 0 : 1);
            int n = 0;
            for (JsonObject o : s.list("orders")) if (u.get("id").getAsString().equals(str(o, "currentHandleID")) && !"15".equals(str(o, "orderStatus"))) n++;
            p.addProperty("workingNum", String.valueOf(n));
            out.add(p);
        }
        return out;
    }

    /** SignStatus: the last sign of the user (type 1 = signed in, 2 = signed out) with its times. */
    private JsonObject signStatus(Req r) {
        JsonObject st = new JsonObject();
        // No sign yet: "3", the state in which the app offers signing in ("2" is signed out).
        st.addProperty("type", "3");
        st.addProperty("areaId", 0);
        for (JsonObject g : mine(r, "signs")) {
            st.addProperty("id", str(g, "id"));
            st.addProperty("type", str(g, "signType"));
            st.addProperty("areaId", g.get("areaId").getAsInt());
            st.add("1".equals(str(g, "signType")) ? "ontime" : "outtime", g.get("signTime"));
            if ("1".equals(str(g, "signType"))) st.remove("outtime");
        }
        return st;
    }

    private JsonObject settings(Req r) {
        JsonObject st = s.find("settings", "userid", r.userId());
        if (st == null) {
            st = new JsonObject();
            st.addProperty("userid", r.userId());
            st.addProperty("sysState", 1);
            st.addProperty("soundState", 1);
            s.insert("settings", st);
        }
        return st;
    }

    // ---- uploads ----

    private void uploads() {
        s.on("common/appUploadFileByMultipartFile", true, r -> {
            JsonArray urls = r.in.getAsJsonArray("__files");
            if (urls == null || urls.size() == 0) throw new Fail("-1", "没有文件");
            JsonArray img = new JsonArray(), audio = new JsonArray(), video = new JsonArray(), other = new JsonArray();
            for (JsonElement u : urls) {
                JsonObject f = new JsonObject();
                f.add("url", u);
                f.add("path", u);
                f.addProperty("name", r.s("__fileName"));
                // FileBean's names (the app reads filePath)
                f.add("filePath", u);
                f.addProperty("fileName", r.s("__fileName"));
                String name = u.getAsString().toLowerCase();
                String ext = name.substring(name.lastIndexOf('.') + 1);
                (ext.matches("jpe?g|png") ? img : ext.matches("mp3|amr|wav|m4a|aac") ? audio : ext.matches("mp4|3gp|mov") ? video : other).add(f);
            }
            JsonObject att = new JsonObject();
            att.add("img", img);
            att.add("audio", audio);
            att.add("video", video);
            att.add("other", other);
            JsonObject o = new JsonObject();
            o.add("attachment", att);
            return o;
        });
        s.on("common/upload", true, r -> {
            JsonObject o = new JsonObject();
            JsonObject pic = new JsonObject();
            String url = store(r);
            pic.addProperty("url", url);
            pic.addProperty("path", url);
            pic.addProperty("imgPath", url);
            JsonArray list = new JsonArray();
            list.add(pic);
            o.add("pathList", list);
            o.addProperty("url", url);
            return o;
        });
        // the head picture: a file sent along, or the URL (imgPath) of a file uploaded before
        s.on("user/modifyUserPic", true, r -> {
            String url = r.s("imgPath", "url", "headPortrialUrl");
            if (url == null) url = store(r);
            r.user.addProperty("headPortrialUrl", url);
            JsonObject o = new JsonObject();
            o.addProperty("imgPath", url);
            o.addProperty("headPortrialUrl", url);
            return o;
        });
    }

    /** A file from a multipart part, or from a base64 field (pic, file, img, base64). */
    private String store(Req r) {
        JsonArray urls = r.in.getAsJsonArray("__files");
        if (urls != null && urls.size() > 0) return urls.get(0).getAsString();
        String b64 = r.need("文件", "pic", "file", "img", "base64", "picStr");
        int comma = b64.indexOf(',');
        if (b64.startsWith("data:") && comma > 0) b64 = b64.substring(comma + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw new Fail("-1", "文件内容无效");
        }
        String name = r.s("fileName", "name");
        return s.saveFile(name != null ? name : "upload.jpg", "image/jpeg", bytes);
    }

    // ---- materials, equipment, service items, audit tasks, patrol points, payment, misc ----

    private void more() {
        s.on("Materiel/getMaterielType", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : s.list("materialTypes")) {
                JsonObject v = copy(m);
                v.addProperty("proid", str(m, "id"));
                v.add("proname", m.get("name"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isMateriel", 1);
            o.add("materialList", list);
            o.add("list", list);
            return o;
        });
        s.on("Materiel/getMaterielDB", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : s.list("storeHouses")) {
                JsonObject v = copy(m);
                v.addProperty("dbId", str(m, "id"));
                v.add("proname", m.get("name"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isMateriel", 1);
            o.add("materialList", list);
            o.add("list", list);
            return o;
        });
        s.on("Materiel/getMaterielList", true, r -> {
            List<JsonObject> list = filter(s.all("materialCatalog"), "typeId", r.s("typeId", "materielTypeId"));
            list = filter(list, "dbId", r.s("dbId", "storeHouseId"));
            list = like(list, "proname", r.s("proname", "name", "keyword"));
            JsonObject o = new JsonObject();
            o.addProperty("isMateriel", 1);
            o.add("materialList", pageAsc(list, r, o));
            return o;
        });
        s.on("Materiel/checkStock", true, r -> {
            // asked for an order (workid, actionType): the materials chosen when it was handled
            if (r.s("proid", "id", "materielId") == null && r.s("workid", "workId") != null) {
                JsonObject ord = s.get("orders", r.s("workid", "workId"));
                JsonObject o = new JsonObject();
                o.addProperty("isMateriel", ord.has("isMateriel") ? ord.get("isMateriel").getAsInt() : 0);
                o.add("materialList", ord.has("arr") ? ord.get("arr") : new JsonArray());
                return o;
            }
            JsonObject m = s.get("materialCatalog", r.need("物料ID", "proid", "id", "materielId"));
            int want = r.i(1, "neednum", "num", "usedNum");
            if (Integer.parseInt(str(m, "num")) < want) throw new Fail("-1", str(m, "proname") + " 库存不足");
            JsonObject o = new JsonObject();
            JsonArray one = new JsonArray();
            one.add(m);
            o.addProperty("isMateriel", 1);
            o.add("materialList", one);
            return o;
        });
        s.on("Materiel/getUseMateriel", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", jarr(filter(s.all("materialOrders"), "workingId", r.s("workId", "workingId", "id"))));
            return o;
        });
        s.on("Materiel/getOrderWaitConfirmMaterials", true, r -> {
            JsonObject ord = s.get("orders", r.need("工单ID", "workId", "workingId", "id"));
            JsonObject o = new JsonObject();
            JsonArray infos = new JsonArray();
            double total = 0;
            for (JsonObject mo : filter(s.all("materialOrders"), "workId", str(ord, "id"))) {
                if ("1".equals(str(mo, "confirmed"))) continue;
                infos.add(mo);
                total += mo.get("orderMaterialTotalPrice").getAsDouble();
            }
            o.add("workingOrderNum", ord.get("worknum"));
            o.add("problem", ord.get("problem"));
            o.addProperty("orderTotalMaterialPrice", total);
            o.add("applyInfos", infos);
            return o;
        });
        // confirms the work order's pending material orders (those of applyNos when given)
        s.on("Materiel/materialConfirm", true, r -> {
            String work = r.need("工单ID", "workingId", "workId", "id");
            List<String> only = r.s("applyNos") == null ? null : Arrays.asList(r.s("applyNos").split(","));
            int n = 0;
            for (JsonObject mo : filter(s.all("materialOrders"), "workingId", work)) {
                if ("1".equals(str(mo, "confirmed")) || (only != null && !only.contains(str(mo, "applyNo")))) continue;
                mo.addProperty("confirmed", 1);
                mo.addProperty("confirmDesc", r.s("confirmDesc"));
                n++;
            }
            if (n == 0) throw new Fail("-1", "没有待确认的物料");
            return new JsonObject();
        });
        // cancels a material order of a work order that is not confirmed yet
        s.on("cloudMaterial/deleteCancelOrder", true, r -> {
            JsonObject mo = s.find("materialOrders", "id", r.s("materialCancelOrderId", "id"));
            if (mo == null) mo = s.find("materialOrders", "applyNo", r.s("cancelStockNo", "applyNo"));
            if (mo == null) throw new Fail("-1", "物料单不存在");
            if ("1".equals(str(mo, "confirmed"))) throw new Fail("-1", "物料已确认，不能取消");
            s.all("materialOrders").remove(mo);
            JsonObject o = new JsonObject();
            o.add("workingMaterialOrderList", jarr(filter(s.all("materialOrders"), "workingId", str(mo, "workingId"))));
            return o;
        });
        s.on("serverAddress/getEquipmentTypes", true, r -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject et : filter(s.all("equipmentTypes"), "pid", r.s("typeId", "pid", "parentId") != null ? r.s("typeId", "pid", "parentId") : "0")) list.add(equipmentTree(et));
            o.add("list", list);
            return o;
        });
        // the top-level type of a scanned device (EquipmentTypeResp: id)
        s.on("equipment/getEquipmentType", true, r -> {
            JsonObject e = s.get("equipment", r.need("设备ID", "deviceId", "id"));
            JsonObject type = s.find("equipmentTypes", "id", str(e, "typeId"));
            while (type != null && !"0".equals(str(type, "pid"))) type = s.find("equipmentTypes", "id", str(type, "pid"));
            if (type == null) throw new Fail("-1", "设备类型不存在");
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(str(type, "id")));
            return o;
        });
        s.on("serverAddress/getEquipmentList", true, r -> equipment(r));
        s.on("serverAddress/getEquipmentList2", true, r -> equipment(r));
        s.on("workingOrder/getWorkingEquipmentList", true, r -> {
            JsonObject ord = s.get("orders", r.need("工单ID", "workId", "workingId", "id"));
            JsonArray list = new JsonArray();
            for (JsonObject e : filter(s.all("equipment"), "id", str(ord, "equipmentId") == null ? "-" : str(ord, "equipmentId"))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(e, "id"));
                v.add("equipmentName", e.get("name"));
                JsonObject type = s.find("equipmentTypes", "id", str(e, "typeId"));
                v.add("equipmentTypeName", type == null ? null : type.get("name"));
                v.add("impairedArea", e.get("address"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("workingEquipmentList", list);
            return o;
        });
        s.on("postType/getPostItem", true, r -> {
            JsonObject o = new JsonObject();
            // the items of a third-level type: the pid the fourth screen of 服务类别 sends
            o.add("postItemList", pageAsc(filter(s.all("postItems"), "postTypeId", r.s("postTypeId", "typeId", "id", "pid")), r, o));
            return o;
        });
        s.on("postType/getBlurPostItemList", true, r -> {
            JsonObject o = new JsonObject();
            o.add("postItemList", pageAsc(like(s.list("postItems"), "typeName", r.s("postItemName", "typeName", "name", "keyword", "content")), r, o));
            return o;
        });
        s.on("workingOrder/getPosttypeItem", true, r -> {
            JsonObject ord = s.get("orders", r.need("工单ID", "workId", "workingId", "id"));
            JsonObject o = new JsonObject();
            o.add("appPostItem", jarr(filter(s.all("postItems"), "postTypeId", str(ord, "postTypeId"))));
            return o;
        });
        s.on("postType/getPostItemList", true, r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject pt : s.list("postTypes")) {
                JsonObject g = new JsonObject();
                g.addProperty("id", str(pt, "id"));
                g.add("typeName", pt.get("postTypeName"));
                g.add("childList", jarr(filter(s.all("postItems"), "postTypeId", str(pt, "id"))));
                groups.add(g);
            }
            JsonObject o = new JsonObject();
            o.add("postItemList", groups);
            return o;
        });
        // the audit tasks of a simple order: tab "all" or "personal" (handled by the caller), taskClassify
        // (0 = all), words of the items; tasks not done come first
        s.on("order/auditTask/page/app", true, r -> {
            String order = r.s("orderId");
            String cls = r.s("taskClassify");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.list("auditTasks")) {
                if (order != null && !"0".equals(order) && !order.equals(str(a, "orderId"))) continue;
                if ("personal".equals(r.s("tab")) && !r.userId().equals(str(a, "handlerId"))) continue;
                if (cls != null && !"0".equals(cls) && !cls.equals(str(a, "taskClassify"))) continue;
                if (r.s("content") != null && !contains(a, "items", r.s("content"))) continue;
                list.add(a);
            }
            List<JsonObject> sorted = new ArrayList<>(list);
            Collections.sort(sorted, (x, y) -> String.valueOf(str(x, "isExecuted")).compareTo(String.valueOf(str(y, "isExecuted"))));
            JsonObject o = new JsonObject();
            JsonArray tasks = new JsonArray();
            int skip = 0;
            long cursor = r.i(0, "dataId");
            for (JsonObject a : sorted) {
                if (cursor > 0 && skip++ < cursor) continue;
                if (tasks.size() == r.i(10, "pageSize")) break;
                tasks.add(a);
            }
            o.addProperty("lastId", (int) cursor + tasks.size());
            o.add("taskList", tasks);
            return o;
        });
        s.on("order/auditTask/{id}", true, r -> s.get("auditTasks", r.vars.get("id")).get("fieldList"));
        s.on("order/auditTask/detail/{id}", true, r -> {
            JsonObject a = s.get("auditTasks", r.vars.get("id"));
            JsonObject o = new JsonObject();
            o.add("fieldList", a.get("fieldList"));
            o.add("isPassed", a.get("isPassed"));
            o.add("opinion", a.get("opinion"));
            o.add("attachment", a.get("attachment"));
            o.addProperty("iCreatedOrder", a.has("createdOrderId") ? 1 : 0);
            return o;
        });
        // executes an audit task: passed or not, and on request a new work order (to be grabbed) for what failed
        s.on("order/auditTask/execute/{id}", true, r -> {
            JsonObject a = s.get("auditTasks", r.vars.get("id"));
            if ("1".equals(str(a, "isExecuted"))) throw new Fail("-1", "该审核任务已执行");
            a.addProperty("isExecuted", 1);
            a.addProperty("isPassed", r.i(1, "isPassed", "passed"));
            a.addProperty("opinion", r.s("description", "opinion", "remark"));
            a.add("attachment", r.e("attachment"));
            if (r.i(0, "isCreateNewOrder") == 1) {
                JsonObject o = new JsonObject();
                o.addProperty("orderStatus", "3");
                o.addProperty("status", "3");
                o.addProperty("itemId", "1");
                o.addProperty("itemID", "1");
                o.addProperty("problem", str(a, "items") + (r.s("description") == null ? "" : "：" + r.s("description")));
                o.addProperty("createTime", now());
                o.addProperty("createId", r.userId());
                s.insert("orders", o);
                o.addProperty("worknum", "WO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", o.get("id").getAsInt()));
                o.add("workNum", o.get("worknum"));
                log(o, r, 0, "审核报事");
                a.add("createdOrderId", o.get("id"));
            }
            return JsonNull.INSTANCE;
        });
        s.on("order/auditTask/classify/list", true, r -> {
            JsonObject o = new JsonObject();
            o.add("classifyList", s.all("auditClassify"));
            return o;
        });
        // hands the order's audit tasks not done of the classes given (all without classes) to a handler
        s.on("order/auditTask/classify/dispatch", true, r -> {
            JsonObject to = s.get("users", r.need("处理人", "handlerId", "userId"));
            String order = r.s("orderId");
            List<String> classes = new ArrayList<>();
            JsonElement cls = r.e("taskClassify");
            if (cls != null && cls.isJsonArray()) for (JsonElement c : cls.getAsJsonArray()) classes.add(c.getAsString());
            else if (cls != null && !cls.isJsonNull()) classes.add(cls.getAsString());
            int n = 0;
            for (JsonObject a : s.list("auditTasks")) {
                if ("1".equals(str(a, "isExecuted"))) continue;
                if (order != null && !"0".equals(order) && !order.equals(str(a, "orderId"))) continue;
                if (!classes.isEmpty() && !classes.contains(str(a, "taskClassify"))) continue;
                a.add("handlerId", to.get("id"));
                a.add("handlerName", to.get("username"));
                a.add("handlerTel", to.get("telephone"));
                if (r.s("description") != null) a.addProperty("description", r.s("description"));
                n++;
            }
            if (n == 0) throw new Fail("-1", "没有可派遣的审核任务");
            return JsonNull.INSTANCE;
        });
        // patrol points
        s.on("patrol/point/listPage", true, r -> {
            List<JsonObject> list = like(filter(s.all("patrolPoints"), "itemId", r.s("itemId", "projectId")), "name", r.s("name", "keyword"));
            JsonObject o = new JsonObject();
            o.addProperty("total", list.size());
            o.add("list", pageAsc(list, r, o));
            // The patrol-point screen (PointListBean) reads the page as pointList.
            o.add("pointList", o.get("list"));
            return o;
        });
        s.on("patrol/fetchPoint", true, r -> {
            // an add, as both MapSelectSpotActivity versions send it: the point for the project sent
            if (r.s("projectId") != null) {
                JsonObject add = new JsonObject();
                add.addProperty("itemId", r.s("projectId"));
                for (String f : new String[]{"name", "address", "addressId", "addressInfo", "longitude", "latitude"}) if (r.e(f) != null) add.add(f, r.e(f));
                s.insert("patrolPoints", add);
                add.addProperty("code", "PT" + String.format("%03d", add.get("id").getAsInt()));
                return add;
            }
            JsonObject pt = s.find("patrolPoints", "code", r.s("code", "pointCode"));
            if (pt == null) pt = s.get("patrolPoints", r.need("点位", "id", "pointId"));
            return pt;
        });
        s.on("patrol/point/update/{id}", true, r -> {
            JsonObject pt = s.get("patrolPoints", r.vars.get("id"));
            for (String f : new String[]{"name", "code", "address", "addressId", "addressInfo", "longitude", "latitude", "radius", "admissibleError"}) if (r.e(f) != null) pt.add(f, r.e(f));
            return pt;
        });
        s.on("patrol/point/delete/{id}", true, r -> {
            s.all("patrolPoints").remove(s.get("patrolPoints", r.vars.get("id")));
            return JsonNull.INSTANCE;
        });
        s.on("order/getPointList/{orderId}", true, r -> jarr(filter(s.all("orderPoints"), "orderId", r.vars.get("orderId"))));
        s.on("order/point/{orderId}", true, r -> {
            String pid = r.need("点位", "pointId", "id", "code");
            for (JsonObject op : filter(s.all("orderPoints"), "orderId", r.vars.get("orderId"))) {
                if (pid.equals(str(op, "pointId")) || pid.equals(str(op, "code")) || pid.equals(str(op, "id"))) {
                    op.addProperty("isExecuted", 1);
                    return op;
                }
            }
            throw new Fail("-1", "该点位不在此工单中");
        });
        // paid service: the order is made, but nothing is ever paid here
        // paid service: the pay order is made, but nothing is ever paid here
        s.on("payment/paidService/pay", true, r -> {
            JsonObject ord = s.get("orders", r.need("工单ID", "businessId", "workId", "workingId", "orderId", "id"));
            JsonObject pay = new JsonObject();
            pay.addProperty("payOrderNum", "PAY" + str(ord, "id") + "x" + (s.all("payments").size() + 1));
            pay.addProperty("reAmount", r.s("reAmount", "amount") != null ? r.s("reAmount", "amount") : "0");
            pay.add("payinfo", pay.get("payOrderNum")); // what the QR code shows
            pay.addProperty("payOrderState", 0);
            pay.addProperty("payWay", r.i(0, "payWay"));
            pay.add("workId", ord.get("id"));
            s.insert("payments", pay);
            return pay;
        });
        s.on("payment/paidService/query", true, r -> {
            JsonObject pay = s.find("payments", "payOrderNum", r.need("支付单号", "payOrderNum", "orderNum"));
            if (pay == null) throw new Fail("-1", "支付单不存在");
            JsonObject o = new JsonObject();
            o.add("payOrderNum", pay.get("payOrderNum"));
            o.addProperty("payOrderState", 0); // unpaid
            o.addProperty("reAmount", Double.parseDouble(str(pay, "reAmount")));
            o.addProperty("payType", 0);
            return o;
        });
        s.on("erp/getCustList", true, r -> {
            String item = r.s("commId", "CommID", "itemId", "projectId");
            List<JsonObject> list = filter(s.all("customers"), "commId", "0".equals(item) ? null : item);
            String words = r.s("whereStr", "WhereStr", "roomName", "keyword");
            if (words != null) {
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject c : list) if (contains(c, "roomName", words) || contains(c, "custName", words)) hit.add(c);
                list = hit;
            }
            JsonObject o = new JsonObject();
            o.add("list", pageAsc(list, r, o));
            return o;
        });
        // the owner of the room whose QR code was scanned; data is the record as a JSON string
        s.on("fhh/custRoomInfo/getOwnerInfo", true, r -> {
            JsonObject c = s.find("customers", "roomId", r.need("房间", "qrCodeKey", "roomId", "id"));
            if (c == null) throw new Fail("-1", "未找到业主信息");
            return StandInServer.primitive(c.toString());
        });
        s.on("meter/addMeterParams", true, r -> {
            JsonObject m = fields(r);
            m.addProperty("userid", r.userId());
            m.addProperty("createTime", now());
            s.insert("meterReadings", m);
            return JsonNull.INSTANCE;
        });
        s.on("temporary/add", true, r -> {
            JsonObject m = fields(r);
            m.addProperty("userid", r.userId());
            m.addProperty("createTime", now());
            s.insert("releaseRecords", m);
            return JsonNull.INSTANCE;
        });
        s.on("publicIncome/getPulicIncomeUseItemList", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", pageAsc(filter(s.all("publicIncomeItems"), "itemId", r.s("itemId", "projectId")), r, o));
            return o;
        });
        s.on("workingOrder/applyDuty", true, r -> {
            JsonObject ord = s.get("orders", r.need("工单ID", "workId", "workingId", "id"));
            JsonObject o = new JsonObject();
            o.addProperty("actionId", r.i(0, "actionId"));
            o.addProperty("workId", ord.get("id").getAsInt());
            o.addProperty("actionStatus", r.userId().equals(str(ord, "currentHandleID")) ? 1 : 0);
            return o;
        });
        // the audit of a cancelled order (17, SpecialOrderAuditActivity): agreed (isAgree 1) it stays
        // cancelled, refused it goes back to the status it was cancelled in; once only (flag 1)
        s.on("workingOrder/specialAudit", true, r -> {
            JsonObject ord = s.get("orders", r.need("工单ID", "workId", "workingId", "id"));
            if (!"17".equals(str(ord, "orderStatus"))) throw new Fail("-1", "工单当前状态不能特殊审核");
            String back = "17";
            for (JsonObject a : filter(s.all("orderActions"), "workId", str(ord, "id"))) if (r.i(1, "isAgree") == 0 && !"17".equals(str(a, "orderStatus"))) back = str(a, "orderStatus");
            ord.addProperty("specialAuitFlag", 1);
            ord.addProperty("orderStatus", back);
            ord.addProperty("status", back);
            log(ord, r, 9, r.i(1, "isAgree") == 0 ? "取消单审核驳回" : "取消单审核通过");
            return JsonNull.INSTANCE;
        });
        // a GET without a body: the token, when the caller sends one, comes as a query field or header
        s.on("auth/getSmartOrder3Authorization", false, r -> {
            String who = r.s("token");
            String uid = who == null ? null : s.tokens.get(who);
            return StandInServer.primitive("so3-" + md5("stand-in/" + (uid == null ? "app" : uid)).substring(0, 16));
        });
    }

    private JsonObject typeTree(JsonObject pt) {
        JsonObject v = copy(pt);
        JsonArray kids = new JsonArray();
        for (JsonObject c : filter(s.all("postTypes"), "pid", str(pt, "id"))) kids.add(typeTree(c));
        v.add("list", kids);
        return v;
    }

    private JsonObject equipmentTree(JsonObject et) {
        JsonObject v = copy(et);
        JsonArray kids = new JsonArray();
        for (JsonObject c : filter(s.all("equipmentTypes"), "pid", str(et, "id"))) kids.add(equipmentTree(c));
        v.add("list", kids);
        return v;
    }

    private JsonObject auditUser(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(u, "id"));
        o.add("imisUserName", u.get("username"));
        o.add("telephone", u.get("telephone"));
        o.add("sex", u.get("sex"));
        o.add("idCard", u.get("creditNo"));
        o.add("jobNum", u.get("jobNum"));
        o.add("departmentName", u.get("departmentName"));
        o.add("adressDetail", u.get("address"));
        o.add("attestState", u.get("attestState"));
        return o;
    }

    /** The project id for what a screen sends: a project's IMIS id is mapped to the project, any other value stays. */
    private String projectId(String sent) {
        JsonObject project = s.find("projects", "imisProjectId", sent);
        return project == null ? sent : str(project, "id");
    }

    // projectId: the project's IMIS id (as the create screen sends it), or the project's own id
    private JsonElement equipment(Req r) {
        List<JsonObject> list = filter(s.all("equipment"), "typeId", r.s("typeId"));
        if (r.in.has("typeIds") && r.in.get("typeIds").isJsonArray() && r.in.getAsJsonArray("typeIds").size() > 0) {
            java.util.Set<String> types = new java.util.HashSet<>();
            for (JsonElement t : r.in.getAsJsonArray("typeIds")) types.add(str(t.getAsJsonObject(), "typeId"));
            list.removeIf(e -> !types.contains(str(e, "typeId")));
        }
        list = filter(list, "projectId", projectId(r.s("projectId", "itemId", "projectCode")));
        list = like(list, "name", r.s("name", "keyword"));
        JsonObject o = new JsonObject();
        o.add("list", pageAsc(list, r, o));
        return o;
    }

    /** The request's own fields, less the token and the server's own entries. */
    private static JsonObject fields(Req r) {
        JsonObject o = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : r.in.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().startsWith("__")) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    // ---- helpers ----

    /** Newest first, after the cursor dataId/lastId when given; pageSize (default 10). Sets lastId on out. */
    static JsonArray page(List<JsonObject> items, Req r, JsonObject out) {
        return page(items, r, out, true);
    }

    /** As page, in id order (catalogues: projects, items, materials...). */
    static JsonArray pageAsc(List<JsonObject> items, Req r, JsonObject out) {
        return page(items, r, out, false);
    }

    private static JsonArray page(List<JsonObject> items, Req r, JsonObject out, boolean newestFirst) {
        List<JsonObject> list = new ArrayList<>(items);
        Collections.sort(list, (a, b) -> newestFirst ? Long.compare(num(b), num(a)) : Long.compare(num(a), num(b)));
        int size = r.i(10, "pageSize", "size", "rows");
        if (size <= 0) size = 10;
        long cursor = r.i(0, "dataId", "lastId");
        int pageNo = r.i(0, "pageNo", "pageNum", "current", "page");
        JsonArray page = new JsonArray();
        int skip = pageNo > 0 ? (pageNo - 1) * size : 0;
        for (JsonObject o : list) {
            if (cursor > 0 && (newestFirst ? num(o) >= cursor : num(o) <= cursor)) continue;
            if (skip-- > 0) continue;
            if (page.size() == size) break;
            page.add(o);
        }
        String last = page.size() > 0 ? str(page.get(page.size() - 1).getAsJsonObject(), "id") : String.valueOf(cursor);
        out.addProperty("lastId", last);
        return page;
    }

    private static long num(JsonObject o) {
        try {
            return Long.parseLong(str(o, "id"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray slice(List<JsonObject> list, int from, int size) {
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) a.add(list.get(i));
        return a;
    }

    /** The objects whose field equals value (all when value is null or empty). */
    static List<JsonObject> filter(JsonArray all, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || value.isEmpty() || value.equals(str(o, field))) out.add(o);
        }
        return out;
    }

    static List<JsonObject> filter(List<JsonObject> all, String field, String value) {
        return filter(jarr(all), field, value);
    }

    static List<JsonObject> like(List<JsonObject> all, String field, String words) {
        if (words == null || words.isEmpty()) return all;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) if (contains(o, field, words)) out.add(o);
        return out;
    }

    private static boolean contains(JsonObject o, String field, String words) {
        String v = str(o, field);
        return v != null && v.contains(words);
    }

    private static boolean eqIf(JsonObject o, String field, String want) {
        return want == null || want.isEmpty() || want.equals(str(o, field));
    }

    /** The values of a JSON array as text (ids held as numbers or strings alike). */
    static List<String> ids(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    static JsonArray jarr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
