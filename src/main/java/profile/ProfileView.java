package profile;

import app.base.BaseView;
import app.base.LifecycleAware;

/**
 * Profile screen contract. ProfilePresenter implements the nested ProfileListener.
 */
public interface ProfileView extends BaseView {
    interface ProfileListener extends LifecycleAware {
    }
}
