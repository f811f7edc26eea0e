/*
 * Handles a tap on an image row of FileListAdapter. It passes four values to the adapter's
 * actionListener: the tapped document, the row's current adapter position, the image URL built at
 * bind time, and the adapter's full item list.
 */
package app.filelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import documents.DocumentsEntity;

import kotlin.jvm.internal.Intrinsics;

public final class FileClickListener implements android.view.View.OnClickListener {
    public final DocumentsEntity imageEntity;
    public final RecyclerView.ViewHolder holder;
    public final FileListAdapter adapter;
    public final String imageFullPath;

    
    public FileClickListener(FileListAdapter paramFileListAdapter, DocumentsEntity paramDocumentsEntity, RecyclerView.ViewHolder paramViewHolder, String paramString) 
    {
        super();
        this.adapter = paramFileListAdapter;
        this.imageEntity = paramDocumentsEntity;
        this.holder = paramViewHolder;
        this.imageFullPath = paramString;
    }
    @Override
    public final void onClick(View view) 
    {
        FileListAdapter fileListAdapter = this.adapter;
        
        DocumentsEntity fileEntity = this.imageEntity;
        RecyclerView.ViewHolder holder = this.holder;
        String filePath = this.imageFullPath;
        
        Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(fileEntity, "$imageEntity");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Read on every tap, so a listener reassigned on the adapter takes effect without
        // rebinding any rows.
        FileListAdapter.FileActionListener listener = fileListAdapter.actionListener;
        // The position is read at click time, so it reflects moves made after binding. If the row
        // has been removed, RecyclerView returns NO_POSITION (-1) and that value is passed on. The
        // cast ties this listener to ImageViewHolder rows.
        int adapterPosition = ((FileListAdapter.ImageViewHolder) holder).getAdapterPosition();
        // Throws if the URL is null. The adapter always passes a non-null string, with "" as its
        // fallback.
        Intrinsics.checkNotNullExpressionValue(filePath, "imageFullPath");
        listener.onFileSelected(fileEntity, adapterPosition, filePath, fileListAdapter.items);
    }
}
