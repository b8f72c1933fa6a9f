// Stand-in for AudienceConfig of the Gemius audience SDK, which no registry here serves: the
// process-wide audience settings (hit collector host and script identifier), kept as set.
package com.gemius.sdk.audience;

public final class AudienceConfig {

    private static final AudienceConfig SINGLETON = new AudienceConfig();

    private String hitCollectorHost;
    private String scriptIdentifier;

    private AudienceConfig() {
    }

    public static AudienceConfig getSingleton() {
        return SINGLETON;
    }

    public void setHitCollectorHost(String hitCollectorHost) {
        this.hitCollectorHost = hitCollectorHost;
    }

    public String getHitCollectorHost() {
        return hitCollectorHost;
    }

    public void setScriptIdentifier(String scriptIdentifier) {
        this.scriptIdentifier = scriptIdentifier;
    }

    public String getScriptIdentifier() {
        return scriptIdentifier;
    }
}
