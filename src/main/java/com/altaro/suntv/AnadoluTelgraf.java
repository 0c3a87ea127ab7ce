/*
 * Shows a web portal in a full-screen WebView after first checking that the portal's address can
 * be reached. Each time the activity resumes, CheckListData shows a progress dialog and opens a
 * connection to the site in the background, with a 10-second connect timeout. If that fails with
 * an I/O error, it calls pesan, which posts a blocking dialog whose button ends the activity. When
 * the check finishes, whatever its outcome, the progress dialog closes and the WebView loads the
 * site. The on-screen back button, the hardware back key and backtomenu all simply finish the
 * activity.
 */
package com.altaro.suntv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

@SuppressLint("SetJavaScriptEnabled")
public class AnadoluTelgraf extends Activity {
    WebView webView;
    String website;
    Button imgBack;
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so coming back to this screen checks the
        // site and loads the page again. onCreate has already set webView and website before the
        // first call.
        new CheckListData().execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sun_haber);
        webView = (WebView) findViewById(R.id.webview1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        imgBack = (Button)findViewById(R.id.btnBack);
        website = "http://www.portal-b.example";

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    // Called from the background task, so the dialog is built on the UI thread
    public void pesan() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alt_bld = new AlertDialog.Builder(AnadoluTelgraf.this);
                // setCancelable(false) stops the back key from dismissing the dialog, so the Back
                // button, which finishes the activity, is the only way out.
                alt_bld.setMessage("Internet bağlantısı yok...").setCancelable(false).setPositiveButton("Back",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
                AlertDialog alert = alt_bld.create();
                alert.show();
            }
        });
    }
    public void backtomenu(View v) {
        finish();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press finishes the activity. Auto-repeat events from a held
        // key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            killActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void killActivity() {
        finish();
    }

    public class CheckListData extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            // The dialog is indeterminate and has no title. It stays up until onPostExecute
            // dismisses it.
            dialog = ProgressDialog.show(AnadoluTelgraf.this, "", "Yükleniyor..., Lütfen Bekleyiniz...", true);
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                URL url = new URL(website);
                URLConnection conn = url.openConnection();
                // The 10000 ms limit covers only establishing the connection. No read timeout is
                // set, because nothing is read.
                conn.setConnectTimeout(10000);
                conn.connect();
                ((HttpURLConnection) conn).disconnect();
            }
            catch (MalformedURLException e) {}
            catch (SocketTimeoutException e) {
                // SocketTimeoutException is a subclass of IOException, so this clause must come
                // before the IOException one. Both lead to the same dialog.
                pesan();
            }
            catch (IOException e) {
                pesan();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            dialog.dismiss();
            // This runs after doInBackground returns, whatever it caught, so the page load is
            // attempted even while the no-connection dialog is showing.
            webView.loadUrl(website);
            // Installs the client that keeps followed links inside this WebView.
            webView.setWebViewClient(new WebViewClientNya());
        }
    }
}
