// Stand-in routes of the home tab's sub tabs: the engineering manager's order overview of an area
// (a name and a count per order state, EngineerMgrOrderStatisticsReq) and the comprehensive menu
// (the user's menu permissions in categories, ComprehensiveMenuReq). No file of the app names
// these two paths; ApiService names them after the request beans.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class HomeRoutes {

    /** Categories of the comprehensive menu by the prefix of a permission code; the rest: 其他. */
    private static final String[][] CATEGORIES = {{"YD_TD", "团队"}, {"YD_XM", "项目"}, {"YD_GR", "个人"}, {"YD_QJ", "巡检"}};

    private HomeRoutes() {
    }

    static void register(StandInServer s) {
        s.on("workingOrder/getEngineerMgrOrderStatistics", true, r -> {
            String areaId = r.need("区域", "areaId");
            JsonArray out = new JsonArray();
            for (String[] st : Api.STATUS) {
                int n = 0;
                for (JsonObject o : s.list("orders")) {
                    JsonObject project = s.find("projects", "id", StandInServer.str(o, "itemId"));
                    if (project != null && areaId.equals(StandInServer.str(project, "areaId"))
                            && st[0].equals(StandInServer.str(o, "orderStatus"))) n++;
                }
                JsonObject one = new JsonObject();
                one.addProperty("name", st[1]);
                one.addProperty("count", n);
                out.add(one);
            }
            return out;
        });
        s.on("power/getComprehensiveMenu", true, r -> {
            JsonArray have = r.user.getAsJsonArray("powers");
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (String[] c : CATEGORIES) groups.put(c[1], new JsonArray());
            groups.put("其他", new JsonArray());
            for (JsonElement e : s.all("powers")) {
                JsonObject p = StandInServer.copy(e.getAsJsonObject());
                String code = StandInServer.str(p, "value");
                if (have != null && !have.contains(p.get("value"))) continue;
                String group = "其他";
                for (String[] c : CATEGORIES) if (code != null && code.startsWith(c[0])) group = c[1];
                p.addProperty("name", StandInServer.str(p, "nameDesc"));
                groups.get(group).add(p);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                if (g.getValue().size() == 0) continue;
                JsonObject category = new JsonObject();
                category.addProperty("id", "c" + (out.size() + 1));
                category.addProperty("name", g.getKey());
                category.add("children", g.getValue());
                out.add(category);
            }
            return out;
        });
    }
}
