package com.almelio.android;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
