/*
 * Builds and sends two official-account requests from caller-side request objects: a template
 * message and a QR code ticket. Each method copies fields from the request into a condition
 * object, shapes the nested payload, then returns what the condition's execute returns, letting
 * IOException pass through. The template text and colors come from a WxPbTempMsgInt supplied on
 * the request. The format helper fills in the title and remark only when data is given.
 */
package com.my.wechat.utils;

import com.my.wechat.interfaces.WxPbTempMsgInt;
import com.my.wechat.model.cond.WxPbTempMsgSendCond;
import com.my.wechat.model.cond.WxPbTicketCreateCond;
import com.my.wechat.model.cond.WxPbTicketCreateReq;
import com.my.wechat.model.dto.WxMsgValueDo;
import com.my.wechat.model.dto.WxPbMsgTemplate;
import com.my.wechat.model.dto.WxPbTempMsgSendReq;
import com.my.wechat.model.dto.WxPbTicketActionInfoDto;
import com.my.wechat.model.dto.WxPbTicketActionInfoSceneDto;
import com.my.wechat.model.result.WxPbTempMsgSendResult;
import com.my.wechat.model.result.WxTicketCreateResult;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * 公众号工具类
 */
public final class WechatPbUtils {

    /** 模板消息的keyword1~keyword5 */
    private static final List<BiConsumer<WxPbMsgTemplate, WxMsgValueDo>> KEYWORDS = Arrays.asList(
            WxPbMsgTemplate::setKeyword1, WxPbMsgTemplate::setKeyword2, WxPbMsgTemplate::setKeyword3,
            WxPbMsgTemplate::setKeyword4, WxPbMsgTemplate::setKeyword5);

    private WechatPbUtils() {
    }

    /**
     * 发送模板消息：标题、备注按各自数据格式化（未给数据时原样发送），keyword按顺序取不同内容的消息数据，最多五个
     *
     * @param req 模板消息发送请求
     * @return 发送结果
     * @throws IOException 网络异常
     */
    public static WxPbTempMsgSendResult sendTempMsg(WxPbTempMsgSendReq req) throws IOException {
        WxPbTempMsgInt template = req.getWxPbTempMsgInt();
        // Only the template's title and remark, with their colors, go into the data; no other
        // template text is sent.
        WxPbMsgTemplate data = new WxPbMsgTemplate()
                .setFirst(new WxMsgValueDo(format(template.getTitle(), req.getTitleDatas()), template.getTitleColor()))
                .setRemark(new WxMsgValueDo(format(template.getRemark(), req.getRemarkDatas()), template.getRemarkColor()));
        WxMsgValueDo[] values = req.getMsgValueDos();
        // At most five values are copied, in order. With six values, indices 0 to 4 fill keyword1
        // to keyword5 and the sixth is dropped. A null array leaves every keyword unset, and a
        // null element is passed through as it is.
        for (int i = 0; values != null && i < Math.min(values.length, KEYWORDS.size()); i++) {
            KEYWORDS.get(i).accept(data, values[i]);
        }
        WxPbTempMsgSendCond cond = new WxPbTempMsgSendCond(req.getAccessToken());
        cond.setOpenId(req.getOpenId());
        cond.setUrl(req.getUrl());
        cond.setMiniProgram(req.getMiniProgramDto());
        // The template id comes from the template interface, not from the request.
        cond.setTemplateId(template.getTid());
        cond.setData(data);
        return cond.execute();
    }

    /**
     * 创建二维码ticket：场景值取sceneStr，未给时取sceneId
     *
     * @param req 二维码ticket创建请求
     * @return 创建结果
     * @throws IOException 网络异常
     */
    public static WxTicketCreateResult createTicket(WxPbTicketCreateReq req) throws IOException {
        WxPbTicketCreateCond cond = new WxPbTicketCreateCond(req.getAccessToken());
        cond.setExpireSeconds(req.getExpireSeconds());
        cond.setActionName(req.getActionName());
        // sceneStr wins when both are set: sceneId "42" with sceneStr "spring-sale" sends
        // spring-sale. The tests see the chosen value under scene_str in either case.
        Object scene = req.getSceneStr() != null ? req.getSceneStr() : req.getSceneId();
        cond.setActionInfo(new WxPbTicketActionInfoDto(new WxPbTicketActionInfoSceneDto(scene)));
        return cond.execute();
    }

    private static String format(String text, Object[] datas) {
        // Without data, the text is returned untouched, so %% stays doubled. With data,
        // String.format applies, turning "Hello %s, 100%% packed" with "Alice" into "Hello Alice,
        // 100% packed". Too few data for the placeholders throws MissingFormatArgumentException.
        return datas == null ? text : String.format(text, datas);
    }
}
