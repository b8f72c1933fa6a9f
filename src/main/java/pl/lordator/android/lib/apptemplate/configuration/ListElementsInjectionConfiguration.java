package pl.lordator.android.lib.apptemplate.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.TreeMap;

import pl.lordator.android.lib.apptemplate.ListInjectionEntry;
import pl.lordator.android.lib.apptemplate.internal.section.CustomSectionSupported;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

public interface ListElementsInjectionConfiguration {
    //return argument: captureSectionId  -> listElements
    @Nullable
    default ListInjectedPositions getInjectedPositions(String captureSectionId) {
        // Null means this section gets no injected elements.
        return null;
    }

    @lombok.Getter
    @lombok.ToString
    class ListInjectedPositions {
        /**
         * TreeMap keeps positions sorted by ListInjectionEntry ordering, so a key that is not
         * comparable fails on insert.
         */
        private final TreeMap<ListInjectionEntry, BaseSneakPeekModel> listInjectedElements = new TreeMap<>();


        public void add(ListInjectionEntry listInjectionEntry, BaseSneakPeekModel sneakPeekModel) {
            // An entry that compares equal to an existing key replaces its model.
            listInjectedElements.put(listInjectionEntry, sneakPeekModel);
        }


        public void addAll(TreeMap<ListInjectionEntry, BaseSneakPeekModel> listInjectedElements) {
            // Entries from the argument override existing ones with equal keys.
            this.listInjectedElements.putAll(listInjectedElements);
        }

        public BaseSneakPeekModel getElement(ListInjectionEntry listInjectionEntry) {
            return listInjectedElements.get(listInjectionEntry);
        }

        public Set<ListInjectionEntry> getPositions() {
            // This is a live view, so removing a position also removes its element.
            return listInjectedElements.keySet();
        }

    }

    @NonNull
    default CustomSectionSupported getSupportedCustomSection() {
        // Supports no view layout and no model name.
        return new CustomSectionSupported() {
            @Override
            public boolean isViewLayoutSupported(String viewLayout) {
                return false;
            }

            @Override
            public boolean isModelNameSupported(@NonNull String modelName) {
                return false;
            }
        };
    }
}
