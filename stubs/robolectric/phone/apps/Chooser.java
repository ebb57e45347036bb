/*
 * Stand-in for the phone's share sheet, the system's chooser (ACTION_CHOOSER, answered by the
 * "android" package): installed by the start. Its screen shows the chooser's title and the shared
 * text, and a button for each installed app that answers the intent to share; the app tapped
 * receives that intent, and the chooser's IntentSender (EXTRA_CHOOSER_RESULT_INTENT_SENDER, before
 * Android 15 EXTRA_CHOSEN_COMPONENT_INTENT_SENDER) is sent the chosen component
 * (EXTRA_CHOSEN_COMPONENT), as Android's chooser does.
 */
package phone.apps;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/** The share sheet's screen: what is shared and the apps to share it with. */
public class Chooser extends Activity {
    /** Installs the chooser as the system's answer to ACTION_CHOOSER. */
    public static void install(Context context) {
        ShadowPackageManager packageManager = Shadows.shadowOf(context.getPackageManager());
        ComponentName activity = new ComponentName("android", Chooser.class.getName());
        packageManager.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(activity, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent target = getIntent().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // where Android 15's createChooser puts the IntentSender, or where earlier ones did
        IntentSender sender = getIntent().hasExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
                ? getIntent().getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, IntentSender.class)
                : getIntent().getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER", IntentSender.class);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.WHITE);
        screen.setPadding(32, 32, 32, 32);
        for (CharSequence text : new CharSequence[] {getIntent().getCharSequenceExtra(Intent.EXTRA_TITLE),
                target == null ? null : target.getCharSequenceExtra(Intent.EXTRA_TEXT)}) {
            TextView view = new TextView(this);
            view.setText(text);
            view.setTextColor(Color.BLACK);
            view.setTextSize(18);
            screen.addView(view);
        }
        for (ResolveInfo app : target == null ? new java.util.ArrayList<ResolveInfo>()
                : getPackageManager().queryIntentActivities(target, 0)) {
            ComponentName component = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
            Button button = new Button(this);
            button.setText(component.getPackageName());
            button.setAllCaps(false);
            button.setOnClickListener(v -> {
                startActivity(new Intent(target).setComponent(component));
                if (sender != null) {
                    try {
                        sender.sendIntent(this, RESULT_OK, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, component),
                                null, null);
                        System.out.println("chooser: told the app the chosen " + component.flattenToShortString());
                    } catch (IntentSender.SendIntentException e) {
                        System.out.println("chooser: " + e);
                    }
                }
                finish();
            });
            screen.addView(button);
        }
        setContentView(screen);
    }
}
