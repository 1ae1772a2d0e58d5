package com.zallenex.settings;

import com.google.gson.Gson;

/**
 * The remote configuration as the app keeps it (prefs key "cc" holds its JSON).
 */
public class RemoteConfig {
    private String appId;
    private boolean isDisplayADS;
    private String offerUrl;
    private String postbackEndpoint;
    private String oneSignalId;
    private String oneSignalApiKey;
    private String facebookId;
    private String facebookAppSercet;
    private String appsflyerDevKeyId;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }

    public boolean isDisplayADS() { return isDisplayADS; }
    public void setIsDisplayADS(boolean isDisplayADS) { this.isDisplayADS = isDisplayADS; }

    public String getOfferUrl() { return offerUrl; }
    public void setOfferUrl(String offerUrl) { this.offerUrl = offerUrl; }

    public String getPostbackEndpoint() { return postbackEndpoint; }
    public void setPostbackEndpoint(String postbackEndpoint) { this.postbackEndpoint = postbackEndpoint; }

    public String getOneSignalId() { return oneSignalId; }
    public void setOneSignalId(String oneSignalId) { this.oneSignalId = oneSignalId; }

    public String getOneSignalApiKey() { return oneSignalApiKey; }
    public void setOneSignalApiKey(String oneSignalApiKey) { this.oneSignalApiKey = oneSignalApiKey; }

    public String getFacebookId() { return facebookId; }
    public void setFacebookId(String facebookId) { this.facebookId = facebookId; }

    public String getFacebookAppSercet() { return facebookAppSercet; }
    public void setFacebookAppSercet(String facebookAppSercet) { this.facebookAppSercet = facebookAppSercet; }

    public String getAppsflyerDevKeyId() { return appsflyerDevKeyId; }
    public void setAppsflyerDevKeyId(String appsflyerDevKeyId) { this.appsflyerDevKeyId = appsflyerDevKeyId; }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static RemoteConfig createFromJson(String json) {
        return new Gson().fromJson(json, RemoteConfig.class);
    }
}
