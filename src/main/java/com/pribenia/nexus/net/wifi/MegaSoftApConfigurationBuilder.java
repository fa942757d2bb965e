/*
 * Fluent builder that wraps a platform SoftApConfiguration.Builder, created either empty or seeded
 * from an existing configuration. Every setter stores whatever the platform call returns back into
 * mBuilder and then returns this, so calls chain. build() then produces a configuration from all
 * values set so far. This wrapper checks no values itself, so any rejection of a value comes from
 * the platform builder.
 */
package com.pribenia.nexus.net.wifi;

import android.net.MacAddress;
import android.net.wifi.SoftApConfiguration;

import java.util.List;

public final class MegaSoftApConfigurationBuilder {
    /**
     * Not final, because each setter reassigns it from the platform call's return value; the
     * wrapper therefore keeps working even if a call hands back a different builder instance.
     */
    private SoftApConfiguration.Builder mBuilder;

    public MegaSoftApConfigurationBuilder() {
        mBuilder = new SoftApConfiguration.Builder();
    }

    public MegaSoftApConfigurationBuilder(SoftApConfiguration configuration) {
        mBuilder = new SoftApConfiguration.Builder(configuration);
    }

    public SoftApConfiguration build() {
        return mBuilder.build();
    }

    public MegaSoftApConfigurationBuilder setSsid(String ssid) {
        mBuilder = mBuilder.setSsid(ssid);
        return this;
    }

    public MegaSoftApConfigurationBuilder setBssid(MacAddress bssid) {
        mBuilder = mBuilder.setBssid(bssid);
        return this;
    }

    public MegaSoftApConfigurationBuilder setPassphrase(String passphrase, int securityType) {
        mBuilder = mBuilder.setPassphrase(passphrase, securityType);
        return this;
    }

    public MegaSoftApConfigurationBuilder setHiddenSsid(boolean hiddenSsid) {
        mBuilder = mBuilder.setHiddenSsid(hiddenSsid);
        return this;
    }

    public MegaSoftApConfigurationBuilder setBand(int band) {
        mBuilder = mBuilder.setBand(band);
        return this;
    }

    public MegaSoftApConfigurationBuilder setBands(List<Integer> bands) {
        // Unboxes the list into an int array, so [1, 2] becomes {1, 2}; a null list or a null
        // element throws NullPointerException before the platform builder is reached.
        mBuilder = mBuilder.setBands(bands.stream().mapToInt(Integer::intValue).toArray());
        return this;
    }

    public MegaSoftApConfigurationBuilder setChannel(int channel, int band) {
        mBuilder = mBuilder.setChannel(channel, band);
        return this;
    }

    public MegaSoftApConfigurationBuilder setMaxNumberOfClients(int maxNumberOfClients) {
        mBuilder = mBuilder.setMaxNumberOfClients(maxNumberOfClients);
        return this;
    }

    public MegaSoftApConfigurationBuilder setAutoShutdownEnabled(boolean enable) {
        mBuilder = mBuilder.setAutoShutdownEnabled(enable);
        return this;
    }

    public MegaSoftApConfigurationBuilder setShutdownTimeoutMillis(long timeoutMillis) {
        mBuilder = mBuilder.setShutdownTimeoutMillis(timeoutMillis);
        return this;
    }

    public MegaSoftApConfigurationBuilder setClientControlByUserEnabled(boolean enabled) {
        mBuilder = mBuilder.setClientControlByUserEnabled(enabled);
        return this;
    }

    public MegaSoftApConfigurationBuilder setAllowedClientList(List<MacAddress> clients) {
        mBuilder = mBuilder.setAllowedClientList(clients);
        return this;
    }

    public MegaSoftApConfigurationBuilder setBlockedClientList(List<MacAddress> clients) {
        mBuilder = mBuilder.setBlockedClientList(clients);
        return this;
    }
}
