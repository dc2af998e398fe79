package completable;

import d8.d_2;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSerialObserver extends AtomicReference<a8.b_2> implements y7.c_2, a8.b_2, Runnable {
    public final d_2 task = new d_2();
    public final y7.a_2 source;
    public final y7.c_2 downstream;

    public CompletableSerialObserver(y7.c_2 downstream, y7.a_2 source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void a() {
        downstream.a();
    }

    @Override
    public void b(a8.b_2 d) {
        d8.b_2.f(this, d);
    }

    @Override
    public void c(Throwable e) {
        downstream.c(e);
    }

    @Override
    public void e() {
        // Disposing releases both the upstream and whatever the task holds.
        d8.b_2.b(this);
        task.e();
    }

    @Override
    public void run() {
        // Subscribes the source with this observer when the task runs; its events pass straight to
        // downstream.
        source.b(this);
    }
}
