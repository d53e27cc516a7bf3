// Stand-in for the support library's ActivityCompat (android.support.v4.app), which ARouter 1.5.2 is built
// against; the app is on androidx, where Gradle's Jetifier would rewrite ARouter's calls and no Jetifier runs
// in this build. The two starts ARouter's navigation calls, done by androidx's ActivityCompat.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
