package com.ibm.spss.instrumentation;

import java.util.LinkedHashMap;

/**
 * One usage event: the task name, the event name, the call type and the property values in
 * schema order.
 */
class SegmentData {
    private final String name;
    private final String event;
    private final String type;
    private final LinkedHashMap<String, String> properties;

    SegmentData(String name, String event, String type, LinkedHashMap<String, String> properties) {
        this.name = name;
        this.event = event;
        this.type = type;
        // The map is kept as given. Later changes by the caller show in getProperties, though not
        // in maps already returned by getFormatMap.
        this.properties = properties;
    }

    String getName() {
        return name;
    }

    LinkedHashMap<String, String> getProperties() {
        return properties;
    }

    /**
     * The event as one entry of a batch: a new map on every call, so the sender may add to it.
     */
    LinkedHashMap<String, Object> getFormatMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("type", type);
        map.put("event", event);
        // A copy, so a change to this batch entry never reaches the event. Values are typed Object
        // so the sender can put in non-string values.
        map.put("properties", new LinkedHashMap<String, Object>(properties));
        return map;
    }
}
