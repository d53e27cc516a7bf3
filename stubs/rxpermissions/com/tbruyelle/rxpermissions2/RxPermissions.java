// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions, library not served).
// request(...) emits one Boolean, true only when every permission is granted, and completes. It
// answers from the real permission state (ContextCompat.checkSelfPermission): when all are granted
// already it emits at once; otherwise it asks the activity for the missing ones
// (ActivityCompat.requestPermissions, through the activity's result registry, so the activity needs
// no code of its own) and emits when the answer comes back in onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    /** Takes an Activity (PersonEditPresenter passes one); the app's activities are FragmentActivities. */
    public RxPermissions(@NonNull android.app.Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    /** Call on the main thread. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return ask(missing.toArray(new String[0]));
        });
    }

    private Observable<Boolean> ask(String[] permissions) {
        AsyncSubject<Boolean> answer = AsyncSubject.create();
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register(
                "RxPermissionsStandIn#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> results) -> {
                    launcher.get(0).unregister();
                    // An interrupted request comes back empty: nothing was granted.
                    boolean granted = !results.isEmpty();
                    for (Boolean result : results.values()) {
                        granted &= Boolean.TRUE.equals(result);
                    }
                    answer.onNext(granted);
                    answer.onComplete();
                }));
        launcher.get(0).launch(permissions);
        return answer;
    }
}
