/*
 * Observer for ProfileFragment that, depending on type, either binds a ProfileEntity or fills the
 * last wish section; it also acts as an AudioDownloader listener. Type 1 stores the profile id in
 * SessionUtils before binding, and any other type treats the value as a list of wishes. A saved
 * download records its file under audio_path and then toggles playback on the fragment.
 */
package app.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.LastWishAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.home.ProfileFragment;
import download.AudioDownloader;
import data.session.SessionUtils;
import profile.model.ProfileEntity;

import java.util.List;

public final class LastWishObserver implements AudioDownloader.DownloadListener, Observer {
    /**
     * Fixed at construction; it selects which branch of onChanged runs, so each instance handles
     * one kind of value.
     */
    public final int type;
    public final ProfileFragment fragment;

    public LastWishObserver(ProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 1: {
                ProfileEntity profile = (ProfileEntity) o;
                // Null profiles are ignored, leaving the stored profile id and the bound views
                // unchanged.
                if (profile != null) {
                    SessionUtils.setProfileId(profile.getId());
                    fragment.bindProfile(profile);
                }
                return;
            }
            default: {
                List list = (List) o;
                if (list.size() <= 0) {
                    // Same empty-list rules as the general practitioner section: only
                    // unrestricted, multi-profile views show the add button, along with the title
                    // and list.
                    if (!fragment.isRestricted && !fragment.isSingleProfile) {
                        fragment.tvLastWishTitle.setVisibility(View.VISIBLE);
                        fragment.ctLastWishAdd.setVisibility(View.VISIBLE);
                        fragment.rvLastWish.setVisibility(View.VISIBLE);
                    } else {
                        if (fragment.dataReadType.equals("EMERGENCY")) {
                            fragment.tvLastWishTitle.setVisibility(View.VISIBLE);
                        } else {
                            fragment.tvLastWishTitle.setVisibility(View.GONE);
                        }
                        fragment.ctLastWishAdd.setVisibility(View.GONE);
                        if (fragment.isSingleProfile) {
                            fragment.rvLastWish.setVisibility(View.GONE);
                        } else {
                            fragment.rvLastWish.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Non-empty lists hide the add button and leave the title and list visibility
                    // as they were.
                    fragment.ctLastWishAdd.setVisibility(View.GONE);
                }
                LastWishAdapter adapter = fragment.lastWishAdapter;
                adapter.wishes.clear();
                adapter.wishes.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadCancel() {
    }

    @Override
    public void onDownloadComplete(String fileName, boolean saved) {
        // Unsaved downloads change nothing; the path is stored before togglePlayback is called.
        if (saved) {
            MainApplication.getSessionManager().setString("audio_path", fileName);
            fragment.togglePlayback();
        }
    }
}
