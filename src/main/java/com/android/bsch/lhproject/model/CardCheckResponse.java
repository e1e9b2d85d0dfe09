// showapi_res_body of ShowAPI "1072-5" (JuHeApiService.price); no caller reads it
package com.android.bsch.lhproject.model;

public class CardCheckResponse {

}
