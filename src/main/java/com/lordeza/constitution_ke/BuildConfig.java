package com.lordeza.constitution_ke;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
