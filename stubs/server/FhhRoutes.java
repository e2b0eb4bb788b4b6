package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the decoration-management back end of the module com.evlenor.iot.fhh. It answers
 * the module's form POSTs "app/..." under {@link #CONTEXT} from in-memory state: decorations with
 * their dynamics, violations, reform records, workers and admission data. Lists page by endRow
 * (the row the next page starts at, PAGE_SIZE rows a page) and filter by project, user, type and
 * house name. A request missing a field the endpoint needs is refused with status "0".
 * Mounted on the stand-in server at {@link #CONTEXT}: where EnvConfig.fromBaseUrl puts the old
 * decoration monitoring ("decoration_base_url"), which the module follows when that environment is
 * chosen in the app's environment setting.
 */
public class FhhRoutes implements HttpHandler {

    public static final String CONTEXT = "/h5/decoration/";
    public static final int PAGE_SIZE = 10;

    private final Gson gson = new GsonBuilder().serializeNulls().create();

    final List<Map<String, Object>> decorations = new ArrayList<>();
    final List<Map<String, Object>> dynamics = new ArrayList<>();
    final List<Map<String, Object>> violations = new ArrayList<>();
    final List<Map<String, Object>> reforms = new ArrayList<>();
    final List<Map<String, Object>> workers = new ArrayList<>();
    /** One line per answered request: "action status msg". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    public FhhRoutes() {
        seed();
    }

    // ---- state ----

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private void seed() {
        // anormalType: 0 normal, 1 overdue, 2 general violation, 3 illegal building, 8 finished.
        int[][] groups = {{0, 23}, {1, 4}, {2, 3}, {3, 2}, {8, 5}};
        String[] states = {"正常施工", "施工超期", "普通违规", "构成违建", "装修完成"};
        int id = 1;
        for (int g = 0; g < groups.length; g++) {
            for (int i = 0; i < groups[g][1]; i++, id++) {
                int building = 1 + id % 6;
                Map<String, Object> d = row(
                        "renovationId", id,
                        "projectId", "1",
                        "userId", id % 2 == 0 ? "2" : "1",
                        "ownerName", "业主" + id,
                        "contactNumber", String.format("1380000%04d", id),
                        "hoseName", building + "栋" + (100 + id) + "室",
                        "projectName", "锦园小区",
                        "constructionState", states[g],
                        "constructionStateCode", String.valueOf(groups[g][0]),
                        "renovationType", id % 3 == 0 ? "免审装修" : "报审装修",
                        "renovationTypeCode", id % 3 == 0 ? 2 : 1,
                        "constructionStartDate", "2026-03-" + String.format("%02d", 1 + id % 28),
                        "constructionEndDate", "2026-06-" + String.format("%02d", 1 + id % 28),
                        "newCycle", "第" + (1 + id % 4) + "周",
                        "findDate", groups[g][0] == 2 || groups[g][0] == 3 ? "2026-04-" + String.format("%02d", 1 + id % 28) : "",
                        "adjustCompleteDate", groups[g][0] == 0 && i < 3 ? "2026-05-" + String.format("%02d", 1 + id % 28) : "",
                        "exitApply", groups[g][0] == 0 && i >= 21,
                        "anormalType", groups[g][0]);
                decorations.add(d);
                for (int k = 0; k < 3; k++) {
                    dynamics.add(row("renovationId", id, "dynamicType", "0",
                            "name", "施工日志", "userName", k == 0 ? "物业管家" : "施工员" + k,
                            "dynamicEnclosure", "", "roleCode", String.valueOf(1 + k),
                            "sendTime", "2026-04-" + String.format("%02d", 10 + k) + " 09:00",
                            "content", d.get("hoseName") + " 第" + (k + 1) + "条动态",
                            "pictureContentlist", new ArrayList<String>()));
                }
                if (groups[g][0] == 2 || groups[g][0] == 3 || (groups[g][0] == 0 && i < 3)) {
                    for (int k = 0; k < 2; k++) {
                        int violationId = id * 10 + k;
                        boolean done = k == 0 && groups[g][0] == 0;
                        violations.add(row("id", String.valueOf(violationId), "renovationId", String.valueOf(id),
                                "adjustPerson", "巡查员" + (1 + k), "violationType", k == 0 ? "日常巡查" : "投诉",
                                "volationTypeCode", String.valueOf(k),
                                "content", k == 0 ? "擅自改动承重墙" : "违规搭建阳台",
                                "findDate", "2026-04-" + String.format("%02d", 2 + k),
                                "adjustEndDate", "2026-04-" + String.format("%02d", 20 + k),
                                "adjustEndTime", "18:00",
                                "adjustCompleteDate", done ? "2026-04-15" : "",
                                "adjustStateCode", done ? "1" : "0",
                                "adjustState", done ? "已整改" : "整改中"));
                        for (int r = 0; r < 2; r++) {
                            reforms.add(row("adjustId", String.valueOf(violationId), "renovationId", String.valueOf(id),
                                    "name", "整改记录", "userName", r == 0 ? "巡查员" + (1 + k) : "业主" + id,
                                    "dynamicEnclosure", "", "roleCode", String.valueOf(r),
                                    "sendTime", "2026-04-" + String.format("%02d", 5 + r) + " 10:00",
                                    "content", r == 0 ? "请于期限内整改" : "已安排整改",
                                    "pictureContentlist", new ArrayList<String>()));
                        }
                    }
                }
                for (int k = 0; k < 2; k++) {
                    int workerId = id * 10 + k;
                    workers.add(row("workerId", String.valueOf(workerId), "renovationId", String.valueOf(id),
                            "workerName", "工人" + workerId, "contactNumber", String.format("1390000%04d", workerId),
                            "identity", String.format("3301021990%08d", workerId), "pictureContent", "",
                            "accessState", String.valueOf(k == 0 ? 1 : 0),
                            "identityPhotoP", "", "identityPhotoB", "", "userPhotoB", ""));
                }
            }
        }
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(readBody(exchange.getRequestBody()), params);
        String path = exchange.getRequestURI().getPath();
        String action = path.startsWith(CONTEXT) ? path.substring(CONTEXT.length()) : path;
        Object reply = answer(action, params);
        int code = 200;
        if (reply == null) {
            code = 404;
            reply = refuse("no such endpoint: " + action);
        }
        Map<?, ?> head = (Map<?, ?>) reply;
        log.add(action + " " + head.get("status") + " " + head.get("msg"));
        byte[] bytes = gson.toJson(reply).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    /** Reply for one "app/..." action, or null for an unknown one. */
    public synchronized Object answer(String action, Map<String, String> p) {
        switch (action) {
            case "app/queryIndexNum":
                return needs(p, "projectId") != null ? needs(p, "projectId") : indexNum(p);
            case "app/queryNormalData":
            case "app/queryViolationsNeoTreasure":
                if (needs(p, "projectId", "anormalType") != null) return needs(p, "projectId", "anormalType");
                return page(projectRows(p, "anormalType", p.get("anormalType")), p);
            case "app/queryRectificationed":
                if (needs(p, "projectId") != null) return needs(p, "projectId");
                List<Map<String, Object>> fixed = new ArrayList<>();
                for (Map<String, Object> d : projectRows(p, null, null)) {
                    if (!"".equals(d.get("adjustCompleteDate"))) fixed.add(d);
                }
                return page(fixed, p);
            case "app/queryExitAudit":
                if (needs(p, "projectId") != null) return needs(p, "projectId");
                List<Map<String, Object>> quitting = new ArrayList<>();
                for (Map<String, Object> d : projectRows(p, null, null)) {
                    if (Boolean.TRUE.equals(d.get("exitApply"))) quitting.add(d);
                }
                return page(quitting, p);
            case "app/queryDynamic":
                if (needs(p, "renovationId") != null) return needs(p, "renovationId");
                return page(select(dynamics, "renovationId", Integer.valueOf(p.get("renovationId"))), p);
            case "app/queryViolationData":
                if (needs(p, "renovationId") != null) return needs(p, "renovationId");
                return page(select(violations, "renovationId", p.get("renovationId")), p);
            case "app/queryViolationDynamic":
                if (needs(p, "adjustId") != null) return needs(p, "adjustId");
                return page(select(reforms, "adjustId", p.get("adjustId")), p);
            case "app/queryWorkersrList":
                if (needs(p, "renovationId") != null) return needs(p, "renovationId");
                return page(select(workers, "renovationId", p.get("renovationId")), p);
            case "app/getWorkersInfo":
            case "app/queryWorkersAdress":
            case "app/queryWorkersCheckWork":
            case "app/queryWorkersDataChange":
                if (needs(p, "userId") != null) return needs(p, "userId");
                Map<String, Object> worker = first(select(workers, "workerId", p.get("userId")));
                if (worker == null) return refuse("no such worker");
                return workerReply(action, worker, p);
            case "app/getOtherConstructionCycle":
            case "app/getOtherAdmissionInfo":
                if (needs(p, "id") != null) return needs(p, "id");
                Map<String, Object> d = first(select(decorations, "renovationId", Integer.valueOf(p.get("id"))));
                if (d == null) return refuse("no such renovation");
                return ok(action.equals("app/getOtherConstructionCycle") ? cycle(d) : admission(d));
            default:
                return null;
        }
    }

    private static Map<String, Object> ok(Object data) {
        return row("status", "1", "code", "1", "msg", "", "data", data);
    }

    private static Map<String, Object> refuse(String msg) {
        return row("status", "0", "code", "0", "msg", msg, "data", null);
    }

    /** A refusal naming the first empty or non-numeric required field, or null when all are set. */
    private static Map<String, Object> needs(Map<String, String> p, String... fields) {
        for (String field : fields) {
            String value = p.get(field);
            if (value == null || value.trim().isEmpty()) {
                return refuse(field + " is empty");
            }
            if (!field.equals("adjustId") && !value.matches("\\d+")) {
                return refuse(field + " is not a number");
            }
        }
        return null;
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (value.equals(r.get(key))) out.add(r);
        }
        return out;
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Decorations of the request's project (and user, when sent), optionally of one type and house. */
    private List<Map<String, Object>> projectRows(Map<String, String> p, String typeKey, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        String userId = p.get("userId");
        String house = p.get("houseName");
        for (Map<String, Object> d : decorations) {
            if (!p.get("projectId").equals(d.get("projectId"))) continue;
            if (userId != null && !userId.isEmpty() && !userId.equals(d.get("userId"))) continue;
            if (typeKey != null && !type.equals(String.valueOf(d.get(typeKey)))) continue;
            if (house != null && !house.isEmpty() && !String.valueOf(d.get("hoseName")).contains(house)) continue;
            out.add(d);
        }
        return out;
    }

    private Map<String, Object> indexNum(Map<String, String> p) {
        int[] counts = new int[9];
        int exit = 0;
        for (Map<String, Object> d : projectRows(p, null, null)) {
            counts[(Integer) d.get("anormalType")]++;
            if (Boolean.TRUE.equals(d.get("exitApply"))) exit++;
        }
        return ok(row("normalNum", String.valueOf(counts[0]), "overdueNum", String.valueOf(counts[1]),
                "violationNum", String.valueOf(counts[2]), "nonBuildingNum", String.valueOf(counts[3]),
                "exitApplyNum", String.valueOf(exit), "renovationCompleteNum", String.valueOf(counts[8])));
    }

    /** One page from endRow: the rows, the next endRow, the total and whether this page is the last. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p) {
        String endRowText = p.get("endRow");
        if (endRowText != null && !endRowText.matches("\\d*")) {
            return refuse("endRow is not a number");
        }
        int start = endRowText == null || endRowText.isEmpty() ? 0 : Integer.parseInt(endRowText);
        int from = Math.min(start, rows.size());
        int to = Math.min(from + PAGE_SIZE, rows.size());
        return ok(row("list", new ArrayList<>(rows.subList(from, to)),
                "endRow", String.valueOf(to), "totalSize", String.valueOf(rows.size()),
                "isLastPage", to >= rows.size()));
    }

    private Object workerReply(String action, Map<String, Object> worker, Map<String, String> p) {
        Map<String, Object> site = first(select(decorations, "renovationId",
                Integer.valueOf((String) worker.get("renovationId"))));
        switch (action) {
            case "app/getWorkersInfo":
                return ok(worker);
            case "app/queryWorkersAdress":
                return page(Collections.singletonList(row(
                        "constructionAdress", site.get("projectName") + " " + site.get("hoseName"),
                        "constructionStartDate", site.get("constructionStartDate"),
                        "constructionEndDate", site.get("constructionEndDate"))), p);
            case "app/queryWorkersCheckWork":
                List<Map<String, Object>> checks = new ArrayList<>();
                for (int day = 1; day <= 12; day++) {
                    checks.add(row("checkWorkAdress", site.get("projectName") + " 东门",
                            "checkWorkTime", "2026-04-" + String.format("%02d", day) + " 08:0" + day % 10));
                }
                return page(checks, p);
            default:
                return page(Collections.singletonList(row("changeDate", "2026-03-01", "changeState", "新增",
                        "changContent", "登记入场")), p);
        }
    }

    private static Map<String, Object> cycle(Map<String, Object> d) {
        List<Map<String, Object>> delays = new ArrayList<>();
        delays.add(row("delayDate", "2026-05-20", "applyDelayDay", "10", "delayReason", "材料延迟到货",
                "reviewState", "已通过", "reviewOpinion", "同意", "examineCode", "1"));
        return row("constructionDay", "10", "estimateStartDate", d.get("constructionStartDate"),
                "estimateEndDate", d.get("constructionEndDate"), "delayList", delays);
    }

    private static Map<String, Object> admission(Map<String, Object> d) {
        List<Map<String, Object>> drawings = new ArrayList<>();
        drawings.add(row("renovationDrawing", ""));
        return row("name", d.get("ownerName"), "telephone", d.get("contactNumber"), "hoseName", d.get("hoseName"),
                "companyName", "宏达装饰工程有限公司", "uniformSocialCreditCode", "91330100MA2H000001",
                "businessLicense", "", "constructionQualification", "", "renovationDrawingList", drawings);
    }
}
