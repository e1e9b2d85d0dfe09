/*
 * Abstract Serializable base that gives each subclass a CommonParams field; serializing an
 * instance with that field set also needs CommonParams to be Serializable.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public abstract class  BaseModel implements Serializable {
    private CommonParams commonParams;

    public CommonParams getCommonParams() {
        return commonParams;
    }

    public void setCommonParams(CommonParams commonParams) {
        this.commonParams = commonParams;
    }
}
