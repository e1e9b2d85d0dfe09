// info of phone.php?app=user&act=responseInfo (ApiService.responseInfo)
package com.android.bsch.lhproject.model;

public class SuggestionRetroactionModel {
}
