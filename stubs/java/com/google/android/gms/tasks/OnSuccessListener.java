/* Stand-in for the Play services Tasks OnSuccessListener, which is not served. */
package com.google.android.gms.tasks;

/** Hears the result of a task that succeeded. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
