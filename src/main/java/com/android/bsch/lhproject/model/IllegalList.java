// number-length rule of a plate: element of CarnameChaxunModle.data (ShowAPI "862-2")
package com.android.bsch.lhproject.model;

public class IllegalList {
    private int carEngineLen;
    private int carCodeLen;
    public int getCarEngineLen() { return carEngineLen; }
    public int getCarCodeLen() { return carCodeLen; }
}
