// Part of the API server stand-in (see ApiServer): the endpoints of the link handlers that call the API.
// Its state (groups, takeout bindings, face-auth status) is set through RouteEndpoints.of(server).
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class RouteEndpoints {

    private static final Map<ApiServer, RouteEndpoints> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The group chats each user has created. */
    private final Map<Integer, List<String>> groups = new ConcurrentHashMap<>();
    /** How many group chats a user may create. */
    public volatile int groupMax = 5;
    /** The takeout platforms (1 mt, 2 the default one, 3 elm) each user has bound. */
    private final Map<Integer, Set<Integer>> takeoutBindings = new ConcurrentHashMap<>();
    /** The mini program (original id) of each takeout platform. */
    public final Map<Integer, String> takeoutPrograms = new ConcurrentHashMap<>();
    /** Each user's face-auth status: -1 not submitted (until set), 0 under review, 1 verified, 2 refused. */
    private final Map<Integer, Integer> faceAuthStatus = new ConcurrentHashMap<>();

    private RouteEndpoints() {
    }

    public static RouteEndpoints of(ApiServer server) {
        return STATES.get(server);
    }

    public void addGroup(int uid, String name) {
        groups.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>())).add(name);
    }

    public void bindTakeout(int uid, int type) {
        takeoutBindings.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(type);
    }

    public void setFaceAuthStatus(int uid, int status) {
        faceAuthStatus.put(uid, status);
    }

    private boolean isBound(int uid, int type) {
        return takeoutBindings.getOrDefault(uid, new HashSet<>()).contains(type);
    }

    static void register(ApiServer server) {
        RouteEndpoints state = new RouteEndpoints();
        STATES.put(server, state);
        server.on("chat/group/can-create", request -> {
            int uid = request.requireUser().uid;
            int now = state.groups.getOrDefault(uid, new ArrayList<>()).size();
            JSONObject data = new JSONObject();
            data.put("limit", now >= state.groupMax ? 1 : 0);
            data.put("max", state.groupMax);
            data.put("now", now);
            return data;
        });
        server.on("waimai/authorization", request -> {
            int uid = request.requireUser().uid;
            JSONObject data = new JSONObject();
            data.put("bind", state.isBound(uid, request.integer("type", 0)) ? 1 : 0);
            return data;
        });
        server.on("waimai/link", request -> {
            int uid = request.requireUser().uid;
            int type = request.integer("type", 0);
            String program = state.takeoutPrograms.get(type);
            if (!state.isBound(uid, type) || program == null) {
                throw new ApiServer.ApiError(1, "请先授权外卖平台");
            }
            String path = URLEncoder.encode("pages/takeout/index?uid=" + uid, StandardCharsets.UTF_8);
            JSONObject wechat = new JSONObject();
            wechat.put("mini_direct", "zhangshangbaiyin://gominiprogram?pid=" + program + "&path=" + path);
            JSONObject data = new JSONObject();
            data.put("wechat", wechat);
            return data;
        });
        server.on("user/face-auth/status", request -> {
            int uid = request.requireUser().uid;
            JSONObject data = new JSONObject();
            data.put("status", state.faceAuthStatus.getOrDefault(uid, -1));
            return data;
        });
    }
}
