package com.android.bsch.lhproject.net;

import com.android.bsch.lhproject.ui.Constants;

/**
 * Retrofit for the wallet calls of ApiServiceForCNPC, on the app's server.
 */
public class ServiceBuilderForCNPC extends ServiceBuilder {

    private static ServiceBuilderForCNPC builder;

    private ServiceBuilderForCNPC() {
        super(Constants.SERVER_URL);
    }

    public static synchronized ServiceBuilderForCNPC newInstance() {
        if (builder == null) {
            builder = new ServiceBuilderForCNPC();
        }
        return builder;
    }
}
