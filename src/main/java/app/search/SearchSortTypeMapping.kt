package app.search

import tech.selratec.multiplatform.api.graphql.type.StorySortFieldsEnum
import tech.selratec.multiplatform.api.internal.model.search.SearchSortType

// Both sort types are sent to the API as modification-time sorting.
val SearchSortType.asStorySortFieldsEnum: StorySortFieldsEnum
    get() = when (this) {
        // The when is exhaustive, so adding a SearchSortType value breaks compilation until it is
        // mapped here.
        SearchSortType.SCORE -> StorySortFieldsEnum.MODIFICATION_TIME
        SearchSortType.DATE -> StorySortFieldsEnum.MODIFICATION_TIME
    }
