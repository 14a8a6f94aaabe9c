/*
 * Runnable example. It starts a local WeixinApiServer on a free port and points the API URL
 * property at it. It then fetches a user's info, sends a text message and creates a QR ticket,
 * printing each result as JSON. The server is stopped in finally even if a call throws.
 */
package com.my.wechat;

import com.alibaba.fastjson.JSON;
import com.my.wechat.enums.WxPbMsgTypeEnum;
import com.my.wechat.model.cond.WxPbCusMsgSendCond;
import com.my.wechat.model.cond.WxPbTicketCreateCond;
import com.my.wechat.model.cond.WxPbUserInfoGetCond;
import com.my.wechat.model.dto.WxPbCusMsgTextDto;
import com.my.wechat.model.dto.WxPbTicketActionInfoDto;
import com.my.wechat.model.dto.WxPbTicketActionInfoSceneDto;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import weixin.WeixinApiServer;

import java.io.IOException;
import java.util.Collections;

/**
 * 示例：调用方发送请求并读取结果，指向 stubs/ 中的微信接口替身
 */
public class WechatExample {

    public static void main(String[] args) throws IOException {
        WeixinApiServer server = new WeixinApiServer(0, "example-token", Collections.singletonMap("o-alice", "Alice"));
        // This must be set before any execute, since each request reads the property when it runs.
        System.setProperty(BaseWechatHttpRequest.API_URL_PROPERTY, server.url());
        try {
            WxPbUserInfoGetCond user = new WxPbUserInfoGetCond("example-token");
            user.setOpenId("o-alice");
            // A WeChat error would print here as errcode and errmsg in the JSON rather than throw.
            System.out.println("user info:    " + JSON.toJSONString(user.execute()));

            WxPbCusMsgSendCond message = new WxPbCusMsgSendCond("example-token");
            message.setToUser("o-alice");
            message.setMsgType(WxPbMsgTypeEnum.text.name());
            message.setText(new WxPbCusMsgTextDto("Hello, Alice"));
            System.out.println("text message: " + JSON.toJSONString(message.execute()));

            WxPbTicketCreateCond ticket = new WxPbTicketCreateCond("example-token");
            ticket.setActionInfo(new WxPbTicketActionInfoDto(new WxPbTicketActionInfoSceneDto("welcome")));
            // No action name or expiry is set; the printed ticket shows what the condition sends
            // by default.
            System.out.println("QR ticket:    " + JSON.toJSONString(ticket.execute()));
        } finally {
            server.stop();
        }
    }
}
