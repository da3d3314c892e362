package i.love.dardar;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
