/*
 * Carries one result row as seven strings, filled together by the constructor and then read or
 * replaced one at a time through getters and setters; nothing is parsed, compared or validated, so
 * null or non-numeric text is stored exactly as given.
 */
package com.android.bsch.lhproject.model;

public class ExaminationList {
    //检测内容
    private String typeName;
    /**
     * Filled from the constructor's last argument, not its second, even though it is declared
     * second.
     */
    private String limitvalues;
    private String num;
    private String numm;
    //类型
    private String type;
    //排放限值
    private String paifangxz;

    public String getNumm() {
        return numm;
    }

    public void setNumm(String numm) {
        this.numm = numm;
    }

    public String getPaifangxz() {
        return paifangxz;
    }

    public void setPaifangxz(String paifangxz) {
        this.paifangxz = paifangxz;
    }

    public String getLimitvalues() {
        return limitvalues;
    }

    public void setLimitvalues(String limitvalues) {
        this.limitvalues = limitvalues;
    }

    //差值
    private String disparity;

    /**
     * Takes seven String parameters in a different order from the fields, so a call with two of
     * them swapped still compiles; new ExaminationList(a, b, c, d, e, f, g) stores d in disparity
     * and g in limitvalues.
     */
    public ExaminationList(String typeName, String num, String numm, String disparity,String type, String paifangxz,String limitvalues) {
        this.typeName = typeName;
        this.limitvalues = limitvalues;
        this.num = num;
        this.numm = numm;
        this.type = type;
        this.paifangxz = paifangxz;
        this.disparity = disparity;
    }

    public String getDisparity() {
        return disparity;
    }

    public void setDisparity(String disparity) {
        this.disparity = disparity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


}
