package pl.lordator.android.lib.apptemplate.view.fragment.news.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

/**
 * Model of a rectangle advertisement item in the list.
 */
public class AdModel extends BaseSneakPeekModel {

    /**
     * The scroll listener compares item title hashes with this value to pick rectangle ads out of
     * the list. Reading the later-declared constant here works because it is a compile-time
     * constant.
     */
    public static final int ADVERTISEMENT_TITLE_HASH_CODE = AdModel.ADVERTISEMENT_TITLE.hashCode();

    /**
     * Items are classified by this title's hash, so it has to stay distinct from real article
     * titles and from the native ad title.
     */
    private static final String ADVERTISEMENT_TITLE = "advertisement*%$@!";

    /**
     * The ad slot we must fill.
     */
    @NonNull
    private final String slot;
    @NonNull
    private final AdSize[] adSizes;
    /**
     * The ad state of this model, starts with
     * {@link AdState#INIT}.
     */
    private AdState adState;
    private Integer position = null;
    private Boolean personalizedAdsEnabled;
    private AdStateListener adStateListener;
    @Nullable
    private Map<String, String> clientSpecificData;
    private String contentUrl;

    /**
     * The varargs array is stored as given. Its length decides isConstantHeight.
     */
    public AdModel(@NonNull String slot, @NonNull AdSize... adSizes) {
        this.slot = slot;
        this.adSizes = adSizes;
        this.adState = AdState.INIT;
        // the title identifies this model as an advertisement
        setTitle(ADVERTISEMENT_TITLE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AdModel that = (AdModel) o;

        // State, listener, client data and content URL are left out, so an ad changing state still
        // equals its earlier self.
        return Objects.equals(position, that.position) &&
            personalizedAdsEnabled == that.personalizedAdsEnabled &&
            slot.equals(that.slot) &&
            Arrays.equals(adSizes, that.adSizes);
    }

    @Override
    public int hashCode() {
        // Position and the personalized flag are mutable and feed the hash. Changing them while
        // the model sits in a hash-based collection makes it unfindable there.
        int result = Objects.hash(super.hashCode(), slot, position, personalizedAdsEnabled,
            this.getId());
        result = 31 * result + Arrays.hashCode(adSizes);
        return result;
    }

    /**
     * Removes the ad state change listener.
     *
     * @see AdStateListener
     * @see AdModel#updateAdState(AdState)
     */
    public void removeAdStateListener() {
        this.adStateListener = null;
    }

    /**
     * Sets the listener notified when the ad state changes.
     *
     * @see AdStateListener
     * @see AdModel#updateAdState(AdState)
     */
    public void setAdStateListener(AdStateListener listener) {
        this.adStateListener = listener;
    }

    public Boolean getPersonalizedAdsEnabled() {
        return this.personalizedAdsEnabled;
    }

    public void setPersonalizedAdsEnabled(Boolean enabled) {
        this.personalizedAdsEnabled = enabled;
    }

    @NonNull
    public AdState getAdState() {
        return this.adState;
    }

    /**
     * Returns whether this {@link AdModel} has a constant height, i.e. a single ad size.
     *
     * @return true if height is constant or false otherwise.
     */
    public boolean isConstantHeight() {
        // A model with zero sizes also reports false.
        return this.adSizes.length == 1;
    }

    public Integer getPosition() {
        return this.position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    @NonNull
    public String getSlot() {
        return this.slot;
    }

    @NonNull
    public AdSize[] getAdSizes() {
        // Returns a shallow copy so callers cannot reorder or replace the stored sizes. The AdSize
        // objects themselves are shared.
        return this.adSizes.clone();
    }

    @Nullable
    public Map<String, String> getClientSpecificData() {
        return this.clientSpecificData;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public void setTitle(String title) {
        // Any other title, null included, is ignored, so the model always stays recognisable as an
        // ad. The constructor's call is the only one that takes effect.
        if (ADVERTISEMENT_TITLE.equals(title)) {
            super.setTitle(title);
        }
    }

    @Override
    public String toString() {
        return "AdModel(super=" + super.toString()
            + ", slot=" + this.getSlot()
            + ", adSizes=" + Arrays.deepToString(this.getAdSizes())
            + ", position=" + this.getPosition()
            + ", personalizedAdsEnabled=" + this.getPersonalizedAdsEnabled()
            + ", adState=" + this.getAdState()
            + ", adStateListener=" + this.adStateListener
            + ", clientSpecificData=" + this.getClientSpecificData()
            + ", contentUrl=" + this.getContentUrl() + ")";
    }

    /**
     * Represents different states that the ad model can go through.
     */
    public enum AdState {
        INIT, LOADING, LOADED, ERROR, NO_ADS
    }

    /**
     * Ad state change notification listener.
     */
    public interface AdStateListener {
        void onAdStateChanged(@NonNull AdState adState);
    }

    /**
     * Updates changes ad state and notifies listener (when exists).
     *
     * @param adState the ad state to set to.
     */
    public void updateAdState(@NonNull AdState adState) {
        // Equality is checked before assigning. The state is always stored, but the listener hears
        // only real transitions, e.g. LOADING to LOADING is silent.
        boolean sameState = adState.equals(this.adState);
        this.adState = adState;

        if (this.adStateListener != null && !sameState) {
            this.adStateListener.onAdStateChanged(adState);
        }
    }

}
