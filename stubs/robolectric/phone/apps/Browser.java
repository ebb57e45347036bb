/*
 * Stand-in for the phone's web browser, Chrome (com.android.chrome, version 120): a full browser
 * (it views http and https URLs, BROWSABLE, for any host) with a custom tabs service
 * (android.support.customtabs.action.CustomTabsService), signed with a certificate of its own
 * (ShadowBrowserDescriptor lets AppAuth take it for Chrome's). Its screen opens the URL it is given
 * through the run's HTTPS proxy (the YouTube stand-in: nothing else is reached), shows the page's
 * headings, paragraphs and links (a link as a button), and follows a link it is tapped on; a
 * redirect to a scheme other than http(s), such as an app's redirect URI, is handed to the app that
 * views it, as Chrome does.
 */
package phone.apps;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The browser's screen: the address and the page. */
public class Browser extends Activity {
    public static final String PACKAGE = "com.android.chrome";
    public static final String VERSION = "120.0.6099.144";
    /** The stand-in's own signing certificate. */
    public static final Signature SIGNATURE = new Signature(
            "phone.apps.Browser: the stand-in browser's certificate".getBytes(StandardCharsets.UTF_8));
    private static final Pattern ELEMENT = Pattern.compile(
            "<(title|h1|p|a)\\b([^>]*)>(.*?)</\\1>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern HREF = Pattern.compile("href=\"([^\"]*)\"");

    private TextView mAddress;
    private LinearLayout mPage;

    /** Installs the browser's screen with its filters, and its custom tabs service, which binds reach. */
    static ComponentName install(Context context, ShadowPackageManager packageManager) {
        ComponentName activity = new ComponentName(PACKAGE, Browser.class.getName());
        packageManager.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(activity, filter);
        ComponentName service = new ComponentName(PACKAGE, TabsService.class.getName());
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service,
                new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        Shadows.shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(PACKAGE), service,
                new TabsService().onBind(null));
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("browser: " + OtherApps.receive(new ComponentName(PACKAGE, Browser.class.getName()), getIntent()));
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.WHITE);
        mAddress = new TextView(this);
        mAddress.setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED));
        mAddress.setTextColor(Color.DKGRAY);
        mAddress.setSingleLine(true);
        mAddress.setPadding(24, 24, 24, 24);
        screen.addView(mAddress);
        ScrollView scroll = new ScrollView(this);
        mPage = new LinearLayout(this);
        mPage.setOrientation(LinearLayout.VERTICAL);
        mPage.setPadding(32, 32, 32, 32);
        scroll.addView(mPage);
        screen.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(screen);
        if (getIntent().getData() != null) {
            load(getIntent().getData().toString());
        }
    }

    /** Fetches the URL through the run's proxy: a redirect is followed, a page shown. */
    private void load(String url) {
        mAddress.setText(url);
        mPage.removeAllViews();
        String proxyPort = System.getProperty("https.proxyPort");
        try {
            Proxy proxy = proxyPort == null ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(System.getProperty("https.proxyHost"), Integer.parseInt(proxyPort)));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
            connection.setInstanceFollowRedirects(false);
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (status / 100 == 3 && location != null) {
                String next = URI.create(url).resolve(location).toString();
                if (next.startsWith("http:") || next.startsWith("https:")) {
                    load(next);
                } else {
                    // another app's scheme: the app that views it takes it
                    System.out.println("browser: hands on " + location);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(location))
                            .addCategory(Intent.CATEGORY_BROWSABLE));
                }
                return;
            }
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                show(url, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            text("This site can't be reached", 22);
            text(Uri.parse(url).getHost() + ": " + e.getMessage(), 16);
        }
    }

    /** The page's title, headings and paragraphs as text, its links as buttons; any other answer as it came. */
    private void show(String url, String body) {
        Matcher element = ELEMENT.matcher(body);
        boolean html = false;
        while (element.find()) {
            html = true;
            String tag = element.group(1).toLowerCase();
            String content = Html.fromHtml(element.group(3), Html.FROM_HTML_MODE_LEGACY).toString().trim();
            Matcher href = HREF.matcher(element.group(2));
            if (tag.equals("a") && href.find()) {
                String target = href.group(1).replace("&amp;", "&");
                Button link = new Button(this);
                link.setText(content);
                link.setAllCaps(false);
                link.setOnClickListener(v -> load(URI.create(url).resolve(target).toString()));
                mPage.addView(link);
            } else if (tag.equals("title")) {
                setTitle(content);
            } else {
                text(content, tag.equals("h1") ? 22 : 16);
            }
        }
        if (!html) {
            text(body, 14);
        }
    }

    private void text(String text, int size) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        view.setPadding(0, 8, 0, 8);
        mPage.addView(view);
    }

    /** The browser's custom tabs service: sessions are taken, nothing is preloaded. */
    public static final class TabsService extends CustomTabsService {
        @Override
        protected boolean warmup(long flags) {
            return true;
        }

        @Override
        protected boolean newSession(CustomTabsSessionToken sessionToken) {
            return true;
        }

        @Override
        protected boolean mayLaunchUrl(CustomTabsSessionToken sessionToken, Uri url, Bundle extras,
                List<Bundle> otherLikelyBundles) {
            return true;
        }

        @Override
        protected Bundle extraCommand(String commandName, Bundle args) {
            return null;
        }

        @Override
        protected boolean updateVisuals(CustomTabsSessionToken sessionToken, Bundle bundle) {
            return false;
        }

        @Override
        protected boolean requestPostMessageChannel(CustomTabsSessionToken sessionToken, Uri postMessageOrigin) {
            return false;
        }

        @Override
        protected int postMessage(CustomTabsSessionToken sessionToken, String message, Bundle extras) {
            return RESULT_FAILURE_DISALLOWED;
        }

        @Override
        protected boolean validateRelationship(CustomTabsSessionToken sessionToken, int relation, Uri origin,
                Bundle extras) {
            return false;
        }

        @Override
        protected boolean receiveFile(CustomTabsSessionToken sessionToken, Uri uri, int purpose, Bundle extras) {
            return false;
        }
    }
}
