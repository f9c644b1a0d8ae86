// Stand-in for RxLife's ObservableLife (rxlife-rxjava3 2.x, not served): subscribes upstream,
// hands every event to the observer on the main looper, and disposes upstream (delivering nothing
// more) once the owner's lifecycle reaches ON_DESTROY.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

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

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new LifeObserver<T>(observer, owner));
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Observer<? super T> downstream;
        private final LifecycleOwner owner;
        private volatile boolean disposed;
        private Disposable upstream;

        LifeObserver(Observer<? super T> downstream, LifecycleOwner owner) {
            this.downstream = downstream;
            this.owner = owner;
        }

        private void onMain(Runnable r) {
            main.post(() -> {
                if (!disposed) r.run();
            });
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            Runnable attach = () -> {
                if (disposed) return;
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                    return;
                }
                owner.getLifecycle().addObserver(this);
                downstream.onSubscribe(this);
            };
            if (Looper.myLooper() == Looper.getMainLooper()) attach.run();
            else onMain(attach);
        }

        @Override
        public void onNext(T t) {
            onMain(() -> downstream.onNext(t));
        }

        @Override
        public void onError(Throwable e) {
            onMain(() -> {
                disposed = true;
                finish();
                downstream.onError(e);
            });
        }

        @Override
        public void onComplete() {
            onMain(() -> {
                disposed = true;
                finish();
                downstream.onComplete();
            });
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) dispose();
        }

        /** Terminal event: stop listening to the lifecycle (runs on the main thread). */
        private void finish() {
            owner.getLifecycle().removeObserver(this);
        }

        @Override
        public void dispose() {
            if (disposed) return;
            disposed = true;
            if (upstream != null) upstream.dispose();
            if (Looper.myLooper() == Looper.getMainLooper()) finish();
            else main.post(this::finish);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
