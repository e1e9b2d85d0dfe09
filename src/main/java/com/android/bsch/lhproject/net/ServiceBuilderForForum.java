/*
 * Keeps its own lazily built instance on Constants.FORUM_URL, separate from ServiceBuilder's and
 * the wallet builder's.
 */
package com.android.bsch.lhproject.net;

import com.android.bsch.lhproject.ui.Constants;

/**
 * Retrofit for the forum calls of ApiServiceForForum, on Constants.FORUM_URL.
 */
public class ServiceBuilderForForum extends ServiceBuilder {

    /**
     * Hides ServiceBuilder.builder, so the two singletons never overwrite each other.
     */
    private static ServiceBuilderForForum builder;

    private ServiceBuilderForForum() {
        super(Constants.FORUM_URL);
    }

    public static synchronized ServiceBuilderForForum newInstance() {
        if (builder == null) {
            builder = new ServiceBuilderForForum();
        }
        return builder;
    }
}
