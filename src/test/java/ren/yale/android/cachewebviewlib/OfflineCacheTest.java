package ren.yale.android.cachewebviewlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.webkit.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Scanner;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

@RunWith(RobolectricTestRunner.class)
public class OfflineCacheTest {

    @Test
    public void pageUnderAnOfflinePrefixIsAnsweredFromTheCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String prefix = "https://h5.example/app/";
        File offlineRes = new File(app.getFilesDir(), "offline_res");
        File site = new File(offlineRes, URLEncoder.encode(prefix, "UTF-8"));
        new File(site, "order").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(site, "order/index.html"))) {
            out.write("<html>offline order page</html>".getBytes("UTF-8"));
        }

        // As MyApplication.initCacheWebView sets it up.
        CacheExtensionConfig.removeGlobalExtension("html");
        CacheExtensionConfig.removeGlobalExtension("htm");
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(app)
                .setCachePath(new File(app.getCacheDir(), "cachewebview"))
                .setOfflineResCachePath(offlineRes)
                .setOfflineFileCachePath(new File(app.getFilesDir(), "offline_file"))
                .setCacheExtensionConfig(new CacheExtensionConfig())
                .setCacheType(CacheType.FORCE);
        WebViewCacheInterceptorInst.getInstance().init(builder);
        WebViewCacheInterceptorInst.getInstance().setOfflineCachePrefixs(Collections.singletonList(prefix));

        WebResourceResponse page = WebViewCacheInterceptorInst.getInstance()
                .interceptRequest(prefix + "order/index.html?id=7#top");
        assertEquals("text/html", page.getMimeType());
        assertEquals("<html>offline order page</html>", new Scanner(page.getData(), "UTF-8").useDelimiter("\\A").next());
        // A page outside the prefixes is left to the web view (html is not cached).
        assertNull(WebViewCacheInterceptorInst.getInstance().interceptRequest("https://other.example/index.html"));
    }

    @Test
    public void offlineLookupMissesOutsideTheSiteFolderAndForAbsentFiles() throws Exception {
        File offlineRes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "offline_res");
        String prefix = "https://h5.example/app/";
        String folder = URLEncoder.encode(prefix, "UTF-8");
        File site = new File(offlineRes, folder);
        new File(site, "order").mkdirs();
        new File(offlineRes, folder + "x").mkdirs(); // a sibling folder whose name starts the same
        for (File f : new File[]{new File(site, "order/index.html"), new File(offlineRes, "secret.txt"),
                new File(offlineRes, folder + "x/page.html")}) {
            new FileOutputStream(f).close();
        }
        OfflineResCacheLoader loader = OfflineResCacheLoader.getInstance();

        assertEquals(new File(site, "order/index.html").getCanonicalPath(),
                loader.getOfflineCacheByUrl(offlineRes, prefix, prefix + "order/index.html#top").getCanonicalPath());
        assertNull(loader.getOfflineCacheByUrl(offlineRes, prefix, prefix + "../secret.txt"));
        assertNull(loader.getOfflineCacheByUrl(offlineRes, prefix, prefix + "../" + folder + "x/page.html"));
        assertNull(loader.getOfflineCacheByUrl(offlineRes, prefix, prefix + "order/missing.html"));
        assertNull(loader.getOfflineCacheByUrl(offlineRes, prefix, prefix + "order?id=7"));
        assertNull(loader.getOfflineCacheByUrl(offlineRes, "https://other.example/", "https://other.example/order/index.html"));
    }
}
