// Stand-in for RxLife's RxLife.as(owner) (RxJava 2), under the name the code uses.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class h_2 {
    private h_2() {
    }

    /** For Observable.as(..): an f_2 that delivers on the main thread until the owner is destroyed. */
    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
