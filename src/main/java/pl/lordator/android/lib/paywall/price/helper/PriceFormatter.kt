/*
 * Parses a period string such as "P1Y2M" into one unit and a count, converting each larger unit
 * into the smallest unit present. Years, months, weeks and days are read in that order from a
 * shrinking remainder. The total uses the fixed factors in the companion object, so a month counts
 * as 30 days or 4 weeks.
 */
package pl.lordator.android.lib.paywall.price.helper

class PriceFormatter {

    fun readPricePeriod(pricePeriodWithPrefix: String): Pair<String, Int> {
        val pricePeriod = pricePeriodWithPrefix.removePrefix("P")
        var yearsToDays = 0
        var monthsToDays = 0
        var weeksToDays = 0
        var days = 0

        var leftPricePeriod = pricePeriod
        // Each unit is cut off the remainder even when its number fails to parse, so a bad count
        // stays 0 and the later units are still read.
        if (pricePeriod.contains("Y")) {
            val yearsStr = leftPricePeriod.substringBefore("Y")
            leftPricePeriod = leftPricePeriod.substringAfter("Y")
            if (yearsStr.toIntOrNull() != null) {
                yearsToDays = yearsStr.toInt()
            }
        }
        if (leftPricePeriod.contains("M")) {
            val monthsStr = leftPricePeriod.substringBefore("M")
            leftPricePeriod = leftPricePeriod.substringAfter("M")
            if (monthsStr.toIntOrNull() != null) {
                monthsToDays = monthsStr.toInt()
            }
        }
        if (leftPricePeriod.contains("W")) {
            val weeksStr = leftPricePeriod.substringBefore("W")
            leftPricePeriod = leftPricePeriod.substringAfter("W")
            if (weeksStr.toIntOrNull() != null) {
                weeksToDays = weeksStr.toInt()
            }
        }
        if (leftPricePeriod.contains("D") && leftPricePeriod.substringBefore("D").toIntOrNull() != null) {
            days = leftPricePeriod.substringBefore("D").toInt()
        }
        // The smallest nonzero unit wins: "P1M3D" gives ("D", 30 + 3 = 33) and "P1Y2M" gives ("M",
        // 12 + 2 = 14); when nothing parses, including an empty string, the result is ("D", 0).
        if (days > 0) {
            return Pair("D", (yearsToDays * DAYS_IN_YEAR) + (monthsToDays * DAYS_IN_MONTH) + (weeksToDays * DAYS_IN_WEEK) + days)
        }
        if (weeksToDays > 0) {
            return Pair("W", (yearsToDays * WEEKS_IN_YEAR) + (monthsToDays * WEEKS_IN_MONTH) + weeksToDays)
        }
        if (monthsToDays > 0) {
            return Pair("M", (yearsToDays * MONTHS_IN_YEAR) + monthsToDays)
        }
        if (yearsToDays > 0) {
            return Pair("Y", yearsToDays)
        }
        return Pair("D", 0)
    }

    companion object {
        private const val DAYS_IN_WEEK = 7
        private const val DAYS_IN_MONTH = 30
        private const val DAYS_IN_YEAR = 365

        private const val WEEKS_IN_MONTH = 4
        private const val WEEKS_IN_YEAR = 52

        private const val MONTHS_IN_YEAR = 12
    }
}
