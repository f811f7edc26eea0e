/*
 * Implements an action mode whose title, subtitle and custom view are stored on an
 * ActionBarContextView, so each setter writes through to that view and each getter reads back from
 * it. It creates its own MenuBuilder on the context view's context and registers itself as that
 * menu's callback. Item selections therefore reach the action-mode callback's onActionItemClicked.
 * invalidate asks the callback to prepare the menu again. onMenuModeChange does the same and then
 * shows the overflow menu when the context view has a presenter. finish reports
 * onDestroyActionMode only on its first call.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionModeBase implements MenuBuilder.Callback {

    public Context context;
    public ActionBarContextView contextView;
    public ActionModeBase.Callback callback;
    /**
     * Set by the first finish call and never cleared, so later calls return before reaching the
     * callback.
     */
    public boolean finished;

    public MenuBuilder menu;

    /**
     * Held weakly so this mode does not keep the custom view alive; getCustomView returns null
     * once the view has been collected or cleared.
     */
    public WeakReference<View> customViewRef;

    public ActionModeImpl(Context context, ActionBarContextView contextView, ActionModeBase.Callback callback,
                   boolean isFocusable) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // The menu is built on the context view's context rather than the context field;
        // getMenuInflater uses the same one.
        MenuBuilder menu = new MenuBuilder(contextView.getContext());
        menu.l = 1;
        this.menu = menu;
        menu.e = this;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The callback's prepare step runs before the overflow is shown, so items it changes are
        // already updated; with no presenter only that step happens.
        invalidate();
        ActionMenuPresenter baseMenuPresenter = contextView.j;
        if (baseMenuPresenter != null) {
            baseMenuPresenter.showOverflowMenu();
        }
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.y;
    }

    @Override
    public void setSubtitleRes(int resId) {
        contextView.setSubtitle(context.getString(resId));
    }

    @Override
    public void setTitleRes(int resId) {
        contextView.setTitle(context.getString(resId));
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // The hint is recorded in the inherited field as well as passed to the context view.
        this.titleOptionalHint = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The callback's return value tells the menu whether the selection was handled.
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        // The flag is set before the callback, so a finish call made from inside
        // onDestroyActionMode returns early instead of notifying twice.
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call.
        return new ActionMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        // Passing null clears the reference, so getCustomView then returns null.
        customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }
}
