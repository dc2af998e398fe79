package app.wallpaper.core.utils;

/**
 * The viewer's image tasks: its listener hears when a task starts, is ready and is done.
 */
public class TaskQueue {

    public Listener listener;

    public TaskQueue(int capacity) {
    }

    public interface Listener {
        void onStart();

        void onReady();

        void onDone();
    }
}
