// Stand-in for the AMap location SDK's AMapLocationClientOption (com.amap.api:location), which no
// registry serves here: whether the client reports once per start or keeps reporting.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean mOnceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return mOnceLocation;
    }
}
