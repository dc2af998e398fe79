package completable;

import java.util.concurrent.atomic.AtomicReference;

import y7.d_2;

public final class CompletableCreate extends y7.a_2 {
    public final d_2 source;

    public CompletableCreate(d_2 source) {
        this.source = source;
    }

    /**
     * The emitter reaches the observer before source runs, so the observer can dispose it while
     * source is still running.
     */
    @Override
    public void c(y7.c_2 observer) {
        CompletableCreateEmitter emitter = new CompletableCreateEmitter(observer);
        observer.b(emitter);
        try {
            source.a(emitter);
        } catch (Throwable ex) {
            u.c_2.b(ex);
            emitter.b(ex);
        }
    }

    public static final class CompletableCreateEmitter
            extends AtomicReference<a8.b_2> implements y7.b_2, a8.b_2 {

        public final y7.c_2 downstream;

        // Delivers the error once; an error that can't be delivered goes to the global handler.
        public void b(Throwable t) {
            Object current = get();
            d8.b_2 disposed = d8.b_2.DISPOSED;
            a8.b_2 previous;
            boolean delivered;
            // Swapping in DISPOSED means only one terminal event ever gets through, even across
            // threads.
            if (current != disposed && (previous = getAndSet(disposed)) != disposed) {
                try {
                    this.downstream.c(t);
                } finally {
                    // The resource held before terminating is disposed even if downstream throws.
                    if (previous != null) {
                        previous.e();
                    }
                }
                delivered = true;
            } else {
                delivered = false;
            }
            if (!delivered) {
                n8.a_2.b(t);
            }
        }

        public CompletableCreateEmitter(y7.c_2 downstream) {
            this.downstream = downstream;
        }

        /**
         * Completion is delivered at most once, and never after an error or disposal. Unlike an
         * error, a late completion is dropped silently.
         */
        public void a() {
            a8.b_2 d = get();
            if (d != d8.b_2.DISPOSED) {
                d = getAndSet(d8.b_2.DISPOSED);
                if (d != d8.b_2.DISPOSED) {
                    try {
                        downstream.a();
                    } finally {
                        if (d != null) {
                            d.e();
                        }
                    }
                }
            }
        }

        @Override
        public void e() {
            d8.b_2.b(this);
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", CompletableCreateEmitter.class.getSimpleName(), super.toString());
        }
    }
}
