/*
 * Gson target whose data object is parsed into H5BeanInReg.
 */
package com.dranonex.yqbt.response;

import com.dranonex.yqbt.model.H5BeanInReg;

/**
 * 注册页选择大区、区域、门店的数据
 */
public class GetAreaResponseBean extends ResponseBean {

    private H5BeanInReg data;

    public H5BeanInReg getData() {
        return data;
    }
}
