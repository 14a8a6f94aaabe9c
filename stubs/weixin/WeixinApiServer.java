package weixin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A stand-in for WeChat's API server (api.weixin.qq.com), for tests and the example: it is not WeChat.
 * It listens on 127.0.0.1, accepts one access token, knows its followers (openid to nickname), serves the
 * eight endpoints the library calls with replies computed from each request and its own state, and keeps
 * every call it received.
 */
public class WeixinApiServer {

    /** What one call sent: its path, its query parameters and its body. */
    public static class Call {
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Call(String path, Map<String, String> query, String body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private static final List<String> QR_ACTIONS =
            Arrays.asList("QR_SCENE", "QR_STR_SCENE", "QR_LIMIT_SCENE", "QR_LIMIT_STR_SCENE");

    private final HttpServer server;
    private final String accessToken;
    private final Map<String, String> followers;
    private final long startTime = System.currentTimeMillis() / 1000;
    private final AtomicLong lastMsgId = new AtomicLong();
    private final Set<Long> deletedRooms = new HashSet<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();

    public WeixinApiServer(int port, String accessToken, Map<String, String> followers) throws IOException {
        this.accessToken = accessToken;
        this.followers = new HashMap<>(followers);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Runs it by hand: {@code port token openid=nickname...}. */
    public static void main(String[] args) throws IOException {
        Map<String, String> followers = new HashMap<>();
        for (String follower : Arrays.copyOfRange(args, 2, args.length)) {
            String[] pair = follower.split("=", 2);
            followers.put(pair[0], pair[1]);
        }
        System.out.println("WeChat stand-in at " + new WeixinApiServer(Integer.parseInt(args[0]), args[1], followers).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Call lastCall() {
        return calls.get(calls.size() - 1);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        Call call = new Call(path, query, new String(body.toByteArray(), StandardCharsets.UTF_8));
        calls.add(call);
        JSONObject reply;
        // This stub's token is fixed and never expires, unlike WeChat access tokens, which expire
        // after 7200 seconds and then give errcode 42001.
        String token = query.get("access_token");
        if (!Arrays.asList("/cgi-bin/user/info", "/cgi-bin/message/custom/send", "/cgi-bin/message/template/send",
                "/cgi-bin/qrcode/create", "/cgi-bin/guide/setguideconfig", "/wxaapi/broadcast/room/addgoods",
                "/wxaapi/broadcast/room/getsharedcode", "/wxaapi/broadcast/room/deleteroom").contains(path)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        } else if (token == null || token.isEmpty()) {
            reply = error(41001, "access_token missing");
        } else if (!token.equals(accessToken)) {
            reply = error(40001, "invalid credential");
        } else {
            try {
                reply = answer(call, call.body.isEmpty() ? new JSONObject() : JSON.parseObject(call.body));
            } catch (RuntimeException e) {
                reply = error(47001, "data format error");
            }
        }
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream response = exchange.getResponseBody()) {
            response.write(out);
        }
    }

    /** The reply to a well-formed call with the right token; a missing or mistyped field throws, giving 47001. */
    private synchronized JSONObject answer(Call call, JSONObject body) throws UnsupportedEncodingException {
        JSONObject reply = new JSONObject();
        switch (call.path) {
            case "/cgi-bin/user/info": {
                String openId = call.query.get("openid");
                if (!followers.containsKey(openId)) {
                    return error(40003, "invalid openid");
                }
                reply.put("subscribe", 1);
                reply.put("openid", openId);
                reply.put("nickname", followers.get(openId));
                reply.put("language", call.query.get("lang"));
                reply.put("subscribe_time", startTime);
                return reply;
            }
            case "/cgi-bin/message/custom/send": {
                String msgType = body.getString("msgtype");
                if (!followers.containsKey(body.getString("touser"))) {
                    return error(40003, "invalid openid");
                } else if ("text".equals(msgType)) {
                    JSONObject text = body.getJSONObject("text");
                    if (text == null || text.getString("content") == null) {
                        return error(44004, "empty content");
                    }
                } else if ("image".equals(msgType)) {
                    JSONObject image = body.getJSONObject("image");
                    if (image == null || image.getString("media_id") == null) {
                        return error(40007, "invalid media_id");
                    }
                } else {
                    return error(40008, "invalid message type");
                }
                return error(0, "ok");
            }
            case "/cgi-bin/message/template/send": {
                if (!followers.containsKey(body.getString("touser"))) {
                    return error(40003, "invalid openid");
                } else if (body.getString("template_id") == null) {
                    return error(40037, "invalid template_id");
                }
                reply = error(0, "ok");
                reply.put("msgid", lastMsgId.incrementAndGet());
                return reply;
            }
            case "/cgi-bin/qrcode/create": {
                String action = body.getString("action_name");
                JSONObject scene = body.getJSONObject("action_info").getJSONObject("scene");
                String sceneValue = scene.containsKey("scene_str") ? scene.getString("scene_str") : scene.getString("scene_id");
                if (!QR_ACTIONS.contains(action) || sceneValue == null) {
                    return error(47001, "data format error");
                }
                String ticket = Base64.getUrlEncoder().encodeToString((action + ":" + sceneValue).getBytes(StandardCharsets.UTF_8));
                reply.put("ticket", ticket);
                if (!action.startsWith("QR_LIMIT")) {
                    // This stub echoes expire_seconds as sent, including when it is absent, and
                    // applies no upper bound. WeChat uses 60 seconds when it is omitted and caps
                    // it at 2592000.
                    reply.put("expire_seconds", body.getInteger("expire_seconds"));
                }
                reply.put("url", "http://weixin.qq.com/q/" + ticket);
                return reply;
            }
            case "/cgi-bin/guide/setguideconfig": {
                if (body.getString("guide_account") == null && body.getString("guide_openid") == null) {
                    return error(47001, "data format error");
                }
                List<Object> replies = new ArrayList<>(Arrays.asList(body.get("guide_auto_reply"), body.get("guide_auto_reply_plus")));
                JSONArray fastReplies = body.getJSONArray("guide_fast_reply_list");
                if (fastReplies != null) {
                    replies.addAll(fastReplies);
                }
                for (Object autoReply : replies) {
                    if (autoReply != null && !Arrays.asList(1, 2, 3).contains(((JSONObject) autoReply).getInteger("msgtype"))) {
                        return error(47001, "invalid msgtype");
                    }
                }
                return error(0, "ok");
            }
            case "/wxaapi/broadcast/room/addgoods": {
                long roomId = body.getLongValue("roomId");
                if (body.getJSONArray("ids").isEmpty()) {
                    return error(47001, "data format error");
                }
                return roomError(roomId);
            }
            case "/wxaapi/broadcast/room/getsharedcode": {
                String roomId = body.containsKey("roomId") ? body.getString("roomId") : call.query.get("roomId");
                String params = body.containsKey("params") ? body.getString("params") : call.query.get("params");
                reply = roomError(Long.parseLong(roomId));
                if (reply.getIntValue("errcode") == 0) {
                    String page = "?room_id=" + roomId + "&custom_params=" + URLEncoder.encode(params == null ? "" : params, "UTF-8");
                    reply.put("cdnUrl", url() + "/sharedcode" + page);
                    reply.put("pagePath", "pages/live-player-plugin" + page);
                    reply.put("posterUrl", url() + "/poster" + page);
                }
                return reply;
            }
            default: { // /wxaapi/broadcast/room/deleteroom
                long roomId = body.getLongValue("id");
                reply = roomError(roomId);
                deletedRooms.add(roomId);
                return reply;
            }
        }
    }

    /** A room is there, but for id 0 (missing) and the deleted ones. */
    private JSONObject roomError(long roomId) {
        if (roomId == 0) {
            return error(47001, "data format error");
        }
        return deletedRooms.contains(roomId) ? error(300022, "room not exist") : error(0, "ok");
    }

    private static JSONObject error(int code, String message) {
        JSONObject reply = new JSONObject();
        reply.put("errcode", code);
        reply.put("errmsg", message);
        return reply;
    }
}
