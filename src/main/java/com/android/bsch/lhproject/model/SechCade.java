// showapi_res_body of ShowAPI "30-7" (JuHeApiService.getSechCade)
package com.android.bsch.lhproject.model;

public class SechCade {
}
