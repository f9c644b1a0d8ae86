// Stand-in for RxLife's RxLife (rxlife-rxjava3 2.x, not served): binds an Observable to a
// LifecycleOwner, delivering on the main looper.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    /** Use with Observable.to(...): events arrive on the main thread; ON_DESTROY disposes. */
    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
