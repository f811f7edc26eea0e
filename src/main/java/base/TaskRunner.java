package base;

/**
 * The kinds of task a presenter runs on the main thread; all are handed to BaseCallback.post.
 */
public interface TaskRunner {
    interface Task extends Runnable {
    }

    interface Task2 extends Runnable {
    }

    interface UiTask extends Runnable {
    }

    interface MainThreadTask extends Runnable {
    }
}
