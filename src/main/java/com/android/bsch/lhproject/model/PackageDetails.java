// info of phone.php?app=package&act=packageByPid (ApiService.getpackageByPid); element of GoodsDetails.packageList (app=package&act=goodsIntro)
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Bundles a package's main info, its gift and goods lists, comment counts and comment texts. It
 * and its nested PackageInfo implement Serializable, so the whole object can be serialized only if
 * every element type in its lists is serializable too.
 */
public class PackageDetails implements Serializable {
    private PackageInfo packageInfo;
    private List<PackageGifts> packageGifts;
    private List<PackageGoods> packageGoods;
    /**
     * Reuses the Rates type that goods details also use, so the same string counters are read
     * here.
     */
    private Rates rates;
    private List<String> comment;
    public PackageInfo getPackageInfo() { return packageInfo; }
    public List<PackageGifts> getPackageGifts() { return packageGifts; }
    public List<PackageGoods> getPackageGoods() { return packageGoods; }
    public Rates getRates() { return rates; }
    public List<String> getComment() { return comment; }
    /**
     * Every value, including amount, goodsPrice and point, is held as text. Parse these before any
     * arithmetic, and expect null for any field left unset.
     */
    public static class PackageInfo implements Serializable {
        private String id;
        private String name;
        private String intro;
        private String amount;
        private String goodsPrice;
        private String point;
        private String salesProVolume;
        private List<String> imageListUrl;
        public String getId() { return id; }
        public String getName() { return name; }
        public String getIntro() { return intro; }
        public String getAmount() { return amount; }
        public String getGoodsPrice() { return goodsPrice; }
        public String getPoint() { return point; }
        public String getSalesProVolume() { return salesProVolume; }
        public List<String> getImageListUrl() { return imageListUrl; }
    }
}
