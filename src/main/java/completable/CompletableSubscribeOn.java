package completable;

import java.util.concurrent.atomic.AtomicReference;

import y7.j_2;

public final class CompletableSubscribeOn extends y7.a_2 {

    public final y7.a_2 source;
    public final j_2 scheduler;

    public CompletableSubscribeOn(y7.a_2 source, j_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void c(y7.c_2 observer) {
        // The source is subscribed on the calling thread; only the terminal event moves to the
        // scheduler.
        source.b(new SubscribeOnObserver(observer, scheduler));
    }

    // Re-emits the terminal event on the scheduler.
    public static final class SubscribeOnObserver extends AtomicReference<a8.b_2>
            implements y7.c_2, a8.b_2, Runnable {

        public final y7.c_2 downstream;
        public final j_2 scheduler;

        /**
         * Written before scheduling and read in run, which tells error from completion by whether
         * it is null.
         */
        public Throwable error;

        public SubscribeOnObserver(y7.c_2 downstream, j_2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void b(a8.b_2 d) {
            // Downstream gets this observer only when the upstream disposable was accepted.
            if (d8.b_2.f(this, d)) {
                downstream.b(this);
            }
        }

        @Override
        public void a() {
            d8.b_2.c(this, scheduler.b(this));
        }

        @Override
        public void c(Throwable e) {
            error = e;
            d8.b_2.c(this, scheduler.b(this));
        }

        @Override
        public void e() {
            d8.b_2.b(this);
        }

        @Override
        public void run() {
            Throwable ex = error;
            if (ex != null) {
                // Cleared before delivery so the exception is not held afterwards.
                error = null;
                downstream.c(ex);
            } else {
                downstream.a();
            }
        }
    }
}
