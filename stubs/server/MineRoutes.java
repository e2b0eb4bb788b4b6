package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine tab's calls of the stand-in: working-hour statistics in the shapes the current beans
 * read (a month list, a month's analysis, a month's days), the user's roles and their projects, a
 * team member's details, message settings with no-disturb ranges, and the certification audit
 * list with its selection lists. Registered before Api, so the working-hour paths answer here.
 */
final class MineRoutes {

    private final StandInServer s;

    private MineRoutes(StandInServer s) {
        this.s = s;
    }

    /** The feedback reasons (dictionary type 113) the problem feedback page offers. */
    private static final String[] FEEDBACK_REASONS = {"功能异常", "体验问题", "其他建议"};

    static void register(StandInServer s) {
        if (Api.filter(s.all("dict"), "type", "113").isEmpty()) {
            for (int i = 0; i < FEEDBACK_REASONS.length; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("type", "113");
                d.addProperty("code", String.valueOf(i + 1));
                d.addProperty("name", FEEDBACK_REASONS[i]);
                d.addProperty("value", String.valueOf(i + 1));
                s.insert("dict", d);
            }
        }
        MineRoutes m = new MineRoutes(s);
        m.hours();
        m.account();
        m.settings();
        m.audit();
    }

    // ---- working hours: records {userid, workId, hours, workNum, createTime} ----

    /** The user's hour records by month ("yyyy-MM"), newest month first. */
    private Map<String, List<JsonObject>> months(StandInServer.Req r) {
        List<JsonObject> mine = Api.filter(s.all("workingHours"), "userid", r.userId());
        mine.sort((a, b) -> String.valueOf(StandInServer.str(b, "createTime")).compareTo(String.valueOf(StandInServer.str(a, "createTime"))));
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject h : mine) {
            String t = StandInServer.str(h, "createTime");
            if (t == null || t.length() < 7) continue;
            out.computeIfAbsent(t.substring(0, 7), k -> new ArrayList<>()).add(h);
        }
        return out;
    }

    private static String hours(List<JsonObject> list) {
        double sum = 0;
        for (JsonObject h : list) sum += h.get("hours").getAsDouble();
        return sum == Math.rint(sum) ? String.valueOf((long) sum) : String.valueOf(sum);
    }

    private void hours() {
        s.on("bi/workbench/workTimeDetail/statisty", true, r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : months(r).entrySet()) {
                JsonObject total = new JsonObject();
                total.addProperty("currMonOrderAuitedNum", String.valueOf(e.getValue().size()));
                total.addProperty("currMonOrderAuitedTimes", hours(e.getValue()));
                total.addProperty("currMonOrderUnauitedNum", "0");
                JsonObject m = new JsonObject();
                m.addProperty("monthPeriod", e.getKey());
                m.add("totalInfo", total);
                out.add(m);
            }
            return out;
        });
        // oldest month first, as the line chart draws them
        s.on("bi/workbench/workTimeAnalysis", true, r -> {
            List<Map.Entry<String, List<JsonObject>>> list = new ArrayList<>(months(r).entrySet());
            JsonArray out = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                List<JsonObject> recs = list.get(i).getValue();
                int owner = 0, inHouse = 0, common = 0;
                for (JsonObject h : recs) {
                    JsonObject o = s.find("orders", "id", StandInServer.str(h, "workId"));
                    String type = o == null ? null : StandInServer.str(o, "serviceType");
                    if ("1".equals(type)) owner++;
                    else if ("2".equals(type)) common++;
                    else inHouse++;
                }
                JsonObject d = new JsonObject();
                d.addProperty("currMonOrderAuitedNum", String.valueOf(recs.size()));
                d.addProperty("currMonOrderAuitedTimes", hours(recs));
                d.addProperty("publicAreaOrderNum", String.valueOf(common));
                d.addProperty("inHouseOrderNum", String.valueOf(inHouse + owner));
                d.addProperty("ownerOrderNum", String.valueOf(owner));
                d.addProperty("serverOrderNum", String.valueOf(inHouse));
                d.addProperty("itemMax", recs.size());
                JsonObject m = new JsonObject();
                m.addProperty("monthPeriod", list.get(i).getKey());
                m.add("monthDetail", d);
                out.add(m);
            }
            return out;
        });
        // one month (monthPeriod "yyyy-MM"), grouped by day; one page holds the whole month
        s.on("bi/workbench/workTimeDetail/list", true, r -> {
            String month = r.s("monthPeriod", "month");
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (Map.Entry<String, List<JsonObject>> e : months(r).entrySet()) {
                if (month != null && !month.equals(e.getKey())) continue;
                for (JsonObject h : e.getValue()) {
                    String t = StandInServer.str(h, "createTime");
                    JsonObject o = s.find("orders", "id", StandInServer.str(h, "workId"));
                    JsonObject d = new JsonObject();
                    d.add("workId", h.get("workId"));
                    d.add("workingOrderNum", h.get("workNum"));
                    d.addProperty("orderAuitTime", t);
                    d.addProperty("checkTime", t);
                    d.addProperty("problem", o == null ? "" : StandInServer.str(o, "problem"));
                    d.addProperty("workHour", hours(java.util.Collections.singletonList(h)));
                    days.computeIfAbsent(t.substring(0, 10), k -> new JsonArray()).add(d);
                }
            }
            boolean next = "0".equals(r.s("dataId")) || r.s("dataId") == null;
            JsonArray list = new JsonArray();
            if (next) {
                for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                    JsonObject v = new JsonObject();
                    v.addProperty("dayPeriod", e.getKey());
                    v.add("dayDetail", e.getValue());
                    list.add(v);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("dataId", "-1");
            out.add("list", list);
            return out;
        });
    }

    // ---- roles, team member ----

    private void account() {
        s.on("user/getRoleList", true, r -> {
            JsonArray out = new JsonArray();
            String name = StandInServer.str(r.user, "roleName");
            for (JsonObject role : s.list("roles")) {
                if (name != null && name.equals(StandInServer.str(role, "roleName"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", StandInServer.str(role, "id"));
                    v.add("roleName", role.get("roleName"));
                    out.add(v);
                }
            }
            return out;
        });
        s.on("user/getRoleProjects", true, r -> {
            JsonArray out = new JsonArray();
            JsonArray ids = r.user.getAsJsonArray("projectIds");
            if (ids != null) {
                for (JsonElement id : ids) {
                    JsonObject p = s.find("projects", "id", id.getAsString());
                    if (p == null) continue;
                    JsonObject v = new JsonObject();
                    v.add("name", p.get("itemName"));
                    out.add(v);
                }
            }
            return out;
        });
        // a member of the caller's team: PersonalDetails fields
        s.on("team/getMemberDetails", true, r -> {
            JsonObject u = s.get("users", r.need("用户ID", "actionUserid", "userId", "id"));
            JsonObject o = new JsonObject();
            o.add("username", u.get("username"));
            o.add("account", u.get("telephone"));
            o.add("sex", u.get("sex"));
            o.add("cardNo", u.get("creditNo"));
            o.add("jobNum", u.get("jobNum"));
            o.add("departmentName", u.get("departmentName"));
            o.add("headPortraitUrl", u.get("headPortrialUrl"));
            StringBuilder names = new StringBuilder();
            JsonArray ids = u.getAsJsonArray("projectIds");
            if (ids != null) {
                for (JsonElement id : ids) {
                    JsonObject p = s.find("projects", "id", id.getAsString());
                    if (p != null) names.append(names.length() == 0 ? "" : ",").append(StandInServer.str(p, "itemName"));
                }
            }
            o.addProperty("projectNames", names.toString());
            o.add("roleNames", u.get("roleName"));
            o.addProperty("status", "0".equals(StandInServer.str(u, "state")) ? 0 : 1);
            int points = 0;
            for (JsonObject p : Api.filter(s.all("points"), "userid", StandInServer.str(u, "id"))) points += p.get("integral").getAsInt();
            o.addProperty("integral", points);
            o.add("onLineDays", u.get("onlineDays"));
            double hours = 0;
            for (JsonObject h : Api.filter(s.all("workingHours"), "userid", StandInServer.str(u, "id"))) hours += h.get("hours").getAsDouble();
            o.addProperty("workingHourCount", hours);
            return o;
        });
    }

    // ---- message settings: receive switch, no-disturb switch and ranges ----

    private JsonObject settingsOf(StandInServer.Req r) {
        JsonObject st = s.find("messageSettings", "userid", r.userId());
        if (st == null) {
            st = new JsonObject();
            st.addProperty("userid", r.userId());
            st.addProperty("receiveMsg", true);
            st.addProperty("noMsgEnabled", false);
            st.add("timeRanges", new JsonArray());
            s.insert("messageSettings", st);
        }
        return st;
    }

    /** The user's message settings, which messageOrNo/saveTimeRange and deleteTimeRange (Api) change too. */
    static JsonObject messageSettings(StandInServer s, StandInServer.Req r) {
        return new MineRoutes(s).settingsOf(r);
    }

    private void settings() {
        s.on("messageOrNo/getSettings", true, this::settingsOf);
        s.on("messageOrNo/updateSettings", true, r -> {
            JsonObject st = settingsOf(r);
            st.addProperty("receiveMsg", Boolean.parseBoolean(r.need("接收消息", "receiveMsg")));
            st.addProperty("noMsgEnabled", Boolean.parseBoolean(r.need("免打扰", "noMsgEnabled")));
            return st;
        });
    }

    // ---- certification audit ----

    private void manager(StandInServer.Req r) {
        JsonArray p = r.user.getAsJsonArray("powers");
        if (p == null || !p.contains(StandInServer.primitive("YD_TD_TDCY"))) throw new StandInServer.Fail("-1", "没有审核权限");
    }

    private JsonObject project(JsonObject p) {
        JsonObject v = new JsonObject();
        v.addProperty("id", StandInServer.str(p, "id"));
        v.add("name", p.get("itemName"));
        v.addProperty("areaId", StandInServer.str(p, "areaId"));
        return v;
    }

    private void audit() {
        // users waiting for review (attestState 1), each with the areas and projects applied for
        s.on("user/getCertificationAuditList", true, r -> {
            manager(r);
            List<JsonObject> waiting = Api.filter(s.all("users"), "attestState", "1");
            int start = r.i(0, "start"), size = r.i(20, "pageSize");
            JsonArray out = new JsonArray();
            for (int i = start; i < Math.min(waiting.size(), start + size); i++) {
                JsonObject u = waiting.get(i);
                JsonObject users = new JsonObject();
                users.addProperty("id", StandInServer.str(u, "id"));
                users.add("imisUserName", u.get("username"));
                users.add("telephone", u.get("telephone"));
                users.add("sex", u.get("sex"));
                users.add("idCard", u.get("creditNo"));
                users.add("jobNum", u.get("jobNum"));
                users.add("departmentName", u.get("departmentName"));
                users.add("adressDetail", u.get("address"));
                Map<String, JsonObject> areas = new LinkedHashMap<>();
                JsonArray ids = u.getAsJsonArray("projectIds");
                if (ids != null) {
                    for (JsonElement id : ids) {
                        JsonObject p = s.find("projects", "id", id.getAsString());
                        if (p == null) continue;
                        JsonObject a = s.find("areas", "id", StandInServer.str(p, "areaId"));
                        JsonObject area = areas.computeIfAbsent(StandInServer.str(p, "areaId"), k -> {
                            JsonObject v = new JsonObject();
                            v.addProperty("id", k);
                            v.add("areaName", a == null ? JsonNull.INSTANCE : a.get("areaName"));
                            v.add("projects", new JsonArray());
                            return v;
                        });
                        JsonObject pv = project(p);
                        pv.add("roles", u.get("roleName"));
                        area.getAsJsonArray("projects").add(pv);
                    }
                }
                JsonObject item = new JsonObject();
                item.add("users", users);
                JsonArray al = new JsonArray();
                for (JsonObject a : areas.values()) al.add(a);
                item.add("areas", al);
                out.add(item);
            }
            return out;
        });
        s.on("user/getAuditAreas", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : Api.like(s.list("areas"), "areaName", r.s("keyword"))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", StandInServer.str(a, "id"));
                v.add("areaName", a.get("areaName"));
                out.add(v);
            }
            return out;
        });
        s.on("user/getAuditProjects", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : Api.like(Api.filter(s.all("projects"), "areaId", r.s("areaId")), "itemName", r.s("keyword"))) out.add(project(p));
            return out;
        });
        s.on("user/getAuditRoles", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject role : Api.like(s.list("roles"), "roleName", r.s("keyword"))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", StandInServer.str(role, "id"));
                v.add("name", role.get("roleName"));
                out.add(v);
            }
            return out;
        });
        s.on("user/getAuditSkills", true, r -> skills("0", r.s("keyword")));
        // the projects (with roles and skills) a manager sets for a user waiting for review
        s.on("user/saveProjectRoleSkill", true, r -> {
            manager(r);
            JsonObject u = s.get("users", r.need("用户ID", "auditeeId"));
            JsonElement given = r.e("projects");
            JsonArray ids = new JsonArray();
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("id")) ids.add(e.getAsJsonObject().get("id"));
                }
            }
            if (ids.size() == 0) throw new StandInServer.Fail("-1", "请添加项目角色技能");
            u.add("projectIds", ids);
            return JsonNull.INSTANCE;
        });
    }

    private JsonArray skills(String parent, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonObject k : Api.filter(s.all("skills"), "pidSkillId", parent)) {
            JsonArray children = skills(StandInServer.str(k, "id"), null);
            String name = StandInServer.str(k, "skillName");
            if (keyword != null && !keyword.isEmpty() && (name == null || !name.contains(keyword)) && children.size() == 0) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", StandInServer.str(k, "id"));
            v.addProperty("text", name);
            v.add("children", children);
            out.add(v);
        }
        return out;
    }
}
