package org.elrebex;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
