package gamebox.server;

import static gamebox.server.StubServer.fail;
import static gamebox.server.StubServer.m;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stand-in server's answers for community posts and topics. */
final class PostRoutes {
    private PostRoutes() {
    }

    static void add(StubServer s) {
        Map<String, Set<String>> reports = new HashMap<>();
        Map<String, List<Object>> replies = new HashMap<>();
        s.routes.put("api/postReport", r -> {
            JsonObject p = find(s, r.get("id"));
            if (r.user == null) return m("a", 0, "b", "请先登录");
            if (p == null || p.get("uid").getAsString().equals(r.user.id)) return m("a", 0, "b", "不能举报该帖子");
            if (!reports.computeIfAbsent(r.get("id"), k -> new HashSet<>()).add(r.user.id)) return m("a", 0, "b", "您已举报过该帖子");
            return m("a", 1, "b", "举报成功");
        });
        s.routes.put("api/postDelete", r -> {
            JsonObject p = find(s, r.get("id"));
            if (r.user == null) return fail("请先登录");
            if (p == null || !p.get("uid").getAsString().equals(r.user.id)) return fail("只能删除自己的帖子");
            s.posts.remove(p);
            s.liked(p).clear();
            replies.remove(r.get("id"));
            reports.remove(r.get("id"));
            return m("a", "1", "b", "删除成功");
        });
        s.routes.put("api/postShare", r -> {
            JsonObject p = find(s, r.get("id"));
            if (p == null) return fail("帖子不存在");
            p.addProperty("share", String.valueOf(p.has("share") ? p.get("share").getAsInt() + 1 : 1));
            JsonObject o = s.post(p, r.user);
            return m("a", 1, "b", "", "c", m("title", o.get("user_nicename").getAsString() + "的帖子", "description", o.get("content").getAsString(),
                    "url", s.baseUrl() + "web/post?id=" + r.get("id"), "pic", p.has("pic") ? p.getAsJsonObject("pic").get("url").getAsString() : o.get("avatar").getAsString()));
        });
        s.routes.put("web/post", r -> {
            JsonObject p = find(s, r.get("id"));
            return new StubServer.Html(p == null ? "帖子不存在" : "<p>" + p.get("content").getAsString().replace("<", "&lt;") + "</p>");
        });
        s.routes.put("api/postReplies", r -> m("a", 1, "b", "", "c", m("lists", replies.getOrDefault(r.get("id"), new ArrayList<>()))));
        s.routes.put("api/postReply", r -> {
            JsonObject p = find(s, r.get("id"));
            if (r.user == null) return m("a", 0, "b", "请先登录");
            if (p == null) return m("a", 0, "b", "帖子不存在");
            if (r.get("content").trim().isEmpty()) return m("a", 0, "b", "请输入内容");
            List<Object> list = replies.computeIfAbsent(r.get("id"), k -> new ArrayList<>());
            list.add(m("id", String.valueOf(list.size() + 1), "uid", r.user.id, "user_nicename", r.user.nicename, "avatar", r.user.avatar,
                    "content", r.get("content").trim(), "createtime", new SimpleDateFormat("MM-dd HH:mm").format(new Date())));
            p.addProperty("total", String.valueOf(list.size()));
            return m("a", 1, "b", "回复成功");
        });
        s.routes.put("api/pastTopics", r -> m("a", 1, "b", "", "posts", s.data.get("pastTopics")));
    }

    static JsonObject find(StubServer s, String id) {
        return s.posts.stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }
}
