// Part of the API server stand-in (see ApiServer): the endpoints of private user, blacklist, wallet, red packet.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-user state of one server: blacklists, wallets, greetings received, chat inboxes. Calls
 * change it; {@link #of(ApiServer)} gives a server's state.
 */
public final class ProfileEndpoints {

    private static final Map<ApiServer, ProfileEndpoints> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** uid → the uids that user has blacklisted. */
    public final Map<Integer, Set<Integer>> blacklists = new ConcurrentHashMap<>();
    /** uid → that user's wallet, in the fields the wallet page reads. */
    public final Map<Integer, JSONObject> wallets = new ConcurrentHashMap<>();
    /** uid → the greetings that user has received. */
    public final Map<Integer, List<JSONObject>> greetings = new ConcurrentHashMap<>();
    /** uid → the chat messages sent to that user. */
    public final Map<Integer, List<JSONObject>> inboxes = new ConcurrentHashMap<>();
    /** notifytext_id → the preset greeting text. */
    public final Map<Integer, String> greetTexts = new ConcurrentHashMap<>();

    private ProfileEndpoints() {
        greetTexts.put(1, "你好，很高兴认识你");
        greetTexts.put(2, "hi，交个朋友吧");
    }

    public static ProfileEndpoints of(ApiServer server) {
        return STATES.get(server);
    }

    /** The user's wallet; a new one is empty, with every button on. */
    public JSONObject wallet(int uid) {
        return wallets.computeIfAbsent(uid, k -> {
            JSONObject wallet = new JSONObject();
            wallet.put("balance", "0.00");
            wallet.put("gold", "0");
            wallet.put("encourage_coin", "0.00");
            wallet.put("buy_gold", 1);
            wallet.put("cash", 1);
            wallet.put("charge", 1);
            return wallet;
        });
    }

    private static ApiServer.User existing(ApiServer server, int uid) throws ApiServer.ApiError {
        ApiServer.User user = server.users.get(uid);
        if (user == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        return user;
    }

    static void register(ApiServer server) {
        ProfileEndpoints state = new ProfileEndpoints();
        STATES.put(server, state);
        // type 0 adds the users (comma separated ids) to the caller's blacklist, 1 removes them.
        server.on("user/set-blacklist", request -> {
            ApiServer.User me = request.requireUser();
            int type = request.integer("type", -1);
            if (type != 0 && type != 1) {
                throw new ApiServer.ApiError(1, "参数错误");
            }
            Set<Integer> list = state.blacklists.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
            for (String id : String.valueOf(request.str("user_ids")).split(",")) {
                int uid = existing(server, Integer.parseInt(id.trim())).uid;
                if (uid == me.uid) {
                    throw new ApiServer.ApiError(1, "不能把自己拉进黑名单");
                }
                if (type == 0) {
                    list.add(uid);
                } else {
                    list.remove(uid);
                }
            }
            return null;
        });
        server.on("wallet/detail", request -> {
            JSONObject wallet = (JSONObject) state.wallet(request.requireUser().uid).clone();
            wallet.put("gold_name", server.settings.getString("gold_name"));
            return wallet;
        });
        // Records the greeting and answers the message that the app then sends to the greeted user.
        server.on("pai/greet", request -> {
            ApiServer.User me = request.requireUser();
            ApiServer.User to = existing(server, request.integer("uid", 0));
            String text = state.greetTexts.get(request.integer("notifytext_id", 0));
            if (text == null || to.uid == me.uid) {
                throw new ApiServer.ApiError(1, "无法打招呼");
            }
            JSONObject greeting = new JSONObject();
            greeting.put("from_uid", me.uid);
            greeting.put("text", text);
            state.greetings.computeIfAbsent(to.uid, k -> new ArrayList<>()).add(greeting);
            JSONObject data = new JSONObject();
            data.put("uid", to.uid);
            data.put("message", me.username + "：" + text);
            return data;
        });
        server.on("im/send", request -> {
            ApiServer.User me = request.requireUser();
            ApiServer.User to = existing(server, request.integer("to_uid", 0));
            JSONObject message = new JSONObject();
            message.put("from_uid", me.uid);
            message.put("content", request.str("content"));
            state.inboxes.computeIfAbsent(to.uid, k -> new ArrayList<>()).add(message);
            return null;
        });
    }
}
