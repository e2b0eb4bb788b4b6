// Stand-in routes of the work-order create screen: the people who may report for a
// project.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class WorkOrderCreateRoutes {
    private WorkOrderCreateRoutes() {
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

    /**
     * The order as its detail screen reads it: operatePower 2 (the user may act on it) when it is
     * waiting to be grabbed in one of the user's projects, waits there for a dispatcher (YD_TD_PD)
     * to send it or, completed (12, first audit; 14, final audit) or cancelled (17), for him to audit
     * it, or the user handles it (till it is completed); 5 (transfer) for the dispatcher when it
     * waits for another to accept. payProportion: the profit share of its project.
     */
    static JsonObject withPower(StandInServer.Req r, JsonObject order) {
        JsonObject v = StandInServer.copy(order);
        String status = StandInServer.str(order, "orderStatus");
        JsonArray ids = r.user.getAsJsonArray("projectIds");
        boolean mineProject = ids != null && ids.toString().matches(".*\\b" + StandInServer.str(order, "itemId") + "\\b.*");
        boolean grabbable = "3".equals(status) && mineProject;
        JsonArray powers = r.user.getAsJsonArray("powers");
        boolean dispatcher = mineProject && powers != null && powers.toString().contains("\"YD_TD_PD\"");
        boolean audit = "12".equals(status) || "14".equals(status) || "17".equals(status);
        boolean handler = r.userId().equals(StandInServer.str(order, "currentHandleID"));
        if (grabbable || dispatcher && ("2".equals(status) || audit) || handler && !audit) {
            v.addProperty("operatePower", 2);
        } else if (dispatcher && "4".equals(status)) {
            v.addProperty("operatePower", 5);
        }
        JsonObject project = r.server().find("projects", "id", StandInServer.str(order, "itemId"));
        if (project != null) v.add("payProportion", project.get("payProportion"));
        // a material receipt of the order awaits its confirmation (物料确认, Materiel/materialConfirm)
        for (JsonObject mo : Api.filter(r.server().all("materialOrders"), "workingId", StandInServer.str(order, "id"))) {
            if (!"1".equals(StandInServer.str(mo, "confirmed"))) v.addProperty("isCanMaterialConfirm", 1);
        }
        // an order without equipment answers an empty list, as the detail screen reads it
        if (!v.has("equipments")) v.add("equipments", new JsonArray());
        return v;
    }
}
