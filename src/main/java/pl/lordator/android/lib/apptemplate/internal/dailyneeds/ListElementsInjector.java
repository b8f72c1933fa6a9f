/*
 * Inserts configured extra elements into a list of sneak-peek models at positions given relative
 * to sections. addByConfiguration has mapWholeToSectionIndex split the list into sections and turn
 * each entry into an absolute index in a multimap. addForPositions inserts elements inside the
 * list, and addForRedundantPositions appends those keyed at the list's end. Each inserted element
 * takes the area of a neighbour, and the given list is modified in place.
 */
package pl.lordator.android.lib.apptemplate.internal.dailyneeds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import pl.lordator.android.lib.apptemplate.ListInjectionEntry;
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;
import pl.lordator.android.lib.apptemplate.element.CustomElementModel;
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel;
import pl.lordator.android.lib.apptemplate.model.HeaderModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

public class ListElementsInjector {

    private final ListElementsInjectionConfiguration.ListInjectedPositions listInjectedPositions;

    public ListElementsInjector(ListElementsInjectionConfiguration.ListInjectedPositions listInjectedPositions) {
        this.listInjectedPositions = listInjectedPositions;
    }

    /**
     * Walks from the last index down, so an insertion never shifts an index still to be visited. A
     * key equal to the list size is never reached and is left for addForRedundantPositions. Each
     * element goes in before the model at its key and copies that model's area.
     */
    private void addForPositions(List<BaseSneakPeekModel> models, Multimap<Integer, ListInjectionEntry> positionsByIndex) {
        for (int i = models.size() - 1; i >= 0; i--) {
            int listIndex = i;
            positionsByIndex.get(i).forEach(
                    entry -> {
                        BaseSneakPeekModel element = models.get(listIndex);
                        BaseSneakPeekModel copyElement = listInjectedPositions.getElement(entry);
                        copyCategoryValues(copyElement, element);
                        models.add(listIndex, copyElement);
                    }
            );
        }
    }

    /**
     * The pre-insertion size N is recovered, and entries keyed at or past N are appended with the
     * area of the last element. Example: 5 models with one entry at key 2 and two at key 5 give
     * size 6. sizeWithoutInjected is then 3, and since 5 equals 3 plus 2, N is 5 and both entries
     * are appended.
     */
    private void addForRedundantPositions(List<BaseSneakPeekModel> models, Multimap<Integer, ListInjectionEntry> positionsByIndex) {
        BaseSneakPeekModel lastElement = models.get(models.size() - 1);
        // Keys never exceed the size of the list before insertions, so a past-end key is the
        // largest key, and only its entries were not inserted by addForPositions.
        int sizeWithoutInjected = models.size() - positionsByIndex.size();
        int lastKey = Collections.max(positionsByIndex.keySet());
        int originalSize = lastKey == sizeWithoutInjected + positionsByIndex.get(lastKey).size()
                ? lastKey : sizeWithoutInjected;
        positionsByIndex.keySet().stream()
                .filter(position -> position >= originalSize)
                .forEach(position -> positionsByIndex.get(position).forEach(
                        entry -> addRedundantElement(this, lastElement, models, entry)
                    )
                );
    }

    /**
     * Creates the entry's element, copies lastElement's area onto it and appends it, so models
     * must accept additions.
     */
    public static void addRedundantElement(ListElementsInjector listElementsInjector, BaseSneakPeekModel lastElement, List models, ListInjectionEntry listInjectionEntry) {
        BaseSneakPeekModel copyElement = listElementsInjector.listInjectedPositions.getElement(listInjectionEntry);
        listElementsInjector.copyCategoryValues(copyElement, lastElement);
        models.add(copyElement);
    }

    /**
     * Only the area is carried over; a null source leaves the new element as created.
     */
    private void copyCategoryValues(BaseSneakPeekModel copyElement, @Nullable BaseSneakPeekModel lastElementOfSection) {
        if (lastElementOfSection != null) {
            copyElement.setArea(lastElementOfSection.getArea());
        }
    }

    /**
     * Splits the list at each header and at each CustomSectionModel that is not a
     * CustomElementModel. A leading header reuses the first empty list, so [H1, a, H2, b] gives
     * [[H1, a], [H2, b]], and an empty input gives one empty section.
     */
    private List<List<BaseSneakPeekModel>> createListOfModelsBySection(List<BaseSneakPeekModel> models) {
        List<List<BaseSneakPeekModel>> modelsBySections = new ArrayList<>();
        List<BaseSneakPeekModel> elementsInSection = new ArrayList<>();
        modelsBySections.add(elementsInSection);
        for (int i = 0; i < models.size(); i++) {
            BaseSneakPeekModel model = models.get(i);
            //check if start of next section
            if (isHeader(model) || isCustomSectionButNotElement(model)) {
                if (!elementsInSection.isEmpty()) {
                    elementsInSection = new ArrayList<>();
                    modelsBySections.add(elementsInSection);
                }
            }
            elementsInSection.add(model);
        }
        return modelsBySections;
    }

    public static boolean matchesCategoryIndex(int i, ListInjectionEntry entry) {
        return entry.getCategoryIndex() == i;
    }

    public static boolean isIndexPastEnd(Integer index, List modelsBySections) {
        return index >= modelsBySections.size();
    }

    public static boolean isCategoryPastEnd(List modelsBySections, ListInjectionEntry entry) {
        return entry.getCategoryIndex() >= modelsBySections.size();
    }

    private boolean isCustomSectionButNotElement(BaseSneakPeekModel model) {
        return model instanceof CustomSectionModel && !(model instanceof CustomElementModel);
    }

    private boolean isHeader(BaseSneakPeekModel model) {
        return model instanceof HeaderModel;
    }

    /**
     * Each entry is keyed by the index of its section's model at its position, or by one past the
     * section's last model if the position lies beyond the section, or by the list size if no
     * section matches. indexOf finds the first equal model. With [H1, a, b, H2, c], category 0
     * position 1 maps to 1, category 0 position 7 maps to 3, and category 4 maps to 5.
     */
    private Multimap<Integer, ListInjectionEntry> mapWholeToSectionIndex(List<BaseSneakPeekModel> models, Set<ListInjectionEntry> positions) {
        Multimap<Integer, ListInjectionEntry> injectionsByIndex = ArrayListMultimap.create();
        List<List<BaseSneakPeekModel>> modelsBySections = createListOfModelsBySection(models);

        for (int i = 0; i < modelsBySections.size(); i++) {
            List<BaseSneakPeekModel> section = modelsBySections.get(i);
            int indexOfLastElementOfSection = 0;
            if (!section.isEmpty()) {
                BaseSneakPeekModel sectionModel = section.get(section.size() - 1);
                indexOfLastElementOfSection = models.indexOf(sectionModel);
            }
            int finalI = i;
            int finalindexOfLastElementOfSection = indexOfLastElementOfSection;
            positions.stream()
                    .filter(entry -> matchesCategoryIndex(finalI, entry))
                    .forEach(entry -> injectionsByIndex.put(
                            entry.getCategoryPositionIndex() < section.size() ?
                                    models.indexOf(section.get(entry.getCategoryPositionIndex()))
                                    : finalindexOfLastElementOfSection + 1
                            , entry
                            )
                    );
        }

        positions.stream()
                .filter(entry -> isCategoryPastEnd(modelsBySections, entry))
                .forEach(entry -> injectionsByIndex.put(models.size(), entry));
        return injectionsByIndex;
    }

    @NonNull
    public List<BaseSneakPeekModel> addByConfiguration(List<BaseSneakPeekModel> models) {
        if (listInjectedPositions != null) {
            Multimap<Integer, ListInjectionEntry> injectionsByIndex
                    = mapWholeToSectionIndex(models, listInjectedPositions.getPositions());

            if (!injectionsByIndex.isEmpty()) {
                addForPositions(models, injectionsByIndex);
                if (!models.isEmpty()) {
                    addForRedundantPositions(models, injectionsByIndex);
                }
            }
        }
        return models;
    }
}
