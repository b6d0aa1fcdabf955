/*
 * A WebView subclass that configures itself in every constructor through setting() and sends each
 * link the page follows out to another app. Load errors switch the view to a bundled error page.
 * convertContent rewrites fixed sizes in an HTML string so the content fits the screen width. The
 * measured height is a fixed share of the display width. After the content has any height, each
 * redraw request calls the OnWebViewRenderFinished listener set through setListener.
 */
package com.drabevex.alrovioTH.Component;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.drabevex.alrovioTH.Listener.OnWebViewRenderFinished;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewContent extends WebView {
    OnWebViewRenderFinished listener;
    /**
     * Each of the four constructors ends by calling setting(), so the view gets the same
     * configuration whether it is built in code or from a layout.
     */
    public WebViewContent(Context context) {

        super(context);
        setting();
    }

    public WebViewContent(Context context, AttributeSet attrs) {

        super(context, attrs);
        setting();
    }

    public WebViewContent(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        setting();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebViewContent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setting();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first. The width then comes from the parent's width spec, and the
        // height is replaced by 13.75% of the display width, cut to an int. Example: a 1080px
        // display gives 148.5, so the height is 148, whatever the content or the parent allow.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();

        int hight = View.MeasureSpec.makeMeasureSpec((int) ((float) width * .1375), View.MeasureSpec.EXACTLY);

        this.setMeasuredDimension(widthMeasureSpec,hight);
    }

    public void setting() {
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setJavaScriptEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);


        WebSettings settings = getSettings();
        // A wide viewport together with overview mode, set above, lays a page out at its viewport
        // width and zooms out so it fits.
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // mWebChromeClient's initializer runs after super() returns and before the constructor
        // body calls setting(), so the client already exists when it is installed here.
        this.setWebChromeClient(mWebChromeClient);
        setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page starts becomes an ACTION_VIEW intent. Returning true
                // stops the WebView from loading the URL itself, so links open in another app and
                // this view keeps its content.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // A link that no app handles is ignored.
                try {
                    getContext().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error replaces the page with the bundled asset error.html.
                loadUrl("file:///android_asset/error.html");
            }
        });
    }

    public void setListener(OnWebViewRenderFinished listener){
        this.listener = listener;
    }

    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Show a toast from the web page */
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress, from 0 to 100, is only logged.
            Log.d("newProgress",String.valueOf(newProgress));

        }

    };

    /**
     * Rewrites fixed sizes in article HTML into fluid ones. The specific heights 240, 360, 400 and
     * 480 must be handled before the general three-digit height rule, or they would become auto.
     * For example, height="360" becomes height=50%, while height="300" becomes height=auto. A match
     * stays within one attribute value.
     */
    public String convertContent (String s){

        // The first rule needs a quoted value that ends in three digits: width="640" becomes
        // width=100% without quotes, while width="50" stays as it is.
        String k = s.replaceAll("(width=\")[^\"]*?[0-9]{3}(\")", "width=100%")
                .replaceAll("width=\"auto\"", "width=100%")
                .replaceAll("height=\"240\"", "height=50%")
                .replaceAll("height=\"360\"", "height=50%")
                .replaceAll("height=\"400\"", "height=50%")
                .replaceAll("height=\"480\"", "height=50%")
                .replaceAll("(height=\")[^\"]*?[0-9]{3}(\")", "height=auto")
                .replaceAll("text-align: left;", "text-align: center;");
        // Every font-size declaration becomes 16px, because [\w.]* takes the value with its unit. For
        // example, "font-size: 12px" and "font-size: 1.2em" become "font-size: 16px".
        Pattern patternfont = Pattern.compile("\\bfont-size\\s*:\\s*([\\w.]*)");
        Matcher matcherfont = patternfont.matcher(k);
        // check all occurance
        while (matcherfont.find()) {
            // The matcher keeps scanning k as it was before the loop. Each text it finds is reused
            // as a replaceAll pattern on the current k, so every copy of it changes at once.
            k = k.replaceAll(matcherfont.group(), "font-size: 16px");
        }

        // The px form must run before the bare-number form below, or "width: 300px" would become
        // "width=100%px". Here it becomes "width=100%". With no look-behind, "max-width: 300px"
        // also becomes "max-width=100%".
        Pattern patternWidth = Pattern.compile("\\bwidth\\s*:\\s*(\\d+)px");
        Matcher matcherWidth = patternWidth.matcher(k);
        while (matcherWidth.find()) {
            k = k.replaceAll(matcherWidth.group(), "width=100%");
        }
        // Catches numeric widths written without px, such as "width: 300" in a style, which
        // becomes "width=100%".
        Pattern patternWidthColon = Pattern.compile("\\bwidth\\s*:\\s*(\\d+)");
        matcherWidth = patternWidthColon.matcher(k);
        while (matcherWidth.find()) {
            k = k.replaceAll(matcherWidth.group(), "width=100%");
        }


        // Inline numeric heights are turned into "height=auto"; line-heights are left to the patterns
        // below.
        Pattern patternHeight = Pattern.compile("(?<!-)\\bheight\\s*:\\s*(\\d+)");
        Matcher matcherHeight = patternHeight.matcher(k);
        while (matcherHeight.find()) {
            k = k.replaceAll(matcherHeight.group(), "height=auto");
        }

        // An integer line-height in px, such as "line-height: 20px", becomes "line-height: auto".
        Pattern patternLineheight = Pattern.compile("\\bline-height\\s*:\\s*(\\d+)px");
        Matcher matcherLineHeight = patternLineheight.matcher(k);
        while (matcherLineHeight.find()) {
            k = k.replaceAll(matcherLineHeight.group(), "line-height: auto");
        }

        Pattern patternwidthnull = Pattern.compile("\\bwidth=\"\"");
        Matcher matcherLineWidthNull = patternwidthnull.matcher(k);
        // An empty width="" has no three-digit value, so the first rule left it; here it becomes
        // width=100%.
        while (matcherLineWidthNull.find()) {
            k = k.replaceAll(matcherLineWidthNull.group(), "width=100%");
        }

        k = k.replaceAll("width=\"\"","width=100%");


        // Integer widths are already rewritten by now, so this reaches values the earlier patterns
        // cannot begin on, such as one with a leading dot or a sign: "width: .5px" becomes "width:
        // 100%".
        Pattern patternWidthBigDecimal = Pattern.compile("\\bwidth\\s*:\\s*[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?px");
        Matcher matcherBigDecimal = patternWidthBigDecimal.matcher(k);
        while (matcherBigDecimal.find()) {
            k = k.replaceAll(matcherBigDecimal.group(), "width: 100%");
        }

        // The integer line-height rule needs px straight after the digits, so "line-height: 1.5px"
        // is caught only here and becomes "line-height: auto".
        Pattern patternignoreLine = Pattern.compile("\\bline-height\\s*:\\s*[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?px");
        Matcher matcherignoreLine = patternignoreLine.matcher(k);
        while (matcherignoreLine.find()) {
            k = k.replaceAll(matcherignoreLine.group(), "line-height: auto");
        }
        return k;

    }

    @Override
    public void invalidate() {
        super.invalidate();
        // invalidate runs on every redraw request, so once the page has a nonzero content height,
        // each later call notifies the listener again and onRenderFinished can arrive many times.
        if(getContentHeight() > 0 && listener != null){
            listener.onRenderFinished();
        }

    }
}
