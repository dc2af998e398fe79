package listener;

/**
 * Called when a failed load should be tried again.
 */
public abstract class RetryCallback {
    public abstract void onRetry();
}
