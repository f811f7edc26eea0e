/*
 * Supplies the pages of a ViewPager from a list of MenuItem2, one inflated slide per item, each
 * showing its image, title and description. The page view itself is the key that instantiateItem
 * returns. isViewFromObject compares that key by identity, and destroyItem removes it from the
 * container. The page count is read straight from the list size.
 */
package app.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.List;

import menu.MenuItem2;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.core.content.res.ResourcesCompat;

public class OnboardingPagerAdapter extends PagerAdapter {
    public final List<MenuItem2> slides;
    public final Context context;
    /**
     * Last position reported by setPrimaryItem, -1 until the pager first sets a primary page.
     * Repeated reports for the same position leave it unchanged.
     */
    public int currentPosition = -1;

    public OnboardingPagerAdapter(final List<MenuItem2> slides, Context context) {
        this.slides = slides;
        this.context = context;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (currentPosition == position) return;
        currentPosition = position;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null parent, so layout attributes on the slide's root are not turned
        // into LayoutParams. addView below attaches it with the container's defaults.
        final View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.onboarding_slide, null);
        final ImageView image = layout.findViewById(R.id.tutorial_image);
        final TextView title = layout.findViewById(R.id.tutorial_title);
        final TextView description = layout.findViewById(R.id.tutorial_desc);

        // Vector images go through the vector loader, the rest through the resource loader.
        Drawable drawable;
        if (slides.get(position).isSVGImage()) {
            // Both branches use the adapter's own context for resources, not the container's, and
            // treat the item's image field as a drawable resource id.
            drawable = VectorDrawableCompat.create(context.getResources(), slides.get(position).getImage(), null);
        } else {
            Resources resources = context.getResources();
            int imageRes = slides.get(position).getImage();
            drawable = ResourcesCompat.getDrawable(resources, imageRes, null);
        }
        image.setImageDrawable(drawable);
        title.setText(slides.get(position).getTitle());
        description.setText(slides.get(position).getDescription());

        // The page has to be attached here, because the pager expects instantiateItem to add the
        // view and return its key.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Casting the key back to View works because instantiateItem returns the inflated layout
        // itself.
        container.removeView((View) object);
    }
}
