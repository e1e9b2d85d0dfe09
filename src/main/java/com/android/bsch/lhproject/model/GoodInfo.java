// goodInfo of FuwulistModle (phone.php?app=goods&act=editService)
package com.android.bsch.lhproject.model;

public class GoodInfo {

}
