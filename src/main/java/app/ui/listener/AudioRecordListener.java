/*
 * Wraps a DocumentDetailsFragment as an AudioRecordBottomSheet recording host.
 * DocumentResultCallback attaches one to the sheet it opens for request code 2222.
 */
package app.ui.listener;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.AudioRecordBottomSheet;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;

public class AudioRecordListener implements AudioRecordBottomSheet.RecordingHost
{
    public final DocumentDetailsFragment fragment;                     
    
    public AudioRecordListener(final DocumentDetailsFragment fragment) {
        this.fragment = fragment;
    }                     
}
