package jad.badroom.frames;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
