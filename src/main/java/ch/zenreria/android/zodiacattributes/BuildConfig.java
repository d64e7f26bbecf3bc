package ch.zenreria.android.zodiacattributes;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
