package gamebox.server;

import static gamebox.server.StubServer.fail;
import static gamebox.server.StubServer.m;
import static gamebox.server.StubServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The stand-in server's answers for game videos: the feed, each user's liked videos, comments as danmaku. */
final class VideoRoutes {
    private VideoRoutes() {
    }

    static void add(StubServer s) {
        JsonObject seed = s.data.getAsJsonObject("videos");
        s.routes.put("api/videos", r -> m("a", 1, "c", page(views(s, seed, null), r.num("page", 1), 4)));
        s.routes.put("api/videoLikes", r -> r.user == null ? fail("请先登录") : m("a", 1, "c", page(views(s, seed, r.user.id), r.num("page", 1), 4)));
        s.routes.put("web/video", r -> {
            for (JsonElement e : seed.getAsJsonArray("lists")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("id").getAsString().equals(r.get("id")))
                    return new StubServer.Html("<h3>" + s.game(v.get("gid").getAsInt()).get("gamename").getAsString() + "</h3><p>" + v.get("description").getAsString()
                            + "</p><video src=" + s.baseUrl() + "video/v" + r.get("id") + ".mp4 controls></video>");
            }
            return new StubServer.Html("视频不存在");
        });
    }

    /** The videos (liked by uid when given), each with its game, likes and the game's comments. */
    private static List<Object> views(StubServer s, JsonObject seed, String uid) {
        JsonObject likes = seed.getAsJsonObject("likes");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("lists")) {
            JsonObject v = e.getAsJsonObject(), g = s.game(v.get("gid").getAsInt());
            String id = v.get("id").getAsString();
            if (uid != null && !(likes.has(uid) && likes.getAsJsonArray(uid).contains(v.get("id")))) continue;
            int good = 0;
            for (String u : likes.keySet()) if (likes.getAsJsonArray(u).contains(v.get("id"))) good++;
            List<String> comments = comments(s, g.get("id").getAsString());
            list.add(m("gameid", g.get("id").getAsString(), "gamename", g.get("gamename"), "gameicon", g.get("pic1"), "description", v.get("description"),
                    "excerpt", g.get("excerpt"), "url", s.baseUrl() + "video/v" + id + ".mp4", "video_pic", s.baseUrl() + "img/video" + id + ".png",
                    "share_page", s.baseUrl() + "web/video?id=" + id, "downloadnum", g.get("downloadnum"), "good", good, "commentsnum", comments.size(),
                    "share", v.get("share"), "fuli", g.get("fuli"), "comments", comments));
        }
        return list;
    }

    /** A game's comments, read through the game comment endpoint page by page. */
    private static List<String> comments(StubServer s, String gid) {
        List<String> out = new ArrayList<>();
        for (int p = 1, total = 1; p <= total; p++) {
            Map<?, ?> c = (Map<?, ?>) ((Map<?, ?>) s.routes.get("api/comments").handle(new StubServer.Req("api/comments", Map.of("gid", gid, "page", "" + p)))).get("c");
            Map<?, ?> rows = (Map<?, ?>) c.get("comments");
            total = (Integer) rows.get("total_page");
            for (Object o : (List<?>) rows.get("lists")) out.add((String) ((Map<?, ?>) o).get("content"));
        }
        return out;
    }
}
