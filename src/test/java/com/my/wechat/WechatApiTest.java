/*
 * Exercises the request conditions and WechatPbUtils end to end against a local WeixinApiServer.
 * The server is started once for the class on a free port, with one token and one follower. The
 * API URL system property points every request at that server and is cleared after all tests. Each
 * test sends calls, checks the parsed result, then inspects the most recent call the server
 * recorded through sentBody or lastCall. Server state, such as deleted rooms, persists across
 * tests.
 */
package com.my.wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.my.wechat.enums.WxPbGuideAutoReplyMsgTypeEnum;
import com.my.wechat.enums.WxPbMsgTypeEnum;
import com.my.wechat.enums.WxPbQrCodeActionNameEnum;
import com.my.wechat.interfaces.WxPbTempMsgInt;
import com.my.wechat.model.cond.WxMiniLiveDeleteCond;
import com.my.wechat.model.cond.WxMiniLiveGoodsAddCond;
import com.my.wechat.model.cond.WxMiniLiveSharedCodeGetCond;
import com.my.wechat.model.cond.WxPbCusMsgSendCond;
import com.my.wechat.model.cond.WxPbSubAutoReplyCond;
import com.my.wechat.model.cond.WxPbTempMsgSendCond;
import com.my.wechat.model.cond.WxPbTicketCreateCond;
import com.my.wechat.model.cond.WxPbTicketCreateReq;
import com.my.wechat.model.cond.WxPbUserInfoGetCond;
import com.my.wechat.model.dto.WxMiniProgramDto;
import com.my.wechat.model.dto.WxMsgValueDo;
import com.my.wechat.model.dto.WxPbCusMsgTextDto;
import com.my.wechat.model.dto.WxPbGuideAutoReplyDto;
import com.my.wechat.model.dto.WxPbMsgTemplate;
import com.my.wechat.model.dto.WxPbTempMsgSendReq;
import com.my.wechat.model.dto.WxPbTicketActionInfoDto;
import com.my.wechat.model.dto.WxPbTicketActionInfoSceneDto;
import com.my.wechat.model.result.WxMiniLiveSharedCodeGetResult;
import com.my.wechat.model.result.WxPbUserInfoGetResult;
import com.my.wechat.model.result.WxTicketCreateResult;
import com.my.wechat.utils.WechatPbUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import weixin.WeixinApiServer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WechatApiTest {

    /**
     * The only token the server accepts; any other non-empty token yields errcode 40001.
     */
    private static final String TOKEN = "test-token";
    /**
     * The single follower, known with nickname Alice; other openids give 40003.
     */
    private static final String OPENID = "o-alice";
    private static WeixinApiServer server;

    /** A caller's template. */
    private static final WxPbTempMsgInt SHIPPED = new WxPbTempMsgInt() {
        public String getTid() { return "tpl-shipped"; }
        // The header is never placed in the message data; sendsTemplateMessageFromCallersTemplate
        // checks that it is absent from the body.
        public String getHeader() { return "Order shipped"; }
        // %s takes the first title datum, and %% becomes one percent sign only when the title is
        // formatted.
        public String getTitle() { return "Hello %s, 100%% packed"; }
        public String getTitleColor() { return "#111111"; }
        public String getRemark() { return "Arrives in %d days"; }
        public String getRemarkColor() { return "#222222"; }
    };

    @BeforeAll
    static void startWechat() throws IOException {
        // Port 0 lets the system pick a free port, and url() reports the port chosen.
        server = new WeixinApiServer(0, TOKEN, Collections.singletonMap(OPENID, "Alice"));
        // Each request reads this property at execute time, so every call in this class reaches
        // the local server.
        System.setProperty(BaseWechatHttpRequest.API_URL_PROPERTY, server.url());
    }

    @AfterAll
    static void stopWechat() {
        server.stop();
        // Clearing it makes later requests in the same JVM fall back to the public API host.
        System.clearProperty(BaseWechatHttpRequest.API_URL_PROPERTY);
    }

    private static JSONObject sentBody() {
        // Parses the body of the latest recorded call, so it must run right after the execute it
        // checks.
        return JSON.parseObject(server.lastCall().body);
    }

    @Test
    void getsUserInfoWithGetQuery() throws IOException {
        WxPbUserInfoGetCond cond = new WxPbUserInfoGetCond(TOKEN);
        cond.setOpenId(OPENID);
        cond.setLang("en");
        WxPbUserInfoGetResult user = cond.execute();
        assertEquals("Alice", user.getNickname());
        assertEquals(OPENID, user.getOpenId());
        assertEquals("en", user.getLanguage());
        // GET carries openid and lang in the query string, and the next assertion confirms that
        // nothing is in the body.
        assertEquals(OPENID, server.lastCall().query.get("openid"));
        assertEquals("en", server.lastCall().query.get("lang"));
        assertEquals("", server.lastCall().body);
    }

    @Test
    void sendsTextCustomerMessage() throws IOException {
        WxPbCusMsgSendCond cond = new WxPbCusMsgSendCond(TOKEN);
        cond.setToUser(OPENID);
        cond.setMsgType(WxPbMsgTypeEnum.text.name());
        cond.setText(new WxPbCusMsgTextDto("hi"));
        assertEquals(0, cond.execute().getErrcode());
        JSONObject body = sentBody();
        assertEquals(OPENID, body.getString("touser"));
        assertEquals("text", body.getString("msgtype"));
        assertEquals("hi", body.getJSONObject("text").getString("content"));
        // Only touser, msgtype and text reach the body, because unset fields are left out of the
        // JSON.
        assertEquals(3, body.size(), "null fields are left out");
    }

    @Test
    void sendsTemplateMessage() throws IOException {
        WxPbTempMsgSendCond cond = new WxPbTempMsgSendCond(TOKEN);
        cond.setOpenId(OPENID);
        cond.setTemplateId("tpl-1");
        // The page path contains ? and =, and must arrive unchanged inside the JSON body.
        cond.setMiniProgram(new WxMiniProgramDto("wx-app", "index?foo=bar"));
        cond.setData(new WxPbMsgTemplate().setFirst(new WxMsgValueDo("Hello", "#000000")));
        assertEquals(0, cond.execute().getErrcode());
        JSONObject body = sentBody();
        assertEquals("tpl-1", body.getString("template_id"));
        assertEquals("Hello", body.getJSONObject("data").getJSONObject("first").getString("value"));
        assertEquals("index?foo=bar", body.getJSONObject("miniprogram").getString("pagepath"));
    }

    @Test
    void createsQrTicket() throws IOException {
        WxPbTicketCreateCond cond = new WxPbTicketCreateCond(TOKEN);
        cond.setActionInfo(new WxPbTicketActionInfoDto(new WxPbTicketActionInfoSceneDto("welcome")));
        WxTicketCreateResult ticket = cond.execute();
        // The server echoes expire_seconds from the body, so 2592000 here, like the QR_STR_SCENE
        // action checked below, is what the condition sent without being told.
        assertEquals("2592000", ticket.getExpireSeconds());
        // The server builds the QR url so that it ends with the ticket it issued.
        assertTrue(ticket.getUrl().endsWith(ticket.getTicket()));
        JSONObject body = sentBody();
        assertEquals("QR_STR_SCENE", body.getString("action_name"));
        assertEquals("welcome", body.getJSONObject("action_info").getJSONObject("scene").getString("scene_str"));
    }

    @Test
    void setsGuideAutoReply() throws IOException {
        WxPbSubAutoReplyCond cond = new WxPbSubAutoReplyCond(TOKEN);
        cond.setGuideAccount("guide-1");
        cond.setGuideAutoReply(new WxPbGuideAutoReplyDto(WxPbGuideAutoReplyMsgTypeEnum.TEXT.getType(), "Welcome"));
        assertEquals(0, cond.execute().getErrcode());
        JSONObject body = sentBody();
        assertEquals("guide-1", body.getString("guide_account"));
        // TEXT is sent as msgtype 1, one of the three types the server accepts.
        assertEquals(1, body.getJSONObject("guide_auto_reply").getIntValue("msgtype"));
    }

    @Test
    void addsGoodsToLiveRoom() throws IOException {
        WxMiniLiveGoodsAddCond cond = new WxMiniLiveGoodsAddCond(TOKEN);
        cond.setIdList(Arrays.asList(11L, 12L));
        cond.setRoomId(7L);
        assertEquals(0, cond.execute().getErrcode());
        // The id list is sent under the key ids.
        assertEquals(Arrays.asList(11L, 12L), sentBody().getJSONArray("ids").toJavaList(Long.class));
        // sentBody parses the last call again, so both assertions read the same request.
        assertEquals(7L, sentBody().getLongValue("roomId"));
    }

    @Test
    void getsLiveRoomSharedCode() throws IOException {
        WxMiniLiveSharedCodeGetCond cond = new WxMiniLiveSharedCodeGetCond(TOKEN);
        cond.setRoomId(7L);
        cond.setParams("from=test");
        WxMiniLiveSharedCodeGetResult code = cond.execute();
        // The server builds the page path from roomId 7 and the URL-encoded params, so from=test
        // appears as from%3Dtest.
        assertEquals("pages/live-player-plugin?room_id=7&custom_params=from%3Dtest", code.getPagePath());
        assertTrue(code.getCdnUrl().startsWith(server.url()));
        assertEquals("from=test", sentBody().getString("params"));
    }

    @Test
    void deletesLiveRoomSendingOnlyItsOwnFields() throws IOException {
        WxMiniLiveDeleteCond cond = new WxMiniLiveDeleteCond(TOKEN);
        cond.setId(9L);
        assertEquals(0, cond.execute().getErrcode());
        // The exact body shows that only id is serialized. Room 9 now counts as deleted for the
        // rest of the run, and another delete of it would get 300022.
        assertEquals("{\"id\":9}", server.lastCall().body);
    }

    @Test
    void wechatErrorsComeBackOnTheResult() throws IOException {
        // Three failures, none of which throws: a wrong token gives 40001, an empty token is
        // treated as missing and gives 41001, and the right token with an unknown openid gives
        // 40003. The server answers each with HTTP 200, so the errors arrive on the result.
        WxPbUserInfoGetCond cond = new WxPbUserInfoGetCond("wrong-token");
        cond.setOpenId(OPENID);
        assertEquals(40001, cond.execute().getErrcode());
        cond.setAccessToken("");
        assertEquals(41001, cond.execute().getErrcode());
        cond.setAccessToken(TOKEN);
        cond.setOpenId("o-stranger");
        WxPbUserInfoGetResult result = cond.execute();
        assertEquals(40003, result.getErrcode());
        assertEquals("invalid openid", result.getErrmsg());
    }

    @Test
    void unreachableServerThrows() {
        // Port 1 on loopback is expected to refuse the connection, so execute throws from
        // connecting.
        System.setProperty(BaseWechatHttpRequest.API_URL_PROPERTY, "http://127.0.0.1:1");
        try {
            assertThrows(IOException.class, () -> new WxMiniLiveDeleteCond(TOKEN).execute());
        } finally {
            // Restores the shared property for the tests that follow, even if the assertion fails.
            System.setProperty(BaseWechatHttpRequest.API_URL_PROPERTY, server.url());
        }
    }

    @Test
    void sendsTemplateMessageFromCallersTemplate() throws IOException {
        // Six values against five keyword slots; colors #000000 to #000005 tie each value to its
        // index.
        WxMsgValueDo[] values = new WxMsgValueDo[6];
        for (int i = 0; i < values.length; i++) {
            values[i] = new WxMsgValueDo("v" + (i + 1), "#00000" + i);
        }
        WxPbTempMsgSendReq req = new WxPbTempMsgSendReq(TOKEN).setOpenId(OPENID).setWxPbTempMsgInt(SHIPPED)
                .setMsgValueDos(values).setTitleDatas(new Object[]{"Alice"}).setRemarkDatas(new Object[]{3});
        assertEquals(0, WechatPbUtils.sendTempMsg(req).getErrcode());
        JSONObject body = sentBody();
        assertEquals("tpl-shipped", body.getString("template_id"));
        assertEquals(OPENID, body.getString("touser"));
        JSONObject data = body.getJSONObject("data");
        assertEquals("Hello Alice, 100% packed", data.getJSONObject("first").getString("value"));
        assertEquals("#111111", data.getJSONObject("first").getString("color"));
        assertEquals("v1", data.getJSONObject("keyword1").getString("value"));
        assertEquals("v5", data.getJSONObject("keyword5").getString("value"));
        assertEquals("#000004", data.getJSONObject("keyword5").getString("color"));
        assertEquals("Arrives in 3 days", data.getJSONObject("remark").getString("value"));
        assertEquals("#222222", data.getJSONObject("remark").getString("color"));
        // 7 is first, keyword1 to keyword5, and remark.
        assertEquals(7, data.size(), "first, five keywords and remark; the sixth value is dropped");
        assertFalse(server.lastCall().body.contains("Order shipped"), "the header is not sent");
    }

    @Test
    void createsQrTicketFromReq() throws IOException {
        WxPbTicketCreateReq req = new WxPbTicketCreateReq(TOKEN);
        req.setActionName(WxPbQrCodeActionNameEnum.QR_SCENE.name());
        req.setExpireSeconds(600);
        req.setSceneId("42");
        // Both scene fields are set; createTicket prefers sceneStr.
        req.setSceneStr("spring-sale");
        // The description is kept on the request only and is not part of the sent body.
        req.setText("Spring sale poster");
        // 600 comes back because the server echoes expire_seconds for non-permanent actions such
        // as QR_SCENE.
        assertEquals("600", WechatPbUtils.createTicket(req).getExpireSeconds());
        JSONObject body = sentBody();
        assertEquals("QR_SCENE", body.getString("action_name"));
        assertEquals(600, body.getIntValue("expire_seconds"));
        assertEquals("spring-sale", body.getJSONObject("action_info").getJSONObject("scene").getString("scene_str"));
        assertFalse(server.lastCall().body.contains("Spring sale poster"), "the scene's description is not sent");
    }

    @Test
    void reqFallbacks() throws IOException {
        WxPbTempMsgSendReq message = new WxPbTempMsgSendReq(TOKEN).setOpenId(OPENID).setWxPbTempMsgInt(SHIPPED);
        WechatPbUtils.sendTempMsg(message);
        JSONObject data = sentBody().getJSONObject("data");
        // Without titleDatas the title skips String.format, so %s and %% stay as written.
        assertEquals("Hello %s, 100%% packed", data.getJSONObject("first").getString("value"), "no titleDatas: as it is");
        assertEquals("Arrives in %d days", data.getJSONObject("remark").getString("value"));
        // Only first and remark are present, since no keyword values were given.
        assertEquals(2, data.size(), "no keywords given");

        WxPbTicketCreateReq ticket = new WxPbTicketCreateReq(TOKEN);
        ticket.setSceneId("42");
        WechatPbUtils.createTicket(ticket);
        // With sceneStr unset, sceneId 42 is used and still arrives under scene_str.
        assertEquals("42", sentBody().getJSONObject("action_info").getJSONObject("scene").getString("scene_str"));
    }
}
