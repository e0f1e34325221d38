// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult: holds a
// result that is already known and hands it to the callback as soon as one is set.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
