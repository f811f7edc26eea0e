/*
 * Builds its dialog in code: one oval view per swatch in a four-column GridLayout, wrapped in an
 * AlertDialog that sets no buttons. The public color field decides which swatch gets the thick
 * outline. pick overwrites that field, calls the listener when one is set, then dismisses.
 */
package colorpicker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.picker.ColorPickListener;

/**
 * Picks a colour from a grid of swatches; the current colour is shown outlined. The chosen colour
 * goes to the listener, with this dialog as the first argument.
 */
public class ColorPickerDialog extends DialogFragment {
    public static final int[] SWATCHES = {
            0xFFFFFFFF, 0xFFF0F0F0, 0xFF9E9E9E, 0xFF000000,
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF3949AB,
            0xFF1E88E5, 0xFF00ACC1, 0xFF43A047, 0xFFFDD835,
            0xFFFB8C00, 0xFF6D4C41, 0xFF546E7A, 0xFF00897B};

    /**
     * White matches the first swatch, so that swatch is outlined unless color is set before the
     * dialog is built; a value that is not in SWATCHES outlines none.
     */
    public int color = Color.WHITE;
    public ColorPickListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(4);
        // 48 dp in pixels: at density 2.0 that is 96 px, which gives a 16 px margin.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int margin = size / 6;
        for (int swatch : SWATCHES) {
            View cell = new View(requireContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(swatch);
            // The current colour's outline is as wide as the margin (16 px in that example); every
            // other swatch gets 1 px.
            shape.setStroke(swatch == color ? margin : 1, Color.DKGRAY);
            cell.setBackground(shape);
            cell.setOnClickListener(v -> pick(swatch));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(cell, params);
        }
        return new AlertDialog.Builder(requireContext()).setView(grid).create();
    }

    @SuppressWarnings("unchecked")
    public void pick(int picked) {
        color = picked;
        // With no listener, the choice is still stored and the dialog still closes.
        if (listener != null) {
            listener.onColorPicked(this, picked);
        }
        dismiss();
    }
}
