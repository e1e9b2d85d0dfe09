/*
 * Wraps one list of strings, goodsIntro; the setter stores the list and the getter returns the
 * same reference.
 */
package com.android.bsch.lhproject.model;

import java.util.List;

public class GoodsDetailsIntro {
    private List<String> goodsIntro;

    public List<String> getGoodsIntro() {
        return goodsIntro;
    }

    public void setGoodsIntro(List<String> goodsIntro) {
        this.goodsIntro = goodsIntro;
    }
}
