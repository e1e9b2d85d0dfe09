// card passed to CardDelete as Intent extra "CARD_INFO"; no field is read
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class CardListModel implements Serializable {

}
