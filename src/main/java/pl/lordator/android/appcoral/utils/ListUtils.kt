/*
 * Reports whether any receiver string is also in uuidList. A null receiver, or a null or empty
 * uuidList, gives false.
 */
package pl.lordator.android.appcoral.utils

infix fun List<String>?.containsAnyListItem(uuidList: List<String>?): Boolean =
  if (!uuidList.isNullOrEmpty() && this != null) {
    any { item -> item in uuidList }
  } else {
    false
  }
