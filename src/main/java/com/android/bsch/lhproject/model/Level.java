/*
 * Holds a final result and five judgement values, all as strings with plain accessors. Nothing
 * here computes finalRes from the other five; it is only what a caller sets.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class Level  implements Serializable {
    //final_res:最终判定结果；
    //HC_Low=未燃尽碳氢LowJudge；
    //HC_High=未燃尽碳氢HighJudge；
    //CO_Low=CO的LowJudge；
    //CO_High=CO的HighJudge；
    //Lam=过量空气系数的Judge；
    private String finalRes;
    private String HCLow;
    private String HCHigh;
    private String COLow;
    private String COHigh;
    /**
     * The field is named with a capital letter. setLambda assigns it without this. because its
     * parameter, lambda, differs in case and so does not shadow the field.
     */
    private String Lambda;

    public String getHCLow() {
        return HCLow;
    }

    public void setHCLow(String HCLow) {
        this.HCLow = HCLow;
    }

    public String getHCHigh() {
        return HCHigh;
    }

    public void setHCHigh(String HCHigh) {
        this.HCHigh = HCHigh;
    }

    public String getCOLow() {
        return COLow;
    }

    public void setCOLow(String COLow) {
        this.COLow = COLow;
    }

    public String getCOHigh() {
        return COHigh;
    }

    public void setCOHigh(String COHigh) {
        this.COHigh = COHigh;
    }

    public String getLambda() {
        return Lambda;
    }

    public void setLambda(String lambda) {
        Lambda = lambda;
    }

    public String getFinalRes() {
        return finalRes;
    }

    public void setFinalRes(String finalRes) {
        this.finalRes = finalRes;
    }
}
