// Stand-in for RxLife's ObservableLife (rxlife-rxjava3, not served): events go to the main looper;
// the owner's ON_DESTROY disposes upstream and stops delivery.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.*;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Only this Observer form exists here, and it returns nothing, while RxLife's ObservableLife
     * also has subscribe overloads taking Consumers that return a Disposable.
     */
    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new Life<T>(observer, owner.getLifecycle()));
    }

    private static final class Life<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Observer<? super T> down;
        private final Lifecycle lifecycle;
        private volatile boolean disposed;
        private Disposable up;

        Life(Observer<? super T> down, Lifecycle lifecycle) {
            this.down = down;
            this.lifecycle = lifecycle;
        }

        /** Runs r on the main thread: at once if now and already there, else posted. */
        private void onMain(boolean now, Runnable r) {
            if (now && Looper.myLooper() == Looper.getMainLooper()) r.run();
            else main.post(r);
        }

        @Override
        public void onSubscribe(Disposable d) {
            up = d;
            onMain(true, () -> {
                if (disposed) return;
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else {
                    lifecycle.addObserver(this);
                    down.onSubscribe(this);
                }
            });
        }

        @Override
        public void onNext(T t) {
            onMain(false, () -> {
                if (!disposed) down.onNext(t);
            });
        }

        @Override
        public void onError(Throwable e) {
            onMain(false, () -> {
                if (disposed) return;
                dispose();
                down.onError(e);
            });
        }

        @Override
        public void onComplete() {
            onMain(false, () -> {
                if (disposed) return;
                dispose();
                down.onComplete();
            });
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) dispose();
        }

        @Override
        public void dispose() {
            if (disposed) return;
            disposed = true;
            if (up != null) up.dispose();
            onMain(true, () -> lifecycle.removeObserver(this));
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
