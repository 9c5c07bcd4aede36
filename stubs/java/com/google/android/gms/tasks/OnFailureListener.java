/* Stand-in for the Play services Tasks OnFailureListener, which is not served. */
package com.google.android.gms.tasks;

/** Hears the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
