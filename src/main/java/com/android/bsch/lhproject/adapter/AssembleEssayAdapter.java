package com.android.bsch.lhproject.adapter;

/**
 * Type of a field that ServiceValumActivity and CommentFrament declare but never fill or use.
 */
public class AssembleEssayAdapter {
}
