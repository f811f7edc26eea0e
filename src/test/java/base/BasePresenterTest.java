package base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasePresenterTest {

    @Test
    public void resultPostedWhilePausedWaitsForResume() {
        BasePresenter presenter = new BasePresenter();
        List<String> shown = new ArrayList<>();

        presenter.runOnMainThread(() -> shown.add("first"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first"), shown);

        presenter.onPause();
        presenter.postTask(() -> shown.add("second"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first"), shown);

        presenter.onResume();
        assertEquals(List.of("first", "second"), shown);
    }
}
