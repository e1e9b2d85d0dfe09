/*
 * Empty marker interface with no members, for view types to implement.
 */
package com.android.bsch.lhproject.base;

public interface BaseView {
}
