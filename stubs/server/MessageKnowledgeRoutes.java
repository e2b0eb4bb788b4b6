// The stand-in server's menu additions: the home menu entries that open the knowledge base
// and the message centre.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MessageKnowledgeRoutes {

    private MessageKnowledgeRoutes() {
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
            p.addProperty("name", m[1]);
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
    }
}
