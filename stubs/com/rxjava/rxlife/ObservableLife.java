// Stand-in for RxLife's ObservableLife (RxJava 2): subscribes with results on the main thread and
// disposes at the owner's ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * In this stub, ObservableLife has only the subscribe(Observer) form, while RxLife's
 * ObservableLife also has subscribe forms that take Consumer callbacks.
 */
public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Subscribes; call on the main thread. */
    public void subscribe(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            private LifecycleEventObserver watch;

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                    return;
                }
                watch = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        d.dispose();
                        lifecycle.removeObserver(watch);
                    }
                };
                lifecycle.addObserver(watch);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                stopWatching();
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                stopWatching();
                observer.onComplete();
            }

            private void stopWatching() {
                if (watch != null) lifecycle.removeObserver(watch);
            }
        });
    }
}
