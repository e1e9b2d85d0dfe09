// info of phone.php?app=user&act=shopresetPassword (ApiService.shopresetPassword); no caller reads it
package com.android.bsch.lhproject.model;

public class ContractModle {

}
