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
        s.on("app/getBanner", false, r -> s.all("banners"));
        s.on("app/validJpushAlias", true, r -> JsonNull.INSTANCE);
        s.on("crash/log", false, r -> JsonNull.INSTANCE);
        s.on("dict/getSelItem", true, r -> jarr(filter(s.all("dict"), "type", r.s("type", "dictType", "code"))));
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
            // action 1 = register: the phone must be new; other actions need a known phone
            if ("1".equals(action) && known) throw new Fail("-1", "该手机号已注册");
            if (action != null && !"1".equals(action) && !known) throw new Fail("-1", "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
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
            return JsonNull.INSTANCE;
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
        s.on("user/getUserInfo", true, r -> loginInfo(r.user, null));
        s.on("user/getMemberDetails", true, r -> loginInfo(r.user, null));
        s.on("user/modifyUserInfo", true, r -> {
            for (String f : new String[]{"username", "userName", "name", "sex", "gender", "bipAccount", "bipNum", "creditNo", "idCard", "jobNum"}) {
                String v = r.s(f);
                if (v != null) r.user.addProperty(f.equals("userName") || f.equals("name") ? "username" : f.equals("idCard") ? "creditNo" : f, v);
            }
            return JsonNull.INSTANCE;
        });
        s.on("user/getShareCode", true, r -> StandInServer.p("S" + r.userId() + "-" + str(r.user, "jobNum")));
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
            return StandInServer.p(Base64.getEncoder().encodeToString(authInfo(u).toString().getBytes(StandardCharsets.UTF_8)));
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
        s.on("user/checkJobNum", false, r -> {
            String job = r.need("工号", "jobNum", "jobNumber");
            JsonObject st = s.find("staff", "jobNum", job);
            if (st == null) st = s.find("users", "jobNum", job);
            if (st == null) throw new Fail("-1", "工号不存在");
            JsonObject o = new JsonObject();
            o.add("jobNum", st.get("jobNum"));
            o.add("userName", st.get("username"));
            return o;
        });
        s.on("user/logOff", true, r -> {
            checkCode(str(r.user, "telephone"), r);
            s.all("users").remove(r.user);
            s.tokens.values().remove(r.userId());
            return JsonNull.INSTANCE;
        });
        // certification audit: a manager passes or rejects users waiting for review (attestState 1)
        s.on("user/getAuditList", true, r -> {
            manager(r);
            List<JsonObject> list = new ArrayList<>();
            String state = r.s("attestState", "state");
            for (JsonObject u : s.list("users")) {
                if (state != null ? state.equals(str(u, "attestState")) : "1".equals(str(u, "attestState"))) list.add(authInfo(u));
            }
            JsonObject o = new JsonObject();
            o.add("list", page(list, r, o));
            return o;
        });
        s.on("user/getAuditDetail", true, r -> {
            manager(r);
            JsonObject u = s.get("users", r.need("用户ID", "auditeeId", "userId", "id"));
            JsonObject o = new JsonObject();
            o.add("users", authInfo(u));
            o.add("areas", loginInfo(u, null).get("appAreaList"));
            return o;
        });
        s.on("user/auditPass", true, r -> audit(r, true));
        s.on("user/auditReject", true, r -> audit(r, false));
        s.on("user/getInfoByIDCard", false, r -> {
            String card = r.need("身份证号", "creditNo", "idCard");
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
            JsonObject u = s.find("users", "bipNum", r.need("老系统账号", "bipNum"));
            if (u == null) throw new Fail("-1", "未找到老系统账号");
            JsonObject o = new JsonObject();
            o.add("telephone", u.get("telephone"));
            o.add("bipNum", u.get("bipNum"));
            return o;
        });
    }

    private void manager(Req r) {
        JsonArray p = r.user.getAsJsonArray("powers");
        if (p == null || !p.contains(StandInServer.p("YD_TD_TDCY"))) throw new Fail("-1", "没有审核权限");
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
        if (password != null) {
            if (u == null || !passwordMatches(u, password)) throw new Fail("-1003", "账号或密码错误");
        } else if (code != null) {
            checkCode(account, r);
            if (u == null) throw new Fail("-1", "该手机号未注册");
        } else {
            throw new Fail("-1", "请输入密码或验证码");
        }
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

    /** The password as held, or its MD5 in hex (the older login sends MD5). */
    static boolean passwordMatches(JsonObject u, String given) {
        String held = str(u, "password");
        if (held == null || given == null) return false;
        return held.equals(given) || md5(held).equalsIgnoreCase(given);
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
                item.add("imisProjectId", p.get("code"));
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
            o.add("itemList", page(list, r, o));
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
        s.on("user/getItemByDegree", true, r -> {
            JsonObject o = new JsonObject();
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
            JsonObject o = new JsonObject();
            o.add("list", s.all("areas"));
            return o;
        });
        s.on("role/getList", false, r -> {
            JsonObject o = new JsonObject();
            o.add("typeList", s.all("roles"));
            o.add("roleList", s.all("roles"));
            return o;
        });
        s.on("skill/getList", false, r -> {
            JsonObject o = new JsonObject();
            o.add("skillList", page(filter(s.all("skills"), "pidSkillId", r.s("pidSkillId", "pid")), r, o));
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
            for (JsonElement e : s.all("powers")) {
                JsonObject p = e.getAsJsonObject();
                if (have == null || have.contains(p.get("value"))) mine.add(p);
            }
            o.add("list", mine);
            return o;
        });
        s.on("postType/getList", true, r -> s.all("postTypes"));
        s.on("postType/getPostType", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", s.all("postTypes"));
            return o;
        });
        s.on("serverAddress/getAddresses", true, r -> jarr(filter(s.all("addresses"), "itemId", r.s("itemId", "projectId"))));
        s.on("serverAddress/getList", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", page(like(filter(s.all("addresses"), "itemId", r.s("itemId", "projectId")), "name", r.s("name", "keyword")), r, o));
            return o;
        });
    }

    // ---- work orders ----

    private static final String[][] STATUS = {
            {"2", "待指派"}, {"3", "待抢单"}, {"4", "待接单"}, {"5", "待处理"}, {"7", "待料中"}, {"9", "待完成"},
            {"10", "待销单"}, {"12", "待审核"}, {"13", "待物料审核"}, {"14", "待工单审核"}, {"15", "已完成"}, {"17", "无效状态"}};

    /** actionId, the statuses it is allowed in, the status it leaves, its name. */
    private static final Object[][] ACTIONS = {
            {1, "3", "5", "抢单"}, {2, "4", "5", "接单"}, {3, "4", "3", "弃单"}, {4, "2,3", "4", "派单"},
            {15, "4,5", "4", "转派"}, {6, "5", "9", "开始处理"}, {5, "5,9", "7", "缺料"}, {10, "7", "9", "补料"},
            {12, "5,7,9", "17", "取消工单"}, {7, "9", "12", "完工"}, {13, "9", "12", "完工并回访"},
            {9, "12,13,14", "15", "审核"}, {8, "10", "15", "销单"}, {11, "10", "15", "回访"}};

    private void orders() {
        s.on("workingOrder/getWorkList", true, r -> {
            List<JsonObject> list = orderQuery(r);
            JsonObject o = new JsonObject();
            o.addProperty("totalnum", list.size());
            o.add("list", page(list, r, o));
            return o;
        });
        s.on("workingOrder/myWork", true, r -> {
            List<JsonObject> list = orderQuery(r);
            JsonObject o = new JsonObject();
            o.addProperty("totalnum", list.size());
            o.add("list", page(list, r, o));
            return o;
        });
        s.on("workingOrder/getOrderCount", true, r -> {
            JsonArray counts = new JsonArray();
            for (String[] st : STATUS) {
                int n = 0;
                for (JsonObject o : mineOrOpen(r)) if (st[0].equals(str(o, "orderStatus"))) n++;
                JsonObject c = new JsonObject();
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
        s.on("workingOrder/getWorkInfo", true, r -> s.get("orders", r.need("工单ID", "workId", "id", "workingId", "orderId")));
        s.on("workingOrder/getMsgWorkInfo", true, r -> s.get("orders", r.need("工单ID", "workId", "id", "workingId", "orderId")));
        s.on("workingOrder/getWorkActionList", true, r -> {
            String id = s.get("orders", r.need("工单ID", "workId", "id", "workingId")).get("id").getAsString();
            JsonObject o = new JsonObject();
            JsonArray flow = jarr(filter(s.all("orderActions"), "workId", id));
            o.add("list", flow);
            o.add("actionList", flow);
            return o;
        });
        s.on("workingOrder/getWorkActionInfo", true, r -> s.get("orderActions", r.need("动作ID", "id", "actionLogId")));
        s.on("workingOrder/actionWorkingOrder", true, this::orderAction);
        s.on("workingOrder/send", true, r -> {
            JsonObject o = fields(r);
            String handler = r.s("currentHandleID", "handleManId", "sendee");
            String status = handler != null ? "4" : "3";
            o.addProperty("orderStatus", status);
            o.addProperty("status", status);
            o.addProperty("createTime", now());
            o.addProperty("createId", r.userId());
            o.add("createName", r.user.get("username"));
            if (r.s("itemId", "itemID") != null) {
                o.addProperty("itemId", r.s("itemId", "itemID"));
                o.addProperty("itemID", r.s("itemId", "itemID"));
            }
            if (handler != null) o.addProperty("currentHandleID", handler);
            if (r.s("problem", "content") != null) o.addProperty("problem", r.s("problem", "content"));
            s.insert("orders", o);
            String num = "WO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.get("id").getAsString();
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
        s.on("order/complete/{orderId}", true, r -> {
            r.in.addProperty("actionId", 7);
            r.in.addProperty("workId", r.vars.get("orderId"));
            return orderAction(r);
        });
        s.on("order/dispatch/{id}", true, r -> {
            r.in.addProperty("actionId", 4);
            r.in.addProperty("workId", r.vars.get("id"));
            return orderAction(r);
        });
        s.on("workingOrder/getOrderVerifyInfo", true, r -> {
            JsonObject o = s.get("orders", r.need("工单ID", "workId", "id"));
            JsonObject v = new JsonObject();
            v.add("workNum", o.get("worknum"));
            v.add("content", o.get("problem"));
            v.add("completeRemark", o.get("repairInfo"));
            v.add("reason", o.get("reason"));
            v.add("materialUsage", o.get("materialUsage"));
            v.addProperty("spendTime", String.valueOf(hoursOf(str(o, "id"))));
            if (o.has("userArr")) v.add("userArr", o.get("userArr"));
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
        s.on("workingOrder/saveUploadFile", true, r -> {
            String work = r.need("工单ID", "workingId", "workId");
            JsonArray paths = r.in.getAsJsonArray("__files");
            if ((paths == null || paths.size() == 0) && r.s("pathUrl", "path") != null) {
                paths = new JsonArray();
                paths.add(r.s("pathUrl", "path"));
            }
            JsonArray out = new JsonArray();
            if (paths != null) {
                for (JsonElement p : paths) {
                    JsonObject f = new JsonObject();
                    f.addProperty("workId", work);
                    f.add("pathUrl", p);
                    s.insert("orderFiles", f);
                    f.add("attachId", f.get("id"));
                    out.add(f);
                }
            }
            return out;
        });
        s.on("workingOrder/deleteFiles", true, r -> {
            JsonObject f = s.get("orderFiles", r.need("附件ID", "attachId", "id"));
            s.all("orderFiles").remove(f);
            return f;
        });
        // simple orders (order/page/app, tab 1 = to do, 2 = done, 3 = closed)
        s.on("order/page/app", true, r -> {
            String tab = r.s("tab");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.list("simpleOrders")) {
                String st = str(o, "orderStatus");
                boolean done = "5".equals(st), closed = "6".equals(st);
                if (tab == null || ("1".equals(tab) && !done && !closed) || ("2".equals(tab) && done) || ("3".equals(tab) && closed)) list.add(o);
            }
            list = filter(list, "type", r.s("type"));
            list = like(list, "problem", r.s("content", "keyword"));
            JsonObject o = new JsonObject();
            o.add("orderList", page(list, r, o));
            return o;
        });
        s.on("order/detail/{id}", true, r -> s.get("simpleOrders", r.vars.get("id")));
        s.on("order/execute/{id}", true, r -> simpleStep(r, "1,2,3,4", "5", "完成"));
        s.on("order/close/{id}", true, r -> simpleStep(r, "1,2,3,4", "6", "关闭"));
        s.on("order/save/checkAccept", true, r -> {
            JsonObject o = s.get("simpleOrders", r.need("工单ID", "id", "orderId"));
            return simpleDo(o, r, "1,2,3,4", "5", "验收");
        });
        s.on("order/beforeCheck/{id}", true, r -> s.get("simpleOrders", r.vars.get("id")));
    }

    /** Orders the request asks for: project, scope (1 = mine), status, words and times. */
    private List<JsonObject> orderQuery(Req r) {
        List<JsonObject> list = new ArrayList<>();
        String item = r.s("itemId", "itemID", "projectId");
        String scope = r.s("scope");
        String status = r.s("orderStatus", "status");
        String content = r.s("content", "keyword");
        for (JsonObject o : s.list("orders")) {
            if (item != null && !"0".equals(item) && !item.equals(str(o, "itemId"))) continue;
            if ("1".equals(scope) && !r.userId().equals(str(o, "currentHandleID"))) continue;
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

    private List<JsonObject> mineOrOpen(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.list("orders")) {
            if ("3".equals(str(o, "orderStatus")) || r.userId().equals(str(o, "currentHandleID"))) out.add(o);
        }
        return out;
    }

    private JsonElement orderAction(Req r) {
        int action = r.i(-1, "actionId", "actiontype");
        JsonObject o = s.get("orders", r.need("工单ID", "workId", "id"));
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
            JsonObject to = s.find("users", "id", r.need("接收人", "sendee", "handleManId", "userId"));
            if (to == null) throw new Fail("-1", "接收人不存在");
            if (action == 15 && to.get("id").getAsString().equals(handler)) throw new Fail("-1", "不能转派给当前处理人");
            setHandler(o, to);
        }
        if (action == 9 && ("1".equals(r.s("isReject")) || "0".equals(r.s("isPass", "auditResult")))) next = "9";
        if (action == 6) o.addProperty("beginTime", now());
        if (action == 7 || action == 13) {
            o.addProperty("completeTime", now());
            for (String f : new String[]{"repairInfo", "actualCost", "reason", "materialUsage"}) if (r.s(f) != null) o.addProperty(f, r.s(f));
            if (r.e("userArr") != null) o.add("userArr", r.e("userArr"));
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
        a.addProperty("userId", r.userId());
        a.add("userName", r.user.get("username"));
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
        o.addProperty("currentAction", name);
        if (r.s("remark", "opinion", "content") != null) o.addProperty("remark", r.s("remark", "opinion", "content"));
        o.addProperty("finishTime", now());
        return o;
    }

    private static String statusName(String st) {
        for (String[] s : STATUS) if (s[0].equals(st)) return s[1];
        return st;
    }

    // ---- messages ----

    private void messages() {
        s.on("message/getList", true, r -> {
            List<JsonObject> list = filter(mine(r, "messages"), "type", r.s("type"));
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
            for (JsonObject m : filter(mine(r, "messages"), "type", r.s("type"))) m.addProperty("readStatus", 1);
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
        s.on("Knowledge/getTag", true, r -> s.all("knowledgeTags"));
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
            JsonElement me = StandInServer.p(r.userId());
            if (by.contains(me)) by.remove(me);
            else by.add(me);
            k.addProperty("thumbs", by.size());
            return knowView(k, r);
        });
    }

    private JsonObject knowView(JsonObject k, Req r) {
        JsonObject v = copy(k);
        JsonArray by = k.getAsJsonArray("likedBy");
        v.remove("likedBy");
        v.addProperty("thumbs", by == null ? 0 : by.size());
        v.addProperty("isThumbs", by != null && by.contains(StandInServer.p(r.userId())) ? 1 : 0);
        JsonObject tag = s.find("knowledgeTags", "id", str(k, "tagId"));
        if (tag != null) v.add("tagName", tag.get("tagName"));
        if (!v.has("knowPath")) v.addProperty("knowPath", r.baseUrl() + "h5/knowledge/detail.html?id=" + str(k, "id"));
        return v;
    }

    // ---- mine: points, hours, team, sign, feedback, settings, statistics ----

    private void mine() {
        s.on("point/getPointPage", true, r -> {
            List<JsonObject> list = mine(r, "points");
            JsonObject o = new JsonObject();
            int total = 0;
            for (JsonObject p : list) total += p.get("integral").getAsInt();
            o.addProperty("integralTotal", total);
            o.add("onlineDays", r.user.get("onlineDays"));
            o.add("list", page(list, r, o));
            return o;
        });
        s.on("user/savePointInfo", true, r -> {
            JsonObject p = new JsonObject();
            p.addProperty("userid", r.userId());
            p.addProperty("integral", r.i(0, "integral", "point", "points"));
            p.addProperty("reason", r.s("reason", "remark", "content"));
            p.addProperty("createTime", now());
            return s.insert("points", p);
        });
        s.on("workingHours/getList", true, r -> {
            List<JsonObject> list = mine(r, "workingHours");
            double total = 0, month = 0;
            String ym = new SimpleDateFormat("yyyy-MM").format(new Date());
            for (JsonObject h : list) {
                total += h.get("hours").getAsDouble();
                if (String.valueOf(str(h, "createTime")).startsWith(ym)) month += h.get("hours").getAsDouble();
            }
            JsonObject o = new JsonObject();
            o.addProperty("workingHoursTotal", (int) total);
            o.addProperty("currentMonthHours", (int) month);
            o.add("list", page(list, r, o));
            return o;
        });
        s.on("team/getCompleteUserList", true, r -> {
            JsonObject o = new JsonObject();
            o.add("userList", jarr(team(r)));
            o.add("list", o.get("userList"));
            return o;
        });
        s.on("team/getCompleteUserInfo", true, r -> {
            String id = r.s("userid", "userId", "id");
            JsonObject o = new JsonObject();
            List<JsonObject> list = team(r);
            if (id != null) list = filter(jarr(list), "id", id);
            o.add("userList", jarr(list));
            return o;
        });
        s.on("order/team/user", true, r -> {
            JsonObject o = new JsonObject();
            o.add("userList", jarr(team(r)));
            o.add("list", o.get("userList"));
            return o;
        });
        s.on("user/getWorkUserList", true, r -> jarr(team(r)));
        s.on("user/frozenOrThawUser", true, r -> {
            JsonObject u = s.get("users", r.need("用户ID", "userId", "id", "userid"));
            u.addProperty("state", "0".equals(str(u, "state")) ? 1 : 0);
            return JsonNull.INSTANCE;
        });
        s.on("user/getUserSign", true, r -> {
            JsonObject last = null;
            for (JsonObject g : mine(r, "signs")) last = g;
            JsonObject o = new JsonObject();
            boolean in = last != null && "1".equals(str(last, "signType"));
            o.addProperty("signStatus", in ? 1 : 0);
            o.addProperty("status", in ? 1 : 0);
            o.add("lastSign", last == null ? JsonNull.INSTANCE : last);
            return o;
        });
        s.on("user/userSign", true, r -> {
            JsonObject last = null;
            for (JsonObject g : mine(r, "signs")) last = g;
            boolean in = last != null && "1".equals(str(last, "signType"));
            String want = r.s("signType", "type");
            int type = want != null ? Integer.parseInt(want) : (in ? 2 : 1);
            if (type == 1 && in) throw new Fail("-1", "已签到，请勿重复签到");
            if (type == 2 && !in) throw new Fail("-1", "尚未签到，不能签退");
            JsonObject g = new JsonObject();
            g.addProperty("userid", r.userId());
            g.addProperty("signType", type);
            g.addProperty("itemId", r.s("itemId", "projectId"));
            g.addProperty("address", r.s("address", "location"));
            g.addProperty("signTime", now());
            s.insert("signs", g);
            JsonObject o = copy(g);
            o.addProperty("signStatus", type == 1 ? 1 : 0);
            return o;
        });
        s.on("ReportProblem/save", true, r -> {
            JsonObject f = new JsonObject();
            f.addProperty("userid", r.userId());
            f.addProperty("content", r.need("问题描述", "content", "problem", "description"));
            f.add("imgList", r.e("imgList") != null ? r.e("imgList") : r.e("picarr"));
            f.addProperty("createTime", now());
            return s.insert("feedback", f);
        });
        s.on("messageOrNo/getState", true, r -> settings(r));
        s.on("messageOrNo/updateSysState", true, r -> {
            settings(r).addProperty("sysState", r.i(1, "sysState", "state"));
            return settings(r);
        });
        s.on("messageOrNo/saveTimeRange", true, r -> {
            JsonObject st = settings(r);
            JsonArray ranges = st.getAsJsonArray("timeRanges");
            if (ranges == null) st.add("timeRanges", ranges = new JsonArray());
            JsonObject range = new JsonObject();
            range.addProperty("id", ranges.size() == 0 ? 1 : ranges.get(ranges.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
            range.addProperty("beginTime", r.need("开始时间", "beginTime", "startTime"));
            range.addProperty("endTime", r.need("结束时间", "endTime"));
            ranges.add(range);
            return st;
        });
        s.on("messageOrNo/deleteTimeRange", true, r -> {
            JsonArray ranges = settings(r).getAsJsonArray("timeRanges");
            String id = r.need("时间段ID", "id");
            if (ranges != null) {
                for (JsonElement e : ranges) {
                    if (id.equals(str(e.getAsJsonObject(), "id"))) {
                        ranges.remove(e);
                        return settings(r);
                    }
                }
            }
            throw new Fail("-1", "时间段不存在");
        });
        s.on("messageOrNo/updateReceiveTime", true, r -> {
            settings(r).addProperty("receiveBeginTime", r.need("开始时间", "beginTime", "startTime"));
            settings(r).addProperty("receiveEndTime", r.need("结束时间", "endTime"));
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
                if (!r.userId().equals(str(o, "currentHandleID")) || !String.valueOf(str(o, "createTime")).startsWith(ym)) continue;
                received++;
                if ("15".equals(str(o, "orderStatus"))) finished++;
            }
            JsonObject m = new JsonObject();
            m.addProperty("currMonOrderReceivedNum", received);
            m.addProperty("currMonOrderFinishedNum", finished);
            m.addProperty("currMonTimelinessRate", received == 0 ? 0f : 100f * finished / received);
            m.addProperty("currMonOrderRepairedRate", 0f);
            m.addProperty("currMonOrderSatisfaction", 100f);
            return m;
        });
        s.on("bi/workbench/workTimeAnalysis", true, r -> jarr(mine(r, "workingHours")));
        s.on("bi/workbench/workTimeDetail/statisty", true, r -> jarr(mine(r, "workingHours")));
        s.on("bi/workbench/workTimeDetail/list", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", page(mine(r, "workingHours"), r, o));
            return o;
        });
    }

    private List<JsonObject> team(Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray mine = r.user.getAsJsonArray("projectIds");
        String item = r.s("itemId", "projectId");
        for (JsonObject u : s.list("users")) {
            JsonArray theirs = u.getAsJsonArray("projectIds");
            if (theirs == null || mine == null) continue;
            boolean shared = false;
            for (JsonElement p : theirs) shared |= item != null ? p.getAsString().equals(item) : mine.contains(p);
            if (!shared) continue;
            JsonObject p = new JsonObject();
            p.add("id", u.get("id"));
            p.add("userid", u.get("id"));
            p.add("username", u.get("username"));
            p.add("userName", u.get("username"));
            p.add("telephone", u.get("telephone"));
            p.add("jobNumber", u.get("jobNum"));
            p.add("picUrl", u.get("headPortrialUrl"));
            p.addProperty("workStatus", 1);
            int n = 0;
            for (JsonObject o : s.list("orders")) if (u.get("id").getAsString().equals(str(o, "currentHandleID")) && !"15".equals(str(o, "orderStatus"))) n++;
            p.addProperty("workingNum", String.valueOf(n));
            out.add(p);
        }
        return out;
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
            JsonArray img = new JsonArray(), other = new JsonArray();
            for (JsonElement u : urls) {
                JsonObject f = new JsonObject();
                f.add("url", u);
                f.add("path", u);
                f.addProperty("name", r.s("__fileName"));
                String name = u.getAsString().toLowerCase();
                (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") ? img : other).add(f);
            }
            JsonObject att = new JsonObject();
            att.add("img", img);
            att.add("other", other);
            JsonObject o = new JsonObject();
            o.add("attachment", att);
            return o;
        });
        s.on("common/upload", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", store(r));
            o.add("path", o.get("url"));
            return o;
        });
        s.on("user/modifyUserPic", true, r -> {
            String url = store(r);
            r.user.addProperty("headPortrialUrl", url);
            JsonObject o = new JsonObject();
            o.addProperty("headPortrialUrl", url);
            o.addProperty("url", url);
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
            JsonObject o = new JsonObject();
            o.add("list", s.all("materialTypes"));
            return o;
        });
        s.on("Materiel/getMaterielDB", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", s.all("storeHouses"));
            return o;
        });
        s.on("Materiel/getMaterielList", true, r -> {
            List<JsonObject> list = filter(s.all("materialCatalog"), "typeId", r.s("typeId", "materielTypeId"));
            list = filter(list, "storeHouseId", r.s("storeHouseId", "dbId"));
            list = like(list, "stockName", r.s("name", "stockName", "keyword"));
            JsonObject o = new JsonObject();
            o.add("list", page(list, r, o));
            return o;
        });
        s.on("Materiel/checkStock", true, r -> {
            JsonObject m = s.get("materialCatalog", r.need("物料ID", "id", "materielId", "stockId"));
            int want = r.i(1, "num", "usedNum", "count");
            if (m.get("stock").getAsInt() < want) throw new Fail("-1", m.get("stockName").getAsString() + " 库存不足");
            JsonObject o = new JsonObject();
            JsonArray one = new JsonArray();
            one.add(m);
            o.add("list", one);
            return o;
        });
        s.on("Materiel/getUseMateriel", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", jarr(filter(s.all("materialOrders"), "workId", r.s("workId", "workingId", "id"))));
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
        s.on("Materiel/materialConfirm", true, r -> {
            String work = r.need("工单ID", "workId", "workingId", "id");
            int n = 0;
            for (JsonObject mo : filter(s.all("materialOrders"), "workId", work)) {
                if (!"1".equals(str(mo, "confirmed"))) n++;
                mo.addProperty("confirmed", 1);
            }
            if (n == 0) throw new Fail("-1", "没有待确认的物料");
            return new JsonObject();
        });
        s.on("cloudMaterial/deleteCancelOrder", true, r -> {
            JsonObject mo = s.find("materialOrders", "applyNo", r.s("applyNo", "orderNo"));
            if (mo == null) mo = s.get("materialOrders", r.need("物料单", "id", "materialOrderId"));
            if ("1".equals(str(mo, "confirmed"))) throw new Fail("-1", "物料已确认，不能取消");
            s.all("materialOrders").remove(mo);
            JsonObject o = new JsonObject();
            o.add("workingMaterialOrderList", jarr(filter(s.all("materialOrders"), "workId", str(mo, "workId"))));
            return o;
        });
        s.on("serverAddress/getEquipmentTypes", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", jarr(filter(s.all("equipmentTypes"), "pid", r.s("typeId", "pid", "parentId"))));
            return o;
        });
        s.on("serverAddress/getEquipmentList", true, r -> equipment(r));
        s.on("serverAddress/getEquipmentList2", true, r -> equipment(r));
        s.on("workingOrder/getWorkingEquipmentList", true, r -> {
            JsonObject ord = s.get("orders", r.need("工单ID", "workId", "workingId", "id"));
            JsonObject o = new JsonObject();
            o.add("workingEquipmentList", jarr(filter(s.all("equipment"), "id", str(ord, "equipmentId") == null ? "-" : str(ord, "equipmentId"))));
            return o;
        });
        s.on("postType/getPostItem", true, r -> {
            JsonObject o = new JsonObject();
            o.add("postItemList", page(filter(s.all("postItems"), "postTypeId", r.s("postTypeId", "typeId", "id")), r, o));
            return o;
        });
        s.on("postType/getBlurPostItemList", true, r -> {
            JsonObject o = new JsonObject();
            o.add("postItemList", page(like(s.list("postItems"), "typeName", r.s("typeName", "name", "keyword", "content")), r, o));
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
        // audit tasks (tab 1 = to do, 2 = done)
        s.on("order/auditTask/page/app", true, r -> {
            String tab = r.s("tab");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.list("auditTasks")) {
                boolean done = "1".equals(str(a, "isExecuted"));
                if (tab == null || ("1".equals(tab) && !done) || ("2".equals(tab) && done)) list.add(a);
            }
            list = filter(list, "taskClassify", r.s("taskClassify"));
            JsonObject o = new JsonObject();
            o.add("taskList", page(list, r, o));
            return o;
        });
        s.on("order/auditTask/{id}", true, r -> s.get("auditTasks", r.vars.get("id")).get("fieldList"));
        s.on("order/auditTask/detail/{id}", true, r -> {
            JsonObject a = s.get("auditTasks", r.vars.get("id"));
            JsonObject o = new JsonObject();
            o.add("fieldList", a.get("fieldList"));
            o.add("isPassed", a.get("isPassed"));
            o.add("opinion", a.get("opinion"));
            o.addProperty("iCreatedOrder", 0);
            return o;
        });
        s.on("order/auditTask/execute/{id}", true, r -> {
            JsonObject a = s.get("auditTasks", r.vars.get("id"));
            if ("1".equals(str(a, "isExecuted"))) throw new Fail("-1", "该审核任务已执行");
            a.addProperty("isExecuted", 1);
            a.addProperty("isPassed", r.i(1, "isPassed", "passed"));
            a.addProperty("opinion", r.s("opinion", "remark"));
            a.addProperty("score", r.i(0, "score"));
            return JsonNull.INSTANCE;
        });
        s.on("order/auditTask/classify/list", true, r -> {
            JsonObject o = new JsonObject();
            o.add("classifyList", s.all("auditClassify"));
            return o;
        });
        s.on("order/auditTask/classify/dispatch", true, r -> {
            JsonObject to = s.get("users", r.need("处理人", "handlerId", "userId"));
            String cls = r.s("taskClassify");
            int n = 0;
            for (JsonObject a : s.list("auditTasks")) {
                if ("1".equals(str(a, "isExecuted")) || (cls != null && !cls.equals(str(a, "taskClassify")))) continue;
                a.add("handlerId", to.get("id"));
                a.add("handlerName", to.get("username"));
                a.add("handlerTel", to.get("telephone"));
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
            o.add("list", page(list, r, o));
            return o;
        });
        s.on("patrol/fetchPoint", true, r -> {
            JsonObject pt = s.find("patrolPoints", "code", r.s("code", "pointCode"));
            if (pt == null) pt = s.get("patrolPoints", r.need("点位", "id", "pointId"));
            return pt;
        });
        s.on("patrol/point/update/{id}", true, r -> {
            JsonObject pt = s.get("patrolPoints", r.vars.get("id"));
            for (String f : new String[]{"name", "code", "longitude", "latitude", "radius", "admissibleError"}) if (r.e(f) != null) pt.add(f, r.e(f));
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
        s.on("payment/paidService/pay", true, r -> {
            JsonObject ord = s.get("orders", r.need("工单ID", "workId", "workingId", "orderId", "id"));
            JsonObject pay = new JsonObject();
            pay.addProperty("payOrderNum", "PAY" + str(ord, "id") + "x" + (s.all("payments").size() + 1));
            pay.addProperty("reAmount", r.s("amount", "reAmount") != null ? r.s("amount", "reAmount") : "0");
            pay.addProperty("payinfo", "");
            pay.addProperty("payOrderState", 0);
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
            List<JsonObject> list = like(filter(s.all("customers"), "itemId", r.s("itemId", "projectId")), "roomName", r.s("roomName", "room", "keyword"));
            JsonObject o = new JsonObject();
            o.add("list", jarr(list));
            return o;
        });
        s.on("fhh/custRoomInfo/getOwnerInfo", true, r -> {
            JsonObject c = s.find("customers", "roomId", r.need("房间", "roomId", "id"));
            if (c == null) throw new Fail("-1", "未找到业主信息");
            return StandInServer.p(c.toString());
        });
        s.on("meter/addMeterParams", true, r -> {
            JsonObject m = fields(r);
            m.addProperty("userid", r.userId());
            m.addProperty("createTime", now());
            return s.insert("meterReadings", m);
        });
        s.on("temporary/add", true, r -> {
            JsonObject m = fields(r);
            m.addProperty("userid", r.userId());
            m.addProperty("createTime", now());
            return s.insert("releaseRecords", m);
        });
        s.on("publicIncome/getPulicIncomeUseItemList", true, r -> {
            JsonObject o = new JsonObject();
            o.add("list", page(filter(s.all("publicIncomeItems"), "itemId", r.s("itemId", "projectId")), r, o));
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
        s.on("workingOrder/specialAudit", true, r -> {
            JsonObject ord = s.get("orders", r.need("工单ID", "workId", "workingId", "id"));
            if (!"12".equals(str(ord, "orderStatus")) && !"14".equals(str(ord, "orderStatus"))) throw new Fail("-1", "工单当前状态不能特殊审核");
            ord.addProperty("specialAuitFlag", 1);
            ord.addProperty("orderStatus", "15");
            ord.addProperty("status", "15");
            log(ord, r, 9, "特殊审核");
            return JsonNull.INSTANCE;
        });
        s.on("auth/getSmartOrder3Authorization", true, r -> StandInServer.p("so3-" + md5(r.userId() + "/" + str(r.user, "telephone")).substring(0, 16)));
    }

    private JsonElement equipment(Req r) {
        List<JsonObject> list = filter(s.all("equipment"), "typeId", r.s("typeId"));
        list = filter(list, "projectId", r.s("projectId", "itemId", "projectCode"));
        list = like(list, "name", r.s("name", "keyword"));
        JsonObject o = new JsonObject();
        o.add("list", page(list, r, o));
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
        List<JsonObject> list = new ArrayList<>(items);
        Collections.sort(list, (a, b) -> Long.compare(num(b), num(a)));
        int size = r.i(10, "pageSize", "size", "rows");
        if (size <= 0) size = 10;
        long cursor = r.i(0, "dataId", "lastId");
        int pageNo = r.i(0, "pageNo", "pageNum", "current", "page");
        JsonArray page = new JsonArray();
        int skip = pageNo > 0 ? (pageNo - 1) * size : 0;
        for (JsonObject o : list) {
            if (cursor > 0 && num(o) >= cursor) continue;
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

    static JsonArray jarr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
