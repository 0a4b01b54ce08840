/*
 * Decodes, shrinks and rotates images, and loads remote images into ImageViews with Glide. Byte
 * arrays are decoded in two passes with a power-of-two sample size. Content URIs are decoded,
 * scaled to a maximum width, rotated by their EXIF orientation and re-encoded as JPEG. Remote
 * loads either resolve a Firebase Storage gs URL to a download URL first, or build a GlideUrl with
 * the API key from AuthPreferences plus a bearer token or the view's width. Width-based loads wait
 * for layout while the width is still 0.
 */
package com.vellavik.apps.consumables.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.frameworks.services.authentication.models.OAuthConfig;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.openid.appauth.AuthState;

import timber.log.Timber;

/**
 * Image helper class.
 */
public class ImageUtils {

    /**
     * The first pass with inJustDecodeBounds only fills outWidth and outHeight, without allocating
     * pixels. The second pass decodes with the sample size computed from them.
     */
    public static Bitmap createBitmapFromByteArray(byte[] byteArray, int maxWidth, int maxHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
    }

    public static byte[] createImageByteArrayFromUri(final Context context, final Uri uri, int maxWidth) throws FileNotFoundException {
        // Decoding consumes this stream, so a second stream is opened for the orientation
        // metadata.
        Bitmap image = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
        if (image == null) {
            throw new FileNotFoundException("Unable to decode image: " + uri);
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(getImageOrientation(context.getContentResolver().openInputStream(uri)));
        Bitmap resizedImage;
        // Only the width is capped, and the height follows the aspect ratio. Example: 4000x3000
        // with maxWidth 1000 gives a ratio of 4.0 and a size of 1000x750. Narrower images keep
        // their size.
        if (image.getWidth() > maxWidth) {
            int originalHeight = image.getHeight();
            int originalWidth = image.getWidth();
            int newHeight = (int) (originalHeight / ((float) originalWidth / maxWidth));
            resizedImage = Bitmap.createScaledBitmap(image, maxWidth, newHeight, false);
        }
        else {
            resizedImage = image;
        }
        // Rotation is applied after scaling, so the width cap refers to the stored orientation. A
        // 90 or 270 degree turn swaps the final width and height.
        Bitmap rotatedImage = Bitmap.createBitmap(resizedImage, 0, 0, resizedImage.getWidth(), resizedImage.getHeight(), matrix, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality 60 out of 100.
        rotatedImage.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        return baos.toByteArray();
    }

    /**
     * Resolves the gs URL asynchronously. On success the Uri overload loads it; on failure the
     * error is logged and the placeholder is shown centered inside the view.
     */
    public static void loadFirebaseStorageImage(GlideRequests glideRequests, ImageView imageView, String gsUrl,
                                                Long version, int placeHolderId) {
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        StorageReference storageReference = firebaseStorage.getReferenceFromUrl(gsUrl);
        storageReference.getDownloadUrl()
            .addOnSuccessListener(url -> loadFirebaseStorageImage(glideRequests, imageView, url, version, placeHolderId))
            .addOnFailureListener(e -> {
                Timber.e(e);
                imageView.setImageResource(placeHolderId);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            });
    }

    public static void loadPimImageWhenReady(GlideRequests glideRequests, ImageView imageView, String imageUrl, int placeHolderId) {
        // The width is sent as a request header, so loading waits until layout has given the view
        // a nonzero width.
        if (imageView.getWidth() != 0) {
            loadPimImage(glideRequests, imageView, imageUrl, placeHolderId);
        }
        else {
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (imageView.getWidth() != 0 && imageView.getHeight() != 0) {
                        // Removes itself first so the image is requested only once, even if more
                        // layout changes follow.
                        imageView.removeOnLayoutChangeListener(this);
                        loadPimImage(glideRequests, imageView, imageUrl, placeHolderId);
                    }
                }
            });
        }
    }

    public static void loadShoppingListImage(GlideRequests glideRequests, ImageView imageView, String imageUrl, int placeHolderId) {
        // Reads the API key and access token at call time, and turns off Glide's disk cache for
        // this request.
        AuthPreferences authPreferences = App.component().getAuthPreferences();
        AuthState authState = authPreferences.getOAuthState();
        OAuthConfig oAuthConfig = authPreferences.getOAuthConfig();
        GlideUrl glideUrl = new GlideUrl(imageUrl, GlideHeaderBuilder.buildAuthHeaders(oAuthConfig.getApiKey(), authState.getAccessToken()));
        glideRequests.load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .placeholder(placeHolderId)
                .into(imageView);
    }

    /**
     * Finds the largest power of two that keeps both decoded dimensions at or above the maxima.
     * Example: 4000x3000 with max 1000x1000 gives halves of 2000x1500. Size 1 passes, so it
     * doubles to 2; then 1500/2 is 750, below 1000, so it stops at 2 and the bitmap decodes at
     * 2000x1500. Returns 1 when the image already fits.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;
        if (height > maxHeight || width > maxWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2
            while ((halfHeight / inSampleSize) >= maxHeight && (halfWidth / inSampleSize) >= maxWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;

    }

    /**
     * Maps the value of tag 274 in the IFD0 directory to degrees for Matrix.postRotate: 3 gives
     * 180, 6 gives 90 and 8 gives 270. A missing tag, any other value or a read error gives 0.
     */
    private static int getImageOrientation(InputStream imageInputStream) {
        int rotation = 0;
        int orientation = 0;
        try {
            try {
                Metadata metadata = ImageMetadataReader.readMetadata(imageInputStream);
                ExifIFD0Directory exifIFD0Directory = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
                if (exifIFD0Directory != null && exifIFD0Directory.containsTag(274)) {
                    orientation = exifIFD0Directory.getInt(274);
                }
            }
            catch (ImageProcessingException | MetadataException e) {
                Timber.e(e);
            }

            switch (orientation) {
                case 0:
                default:
                    rotation = 0;
                    break;
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
            }
        }
        catch (IOException e) {
            Timber.e(e);
        }

        return rotation;
    }

    private static void loadFirebaseStorageImage(GlideRequests glideRequests, ImageView imageView, Uri url,
                                                 Long version, int placeHolderId) {
        // The version string becomes the cache signature, so a new version value makes Glide treat
        // the URL as a different image instead of reusing the cached one.
        glideRequests.load(url)
            .signature(new ObjectKey(String.valueOf(version)))
            .listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    imageView.setImageResource(placeHolderId);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Returning true tells Glide the failure is handled, so the placeholder set
                    // here stays in place.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    // False lets Glide put the loaded drawable into the view itself.
                    return false;
                }
            })
            .fitCenter()
            .into(imageView);
    }

    private static void loadPimImage(GlideRequests glideRequests, ImageView imageView, String imageUrl, int placeHolderId) {
        AuthPreferences authPreferences = App.component().getAuthPreferences();
        OAuthConfig oAuthConfig = authPreferences.getOAuthConfig();
        // The header width is read here, after loadPimImageWhenReady has made sure it is nonzero.
        GlideUrl glideUrl = new GlideUrl(imageUrl, GlideHeaderBuilder.buildHeadersForPimImages(oAuthConfig.getApiKey(), imageView.getWidth()));
        glideRequests.load(glideUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .fitCenter()
            .placeholder(placeHolderId)
            .into(imageView);
    }
}
