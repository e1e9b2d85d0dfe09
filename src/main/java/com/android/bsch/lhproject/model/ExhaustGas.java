/*
 * Groups twenty-two plain string values: an Average with Value1 to Value3, a DetTime, a
 * PlateNumber and High/Low pairs for CO2, CO, HC, Lambda, NO, O2, Oil and Rev. Each field has a
 * getter and a setter that store and return the reference unchanged, with no parsing, range check
 * or unit handling. It has the same field names in the same order as Firstexhaustgas but does not
 * implement Serializable, so an instance cannot go where a Serializable is required. Moving data
 * between the two classes means copying the fields one by one.
 */
package com.android.bsch.lhproject.model;

public class ExhaustGas {
    /**
     * Fields start with a capital letter while the accessors follow bean style, so under JavaBeans
     * naming getAverage maps to the property average, but getCO2High keeps CO2High because a name
     * whose first two letters are capitals is not decapitalised. Average is stored independently
     * of Value1 to Value3, and nothing here derives it from them.
     */
    private String Average;
    private String Value1;
    private String Value2;
    private String Value3;
    /**
     * From here the fields run alphabetically, each name as a High then Low pair, eight pairs in
     * all, with DetTime and PlateNumber slotted in between them.
     */
    private String CO2High;
    private String CO2Low;
    private String COHigh;
    private String COLow;
    private String DetTime;
    private String HCHigh;
    private String HCLow;
    private String LambdaHigh;
    private String LambdaLow;
    private String NOHigh;
    private String NOLow;
    private String O2High;
    private String O2Low;
    private String OilHigh;
    private String OilLow;
    private String PlateNumber;
    private String RevHigh;
    private String RevLow;

    public String getAverage() {
        return Average;
    }

    public void setAverage(String Average) {
        this.Average = Average;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String Value1) {
        this.Value1 = Value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String Value2) {
        this.Value2 = Value2;
    }

    public String getValue3() {
        return Value3;
    }

    public void setValue3(String Value3) {
        this.Value3 = Value3;
    }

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

    public String getDetTime() {
        return DetTime;
    }

    public void setDetTime(String DetTime) {
        this.DetTime = DetTime;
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

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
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
