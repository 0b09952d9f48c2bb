package com.ibm.spss.instrumentation;

import java.util.List;

/**
 * The schema of one usage event, as read by SegmentCfgParser: the task name the raw records start
 * with, the event name sent, the call type ("track" ...) and the property names in record order.
 */
class SegmentSchema {
    private final String name;
    private final String event;
    private final String type;
    private final List<String> properties;

    SegmentSchema(String name, String event, String type, List<String> properties) {
        this.name = name;
        this.event = event;
        this.type = type;
        // The list is kept as given, not copied, so changing it later changes the schema.
        this.properties = properties;
    }

    String getName() {
        return name;
    }

    String getEvent() {
        return event;
    }

    String getType() {
        return type;
    }

    List<String> getProperties() {
        return properties;
    }
}
