/*
 * Static helpers for instrumentation records. They format a UTC timestamp, build a SegmentData
 * from a task name plus values laid out by the schema that SegmentCfgParser holds for that task,
 * and flatten a record back into comma-separated text. They also wrap UTF-8 Base64 encoding, which
 * SegmentSender uses for its Authorization header.
 */
package com.ibm.spss.instrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

class SegmentUtils {
    private static final String DEFAULT_ENCODING = "UTF-8";
    /**
     * Fields are not zero-padded, and seconds and milliseconds are joined by a colon, so a minute
     * of 7 prints as "7" rather than "07".
     */
    static String getUTCTime() {
        StringBuilder sb = new StringBuilder();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so an index of 2 becomes month 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millisecond = calendar.get(Calendar.MILLISECOND);

        sb.append(year).append("-");
        sb.append(month).append("-");
        sb.append(day).append(" ");
        sb.append(hour).append(":");
        sb.append(minute).append(":");
        sb.append(second).append(":");
        sb.append(millisecond);
        return sb.toString();
    }

    /**
     * A null list yields null; otherwise this delegates to the array overload.
     */
    static SegmentData readSegmentDataFromString(ArrayList<String> rawData, SegmentCfgParser parser) {
        SegmentData segmentData = null;
        if (null != rawData)
            segmentData = readSegmentDataFromString(
                    rawData.toArray(new String[0]), parser);
        return segmentData;
    }

    /**
     * vals[0] names the task, and a task with no schema gives null. For example, with schema
     * properties [p1,p2], the values ["t","a"] give p1="a" and p2="".
     */
    static SegmentData readSegmentDataFromString(String[] vals, SegmentCfgParser parser) {
        if (vals == null || vals.length == 0)
            return null;
        try {
            int start_index = 0;
            //get task name
            String taskName = vals[start_index++];

            LinkedHashMap<String, String> propertiesMap = new LinkedHashMap<>();
            SegmentSchema schema = parser.getSegmentEventsMap().get(taskName);
            if (null == schema)
                return null;
            // values follow the task name in schema property order; a null value is not consumed
            for (String propertyName : schema.getProperties()) {
                String value = "";
                // Because a null value leaves the index in place, every later property also gets
                // ""; for example, ["t",null,"b"] gives p1="" and p2="", and "b" is never read.
                if (start_index < vals.length && null != vals[start_index]) {
                    value = vals[start_index++];
                }
                propertiesMap.put(propertyName, value);
            }
            return new SegmentData(schema.getName(), schema.getEvent(), schema.getType(), propertiesMap);
        } catch (Exception e) {
            // Any failure, such as a null parser, is printed and reported as null, the same result
            // as an unknown task.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param record
     * @return string splitted by comma
     */
    static String writeSegmentDataAsString(SegmentData record) {
        // Writes the name and then each property value in map order, with a comma after each; the
        // trailing comma is removed at the end. For example, name "t" with values "a" and ""
        // becomes "t,a,".
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(record.getName()).append(",");
            for (Map.Entry<String, String> entry : record.getProperties().entrySet()) {
                sb.append(entry.getValue()).append(",");
            }
            // After the name there is always at least one comma, so this removes the one after the
            // last value, or after the name when there are no properties.
            sb = sb.delete(sb.length() - 1, sb.length());
        } catch (Exception e) {
            // A null record makes the first append throw, so the result is "".
            e.printStackTrace();
        }
        return sb.toString();
    }

    static String base64Encode(String str) throws UnsupportedEncodingException {
        // Uses the basic encoder, so the output has no line breaks.
        return Base64.getEncoder().encodeToString(str.getBytes(DEFAULT_ENCODING));
    }

    static String base64Decode(String codedStr) throws IOException {
        // The MIME decoder skips line separators and other characters outside the Base64 alphabet
        // instead of failing on them.
        return new String(Base64.getMimeDecoder().decode(codedStr), DEFAULT_ENCODING);
    }
}
