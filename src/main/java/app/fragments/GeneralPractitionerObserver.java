/*
 * Observer that refreshes a ProfileFragment's general practitioner section from a list of doctors.
 * It sets the visibility of the title, add button and list, then replaces the adapter's contents.
 */
package app.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import inc.techxonia.icemedicalreportsemergency.view.adapter.home.GeneralPractitionerAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.home.ProfileFragment;

import java.util.List;

public class GeneralPractitionerObserver implements Observer {
    public final ProfileFragment fragment;

    public GeneralPractitionerObserver(ProfileFragment context) {
        this.fragment = context;
    }

    @Override
    public void onChanged( Object o) {
        List doctors = (List) o;
        // With no doctors, restricted or single-profile views hide the add button; e.g.
        // restricted, not single, with read type EMERGENCY gives title visible, add gone, and list
        // visible but empty.
        if (doctors.size() <= 0){ //user have no general practitioner
            if(fragment.isRestricted || fragment.isSingleProfile){
                if(fragment.dataReadType.equals("EMERGENCY")){
                    fragment.tvGeneralPractitionerTitle.setVisibility(View.VISIBLE);
                }else {
                    fragment.tvGeneralPractitionerTitle.setVisibility(View.GONE);
                }
                fragment.ctAddGeneralPractitioner.setVisibility(View.GONE);
                if (fragment.isSingleProfile){
                    fragment.rvGeneralPractitioner.setVisibility(View.GONE);
                }else {
                    fragment.rvGeneralPractitioner.setVisibility(View.VISIBLE);
                }
            }else {
                fragment.tvGeneralPractitionerTitle.setVisibility(View.VISIBLE);
                fragment.ctAddGeneralPractitioner.setVisibility(View.VISIBLE);
                fragment.rvGeneralPractitioner.setVisibility(View.VISIBLE);
            }
        }else {
            // With doctors present, only the add button is hidden; the title and list keep their
            // current visibility.
            fragment.ctAddGeneralPractitioner.setVisibility(View.GONE);
        }
        GeneralPractitionerAdapter adapter = fragment.generalPractitionerAdapter;
        // The adapter's list is cleared and refilled in place before notifying, so the adapter
        // keeps its own list object.
        adapter.doctors.clear();
        adapter.doctors.addAll(doctors);
        adapter.notifyDataSetChanged();
    }

}
