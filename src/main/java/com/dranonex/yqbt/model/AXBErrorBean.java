package com.dranonex.yqbt.model;

import com.dranonex.yqbt.response.AliAxnResponseBean;

/**
 * 小号服务的出错回复，与阿里云小号的回复同形（Message）
 */
public class AXBErrorBean extends AliAxnResponseBean {
}
