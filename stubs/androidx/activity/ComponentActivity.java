// Stand-in for androidx.activity.ComponentActivity (AndroidX Activity): the framework Activity does the work.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
