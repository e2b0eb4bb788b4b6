// Stand-in for the offline web cache library (not served by any registry): which file extensions
// the interceptor caches. Written from the app's calls.
package ren.yale.android.cachewebviewlib.config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CacheExtensionConfig {

    private static final Set<String> GLOBAL = new HashSet<>(Arrays.asList(
            "html", "htm", "js", "css", "json", "xml", "txt", "ico", "png", "jpg", "jpeg", "gif",
            "bmp", "webp", "svg", "ttf", "otf", "woff", "woff2", "eot"));

    public static synchronized void addGlobalExtension(String extension) {
        GLOBAL.add(extension.toLowerCase(Locale.ROOT));
    }

    public static synchronized void removeGlobalExtension(String extension) {
        GLOBAL.remove(extension.toLowerCase(Locale.ROOT));
    }

    /** Whether responses of files with this extension (without the dot) are cached. */
    public boolean canCache(String extension) {
        synchronized (CacheExtensionConfig.class) {
            return extension != null && GLOBAL.contains(extension.toLowerCase(Locale.ROOT));
        }
    }
}
