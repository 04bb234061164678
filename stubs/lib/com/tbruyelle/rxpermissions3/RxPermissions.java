// Stand-in for the RxPermissions library (not served by any registry): asks Android for runtime
// permissions through a headless Fragment and tells, as an RxJava Observable, whether all were
// granted.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.rxjava3.core.Observable;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissionsRequests";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * On subscription: emits true at once if every permission is already granted; otherwise asks
     * for them and emits whether the user granted them all. Then completes.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            Context context = activity != null ? activity : fragment.requireContext();
            if (allGranted(context, permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            requests().ask(permissions, granted -> {
                emitter.onNext(granted);
                emitter.onComplete();
            });
        });
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The headless fragment of this activity (or fragment), added the first time. */
    private RequestsFragment requests() {
        FragmentManager fm = activity != null
                ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        Fragment found = fm.findFragmentByTag(FRAGMENT_TAG);
        if (found instanceof RequestsFragment) {
            return (RequestsFragment) found;
        }
        RequestsFragment created = new RequestsFragment();
        fm.beginTransaction().add(created, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return created;
    }

    /** A Fragment without a view that makes the requests and receives their results. */
    public static class RequestsFragment extends Fragment {
        private final Map<Integer, Consumer<Boolean>> waiting = new HashMap<>();
        private int nextRequestCode = 1;

        @SuppressWarnings("deprecation")
        void ask(String[] permissions, Consumer<Boolean> whenAnswered) {
            int requestCode = nextRequestCode++;
            waiting.put(requestCode, whenAnswered);
            requestPermissions(permissions, requestCode);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Consumer<Boolean> whenAnswered = waiting.remove(requestCode);
            if (whenAnswered == null) {
                return;
            }
            // An interrupted request comes back empty and counts as refused.
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            whenAnswered.accept(all);
        }
    }
}
