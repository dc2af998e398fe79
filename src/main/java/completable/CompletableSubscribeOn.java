/*
 * Subscribes to source on the calling thread and moves each terminal event onto the scheduler. The
 * observer records any error, schedules itself, and run delivers onError or onComplete there.
 * onSubscribe passes this observer downstream only when setOnce accepts the upstream Disposable.
 * Disposing cancels whichever of the upstream or the scheduled delivery the reference holds at
 * that moment.
 */
package completable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class CompletableSubscribeOn extends Completable {

    public final Completable source;
    public final Scheduler scheduler;

    public CompletableSubscribeOn(Completable source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new SubscribeOnObserver(observer, scheduler));
    }

    // Re-emits the terminal event on the scheduler.
    public static final class SubscribeOnObserver extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable, Runnable {

        public final CompletableObserver downstream;
        public final Scheduler scheduler;

        /**
         * Carries the failure from onError to run; null in run means completion.
         */
        public Throwable error;

        public SubscribeOnObserver(CompletableObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            // replace swaps in the scheduled task's Disposable without disposing the finished
            // upstream one. If already disposed, the new task is disposed instead.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            Throwable ex = error;
            if (ex != null) {
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }
}
