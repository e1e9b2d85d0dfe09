// showapi_res_body of ShowAPI "1072-2" (JuHeApiService.getShowapiresbody); no caller reads it
package com.android.bsch.lhproject.adapter;

public class Showapiresbody {

}
