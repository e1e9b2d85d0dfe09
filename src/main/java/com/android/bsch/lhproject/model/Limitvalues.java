/*
 * Holds limit and judgement settings for CO, HC and Lambda, plus a Klimit, an IdleRev, an IsTestLI
 * flag and a general Judge, each behind a plain getter and setter. Most values are strings;
 * IsTestLI, COLowJudge and HCLowJudge are ints. Because the class is Serializable, the whole set
 * can go through Java serialization as one object.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class Limitvalues implements Serializable {
    private String COLowLimit;
    private String COHighLimit;
    private String HCHighLimit;
    private String COHighJudge;
    private String HCHighJudge;
    /**
     * IsJudgeLambda is text rather than a boolean, so whether it means yes or no depends entirely
     * on how the caller reads the string.
     */
    private String IsJudgeLambda;
    /**
     * The upper and lower Lambda limits are separate strings; nothing here checks that
     * LambdaBelowLimit is smaller than LambdaUpLimit.
     */
    private String LambdaUpLimit;
    private String LambdaBelowLimit;
    /**
     * IsTestLI, COLowJudge and HCLowJudge are primitives: they read 0 until set and cannot hold
     * null. Their string counterparts, such as COHighJudge and HCHighJudge, read null until set,
     * so the two kinds need different checks.
     */
    private int IsTestLI;
    private String LambdaJudge;
    private String HCLowLimit;
    private int COLowJudge;
    private int HCLowJudge;
    private String Judge;
    private String Klimit;
    private String IdleRev;

    public String getCOLowLimit() {
        return COLowLimit;
    }

    public void setCOLowLimit(String COLowLimit) {
        this.COLowLimit = COLowLimit;
    }

    public String getCOHighLimit() {
        return COHighLimit;
    }

    public void setCOHighLimit(String COHighLimit) {
        this.COHighLimit = COHighLimit;
    }

    public String getHCHighLimit() {
        return HCHighLimit;
    }

    public void setHCHighLimit(String HCHighLimit) {
        this.HCHighLimit = HCHighLimit;
    }

    public String getCOHighJudge() {
        return COHighJudge;
    }

    public void setCOHighJudge(String COHighJudge) {
        this.COHighJudge = COHighJudge;
    }

    public String getHCHighJudge() {
        return HCHighJudge;
    }

    public void setHCHighJudge(String HCHighJudge) {
        this.HCHighJudge = HCHighJudge;
    }

    public String getIsJudgeLambda() {
        return IsJudgeLambda;
    }

    /**
     * This setter and the similar ones below assign the capitalised field without this. because
     * the lowercase parameter does not shadow it. Renaming the parameter to match the field would
     * make the line assign the parameter to itself.
     */
    public void setIsJudgeLambda(String isJudgeLambda) {
        IsJudgeLambda = isJudgeLambda;
    }

    public String getLambdaUpLimit() {
        return LambdaUpLimit;
    }

    public void setLambdaUpLimit(String lambdaUpLimit) {
        LambdaUpLimit = lambdaUpLimit;
    }

    public String getLambdaBelowLimit() {
        return LambdaBelowLimit;
    }

    public void setLambdaBelowLimit(String lambdaBelowLimit) {
        LambdaBelowLimit = lambdaBelowLimit;
    }

    public int getIsTestLI() {
        return IsTestLI;
    }

    public void setIsTestLI(int isTestLI) {
        IsTestLI = isTestLI;
    }

    public String getLambdaJudge() {
        return LambdaJudge;
    }

    public void setLambdaJudge(String lambdaJudge) {
        LambdaJudge = lambdaJudge;
    }

    public String getHCLowLimit() {
        return HCLowLimit;
    }

    public void setHCLowLimit(String HCLowLimit) {
        this.HCLowLimit = HCLowLimit;
    }

    public int getCOLowJudge() {
        return COLowJudge;
    }

    public void setCOLowJudge(int COLowJudge) {
        this.COLowJudge = COLowJudge;
    }

    public int getHCLowJudge() {
        return HCLowJudge;
    }

    public void setHCLowJudge(int HCLowJudge) {
        this.HCLowJudge = HCLowJudge;
    }

    public String getJudge() {
        return Judge;
    }

    public void setJudge(String judge) {
        Judge = judge;
    }

    public String getKlimit() {
        return Klimit;
    }

    public void setKlimit(String klimit) {
        Klimit = klimit;
    }

    public String getIdleRev() {
        return IdleRev;
    }

    public void setIdleRev(String idleRev) {
        IdleRev = idleRev;
    }
}
