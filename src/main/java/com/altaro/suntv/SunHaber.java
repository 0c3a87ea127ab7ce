/*
 * Follows the same flow as the other portal screen, but for a different address. On each resume it
 * shows a progress dialog and checks the site in the background with a 10-second connect timeout.
 * On an I/O error it raises a non-cancelable no-connection dialog through pesan. When the check
 * ends, successful or not, the progress dialog closes and the WebView loads the site with
 * JavaScript enabled. Every exit path calls finish.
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
import android.webkit.WebView;
import android.widget.Button;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

@SuppressLint("SetJavaScriptEnabled")
public class SunHaber extends Activity {
    WebView webView;
    String website;
    Button imgBack;
    @Override
    protected void onResume()
    {
        super.onResume();
        // A new task is created on each resume because an AsyncTask instance can run only once.
        // Since onCreate runs before onResume, website is set by this point.
        new CheckListData().execute();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sun_haber);
        webView = (WebView) findViewById(R.id.webview1);
        webView.getSettings().setJavaScriptEnabled(true);

        imgBack = (Button)findViewById(R.id.btnBack);
        website = "http://www.portal-a.example";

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
                AlertDialog.Builder alt_bld = new AlertDialog.Builder(SunHaber.this);
                // The dialog cannot be cancelled, so leaving it always goes through the Back
                // button, which closes the activity.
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
        // A held back key generates repeat events with a count above zero. Those are passed to the
        // superclass, so only the initial press triggers finish.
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
            // The last argument makes the progress indeterminate. The dialog is kept in a field so
            // onPostExecute can dismiss it.
            dialog = ProgressDialog.show(SunHaber.this, "", "Yükleniyor..., Lütfen Bekleyiniz...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                URL url = new URL(website);
                URLConnection conn = url.openConnection();
                // The timeout applies only to the connect step. The connection is opened and
                // dropped without reading any data.
                conn.setConnectTimeout(10000);
                conn.connect();
                ((HttpURLConnection) conn).disconnect();
            }
            catch (MalformedURLException e) {}
            catch (SocketTimeoutException e) {
                // The more specific timeout exception is caught first, since IOException would
                // otherwise absorb it. Both paths show the same dialog.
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
            // The page is requested here regardless of whether the background check succeeded.
            webView.loadUrl(website);
            webView.setWebViewClient(new WebViewClientNya());
        }
    }

}
