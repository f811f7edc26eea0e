/*
 * Observer that feeds a ProfileFragment either its profile binding or the contents and visibility
 * of its renleZa section, as chosen by type at construction.
 */
package app.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import inc.techxonia.icemedicalreportsemergency.view.fragment.home.ProfileFragment;
import app.renleza.ui.RenleZaAdapter;
import profile.model.ProfileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One observer for two kinds of data: type 0 expects a ProfileEntity, and any other type expects a
 * List for renleZaAdapter.
 */
public final class ProfileObserver implements Observer {
    public final int type;
    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                ProfileEntity profile = (ProfileEntity) o;
                // A null profile is ignored and the previous binding stays.
                if (profile != null) {
                    fragment.bindProfile(profile);
                }
                return;
            }
            default: {
                List list = (List) o;
                RenleZaAdapter adapter;
                // An empty list hides both the section list and its title, and is swapped for a
                // new empty ArrayList, so the adapter ends up empty either way.
                if (list.size() <= 0) {
                    fragment.rvRenleZa.setVisibility(View.GONE);
                    fragment.tvRenleZaTitle.setVisibility(View.GONE);
                    adapter = fragment.renleZaAdapter;
                    list = new ArrayList<>();
                } else {
                    fragment.rvRenleZa.setVisibility(View.VISIBLE);
                    fragment.tvRenleZaTitle.setVisibility(View.VISIBLE);
                    adapter = fragment.renleZaAdapter;
                }
                // Contents are replaced in place: clear, then addAll, then a full refresh through
                // notifyDataSetChanged.
                adapter.conditions.clear();
                adapter.conditions.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
