package com.zaltavex.NotesKeyboard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This activity shows a web view
 *
 */
public class WebActivity extends AppCompatActivity {

    // declare web view
    public WebView webView;

    /**
     * What the press does is left entirely to the default back action; this activity adds no
     * behaviour of its own.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    /**
     * On Create method
     * It will set the content view, show the url in the text view above the web view and load it
     * The extra url will be received via the bundle from the call that started
     * this web activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The starting intent must carry a "URL" string extra. It is shown as text and then
        // loaded.
        Bundle extras = getIntent().getExtras();
        String url;
        url = extras.getString("URL");

        TextView textView = findViewById(R.id.textView3);
        textView.setText(url);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom (true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());

        // Setting any WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new UrlWebViewClient());
        webView.loadUrl(url);

    }

    // On Key Down method
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // back key goes back in the web view, or closes the activity when there is no history
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history the activity finishes. goBack is still called but has nothing to go
            // back to.
            if (!webView.canGoBack()) {
                finish();
            }
            webView.goBack();
            return true;
        }
        // Other keys, such as volume, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * class to handle in app browsing using webview
     */
    public class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

    }
}
