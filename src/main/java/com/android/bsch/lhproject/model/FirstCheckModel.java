/*
 * Holds six strings, Average, Value1 to Value3, DetTime and PlateNumber, which are the unpaired
 * fields of Firstexhaustgas; FirstCheckOneModel holds the other sixteen, so the two together cover
 * its whole set.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the stream identifier is computed from the class shape and
 * changes when members change. The fields have package access, so same-package code can set them
 * without the setters.
 */
public class FirstCheckModel implements Serializable{
    String Average;
    String Value1;
    String Value2;
    String Value3;
    String DetTime;
    String PlateNumber;

    public String getAverage() {
        return Average;
    }

    public void setAverage(String Average) {
        this.Average = Average;
    }

    public String getValue3() {
        return Value3;
    }

    public void setValue3(String Value3) {
        this.Value3 = Value3;
    }

    public String getDetTime() {
        return DetTime;
    }

    public void setDetTime(String DetTime) {
        this.DetTime = DetTime;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String Value1) {
        this.Value1 = Value1;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String Value2) {
        this.Value2 = Value2;
    }
}
