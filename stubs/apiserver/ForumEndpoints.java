// Part of the API server stand-in (see ApiServer): the endpoints of forum publishing. It holds
// forums (with their type tags and view ranges) and posts, and answers the editor's two calls
// from them.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ForumEndpoints {

    private static final Map<ApiServer, ForumEndpoints> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** A forum: its name, its type tags and the view ranges a post in it may have. */
    public static final class Forum {
        public final int fid;
        public final String name;
        final JSONArray types = new JSONArray();
        final JSONArray ranges = new JSONArray();

        Forum(int fid, String name) {
            this.fid = fid;
            this.name = name;
        }

        public Forum addType(int typeid, String typename) {
            types.add(new JSONObject().fluentPut("typeid", typeid).fluentPut("typename", typename));
            return this;
        }

        /** A view range: its code ("0" everyone, "3" paid …), its label and the price. */
        public Forum addRange(String type, String name, String needCash) {
            ranges.add(new JSONObject().fluentPut("type", type).fluentPut("name", name).fluentPut("need_cash", needCash));
            return this;
        }
    }

    /** A post: where it is, who wrote it and its text. */
    static final class Post {
        int tid;
        int fid;
        int sid;
        int authorUid;
        String title;
        String content;
        String showRange;
    }

    private final Map<Integer, Forum> forums = new ConcurrentHashMap<>();
    private final Map<Integer, Post> posts = new ConcurrentHashMap<>();
    private int nextTid = 1;

    private ForumEndpoints() {
    }

    static void register(ApiServer server) {
        ForumEndpoints endpoints = new ForumEndpoints();
        endpoints.addForum(1, "本地生活").addType(1, "求助").addType(2, "分享")
                .addRange("0", "公开", "").addRange("3", "付费可见", "1.00");
        ALL.put(server, endpoints);
        server.on("forum/publish-init-config", endpoints::publishInitConfig);
        server.on("forum/publish-page-data", endpoints::publishPageData);
    }

    /** The forum data of that server. */
    public static ForumEndpoints of(ApiServer server) {
        return ALL.get(server);
    }

    public Forum addForum(int fid, String name) {
        Forum forum = new Forum(fid, name);
        forums.put(fid, forum);
        return forum;
    }

    /** Adds a post by that user; returns its tid. */
    public synchronized int addPost(int fid, int sid, int authorUid, String title, String content, String showRange) {
        Post post = new Post();
        post.tid = nextTid++;
        post.fid = fid;
        post.sid = sid;
        post.authorUid = authorUid;
        post.title = title;
        post.content = content;
        post.showRange = showRange;
        posts.put(post.tid, post);
        return post.tid;
    }

    /**
     * A forum's publish settings: name, type tags and (with_range=1) view ranges. fid 0 is no forum
     * chosen yet: no name, no tags, and everyone as the only range.
     */
    private Object publishInitConfig(ApiServer.Request request) throws ApiServer.ApiError {
        request.requireUser();
        int fid = request.integer("fid", 0);
        JSONObject config = new JSONObject();
        JSONArray ranges;
        if (fid == 0) {
            ranges = new JSONArray();
            ranges.add(new JSONObject().fluentPut("type", "0").fluentPut("name", "公开").fluentPut("need_cash", ""));
        } else {
            Forum forum = forums.get(fid);
            if (forum == null) {
                throw new ApiServer.ApiError(1, "版块不存在");
            }
            config.put("forum_name", forum.name);
            config.put("forum_type", new JSONObject().fluentPut("types", forum.types));
            ranges = forum.ranges;
        }
        config.put("show_range", request.integer("with_range", 0) == 1 ? ranges : new JSONArray());
        return config;
    }

    /** The editor's page of an existing post (target_type 0), for its author only. */
    private Object publishPageData(ApiServer.Request request) throws ApiServer.ApiError {
        ApiServer.User user = request.requireUser();
        Post post = request.integer("target_type", 0) == 0 ? posts.get(request.integer("target_id", 0)) : null;
        if (post == null) {
            throw new ApiServer.ApiError(1, "帖子不存在");
        }
        if (post.authorUid != user.uid) {
            throw new ApiServer.ApiError(2, "只能编辑自己的帖子");
        }
        Forum forum = forums.get(post.fid);
        JSONObject text = new JSONObject().fluentPut("type", 7).fluentPut("content", post.content)
                .fluentPut("contentWithOutHtml", post.content).fluentPut("attaches", new JSONArray());
        return new JSONObject().fluentPut("target_type", 0).fluentPut("target_id", post.tid)
                .fluentPut("target_fid", post.fid).fluentPut("target_sid", post.sid)
                .fluentPut("forum_name", forum == null ? "" : forum.name).fluentPut("title", post.title)
                .fluentPut("show_range", post.showRange).fluentPut("items_data", new JSONArray().fluentAdd(text));
    }
}
