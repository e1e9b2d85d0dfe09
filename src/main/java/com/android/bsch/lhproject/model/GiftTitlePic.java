// element of OneIntegralGoodsDetails.imageUrlList (phone.php?app=integralGoods&act=oneIntegralGoods, ApiService.getJifenListDetails) (same {url} shape as Image)
package com.android.bsch.lhproject.model;

public class GiftTitlePic extends Image {}
