/*
 * Stand-in for the task a Firebase Realtime Database call returns (see FirebaseDatabase). The
 * in-memory database completes every call at once and never fails; listeners run on the main
 * thread, posted, as Firebase delivers them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    private final T result;

    Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }

    /** Kept for callers; a read or write of the in-memory tree cannot fail. */
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
