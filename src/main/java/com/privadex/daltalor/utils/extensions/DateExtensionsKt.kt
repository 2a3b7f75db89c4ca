/*
 * Converts date and time strings from a fixed English input pattern to a display pattern in the
 * given language's locale. The converters catch parse errors and return an empty string instead of
 * throwing. isDateEqualToday lets a ParseException escape instead.
 */
package com.privadex.daltalor.utils.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

fun String?.changeDateAmPmFormat(language: String): String? {

    val date1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    val date2 = SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale(language));

    var convertedDate: Date? = null
    try
    {
        convertedDate = date1.parse(this)
        println("Original Date :$convertedDate")

    }
    catch (e: ParseException) {
        Timber.e(e.message!!)


    }
    // A failed parse leaves convertedDate null, so the elvis operator returns an empty string
    // instead of formatting.
    val date = date2.format(convertedDate ?: return "")
    return date
}

fun String?.changeDateFormatToSlash(language: String): String {

    //dd/MM/yyyy
    val formatted :String
    // Arabic puts the year first and every other language puts the day first. The output uses the
    // device default locale, not language.
    if(language.equals("ar")){
        formatted = "yyyy/MM/dd"
    }
    else formatted = "dd/MM/yyyy"

    val date1 = SimpleDateFormat("yyyy-MM-dd H:mm", Locale.ENGLISH)
    val date2 = SimpleDateFormat(formatted, Locale.getDefault())


    // runCatching turns any parse failure into null and so into an empty result. Text after the
    // minutes is ignored, but input without a time part fails.
    val date = runCatching { date1.parse(this) }.getOrNull()
            ?: return ""
    return date2.format(date)
}

fun String?.changeDateFromDashToSlash(language: String): String? {

    val date1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val date2 = SimpleDateFormat("yyyy/MM/dd", Locale(language))

    var convertedDate: Date? = null
    try
    {
        convertedDate = date1.parse(this)
        println("Original Date :$convertedDate")



    }
    catch (e: ParseException) {
        Timber.e(e.message!!)


    }
    val date = date2.format(convertedDate ?: return "")
    return date
}


fun String?.changeTimeFormatToAMPM(language: String): String? {


    val date1 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    // For example, "14:05" becomes "02:05 PM" in an English locale.
    val date2 = SimpleDateFormat("hh:mm aa", Locale(language))

    var convertedDate: Date? = null
    try
    {
        convertedDate = date1.parse(this)
        println("Original Date :$convertedDate")



    }
    catch (e: ParseException) {
        Timber.e(e.message!!)


    }
    val date = date2.format(convertedDate ?: return "")
    return date
}

fun String?.changeTimeFormatToAMPMFormat(language: String): String? {


    // The single H also accepts a one-digit hour such as "9:30".
    val date1 = SimpleDateFormat("H:mm", Locale.ENGLISH)
    val date2 = SimpleDateFormat("hh:mm aaaa", Locale(language))

    var convertedDate: Date? = null
    try
    {
        convertedDate = date1.parse(this)
        println("Original Date :$convertedDate")



    }
    catch (e: ParseException) {
        Timber.e(e.message!!)


    }
    val date = date2.format(convertedDate ?: return "")
    return date
}

fun getDayName(dateString: String, language: String): String {
    // Both formats use the given locale, and EEEE yields the full weekday name, such as Monday in
    // English.
    val date1 = SimpleDateFormat("yyyy-MM-dd", Locale(language))
    val date2 = SimpleDateFormat("EEEE", Locale(language))
    val finalString = try {
        val convertedDate = date1.parse(dateString)
        val date = convertedDate?.let { date2.format(it) }
        date.toString()
    } catch (e: ParseException) {
        Timber.e(e.message!!)
        ""
    }
    return finalString
}

fun String.isDateEqualToday(language: String): Boolean {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale(language))
    // A malformed string throws ParseException out of this function.
    val date = dateFormat.parse(this)
    val today = Calendar.getInstance()
    // Truncates the current time to midnight in the default time zone, the same instant the parser
    // gives a date-only string, so compareTo is zero only for today's date.
    today[Calendar.HOUR_OF_DAY] = 0
    today[Calendar.MINUTE] = 0
    today[Calendar.SECOND] = 0
    today[Calendar.MILLISECOND] = 0

    return today.time.compareTo(date) == 0
}
