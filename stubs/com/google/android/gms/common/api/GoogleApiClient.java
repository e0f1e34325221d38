// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: no
// connection is made; the client only remembers the APIs and the options given to addApi so the
// services using it (see Auth) can read them back.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Map<Api<?>, Object> options;

    private GoogleApiClient(Builder builder) {
        this.options = new HashMap<>(builder.options);
    }

    /** The options given to addApi for this API, or null when it was not added. */
    @SuppressWarnings("unchecked")
    public <O> O getApiOptions(Api<O> api) {
        return (O) options.get(api);
    }

    public static final class Builder {

        private final Map<Api<?>, Object> options = new HashMap<>();

        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            // Nothing to connect, so there is nothing to manage and no failure to report.
            return this;
        }

        public <O> Builder addApi(Api<O> api, O apiOptions) {
            options.put(api, apiOptions);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
