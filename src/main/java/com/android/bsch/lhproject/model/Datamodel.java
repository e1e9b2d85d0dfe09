// imported by CarIllegalActivity, never read
package com.android.bsch.lhproject.model;

public class Datamodel {

}
