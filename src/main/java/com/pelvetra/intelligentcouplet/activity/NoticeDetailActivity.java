/*
 * Shows a notice page in a WebView and intercepts every link tap. initView reads the notice path
 * from the intent, then initVar sets the WebViewClient and loads the page. A PDF link opens from
 * the app's downloads folder when the file exists; otherwise DownloadService is bound, and its
 * progress callback opens the viewer once the download completes. currentFileName and
 * isBindService are shared by the link handler, that callback and onDestroy.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.service.DownloadService;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class NoticeDetailActivity extends BaseActivity
{

	@Bind(R.id.toolbar_title)
	TextView toolbarTitle;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.webView)
	WebView mWebView;
	@Bind(R.id.file_space_LL)
	LinearLayout fileSpaceLL;

	private String noticePath;
	private List<String>   files;
	private String[] accessoryUrls = null;
	private HashMap<String, String> filesMap = new HashMap<>();
	private String currentFileName = null;

	@Override
	protected boolean isRegisterEventBus ()
	{
		return false;
	}

	@Override
	protected int getLayout ()
	{
		return R.layout.activity_notice_detail;
	}

	@Override
	protected void initViewAndData ()
	{
		// initView must run first: it fills noticePath, which initVar checks before loading
		// anything.
		initView();
		initVar();
	}

	private void initVar ()
	{
		// A null or empty path leaves the WebView blank and shows no progress dialog.
		if (null != noticePath && !noticePath.equals(""))
		{
			showLoadProgress();
			mWebView.setWebViewClient(new WebViewClient()
			{
				@Override
				public void onPageFinished (WebView view, String url)
				{
					closeProgress();
				}

				@Override
				public boolean shouldOverrideUrlLoading (WebView view, String url)
				{
					// Link details ride in the query string: a link ending in
					// ?type=pdf&filename=a.pdf gives type pdf and file a.pdf. A link missing
					// either value is swallowed, even a plain web address.
					Uri content_url = Uri.parse(url);
					currentFileName = content_url.getQueryParameter("filename");
					String fileType = content_url.getQueryParameter("type");
					if (null == fileType || fileType.equals("") || null == currentFileName || currentFileName.equals(""))
					{
						return true;
					}
					if (fileType.equals("pdf"))
					{
						String pdfUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
								+ "/" + currentFileName;
						File file = new File(pdfUrl);
						// Canonical paths are compared, so a filename such as ../x.pdf resolves
						// outside the downloads folder and the tap is dropped.
						if (!isInsideFolder(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file))
						{
							return true;
						}
						if (!file.exists())//文件不存在，下载显示
						{
							// currentFileName stays in the field so the download callback can
							// build the same path when the download finishes.
							bindService(url, currentFileName);
						}
						else//文件存在，直接打开
						{
							String fileUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
									+ "/" + currentFileName;
							nextActivity(currentFileName, fileUrl);
						}
					}
					else if (Patterns.WEB_URL.matcher(url).matches())//判断是否为网址
					{
						// A link that is not a PDF but looks like a web address is handed to an
						// external app through ACTION_VIEW.
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						Uri uri = Uri.parse(url);
						intent.setData(uri);
						startActivity(intent);
					}
					// Returning true for every link keeps the WebView itself from navigating away
					// from the notice.
					return true;
				}
			});
			mWebView.loadUrl("http://203.0.113.10:48080/smart-order-webapp/api/" + noticePath);
		}
	}

	private void initView ()
	{
		setToolBarTitleAndBack(toolbar, toolbarTitle, "公告详情");

		if (getIntent() != null)
		{
			noticePath = getIntent().getStringExtra("noticePath");
		}
	}

	@Override
	protected void onDestroy ()
	{
		// Unbinds only while the download is still bound; the progress callback clears
		// isBindService when it unbinds, which avoids a second unbind here.
		if (conn != null && isBindService)
		{
			unbindService(conn);
		}
		if (mWebView != null)
		{
			mWebView.setVisibility(View.GONE);
			mWebView.removeAllViews();
			mWebView.destroy();
			releaseAllWebViewCallback();
		}
		super.onDestroy();
	}

	private boolean isBindService;

	public void bindService (String downUrl, String name)
	{
		Intent intent = new Intent(this, DownloadService.class);
		intent.putExtra("download_url", downUrl);
		intent.putExtra("file_name", name);
		// isBindService records whether binding succeeded. The progress dialog stays up until
		// onProgress reports completion.
		isBindService = bindService(intent, conn, Service.BIND_AUTO_CREATE);
		showLoadProgress();
	}

	private ServiceConnection conn = new ServiceConnection()
	{

		@Override
		public void onServiceConnected (ComponentName name, IBinder service)
		{
			DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
			DownloadService downloadService = binder.getService();
			downloadService.setOnProgressListener(new DownloadService.OnProgressListener()
			{

				@Override
				public void onProgress (float fraction)
				{
					// Only a fraction of exactly 1 counts as finished; smaller progress values are
					// ignored.
					if (fraction == 1)
					{
						closeProgress();
						if (conn != null && isBindService)
						{
							// The flag is cleared before unbinding so that onDestroy does not
							// unbind the same connection again.
							isBindService = false;
							unbindService(conn);
						}
						String pdfUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
								+ "/" + currentFileName;
						nextActivity(currentFileName, pdfUrl);
					}
				}
			});
		}

		@Override
		public void onServiceDisconnected (ComponentName name)
		{
		}
	};

	private List<String> getFileListFromUrls (String[] accessoryUrl)
	{
		List<String> files = new ArrayList<String>();
		String Rule = "avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc|flv";
		Pattern p = Pattern.compile("[\\w]+[\\.](" + Rule + ")", Pattern.CASE_INSENSITIVE);
		String pattern = "=";
		if (null != accessoryUrl && accessoryUrl.length > 0)
		{
			for (String url : accessoryUrl)
			{
				// Each entry keeps the text after its first '=', so down?name=a.pdf gives a.pdf.
				// An entry with no '=' is kept whole, because indexOf returns -1.
				int position = url.indexOf(pattern);
				files.add(url.substring(position + 1, url.length()));
			}
		}
		// A lone empty name, as from a URL ending in '=', yields an empty list instead of one
		// blank entry.
		if (files.size() == 1 && files.get(0).equals(""))
		{
			files.clear();
		}
		return files;
	}

	private boolean isInsideFolder (File base, File file)
	{
		try
		{
			String basePath = base.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			// Appending the separator means the folder itself is not counted as inside. Neither is
			// a sibling folder whose name merely starts with the same text. A path error also
			// counts as outside.
			return filePath.startsWith(basePath + File.separator);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	private void nextActivity (String fileName, String fileUrl)
	{
		HashMap<String, Object> map = new HashMap<>();
		map.put("fileName", fileName);
		map.put("fileUrl", fileUrl);
		ActivityUtil.skipAnotherActivity(this, AccessoryDetailActivity.class, map);
	}
}
