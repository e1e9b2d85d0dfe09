/*
 * Holds the same twenty-two string values as ExhaustGas, each name carrying a _com suffix, and
 * exposes each one through a getter and a setter that store and return the reference as given.
 * Unlike ExhaustGas, the fields are grouped with every High value before every Low value rather
 * than alphabetically. The class is not Serializable and has only the implicit no-argument
 * constructor, so every field starts null until its setter is called.
 */
package com.android.bsch.lhproject.model;

public class ExhaustQasCom {
    /**
     * Average_com and Value1_com to Value3_com are stored independently; nothing here computes the
     * average from the three values.
     */
    private String Average_com;
    private String Value1_com;
    private String Value2_com;
    private String Value3_com;
    private String PlateNumber_com;
    private String DetTime_com;
    /**
     * The High group runs HC, CO, CO2, O2, NO, Rev, Oil, Lambda, and the Low group below repeats
     * that order.
     */
    private String HCHigh_com;
    private String COHigh_com;
    private String CO2High_com;
    private String O2High_com;
    private String NOHigh_com;
    private String RevHigh_com;
    private String OilHigh_com;
    private String LambdaHigh_com;
    private String HCLow_com;
    private String COLow_com;
    private String CO2Low_com;
    private String O2Low_com;
    private String NOLow_com;
    private String RevLow_com;
    private String OilLow_com;
    private String LambdaLow_com;

    public String getAverage_com() {
        return Average_com;
    }

    public void setAverage_com(String average_com) {
        // The parameter differs from the field only in the case of its first letter, so the bare
        // field name writes the field. If the parameter were renamed to Average_com, this line
        // would assign the parameter to itself and leave the field unchanged.
        Average_com = average_com;
    }

    public String getValue1_com() {
        return Value1_com;
    }

    public void setValue1_com(String value1_com) {
        Value1_com = value1_com;
    }

    public String getValue2_com() {
        return Value2_com;
    }

    public void setValue2_com(String value2_com) {
        Value2_com = value2_com;
    }

    public String getValue3_com() {
        return Value3_com;
    }

    public void setValue3_com(String value3_com) {
        Value3_com = value3_com;
    }

    public String getPlateNumber_com() {
        return PlateNumber_com;
    }

    public void setPlateNumber_com(String plateNumber_com) {
        PlateNumber_com = plateNumber_com;
    }

    public String getDetTime_com() {
        return DetTime_com;
    }

    public void setDetTime_com(String detTime_com) {
        DetTime_com = detTime_com;
    }

    public String getHCHigh_com() {
        return HCHigh_com;
    }

    public void setHCHigh_com(String HCHigh_com) {
        // Here the parameter has exactly the field's name and shadows it, so this. is required to
        // reach the field.
        this.HCHigh_com = HCHigh_com;
    }

    public String getCOHigh_com() {
        return COHigh_com;
    }

    public void setCOHigh_com(String COHigh_com) {
        this.COHigh_com = COHigh_com;
    }

    public String getCO2High_com() {
        return CO2High_com;
    }

    public void setCO2High_com(String CO2High_com) {
        this.CO2High_com = CO2High_com;
    }

    public String getO2High_com() {
        return O2High_com;
    }

    /**
     * Under JavaBeans naming this accessor pair maps to the property o2High_com, because the
     * second letter is a digit, while getCOHigh_com keeps COHigh_com because its first two letters
     * are capitals.
     */
    public void setO2High_com(String o2High_com) {
        O2High_com = o2High_com;
    }

    public String getNOHigh_com() {
        return NOHigh_com;
    }

    public void setNOHigh_com(String NOHigh_com) {
        this.NOHigh_com = NOHigh_com;
    }

    public String getRevHigh_com() {
        return RevHigh_com;
    }

    public void setRevHigh_com(String revHigh_com) {
        RevHigh_com = revHigh_com;
    }

    public String getOilHigh_com() {
        return OilHigh_com;
    }

    public void setOilHigh_com(String oilHigh_com) {
        OilHigh_com = oilHigh_com;
    }

    public String getLambdaHigh_com() {
        return LambdaHigh_com;
    }

    public void setLambdaHigh_com(String lambdaHigh_com) {
        LambdaHigh_com = lambdaHigh_com;
    }

    public String getHCLow_com() {
        return HCLow_com;
    }

    public void setHCLow_com(String HCLow_com) {
        this.HCLow_com = HCLow_com;
    }

    public String getCOLow_com() {
        return COLow_com;
    }

    public void setCOLow_com(String COLow_com) {
        this.COLow_com = COLow_com;
    }

    public String getCO2Low_com() {
        return CO2Low_com;
    }

    public void setCO2Low_com(String CO2Low_com) {
        this.CO2Low_com = CO2Low_com;
    }

    public String getO2Low_com() {
        return O2Low_com;
    }

    public void setO2Low_com(String O2Low_com) {
        this.O2Low_com = O2Low_com;
    }

    public String getNOLow_com() {
        return NOLow_com;
    }

    public void setNOLow_com(String NOLow_com) {
        this.NOLow_com = NOLow_com;
    }

    public String getRevLow_com() {
        return RevLow_com;
    }

    public void setRevLow_com(String revLow_com) {
        RevLow_com = revLow_com;
    }

    public String getOilLow_com() {
        return OilLow_com;
    }

    public void setOilLow_com(String oilLow_com) {
        OilLow_com = oilLow_com;
    }

    public String getLambdaLow_com() {
        return LambdaLow_com;
    }

    public void setLambdaLow_com(String lambdaLow_com) {
        LambdaLow_com = lambdaLow_com;
    }
}
