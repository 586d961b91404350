package com.app.usage.tracker;

import android.util.Log;

import b.m.e;
import b.m.f;

/**
 * Registered by every ToolbarActivity with its lifecycle; logs each lifecycle event.
 */
public class LifeCycleObserverEvents implements f {

    @Override
    public void a(e.b_2 event) {
        Log.d("LifeCycleObserverEvents", event.name());
    }
}
