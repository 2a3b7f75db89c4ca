package ca.zaltavan.oauth2library

import okhttp3.FormBody

internal class Utils {
    companion object {
        // A utility method to add each item to the HTTP Post body builder if its value is not null or blank.
        // When a value is null or blank, the whole item is omitted from the request.
        @JvmStatic
        fun postAddIfValid(builder: FormBody.Builder, authAttributes: HashMap<*, *>) {
            // Keys and non-null values must be Strings; any other type throws ClassCastException.
            for (entry in authAttributes)
                // Whitespace-only values count as blank after trim and are skipped.
                if (entry.value != null && (entry.value as String).trim().isNotEmpty())
                    builder.add(entry.key as String, entry.value as String)
        }
    }
}
