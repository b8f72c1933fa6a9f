/*
 * Holds one parsed ad: image, audit URLs, click target, dp size, version, template text and
 * colours, plus a status of FILLED, EMPTY or INVALID. AdItemMapper fills it through the setters
 * and then calls calculatePixelDimensions to derive pixel sizes from the dp width and height. The
 * type field decides how getClick builds the click URL.
 */
package pl.lordator.lib.splash.ad.internal.bean;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.lordator.lib.sponsoring.internal.utils.DisplayUtil;

public class AdItem {

    /**
     * Template items build their click URL from adClick plus click; standard items use click
     * alone.
     */
    public static final String TYPE_TPL = "tpl";
    public static final String TYPE_STD = "std";
    /**
     * The mapper uses INVALID for an unusable response, EMPTY for an empty ad slot or a failed
     * parse, and FILLED only when every field was read.
     */
    public static final int FILLED = 1;
    public static final int EMPTY = 0;
    public static final int INVALID = -1;

    /**
     * Source retention means these annotations only let lint check arguments; nothing is enforced
     * at runtime.
     */
    @IntDef({FILLED, EMPTY, INVALID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusDef{}

    @StringDef({TYPE_STD, TYPE_TPL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeDef {}

    private String image;
    private String audit;
    private String audit2;
    private String click;
    private String adClick;
    private String actionCount;
    private long version;
    /**
     * Width and height are in dp and stay 0 unless set.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Set by calculatePixelDimensions or the pixel setters; they are not updated when setWidth or
     * setHeight change the dp values later.
     */
    private int widthInPixels;
    private int heightInPixels;
    private @TypeDef String type;

    private String text;
    private String textColor;
    private String brandingBackgroundColor;
    /**
     * Filled only for template ads, from the "time" field read as an int.
     */
    private long time;

    // EMPTY (0), FILLED (1) or INVALID (-1)
    private @StatusDef
    int  status;

    public AdItem(@StatusDef int status){
        setStatus(status);
    }

    /**
     * Must run after setWidth and setHeight, because it reads the dp values through the getters;
     * call it again after changing them.
     */
    public void calculatePixelDimensions() {
        widthInPixels = DisplayUtil.dpToPixelRound(getWidth());
        heightInPixels = DisplayUtil.dpToPixelRound(getHeight());
    }

    public String getActionCount() {
        return actionCount;
    }

    public String getAdClick() {
        return adClick;
    }

    public String getAudit() {
        return audit;
    }

    public String getAudit2() {
        return audit2;
    }

    public String getClick() {
        // type must be set before this call, or equals throws NullPointerException; the mapper's
        // parsers always set it.
        return type.equals(TYPE_TPL) ? getTplClick(): getStdClick();
    }

    public int getHeight() {
        return height;
    }

    public int getHeightInPixels() {
        return heightInPixels;
    }

    public String getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Label for logs; any value other than the three constants yields "UNKNOWN".
     */
    public String getStatusString() {
        switch (status) {
            case EMPTY:
                return "EMPTY";
            case FILLED:
                return "FILLED";
            case INVALID:
                return "INVALID";
            default:
                return "UNKNOWN";
        }
    }

    public String getStdClick() {
        return click;
    }

    public String getBrandingBackgroundColor() {
        return brandingBackgroundColor;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public long getTime() {
        return time;
    }

    @NonNull
    public String getTplClick() {
        // Plain string concatenation: adClick "A" and click "B" give "AB". A null part is inserted
        // as the text "null".
        return adClick + click;
    }

    public String getType() {
        return type;
    }

    public long getVersion() {
        return version;
    }

    public int getWidth() {
        return width;
    }

    public int getWidthInPixels() {
        return widthInPixels;
    }

    /**
     * Whether the ad has a click target.
     */
    public boolean hasClick() {
        // Looks only at click, not adClick, so a template ad with an empty click reports no click
        // target.
        return !TextUtils.isEmpty(click);
    }

    public boolean isEmpty(){
        return status == EMPTY;
    }

    public boolean isFilled(){
        return status == FILLED;
    }

    public boolean isInvalid(){
        return status == INVALID;
    }

    public void setActionCount(String actionCount) {
        this.actionCount = actionCount;
    }

    public void setAdClick(String adClick) {
        this.adClick = adClick;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public void setAudit2(String audit2) {
        this.audit2 = audit2;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * A value set here is overwritten by the next calculatePixelDimensions call.
     */
    public void setHeightInPixels(int heightInPixels) {
        this.heightInPixels = heightInPixels;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStatus(@StatusDef int status) {
        this.status = status;
    }

    public void setBrandingBackgroundColor(String brandingBackgroundColor) {
        this.brandingBackgroundColor = brandingBackgroundColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(@TypeDef String type) {
        this.type = type;
    }


    public void setVersion(long version) {
        this.version = version;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWidthInPixels(int widthInPixels) {
        this.widthInPixels = widthInPixels;
    }

    @Override
    public String toString() {
        // type, text, textColor, brandingBackgroundColor and time are not included in this output.
        return "AdItem{" +
                "image='" + image + '\'' +
                ", audit='" + audit + '\'' +
                ", audit2='" + audit2 + '\'' +
                ", click='" + click + '\'' +
                ", adClick='" + adClick + '\'' +
                ", version=" + version +
                ", width=" + width +
                ", height=" + height +
                ", widthInPixels=" + widthInPixels +
                ", heightInPixels=" + heightInPixels +
                ", actionCount='" + actionCount + '\'' +
                ", status=" + status +
                '}';
    }
}
