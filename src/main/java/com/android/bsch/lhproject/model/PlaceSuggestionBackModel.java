// reply of the map place search (citySearch) read with Gson; status 0 = found
package com.android.bsch.lhproject.model;

public class PlaceSuggestionBackModel {
    private int status;
    public int getStatus() { return status; }
}
