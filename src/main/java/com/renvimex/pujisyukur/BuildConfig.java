package com.renvimex.pujisyukur;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
