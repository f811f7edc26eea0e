/*
 * Wires six views of the document bottom sheet so that a tap on any of them calls the fragment's
 * onViewClicked with the tapped view. The six views are delete, open and share, each shown as a
 * text label and an icon. The constructor finds each view by id and attaches a debouncing
 * listener, and unbind detaches all six. One handler serves all the pairs, and the fragment tells
 * the actions apart by the id of the view it receives.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class DocumentBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * Each view is held in a field so that unbind can reach it again and clear its listener.
     */
    public View viewDelete;
    public View viewImageDelete;
    public View viewOpen;
    public View viewImageOpen;
    public View viewShare;
    public View viewImageShare;

    @Override
    public void unbind() {
        // Clearing the listeners drops the fragment references held by the anonymous listeners.
        // unbind relies on the constructor having set all six fields, or it throws
        // NullPointerException.
        viewDelete.setOnClickListener(null);
        viewImageDelete.setOnClickListener(null);
        viewOpen.setOnClickListener(null);
        viewImageOpen.setOnClickListener(null);
        viewShare.setOnClickListener(null);
        viewImageShare.setOnClickListener(null);
    }

    public DocumentBottomSheetFragment_ViewBinding(final DocumentBottomSheetFragment fragment, View view) {
        // findRequiredView throws IllegalStateException, naming the onViewClicked method, if the
        // layout lacks tv_delete. A layout mismatch therefore fails at bind time, not at the first
        // tap.
        viewDelete = Utils.findRequiredView(view, R.id.tv_delete, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a tap that arrives in the same frame as one already
        // handled, so a quick double tap on delete reaches onViewClicked once.
        viewDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }

        });
        viewImageDelete = Utils.findRequiredView(view, R.id.iv_image_delete, "method 'onViewClicked'");
        viewImageDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }

        });
        viewOpen = Utils.findRequiredView(view, R.id.tv_open, "method 'onViewClicked'");
        viewOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }

        });
        viewImageOpen = Utils.findRequiredView(view, R.id.iv_image_open, "method 'onViewClicked'");
        viewImageOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }

        });
        viewShare = Utils.findRequiredView(view, R.id.tv_share, "method 'onViewClicked'");
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }

        });
        viewImageShare = Utils.findRequiredView(view, R.id.iv_share, "method 'onViewClicked'");
        viewImageShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }

        });


    }

}
