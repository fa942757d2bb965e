package com.pribenia.nexus.os;

import android.content.Context;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pribenia.nexus.util.MegaReflection;

/**
 * Builds a MediaProjection for the calling app by asking the projection service directly, rather
 * than through the consent flow.
 */
public class MegaMediaProjectionManager {
    /**
     * Returns null when the service gives no projection or the remote call fails, so callers must
     * check for null.
     */
    public static MediaProjection getMediaProjection(Context context) {
        try {
            final String packageName = context.getPackageName();
            // The projection is made for this app's own uid and package, taken from the context.
            final int uid = context.getApplicationInfo().uid;
            IBinder b = ServiceManager.getService(Context.MEDIA_PROJECTION_SERVICE);
            IMediaProjectionManager proxy = IMediaProjectionManager.Stub.asInterface(b);
            IMediaProjection projection = proxy.createProjection(uid, packageName,
                    MediaProjectionManager.TYPE_SCREEN_CAPTURE, false);
            // A null projection from the service ends here, before any call is made on it.
            if (projection == null) {
                return null;
            }
            // Must be set before the projection is wrapped below, so the MediaProjection built
            // from it carries this flag.
            MegaReflection.invoke(IMediaProjection.class, projection, "setSkipFgServiceCheck", true);

            IBinder projectionToken = projection.asBinder();

            IMediaProjection imp = IMediaProjection.Stub.asInterface(projectionToken);
            return new MediaProjection(context, imp);
        } catch (RemoteException error) {
            error.printStackTrace();
            return null;
        }
    }
}
