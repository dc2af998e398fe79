/*
 * Turns a callback-style CompletableOnSubscribe into a Completable, giving each subscriber its own
 * emitter. The emitter keeps the current Disposable in its AtomicReference. The DISPOSED marker
 * means terminated or disposed, and swapping it in with getAndSet lets only one of onComplete,
 * onError or dispose take effect. A throw from source.subscribe is routed to the emitter's
 * onError.
 */
package completable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CompletableCreate extends Completable {
    public final CompletableOnSubscribe source;

    public CompletableCreate(CompletableOnSubscribe source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        CompletableCreateEmitter emitter = new CompletableCreateEmitter(observer);
        // onSubscribe runs before the source so the observer holds the emitter and can dispose it
        // before any event.
        observer.onSubscribe(emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable ex) {
            // Fatal errors are rethrown instead of becoming an onError.
            Exceptions.throwIfFatal(ex);
            emitter.onError(ex);
        }
    }

    public static final class CompletableCreateEmitter
            extends AtomicReference<Disposable> implements CompletableEmitter, Disposable {

        public final CompletableObserver downstream;

        // Delivers the error once; an error that can't be delivered goes to the global handler.
        public void onError(Throwable t) {
            Object current = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            Disposable previous;
            boolean delivered;
            // getAndSet settles races: of two terminal calls, only the one that swaps out a value
            // other than DISPOSED delivers.
            if (current != disposed && (previous = getAndSet(disposed)) != disposed) {
                try {
                    this.downstream.onError(t);
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
                delivered = true;
            } else {
                delivered = false;
            }
            if (!delivered) {
                RxJavaPlugins.onError(t);
            }
        }

        public CompletableCreateEmitter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        /**
         * After termination or dispose a completion is dropped silently, unlike a late error.
         */
        public void onComplete() {
            Disposable d = get();
            if (d != DisposableHelper.DISPOSED) {
                d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        downstream.onComplete();
                    } finally {
                        // The held resource is released even if downstream.onComplete throws.
                        if (d != null) {
                            d.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", CompletableCreateEmitter.class.getSimpleName(), super.toString());
        }
    }
}
