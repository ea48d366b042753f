/*
 * Adapts a Task completion to the two-method auth listener, tagging both outcomes with the request
 * tag.
 */
package com.app.firebase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Reports a finished sign-in task to its listener under the request's tag.
 */
public class AuthResponseCallback<T> implements OnCompleteListener<T> {
    private final FireBaseAuthManager.FireBaseAuthResponseListener listener;
    private final String requestTag;

    public AuthResponseCallback(FireBaseAuthManager.FireBaseAuthResponseListener listener) {
        // Without a tag, both outcomes carry an empty tag.
        this(listener, "");
    }

    public AuthResponseCallback(FireBaseAuthManager.FireBaseAuthResponseListener listener, String requestTag) {
        this.listener = listener;
        this.requestTag = requestTag;
    }

    @Override
    public void onComplete(Task<T> task) {
        // Success is judged only by isSuccessful; the task result is not read.
        if (task.isSuccessful()) {
            listener.taskSuccess(requestTag);
        } else {
            // String.valueOf turns a null message into the text null.
            listener.taskFailure(requestTag, String.valueOf(task.getException().getMessage()));
        }
    }
}
