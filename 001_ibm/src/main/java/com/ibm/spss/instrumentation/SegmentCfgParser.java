/*
 * Parses segment_events.cfg from the classpath once, at construction, into SegmentSchema objects
 * keyed by task name. A missing resource or a line without exactly three fields after the '='
 * fails the constructor with an IOException; the message for a bad line names the file and its
 * line number.
 */
package com.ibm.spss.instrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the usage event schemas from the config file shipped beside this class
 * (segment_events.cfg): one schema a line, "name=event;type;property,property,...", with blank
 * lines and lines starting with '#' skipped.
 */
class SegmentCfgParser {
    static final String CONFIG_FILE = "segment_events.cfg";

    private final Map<String, SegmentSchema> eventsMap = new LinkedHashMap<>();

    SegmentCfgParser() throws IOException {
        InputStream in = SegmentCfgParser.class.getResourceAsStream(CONFIG_FILE);
        if (in == null) {
            throw new IOException(CONFIG_FILE + " not found");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            int lineNumber = 0;
            while ((line = reader.readLine()) != null) {
                // Counts skipped lines too, so error numbers match the file's own line numbers,
                // starting at 1.
                lineNumber++;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                int eq = line.indexOf('=');
                // The limit of -1 keeps trailing empty fields, so "a=ev;track;" gives three fields
                // and an empty property list rather than failing. A line with no '=' gets zero
                // fields and so hits the error.
                String[] fields = eq < 0 ? new String[0] : line.substring(eq + 1).split(";", -1);
                if (fields.length != 3) {
                    throw new IOException(CONFIG_FILE + ":" + lineNumber + ": expected name=event;type;properties");
                }
                List<String> properties = new ArrayList<>();
                // Empty pieces, as in "a,,b" or after a trailing comma, are dropped.
                for (String property : Arrays.asList(fields[2].split(","))) {
                    if (!property.trim().isEmpty()) {
                        properties.add(property.trim());
                    }
                }
                String name = line.substring(0, eq).trim();
                // A later line with the same name replaces the earlier schema but keeps the first
                // one's place in the map's order.
                eventsMap.put(name, new SegmentSchema(name, fields[0].trim(), fields[1].trim(), properties));
            }
        }
    }

    /**
     * The schemas by task name, in file order.
     */
    Map<String, SegmentSchema> getSegmentEventsMap() {
        return eventsMap;
    }
}
