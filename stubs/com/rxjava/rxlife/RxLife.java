// Stand-in for RxLife's RxLife.asOnMain(owner) (RxJava 2).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    /** For Observable.as(..): an ObservableLife that delivers on the main thread until the owner is destroyed. */
    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
