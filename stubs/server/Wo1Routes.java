// Stand-in routes of the work-order create screen (part wo1): the people who may report for a
// project.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Wo1Routes {
    private Wo1Routes() {
    }

    static void register(StandInServer s) {
        s.on("user/getRepairPersonList", true, r -> {
            String item = r.s("itemId", "projectId");
            JsonArray list = new JsonArray();
            for (JsonObject u : s.list("users")) {
                JsonArray ids = u.getAsJsonArray("projectIds");
                if (item != null && (ids == null || !ids.toString().matches(".*\\b" + item + "\\b.*"))) continue;
                JsonObject p = new JsonObject();
                p.addProperty("id", StandInServer.str(u, "id"));
                p.add("accountName", u.get("username"));
                p.add("telephone", u.get("telephone"));
                list.add(p);
            }
            return list;
        });
    }
}
