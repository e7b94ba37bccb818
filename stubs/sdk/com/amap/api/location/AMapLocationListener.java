// Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api:location), which no registry
// serves here: receives each fix, or a location carrying an error code.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
