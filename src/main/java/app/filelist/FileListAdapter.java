/*
 * Shows DocumentsEntity items in a RecyclerView with two row layouts. Rows whose file type is
 * exactly "OTHER" get a file row showing the name and an icon picked from the extension. All other
 * rows get an image row loaded from a URL. getItemViewType picks the kind, onCreateViewHolder
 * inflates and binds the matching layout by hand, and onBindViewHolder fills the row and attaches
 * a click listener. The items list is kept by reference and refilled in place by
 * setMedicalDocuments. Image taps reach FileActionListener through FileClickListener.
 */
package app.filelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.camera.ReadTypeMapper;
import app.ui.listeners.IconMapper;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import data.session.SessionUtils;

import documents.DocumentsEntity;

import kotlin.text.StringsKt;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.NoDataLayoutBinding;

import ui.binding.FragmentMoreBinding;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      /**
       * Used to inflate rows, load images and resolve icon drawables.
       */
      public final Context context;
      /**
       * Not final. FileClickListener reads it on each tap, so a replacement applies at once.
       */
      public FileActionListener actionListener;
      /**
       * Must be a mutable list, because setMedicalDocuments clears and refills it. With an
       * unmodifiable list, that call throws UnsupportedOperationException.
       */
      public final List<DocumentsEntity> items;
      /**
       * View-type codes returned by getItemViewType. onCreateViewHolder gives the file layout to
       * any code other than viewTypeImage.
       */
      public final int viewTypeFile = 1;
      public final int viewTypeImage = 2;

    
    @Override
    public int getItemCount() 
    {
        return this.items.size();
    }

    
    @Override
    public int getItemViewType(int i) 
    {
        // Example: fileType "OTHER" gives 1, a file row. "REPORT" or "other" gives 2, an image
        // row, because equals is case-sensitive.
        if (this.items.size() > 0) 
        {
            String fileType = this.items.get(i).getFileType();
            Boolean equals = fileType != null ? Boolean.valueOf(fileType.equals("OTHER")) : null;
            // Every item needs a non-null file type. A null value makes this check throw
            // NullPointerException.
            Intrinsics.checkNotNull(equals);
            if (equals.booleanValue()) 
            {
                return this.viewTypeFile;
            }
        }
        return this.viewTypeImage;
    }

    
    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder viewHolder, int i) 
    {
        String fileType;
        int drawableId;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof ImageViewHolder) 
        {
             // The item is looked up by the holder's adapter position, not by the i argument.
             final DocumentsEntity entity = this.items.get(viewHolder.getAdapterPosition());
            String baseURL;
            // Case-sensitive prefix test: file types starting with "REPORT" are placed under
            // report/, and all others under bill/. Example: fileType "REPORT" with fileName
            // "a.jpg" gives "report/a.jpg".
            if (StringsKt.startsWith(entity.getFileType(), "REPORT", false)) 
            {
                baseURL = "report";
            } else 
            {
                baseURL = "bill";
            }
             final String imageName = baseURL + "/" + entity.getFileName();
            
            String imageUrl = "";
            if (imageName != null) {
                int length = imageName.length();
                boolean isEmpty = length == 0;
                if (!isEmpty) {
                    String authUserId = SessionUtils.getUserId();
                    String awSFullBaseURL = SessionUtils.getAWSFullBaseURL();
                    String imageUrlType = "";
                    // The folder segment comes from the ICON_TYPES entry at
                    // ReadTypeMapper.ordinal(6). A value outside 1 to 7 leaves the segment empty.
                    switch (IconTypeValues.ICON_TYPES[ReadTypeMapper.ordinal(6)]) {
                        case 1:
                            imageUrlType ="profile/";
                            break;
                        case 2:
                            imageUrlType = "doctor/";
                            break;
                        case 3:
                            imageUrlType = "hospital/";
                            break;
                        case 4:
                            imageUrlType="store/";
                            break;
                        case 5:
                            imageUrlType = "contacts/";
                            break;
                        case 6:
                            imageUrlType = "documents/";
                            break;
                        case 7:
                            imageUrlType = "scan_qrcode/";
                            break;
                    }
                    // Example: base "B/", user "u1", folder "documents/" and imageName
                    // "report/a.jpg" give "B/u1/documents/report/a.jpg".
                    imageUrl = awSFullBaseURL + authUserId + '/' + imageUrlType + imageName;
                }

            }


            long lastUpdateTime = entity.getLastUpdateTime();
            ImageViewHolder ii=(ImageViewHolder)viewHolder;
            ViewUtils.loadImage(this.context, imageUrl, R.drawable.ic_illustration_report, (RoundedImageView)ii.binding.image, lastUpdateTime);
            ((RoundedImageView) ii.binding.image).setOnClickListener(new FileClickListener(this, entity, viewHolder, imageUrl));
            return;
        }
         // Any holder that is not an ImageViewHolder is treated as a FileViewHolder.
         // onCreateViewHolder only creates these two kinds.
         FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
         DocumentsEntity fileEntity = this.items.get(fileViewHolder.getAdapterPosition());

        String name = fileEntity.getFileName();

        ((SemiBoldTextView)fileViewHolder.binding.tvModuleName).setText(name);

        ((ConstraintLayout)fileViewHolder.binding.root).setOnClickListener(new RelationClickListener( this, fileEntity,viewHolder, 0));
        if (name != null) {
            // Keeps the text after the last dot. With no dot, lastIndexOf gives -1 and the whole
            // name is kept. Example: "scan.final.PDF" gives "PDF", which matches the "pdf" branch
            // because these comparisons ignore case.
            String substring = name.substring(name.lastIndexOf('.') + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            fileType = substring;
        } else {
            fileType = null;

        }
        // Icon type code picked from the file extension
        if (StringsKt.equals(fileType, "pdf", true)) {
            drawableId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(117);
        } else if (StringsKt.equals(fileType, "doc", true) || StringsKt.equals(fileType, "docx", true)) {
            drawableId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(114);
        } else if (StringsKt.equals(fileType, "xls", true) || StringsKt.equals(fileType, "xlsx", true)) {
            drawableId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(115);
        } else if (StringsKt.equals(fileType, "txt", true)) {
            drawableId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(119);
        } else if (StringsKt.equals(fileType, "rtf", true)) {
            drawableId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(118);
        } else {
            // Reached for a null name and for any extension not listed above. Example: "notes" has
            // no dot, so it stays "notes" and lands here.
            drawableId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(116);
        }

          ((ImageView)fileViewHolder.binding.ivMedicalIcon).setImageDrawable(ViewUtils.getDrawable(this.context, drawableId));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) 
    {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each layout is bound by hand. Required child views are looked up by id, and the first
        // missing one makes the method throw NullPointerException with that id's resource name.
        if (viewType == this.viewTypeImage) 
        {
            View v = LayoutInflater.from(this.context).inflate(R.layout.item_image_list,  viewGroup, false);
            // id always holds the id being looked up, so the exception names the view that was
            // missing.
            int id = R.id.closeBtn;
            ImageView imageView = ViewBindings.findChildViewById(v, R.id.closeBtn);
            if (imageView != null) 
            {
                final ConstraintLayout constraintLayout = (ConstraintLayout) v;
                // The image view's id comes from the ucrop library's R class, not the app's.
                id = com.yalantis.ucrop.R.id.image;
                 RoundedImageView roundedImageView = ViewBindings.findChildViewById(v, com.yalantis.ucrop.R.id.image);
                if (roundedImageView != null) 
                {
                     // constraintLayout fills both the root slot and a second view slot of the
                     // binding.
                     FragmentMoreBinding fragmentMoreBinding = new FragmentMoreBinding(constraintLayout,imageView,constraintLayout,roundedImageView,8);

                    return new ImageViewHolder(fragmentMoreBinding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

         View v2 = LayoutInflater.from(this.context).inflate(R.layout.item_pdf_list,  viewGroup, false);
        final ConstraintLayout constraintLayout2 = (ConstraintLayout) v2;
        int id2 = R.id.iv_medical_icon;
         ImageView imageView2 = ViewBindings.findChildViewById(v2, R.id.iv_medical_icon);
        if (imageView2 != null) {
            // id2 moves forward before each lookup, so a failure reports that exact view.
            id2 = R.id.iv_more;
             ImageView imageView3 = ViewBindings.findChildViewById(v2, R.id.iv_more);
            if (imageView3 != null) {
                id2 = R.id.tv_module_name;
                 SemiBoldTextView semiBoldTextView = ViewBindings.findChildViewById(v2, R.id.tv_module_name);
                if (semiBoldTextView != null) {
                     NoDataLayoutBinding noDataLayoutBinding = new NoDataLayoutBinding(constraintLayout2, constraintLayout2,imageView2,imageView3,semiBoldTextView,4);

                    return new FileViewHolder(noDataLayoutBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v2.getResources().getResourceName(id2)));
    }

    /**
     * The list is stored as given, not copied, so the caller and setMedicalDocuments change the
     * same list.
     */
    public FileListAdapter(final Context context, List<DocumentsEntity> list, FileActionListener fileActionListener, boolean isRemoveAllow) 
    {
        super();
        this.context = context;
        this.items = list;
        this.actionListener = fileActionListener;
        
    }


    /** Shows the given documents in place of the current ones. */
    public void setMedicalDocuments(List<DocumentsEntity> documents) {
        // If documents is this same list, clear empties it before addAll runs, which leaves the
        // adapter empty.
        this.items.clear();
        this.items.addAll(documents);
        // Redraws every row, because no per-item change is tracked.
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped document, its adapter position, its image URL and the adapter's full
     * item list.
     */
    public interface FileActionListener {
        void onFileSelected( DocumentsEntity documentsEntity, int i, String str,  List<DocumentsEntity> list);
    }


    public static final class FileViewHolder extends RecyclerView.ViewHolder {
         /**
          * Holds the file-row views: tvModuleName for the name, ivMedicalIcon for the icon, and
          * root, which takes the row click.
          */
         public NoDataLayoutBinding binding;

        public FileViewHolder( NoDataLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
         /**
          * Holds the image-row views. The image field is the RoundedImageView that gets loaded and
          * clicked.
          */
         public FragmentMoreBinding binding;

        public ImageViewHolder( FragmentMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
