// The stand-in server's routes for the decoration module (com.evlenor.iot.fhh): its "app/..." paths,
// answered from the fhh* collections of seed.json. Lists page by endRow (rows already shown) and
// answer {"data":{"endRow","totalSize","isLastPage","list"}} as the module's screens read them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import static server.StandInServer.str;

final class FhhApi {

    static final int PAGE = 10;

    private final StandInServer s;

    private FhhApi(StandInServer s) {
        this.s = s;
    }

    static void register(StandInServer s) {
        new FhhApi(s).routes();
    }

    private void routes() {
        s.on("app/queryIndexNum", false, r -> {
            int normal = 0, overdue = 0, complete = 0, violation = 0, notBuilding = 0, exit = 0;
            for (JsonObject d : scoped(r)) {
                String st = str(d, "anormalType");
                if ("0".equals(st)) normal++;
                if ("1".equals(st)) overdue++;
                if ("8".equals(st)) complete++;
                if (str(d, "violationLevel") != null) violation++;
                if ("0".equals(str(d, "constructionStateCode"))) notBuilding++;
                if ("1".equals(str(d, "exitApply"))) exit++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("normalNum", normal);
            o.addProperty("overdueNum", overdue);
            o.addProperty("renovationCompleteNum", complete);
            o.addProperty("violationNum", violation);
            o.addProperty("nonBuildingNum", notBuilding);
            o.addProperty("exitApplyNum", exit);
            return o;
        });
        s.on("app/queryNormalData", false, r -> {
            String type = r.s("anormalType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : scoped(r)) if (type == null || type.equals(str(d, "anormalType"))) out.add(d);
            return rows(out, r);
        });
        s.on("app/queryRectificationed", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : scoped(r)) if ("1".equals(str(d, "rectified"))) out.add(d);
            return rows(out, r);
        });
        s.on("app/queryViolationsNeoTreasure", false, r -> {
            String level = r.s("anormalType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : scoped(r)) {
                String v = str(d, "violationLevel");
                if (v != null && (level == null || level.equals(v))) out.add(d);
            }
            return rows(out, r);
        });
        s.on("app/queryExitAudit", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : scoped(r)) if ("1".equals(str(d, "exitApply"))) out.add(d);
            return rows(out, r);
        });
        s.on("app/queryDynamic", false, r -> {
            List<JsonObject> out = Api.filter(s.all("fhhDynamics"), "renovationId", r.need("装修ID", "renovationId"));
            return rows(Api.filter(out, "dynamicType", r.s("dynamicType")), r);
        });
        s.on("app/queryViolationData", false, r -> rows(Api.filter(s.all("fhhViolations"), "renovationId", r.need("装修ID", "renovationId")), r));
        s.on("app/queryViolationDynamic", false, r -> {
            List<JsonObject> out = Api.filter(s.all("fhhViolationDynamics"), "renovationId", r.need("装修ID", "renovationId"));
            return rows(Api.filter(out, "adjustId", r.s("adjustId")), r);
        });
        s.on("app/queryWorkersrList", false, r -> rows(Api.filter(s.all("fhhWorkers"), "renovationId", r.need("装修ID", "renovationId")), r));
        s.on("app/getWorkersInfo", false, r -> worker(r));
        s.on("app/queryWorkersAdress", false, r -> rows(Api.filter(s.all("fhhWorkerAddresses"), "workerId", str(worker(r), "workerId")), r));
        s.on("app/queryWorkersCheckWork", false, r -> rows(Api.filter(s.all("fhhCheckWork"), "workerId", str(worker(r), "workerId")), r));
        s.on("app/queryWorkersDataChange", false, r -> rows(Api.filter(s.all("fhhDataChange"), "workerId", str(worker(r), "workerId")), r));
        s.on("app/getOtherConstructionCycle", false, r -> {
            JsonObject c = s.find("fhhCycles", "renovationId", r.need("装修ID", "id", "renovationId"));
            if (c == null) throw new Fail("-1", "没有施工周期信息");
            return c;
        });
        s.on("app/getOtherAdmissionInfo", false, r -> {
            JsonObject a = s.find("fhhAdmissions", "renovationId", r.need("装修ID", "id", "renovationId"));
            if (a == null) throw new Fail("-1", "没有入场信息");
            return a;
        });
    }

    /** Renovations of the project asked for (all when none), of the user when one is given, whose house name has the words. */
    private List<JsonObject> scoped(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String project = r.s("projectId");
        String user = r.s("userId");
        String house = r.s("houseName");
        for (JsonObject d : s.list("fhhRenovations")) {
            if (project != null && !project.equals(str(d, "projectId"))) continue;
            if (user != null && !user.equals(str(d, "userId"))) continue;
            if (house != null && !String.valueOf(str(d, "hoseName")).contains(house)) continue;
            out.add(d);
        }
        return out;
    }

    private JsonObject worker(Req r) {
        JsonObject w = s.find("fhhWorkers", "workerId", r.need("工人ID", "userId", "workerId"));
        if (w == null) throw new Fail("-1", "工人不存在");
        return w;
    }

    /** The next PAGE rows after endRow. */
    private static JsonObject rows(List<JsonObject> all, Req r) {
        int from = Math.max(0, r.i(0, "endRow"));
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) list.add(all.get(i));
        int end = from + list.size();
        JsonObject o = new JsonObject();
        o.addProperty("endRow", end);
        o.addProperty("totalSize", all.size());
        o.addProperty("isLastPage", end >= all.size());
        o.add("list", list);
        return o;
    }
}
