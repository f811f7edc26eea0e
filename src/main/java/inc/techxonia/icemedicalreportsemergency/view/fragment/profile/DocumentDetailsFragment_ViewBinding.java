/*
 * Connects a DocumentDetailsFragment to its inflated layout. The constructor looks up three views
 * by id and stores them in the fragment's fields. It then hooks four clickable views so that each
 * tap is forwarded to the fragment's onClick along with the tapped view. ButterKnife.bind finds
 * this class by its name and calls the (fragment, View) constructor, so that constructor signature
 * must stay as it is. unbind reverses the work, and the target field tells it whether the binding
 * is still live.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class DocumentDetailsFragment_ViewBinding implements Unbinder {

   /**
    * The four click sources are kept here so unbind can detach their listeners; they are assigned
    * only in the constructor.
    */
   public View selfiePreviewView;
   public View selfieUploadView;
   public View recordVoiceView;
   public View previewAudioView;
   private DocumentDetailsFragment target;

   public DocumentDetailsFragment_ViewBinding( final DocumentDetailsFragment fragment, View view ) {
      this.target = fragment;
      // findRequiredView throws if the id is absent from the layout, and castView throws if the
      // view is not an ImageView, so a layout mismatch fails at bind time rather than later.
      fragment.ivSelfie = Utils.castView(Utils.findRequiredView(view, R.id.iv_selfie, "field 'ivSelfie'"), R.id.iv_selfie, "field 'ivSelfie'", ImageView.class);
      fragment.ivPlayPause = Utils.castView(Utils.findRequiredView(view, R.id.iv_play_pause, "field 'ivPlayPause'"), R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
      fragment.ctAudio = Utils.castView(Utils.findRequiredView(view, R.id.ct_audio, "field 'ctAudio'"), R.id.ct_audio, "field 'ctAudio'", ConstraintLayout.class);
      View clickView = Utils.findRequiredView(view, R.id.tv_selfie_preview, "method 'onClick'");
      this.selfiePreviewView = clickView;
      // DebouncingOnClickListener drops a tap that arrives before the re-enable posted by the
      // previous tap has run, so a double tap calls onClick once. All four sources share the one
      // onClick, which must tell them apart from the view it receives.
      clickView.setOnClickListener( new DebouncingOnClickListener() {
         @Override
         public void doClick( View clicked ) {
            fragment.onClick(clicked);
         }
      } );
      clickView = Utils.findRequiredView(view, R.id.tv_selfie_upload, "method 'onClick'");
      this.selfieUploadView = clickView;
      clickView.setOnClickListener( new DebouncingOnClickListener() {
         @Override
         public void doClick( View clicked ) {
            fragment.onClick(clicked);
         }
      } );
      clickView = Utils.findRequiredView(view, R.id.tv_record_voice, "method 'onClick'");
      this.recordVoiceView = clickView;
      clickView.setOnClickListener( new DebouncingOnClickListener() {
         @Override
         public void doClick( View clicked ) {
            fragment.onClick(clicked);
         }
      } );
      clickView = Utils.findRequiredView(view, R.id.tv_preview_audio, "method 'onClick'");
      this.previewAudioView = clickView;
      clickView.setOnClickListener( new DebouncingOnClickListener() {
         @Override
         public void doClick( View clicked ) {
            fragment.onClick(clicked);
         }
      } );
   }

   @Override
   public void unbind() {
      DocumentDetailsFragment target = this.target;
      // A null target means unbind already ran, so a second call returns before touching the view
      // fields it nulled the first time.
      if (target == null) {
         return;
      }
      // target is cleared before anything else so that the guard above turns every later call into
      // a no-op.
      this.target = null;
      target.ivSelfie = null;
      target.ivPlayPause = null;
      target.ctAudio = null;
      selfiePreviewView.setOnClickListener(null);
      selfiePreviewView = null;
      selfieUploadView.setOnClickListener(null);
      selfieUploadView = null;
      recordVoiceView.setOnClickListener(null);
      recordVoiceView = null;
      previewAudioView.setOnClickListener(null);
      previewAudioView = null;
   }
}
