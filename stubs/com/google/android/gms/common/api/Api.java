// Stand-in for Google Play services' com.google.android.gms.common.api.Api: a named key for a
// service that a GoogleApiClient is built with; O is the type of the options given to addApi.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
