/*
 * One publish channel for the whole process: senders call send and listeners subscribe to
 * toObserverable, both through get.
 */
package com.eltera.tools.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线: an event sent here reaches every current subscriber at once, on the sender's thread.
 */
public class RxBus {
    private static final RxBus instance = new RxBus();

    /**
     * Serializing lets send run from several threads at once; a PublishSubject replays nothing, so
     * late subscribers miss earlier events.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.<Object>create());

    public static RxBus get() {
        return instance;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
