package com.fennorio.poemandtravel;

/**
 * Robolectric uses this in place of PoemTravelApplication: the backend stand-in is up, and the
 * JVM's proxy points at it, before the app's own start-up requests go out.
 */
public class TestPoemTravelApplication extends PoemTravelApplication {
    @Override
    public void onCreate() {
        TestBackend.start();
        super.onCreate();
    }
}
