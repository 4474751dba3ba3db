package com.lanletor.media;

import android.content.pm.PackageInfo;

import java.io.File;

import host.WebServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device under the app (robolectric.properties names it as the application): before MomoApplication's own
 * start it makes the state a usual phone has when the app starts — Google services installed, the network (the
 * replacement server, over target/server-data until a test points it elsewhere) reachable.
 */
public class HostApplication extends MomoApplication {
    @Override
    public void onCreate() {
        PackageInfo gsf = new PackageInfo();
        gsf.packageName = "com.google.android.gsf";
        shadowOf(getPackageManager()).installPackage(gsf);
        try {
            File data = new File("target/server-data");
            data.mkdirs();
            WebServer.start(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
