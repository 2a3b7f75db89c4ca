/*
 * Decides whether a JSON object of attribute values (filters) meets a JSON condition tree
 * (filterCondition). evaluate() walks the condition's "filters" array and combines the entry
 * results with its "and" or "or" operator. A "nested_filters" entry is evaluated by a new
 * evaluator that receives the same filters and time zone. Any other entry becomes an
 * AttributeFilter, has any ['key'] placeholders replaced from filters, passes through
 * ValidateFilter and is scored by doesSatisfyFilter. doesSatisfyFilter dispatches on data type and
 * operator to the MOE wrapper types and operation helpers, or to FilterConditionEvaluator for
 * bool, array_bool, array_datetime and plain datetime cases, and applies negate last. The three
 * fields are set once in the constructor and never reassigned, so every step of one evaluation
 * shares them.
 */
package com.moengage.evaluator;

import com.moengage.datatype.MOEDouble;
import com.moengage.datatype.MOEDoubleArray;
import com.moengage.datatype.MOEString;
import com.moengage.datatype.MOEStringArray;
import com.moengage.datatype.extractType.DayMonthOfYearDataType;
import com.moengage.datatype.extractType.DayOfMonthDataType;
import com.moengage.datatype.extractType.DayOfWeekDataType;
import com.moengage.datatype.extractType.HourOfDayDataType;
import com.moengage.datatype.extractType.MonthOfYearDataType;
import com.moengage.operator.BaseOperation;
import com.moengage.operator.DoubleArrayOperation;
import com.moengage.operator.DoubleOperation;
import com.moengage.operator.StringArrayOperation;
import com.moengage.operator.StringOperation;
import com.moengage.operator.date_extraction.DayMonthOfYearOperation;
import com.moengage.operator.date_extraction.DayOfMonthOperation;
import com.moengage.operator.date_extraction.DayOfWeekOperation;
import com.moengage.operator.date_extraction.HourOfDayOperation;
import com.moengage.operator.date_extraction.MonthOfYearOperation;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Evaluates conditions based on provided filters and criteria.
 */
public class ConditionEvaluator {

    // JSONObject containing the conditions to evaluate
    public final JSONObject         filterCondition;

    // JSONObject containing the filters used for evaluation
    public final JSONObject         filters;

    // TimeZone of the app for evaluating date-time filters
    public final TimeZone           appTimeZone;

    /**
     * Stores the three references as given, with no checks; null condition or filters objects are
     * only rejected later, when evaluate() runs.
     */
    public ConditionEvaluator(JSONObject filterCondition, JSONObject filters, TimeZone appTimeZone) {
        // Constructor to initialize filterCondition, filters, and appTimeZone
        this.filterCondition = filterCondition;
        this.filters         = filters;
        this.appTimeZone     = appTimeZone;
    }

    /**
     * Evaluates whether the provided filters satisfy the specified condition.
     *
     * @return true if the conditions are satisfied, false otherwise.
     * @throws JSONException           if there is an issue with JSON operations.
     * @throws InvalidFilterException if the filter condition or the filters are null.
     */
    public final boolean evaluate() throws JSONException, InvalidFieldValueException, InvalidFilterException {
        // Both inputs must be present. A nested evaluator gets the same filters object and a
        // non-null entry as its condition, so this check guards every recursion level.
        if (filterCondition == null || filters == null) {
            throw new InvalidFilterException("Provided filters are null");
        }

        // Initialize conditionsSatisfied to false
        boolean conditionsSatisfied = false;

        // Retrieve the filter operator from the filter condition
        String filterOperator = filterCondition.optString("filter_operator");

        // Retrieve the list of filters from the filter condition
        Object obj = filterCondition.opt("filters");
        // A missing or non-array "filters" key makes the condition unreadable, and it counts as
        // unmet rather than raising an error.
        if (!(obj instanceof JSONArray)) {
            return false;
        }

        JSONArray attributeFiltersArray = (JSONArray) obj;

        // If the filters array is empty, return true (no conditions to evaluate)
        if (attributeFiltersArray.length() == 0) {
            // An empty list is satisfied whatever the filter_operator is, "and", "or" or anything
            // else.
            return true;
        }

        // If there is only one filter, check if it is a special case
        if (attributeFiltersArray.length() <= 1) {
            // Length 0 has already returned, so index 0 exists here. A lone custom_segments entry
            // with id moe_all_users matches without reading any attribute value, so validation and
            // scoring are skipped.
            JSONObject filterObject = attributeFiltersArray.getJSONObject(0);
            if ("custom_segments".equals(filterObject.optString("filter_type")) && "moe_all_users".equals(filterObject.optString("id"))) {
                return true;
            }
        }

        // conditionsSatisfied always holds the result of the most recently scored entry. It is
        // what the method returns when the loop finishes without a short-circuit.
        JSONObject attributeFilter;

        // Iterate over each filter in the attributeFiltersArray
        for (int index = 0; index < attributeFiltersArray.length(); index++) {

            // getJSONObject throws JSONException if an entry is not an object. Nothing here
            // catches it, so the whole evaluation fails rather than skipping the entry.
            attributeFilter = attributeFiltersArray.getJSONObject(index);

            // A nested group carries its own filter_operator and filters array. It is evaluated as
            // a full condition, and its boolean takes part in this level's and/or logic like any
            // leaf result.
            if (attributeFilter.has("filter_type") && "nested_filters".equals(attributeFilter.get("filter_type"))) {

                // Create a new ConditionEvaluator for nested filters and evaluate them
                ConditionEvaluator evaluator = new ConditionEvaluator(attributeFilter, filters, appTimeZone);
                // Exceptions from the nested level propagate and abort this whole evaluation,
                // including InvalidFilterException and InvalidFieldValueException. Only the leaf
                // branch below catches validation failures.
                conditionsSatisfied = evaluator.evaluate();
                System.out.println(conditionsSatisfied);

            } else {

                // For a leaf entry, name, operator and data_type are required, because getString
                // throws JSONException when the key is absent. The remaining fields fall back to
                // defaults.
                AttributeFilter attributeFilters = new AttributeFilter();
                attributeFilters.name = attributeFilter.getString("name");
                attributeFilters.operator = attributeFilter.getString("operator");
                attributeFilters.dataType = attributeFilter.getString("data_type");
                // optString yields an empty string when extract_type is absent. doesSatisfyFilter
                // reads that empty value as "no extraction" for datetime filters.
                attributeFilters.extractType = attributeFilter.optString("extract_type");

                String valueType = attributeFilter.optString("value_type");
                if (valueType == null)
                    valueType = "absolute";

                // The inTheNext operator always forces relative_future, overriding any value_type
                // given in the entry.
                if (attributeFilters.operator.equals("inTheNext")) {
                    valueType = "relative_future";
                }

                attributeFilters.valueType = valueType;

                // Both flags default to false. negate inverts the final result in
                // doesSatisfyFilter, and it is also the fallback result when validation fails
                // below.
                attributeFilters.caseSensitive = attributeFilter.optBoolean("case_sensitive", false);
                attributeFilters.negate = attributeFilter.optBoolean("negate", false);

                Object value = attributeFilter.opt("value");
                // The today operator ignores any supplied value and uses 0 as its operand.
                if (attributeFilters.operator.equals("today")) {
                    value = 0;
                }

                attributeFilters.value = value;
                // value1 is the second operand, read by the between operators and the datetime
                // extraction cases. Dynamic placeholders are never substituted into it.
                attributeFilters.value1 = attributeFilter.opt("value1");

                // Only the exact strings all_of and any_of are copied. Any other string, including
                // the empty default, leaves the field as AttributeFilter already holds it.
                String arrayFilterType = attributeFilter.optString("array_filter_type");
                if (arrayFilterType.equals("all_of")) {
                    attributeFilters.arrayFilterType = "all_of";
                }

                if (arrayFilterType.equals("any_of")) {
                    attributeFilters.arrayFilterType = "any_of";
                }

                attributeFilters.isDynamicValue = attributeFilter.optBoolean("is_dynamic_value", false);
                if (attributeFilter.has("dynamic_attribute_type")) {
                    String dynamicAttributeType = attributeFilter.getString("dynamic_attribute_type");
                }

                // The attribute's actual value is looked up by the filter's name. opt returns null
                // when the key is absent, and doesSatisfyFilter treats null as unsatisfied before
                // negation.
                Object filterValue = filters.opt(attributeFilters.name);

                if (attributeFilters.isDynamicValue) {
                    // A dynamic value refers to another key of the same filters object, written as
                    // ['key']. The non-greedy group captures the text between the quotes, e.g.
                    // "['city']" yields the key city. Only the first match in each string is used.
                    Pattern pattern = Pattern.compile("\\['(.*?)'\\]");
                    Object attributeFiltersValue = attributeFilters.value;

                    if (attributeFiltersValue instanceof JSONArray) {
                        // Elements are replaced in a copy of the JSONArray taken from the condition
                        // JSON, so the caller's condition keeps its placeholders for a later
                        // evaluate(). Elements without a placeholder keep their original value.
                        JSONArray myArray = new JSONArray(((JSONArray) attributeFiltersValue).toString());
                        attributeFilters.value = myArray;
                        for (int i = 0; i < myArray.length(); i++) {
                            // Access each element as a string
                            String globalVariable = myArray.getString(i);
                            Matcher matcher = pattern.matcher(globalVariable);
                            if (matcher.find()) {
                                String key = matcher.group(1);
                                // The placeholder element is overwritten with filters.opt(key),
                                // which is null when the referenced key is absent from filters.
                                myArray.put(i, (Object) filters.opt(key));
                            }

                        }
                    } else {
                        // A scalar value is substituted as a whole: e.g. value "['age']" with
                        // filters {"age": 30} becomes 30. A value with no placeholder is left
                        // unchanged.
                        Matcher matcher = pattern.matcher(attributeFiltersValue.toString());
                        if (matcher.find()) {
                            String key = matcher.group(1);
                            Object obj2 = filters.opt(key);
                            if (attributeFilters.operator.equals("today")) {
                                obj2 = 0;
                            }
                            // Unlike the array branch, this replacement can be null when the
                            // referenced key is missing, and that null then reaches validation as
                            // the operand.
                            attributeFilters.value = (obj2);
                        }
                    }

                }

                // Validation runs before scoring. If isFiltersValid throws
                // InvalidFieldValueException, doesSatisfyFilter is not called for this entry.
                ValidateFilter validateFilter = new ValidateFilter();
                validateFilter.attributeFilter = attributeFilters;
                validateFilter.filterValue = filterValue;

                try {
                    validateFilter.isFiltersValid();
                    // Apply the attribute filter to the filter value and update conditionsSatisfied
                    conditionsSatisfied = doesSatisfyFilter(attributeFilters, filterValue);
                } catch (InvalidFieldValueException ex) {

                    // An entry that fails validation counts as satisfied only when it is negated:
                    // negate true gives true, negate false gives false. The entry then feeds the
                    // and/or logic like any other result.
                    conditionsSatisfied = attributeFilters.negate;
                }

            }
            // Check if conditions are satisfied based on the filter operator
            if (conditionsSatisfied && filterOperator.equals("or")) {
                // With "or", the first satisfied entry decides the result and later entries are
                // never evaluated, nested ones included.
                return true;
            } else if (!conditionsSatisfied && filterOperator.equals("and")) {
                // With "and", the first failing entry decides the result. For any other operator
                // neither branch fires, every entry is evaluated, and the last entry's result is
                // returned.
                return false;
            }
        }

        // This line is reached only when no short-circuit fired. For "and" every entry passed, and
        // for "or" none did, so the last result already equals the combined answer.
        return conditionsSatisfied;
    }

    /**
     * Determines if the given filter value satisfies the specified attribute filter.
     *
     * @param attributeFilter the filter containing the criteria to evaluate
     * @param filterValue     the value to be evaluated against the filter
     * @return true if the filter value satisfies the filter criteria, false otherwise
     * @throws JSONException if an element of a JSON array value cannot be read
     */
    public final boolean doesSatisfyFilter(AttributeFilter attributeFilter, Object filterValue) throws JSONException {

        // Holds the raw match before negation. It stays false for a null attribute value, an
        // unknown data type, an unknown operator or an unknown extract type.
        boolean isSatisfied = false; // Flag to track if the filter value satisfies the criteria

        // The helper is used only by the bool, array_bool, array_datetime and plain datetime
        // cases. It is built on every call and gets the same filter and time zone.
        FilterConditionEvaluator evaluator = new FilterConditionEvaluator();
        evaluator.attributeFilter = attributeFilter;
        evaluator.appTimeZone = appTimeZone;

        // Proceed if the filter value is not null
        if (filterValue != null) {

            // Retrieve necessary fields from the filter
            final String dataType = attributeFilter.dataType; // Data type of the filter value
            final String operator = attributeFilter.operator; // Operator to apply to the filter value
            final Object filterValue1 = attributeFilter.value; // Primary value for comparison
            final Object filterValue2 = attributeFilter.value1; // Secondary value for comparison (if applicable)
            // The array cases call equals on this value, so for array_double and array_string it
            // must be non-null, or a NullPointerException escapes.
            final String arrayFilterType = attributeFilter.arrayFilterType;

            // A switch on a String throws NullPointerException for a null data type. evaluate()
            // always fills dataType through getString.
            switch (dataType) {
                case "string": { // Handle string data type

                    final boolean caseSensitive = attributeFilter.caseSensitive;
                    // The attribute and the primary operand are both wrapped with the same
                    // case_sensitive flag. The list operators below wrap each candidate with that
                    // flag as well.
                    MOEString filterValueStr = new MOEString(filterValue, caseSensitive);
                    MOEString filterValue1Str = new MOEString(filterValue1, caseSensitive);

                    new StringOperation<>();
                    switch (operator) {
                        case "startsWith":
                            // The attribute side goes through cast() and the operand side through
                            // getValue(), and both are cast to String. A ClassCastException or
                            // NullPointerException thrown here escapes this method, because
                            // evaluate() only catches InvalidFieldValueException.
                            isSatisfied = ((String) filterValueStr.cast()).startsWith((String) filterValue1Str.getValue());
                            break;
                        case "exists":
                            // filterValue is already non-null on this path, so whether exists
                            // holds depends only on what MOEString's cast() returns.
                            isSatisfied = filterValueStr.cast() != null;
                            break;
                        case "contains":
                            isSatisfied = ((String) filterValueStr.cast()).contains((String) filterValue1Str.getValue());
                            break;
                        case "endsWithInTheFollowing":
                            // The operand must be a JSONArray of candidates; any other operand
                            // type leaves the result false. The loop stops at the first candidate
                            // that matches, e.g. "report.pdf" against ["doc", "pdf"] is true on
                            // the second candidate.
                            if (filterValue1 instanceof JSONArray) {
                                JSONArray candidates = (JSONArray) filterValue1;
                                for (int i = 0; i < candidates.length(); i++) {
                                    MOEString candidate = new MOEString(candidates.get(i), caseSensitive);
                                    isSatisfied = ((String) filterValueStr.cast()).endsWith((String) candidate.getValue());
                                    if (isSatisfied) {
                                        break;
                                    }
                                }
                            }
                            break;
                        case "containsInTheFollowing":
                            // This is the same candidate scan with substring matching. An empty
                            // candidate array leaves the result false.
                            if (filterValue1 instanceof JSONArray) {
                                JSONArray candidates = (JSONArray) filterValue1;
                                for (int i = 0; i < candidates.length(); i++) {
                                    MOEString candidate = new MOEString(candidates.get(i), caseSensitive);
                                    isSatisfied = ((String) filterValueStr.cast()).contains((String) candidate.getValue());
                                    if (isSatisfied) {
                                        break;
                                    }
                                }
                            }
                            break;
                        case "in":
                            // Membership uses BaseOperation.equals on wrapped values, so each
                            // candidate is compared under the same case flag as the attribute.
                            if (filterValue1 instanceof JSONArray) {
                                JSONArray candidates = (JSONArray) filterValue1;
                                for (int i = 0; i < candidates.length(); i++) {
                                    isSatisfied = BaseOperation.equals(filterValueStr,
                                            new MOEString(candidates.get(i), caseSensitive));
                                    if (isSatisfied) {
                                        break;
                                    }
                                }
                            }
                            break;
                        case "is":
                            // A single equality check between the two wrapped values, with no list
                            // handling.
                            isSatisfied = BaseOperation.equals(filterValueStr, filterValue1Str);
                            break;
                        case "empty": {
                            // Blank counts as empty: a null conversion or text made only of
                            // whitespace, such as "  ", satisfies the operator.
                            String str = (String) filterValueStr.cast();
                            isSatisfied = str == null || str.trim().isEmpty();
                            break;
                        }
                        case "startsWithInTheFollowing":
                            // This is the prefix form of the candidate scan: true as soon as one
                            // candidate is a prefix of the attribute text.
                            if (filterValue1 instanceof JSONArray) {
                                JSONArray candidates = (JSONArray) filterValue1;
                                for (int i = 0; i < candidates.length(); i++) {
                                    MOEString candidate = new MOEString(candidates.get(i), caseSensitive);
                                    isSatisfied = ((String) filterValueStr.cast()).startsWith((String) candidate.getValue());
                                    if (isSatisfied) {
                                        break;
                                    }
                                }
                            }
                            break;
                        case "endsWith":
                            isSatisfied = ((String) filterValueStr.cast()).endsWith((String) filterValue1Str.getValue());
                            break;
                        default:
                            // An unrecognised string operator is unmet, though negate can still
                            // invert it at the end.
                            isSatisfied = false;
                            break;
                    }

                    break;
                }

                case "bool": // Handle boolean data type
                    // A single boolean comparison is handed to FilterConditionEvaluator, which was
                    // given this attributeFilter and the time zone above.
                    isSatisfied = evaluator.applyBoolOperation(filterValue);
                    break;

                case "double": { // Handle double data type

                    new DoubleOperation<>();
                    // All three operands are wrapped even when an operator uses fewer. Only
                    // between reads the value1 wrapper.
                    MOEDouble filterValueDouble = new MOEDouble(filterValue);
                    MOEDouble filterValue1Double = new MOEDouble(filterValue1);
                    MOEDouble filterValue2Double = new MOEDouble(filterValue2);

                    switch (operator) {
                        case "exists":
                            isSatisfied = filterValueDouble.cast() != null;
                            break;
                        case "between":
                            // The range check is delegated to DoubleOperation.between, with value
                            // and value1 as the two bounds.
                            isSatisfied = DoubleOperation.between(filterValueDouble, filterValue1Double, filterValue2Double);
                            break;
                        case "in":
                            // Each candidate is wrapped in MOEDouble before the comparison. A
                            // non-array operand leaves the result false, and the scan stops at the
                            // first equal candidate.
                            if (filterValue1 instanceof JSONArray) {
                                JSONArray candidates = (JSONArray) filterValue1;
                                for (int i = 0; i < candidates.length(); i++) {
                                    isSatisfied = BaseOperation.equals(filterValueDouble,
                                            new MOEDouble(candidates.get(i)));
                                    if (isSatisfied) {
                                        break;
                                    }
                                }
                            }
                            break;
                        case "is":
                            isSatisfied = BaseOperation.equals(filterValueDouble, filterValue1Double);
                            break;
                        case "greaterThan":
                            // A positive compareTo result means the attribute orders after the
                            // operand, so equal values satisfy neither greaterThan nor lessThan.
                            isSatisfied = filterValueDouble.compareTo(filterValue1Double) > 0;
                            break;
                        case "lessThan":
                            isSatisfied = filterValueDouble.compareTo(filterValue1Double) < 0;
                            break;
                        default:
                            isSatisfied = false;
                            break;
                    }
                    break;
                }

                case "datetime": // Handle datetime data type
                    // extractType is never null because evaluate() fills it with optString. An
                    // empty value selects the plain timestamp path in the else branch.
                    if (!attributeFilter.extractType.isEmpty()) {
                        String extractType = attributeFilter.extractType;
                        String valueType = attributeFilter.valueType;
                        // value1 is read again here and is the same object as filterValue2.
                        Object filterValue2Obj = attributeFilter.value1;
                        // Each case wraps the attribute and both operands in the matching data
                        // type, along with the value type, operator and app time zone. All three
                        // go to the shared date_extraction BaseOperation.apply. An unrecognised
                        // extract type matches no case and leaves the result false.
                        switch (extractType) {
                            case "time_of_the_day":

                                new HourOfDayOperation<>(appTimeZone);
                                // The value type and operator are passed to every wrapper, so each
                                // one sees, for example, the relative_future value type that
                                // evaluate() forces for inTheNext.
                                HourOfDayDataType filterValueHourOfDay = new HourOfDayDataType(filterValue, valueType, operator, appTimeZone);
                                HourOfDayDataType filterValue1HourOfDay = new HourOfDayDataType(filterValue1, valueType, operator, appTimeZone);
                                HourOfDayDataType filterValue2HourOfDay = new HourOfDayDataType(filterValue2Obj, valueType, operator, appTimeZone);

                                isSatisfied = com.moengage.operator.date_extraction.BaseOperation.apply(
                                        operator,
                                        filterValueHourOfDay,
                                        filterValue1HourOfDay,
                                        filterValue2HourOfDay
                                );

                                break;

                            case "day_of_the_week":

                                new DayOfWeekOperation<>(appTimeZone);
                                DayOfWeekDataType filterValueDayOfWeek = new DayOfWeekDataType(filterValue, valueType, operator, appTimeZone);
                                DayOfWeekDataType filterValue1DayOfWeek = new DayOfWeekDataType(filterValue1, valueType, operator, appTimeZone);
                                DayOfWeekDataType filterValue2DayOfWeek = new DayOfWeekDataType(filterValue2Obj, valueType, operator, appTimeZone);

                                isSatisfied = com.moengage.operator.date_extraction.BaseOperation.apply(
                                        operator,
                                        filterValueDayOfWeek,
                                        filterValue1DayOfWeek,
                                        filterValue2DayOfWeek
                                );

                                break;

                            case "day_of_the_month":

                                new DayOfMonthOperation<>(appTimeZone);
                                DayOfMonthDataType filterValueDayOfMonth = new DayOfMonthDataType(filterValue, valueType, operator, appTimeZone);
                                DayOfMonthDataType filterValue1DayOfMonth = new DayOfMonthDataType(filterValue1, valueType, operator, appTimeZone);
                                DayOfMonthDataType filterValue2DayOfMonth = new DayOfMonthDataType(filterValue2Obj, valueType, operator, appTimeZone);

                                isSatisfied = com.moengage.operator.date_extraction.BaseOperation.apply(
                                        operator,
                                        filterValueDayOfMonth,
                                        filterValue1DayOfMonth,
                                        filterValue2DayOfMonth
                                );

                                break;

                            case "month_of_the_year":

                                new MonthOfYearOperation<>(appTimeZone);
                                MonthOfYearDataType filterValueMonthOfYear = new MonthOfYearDataType(filterValue, valueType, operator, appTimeZone);
                                MonthOfYearDataType filterValue1MonthOfYear = new MonthOfYearDataType(filterValue1, valueType, operator, appTimeZone);
                                MonthOfYearDataType filterValue2MonthOfYear = new MonthOfYearDataType(filterValue2Obj, valueType, operator, appTimeZone);

                                isSatisfied = com.moengage.operator.date_extraction.BaseOperation.apply(
                                        operator,
                                        filterValueMonthOfYear,
                                        filterValue1MonthOfYear,
                                        filterValue2MonthOfYear
                                );

                                break;

                            case "date_month_of_the_year":

                                new DayMonthOfYearOperation<>(appTimeZone);
                                DayMonthOfYearDataType filterValueDayOfYear = new DayMonthOfYearDataType(filterValue, valueType, operator, appTimeZone);
                                DayMonthOfYearDataType filterValue1DayOfYear = new DayMonthOfYearDataType(filterValue1, valueType, operator, appTimeZone);
                                DayMonthOfYearDataType filterValue2DayOfYear = new DayMonthOfYearDataType(filterValue2Obj, valueType, operator, appTimeZone);

                                isSatisfied = com.moengage.operator.date_extraction.BaseOperation.apply(
                                        operator,
                                        filterValueDayOfYear,
                                        filterValue1DayOfYear,
                                        filterValue2DayOfYear
                                );

                                break;
                        }
                    } else {
                        // Without an extract type, the whole datetime comparison is delegated to
                        // FilterConditionEvaluator.
                        isSatisfied = evaluator.applyDatetimeOperation(filterValue);
                    }
                    break;

                case "array_double": { // Handle array of doubles

                    // The cases below cast the attribute's converted value to ArrayList and its
                    // elements and operands to Double. A value of another shape throws
                    // ClassCastException, which escapes this method.
                    MOEDoubleArray filterValueArrayDouble = new MOEDoubleArray(filterValue);
                    MOEDoubleArray filterValue1ArrayDouble = new MOEDoubleArray(filterValue1);
                    MOEDoubleArray filterValue2ArrayDouble = new MOEDoubleArray(filterValue2);

                    new DoubleArrayOperation<>();
                    // negate is read here as well as at the end. When it is set, a passing element
                    // ends each scan with true, for all_of as well as any_of.
                    final boolean negate = attributeFilter.negate;
                    switch (operator) {
                        case "exists":
                            isSatisfied = filterValueArrayDouble.cast() != null;
                            break;
                        case "between": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayDouble.cast();
                            Object lowerBound = filterValue1ArrayDouble.cast();
                            Object upperBound = filterValue2ArrayDouble.cast();
                            // The result starts true for all_of and false otherwise. E.g. values
                            // [2, 8] with bounds 1 and 5: all_of fails at 8, and any_of succeeds
                            // at 2. With negate set, the first element ends the scan, because both
                            // the failing and the passing branch break. An empty attribute array
                            // leaves the starting value.
                            isSatisfied = arrayFilterType.equals("all_of");
                            for (Object item : values) {
                                Double element = (Double) item;
                                // The range is half-open, with the lower bound included and the
                                // upper excluded, e.g. 5 with bounds 1 and 5 is out of range.
                                boolean inRange = element >= (Double) lowerBound && element < (Double) upperBound;
                                if (!inRange && arrayFilterType.equals("all_of")) {
                                    isSatisfied = false;
                                    break;
                                }
                                if (inRange && (arrayFilterType.equals("any_of") || negate)) {
                                    isSatisfied = true;
                                    break;
                                }
                            }
                            break;
                        }
                        case "in": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayDouble.cast();
                            ArrayList<?> allowedValues = (ArrayList<?>) filterValue1ArrayDouble.cast();
                            if (arrayFilterType.equals("all_of")) {
                                // all_of means every attribute element appears among the allowed
                                // values, e.g. [1.0, 2.0] within [1.0, 2.0, 3.0] is true.
                                // containsAll ignores duplicates, so [1.0, 1.0] also passes.
                                isSatisfied = allowedValues.containsAll(values);
                            } else if (arrayFilterType.equals("any_of") || negate) {
                                for (Object item : values) {
                                    if (allowedValues.contains((Double) item)) {
                                        isSatisfied = true;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case "is": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayDouble.cast();
                            Object expected = filterValue1ArrayDouble.cast();
                            // Double.equals is true only when the operand object is a Double of
                            // the same value. An operand that converts to a list or another type
                            // never matches.
                            isSatisfied = arrayFilterType.equals("all_of");
                            for (Object item : values) {
                                Double element = (Double) item;
                                if (!element.equals(expected) && arrayFilterType.equals("all_of")) {
                                    isSatisfied = false;
                                    break;
                                }
                                if (element.equals(expected) && (arrayFilterType.equals("any_of") || negate)) {
                                    isSatisfied = true;
                                    break;
                                }
                            }
                            break;
                        }
                        case "greaterThan": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayDouble.cast();
                            Object threshold = filterValue1ArrayDouble.cast();
                            // Ties fail: an element equal to the threshold breaks all_of and does
                            // not count toward any_of, e.g. [3, 5] greaterThan 3 fails all_of at 3
                            // and passes any_of at 5.
                            isSatisfied = arrayFilterType.equals("all_of");
                            for (Object item : values) {
                                Double element = (Double) item;
                                if (element <= (Double) threshold && arrayFilterType.equals("all_of")) {
                                    isSatisfied = false;
                                    break;
                                }
                                if (element > (Double) threshold && (arrayFilterType.equals("any_of") || negate)) {
                                    isSatisfied = true;
                                    break;
                                }
                            }
                            break;
                        }
                        case "lessThan": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayDouble.cast();
                            Object threshold = filterValue1ArrayDouble.cast();
                            // This mirrors greaterThan. An element equal to the threshold fails,
                            // e.g. [1, 4] lessThan 4 fails all_of and passes any_of.
                            isSatisfied = arrayFilterType.equals("all_of");
                            for (Object item : values) {
                                Double element = (Double) item;
                                if (element >= (Double) threshold && arrayFilterType.equals("all_of")) {
                                    isSatisfied = false;
                                    break;
                                }
                                if (element < (Double) threshold && (arrayFilterType.equals("any_of") || negate)) {
                                    isSatisfied = true;
                                    break;
                                }
                            }
                            break;
                        }
                        default:
                            // An unrecognised numeric-array operator is unmet before negation.
                            isSatisfied = false;
                            break;
                    }

                    break;
                }

                case "array_string": { // Handle array of strings

                    boolean caseSensitiveArray = attributeFilter.caseSensitive;
                    // Only the attribute and the primary operand are wrapped, because no
                    // string-array operator reads value1.
                    MOEStringArray filterValueArrayString = new MOEStringArray(filterValue, caseSensitiveArray);
                    MOEStringArray filterValue1ArrayString = new MOEStringArray(filterValue1, caseSensitiveArray);

                    new StringArrayOperation<>();
                    final boolean negate = attributeFilter.negate;
                    switch (operator) {
                        case "startsWith": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayString.cast();
                            // The operand converts to a single object and is compared through
                            // toString(), so every element is tested against the same prefix. The
                            // operand must convert to non-null.
                            Object prefix = filterValue1ArrayString.cast();
                            isSatisfied = arrayFilterType.equals("all_of");
                            for (Object item : values) {
                                String element = (String) item;
                                boolean matches = element.startsWith(prefix.toString());
                                if (!matches && arrayFilterType.equals("all_of")) {
                                    isSatisfied = false;
                                    break;
                                }
                                if (matches && (arrayFilterType.equals("any_of") || negate)) {
                                    isSatisfied = true;
                                    break;
                                }
                            }
                            break;
                        }
                        case "exists":
                            // An exists check passes whenever MOEStringArray converts the
                            // attribute to a non-null value.
                            isSatisfied = filterValueArrayString.cast() != null;
                            break;
                        case "contains": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayString.cast();
                            Object part = filterValue1ArrayString.cast();
                            isSatisfied = arrayFilterType.equals("all_of");
                            for (Object item : values) {
                                String element = (String) item;
                                boolean matches = element.contains(part.toString());
                                if (!matches && arrayFilterType.equals("all_of")) {
                                    isSatisfied = false;
                                    break;
                                }
                                // With negate set, the first matching element ends the loop
                                if (matches && (arrayFilterType.equals("any_of") || negate)) {
                                    isSatisfied = true;
                                    break;
                                }
                            }
                            break;
                        }
                        case "in": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayString.cast();
                            ArrayList<?> allowedValues = (ArrayList<?>) filterValue1ArrayString.cast();
                            if (arrayFilterType.equals("all_of")) {
                                // Membership uses String.equals on the converted texts, so any
                                // case handling comes only from the wrappers built with the
                                // case_sensitive flag.
                                isSatisfied = allowedValues.containsAll(values);
                            } else if (arrayFilterType.equals("any_of") || negate) {
                                for (Object item : values) {
                                    if (allowedValues.contains((String) item)) {
                                        isSatisfied = true;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case "is": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayString.cast();
                            Object expected = filterValue1ArrayString.cast();
                            isSatisfied = arrayFilterType.equals("all_of");
                            for (Object item : values) {
                                String element = (String) item;
                                // String.equals is true only when the operand converted to an
                                // equal String, so a list operand never matches any element.
                                if (!element.equals(expected) && arrayFilterType.equals("all_of")) {
                                    isSatisfied = false;
                                    break;
                                }
                                if (element.equals(expected) && (arrayFilterType.equals("any_of") || negate)) {
                                    isSatisfied = true;
                                    break;
                                }
                            }
                            break;
                        }
                        case "endsWith": {
                            ArrayList<?> values = (ArrayList<?>) filterValueArrayString.cast();
                            Object suffix = filterValue1ArrayString.cast();
                            isSatisfied = arrayFilterType.equals("all_of");
                            for (Object item : values) {
                                String element = (String) item;
                                // This is the suffix form of the element scan, with the same
                                // all_of, any_of and negate early exits as startsWith.
                                boolean matches = element.endsWith(suffix.toString());
                                if (!matches && arrayFilterType.equals("all_of")) {
                                    isSatisfied = false;
                                    break;
                                }
                                if (matches && (arrayFilterType.equals("any_of") || negate)) {
                                    isSatisfied = true;
                                    break;
                                }
                            }
                            break;
                        }
                        default:
                            // An unrecognised string-array operator is unmet before negation.
                            isSatisfied = false;
                            break;
                    }

                    break;
                }

                case "array_bool": // Handle boolean arrays

                    // Boolean arrays use the same applyBoolOperation as a single bool, with the
                    // whole attribute value passed unchanged.
                    isSatisfied = evaluator.applyBoolOperation(filterValue);
                    break;

                case "array_datetime": // Handle datetime arrays

                    // Datetime arrays always go to applyDatetimeOperation; extract_type is not
                    // consulted on this path.
                    isSatisfied = evaluator.applyDatetimeOperation(filterValue);
                    break;

                default:
                    // Handle unsupported data types by considering the filter not satisfied

                    isSatisfied = false;
                    break;
            }
        }

        // negate is applied once here to every data type's result, including the null-value case,
        // e.g. a missing attribute with negate true yields true.
        return attributeFilter.negate ? !isSatisfied : isSatisfied;
    }

}
