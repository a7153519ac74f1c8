// Stand-in for the RxPermissions library: the headless fragment that asks the system for
// permissions and hands each answer back, one request at a time.
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    private static class Pending {
        final String[] permissions;
        // keeps the answer for a subscriber that comes after it
        final AsyncSubject<Boolean> subject = AsyncSubject.create();

        Pending(String[] permissions) {
            this.permissions = permissions;
        }
    }

    private final ArrayDeque<Pending> queue = new ArrayDeque<>();

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    Observable<Boolean> request(String[] permissions) {
        Pending pending = new Pending(permissions);
        queue.add(pending);
        if (queue.size() == 1) {
            launcher.launch(permissions);
        }
        return pending.subject;
    }

    private void onResult(Map<String, Boolean> result) {
        Pending done = queue.poll();
        if (done == null) {
            return;
        }
        boolean granted = true;
        for (String p : done.permissions) {
            Boolean g = result.get(p);
            granted &= g != null && g;
        }
        done.subject.onNext(granted);
        done.subject.onComplete();
        Pending next = queue.peek();
        if (next != null) {
            launcher.launch(next.permissions);
        }
    }
}
