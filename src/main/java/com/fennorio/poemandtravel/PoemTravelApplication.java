package com.fennorio.poemandtravel;

import android.app.Application;

import org.xutils.x;

public class PoemTravelApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
