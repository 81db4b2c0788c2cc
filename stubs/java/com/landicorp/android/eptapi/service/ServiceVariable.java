/*
 * Stand-in for ServiceVariable of Landi's terminal device API (eptapi): keeps the listeners of
 * pending asynchronous requests under numeric ids (FelicaReader saves, looks up and removes them).
 */
package com.landicorp.android.eptapi.service;

import com.landicorp.android.eptapi.listener.RemoteListener;

import java.util.HashMap;
import java.util.Map;

public class ServiceVariable {

    private static final Map<Integer, RemoteListener> listeners = new HashMap<>();
    private static int nextId = 1;

    public static synchronized int saveListener(RemoteListener listener) {
        int id = nextId++;
        listeners.put(id, listener);
        return id;
    }

    public static synchronized RemoteListener getListener(int id) {
        return listeners.get(id);
    }

    public static synchronized RemoteListener removeListener(int id) {
        return listeners.remove(id);
    }
}
