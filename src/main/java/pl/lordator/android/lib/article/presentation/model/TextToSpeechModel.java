package pl.lordator.android.lib.article.presentation.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * What the audio player reads out for an article: its recording, or its paragraphs.
 */
@Getter
@Setter
public class TextToSpeechModel implements Model {
    private String articleId;
    private String title;
    private String imageUrl;
    private String audioUrl;
    private boolean showTextToSpeechView;
    private final List<String> paragraphs = new ArrayList<>();

    public void addParagraph(String paragraph) {
        paragraphs.add(paragraph);
    }
}
