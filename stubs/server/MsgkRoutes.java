// The stand-in server's routes of the message centre's menu pages (part msgk): the menu with its
// tabs and filters, and one tab's messages narrowed by the chosen filter values.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.StandInServer.str;

final class MsgkRoutes {

    /** Tabs of the message centre: name, statusInfo (the message kinds the tab lists). */
    private static final String[][] TABS = {{"11", "工单提醒", "1"}, {"12", "消息广播", "2"}, {"13", "告警事件", "3"}};

    /** The tabs' filter: read state (readStatus "" = all, "0" unread, "1" read). */
    private static final String CONDITIONS = "{\"conditions\":[{\"name\":\"读取状态\",\"key\":\"readStatus\",\"items\":["
            + "{\"name\":\"全部\",\"value\":\"\",\"selected\":true},"
            + "{\"name\":\"未读\",\"value\":\"0\",\"selected\":false},"
            + "{\"name\":\"已读\",\"value\":\"1\",\"selected\":false}]}]}";

    private MsgkRoutes() {
    }

    /** Home menu entries of the knowledge base and the message centre: value, name, screen. */
    private static final String[][] MENUS = {
            {"YD_ZSK", "知识库", "com.pelvetra.intelligentcouplet.knowledge.ui.KnowledgeMainActivity"},
            {"YD_XXZX", "消息中心", "com.pelvetra.intelligentcouplet.message.ui.list.MessageListActivity"}};

    static void register(StandInServer s) {
        // every account's home menu opens the knowledge base and the message centre
        int id = s.all("powers").size();
        for (String[] m : MENUS) {
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(++id + 100));
            p.addProperty("name", m[0]);
            p.addProperty("value", m[0]);
            p.addProperty("nameDesc", m[1]);
            p.addProperty("remark", m[1]);
            p.addProperty("type", "1");
            p.addProperty("iconUrl", "");
            p.addProperty("iconFlag", "0");
            p.addProperty("androidRouting", m[2]);
            p.addProperty("routing", "");
            p.addProperty("routeUrl", "");
            p.addProperty("iconCount", "0");
            p.addProperty("count", 0);
            p.add("children", new JsonArray());
            s.all("powers").add(p);
            for (JsonObject u : s.list("users")) {
                JsonArray have = u.getAsJsonArray("powers");
                if (have != null) have.add(m[0]);
            }
        }
        s.on("message/getMenu", true, r -> {
            JsonArray child = new JsonArray();
            for (String[] t : TABS) {
                JsonObject tab = new JsonObject();
                tab.addProperty("id", t[0]);
                tab.addProperty("name", t[1]);
                tab.addProperty("statusInfo", t[2]);
                tab.addProperty("conditionInfo", CONDITIONS);
                child.add(tab);
            }
            JsonObject top = new JsonObject();
            top.addProperty("id", "1");
            top.addProperty("name", "消息中心");
            top.add("child", child);
            JsonArray out = new JsonArray();
            out.add(top);
            return out;
        });
        s.on("message/getPageList", true, r -> {
            String status = r.s("statusInfo");
            List<String> kinds = status == null ? null : Arrays.asList(status.split(","));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : Api.filter(s.all("messages"), "userid", r.userId())) {
                if (kinds != null && !kinds.contains(str(m, "type"))) continue;
                list.add(m);
            }
            list = Api.filter(list, "readStatus", r.s("readStatus"));
            int unread = 0;
            for (JsonObject m : list) if (!"1".equals(str(m, "readStatus"))) unread++;
            JsonObject o = new JsonObject();
            o.addProperty("totalnum", list.size());
            o.addProperty("unreadNum", unread);
            o.add("messageList", Api.page(list, r, o));
            return o;
        });
    }
}
