// number rules of a city for CarIllegalView.engineView/classnoView
package com.android.bsch.lhproject.model;

/**
 * Four read-only strings with no setters. Each stays null unless filled from outside, and nothing
 * here turns them into numbers.
 */
public class CityBaiDuModel {
    private String engine;
    private String engineno;
    private String classa;
    private String classno;
    public String getEngine() { return engine; }
    public String getEngineno() { return engineno; }
    public String getClassa() { return classa; }
    public String getClassno() { return classno; }
}
