/*
 * Exception pairing a wrapped cause with the HTTP response kept in field a.
 */
package com.facebook.ads.internal.e.a;

import unnamed.HttpResponse;

public class m extends Exception {
    public HttpResponse a;

    public m(Exception exception, HttpResponse httpResponse) {
        super(exception);
        this.a = httpResponse;
    }
}
