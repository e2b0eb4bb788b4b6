// Stand-in routes of the work-order processing screens: the paid information the
// completion screen shows and the cloud-warehouse parameters of the material screens.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WorkOrderProcessRoutes {
    private WorkOrderProcessRoutes() {
    }

    static void register(StandInServer s) {
        // paid or not (1/0), rejected or not ("0" = not), and the costs entered at completion
        s.on("workingOrder/getPaidInfo", true, r -> {
            JsonObject o = s.get("orders", r.need("工单ID", "workId", "id"));
            JsonObject p = new JsonObject();
            p.addProperty("isPaid", text(o, "isPaid", "0"));
            p.addProperty("isReject", text(o, "isReject", "0"));
            p.addProperty("actualLaborCost", text(o, "actualLaborCost", "0"));
            p.addProperty("actualMaterialCost", text(o, "actualMaterialCost", "0"));
            return p;
        });
        // the cloud warehouse needs the user's job number
        s.on("Materiel/getYuncangInfo", true, r -> {
            String jobNum = text(r.user, "jobNum", "");
            if (jobNum.isEmpty()) throw new StandInServer.Fail("-1", "未绑定工号");
            JsonObject y = new JsonObject();
            y.addProperty("jobNum", jobNum);
            y.add("userName", r.user.get("username"));
            y.addProperty("storeNo", "S01");
            y.addProperty("storeName", "中心仓");
            return y;
        });
    }

    private static String text(JsonObject o, String field, String dflt) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? dflt : e.getAsString();
    }
}
