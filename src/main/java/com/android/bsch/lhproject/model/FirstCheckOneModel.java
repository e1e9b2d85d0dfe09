/*
 * Holds the sixteen High/Low string values for CO2, CO, HC, Lambda, NO, O2, Oil and Rev that
 * Firstexhaustgas also carries, leaving out the Average, Value1 to Value3, DetTime and PlateNumber
 * that FirstCheckModel holds. Each value has a getter and a setter that store the reference as
 * given, with no check that a Low is below its High or that either one is numeric.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the identifier is derived from the class structure and shifts
 * if members change. The fields have package access, so same-package code can write them directly
 * and bypass the setters.
 */
public class FirstCheckOneModel implements Serializable{
    /**
     * Declared alphabetically, so each High sits directly above its Low. Under JavaBeans naming
     * getCO2High keeps the property name CO2High, while getLambdaHigh becomes lambdaHigh.
     */
    String CO2High;
    String CO2Low;
    String COHigh;
    String COLow;
    String HCHigh;
    String HCLow;
    String LambdaHigh;
    String LambdaLow;
    String NOHigh;
    String NOLow;
    String O2High;
    String O2Low;
    String OilHigh;
    String OilLow;
    String RevHigh;
    String RevLow;

    public String getCO2High() {
        return CO2High;
    }

    public void setCO2High(String CO2High) {
        this.CO2High = CO2High;
    }

    public String getCO2Low() {
        return CO2Low;
    }

    public void setCO2Low(String CO2Low) {
        this.CO2Low = CO2Low;
    }

    public String getCOHigh() {
        return COHigh;
    }

    public void setCOHigh(String COHigh) {
        this.COHigh = COHigh;
    }

    public String getCOLow() {
        return COLow;
    }

    public void setCOLow(String COLow) {
        this.COLow = COLow;
    }

    public String getHCHigh() {
        return HCHigh;
    }

    public void setHCHigh(String HCHigh) {
        this.HCHigh = HCHigh;
    }

    public String getHCLow() {
        return HCLow;
    }

    public void setHCLow(String HCLow) {
        this.HCLow = HCLow;
    }

    public String getLambdaHigh() {
        return LambdaHigh;
    }

    public void setLambdaHigh(String LambdaHigh) {
        this.LambdaHigh = LambdaHigh;
    }

    public String getLambdaLow() {
        return LambdaLow;
    }

    public void setLambdaLow(String LambdaLow) {
        this.LambdaLow = LambdaLow;
    }

    public String getNOHigh() {
        return NOHigh;
    }

    public void setNOHigh(String NOHigh) {
        this.NOHigh = NOHigh;
    }

    public String getNOLow() {
        return NOLow;
    }

    public void setNOLow(String NOLow) {
        this.NOLow = NOLow;
    }

    public String getO2High() {
        return O2High;
    }

    public void setO2High(String O2High) {
        this.O2High = O2High;
    }

    public String getO2Low() {
        return O2Low;
    }

    public void setO2Low(String O2Low) {
        this.O2Low = O2Low;
    }

    public String getOilHigh() {
        return OilHigh;
    }

    public void setOilHigh(String OilHigh) {
        this.OilHigh = OilHigh;
    }

    public String getOilLow() {
        return OilLow;
    }

    public void setOilLow(String OilLow) {
        this.OilLow = OilLow;
    }

    public String getRevHigh() {
        return RevHigh;
    }

    public void setRevHigh(String RevHigh) {
        this.RevHigh = RevHigh;
    }

    public String getRevLow() {
        return RevLow;
    }

    public void setRevLow(String RevLow) {
        this.RevLow = RevLow;
    }
}
