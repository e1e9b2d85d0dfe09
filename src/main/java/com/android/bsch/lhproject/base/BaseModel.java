/*
 * Empty marker interface with no members, for model types to implement.
 */
package com.android.bsch.lhproject.base;

public interface BaseModel {
}
