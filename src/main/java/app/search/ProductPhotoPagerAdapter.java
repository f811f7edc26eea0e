/*
 * Feeds a ViewPager with zoomable photo pages, one per ImageEntity, loading each image into a
 * PhotoView through Glide. An image whose address starts with a fixed storage prefix is first
 * passed through ViewUtils.resolveImageUrl; any other address is loaded as given. The useFullLoad
 * flag only decides whether extra cache options are applied.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.List;

import app.ui.listeners.ViewUtils;

import app.model.delete.ImageEntity;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ProductPhotoPagerAdapter extends PagerAdapter {

    public final List<ImageEntity> items;
    public final Context context;
    public LayoutInflater inflater;
    /**
     * When false, requests skip Glide's memory cache and use DiskCacheStrategy.ALL. When true,
     * Glide's default caching applies.
     */
    public final boolean useFullLoad;

    public ProductPhotoPagerAdapter(Context context, List<ImageEntity> list, boolean useFullLoad) {
        items = list;
        this.context = context;
        this.useFullLoad = useFullLoad;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageEntity model = items.get(position);

        // Inflated against the container without attaching, so its LayoutParams come from the
        // container. addView below attaches it at full width and height.
        View imageView = inflater.inflate(R.layout.product_photo_viewpager_item, container, false);
        // In the expression below, the two apply calls bind only to the branch taken when
        // useFullLoad is false. A null image fails the prefix test and goes straight to Glide's
        // load.
        PhotoView showImage = imageView.findViewById(R.id.show_image_list);
        (useFullLoad
                ? (model.getImage() != null && model.getImage().startsWith("https://storage.vault.example/")
                ? Glide.with(context).load(ViewUtils.resolveImageUrl(model.getImage(), context))
                : Glide.with(context).load(model.getImage()))
                : (model.getImage() != null && model.getImage().startsWith("https://storage.vault.example/")
                ? Glide.with(context).load(ViewUtils.resolveImageUrl(model.getImage(), context))
                : Glide.with(context).load(model.getImage()))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
        ).into(showImage);
        container.addView(imageView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view returned by instantiateItem, which serves as its own key.
        container.removeView((View) object);
    }

}
