/*
 * Prepares text-to-speech data for a Story: title, header image, audio stream URL, article id,
 * whether the speech view is shown, and an ordered list of spoken paragraphs. The title is added
 * first, followed by each non-null content block in story order. Headings, paragraphs and both
 * kinds of list add text, and other block kinds are skipped. Block text is read as HTML, turned
 * into plain text with newlines replaced by spaces, and trimmed before it is added.
 */
package pl.lordator.android.lib.article.mapper;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import pl.lordator.android.lib.article.presentation.model.TextToSpeechModel;

import app.article.ContentBlock;
import app.article.Header;
import app.article.Story;

class TextToSpeechDataMapper {

    private static final String SPACE = " ";
    private static final String NEW_LINE = "\n";

    @Inject
    public TextToSpeechDataMapper() {
    }

    @NonNull
    public TextToSpeechModel map(@NonNull Story story, @NonNull String articleId) {
        TextToSpeechModel textToSpeech = new TextToSpeechModel();
        textToSpeech.setTitle(story.getTitle());
        // The image URL is set for image and gallery headers, and for video headers that have an
        // image; otherwise it is left unset.
        if (story.getHeader() instanceof Header.ImageHeader) {
            textToSpeech.setImageUrl(((Header.ImageHeader) story.getHeader()).getImageUrl().toString());
        } else if (story.getHeader() instanceof Header.VideoHeader && ((Header.VideoHeader)story.getHeader()).getImageUrl() != null) {
            textToSpeech.setImageUrl(((Header.VideoHeader) story.getHeader()).getImageUrl().toString());
        } else if (story.getHeader() instanceof Header.GalleryHeader) {
            textToSpeech.setImageUrl(((Header.GalleryHeader) story.getHeader()).getImageUrl().toString());
        }
        if (story.getAudioStreamUrl() != null) {
            textToSpeech.setAudioUrl(story.getAudioStreamUrl().toString());
        }
        textToSpeech.setArticleId(articleId);

        // The title is added directly, without the empty check and HTML parsing that block text
        // gets through addParagraph.
        textToSpeech.setShowTextToSpeechView(showTextToSpeechView(story));
        // title
        textToSpeech.addParagraph(story.getTitle());
        // content
        story.getBlocks()
                .stream()
                .filter(Objects::nonNull)
                .forEach(bloc -> addBlock(bloc, textToSpeech));
        return textToSpeech;
    }

    private Boolean showTextToSpeechView(@NonNull Story story) {
        // The result is false only when the header is a video and the audio stream URL is
        // non-empty. No header, a non-video header, or a video header with no stream all give
        // true.
        String streamUrl = story.getAudioStreamUrl() != null ? story.getAudioStreamUrl().toString() : "";
        return Optional.ofNullable(story.getHeader())
                .filter(header -> header instanceof Header.VideoHeader)
                .map(header -> (Header.VideoHeader) header)
                .map(video -> TextUtils.isEmpty(streamUrl))
                .orElse(true);
    }

    private void addBlock(@NonNull ContentBlock contentBlock, @NonNull TextToSpeechModel textToSpeech) {
        if (contentBlock instanceof ContentBlock.Heading) {
            ContentBlock.Heading heading = (ContentBlock.Heading) contentBlock;
            addParagraph(heading.getText(), textToSpeech);
        } else if (contentBlock instanceof ContentBlock.Paragraph) {
            ContentBlock.Paragraph paragraph = (ContentBlock.Paragraph) contentBlock;
            addParagraph(paragraph.getText(), textToSpeech);
        } else if (contentBlock instanceof ContentBlock.UnorderedList) {
            ContentBlock.UnorderedList unorderedList = (ContentBlock.UnorderedList) contentBlock;
            addLines(unorderedList.getEntries(), textToSpeech);
        } else if (contentBlock instanceof ContentBlock.OrderedList) {
            ContentBlock.OrderedList orderedList = (ContentBlock.OrderedList) contentBlock;
            addLines(orderedList.getEntries(), textToSpeech);
        }
    }

    /**
     * Null or empty entries are skipped here, before addParagraph checks the text again.
     */
    private void addLines(List<String> lines, TextToSpeechModel textToSpeech) {
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                addParagraph(line, textToSpeech);
            }
        }
    }

    private void addParagraph(@Nullable String rawText, @NonNull TextToSpeechModel textToSpeech) {
        // Emptiness is checked on the raw text, so text made only of markup can parse to "" and
        // still be added as a paragraph.
        if (!TextUtils.isEmpty(rawText)) {
            String parsedText = parse(rawText);
            textToSpeech.addParagraph(parsedText);
        }
    }

    private String parse(@NonNull String text) {
        // Line breaks in the text produced from the markup become spaces, and leading and trailing
        // whitespace is removed, so each entry reads as one line.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
                .replace(NEW_LINE, SPACE)
                .trim();
    }
}
