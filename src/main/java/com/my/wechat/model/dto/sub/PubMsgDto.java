/*
 * Bean holding a message type, a media id and text content, all plain strings with Lombok
 * accessors and only the default constructor.
 */
package com.my.wechat.model.dto.sub;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 模板消息数据类(按钮信息)
 */
@Setter
@Getter
public class PubMsgDto implements Serializable {

    private String type;
    private String mediaId;
    private String content;
}
