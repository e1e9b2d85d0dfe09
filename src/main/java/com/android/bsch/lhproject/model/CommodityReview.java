/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.android.bsch.lhproject.model;

public class CommodityReview {
}
