// Stand-in for Umeng share's Config (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

public class Config {
    /** Whether the SDK shows its own waiting dialog while signing in; this stand-in shows none. */
    public static boolean dialogSwitch = true;
}
