// info of phone.php?app=goods&act=shopComCount (ApiService.shopComCount)
package com.android.bsch.lhproject.model;

/**
 * Five count fields numbered 1 to 5, with no further labels here. Each is a string and needs
 * parsing, for example "12" to 12, before summing.
 */
public class ValumNumTagModel {
    private String num1;
    private String num2;
    private String num3;
    private String num4;
    private String num5;
    public String getNum1() { return num1; }
    public String getNum2() { return num2; }
    public String getNum3() { return num3; }
    public String getNum4() { return num4; }
    public String getNum5() { return num5; }
}
