package com.app.usage.tracker;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Registered by every ToolbarActivity with its lifecycle; logs each lifecycle event.
 */
public class LifeCycleObserverEvents implements LifecycleObserver {

    /**
     * ON_ANY sends every event to this one method; the event argument says which.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        Log.d("LifeCycleObserverEvents", event.name());
    }
}
