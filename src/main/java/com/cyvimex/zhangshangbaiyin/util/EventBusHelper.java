package com.cyvimex.zhangshangbaiyin.util;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The screens' second event bus, apart from MyApplication's. A screen may register whether or not
 * it has onEvent methods yet; one without them receives nothing.
 */
public class EventBusHelper {

    private static EventBusHelper instance;
    /**
     * Its own EventBus: events posted here reach only subscribers registered here.
     */
    private final EventBus bus = new EventBus();

    public static synchronized EventBusHelper getInstance() {
        if (instance == null) {
            instance = new EventBusHelper();
        }
        return instance;
    }

    public void register(Object subscriber) {
        // EventBus throws EventBusException for a subscriber with no onEvent methods. Swallowing
        // it lets every screen register.
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            // no onEvent methods: nothing to deliver to it
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }
}
