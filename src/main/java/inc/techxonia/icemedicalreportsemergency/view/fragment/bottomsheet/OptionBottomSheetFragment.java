/*
 * Reads the "genericModels" list and the "title" string from the arguments and shows the rows in a
 * vertical RecyclerView through GenericBottomSheetAdapter. The fragment itself is passed to the
 * adapter, so a row tap comes back through onOptionClick. listener may be left null, in which case
 * a tap only closes the sheet.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.GenericBottomSheetAdapter;

import java.util.List;

import app.model.delete.GenericModel;

/**
 * Shows a titled list of GenericModel rows. The fragment itself is the adapter's click listener.
 */
public class OptionBottomSheetFragment extends BottomSheetDialogFragment implements GenericBottomSheetAdapter.OnOptionClickListener {
    public OptionListener listener;
    @BindView(R.id.rv_generic_list) public RecyclerView rvGenericList;
    /**
     * Stays null when no arguments were supplied, and is handed to the adapter unchanged.
     */
    public List<GenericModel> models;
    @BindView(R.id.tv_title) public TextView tvTitle;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.option_bottom_sheet_dialog, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // getParcelableArrayList returns null when the key is absent, leaving models null.
            models = getArguments().getParcelableArrayList("genericModels");
            tvTitle.setText(getArguments().getString("title"));
        }
        // LinearLayoutManager's default orientation gives a vertical list.
        rvGenericList.setLayoutManager(new LinearLayoutManager(getContext()));
        GenericBottomSheetAdapter genericBottomSheetAdapter = new GenericBottomSheetAdapter(getContext(), models, this);
        rvGenericList.setAdapter(genericBottomSheetAdapter);
        return view;
    }

    /** A tapped row goes to the listener and closes the sheet. */
    @Override
    public void onOptionClick(GenericModel option) {
        if (listener != null) {
            listener.onOptionSelected(option);
        }
        // dismiss runs after the callback, so the listener sees the option while the sheet is
        // still attached.
        dismiss();
    }

    public interface OptionListener {
        void onOptionSelected(GenericModel option);
    }
}
