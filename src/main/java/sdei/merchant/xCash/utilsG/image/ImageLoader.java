/*
 * Wraps Glide so a screen loads an image into a view with one call, each method choosing its own
 * size cap, crop and caching. Every method casts the passed View to ImageView, so any other view
 * type throws ClassCastException. The String-taking methods return early on a null or empty value,
 * leaving whatever image the view already shows. loadThumbnailOrPlaceholder is the exception and
 * clears the view to a transparent colour instead. DiskCacheStrategy.ALL, where used, keeps both
 * the downloaded source and the resized result on disk.
 */
package sdei.merchant.xCash.utilsG.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import merchant.dlc.xcashshop.R;

public class ImageLoader {
    static {
        new ImageLoader();
    }

    /**
     * Private, so callers cannot create instances and use the static methods instead.
     */
    private ImageLoader() {
    }

    public static void loadFullImage(View view, Uri uri) {
        // override(750, 350) asks Glide to decode at that target size rather than full resolution,
        // and centerCrop fills the view, cutting off whatever overflows.
        Glide.with(view.getContext())
                .load(uri)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).override(750,350))
                .into((ImageView) view);
    }

    public static void loadBitmap(View view, String uri) {
        if (uri == null || uri.isEmpty()) {
            return;
        }
        RequestBuilder<Bitmap> thumbnailRequest = Glide.with(view.getContext()).asBitmap().load(uri);
        // Decodes as a Bitmap capped at 750×350 and caches both the original and the resized form
        // on disk.
        RequestBuilder<Bitmap> imageRequest = thumbnailRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(750, 350));
        imageRequest.thumbnail(0.1f);
        imageRequest.into((ImageView) view);
    }

    public static void setResourceImage(ImageView imageView, int resourceID) {
        imageView.setImageResource(resourceID);
    }

    public static void loadThumbnail(View view, Uri uri) {
        Glide.with(view.getContext())
                .load(uri)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into((ImageView) view);
    }

    public static void loadThumbnailOrPlaceholder(View view, String uri) {
        // A null or empty address replaces any previous image with the transparent colour, so a
        // recycled view stops showing an old picture; otherwise the image is capped at 612×612.
        if (uri == null || uri.isEmpty()) {
            ((ImageView) view).setImageResource(R.color.transparent);
        } else {
            Glide.with(view.getContext())
                    .load(uri)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(612,612))
                    .into((ImageView) view);
        }
    }

    public static void loadSmallImage(View view, Uri uri) {
        // No disk cache strategy is set here, so Glide's default applies; the size is capped at
        // 200×200.
        Glide.with(view.getContext())
                .load(uri)
                .apply(new RequestOptions().override(200, 200))
                .into((ImageView) view);
    }

    public static void loadRoundedImage(View view, String uri) {
        if (uri == null || uri.isEmpty()) {
            return;
        }
        // The rounded-corner transformation uses a 20 px radius with no margin and is passed in a
        // second apply call, after the crop and size options.
        Glide.with(view.getContext())
                .load(uri)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).override(750,350)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 0)))
                .into((ImageView) view);
    }

    public static void loadHttpThumbnail(View view, String uri) {
        // Only addresses that contain "http" anywhere are loaded, which also admits "https";
        // anything else, such as a local path, leaves the view unchanged.
        if (uri != null && !uri.isEmpty() && uri.contains("http")) {
            Glide.with(view.getContext())
                    .load(uri)
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).override(200, 200))
                    .into((ImageView) view);
        }
    }

    public static void loadHttpImage(View view, String uri) {
        if (uri != null && !uri.isEmpty() && uri.contains("http")) {
            Glide.with(view.getContext())
                    .load(uri)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into((ImageView) view);
        }
    }

    public static void loadSquareImage(View view, String uri) {
        if (uri == null || uri.isEmpty()) {
            return;
        }

        // noAnimation shows the image without Glide's transition, decoded at 200×200.
        Glide.with(view.getContext())
                .load(uri)
                .apply(RequestOptions.noAnimation().override(200, 200))
                .into((ImageView) view);
    }

    public static void loadCroppedImage(View view, String uri) {
        if (uri == null || uri.isEmpty()) {
            return;
        }

        // circleCrop cuts the image to a circle, decoded at 150×150.
        Glide.with(view.getContext())
                .load(uri)
                .apply(new RequestOptions().circleCrop().override(150, 150))
                .into((ImageView) view);
    }

    public static void loadSmallThumbnail(View view, String uri) {
        if (uri == null || uri.isEmpty()) {
            return;
        }
        // The smallest variant here, centre-cropped at 100×100 and cached on disk.
        Glide.with(view.getContext())
                .load(uri)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).override(100, 100))
                .into((ImageView) view);
    }
}
