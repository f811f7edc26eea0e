package base;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A result reaches the view at once only while the screen is resumed and the caller is on the main
 * thread. Otherwise it is posted to the main thread, and while the screen is paused it waits until
 * onResume. A presenter starts as resumed, since a screen creates it while it is being shown.
 */
public class BasePresenter implements BaseCallback, LifecycleAware {
    /**
     * True between onResume and onPause.
     */
    public boolean attached = true;

    private final List<Runnable> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean isAttached() {
        return attached && Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void post(Runnable task) {
        mainHandler.post(() -> {
            if (attached) {
                task.run();
            } else {
                pending.add(task);
            }
        });
    }

    public void postTask(Runnable task) {
        post(task);
    }

    public void runTask(Runnable task) {
        post(task);
    }

    public void postWhenAttached(Runnable task) {
        post(task);
    }

    @Override
    public void onPause() {
        attached = false;
    }

    @Override
    public void onResume() {
        attached = true;
        List<Runnable> ready = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : ready) {
            task.run();
        }
    }
}
