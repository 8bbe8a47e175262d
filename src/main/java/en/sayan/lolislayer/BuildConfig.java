package en.sayan.lolislayer;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
