// city entry of the violation-query service (ShowAPI 862-2)
package com.android.bsch.lhproject.model;

public class JuHeCityModel {
}
