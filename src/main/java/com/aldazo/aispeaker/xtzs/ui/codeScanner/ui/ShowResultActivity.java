/*
 * Displays the text decoded from a scanned picture, which arrives in the intent extra
 * text_from_pic. onCreate finds the views, enables JavaScript and wide-viewport overview mode, and
 * attaches the clients built in the constructor. A string that matches Patterns.WEB_URL is loaded
 * in the WebView, and the progress bar is shown while each page loads and hidden when it finishes.
 * Any other string is shown in the TextView, with the web view and the progress bar hidden.
 */
package com.aldazo.aispeaker.xtzs.ui.codeScanner.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ShowResultActivity extends AppCompatActivity {

    private WebView webView;
    private TextView textView;
    /**
     * Read by the webViewClient callbacks, so it must be assigned in onCreate before any page
     * starts loading.
     */
    ProgressBar progressBar;
    private String textFromPic;


    private WebViewClient webViewClient;

    private WebChromeClient webChromeClient;

    public ShowResultActivity() {
        AppMethodBeat.i(98874);
        // Created in the constructor, before onCreate has found progressBar. This works because
        // the callbacks only read the field later, once a page load has begun.
        webViewClient = new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        };

        webChromeClient = new WebChromeClient(){


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only defers to the default handling; the progress value is not shown anywhere.
                super.onProgressChanged(view, newProgress);
            }
        };
        AppMethodBeat.o(98874);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(98875);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_show_result);
        webView = (WebView) findViewById(R.id.web_content);
        textView = (TextView) findViewById(R.id.tv);
        progressBar = (ProgressBar)findViewById(R.id.progress);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // A wide viewport with overview mode makes pages first appear zoomed out to fit the screen
        // width.
        settings.setLoadWithOverviewMode(true);

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        Intent intent = getIntent();
        if(intent!=null){
            textFromPic = intent.getStringExtra("text_from_pic");

            // A scanned web address is opened in the web view, any other text is shown as is
            if(Patterns.WEB_URL.matcher(textFromPic).matches()){

                textView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // Loading starts onPageStarted, which makes the progress bar visible until
                // onPageFinished hides it.
                webView.loadUrl(textFromPic);
            }else {
                textView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                // Hidden here because no page will load and trigger onPageFinished to hide it.
                progressBar.setVisibility(View.GONE);
                textView.setText(textFromPic);
            }


        }
        AppMethodBeat.o(98875);
    }
}
