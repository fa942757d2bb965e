package com.pribenia.nexus.example;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.SoftApConfiguration;

import com.pribenia.nexus.net.wifi.MegaSoftApConfigurationBuilder;
import com.pribenia.nexus.permission.MegaPrivacyPermissionManager;
import com.pribenia.nexus.provider.MegaSettings;
import com.pribenia.nexus.provider.PowerSettings13;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Calls a handful of the library's wrappers, as a system app on the head unit would, and prints
 * what came back. Run it with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class NexusExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();

        MegaSettings.putIntForUserSystem(resolver, MegaSettings.HUD_BRIGHTNESS, 70, 10);
        System.out.println("HUD brightness of user 10: "
                + MegaSettings.getIntForUserSystem(resolver, MegaSettings.HUD_BRIGHTNESS, 0, 10));

        String camera = MegaPrivacyPermissionManager.PRIVACY_CAMERA;
        System.out.println("Camera permission before a grant: "
                + MegaPrivacyPermissionManager.checkPrivacyPermission(context, camera));
        MegaPrivacyPermissionManager.grantPrivacyPermission(context, camera);
        System.out.println("Camera permission after a grant: "
                + MegaPrivacyPermissionManager.checkPrivacyPermission(context, camera));

        int state = PowerSettings13.System.STATUS_SHUTDOWN_PREPARE;
        System.out.println("Car power state " + PowerSettings13.System.carPowerStateToString(state)
                + " is a suspend or shutdown stage: " + PowerSettings13.System.isCarPowerStrStage(state));

        SoftApConfiguration hotspot = new MegaSoftApConfigurationBuilder()
                .setSsid("Car hotspot")
                .setPassphrase("drive-safely", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK)
                .setMaxNumberOfClients(4)
                .build();
        System.out.println("Hotspot built: " + hotspot.getSsid() + ", at most "
                + hotspot.getMaxNumberOfClients() + " clients");
    }
}
