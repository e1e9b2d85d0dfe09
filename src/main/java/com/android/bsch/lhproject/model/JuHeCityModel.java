package com.android.bsch.lhproject.model;

// city entry of the violation-query service (ShowAPI 862-2)
public class JuHeCityModel {
}
