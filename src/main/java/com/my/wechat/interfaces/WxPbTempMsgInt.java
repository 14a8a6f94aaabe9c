package com.my.wechat.interfaces;

/**
 * 封装模版消息内容 工具接口
 */
public interface WxPbTempMsgInt {

    /**
     * 模版id
     *
     * @return String
     */
    String getTid();

    /**
     * 标题上方的文本
     *
     * @return String
     */
    String getHeader();

    /**
     * 标题
     *
     * @return String
     */
    String getTitle();

    /**
     * 标题color
     *
     * @return String
     */
    String getTitleColor();


    /**
     * 标题下方的文本
     *
     * @return String
     */
    String getRemark();

    /**
     * remark color
     *
     * @return String
     */
    String getRemarkColor();
}
