// Stand-in for the Matisse picker library (not served by any registry): opens the system's own
// picker (ACTION_GET_CONTENT) for the chosen media types and reads what it returns.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** Kept from the last from(...) so picked content: URIs can be copied into the cache. */
    private static Context appContext;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public Selection choose(Set<MimeType> mimeTypes) {
        return new Selection(activity, mimeTypes);
    }

    /** The picked items: the result's ClipData if it has one, else its data Uri. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * The picked items as file paths: a file: Uri gives its path, a content: Uri is copied into
     * the app's cache (keeping its extension) and gives the copy's path; if that fails, the Uri's
     * string is given instead.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String scheme = uri.getScheme();
            if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
                paths.add(uri.getPath());
            } else {
                String copy = copyToCache(uri, paths.size());
                paths.add(copy != null ? copy : uri.toString());
            }
        }
        return paths;
    }

    private static String copyToCache(Uri uri, int index) {
        if (appContext == null) {
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        File dir = new File(appContext.getCacheDir(), "picked");
        dir.mkdirs();
        File out = new File(dir, "picked_" + System.currentTimeMillis() + "_" + index + extension(resolver, uri));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            out.delete();
            return null;
        }
    }

    /** ".mp4" and the like, from the content's type or else the Uri's own ending; "" if neither. */
    private static String extension(ContentResolver resolver, Uri uri) {
        String ext = null;
        try {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        } catch (RuntimeException ignored) {
            // A provider that does not know the Uri; fall back to its ending.
        }
        if (ext == null || ext.isEmpty()) {
            ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        return ext == null || ext.isEmpty() ? "" : "." + ext;
    }

    /**
     * The builder chain. Only the media types and maxSelectable shape the system picker; the rest
     * (counting, camera, orientation, theme, thumbnails, toolbar) belongs to a picker of its own
     * and is accepted and ignored.
     */
    public static final class Selection {
        private final Activity activity;
        private final Set<MimeType> mimeTypes;
        private int maxSelectable = 1;

        Selection(Activity activity, Set<MimeType> mimeTypes) {
            this.activity = activity;
            this.mimeTypes = mimeTypes;
        }

        public Selection countable(boolean countable) { return this; }

        public Selection showSingleMediaType(boolean single) { return this; }

        public Selection capture(boolean capture) { return this; }

        public Selection captureStrategy(CaptureStrategy strategy) { return this; }

        public Selection maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        public Selection restrictOrientation(int orientation) { return this; }

        public Selection theme(int themeId) { return this; }

        public Selection imageEngine(GlideEngine engine) { return this; }

        public Selection autoHideToolbarOnSingleTap(boolean autoHide) { return this; }

        /** Starts the system picker; the result comes to the activity's onActivityResult. */
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] types = new String[mimeTypes.size()];
            String family = null;
            int i = 0;
            for (MimeType type : mimeTypes) {
                types[i++] = type.getMimeType();
                String top = type.getMimeType().substring(0, type.getMimeType().indexOf('/'));
                family = family == null || family.equals(top) ? top : "*";
            }
            intent.setType(types.length == 1 ? types[0] : (family == null ? "*" : family) + "/*");
            if (types.length > 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            }
            if (maxSelectable > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
