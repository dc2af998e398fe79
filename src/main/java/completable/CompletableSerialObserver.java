/*
 * An observer that, when run as a Runnable, subscribes itself to source and passes onComplete and
 * onError straight to downstream. Its AtomicReference holds the upstream Disposable. dispose
 * releases both that and whatever task holds.
 */
package completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSerialObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    public final SequentialDisposable task = new SequentialDisposable();
    public final Completable source;
    public final CompletableObserver downstream;

    public CompletableSerialObserver(CompletableObserver downstream, Completable source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps the first Disposable. A second one is disposed, and one arriving after
        // dispose is disposed at once. Nothing is forwarded downstream here.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        task.dispose();
    }

    @Override
    public void run() {
        source.subscribe(this);
    }
}
