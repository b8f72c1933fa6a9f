// Stand-in for InAppMessage (firebase-inappmessaging), which no registry here serves: a campaign's
// message, named by its campaign.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {

    private final String campaignId;
    private final String campaignName;

    public InAppMessage(String campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    @Override
    public String toString() {
        return "InAppMessage(" + campaignId + ", " + campaignName + ")";
    }
}
