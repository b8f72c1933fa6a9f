package com.jalvibex.library.contracts.exchange;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvibex.library.data.IssueSeverity;
import com.jalvibex.library.data.IssueType;
import com.jalvibex.library.ExportProgressCallback;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Reports are Serializable, so the state an implementation keeps has to survive serialization. The
 * setters change the report in place. Id, type, severity, labels, attachments and attributes are
 * never null. Summary, description and screenshot may be null, and a null screenshot removes the
 * existing one.
 */
@SuppressWarnings({"unused"})
@Keep
public interface Report extends Serializable {

    /**
     * Get report identifier.
     *
     * @return Returns the report identifier
     */
    @NonNull
    String getId();

    /**
     * Get report type
     *
     * @return Returns the type of report
     */
    @NonNull
    IssueType getType();

    /**
     * Get report's severity.
     *
     * @return Returns the report's severity
     */
    @NonNull
    IssueSeverity getSeverity();

    /**
     * Change severity of the report
     *
     * @param severity New severity value
     */
    void setSeverity(@NonNull IssueSeverity severity);

    /**
     * Get report's summary.
     *
     * @return Returns the report's summary
     */
    @Nullable
    String getSummary();

    /**
     * Changes summary of the report
     *
     * @param summary New summary value
     */
    void setSummary(@Nullable String summary);

    /**
     * Get report's description.
     *
     * @return Returns the report's description
     */
    @Nullable
    String getDescription();

    /**
     * Changes description of the report
     *
     * @param description New description value
     */
    void setDescription(@Nullable String description);

    /**
     * Exports the video of the report to the given file.
     *
     * @param outputFilePath Target file path
     * @param callback       optional callback, see {@link ExportProgressCallback}
     */
    void exportVideo(@NonNull String outputFilePath, @Nullable ExportProgressCallback callback);

    /**
     * Add new label to the report
     *
     * @param label non-null label
     */
    void addLabel(@NonNull String label);

    /**
     * Get labels of this report
     */
    @NonNull
    List<String> getLabels();

    /**
     * Remove (detach) all the attached labels from this report
     */
    void clearLabels();

    /**
     * Add attachment from a file path to the report
     *
     * @param filePath path to a file
     *
     * @return the new attachment
     */
    @NonNull
    Attachment createAndAddAttachmentFromFile(@NonNull String filePath);

    /**
     * Add new attachment with the given bytes to the report
     *
     * @param contents arbitrary bytes
     *
     * @return the new attachment
     */
    @NonNull
    Attachment createAndAddAttachment(@NonNull byte[] contents);

    /**
     * Add new attachment with the given string to the report
     *
     * @param contents arbitrary string
     *
     * @return the new attachment
     */
    @NonNull
    Attachment createAndAddAttachment(@NonNull String contents);

    /**
     * Add previously pre-created attachment to the report
     *
     * @param attachment Pre-created attachment instance
     */
    void addCustomAttachment(@NonNull Attachment attachment);

    /**
     * Remove (detach) all the attachments from this report
     */
    void clearAttachments();

    /**
     * Get all attachments of this report
     */
    @NonNull
    List<Attachment> getAttachments();

    /**
     * Set or remove the screenshot image of the report.
     *
     * @param screenshot new screenshot or null to remove the existing one
     *
     * @see #getScreenshot()
     */
    @SuppressWarnings("unused")
    void setScreenshot(@Nullable Bitmap screenshot);

    /**
     * Get the screenshot of the report.
     *
     * @return the screenshot or null if not set.
     */
    @SuppressWarnings("unused")
    @Nullable
    Bitmap getScreenshot();

    /**
     * Set attribute of the report.
     *
     * @param key   attribute key
     * @param value attribute value
     */
    void setAttribute(@NonNull String key, @Nullable Object value);

    /**
     * Remove previously set attribute by the specified key
     *
     * @param key attribute key
     */
    void removeAttribute(@NonNull String key);

    /**
     * Get all attributes of the report
     */
    @NonNull
    Map<String, Object> getAttributes();

    /**
     * Remove all the attributes from the report
     */
    void clearAllAttribute();

    /**
     * Check if ScreenShot changed
     *
     * @return is ScreenShot changed
     */
    boolean isScreenshotChanged();
}
