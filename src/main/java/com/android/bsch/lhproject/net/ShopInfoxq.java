package com.android.bsch.lhproject.net;

public class ShopInfoxq {
}
