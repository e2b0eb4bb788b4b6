/*
 * Maps a web resource URL to a file in an offline cache folder named after the URL-encoded base
 * URL, returning null when no matching file lies inside that folder; callers share one lazily
 * created instance.
 */
package ren.yale.android.cachewebviewlib;

import java.io.File;
import java.net.URLEncoder;

//离线资源缓存加载器
public class OfflineResCacheLoader {
    private static volatile OfflineResCacheLoader INSTANCE;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static OfflineResCacheLoader getInstance() {
        if (INSTANCE == null) {
            synchronized (OfflineResCacheLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OfflineResCacheLoader();
                }
            }
        }
        return INSTANCE;
    }


    public File getOfflineCacheByUrl(File cacheDir,String baseUrl,String resUrl){
        try {
            String cacheName = URLEncoder.encode(baseUrl, "UTF-8");
            File file = new File(cacheDir, cacheName);
            if(file.exists()){
                String fileUrl = resUrl.replace(baseUrl, "");
                int paramMinIndex = fileUrl.indexOf("?");
                if(paramMinIndex>=0){
                   fileUrl = fileUrl.substring(0,paramMinIndex);
                }
                int paramIndex = fileUrl.indexOf("#");
                if(paramIndex>=0){
                    fileUrl = fileUrl.substring(0,paramIndex);
                }
                File resFile = new File(file, fileUrl);
                // Rejects paths such as ../x that resolve outside the cache folder.
                if(!isInsideDir(file, resFile)){
                    return null;
                }
                if(resFile.exists()&&resFile.isFile()){
                    return resFile;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }

    private static boolean isInsideDir(File dir, File child) throws java.io.IOException {
        String dirPath = dir.getCanonicalPath();
        String childPath = child.getCanonicalPath();
        // The trailing separator stops a sibling folder like cache2 from matching the prefix
        // cache.
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return childPath.startsWith(prefix);
    }

}
